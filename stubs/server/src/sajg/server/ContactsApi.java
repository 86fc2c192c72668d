// Part of the backend stand-in (see Backend): the contacts, schools by page and name and a canteen's
// principals: the school, logistics and canteen heads of its latest basic info report (else of its
// seeded basic info).
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class ContactsApi {

    /** Title of principal 1..3 and the jobs its post code (0, 1, 2) names. */
    private static final String[][] PRINCIPALS = {{"学校负责人", "校长", "副校长", "党支部书记"},
            {"后勤负责人", "后勤主任", "后勤副主任", "总务主任"}, {"食堂负责人", "食堂经理", "食堂主任", "厨师长"}};

    private final Backend b;

    ContactsApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/baseinfos/getAppDataForAppRpschool.gx", this::schools);
        b.on("/baseinfos/getAllHeadForAppRprefectory.gx", this::principals);
    }

    /** The schools under query_fdeptNo whose name holds query_fschoolName; page (from 1) of limit. */
    private String schools(Map<String, String> p) {
        List<JsonObject> items = b.under("schools", p.getOrDefault("query_fdeptNo", ""));
        items.removeIf(s -> !s.get("fschoolName").getAsString().contains(p.getOrDefault("query_fschoolName", "")));
        return CanteenApi.page(items, p);
    }

    /** The named principals of frefectory_id: [{title, principal, fprincipalPost, phone, fprincipalPicPath}]. */
    private String principals(Map<String, String> p) {
        String id = p.getOrDefault("frefectory_id", "");
        List<JsonObject> infos = b.stored("basicInfoReport", "frefectoryId", id);
        if (infos.isEmpty()) infos = b.where("basicInfos", "frefectoryId", id);
        JsonArray list = new JsonArray();
        if (infos.isEmpty()) return list.toString();
        JsonObject info = infos.get(infos.size() - 1);
        for (int i = 1; i <= PRINCIPALS.length; i++) {
            String name = text(info, "fprincipal" + i);
            if (name.isEmpty()) continue;
            String post = text(info, "fprincipalPost" + i);
            JsonObject principal = new JsonObject();
            principal.addProperty("title", PRINCIPALS[i - 1][0]);
            principal.addProperty("principal", name);
            principal.addProperty("fprincipalPost", post.matches("[012]") ? PRINCIPALS[i - 1][Integer.parseInt(post) + 1] : "");
            principal.addProperty("phone", text(info, "fprincipal" + i + "Phone"));
            principal.addProperty("fprincipalPicPath", text(info, "fprincipalPicPath" + i));
            list.add(principal);
        }
        return list.toString();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }
}
