/*
 * A bottom dialog for paying for one recharge item inside RechargeActivity. initView fills in the
 * price and discount, picks the pay-button label by isVip and lists the item's payment channels
 * with the first one preselected. Tapping a channel updates palChannelBean and the adapter's
 * highlighted position. Tapping the pay button hands the current channel and the item's goods_id
 * to RechargeActivity.payGood, then closes the dialog 1.5 seconds later. The close view dismisses
 * at once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.PayBeen;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.adapter.RechargeChannelAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.sytalio.com.R;

import java.util.List;

public class PayStyleDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_pay_style)
    LinearLayout dialog_pay_style;
    @BindView(R.id.dialog_pay_style_close)
    View dialog_pay_style_close;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activity_pay_channel_rcy;
    @BindView(R.id.activity_pay_tv)
    TextView activity_pay_tv;
    @BindView(R.id.pay_recharge_tv)
    TextView pay_recharge_tv;
    @BindView(R.id.pay_recharge_tv_dis)
    TextView pay_recharge_tv_dis;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Created only when the item has at least one channel; otherwise it stays null.
     */
    private RechargeChannelAdapter rechargeChannelAdapter;
    private PayBeen.ItemsBean payItemsBean;
    /**
     * This is the channel the pay button submits. It starts as the first channel, changes on each
     * channel tap, and stays null when the item has no channels.
     */
    private PayBeen.ItemsBean.PalChannelBean palChannelBean;
    /**
     * Selects which of two localized labels the pay button shows.
     */
    private boolean isVip;
    /**
     * Receives the payGood call; the same activity is also passed to the base class as host.
     */
    RechargeActivity rechargeActivity;

    public PayStyleDialog() {
    }

    public PayStyleDialog(PayBeen.ItemsBean payItemsBean, boolean isVip, RechargeActivity rechargeActivity) {
        super(Gravity.BOTTOM, rechargeActivity);
        this.payItemsBean = payItemsBean;
        this.rechargeActivity = rechargeActivity;
        this.isVip = isVip;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_pay_style;
    }

    @Override
    public void initInfo(String msg) {
    }

    @Override
    public void initView() {
        if (isVip) {
            activity_pay_tv.setText(LanguageUtil.getString(hostActivity, R.string.BaoyueActivity_kaitong));
        } else {
            activity_pay_tv.setText(LanguageUtil.getString(hostActivity, R.string.BaoyueActivity_now_pay));
        }

        // The shadow behind the bottom layout is drawn only outside dark mode.
        if (!SystemUtil.isAppDarkMode(hostActivity)){
            ShadowDrawable.setShadowDrawable(bottomLayout, (ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)), 0,
                    ContextCompat.getColor(hostActivity, R.color.pay_shadow_color), 1, 0, 0);
        }
        pay_recharge_tv.setText(payItemsBean.getFat_price());
        pay_recharge_tv_dis.setText(payItemsBean.getDiscount_show());
        activity_pay_channel_rcy.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false));
        // Only the first two radius arguments are 10dp; the other two are 0.
        dialog_pay_style.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 10), ImageUtil.dp2px(hostActivity, 10), 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        List<PayBeen.ItemsBean.PalChannelBean> payChannelsList = payItemsBean.pal_channel;
        // A null or empty channel list leaves the list without an adapter and palChannelBean null.
        if (payChannelsList != null && !payChannelsList.isEmpty()) {
            palChannelBean = payItemsBean.pal_channel.get(0);
            rechargeChannelAdapter = new RechargeChannelAdapter(payItemsBean.pal_channel, hostActivity);
            activity_pay_channel_rcy.setAdapter(rechargeChannelAdapter);
            rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
                @Override
                public void onRecharge(int position) {
                    // Setting currentPosition and then calling notifyDataSetChanged redraws every
                    // row, so the highlight moves to the tapped channel.
                    palChannelBean = payItemsBean.pal_channel.get(position);
                    rechargeChannelAdapter.currentPosition = position;
                    rechargeChannelAdapter.notifyDataSetChanged();
                }
            });
        }
        dialog_pay_style_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        activity_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeActivity.payGood(palChannelBean, payItemsBean.goods_id);//支付
                // Dismissal waits 1500 ms after payGood is called and is scheduled through
                // MyToast.setDelayedHandle.
                MyToast.setDelayedHandle(1500, new MyToast.DelayedHandle() {
                    @Override
                    public void handle() {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }
}
