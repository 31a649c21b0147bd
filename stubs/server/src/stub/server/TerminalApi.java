/*
 * Stub server: terminals (机具): the agent's terminals in stock (not yet bound to a merchant),
 * searched by SN or SN range and paged; transfer (划拨) of chosen terminals to another user;
 * registering a merchant on a terminal (商户登记), with or without the merchant's papers; finding
 * bound terminals by SN or merchant name and unbinding them.
 *
 * It works on the core tables described in PerformanceApi ("devices", "merchants", "users").
 * A terminal is listed with its typePos as the app names it (Tradition → 传统pos, Smart → 智能pos,
 * Mpos → 蓝牙Mpos). Traditional terminals bind with the merchant's papers (bindWithImage), except
 * the channels in PLAIN, which bind with name and phone (拉卡拉 also with its merchant number).
 * A registered merchant is a new "merchants" row (name = the merchant's name; with papers also
 * contact = the person's name, idNo, cardNo, bankNo and the uploaded images' paths). Its own table:
 * - "deviceTransfers": userId (from), toUserId, sns, change (the app's 同时变更 flag), daysAgo.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Records.blankToNull;

public class TerminalApi implements StubServer.Api {
    private static final Map<String, String> POS_NAMES = new HashMap<>();
    private static final List<String> PLAIN = Arrays.asList("星驿付", "创鑫钱包尊享版", "拉卡拉考拉超收");
    private static final String[] IMAGES = {"idCardFront", "idCardReverse", "bankCardFront", "bankCardReverse"};
    private static final String[] IMAGE_MISSING = {"请上传身份证正面照片", "请上传身份证反面照片", "请上传银行卡正面照片", "请上传银行卡反面照片"};

    static {
        POS_NAMES.put("Tradition", "传统pos");
        POS_NAMES.put("Smart", "智能pos");
        POS_NAMES.put("Mpos", "蓝牙Mpos");
    }

    private State state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.route("GET", "/api/device/list", ex -> inStock(ex, Json.str(ex.user(), "id")));
        server.route("POST", "/api/device/v1/distributeChooseMany", this::transfer);
        server.route("POST", "/api/device/find4Unbind", ex -> bound(Json.str(ex.user(), "id"), ex.param("snOrName")));
        server.route("GET", "/api/device/unbind", ex -> {
            JsonObject device = mine(ex.user(), ex.need("sn", "请选择机具"));
            if (Json.str(device, "merchantId") == null) throw new Refusal("该机具未绑定商户");
            device.add("merchantId", null);
            device.add("bindDaysAgo", null);
            return null;
        });
        server.route("POST", "/api/device/bind", ex -> bind(ex, false));
        server.route("POST", "/api/device/bindWithImage", ex -> bind(ex, true));
    }

    /** The user's terminals not bound to a merchant, by SN part and SN range, page (from 0) by size. */
    private List<JsonObject> inStock(Exchange ex, String userId) throws Refusal {
        String part = blankToNull(ex.param("sn"));
        String from = blankToNull(ex.param("startSn"));
        String to = blankToNull(ex.param("endSn"));
        if (from != null && to != null && from.compareTo(to) > 0) throw new Refusal("起始SN不能大于结束SN");
        List<JsonObject> found = state.rows("devices", d -> userId.equals(Json.str(d, "userId"))
                && Json.str(d, "merchantId") == null
                && (part == null || Json.str(d, "sn").contains(part))
                && (from == null || Json.str(d, "sn").compareTo(from) >= 0)
                && (to == null || Json.str(d, "sn").compareTo(to) <= 0));
        found.sort(Comparator.comparing(d -> Json.str(d, "sn")));
        int size = Math.max(1, ex.intParam("size", 10));
        int first = Math.max(0, ex.intParam("page", 0)) * size;
        List<JsonObject> page = new ArrayList<>();
        for (int i = first; i < Math.min(found.size(), first + size); i++) {
            JsonObject d = found.get(i);
            page.add(Json.obj("sn", d.get("sn"), "typeApp", d.get("typeApp"),
                    "typePos", POS_NAMES.getOrDefault(Json.str(d, "typePos"), Json.str(d, "typePos")),
                    "isActivate", "true".equals(Json.str(d, "activated")), "importTime", time(d, "importDaysAgo"),
                    "bindTime", time(d, "bindDaysAgo"), "activateTime", time(d, "activateDaysAgo")));
        }
        return page;
    }

    /** Moves the chosen terminals (a JSON array of SNs in the body) to the user with this phone. */
    private Object transfer(Exchange ex) throws Refusal {
        JsonObject me = ex.user();
        JsonArray sns;
        try {
            sns = ex.json().getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("机具编号格式不正确");
        }
        if (sns.size() == 0) throw new Refusal("请选择划拨的SN编号");
        JsonObject to = state.find("users", "phone", ex.need("phone", "请输入手机号"));
        if (to == null) throw new Refusal("该手机号未注册");
        if (Json.str(to, "id").equals(Json.str(me, "id"))) throw new Refusal("不能划拨给自己");
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement sn : sns) {
            JsonObject d = mine(me, sn.getAsString());
            if (Json.str(d, "merchantId") != null) throw new Refusal("机具" + sn.getAsString() + "已绑定商户，不能划拨");
            devices.add(d);
        }
        for (JsonObject d : devices) {
            d.add("userId", to.get("id"));
            d.addProperty("importDaysAgo", 0);
        }
        state.insert("deviceTransfers", Json.obj("userId", me.get("id"), "toUserId", to.get("id"), "sns", sns,
                "change", "true".equals(ex.param("change")), "daysAgo", 0));
        return null;
    }

    /** The user's bound terminals whose SN or merchant name holds the text, as [merchant name, sn]. */
    private List<List<String>> bound(String userId, String text) {
        String part = text == null ? "" : text.trim();
        List<List<String>> rows = new ArrayList<>();
        for (JsonObject d : state.rows("devices", d -> userId.equals(Json.str(d, "userId")) && Json.str(d, "merchantId") != null)) {
            JsonObject m = state.find("merchants", "id", Json.str(d, "merchantId"));
            String name = m == null ? "" : Json.str(m, "name");
            if (Json.str(d, "sn").contains(part) || name.contains(part)) rows.add(Arrays.asList(name, Json.str(d, "sn")));
        }
        return rows;
    }

    /** Registers a new merchant on one of the user's free terminals. */
    private Object bind(Exchange ex, boolean papers) throws Refusal {
        JsonObject me = ex.user();
        JsonObject device = mine(me, ex.need("sn", "请输入机具系列号"));
        if (Json.str(device, "merchantId") != null) throw new Refusal("该机具已绑定商户");
        boolean needsPapers = "Tradition".equals(Json.str(device, "typePos")) && !PLAIN.contains(Json.str(device, "typeApp"));
        if (needsPapers != papers) throw new Refusal(needsPapers ? "该机具需上传商户资料" : "该机具无需上传资料");
        String name = ex.need("name", "请输入商户姓名");
        String phone = ex.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
        JsonObject merchant = Json.obj("userId", me.get("id"), "name", name, "phone", phone, "daysAgo", 0,
                "isActivated", false, "realNamed", false);
        if ("拉卡拉考拉超收".equals(Json.str(device, "typeApp"))) {
            merchant.addProperty("merchantNo", ex.need("merchantNo", "请输入商户号"));
        }
        if (papers) {
            merchant.addProperty("name", ex.need("merchantName", "请输入商户名称"));
            merchant.addProperty("contact", name);
            String idNo = ex.need("idNo", "请输入身份证号");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw new Refusal("身份证号格式不正确");
            String cardNo = ex.need("cardNo", "请输入银行卡号");
            if (!cardNo.matches("\\d{12,19}")) throw new Refusal("银行卡号格式不正确");
            String bankNo = ex.need("bankNo", "请输入开户行");
            if (state.find("bankBranches", "name", bankNo) == null) throw new Refusal("开户行不存在");
            merchant.addProperty("idNo", idNo);
            merchant.addProperty("cardNo", cardNo);
            merchant.addProperty("bankNo", bankNo);
            for (int i = 0; i < IMAGES.length; i++) merchant.addProperty(IMAGES[i], upload(me, ex.need(IMAGES[i], IMAGE_MISSING[i])));
            String lic = blankToNull(ex.param("lic"));
            if (lic != null) merchant.addProperty("lic", upload(me, lic));
        }
        state.insert("merchants", merchant);
        device.add("merchantId", merchant.get("id"));
        device.addProperty("bindDaysAgo", 0);
        return null;
    }

    /** A path of an image this user uploaded through /api/file. */
    private String upload(JsonObject me, String path) throws Refusal {
        JsonObject file = state.find("files", "path", path);
        if (file == null || !Json.str(me, "id").equals(Json.str(file, "userId"))) throw new Refusal("图片不存在，请重新上传");
        return path;
    }

    private JsonObject mine(JsonObject me, String sn) throws Refusal {
        JsonObject device = state.find("devices", "sn", sn);
        if (device == null || !Json.str(me, "id").equals(Json.str(device, "userId"))) throw new Refusal("机具" + sn + "不存在");
        return device;
    }

    private static Long time(JsonObject d, String daysAgo) {
        String days = Json.str(d, daysAgo);
        return days == null ? null : LocalDate.now().minusDays(Long.parseLong(days)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

}
