/*
 * Builds an OkHttp client with 30-second connect, read and write timeouts, and installs it with
 * the application in OkGo's shared instance, which later requests go through.
 */
package com.fenroren.xiaoniu.utils.httpcomponent;

import android.app.Application;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up the app's HTTP client once, at application start.
 */
public class AppClient {
    public static void initOkGo(Application app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkGo.getInstance().init(app).setOkHttpClient(client);
    }
}
