// Stand-in for Tencent MTA (not served by any registry): analytics calls that record and send
// nothing.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {
    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        return true;
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
