/*
 * Shows the gold recharge page. initView attaches two base-class adapters to a horizontal channel
 * list and a three-column item grid, and initData hands a fixed path to the base class's initData.
 * initInfo parses a JSON reply into PayBeen to fill the balance, currency unit, optional countdown
 * and item list. A RefreshMine event on the main thread reloads the data, and onThemeChanged
 * recolours text and redraws both lists.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.PayBeen;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.CountDownView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RechargeGoldFragment extends BaseRechargeFragment {
    @BindView(R.id.pay_recycler)
    RecyclerView payRecyclerView;
    @BindView(R.id.fragment_movieticket_rcy)
    RecyclerView fragmentMovieticketRcy;
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    @BindView(R.id.fragment_recharge_gold)
    TextView fragment_recharge_gold;
    @BindView(R.id.tv_app_install_desc)
    TextView appInstallDesc;

    @BindView(R.id.fragment_recharge_vip_daojishi_title)
    TextView fragment_recharge_vip_daojishi_title;
    @BindView(R.id.adapter_count_time)
    CountDownView adapterCountTime;

    /**
     * The order fixes the indexes used in initInfo: 0 is the same fragment_recharge_gold view
     * bound above, and 1 is expire_time_title.
     */
    @BindViews({R.id.fragment_recharge_gold, R.id.expire_time_title})
    List<TextView> rechargeTexts;
    /**
     * Indexes 0 to 2 follow this order, and all three are recoloured together in onThemeChanged.
     */
    @BindViews({R.id.pay_rule, R.id.tv_recharge_instructions, R.id.tv_second_pay_activate})
    List<TextView> textViews;

    /**
     * A public no-argument constructor lets Android recreate the fragment after it is destroyed.
     */
    public RechargeGoldFragment() {
    }

    public RechargeGoldFragment(TextView mRechargeTv) {
        super(mRechargeTv);
    }

    private void setExpire_time(PayBeen payBeen) {
        // Only a positive expire time starts the countdown; with zero or less nothing changes
        // here, so the title and timer keep their current visibility.
        if (payBeen.getExpire_time() > 0 ) {
            fragment_recharge_vip_daojishi_title.setText(payBeen.getLabel());
            fragment_recharge_vip_daojishi_title.setVisibility(View.VISIBLE);
            adapterCountTime.setVisibility(View.VISIBLE);
            adapterCountTime.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
            adapterCountTime.start(payBeen.getExpire_time());
            adapterCountTime.setCountDownListener(new CountDownView.OnCountDownListener() {
                @Override
                public void onEnd() {
                    fragment_recharge_vip_daojishi_title.setVisibility(View.GONE);
                    adapterCountTime.cancel();
                    adapterCountTime.setVisibility(View.GONE);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//刷新支付成功状态
    public void RefreshPay(RefreshMine refreshMine) {
        // Every event reloads through initData; only type 2 also shows the success toast, so other
        // types refresh silently.
        if (refreshMine.type == 2) {
            //支付成功提示
            MyToast.ToashSuccess(d, LanguageUtil.getString(d, R.string.PayActivity_zhifuok));
        }
        initData();
    }

    @Override
    public int initContentView() {
        // useEventBus is a base-class flag; RefreshPay can only receive events while the fragment
        // is registered with EventBus.
        useEventBus = true;
        return R.layout.fragment_recharge_gold_layout;
    }

    @Override
    public void initData() {
        super.initData("/pay/center");
    }

    @Override
    public void initInfo(String responseInfo) {
        // An empty or null reply returns before the lists are cleared, so the previous items stay
        // on screen.
        if (TextUtils.isEmpty(responseInfo)) return;
        // Both lists are cleared before refilling so that repeated loads, such as after
        // RefreshPay, do not append: two loads of 6 items leave 6, not 12.
        channelList.clear();
        payListBeanList.clear();
        PayBeen payBeen = gson.fromJson(responseInfo, PayBeen.class);
        setExpire_time(payBeen);
        if(payBeen.getUnit_tag() !=null ){
            rechargeTexts.get(1).setText(payBeen.getUnit_tag().getCurrencyUnit());
        }
        if(UserUtils.isLogin(d)) {
            rechargeTexts.get(0).setText(payBeen.totalRemain);
        }else {
            rechargeTexts.get(0).setText("- -");
        }
        if (!payBeen.items.isEmpty()) {
            payListBeanList.addAll(payBeen.items);
        }
        choosePayBeenItem();
        setRechargeInfo(d, payBeen.about, activity_recharge_instructions);
    }

    @Override
    public void initView() {
        super.initView();
        payRecyclerView.setLayoutManager(new LinearLayoutManager(d, RecyclerView.HORIZONTAL, false));
        payRecyclerView.setAdapter(rechargeChannelAdapter);

        // Three columns per row, so 7 items lay out as rows of 3, 3 and 1.
        fragmentMovieticketRcy.setLayoutManager(new GridLayoutManager(d, 3, GridLayoutManager.VERTICAL, false));
        fragmentMovieticketRcy.setAdapter(payItemsBeanAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so installing either app while away hides the hint on return.
        // The hint shows only when neither package is found, and the second check is skipped once
        // the first succeeds.
        boolean isAppInstall = SystemUtil.checkAppInstalled(d, "com.tencent.mm") || SystemUtil.checkAppInstalled(d, "com.eg.android.AlipayGphone");
        appInstallDesc.setVisibility(isAppInstall ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onThemeChanged() {
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        // Both adapters are notified so their item views rebind after the colour change.
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
    }

}
