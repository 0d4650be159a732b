/*
 * Shows the VIP recharge screen and fills it from a JSON response. initView wires the recycler
 * views to adapters that hold the lists this class owns, and initData asks the base class to load
 * "/pay/baoyue-center". initInfo then parses the response, refills those same lists, notifies the
 * adapters and updates the user header, the countdown and the instructions. When a RefreshMine
 * event arrives, the screen reloads after one second. bindUiData also sets the static
 * Constant.USER_IS_VIP as a side effect, so other code reading that flag sees the result of the
 * last load.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshVipStatus;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.model.VipPayBeen;
import com.welsabex.ddmhreader.ui.adapter.PublicMainAdapter;
import com.welsabex.ddmhreader.ui.adapter.RechargePrivilegeAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.CountDownView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值VIP
 */
@SuppressLint("NonConstantResourceId")
public class RechargeVipFragment extends BaseRechargeFragment {


    /**
     * Created once in initRecycler and handed by reference to RechargePrivilegeAdapter, so
     * initInfo must clear and refill this same list; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<PublicIntent> iconList;
    //头像
    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;
    //用户名称
    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    @BindView(R.id.fragment_recharge_vip_daojishi_title)
    TextView fragment_recharge_vip_daojishi_title;
    //会员图标
    @BindView(R.id.activity_vip_img)
    ImageView acitivityVipImg;
    //会员过期时间
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.adapter_count_time)
    CountDownView adapterCountTime;
    @BindView(R.id.activity_recharge_head_layout)
    LinearLayout activityRechargeHeadLayout;
    //充值列表
    @BindView(R.id.activity_head_bar_rcy)
    RecyclerView activityHeadBarRcy;
    //充值渠道列表
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.activity_recharge_comic)
    RecyclerView activity_recharge_comic;
    //特权列表
    @BindView(R.id.framgent_tequan_rcy)
    RecyclerView framgentTequanRcy;
    //充值说明
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    //是否安装了相应的应用
    @BindView(R.id.app_install_desc)
    TextView appInstallDesc;

    /**
     * onThemeChanged recolours these by index 0 to 3, which follow the order of the ids listed
     * here.
     */
    @BindViews({R.id.textView48, R.id.textView50, R.id.textView52, R.id.textView54})
    List<TextView> textViews;
    @BindViews({R.id.line1, R.id.line2, R.id.line3})
    List<View> lines;

    /**
     * Shared by reference with PublicMainAdapter in the same way as iconList, so it is only ever
     * cleared and refilled.
     */
    private List<BaseLabelBean> baseLabelBeans;
    private PublicMainAdapter bookStoareAdapter;
    private RechargePrivilegeAdapter rechargePrivilegeAdapter;


    /**
     * userInfo is dereferenced in both the logged-in and logged-out branches, so it must not be
     * null.
     */
    private void bindUiData(VipPayBeen.UserBean userInfo) {
        if (UserUtils.isLogin(d)) {
            activityUserName.setText(userInfo.getNickname());
            // A null or empty avatar URL falls back to the bundled default head image instead of a
            // network load.
            if (userInfo.getAvatar() == null || userInfo.getAvatar().isEmpty()) {
                activityUserImg.setImageResource(R.mipmap.recharge_user_default_head);
            } else {
                MyGlide.GlideImageHeadNoSize(d, userInfo.getAvatar(), activityUserImg);
            }

            // Only a status of exactly 0 counts as not VIP; any other value, such as 1 or 2,
            // counts as VIP and shows the expiry date instead of the description.
            if (userInfo.getBaoyue_status() == 0) {
                Constant.USER_IS_VIP = false;
                acitivityVipImg.setImageResource(R.mipmap.vip_icon_no);
                activityVipTime.setText(userInfo.getVip_desc());
            } else {
                Constant.USER_IS_VIP = true;
                // RefreshVipStatus is posted only when the user is VIP; the non-VIP and logged-out
                // paths post no event.
                EventBus.getDefault().post(new RefreshVipStatus(true));
                acitivityVipImg.setImageResource(R.mipmap.vip_icon_yes);
                activityVipTime.setText(userInfo.getExpiry_date());
            }
        } else {
            // When logged out, the VIP icon keeps whatever image it had before.
            Constant.USER_IS_VIP = false;
            activityUserImg.setImageResource(R.mipmap.recharge_user_default_head);
            activityUserName.setText(LanguageUtil.getString(d, R.string.MineNewFragment_nologin));
            activityVipTime.setText(userInfo.getVip_desc());
        }

    }

    /**
     * Must run before initInfo, because it creates the lists and adapters that initInfo clears and
     * notifies; initView calls it right after super.initView.
     */
    private void initRecycler() {
        activityRechargeHeadLayout.setBackgroundResource(R.mipmap.recharge_vip_head_bg);
        iconList = new ArrayList<>();
        activityHeadBarRcy.setLayoutManager(new LinearLayoutManager(d, LinearLayoutManager.HORIZONTAL, false));
        activity_recharge_comic.setLayoutManager(new LinearLayoutManager(d, LinearLayoutManager.VERTICAL, false));
        activityHeadBarRcy.setAdapter(payItemsBeanAdapter);
        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(d, LinearLayoutManager.HORIZONTAL, false));
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);

        rechargePrivilegeAdapter = new RechargePrivilegeAdapter(iconList, d);
        // Four columns, so six privileges lay out as one row of four and one row of two.
        framgentTequanRcy.setLayoutManager(new GridLayoutManager(d, 4));
        framgentTequanRcy.setAdapter(rechargePrivilegeAdapter);

        baseLabelBeans = new ArrayList<>();
        bookStoareAdapter = new PublicMainAdapter(baseLabelBeans, 1, d, true, true);
        activity_recharge_comic.setAdapter(bookStoareAdapter);

    }

    public RechargeVipFragment() {
    }

    public RechargeVipFragment(TextView pay_recharge_tv) {
        super(pay_recharge_tv);
    }

    /**
     * A toast appears only for type 2, but every RefreshMine event schedules the 1000 ms reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        if (refreshMine.type == 2) {// 支付成功
            MyToast.ToashSuccess(d, LanguageUtil.getString(d, R.string.PayActivity_zhifuok));
        }

        MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
            @Override
            public void handle() {
                // The delayed callback can fire after the host activity has started finishing, so
                // it reloads only while that activity is still alive.
                if (d != null && !d.isFinishing() && !d.isDestroyed()) {
                    initData();
                }
            }
        });

    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_recharge_vip;
    }

    @Override
    public void initData() {
        super.initData("/pay/baoyue-center");
    }

    @Override
    public void initInfo(String info) {
        // Everything is emptied first so that a reload, for example one triggered from RefreshPay,
        // replaces the old content instead of adding to it.
        baseLabelBeans.clear();
        payListBeanList.clear();
        iconList.clear();
        channelList.clear();
        activity_recharge_instructions.removeAllViews();
        VipPayBeen vipPayBeen = gson.fromJson(info, VipPayBeen.class);
        baseLabelBeans.addAll(vipPayBeen.label);
        bookStoareAdapter.notifyDataSetChanged();
        // Runs before the user header is bound; it only shows the countdown when the response
        // carries a positive expire_time.
        setExpire_time(vipPayBeen);

        VipPayBeen.UserBean userInfo = vipPayBeen.getUser();
        if (vipPayBeen.getPrivilege() != null && !vipPayBeen.getPrivilege().isEmpty()) {
            iconList.addAll(vipPayBeen.getPrivilege());
            rechargePrivilegeAdapter.notifyDataSetChanged();
        }
        //绑定头像等信息
        bindUiData(userInfo);
        // The pay items must be in place before choosePayBeenItem runs, because that call picks
        // from this list.
        if (vipPayBeen.getList() != null && !vipPayBeen.getList().isEmpty()) {
            payListBeanList.addAll(vipPayBeen.getList());
        }
        //选择充值项
        choosePayBeenItem();
        // Instruction views are rebuilt into the layout emptied at the top of this method.
        setRechargeInfo(d,vipPayBeen.getAbout(), activity_recharge_instructions);
    }

    @Override
    public void initView() {
        super.initView();
        initRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The countdown is cancelled only while it is shown; a timer whose view is hidden is left
        // as it is.
        if (adapterCountTime.isShown())
            adapterCountTime.cancel();
    }

    private void setExpire_time(VipPayBeen vipPayBeen) {
        // An expire_time of 0 or less leaves the title and the timer in their current visibility.
        // A positive value is passed unchanged to start, and onEnd hides both views again.
        if (vipPayBeen.getExpire_time() > 0) {
            fragment_recharge_vip_daojishi_title.setText(vipPayBeen.getLabel());
            fragment_recharge_vip_daojishi_title.setVisibility(View.VISIBLE);
            adapterCountTime.setVisibility(View.VISIBLE);
            adapterCountTime.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
            adapterCountTime.start(vipPayBeen.getExpire_time());
            adapterCountTime.setCountDownListener(new CountDownView.OnCountDownListener() {
                @Override
                public void onEnd() {
                    fragment_recharge_vip_daojishi_title.setVisibility(View.GONE);
                    adapterCountTime.cancel();
                    adapterCountTime.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is shown only when neither of the two package names is installed. Checking on
        // every resume lets the hint disappear after the user installs one of them and returns.
        if (!SystemUtil.checkAppInstalled(d, "com.tencent.mm") && !SystemUtil.checkAppInstalled(d, "com.eg.android.AlipayGphone")) {
            appInstallDesc.setVisibility(View.VISIBLE);
        } else {
            appInstallDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onThemeChanged() {
        // These use the same font colour that setExpire_time applies to the countdown.
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        textViews.get(3).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).setBackgroundColor(ColorsUtil.getAppBackGroundColor(d));
        }
        // Adapters are notified so their rows rebind with the current theme colours.
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
        rechargePrivilegeAdapter.notifyDataSetChanged();
    }
}
