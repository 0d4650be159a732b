/*
 * Fetches the server's check-setting JSON, caches the raw text under "Update", and turns its
 * fields into stored flags, protocol texts, Constant settings and push-channel registrations. It
 * then hands the text and the parsed AppUpdate to an UpdateAppInterface. A success passes through
 * GetCheckVer and, when isnext is set, through next; a failure on SplashActivity falls back to the
 * cached copy. checkNewVersion rereads that cached JSON to show the pop-up, sign-in and update
 * dialogs.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.net.DownLoadUtils.AppDownloadService;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.welsabex.ddmhreader.ui.dialog.SignRewardDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.UpAppDialogFragment;

import java.util.List;

public class UpdateApp {

    /**
     * Context for the request and for every ShareUitls read and write in the instance methods; the
     * static checkNewVersion takes its own activity.
     */
    private Activity activity;

    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    /**
     * isnext decides whether next runs after GetCheckVer; isNetConnect is only passed through to
     * next, where a false value lets the VIP, recharge and withdraw switches be stored.
     */
    public void getRequestData(final boolean isnext, final boolean isNetConnect, final UpdateAppInterface updateAppInterface) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/service/check-setting", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The raw response is stored before parsing, so even text that fails to parse
                // replaces the cached copy read by the failure path and by checkNewVersion.
                ShareUitls.putString(activity, "Update", response);
                GetCheckVer(response, isnext, isNetConnect, updateAppInterface);
            }

            @Override
            public void onErrorResponse(String error) {
                // Only the splash screen gets a callback on failure, built from the last cached
                // response; other activities get none. With nothing cached, Gson returns null for
                // the null string, so Next receives null twice.
                if (activity instanceof SplashActivity) {
                    String update = ShareUitls.getString(activity, "Update", null);
                    AppUpdate bean = HttpUtils.getGson().fromJson(update, AppUpdate.class);
                    updateAppInterface.Next(update, bean);
                }

            }
        });
    }

    /**
     * Any Throwable from parsing or storing lands in the catch, which still calls a non-null
     * callback with the raw data and whatever bean was parsed so far, so the caller can continue.
     */
    private void GetCheckVer(String data, final boolean isnext, final boolean isNetConnect, final UpdateAppInterface updateAppInterface) {
        AppUpdate bean = null;
        try {
            bean = HttpUtils.getGson().fromJson(data, AppUpdate.class);
            if (bean != null) {
                AppUpdate.AdStatusSettingBean adBean = bean.ad_status_setting;
                ShareUitls.putBoolean(activity, "check_status", bean.system_setting.getCheck_status() == 1);
                // Example: check_status 0 with chapter_read_bottom 1 stores USE_AD_READBUTTOM
                // true; check_status 1 forces the four ad booleans false but leaves the stored
                // page, text and time values untouched.
                if (bean.system_setting.getCheck_status() == 0 && adBean != null) {
                    ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", adBean.getChapter_read_bottom() == 1);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET", adBean.getChapter_read_end() == 1);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET_COMIC", adBean.getComic_read_end() == 1);
                    ShareUitls.putBoolean(activity, "USE_AD_VIDEO", adBean.getVideo_ad_switch() == 1);
                    ShareUitls.putInt(activity, "USE_AD_READCENDET_PAGE", adBean.getAd_page_num());
                    ShareUitls.putString(activity, "USE_AD_VIDEO_TEXT", adBean.getVideo_ad_text());
                    ShareUitls.putInt(activity, "USE_AD_VIDEO_TIME", adBean.getAd_free_time());
                } else {
                    ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", false);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET", false);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET_COMIC", false);
                    ShareUitls.putBoolean(activity, "USE_AD_VIDEO", false);
                }
                // An absent protocol section keeps the previously stored texts.
                if (bean.getProtocol_list() != null) {
                    AppUpdate.ProtocolBean protocol = bean.getProtocol_list();
                    ShareUitls.putString(activity, "app_notify", protocol.getNotify());
                    ShareUitls.putString(activity, "app_privacy", protocol.getPrivacy());
                    ShareUitls.putString(activity, "app_logoff", protocol.getLogoff());
                    ShareUitls.putString(activity, "app_user", protocol.getUser());
                    ShareUitls.putString(activity, "app_vip_service", protocol.getVip_service());
                }
            }
            // With isnext false, the welfare, switch, system settings and push registration in
            // next are skipped.
            if (isnext) {
                next(bean, data, isNetConnect, updateAppInterface);
            } else {
                if (updateAppInterface != null) {
                    updateAppInterface.Next(data, bean);
                }
            }
        } catch (Throwable throwable) {
            if (updateAppInterface != null) {
                updateAppInterface.Next(data, bean);
            }
        }
    }

    /**
     * Applies the settings of the full path, then calls Next once at the end; a null bean only
     * forwards the callback. Exceptions propagate to GetCheckVer's catch.
     */
    private void next(AppUpdate bean, String data, boolean isNetConnect, UpdateAppInterface updateAppInterface) throws Throwable {
        if (bean != null) {
            if (bean.welfare != null) {
                ShareUitls.putInt(activity, "continue_time", bean.welfare.read_circle_time);
            }
            if (bean.switch_info != null) {
                // With isNetConnect true, the stored switch values are left as they were.
                if (!isNetConnect) {
                    ShareUitls.putBoolean(activity, "USE_VIP", bean.switch_info.vip_switch == 1);
                    ShareUitls.putBoolean(activity, "USE_Recharge", bean.switch_info.recharge_switch == 1);
                    ShareUitls.putBoolean(activity, "USE_WithDraw", bean.switch_info.welfare_switch == 1);
                }
            }

            if (bean.system_setting != null) {
                Constant.setRewardSwitch(activity, bean.system_setting.novel_reward_switch);
                Constant.setMonthlyTicket(activity, bean.system_setting.monthly_ticket_switch);
                Constant.setProductTypeList(activity, bean.system_setting.getSite_type());
                // Unlike the Constant setters above, which take the activity, this only assigns a
                // static field.
                Constant.USE_AUDIO_AI = bean.system_setting.getAi_switch() == 1;
                // The keys cross over: "currencyUnit" takes getCoinUnit and "goldUnit" takes
                // getCurrencyUnit, so readers of these keys must expect that mapping.
                ShareUitls.putString(activity, "currencyUnit", bean.system_setting.getCoinUnit());
                ShareUitls.putString(activity, "goldUnit", bean.system_setting.getCurrencyUnit());
            }

            List<AppUpdate.PushPassagewayBean> passageway = bean.push_passageway;
            if (passageway != null && !passageway.isEmpty()) {
                // Each entry's p_key is compared with every channel name in turn, so getP_key must
                // not be null. Channels needing ids register only when both values are non-empty;
                // the other two register with the application context alone.
                for (AppUpdate.PushPassagewayBean pushbean : passageway) {
                    if (pushbean.getP_key().equals("xiaomi")) {
                        if (!TextUtils.isEmpty(pushbean.getApp_id()) && !TextUtils.isEmpty(pushbean.getApp_key())) {
                            MiPushRegister.register(BWNApplication.applicationContext, pushbean.getApp_id(), pushbean.getApp_key());
                        }
                    }

                    if (pushbean.getP_key().equals("oppo")) {
                        if (!TextUtils.isEmpty(pushbean.getApp_key()) && !TextUtils.isEmpty(pushbean.getApp_secret())) {
                            OppoRegister.register(BWNApplication.applicationContext, pushbean.getApp_key(), pushbean.getApp_secret());
                        }
                    }

                    if (pushbean.getP_key().equals("vivo")) {
                        VivoRegister.register(BWNApplication.applicationContext);
                    }

                    if (pushbean.getP_key().equals("huawei")) {
                        HuaWeiRegister.register(BWNApplication.applicationContext);
                    }

                    if (pushbean.getP_key().equals("meizu")) {
                        if (!TextUtils.isEmpty(pushbean.getApp_id()) && !TextUtils.isEmpty(pushbean.getApp_key())) {
                            MeizuRegister.register(BWNApplication.applicationContext, pushbean.getApp_id(), pushbean.getApp_key());
                        }
                    }
                }
            }
        }

        if (updateAppInterface != null) {
            updateAppInterface.Next(data, bean);
        }
    }

    /**
     * Returns the cached bean at once, or null when nothing is cached. The dialogs run later
     * through the view's message queue, after this method has returned, while the splash image
     * download starts here with the same bean.
     */
    public static AppUpdate checkNewVersion(FragmentActivity activity, View sources) {
        String update = ShareUitls.getString(activity, "Update", "");
        AppUpdate bean = null;
        if (!TextUtils.isEmpty(update)) {
            bean = HttpUtils.getGson().fromJson(update, AppUpdate.class);

            // An effectively final copy so the anonymous Runnable can capture it.
            AppUpdate finalBean = bean;
            sources.post(new Runnable() {
                @Override
                public void run() {

                    if (finalBean.getPop_list()!=null&&!finalBean.getPop_list().isEmpty()){
                        for (PublicIntent pop:finalBean.getPop_list()){
                            new NewActivityDialog(activity,pop).showAllowingStateLoss(activity.getSupportFragmentManager(),"NEWACTIVITY");
                        }
                    }
                    SignPopBean signPop = finalBean.sign_pop;
                    // The sign-in reward dialog needs sign_pop present and need_pop exactly 1.
                    if (null != signPop && signPop.need_pop == 1) {
                        SignRewardDialogFragment signRewardDialogFragment = new SignRewardDialogFragment(activity, finalBean.sign_pop);
                        signRewardDialogFragment.show(activity.getSupportFragmentManager(), "SignRewardDialogFragment");
                    }

                    // No version section or a status of 0 means no update prompt; any other value
                    // shows the update dialog.
                    if (finalBean.version_update != null && finalBean.version_update.getStatus() != 0) {
                        UpAppDialogFragment upAppDialog = new UpAppDialogFragment(activity, finalBean.version_update);
                        upAppDialog.show(activity.getSupportFragmentManager(), "UpAppDialogFragment");
                    }
                }
            });


            AppDownloadService.downLordSplashImage(bean, activity);
        }
        return bean;
    }

    /**
     * bean may be null when the text was empty, missing or failed to parse.
     */
    public interface UpdateAppInterface {
        void Next(String strBean, AppUpdate bean);
    }
}
