/*
 * Reuses MineListAdapter's rows for the profile and account screens, but sends every tap, and
 * every avatar view after it loads, to an avatarCallBack so the page decides what happens. Both
 * overrides call the callback directly, so setAvatarCallBack has to be called before rows are
 * bound or tapped.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.welsabex.ddmhreader.model.MineModel;

import java.util.List;

/**
 * 个人资料、账号安全的列表：点击交给页面处理，头像行把头像控件交给页面
 */
public class UserInfoAdapter extends MineListAdapter {
    private avatarCallBack avatarCallBack;

    public UserInfoAdapter(Activity activity, List<MineModel> list) {
        super(activity, list, false);
    }

    public void setAvatarCallBack(avatarCallBack avatarCallBack) {
        this.avatarCallBack = avatarCallBack;
    }

    @Override
    protected void onAvatar(ImageView imageView) {
        avatarCallBack.setAvatar(imageView);
    }

    @Override
    protected void onClickItem(MineModel bean) {
        avatarCallBack.onClickItem(bean);
    }

    public interface avatarCallBack {
        void setAvatar(ImageView imageView);

        void onClickItem(MineModel mineModel);
    }
}
