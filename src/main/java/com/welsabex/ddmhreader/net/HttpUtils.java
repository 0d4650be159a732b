package com.welsabex.ddmhreader.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welsabex.ddmhreader.ui.utils.MyToast;

import org.json.JSONObject;

import okhttp3.Request;

/**
 * 接口请求：解析统一的返回体 {"code":0,"msg":"","data":...}，成功把data交给onResponse，
 * 失败把 code + msg 交给onErrorResponse（服务端的msg同时提示给用户）
 */
public class HttpUtils {

    private static HttpUtils httpUtils;
    private static Gson gson;

    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void sendRequestRequestParams(Context context, String url, String body, ResponseListener listener) {
        sendRequestRequestParams(context, url, body, null, listener);
    }

    public void sendRequestRequestParams(final Context context, String url, String body, String url_TAG, final ResponseListener listener) {
        OkHttp3.getInstance(context).postAsyncHttp(url, body, new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyToast.Log("HttpUtils", url + " " + e.getMessage());
                if (listener != null) {
                    listener.onErrorResponse("");
                }
            }

            @Override
            public void onResponse(String result) {
                String data = null;
                int code = -1;
                String msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = jsonObject.getInt("code");
                    msg = jsonObject.optString("msg");
                    if (!jsonObject.isNull("data")) {
                        data = jsonObject.get("data").toString();
                    }
                } catch (Exception e) {
                    msg = "";
                }
                if (code == 0) {
                    if (listener != null) {
                        listener.onResponse(data == null ? "" : data);
                    }
                    return;
                }
                if (!TextUtils.isEmpty(msg) && context instanceof Activity && !((Activity) context).isFinishing()) {
                    MyToast.ToashError((Activity) context, msg);
                }
                if (listener != null) {
                    listener.onErrorResponse(code + msg);
                }
            }
        });
    }

    /*取消未完成的请求*/
    public void onCancel() {
        OkHttp3.getInstance(null).getClient().dispatcher().cancelAll();
    }

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String error);
    }
}
