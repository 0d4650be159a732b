/*
 * Shows membership privileges as icon and title rows. Because it uses the plain BaseRecViewHolder,
 * it looks up the views from the item on each bind. No click handling is attached.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.sytalio.com.R;

import java.util.List;

/**
 * 会员特权：图标与名称
 */
public class RechargePrivilegeAdapter extends BaseRecAdapter<PublicIntent, BaseRecViewHolder> {

    public RechargePrivilegeAdapter(List<PublicIntent> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        return new BaseRecViewHolder(getViewByRes(R.layout.item_recharge_privilege));
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, PublicIntent bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getImage(), holder.itemView.findViewById(R.id.item_privilege_icon));
        TextView title = holder.itemView.findViewById(R.id.item_privilege_title);
        title.setText(bean.getTitle());
        // The title color is set on every bind, so recycled rows follow the font color ColorsUtil
        // currently returns.
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
