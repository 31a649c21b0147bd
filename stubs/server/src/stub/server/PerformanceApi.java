/*
 * Stub server: performance (业绩): the wealth totals, the 12-month charts and the counts of trades,
 * terminals, allies and merchants, all computed from the records below for the period asked.
 *
 * The core business tables (seed.json), shared with the allies, terminal and income parts:
 * - "merchants": id, userId (the agent who owns the merchant), name, phone, daysAgo (created that
 *   many days before today), isActivated (true once one of its devices is activated), realNamed.
 * - "devices": sn, typeApp, typePos ("Tradition"/"Smart"), userId (owner agent), merchantId (the
 *   bound merchant, or null), activated, importDaysAgo (came to the owner), bindDaysAgo and
 *   activateDaysAgo (null until bound / activated), cashback (activation reward to the owner, 元).
 * - "deviceTypes": typeApp, name (shown), typePos.
 * - "trades": id, userId (the agent owning the merchant), merchantId, sn, typeApp, typeBankCard
 *   (贷记卡/借记卡/云闪付/服务商贷记卡), amount, income (the agent's profit, 元), daysAgo.
 * - Allies of an agent are the users whose inviterId is the agent; a user joined daysAgo days ago
 *   when that field is present, else on createAt.
 * An agent's team is the agent and its allies: trade, terminal and merchant figures of an agent
 * cover its team (direct = the agent's own, companion = its allies'); an agent's income is its
 * trades' income plus the cashback of its activated devices. Months are labelled "yyyy-MM",
 * newest first, paged by page/size. Served here also: merchantTradeGroupMonth(Detail).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.server.Records.activatedOn;
import static stub.server.Records.activeOn;
import static stub.server.Records.allies;
import static stub.server.Records.day;
import static stub.server.Records.in;
import static stub.server.Records.joined;
import static stub.server.Records.months;
import static stub.server.Records.sum;
import static stub.server.Records.team;
import static stub.server.Records.thisMonth;

public class PerformanceApi implements StubServer.Api {
    private State state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/user/welthIndex", ex -> welth(ex.user()));
        server.route("GET", "/api/index/volumeThisMonth", ex -> volumeThisMonth(ex.user()));
        server.route("GET", "/api/index/volume", ex -> volume(ex.user()));
        server.route("GET", "/api/index/newCompanionInfo", ex -> newCompanions(ex.user()));
        server.route("GET", "/api/index/newMerchantInfo", ex -> newMerchants(ex.user()));
        server.route("GET", "/api/tradeGroup/tradeGroupAll", ex -> tradeMonths(ex, member(ex, "userId"), null));
        server.route("GET", "/api/tradeGroup/tradeMonthGroupAllByApp",
                ex -> tradeMonths(ex, member(ex, "userId"), deviceType(ex.need("typeApp", "请选择机具类型"))));
        server.route("GET", "/api/tradeGroup/tradeGroupByApp", ex -> tradeByApp(member(ex, "userId")));
        // The app sends the user's id as merchantId here: it is read as it is sent.
        server.route("GET", "/api/user/userGroupMonth", ex -> alliesByMonth(ex, member(ex, "merchantId")));
        server.route("GET", "/api/user/userGroup", ex -> allyCounts(member(ex, "userId")));
        server.route("GET", "/api/merchant/merchantGroupMonth", ex -> merchantsByMonth(ex, member(ex, "userId")));
        server.route("GET", "/api/merchant/merchantGroup", ex -> merchantCounts(member(ex, "userId")));
        server.route("GET", "/api/device/deviceGroupMonth", ex -> devicesByMonth(ex, member(ex, "userId")));
        server.route("GET", "/api/device/deviceAllGroup", ex -> devicesByType(member(ex, "userId")));
        server.route("GET", "/api/user/merchantSummaryDayOrMonth", ex -> merchantSummary(ex, ex.user()));
        server.route("GET", "/api/merchant/merchantTradeGroupMonth", ex -> merchantMonths(ex, merchant(ex)));
        server.route("GET", "/api/merchant/merchantTradeGroupMonthDetail", ex -> merchantDays(ex, merchant(ex)));
    }

    // ---- the answers ----

    private JsonObject welth(JsonObject me) {
        String id = Json.str(me, "id");
        Set<String> allies = allies(state, id);
        Set<String> team = team(state, id);
        BigDecimal all = IncomeApi.income(state, me, d -> true);
        return Json.obj("allIncome", all, "monthIncome", IncomeApi.income(state, me, thisMonth()),
                "accountAllIncome", all, "activateIncome", IncomeApi.cashback(state, me, d -> true),
                "yesterdayIncome", IncomeApi.income(state, me, yesterday()),
                "allTradeAmount", sum(trades(team, d -> true), "amount"),
                "yesterdayTradeAmount", sum(trades(team, yesterday()), "amount"),
                "monthTradeAmount", sum(trades(team, thisMonth()), "amount"),
                "companionTradeAmount", sum(trades(allies, d -> true), "amount"),
                "directAllAmount", sum(trades(set(id), d -> true), "amount"));
    }

    private JsonObject volumeThisMonth(JsonObject me) {
        String id = Json.str(me, "id");
        Set<String> team = team(state, id);
        BigDecimal month = sum(trades(team, thisMonth()), "amount");
        // allAmount is the home screen's 本月业绩, the same month's volume
        return Json.obj("amount", month, "newCompanions", joinedAllies(id, thisMonth()).size(),
                "newMerchants", merchants(team, thisMonth()).size(), "allAmount", month, "allIncome", IncomeApi.income(state, me, d -> true));
    }

    private JsonObject volume(JsonObject me) {
        String id = Json.str(me, "id");
        Set<String> allies = allies(state, id);
        return Json.obj("tradeAmountByCompanionThisMonth", sum(trades(allies, thisMonth()), "amount"),
                "countExpandMerchantActivateYesterday", activated(allies, yesterday()).size(),
                "countCompanionsToday", joinedAllies(id, today()).size(),
                "tradeAmountDirectMerchantThisMonth", sum(trades(set(id), thisMonth()), "amount"),
                "countDirectMerchantActivateYesterday", activated(set(id), yesterday()).size(),
                "countDirectMerchantActivateAll", activated(set(id), d -> true).size());
    }

    private List<JsonObject> newCompanions(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ally : joinedAllies(Json.str(me, "id"), thisMonth())) {
            list.add(Json.obj("name", ally.get("name"), "phone", ally.get("phone"),
                    "hasDevice", !devices(set(Json.str(ally, "id")), null).isEmpty()));
        }
        return list;
    }

    private List<JsonObject> newMerchants(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : merchants(team(state, Json.str(me, "id")), thisMonth())) {
            list.add(Json.obj("name", m.get("name"), "phone", m.get("phone"), "isActivated", activatedOn(state, m) != null));
        }
        return list;
    }

    /** The team's trades by month (of one device type, or all), with a row per card type. */
    private List<JsonObject> tradeMonths(Exchange ex, JsonObject user, String typeApp) {
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth month : months(ex)) {
            List<JsonObject> trades = trades(team(state, Json.str(user, "id")), in(month));
            if (typeApp != null) trades.removeIf(t -> !typeApp.equals(Json.str(t, "typeApp")));
            Map<String, List<JsonObject>> byCard = new LinkedHashMap<>();
            for (JsonObject t : trades) {
                byCard.computeIfAbsent(Json.str(t, "typeBankCard"), k -> new ArrayList<>()).add(t);
            }
            List<List<String>> cards = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byCard.entrySet()) {
                cards.add(Arrays.asList(e.getKey(), money(sum(e.getValue(), "amount")), money(sum(e.getValue(), "income"))));
            }
            list.add(Json.obj("month", month.toString(), "amount", sum(trades, "amount"),
                    "income", sum(trades, "income"), "list", cards));
        }
        return list;
    }

    /** Credit-card trade amounts per device type: the agent's own, its allies' and both. */
    private List<JsonObject> tradeByApp(JsonObject user) {
        String id = Json.str(user, "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : state.rows("deviceTypes")) {
            Predicate<JsonObject> credit = t -> Json.str(type, "typeApp").equals(Json.str(t, "typeApp"))
                    && String.valueOf(Json.str(t, "typeBankCard")).endsWith("贷记卡");
            BigDecimal direct = sum(filter(trades(set(id), d -> true), credit), "amount");
            BigDecimal companion = sum(filter(trades(allies(state, id), d -> true), credit), "amount");
            list.add(Json.obj("typeApp", type.get("typeApp"), "typeAppName", type.get("name"),
                    "directCreditTradeAmount", direct, "companionCreditTradeAmount", companion,
                    "allCreditTradeAmount", direct.add(companion)));
        }
        return list;
    }

    private List<JsonObject> alliesByMonth(Exchange ex, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth month : months(ex)) {
            list.add(Json.obj("flag", month.toString(), "countNum", joinedAllies(Json.str(user, "id"), in(month)).size()));
        }
        return list;
    }

    private JsonObject allyCounts(JsonObject user) {
        String id = Json.str(user, "id");
        List<JsonObject> allies = joinedAllies(id, d -> true);
        int realNamed = 0, withDevice = 0;
        for (JsonObject ally : allies) {
            if ("已实名".equals(Json.str(ally, "realNameStatus"))) realNamed++;
            if (!devices(set(Json.str(ally, "id")), null).isEmpty()) withDevice++;
        }
        return Json.obj("countNum", allies.size(), "isRealNamedNum", realNamed,
                "noRealNamedNum", allies.size() - realNamed, "hasDeviceNum", withDevice,
                "noDeviceNum", allies.size() - withDevice, "dayAddNum", joinedAllies(id, today()).size(),
                "monthAddNum", joinedAllies(id, thisMonth()).size());
    }

    private List<JsonObject> merchantsByMonth(Exchange ex, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth month : months(ex)) {
            list.add(Json.obj("flag", month.toString(), "countNum", merchants(team(state, Json.str(user, "id")), in(month)).size()));
        }
        return list;
    }

    private JsonObject merchantCounts(JsonObject user) {
        String id = Json.str(user, "id");
        int direct = merchants(set(id), d -> true).size();
        int companion = merchants(allies(state, id), d -> true).size();
        return Json.obj("countNum", direct + companion, "directNum", direct, "companionNum", companion);
    }

    /** The team's devices that came in each month (of one type, or "All"), and how many are activated. */
    private List<JsonObject> devicesByMonth(Exchange ex, JsonObject user) throws Refusal {
        String typeApp = ex.need("typeApp", "请选择机具类型");
        String type = "All".equals(typeApp) ? null : deviceType(typeApp);
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth month : months(ex)) {
            int count = 0, active = 0;
            for (JsonObject d : devices(team(state, Json.str(user, "id")), type)) {
                if (!in(month).test(day(d, "importDaysAgo"))) continue;
                count++;
                if (activeOn(d) != null) active++;
            }
            list.add(Json.obj("flag", month.toString(), "countNum", count, "activateNum", active, "noActivateNum", count - active));
        }
        return list;
    }

    private List<JsonObject> devicesByType(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : state.rows("deviceTypes")) {
            int count = 0, active = 0;
            for (JsonObject d : devices(team(state, Json.str(user, "id")), Json.str(type, "typeApp"))) {
                count++;
                if (activeOn(d) != null) active++;
            }
            list.add(Json.obj("typeApp", type.get("typeApp"), "typeAppName", type.get("name"),
                    "activateNum", active, "noActivateNum", count - active));
        }
        return list;
    }

    /** The agent's own merchants for a day (flag yyyy-MM-dd) or a month (yyyy-MM). */
    private JsonObject merchantSummary(Exchange ex, JsonObject me) throws Refusal {
        String flag = ex.need("flag", "请选择日期");
        Predicate<LocalDate> period;
        try {
            if (flag.length() == 7) {
                period = in(YearMonth.parse(flag));
            } else {
                LocalDate day = LocalDate.parse(flag);
                period = day::equals;
            }
        } catch (RuntimeException e) {
            throw new Refusal("日期格式不正确");
        }
        Set<String> own = set(Json.str(me, "id"));
        return Json.obj("addMerchant", merchants(own, period).size(), "activateMerchant", activated(own, period).size(),
                "amount", sum(trades(own, period), "amount"));
    }

    private List<JsonObject> merchantMonths(Exchange ex, JsonObject merchant) {
        List<JsonObject> list = new ArrayList<>();
        for (YearMonth month : months(ex)) {
            List<JsonObject> trades = merchantTrades(merchant, in(month));
            list.add(Json.obj("flag", month.toString(), "tradeAmount", sum(trades, "amount"), "income", sum(trades, "income")));
        }
        return list;
    }

    /** One merchant's trades of a month, newest first, a page at a time. */
    private List<JsonObject> merchantDays(Exchange ex, JsonObject merchant) throws Refusal {
        YearMonth month;
        try {
            month = YearMonth.parse(ex.need("month", "请选择月份").substring(0, 7));
        } catch (RuntimeException e) {
            throw new Refusal("月份格式不正确");
        }
        List<JsonObject> trades = merchantTrades(merchant, in(month));
        trades.sort(Comparator.comparingDouble(t -> Json.num(t, "daysAgo")));
        int size = Math.max(1, ex.intParam("size", 12));
        List<JsonObject> list = new ArrayList<>();
        for (int i = ex.intParam("page", 0) * size; i >= 0 && i < trades.size() && list.size() < size; i++) {
            JsonObject t = trades.get(i);
            list.add(Json.obj("tradeDay", day(t, "daysAgo").toString(), "amount", t.get("amount"),
                    "profit", t.get("income"), "typeBankCard", t.get("typeBankCard")));
        }
        return list;
    }

    // ---- who may be asked about ----

    /** The user named by the parameter: the caller or one of the caller's allies. */
    private JsonObject member(Exchange ex, String param) throws Refusal {
        JsonObject me = ex.user();
        JsonObject user = state.find("users", "id", ex.need(param, "缺少用户"));
        if (user == null) throw new Refusal("用户不存在");
        if (!user.equals(me) && !Json.str(me, "id").equals(Json.str(user, "inviterId"))) {
            throw new Refusal("无权查看该用户的业绩");
        }
        return user;
    }

    /** A merchant of the caller's team. */
    private JsonObject merchant(Exchange ex) throws Refusal {
        JsonObject me = ex.user();
        JsonObject merchant = state.find("merchants", "id", ex.need("merchantId", "缺少商户"));
        if (merchant == null || !team(state, Json.str(me, "id")).contains(Json.str(merchant, "userId"))) {
            throw new Refusal("商户不存在");
        }
        return merchant;
    }

    private String deviceType(String typeApp) throws Refusal {
        if (state.find("deviceTypes", "typeApp", typeApp) == null) throw new Refusal("机具类型不存在");
        return typeApp;
    }

    // ---- records ----

    private static Set<String> set(String id) {
        return new HashSet<>(Arrays.asList(id));
    }

    private List<JsonObject> joinedAllies(String id, Predicate<LocalDate> period) {
        List<JsonObject> list = state.rows("users", u -> id.equals(Json.str(u, "inviterId")) && period.test(joined(u)));
        list.sort((a, b) -> joined(b).compareTo(joined(a)));
        return list;
    }

    private List<JsonObject> trades(Set<String> users, Predicate<LocalDate> period) {
        return state.rows("trades", t -> users.contains(Json.str(t, "userId")) && period.test(day(t, "daysAgo")));
    }

    private List<JsonObject> merchants(Set<String> users, Predicate<LocalDate> period) {
        List<JsonObject> list = state.rows("merchants", m -> users.contains(Json.str(m, "userId")) && period.test(day(m, "daysAgo")));
        list.sort(Comparator.comparingDouble(m -> Json.num(m, "daysAgo")));
        return list;
    }

    private List<JsonObject> merchantTrades(JsonObject merchant, Predicate<LocalDate> period) {
        return state.rows("trades", t -> Json.str(merchant, "id").equals(Json.str(t, "merchantId")) && period.test(day(t, "daysAgo")));
    }

    /** The users' merchants first activated in the period. */
    private List<JsonObject> activated(Set<String> users, Predicate<LocalDate> period) {
        return filter(merchants(users, d -> true), m -> activatedOn(state, m) != null && period.test(activatedOn(state, m)));
    }

    /** The users' devices (of one type, or all when typeApp is null). */
    private List<JsonObject> devices(Set<String> users, String typeApp) {
        return state.rows("devices", d -> users.contains(Json.str(d, "userId"))
                && (typeApp == null || typeApp.equals(Json.str(d, "typeApp"))));
    }

    // ---- dates and sums ----

    private static Predicate<LocalDate> today() {
        return LocalDate.now()::equals;
    }

    private static Predicate<LocalDate> yesterday() {
        return LocalDate.now().minusDays(1)::equals;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.removeIf(keep.negate());
        return list;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
