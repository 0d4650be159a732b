/*
 * Shows works in one of three styles fixed at construction. GRID and WIDE share the grid layout
 * and LIST uses the list layout. WIDE raises the cover to 170dp and loads horizontal_cover, while
 * the other styles load vertical_cover. GRID puts flag in the info line and the other styles put
 * the description there. Views absent from the inflated layout come back null, so the VIP badge
 * and tag line are filled only where they exist. A tap opens ComicInfoActivity with the work's
 * comic_id.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.BaseTag;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.sytalio.com.R;

import java.util.List;

/**
 * 作品列表：GRID 竖封面格子，LIST 行，WIDE 横封面大图；点击进入漫画详情
 */
public class StoreComicAdapter extends BaseRecAdapter<BaseBookComic, StoreComicAdapter.ViewHolder> {

    /**
     * Any other style value gets the grid layout and the vertical cover, but shows the description
     * rather than flag.
     */
    public static final int GRID = 0, LIST = 1, WIDE = 2;
    private final int style;
    /*封面显示VIP角标*/
    public boolean vipMark;

    public StoreComicAdapter(List<BaseBookComic> list, Activity activity, int style) {
        super(list, activity);
        this.style = style;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(style == LIST ? R.layout.item_store_comic_list : R.layout.item_store_comic_grid);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        if (style == WIDE) {
            // The height is set once, when the holder is created, so every holder built by a WIDE
            // adapter keeps 170dp, converted to pixels by ImageUtil.dp2px.
            holder.cover.getLayoutParams().height = ImageUtil.dp2px(activity, 170);
        }
        return holder;
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic comic, int position) {
        MyGlide.GlideImageNoSize(activity, style == WIDE ? comic.horizontal_cover : comic.vertical_cover, holder.cover);
        holder.name.setText(comic.name);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.info.setText(style == GRID ? comic.flag : comic.description);
        if (holder.vip != null) {
            holder.vip.setVisibility(vipMark ? View.VISIBLE : View.GONE);
        }
        if (holder.tag != null) {
            // Example: tags A and B, author X and flag F give "A B X · F". With no tags the text
            // is "X · F".
            StringBuilder builder = new StringBuilder();
            if (comic.tag != null) {
                for (BaseTag tag : comic.tag) {
                    builder.append(tag.getTab()).append(' ');
                }
            }
            holder.tag.setText(builder.append(comic.author).append(" · ").append(comic.flag));
        }
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", comic.comic_id)));
    }

    public class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        TextView name, info, tag, vip;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_store_cover);
            name = itemView.findViewById(R.id.item_store_name);
            info = itemView.findViewById(R.id.item_store_info);
            tag = itemView.findViewById(R.id.item_store_tag);
            vip = itemView.findViewById(R.id.item_store_vip);
        }
    }
}
