/*
 * Record list whose endpoint comes from the launching intent's OPTION extra. url maps wallet and
 * money detail to the withdraw log, friends to the invite list and gold detail to the gold log.
 * Anything else, including a missing extra, goes to the recharge log. initData skips the request
 * when logged out and shows the login prompt instead. initInfo appends each page (replacing the
 * list on page 1) and keeps load-more on while pages remain; RefreshMine and CashOutRefarsh events
 * both restart from page 1.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.model.PublicPage;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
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
 * 记录列表（BaseOptionActivity 的各类记录，接口按 OPTION 选）：充值、钱包与零钱、好友、金币；
 * 分页加载，未登录时提示登录
 */
public class GoldRecordFragment extends BaseFragment {
    RelativeLayout layout;
    SCRecyclerView recyclerView;
    LinearLayout noResultLayout;
    TextView noResult;
    TextView goLogin;

    private final List<CashOutBean.Record> list = new ArrayList<>();
    private BaseRecAdapter<CashOutBean.Record, BaseRecViewHolder> adapter;

    /**
     * The paging fields come from PublicPage; list holds the rows.
     */
    static class RecordPage extends PublicPage {
        List<CashOutBean.Record> list;
    }

    @Override
    public int initContentView() {
        // Turns on the EventBus handling that both refresh methods depend on.
        useEventBus = true;
        return R.layout.fragment_gold_record;
    }

    @Override
    public void initView() {
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        adapter = recordAdapter(activity, list);
        recyclerView.setAdapter(adapter, true);
    }

    /*记录行：标题、说明、时间（打赏记录也用）*/
    static BaseRecAdapter<CashOutBean.Record, BaseRecViewHolder> recordAdapter(Activity activity, List<CashOutBean.Record> list) {
        // Package-private and static so other screens can reuse the same row binding; only the
        // title follows the theme colour.
        return new BaseRecAdapter<CashOutBean.Record, BaseRecViewHolder>(list, activity) {
            @Override
            public BaseRecViewHolder onCreateHolder() {
                return new BaseRecViewHolder(getViewByRes(R.layout.item_gold_record));
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, CashOutBean.Record bean, int position) {
                TextView title = holder.itemView.findViewById(R.id.item_record_title);
                title.setText(bean.title);
                title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                ((TextView) holder.itemView.findViewById(R.id.item_record_desc)).setText(bean.desc);
                ((TextView) holder.itemView.findViewById(R.id.item_record_date)).setText(bean.date);
            }
        };
    }

    @Override
    public void initData() {
        // When logged out, the rows are cleared so no earlier user's records stay visible, then
        // the login prompt is shown.
        if (!UserUtils.isLogin(activity)) {
            list.clear();
            setNoResult(true);
            return;
        }
        readerParams = new ReaderParams(activity);
        // The page number is sent as a number here, while BaseListFragment sends it as text.
        readerParams.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url(), readerParams.generateParamsJson(), callback);
    }

    private String url() {
        // Example: OPTION ACTION_WALLET, as sent by CashOutFragment.onClick, yields /withdraw/log.
        switch (activity.getIntent().getIntExtra("OPTION", IntentClickSkipUtils.RECHARGE_LOG)) {
            case IntentClickSkipUtils.ACTION_WALLET:
            case IntentClickSkipUtils.ACTION_MONEY_DETAIL:
                return "/withdraw/log";
            case IntentClickSkipUtils.MY_FRIEND:
                return "/welfare/invite-friends";
            case IntentClickSkipUtils.ACTION_ACTION_GOLD_DETAIL:
                return "/user/gold-log";
            default:
                return "/pay/recharge-log";
        }
    }

    @Override
    public void initInfo(String json) {
        RecordPage page = gson.fromJson(json, RecordPage.class);
        if (page == null) {
            return;
        }
        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(page.list);
        // Example: page 1 of 3 keeps load-more on; page 3 of 3 turns it off.
        recyclerView.setLoadingMoreEnabled(page.current_page < page.total_page);
        // False keeps the login link hidden, and the empty text says there is no record.
        setNoResult(false);
    }

    /*列表为空时显示提示，未登录时提示登录*/
    private void setNoResult(boolean needLogin) {
        // The adapter is notified first, so the list matches the data before visibility changes.
        adapter.notifyDataSetChanged();
        boolean empty = list.isEmpty();
        noResultLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        goLogin.setVisibility(needLogin ? View.VISIBLE : View.GONE);
        noResult.setText(needLogin ? LanguageUtil.getString(activity, R.string.app_recharge_log_need_login) : LanguageUtil.getString(activity, R.string.app_no_record));
    }

    public void onClick(View view) {
        LoginUtils.goToLogin(activity);
    }

    /*登录、支付或提现后重新加载*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Back to page 1, so initInfo replaces the list instead of appending.
        pageNum = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        pageNum = 1;
        initData();
    }
}
