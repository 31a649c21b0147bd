/*
 * Stub server: income (收益). An agent's income entries are computed from the core records (see
 * PerformanceApi) and one table of its own, in five kinds:
 * 0 direct profit share: the income of the agent's own trades ("trades");
 * 1 ally profit share: "allyIncomes" (id, userId, tradeId = a trade of one of its allies, amount);
 * 2 direct activations and 3 ally activations: activated "devices" of the agent / of its allies
 *   (counts, not money);
 * 4 activation cashback: the cashback of the agent's activated devices.
 * Each entry has the device type, the day and the merchant or ally it came from; the totals, the
 * months and the lists are summed from the entries for the period asked. The cashable balance is
 * the wallet's ("wallets", WalletApi). Also served: promotion income and invited users (from
 * "promotionIncomes" and "users") and awards ("awardActivities": id, name, endDaysAgo, ended when
 * that day is past; "awards": id, userId, activityId, amount, daysAgo).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.server.Records.TIME;
import static stub.server.Records.day;
import static stub.server.Records.decimal;
import static stub.server.Records.in;
import static stub.server.Records.joined;
import static stub.server.Records.months;
import static stub.server.Records.page;
import static stub.server.Records.thisMonth;

public class IncomeApi implements StubServer.Api {
    private static final List<String> KINDS = Arrays.asList("直营分润", "盟友分润", "直营激活", "盟友激活", "激活返现");
    private State state;

    /** One income entry: money (amount) for kinds 0, 1, 4, one activation for kinds 2, 3. */
    private static class Entry {
        int kind;
        String typeApp;
        LocalDate day;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal tradeAmount = BigDecimal.ZERO;
        JsonObject from;
    }

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/device/typeAppsWithTypePos", ex -> {
            ex.user();
            List<JsonObject> tradition = new ArrayList<>(), smart = new ArrayList<>();
            for (JsonObject t : state.rows("deviceTypes")) {
                JsonObject item = Json.obj("name0", t.get("typeApp"), "name1", t.get("name"));
                ("Smart".equals(Json.str(t, "typePos")) ? smart : tradition).add(item);
            }
            return Json.obj("tradition", tradition, "smart", smart);
        });
        server.route("GET", "/api/user/incomeIndex", ex -> {
            JsonObject me = ex.user();
            List<JsonObject> wallet = state.rows("wallets", w -> Json.str(me, "id").equals(Json.str(w, "userId")));
            return Json.obj("accountCanUse", wallet.isEmpty() ? 0 : wallet.get(0).get("cashable"),
                    "accountAllIncome", income(state, me, d -> true));
        });
        server.route("GET", "/api/user/myIncomeDetail", ex -> {
            List<Entry> entries = entries(state, ex.user(), typeApp(ex));
            Predicate<LocalDate> all = d -> true;
            return Json.obj("all", text(money(entries, all)), "month", text(money(entries, thisMonth())),
                    "directFR", text(sum(of(entries, 0, all))), "expandFR", text(sum(of(entries, 1, all))),
                    "directActivate", String.valueOf(of(entries, 2, all).size()),
                    "expandActivate", String.valueOf(of(entries, 3, all).size()),
                    "activateCash", text(sum(of(entries, 4, all))));
        });
        server.route("GET", "/api/user/myIncomeHistory", ex -> {
            List<Entry> entries = entries(state, ex.user(), typeApp(ex));
            List<JsonObject> list = new ArrayList<>();
            for (YearMonth month : months(ex)) {
                List<List<String>> rows = new ArrayList<>();
                for (int kind : new int[]{0, 1, 4}) {
                    List<Entry> part = of(entries, kind, in(month));
                    if (!part.isEmpty()) rows.add(Arrays.asList(KINDS.get(kind), text(trades(part)), text(sum(part))));
                }
                list.add(month(month, entries, rows));
            }
            return list;
        });
        server.route("GET", "/api/user/myIncomeHistoryChart", ex -> {
            List<Entry> entries = entries(state, ex.user(), null);
            List<JsonObject> list = new ArrayList<>();
            for (YearMonth month : months(ex)) {
                List<List<String>> rows = new ArrayList<>();
                for (JsonObject type : state.rows("deviceTypes")) {
                    List<Entry> part = filter(entries, e -> e.typeApp.equals(Json.str(type, "typeApp")) && e.kind != 2
                            && e.kind != 3 && in(month).test(e.day));
                    if (!part.isEmpty()) rows.add(Arrays.asList(Json.str(type, "name"), text(trades(part)), text(sum(part))));
                }
                list.add(month(month, entries, rows));
            }
            return list;
        });
        server.route("GET", "/api/user/myDayMonthAll", ex -> {
            int kind = kind(ex);
            List<Entry> entries = entries(state, ex.user(), typeApp(ex));
            return Json.obj("yesterday", figure(kind, of(entries, kind, LocalDate.now().minusDays(1)::equals)),
                    "month", figure(kind, of(entries, kind, thisMonth())), "all", figure(kind, of(entries, kind, d -> true)));
        });
        server.route("GET", "/api/user/myDayMonthAllList", ex -> breakdown(ex));
        server.route("GET", "/api/promotion/promotionIncomeSum", ex -> {
            BigDecimal regist = BigDecimal.ZERO, activite = BigDecimal.ZERO;
            for (JsonObject p : promotions(ex.user())) {
                if (!"available".equals(Json.str(p, "rewardStatus"))) continue;
                if ("regist".equals(Json.str(p, "kind"))) regist = regist.add(decimal(p, "amount"));
                else activite = activite.add(decimal(p, "amount"));
            }
            return Json.obj("registIncome", text(regist), "activiteIncome", text(activite));
        });
        server.route("GET", "/api/promotion/promotionIncomeList", ex -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : page(ex, promotions(ex.user()), 20)) {
                JsonObject invitee = state.find("users", "id", Json.str(p, "inviteeId"));
                list.add(Json.obj("rewardStatus", p.get("rewardStatus"), "inviteeName", name(invitee),
                        "inviteePhone", invitee == null ? "" : Json.str(invitee, "phone"), "amount", text(decimal(p, "amount")),
                        "activiteTime", day(p, "daysAgo").atTime(10, 0).format(TIME)));
            }
            return list;
        });
        server.route("GET", "/api/promotion/promotionDetailSum", ex -> {
            int realNamed = 0, activated = 0;
            List<JsonObject> invited = invited(ex.user());
            for (JsonObject u : invited) {
                if (realNamed(u)) realNamed++;
                if (hasActivated(u)) activated++;
            }
            return Json.obj("registNum", invited.size(), "realNameNum", realNamed, "activiteNum", activated);
        });
        server.route("GET", "/api/promotion/promotionDetail", ex -> {
            List<JsonObject> vos = new ArrayList<>();
            for (JsonObject u : page(ex, invited(ex.user()), 10)) {
                vos.add(Json.obj("inviteeName", name(u), "inviteePhone", u.get("phone"),
                        "isRealNamed", realNamed(u), "hasActivite", hasActivated(u)));
            }
            return Json.obj("promotionDetailVOS", vos);
        });
        server.route("GET", "/api/ysb/award", ex -> {
            String me = Json.str(ex.user(), "id");
            String type = ex.need("type", "缺少奖励类型");
            if (!type.equals("0") && !type.equals("1")) throw new Refusal("奖励类型不正确");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.rows("awardActivities")) {
                boolean ended = Json.num(a, "endDaysAgo") > 0;
                if (ended != type.equals("1")) continue;
                List<JsonObject> awards = state.rows("awards", w -> me.equals(Json.str(w, "userId"))
                        && Json.str(a, "id").equals(Json.str(w, "activityId")));
                int today = 0;
                BigDecimal income = BigDecimal.ZERO;
                for (JsonObject w : awards) {
                    if (LocalDate.now().equals(day(w, "daysAgo"))) today++;
                    income = income.add(decimal(w, "amount"));
                }
                list.add(Json.obj("huoDongName", a.get("name"), "countToday", today, "countAll", awards.size(), "income", income));
            }
            return list;
        });
    }

    /** One kind's entries of the period, by merchant (kinds 0, 2, 4) or by ally (1, 3), a page of them. */
    private List<JsonObject> breakdown(Exchange ex) throws Refusal {
        int kind = kind(ex);
        String flag = ex.need("flag", "请选择日期");
        Predicate<LocalDate> period;
        try {
            period = "all".equals(flag) ? d -> true : flag.length() == 7 ? in(YearMonth.parse(flag)) : LocalDate.parse(flag)::equals;
        } catch (RuntimeException e) {
            throw new Refusal("日期格式不正确");
        }
        Map<JsonObject, List<Entry>> groups = new LinkedHashMap<>();
        for (Entry e : of(entries(state, ex.user(), typeApp(ex)), kind, period)) {
            groups.computeIfAbsent(e.from, k -> new ArrayList<>()).add(e);
        }
        List<JsonObject> rows = new ArrayList<>();
        String key = kind == 1 || kind == 3 ? "lower" : "merchant";
        for (Map.Entry<JsonObject, List<Entry>> g : groups.entrySet()) {
            JsonObject who = Json.obj("id", g.getKey().get("id"), "name", g.getKey().get("name"), "phone", g.getKey().get("phone"));
            rows.add(kind == 2 || kind == 3 ? Json.obj(key, who, "count", g.getValue().size())
                    : Json.obj(key, who, "amount", sum(g.getValue())));
        }
        rows.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(Json.str(r, r.has("count") ? "count" : "amount"))).reversed());
        return page(ex, rows, 10);
    }

    // ---- the entries ----

    /** The agent's income of the period: profit shares and cashback (the 业绩 tab shows the same). */
    static BigDecimal income(State state, JsonObject user, Predicate<LocalDate> period) {
        return money(entries(state, user, null), period);
    }

    /** The agent's activation cashback of the period. */
    static BigDecimal cashback(State state, JsonObject user, Predicate<LocalDate> period) {
        return sum(of(entries(state, user, null), 4, period));
    }

    /** The user's income entries (of one device type, or all when typeApp is null). */
    private static List<Entry> entries(State state, JsonObject user, String typeApp) {
        String me = Json.str(user, "id");
        List<Entry> list = new ArrayList<>();
        for (JsonObject t : state.rows("trades", t -> me.equals(Json.str(t, "userId")))) {
            list.add(fromTrade(0, t, decimal(t, "income"), state.find("merchants", "id", Json.str(t, "merchantId"))));
        }
        for (JsonObject share : state.rows("allyIncomes", s -> me.equals(Json.str(s, "userId")))) {
            JsonObject t = state.find("trades", "id", Json.str(share, "tradeId"));
            JsonObject ally = t == null ? null : state.find("users", "id", Json.str(t, "userId"));
            if (ally != null && me.equals(Json.str(ally, "inviterId"))) list.add(fromTrade(1, t, decimal(share, "amount"), ally));
        }
        for (JsonObject d : state.rows("devices", d -> "true".equals(Json.str(d, "activated")))) {
            JsonObject owner = state.find("users", "id", Json.str(d, "userId"));
            if (me.equals(Json.str(d, "userId"))) {
                JsonObject merchant = state.find("merchants", "id", Json.str(d, "merchantId"));
                list.add(fromDevice(2, d, BigDecimal.ZERO, merchant));
                list.add(fromDevice(4, d, decimal(d, "cashback"), merchant));
            } else if (owner != null && me.equals(Json.str(owner, "inviterId"))) {
                list.add(fromDevice(3, d, BigDecimal.ZERO, owner));
            }
        }
        list.removeIf(e -> e.day == null || e.from == null || (typeApp != null && !typeApp.equals(e.typeApp)));
        return list;
    }

    private static Entry fromTrade(int kind, JsonObject trade, BigDecimal amount, JsonObject from) {
        Entry e = new Entry();
        e.kind = kind;
        e.typeApp = Json.str(trade, "typeApp");
        e.day = day(trade, "daysAgo");
        e.amount = amount;
        e.tradeAmount = decimal(trade, "amount");
        e.from = from;
        return e;
    }

    private static Entry fromDevice(int kind, JsonObject device, BigDecimal amount, JsonObject from) {
        Entry e = new Entry();
        e.kind = kind;
        e.typeApp = Json.str(device, "typeApp");
        e.day = day(device, "activateDaysAgo");
        e.amount = amount;
        e.from = from;
        return e;
    }

    private static List<Entry> of(List<Entry> entries, int kind, Predicate<LocalDate> period) {
        return filter(entries, e -> e.kind == kind && period.test(e.day));
    }

    private static List<Entry> filter(List<Entry> entries, Predicate<Entry> keep) {
        List<Entry> list = new ArrayList<>(entries);
        list.removeIf(keep.negate());
        return list;
    }

    /** The money of the period: profit shares and cashback (activations are counts). */
    private static BigDecimal money(List<Entry> entries, Predicate<LocalDate> period) {
        return sum(filter(entries, e -> e.kind != 2 && e.kind != 3 && period.test(e.day)));
    }

    private static BigDecimal sum(List<Entry> entries) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : entries) total = total.add(e.amount);
        return total;
    }

    private static BigDecimal trades(List<Entry> entries) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : entries) total = total.add(e.tradeAmount);
        return total;
    }

    /** A month's row: its trade volume, its money and the sub-rows. */
    private static JsonObject month(YearMonth month, List<Entry> entries, List<List<String>> rows) {
        List<Entry> money = filter(entries, e -> e.kind != 2 && e.kind != 3 && in(month).test(e.day));
        return Json.obj("month", month.toString(), "amount", trades(money), "income", sum(money), "list", rows);
    }

    private static String figure(int kind, List<Entry> entries) {
        return kind == 2 || kind == 3 ? String.valueOf(entries.size()) : text(sum(entries));
    }

    // ---- promotion ----

    /** The user's promotion income, newest first. */
    private List<JsonObject> promotions(JsonObject user) {
        List<JsonObject> list = state.rows("promotionIncomes", p -> Json.str(user, "id").equals(Json.str(p, "userId")));
        list.sort(Comparator.comparingDouble(p -> Json.num(p, "daysAgo")));
        return list;
    }

    /** The users this user invited, newest first. */
    private List<JsonObject> invited(JsonObject user) {
        List<JsonObject> list = state.rows("users", u -> Json.str(user, "id").equals(Json.str(u, "inviterId")));
        list.sort(Comparator.comparing(Records::joined).reversed());
        return list;
    }

    private static boolean realNamed(JsonObject user) {
        return "已实名".equals(Json.str(user, "realNameStatus"));
    }

    private boolean hasActivated(JsonObject user) {
        return !state.rows("devices", d -> Json.str(user, "id").equals(Json.str(d, "userId"))
                && "true".equals(Json.str(d, "activated"))).isEmpty();
    }

    private static String name(JsonObject user) {
        return user == null ? "" : Json.str(user, "name");
    }

    // ---- parameters ----

    private String typeApp(Exchange ex) throws Refusal {
        String typeApp = ex.need("typeApp", "请选择机具类型");
        if (state.find("deviceTypes", "typeApp", typeApp) == null) throw new Refusal("机具类型不存在");
        return typeApp;
    }

    private static int kind(Exchange ex) throws Refusal {
        String type = ex.need("type", "缺少收益类型");
        if (!type.matches("[0-4]")) throw new Refusal("收益类型不正确");
        return Integer.parseInt(type);
    }

    // ---- dates and numbers ----

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
