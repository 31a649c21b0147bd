/*
 * Base callback for OkGo string requests. It reads the JSON body's code and, for "200" or "10001",
 * parses the whole body into the given class and passes it to onSuccess2Bean. Any other code shows
 * the body's message, if there is one, and calls onError. A parse failure also calls onError, with
 * its exception attached, so a connection toast appears. A loading dialog, shown by default,
 * appears when the callback is constructed and is closed in onFinish.
 */
package com.fenroren.xiaoniu.utils.httpcomponent;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenroren.xiaoniu.utils.Loads;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A request callback that parses the server's envelope into the bean T. Code "200" (and "10001",
 * which the identity check answers with) reach onSuccess2Bean; any other code shows the server's
 * message and goes to onError, as does a failed request.
 */
public abstract class OkGoStringCallBack<T> extends StringCallback {
    protected Context context;
    private final Class<T> clazz;
    private Loads loads;

    public OkGoStringCallBack(Context context, Class<T> clazz) {
        this(context, clazz, true);
    }

    public OkGoStringCallBack(Context context, Class<T> clazz, boolean showLoading) {
        this.context = context;
        this.clazz = clazz;
        // Shown at construction rather than when the request starts; onFinish is what closes it.
        if (showLoading) {
            loads = new Loads(context);
            loads.show();
        }
    }

    public Context getContext() {
        return context;
    }

    public abstract void onSuccess2Bean(T bean);

    @Override
    public void onSuccess(Response<String> response) {
        T bean;
        String code;
        try {
            JSONObject json = JSON.parseObject(response.body());
            code = json.getString("code");
            if (!"200".equals(code) && !"10001".equals(code)) {
                String message = json.getString("message");
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // Subclasses that override onError get refused codes here as well as failed
                // requests.
                onError(response);
                return;
            }
            // The body is parsed a second time, now into T, only after its code has been accepted.
            bean = JSON.parseObject(response.body(), clazz);
        } catch (RuntimeException e) {
            // Rebuilt with the exception attached, so the check in onError shows the connection
            // toast for a body that can't be read.
            onError(new Response<String>(response.body(), response.code(), e));
            return;
        }
        onSuccess2Bean(bean);
    }

    @Override
    public void onError(Response<String> response) {
        if (response != null && response.getException() != null) {
            Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        if (loads != null) {
            loads.dismiss();
        }
    }
}
