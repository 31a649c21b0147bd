/*
 * Stand-in for Facebook's SoLoader (served, but it can't run under Robolectric: its init needs the
 * app's native library folder, which Robolectric doesn't give, and stopped the app's start in
 * Fresco.initialize). Only the two members Fresco calls: init does nothing, and native libraries
 * load through the platform's System.loadLibrary.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, int flags) {
    }

    public static boolean loadLibrary(String name) {
        System.loadLibrary(name);
        // This stub always returns true, unlike SoLoader, whose result tells whether this call
        // loaded the library.
        return true;
    }
}
