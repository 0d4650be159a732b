/*
 * WeChat channel: startPay turns the server's prepay JSON into a PayReq and sends it through the
 * WeChat SDK. The outcome arrives later through onPayResp, which reaches the instance parked in
 * the static paying field.
 */
package com.welsabex.ddmhreader.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsabex.ddmhreader.pay.ReaderPay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：用服务端的预支付单拉起微信，结果由微信回调返回；未装微信或未能拉起即失败
 */
public class WXGoPay extends ReaderPay {
    // 已交给微信、等微信回调的支付
    private static WXGoPay paying;

    public WXGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(String order) {
        try {
            // Any missing field makes getString throw, which ends in a failed payment.
            JSONObject json = new JSONObject(order);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            if (!api.isWXAppInstalled() || !api.sendReq(req)) {
                payResult(false);
            } else {
                // Parked only when WeChat accepted the request; a newer payment replaces an older
                // one still waiting.
                paying = this;
            }
        } catch (JSONException e) {
            payResult(false);
        }
    }

    /*微信的支付回调（WXPayEntryActivity）交给等待中的支付*/
    public static void onPayResp(boolean isSuccess) {
        if (paying != null) {
            paying.payResult(isSuccess);
            // Cleared so a repeated callback cannot report the same payment twice; with nothing
            // waiting, the result is dropped.
            paying = null;
        }
    }
}
