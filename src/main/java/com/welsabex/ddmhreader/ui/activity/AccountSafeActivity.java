/*
 * Shows the account-security settings as a list of rows fetched from "/user/account-safe", and
 * sends a tap on each row to the matching bind, security-code or withdrawal screen. initView reads
 * the isShell extra, then creates the shared mineModels list and its adapter. initData posts the
 * request with BaseActivity's responseListener. initInfo parses a result string and rebuilds
 * mineModels in place, so initView must have run before any result arrives. A return with request
 * code 111, or a CashOutRefarsh, RefreshMine or RefreshUserInfo event, calls initData again so the
 * rows reload.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshUserInfo;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.model.UserInfoItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.adapter.UserInfoAdapter;
import com.welsabex.ddmhreader.ui.dialog.CheckSecurityCodeDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose rows come from the server; which rows are shown and which clicks act depend on
 * the isShell flag.
 */
@SuppressLint("NonConstantResourceId")
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    /**
     * Created once in initView over mineModels; initInfo and onThemeChanged only notify it and
     * never replace it.
     */
    private UserInfoAdapter userInfoAdapter;
    /**
     * The single backing list for the adapter; initInfo clears and refills this same instance on
     * every reload.
     */
    private List<MineModel> mineModels;
    /**
     * Read once from the intent in initView. When true, initInfo drops the complement_index,
     * set_code, modify_code and alipay rows, and their click cases return early.
     */
    private boolean isShell = false;

    /**
     * Main-thread handler for RefreshUserInfo. It shows a success toast and reloads only when the
     * user is logged in and isRefresh is set. Any other combination, such as a refresh while
     * logged out or isRefresh false, closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSelf(RefreshUserInfo refreshUserInfo) {
        if (UserUtils.isLogin(activity) && refreshUserInfo.isRefresh) {
            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_bangdingyes));
            initData();
        } else {
            finish();
        }
    }

    /**
     * Sets BaseActivity flags before returning the layout id: the shared title bar with the
     * account-safety title is shown and theme handling is turned on.
     */
    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.AccountSafe_title_setting_set;
        return R.layout.activity_account_safe;
    }

    /**
     * Every refresh path in this class ends here, so the list is only rebuilt from a new server
     * result.
     */
    @Override
    public void initData() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/account-safe", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        // Cleared before parsing, so a response with a missing or empty panel_list leaves an empty
        // list rather than stale rows.
        mineModels.clear();
        UserInfoItem userInfoItem = gson.fromJson(result, UserInfoItem.class);
        if (userInfoItem.panel_list == null || userInfoItem.panel_list.isEmpty()) {
            userInfoAdapter.notifyDataSetChanged();
            return;
        }
        int size, i;
        MineModel mineModel;
        // panel_list is a list of groups whose rows are flattened in order into mineModels.
        // Example without filtering: groups of 3 and 2 rows give five rows, with bottom lines on
        // the third and fifth.
        for (List<MineModel> list : userInfoItem.panel_list) {
            size = list.size();
            for (i = 0; i < size; i++) {
                mineModel = list.get(i);
                // The filter applies only in shell mode; otherwise every row of every group is
                // kept.
                if (isShell) {
                    if (mineModel.action.equals("complement_index") || mineModel.action.equals("set_code") || mineModel.action.equals("modify_code") || mineModel.action.equals("alipay")) {
                        continue;
                    }
                }
                // Compares against the group's full size, so the bottom line goes on the row at
                // the group's last index.
                mineModel.setBottomLine(i + 1 == size);
                mineModels.add(mineModel);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Must be set before any result reaches initInfo, because both the row filter and the
        // click guards read it.
        isShell = getIntent().getBooleanExtra("isShell", false);
        publicRecycleview.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        mineModels = new ArrayList<>();
        // Adapter and list are created after the recycler is set up and before any data can
        // arrive.
        setupRecyclerView(publicRecycleview, 1, 0);

        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        publicRecycleview.setAdapter(userInfoAdapter);
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void setAvatar(final ImageView view) {

            }

            @Override
            public void onClickItem(MineModel mineModel) {
                // Dispatches on the row's action key; keys with no case are ignored.
                switch (mineModel.getAction()) {
                    case "mobile":
                        // Uses request code 111 so that onActivityResult reloads the list when the
                        // bind screen returns.
                        startActivityForResult(new Intent(activity, BindPhoneActivity.class), 111);
                        break;
                    case "cancel_account":
                        startActivity(new Intent(activity, UserOutActivity.class));
                        break;
                    case "wechat":
                        // Binding goes through TripartiteAuthActivity only when the app is
                        // installed and Constant.isUseWeChat allows it; each failure shows its own
                        // error toast.
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {//检测是否安装微信
                            if (Constant.isUseWeChat(activity)) {
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class)
                                        .putExtra("isWeCate", true)
                                        .putExtra("isBind", true));
                            } else {
                                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_use_weChat));
                            }
                        } else {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                        }
                        break;
                    case "qq":
                        // Either of the two checked package names counts as installed.
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(activity, "com.tencent.tim")) {//检测是否安装QQ
                            if (Constant.isUseQQ(activity)) {
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class)
                                        .putExtra("isWeCate", false)
                                        .putExtra("isBind", true));
                            } else {
                                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_use_qq));
                            }
                        } else {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                        }
                        break;
                    case "set_code":
                        // Ignored in shell mode, matching the rows that initInfo drops.
                        if (isShell) return;
                        activity.startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true).putExtra("modify_code", false), 111);
                        break;
                    case "modify_code":
                        if (isShell) return;
                        // Opens a dialog instead of an activity, so no request code 111 result
                        // follows and onActivityResult does not reload for this action.
                        new CheckSecurityCodeDialogFragment(activity).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                        break;
                    case "alipay":
                        if (isShell) return;
                        // withDrawType 0 here and 1 for complement_index choose between the two
                        // withdrawal rows on the same screen; both use request code 111.
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 0), 111);
                        break;
                    case "complement_index":
                        if (isShell) return;
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 1), 111);
                        break;
                }
            }
        });
    }

    /**
     * Overloaded with the RefreshMine handler below; EventBus chooses between them by the event's
     * parameter type, and both just reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refresh) {
        initData();
    }

    /**
     * Reloads for request code 111 whatever the resultCode, so a cancelled child screen still
     * triggers a refetch; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                initData();
                break;
        }
    }

    /**
     * Reapplies theme colors to the bound views and the shared title bar. notifyDataSetChanged
     * makes the rows rebind with the new colors. It reads userInfoAdapter, so it relies on
     * initView having run.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        publicRecycleview.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        userInfoAdapter.notifyDataSetChanged();
    }
}
