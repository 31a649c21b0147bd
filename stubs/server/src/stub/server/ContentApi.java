/*
 * Stub server: content (讲堂 lectures, level tips, the customer-service token, feedback) and the
 * allies' day/month report (服务商). The activities list is HomeApi's /api/huoDong/list.
 *
 * Tables (seed.json):
 * - "lectureCategories": name (the key the lecture list is asked by), showName (tab title).
 * - "lectures": id, type (a category name), title, subTitle, imageAddr, smailImage, url, daysAgo.
 * - "levelUpgrade" (object): per typePos ("Tradition"/"Smart"), each level's trade volume of a
 *   month needed to move up from it (0 for the top level).
 * - "suggestions": id, userId, content, createAt, reply (null until answered).
 * - "serviceTokens": userId, token (handed out once per user, kept).
 * The allies' report reads the business tables described in PerformanceApi (users, merchants,
 * devices, trades).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static stub.server.Records.TIME;
import static stub.server.Records.activatedOn;
import static stub.server.Records.allies;
import static stub.server.Records.day;
import static stub.server.Records.in;
import static stub.server.Records.joined;
import static stub.server.Records.sum;
import static stub.server.Records.team;
import static stub.server.Records.thisMonth;

public class ContentApi implements StubServer.Api {
    private State state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/jiangTang/category", ex -> {
            ex.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.rows("lectureCategories")) list.add(Json.obj("name", c.get("name"), "showName", c.get("showName")));
            return list;
        });
        // One category's lectures, newest first, a page (from 0) at a time.
        server.route("GET", "/api/jiangTang/list", ex -> {
            ex.user();
            String type = ex.need("type", "请选择分类");
            int page = Math.max(0, ex.intParam("page", 0));
            int size = Math.max(1, ex.intParam("size", 10));
            List<JsonObject> all = state.rows("lectures", l -> type.equals(Json.str(l, "type")));
            all.sort(Comparator.comparingDouble(l -> Json.num(l, "daysAgo")));
            List<JsonObject> list = new ArrayList<>();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                JsonObject l = all.get(i);
                long createAt = LocalDate.now().minusDays((long) Json.num(l, "daysAgo")).atTime(9, 0)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                list.add(Json.obj("id", l.get("id"), "title", l.get("title"), "subTitle", l.get("subTitle"),
                        "imageAddr", l.get("imageAddr"), "smailImage", l.get("smailImage"), "url", l.get("url"),
                        "createAt", createAt));
            }
            return list;
        });
        server.route("GET", "/api/device/levelAmount", ex -> levelAmount(ex, ex.user()));
        server.route("GET", "/api/rongcloud/token", ex -> {
            JsonObject me = ex.user();
            JsonObject token = state.find("serviceTokens", "userId", Json.str(me, "id"));
            if (token == null) {
                token = state.insert("serviceTokens", Json.obj("userId", me.get("id"),
                        "token", UUID.randomUUID().toString().replace("-", "")));
            }
            return Json.str(token, "token");
        });
        server.route("POST", "/api/suggest/save", ex -> {
            JsonObject me = ex.user();
            String content = ex.need("content", "请输入想咨询的内容");
            JsonObject s = state.insert("suggestions", Json.obj("userId", me.get("id"), "content", content,
                    "createAt", LocalDateTime.now().format(TIME), "reply", null));
            return s.get("id");
        });
        // The user's own feedback, newest first.
        server.route("GET", "/api/suggest/list", ex -> {
            String me = Json.str(ex.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : state.rows("suggestions", s -> me.equals(Json.str(s, "userId")))) {
                list.add(0, Json.obj("id", s.get("id"), "content", s.get("content"), "createAt", s.get("createAt"), "reply", s.get("reply")));
            }
            return list;
        });
        server.route("GET", "/api/user/companionSummaryDayOrMonth", ex -> companionSummary(ex, ex.user()));
    }

    /** The trade volume still needed this month to move up from level v (the team's volume counts). */
    private Object levelAmount(Exchange ex, JsonObject me) throws Refusal {
        String typePos = ex.need("typePos", "请选择机具类型");
        String level = ex.need("v", "等级不存在");
        JsonElement rules = state.object("levelUpgrade").get(typePos);
        if (rules == null) throw new Refusal("机具类型不存在");
        BigDecimal needed = null;
        for (Map.Entry<String, JsonElement> e : rules.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(level)) needed = e.getValue().getAsBigDecimal();
        }
        if (needed == null) throw new Refusal("等级不存在");
        Set<String> team = team(state, Json.str(me, "id"));
        BigDecimal done = sum(state.rows("trades", t -> team.contains(Json.str(t, "userId"))
                && typePos.equals(typePos(t)) && thisMonth().test(day(t, "daysAgo"))), "amount");
        return needed.subtract(done).max(BigDecimal.ZERO).setScale(2, RoundingMode.DOWN);
    }

    /** New allies, their new and newly activated merchants and their trade volume, for a day or a month. */
    private JsonObject companionSummary(Exchange ex, JsonObject me) throws Refusal {
        String flag = ex.need("flag", "请选择日期");
        Predicate<LocalDate> period;
        try {
            if (flag.length() == 7) {
                YearMonth month = YearMonth.parse(flag);
                period = in(month);
            } else {
                LocalDate day = LocalDate.parse(flag);
                period = day::equals;
            }
        } catch (RuntimeException e) {
            throw new Refusal("日期格式不正确");
        }
        Set<String> allies = allies(state, Json.str(me, "id"));
        int joined = state.rows("users", u -> allies.contains(Json.str(u, "id")) && period.test(joined(u))).size();
        List<JsonObject> merchants = state.rows("merchants", m -> allies.contains(Json.str(m, "userId")));
        int added = 0;
        int activated = 0;
        for (JsonObject m : merchants) {
            if (period.test(day(m, "daysAgo"))) added++;
            LocalDate on = activatedOn(state, m);
            if (on != null && period.test(on)) activated++;
        }
        BigDecimal amount = sum(state.rows("trades", t -> allies.contains(Json.str(t, "userId")) && period.test(day(t, "daysAgo"))), "amount");
        return Json.obj("addCompanion", joined, "addCompanionMerchant", added, "activateCompanionMerchant", activated, "amount", amount);
    }

    /** The typePos of the device a trade was made on. */
    private String typePos(JsonObject trade) {
        JsonObject device = state.find("devices", "sn", Json.str(trade, "sn"));
        if (device == null) device = state.find("deviceTypes", "typeApp", Json.str(trade, "typeApp"));
        return device == null ? null : Json.str(device, "typePos");
    }

}
