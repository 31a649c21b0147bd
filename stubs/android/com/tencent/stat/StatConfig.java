// Stand-in for Tencent MTA (not served by any registry): analytics settings; nothing is recorded.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }
}
