/*
 * Stub server: the shop. Goods by category ("goodCategories", "goods"), the cart ("cartBags":
 * userId, goodId, number), prices before ordering, orders ("shopOrders"), coupons ("coupons":
 * money off above a limit) and exchange vouchers ("vouchers": one terminal of a type each), and the
 * pay-order calls. Those answer with an order string that no payment SDK can complete here; an
 * order only leaves "Created" when the state is changed directly.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.server.Records.TIME;
import static stub.server.Records.page;

public class ShopApi implements StubServer.Api {
    private static final long DAY = 24L * 3600 * 1000;
    /** Vouchers that run out within this many days are announced in the unused list. */
    private static final int SOON_DAYS = 7;

    private State state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/good/newCategory", ex -> {
            ex.user();
            return Json.array(state.rows("goodCategories"));
        });
        server.route("GET", "/api/good/listByParams", ex -> {
            ex.user();
            String typeApp = ex.param("typeApp") == null ? "" : ex.param("typeApp");
            return Json.array(page(ex, state.rows("goods", g -> typeApp.isEmpty() || typeApp.equals(Json.str(g, "typeApp"))), 10));
        });

        // cart
        server.route("POST", "/api/tmall/intoMyCart", ex -> {
            JsonObject user = ex.user();
            JsonObject good = good(ex.need("goodId", "商品不存在"));
            int number = number(ex.param("number"));
            if (!good.get("isCanBuy").getAsBoolean()) throw new Refusal("该商品暂不可购买");
            if ("Song".equals(Json.str(good, "type"))) throw new Refusal("该商品不能添加购物车!");
            JsonObject bag = bag(user, good);
            if (bag == null) {
                bag = state.insert("cartBags", Json.obj("userId", user.get("id"), "goodId", good.get("id"), "number", 0));
            }
            int total = bag.get("number").getAsInt() + number;
            if ("Youxuan".equals(Json.str(good, "type")) && total > 1) throw new Refusal("优选商品每人限购1个");
            if (total > 2000) throw new Refusal("一次购买不能超过2000台");
            bag.addProperty("number", total);
            return Json.obj("id", bag.get("id"), "number", total);
        });
        server.route("GET", "/api/tmall/myCart", ex -> {
            JsonArray bags = new JsonArray();
            for (JsonObject bag : state.rows("cartBags", mine(ex.user()))) {
                bags.add(Json.obj("id", bag.get("id"), "number", bag.get("number"), "good", good(Json.str(bag, "goodId"))));
            }
            return Json.obj("bags", bags);
        });
        server.route("POST", "/api/tmall/setGoodNumber", ex -> {
            JsonObject user = ex.user();
            JsonObject good = good(ex.need("goodId", "商品不存在"));
            JsonObject bag = bag(user, good);
            if (bag == null) throw new Refusal("购物车中没有该商品");
            int number = number(ex.param("number"));
            if ("Youxuan".equals(Json.str(good, "type")) && number > 1) throw new Refusal("优选商品每人限购1个");
            bag.addProperty("number", number);
            return null;
        });
        server.route("POST", "/api/good/delete", ex -> {
            JsonObject user = ex.user();
            JsonObject bag = bag(user, good(ex.need("id", "商品不存在")));
            if (bag == null) throw new Refusal("购物车中没有该商品");
            state.remove("cartBags", bag);
            return null;
        });

        // prices before ordering, and the orders
        server.route("POST", "/api/tmall/takeItDirectlyPre", ex -> {
            Order o = direct(ex, false);
            return Json.obj("freightAmount", o.freight, "payAmount", o.pay());
        });
        server.route("POST", "/api/tmall/takeItInCartPre", ex -> {
            Order o = cart(ex, false);
            return Json.obj("freightAmount", o.freight, "payAmount", o.pay());
        });
        server.route("POST", "/api/tmall/takeItRecureDirectlyPre", ex -> {
            Order o = recure(ex, false);
            return Json.obj("freightAmount", o.freight, "payAmount", o.pay(), "isPay", o.pay().signum() > 0);
        });
        server.route("POST", "/api/tmall/takeItDirectly", ex -> placed(direct(ex, true).place(ex)));
        server.route("POST", "/api/tmall/takeItInCart", ex -> {
            Order o = cart(ex, true);
            JsonObject order = o.place(ex);
            for (JsonObject bag : o.bags) state.remove("cartBags", bag);
            return placed(order);
        });
        server.route("POST", "/api/tmall/takeItRecureDirectly", ex -> placed(recure(ex, true).place(ex)));

        server.route("GET", "/api/tmall/myOrder", ex -> {
            expire();
            String status = ex.param("status") == null ? "" : ex.param("status");
            List<JsonObject> rows = state.rows("shopOrders", mine(ex.user()).and(o -> status.isEmpty() || status.equals(Json.str(o, "status"))));
            List<JsonObject> newest = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(view(rows.get(i)));
            return Json.array(page(ex, newest, 10));
        });
        server.route("GET", "/api/v1/tmall/orderInfo", ex -> view(order(ex)));
        server.route("GET", "/api/v1/tmall/orderCancel", ex -> {
            JsonObject order = order(ex);
            if (!"Created".equals(Json.str(order, "status"))) throw new Refusal("该订单不能取消");
            order.addProperty("status", "Abolish");
            giveBack(order);
            return null;
        });

        // paying an order: the answer is handed to the payment SDK, which can't complete it here
        server.route("POST", "/api/ali/pay", ex -> {
            JsonObject order = payable(ex);
            String biz = Json.obj("out_trade_no", order.get("outTradeNo"), "total_amount", order.get("payAmount"),
                    "subject", json(ex).getAsJsonObject().get("subject"), "product_code", "QUICK_MSECURITY_PAY").toString();
            // The order string has an empty app_id and no sign parameter, while Alipay's app
            // payment needs an app id and an RSA2 signature over these fields, so the SDK cannot
            // take this string to a real payment.
            return Json.obj("orderString", "app_id=&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(LocalDateTime.now().format(TIME), "UTF-8") + "&version=1.0");
        });
        server.route("POST", "/api/wx/pay", ex -> {
            JsonObject order = payable(ex);
            // appid, mch_id, prepay_id and sign are all empty and there is no package field, while
            // WeChat Pay's app call needs a prepay_id from its unified order and a signed request,
            // so the app cannot complete a payment with this answer.
            return Json.obj("appid", "", "mch_id", "", "prepay_id", "", "noncestr", Json.str(order, "outTradeNo"),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
        });

        // coupons
        server.route("GET", "/api/discount/myDiscountUnUsed", ex ->
                coupons(ex.user(), c -> !used(c) && !expired(c)));
        server.route("GET", "/api/discount/myDiscountUsed", ex -> coupons(ex.user(), ShopApi::used));
        server.route("GET", "/api/discount/myDiscountExpired", ex ->
                coupons(ex.user(), c -> !used(c) && expired(c)));
        server.route("GET", "/api/discount/myDiscountCanUsedCount", ex -> {
            BigDecimal price = amount(ex.need("price", "金额不能为空"));
            return state.rows("coupons", mine(ex.user()).and(c -> !used(c) && !expired(c)
                    && c.get("limitPrice").getAsBigDecimal().compareTo(price) <= 0)).size();
        });

        // exchange vouchers, counted by terminal type
        server.route("GET", "/api/recureDiscount/myDiscountUnUsed", ex ->
                vouchers(ex.user(), v -> !used(v) && !expired(v), true));
        server.route("GET", "/api/recureDiscount/myDiscountUsed", ex -> vouchers(ex.user(), ShopApi::used, false));
        server.route("GET", "/api/recureDiscount/myDiscountExpired", ex ->
                vouchers(ex.user(), v -> !used(v) && expired(v), false));
        server.route("GET", "/api/recureDiscount/myDiscountCanUsedCount", ex ->
                usableVouchers(ex.user(), ex.need("typeApp", "请选择机具类型")).size());
    }

    // ---- orders -----------------------------------------------------------------------------


    /** An order being priced or placed: its lines, what it uses, and its sums. */
    private class Order {
        final JsonObject user;
        final JsonArray infos = new JsonArray();
        final List<JsonObject> bags = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> vouchers = new ArrayList<>();
        JsonObject address;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;

        Order(JsonObject user) {
            this.user = user;
        }

        void line(JsonObject good, int number) throws Refusal {
            if (!good.get("isCanBuy").getAsBoolean()) throw new Refusal("该商品暂不可购买");
            if ("Youxuan".equals(Json.str(good, "type"))) {
                boolean bought = !state.rows("shopOrders", mine(user).and(o -> !dead(o) && has(o, good))).isEmpty();
                if (number > 1 || bought) throw new Refusal("优选商品每人限购1个");
            }
            infos.add(Json.obj("number", number, "good", good.deepCopy()));
            amount = amount.add(good.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(number)));
            freight = freight.add(good.get("freight").getAsBigDecimal());
        }

        /** Takes the coupons whose ids the body lists; each must be the user's, unused and reached. */
        void coupons(JsonElement ids) throws Refusal {
            if (ids == null || ids.isJsonNull()) return;
            if (!ids.isJsonArray()) throw new Refusal("参数格式错误");
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = state.find("coupons", "id", id.getAsString());
                if (c == null || !mine(user).test(c) || used(c) || expired(c)
                        || c.get("limitPrice").getAsBigDecimal().compareTo(amount) > 0 || coupons.contains(c)) {
                    throw new Refusal("优惠券不可用");
                }
                coupons.add(c);
                discount = discount.add(c.get("price").getAsBigDecimal());
            }
            discount = discount.min(amount);
        }

        BigDecimal pay() {
            return money(amount.subtract(discount).add(freight));
        }

        /** Stores the order as Created, marks what it used, and returns it. */
        JsonObject place(Exchange ex) throws Refusal {
            if (address == null) throw new Refusal("请选择收货地址");
            String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            JsonArray discounts = new JsonArray();
            for (JsonObject c : coupons) discounts.add(Json.obj("id", c.get("id"), "name", c.get("name"), "price", c.get("price")));
            if (!vouchers.isEmpty()) discounts.add(Json.obj("name", "兑换券×" + vouchers.size(), "price", money(discount)));
            String note = ex.param("note");
            JsonObject order = state.insert("shopOrders", Json.obj("userId", user.get("id"), "status", "Created",
                    "address", address.deepCopy(), "infos", infos, "amount", money(amount), "discounts", discounts,
                    "freightAmount", money(freight), "payAmount", pay(), "note", note == null ? "" : note,
                    "createAt", LocalDateTime.now().format(TIME), "deliveryTime", null, "trackNum", null));
            String id = Json.str(order, "id");
            order.addProperty("no", "SO" + stamp + id);
            order.addProperty("outTradeNo", "T" + stamp + id);
            for (JsonObject c : coupons) {
                c.addProperty("isUsed", true);
                c.add("orderId", order.get("id"));
            }
            for (JsonObject v : vouchers) {
                v.addProperty("isUsed", true);
                v.add("orderId", order.get("id"));
            }
            return order;
        }
    }

    /** takeItDirectly(Pre): goodId, number, addressId in the query; the coupon ids as the body. */
    private Order direct(Exchange ex, boolean placing) throws Refusal {
        Order o = new Order(ex.user());
        o.address = address(ex, o.user, placing);
        JsonObject good = good(ex.need("goodId", "商品不存在"));
        o.line(good, number(ex.param("number")));
        JsonElement ids = json(ex);
        if ("Song".equals(Json.str(good, "type")) && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
            throw new Refusal("该商品不可使用优惠券");
        }
        o.coupons(ids);
        return o;
    }

    /** takeItInCart(Pre): addressId in the query; {"bagIds":[...],"discountIds":[...]} as the body. */
    private Order cart(Exchange ex, boolean placing) throws Refusal {
        Order o = new Order(ex.user());
        o.address = address(ex, o.user, placing);
        JsonElement body = json(ex);
        if (!body.isJsonObject() || !body.getAsJsonObject().has("bagIds") || !body.getAsJsonObject().get("bagIds").isJsonArray()) {
            throw new Refusal("参数格式错误");
        }
        for (JsonElement id : body.getAsJsonObject().getAsJsonArray("bagIds")) {
            JsonObject bag = state.find("cartBags", "id", id.getAsString());
            if (bag == null || !mine(o.user).test(bag) || o.bags.contains(bag)) throw new Refusal("购物车中没有该商品");
            o.bags.add(bag);
            o.line(good(Json.str(bag, "goodId")), bag.get("number").getAsInt());
        }
        if (o.bags.isEmpty()) throw new Refusal("请选择商品");
        o.coupons(body.getAsJsonObject().get("discountIds"));
        return o;
    }

    /** takeItRecureDirectly(Pre): an exchange good paid with vouchers of its terminal type. */
    private Order recure(Exchange ex, boolean placing) throws Refusal {
        Order o = new Order(ex.user());
        o.address = address(ex, o.user, placing);
        JsonObject good = good(ex.need("goodId", "商品不存在"));
        if (!good.get("isExchangeGood").getAsBoolean()) throw new Refusal("该商品不能使用兑换券");
        int number = number(ex.param("number"));
        if (number(ex.param("recureDiscountNum")) != number) throw new Refusal("兑换券数量与商品数量不符");
        List<JsonObject> usable = usableVouchers(o.user, Json.str(good, "typeApp"));
        if (usable.size() < number) throw new Refusal("兑换券数量不足!");
        o.line(good, number);
        o.vouchers.addAll(usable.subList(0, number));
        o.discount = o.amount;
        return o;
    }

    private JsonObject address(Exchange ex, JsonObject user, boolean placing) throws Refusal {
        String id = ex.param("addressId");
        if (id == null || id.trim().isEmpty()) {
            if (placing) throw new Refusal("请选择收货地址");
            return null;
        }
        JsonObject a = AddressApi.address(state, user, id);
        return Json.obj("id", a.get("id"), "receiverName", a.get("receiverName"), "phone", a.get("phone"),
                "province", a.get("province"), "city", a.get("city"), "district", a.get("district"), "addr", a.get("addr"));
    }

    /** Orders left unpaid for a day lapse ("Canceled"). */
    private void expire() {
        LocalDateTime limit = LocalDateTime.now().minusHours(24);
        for (JsonObject o : state.rows("shopOrders", o -> "Created".equals(Json.str(o, "status")))) {
            LocalDateTime created = o.has("createAt") ? LocalDateTime.parse(Json.str(o, "createAt"), TIME)
                    : LocalDateTime.now().minusDays(o.get("daysAgo").getAsInt());
            if (created.isBefore(limit)) {
                o.addProperty("status", "Canceled");
                giveBack(o);
            }
        }
    }

    /** The coupons and vouchers a cancelled or lapsed order used can be used again. */
    private void giveBack(JsonObject order) {
        for (JsonObject c : state.rows("coupons", c -> order.get("id").equals(c.get("orderId")))) {
            c.addProperty("isUsed", false);
            c.remove("orderId");
        }
        for (JsonObject v : state.rows("vouchers", v -> order.get("id").equals(v.get("orderId")))) {
            v.addProperty("isUsed", false);
            v.remove("orderId");
        }
    }

    private static JsonObject placed(JsonObject order) {
        return Json.obj("id", order.get("id"), "outTradeNo", order.get("outTradeNo"), "payAmount", order.get("payAmount"));
    }

    /** The user's order named by orderId. */
    private JsonObject order(Exchange ex) throws Refusal {
        expire();
        JsonObject order = state.find("shopOrders", "id", ex.need("orderId", "订单不存在"));
        if (order == null || !mine(ex.user()).test(order)) throw new Refusal("订单不存在");
        return order;
    }

    /** The user's Created order named by out_trade_no in the JSON body. */
    private JsonObject payable(Exchange ex) throws Refusal {
        JsonObject user = ex.user();
        expire();
        JsonElement body = json(ex);
        JsonElement no = body.isJsonObject() ? body.getAsJsonObject().get("out_trade_no") : null;
        JsonObject order = no == null || no.isJsonNull() ? null : state.find("shopOrders", "outTradeNo", no.getAsString());
        if (order == null || !mine(user).test(order)) throw new Refusal("订单不存在");
        if (!"Created".equals(Json.str(order, "status"))) throw new Refusal("该订单不能支付");
        return order;
    }

    /** An order as the app reads it; seeded orders carry daysAgo / sentDaysAgo instead of dates. */
    private static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        if (!o.has("createAt")) o.addProperty("createAt", daysAgo(o.get("daysAgo").getAsInt()));
        if (o.has("sentDaysAgo")) o.addProperty("deliveryTime", "发货时间: " + daysAgo(o.get("sentDaysAgo").getAsInt()));
        return o;
    }

    private static String daysAgo(int days) {
        return LocalDateTime.now().minusDays(days).withHour(10).withMinute(0).withSecond(0).format(TIME);
    }

    private static boolean dead(JsonObject order) {
        String status = Json.str(order, "status");
        return "Abolish".equals(status) || "Canceled".equals(status);
    }

    private static boolean has(JsonObject order, JsonObject good) {
        for (JsonElement info : order.getAsJsonArray("infos")) {
            if (info.getAsJsonObject().getAsJsonObject("good").get("id").equals(good.get("id"))) return true;
        }
        return false;
    }

    // ---- coupons and vouchers ---------------------------------------------------------------

    private static boolean used(JsonObject c) {
        return c.get("isUsed").getAsBoolean();
    }

    /** Seeded validity is in days from today (startDaysAgo, endInDays), so it holds on any day. */
    private static long validT0(JsonObject c) {
        return today() - c.get("startDaysAgo").getAsLong() * DAY;
    }

    private static long validT1(JsonObject c) {
        return today() + (c.get("endInDays").getAsLong() + 1) * DAY - 1;
    }

    private static boolean expired(JsonObject c) {
        return validT1(c) < System.currentTimeMillis();
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private JsonArray coupons(JsonObject user, Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonObject c : state.rows("coupons", mine(user).and(which))) {
            list.add(Json.obj("id", c.get("id"), "name", c.get("name"), "price", c.get("price"),
                    "limitPrice", c.get("limitPrice"), "validT0", validT0(c), "validT1", validT1(c), "isUsed", used(c)));
        }
        return list;
    }

    private List<JsonObject> usableVouchers(JsonObject user, String typeApp) {
        return state.rows("vouchers", mine(user).and(v -> !used(v) && !expired(v) && typeApp.equals(Json.str(v, "typeApp"))));
    }

    /** Vouchers grouped by terminal type; the unused list also tells how many run out soon, and when. */
    private JsonArray vouchers(JsonObject user, Predicate<JsonObject> which, boolean soon) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject v : state.rows("vouchers", mine(user).and(which))) {
            String typeApp = Json.str(v, "typeApp");
            JsonObject g = groups.get(typeApp);
            if (g == null) {
                JsonObject cate = state.find("goodCategories", "name", typeApp);
                g = Json.obj("typeApp", typeApp, "typeAppName", cate == null ? typeApp : cate.get("showName"),
                        "count", 0, "expiredCount", 0, "expiredTime", null);
                groups.put(typeApp, g);
            }
            g.addProperty("count", g.get("count").getAsInt() + 1);
            long end = v.get("endInDays").getAsLong();
            if (soon && end <= SOON_DAYS) {
                g.addProperty("expiredCount", g.get("expiredCount").getAsInt() + 1);
                String date = LocalDate.now().plusDays(end).toString();
                if (g.get("expiredTime").isJsonNull() || date.compareTo(g.get("expiredTime").getAsString()) < 0) {
                    g.addProperty("expiredTime", date);
                }
            }
        }
        return Json.array(groups.values());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Predicate<JsonObject> mine(JsonObject user) {
        String userId = Json.str(user, "id");
        return o -> userId.equals(Json.str(o, "userId"));
    }

    private JsonObject good(String id) throws Refusal {
        JsonObject good = id == null ? null : state.find("goods", "id", id.trim());
        if (good == null) throw new Refusal("商品不存在");
        return good;
    }

    private JsonObject bag(JsonObject user, JsonObject good) {
        for (JsonObject bag : state.rows("cartBags", mine(user))) {
            if (Json.str(bag, "goodId").equals(Json.str(good, "id"))) return bag;
        }
        return null;
    }

    /** A count of goods: a whole number from 1 to 2000. */
    private static int number(String text) throws Refusal {
        int n;
        try {
            n = Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("请正确选择商品数量");
        }
        if (n < 1) throw new Refusal("请正确选择商品数量");
        if (n > 2000) throw new Refusal("一次购买不能超过2000台");
        return n;
    }

    private static BigDecimal amount(String text) throws Refusal {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("金额格式错误");
        }
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonElement json(Exchange ex) throws Refusal {
        try {
            JsonElement body = JsonParser.parseString(ex.bodyText());
            if (body.isJsonNull()) throw new Refusal("参数格式错误");
            return body;
        } catch (JsonParseException e) {
            throw new Refusal("参数格式错误");
        }
    }

}
