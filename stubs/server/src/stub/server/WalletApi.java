/*
 * Stub server: the wallet. Settlement accounts (table "bankcards": userId, number, bankName,
 * kaiHuBankName, city "P-C-A"; table "aliAccounts": userId, name, accountName; one of each a user,
 * saving replaces it), the banks and branches the pickers offer ("banks": name; "bankBranches":
 * bankName, province, city, county, name), the SMS codes these need (kept in the session's values
 * under "sms.bankcard", "sms.ali", "sms.cashPassword"), the withdrawal password and the cashable
 * balance ("wallets": userId, cashable, cashPassword) and the withdrawals ("cashes": userId, amount,
 * cashType Ysb/Ali, account, status, resultMsg, balance after it, createAt or seeded daysAgo).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.server.Records.TIME;

public class WalletApi implements StubServer.Api {
    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/api/bankcard/bankTypes", ex -> {
            ex.user();
            List<String> names = new ArrayList<>();
            for (JsonObject bank : state.rows("banks")) names.add(Json.str(bank, "name"));
            return names;
        });
        server.route("GET", "/api/bankcard/findKaiHuHang", ex -> {
            ex.user();
            List<String> names = new ArrayList<>();
            for (JsonObject b : state.rows("bankBranches")) {
                if (same(b, "bankName", ex) && same(b, "province", ex) && same(b, "city", ex)
                        && Json.str(b, "county").equals(ex.param("county"))) {
                    names.add(Json.str(b, "name"));
                }
            }
            return names;
        });
        server.route("GET", "/api/bankcard/save/sms", ex -> sendSms(ex, "sms.bankcard"));
        server.route("GET", "/api/bankcard/myAliAccount/sms", ex -> sendSms(ex, "sms.ali"));
        server.route("GET", "/api/bankcard/myBankcard", ex -> Json.array(state.rows("bankcards", mine(ex.user()))));
        server.route("GET", "/api/bankcard/myAliAccount", ex -> Json.array(state.rows("aliAccounts", mine(ex.user()))));
        server.route("POST", "/api/bankcard/save", ex -> {
            JsonObject user = ex.user();
            String number = ex.need("number", "请输入卡号");
            String bankName = ex.need("bankName", "请输入银行");
            String branch = ex.need("kaiHuBankName", "请输入开户行");
            String city = ex.need("city", "请输入城市");
            if (!number.matches("\\d{12,19}")) throw new Refusal("银行卡号格式不正确");
            if (state.find("banks", "name", bankName) == null) throw new Refusal("暂不支持该银行");
            String[] pca = city.split("-");
            JsonObject known = pca.length != 3 ? null : state.rows("bankBranches").stream()
                    .filter(b -> branch.equals(Json.str(b, "name")) && bankName.equals(Json.str(b, "bankName"))
                            && pca[0].equals(Json.str(b, "province")) && pca[1].equals(Json.str(b, "city"))
                            && pca[2].equals(Json.str(b, "county")))
                    .findFirst().orElse(null);
            if (known == null) throw new Refusal("开户行与所在地区不符");
            checkSms(ex, "sms.bankcard");
            JsonObject card = one(state, "bankcards", user);
            card.addProperty("number", number);
            card.addProperty("bankName", bankName);
            card.addProperty("kaiHuBankName", branch);
            card.addProperty("city", city);
            return null;
        });
        server.route("POST", "/api/bankcard/saveAliAccount", ex -> {
            JsonObject user = ex.user();
            String name = ex.need("name", "请输入支付宝姓名");
            String accountName = ex.need("accountName", "请输入支付宝账号");
            checkSms(ex, "sms.ali");
            JsonObject account = one(state, "aliAccounts", user);
            account.addProperty("name", name);
            account.addProperty("accountName", accountName);
            return null;
        });
        server.route("GET", "/api/bankcard/getCashType", ex -> {
            List<JsonObject> cashes = cashes(state, ex.user());
            return Json.obj("cashType", cashes.isEmpty() ? null : cashes.get(0).get("cashType"));
        });
        server.route("GET", "/api/ysb/isCashPasswordSet", ex -> Json.str(wallet(state, ex.user()), "cashPassword") != null);
        server.route("POST", "/api/ysb/setCashPassword", ex -> {
            JsonObject wallet = wallet(state, ex.user());
            String password = sixDigits(ex);
            if (Json.str(wallet, "cashPassword") != null) throw new Refusal("提现密码已设置，请通过验证码重置");
            wallet.addProperty("cashPassword", password);
            return null;
        });
        server.route("GET", "/api/ysb/resetCashPassword", ex -> {
            if (Json.str(wallet(state, ex.user()), "cashPassword") == null) throw new Refusal("尚未设置提现密码");
            return sendSms(ex, "sms.cashPassword");
        });
        server.route("POST", "/api/ysb/resetCashPassword", ex -> {
            JsonObject wallet = wallet(state, ex.user());
            String password = sixDigits(ex);
            checkSms(ex, "sms.cashPassword");
            wallet.addProperty("cashPassword", password);
            return null;
        });
        server.route("GET", "/api/v1/ysb/allIncomeAndCashable", ex -> Json.obj("cashable", wallet(state, ex.user()).get("cashable")));
        server.route("POST", "/api/ysb/cash", ex -> cash(state, ex));
        server.route("GET", "/api/ysb/list", ex -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cashes(state, ex.user())) {
                list.add(Json.obj("amount", c.get("amount"), "createAt", createAt(c),
                        "cashType", "Ali".equals(Json.str(c, "cashType")) ? "支付宝" : "银行卡",
                        "status", c.get("status"), "resultMsg", c.get("resultMsg")));
            }
            return list;
        });
        server.route("GET", "/api/ysb/incomeList", ex -> incomeList(state, ex));
    }

    /** Withdraws: right password, an amount of at least 10 within the balance, a bound account. */
    private Object cash(State state, Exchange ex) throws Refusal {
        JsonObject user = ex.user();
        JsonObject wallet = wallet(state, user);
        String type = ex.need("cashType", "请选择提现账户");
        String amountText = ex.need("amount", "请输入金额");
        String password = ex.need("cashPassword", "请输入提现密码");
        if (Json.str(wallet, "cashPassword") == null) throw new Refusal("请先设置提现密码");
        if (!password.equals(Json.str(wallet, "cashPassword"))) throw new Refusal("提现密码错误");
        if (!"已实名".equals(Json.str(user, "realNameStatus"))) throw new Refusal("请先完成实名认证");
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确金额");
        }
        BigDecimal cashable = BigDecimal.valueOf(Json.num(wallet, "cashable")).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(BigDecimal.TEN) < 0) throw new Refusal("提现金额不能低于10元!");
        if (amount.compareTo(cashable) > 0) throw new Refusal("可提现余额不足");
        String account;
        if ("Ysb".equals(type)) {
            List<JsonObject> cards = state.rows("bankcards", mine(user));
            if (cards.isEmpty()) throw new Refusal("请先绑定银行卡");
            String number = Json.str(cards.get(0), "number");
            account = Json.str(cards.get(0), "bankName") + " " + number.substring(number.length() - 4);
        } else if ("Ali".equals(type)) {
            List<JsonObject> accounts = state.rows("aliAccounts", mine(user));
            if (accounts.isEmpty()) throw new Refusal("请先绑定支付宝账户");
            account = "支付宝 " + Json.str(accounts.get(0), "accountName");
        } else {
            throw new Refusal("请选择提现账户");
        }
        BigDecimal balance = cashable.subtract(amount);
        wallet.addProperty("cashable", balance);
        state.insert("cashes", Json.obj("userId", user.get("id"), "amount", amount, "cashType", type,
                "account", account, "status", "Processing", "resultMsg", null, "balance", balance,
                "createAt", LocalDateTime.now().format(TIME)));
        return null;
    }

    /**
     * The account changes, newest first, a page of them grouped by month: {vo: {month, incomeAmount,
     * cashAmount}, vos: [...]}. The month's totals count the whole month. Withdrawals, but failed
     * ones, are the changes kept here (income is not recorded by the wallet).
     */
    private Object incomeList(State state, Exchange ex) throws Refusal {
        JsonObject user = ex.user();
        int page = Math.max(0, ex.intParam("page", 0));
        int size = Math.max(1, ex.intParam("size", 10));
        String month = ex.param("month");
        List<JsonObject> changes = new ArrayList<>();
        Map<String, BigDecimal> cashByMonth = new LinkedHashMap<>();
        for (JsonObject c : cashes(state, user)) {
            if ("Failed".equals(Json.str(c, "status"))) continue;
            String time = createAt(c);
            String m = time.substring(0, 7);
            cashByMonth.merge(m, BigDecimal.valueOf(Json.num(c, "amount")), BigDecimal::add);
            if (month != null && !month.isEmpty() && !month.equals(m)) continue;
            changes.add(Json.obj("recordCaseTime", time, "accountChangeTypeName", "提现",
                    "amount", c.get("balance"), "changeType", "less", "changeAmount", c.get("amount"),
                    "descript", "提现至" + Json.str(c, "account"), "createAt", time, "month", m));
        }
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (int i = page * size; i < Math.min(changes.size(), (page + 1) * size); i++) {
            JsonObject change = changes.get(i);
            String m = Json.str(change, "month");
            if (group == null || !m.equals(Json.str(group.getAsJsonObject("vo"), "month"))) {
                group = Json.obj("vo", Json.obj("month", m, "incomeAmount", 0, "cashAmount", cashByMonth.get(m)),
                        "vos", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("vos").add(change);
        }
        return groups;
    }

    private static java.util.function.Predicate<JsonObject> mine(JsonObject user) {
        String id = Json.str(user, "id");
        return o -> id.equals(Json.str(o, "userId"));
    }

    private static boolean same(JsonObject o, String field, Exchange ex) {
        String value = Json.str(o, field);
        return value != null && value.equals(ex.param(field));
    }

    /** The user's one record in the table, made when there is none yet. */
    private static JsonObject one(State state, String table, JsonObject user) {
        List<JsonObject> rows = state.rows(table, mine(user));
        return rows.isEmpty() ? state.insert(table, Json.obj("userId", user.get("id"))) : rows.get(0);
    }

    /** The user's wallet; a user with none has nothing to withdraw and no password yet. */
    private static JsonObject wallet(State state, JsonObject user) {
        JsonObject wallet = one(state, "wallets", user);
        if (!wallet.has("cashable")) wallet.addProperty("cashable", 0);
        return wallet;
    }

    /** The user's withdrawals, newest first. */
    private static List<JsonObject> cashes(State state, JsonObject user) {
        List<JsonObject> cashes = state.rows("cashes", mine(user));
        cashes.sort(Comparator.comparing(WalletApi::createAt).thenComparing(c -> Json.num(c, "id")).reversed());
        return cashes;
    }

    /** A record's time: its own, or for a seeded one so many days before now. */
    private static String createAt(JsonObject c) {
        if (c.has("createAt")) return Json.str(c, "createAt");
        return LocalDateTime.now().minusDays((long) Json.num(c, "daysAgo")).withHour(10).withMinute(30)
                .withSecond(0).withNano(0).format(TIME);
    }

    private static String sixDigits(Exchange ex) throws Refusal {
        String password = ex.need("cashPassword", "请输入新密码");
        if (!password.matches("\\d{6}")) throw new Refusal("提现密码须为6位数字");
        return password;
    }

    /** "Sends" a code by SMS: keeps it in the session, where the check (and a test) finds it. */
    private Object sendSms(Exchange ex, String key) throws Refusal {
        ex.user();
        ex.needSession().values.put(key, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** The code must be the one last sent for this purpose; it is used up once it matches. */
    private static void checkSms(Exchange ex, String key) throws Refusal {
        String code = ex.need("code", "请输入验证码");
        String sent = ex.needSession().values.get(key);
        if (sent == null) throw new Refusal("请先获取验证码");
        if (!sent.equals(code)) throw new Refusal("验证码错误");
        ex.needSession().values.remove(key);
    }
}
