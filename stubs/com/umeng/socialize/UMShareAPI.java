// Stand-in for the Umeng share SDK (not served): deleting a platform's authorization completes at once,
// since nothing is stored for it; the result map names the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> map = new HashMap<>();
        map.put("platform", platform.name());
        listener.onComplete(platform, ACTION_DELETE, map);
    }

    // 授权在 deleteOauth 内已结束，无待处理的结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
