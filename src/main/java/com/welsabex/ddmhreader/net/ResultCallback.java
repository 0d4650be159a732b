/*
 * Pair of callbacks that OkHttp3.postAsyncHttp invokes on the main thread.
 */
package com.welsabex.ddmhreader.net;

import okhttp3.Request;

/**
 * OkHttp3的原始结果回调
 */
public abstract class ResultCallback {

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(String result);
}
