// Stand-in for Alipay ZIM (not served by any registry): the identity check's answer (1000 = verified).
package com.alipay.mobile.security.zim.api;

public class ZIMResponse {
    private final int code;

    public ZIMResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
