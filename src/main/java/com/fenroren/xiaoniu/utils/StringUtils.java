package com.fenroren.xiaoniu.utils;

import android.os.SystemClock;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for prices, and a guard against double taps.
 */
public class StringUtils {
    /**
     * One timer shared by every caller: a tap on any button blocks taps on all others for a
     * second.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one delay below zero lets the first tap pass even just after boot, when
     * elapsedRealtime is still small.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** True when the tap is accepted: at least a second after the last accepted one. */
    public static boolean isFastClick() {
        // elapsedRealtime does not jump when the user changes the clock.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** A price as text with two decimals, e.g. "12.5" gives "12.50". */
    public static String getTwoDecimal(String price) {
        // A null price throws NullPointerException, and a text that is not a number throws
        // NumberFormatException. "12.345" gives "12.35".
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount rounded to two decimals, e.g. 37.499 gives "37.50". */
    public static String round(double value) {
        // valueOf keeps the short decimal form, so 2.675 gives "2.68" rather than "2.67".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
