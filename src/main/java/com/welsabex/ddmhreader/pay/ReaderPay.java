/*
 * Base for payment channels. requestPayOrder asks the server to create an order for a goods id,
 * the subclass's startPay hands the order text to its SDK, and payResult reports the outcome to
 * the caller's listener. Only the listener from the latest requestPayOrder call is kept.
 */
package com.welsabex.ddmhreader.pay;

import android.app.Activity;

import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付基类：先向服务端下单，再把订单交给支付渠道；结果经PayListener返回
 */
public abstract class ReaderPay {
    protected Activity activity;
    private PayListener payListener;

    public ReaderPay(Activity activity) {
        this.activity = activity;
    }

    public void requestPayOrder(String url, String goodsId, PayListener listener) {
        payListener = listener;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                startPay(response);
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed order request is reported as a failed payment, toast included.
                payResult(false);
            }
        });
    }

    /*用服务端的订单拉起支付*/
    protected abstract void startPay(String order);

    /*成功时刷新余额与会员状态，失败时提示*/
    protected void payResult(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new RefreshMine(2));
        } else {
            MyToast.ToashError(activity, R.string.PayActivity_zhifucuowu);
        }
        // With no listener, the outcome shows only through the toast or the refresh event.
        if (payListener != null) {
            payListener.onResult(isSuccess);
        }
    }

    public interface PayListener {
        void onResult(boolean isSuccess);
    }
}
