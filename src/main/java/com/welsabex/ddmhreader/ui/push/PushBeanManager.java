/*
 * Holds one pending push target in a lazily created singleton so that a later screen can open it.
 * setPushManager fills the target, either from a ready PublicIntent or from a push's extras.
 * jumpActivity opens the target through IntentClickSkipUtils.BannerPushSkip and then drops both
 * the target and the singleton, so the next getInstance call starts empty.
 */
package com.welsabex.ddmhreader.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welsabex.ddmhreader.model.ActionSkipModel;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.RegularUtlis;

import java.util.Map;

public class PushBeanManager {
    private PublicIntent pushManager;
    private static PushBeanManager pushBeanManager;

    public static PushBeanManager getInstance() {
        if (pushBeanManager == null) {
            pushBeanManager = new PushBeanManager();
        }
        return pushBeanManager;
    }

    /**
     * Drops the pending push data and the singleton instance.
     */
    public void clear() {
        pushManager = null;
        pushBeanManager = null;
    }

    public PublicIntent getPushManager() {
        return pushManager;
    }

    public void jumpActivity(Activity activity) {
        ActionSkipModel actionSkipModel = pushManager;
        // Nothing happens, and the target is kept, when none is set or its skip type is zero or
        // below.
        if (actionSkipModel != null && actionSkipModel.getSkip_type() > 0) {
            Intent intent = IntentClickSkipUtils.BannerPushSkip(activity, actionSkipModel.getSkip_type(),
                    actionSkipModel.getSkip_content(), actionSkipModel.getContent_type(), actionSkipModel.getTitle());
            if (intent != null) {
                activity.startActivity(intent);
            }

            // Clears even when BannerPushSkip gave no intent, so a target is tried at most once.
            clear();
        }
    }

    public void setPushManager(PublicIntent publicIntent) {
        pushManager = publicIntent;
    }

    public void setPushManager(String title, String summary, Map<String,String> extraMap) {
        if(pushManager == null){
            pushManager = new PublicIntent();
        }

        if (extraMap != null && extraMap.containsKey("skip_type")) {
            String type_str = extraMap.get("skip_type");
            String skip_content = extraMap.get("skip_content");
            String content_type = extraMap.get("content_type");

            if (!TextUtils.isEmpty(type_str) && RegularUtlis.isNumber(type_str)) {
                int type = Integer.parseInt(type_str);
                // content_type defaults to 1 when it is not numeric; e.g. skip_type "3" with
                // content_type "x" gives type 3 and content 1.
                int content = 1;
                if (RegularUtlis.isNumber(content_type)) {
                    content = Integer.parseInt(content_type);
                }

                pushManager.setSkip_content(skip_content);
                pushManager.setSkip_type(type);
                pushManager.setContent_type(content);
                pushManager.setTitle(title);
            }
        }

        // The push flag is set even when the extras carried no usable skip_type, leaving the skip
        // fields untouched.
        pushManager.setPush(true);
    }
}
