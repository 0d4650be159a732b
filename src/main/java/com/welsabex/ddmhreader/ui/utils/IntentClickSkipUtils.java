/*
 * Turns a numeric skip type and its content string into either an Intent for the caller to start,
 * or an action run on the spot. BannerPushSkip first drops repeated taps through againClick, then
 * switches on the type. Cases that open a screen fill an Intent and return it. The others show
 * dialogs, open outside apps, post EventBus events or load a reward ad, and then return null. Two
 * pieces of static state are shared by all callers: ClickTime for the tap debounce, and
 * userInfoSkipInterface, which must be set before any profile-editing type is dispatched.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.BookEndRecommendRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.model.UserInfoSkipInterface;
import com.welsabex.ddmhreader.ui.activity.AboutUsActivity;
import com.welsabex.ddmhreader.ui.activity.AnnounceActivity;
import com.welsabex.ddmhreader.ui.activity.AnswerFaqActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.BindPhoneActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.FeedBackPostActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SettingActivity;
import com.welsabex.ddmhreader.ui.activity.UserInfoActivity;
import com.welsabex.ddmhreader.ui.activity.UserOutActivity;
import com.welsabex.ddmhreader.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInputCodeActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInviteActivity;
import com.welsabex.ddmhreader.ui.bwad.AdHttp;
import com.welsabex.ddmhreader.ui.bwad.TTAdShow;
import com.welsabex.ddmhreader.ui.dialog.BottomMenuDialog;
import com.welsabex.ddmhreader.ui.dialog.SetCodeDialog;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.webUtils.WebJsEvent;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, and every skip type lives in one int space that is matched by the switch
 * in BannerPushSkip. A new constant used as a case must differ from every other case value,
 * because duplicate case labels do not compile.
 */
public class IntentClickSkipUtils {
    //1书籍详情 2漫画详情 3浏览器打开（内部浏览器） 4浏览器打开（系统默认浏览器，外部浏览器） 5标签列表 6应用详情  7分类列表  8推荐类型 10免费 12 google广告
    public static final int ACTION_BOOK = 1;
    public static final int ACTION_COMIC = 2;
    public static final int ACTION_BROWSER_IN = 3;
    public static final int ACTION_BROWSER_OUT = 4;
    public static final int ACTION_TAG = 5;
    public static final int ACTION_APP = 6;//应用详情
    public static final int ACTION_CATEGORY = 7;
    public static final int ACTION_RECOMMEND = 8;//type
    public static final int ACTION_FREE = 10;//免费
    public static final int ACTION_AD_GOOGLE = 12;//google广告

    public static final int ACTION_TASK_PAGE = 15;

    public static final int ACTION_RECHARGE = 16;
    public static final int ACTION_VIP = 17;

    /**
     * 意见反馈
     */
    public static final int ACTION_FEEDBACK = 18;
    /**
     * 设置
     */
    public static final int ACTION_SET = 19;
    /**
     * 兑换月卡
     */
    public static final int ACTION_MONTH_CARD = 20;
    /**
     * 邀请活动
     */
    public static final int ACTION_INVITE = 24;

    /**
     * 打赏记录
     */
    public static final int ACTION_REWARD_HISTORY = 25;
    public static final int ACTION_READ_HISTORY = 26;
    /**
     * 下载记录
     */
    public static final int ACTION_DOWN_RECORD = 27;
    /**
     * 我的评论
     */
    public static final int ACTION_MINE_COMMENT = 28;
    public static final int ACTION_ABOUT_US = 29;


    //我的
    public static final int ACTION_USERINFO_AVATAR = 30;    //修改头像
    public static final int ACTION_USERINFO_NICKNAME = 31;  //昵称
    public static final int ACTION_USERINFO_GENDER = 32;    //性别
    public static final int ACTION_BIND_MOBILE = 33;        //绑定手机号
    public static final int ACTION_USERINFO_WECHAT = 34;    //微信
    public static final int ACTION_USERINFO_QQ = 35;           //qq
    public static final int ACTION_USERINFO_CANCEL_ACCOUNT = 36;//销户
    public static final int ACTION_FINISH_USERINFO = 37;

    public static final int ACTION_GOTO_ADD_BOOKSHELF = 38;
    public static final int ACTION_GOTO_ADD_READ_BOOK = 39;
    public static final int ACTION_SHARE = 40;
    public static final int ACTION_GOTO_ADD_COMMENT_BOOK = 41;
    public static final int ACTION_MONTHLY_TICKET = 42;
    public static final int ACTION_ABOUT_COPY_EMAIL = 43;
    public static final int ACTION_ABOUT_COPY_PHONE = 44;

    public static final int ACTION_ACTION_GOLD_DETAIL = 45;
    public static final int ACTION_MONEY_DETAIL = 46;
    public static final int ACTION_OPEN_WECHAT = 47;
    public static final int ACTION_OPEN_QQ = 48;


    /**
     * 钱包
     */
    public static final int ACTION_WALLET = 65;

    /**
     * 提现
     */
    public static final int ACTION_WITHDRAWAL = 64;

    public static final int ACTION_ANSWER = 66;

    /**
     * 充值&vip记录
     */
    public static final int ACTION_RECHARGE_RECORD = 166;


    public static final int MY_COIN = 109;
    public static final int MY_FRIEND = 103;//好友
    public static final int RECHARGE_LOG = 104;//充值记录
    public static final int SIGN_CENTER = 107;//签到中心
    public static final int MY_CASH = 108;//现金

    /**
     * Time in milliseconds of the last accepted click. It is public and static, so one debounce
     * window covers every caller in the process.
     */
    public static long ClickTime = 0;

    /**
     * Receives the results of the nickname, gender and account-binding flows. It must be assigned
     * before those skip types are dispatched, because their cases call it directly.
     */
    public static UserInfoSkipInterface userInfoSkipInterface;

    public static final int ACTION_MENUS_FREE     =  71;//免费
    public static final int ACTION_MENUS_FINISHED =  72;//完结
    public static final int ACTION_MENUS_RANK     =  73;//排行榜
    public static final int ACTION_MENUS_VIP      =  74;//VIP
    public static final int ACTION_MENUS_FRESH    =  75;//最新
    public static final int ACTION_ANNOUNCE_TEXT  =  76;//公告详情
    public static final int ACTION_MENUS_VIP_BOOK_LIST  =  77;//VIP书单
    public static final int ACTION_TYPE_DAILY_VIDEO     =  61;//看广告得金币
    public static final int ACTION_BIND_INVITE_CODE     =  62;//绑定邀请码
    public static final int ACTION_WITHDRAWAL_GOLD     =  640;
    public static final int ACTION_WITHDRAWAL_MONEY     =  641;
    /**
     * 音频播放跳转
     */
    public static final int ACTION_AUDIO     =  70;

    public static final int ACTION_MESSAGE_LIST = 100;

    /**
     * Returns an Intent that the caller must start itself, or null when the click is ignored, when
     * the type was handled in place, or when a gate such as login or a feature flag refuses it.
     * Contexts are cast to Activity or FragmentActivity in several cases, so those types need a
     * real activity as their context.
     */
    public static Intent BannerPushSkip(Context activity, int skip_type, String skip_content, int content_type, String title) {
        // A click within 700 ms of the last accepted one produces null and no side effects.
        if (againClick()) {
            return null;
        }
        MyToast.Log("http1BannerPushSkip",skip_type+"  "+skip_content+"  "+content_type+"  "+title );
        Intent intent=new Intent();
        switch (skip_type) {
            case ACTION_COMIC:{
                // When skip_content is not numeric, the comic screen still opens, but with
                // comic_id 0.
                long comicId=0;
                if(RegularUtlis.isNumber(skip_content)){
                    comicId = Long.parseLong(skip_content);
                }
                intent.setClass(activity, ComicInfoActivity.class);
                intent.putExtra("comic_id",comicId);
                break;
            }
            case ACTION_BROWSER_IN:{
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url",skip_content);
                break;
            }
            case ACTION_BROWSER_OUT:{
                // The page opens outside the app, so there is no Intent for the caller to start.
                WebJsEvent.openOutWeb(activity,skip_content,false);
                return null;
            }
            case ACTION_RECHARGE:{
                if(!Constant.USE_Recharge()){
                    return null;
                }
                // The title passed in is stored as RechargeTitle here and is also added as the
                // "title" extra after the switch when it is non-null.
                intent.putExtra("RechargeTitle", title)
                        .putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu)).putExtra("RechargeType", "gold");
                intent.setClass(activity, RechargeActivity.class);
                break;
            }
            case ACTION_VIP:{
                if(!Constant.USE_VIP()){
                    return null;
                }
                String titlename = LanguageUtil.getString(activity, R.string.BaoyueActivity_title);
                intent.putExtra("RechargeTitle", titlename);
                intent.putExtra("RechargeType", "vip");
                intent.setClass(activity, RechargeActivity.class);
                break;
            }
            case ACTION_TASK_PAGE: {
                // Only posts events, and only when the feature flag is on; both branches return
                // null.
                if (Constant.USE_QIMAO()) {
                    EventBus.getDefault().post(new ToStore(3));
                    EventBus.getDefault().post(new BookEndRecommendRefresh(true, true));
                }
                return null;
            }
            // categories add "cat", then fall through to the tag and list handling
            case ACTION_CATEGORY:
                if(RegularUtlis.isNumber(skip_content)){
                    intent.putExtra("cat",Integer.parseInt(skip_content));
                }
            case ACTION_TAG:{
                intent.putExtra("tag_id",skip_content);
            }
            case ACTION_REWARD_HISTORY:
            case ACTION_READ_HISTORY:
            case ACTION_DOWN_RECORD:
            case ACTION_MINE_COMMENT:
            case ACTION_MONTHLY_TICKET:
            case ACTION_ACTION_GOLD_DETAIL:
            case ACTION_MONEY_DETAIL:
            case ACTION_WALLET:
            case ACTION_MENUS_RANK:
            case ACTION_MENUS_FREE:
            case ACTION_MENUS_FRESH:
            case ACTION_MENUS_FINISHED:
            case ACTION_MENUS_VIP:
            case ACTION_MENUS_VIP_BOOK_LIST:
            {
                // Extra is true only when content_type equals 1. Tag and category clicks reach
                // this block after adding their own extras, so a category carries "cat", "tag_id",
                // "Extra" and OPTION 7.
                intent.putExtra("Extra",(content_type==1));
                // 月票页：skip_content 为作品id
                if(skip_type==ACTION_MONTHLY_TICKET&&RegularUtlis.isNumber(skip_content)){
                    intent.putExtra("comic_id",Long.parseLong(skip_content));
                }
                intent.setClass(activity, BaseOptionActivity.class);
                // OPTION is the skip type itself, so the receiving activity picks its page from
                // the same constant values declared here.
                intent.putExtra("OPTION",skip_type);
                break;
            }
            case ACTION_FREE:{
                // Falls through on purpose: a free click becomes a recommend screen whose OPTION
                // is ACTION_RECOMMEND, and it differs only by is_free being true.
                intent.putExtra("is_free", true);
            }
            case ACTION_RECOMMEND:{
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION",ACTION_RECOMMEND);
                // Here content_type is passed on as productType instead of becoming the Extra flag
                // used by the list group above.
                intent.putExtra("productType", content_type);
                intent.putExtra("recommend_name",title);
                intent.putExtra("recommend_id",skip_content);
                break;
            }
            case ACTION_FEEDBACK:{
                intent.setClass(activity, FeedBackPostActivity.class);
                break;
            }
            case ACTION_SET:{
                intent.setClass(activity, SettingActivity.class);
                break;
            }
            case ACTION_WITHDRAWAL:
                // When goToLogin returns false, the method returns null. The "title" set here is
                // replaced at the end of the method whenever the caller passed a non-null title.
                if(LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())){
                    intent.setClass(activity, BaseOptionActivity.class).putExtra("OPTION",ACTION_WITHDRAWAL).putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_title));
                }else{
                    return null;
                }
                break;
            case ACTION_INVITE:
                if(LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())){
                    intent.setClass(activity, WelfareInviteActivity.class);
                }else{
                    return null;
                }
                break;

            case ACTION_USERINFO_AVATAR:
                // Opens a bottom menu directly. The cast requires the context to be a
                // FragmentActivity.
                updateAvatar((FragmentActivity) activity);
                return null;
            case ACTION_USERINFO_NICKNAME:
                // skip_content is used as the current nickname that the edit dialog starts with.
                updateName((FragmentActivity) activity,skip_content,userInfoSkipInterface);
                return null;
            case ACTION_USERINFO_GENDER:
                updateGender((FragmentActivity) activity,userInfoSkipInterface);
                return null;
            case ACTION_BIND_MOBILE:
                intent.setClass(activity,BindPhoneActivity.class);
             	break;
            case ACTION_USERINFO_WECHAT:
                // Binding is delegated entirely to the static interface, with an empty payload.
                userInfoSkipInterface.handleOver(ACTION_USERINFO_WECHAT,"");
                return null;
            case ACTION_USERINFO_QQ:
                userInfoSkipInterface.handleOver(ACTION_USERINFO_QQ,"");
                return null;
            case ACTION_OPEN_WECHAT:
                openWeChat(activity,skip_content);
                return null;
            case ACTION_OPEN_QQ:
                openQQ(activity,skip_content);
                return null;
            case ACTION_ABOUT_COPY_EMAIL:
                // Here skip_content is the address and title is passed along with it.
                SystemUtil.sendEmail((Activity) activity, skip_content,title);
                return null;
            case ACTION_ABOUT_COPY_PHONE:
                ScreenSizeUtils.getInstance(activity).copy((Activity) activity, skip_content,true);
                return null;
            case ACTION_USERINFO_CANCEL_ACCOUNT:
                intent.setClass(activity, UserOutActivity.class);
                intent.putExtra("title1",title);
                // Returns at once, so this Intent carries its title under "title1" and never gets
                // the shared "title" extra.
                return intent;
            case ACTION_ABOUT_US:
                intent.setClass(activity, AboutUsActivity.class);
            break;
            case ACTION_FINISH_USERINFO:
                intent.setClass(activity,UserInfoActivity.class);
                break;
            case ACTION_SHARE:{
                new MyShare((Activity) activity).ShareAPP();
                return null;
            }
            case ACTION_GOTO_ADD_BOOKSHELF:
            case ACTION_GOTO_ADD_READ_BOOK:
            case ACTION_GOTO_ADD_COMMENT_BOOK:
                // The list is fetched twice, once to test for emptiness and once to read the first
                // entry. An entry of "2" posts ToStore(1), because the value is parsed and reduced
                // by one.
                if(!Constant.getProductTypeList(BWNApplication.applicationContext.getActivity()).isEmpty()){
                    int toIndex=Integer.parseInt(Constant.getProductTypeList(BWNApplication.applicationContext.getActivity()).get(0))-1;
                    EventBus.getDefault().post(new ToStore(toIndex));
                }
                // Screens other than the main one are closed so that the posted store switch
                // becomes visible. This needs the context to be an Activity.
                if(!(activity instanceof MainActivity)){
                    ((Activity) activity).finish();
                }
                return null;
            case ACTION_ANNOUNCE_TEXT:
                intent.setClass(activity, AnnounceActivity.class);
                // The concatenation always yields a String extra; a null skip_content becomes the
                // text "null".
                intent.putExtra("skip_content",""+skip_content);
                break;
            case ACTION_TYPE_DAILY_VIDEO:{
                lordVideoAd();
                return null;
            }
            case ACTION_BIND_INVITE_CODE:{
                if(LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())){
                    intent.setClass(activity,  WelfareInputCodeActivity.class);
                }else{
                    return null;
                }
                break;
            }
            case ACTION_ANSWER:{
                if(LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())){
                    // This Intent is built on the application's current activity, not on the
                    // context that was passed in.
                    intent.setClass(BWNApplication.applicationContext.getActivity(), AnswerFaqActivity.class);
                }else{
                    return null;
                }
                break;
            }
            default:
                // Any skip type without a case of its own produces null, with no side effects.
                return null;
        }
        // Adds the title to every Intent that reaches this point. The early return for account
        // cancellation bypasses it.
        if(title != null && intent != null){
            intent.putExtra("title",title);
        }

        return intent;
    }
    private static boolean againClick(){
        long time=System.currentTimeMillis();
        // The window is measured from the last accepted click, because rejected clicks do not
        // update ClickTime. With ClickTime 10000, a click at 10500 is rejected, and so is one at
        // 10700. A click at 10701 is accepted and moves the window forward.
        if(time-ClickTime<=700){
            return true;
        }else{
            ClickTime=time;
        }
        return false;
    }
    private static void receiveCoins(Activity activity, int taskId) {
    }
    /**
     * Runs only after the login check passes. It shows a wait dialog, and the ad callback
     * dismisses it whatever the result.
     */
    private static void lordVideoAd() {
        if (LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) {
            WaitDialogUtils.showDialog(BWNApplication.applicationContext.getActivity(), 1);
            TTAdShow.loadRewardAd(BWNApplication.applicationContext.getActivity(), 16, (isSuc, advertId) -> {
                WaitDialogUtils.dismissDialog();
                if (isSuc) {
                    // Reports a successful ad view to the server under the "welfare-task" key. The
                    // response is read as JSON.
                    AdHttp.advertVideoCallback(BWNApplication.applicationContext.getActivity(), "welfare-task", response -> {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("title")) {
                                // The toast appears only when the response has a title field.
                                MyToast.ToashSuccess(BWNApplication.applicationContext.getActivity(), jsonObject.getString("title"));
                            }
                            // The refresh event is posted only when the JSON parses, since a
                            // JSONException skips straight to the empty catch.
                            EventBus.getDefault().post(new RefreshMine(3));
                        } catch (JSONException e) {
                        }
                    });
                }
            });
        }
    }
    private static void openQQ(Context activity, String skip_content) {
        // skip_content goes to the copy helper first, so it is handed over even when no matching
        // app is installed.
        ScreenSizeUtils.getInstance(activity).copy((Activity) activity, skip_content,false);
        if(SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")|| SystemUtil.checkAppInstalled(activity,"com.tencent.tim")){
            String action="mqq://";
            // The first package is preferred whenever it is installed. The scheme set at
            // declaration is always overwritten by one of these branches.
            if( SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")){
                action="mqq://";
            }else{
                action="tim://";
            }
            Intent QQIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
            // The activity is started only when the intent resolves, so a missing handler leaves
            // nothing launched.
            if (SystemUtil.isValidIntent(activity, QQIntent)) {
                activity.startActivity(QQIntent);
            }
        }
    }
    private static void openWeChat(Context activity, String skip_content) {
        // Works like openQQ, but checks only one package and one fixed scheme.
        ScreenSizeUtils.getInstance(activity).copy((Activity) activity, skip_content,false);
        if(SystemUtil.checkAppInstalled(activity,"com.tencent.mm")) {
            Intent Wintent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
            if (SystemUtil.isValidIntent(activity, Wintent)) {
                activity.startActivity(Wintent);
            }
        }
    }
    private static void updateAvatar(FragmentActivity activity) {
        BottomMenuDialog dialog=new BottomMenuDialog();
                dialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener<Object>() {
                    @Override
                    public void OnItemClickListener(int flag, int position, Object item) {
                        // Menu position 0 is the first string, which goes to the camera; position
                        // 1 goes to the photo album. Other positions do nothing.
                        if (position == 0) {
                            MyOpenCameraAlbum.openCamera(activity,1078);
                        } else if (position == 1) {
                            MyOpenCameraAlbum.openPhotoAlbum(activity,1077);
                        }
                    }
                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object item) {

                    }
                });
    }
    private static void updateGender(FragmentActivity activity, UserInfoSkipInterface skipInterface) {
        BottomMenuDialog dialog=new BottomMenuDialog();
        dialog.showBottomMenuDialog(activity, new String[]{ LanguageUtil.getString(activity, R.string.UserInfoActivity_boy), LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)}, new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int flag, int position, Object item) {
                        // The first option, position 0, reports "2" and the second, position 1,
                        // reports "1", so the value sent is the reverse of the menu order.
                        skipInterface.handleOver(ACTION_USERINFO_GENDER, 2 - position + "");
                    }

                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object item) {

                    }
                });
    }
    private static void updateName(FragmentActivity activity, String name, UserInfoSkipInterface skipInterface) {
                // An empty or null current name is replaced by the edit-name placeholder. That
                // placeholder then serves both as the dialog's preset text and as the value a new
                // name must differ from.
                if(TextUtils.isEmpty(name)){
                    name=LanguageUtil.getString(activity, R.string.UserInfoActivity_edit_name);
                }
                SetCodeDialog dialog = new SetCodeDialog(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_update_name), name);
                dialog.show(activity.getSupportFragmentManager(), "SetCodeDialog");
                // A copy of name is taken because the listener below cannot capture the reassigned
                // parameter.
                String finalName=name;
                dialog.setOnVerificationSuccess(new SetCodeDialog.onVerificationSuccess() {
                    @Override
                    public void success(String editText) {
                        if (TextUtils.isEmpty(editText)) {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_namenonull));
                            return;
                        }
                        // Lengths from 2 to 12 inclusive pass. A name of 1 or 13 characters shows
                        // the size error, and the dialog stays open.
                        if (editText.length() < 2 || editText.length() > 12) {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_namesize));
                            return;
                        }
                        // The unchanged check reads the dialog's edit field rather than the
                        // editText argument. Submitting the original name shows an error and keeps
                        // the dialog open.
                        if(dialog.getmSetEditCode().getText().toString().equals(finalName)){
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_not_change));
                            return;
                        }
                        // The dialog closes and the new name is reported only after all three
                        // checks pass.
                        dialog.dismissAllowingStateLoss();
                        skipInterface.handleOver(ACTION_USERINFO_NICKNAME, editText);
                    }
                });
    }
}
