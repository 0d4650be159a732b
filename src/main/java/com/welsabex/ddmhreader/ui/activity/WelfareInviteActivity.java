/*
 * Shows the invite-friends welfare screen. It fetches a summary from "/welfare/invite-index" and
 * fills in the balance, friend count, banner titles, up to three reward items, up to three flow
 * steps, the rules and the share data. Taps are routed to wallet, withdrawal, friends, rules, web
 * page, face-to-face and share actions. initView must run before any response arrives, because it
 * creates the lists that the adapters and the announcement Handler read. Pull-to-refresh and a
 * CashOutRefarsh event both repeat the same request, and initInfo updates the shown data in place.
 * onThemeChanged re-applies colors and backgrounds to the same bound views.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.model.ShareBean;
import com.welsabex.ddmhreader.model.WelfareInviteBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.WelfareInviteAdapter;
import com.welsabex.ddmhreader.ui.dialog.WelfareInviteRuleDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.welsabex.ddmhreader.utils.MyShareImageUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields such as activity, gson, readerParams, responseListener, timestamp, publicBarHeader and
 * titleView are not declared here, so they come from BaseActivity.
 */
@SuppressLint("NonConstantResourceId")
public class WelfareInviteActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    @BindView(R.id.invite_image)
    ImageView inviteImage;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.welfare_invite_layout)
    FrameLayout layout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.reward_recycler_view)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.process_recycler_view)
    RecyclerView processRecyclerView;
    @BindView(R.id.announce)
    TextView announce;
    /**
     * Butter Knife fills the list in the order the ids are written, so index 0 is the cash
     * balance, 2 the friend count, and 1 and 3 the two outlined buttons; reordering the ids shifts
     * every get(i) in this class.
     */
    @BindViews({R.id.welfare_invite_cash_remain, R.id.welfare_invite_withdraw, R.id.welfare_invite_top_bean_texts, R.id.welfare_invite_friends, R.id.welfare_invite_cash_label, R.id.top_bean_texts})
    List<TextView> topBeanTexts;
    /**
     * Index 0 and 1 receive the banner titles and index 2 the underlined invite-code title; order
     * follows the id list.
     */
    @BindViews({R.id.welfare_invite_first_title, R.id.welfare_invite_desc_texts, R.id.desc_texts})
    List<TextView> descTexts;
    @BindView(R.id.invite_carousel_layout)
    LinearLayout inviteCarouselLayout;
    /**
     * Index 0 gets the invite_btn_bg shape with two 15dp radii, while 1 to 3 get 10dp card
     * backgrounds that onThemeChanged rebuilds.
     */
    @BindViews({R.id.welfare_invite_rules, R.id.linear_layouts, R.id.welfare_invite_reward_layout, R.id.welfare_invite_linear_layouts})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.welfare_invite_share_wechat, R.id.welfare_invite_share_moments, R.id.welfare_invite_share_qq, R.id.welfare_invite_share_qq_friend})
    List<LinearLayout> bottomLayouts;
    @BindView(R.id.top_bean_line)
    View topBeanLine;
    @BindView(R.id.reward_texts)
    TextView rewardTexts;
    /**
     * Index 0 shows my_code, 1 is the outlined copy button and 2 the special explanation; 3 and 4
     * are only recolored on theme change.
     */
    @BindViews({R.id.invite_code_texts, R.id.welfare_invite_copy_code, R.id.welfare_invite_special_explain, R.id.welfare_invite_flow_title, R.id.welfare_invite_invite_code_texts})
    List<TextView> inviteCodeTexts;

    /**
     * Owned here and handed by reference to the adapters, so updates are done with clear and
     * addAll followed by notifyDataSetChanged; assigning a new list would leave the adapters
     * showing the old one.
     */
    private List<WelfareInviteBean.PackList> firstList;
    private List<WelfareInviteBean.PackList> secondList;
    private WelfareInviteAdapter firstAdapter;
    private WelfareInviteAdapter secondAdapter;
    /**
     * Index of the next announcement to show; it can point past the end after a shorter list
     * arrives, which the Handler wraps back to 0.
     */
    private int announceCount;
    private List<String> announceList;
    // 公告轮播：每3秒切换一条
    @SuppressLint("HandlerLeak")
    private Handler inviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled. Each run shows one announcement and reposts
            // itself, so a single message keeps the carousel going until its messages are removed.
            if (msg.what == 0) {
                // With three announcements the indexes shown are 0, 1, 2; then the count is 3,
                // which is greater than 2, so it resets to 0.
                if (announceCount > announceList.size() - 1) {
                    announceCount = 0;
                }

                announce.setText(announceList.get(announceCount));
                announceCount++;
                this.sendEmptyMessageDelayed(0, 3000);
            }
        }
    };
    /**
     * Set from the invite flow; the copy button does nothing while this is null or empty.
     */
    private String my_code;
    /**
     * Stays null until a response carries my_invite_code, so taps on the code link are ignored
     * before then.
     */
    private WelfareInviteBean.InviteCode inviteCode;
    /**
     * Passed as-is to the rules dialog, so it is null until a response with activity_rules has
     * been parsed.
     */
    private List<String> rules;
    /**
     * Null until loaded; every share button and the face-to-face button check it before acting.
     */
    public ShareBean invite_info;
    public MyShareImageUtils myShareImageUtils;
    /**
     * Kept as a string and forwarded to the friends screen as the "myfriends_nums" extra.
     */
    private String myfriends_nums;

    @Override
    public int initContentView() {
        // These base-class flags request the public title bar and themed styling, and the returned
        // id is the layout to inflate.
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.MineNewFragment_friend;
        return R.layout.activity_welfare_invite;
    }

    @Override
    public void initData() {
        // Params are rebuilt on every call, so refreshes and event-driven reloads send a fresh
        // parameter set.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String data) {
        // The refresh spinner is stopped before the data check, so an empty response still ends
        // the pull-to-refresh; the guard skips this when the screen is going away.
        if (smartRefreshLayout != null && activity != null && !activity.isFinishing())
            smartRefreshLayout.finishRefresh();

        // An empty response leaves every view and list as it was.
        if (!TextUtils.isEmpty(data)) {
            WelfareInviteBean bean = gson.fromJson(data, WelfareInviteBean.class);
            // Announcements are replaced only when the new list has items; removing pending
            // message 0 first keeps refreshes from starting a second carousel loop, and the first
            // item appears one second later.
            if (bean.getAnnounce() != null && !bean.getAnnounce().isEmpty()) {
                announceList.clear();
                announceList.addAll(bean.getAnnounce());
                inviteHandler.removeMessages(0);
                inviteHandler.sendEmptyMessageDelayed(0, 1000);
            }

            topBeanTexts.get(0).setText(bean.getCash_remain());
            myfriends_nums =bean.getFriends_num();
            topBeanTexts.get(2).setText(myfriends_nums);
            if (bean.getBanner_title() != null) {
                descTexts.get(0).setText(bean.getBanner_title().getFirst_title());
                descTexts.get(1).setText(bean.getBanner_title().getSecond_title());
            }

            if (bean.getMy_invite_code() != null) {
                inviteCode = bean.getMy_invite_code();
                SpannableString ss = new SpannableString(inviteCode.getTitle());
                // Underlines the whole title, from index 0 to its length.
                ss.setSpan(new UnderlineSpan(), 0, inviteCode.getTitle().length(), 1);
                descTexts.get(2).setText(ss);
            }
            if (bean.getReward_pack() != null) {
                rewardTexts.setText(bean.getReward_pack().getTitle());
                // Old reward items stay visible when the new pack list is null or empty, since the
                // clear happens only inside this check.
                if (bean.getReward_pack().getPack_list() != null && !bean.getReward_pack().getPack_list().isEmpty()) {
                    firstList.clear();
                    // At most three items are taken; a list of 5 shows items 0 to 2, and a list of
                    // 2 shows both.
                    firstList.addAll(bean.getReward_pack().getPack_list().subList(0, Math.min(3, bean.getReward_pack().getPack_list().size())));
                    firstAdapter.notifyDataSetChanged();
                }
            }
            if (bean.getInvite_flow() != null) {
                WelfareInviteBean.InviteProcess invite_flow = bean.getInvite_flow();
                
                my_code = invite_flow.getMy_code();
                inviteCodeTexts.get(0).setText(my_code);
                inviteCodeTexts.get(2).setText(invite_flow.getSpecial_explain());

                if (invite_flow.getFlow_list() != null && !invite_flow.getFlow_list().isEmpty()) {
                    secondList.clear();
                    // Same three-item cap as the reward row, applied to the flow steps.
                    secondList.addAll(invite_flow.getFlow_list().subList(0, Math.min(3, invite_flow.getFlow_list().size())));
                    secondAdapter.notifyDataSetChanged();
                }
            }
            if (bean.getActivity_rules() != null) {
                rules = bean.getActivity_rules();
            }

            invite_info = bean.invite_info;
            if (invite_info != null) {
                // The share data's link is overwritten with its qr_code before the share image
                // view is prepared, so the saved share image uses that value.
                invite_info.link=invite_info.qr_code;
                myShareImageUtils.SaveShareImgView(activity, invite_info, false);
            }
        }
    }

    @Override
    public void initView() {
        // These lists must exist before setRecyclerView builds the adapters and before any
        // response reaches initInfo.
        announceList = new ArrayList<>();
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();

        myShareImageUtils = MyShareImageUtils.getInstance();
        // Binds the hidden background layout once; later calls in initInfo and onInviteClick
        // render share images from it.
        myShareImageUtils.initSaveImgView(activity, wrlfare_invite_bg_img_layout);

        ClassicsHeader mHeader = new ClassicsHeader(activity);
        mHeader.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(mHeader);
        // Only pull-down refresh is enabled; there is no paging on this screen.
        smartRefreshLayout.setEnableLoadMore(false);
        initRefresh();

        setRecyclerView(rewardRecyclerView, true);
        setRecyclerView(processRecyclerView, false);
        setImage();

        // The withdraw, friends and copy views share one 15dp outlined shape in main_color.
        topBeanTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        topBeanTexts.get(3).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        inviteCodeTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        linearLayouts.get(0).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 15.0f), 0, 0, ImageUtil.dp2px(activity, 15.0f), ContextCompat.getColor(activity, R.color.invite_btn_bg)));
        linearLayouts.get(1).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(2).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(3).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        // The shadow is drawn only in light mode; in dark mode at start the layout keeps its XML
        // background.
        if (!SystemUtil.isAppDarkMode(activity))
            ShadowDrawable.setShadowDrawable(linearLayout, //控件
                    ColorsUtil.getAppBgWhiteOrBlackColor(activity),//设置绘制颜色
                    0,
                    ContextCompat.getColor(activity, R.color.shadow_color),//阴影颜色
                    1,
                    0, -1);
    }

    private void setImage() {
        // For a 1080px screen at density 3, 100dp is 300px, so the width is 780 and the height is
        // 780 * 204 / 1024 = 155 with integer division.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100.0f);
        int height = width * 204 / 1024;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inviteImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        inviteImage.setLayoutParams(layoutParams);
    }

    private void setRecyclerView(RecyclerView recyclerView, boolean isFirst) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        //不换行
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        //主轴居中对齐
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(layoutManager);
        // The flag decides which list and adapter field is wired, and it is also passed to the
        // adapter; the reward row uses true and the flow row false.
        if (isFirst) {
            firstAdapter = new WelfareInviteAdapter(firstList, activity, true);
            recyclerView.setAdapter(firstAdapter);
        } else {
            secondAdapter = new WelfareInviteAdapter(secondList, activity, false);
            recyclerView.setAdapter(secondAdapter);
        }
    }

    @OnClick({R.id.welfare_invite_wallet, R.id.welfare_invite_withdraw, R.id.welfare_invite_friends, R.id.welfare_invite_rules, R.id.invite_image, R.id.welfare_invite_copy_code, R.id.welfare_invite_share_wechat, R.id.welfare_invite_share_moments, R.id.welfare_invite_face_to_face, R.id.welfare_invite_share_qq, R.id.welfare_invite_share_qq_friend, R.id.welfare_invite_code_link})
    public void onInviteClick(View view) {
        // Taps within 700 ms of the last accepted tap are dropped. Taps at 1000 ms and 1500 ms
        // give a gap of 500, so the second is ignored; the timestamp stays 1000, so a tap at 1800
        // is accepted.
        long currentTime = System.currentTimeMillis();
        if (currentTime - timestamp <= 700)
            return;
        timestamp = currentTime;

        // The shared Intent is used only by the cases that call setClass on it; the other cases
        // build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.welfare_invite_wallet:
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_my_wallet));
                intent.putExtra("OPTION", IntentClickSkipUtils.ACTION_WALLET);
                intent.putExtra("Extra", true);
                startActivity(intent);
                break;
            case R.id.welfare_invite_withdraw:
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_title));
                intent.putExtra("OPTION", IntentClickSkipUtils.ACTION_WITHDRAWAL);
                intent.putExtra("Extra", true);
                startActivity(intent);
                break;
            case R.id.invite_image:
                // Nothing is shared until invite data has been loaded.
                if (invite_info == null) break;
                // Sharing from the banner image goes through getShareSaveBitmap with an empty
                // channel and true as the last flag, unlike the channel buttons, which pass false.
                if (MyShare.isEnableShare(activity))
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "", true);
                else
                    MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_not_enabled));
                break;
            case R.id.welfare_invite_copy_code:
                // Nothing is copied and no toast is shown until a code has been loaded.
                if (!TextUtils.isEmpty(my_code)) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(my_code);
                    MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.AboutActivity_yetcopy));
                }
                break;
            case R.id.welfare_invite_friends:
                startActivity(new Intent(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", IntentClickSkipUtils.MY_FRIEND)
                        .putExtra("myfriends_nums", myfriends_nums)
                        .putExtra("title", LanguageUtil.getString(activity, R.string.WelfareInviteActivity_myfriends)));
                break;
            case R.id.welfare_invite_rules:
                // The dialog gets whatever rules were last loaded, null before the first response.
                new WelfareInviteRuleDialogFragment(activity, rules)
                        .show(getSupportFragmentManager(), "WelfareInviteRuleDialogFragment");
                break;
            case R.id.welfare_invite_share_moments:
                if (invite_info == null) break;
                // Installation of the package is checked first and then Constant.isUseWeChat, so
                // each failure shows its own toast: not installed versus sharing unavailable.
                if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                    if (Constant.isUseWeChat(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "weChat_friend", false);
                    } else
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_moments_unavailable));
                } else
                    MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                break;
            case R.id.welfare_invite_share_wechat:
                if (invite_info == null) break;
                // Same two checks as the moments button, with the "weChat" channel and its own
                // unavailable message.
                if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                    if (Constant.isUseWeChat(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "weChat", false);
                    } else
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_wechat_unavailable));
                } else
                    MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                break;
            case R.id.welfare_invite_share_qq:
                if (invite_info == null) break;
                // Either of the two packages passes this first check.
                if (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(activity, "com.tencent.tim")) {
                    // On API 30 and above only the first package counts, so a device with just the
                    // second package gets the unavailable toast here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq")) {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_qq_unavailable));
                            // Returning here has the same effect as break, since nothing follows
                            // the switch.
                            return;
                        }
                    }
                    if (Constant.isUseQQ(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "qq", false);
                    } else
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_qq_unavailable));
                } else
                    MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                break;
            case R.id.welfare_invite_share_qq_friend:
                if (invite_info == null) break;
                // Same package and API checks as the previous case, using the "qq_friend" channel
                // and its own unavailable message.
                if (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(activity, "com.tencent.tim")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq")) {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_qq_unavailable));
                            return;
                        }
                    }
                    if (Constant.isUseQQ(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "qq_friend", false);
                    } else
                        MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.share_qq_friend_unavailable));
                } else
                    MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                break;
            case R.id.welfare_invite_code_link:
                // The web page opens only after a response has supplied the invite code data and
                // its URL.
                if (inviteCode != null) {
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtra("url", inviteCode.getUrl());
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.WelfareInputCodeActivity_web_title));
                    startActivity(intent);
                }
                break;
            case R.id.welfare_invite_face_to_face:
                // The whole invite_info object is passed as an extra to the face-to-face screen.
                if (invite_info != null)
                    startActivity(new Intent(activity, FaceToFaceActivity.class).putExtra("invite_info", invite_info));
                break;
        }
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down re-sends the same request as the first load; initInfo then calls
                // finishRefresh.
                initData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        // Runs on the main thread, so the reload and the view updates that follow stay on the UI
        // thread.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 stops the carousel from reposting itself after the screen is gone;
        // nulling the field drops this class's reference to the Handler.
        if (inviteHandler != null) {
            inviteHandler.removeMessages(0);
            inviteHandler = null;
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is reset before colors are read, so the ColorsUtil lookups below reflect the
        // new mode.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        inviteCarouselLayout.setBackgroundColor(ColorsUtil.getInviteCarouselColor(activity));
        linearLayouts.get(1).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(2).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(3).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        topBeanTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        topBeanTexts.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(3).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        topBeanTexts.get(4).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(5).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        rewardTexts.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        inviteCodeTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15.0f), 1, ContextCompat.getColor(activity, R.color.main_color)));
        inviteCodeTexts.get(3).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        inviteCodeTexts.get(4).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        // Light mode redraws the shadow; dark mode replaces it with a plain background color.
        if (!SystemUtil.isAppDarkMode(activity))
            ShadowDrawable.setShadowDrawable(linearLayout, //控件
                    ColorsUtil.getAppBgWhiteOrBlackColor(activity),//设置绘制颜色
                    0,
                    ContextCompat.getColor(activity, R.color.shadow_color),//阴影颜色
                    1,
                    0, -1);
        else
            linearLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // This rebinds the rows so the adapters can pick up new colors; it needs initView to have
        // created both adapters first.
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }
}
