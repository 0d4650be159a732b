/*
 * Alipay channel: startPay runs the SDK's payV2 on a new thread, since it blocks until the Alipay
 * screen returns, and reports success back on the UI thread.
 */
package com.welsabex.ddmhreader.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.welsabex.ddmhreader.pay.ReaderPay;

import java.util.Map;

/**
 * 支付宝支付：服务端返回签好的订单串，子线程里交给支付宝SDK，resultStatus为9000即成功
 */
public class AlipayGoPay extends ReaderPay {

    public AlipayGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(final String order) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order, true);
            final boolean isSuccess = "9000".equals(result.get("resultStatus"));
            // payResult shows a toast on failure, so it is moved to the UI thread.
            activity.runOnUiThread(() -> payResult(isSuccess));
        }).start();
    }
}
