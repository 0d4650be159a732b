/*
 * Shows a two-pane ranking screen: a left list of ranking tabs and a right list of titles for the
 * selected tab, loaded page by page. initData chooses an endpoint from productType and loadStage
 * and sends the request. initInfo parses each response string: the first index response builds the
 * tab list, and every title page goes to CommonData, which appends or clears rows and switches
 * between the list and the empty view. Choosing a tab resets pageNum and the rows before it
 * requests that tab's first page. The tab lists and the row list are shared with their adapters,
 * so a change only needs notifyDataSetChanged.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.NewRankingBean;
import com.welsabex.ddmhreader.model.OptionItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.adapter.NewRankingAdapter;
import com.welsabex.ddmhreader.ui.adapter.NewRankingListAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ValidFragment is suppressed because the class has a constructor that takes arguments; recreating
 * the fragment through the empty constructor leaves productType and sex at 0.
 */
@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class NewRankingFragment extends BaseFragment {

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.noResult)
    LinearLayout noResult;

    @BindView(R.id.recyclerView)
    SCRecyclerView recyclerView;//漫画详情列表

    @BindView(R.id.fragment_fenglei_left)
    ListView fragment_fenglei_left;

    @BindView(R.id.headLine)
    View headLine;

    @BindView(R.id.fragment_fenglei_right_head)
    RelativeLayout fragment_fenglei_right_head;

    @BindView(R.id.fragment_fenglei_right_head_tips)
    TextView fragment_fenglei_right_head_tips;

    @BindView(R.id.fragment_fenglei_right_head_time)
    TextView fragment_fenglei_right_head_time;

    // Adapter for the left tab list; its choosepossition marks the highlighted tab.
    private NewRankingAdapter newRankingAdapter;
    // Tab labels, kept index-aligned with cank_tabs so a left-list position maps to its tab.
    private List<String> stringList;
    private List<NewRankingBean.Cank_tab> cank_tabs;
    // Null until the first index response arrives, so the very first request is sent without
    // rank_type.
    private String rank_type;
    private int productType;//0 小说，1 漫画, 2 音频
    private int sex;//男生、女生
    private NewRankingListAdapter optionAdapter;
    // The same list instance is given to optionAdapter, so rows are changed here and then only the
    // adapter is notified.
    private List<BaseBookComic> optionBeenList;

    public NewRankingFragment() {
    }

    // A sex value of 0 or any other number is sent unchanged as channel_id.
    public NewRankingFragment(int productType, int sex) {
        this.productType = productType;
        this.sex = sex;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_comic_option;
    }


    @Override
    public void initData() {
        // Stage 0 asks for the index (tabs plus a first page), and later stages ask for list pages
        // only; for example, productType 1 with loadStage 1 gives "/rank/comic-list".
        String url = "";
        if (productType == 0) {//小说排行分类分类接口
            if (loadStage == 0) {
                url = "/rank/index";
            } else {
                url = "/rank/book-list";
            }
        } else if (productType == 1) {
            if (loadStage == 0) {
                url = "/rank/comic-index";
            } else {
                url = "/rank/comic-list";
            }
        } else if (productType == 2) {
            if (loadStage == 0) {
                url = "/audio/top-index";
            } else {
                url = "/audio/top-list";
            }
        }
        // Any productType other than 0, 1 or 2 leaves url empty, so no request is sent.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Fresh params on each call, so a rank_type or page from an earlier request never carries
        // over.
        readerParams = new ReaderParams(context);
        if (!TextUtils.isEmpty(rank_type)) {
            readerParams.putExtraParams("rank_type", rank_type);
        }
        readerParams.putExtraParams("channel_id", sex + "");
        // pageNum is the inherited paging counter; a tab click resets it to 1 before this runs.
        readerParams.putExtraParams("page_num", pageNum + "");
        HttpUtils.getInstance().sendRequestRequestParams(context, url, readerParams.generateParamsJson(), requestCallback);
    }

    //首次加载解析排行分类和列表，之后只解析列表
    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The footer text is set on every non-empty response because a tab click blanks it.
        recyclerView.setFootViewText(LanguageUtil.getString(context, R.string.app_no_more));
        //解析
        if (loadStage == 0) {

            // In stage 0 the whole response is the index bean, and its list field holds the first
            // page of titles.
            NewRankingBean rankingBean = HttpUtils.getGson().fromJson(result, NewRankingBean.class);
            if (null == rankingBean) {
                return;
            }

            List<NewRankingBean.Cank_tab> rank_tab = rankingBean.rank_tab;
            if (null != rank_tab && !rank_tab.isEmpty()) {
                // Tabs are filled only while stringList is still empty, so a repeated index
                // response cannot duplicate the labels.
                if (stringList.isEmpty()) {
                    cank_tabs.addAll(rankingBean.rank_tab);
                    // The first tab becomes the active rank_type, matching the initial highlight,
                    // and later page requests use it.
                    rank_type = cank_tabs.get(0).rank_type;


                    for (NewRankingBean.Cank_tab cank_tab : cank_tabs) {
                        stringList.add(cank_tab.label);
                    }
                    newRankingAdapter.notifyDataSetChanged();
                }
                // The header always shows the first tab, even when the tabs were already loaded.
                fragment_fenglei_right_head_tips.setText(rankingBean.rank_tab.get(0).tips);
                fragment_fenglei_right_head_time.setText(rankingBean.rank_tab.get(0).update_time);
            }
            // Set even when rank_tab is missing or rankingBean.list is null, so later loads never
            // request the tab index again.
            loadStage = 1;
            // A null list still reaches CommonData, which then shows the empty view if there are
            // no rows yet.
            CommonData(rankingBean.list);
        } else {

            // Later responses carry only the page object for the current rank_type.
            OptionItem optionItem = HttpUtils.getGson().fromJson(result, OptionItem.class);
            CommonData(optionItem);
        }

    }


    @Override
    public void initView() {
        // The lists are created before the adapters so each adapter holds the same instances that
        // initInfo and CommonData fill.
        stringList = new ArrayList<>();
        cank_tabs = new ArrayList<>();
        newRankingAdapter = new NewRankingAdapter(context, stringList);
        fragment_fenglei_left.setAdapter(newRankingAdapter);
        optionBeenList = new ArrayList<>();


        fragment_fenglei_right_head.setVisibility(View.VISIBLE);

        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        optionAdapter = new NewRankingListAdapter(context, optionBeenList, productType, itemClickListener);
        recyclerView.setAdapter(optionAdapter, true);


        // Switches the ranking and reloads from page 1; loadStage stays 1, so only the list
        // endpoint is used with the new rank_type.
        fragment_fenglei_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rank_type = cank_tabs.get(position).rank_type;
                fragment_fenglei_right_head_tips.setText(cank_tabs.get(position).tips);
                fragment_fenglei_right_head_time.setText(cank_tabs.get(position).update_time);
                pageNum = 1;
                // Old rows are cleared and drawn at once, so the previous tab's titles do not show
                // while the request is pending.
                optionBeenList.clear();
                // The footer is blanked until a response arrives and initInfo sets it again.
                recyclerView.setFootViewText("");
                optionAdapter.notifyDataSetChanged();
                initData();
                // The highlight moves only after the request is sent; the adapter redraws the rows
                // to show the new choice.
                newRankingAdapter.choosepossition = position;
                newRankingAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResult.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        fragment_fenglei_left.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        headLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(context));
        newRankingAdapter.notifyDataSetChanged();
        // Both adapters rebind their rows so the item views pick up the new theme colors.
        optionAdapter.notifyDataSetChanged();
    }

    //小说漫画共有数据解析
    private void CommonData(OptionItem optionItem) {
        // Rows are added only when the list is non-null and not empty and current_page is not past
        // total_page; for example, current_page 4 with total_page 3 adds nothing.
        if (null != optionItem) {
            List<BaseBookComic> tempData = optionItem.list;
            if (null != tempData && (optionItem.current_page <= optionItem.total_page) && !tempData.isEmpty()) {
                // On page 1 the old rows are replaced and load-more is turned back on, since an
                // earlier tab may have turned it off.
                if (pageNum == 1) {
                    recyclerView.setLoadingMoreEnabled(true);
                    optionBeenList.clear();
                }
                optionBeenList.addAll(optionItem.list);
            }
        }
        // When a later page comes back empty but rows already exist, the rows stay and the empty
        // view is not shown.
        if (!optionBeenList.isEmpty()) {
            //数据请求完毕
            if (optionItem != null && optionItem.current_page >= optionItem.total_page) {
                // Reaching the last page stops load-more; for example, current_page 3 of
                // total_page 3 appends its rows and then disables it.
                recyclerView.setLoadingMoreEnabled(false);
            }
            setNoResult(false);
            optionAdapter.notifyDataSetChanged();
        } else {
            setNoResult(true);
        }

    }

    // Exactly one of the list and the empty view is visible after each call.
    private void setNoResult(boolean empty) {
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    // Handed to the list adapter in initView; a null item is ignored.
    NewRankingListAdapter.OnItemClick itemClickListener = new NewRankingListAdapter.OnItemClick() {

        @Override
        public void OnItemClick(int position, BaseBookComic optionBeen) {
            if (optionBeen == null) {
                return;
            }
            Intent intent = new Intent();
            // Only comic rankings open a detail screen, passing comic_id to ComicInfoActivity.
            if (productType == 1) {
                intent.setClass(context, ComicInfoActivity.class);
                intent.putExtra("comic_id", optionBeen.comic_id);
                startActivity(intent);
            }
        }
    };
}
