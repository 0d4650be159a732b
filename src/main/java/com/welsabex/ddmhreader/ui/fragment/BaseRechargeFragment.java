/*
 * Shared base for recharge screens: it holds the recharge items, the payment channels of the
 * selected item and one adapter for each list. initData(url) requests the data. After
 * payListBeanList is filled, choosePayBeenItem picks the item at choosePosition, copies its
 * channels into channelList, writes its price into the bottom label and refreshes both adapters.
 * Tapping an item card sets choosePosition and repeats that selection step.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.PayBeen;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.RechargeChannelAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值页（金币、会员）的公共部分：充值项与支付渠道列表、当前选中项（底部显示其价格）、充值说明
 */
public abstract class BaseRechargeFragment extends BaseFragment {
    /**
     * Recharge items shown by payItemsBeanAdapter; refilled in place so the adapter keeps the same
     * list.
     */
    protected List<PayBeen.ItemsBean> payListBeanList = new ArrayList<>();
    /**
     * Channels of the selected item only; rebuilt on each selection.
     */
    protected List<PayBeen.ItemsBean.PalChannelBean> channelList = new ArrayList<>();
    /*当前选中的充值项，支付弹窗用它*/
    public PayBeen.ItemsBean payItemsBean;
    protected RechargeChannelAdapter rechargeChannelAdapter;
    protected BaseRecAdapter<PayBeen.ItemsBean, BaseRecViewHolder> payItemsBeanAdapter;
    /**
     * Price label owned by the caller; it stays null when the no-argument constructor is used.
     */
    private TextView mRechargeTv;
    /**
     * Index of the selected item; starts at 0 and is reset to 0 when it is out of range.
     */
    private int choosePosition;

    public BaseRechargeFragment() {
    }

    public BaseRechargeFragment(TextView mRechargeTv) {
        this.mRechargeTv = mRechargeTv;
    }

    @Override
    public void initView() {
        rechargeChannelAdapter = new RechargeChannelAdapter(channelList, d);
        payItemsBeanAdapter = new BaseRecAdapter<PayBeen.ItemsBean, BaseRecViewHolder>(payListBeanList, d) {
            @Override
            public BaseRecViewHolder onCreateHolder() {
                return new BaseRecViewHolder(getViewByRes(R.layout.item_recharge_pay));
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, PayBeen.ItemsBean bean, final int position) {
                View view = holder.itemView;
                // The selected card gets the thicker main-colour outline; the others get the thin
                // line colour.
                boolean choose = position == choosePosition;
                ((TextView) view.findViewById(R.id.item_pay_title)).setText(bean.title);
                ((TextView) view.findViewById(R.id.item_pay_title)).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                ((TextView) view.findViewById(R.id.item_pay_price)).setText(bean.getFat_price());
                ((TextView) view.findViewById(R.id.item_pay_note)).setText(bean.note);
                view.setBackground(MyShape.setMyshapeStroke(activity, 8, choose ? 2 : 1,
                        choose ? ContextCompat.getColor(activity, R.color.mainColor) : ColorsUtil.getAppLineBgColor(activity)));
                // position is captured at bind time; choosePayBeenItem rebinds every card, so the
                // outline moves with the selection.
                view.setOnClickListener(v -> {
                    choosePosition = position;
                    choosePayBeenItem();
                });
            }
        };
    }

    /*请求充值数据，结果进initInfo*/
    protected void initData(String url) {
        // A new ReaderParams for each request; the reply goes to the inherited callback.
        readerParams = new ReaderParams(d);
        HttpUtils.getInstance().sendRequestRequestParams(d, url, readerParams.generateParamsJson(), callback);
    }

    /*选中充值项：渠道列表与底部价格跟随选中项；列表变短时回到第一项*/
    protected void choosePayBeenItem() {
        // Example: item 3 is selected, then a reload returns 2 items; 3 >= 2, so the first item
        // becomes selected.
        if (choosePosition >= payListBeanList.size()) {
            choosePosition = 0;
        }
        // An empty list clears the selection and the channels, and leaves the price label
        // unchanged.
        payItemsBean = payListBeanList.isEmpty() ? null : payListBeanList.get(choosePosition);
        channelList.clear();
        if (payItemsBean != null) {
            // An item without channels leaves the channel list empty.
            if (payItemsBean.pal_channel != null) {
                channelList.addAll(payItemsBean.pal_channel);
            }
            if (mRechargeTv != null) {
                mRechargeTv.setText(payItemsBean.getFat_price());
            }
        }
        // Both lists refresh, so the outline and the channel list match the new selection.
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
    }

    /*充值说明：每条一行*/
    protected void setRechargeInfo(Activity activity, List<String> about, LinearLayout layout) {
        // Old lines are removed first so repeated calls do not stack text; a null list leaves the
        // section empty.
        layout.removeAllViews();
        if (about == null) {
            return;
        }
        for (String line : about) {
            TextView textView = new TextView(activity);
            textView.setText(line);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.appGrayTextColor));
            textView.setPadding(0, ImageUtil.dp2px(activity, 4), 0, 0);
            layout.addView(textView);
        }
    }
}
