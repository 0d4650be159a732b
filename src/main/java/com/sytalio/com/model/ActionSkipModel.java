/*
 * Holds a banner or push item's display fields (title, image) and its navigation fields
 * (skip_type, content_type, skip_content), and turns them into an Intent through
 * IntentClickSkipUtils.BannerPushSkip. One overload builds the Intent from this object and starts
 * it itself. The other builds it from a PublicIntent's fields and hands it back to the caller.
 */
package com.sytalio.com.model;

import android.app.Activity;
import android.content.Intent;

import com.sytalio.com.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.model.PublicIntent;

public class ActionSkipModel {
    public String action;
    public String title;//标题
    public String image;//图片
    public int skip_type;//跳转类型
    public int content_type;//内容类型
    public String skip_content;//跳转内容


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSkip_content() {
        return skip_content;
    }

    public void setSkip_content(String skip_content) {
        this.skip_content = skip_content;
    }

    public int getSkip_type() {
        return skip_type;
    }

    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String ad_android_key;
    public int ad_type;

    /**
     * Uses this object's own skip fields. BannerPushSkip can return null, and in that case nothing
     * is started.
     */
    public void intentBannerTo(Activity actiivty) {
        Intent intent = IntentClickSkipUtils.BannerPushSkip(actiivty, skip_type, skip_content, content_type, title);
        if (intent != null) actiivty.startActivity(intent);
    }

    /**
     * Reads the given PublicIntent's fields, not this object's, so model must not be null. The
     * caller must start the returned Intent, which may be null.
     */
    public Intent intentBannerTo(Activity actiivty, PublicIntent model) {
        return IntentClickSkipUtils.BannerPushSkip(actiivty, model.skip_type, model.skip_content, model.content_type, model.title);
    }
}
