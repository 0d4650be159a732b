/*
 * Receives WeChat SDK callbacks, hands the intent to handleIntent, and closes at once. A
 * successful sign-in response is posted on EventBus as a WeChatLoginRefresh carrying the
 * authorization code. Any other sign-in result posts a TripartiteAuthRefresh, and responses of
 * other types are ignored.
 */
package com.welsabex.ddmhreader.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sytalio.com.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.eventbus.TripartiteAuthRefresh;
import com.welsabex.ddmhreader.eventbus.WeChatLoginRefresh;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权登录的结果交给TripartiteAuthActivity，随即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check for the app id read from
        // resources.
        WXAPIFactory.createWXAPI(this, BWNApplication.applicationContext.getMyResources()
                .getString(R.string.WEIXIN_APPID), true).handleIntent(getIntent(), this);
        // Finishing right after handling the intent keeps this empty screen from staying visible.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only sign-in responses are acted on. Other response types pass through with no effect.
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 授权页回到前台时不关闭，等登录结果
                TripartiteAuthActivity.isIntoWeCatePage = true;
                EventBus.getDefault().post(new WeChatLoginRefresh(((SendAuth.Resp) baseResp).code));
            } else {
                // 拒绝或取消：结束授权页
                EventBus.getDefault().post(new TripartiteAuthRefresh());
            }
        }
    }
}
