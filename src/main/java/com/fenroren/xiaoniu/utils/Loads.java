/*
 * Wraps one lazily built, non-cancelable Dialog holding a ProgressBar. show and dismiss may be
 * called repeatedly, and the dialog is made once and reused.
 */
package com.fenroren.xiaoniu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog shown while a request runs.
 */
public class Loads {
    private final Context context;
    private Dialog dialog;

    public Loads(Context context) {
        this.context = context;
    }

    public void show() {
        // Only an Activity that is not finishing can host the dialog; any other Context makes show
        // a no-op.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
