/*
 * Stand-in for OkGo 3's request base (not served by any registry): collects headers and params,
 * runs the call on the served OkHttp and hands the result to the Callback on the main thread
 * (onSuccess for an HTTP 2xx answer, otherwise onError; then onFinish).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        if (value != null) {
            List<String> values = urlParams.get(key);
            if (values == null) urlParams.put(key, values = new ArrayList<>());
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        List<File> files = fileParams.get(key);
        if (files == null) fileParams.put(key, files = new ArrayList<>());
        files.add(file);
        return (R) this;
    }

    /** Sets the method, URL and body of the OkHttp request. */
    protected abstract void generateRequest(okhttp3.Request.Builder builder);

    /**
     * Goes straight to the network. Unlike OkGo 3, there is no onStart call on the main thread
     * before sending and no cache mode.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> header : all.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Call call;
        try {
            generateRequest(builder);
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.tag(tag).build());
        } catch (final RuntimeException e) {
            deliver(callback, new Response<T>(null, -1, e));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> response;
                try {
                    T body = callback.convertResponse(raw);
                    response = raw.isSuccessful() ? new Response<>(body, raw.code(), null)
                            : new Response<>(body, raw.code(), new IOException("HTTP " + raw.code()));
                } catch (Throwable t) {
                    response = new Response<>(null, raw.code(), t);
                } finally {
                    raw.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
