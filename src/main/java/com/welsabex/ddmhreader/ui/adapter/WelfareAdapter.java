/*
 * Binds welfare tasks into rows with a title, a description, an optional reward and an action
 * button. The reward icon and text appear only when award_desc is non-empty, and award_color is
 * applied when it is given. The completed flag picks the button's look. 0 gets an orange gradient
 * and a click that runs the task's goTask. Any other value gets ColorsUtil's colors for finished
 * tasks and no click handler.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareTaskListBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.sytalio.com.R;

import java.util.List;

/**
 * 一组里的任务：标题、奖励、说明和按钮；未完成的任务点按钮执行它的 action
 */
public class WelfareAdapter extends BaseRecAdapter<WelfareTaskListBean, WelfareAdapter.ViewHolder> {

    public WelfareAdapter(List<WelfareTaskListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_welfare_task);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, WelfareTaskListBean bean, int position) {
        holder.title.setText(bean.title);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.desc.setText(bean.desc);
        // 没有奖励的任务不显示奖励
        boolean hasAward = !TextUtils.isEmpty(bean.award_desc);
        holder.awardIcon.setVisibility(hasAward ? View.VISIBLE : View.GONE);
        holder.award.setVisibility(hasAward ? View.VISIBLE : View.GONE);
        if (hasAward) {
            holder.award.setText(bean.award_desc);
            // Color.parseColor expects a form such as #RRGGBB and throws IllegalArgumentException
            // for text it cannot parse.
            if (!TextUtils.isEmpty(bean.award_color)) holder.award.setTextColor(Color.parseColor(bean.award_color));
            MyGlide.GlideImageNoSize(activity, bean.award_icon, holder.awardIcon);
        }
        holder.button.setText(bean.button);
        if (bean.completed == 0) {
            holder.button.setTextColor(Color.WHITE);
            // The gradient runs between two fixed oranges with a 15dp radius, converted to pixels
            // by ImageUtil.dp2px.
            holder.button.setBackground(MyShape.setGradient(Color.parseColor("#FF8327"), Color.parseColor("#FF6E3B"), ImageUtil.dp2px(activity, 15), 0));
            holder.button.setOnClickListener(v -> bean.goTask(activity));
        } else {
            holder.button.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
            holder.button.setBackground(MyShape.setMyShape(activity, 15, ColorsUtil.getComfitBgColor(activity)));
            // Clearing the listener matters because rows are recycled. Without it, a holder that
            // last showed an unfinished task would still start that task when tapped.
            holder.button.setOnClickListener(null);
        }
    }

    public class ViewHolder extends BaseRecViewHolder {
        TextView title, award, desc, button;
        ImageView awardIcon;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_welfare_task_title);
            award = view.findViewById(R.id.item_welfare_task_award);
            awardIcon = view.findViewById(R.id.item_welfare_task_award_icon);
            desc = view.findViewById(R.id.item_welfare_task_desc);
            button = view.findViewById(R.id.item_welfare_task_button);
        }
    }
}
