/*
 * Shows the user's profile settings as one list built from grouped panels returned by /user/data.
 * Tapping a row installs a callback in IntentClickSkipUtils.userInfoSkipInterface and then
 * navigates through the row's own target. That callback later saves a nickname or gender, or opens
 * TripartiteAuthActivity to bind WeChat or QQ. RefreshMine events reload the whole list, and
 * RefreshMineListItem updates only the avatar row. The avatar ImageView that the adapter passes
 * back is the target for camera and album results.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshMineListItem;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.model.UserInfoItem;
import com.welsabex.ddmhreader.model.UserInfoSkipInterface;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.UserInfoAdapter;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.MyOpenCameraAlbum;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.header_back_layout)
    ImageView backImg;//返回图标
    @BindView(R.id.user_info_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.user_info_layout)
    LinearLayout layout;

    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<MineModel> mineModels;
    private List<List<MineModel>> panelList;
    private UserInfoAdapter userInfoAdapter;
    private ImageView imageView;
    private String mEdit;


    private void initListener() {
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void onClickItem(MineModel mineModel) {
                // Replaced on every row click, so only the most recently tapped row's callback is
                // active.
                IntentClickSkipUtils.userInfoSkipInterface = new UserInfoSkipInterface() {
                    @Override
                    public void handleOver(int action, String value) {
                        switch (action) {
                            case IntentClickSkipUtils.ACTION_USERINFO_NICKNAME:
                            case IntentClickSkipUtils.ACTION_USERINFO_GENDER:
                                // Gender uses the same method as nickname; modifyNickname picks
                                // the endpoint from the action.
                                modifyNickname(action, value);
                                break;
                            case IntentClickSkipUtils.ACTION_USERINFO_WECHAT:
                                // Opens the authorization activity in bind mode. When binding
                                // succeeds it posts RefreshMine, which reloads this list.
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", true).putExtra("isBind", true));
                                break;
                            case IntentClickSkipUtils.ACTION_USERINFO_QQ:
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isBind", true));
                                break;
                            default:
                                break;
                        }
                    }
                };
                mineModel.intentBannerTo(activity);
            }

            @Override
            public void setAvatar(ImageView imageView) {
                // Keeps the avatar view so onActivityResult can show the picked image in it.
                UserInfoActivity.this.imageView = imageView;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMine(RefreshMine refresh) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(RefreshMineListItem refresh) {
        MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.modify_success));
        // Only rows whose action is "avatar" get the new image URI as their description; other
        // rows stay unchanged.
        for (MineModel mineModel : mineModels) {
            if (mineModel.getAction().equals("avatar")) {// 头像
                mineModel.setDesc(refresh.mCutUri);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.UserInfoActivity_title;
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Sends the request with the listener inherited from the base activity, and reuses the
        // inherited readerParams field.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/data", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String data) {
        if (data == null || TextUtils.isEmpty(data)) {
            // 没有数据
        } else {
            UserInfoItem userInfoItem = gson.fromJson(data, UserInfoItem.class);
            // Flattens the panels in order into one list. A null or empty panel list keeps the
            // current rows, but the adapter is still notified.
            if (userInfoItem.getPanel_list() != null && !userInfoItem.getPanel_list().isEmpty()) {
                mineModels.clear();
                panelList = userInfoItem.getPanel_list();
                for (List<MineModel> items : panelList) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        MineModel mineModel = items.get(i);
                        // 显示分隔线
                        mineModel.setBottomLine(i + 1 == size);
                        mineModels.add(mineModel);
                    }
                }
            }
            userInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        mineModels = new ArrayList<>();
        panelList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        recyclerView.setAdapter(userInfoAdapter);
        initListener();
    }

    /**
     * 改变用户昵称或者性别
     *
     * @param action 31: 昵称  其他：性别
     * @param data   具体上传参数值
     */
    public void modifyNickname(final int action, String data) {
        ReaderParams readerParams = new ReaderParams(activity);
        String path;
        // The nickname action sends "nickname" to set-nickname; any other action sends "gender" to
        // set-gender.
        if (action == IntentClickSkipUtils.ACTION_USERINFO_NICKNAME) {
            readerParams.putExtraParams("nickname", data);
            path = "/user/set-nickname";
        } else {
            readerParams.putExtraParams("gender", data);
            path = "/user/set-gender";
        }
        // The wait dialog is dismissed on both the error path and the success path.
        WaitDialogUtils.showDialog(this.activity, 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, path,
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {

                    @Override
                    public void onErrorResponse(String ex) {
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(final String result) {
                        MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.modify_success));
                        // Only a nickname change tells the other screens to refresh; both changes
                        // reload this list.
                        if (action == IntentClickSkipUtils.ACTION_USERINFO_NICKNAME) {
                            EventBus.getDefault().post(new RefreshMine(1));
                        }
                        initData();
                        WaitDialogUtils.dismissDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1077 and 1078 are passed on as they are. Request code 69 is passed on
        // under code 1079, and only when the result is RESULT_OK.
        if (requestCode == 1078 || requestCode == 1077) {
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, imageView, true);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, imageView, true);
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        // Fits the status bar to system windows only when the app is not in dark mode.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Rebinds all rows so the adapter can apply the new theme colors.
        userInfoAdapter.notifyDataSetChanged();
    }
}
