// Stand-in for JPush (not served by any registry): there is no push service here. setAlias keeps the
// alias and answers success (0) on the main thread; in debug mode the calls are logged.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debug;
    private static String alias;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init (no push service)");
    }

    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (debug) Log.d(TAG, "alias: " + alias);
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, Collections.<String>emptySet());
            }
        });
    }
}
