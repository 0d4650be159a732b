/*
 * Wraps two server calls for ad slots, both sent through HttpUtils with parameters built by
 * ReaderParams. getWebViewAD asks whether an ad exists for a type and position, then hands a
 * parsed BaseAd, or null, to the caller's listener. advertVideoCallback sends an order code and
 * passes the raw response text to its listener. Callers must accept null, because getWebViewAD's
 * listener receives null when ads are off or the request fails.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;

public class AdHttp {
    /**
     * 获取网页广告每个位置显不显示
     */
    public static void getWebViewAD( final Activity activity, int type, int position, GetBaseAd getBaseAdListener) {
        // When ads are switched off, the request is skipped and the listener gets null without any
        // network call.
        if (!Constant.isHasAd(activity)) {
            if (getBaseAdListener != null) {
                getBaseAdListener.getBaseAd(null);
            }
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        params.putExtraParams("position", position);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "/advert/video-check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        // On failure, the wait dialog is dismissed and the error shown only when a
                        // listener was supplied; that listener then receives null.
                        if (getBaseAdListener != null) {
                            WaitDialogUtils.dismissDialog();
                            MyToast.ToashError(activity, error);
                            getBaseAdListener.getBaseAd(null);
                        }
                    }

                    @Override
                    public void onResponse(final String response) {
                        // An empty response body produces no callback at all, so on that path the
                        // listener is never invoked.
                        if (!TextUtils.isEmpty(response)) {
                            BaseAd baseAd = HttpUtils.getGson().fromJson(response, BaseAd.class);
                            if (getBaseAdListener != null) {
                                getBaseAdListener.getBaseAd(baseAd);
                            }
                        }
                    }
                });

    }


    /**
     * 网页广告的回调
     */
    public static void advertVideoCallback( final Activity activity, String order_code, final AdClick adClickListener) {
        ReaderParams params = new ReaderParams(activity);
        // The order code is sent under the key type.
        params.putExtraParams("type", order_code);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "/advert/video-callback", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    // Errors are ignored, so the listener hears only about responses that arrive.
                    @Override
                    public void onErrorResponse(String error) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (adClickListener != null){
                            adClickListener.adClick(response);
                        }
                    }
                });
    }

    public interface GetBaseAd {
        void getBaseAd(BaseAd baseAd);
    }

    public interface AdClick {
        void adClick(String response);
    }

}
