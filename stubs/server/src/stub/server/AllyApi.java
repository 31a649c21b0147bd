/*
 * Stub server: allies and merchants (the 服务 tab): the allies list and the merchants list, paged,
 * sorted and filtered as asked; the remark an agent gives an ally; the inviter; the old merchant
 * look-ups; the invitation QR and poster images.
 *
 * It reads the core tables described in PerformanceApi ("users", "merchants", "devices",
 * "trades"): an ally of an agent is a user whose inviterId is the agent, and an ally's trade,
 * merchant and terminal figures cover its team (itself and its own allies). The merchants listed
 * are those of the caller's team. Its own table:
 * - "allyRemarks": userId (the agent), allyId, remark.
 * 增幅 (amplitude) compares the last 30 days' trade amount with the 30 days before ("" when there
 * was none before); 警示 (caveat) marks an ally or merchant whose amount fell.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stub.server.Records.TIME;
import static stub.server.Records.blankToNull;
import static stub.server.Records.day;
import static stub.server.Records.decimal;
import static stub.server.Records.page;
import static stub.server.Records.sum;
import static stub.server.Records.team;

public class AllyApi implements StubServer.Api {
    private State state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/user/myCompanionsList", this::allies);
        server.route("GET", "/api/merchant/myMerchantsList", this::merchants);
        server.route("GET", "/api/user/remark", ex -> {
            JsonObject me = ex.user();
            String allyId = ex.need("userId", "缺少服务商");
            JsonObject ally = state.find("users", "id", allyId);
            if (ally == null || !Json.str(me, "id").equals(Json.str(ally, "inviterId"))) throw new Refusal("服务商不存在");
            String remark = ex.param("remark") == null ? "" : ex.param("remark").trim();
            JsonObject row = remarkRow(Json.str(me, "id"), allyId);
            if (row == null) {
                row = state.insert("allyRemarks", Json.obj("userId", me.get("id"), "allyId", ally.get("id")));
            }
            row.addProperty("remark", remark);
            return null;
        });
        server.route("GET", "/api/user/myInviterInfo", ex -> {
            JsonObject inviter = state.find("users", "id", Json.str(ex.user(), "inviterId"));
            if (inviter == null) return Json.obj("name", "", "phone", "", "imageHeadPic", "");
            return Json.obj("id", inviter.get("id"), "name", inviter.get("name"), "phone", inviter.get("phone"),
                    "imageHeadPic", inviter.get("imageHeadPic"), "invitationCode", inviter.get("invitationCode"));
        });
        // the old merchant screens: rows of name, phone and the device SN
        server.route("GET", "/api/user/myMerchantsList", ex -> page(ex, merchantRows(ex, teamMerchants(ex.user())), 10));
        server.route("GET", "/api/merchant/myMerchants", ex -> page(ex, merchantRows(ex, teamMerchants(ex.user())), 10));
        server.route("GET", "/api/user/myMerchantsList/state", ex -> {
            List<JsonObject> all = teamMerchants(ex.user());
            int registered = 0, active = 0;
            for (JsonObject m : all) {
                if (flag(m, "realNamed")) registered++;
                if (activated(m)) active++;
            }
            return Json.obj("total", all.size(), "isRegisterTrue", registered, "isActivatedTrue", active,
                    "isActivatedFalse", all.size() - active);
        });
        // the invitation QR of the caller's code, and the poster (templates 1 to 4) carrying it
        server.route("GET", "/qr/v1/getRegistQr", ex -> qr(Json.str(ex.user(), "invitationCode"), 0));
        server.route("GET", "/qr/v1/getShareQr1", ex -> {
            JsonObject me = ex.user();
            int template = ex.intParam("imageName", 0);
            if (template < 1 || template > 4) throw new Refusal("海报不存在");
            return qr(Json.str(me, "invitationCode"), template);
        });
    }

    // ---- allies ----

    private Object allies(Exchange ex) throws Refusal {
        JsonObject me = ex.user();
        String myId = Json.str(me, "id");
        Boolean realNamed = bool(ex.param("isRealNamed"));
        Boolean caveat = bool(ex.param("caveat"));
        String search = blankToNull(ex.param("phone"));
        String name = blankToNull(ex.param("name"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ally : state.rows("users", u -> myId.equals(Json.str(u, "inviterId")))) {
            JsonObject row = allyRow(myId, ally);
            if (realNamed != null && realNamed != "已实名".equals(Json.str(row, "isRealNamed"))) continue;
            if (caveat != null && caveat != row.get("caveat").getAsBoolean()) continue;
            if (search != null && !contains(row, search, "phone", "name", "remark")) continue;
            if (name != null && !contains(row, name, "name", "remark")) continue;
            rows.add(row);
        }
        sort(ex, rows, "createAt", "allTradeAmount", "tradeAmplitude", "companionNum", "deviceNum", "merchantNum");
        for (JsonObject row : rows) row.remove("tradeAmplitude");
        return page(ex, rows, 10);
    }

    private JsonObject allyRow(String myId, JsonObject ally) {
        String id = Json.str(ally, "id");
        Set<String> team = team(state, id);
        List<JsonObject> trades = trades(team);
        BigDecimal all = BigDecimal.ZERO, yesterday = BigDecimal.ZERO, thisMonth = BigDecimal.ZERO;
        LocalDate today = LocalDate.now();
        for (JsonObject t : trades) {
            BigDecimal amount = decimal(t, "amount");
            LocalDate day = day(t, "daysAgo");
            all = all.add(amount);
            if (today.minusDays(1).equals(day)) yesterday = yesterday.add(amount);
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) thisMonth = thisMonth.add(amount);
        }
        int devices = state.rows("devices", d -> team.contains(Json.str(d, "userId"))).size();
        BigDecimal rise = amplitude(trades);
        JsonObject remark = remarkRow(myId, id);
        return Json.obj("id", ally.get("id"), "name", ally.get("name"), "phone", ally.get("phone"),
                "remark", remark == null ? "" : remark.get("remark"),
                "isRealNamed", ally.get("realNameStatus"), "imageHeadPic", ally.get("imageHeadPic"),
                "infoSmartLevel", ally.get("infoSmartLevel"), "infoTraditionLevel", ally.get("infoTraditionLevel"),
                "allTradeAmount", all, "yesterDayTradeAmount", yesterday,
                "amplitude", percent(rise), "tradeAmplitude", rise == null ? BigDecimal.ZERO : rise,
                "caveat", rise != null && rise.signum() < 0,
                "companionNum", team.size() - 1, "merchantNum", merchantsOf(team).size(), "deviceNum", devices,
                "createAt", joined(ally),
                // the old address book's names for the same figures
                "infoCountCompanions", team.size() - 1, "hasDevice", devices > 0,
                "infoTradeAmountThisMonth", thisMonth.setScale(0, RoundingMode.DOWN));
    }

    private JsonObject remarkRow(String myId, String allyId) {
        for (JsonObject r : state.rows("allyRemarks", r -> myId.equals(Json.str(r, "userId")) && allyId.equals(Json.str(r, "allyId")))) {
            return r;
        }
        return null;
    }

    private String joined(JsonObject user) {
        JsonElement daysAgo = user.get("daysAgo");
        if (daysAgo != null && !daysAgo.isJsonNull()) return LocalDate.now().minusDays(daysAgo.getAsLong()).atTime(9, 0).format(TIME);
        return Json.str(user, "createAt");
    }

    // ---- merchants ----

    private Object merchants(Exchange ex) throws Refusal {
        Boolean active = bool(ex.param("isActivated"));
        Boolean caveat = bool(ex.param("caveat"));
        String search = blankToNull(ex.param("phone"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : teamMerchants(ex.user())) {
            List<JsonObject> trades = state.rows("trades", t -> Json.str(m, "id").equals(Json.str(t, "merchantId")));
            BigDecimal rise = amplitude(trades);
            JsonObject row = Json.obj("id", m.get("id"), "name", m.get("name"), "phone", m.get("phone"),
                    "isActivated", activated(m), "infoTradeAmountAll", sum(trades, "amount"), "amplitude", percent(rise),
                    "createAt", day(m, "daysAgo").toString());
            if (active != null && active != activated(m)) continue;
            if (caveat != null && caveat != (rise != null && rise.signum() < 0)) continue;
            if (search != null && !contains(row, search, "phone", "name")) continue;
            row.add("rise", Json.tree(rise == null ? BigDecimal.ZERO : rise));
            rows.add(row);
        }
        sort(ex, rows, "createAt", "infoTradeAmountAll", "amplitude");
        for (JsonObject row : rows) row.remove("rise");
        return page(ex, rows, 10);
    }

    private List<JsonObject> teamMerchants(JsonObject me) {
        return merchantsOf(team(state, Json.str(me, "id")));
    }

    private List<JsonObject> merchantsOf(Set<String> users) {
        return state.rows("merchants", m -> users.contains(Json.str(m, "userId")));
    }

    /** The old screens' rows: a merchant with its device SNs, matching the name, phone and SN asked. */
    private List<JsonObject> merchantRows(Exchange ex, List<JsonObject> merchants) throws Refusal {
        String name = blankToNull(ex.param("name")), phone = blankToNull(ex.param("phone")), sn = blankToNull(ex.param("sn"));
        Boolean registered = bool(ex.param("isRegister")), active = bool(ex.param("isActivated"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : merchants) {
            List<String> sns = new ArrayList<>();
            for (JsonObject d : state.rows("devices", d -> Json.str(m, "id").equals(Json.str(d, "merchantId")))) sns.add(Json.str(d, "sn"));
            JsonObject row = Json.obj("id", m.get("id"), "name", m.get("name"), "phone", m.get("phone"), "sn", String.join(",", sns));
            if (name != null && !contains(row, name, "name")) continue;
            if (phone != null && !contains(row, phone, "phone")) continue;
            if (sn != null && !sns.contains(sn)) continue;
            if (registered != null && registered != flag(m, "realNamed")) continue;
            if (active != null && active != activated(m)) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> -Json.num(r, "id")));
        return rows;
    }

    /** A merchant is activated once one of its devices is. */
    private boolean activated(JsonObject merchant) {
        return !state.rows("devices", d -> Json.str(merchant, "id").equals(Json.str(d, "merchantId")) && flag(d, "activated")).isEmpty();
    }

    // ---- common ----

    private List<JsonObject> trades(Set<String> users) {
        return state.rows("trades", t -> users.contains(Json.str(t, "userId")));
    }

    /** The change of the last 30 days' amount against the 30 days before, in percent; null with none before. */
    private static BigDecimal amplitude(List<JsonObject> trades) {
        BigDecimal recent = BigDecimal.ZERO, before = BigDecimal.ZERO;
        for (JsonObject t : trades) {
            long daysAgo = t.get("daysAgo").getAsLong();
            if (daysAgo < 30) recent = recent.add(decimal(t, "amount"));
            else if (daysAgo < 60) before = before.add(decimal(t, "amount"));
        }
        if (before.signum() == 0) return null;
        return recent.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
    }

    private static String percent(BigDecimal rise) {
        return rise == null ? "" : rise.toPlainString() + "%";
    }

    /** Sorts by one of the allowed columns (orderByColumn), ascending unless orderByType is desc. */
    private static void sort(Exchange ex, List<JsonObject> rows, String... columns) throws Refusal {
        String column = blankToNull(ex.param("orderByColumn"));
        if (column == null) column = "createAt";
        boolean known = false;
        for (String c : columns) known |= c.equals(column);
        if (!known) throw new Refusal("不支持的排序字段");
        String type = ex.param("orderByType") == null ? "" : ex.param("orderByType").trim().toLowerCase();
        if (!type.isEmpty() && !type.equals("asc") && !type.equals("desc")) throw new Refusal("不支持的排序方式");
        // the merchants' amplitude is sorted by its number, kept aside as "rise"
        String key = column.equals("amplitude") ? "rise" : column;
        Comparator<JsonObject> order = key.equals("createAt") ? Comparator.comparing((JsonObject r) -> Json.str(r, key))
                : Comparator.comparing((JsonObject r) -> new BigDecimal(Json.str(r, key)));
        order = order.thenComparing((JsonObject r) -> Json.num(r, "id"));
        rows.sort(type.equals("desc") ? order.reversed() : order);
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        for (String f : fields) {
            String v = Json.str(row, f);
            if (v != null && v.contains(text)) return true;
        }
        return false;
    }

    /** A filter sent as "true" / "false", or "" for none. */
    private static Boolean bool(String value) throws Refusal {
        if (value == null || value.trim().isEmpty()) return null;
        if (!value.trim().equals("true") && !value.trim().equals("false")) throw new Refusal("筛选条件不正确");
        return Boolean.valueOf(value.trim());
    }

    private static boolean flag(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A QR-sized plain image whose colour is drawn from the invitation code (and the poster template). */
    private static Raw qr(String code, int template) throws Exception {
        if (code == null || code.isEmpty()) throw new Refusal("没有邀请码");
        int hash = (code + "#" + template).hashCode();
        return StaticApi.png(300, 300, new Color((hash >> 16) & 0xFF, (hash >> 8) & 0xFF, hash & 0xFF));
    }
}
