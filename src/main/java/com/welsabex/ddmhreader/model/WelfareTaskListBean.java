/*
 * Describes one welfare task entry, with its award display fields and button text, and turns a tap
 * on it into an action. goTask switches on the action string inherited from ActionSkipModel.
 * Store-related actions post a ToStore event, most others open an activity with extras or start
 * sharing, and watch_ad loads a reward ad and then reports to the server. Most branches run only
 * when LoginUtils.goToLogin returns true; recharge and vip depend instead on feature switches in
 * Constant. An action that matches no case does nothing.
 */
package com.welsabex.ddmhreader.model;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.ui.activity.AccountSafeActivity;
import com.welsabex.ddmhreader.ui.activity.AnswerFaqActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInputCodeActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInviteActivity;
import com.welsabex.ddmhreader.ui.bwad.AdHttp;
import com.welsabex.ddmhreader.ui.bwad.TTAdShow;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.welsabex.ddmhreader.utils.MyShareImageUtils;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareTaskListBean extends ActionSkipModel {
    public int completed;
    public String award_icon;
    public String award_desc;
    public String award_color;
    /**
     * Used as the page address for the url and wheel_index actions, with the inherited title as
     * the page title.
     */
    public String content;


    public String desc;
    public String button;

    /**
     * action must not be null, because a switch on a null String throws NullPointerException; the
     * Intent built up front is only started by branches that set a target class.
     */
    public void goTask(Activity activity){
        Intent intent = new Intent();
        switch (action){
            case "add_book"://加入书架 ---- 同：去逛书城 ---- 跳至书城--书架
            case "read_book"://阅读图书10分钟 ---- 同：去逛书城 ---- 跳至书城--书架
            case "comment_book"://评论任意书籍
            case "goHome"://去逛书城 ---- 跳至书城
                if(LoginUtils.goToLogin(activity)){
                    if(!Constant.getProductTypeList(activity).isEmpty()){
                        // The first product type entry is read as a one-based number, so "1" gives
                        // store index 0; a non-numeric entry makes parseInt throw
                        // NumberFormatException, and an empty list skips the post.
                        int index = Integer.parseInt(Constant.getProductTypeList(activity).get(0))-1;
                        EventBus.getDefault().post(new ToStore(index));
                    }
                }
                break;
            case "invite_user"://邀请一个用户注册  ---- 同：邀请注册 ---- app邀请活动
                if(LoginUtils.goToLogin(activity)){
                    // With the withdraw feature on, the invite activity opens; otherwise the plain
                    // app share runs.
                    if(Constant.USE_WithDraw()){
                        intent.setClass(activity, WelfareInviteActivity.class);
                        activity.startActivity(intent);
                    }else{
                        new MyShare(activity).ShareAPP();
                    }
                }
                break;
            case "finish_info":
                if(LoginUtils.goToLogin(activity)){
                    activity.startActivity(new Intent(activity,AccountSafeActivity.class));
                }
                break;
            case "recharge"://充值
                // Recharge skips the login check; when the recharge feature is off, the tap does
                // nothing.
                if(!Constant.USE_Recharge()){
                    return;
                }
                // The title is the currency unit followed by the recharge label; RechargeType
                // "gold" sets this apart from the vip branch, which passes "vip" and no right
                // title.
                intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(activity)+ LanguageUtil.getString(activity,R.string.MineNewFragment_chongzhi));
                intent.putExtra("RechargeRightTitle", LanguageUtil.getString(activity,R.string.BaoyueActivity_chongzhijilu));
                intent.putExtra("RechargeType","gold");
                intent.setClass(activity, RechargeActivity.class);
                activity.startActivity(intent);
                break;
            case "vip"://包月
                if(!Constant.USE_VIP()){
                    return;
                }
                intent.putExtra("RechargeTitle",LanguageUtil.getString(activity,R.string.BaoyueActivity_title));
                intent.putExtra("RechargeType","vip");
                intent.setClass(activity, RechargeActivity.class);
                activity.startActivity(intent);
                break;
            case "watch_ad"://看激励视频领奖励
                if(LoginUtils.goToLogin(activity)){
                    // 加载广告
                    WaitDialogUtils.showDialog(activity,1);
                    // The wait dialog stays up until this callback runs, which closes it whether
                    // or not the ad is ready.
                    TTAdShow.loadRewardAd(activity, 16, (ret, msg) -> {
                        WaitDialogUtils.dismissDialog();
                        if(ret){//广告准备就绪
                            // 广告播放完成，通知服务器奖励
                            AdHttp.advertVideoCallback(activity,"welfare-task", response -> {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // 提示奖励结果
                                    if(object.has("title"))
                                    MyToast.ToashSuccess(activity,object.getString("title"));
                                    // Only the toast is guarded by the has check above, so
                                    // RefreshMine is posted for any response that parses as JSON;
                                    // a JSONException skips both and is swallowed.
                                    EventBus.getDefault().post(new RefreshMine(3));
                                } catch (JSONException e) {
                                }
                            });
                        }
                    });
                }
                break;
            case "bind_code"://绑定邀请码 --- 去绑定页面
                if(LoginUtils.goToLogin(activity)){
                    intent.setClass(activity, WelfareInputCodeActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case "wheel_index": //抽奖
            case "url": //跳转至URL
                if(LoginUtils.goToLogin(activity)){
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("url",content);
                    activity.startActivity(intent);
                }
                break;
            case "answer": //跳转至答题界面
                if(LoginUtils.goToLogin(activity)){
                    intent.setClass(activity, AnswerFaqActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case "withdraw": //跳转至我要提现 ---- 提现
                if(LoginUtils.goToLogin(activity)){
                    // Opens BaseOptionActivity with the withdrawal OPTION and the cash-out title
                    // as extras.
                    intent.setClass(activity, BaseOptionActivity.class).putExtra("OPTION", IntentClickSkipUtils.ACTION_WITHDRAWAL).putExtra("title",LanguageUtil.getString(activity,R.string.CashOut_title));
                    activity.startActivity(intent);
                }
                break;
            case "share_app": //跳转至APP分享
                if(LoginUtils.goToLogin(activity)){
                    if(Constant.USE_WithDraw()){
                        // This cast requires a FragmentActivity when the withdraw feature is on,
                        // otherwise a ClassCastException is thrown; the fallback share accepts any
                        // Activity.
                        MyShareImageUtils.getInstance().httpShareImgView((FragmentActivity) activity);
                    }else{
                        new MyShare(activity).ShareAPP();
                    }
                }
                break;
        }
    }
}
