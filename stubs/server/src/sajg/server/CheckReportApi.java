// Part of the backend stand-in (see Backend): check receipts (巡查 and 开学检查), corrections (纠正单)
// with the check bills they refer to, and bulk food price reports.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CheckReportApi {

    /** Per check type: stored kind, seeded receipts, seeded check matters, bill prefix, its check-bill name. */
    private static final String[][] CHECKS = {{"checkReport", "leaderChecks", "patrolMatters", "XC", "巡查"},
            {"termBeginsCheckReport", "schoolOpensChecks", "schoolMatters", "KX", "开学检查"}};

    private final Backend b;

    CheckReportApi(Backend backend) {
        b = backend;
    }

    void register() {
        String[][] paths = {{"/baseinfos/getDataForAppSpjyLeaderCheck.gx", "/app/checkhandUpInitFromAppMessInfo.gx",
                "/baseinfos/updateForAppSpjyLeaderCheck.gx", "/app/getListOfSpjyLeaderCheckDtlFromAppMessHandUpInfo.gx"},
                {"/baseinfos/getDataForAppSchoolOpensCheck.gx", "/app/schoolOpensCheckUpInitFromAppMessInfo.gx",
                "/baseinfos/createForAppSchoolOpensCheck.gx", "/app/getListOfSchoolOpensCheckDtlFromAppMessHandUpInfo.gx"}};
        for (int i = 0; i < CHECKS.length; i++) {
            String[] check = CHECKS[i];
            b.on(paths[i][0], p -> ReportApi.items(receipts(check, p.getOrDefault("query_frefectoryId", ""))));
            b.on(paths[i][1], p -> checkInitInfo(check, p));
            b.on(paths[i][2], p -> checkReport(check, p));
            b.on(paths[i][3], p -> checkDetail(check, p));
        }
        b.on("/baseinfos/getListDataForAppSpjyLeaderCheck.gx", this::checkBills);
        b.on("/app/correctionHandUpInitFromAppMessInfo.gx", this::adjustInitInfo);
        b.on("/baseinfos/updateForAppSpjyCheckCorrection.gx", p -> report("adjustReport", p, "fbillNo", "fcheckBillNo", "ftime"));
        b.on("/baseinfos/getDataForAppSpjyCheckCorrection.gx", p -> ReportApi.items(b.stored("adjustReport", "frefectoryId", p.getOrDefault("query_frefectoryId", ""))));
        b.on("/app/handupFromAppLargeFoodprice.gx", this::bulkInitInfo);
        b.on("/app/updateFromAppLargeFoodprice.gx", this::bulkReport);
        b.on("/app/getDataFromAppLargeFoodprice.gx", p -> ReportApi.items(b.stored("bulkFoodPrice", "frefectoryId", p.getOrDefault("refectoryId", ""))));
        b.on("/app/getDataFidFromAppLargeFoodprice.gx", this::bulkDetail);
    }

    /** Receipts of a check type: the seeded ones, then the stored ones; a canteen's only, unless refectoryId is null. */
    private List<JsonObject> receipts(String[] check, String refectoryId) {
        List<JsonObject> out = new ArrayList<>();
        b.seedList(check[1]).forEach(e -> out.add(e.getAsJsonObject()));
        out.addAll(b.stored(check[0]));
        if (refectoryId != null) out.removeIf(r -> !r.get("frefectoryId").getAsString().equals(refectoryId));
        return out;
    }

    /** A new bill number (prefix, canteen, number) and the canteen's name; empty for an unknown canteen. */
    private JsonObject initInfo(String prefix, String refectoryId, int number) {
        JsonObject info = new JsonObject();
        for (JsonObject canteen : b.where("refectories", "frefectoryId", refectoryId)) {
            info.addProperty("fbillNo", String.format("%s%s%03d", prefix, refectoryId, number));
            info.add("frefectoryName", canteen.get("frefectoryName"));
        }
        return info;
    }

    /** Stores what was posted when the canteen is known and the required fields are there. */
    private String report(String kind, Map<String, String> p, String... required) {
        JsonObject answer = new JsonObject();
        boolean ok = !b.where("refectories", "frefectoryId", p.getOrDefault("frefectoryId", "")).isEmpty();
        for (String field : required) ok &= !p.getOrDefault(field, "").isEmpty();
        answer.addProperty("success", String.valueOf(ok));
        if (!ok) {
            answer.addProperty("failure", "食堂或必填项为空");
            return answer.toString();
        }
        JsonObject record = Backend.GSON.toJsonTree(p).getAsJsonObject();
        record.remove("sessionId");
        b.storeReport(kind, kind, record);
        return answer.toString();
    }

    private String adjustInitInfo(Map<String, String> p) {
        String id = p.getOrDefault("refectoryId", "");
        return initInfo("ZG", id, b.stored("adjustReport", "frefectoryId", id).size() + 1).toString();
    }

    /** Bill number, canteen name, and the check matters as [{project name: [matter, ...]}]. */
    private String checkInitInfo(String[] check, Map<String, String> p) {
        String id = p.getOrDefault("refectoryId", "");
        JsonObject info = initInfo(check[3], id, receipts(check, id).size() + 1);
        info.add("checkItem", ReportApi.byProject(b.seedList(check[2])));
        return info.toString();
    }

    private String checkReport(String[] check, Map<String, String> p) {
        return report(check[0], p, "fbillNo", "fcheckUnit", "fcheckTime", "fcheckResult", "fcheckPerson", "gridJson");
    }

    /** The receipt with the bill number, its check rows under items and its videos under the name the app reads. */
    private String checkDetail(String[] check, Map<String, String> p) {
        for (JsonObject r : receipts(check, null)) {
            if (!r.get("fbillNo").getAsString().equals(p.get("fbillNo"))) continue;
            JsonObject detail = r.deepCopy();
            if (detail.has("fvideosUrl")) detail.add("fvediosUrl", detail.remove("fvideosUrl"));
            JsonElement grid = detail.remove("gridJson");
            detail.add("items", grid == null ? new JsonArray() : JsonParser.parseString(grid.getAsString()));
            return detail.toString();
        }
        return "{}";
    }

    /** The canteen's receipts of both types that asked for correction (fneedConrrection as asked). */
    private String checkBills(Map<String, String> p) {
        JsonArray bills = new JsonArray();
        for (String[] check : CHECKS) {
            for (JsonObject r : receipts(check, p.getOrDefault("query_refectoryId", ""))) {
                if (!r.get("fneedConrrection").getAsString().equals(p.getOrDefault("fneedConrrection", "1"))) continue;
                JsonObject bill = Backend.row(r, "fbillNo", "fcheckUnit", "fneedConrrection", "fcheckPerson", "fcreateAt", "fcheckTime");
                bill.addProperty("checkType", check[4]);
                bills.add(bill);
            }
        }
        return bills.toString();
    }

    /** A new bill number (date and count of all reports + 1), today, and the seed's foods. */
    private String bulkInitInfo(Map<String, String> p) {
        JsonObject info = new JsonObject();
        info.addProperty("fbillNo", String.format("DZ%s%03d", Backend.now("yyyyMMdd"), b.stored("bulkFoodPrice").size() + 1));
        info.addProperty("fdateStr", Backend.now("yyyy-MM-dd"));
        info.add("foods", b.seedList("foods"));
        return info.toString();
    }

    /** Stores the prices with the canteen's department and names; each slot's food by its number in the seed. */
    private String bulkReport(Map<String, String> p) {
        List<JsonObject> canteens = b.where("refectories", "frefectoryId", p.getOrDefault("refectoryId", ""));
        if (canteens.isEmpty() || p.getOrDefault("fbillNo", "").isEmpty()) return "{\"success\":\"false\"}";
        JsonObject record = Backend.GSON.toJsonTree(p).getAsJsonObject();
        // the app sends "0" for a price left empty: stored as no price, which the bulk food price overview leaves out
        for (String key : p.keySet()) if (key.endsWith("price") && p.get(key).matches("[0.]*")) record.addProperty(key, "");
        for (String key : new String[]{"frefectoryId", "frefectoryName", "fschoolId", "fschoolName", "fdeptNo", "fdeptName"}) {
            record.add(key, canteens.get(0).get(key));
        }
        for (int i = 1; i <= 10; i++) {
            List<JsonObject> food = b.where("foods", "fno", p.getOrDefault("ffoodname" + i, ""));
            record.addProperty("ffoodname" + i, food.isEmpty() ? "" : food.get(0).get("fname").getAsString());
        }
        record.addProperty("fid", "BFP" + System.nanoTime());
        record.addProperty("fhandupTime", p.getOrDefault("fdateStr", ""));
        record.addProperty("fstatu", "已上报");
        b.store("bulkFoodPrice", record);
        return "{\"success\":\"true\"}";
    }

    private String bulkDetail(Map<String, String> p) {
        return ReportApi.items(b.stored("bulkFoodPrice", "fid", p.get("fid")));
    }
}
