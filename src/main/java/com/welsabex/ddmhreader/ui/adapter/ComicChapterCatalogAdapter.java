/*
 * Binds a list of comic chapters into catalog rows, and a tap on a row opens the reader at that
 * chapter. Each row compares its chapter_id to the id fixed at construction to pick a highlight
 * color. It shows "VIP" instead of the chapter's own label when is_vip is 1. A tap writes the
 * chosen chapter into the shared Comic, saves it through ObjectBoxUtils, and starts
 * ComicLookActivity with that Comic as the "baseComic" extra. When setComicCatalogDialog was
 * called beforehand, the dialog is also dismissed.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.dialog.ComicCatalogDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.sytalio.com.R;

import java.util.List;

/**
 * 漫画目录：当前阅读的章节高亮，付费章节标VIP，点击从该章节开始阅读
 */
public class ComicChapterCatalogAdapter extends BaseRecAdapter<ComicChapter, ComicChapterCatalogAdapter.ViewHolder> {

    /*是否倒序*/
    public boolean shunxu;
    private final Comic baseComic;
    /**
     * Compared against each row's chapter_id. Only the matching row gets R.color.app_color, so an
     * id that is not in the list leaves every row in the normal font color.
     */
    private final long currentChapterId;
    private ComicCatalogDialog comicCatalogDialog;

    public ComicChapterCatalogAdapter(List<ComicChapter> list, Activity activity, Comic baseComic, long currentChapterId) {
        super(list, activity);
        this.baseComic = baseComic;
        this.currentChapterId = currentChapterId;
    }

    /*在目录弹窗里时，点击章节后关闭弹窗*/
    public void setComicCatalogDialog(ComicCatalogDialog comicCatalogDialog) {
        this.comicCatalogDialog = comicCatalogDialog;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_comic_catalog);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, ComicChapter chapter, int position) {
        holder.title.setText(chapter.chapter_title);
        holder.title.setTextColor(chapter.chapter_id == currentChapterId ? ContextCompat.getColor(activity, R.color.app_color)
                : ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.label.setText(chapter.is_vip == 1 ? "VIP" : chapter.display_label);
        holder.itemView.setOnClickListener(v -> {
            // The same Comic instance is changed on every tap. The chapter id, display order and
            // name are all set before saving, so the stored record and the Intent extra describe
            // the same chapter.
            baseComic.setCurrent_chapter_id(chapter.chapter_id);
            baseComic.setCurrent_display_order(chapter.display_order);
            baseComic.setCurrent_chapter_name(chapter.chapter_title);
            ObjectBoxUtils.addData(baseComic, Comic.class);
            activity.startActivity(new Intent(activity, ComicLookActivity.class).putExtra("baseComic", baseComic));
            // Null when the adapter is used outside the catalog dialog. dismissAllowingStateLoss
            // does not throw if the dialog's state has already been saved once the reader activity
            // starts.
            if (comicCatalogDialog != null) {
                comicCatalogDialog.dismissAllowingStateLoss();
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        final TextView title, label;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_comic_catalog_title);
            label = itemView.findViewById(R.id.item_comic_catalog_label);
        }
    }
}
