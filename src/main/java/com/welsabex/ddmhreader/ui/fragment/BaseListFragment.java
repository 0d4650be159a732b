/*
 * Paged comic list. initData picks the endpoint and extra params from listType and sends channel
 * and page number on each request. initInfo merges each page into the shared list (clearing it on
 * page 1), switches load-more from the page counts and shows the empty view. When a response
 * carries categories, a row of tabs is built once; tapping one stores its name in id, resets to
 * page 1 and requests again. pageNum, readerParams, gson, callback and rootView are inherited.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.OptionItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.StoreComicAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页的作品列表，listType 为 IntentClickSkipUtils 的类型：分类/标签（顶部分类可选）、VIP、完结、最新，
 * 推荐栏目（is_free 时为免费），0 为发现。下拉刷新、上拉加载更多
 */
@SuppressLint("ValidFragment")
public class BaseListFragment extends BaseFragment {

    /**
     * sex is sent as channel_id; listType picks both the endpoint and the card style.
     */
    private int listType, sex;
    /*推荐栏目id，分类页为选中的分类*/
    private String id;
    /**
     * Only read in the recommend case, where true switches to the free-list endpoint.
     */
    private boolean is_free;
    private SCRecyclerView recyclerView;
    private View noResult;
    private LinearLayout category;
    /**
     * Backs the adapter; initInfo changes it in place and then notifies the adapter.
     */
    private final List<BaseBookComic> list = new ArrayList<>();
    private StoreComicAdapter adapter;

    /**
     * Response shape: the inherited paging fields and list, plus optional category names.
     */
    static class ListBean extends OptionItem {
        List<String> category;
    }

    public BaseListFragment() {
    }

    public BaseListFragment(int productType, int listType, int sex) {
        // Empty id and not free; with an empty id, a category list selects its first category once
        // the tabs arrive.
        this(productType, listType, sex, "", false);
    }

    /*只有漫画一种作品，productType 不影响请求*/
    public BaseListFragment(int productType, int listType, int sex, String id, boolean is_free) {
        this.listType = listType;
        this.sex = sex;
        this.id = id;
        this.is_free = is_free;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        noResult = rootView.findViewById(R.id.noResult);
        category = rootView.findViewById(R.id.base_list_category);
        setupRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        // Discover (listType 0) uses wide cards; every other type uses the list layout.
        adapter = new StoreComicAdapter(list, activity, listType == 0 ? StoreComicAdapter.WIDE : StoreComicAdapter.LIST);
        recyclerView.setAdapter(adapter, true);
        // Applies the theme colours right away, now that recyclerView is set.
        onThemeChanged();
    }

    @Override
    public void initData() {
        String url;
        // A fresh ReaderParams on each call, so params from an earlier category or page do not
        // carry over.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("channel_id", sex + "");
        // pageNum is sent as text; a tab tap resets it to 1.
        readerParams.putExtraParams("page_num", pageNum + "");
        // Example: ACTION_CATEGORY with id "X" posts to /comic/category-list with cat=X; an
        // unlisted type with is_free false posts to /comic/recommend-list with recommend_id=id.
        switch (listType) {
            case IntentClickSkipUtils.ACTION_CATEGORY:
            case IntentClickSkipUtils.ACTION_TAG:
                url = "/comic/category-list";
                readerParams.putExtraParams("cat", id);
                break;
            case IntentClickSkipUtils.ACTION_MENUS_VIP:
            case IntentClickSkipUtils.ACTION_MENUS_VIP_BOOK_LIST:
                url = "/comic/vip-list";
                break;
            case IntentClickSkipUtils.ACTION_MENUS_FINISHED:
                url = "/comic/finish-list";
                break;
            // 0 is the discover screen, which shares the endpoint of the fresh list.
            case 0:
            case IntentClickSkipUtils.ACTION_MENUS_FRESH:
                url = "/comic/discover";
                break;
            // Any other type is treated as a recommend section identified by id.
            default:
                url = is_free ? "/comic/free-list" : "/comic/recommend-list";
                readerParams.putExtraParams("recommend_id", id);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        ListBean bean = gson.fromJson(json, ListBean.class);
        if (bean == null) {
            return;
        }
        // Tabs are built only once; later pages still carry category, but by then the row already
        // has children.
        if (bean.category != null && category.getChildCount() == 0) {
            addCategory(bean.category);
        }
        // Page 1 replaces the list; later pages append to it.
        if (pageNum == 1) {
            list.clear();
        }
        if (bean.list != null) {
            list.addAll(bean.list);
        }
        // Example: current_page 3 of total_page 3 ends paging; 2 of 3 keeps load-more on.
        boolean end = bean.current_page >= bean.total_page;
        recyclerView.setLoadingMoreEnabled(!end);
        // The no-more footer shows only when there are items above it.
        recyclerView.setFootViewText(end && !list.isEmpty() ? LanguageUtil.getString(activity, R.string.app_no_more) : "");
        noResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /*分类：选中的一项变色，重新从第一页请求*/
    private void addCategory(List<String> names) {
        ((View) category.getParent()).setVisibility(View.VISIBLE);
        int pad = ImageUtil.dp2px(activity, 12);
        for (String name : names) {
            TextView textView = new TextView(activity);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(pad, 0, pad, 0);
            // A tap stores the tab's name as id, so the next request sends that name as cat.
            textView.setOnClickListener(v -> {
                id = name;
                pageNum = 1;
                setCategoryColor();
                initData();
            });
            category.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // The first name is selected when none was given; get(0) needs a non-empty list.
        if (id.isEmpty()) {
            id = names.get(0);
        }
        setCategoryColor();
    }

    private void setCategoryColor() {
        // Tabs are matched to id by their text, so tabs with the same name are highlighted
        // together.
        for (int i = 0; i < category.getChildCount(); i++) {
            TextView textView = (TextView) category.getChildAt(i);
            textView.setTextColor(textView.getText().toString().equals(id) ? ContextCompat.getColor(activity, R.color.mian_text_orange) : ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

    @Override
    public void onThemeChanged() {
        // Skips the work until initView has looked up the views.
        if (recyclerView == null) {
            return;
        }
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        setCategoryColor();
        adapter.notifyDataSetChanged();
    }
}
