/*
 * Shows short toasts through one shared instance, created by the first getInstance call and kept
 * after that.
 */
package com.fenroren.xiaoniu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from any context.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private final Context context;

    private ToastUtils(Context context) {
        // Keeps the application context, so the shared instance holds no reference to the screen
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
