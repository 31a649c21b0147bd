// Stand-in for MNZxingCode (not served by any registry): there is no camera scanner, so startScan
// answers "cancelled" (result code 2, an empty Intent) on the main thread, as if the person backed
// out of the scan screen.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {
    private static final int RESULT_CANCEL = 2;

    public static void startScan(Activity activity, MNScanConfig config, final MNScanCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onActivityResult(RESULT_CANCEL, new Intent());
            }
        });
    }
}
