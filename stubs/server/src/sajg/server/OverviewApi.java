// Part of the backend stand-in (see Backend): the overviews by department (canteen info, level
// changes, tableware, contracting enterprises, food-safety administrators and their levels, staff
// turnover, bulk food prices) and the department tree. Rows by sub-department (a district has none)
// are computed from the seed's canteens and what lies under them; prices also from stored reports.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class OverviewApi {

    private static final String[] PRICES = {"friceprice", "foilprice", "fsaltprice", "fflourprice", "fporkprice", "fmilkprice"};

    private final Backend b;

    OverviewApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/app/getMessInfoFromAppMessInfo.gx", this::messInfo);
        b.on("/logist/uplevelTotalForAppLogistLevel.gx", p -> levelChanges(p, "listA", "B", "A", "listB", "C", "B", "listC"));
        b.on("/logist/lowlevelTotalForAppLogistLevel.gx", p -> levelChanges(p, "listB", "A", "B", "listC", "B", "C", "listA"));
        b.on("/app/getTablewareFromAppMessInfo.gx", this::tableware);
        b.on("/app/getEnterpCbFromAppMessInfo.gx", this::contracts);
        b.on("/app/findAllSafeManagerByDeptNoForAppAppRprefectoryState.gx", this::safeManagers);
        b.on("/app/getSaveManagerLevelFromAppMessInfo.gx", this::managerLevels);
        b.on("/app/getMessNativeFromAppMessInfo.gx", this::turnover);
        b.on("/app/getDeptFromAppMessInfo.gx", this::depts);
        b.on("/app/getFoodPriceFromAppMessHandUpInfo.gx", this::foodPrices);
    }

    /** 食堂信息汇总: canteens, their employees, canteens by level and by business model. */
    private String messInfo(Map<String, String> p) {
        List<JsonObject> canteens = b.under("refectories", p.getOrDefault("query_fdeptNo", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("reTotal", canteens.size());
        answer.addProperty("employeTotal", b.employeesUnder(p.getOrDefault("query_fdeptNo", "")));
        answer.addProperty("aLevelTotal", count(canteens, "level", "A"));
        answer.addProperty("bLevelTotal", count(canteens, "level", "B"));
        answer.addProperty("cLevelTotal", count(canteens, "level", "C"));
        answer.addProperty("zzTotal", count(canteens, "model", "自营"));
        answer.addProperty("cbTotal", count(canteens, "model", "承包"));
        answer.addProperty("pcTotal", count(canteens, "model", "配餐"));
        return answer.toString();
    }

    /**
     * 升级率 / 降级率: per sub-department the level changes in the months [startDate, endDate] of
     * two kinds ({name, deptNo, y}), and the department's canteen count ([{total}]).
     */
    private String levelChanges(Map<String, String> p, String list1, String from1, String to1,
                                String list2, String from2, String to2, String totalList) {
        String deptNo = p.getOrDefault("query_fdeptNo", "");
        JsonObject answer = new JsonObject();
        answer.add(list1, new JsonArray());
        answer.add(list2, new JsonArray());
        for (JsonObject sub : b.subDepts(deptNo)) {
            List<JsonObject> canteens = b.under("refectories", sub.get("fdeptNo").getAsString());
            for (String[] kind : new String[][]{{list1, from1, to1}, {list2, from2, to2}}) {
                JsonObject item = new JsonObject();
                item.addProperty("name", sub.get("fdeptName").getAsString());
                item.addProperty("deptNo", sub.get("fdeptNo").getAsString());
                item.addProperty("y", count(b.seedList("levelChanges"), canteenIn(canteens).and(c ->
                        c.get("from").getAsString().equals(kind[1]) && c.get("to").getAsString().equals(kind[2])
                                && Backend.within(c.get("fmonth").getAsString(), p.get("startDate"), p.get("endDate")))));
                answer.getAsJsonArray(kind[0]).add(item);
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("total", b.under("refectories", deptNo).size());
        JsonArray totals = new JsonArray();
        totals.add(total);
        answer.add(totalList, totals);
        return answer.toString();
    }

    /** 餐具配备: canteens that provide tableware and those whose students bring their own. */
    private String tableware(Map<String, String> p) {
        List<JsonObject> canteens = b.under("refectories", p.getOrDefault("query_fdeptNo", ""));
        int provided = count(canteens, c -> b.seedList("tablewareProvided").contains(c.get("frefectoryId")));
        JsonObject answer = new JsonObject();
        answer.addProperty("tgcjTotal", String.valueOf(provided));
        answer.addProperty("btgcjTotal", String.valueOf(canteens.size() - provided));
        return answer.toString();
    }

    /** 承包企业: the contracts of canteens under the department, counted by enterprise. */
    private String contracts(Map<String, String> p) {
        Predicate<JsonObject> inDept = canteenIn(b.under("refectories", p.getOrDefault("query_fdeptNo", "")));
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonElement e : b.seedList("contracts")) {
            if (inDept.test(e.getAsJsonObject())) totals.merge(e.getAsJsonObject().get("fenterpName").getAsString(), 1, Integer::sum);
        }
        JsonArray items = new JsonArray();
        totals.forEach((name, total) -> {
            JsonObject item = new JsonObject();
            item.addProperty("fenterpName", name);
            item.addProperty("total", String.valueOf(total));
            items.add(item);
        });
        return ReportApi.items(items);
    }

    /**
     * 食品安全管理员: per sub-department the enterprises' and the schools' administrators; for a
     * district, its city and name and one row per administrator.
     */
    private String safeManagers(Map<String, String> p) {
        String deptNo = p.getOrDefault("deptNo", "");
        JsonObject answer = new JsonObject();
        JsonArray dtl = new JsonArray();
        List<JsonObject> subs = b.subDepts(deptNo);
        for (JsonObject sub : subs) {
            List<JsonObject> managers = managers(sub.get("fdeptNo").getAsString());
            int enterprise = count(managers, m -> m.get("enterprise").getAsBoolean());
            JsonObject row = new JsonObject();
            row.add("deptName", sub.get("fdeptName"));
            row.add("deptNo", sub.get("fdeptNo"));
            row.addProperty("qymanagertotal", String.valueOf(enterprise));
            row.addProperty("stmanagertotal", String.valueOf(managers.size() - enterprise));
            dtl.add(row);
        }
        List<JsonObject> dept = b.where("depts", "fdeptNo", deptNo);
        if (subs.isEmpty() && !dept.isEmpty()) {
            answer.addProperty("diqu", dept.get(0).get("fdeptName").getAsString());
            String parentNo = dept.get(0).get("fparentNo").getAsString();
            for (JsonObject parent : b.where("depts", "fdeptNo", parentNo)) answer.addProperty("dijishi", parent.get("fdeptName").getAsString());
            for (JsonObject m : managers(deptNo)) {
                JsonObject canteen = b.where("refectories", "frefectoryId", m.get("frefectoryId").getAsString()).get(0);
                JsonObject row = Backend.row(canteen, "frefectoryId", "frefectoryName", "fschoolName");
                row.addProperty("type", canteen.get("model").getAsString());
                row.add("fsafeManager", m.get("fsafeManager"));
                row.add("fsafeCertLevel", m.get("fsafeCertLevel"));
                dtl.add(row);
            }
        }
        answer.add("dtl", dtl);
        return answer.toString();
    }

    /** 管理员等级汇总: per sub-department the administrators by certificate level (0 初级, 1 中级, 2 高级). */
    private String managerLevels(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject sub : b.subDepts(p.getOrDefault("query_fdeptNo", ""))) {
            List<JsonObject> managers = managers(sub.get("fdeptNo").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("fdept_name", sub.get("fdeptName").getAsString());
            item.addProperty("fdept_no", sub.get("fdeptNo").getAsString());
            String[] names = {"primarylevel", "intermediatelevel", "seniorlevel"};
            for (int level = 0; level < names.length; level++) {
                item.addProperty(names[level], String.valueOf(count(managers, "fsafeCertLevel", String.valueOf(level))));
            }
            item.addProperty("total", String.valueOf(managers.size()));
            items.add(item);
        }
        return ReportApi.items(items);
    }

    /**
     * 从业人员流动: the department's head count at the end of each month from query_fcreateAt_start
     * to query_fcreateAt_end (yyyy-MM-dd), by month ("yyyy-MM"): today's employees less the staff
     * moves (hires +, departures -) after that month.
     */
    private String turnover(Map<String, String> p) {
        String deptNo = p.getOrDefault("query_fdeptNo", "");
        List<JsonObject> canteens = b.under("refectories", deptNo);
        JsonObject answer = new JsonObject();
        for (JsonObject dept : b.where("depts", "fdeptNo", deptNo)) answer.add("deptName", dept.get("fdeptName"));
        answer.addProperty("deptNo", deptNo);
        int now = b.employeesUnder(deptNo);
        YearMonth end = YearMonth.parse(p.get("query_fcreateAt_end").substring(0, 7));
        for (YearMonth m = YearMonth.parse(p.get("query_fcreateAt_start").substring(0, 7)); !m.isAfter(end); m = m.plusMonths(1)) {
            int count = now;
            for (JsonElement e : b.seedList("staffMoves")) {
                JsonObject move = e.getAsJsonObject();
                if (canteenIn(canteens).test(move) && move.get("fdate").getAsString().substring(0, 7).compareTo(m.toString()) > 0) {
                    count -= move.get("change").getAsInt();
                }
            }
            answer.addProperty(m.toString(), count);
        }
        return answer.toString();
    }

    /** 组织数据: the department fparentNo and every one under it, flat, with its parent's name. */
    private String depts(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject dept : b.under("depts", p.getOrDefault("fparentNo", ""))) {
            JsonObject item = dept.deepCopy();
            for (JsonObject parent : b.where("depts", "fdeptNo", dept.get("fparentNo").getAsString())) {
                item.add("parentName", parent.get("fdeptName"));
            }
            items.add(item);
        }
        return ReportApi.items(items);
    }

    /**
     * 大宗食品价格汇总: the mean of each price over the bulk food price reports (seed and stored) of
     * canteens under queryDeptNo dated from queryStartDate to queryEndDate; no price when none.
     */
    private String foodPrices(Map<String, String> p) {
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement e : b.seedList("bulkFoodPrices")) reports.add(e.getAsJsonObject());
        reports.addAll(b.stored("bulkFoodPrice"));
        List<String> canteens = new ArrayList<>();
        for (JsonObject c : b.under("refectories", p.getOrDefault("queryDeptNo", ""))) canteens.add(c.get("frefectoryId").getAsString());
        JsonObject answer = new JsonObject();
        for (String price : PRICES) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject r : reports) {
                String date = r.get("fdateStr").getAsString().substring(0, 10);
                if (canteens.contains(r.get("refectoryId").getAsString()) && r.has(price) && !r.get(price).getAsString().isEmpty()
                        && Backend.within(date, p.get("queryStartDate"), p.get("queryEndDate"))) {
                    sum = sum.add(new BigDecimal(r.get(price).getAsString()));
                    n++;
                }
            }
            if (n > 0) answer.addProperty(price, sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        return answer.toString();
    }

    // ---- helpers ----

    /** The food-safety administrators of canteens under deptNo. */
    private List<JsonObject> managers(String deptNo) {
        List<JsonObject> out = new ArrayList<>();
        Predicate<JsonObject> inDept = canteenIn(b.under("refectories", deptNo));
        for (JsonElement e : b.seedList("safeManagers")) {
            if (inDept.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Records that name one of these canteens (by frefectoryId or refectoryId). */
    private static Predicate<JsonObject> canteenIn(List<JsonObject> canteens) {
        return o -> {
            JsonElement id = o.has("frefectoryId") ? o.get("frefectoryId") : o.get("refectoryId");
            for (JsonObject c : canteens) {
                if (c.get("frefectoryId").equals(id)) return true;
            }
            return false;
        };
    }

    private static int count(Iterable<? extends JsonElement> records, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : records) {
            if (test.test(e.getAsJsonObject())) n++;
        }
        return n;
    }

    private static int count(List<JsonObject> records, String field, String value) {
        return count(records, o -> o.has(field) && o.get(field).getAsString().equals(value));
    }
}
