/*
 * Stub server: the user's delivery addresses (table "addresses": id, userId, receiverName, phone,
 * province, city, district, addr, isPrimary). At most one address of a user is the default one.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

public class AddressApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/api/address/findByUser", ex -> Json.array(state.rows("addresses", mine(ex.user()))));
        // null when the user has no default address
        server.route("GET", "/api/address/findByUserAndIsPrimaryTrue", ex -> primary(state, ex.user()));
        server.route("POST", "/api/address/save", ex -> {
            JsonObject user = ex.user();
            JsonObject address = new JsonObject();
            address.add("userId", user.get("id"));
            fill(ex, address);
            address.addProperty("isPrimary", state.rows("addresses", mine(user)).isEmpty());
            return Json.obj("id", state.insert("addresses", address).get("id"));
        });
        server.route("POST", "/api/address/edit", ex -> {
            JsonObject address = own(state, ex);
            fill(ex, address);
            return Json.obj("id", address.get("id"));
        });
        server.route("POST", "/api/address/setPrimary", ex -> {
            JsonObject address = own(state, ex);
            for (JsonObject o : state.rows("addresses", mine(ex.user()))) o.addProperty("isPrimary", o == address);
            return null;
        });
        server.route("POST", "/api/address/delete", ex -> {
            state.remove("addresses", own(state, ex));
            return null;
        });
    }

    private static Predicate<JsonObject> mine(JsonObject user) {
        String userId = Json.str(user, "id");
        return o -> userId.equals(Json.str(o, "userId"));
    }

    /** The user's default address, or null. */
    static JsonObject primary(State state, JsonObject user) {
        List<JsonObject> rows = state.rows("addresses", mine(user).and(o -> o.get("isPrimary").getAsBoolean()));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's address with this id; another user's or an unknown address is refused. */
    static JsonObject address(State state, JsonObject user, String id) throws Refusal {
        JsonObject address = id == null ? null : state.find("addresses", "id", id.trim());
        if (address == null || !mine(user).test(address)) throw new Refusal("收货地址不存在");
        return address;
    }

    private static JsonObject own(State state, Exchange ex) throws Refusal {
        return address(state, ex.user(), ex.need("id", "收货地址不存在"));
    }

    /** Checks every field first, so a refused edit leaves the address as it was. */
    private static void fill(Exchange ex, JsonObject address) throws Refusal {
        String name = ex.need("receiverName", "请输入收货人的姓名");
        String phone = ex.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
        String addr = ex.need("addr", "请输入详细地址");
        String province = ex.need("province", "请选择城市");
        String city = ex.need("city", "请选择城市");
        // a city without districts is picked as an empty district
        String district = ex.param("district");
        address.addProperty("receiverName", name);
        address.addProperty("phone", phone);
        address.addProperty("addr", addr);
        address.addProperty("province", province);
        address.addProperty("city", city);
        address.addProperty("district", district == null ? "" : district.trim());
    }
}
