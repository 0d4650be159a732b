package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.model.UserInfoItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SettingActivity;
import com.welsabex.ddmhreader.ui.activity.UserInfoActivity;
import com.welsabex.ddmhreader.ui.adapter.MineListAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.LoginTypeJudge;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.TextStyleUtils;
import com.welsabex.ddmhreader.ui.view.RoundImageView;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.InternetUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {
    private MineListAdapter mineListAdapter;
    private final List<MineModel> mineModels = new ArrayList<>();
    private ViewHolder viewHolder;
    private long lastClickTime;
    @BindView(R.id.mine_fragment_layout)
    LinearLayout mineFragmentLayout;
    @BindView(R.id.recyclerView)
    SCRecyclerView recyclerView;

    /**
     * Adds an invisible spacer with zero width and weight 1, so all spacers in the row split the
     * leftover width equally. Height 1 keeps it out of the row's height.
     */
    private void addWeightView(LinearLayout linearLayout) {
        View view = new View(context);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0, 1);
        viewParams.weight = 1.0f;
        linearLayout.addView(view, viewParams);
    }

    @SuppressLint("SetTextI18n")
    private void setAssetLayout(List<PublicIntent> asset_items) {
        // The row is emptied first because each response rebuilds it, and old items must not pile
        // up.
        viewHolder.headAssetLayout.removeAllViews();
        // If both recharge and withdraw are off, the row stays empty even when items were passed
        // in.
        if (!Constant.USE_Recharge() && !Constant.USE_WithDraw()) return;
        int height = ImageUtil.dp2px(context, 45);
        for (final PublicIntent asset : asset_items) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.height = height;
            if (!TextUtils.isEmpty(asset.value)) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Only the "readTime" item gets a unit suffix. Other values are shown raw when
                // logged in, and as "0" when logged out.
                if (!asset.getAction().equals("readTime")) {
                    if (UserUtils.isLogin(context))
                        textView.setText(asset.value);
                    else textView.setText("0");
                } else {
                    String value = "0";
                    if (UserUtils.isLogin(context))
                        value = asset.value;
                    String s = value + LanguageUtil.getString(context, R.string.MineNewFragment_miuts);
                    // The last two characters of s are drawn at size 11, so the unit text must be
                    // two characters long. For example, if s has length 6, the span covers indices
                    // 4 to 6.
                    new TextStyleUtils(context, s, textView).setSizeSpan(11, s.length() - 2, s.length()).setSpanner();
                }
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Centers the value text in its column.
                textParams.gravity = Gravity.CENTER_HORIZONTAL;
                linearLayout.addView(textView, textParams);
            }
            TextView textView = new TextView(context);
            textView.setText(asset.title);
            textView.setTextColor(ContextCompat.getColor(context, R.color.mine_asset_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = ImageUtil.dp2px(context, 5);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.addView(textView, textParams);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with skip_type 0 ignore taps. Logged-out users are sent to login
                    // before any target opens.
                    if (context == null || asset.skip_type == 0) return;
                    if (!UserUtils.isLogin(context)) {
                        new LoginTypeJudge().gotoLogin(context);
                        return;
                    }
                    Intent intent = asset.intentBannerTo(context, asset);
                    if (intent != null) {
                        String title = asset.title;
                        // skip_type 65 gets the wallet title. Every other type gets its own title
                        // plus the detail suffix.
                        if (asset.skip_type != 65)
                            title += LanguageUtil.getString(context, R.string.MineNewFragment_gold_detail);
                        else
                            title = LanguageUtil.getString(context, R.string.CashOut_my_wallet);
                        intent.putExtra("title", title);
                        context.startActivity(intent);
                    }
                }
            });
            // Each item gets a spacer on both sides. With 3 items there are 6 equal spacers, so
            // the outer gaps are 1 unit and the gaps between items are 2 units.
            addWeightView(viewHolder.headAssetLayout);
            viewHolder.headAssetLayout.addView(linearLayout, linearLayoutParams);
            addWeightView(viewHolder.headAssetLayout);
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        // Data is requested again every time the page becomes visible, not only the first time.
        if (visibleToUser)
            initData();
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The flag passed is false until the first response arrives. After that, loaded stays 1
        // and later calls pass true.
        MainHttpTask.getInstance().getResultString(context, loaded != 0, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String data) {
                loaded = 1;
                responseHandler.onResponse(data);
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initInfo(String data) {
        // An empty response leaves the header and list exactly as they were.
        if (!TextUtils.isEmpty(data)) {
            UserInfoItem person = HttpUtils.getGson().fromJson(data, UserInfoItem.class);
            // The unit strings are saved before the login check, so they are stored for logged-out
            // users too.
            ShareUitls.putString(context, "currencyUnit", person.getUnit());
            ShareUitls.putString(context, "goldUnit", person.getCoinUnit());
            if (person.getAvatar() != null && !TextUtils.isEmpty(person.getAvatar())) {
                MyGlide.GlideImageHeadNoSize(context, person.getAvatar(), viewHolder.mine_avatar);
            }
            // The logged-in branch needs both a non-empty uid from the server and a local login.
            // Otherwise the local token and uid are cleared so they match.
            if (!TextUtils.isEmpty(person.getUid()) && UserUtils.isLogin(context)) {
                ShareUitls.putString(context, "UserMobile", person.getMobile());
                if (person.getUser_token() == null && person.getUid() == null) {
                    SettingActivity.exitUser(context);
                    return;
                }
                viewHolder.mine_login.setVisibility(View.VISIBLE);
                viewHolder.mine_login_register.setText(person.getNickname());
                // With recharge and withdraw both off, the ID line shows reading time. This
                // happens only when there is exactly one item and it is "readTime"; otherwise the
                // line is blank.
                if (!Constant.USE_Recharge() && !Constant.USE_WithDraw()) {
                    if (person.asset_items != null && person.asset_items.size() == 1) {
                        PublicIntent asset = person.asset_items.get(0);
                        if (asset.getAction().equals("readTime")) {
                            viewHolder.mine_user_id.setText(asset.title + asset.value + LanguageUtil.getString(context, R.string.MineNewFragment_miuts));
                        } else viewHolder.mine_user_id.setText("");
                    } else viewHolder.mine_user_id.setText("");
                } else viewHolder.mine_user_id.setText("ID: " + person.getUid());
            } else {
                UserUtils.putToken(context, "");
                UserUtils.putUID(context, "");
                viewHolder.mine_login.setVisibility(View.GONE);
                viewHolder.mine_avatar.setImageResource(R.mipmap.mine_user_default_head);
                viewHolder.mine_login_register.setText(LanguageUtil.getString(context, R.string.MineNewFragment_user_login));
            }
            // USER_IS_VIP is rewritten on every response, and is forced false when the VIP feature
            // is off.
            if (Constant.USE_VIP()) {
                viewHolder.mine_vip_icon.setVisibility(View.VISIBLE);
                viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
                if (person.getIs_vip() == 1) {
                    Constant.USER_IS_VIP = true;
                    viewHolder.mine_vip_icon.setImageResource(R.mipmap.vip_icon_yes);
                } else {
                    Constant.USER_IS_VIP = false;
                    viewHolder.mine_vip_icon.setImageResource(R.mipmap.vip_icon_no);
                }
                // The banner text and image are replaced only when vip_info is present; otherwise
                // the previous ones stay.
                if (person.vip_info != null) {
                    viewHolder.fragment_mine_vip_tv.setText(person.vip_info.desc);
                    viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
                    MyGlide.GlideImageNoSize(context, person.vip_info.icon, viewHolder.fragment_vip_bg);
                }
            } else {
                Constant.USER_IS_VIP = false;
                viewHolder.mine_vip_icon.setVisibility(View.GONE);
                viewHolder.fragment_mine_head_vip_layout.setVisibility(View.GONE);
            }
            // The asset row needs more than one item. A single item is shown in the ID line
            // instead.
            if (person.asset_items != null && person.asset_items.size() > 1) {
                viewHolder.headAssetLayout.setVisibility(View.VISIBLE);
                setAssetLayout(person.asset_items);
            } else {
                viewHolder.headAssetLayout.setVisibility(View.GONE);
                // This runs after the ID text above, so a single "readTime" item overwrites the
                // "ID: " text. With no items, the ID text is kept.
                if (Constant.USE_Recharge() || Constant.USE_WithDraw()) {
                    if (person.asset_items != null && person.asset_items.size() == 1) {
                        PublicIntent asset = person.asset_items.get(0);
                        if (asset.getAction().equals("readTime")) {
                            if (UserUtils.isLogin(context))
                                viewHolder.mine_user_id.setText(asset.title + asset.value + LanguageUtil.getString(context, R.string.MineNewFragment_miuts));
                            else
                                viewHolder.mine_user_id.setText(asset.title + "0" + LanguageUtil.getString(context, R.string.MineNewFragment_miuts));
                        } else viewHolder.mine_user_id.setText("");
                    }
                }
            }
            // Any non-zero unread count shows the badge dot.
            if (person.unread_message_num != 0) {
                viewHolder.fragment_mine_message_monitor.setVisibility(View.VISIBLE);
                viewHolder.fragment_mine_message_monitor.setBackground(MyShape.setMyshape(7, ContextCompat.getColor(context, R.color.red_color)));
            } else viewHolder.fragment_mine_message_monitor.setVisibility(View.GONE);
            // The list is rebuilt from scratch on each response, so panels never duplicate.
            mineModels.clear();
            if (person.getPanel_list() != null && !person.getPanel_list().isEmpty()) {
                for (List<MineModel> mineModelList : person.getPanel_list()) {
                    int count = mineModelList.size();
                    for (int i = 0; i < count; i++) {
                        MineModel mineModel = mineModelList.get(i);
                        // While check status is on, task, invite, wallet, withdraw and comment
                        // entries are dropped from every panel.
                        if (Constant.isCheck_status(context)) {
                            if (mineModel.action.equals("task") || mineModel.action.equals("invite")
                                    || mineModel.action.equals("wallet") || mineModel.action.equals("withdraw") || mineModel.action.equals("comment_local")
                                    || mineModel.action.equals("comment")) {
                                continue;
                            }
                        }
                        // The bottom line marks the last item of each panel by its index before
                        // filtering. If that last item was dropped, no item in the panel is
                        // marked.
                        mineModel.setBottomLine(i + 1 == count);
                        mineModels.add(mineModel);
                    }
                }
            }
            // The adapter is refreshed after mineModels has been rebuilt.
            mineListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        mineFragmentLayout.setPadding(0, notchHeight, 0, 0);
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        recyclerView.setLoadingMoreEnabled(false);
        // The header is inflated without a parent because the recycler view adds it as a header.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_head, null);
        viewHolder = new ViewHolder(contentView);
        ViewGroup.LayoutParams layoutParams = viewHolder.fragment_vip_bg.getLayoutParams();
        // The banner is the screen width minus 30dp, with a height ratio of 90/690. For example, a
        // width of 990 gives 990*90/690 = 129 after integer division.
        layoutParams.width = ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 30);
        layoutParams.height = layoutParams.width * 90 / 690;
        viewHolder.fragment_vip_bg.setLayoutParams(layoutParams);
        // The divider line shows only when the VIP block is hidden.
        if (Constant.USE_VIP()) {
            viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
        } else viewHolder.line.setVisibility(View.VISIBLE);
        viewHolder.mine_login_LinearLayout.setPadding(0, ImageUtil.dp2px(context, 20), 0, 0);
        recyclerView.addHeaderView(contentView);
        mineListAdapter = new MineListAdapter(context, mineModels, false);
        recyclerView.setAdapter(mineListAdapter);
        // Until the first response, the header reflects only the local login state.
        if (!UserUtils.isLogin(context)) {
            viewHolder.mine_avatar.setImageResource(R.mipmap.mine_user_default_head);
            viewHolder.mine_login_register.setText(LanguageUtil.getString(context, R.string.MineNewFragment_user_login));
            viewHolder.mine_login.setVisibility(View.GONE);
        } else viewHolder.mine_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI so its callbacks can complete.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMine(RefreshMine refreshMine) {
        // Only type 1 is handled. When offline, only the local login state is redrawn.
        if (refreshMine.type == 1) {
            if (InternetUtils.internet(context))
                initData();
            else {
                if (!UserUtils.isLogin(context)) {
                    viewHolder.mine_avatar.setImageResource(R.mipmap.mine_user_default_head);
                    viewHolder.mine_login_register.setText(LanguageUtil.getString(context, R.string.MineNewFragment_user_login));
                    viewHolder.mine_login.setVisibility(View.GONE);
                } else viewHolder.mine_login.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onThemeChanged() {
        mineFragmentLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        viewHolder.mine_login_register.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
        ColorsUtil.setTintColor(viewHolder.messageImg, ColorsUtil.getFontWhiteOrBlackColor(context));
        viewHolder.fragment_mine_head_vip_layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        viewHolder.line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        // Rebinding the list lets its rows pick up the new theme colors.
        mineListAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the list header's views. They are bound in the constructor against the inflated
     * header.
     */
    public class ViewHolder {
        @BindView(R.id.mine_avatar)
        RoundImageView mine_avatar;
        @BindView(R.id.mine_login_register)
        TextView mine_login_register;
        @BindView(R.id.mine_login)
        LinearLayout mine_login;
        @BindView(R.id.mine_user_id)
        TextView mine_user_id;
        @BindView(R.id.mine_login_LinearLayout)
        RelativeLayout mine_login_LinearLayout;
        @BindView(R.id.fragment_mine_head_vip_layout)
        LinearLayout fragment_mine_head_vip_layout;
        @BindView(R.id.messageImg)
        ImageView messageImg;
        @BindView(R.id.fragment_mine_message_monitor)
        View fragment_mine_message_monitor;
        @BindView(R.id.fragment_vip_bg)
        ImageView fragment_vip_bg;
        @BindView(R.id.mine_vip_icon)
        ImageView mine_vip_icon;
        @BindView(R.id.fragment_mine_vip_tv)
        TextView fragment_mine_vip_tv;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.headAssetLayout)
        LinearLayout headAssetLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.mine_login_LinearLayout, R.id.mine_message, R.id.mine_vip_layout})
        public void onClick(View v) {
            long currentTimeMillis = System.currentTimeMillis();
            // ignore repeated clicks within 700 ms
            if (currentTimeMillis - lastClickTime > 700L) {
                // The timestamp moves only when a click is accepted, so rapid taps get through at
                // most once every 700 ms.
                lastClickTime = currentTimeMillis;
                switch (v.getId()) {
                    case R.id.mine_login_LinearLayout:
                        // The target opens only when goToLogin returns true.
                        boolean isGoToLogin = LoginUtils.goToLogin(context);
                        if (isGoToLogin) startActivity(new Intent(context, UserInfoActivity.class));
                        break;
                    case R.id.mine_message:
                        boolean goToLogin = LoginUtils.goToLogin(context);
                        if (goToLogin)
                            startActivity(new Intent(context, BaseOptionActivity.class)
                                    .putExtra("OPTION", IntentClickSkipUtils.ACTION_MESSAGE_LIST)
                                    .putExtra("title", LanguageUtil.getString(context, R.string.MineFragment_my_message)));
                        break;
                    case R.id.mine_vip_layout:
                        // The VIP entry does nothing while the VIP feature is off.
                        if (Constant.USE_VIP())
                            startActivity(new Intent(context, RechargeActivity.class)
                                    .putExtra("RechargeTitle", LanguageUtil.getString(context, R.string.BaoyueActivity_title))
                                    .putExtra("RechargeType", "vip"));
                        break;
                }
            }
        }
    }
}
