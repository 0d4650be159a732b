/*
 * Withdrawal screen. initContentView reads the Extra flag to choose coin or cash mode, and
 * initData requests the matching index endpoint. initInfo fills the balance, the grid of amount
 * options, the latest record and the rule lines. Tapping an option runs withdraw, which opens
 * WithDrawManageActivity when no payout account is on file and otherwise shows
 * WithdrawDialogFragment with the option and account. A CashOutRefarsh event reloads the screen,
 * and onClick opens the full wallet record list.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.WithDrawManageActivity;
import com.welsabex.ddmhreader.ui.adapter.CashOutAdapter;
import com.welsabex.ddmhreader.ui.dialog.WithdrawDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现（OPTION 64）：从邀请页进入（Extra）提现现金，否则提现金币。显示余额、提现档位、最近一条记录与规则；
 * 选中档位后，未填提现账号先去完善信息，否则确认账号再校验安全密码提交
 */
public class CashOutFragment extends BaseFragment {
    LinearLayout layout;
    View get_cash_balance_line;
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    View get_cash_reminder_view;
    LinearLayout get_cash_record_layout;
    /**
     * Index 0 is the balance title and 1 the record title; cashTexts holds the balance, record
     * description and record date at 0 to 2.
     */
    List<TextView> nameTexts;
    List<TextView> cashTexts;

    /**
     * True unless the launching intent has Extra set to true.
     */
    private boolean isGold;
    private final List<CashOutBean.CashBean> cashList = new ArrayList<>();
    private CashOutAdapter cashOutAdapter;
    /**
     * Last parsed response; withdraw reads its pay_info to find the payout account.
     */
    private CashOutBean cashOutBean;

    @Override
    public int initContentView() {
        // Turns on the EventBus handling that refresh depends on.
        useEventBus = true;
        // A missing Extra counts as false, so coin mode is the default.
        isGold = !activity.getIntent().getBooleanExtra("Extra", false);
        return R.layout.fragment_cash_out;
    }

    @Override
    public void initView() {
        // Three amount options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        cashOutAdapter = new CashOutAdapter(cashList, activity, isGold, new SCOnItemClickListener<CashOutBean.CashBean>() {
            @Override
            public void OnItemClickListener(int flag, int position, CashOutBean.CashBean bean) {
                withdraw(bean);
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, CashOutBean.CashBean bean) {
            }
        });
        recyclerView.setAdapter(cashOutAdapter);
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Example: opened without Extra, isGold is true and /withdraw/coin-index is requested.
        HttpUtils.getInstance().sendRequestRequestParams(activity, isGold ? "/withdraw/coin-index" : "/withdraw/cash-index", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        cashOutBean = gson.fromJson(json, CashOutBean.class);
        if (cashOutBean == null) {
            return;
        }
        nameTexts.get(0).setText(cashOutBean.balance_title);
        cashTexts.get(0).setText(cashOutBean.balance);
        // Options are replaced, not appended, on each reload.
        cashList.clear();
        if (cashOutBean.list != null) {
            cashList.addAll(cashOutBean.list);
        }
        cashOutAdapter.notifyDataSetChanged();
        // 最近一条记录，点开是完整的钱包记录
        CashOutBean.Record record = cashOutBean.record;
        // The record row is hidden when the response has no record.
        get_cash_record_layout.setVisibility(record == null ? View.GONE : View.VISIBLE);
        if (record != null) {
            nameTexts.get(1).setText(record.title);
            cashTexts.get(1).setText(record.desc);
            cashTexts.get(2).setText(record.date);
        }
        // Rule lines are rebuilt from scratch on each load, so reloads do not duplicate them.
        linearLayout.removeAllViews();
        if (cashOutBean.about != null) {
            for (String line : cashOutBean.about) {
                TextView textView = new TextView(activity);
                textView.setText(line);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.appGrayTextColor));
                textView.setPadding(0, ImageUtil.dp2px(activity, 5), 0, 0);
                linearLayout.addView(textView);
            }
        }
    }

    private void withdraw(CashOutBean.CashBean bean) {
        // An empty account counts the same as no pay_info: the user is sent to enter details, with
        // withDrawType 1.
        if (cashOutBean.pay_info == null || TextUtils.isEmpty(cashOutBean.pay_info.account)) {
            startActivity(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 1));
        } else {
            // The dialog receives the chosen option and the account; the submit steps happen
            // inside WithdrawDialogFragment.
            new WithdrawDialogFragment(activity, LanguageUtil.getString(activity, R.string.CashOut_withdraw_sure), bean, cashOutBean.pay_info)
                    .show(activity.getSupportFragmentManager(), "WithdrawDialogFragment");
        }
    }

    /**
     * Opens BaseOptionActivity with OPTION ACTION_WALLET, which GoldRecordFragment maps to
     * /withdraw/log.
     */
    public void onClick(View view) {
        startActivity(new Intent(activity, BaseOptionActivity.class)
                .putExtra("OPTION", IntentClickSkipUtils.ACTION_WALLET)
                .putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_my_wallet)));
    }

    /*提现信息或余额变化后重新加载*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        // Full reload in the same mode; isGold is not read again.
        initData();
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        get_cash_balance_line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        get_cash_reminder_view.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        for (TextView textView : nameTexts) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        // Only the balance value takes the theme colour; the record texts keep their layout
        // colour.
        cashTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        cashOutAdapter.notifyDataSetChanged();
    }
}
