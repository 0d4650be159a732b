/*
 * Fills a list of invite packs with rows whose icon size is derived from the screen width, in one
 * of two styles chosen once per adapter by isFirst. In the first style each row shows a fixed pack
 * image with title, subtitle and description, and the text margins are scaled from the icon
 * height. In the other style only the description is visible, the icon is loaded from a URL, and a
 * separating line is shown beside every item except the first of each group of three.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareInviteBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class WelfareInviteAdapter extends BaseRecAdapter<WelfareInviteBean.PackList, WelfareInviteAdapter.ViewHolder> {
    /**
     * Fixed at construction; selects which of the two row styles onHolder applies to every row.
     */
    private final boolean isFirst;
    /**
     * Screen width in pixels, read once in the constructor; every icon size is computed from it.
     */
    private final int width;

    public WelfareInviteAdapter(List<WelfareInviteBean.PackList> list, Activity activity, boolean isFirst) {
        super(list, activity);
        this.isFirst = isFirst;
        width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
    }


    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare_invite));
    }

    @Override
    public void onHolder(ViewHolder holder, WelfareInviteBean.PackList packList, int position) {
        if (packList != null) {
            int height = 0;
            FrameLayout.LayoutParams imLayoutParams = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if (isFirst) {
                // Three icons share the width left after 140dp. For example, on a 1080px screen
                // where dp2px gives 420px, each icon is (1080-420)/3 = 220px wide and 220*288/312
                // = 203px high after integer division.
                imLayoutParams.width = (width - ImageUtil.dp2px(activity, 140)) / 3;
                imLayoutParams.height = imLayoutParams.width * 288 / 312;
                // height keeps the icon height for the text margins below; it stays 0 in the other
                // style, where it is not read.
                height = imLayoutParams.height;
            } else {
                // Subtracts 240dp instead and keeps a 71:75 width-to-height ratio. If dp2px gives
                // 720px on a 1080px screen, each icon is 120px wide and 120*75/71 = 126px high.
                imLayoutParams.width = (width - ImageUtil.dp2px(activity, 240)) / 3;
                imLayoutParams.height = imLayoutParams.width * 75 / 71;
            }
            holder.imageView.setLayoutParams(imLayoutParams);
            if (isFirst) {
                holder.line.setVisibility(View.GONE);
                holder.textViews.get(0).setVisibility(View.VISIBLE);
                holder.textViews.get(1).setVisibility(View.VISIBLE);
                holder.textViews.get(2).setText(packList.getDesc());
                holder.imageView.setImageResource(R.mipmap.welfare_invite_pack_got);
                ((MyTextView) holder.textViews.get(0)).setMyText(activity, packList.getTitle(), 28, 0);
                holder.textViews.get(1).setText(packList.getSub_title());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.textViews.get(0).getLayoutParams();
                // Margins scale with the icon height: for a 203px icon the title sits 203*15/144 =
                // 21px from the top and the subtitle 203*5/96 = 10px from the bottom.
                layoutParams.topMargin = height * 15 / 144;
                holder.textViews.get(0).setLayoutParams(layoutParams);
                layoutParams = (FrameLayout.LayoutParams) holder.textViews.get(1).getLayoutParams();
                layoutParams.bottomMargin = height * 5 / 96;
                holder.textViews.get(1).setLayoutParams(layoutParams);
                holder.textViews.get(2).setTextColor(ContextCompat.getColor(activity, R.color.invite_desc_text));
                holder.textViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.textViews.get(0).setVisibility(View.GONE);
                holder.textViews.get(1).setVisibility(View.GONE);
                // The line is hidden at positions 0, 3, 6 and so on, and shown for every other
                // position.
                if (position % 3 == 0) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    // Offsets the line by half the icon height, e.g. 63px for a 126px icon.
                    layoutParams.topMargin = imLayoutParams.height / 2;
                    holder.line.setLayoutParams(layoutParams);
                }
                holder.textViews.get(2).setText(packList.getDesc());
                // An empty or null icon URL skips the load; otherwise Glide shows the error image
                // if loading fails.
                if (!(TextUtils.isEmpty(packList.getIcon()))) {
                    Glide.with(activity).load(packList.getIcon()).error(R.mipmap.welfare_invite_pack_error).into(holder.imageView);
                }
                holder.textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                holder.textViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_invite_line)
        ImageView line;
        @BindView(R.id.item_invite_icon)
        ImageView imageView;
        @BindViews({R.id.item_invite_1, R.id.item_invite_2, R.id.item_invite_3})
        List<TextView> textViews;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
