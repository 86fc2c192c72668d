// Part of the backend stand-in (see Backend): the basic info report (学段信息) and media uploads.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class ReportApi {

    /** Sent names the detail answers under the names the app's detail bean reads. */
    private static final String[][] DETAIL_NAMES = {{"fschoolType", "ftype"}, {"fschoolCls", "fperiodName"},
            {"fschAddr", "fsch_addr"}, {"frefectoryName", "frefectoryNname"}};

    private final Backend b;

    ReportApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/app/baseInfoInitFromAppMessInfo.gx", this::basicInitInfo);
        b.on("/app/baseInfoSchoolPeriodFromAppMessInfo.gx", p -> items(b.seedList("schoolPeriods")));
        b.on("/app/baseInfoUpFromAppMessInfo.gx", this::basicInfoReport);
        b.on("/app/appStReportBaseInfoListFromAppMessHandUpInfo.gx", this::basicInfoList);
        b.on("/app/appStReportBaseInfoDetailFromAppMessHandUpInfo.gx", this::basicInfoDetail);
        b.on("/uploadImage.gx", this::upload);
        b.on("/uploadVedio.gx", this::upload);
        b.on("/uploadVoice.gx", this::upload);
    }

    /** The records as a list answer: {"items": [...]}. */
    static String items(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return items(array);
    }

    static String items(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer.toString();
    }

    /** Check items grouped by project, as the check forms read them: [{project name: [item, ...]}]. */
    static JsonArray byProject(JsonArray items) {
        JsonObject byProject = new JsonObject();
        for (JsonElement e : items) {
            String project = e.getAsJsonObject().get("project_name").getAsString();
            if (!byProject.has(project)) byProject.add(project, new JsonArray());
            byProject.getAsJsonArray(project).add(e);
        }
        JsonArray checkItem = new JsonArray();
        checkItem.add(byProject);
        return checkItem;
    }

    /** The canteen's seeded base info with its names, a new bill number, today, and its report count. */
    private String basicInitInfo(Map<String, String> p) {
        JsonArray items = new JsonArray();
        String id = p.getOrDefault("refectoryId", "");
        for (JsonObject canteen : b.where("refectories", "frefectoryId", id)) {
            List<JsonObject> seeded = b.where("basicInfos", "frefectoryId", id);
            JsonObject info = seeded.isEmpty() ? new JsonObject() : seeded.get(0).deepCopy();
            for (String key : new String[]{"fdeptName", "fschoolName", "frefectoryName"}) info.add(key, canteen.get(key));
            List<JsonObject> reports = b.stored("basicInfoReport", "frefectoryId", id);
            info.addProperty("fbillNo", String.format("JC%s%03d", id, reports.size() + 1));
            info.addProperty("fdateStr", Backend.now("yyyy-MM-dd"));
            info.addProperty("totalReport", String.valueOf(reports.size()));
            if (!reports.isEmpty()) info.add("lastReportTime", reports.get(reports.size() - 1).get("fcreateAt"));
            items.add(info);
        }
        return items(items);
    }

    private String basicInfoReport(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        if (b.where("refectories", "frefectoryId", p.getOrDefault("frefectoryId", "")).isEmpty()
                || p.getOrDefault("fyear", "").isEmpty() || p.getOrDefault("fschoolClsId", "").isEmpty()) {
            answer.addProperty("success", "false");
            answer.addProperty("failure", "食堂、年份或学段为空");
            return answer.toString();
        }
        JsonObject report = Backend.GSON.toJsonTree(p).getAsJsonObject();
        b.storeReport("basicInfoReport", "BIR", report);
        answer.addProperty("success", "true");
        return answer.toString();
    }

    private String basicInfoList(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject r : b.stored("basicInfoReport", "frefectoryId", p.getOrDefault("refectoryId", ""))) {
            items.add(Backend.row(r, "fid", "freceipt", "fdeptName", "fschoolName", "frefectoryName"));
        }
        return items(items);
    }

    private String basicInfoDetail(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject r : b.stored("basicInfoReport", "fid", p.get("fid"))) {
            JsonObject detail = r.deepCopy();
            for (String[] name : DETAIL_NAMES) detail.add(name[1], detail.remove(name[0]));
            items.add(detail);
        }
        return items(items);
    }

    /** Backend has saved the posted file; its served path is the value of the "file" part. */
    private String upload(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        String path = p.get("file");
        answer.addProperty("success", String.valueOf(path != null));
        if (path != null) {
            answer.addProperty("file_path", path);
            answer.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
        }
        return answer.toString();
    }
}
