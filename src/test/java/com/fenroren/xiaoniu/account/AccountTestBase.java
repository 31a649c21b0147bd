package com.fenroren.xiaoniu.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.utils.StringUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Timer;

import stub.server.State;

/** Helpers of the account tests: saved settings, the server's session for this app, countdowns. */
public abstract class AccountTestBase extends AppTestBase {

    /** The app's saved settings ("share_data"). */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
    }

    /** The server's session for the cookie the app saved last. */
    State.Session session() {
        String cookie = prefs().getString("CookieSting", "");
        for (State.Session s : server.state().sessions()) {
            if (cookie.equals("JSESSIONID=" + s.id)) return s;
        }
        throw new AssertionError("no session for " + cookie);
    }

    /** Logs in through the login screen; the double-tap guard is cleared first (its clock is static). */
    static Intent signIn(String phone, String password) throws Exception {
        acceptTap();
        return login(phone, password);
    }

    static void acceptTap() throws Exception {
        Field last = StringUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Stops the SMS resend countdown a screen started (a Timer thread), so it outlives no test. */
    static void stopCountdown(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(activity);
        if (timer != null) timer.cancel();
    }
}
