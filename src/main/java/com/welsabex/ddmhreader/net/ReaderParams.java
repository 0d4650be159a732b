/*
 * Builds the JSON body for API calls. The constructor adds device id, token, app version, channel
 * and OS type, callers add their own fields, and generateParamsJson serialises the lot.
 */
package com.welsabex.ddmhreader.net;

import android.content.Context;
import android.provider.Settings;

import com.welsabex.ddmhreader.BuildConfig;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数：公共参数加上每个接口自己的参数，以JSON提交
 */
public class ReaderParams {

    private JSONObject params = new JSONObject();

    public ReaderParams(Context context) {
        putExtraParams("udid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        putExtraParams("token", UserUtils.getToken(context));
        putExtraParams("version", BuildConfig.VERSION_NAME);
        putExtraParams("channel", UserUtils.getChannelName(context));
        putExtraParams("osType", "2");
    }

    public void putExtraParams(String key, Object value) {
        try {
            // Null becomes an empty string so the key is still sent; putting an existing key
            // replaces its value.
            params.put(key, value == null ? "" : value);
        } catch (JSONException e) {
        }
    }

    public String generateParamsJson() {
        return params.toString();
    }

    public void destroy() {
        // Drops the common fields too, so later bodies hold only what is put afterwards.
        params = new JSONObject();
    }
}
