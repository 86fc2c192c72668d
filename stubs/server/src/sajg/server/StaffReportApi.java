// Part of the backend stand-in (see Backend): a canteen's staff and check reports: employees (从业人员),
// morning checks (晨检), daily checks (自查), training (培训) and rehearsals (演练).
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StaffReportApi {

    /** Names of a sent employee row that the import answers under the names the app's import bean reads. */
    private static final String[][] IMPORT_NAMES = {{"fidCardNo", "fidcardNo"}, {"fhealthCardImgPath", "fimage"},
            {"fhealthDate", "fhealthCardDate"}, {"fbrithDay", "fbirthDay"}};
    private static final String[] YES_NO = {"否", "是"};
    private static final String[] GENDERS = {"", "男", "女"};
    private static final String[] CHECK_RESULTS = {"不符合", "符合", "不适用"};

    private final Backend b;

    StaffReportApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/app/employUpInitFromAppMessInfo.gx", p -> initInfo("empInfo", "YG", p).toString());
        b.on("/app/chenjianUpImportFromAppMessInfo.gx", this::importEmployees);
        b.on("/app/employUpFromAppMessInfo.gx", p -> save("empInfo", p, "fdate", "dtl"));
        b.on("/app/appStEmployBaseInfoListFromAppMessHandUpInfo.gx", p -> list("empInfo", p.get("refectoryId")));
        b.on("/app/getListOfStEmployDtlFromAppMessHandUpInfo.gx", this::empInfoDetail);
        b.on("/app/chenjianUpInitFromAppMessInfo.gx", p -> initInfo("morningCheck", "CJ", p).toString());
        b.on("/app/chenjianUpFromAppMessInfo.gx", p -> save("morningCheck", p, "fdate", "dtl"));
        b.on("/app/appStMorningCheckBaseInfoListFromAppMessHandUpInfo.gx", p -> list("morningCheck", p.get("refectoryId")));
        b.on("/app/getListOfStMorningCheckDtoFromAppMessHandUpInfo.gx", this::morningCheckDetail);
        b.on("/app/everydayCheckUpInitFromAppMessInfo.gx", this::dailyCheckInitInfo);
        b.on("/app/everydayCheckUpFromAppMessInfo.gx", p -> save("dailyCheck", p, "fcheckTime", "checkResult", "fcheckPerson", "dtl"));
        b.on("/app/appStEverydayCheckBaseInfoListFromAppMessHandUpInfo.gx", p -> list("dailyCheck", p.get("refectoryId")));
        b.on("/app/getListOfStEverydayCheckDtlFromAppMessHandUpInfo.gx", this::dailyCheckDetail);
        b.on("/app/peixunUpInitFromAppMessInfo.gx", p -> initInfo("train", "PX", p).toString());
        b.on("/app/peixunUpFromAppMessInfo.gx", p -> save("train", p, "fdate", "fduty", "fphone", "fteacher", "ftheme", "fcontent"));
        b.on("/baseinfos/getDataForAppAccountYgpx.js", p -> list("train", p.get("query_frefectoryId")));
        b.on("/app/yanlianUpInitFromAppMessInfo.gx", p -> initInfo("rehearse", "YL", p).toString());
        b.on("/app/yanlianUpFromAppMessInfo.gx", p -> save("rehearse", p, "fdate", "fduty", "fphone", "ftheme", "fcontent"));
        b.on("/baseinfos/getDataForAppAccountYlsb.js", p -> list("rehearse", p.get("query_frefectoryId")));
    }

    /** A new bill number (prefix, canteen, sequence), the canteen's name, its report count and last report time. */
    private JsonObject initInfo(String kind, String prefix, Map<String, String> p) {
        JsonObject info = new JsonObject();
        String id = p.getOrDefault("refectoryId", "");
        for (JsonObject canteen : b.where("refectories", "frefectoryId", id)) {
            List<JsonObject> reports = b.stored(kind, "frefectoryId", id);
            info.addProperty("fbillNo", String.format("%s%s%03d", prefix, id, reports.size() + 1));
            info.add("frefectoryName", canteen.get("frefectoryName"));
            info.addProperty("totalReport", String.valueOf(reports.size()));
            if (!reports.isEmpty()) info.add("lastReportTime", reports.get(reports.size() - 1).get("fcreateAt"));
        }
        return info;
    }

    /** Stores the report with its canteen's names when the canteen is known, its bill number new and the required fields given. */
    private String save(String kind, Map<String, String> p, String... required) {
        JsonObject answer = new JsonObject();
        List<JsonObject> canteens = b.where("refectories", "frefectoryId", p.getOrDefault("frefectoryId", ""));
        String billNo = p.getOrDefault("fbillNo", "");
        String failure = canteens.isEmpty() || billNo.isEmpty() ? "食堂或单据号为空" : null;
        for (JsonObject r : b.stored(kind)) if (r.get("fbillNo").getAsString().equals(billNo)) failure = "单据号已存在";
        for (String field : required) if (p.getOrDefault(field, "").isEmpty()) failure = "缺少" + field;
        answer.addProperty("success", String.valueOf(failure == null));
        if (failure != null) {
            answer.addProperty("failure", failure);
            return answer.toString();
        }
        JsonObject report = Backend.GSON.toJsonTree(p).getAsJsonObject();
        report.remove("sessionId");
        for (String key : new String[]{"fdeptNo", "fdeptName", "fschoolId", "fschoolName", "frefectoryName"}) report.add(key, canteens.get(0).get(key));
        b.storeReport(kind, kind, report);
        return answer.toString();
    }

    /** The canteen's reports of a kind, without their rows. */
    private String list(String kind, String refectoryId) {
        JsonArray items = new JsonArray();
        for (JsonObject r : b.stored(kind, "frefectoryId", refectoryId == null ? "" : refectoryId)) {
            JsonObject item = r.deepCopy();
            item.remove("dtl");
            items.add(item);
        }
        return ReportApi.items(items);
    }

    private JsonObject report(String kind, String field, String value) {
        List<JsonObject> found = b.stored(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A report's rows (its dtl); with underscore, under the detail's underscore names. Coded fields get their text. */
    private static JsonArray rows(JsonObject report, boolean underscore, Map<String, String[]> texts) {
        JsonArray out = new JsonArray();
        if (report == null) return out;
        for (JsonElement e : JsonParser.parseString(report.get("dtl").getAsString()).getAsJsonArray()) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                String name = underscore ? field.getKey().replaceAll("([A-Z])", "_$1").toLowerCase() : field.getKey();
                String[] text = texts.get(name);
                String code = field.getValue().isJsonNull() ? "" : field.getValue().getAsString();
                if (text != null && code.matches("\\d+") && Integer.parseInt(code) < text.length) row.addProperty(name, text[Integer.parseInt(code)]);
                else row.add(name, field.getValue());
            }
            out.add(row);
        }
        return out;
    }

    /** The canteen's employees: the seeded ones, then those of its employee reports (a later row replaces one of the same name). */
    private String importEmployees(Map<String, String> p) {
        String id = p.getOrDefault("refectoryId", "");
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject e : b.where("employees", "frefectoryId", id)) {
            JsonObject emp = e.deepCopy();
            emp.add("fempName", emp.remove("name"));
            emp.addProperty("fsex", String.valueOf(Arrays.asList(GENDERS).indexOf(emp.remove("gender").getAsString())));
            byName.put(emp.get("fempName").getAsString(), emp);
        }
        for (JsonObject report : b.stored("empInfo", "frefectoryId", id)) {
            for (JsonElement e : rows(report, false, Map.of())) {
                JsonObject emp = e.getAsJsonObject();
                for (String[] name : IMPORT_NAMES) if (emp.has(name[0])) emp.add(name[1], emp.remove(name[0]));
                byName.put(emp.get("fempName").getAsString(), emp);
            }
        }
        return ReportApi.items(new ArrayList<>(byName.values()));
    }

    /** The employees of the report with the bill number, gender and education as text. */
    private String empInfoDetail(Map<String, String> p) {
        String[] educations = Backend.GSON.fromJson(b.seedList("educations"), String[].class);
        return rows(report("empInfo", "fbillNo", p.get("fbillNo")), false, Map.of("fsex", GENDERS, "feducation", educations)).toString();
    }

    private String morningCheckDetail(Map<String, String> p) {
        return rows(report("morningCheck", "fid", p.get("fid")), true, Map.of("fdiarrhea", YES_NO, "flaryngitis", YES_NO,
                "fmedical", YES_NO, "fskin_bad", YES_NO)).toString();
    }

    /** The initial info with the seeded check items, by project. */
    private String dailyCheckInitInfo(Map<String, String> p) {
        JsonObject info = initInfo("dailyCheck", "ZC", p);
        info.add("checkItem", ReportApi.byProject(b.seedList("dailyCheckItems")));
        return info.toString();
    }

    /** The report with its check items (the result as text) under items. */
    private String dailyCheckDetail(Map<String, String> p) {
        JsonObject r = report("dailyCheck", "fbillNo", p.get("fbillNo"));
        if (r == null) return "{}";
        JsonObject detail = r.deepCopy();
        detail.add("items", rows(detail, true, Map.of("fcheck_suggest", CHECK_RESULTS)));
        detail.remove("dtl");
        return detail.toString();
    }
}
