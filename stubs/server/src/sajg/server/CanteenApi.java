// Part of the backend stand-in (see Backend): the canteen list and the daily ordering from a
// canteen's menu. A canteen's menu is weekly: each seed "menus" row holds one breakfast, lunch and
// dinner dish (the FoodDto fields) and the weekdays (1 Monday .. 7 Sunday) it is served on.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Map;

class CanteenApi {

    private final Backend b;

    CanteenApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/baseinfos/getAllDataPageForAppRprefectory.gx", this::canteens);
        b.on("/baseinfos/getIvdayMenudtlsDataForAppIvdayMenumas.gx", this::menu);
        b.on("/app/createForAppAppDiancan.gx", this::order);
    }

    /** The canteens under query_fdeptNo, narrowed by school, canteen and a part of the name; page of limit (0: all). */
    private String canteens(Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonObject c : b.under("refectories", p.getOrDefault("query_fdeptNo", ""))) {
            if (matches(c, "fschoolId", p.get("query_fschoolId")) && matches(c, "frefectoryId", p.get("query_frefectoryId"))
                    && c.get("frefectoryName").getAsString().contains(p.getOrDefault("frefectoryName", ""))) items.add(c);
        }
        int limit = Integer.parseInt(p.getOrDefault("limit", "0"));
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        JsonArray paged = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            if (limit == 0 || (i >= (page - 1) * limit && i < page * limit)) paged.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", items.size());
        answer.add("items", paged);
        return answer.toString();
    }

    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || o.get(field).getAsString().equals(value);
    }

    /** The dishes of frefectoryId's menu on the weekday of fcreateAt ("yyyy-MM-dd"); [] when none. */
    private String menu(Map<String, String> p) {
        int weekday = LocalDate.parse(p.get("fcreateAt")).getDayOfWeek().getValue();
        JsonArray dishes = new JsonArray();
        for (JsonObject row : b.where("menus", "frefectoryId", p.getOrDefault("frefectoryId", ""))) {
            for (JsonElement day : row.getAsJsonArray("weekdays")) {
                if (day.getAsInt() == weekday) dishes.add(row);
            }
        }
        return dishes.toString();
    }

    /** Stores an order: fdate, fuserid and fcontent, the ordered dishes as [{"fitemNo": ...}]. */
    private String order(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        JsonArray items = JsonParser.parseString(p.getOrDefault("fcontent", "[]")).getAsJsonArray();
        boolean known = items.size() > 0 && !p.getOrDefault("fdate", "").isEmpty() && !p.getOrDefault("fuserid", "").isEmpty();
        for (JsonElement item : items) known &= dish(item.getAsJsonObject().get("fitemNo").getAsString());
        if (known) {
            JsonObject order = new JsonObject();
            order.addProperty("fdate", p.get("fdate"));
            order.addProperty("fuserid", p.get("fuserid"));
            order.add("items", items);
            b.store("order", order);
        }
        answer.addProperty("success", known);
        return answer.toString();
    }

    private boolean dish(String itemNo) {
        for (String field : new String[]{"fitemNo", "fitemNo2", "fitemNo3"}) {
            if (!b.where("menus", field, itemNo).isEmpty()) return true;
        }
        return false;
    }
}
