/*
 * Shows the signed-in user's reward history as a paged list, or a login prompt when no one is
 * signed in. initData posts page pageNum to /reward/history, and the shared callback hands the
 * JSON to initInfo. initInfo fills the list and then calls setNoResult, which refreshes the
 * adapter and switches between the list and the empty panel. A RefreshMine event restarts loading
 * from page 1.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的打赏记录，分页加载；未登录时提示登录
 */
@SuppressLint("NonConstantResourceId")
public class RewardHistoryFragment extends BaseFragment {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_readhistory_pop)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.fragment_history_no_result)
    TextView fragmentHistoryNoResult;
    @BindView(R.id.fragment_history_go_login)
    TextView fragmentHistoryGoLogin;

    /**
     * The adapter reads this same list, so each change to it only shows after
     * notifyDataSetChanged.
     */
    private final List<CashOutBean.Record> list = new ArrayList<>();
    private BaseRecAdapter<CashOutBean.Record, BaseRecViewHolder> adapter;

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_reward_history;
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 0);
        // The row adapter comes from GoldRecordFragment and is built over this fragment's list, so
        // both views show the same records.
        adapter = GoldRecordFragment.recordAdapter(activity, list);
        publicRecycleview.setAdapter(adapter, true);
        // Called here so the first frame already uses the current light or dark colors.
        onThemeChanged();
    }

    @Override
    public void initData() {
        // When signed out, the list is emptied so no earlier user's records stay on screen.
        // needLogin=true shows the login button and the login hint.
        if (!UserUtils.isLogin(activity)) {
            list.clear();
            setNoResult(true);
            return;
        }
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/history", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        // The response is parsed with GoldRecordFragment's page model. A null result leaves the
        // list and views as they were.
        GoldRecordFragment.RecordPage page = gson.fromJson(json, GoldRecordFragment.RecordPage.class);
        if (page == null) {
            return;
        }
        // Page 1 replaces the list, and any later page appends to it. For example, a refresh after
        // page 3 starts again at 1 and clears the list.
        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(page.list);
        // More loading stays on only while pages remain. current_page 2 of total_page 3 enables
        // it, and 3 of 3 disables it.
        publicRecycleview.setLoadingMoreEnabled(page.current_page < page.total_page);
        setNoResult(false);
    }

    /*列表为空时显示提示，未登录时显示登录按钮*/
    private void setNoResult(boolean needLogin) {
        // The adapter is notified first, so the visibility checks below match what the list now
        // holds.
        adapter.notifyDataSetChanged();
        fragmentReadhistoryPop.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        publicRecycleview.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        fragmentHistoryGoLogin.setVisibility(needLogin ? View.VISIBLE : View.GONE);
        fragmentHistoryNoResult.setText(LanguageUtil.getString(activity, needLogin ? R.string.Reward_history_login : R.string.app_no_record));
    }

    @OnClick(R.id.fragment_history_go_login)
    public void onClick(View view) {
        LoginUtils.goToLogin(activity);
    }

    /*登录或打赏后重新加载*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Reset before reloading so initInfo clears the list instead of appending to stale
        // records.
        pageNum = 1;
        initData();
    }

    @Override
    public void onThemeChanged() {
        // The root uses the card color and the list uses the page background color, so they differ
        // in both modes.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicRecycleview.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }
}
