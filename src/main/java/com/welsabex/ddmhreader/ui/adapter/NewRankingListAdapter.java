/*
 * Fills the rows of a ranked list of books or comics, where each entry is either a title row or an
 * ad slot. onHolder chooses the case from ad_type. Title entries show cover, name, tag markup,
 * rank number and heat text, and report taps to the supplied OnItemClick with their position and
 * entry. Ad entries hide the title layout and pass the ad container to BaseAd. Both layouts sit in
 * one row view, so each bind shows one and hides the other.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.BaseTag;
import com.welsabex.ddmhreader.ui.bwad.BaseAd;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;

import java.util.List;

public class NewRankingListAdapter extends BaseRecAdapter<BaseBookComic, NewRankingListAdapter.ViewHolder>{

    /**
     * Receives taps on title rows only; ad rows get no listener from this adapter.
     */
    private final OnItemClick onItemClick;
    /**
     * A value of 2 shows the rankingMark image on every title row; any other value hides it.
     */
    private final int productType;

    public NewRankingListAdapter(Activity activity, List<BaseBookComic> optionBeenList, int productType, OnItemClick onItemClick) {
        super(optionBeenList, activity);
        this.productType = productType;
        this.onItemClick = onItemClick;
    }

    /**
     * Each holder wraps a new row view built from the bw_item_ranking_list layout.
     */
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.bw_item_ranking_list));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, BaseBookComic bookComic, int position) {
        // A null entry returns before any view is touched, leaving the row's views as they were.
        if (bookComic == null){
            return;
        }
        // Only ad_type 0 counts as a title row; any other value, including negatives, is treated
        // as an ad.
        if (bookComic.ad_type == 0) {//广告判断
            holder.listAdLayout.setVisibility(View.GONE);
            holder.item_layout.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on every bind. It reports the position captured
            // at bind time together with this entry.
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClick(position, bookComic);
                }
            });
            MyGlide.GlideImageNoSize(activity, bookComic.getCover(), holder.imageView);
            if (productType != 2) {
                holder.rankingMark.setVisibility(View.GONE);
            } else {
                holder.rankingMark.setVisibility(View.VISIBLE);
            }
            holder.name.setText(bookComic.getName());
            holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            StringBuilder builder = new StringBuilder();
            List<BaseTag> tag = bookComic.tag;
            if (tag != null) {
                // Empty tabs are skipped. For tabs "A" and "B" the markup is
                // "<font>A</font>&nbsp&nbsp<font>B</font>&nbsp&nbsp".
                for (BaseTag item_fenlei_dataEntity : tag) {
                    if (!TextUtils.isEmpty(item_fenlei_dataEntity.getTab())) {
                        builder.append("<font>").append(item_fenlei_dataEntity.getTab()).append(
                                "</font>&nbsp&nbsp");

                    }
                }
                holder.item_fenleipaihang_tag.setText(Html.fromHtml(builder.toString()));
            } else {
                // Cleared explicitly so a reused holder does not keep tags from an earlier entry.
                holder.item_fenleipaihang_tag.setText("");
            }
            // Appending an empty string turns the rank number into text before it is set.
            holder.item_fenleipaihang_righttop_paihang.setText(bookComic.display_no + "");

            // Ranks below 4 get the pale red colour. For example, display_no 3 is red, while 4 and
            // above use tab_text.
            if ((bookComic.display_no) < 4) {
                holder.item_fenleipaihang_righttop_paihang.setTextColor(
                        ContextCompat.getColor(activity, R.color.bw_pale_red));
            } else {
                holder.item_fenleipaihang_righttop_paihang.setTextColor(
                        ContextCompat.getColor(activity, R.color.tab_text));
            }
            // A null or empty heat_number blanks the field rather than leaving text from an
            // earlier bind.
            if (!TextUtils.isEmpty(bookComic.heat_number)) {
                holder.item_fenleipaihang_hot.setText(bookComic.heat_number);
            } else {
                holder.item_fenleipaihang_hot.setText("");
            }
        } else {
            holder.item_layout.setVisibility(View.GONE);
            holder.listAdLayout.setVisibility(View.VISIBLE);
            // The adapter's viewList is passed with the container, entry and position; the ad
            // loading itself happens in BaseAd.
            BaseAd.lordSdkAd(activity, viewList, holder.listAdLayout, bookComic, position);
        }
    }
    /**
     * NewRankingListAdapter$ViewHolder_ViewBinding fills these fields from the row view by the ids
     * in their annotations.
     */
    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.rankingMark)
        ImageView rankingMark;
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.item_fenleipaihang_tag)
        TextView item_fenleipaihang_tag;
        @BindView(R.id.item_fenleipaihang_righttop_paihang_textview)
        TextView item_fenleipaihang_righttop_paihang;
        @BindView(R.id.item_fenleipaihang_hot)
        TextView item_fenleipaihang_hot;
        @BindView(R.id.item_fenleipaihang_relativelayout)
        RelativeLayout item_layout;
        @BindView(R.id.bw_fenlei_list_ad_layout)
        FrameLayout listAdLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the tapped row's bound position and its entry.
     */
    public interface OnItemClick{
        void OnItemClick(int position, BaseBookComic bookComic);
    }

}
