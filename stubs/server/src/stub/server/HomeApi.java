/*
 * Stub server: the home dashboard's calls (banner, headlines, activities and their pop-up, the
 * first-login ad, the red-dot notice, the unbound-device badge, the smart-POS step and promotion
 * income). The devices are those of the "devices" table; activity dates are kept as daysAgo.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.Records.TIME;

public class HomeApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/api/index/lunbotu/list", ex -> {
            ex.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state.rows("homeBanners")) list.add(Json.obj("imageAddr", b.get("imageAddr"), "url", b.get("url")));
            return list;
        });
        server.route("GET", "/api/index/xiaoNiuTouTiao/list", ex -> {
            ex.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : state.rows("homeHeadlines")) list.add(Json.obj("imageAddr", h.get("imageAddr"), "url", h.get("url")));
            return list;
        });
        // Activities, newest first, one page of them.
        server.route("GET", "/api/huoDong/list", ex -> {
            ex.user();
            int page = Math.max(0, ex.intParam("page", 0));
            int size = Math.max(1, ex.intParam("size", 10));
            List<JsonObject> all = activities(state);
            List<JsonObject> content = new ArrayList<>();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(activity(all.get(i)));
            return Json.obj("content", content, "number", page, "size", size, "totalElements", all.size(),
                    "totalPages", (all.size() + size - 1) / size, "last", (page + 1) * size >= all.size());
        });
        // The pop-up activities this user has not been shown yet; listing them marks them shown.
        server.route("GET", "/api/huoDong/popList", ex -> {
            String userId = Json.str(ex.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities(state)) {
                if (!a.has("popUp") || !a.get("popUp").getAsBoolean()) continue;
                String id = Json.str(a, "id");
                if (!state.rows("huoDongPopSeen", s -> userId.equals(Json.str(s, "userId")) && id.equals(Json.str(s, "huoDongId"))).isEmpty()) continue;
                state.insert("huoDongPopSeen", Json.obj("userId", Long.parseLong(userId), "huoDongId", Long.parseLong(id)));
                list.add(activity(a));
            }
            return list;
        });
        // The first-login ads waiting for this user; each is handed out once.
        server.route("GET", "/api/huoDongReward/listReward", ex -> {
            String userId = Json.str(ex.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : state.rows("loginRewards", r -> userId.equals(Json.str(r, "userId")))) {
                if (r.has("shown") && r.get("shown").getAsBoolean()) continue;
                r.addProperty("shown", true);
                list.add(Json.obj("id", r.get("id"), "title", r.get("title"), "imageAddr", r.get("imageAddr")));
            }
            return list;
        });
        // The newest red-dot notice (location = the home button it marks), or none.
        server.route("GET", "/api/index/notice", ex -> {
            ex.user();
            JsonObject newest = null;
            for (JsonObject n : state.rows("homeNotices")) {
                if (newest == null || n.get("id").getAsLong() > newest.get("id").getAsLong()) newest = n;
            }
            return newest == null ? null : Json.obj("location", newest.get("location"), "notice", newest.get("notice"));
        });
        // The user's devices no merchant is registered on yet.
        server.route("POST", "/api/device/countDeviceNoMerchant", ex -> {
            String userId = Json.str(ex.user(), "id");
            return state.rows("devices", d -> userId.equals(Json.str(d, "userId")) && Json.str(d, "merchantId") == null).size();
        });
        // Smart-POS steps: activating 1, 3 and 5 smart devices lifts the rate; a smart level of v1
        // or above is past the steps.
        server.route("GET", "/api/promotion/promotionCompliance", ex -> {
            JsonObject user = ex.user();
            String userId = Json.str(user, "id");
            int activated = state.rows("devices", d -> userId.equals(Json.str(d, "userId"))
                    && "Smart".equals(Json.str(d, "typePos")) && "true".equals(Json.str(d, "activated"))).size();
            String level = Json.str(user, "infoSmartLevel");
            boolean supV1 = level != null && level.toLowerCase().startsWith("v");
            return Json.obj("supV1", supV1, "currentS", Math.min(activated, 5));
        });
        // Promotion income (all, and what can be drawn) and the number of users this user invited.
        server.route("GET", "/api/promotion/promotionSum", ex -> {
            String userId = Json.str(ex.user(), "id");
            double all = 0, available = 0;
            for (JsonObject p : state.rows("promotionIncomes", p -> userId.equals(Json.str(p, "userId")))) {
                all += Json.num(p, "amount");
                if ("available".equals(Json.str(p, "rewardStatus"))) available += Json.num(p, "amount");
            }
            int invited = state.rows("users", u -> userId.equals(Json.str(u, "inviterId"))).size();
            return Json.obj("promotionAvilableIncome", round(available), "promotionAllIncome", round(all),
                    "promotionInviterNum", invited);
        });
    }

    /** The activities, newest first. */
    private static List<JsonObject> activities(State state) {
        List<JsonObject> all = state.rows("huoDongs");
        all.sort(Comparator.comparingInt((JsonObject a) -> a.get("daysAgo").getAsInt())
                .thenComparing(a -> -a.get("id").getAsLong()));
        return all;
    }

    private static JsonObject activity(JsonObject a) {
        String createAt = LocalDate.now().minusDays(a.get("daysAgo").getAsInt()).atTime(10, 0).format(TIME);
        return Json.obj("id", a.get("id"), "title", a.get("title"), "subhead", a.get("subhead"),
                "imageAddr", a.get("imageAddr"), "smallImageAddr", a.get("smallImageAddr"), "url", a.get("url"),
                "createAt", createAt);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
