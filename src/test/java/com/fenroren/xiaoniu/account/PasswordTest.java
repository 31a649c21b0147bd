/*
 * Covers the forgotten-password flow on the find screen and the change-password flow, end to end
 * against the stub server. The captcha and SMS codes are read from the session's values map after
 * the server has issued them. Each test then logs in again to prove which password the server now
 * accepts.
 */
package com.fenroren.xiaoniu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.ChangePasswordActivity;
import com.fenroren.xiaoniu.activity.activity.FindActivity;
import com.fenroren.xiaoniu.activity.activity.LoginActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;

import org.junit.Test;

public class PasswordTest extends AccountTestBase {

    /** From the login screen's link, through phone + captcha, to the SMS step. */
    private FindActivity openAtSmsStep(String phone) {
        // The login screen's link is checked only for the screen it asks to open. The find screen
        // is then started directly with start().
        Activity login = start(LoginActivity.class);
        click(login, R.id.find);
        assertEquals(FindActivity.class.getName(), screen(next(login)));
        FindActivity find = start(FindActivity.class);
        type(find, R.id.user_phone, phone);
        // The captcha issued while the find screen started is read back from the session values.
        // This only works because start() has already waited for that answer.
        type(find, R.id.pic_yanzhengma, session().values.get("captcha"));
        click(find, R.id.next_btn1);
        return find;
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughTheSmsCode() throws Exception {
        FindActivity find = openAtSmsStep("13800000002");
        // A known phone with the right captcha moves the screen on, shown by the SMS step's view
        // becoming visible.
        assertEquals(View.VISIBLE, find.findViewById(R.id.step4).getVisibility());
        click(find, R.id.fasong1);
        assertEquals("验证码已发送", toast());
        // Sending the SMS starts the screen's resend countdown on a Timer thread. It is cancelled
        // here so it does not outlive the test.
        stopCountdown(find);
        type(find, R.id.yanzhengma4, session().values.get("sms"));
        type(find, R.id.new_password1, "newpw9");
        click(find, R.id.wancheng_btn1);
        assertEquals("已找回密码", toast());
        assertTrue(find.isFinishing());
        // A finished reset closes the screen and leaves no cookie in the preferences. The old
        // password then fails and the new one opens the main screen.
        assertFalse(prefs().contains("CookieSting"));

        assertNull(login("13800000002", "654321"));
        assertEquals("账号或密码错误", toast());
        assertEquals(MyActivity.class.getName(), screen(login("13800000002", "newpw9")));
    }

    @Test
    public void aWrongCaptchaOrUnknownPhoneStaysAtTheFirstStep() {
        FindActivity find = start(FindActivity.class);
        String code = session().values.get("captcha");
        type(find, R.id.user_phone, "13800000002");
        // Choosing between two fixed codes, whichever differs from the issued one, guarantees a
        // wrong captcha whatever the server picked.
        type(find, R.id.pic_yanzhengma, code.equals("0000") ? "1111" : "0000");
        click(find, R.id.next_btn1);
        assertEquals("图形验证码错误", toast());

        type(find, R.id.user_phone, "13912345678");
        type(find, R.id.pic_yanzhengma, code);
        click(find, R.id.next_btn1);
        assertEquals("该手机号未注册", toast());
        // After a wrong captcha and then an unknown phone, the first step is still the one
        // showing.
        assertEquals(View.VISIBLE, find.findViewById(R.id.step3).getVisibility());
    }

    @Test
    public void aWrongSmsCodeKeepsTheOldPassword() throws Exception {
        FindActivity find = openAtSmsStep("13800000002");
        click(find, R.id.fasong1);
        stopCountdown(find);
        String sms = session().values.get("sms");
        // The same two-code choice gives a wrong SMS code. The screen stays open and the old
        // password still logs in afterwards.
        type(find, R.id.yanzhengma4, sms.equals("000000") ? "111111" : "000000");
        type(find, R.id.new_password1, "newpw9");
        click(find, R.id.wancheng_btn1);
        assertEquals("短信验证码错误", toast());
        assertFalse(find.isFinishing());
        assertEquals(MyActivity.class.getName(), screen(login("13800000002", "654321")));
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndEndsTheSession() throws Exception {
        // The recorder is installed before the first login, so it sees both logins and the change
        // request.
        java.util.List<String> urls = requests();
        login("13800000001", "123456");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.jiumima, "111111");
        type(change, R.id.xinmima, "abc456");
        type(change, R.id.queren_xinmima, "abc457");
        click(change, R.id.change_certain);
        // Mismatched new passwords are caught first. Once they match, a wrong old password is
        // refused and the screen stays open.
        assertEquals("新密码和确认的新密码输入不一致", toast());

        type(change, R.id.queren_xinmima, "abc456");
        click(change, R.id.change_certain);
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());

        type(change, R.id.jiumima, "123456");
        click(change, R.id.change_certain);
        // Success opens login and removes the stored user. The old password then fails and the new
        // one works.
        assertEquals(LoginActivity.class.getName(), screen(next(change)));
        assertEquals("密码修改成功,请重新登录!", toast());
        assertFalse(prefs().contains("USERENTITY"));

        assertNull(login("13800000001", "123456"));
        assertEquals(MyActivity.class.getName(), screen(login("13800000001", "abc456")));
        // the logins and the password change carry the password and the session cookie: all go over https
        assertTrue(urls.size() > 3);
        for (String url : urls) assertTrue(url, url.startsWith("https:"));
    }
}
