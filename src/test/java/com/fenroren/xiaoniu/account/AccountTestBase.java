package com.fenroren.xiaoniu.account;

import android.content.Intent;
import android.content.SharedPreferences;

import com.fenroren.xiaoniu.AppTestBase;

import org.robolectric.RuntimeEnvironment;


import stub.server.State;

/** Helpers of the account tests: saved settings, the server's session for this app, countdowns. */
public abstract class AccountTestBase extends AppTestBase {

    /** The app's saved settings ("share_data"). */
    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
    }

    /** The server's session for the cookie the app saved last. */
    State.Session session() {
        String cookie = prefs().getString("CookieSting", "");
        for (State.Session s : server.state().sessions()) {
            // The app saves the cookie as "JSESSIONID=" plus the server's session id. A missing
            // cookie is empty, matches none and fails.
            if (cookie.equals("JSESSIONID=" + s.id)) return s;
        }
        throw new AssertionError("no session for " + cookie);
    }

    static String screen(Intent intent) {
        // A null intent, meaning no screen was opened, gives null rather than throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

}
