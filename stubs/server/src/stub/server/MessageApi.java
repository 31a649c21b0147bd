/*
 * Stub server: personal messages (table "messages") and official announcements (table
 * "announcements").
 * messages: {id, userId, personMsgType "notice"|"order"|"regist"|"提现", title, alert, read (boolean),
 *   minutesAgo or createAt "yyyy-MM-dd HH:mm:ss"; withdrawals also cashAmount, cashToWhere, status,
 *   errorMsg}. announcements: {id, title, subTitle, content, daysAgo, readBy (array of user ids)}.
 * The home screen's dot comes from list0's showRedDot (an unread announcement) and unreadMsgCount.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.Records.page;

public class MessageApi implements StubServer.Api {
    private static final String PAGE_URL = "http://app.example/singlePage/announcement?id=";

    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/api/message/list", ex -> {
            String type = ex.need("personMsgType", "消息类型不能为空");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : page(ex, messages(state, ex.user(), type), 10)) {
                rows.add(Json.obj("id", m.get("id"), "title", m.get("title"), "alert", m.get("alert"),
                        "createAt", format(time(m), "yyyy-MM-dd HH:mm:ss"),
                        "msgStatus", isRead(m) ? "已读" : "未读"));
            }
            return rows;
        });
        server.route("GET", "/api/message/indexList", ex -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : page(ex, messages(state, ex.user(), null), 10)) {
                String type = Json.str(m, "personMsgType");
                rows.add(Json.obj("id", m.get("id"), "personMsgType", type, "showTitle", label(type),
                        "showSubTitle", m.get("title"), "showMsg", m.get("alert"),
                        "showTime", format(time(m), "yyyy-MM-dd HH:mm"),
                        "createAt", format(time(m), "yyyy-MM-dd HH:mm:ss"),
                        "cashAmount", m.get("cashAmount"), "cashToWhere", m.get("cashToWhere"),
                        "status", m.get("status"), "errorMsg", m.get("errorMsg")));
            }
            return rows;
        });
        server.route("POST", "/api/message/readByMsgId", ex -> {
            JsonObject user = ex.user();
            JsonObject m = state.find("messages", "id", ex.need("msgId", "消息不存在"));
            if (m == null || !Json.str(user, "id").equals(Json.str(m, "userId"))) throw new Refusal("消息不存在");
            m.addProperty("read", true);
            return null;
        });
        server.route("POST", "/api/message/unreadMsgCount", ex -> {
            int count = 0;
            for (JsonObject m : messages(state, ex.user(), null)) if (!isRead(m)) count++;
            return count;
        });
        server.route("GET", "/api/announcement/list0", ex -> {
            JsonObject user = ex.user();
            List<JsonObject> all = state.rows("announcements");
            all.sort(Comparator.comparingLong(MessageApi::time).reversed());
            boolean unread = false;
            for (JsonObject a : all) unread |= !readBy(a, user);
            List<JsonObject> content = new ArrayList<>();
            for (JsonObject a : page(ex, all, 10)) {
                content.add(Json.obj("id", a.get("id"), "title", a.get("title"), "subTitle", a.get("subTitle"),
                        "createAt", time(a), "url", PAGE_URL + Json.str(a, "id"), "isRead", readBy(a, user)));
            }
            return Json.obj("content", content, "totalElements", all.size(), "showRedDot", unread);
        });
        server.route("POST", "/api/announcement/setRead", ex -> {
            JsonObject user = ex.user();
            JsonObject a = state.find("announcements", "id", ex.need("id", "公告不存在"));
            if (a == null) throw new Refusal("公告不存在");
            if (!readBy(a, user)) {
                if (!a.has("readBy")) a.add("readBy", new JsonArray());
                a.getAsJsonArray("readBy").add(user.get("id"));
            }
            return null;
        });
        server.route("GET", "/singlePage/announcement", ex -> {
            JsonObject a = state.find("announcements", "id", ex.param("id"));
            if (a == null) throw new Refusal("404", "公告不存在");
            return Raw.html("<html><head><meta charset=\"utf-8\"><title>" + Json.str(a, "title") + "</title></head><body><h3>"
                    + Json.str(a, "title") + "</h3><p>" + Json.str(a, "content") + "</p></body></html>");
        });
    }

    /** The user's messages (of one type, or all when type is null), newest first. */
    private static List<JsonObject> messages(State state, JsonObject user, String type) {
        String userId = Json.str(user, "id");
        List<JsonObject> rows = state.rows("messages", m -> userId.equals(Json.str(m, "userId"))
                && (type == null || type.equals(Json.str(m, "personMsgType"))));
        rows.sort(Comparator.comparingLong(MessageApi::time).reversed());
        return rows;
    }

    private static boolean isRead(JsonObject m) {
        return m.has("read") && m.get("read").getAsBoolean();
    }

    private static boolean readBy(JsonObject a, JsonObject user) {
        if (a.has("readBy")) {
            for (JsonElement id : a.getAsJsonArray("readBy")) if (id.getAsString().equals(Json.str(user, "id"))) return true;
        }
        return false;
    }

    private static String label(String type) {
        if ("order".equals(type)) return "订单消息";
        if ("regist".equals(type)) return "注册消息";
        if ("提现".equals(type)) return "提现通知";
        return "系统通知";
    }

    /** When the record was made: its createAt, or now less its minutesAgo / daysAgo. */
    static long time(JsonObject o) {
        String at = Json.str(o, "createAt");
        if (at != null) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at).getTime();
            } catch (ParseException e) {
                // fall through to the offsets
            }
        }
        return System.currentTimeMillis() - (long) (Json.num(o, "minutesAgo") * 60000 + Json.num(o, "daysAgo") * 86400000);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new java.util.Date(time));
    }
}
