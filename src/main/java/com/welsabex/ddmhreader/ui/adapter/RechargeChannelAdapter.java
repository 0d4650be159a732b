/*
 * Lists payment channels with an icon and a title. The check mark appears only for the row at
 * currentPosition, and only when a click callback is set, so one adapter can serve both a plain
 * list and a selectable one. Taps only report the position: callers update currentPosition
 * themselves and must rebind for the mark to move.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.PayBeen;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.sytalio.com.R;

import java.util.List;

/**
 * 支付渠道：图标与名称；设了点击回调时（支付弹窗）标出currentPosition
 */
public class RechargeChannelAdapter extends BaseRecAdapter<PayBeen.ItemsBean.PalChannelBean, BaseRecViewHolder> {
    public int currentPosition;
    private onRechargeClick onRechargeClick;

    public RechargeChannelAdapter(List<PayBeen.ItemsBean.PalChannelBean> list, Activity activity) {
        super(list, activity);
    }

    public void setOnRechargeClick(onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        return new BaseRecViewHolder(getViewByRes(R.layout.item_recharge_channel));
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, PayBeen.ItemsBean.PalChannelBean bean, final int position) {
        View view = holder.itemView;
        MyGlide.GlideImageNoSize(activity, bean.getIcon(), view.findViewById(R.id.item_channel_icon));
        TextView title = view.findViewById(R.id.item_channel_title);
        title.setText(bean.getTitle());
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Example: with a callback set and currentPosition 1, only the second row shows the mark.
        // Without a callback, no row shows it.
        view.findViewById(R.id.item_channel_choose).setVisibility(onRechargeClick != null && position == currentPosition ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            if (onRechargeClick != null) {
                onRechargeClick.onRecharge(position);
            }
        });
    }

    public interface onRechargeClick {
        void onRecharge(int position);
    }
}
