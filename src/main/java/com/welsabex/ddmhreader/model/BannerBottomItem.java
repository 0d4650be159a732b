/*
 * Entry built from a title, a local share icon id and an action string, with an optional remote
 * icon. intentOption resolves the jump through intentBannerTo, adds extras and starts the
 * activity.
 */
package com.welsabex.ddmhreader.model;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

public class BannerBottomItem extends PublicIntent {

    private String icon;
    private int share_icon;

    public BannerBottomItem(String title, int share_icon, String action) {
        this.title = title;
        this.share_icon = share_icon;
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public int getShare_icon() {
        return share_icon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Does nothing when intentBannerTo returns null. Otherwise it adds productType set to gradeId,
     * plus a title and an Extra flag, then launches the Intent.
     */
    public void intentOption(Activity context, int gradeId, int from) {
        Intent intent = intentBannerTo(context, this);
        if (null != intent) {
            intent.putExtra("productType", gradeId);
            // When skip_type equals ACTION_MENUS_VIP, the title extra is the localized
            // BaoyueActivity_center string instead of this item's own title.
            String title = skip_type == IntentClickSkipUtils.ACTION_MENUS_VIP ? LanguageUtil.getString(context, R.string.BaoyueActivity_center) : this.title;
            intent.putExtra("title", title);
            // Extra is true only when from is 2; any other value, such as 0 or 1, sends false.
            intent.putExtra("Extra", from == 2);
            context.startActivity(intent);
        }
    }


    @Override
    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShare_icon(int share_icon) {
        this.share_icon = share_icon;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
