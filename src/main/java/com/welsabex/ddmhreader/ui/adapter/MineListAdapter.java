/*
 * Builds settings-style rows from MineModel entries. Each row has a title and then either
 * right-side text or, when action is "avatar", an image loaded from desc. The arrow, separator
 * line and bottom gap are chosen per row, and isBottomLine ends a group by swapping the line for a
 * gap. Taps go through onClickItem, and avatar rows call onAvatar after loading. Both are hooks
 * that UserInfoAdapter overrides to hand control to its page.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.ui.activity.FeedBackActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.sytalio.com.R;

import java.util.List;

/**
 * 我的、关于我们的列表：标题、右侧描述、箭头，分组最后一行下面留间隔
 */
public class MineListAdapter extends BaseRecAdapter<MineModel, MineListAdapter.ViewHolder> {
    /*关于我们：没有跳转的行不显示箭头*/
    private final boolean isAbout;

    public MineListAdapter(Activity activity, List<MineModel> list, boolean isAbout) {
        super(list, activity);
        this.isAbout = isAbout;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_mine_list);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, MineModel bean, int position) {
        holder.itemView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        holder.title.setText(bean.title);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // For avatar rows, desc holds the image address rather than display text, so the text view
        // is hidden and desc goes to the image loader.
        boolean avatar = "avatar".equals(bean.action);
        holder.desc.setVisibility(avatar ? View.GONE : View.VISIBLE);
        holder.avatar.setVisibility(avatar ? View.VISIBLE : View.GONE);
        if (avatar) {
            MyGlide.GlideImageHeadNoSize(activity, bean.desc, holder.avatar);
            onAvatar(holder.avatar);
        } else {
            holder.desc.setText(bean.desc);
        }
        // && binds tighter than ||, so the arrow is hidden when isAbout is true and skip_type is
        // 0, or when action is empty. Example: isAbout false, skip_type 0 and action "feedback"
        // give a visible arrow. isAbout true with skip_type 0 hides it whatever the action.
        holder.arrow.setVisibility(isAbout && bean.skip_type == 0 || TextUtils.isEmpty(bean.action) ? View.INVISIBLE : View.VISIBLE);
        // Line and gap never show together: the last row of a group shows a gap in the background
        // color in place of a separator.
        holder.line.setVisibility(bean.isBottomLine() ? View.GONE : View.VISIBLE);
        holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        holder.gap.setVisibility(bean.isBottomLine() ? View.VISIBLE : View.GONE);
        holder.gap.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        holder.row.setOnClickListener(v -> onClickItem(bean));
    }

    /*头像行显示后*/
    protected void onAvatar(ImageView imageView) {
    }

    /**
     * Feedback is handled here alone. FeedBackActivity starts only when LoginUtils.goToLogin
     * returns true, and the method returns either way, so a feedback row never reaches
     * intentBannerTo.
     */
    protected void onClickItem(MineModel bean) {
        // 帮助与反馈需要登录
        if ("feedback".equals(bean.action)) {
            if (LoginUtils.goToLogin(activity)) {
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
            }
            return;
        }
        bean.intentBannerTo(activity);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        View row, line, gap, arrow;
        TextView title, desc;
        ImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.item_layout);
            title = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.item_desc);
            avatar = itemView.findViewById(R.id.image_view);
            arrow = itemView.findViewById(R.id.item_arrow);
            line = itemView.findViewById(R.id.line);
            gap = itemView.findViewById(R.id.item_gap);
        }
    }
}
