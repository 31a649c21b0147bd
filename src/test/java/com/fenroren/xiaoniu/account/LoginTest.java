/*
 * Drives the login and settings screens against the stub server, which each test starts from its
 * seed. Each test then checks which screen opens next, which toast is shown, and what the app
 * keeps in its session and preferences. Most tests log in through login(), where a null result
 * means the login screen started no other screen. The last test builds its screens with
 * controllers so it can run their lifecycle steps itself.
 */
package com.fenroren.xiaoniu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.AboutActivity;
import com.fenroren.xiaoniu.activity.activity.ChangePasswordActivity;
import com.fenroren.xiaoniu.activity.activity.LoginActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.MySetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AccountTestBase {

    @Test
    public void theRightPasswordOpensTheMainScreenAndIsKeptForTheNextStart() throws Exception {
        // A right login opens the main screen and puts the phone in the session. The preferences
        // hold no Pwd key, yet a fresh login screen shows both the phone and the password again.
        assertEquals(MyActivity.class.getName(), screen(login("13800000001", "123456")));
        assertEquals("13800000001", session().phone);
        assertFalse(prefs().contains("Pwd"));

        Activity again = start(LoginActivity.class);
        assertEquals("13800000001", text(again, R.id.shoujihao));
        assertEquals("123456", text(again, R.id.mima));
    }

    @Test
    public void aWrongPasswordOrUnknownPhoneIsRefusedWithTheServersMessage() throws Exception {
        // A refused login starts no screen, so login() returns null. The toast carries the refusal
        // text, and the session phone stays unset.
        assertNull(login("13800000001", "654321"));
        assertEquals("账号或密码错误", toast());
        assertNull(session().phone);

        assertNull(login("13912345678", "123456"));
        assertEquals("该手机号未注册", toast());
    }

    @Test
    public void anEmptyPasswordIsAskedFor() throws Exception {
        // An empty password is refused with a prompt and starts no screen.
        assertNull(login("13800000001", ""));
        assertEquals("请输入密码", toast());
    }

    @Test
    public void logOutForgetsTheSessionAndReturnsToLogin() throws Exception {
        login("13800000001", "123456");
        MySetActivity settings = start(MySetActivity.class);
        // The change-password and about rows are checked only for the screen they ask to open. The
        // upgrad click is made with nothing asserted about it, before logging out.
        click(settings, R.id.change_password);
        assertEquals(ChangePasswordActivity.class.getName(), screen(next(settings)));
        click(settings, R.id.about);
        assertEquals(AboutActivity.class.getName(), screen(next(settings)));
        click(settings, R.id.upgrad);

        // Log-out opens login, shows its toast, finishes settings and removes the cookie, password
        // and user keys. A login screen started afterwards still fills in the phone but leaves the
        // password empty.
        click(settings, R.id.out_login);
        assertEquals(LoginActivity.class.getName(), screen(next(settings)));
        assertEquals("已退出", toast());
        assertTrue(settings.isFinishing());
        assertFalse(prefs().contains("CookieSting"));
        assertFalse(prefs().contains("Pwd"));
        assertFalse(prefs().contains("USERENTITY"));

        Activity login = start(LoginActivity.class);
        assertEquals("13800000001", text(login, R.id.shoujihao));
        assertEquals("", text(login, R.id.mima));
    }

    @Test
    public void comingBackWithASessionTheServerNoLongerKnowsGoesToLogin() throws Exception {
        // The login screen is built with a controller rather than start(). This lets it be paused,
        // stopped and destroyed once it has asked for the main screen.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        acceptTap();
        type(login.get(), R.id.shoujihao, "13800000001");
        type(login.get(), R.id.mima, "123456");
        click(login.get(), R.id.login_btn);
        assertEquals(MyActivity.class.getName(), screen(next(login.get())));
        login.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();

        // While the server still knows the session, a stop-restart-resume of settings starts no
        // screen.
        ActivityController<MySetActivity> settings = Robolectric.buildActivity(MySetActivity.class).setup();
        waitIdle();
        settings.pause().stop().restart().resume();
        waitIdle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Resetting the server to its seed leaves the app holding a session the server no longer
        // has. On the next resume, login is opened from the application with the new-task flag, a
        // toast asks the user to log in again, and settings finishes.
        server.state().reset();
        settings.pause().stop().restart().resume();
        waitIdle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), screen(intent));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("请登录后重试", toast());
        assertTrue(settings.get().isFinishing());
    }
}
