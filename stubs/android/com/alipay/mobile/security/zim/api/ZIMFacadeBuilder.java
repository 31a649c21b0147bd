// Stand-in for Alipay ZIM (not served by any registry): makes the facade that runs the identity check.
package com.alipay.mobile.security.zim.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
