// Stand-in for Alipay ZIM (not served by any registry): receives the identity check's answer.
package com.alipay.mobile.security.zim.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
