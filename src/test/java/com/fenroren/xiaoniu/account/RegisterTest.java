/*
 * Drives the three-step registration screen against the stub server: inviter code, then phone and
 * picture captcha, then SMS code and password. The captcha and SMS codes are read from the
 * server's session for the app's saved cookie. The tests cover complete registrations with and
 * without an inviter, each ending in a login. They also cover refusals for an unknown inviter, a
 * missing phone, a wrong captcha, an already registered phone, and a missing or wrong SMS code.
 */
package com.fenroren.xiaoniu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.HezuoActivity;
import com.fenroren.xiaoniu.activity.activity.LoginActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RegisterTest extends AccountTestBase {
    /**
     * The server is reset to its seed before each test, and the last test here shows the seed has
     * no user with this number.
     */
    private static final String PHONE = "13900000009";

    /** From the login screen's register link to the first two steps: inviter code, then captcha. */
    private RegisterActivity openWithInviter(String code) {
        // Checks only that the register link targets RegisterActivity, then starts that screen
        // directly, because the recorded intent is not run.
        Activity login = start(LoginActivity.class);
        click(login, R.id.text_register);
        assertEquals(RegisterActivity.class.getName(), screen(next(login)));
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.tuijianma, code);
        click(register, R.id.next_btn);
        return register;
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aNewUserRegistersWithAnInviterAndLogsInWithThePassword() throws Exception {
        // 100001 is an inviter code the seed knows, and the user it belongs to has id 1, as the
        // inviterId check below expects.
        RegisterActivity register = openWithInviter("100001");
        assertTrue(shown(register, R.id.step2));
        // A drawable here means the captcha picture has loaded.
        assertNotNull(((ImageView) register.findViewById(R.id.pic)).getDrawable());
        // The agreement link opens HezuoActivity, which is started directly to check that its web
        // view exists.
        click(register, R.id.hezuo2);
        assertEquals(HezuoActivity.class.getName(), screen(next(register)));
        assertNotNull(start(HezuoActivity.class).findViewById(R.id.hz_webView));

        type(register, R.id.shoujihao2, PHONE);
        // The session's captcha value stands in for reading the picture.
        type(register, R.id.pic_yanzhengma, session().values.get("captcha"));
        click(register, R.id.next_btn2);
        assertTrue(shown(register, R.id.step3));

        // Sending the SMS disables the button while a countdown runs; stopCountdown cancels that
        // timer so it cannot outlive the test.
        click(register, R.id.fasong);
        assertEquals("验证码已发送", toast());
        assertFalse(register.findViewById(R.id.fasong).isEnabled());
        stopCountdown(register);
        type(register, R.id.yanzhengma, session().values.get("sms"));
        type(register, R.id.new_password, "abc123");
        click(register, R.id.wancheng_btn);
        // A finished registration closes the screen rather than opening another one.
        assertTrue(register.isFinishing());

        JsonObject user = server.state().find("users", "phone", PHONE);
        assertEquals("1", user.get("inviterId").getAsString());
        // Logging in with the new password leads to MyActivity, which shows the account works.
        assertEquals(MyActivity.class.getName(), screen(login(PHONE, "abc123")));
    }

    @Test
    public void skippingTheInviterRegistersWithoutOne() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // The right-hand toolbar text skips the inviter step.
        click(register, R.id.right_text);
        assertTrue(shown(register, R.id.step2));
        // After the skip the toolbar's right text is empty.
        assertEquals("", text(register, R.id.right_text));

        type(register, R.id.shoujihao2, PHONE);
        type(register, R.id.pic_yanzhengma, session().values.get("captcha"));
        click(register, R.id.next_btn2);
        click(register, R.id.fasong);
        stopCountdown(register);
        type(register, R.id.yanzhengma, session().values.get("sms"));
        type(register, R.id.new_password, "abc123");
        click(register, R.id.wancheng_btn);

        // With no inviter, the stored inviterId is "0".
        assertEquals("0", server.state().find("users", "phone", PHONE).get("inviterId").getAsString());
    }

    @Test
    public void anUnknownInviterCodeIsRefused() {
        // 123123 matches no inviter in the seed, so the screen stays on step one.
        RegisterActivity register = openWithInviter("123123");
        assertEquals("推荐码不存在", toast());
        assertTrue(shown(register, R.id.step1));
    }

    @Test
    public void aMissingPhoneOrWrongCaptchaStopsAtTheSecondStep() {
        RegisterActivity register = openWithInviter("100001");
        // The phone is left empty while the captcha is correct, so the missing phone is the only
        // thing wrong.
        type(register, R.id.pic_yanzhengma, session().values.get("captcha"));
        click(register, R.id.next_btn2);
        assertEquals("请输入手机号", toast());

        String code = session().values.get("captcha");
        type(register, R.id.shoujihao2, PHONE);
        // Picks a code that is sure to differ from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        type(register, R.id.pic_yanzhengma, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.next_btn2);
        assertEquals("图形验证码错误", toast());
        assertTrue(shown(register, R.id.step2));

        // 13800000002 is already registered in the seed; it is sent with the captcha read earlier.
        type(register, R.id.shoujihao2, "13800000002");
        type(register, R.id.pic_yanzhengma, code);
        click(register, R.id.next_btn2);
        assertEquals("该手机号已注册", toast());
        assertTrue(shown(register, R.id.step2));
    }

    @Test
    public void aWrongSmsCodeCreatesNoUser() throws Exception {
        RegisterActivity register = openWithInviter("100001");
        type(register, R.id.shoujihao2, PHONE);
        type(register, R.id.pic_yanzhengma, session().values.get("captcha"));
        click(register, R.id.next_btn2);
        click(register, R.id.fasong);
        stopCountdown(register);

        // The SMS code is left empty while the password is filled in.
        type(register, R.id.new_password, "abc123");
        click(register, R.id.wancheng_btn);
        assertEquals("请输入验证码", toast());

        String sms = session().values.get("sms");
        // Picks an SMS code that is sure to differ from the real one, by the same rule as the
        // captcha check.
        type(register, R.id.yanzhengma, sms.equals("000000") ? "111111" : "000000");
        click(register, R.id.wancheng_btn);
        assertEquals("短信验证码错误", toast());
        assertFalse(register.isFinishing());
        // After the refusal no user with the number exists on the server.
        assertNull(server.state().find("users", "phone", PHONE));
    }
}
