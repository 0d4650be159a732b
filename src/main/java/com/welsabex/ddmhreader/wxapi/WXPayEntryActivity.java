/*
 * Receives WeChat payment callbacks and tells WXGoPay only whether the result was ERR_OK, so
 * cancelled and failed payments both arrive as false. The screen closes right after handling the
 * intent.
 */
package com.welsabex.ddmhreader.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sytalio.com.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.pay.wxpay.WXGoPay;

/**
 * 微信支付回调：结果交给等待中的微信支付（余额仍以服务端为准），随即关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the two-argument factory, without the signature flag that WXEntryActivity
        // passes.
        WXAPIFactory.createWXAPI(this, BWNApplication.applicationContext.getMyResources()
                .getString(R.string.WEIXIN_APPID)).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof PayResp) {
            WXGoPay.onPayResp(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }
}
