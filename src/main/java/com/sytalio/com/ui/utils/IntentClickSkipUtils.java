/*
 * Turns a numeric jump type plus an id, a product type and a title into navigation: BannerPushSkip
 * either builds an Intent for the caller to start, or performs the action itself and returns null.
 * Every call first passes the shared 700 ms double-click filter in againClick, so two quick calls
 * from anywhere in the app count as one. Profile actions open bottom menus or a name dialog and
 * report the user's choice through the static userInfoSkipInterface, which callers must set
 * beforehand. Other actions post EventBus events, start other apps, or show a reward-ad flow.
 */
package com.sytalio.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.BookEndRecommendRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.sytalio.com.model.UserInfoSkipInterface;
import com.welsabex.ddmhreader.ui.activity.AboutUsActivity;
import com.welsabex.ddmhreader.ui.activity.AnnounceActivity;
import com.welsabex.ddmhreader.ui.activity.AnswerFaqActivity;
import com.sytalio.com.ui.activity.AudioInfoActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.BindPhoneActivity;
import com.sytalio.com.ui.activity.BookInfoActivity;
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
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyOpenCameraAlbum;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.webUtils.WebJsEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的作用:公共跳转
 */
public class IntentClickSkipUtils {

    /**
     * Type codes matched by BannerPushSkip's switch; they are not contiguous, and a code with no
     * case there falls to default and yields null.
     */
    public static final int ACTION_BOOK = 1;
    public static final int ACTION_COMIC = 2;
    public static final int ACTION_BROWSER_IN = 3;
    public static final int ACTION_BROWSER_OUT = 4;
    public static final int ACTION_TAG = 5;
    public static final int ACTION_APP = 6;
    public static final int ACTION_CATEGORY = 7;
    public static final int ACTION_RECOMMEND = 8;
    public static final int ACTION_FREE = 10;
    public static final int ACTION_AD_GOOGLE = 12;
    public static final int ACTION_TASK_PAGE = 15;
    public static final int ACTION_RECHARGE = 16;
    public static final int ACTION_VIP = 17;
    public static final int ACTION_FEEDBACK = 18;
    public static final int ACTION_SET = 19;
    public static final int SIGN_CENTER = 20;
    public static final int ACTION_INVITE = 24;
    public static final int ACTION_REWARD_HISTORY = 25;
    public static final int ACTION_READ_HISTORY = 26;
    public static final int ACTION_DOWN_RECORD = 27;
    public static final int ACTION_MINE_COMMENT = 28;
    public static final int ACTION_ABOUT_US = 29;
    public static final int ACTION_USERINFO_AVATAR = 30;
    public static final int ACTION_USERINFO_NICKNAME = 31;
    public static final int ACTION_USERINFO_GENDER = 32;
    public static final int ACTION_BIND_MOBILE = 33;
    public static final int ACTION_USERINFO_WECHAT = 34;
    public static final int ACTION_USERINFO_QQ = 35;
    public static final int ACTION_USERINFO_CANCEL_ACCOUNT = 36;
    public static final int ACTION_FINISH_USERINFO = 37;  //完善资料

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
    public static final int ACTION_WITHDRAWAL = 64;
    public static final int ACTION_WALLET = 65;

    public static final int ACTION_TYPE_DAILY_VIDEO = 61;  //日常-视频

    public static final int ACTION_ANSWER = 66;
    public static final int ACTION_WITHDRAWAL_GOLD = 640;
    public static final int ACTION_WITHDRAWAL_MONEY = 641;
    public static final int ACTION_BIND_INVITE_CODE = 62; //绑定邀请码

    public static final int MY_CASH = 108;
    public static final int MY_COIN = 109;

    public static final int ACTION_AUDIO = 70;
    //底部菜单-start
    public static final int ACTION_MENUS_FREE = 71;
    public static final int ACTION_MENUS_FINISHED = 72;
    public static final int ACTION_MENUS_RANK = 73;
    public static final int ACTION_MENUS_VIP = 74;
    public static final int ACTION_MENUS_FRESH = 75;
    public static final int ACTION_ANNOUNCE_TEXT = 76;  //点击公告滚动的一条记录
    public static final int ACTION_MENUS_VIP_BOOK_LIST = 77;  //点击VIPbooklist条目
    //底部菜单-end

    public static final int MY_FRIEND = 103;  //我的好友
    public static final int RECHARGE_LOG =104 ;  //充值记录
    public static final int ACTION_RECHARGE_RECORD = 166;  //充值记录

    public static final int ACTION_MESSAGE_LIST = 100;

    /**
     * Time in milliseconds of the last accepted call; it is static, so one value is shared by
     * every caller, and its starting value of 0 lets the first call through.
     */
    public static long ClickTime;
    /**
     * Receives results of the nickname, gender and account-binding actions; it is read when those
     * actions run, so it must be assigned first or those cases fail on a null receiver.
     */
    public static UserInfoSkipInterface userInfoSkipInterface;

    /**
     * @param type      跳转类型
     * @param pRType    产品类型
     * @param skip_id   跳转内容
     * @param skip_name 跳转标题
     */
    public static Intent BannerPushSkip(Context activity, int type, String skip_id, int pRType, String skip_name) {
        // A repeated call within the click window returns null before anything else runs, so
        // callers must always handle a null result.
        if (againClick()) return null;
        MyToast.Log("http1BannerPushSkip", type + "  " + skip_id + "  " + pRType + "  " + skip_name);
        Intent intent = new Intent();
        // Cases that break fall through to the shared title step below and return the built
        // Intent; cases that return act directly and give the caller nothing to start.
        switch (type) {
            case IntentClickSkipUtils.ACTION_BOOK:
                // A skip_id that fails the number check is sent as id 0; for example "123" gives
                // 123 and "abc" gives 0.
                long bookId = 0;
                if (RegularUtlis.isNumber(skip_id)) {
                    bookId = Long.parseLong(skip_id);
                }
                intent.setClass(activity, BookInfoActivity.class);
                intent.putExtra("book_id", bookId);
                break;
            case IntentClickSkipUtils.ACTION_COMIC:
                long comicId = 0;
                if (RegularUtlis.isNumber(skip_id)) {
                    comicId = Long.parseLong(skip_id);
                }
                intent.setClass(activity, ComicInfoActivity.class);
                intent.putExtra("comic_id", comicId);
                break;
            case IntentClickSkipUtils.ACTION_BROWSER_IN:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", skip_id);
                break;
            case IntentClickSkipUtils.ACTION_BROWSER_OUT:
                WebJsEvent.openOutWeb(activity, skip_id, false);
                return null;
            // Needs the context to be an Activity; a failed login check returns null. With no
            // break, it falls into the category and tag cases, so the sign-in screen opens in
            // BaseOptionActivity with OPTION 20.
            case SIGN_CENTER:   //签到
                if (!LoginUtils.goToLogin((Activity) activity)) {
                    return null;
                }
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.SigninActivity_detail));
            // Also reached from the sign-in case; "cat" is put only when skip_id is numeric, then
            // control falls into the tag case.
            case IntentClickSkipUtils.ACTION_CATEGORY:
                if (RegularUtlis.isNumber(skip_id)) {
                    intent.putExtra("cat", Integer.parseInt(skip_id));
                }
            // Shared tail of the sign-in, category and tag cases: "Extra" is true only when the
            // product type is 1, and OPTION carries the original type, not ACTION_TAG.
            case IntentClickSkipUtils.ACTION_TAG:
                intent.putExtra("tag_id", skip_id);
                intent.putExtra("productType", pRType);
                intent.putExtra("Extra", pRType == 1);

                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", type);
                break;
            // Adds the free flag and falls into the recommend case, so both open
            // BaseOptionActivity with OPTION set to ACTION_RECOMMEND.
            case ACTION_FREE:  //免费
                intent.putExtra("is_free", true);
            case ACTION_RECOMMEND:
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", ACTION_RECOMMEND);
                intent.putExtra("productType", pRType);
                intent.putExtra("recommend_name", skip_name);
                intent.putExtra("recommend_id", skip_id);
                break;
            // The reward video runs asynchronously in lordVideoAd, so nothing is returned to
            // start.
            case IntentClickSkipUtils.ACTION_TYPE_DAILY_VIDEO:
                lordVideoAd();
                return null;
            // The VIP and recharge cases return null when their feature flag from Constant is off,
            // so no page opens.
            case ACTION_VIP:
                if (!Constant.USE_VIP()) return null;
                intent.putExtra("RechargeTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_title));
                intent.putExtra("RechargeType", "vip");
                intent.setClass(activity, RechargeActivity.class);
                break;
            case IntentClickSkipUtils.ACTION_RECHARGE:  //虚拟币充值
                if (!Constant.USE_Recharge()) return null;
                intent.putExtra("RechargeTitle", skip_name)
                        .putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                        .putExtra("RechargeType", "gold");
                intent.setClass(activity, RechargeActivity.class);
                break;
            // Posts a store switch to tab 3 and a recommend refresh only when the flag is on;
            // either way there is nothing to start.
            case ACTION_TASK_PAGE:
                if (Constant.USE_QIMAO()) {
                    EventBus.getDefault().post(new ToStore(3));
                    EventBus.getDefault().post(new BookEndRecommendRefresh(true, true));
                }
                return null;
            case ACTION_FEEDBACK:
                intent.setClass(activity, FeedBackPostActivity.class);
                break;
            case ACTION_SET:
                intent.setClass(activity, SettingActivity.class);
                break;
            case ACTION_REWARD_HISTORY:  //奖励记录
            // These three history pages share one BaseOptionActivity setup and differ only by the
            // OPTION value, which is the incoming type.
            case ACTION_READ_HISTORY:
            case ACTION_DOWN_RECORD:
                intent.setClass(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", type)
                        .putExtra("productType", pRType)
                        .putExtra("Extra", pRType == 1);
                break;
            case ACTION_INVITE:  //邀请好友
                // Login here is checked against the application's current activity, not the passed
                // context; when login is needed, null is returned.
                if (LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) {
                    intent.setClass(activity, WelfareInviteActivity.class);
                } else {
                    return null;
                }
                break;
            case ACTION_MINE_COMMENT:  //我的评论
                intent.setClass(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", ACTION_MINE_COMMENT)
                        .putExtra("productType", pRType)
                        .putExtra("Extra", pRType == 1);
                break;
            case ACTION_ABOUT_US:
                intent.setClass(activity, AboutUsActivity.class);
                break;
            case IntentClickSkipUtils.ACTION_USERINFO_AVATAR:  //修改头像
                // Avatar, nickname and gender need a FragmentActivity context to show their
                // dialogs; results come back later, not through the returned Intent.
                updateAvatar((FragmentActivity) activity);
                return null;
            case IntentClickSkipUtils.ACTION_USERINFO_NICKNAME:  //修改昵称，skip_id 当做昵称名
                // skip_id is used here as the current nickname shown in the edit dialog.
                updateName((FragmentActivity) activity, skip_id, userInfoSkipInterface);
                return null;
            case IntentClickSkipUtils.ACTION_USERINFO_GENDER:  //修改性别
                updateGender((FragmentActivity) activity, userInfoSkipInterface);
                return null;
            case IntentClickSkipUtils.ACTION_BIND_MOBILE:  //绑定手机
                intent.setClass(activity, BindPhoneActivity.class);
                break;
            case IntentClickSkipUtils.ACTION_USERINFO_WECHAT:  //绑定微信
                // The binding flow is handed straight to the registered interface with an empty
                // value.
                userInfoSkipInterface.handleOver(ACTION_USERINFO_WECHAT, "");
                return null;
            case IntentClickSkipUtils.ACTION_USERINFO_QQ:  //绑定QQ
                userInfoSkipInterface.handleOver(ACTION_USERINFO_QQ, "");
                return null;
            case IntentClickSkipUtils.ACTION_USERINFO_CANCEL_ACCOUNT:  //注销账号
                // Returns early, so the shared "title" extra is not added; the name goes in
                // "title1" instead.
                intent.setClass(activity, UserOutActivity.class);
                intent.putExtra("title1", skip_name);
                return intent;
            case IntentClickSkipUtils.ACTION_GOTO_ADD_BOOKSHELF:  //跳转书架
            case IntentClickSkipUtils.ACTION_GOTO_ADD_READ_BOOK:  //去阅读
            case IntentClickSkipUtils.ACTION_GOTO_ADD_COMMENT_BOOK:  //去加入评论图书
                // Turns the first product type into a zero-based store tab, for example "2"
                // becomes tab 1. An empty list skips the event.
                if (!Constant.getProductTypeList(BWNApplication.applicationContext.getActivity()).isEmpty()) {
                    int nowIndex = Integer.parseInt(Constant.getProductTypeList(
                            BWNApplication.applicationContext.getActivity()).get(0)) - 1;  //后端定义的productType从1开始
                    EventBus.getDefault().post(new ToStore(nowIndex));
                }
                // Outside the main screen the current activity is finished so the user lands back
                // on the store; the context must then be an Activity.
                if (!(activity instanceof MainActivity)) {  //不在首页
                    ((Activity) activity).finish();
                }
                return null;
            case IntentClickSkipUtils.ACTION_FINISH_USERINFO:  //完善资料
                intent.setClass(activity, UserInfoActivity.class);
                break;
            case IntentClickSkipUtils.ACTION_SHARE:
                new MyShare((Activity) activity).ShareAPP();
                return null;
            case IntentClickSkipUtils.ACTION_MONTHLY_TICKET:  //月票
            case IntentClickSkipUtils.ACTION_ACTION_GOLD_DETAIL:  //金币明细
            case IntentClickSkipUtils.ACTION_MONEY_DETAIL:  //零钱明细
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", type);
                intent.putExtra("productType", pRType);
                intent.putExtra("Extra", pRType == 1);
                break;
            case IntentClickSkipUtils.ACTION_OPEN_WECHAT:  //微信公众号
                // Copies skip_id and then tries to open the other app; nothing is returned to
                // start.
                openWeChat(activity, skip_id);
                return null;
            case IntentClickSkipUtils.ACTION_OPEN_QQ:  //QQ
                openQQ(activity, skip_id);
                return null;
            case IntentClickSkipUtils.ACTION_ABOUT_COPY_EMAIL:  //邮箱
                // Email, phone copy and share act at once on an Activity context and return null.
                SystemUtil.sendEmail((Activity) activity, skip_id, skip_name);
                return null;
            case IntentClickSkipUtils.ACTION_ABOUT_COPY_PHONE:  //官方电话
                ScreenSizeUtils.getInstance(activity).copy((Activity) activity, skip_id, true);
                return null;
            case ACTION_BIND_INVITE_CODE:  //绑定邀请码(兑换)
                if (LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) {
                    intent.setClass(activity, WelfareInputCodeActivity.class);
                } else {
                    return null;
                }
                break;
            case ACTION_WITHDRAWAL:
                // Withdrawal sets its own title from resources, but a non-null skip_name still
                // replaces it at the end.
                if (!LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) return null;
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", ACTION_WITHDRAWAL).putExtra("title",
                        LanguageUtil.getString(activity, R.string.CashOut_title));
                break;
            case ACTION_WALLET:
                intent.setClass(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", type)
                        .putExtra("productType", pRType)
                        .putExtra("Extra", pRType == 1);
                break;
            case ACTION_ANSWER:
                if (!LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) return null;
                // The Intent's component is bound to the application's current activity rather
                // than the passed context.
                intent.setClass(BWNApplication.applicationContext.getActivity(), AnswerFaqActivity.class);   //问答页面
                break;
            case ACTION_AUDIO:  //音频播放页面
                // Same parsing as the book and comic ids: a non-numeric skip_id yields audio id 0.
                long audio_id = 0;
                if (RegularUtlis.isNumber(skip_id)) {
                    audio_id = Long.parseLong(skip_id);
                }
                intent.setClass(activity, AudioInfoActivity.class);
                intent.putExtra("audio_id", audio_id);
                break;
            // skip_id carries the announcement content, not an id.
            case ACTION_ANNOUNCE_TEXT:
                intent.setClass(activity, AnnounceActivity.class);
                intent.putExtra("skip_content", skip_id);
                break;

            // Bottom-menu entries all open BaseOptionActivity keyed by their own type code.
            case ACTION_MENUS_FREE:
            case ACTION_MENUS_FINISHED:
            case ACTION_MENUS_RANK:
            case ACTION_MENUS_VIP:
            case ACTION_MENUS_FRESH:
            case ACTION_MENUS_VIP_BOOK_LIST:
                intent.setClass(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", type)
                        .putExtra("productType", pRType)
                        .putExtra("Extra", pRType == 1);
                break;
            // Unhandled codes return null, so the title step is never reached for them.
            default:
                return null;
        }
        // Runs only for cases that break; a non-null skip_name overwrites any "title" a case set
        // earlier, such as the sign-in or withdrawal title.
        if (skip_name != null && intent != null) {  //携带title
            intent.putExtra("title", skip_name);
        }
        return intent;
    }

    /**
     * Accepts a call only when more than 700 ms have passed since the last accepted one; rejected
     * calls leave ClickTime unchanged.
     */
    private static boolean againClick() {
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - ClickTime;
        // Example: accepted at 1000, a call at 1500 gives 500, which is 700 or less, so it is
        // dropped; a call at 1701 gives 701 and passes.
        if (timeD <= 700) { //两次间隔短，丢掉
            return true;
        }
        // Only accepted calls move the window, so steady tapping every 500 ms still gets through
        // every other tap, measured from the last accepted one.
        ClickTime = curClickTime;
        return false;
    }

    private static void receiveCoins(Activity activity, int type) {
    }

    /**
     * Shows a wait dialog and plays a reward ad; on success it reports the view to the server and
     * refreshes the mine page. All steps use the application's current activity.
     */
    private static void lordVideoAd() { //日常视频广告
        // When login is needed nothing is shown; the login step is left to LoginUtils.
        if (LoginUtils.goToLogin(BWNApplication.applicationContext.getActivity())) {
            WaitDialogUtils.showDialog(BWNApplication.applicationContext.getActivity(), 1);
            TTAdShow.loadRewardAd(BWNApplication.applicationContext.getActivity(), 16, (status, advertId) -> {
                WaitDialogUtils.dismissDialog();
                // The wait dialog is dismissed before the status check, so it closes whether or
                // not the ad succeeded.
                if (status) {
                    AdHttp.advertVideoCallback(BWNApplication.applicationContext.getActivity(), "welfare-task",
                            response -> {
                                // The toast appears only if the response has a "title" key; a
                                // response that fails to parse skips both the toast and the
                                // refresh event.
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.has("title"))
                                        MyToast.ToashSuccess(BWNApplication.applicationContext.getActivity(), jsonObject.getString("title"));
                                    // Event 3 is posted after any toast, even when the response
                                    // has no title.
                                    EventBus.getDefault().post(new RefreshMine(3));
                                } catch (JSONException e) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Copies the given number and then opens the first installed of two checked client packages;
     * with neither installed, only the copy happens.
     */
    private static void openQQ(Context activity, String QQNum) {
        // The copy happens before the install check, so the number is on the clipboard even when
        // no app opens.
        ScreenSizeUtils.getInstance(activity).copy((Activity) activity, QQNum, false);
        String qqPkg = null;
        // The first package is preferred; the second is checked only when the first is missing.
        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq")) {
            qqPkg = "com.tencent.mobileqq";
        } else if (SystemUtil.checkAppInstalled(activity, "com.tencent.tim")) {
            qqPkg = "com.tencent.tim";
        }

        if (qqPkg != null && !TextUtils.isEmpty(qqPkg)) {  //有QQ或TIM：跳转首页
            // Maps the chosen package to its URI scheme, so the Intent opens whichever client was
            // found.
            qqPkg = qqPkg.equals("com.tencent.mobileqq") ? "mqq://" : "tim://";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqPkg));
            // The Intent is started only when SystemUtil.isValidIntent accepts it, so a scheme no
            // app handles does not start anything.
            if (SystemUtil.isValidIntent(activity, intent)) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Copies the id, then opens the app's home screen by URI scheme only if the package is
     * installed and the Intent is valid.
     */
    private static void openWeChat(Context activity, String openId) {
        ScreenSizeUtils.getInstance(activity).copy((Activity) activity, openId, false);
        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {  //有微信：跳转微信首页
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
            if (SystemUtil.isValidIntent(activity, intent)) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Offers a two-item menu: position 0 opens the camera and position 1 opens the album, each
     * through MyOpenCameraAlbum with its own code; the chosen image is handled elsewhere.
     */
    private static void updateAvatar(FragmentActivity activity) {
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
        bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity
                , R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity
                , R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener<Object>() {
            @Override
            public void OnItemClickListener(int id, int position, Object o) {
                // Only positions 0 and 1 act; any other position does nothing.
                if (position == 0) {  //照相
                    MyOpenCameraAlbum.openCamera(activity, 1078);
                } else if (position == 1) {  //相册
                    MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                }
            }

            @Override
            public void OnItemLongClickListener(int id, int position, Object o) {

            }
        });
    }

    /**
     * The listener uses the interface passed at call time, which is the static field read when
     * BannerPushSkip ran.
     */
    private static void updateGender(FragmentActivity activity, UserInfoSkipInterface userInfoSkipInterface) {
        new BottomMenuDialog().showBottomMenuDialog(activity,
                new String[]{LanguageUtil.getString(activity, R.string.UserInfoActivity_boy), LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)},
                new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int id, int position, Object o) {
                        // Maps menu position to the reported value: position 0 gives "2" and
                        // position 1 gives "1".
                        userInfoSkipInterface.handleOver(ACTION_USERINFO_GENDER, (2 - position) + "");
                    }

                    @Override
                    public void OnItemLongClickListener(int id, int position, Object o) {

                    }
                });
    }

    /**
     * Shows an edit dialog seeded with the current name and reports a new name only after it
     * passes all checks; on any error the dialog stays open.
     */
    private static void updateName(FragmentActivity fragmentActivity, String oldName, UserInfoSkipInterface userInfoSkipInterface) {
        // An empty current name is replaced by a prompt string, which then also counts as the
        // unchanged value.
        if (TextUtils.isEmpty(oldName))
            oldName = LanguageUtil.getString(fragmentActivity, R.string.UserInfoActivity_edit_name);
        SetCodeDialog setCodeDialog = new SetCodeDialog(fragmentActivity,
                LanguageUtil.getString(fragmentActivity, R.string.UserInfoActivity_update_name), oldName);
        setCodeDialog.show(fragmentActivity.getSupportFragmentManager(), "SetCodeDialog");

        // Holds the possibly replaced name in a final variable, because the listener cannot
        // capture oldName after it is reassigned.
        final String oldNameNew = oldName;
        setCodeDialog.setOnVerificationSuccess(new SetCodeDialog.onVerificationSuccess() {  //编辑完
            @Override
            public void success(String code) {
                // An empty entry shows an error and keeps the dialog open.
                if (TextUtils.isEmpty(code)) {
                    MyToast.ToashError(fragmentActivity, LanguageUtil.getString(fragmentActivity, R.string.UserInfoActivity_namenonull));
                    return;
                }

                // Accepts 2 to 12 characters: "A" is rejected, "Ab" passes, and 13 characters are
                // rejected.
                if (code.length() < 2 || code.length() > 12) {
                    MyToast.ToashError(fragmentActivity, LanguageUtil.getString(fragmentActivity, R.string.UserInfoActivity_namesize));
                    return;
                }
                // This check reads the dialog's edit field rather than code and rejects text equal
                // to the seeded name.
                if (setCodeDialog.getmSetEditCode().getText().toString().equals(oldNameNew)) {
                    MyToast.ToashError(fragmentActivity, LanguageUtil.getString(fragmentActivity, R.string.UserInfoActivity_not_change));
                    return;
                }
                // Only after every check passes is the dialog closed and the new name sent to the
                // interface.
                setCodeDialog.dismissAllowingStateLoss();
                userInfoSkipInterface.handleOver(ACTION_USERINFO_NICKNAME, code);

            }
        });
    }
}
