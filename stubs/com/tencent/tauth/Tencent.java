// Stand-in for the QQ open SDK (not served): login completes with an identity made from the app id and package
// (openid) and a token numbered per login in this process (access_token = openid + "." + n).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static int loginCount;
    private final String openid;

    private Tencent(String appId, Context context) {
        openid = UUID.nameUUIDFromBytes((appId + "/" + context.getPackageName()).getBytes())
                .toString().replace("-", "").toUpperCase();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            json.put("openid", openid);
            json.put("access_token", openid + "." + (++loginCount));
        } catch (JSONException e) {
        }
        // 与真实登录一样在主线程稍后回调
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
        return 0;
    }
}
