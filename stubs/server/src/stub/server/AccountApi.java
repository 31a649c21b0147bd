/*
 * Stub server: session, log in and the account calls.
 */
package stub.server;

import com.google.gson.JsonObject;

public class AccountApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/public/JSESSIONID", ex -> state.newSession().id);
        server.route("GET", "/public/login/salt", ex -> {
            JsonObject user = state.find("users", "phone", ex.need("phone", "请输入手机号"));
            if (user == null) throw new Refusal("该手机号未注册");
            return Json.str(user, "salt");
        });
        server.route("POST", "/public/login", ex -> {
            State.Session session = ex.needSession();
            JsonObject user = state.find("users", "phone", ex.need("phone", "请输入手机号"));
            if (user == null || !ex.need("password", "请输入密码").equalsIgnoreCase(Json.str(user, "password"))) {
                throw new Refusal("账号或密码错误");
            }
            session.phone = Json.str(user, "phone");
            return null;
        });
        server.route("POST", "/api/user/whoami", ex -> whoami(state, ex.user()));
        server.route("POST", "/api/user/isRealNamed", ex -> "已实名".equals(Json.str(ex.user(), "realNameStatus")));
    }

    /** The logged-in user as the app reads it (MydetailBean), with the inviter's name and phone. */
    static JsonObject whoami(State state, JsonObject user) {
        JsonObject inviter = state.find("users", "id", Json.str(user, "inviterId"));
        return Json.obj("id", user.get("id"), "name", user.get("name"), "phone", user.get("phone"),
                "invitationCode", user.get("invitationCode"), "imageHeadPic", user.get("imageHeadPic"),
                "inviterName", inviter == null ? null : inviter.get("name"),
                "inviterPhone", inviter == null ? null : inviter.get("phone"),
                "infoTraditionLevel", user.get("infoTraditionLevel"), "infoSmartLevel", user.get("infoSmartLevel"),
                "isRealNamed", "已实名".equals(Json.str(user, "realNameStatus")) ? "true" : "false");
    }
}
