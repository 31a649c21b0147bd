// Stand-in for MNZxingCode (not served by any registry): receives the scan result code and Intent.
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
