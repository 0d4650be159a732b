/*
 * Carries a jump target (skip type, skip content, content type and title, plus image and ad
 * fields) and turns it into navigation through IntentClickSkipUtils.BannerPushSkip. One overload
 * builds the Intent from another object's fields and returns it to the caller. The other uses this
 * object's own fields and starts the activity itself.
 */
package com.welsabex.ddmhreader.model;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;

public class ActionSkipModel {
    public String action;
    /**
     * ad_android_key and ad_type have no accessors here, so they are only reachable through the
     * public fields.
     */
    public String ad_android_key;
    public int ad_type;
    public int content_type;
    public String image;
    public String skip_content;
    public int skip_type;
    public String title;

    public String getAction() {
        return this.action;
    }

    public int getContent_type() {
        return this.content_type;
    }

    public String getImage() {
        return this.image;
    }

    public String getSkip_content() {
        return this.skip_content;
    }

    public int getSkip_type() {
        return this.skip_type;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Reads every value from intentModel, not from this object. The returned Intent can be null,
     * so callers must check it before starting it.
     */
    public Intent intentBannerTo(Activity context, PublicIntent intentModel) {
        return IntentClickSkipUtils.BannerPushSkip(context, intentModel.skip_type, intentModel.skip_content, intentModel.content_type, intentModel.title);
    }

    /**
     * Nothing is started when BannerPushSkip builds no Intent, so a target that yields null is
     * silently ignored.
     */
    public void intentBannerTo(Activity context) {
        Intent intent = IntentClickSkipUtils.BannerPushSkip(context, skip_type, skip_content, content_type, title);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent_type(int contentType) {
        this.content_type = contentType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSkip_content(String skipContent) {
        this.skip_content = skipContent;
    }

    public void setSkip_type(int skipType) {
        this.skip_type = skipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
