/*
 * Checks that the app's launch intent resolves to LoginActivity in a BaseApplication, and that the
 * login screen has its phone, password, login, register and find views. It also checks that
 * logging in with only a password shows the missing-account toast.
 */
package com.fenroren.xiaoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenroren.xiaoniu.activity.activity.LoginActivity;
import com.fenroren.xiaoniu.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTestBase {

    @Test
    public void appStartsAtTheLoginScreenAsTheManifestSays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launch intent itself, so the screen starts the way a launcher would start
        // it.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.shoujihao, R.id.mima, R.id.login_btn, R.id.text_register, R.id.find}) {
            assertNotNull(login.findViewById(id));
        }

        // Only the password is filled in, so the toast must come from the empty phone field.
        type(login, R.id.mima, "123456");
        click(login, R.id.login_btn);
        assertEquals("请输入账号", toast());
    }
}
