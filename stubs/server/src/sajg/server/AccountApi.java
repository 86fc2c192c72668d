// Part of the backend stand-in (see Backend): login, the home page's big-data counts, info feedback.
package sajg.server;

import com.google.gson.JsonObject;

import java.util.Map;

class AccountApi {

    private final Backend b;

    AccountApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/loginDevice.gx", this::login);
        b.on("/app/loadPageFromAppMessInfo.gx", this::bigData);
        b.on("/app/saveInfoFeedBackFromAppMessInfo.gx", this::infoFeedback);
    }

    private String login(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        for (JsonObject user : b.where("users", "account", p.getOrDefault("account", ""))) {
            if (user.get("password").getAsString().equals(p.get("password"))) {
                answer = user.deepCopy();
                answer.remove("password");
                answer.addProperty("success", true);
                answer.addProperty("sessionId", Long.toHexString(System.nanoTime()));
                return answer.toString();
            }
        }
        answer.addProperty("success", false);
        answer.addProperty("msg", "账号或密码错误");
        return answer.toString();
    }

    /** Schools, canteens that have reported, and canteen employees under the department asked. */
    private String bigData(Map<String, String> p) {
        String deptNo = p.getOrDefault("query_fdeptNo", "");
        long reported = 0;
        for (JsonObject canteen : b.under("refectories", deptNo)) {
            if (canteen.get("reported").getAsBoolean()) reported++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("schoolCount", b.under("schools", deptNo).size());
        answer.addProperty("reportCanteenCount", reported);
        answer.addProperty("businessPersonnelCount", b.employeesUnder(deptNo));
        return answer.toString();
    }

    private String infoFeedback(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        String text = p.getOrDefault("finfoFeedback", "");
        if (text.isEmpty()) {
            answer.addProperty("msg", "反馈内容为空");
            return answer.toString();
        }
        b.store("infoFeedback", Backend.GSON.toJsonTree(p).getAsJsonObject());
        answer.addProperty("msg", "success");
        return answer.toString();
    }
}
