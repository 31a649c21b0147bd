/*
 * Stub server: session, log in and the account calls (register, find the password, change it), and
 * the image captcha drawn from the code kept in the session.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountApi implements StubServer.Api {
    /** The code the register screen sends when the user skips the inviter step. */
    static final String NO_INVITER = "999999";

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        State state = server.state();
        server.route("GET", "/public/JSESSIONID", ex -> state.newSession().id);
        server.route("GET", "/public/login/salt", ex -> {
            JsonObject user = state.find("users", "phone", ex.need("phone", "请输入手机号"));
            if (user == null) throw new Refusal("该手机号未注册");
            return Json.str(user, "salt");
        });
        server.route("POST", "/public/login", ex -> {
            State.Session session = ex.needSession();
            JsonObject user = state.find("users", "phone", ex.need("phone", "请输入手机号"));
            if (user == null || !ex.need("password", "请输入密码").equalsIgnoreCase(Json.str(user, "password"))) {
                throw new Refusal("账号或密码错误");
            }
            session.phone = Json.str(user, "phone");
            return null;
        });
        server.route("POST", "/api/user/whoami", ex -> whoami(state, ex.user()));
        server.route("POST", "/api/user/isRealNamed", ex -> "已实名".equals(Json.str(ex.user(), "realNameStatus")));

        server.route("GET", "/captcha", ex -> {
            State.Session session = ex.needSession();
            String code = digits(4);
            session.values.put("captcha", code);
            return captcha(code);
        });

        // Register: inviter code (or the skip code), phone + image captcha, SMS code, password.
        server.route("POST", "/public/register/inviter", ex -> {
            State.Session session = ex.needSession();
            String code = ex.need("code", "请输入推荐码");
            JsonObject inviter = NO_INVITER.equals(code) ? null : state.find("users", "invitationCode", code);
            if (inviter == null && !NO_INVITER.equals(code)) throw new Refusal("推荐码不存在");
            session.values.put("inviterId", inviter == null ? "0" : Json.str(inviter, "id"));
            return null;
        });
        server.route("POST", "/public/register/phone", ex -> {
            State.Session session = ex.needSession();
            if (!session.values.containsKey("inviterId")) throw new Refusal("请先填写推荐码");
            String phone = phone(ex);
            checkCaptcha(session, ex);
            if (state.find("users", "phone", phone) != null) throw new Refusal("该手机号已注册");
            session.values.remove("captcha");
            session.values.put("registerPhone", phone);
            return null;
        });
        server.route("GET", "/public/register/verify", ex -> sendSms(ex.needSession(), "registerPhone"));
        server.route("POST", "/public/register/verify", ex -> {
            State.Session session = ex.needSession();
            String password = ex.need("password", "请输入新密码");
            String phone = checkSms(session, "registerPhone", ex);
            if (state.find("users", "phone", phone) != null) throw new Refusal("该手机号已注册");
            String salt = Integer.toString(4096 + random.nextInt(61440), 36);
            state.insert("users", Json.obj("phone", phone, "name", "", "salt", salt, "password", md5(password + salt),
                    "invitationCode", newInvitationCode(state), "inviterId", Long.parseLong(session.values.get("inviterId")),
                    "imageHeadPic", "", "infoTraditionLevel", "v1", "infoSmartLevel", "v1",
                    "realNameStatus", "未实名", "realNameCause", "",
                    "createAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            session.values.clear();
            return null;
        });

        // Find the password: phone + image captcha, SMS code, new password. GET and POST share a path.
        server.route("GET", "/public/reset/verify", ex -> {
            State.Session session = ex.needSession();
            String phone = phone(ex);
            checkCaptcha(session, ex);
            if (state.find("users", "phone", phone) == null) throw new Refusal("该手机号未注册");
            session.values.remove("captcha");
            session.values.put("resetPhone", phone);
            return null;
        });
        server.route("GET", "/public/reset/sms", ex -> sendSms(ex.needSession(), "resetPhone"));
        server.route("POST", "/public/reset/verify", ex -> {
            State.Session session = ex.needSession();
            String password = ex.need("password", "请输入新密码");
            JsonObject user = state.find("users", "phone", checkSms(session, "resetPhone", ex));
            user.addProperty("password", md5(password + Json.str(user, "salt")));
            session.values.clear();
            return null;
        });

        server.route("POST", "/public/changePassword", ex -> {
            JsonObject user = ex.user();
            String old = ex.need("old", "请输入旧密码");
            String password = ex.need("password", "请输入新密码");
            if (!md5(old + Json.str(user, "salt")).equalsIgnoreCase(Json.str(user, "password"))) {
                throw new Refusal("原密码错误");
            }
            user.addProperty("password", md5(password + Json.str(user, "salt")));
            return null;
        });
    }

    /** The logged-in user as the app reads it (MydetailBean), with the inviter's name and phone. */
    static JsonObject whoami(State state, JsonObject user) {
        JsonObject inviter = state.find("users", "id", Json.str(user, "inviterId"));
        return Json.obj("id", user.get("id"), "name", user.get("name"), "phone", user.get("phone"),
                "invitationCode", user.get("invitationCode"), "imageHeadPic", user.get("imageHeadPic"),
                "inviterName", inviter == null ? null : inviter.get("name"),
                "inviterPhone", inviter == null ? null : inviter.get("phone"),
                "infoTraditionLevel", user.get("infoTraditionLevel"), "infoSmartLevel", user.get("infoSmartLevel"),
                "isRealNamed", "已实名".equals(Json.str(user, "realNameStatus")) ? "true" : "false");
    }

    private static String phone(Exchange ex) throws Refusal {
        String phone = ex.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
        return phone;
    }

    /** The image code must match the one last drawn for this session (used up once a step passes). */
    private static void checkCaptcha(State.Session session, Exchange ex) throws Refusal {
        String typed = ex.need("captcha", "请输入验证码");
        String code = session.values.get("captcha");
        if (code == null || !code.equalsIgnoreCase(typed)) throw new Refusal("图形验证码错误");
    }

    /** "Sends" an SMS code to the phone this session has verified: the code is kept in the session. */
    private Object sendSms(State.Session session, String phoneKey) throws Refusal {
        if (session.values.get(phoneKey) == null) throw new Refusal("请先验证手机号");
        session.values.put("sms", digits(6));
        return null;
    }

    private static String checkSms(State.Session session, String phoneKey, Exchange ex) throws Refusal {
        String typed = ex.need("verifyCode", "请输入验证码");
        String phone = session.values.get(phoneKey);
        if (phone == null) throw new Refusal("请先验证手机号");
        if (!typed.equals(session.values.get("sms"))) throw new Refusal("短信验证码错误");
        return phone;
    }

    private String newInvitationCode(State state) {
        String code;
        do {
            code = Integer.toString(100000 + random.nextInt(899999));
        } while (code.equals(NO_INVITER) || state.find("users", "invitationCode", code) != null);
        return code;
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Segments of each digit (a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle). */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    /** The captcha image: the code's digits drawn as blocks (no fonts needed), on a light background. */
    static Raw captcha(String code) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2, 0xF2, 0xF2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x33, 0x44, 0x88));
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 22, y = 6, w = 14, h = 28, t = 3;
            String seg = SEGMENTS[code.charAt(i) - '0'];
            if (seg.contains("a")) g.fillRect(x, y, w, t);
            if (seg.contains("g")) g.fillRect(x, y + h / 2 - t / 2, w, t);
            if (seg.contains("d")) g.fillRect(x, y + h - t, w, t);
            if (seg.contains("f")) g.fillRect(x, y, t, h / 2);
            if (seg.contains("b")) g.fillRect(x + w - t, y, t, h / 2);
            if (seg.contains("e")) g.fillRect(x, y + h / 2, t, h / 2);
            if (seg.contains("c")) g.fillRect(x + w - t, y + h / 2, t, h / 2);
        }
        g.dispose();
        return new Raw("image/png", StaticApi.encode(image));
    }
}
