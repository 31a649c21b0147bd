// Stand-in for Alipay ZIM (not served by any registry): there is no face check service here, so
// verify answers "not verified" (code 2006) on the main thread, unless a test has set another answer
// code with setAnswerCode (1000 = verified). getMetaInfos describes the device as a JSON string.
package com.alipay.mobile.security.zim.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    private static final int NOT_VERIFIED = 2006;
    private static int answerCode = NOT_VERIFIED;

    /** For tests only: the code that verify answers with from now on. */
    public static void setAnswerCode(int code) {
        answerCode = code;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String zimId, Map<String, String> params, final ZIMCallback callback) {
        final int code = answerCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(new ZIMResponse(code));
            }
        });
    }
}
