/*
 * Shows task groups as cards, each with a title, optional tip text and a nested vertical list of
 * its tasks. onHolder styles the card with a shadow and colours from ColorsUtil. It then builds a
 * new WelfareAdapter over the group's list and attaches it, with a new LinearLayoutManager, to the
 * card's inner RecyclerView. Because of this, each bind replaces the inner adapter and layout
 * manager.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareTasksBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

public class WelfareTopAdapter extends BaseRecAdapter<WelfareTasksBean, WelfareTopAdapter.ViewHolder> {

    public WelfareTopAdapter(List<WelfareTasksBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare_top));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, WelfareTasksBean welfareTasksBean, int position) {
        // The shadow background is reapplied on every bind using colours from ColorsUtil, so a
        // recycled card picks up the currently returned background colour.
        ShadowDrawable.setShadowDrawable(viewHolder.itemWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), ImageUtil.dp2px(activity, 6), ContextCompat.getColor(activity, R.color.welfare_shadow), 6, 0, 0);
        viewHolder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        viewHolder.itemTopWelfareTitle.setText(welfareTasksBean.title);
        viewHolder.itemTopWelfareTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // tips must not be null, since isEmpty is called on it directly; an empty tip hides the
        // right-hand text.
        if (!(welfareTasksBean.tips.isEmpty())) {
            viewHolder.itemTopWelfareRightTitle.setVisibility(View.VISIBLE);
            viewHolder.itemTopWelfareRightTitle.setText(welfareTasksBean.tips);
        } else {
            viewHolder.itemTopWelfareRightTitle.setVisibility(View.GONE);
        }
        // Creating a new adapter per bind means the nested list never shows tasks left from a
        // previously bound group.
        BaseRecAdapter adapter = new WelfareAdapter(welfareTasksBean.list, activity);
        viewHolder.item_top_recycle.setLayoutManager(new LinearLayoutManager(activity));
        viewHolder.item_top_recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_welfare_layout)
        LinearLayout itemWelfareLayout;
        @BindView(R.id.item_top_welfare_rv)
        RecyclerView item_top_recycle;
        @BindView(R.id.item_top_welfare_title)
        TextView itemTopWelfareTitle;
        @BindView(R.id.item_top_welfare_right_title)
        TextView itemTopWelfareRightTitle;
        @BindView(R.id.item_line)
        View line;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
