/*
 * Recharge screen that shows either a membership-purchase page or a coin top-up page, chosen by
 * the "RechargeType" intent extra, and starts the payment the user picks. initView reads the
 * extras, builds the page in initFragment and hands the list to a pager adapter. The pay button
 * opens PayStyleDialog with the current page's pay items and this activity. payGood checks
 * connectivity and its inputs, then either opens a web gateway or requests an order for payment
 * channel 1 or 2. onThemeChanged recolours the activity's views and forwards the change to each
 * page.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.PayBeen;
import com.welsabex.ddmhreader.pay.ReaderPay;
import com.welsabex.ddmhreader.pay.alipay.AlipayGoPay;
import com.welsabex.ddmhreader.pay.wxpay.WXGoPay;
import com.welsabex.ddmhreader.ui.dialog.PayStyleDialog;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.fragment.BaseRechargeFragment;
import com.welsabex.ddmhreader.ui.fragment.RechargeGoldFragment;
import com.welsabex.ddmhreader.ui.fragment.RechargeVipFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.InternetUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.welsabex.ddmhreader.utils.webUtils.WebJsEvent;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/*充值页面*/
@SuppressLint("NonConstantResourceId")
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.pay_recharge2)
    TextView pay_recharge_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.activity_pay_tv)
    TextView activity_pay_tv;

    /**
     * The pager's pages. initFragment fills it, and the adapter and onThemeChanged read it.
     */
    private List<Fragment> fragmentList;
    /**
     * The page for the current recharge type. Its payItemsBean feeds the payment dialog.
     */
    private BaseRechargeFragment baseRechargeFragment;
    /**
     * rechargeType comes from the intent and is compared with "vip" and "gold". titleText only
     * receives a default when it is still empty.
     */
    private String rechargeType, titleText;

    @Override
    public int initContentView() {
        useTheme = true;
        return R.layout.activity_recharge;
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initView() {
        rightTv.setText(intent.getStringExtra("RechargeRightTitle"));
        rechargeType = intent.getStringExtra("RechargeType");

        // Must run before the title is set and the adapter is created, since it fills titleText
        // and fragmentList.
        initFragment();

        title.setText(titleText);
        // The bottom bar only gets a drop shadow outside dark mode. In dark mode it keeps its
        // plain background.
        if (!SystemUtil.isAppDarkMode(activity)) {
            ShadowDrawable.setShadowDrawable(bottomLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), 0, ContextCompat.getColor(activity, R.color.gray_9), 2, 0, -3);
        }

        // The adapter reads fragmentList on demand, so its count and pages follow whatever
        // initFragment stored.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.copy_url, R.id.right_layout, R.id.activity_pay_tv, R.id.bottom_layout})
    public void onClick(View v) {
        // Clicks within 700 ms of the last accepted one are ignored. For example, with timestamp
        // at 1000, a tap at 1500 (gap 500) is dropped, while a tap at 1800 (gap 800) is handled
        // and moves timestamp to 1800.
        long timestampNow = System.currentTimeMillis();
        if (timestampNow - timestamp > 700) {
            timestamp = timestampNow;
            switch (v.getId()) {
                // The copy_url view acts as the close control and simply finishes the screen.
                case R.id.copy_url:
                    finish();
                    break;
                case R.id.right_layout:
                    startActivity(new Intent(activity, BaseOptionActivity.class)
                            .putExtra("title", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                            .putExtra("OPTION", 104));
                    break;
                case R.id.activity_pay_tv:
                    if (LoginUtils.goToLogin(activity)) {
                        // The dialog gets the current page's pay items, a flag separating
                        // membership purchase from coin top-up, and this activity.
                        new PayStyleDialog(baseRechargeFragment.payItemsBean, rechargeType.equals("vip"), this)
                                .showAllowingStateLoss(getSupportFragmentManager(), "PayStyleDialog");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        viewPager.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        // Only the activity-level views are recoloured above. Each page of a recognised type
        // recolours its own views, and pages of any other type are left unchanged.
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof RechargeVipFragment) {
                    ((RechargeVipFragment) fragment).onThemeChanged();
                } else if (fragment instanceof RechargeGoldFragment) {
                    ((RechargeGoldFragment) fragment).onThemeChanged();
                }
            }
        }
    }

    /**
     * Builds the page for rechargeType. "vip" hides the right-hand link and labels the pay button
     * with one localized string. "gold" shows the link and uses a different label. A title already
     * set is kept in both cases.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        if (rechargeType.equals("vip")) {
            //会员购买
            rightLayout.setVisibility(View.GONE);
            // Both page types receive the pay_recharge_tv view.
            baseRechargeFragment = new RechargeVipFragment(pay_recharge_tv);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_kaitong));
            if (TextUtils.isEmpty(titleText)) {
                titleText = LanguageUtil.getString(activity, R.string.BaoyueActivity_center);
            }

        } else if (rechargeType.equals("gold")) {
            rightLayout.setVisibility(View.VISIBLE);
            //充值金币
            baseRechargeFragment = new RechargeGoldFragment(pay_recharge_tv);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_now_pay));
            //充值 title
            if (TextUtils.isEmpty(titleText)) {
                // For example, a stored currencyUnit of "X" and a localized suffix "S" give the
                // title "XS". With no stored unit, the title is just "S".
                titleText = ShareUitls.getString(activity, "currencyUnit", "") + LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi);
            }
        }

        //记得把初始化后的fragment存入集合
        fragmentList.add(baseRechargeFragment);
    }

    /**
     * Starts payment for goods mGoosId through the chosen channel. Pay types 2 and 4 build a
     * gateway URL carrying the user token and goods id. Type 2 opens it outside the app, and type
     * 4 opens it in WebViewActivity with the channel title. Type 1 requests an order from the
     * server for channel 1 or 2. Other types and channels do nothing.
     */
    public void payGood(PayBeen.ItemsBean.PalChannelBean payType, String mGoosId) {
        if (!InternetUtils.internet(activity)) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.network_unavailable));
            return;
        }
        // Every request needs both the channel and the goods id, so a missing one is reported as a
        // payment error.
        if (payType == null || mGoosId == null) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifucuowu));
            return;
        }
        switch (payType.getPay_type()) {
            case 2:
            case 4:
                if (payType.getGateway() != null
                        && !TextUtils.isEmpty(payType.getGateway())) {
                    String payUrl;
                    // The separator depends on whether the gateway already has a query. "G?a=1"
                    // becomes "G?a=1&token=T&goods_id=7", while "G" becomes
                    // "G?token=T&goods_id=7".
                    if (payType.getGateway().contains("?")) {
                        payUrl = payType.getGateway() + "&token=" + UserUtils.getToken(activity) + "&goods_id=" + mGoosId;
                    } else {
                        payUrl = payType.getGateway() + "?token=" + UserUtils.getToken(activity) + "&goods_id=" + mGoosId;
                    }
                    if (payType.getPay_type() == 2) {
                        WebJsEvent.openOutWeb(activity, payUrl);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", payUrl);
                        intent.putExtra("title", payType.getTitle());
                        startActivity(intent);
                    }
                }
                break;
            case 1:
                if (payType.getChannel_id() == 1) {
                    // Channel 1 needs the app with the checked package installed. Otherwise an
                    // error toast is shown and no order is requested.
                    if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                        // The wait dialog stays up until the order request reports back and is
                        // dismissed whether the payment succeeded or not.
                        WaitDialogUtils.showDialog(activity, 2);
                        //微信
                        new WXGoPay(activity)
                                .requestPayOrder("/pay/wxpay", mGoosId, new ReaderPay.PayListener() {
                                    @Override
                                    public void onResult(boolean isSuccess) {
                                        WaitDialogUtils.dismissDialog();
                                    }
                                });
                    } else {
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                    }
                } else if (payType.getChannel_id() == 2) {
                    //支付宝
                    if (SystemUtil.checkAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                        WaitDialogUtils.showDialog(activity, 2);
                        new AlipayGoPay(activity)
                                .requestPayOrder("/pay/alipay", mGoosId, new ReaderPay.PayListener() {
                                    @Override
                                    public void onResult(boolean isSuccess) {
                                        WaitDialogUtils.dismissDialog();
                                    }
                                });
                    } else {
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_alipay));
                    }
                }
                break;
        }
    }
}
