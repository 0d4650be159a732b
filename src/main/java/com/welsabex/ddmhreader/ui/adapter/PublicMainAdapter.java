/*
 * Renders each label section as a title, an optional "more" link and a nested RecyclerView of
 * works. Every bind builds a new StoreComicAdapter and layout manager for that section, passes
 * vipMark on to it, and uses a three-column grid unless the label's style is 2. productType is
 * used only to build the "more" Intent through IntentClickSkipUtils.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.sytalio.com.R;

import java.util.List;

/**
 * 栏目列表：每项是栏目标题、“更多”和栏目里的作品（style 2 为列表，其余三列封面）
 */
public class PublicMainAdapter extends BaseRecAdapter<BaseLabelBean, PublicMainAdapter.ViewHolder> {

    private final int productType;
    private final boolean hideMore, vipMark;

    public PublicMainAdapter(List<BaseLabelBean> list, int productType, Activity activity, boolean hideMore, boolean vipMark) {
        super(list, activity);
        this.productType = productType;
        this.hideMore = hideMore;
        this.vipMark = vipMark;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_public_main_label);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, BaseLabelBean label, int position) {
        holder.title.setText(label.label);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The "more" link is hidden when the screen asks for that, or when the label has no
        // recommend_id, since that id is the link's target.
        holder.more.setVisibility(hideMore || TextUtils.isEmpty(label.recommend_id) ? View.GONE : View.VISIBLE);
        holder.more.setOnClickListener(v -> {
            Intent intent = IntentClickSkipUtils.BannerPushSkip(activity, IntentClickSkipUtils.ACTION_RECOMMEND, label.recommend_id, productType, label.label);
            // BannerPushSkip can return null, and then the tap does nothing.
            if (intent != null) activity.startActivity(intent);
        });
        // Only style 2 gives a vertical list. Any other value, including 0 or an unknown style,
        // uses the three-column grid.
        boolean grid = label.style != 2;
        holder.list.setLayoutManager(grid ? new GridLayoutManager(activity, 3) : new LinearLayoutManager(activity));
        // A new inner adapter is created on every bind, so a recycled row does not keep the nested
        // list's views or scroll position.
        StoreComicAdapter adapter = new StoreComicAdapter(label.list, activity, grid ? StoreComicAdapter.GRID : StoreComicAdapter.LIST);
        adapter.vipMark = vipMark;
        holder.list.setAdapter(adapter);
    }

    public class ViewHolder extends BaseRecViewHolder {
        TextView title, more;
        RecyclerView list;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_label_title);
            more = itemView.findViewById(R.id.item_label_more);
            list = itemView.findViewById(R.id.item_label_list);
        }
    }
}
