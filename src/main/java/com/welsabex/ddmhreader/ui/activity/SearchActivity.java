package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.OptionItem;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.StoreComicAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.AdaptionGridViewNoMargin;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：关键字为空时显示热门搜索词和热门推荐，否则按关键字分页搜索作品
 */
@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_layout)
    LinearLayout layout;
    @BindView(R.id.search_keywords_layout)
    LinearLayout searchLayout;
    @BindView(R.id.activity_search_keywords)
    EditText activity_search_keywords;
    @BindView(R.id.activity_search_delete)
    ImageView activity_search_delete;
    @BindView(R.id.hot_title)
    TextView hotTitle;
    @BindView(R.id.recycler_view)
    SCRecyclerView recyclerView;
    @BindView(R.id.grid_view)
    AdaptionGridViewNoMargin gridView;
    @BindView(R.id.activity_search_book_grid)
    RecyclerView activity_search_book_grid;
    @BindView(R.id.no_layout)
    LinearLayout noLayout;
    @BindView(R.id.hot_book_tv)
    TextView hotBookTv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    private String keyword = "";
    private final List<String> hotWords = new ArrayList<>();
    private final List<BaseBookComic> hotBooks = new ArrayList<>(), results = new ArrayList<>();
    private BaseListAdapter<String> hotWordAdapter;
    private StoreComicAdapter hotBookAdapter, resultAdapter;

    static class HotBean {
        List<String> hot_word;
        List<BaseBookComic> list;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        activity_search_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activity_search_delete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    showHot(true);
                }
            }
        });
        activity_search_keywords.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        hotWordAdapter = new BaseListAdapter<String>(activity, hotWords) {
            @Override
            public int getViewByRes() {
                return R.layout.item_search_hot_word;
            }

            @Override
            public View getOwnView(int position, String been, View convertView, ViewGroup parent) {
                ((TextView) convertView).setText(been);
                return convertView;
            }
        };
        gridView.setAdapter(hotWordAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            activity_search_keywords.setText(hotWords.get(position));
            search();
        });
        activity_search_book_grid.setLayoutManager(new GridLayoutManager(activity, 3));
        hotBookAdapter = new StoreComicAdapter(hotBooks, activity, StoreComicAdapter.GRID);
        activity_search_book_grid.setAdapter(hotBookAdapter);
        setupRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        resultAdapter = new StoreComicAdapter(results, activity, StoreComicAdapter.LIST);
        recyclerView.setAdapter(resultAdapter, true);
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("productType", intent.getIntExtra("productType", 1));
        if (keyword.isEmpty()) {
            flag = 0;
            requestUrl = "/search/index";
        } else {
            flag = 1;
            requestUrl = "/comic/search";
            readerParams.putExtraParams("keyword", keyword);
            readerParams.putExtraParams("page_num", page);
        }
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        if (flag == 0) {
            HotBean bean = gson.fromJson(json, HotBean.class);
            if (bean == null) {
                return;
            }
            hotWords.clear();
            hotBooks.clear();
            if (bean.hot_word != null) hotWords.addAll(bean.hot_word);
            if (bean.list != null) hotBooks.addAll(bean.list);
            hotWordAdapter.notifyDataSetChanged();
            hotBookAdapter.notifyDataSetChanged();
            return;
        }
        OptionItem item = gson.fromJson(json, OptionItem.class);
        if (item == null || keyword.isEmpty()) {
            return;
        }
        if (page == 1) {
            results.clear();
        }
        if (item.list != null) {
            results.addAll(item.list);
        }
        boolean end = item.current_page >= item.total_page;
        recyclerView.setLoadingMoreEnabled(!end);
        recyclerView.setFootViewText(end && !results.isEmpty() ? LanguageUtil.getString(activity, R.string.app_no_more) : "");
        noLayout.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        resultAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.activity_search_delete, R.id.activity_search_btn})
    public void onSearchClick(View view) {
        if (view.getId() == R.id.activity_search_delete) {
            activity_search_keywords.setText("");
        } else {
            search();
        }
    }

    /*关键字为空时回到热门页，不发请求*/
    private void search() {
        keyword = activity_search_keywords.getText().toString().trim();
        if (keyword.isEmpty()) {
            showHot(true);
            return;
        }
        showHot(false);
        page = 1;
        initData();
    }

    private void showHot(boolean hot) {
        if (hot) {
            keyword = "";
            noLayout.setVisibility(View.GONE);
        }
        nestedScrollView.setVisibility(hot ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hot ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        searchLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        activity_search_keywords.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        hotTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        hotBookTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        hotWordAdapter.notifyDataSetChanged();
        resultAdapter.notifyDataSetChanged();
    }
}
