/*
 * Wraps one lazily created OkHttpClient used for JSON POSTs. postAsyncHttp resolves relative paths
 * against getHost and enqueues the call. Both outcomes are posted through a main-looper Handler,
 * so callbacks may touch views.
 */
package com.welsabex.ddmhreader.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs JSON to the API host and hands the raw body back on the main thread. The host is the
 * setting "api.host" (a system property), so a run can point the app at any server.
 */
public class OkHttp3 {

    private static OkHttp3 okHttp3;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttp3() {
        // Connects time out after 10 seconds and reads after 20; every request from this client
        // shares these limits.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttp3 getInstance(Context context) {
        if (okHttp3 == null) {
            okHttp3 = new OkHttp3();
        }
        return okHttp3;
    }

    /*接口地址*/
    public static String getHost() {
        return System.getProperty("api.host", "http://localhost:8080");
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Call postAsyncHttp(String url, String json, final ResultCallback callback) {
        // Anything starting with "http" (https included) is used as given; a path such as
        // "/user/center" becomes the host followed by that path.
        Request request = new Request.Builder()
                .url(url.startsWith("http") ? url : getHost() + url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on OkHttp's thread because string() blocks. The status
                    // code is not checked, so any readable body reaches onResponse.
                    final String body = response.body().string();
                    handler.post(() -> callback.onResponse(body));
                } catch (IOException e) {
                    // A body that fails to read is reported like a network failure.
                    handler.post(() -> callback.onFailure(request, e));
                }
            }
        });
        // The Call is returned so the caller can cancel it.
        return call;
    }
}
