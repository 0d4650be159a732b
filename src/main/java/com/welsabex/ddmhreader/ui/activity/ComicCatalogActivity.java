/*
 * Shows a comic's chapter list and its bookmarks in one RecyclerView, swapping adapters by tab.
 * initView builds both adapters from the baseComic extra and the stored marks, and initData loads
 * the catalog through baseComic. setTab repaints the tab labels, the sort bar and the empty view.
 * shunxu records whether the list is currently reversed; only the sort bar toggles it, and it is
 * reapplied to each fresh load.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.BookMarkBean;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.ui.adapter.BookMarkAdapter;
import com.welsabex.ddmhreader.ui.adapter.ComicChapterCatalogAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 漫画目录与书签（intent 带 baseComic）：目录可正序/倒序，点章节或书签从那里开始阅读
 */
@SuppressLint("NonConstantResourceId")
public class ComicCatalogActivity extends BaseActivity {

    FrameLayout layout;
    ImageView backImg;
    SCRecyclerView recyclerView;
    LinearLayout noResultLayout;
    TextView noResultText;
    TextView fragment_comicinfo_mulu_xu;
    ImageView fragment_comicinfo_mulu_xu_img;
    RelativeLayout fragmentComicinfoMuluLayout;
    ImageView fragment_comicinfo_mulu_zhiding_img;
    List<LinearLayout> linearLayouts;
    List<TextView> textViews;

    private Comic baseComic;
    private final List<ComicChapter> chapters = new ArrayList<>();
    private List<BookMarkBean> marks;
    private ComicChapterCatalogAdapter catalogAdapter;
    private BookMarkAdapter markAdapter;
    private boolean shunxu;
    private int tab;

    @Override
    public int initContentView() {
        return R.layout.activity_comic_catalog;
    }

    @Override
    public void initView() {
        // The extra must be present, since every step below reads baseComic.
        baseComic = (Comic) intent.getSerializableExtra("baseComic");
        backImg.setOnClickListener(v -> finish());
        // The top button scrolls whichever adapter is showing back to its first row.
        fragment_comicinfo_mulu_zhiding_img.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(activity));
        catalogAdapter = new ComicChapterCatalogAdapter(chapters, activity, baseComic, baseComic.current_chapter_id);
        // Marks are copied into a new list that the adapter holds; deleting the last one is
        // reported with flag -1.
        marks = new ArrayList<>(ObjectBoxUtils.getMarkList(baseComic.comic_id));
        markAdapter = new BookMarkAdapter(marks, activity, new SCOnItemClickListener<BookMarkBean>() {
            @Override
            public void OnItemClickListener(int flag, int position, BookMarkBean mark) {
                // -1：最后一个书签已删除
                if (flag == -1) {
                    // Reapplying tab 1 shows the empty view now that marks is empty.
                    setTab(1);
                    return;
                }
                baseComic.setCurrent_chapter_id(mark.chapter_id);
                // The chosen mark's chapter is stored as the current chapter before the reader
                // opens, so the reader starts there.
                ObjectBoxUtils.addData(baseComic, Comic.class);
                startActivity(new Intent(activity, ComicLookActivity.class).putExtra("baseComic", baseComic));
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, BookMarkBean mark) {
            }
        });
        setTab(0);
    }

    @Override
    public void initData() {
        baseComic.GetCOMIC_catalog(activity, list -> {
            // Skipped when activity is null, before any view is touched.
            if (activity == null) return;
            // A null list keeps the chapters already shown.
            if (list != null) {
                chapters.clear();
                chapters.addAll(list);
                // A fresh load arrives in server order, so it is reversed again if the user had
                // flipped the list.
                if (shunxu) Collections.reverse(chapters);
            }
            // The catalog tab is reapplied to refresh its empty view; on the bookmark tab nothing
            // changes.
            if (tab == 0) setTab(0);
        });
    }

    @Override
    public void initInfo(String json) {
    }

    public void getEvent(View v) {
        switch (v.getId()) {
            case R.id.fragment_comicinfo_mulu_layout:
                // Sorting is ignored until chapters exist. A toggle flips the label, icon, list
                // order and the adapter's flag together.
                if (chapters.isEmpty()) return;
                shunxu = !shunxu;
                fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(activity, shunxu ? R.string.comic_catalog_asc : R.string.comic_catalog_desc));
                fragment_comicinfo_mulu_xu_img.setImageResource(shunxu ? R.mipmap.catalog_sort_asc : R.mipmap.catalog_sort_desc);
                Collections.reverse(chapters);
                catalogAdapter.shunxu = shunxu;
                catalogAdapter.notifyDataSetChanged();
                break;
            case R.id.fragment_comicinfo_mulu_first_layout:
                setTab(0);
                break;
            case R.id.fragment_comicinfo_mulu_second_layout:
                setTab(1);
                break;
        }
    }

    /*0 目录，1 书签*/
    private void setTab(int tab) {
        this.tab = tab;
        for (int i = 0; i < textViews.size(); i++) {
            // The label at index tab gets the app colour and the other gets the theme font colour,
            // so textViews must be ordered catalog first, then bookmarks.
            textViews.get(i).setTextColor(i == tab ? ContextCompat.getColor(activity, R.color.app_color) : ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        fragmentComicinfoMuluLayout.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(tab == 0 ? catalogAdapter : markAdapter);
        // The empty view follows the list of the tab being shown.
        noResultLayout.setVisibility((tab == 0 ? chapters : marks).isEmpty() ? View.VISIBLE : View.GONE);
        noResultText.setText(LanguageUtil.getString(activity, tab == 0 ? R.string.comic_catalog_no_chapter : R.string.comic_catalog_no_mark));
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Reapplying the current tab recolours its labels for the new theme.
        setTab(tab);
    }
}
