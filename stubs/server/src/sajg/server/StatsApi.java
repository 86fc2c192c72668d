// Part of the backend stand-in (see Backend): the statistics by department. Each answer has one
// row per sub-department of the deptNo asked (a district has none), computed from the seed's
// canteens (level, business model, diners, leader checks, corrections), schools and employees.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class StatsApi {

    private final Backend b;

    StatsApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/app/getMessCountFromAppMessInfo.gx", this::situation);
        b.on("/app/detailForAppAppRprefectoryState.gx", p -> sums(p.get("deptNo"), dept -> b.under("refectories", dept).size()).toString());
        b.on("/app/findAllPaemployByDeptNoForAppAppRprefectoryState.gx", p -> sums(p.get("deptNo"), b::employeesUnder).toString());
        b.on("/app/findAllSpjyLeaderCheckByDeptNoForAppAppRprefectoryState.gx", p -> sums(p.get("deptNo"),
                dept -> checked(dept, p.get("query_fcorrectTime_start"), p.get("query_fcorrectTime_end")).size()).toString());
        b.on("/app/detailSchoolFromAppRprefectoryState.gx", p -> sums(p.get("deptNo"), dept -> b.under("schools", dept).size()).toString());
        b.on("/app/getCountFrepastNumByFdeptNoFromAppMessHandUpInfo.gx", p -> dtl(p.get("fdeptNo"),
                dept -> total(b.under("refectories", dept), "diners")));
        b.on("/app/getCountStudentByFdeptNoFromAppMessHandUpInfo.gx", p -> dtl(p.get("fdeptNo"),
                dept -> total(b.under("schools", dept), "students") + total(b.under("schools", dept), "staff")));
    }

    /** 食堂状况分析: canteens by level and business model, checked canteens and corrections in the period. */
    private String situation(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject sub : b.subDepts(p.get("query_fdeptNo"))) {
            String dept = sub.get("fdeptNo").getAsString();
            JsonObject item = row(sub);
            List<JsonObject> canteens = b.under("refectories", dept);
            item.addProperty("total", String.valueOf(canteens.size()));
            for (String level : new String[]{"A", "B", "C", ""}) {
                String name = (level.isEmpty() ? "w" : level.toLowerCase()) + "LevelTotal";
                item.addProperty(name, String.valueOf(count(canteens, "level", level)));
            }
            item.addProperty("aqcount", String.valueOf(count(canteens, "unsafe", "true")));
            item.addProperty("zyTotal", String.valueOf(count(canteens, "model", "自营")));
            item.addProperty("cbTotal", String.valueOf(count(canteens, "model", "承包")));
            item.addProperty("pcTotal", String.valueOf(count(canteens, "model", "配餐")));
            item.addProperty("checkTotal", String.valueOf(checked(dept, p.get("query_leaderCheckTime_start"), p.get("query_leaderCheckTime_end")).size()));
            int corrections = 0, finished = 0;
            for (JsonObject c : inPeriod("corrections", "fcorrectTime", dept, p.get("query_fcorrectTime_start"), p.get("query_fcorrectTime_end"))) {
                corrections++;
                if (c.get("finished").getAsBoolean()) finished++;
            }
            item.addProperty("correctionTotal", String.valueOf(corrections));
            item.addProperty("correctionFinishedTotal", String.valueOf(finished));
            items.add(item);
        }
        return ReportApi.items(items);
    }

    /** One Sum ({deptName, deptNo, total}) per sub-department. */
    private JsonArray sums(String deptNo, Function<String, Integer> total) {
        JsonArray list = new JsonArray();
        for (JsonObject sub : b.subDepts(deptNo)) {
            JsonObject sum = row(sub);
            sum.addProperty("total", String.valueOf(total.apply(sub.get("fdeptNo").getAsString())));
            list.add(sum);
        }
        return list;
    }

    /** The counts of people: {deptName, dtl: [[Sum, ...]]}. */
    private String dtl(String deptNo, Function<String, Integer> total) {
        JsonObject answer = new JsonObject();
        List<JsonObject> dept = b.where("depts", "fdeptNo", deptNo == null ? "" : deptNo);
        answer.addProperty("deptName", dept.isEmpty() ? "" : dept.get(0).get("fdeptName").getAsString());
        JsonArray dtl = new JsonArray();
        dtl.add(sums(deptNo, total));
        answer.add("dtl", dtl);
        return answer.toString();
    }

    private static JsonObject row(JsonObject dept) {
        JsonObject row = new JsonObject();
        row.addProperty("deptName", dept.get("fdeptName").getAsString());
        row.addProperty("deptNo", dept.get("fdeptNo").getAsString());
        return row;
    }

    /** The canteens under deptNo with a leader check in the period. */
    private Set<String> checked(String deptNo, String start, String end) {
        Set<String> canteens = new HashSet<>();
        for (JsonObject check : inPeriod("leaderChecks", "fcheckTime", deptNo, start, end)) {
            canteens.add(check.get("frefectoryId").getAsString());
        }
        return canteens;
    }

    /** Records of a seed list made by canteens under deptNo whose date's month lies in [start, end] ("yyyy-MM", either open). */
    private List<JsonObject> inPeriod(String list, String dateField, String deptNo, String start, String end) {
        Set<String> canteens = new HashSet<>();
        for (JsonObject canteen : b.under("refectories", deptNo)) canteens.add(canteen.get("frefectoryId").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.seedList(list)) {
            JsonObject o = e.getAsJsonObject();
            String month = o.get(dateField).getAsString().substring(0, 7);
            if (canteens.contains(o.get("frefectoryId").getAsString()) && Backend.within(month, start, end)) out.add(o);
        }
        return out;
    }

    private static int count(List<JsonObject> records, String field, String value) {
        int n = 0;
        for (JsonObject o : records) {
            if (value.equals(o.has(field) ? o.get(field).getAsString() : "")) n++;
        }
        return n;
    }

    private static int total(List<JsonObject> records, String field) {
        int n = 0;
        for (JsonObject o : records) n += o.get(field).getAsInt();
        return n;
    }
}
