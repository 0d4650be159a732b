/*
 * Catalog tab for one comic. initData asks the Comic for its chapter list, copies it into
 * comicChapters and shows the last chapter's title as the newest. The header toggle reverses that
 * list in place and tells the adapter which order is shown. The empty view and the header swap
 * visibility depending on whether any chapters are loaded.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.ui.adapter.ComicChapterCatalogAdapter;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 漫画目录页：最新章节、正序/倒序切换和章节列表，没有章节时显示空页
 */
public class ComicInfoCatalogFragment extends BaseFragment {

    LinearLayout topLayout;
    TextView comicNewChapterText;
    TextView fragment_comicinfo_mulu_xu;
    ImageView fragment_comicinfo_mulu_xu_img;
    RelativeLayout fragment_comicinfo_mulu_layout;
    SCRecyclerView fragment_comicinfo_mulu_list;
    NestedScrollView noResultLayout;

    /**
     * Must be non-null, because initView and initData both read it.
     */
    private Comic baseComic;
    private final List<ComicChapter> comicChapters = new ArrayList<>();
    private ComicChapterCatalogAdapter adapter;
    /**
     * False until the first toggle; flips on each tap and is copied into adapter.shunxu.
     */
    private boolean shunxu;

    public interface GetCOMIC_catalogList {
        void GetCOMIC_catalogList(List<ComicChapter> comicChapters);
    }

    public ComicInfoCatalogFragment(Comic baseComic) {
        this.baseComic = baseComic;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_comic_info_catalog;
    }

    @Override
    public void initView() {
        fragment_comicinfo_mulu_list.setLayoutManager(new MyContentLinearLayoutManager(d));
        adapter = new ComicChapterCatalogAdapter(comicChapters, d, baseComic, baseComic.current_chapter_id);
        fragment_comicinfo_mulu_list.setAdapter(adapter);
        fragment_comicinfo_mulu_layout.setOnClickListener(v -> {
            // There is nothing to reorder without chapters, so the label stays as it is.
            if (comicChapters.isEmpty()) return;
            shunxu = !shunxu;
            fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(d, shunxu ? R.string.comic_catalog_asc : R.string.comic_catalog_desc));
            fragment_comicinfo_mulu_xu_img.setImageResource(shunxu ? R.mipmap.catalog_sort_asc : R.mipmap.catalog_sort_desc);
            // Reversing the shared list in place avoids a reload, because the adapter reads this
            // same list.
            Collections.reverse(comicChapters);
            adapter.shunxu = shunxu;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        baseComic.GetCOMIC_catalog(d, chapters -> {
            if (d == null) return;
            // A null or empty result keeps any chapters already shown.
            if (chapters != null && !chapters.isEmpty()) {
                comicChapters.clear();
                comicChapters.addAll(chapters);
                // The last element is treated as the newest chapter.
                comicNewChapterText.setText(chapters.get(chapters.size() - 1).chapter_title);
                adapter.notifyDataSetChanged();
            }
            noResultLayout.setVisibility(comicChapters.isEmpty() ? View.VISIBLE : View.GONE);
            topLayout.setVisibility(comicChapters.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void initInfo(String json) {
    }
}
