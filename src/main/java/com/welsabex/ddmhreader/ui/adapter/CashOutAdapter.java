/*
 * Shows cash-out options as a single-choice recycler list. onHolder styles each row from its
 * bean's isChoose flag and shows a tips badge when the bean has tips text. It shows the sub name
 * only when the adapter was built with isGold true. A tap makes that bean the only chosen one in
 * the shared list, redraws every row, and passes code 0 with the position and bean to the base
 * adapter's listener.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class CashOutAdapter extends BaseRecAdapter<CashOutBean.CashBean, CashOutAdapter.ViewHolder> {
    /**
     * Set once in the constructor; true shows each bean's sub name line, false hides it for every
     * row.
     */
    private final boolean isGold;

    public CashOutAdapter(List<CashOutBean.CashBean> list, Activity context, boolean isgold, SCOnItemClickListener scOnItemClickListener) {
        super(list, context, scOnItemClickListener);
        this.isGold = isgold;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // The row view comes from R.layout.activity_cashout_list_item through the base adapter's
        // getViewByRes.
        return new ViewHolder(getViewByRes(R.layout.activity_cashout_list_item));
    }

    @Override
    public void onHolder(ViewHolder holder, final CashOutBean.CashBean bean, final int position) {
        if (bean != null) {
            // Chosen rows get a colorAccent border, accent text and the check image. Others get a
            // border in the app background color, the themed name color and a grey sub name. Both
            // branches set every one of these, so a reused holder does not keep the previous
            // bean's selection look.
            if (bean.isChoose) {
                holder.relativeLayout.setBackground(MyShape.setMyshapeStroke(activity, 5, 1, ContextCompat.getColor(activity, R.color.colorAccent)));
                holder.textViews.get(0).setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.textViews.get(1).setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.relativeLayout.setBackground(MyShape.setMyshapeStroke(activity, 5, 1, ColorsUtil.getAppBackGroundColor(activity)));
                holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                holder.textViews.get(1).setTextColor(ContextCompat.getColor(activity, R.color.colorGrey));
                holder.imageView.setVisibility(View.GONE);
            }

            // A null or empty tips string hides the whole tips layout. Otherwise the layout gets a
            // two-color gradient background and shows the text.
            if (bean.getTips() != null && !TextUtils.isEmpty(bean.getTips())) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.tipsLayout.setBackground(MyShape.setGradient(activity, Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), 0, 5, 0, 5, 0));
                holder.textViews.get(2).setText(bean.getTips());
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
            }
            holder.textViews.get(0).setText(bean.getName());
            // isGold is the same for all rows, so either every row shows the sub name line or none
            // does.
            if (isGold) {
                holder.textViews.get(1).setVisibility(View.VISIBLE);
                holder.textViews.get(1).setText(bean.getSub_name());
            } else {
                holder.textViews.get(1).setVisibility(View.GONE);
            }

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: clear every other selection first
                    for (CashOutBean.CashBean cashBean : list) {
                        cashBean.isChoose = false;
                    }
                    bean.isChoose = true;
                    // Redrawing all rows is what removes the highlight from the previously chosen
                    // row.
                    notifyDataSetChanged();
                    // The listener belongs to the base adapter and is called only when non-null;
                    // the selection changes even without one.
                    if (BasescOnItemClickListener != null) {
                        BasescOnItemClickListener.OnItemClickListener(0, position, bean);
                    }
                }
            });
        }

    }

 @SuppressLint("NonConstantResourceId")
 public class ViewHolder extends BaseRecViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_cash_relativeLayout)
        RelativeLayout relativeLayout;
        @BindViews({R.id.item_cash_num, R.id.item_cash_name, R.id.item_cash_tips_tv})
        List<TextView> textViews;
        @BindView(R.id.item_cash_choose)
        ImageView imageView;
        @BindView(R.id.item_cash_tips)
        LinearLayout tipsLayout;
    }
}
