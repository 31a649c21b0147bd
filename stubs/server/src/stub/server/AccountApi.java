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
    }
}
