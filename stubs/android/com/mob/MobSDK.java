// Stand-in for MobSDK (not served by any registry): there is no share service to register with, so
// init does nothing; OnekeyShare shares through the system.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
