/*
 * Lets the user back up the bookshelf or synchronize it. Tapping either row opens a
 * ShelfBackupDialogFragment, with mode 1 for backup and 2 for synchronization. When its listener
 * reports flag true, a wait dialog appears and ShelfOperationUtil runs the operation with the
 * dialog's isList choice. The result callback closes the wait dialog and shows a success toast
 * when the result code is 100, and a failure toast otherwise. Synchronization also posts a
 * ShelfBackupRefresh event. onThemeChanged recolors the views by their position in the bound
 * lists.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.ShelfBackupRefresh;
import com.welsabex.ddmhreader.ui.dialog.ShelfBackupDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BackupActivity extends BaseActivity {
    /**
     * Root layout that takes the app background color on a theme change.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.label_text_view)
    View line;
    /**
     * The list order is back, backup and then synchronization icon; onThemeChanged tints them by
     * these indexes.
     */
    @BindViews({R.id.back_img, R.id.backup_img, R.id.synchronization_img})
    List<ImageView> imageViews;
    /**
     * Index 0 is the backup row and index 1 the synchronization row; both are clickable and take
     * the white or black row background.
     */
    @BindViews({R.id.backup_layout, R.id.synchronization_layout})
    List<RelativeLayout> relativeLayouts;
    /**
     * Index 0 is the backup label and index 1 the synchronization label.
     */
    @BindViews({R.id.backup_text, R.id.synchronization_text})
    List<TextView> textViews;


    @Override
    public int initContentView() {
        // These flags and the title resource tell BaseActivity to theme the page and show the
        // shared title bar.
        useTheme = true;
        showPublicBar =true;
        titleResId =R.string.BackupActivity_title;
        return R.layout.activity_backup;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initInfo(String txt) {

    }

    @OnClick({R.id.backup_layout, R.id.synchronization_layout})
    @SuppressLint("NonConstantResourceId")
    public void onBackupClick(View view) {
        switch (view.getId()) {
            case R.id.backup_layout://backup
                // Mode 1 opens the dialog for backup; isList is passed straight on to
                // ShelfOperationUtil.
                ShelfBackupDialogFragment shelfBackupDialogFragment=new ShelfBackupDialogFragment(activity, 1, new ShelfBackupDialogFragment.OnShelfBackupDialogListener() {
                    @Override
                    public void onComfit(boolean flag, boolean isList) {
                        // When the dialog reports flag false, no wait dialog is shown and no
                        // operation starts.
                        if(flag){
                            //显示等待框
                            WaitDialogUtils.showDialog(activity, 1);
                            //备份书架
                            ShelfOperationUtil.backupShelfBean(activity, isList, new ShelfOperationUtil.OnBackupResult() {
                                @Override
                                public void onResult(int source) {
                                    //隐藏等待框
                                    WaitDialogUtils.dismissDialog();
                                    // Posting the toast through runOnUiThread keeps it on the main
                                    // thread, whichever thread delivers onResult.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the result code 100 counts as success; every
                                            // other code shows the backup failure toast.
                                            if(source == 100)
                                                MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.BackupActivity_backups_success));
                                            else
                                                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.BackupActivity_backups_fail));
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                shelfBackupDialogFragment.show(getSupportFragmentManager(), "ShelfBackupDialogFragment");
                break;
            case R.id.synchronization_layout://synchronization
                // Mode 2 opens the same dialog for synchronization; it is shown at once without
                // keeping a local reference.
                new ShelfBackupDialogFragment(activity, 2, new ShelfBackupDialogFragment.OnShelfBackupDialogListener() {
                    @Override
                    public void onComfit(boolean flag, boolean isList) {
                        if(flag){
                            //显示等待框
                            WaitDialogUtils.showDialog(activity, 1);
                            //同步书架
                            ShelfOperationUtil.synchronizationShelfBean(activity, isList, new ShelfOperationUtil.OnBackupResult() {
                                @Override
                                public void onResult(int source) {
                                    //隐藏等待框
                                    WaitDialogUtils.dismissDialog();
                                    // The refresh event is posted whatever the result code, and
                                    // before the toast, so subscribers reload the shelf even when
                                    // synchronization failed.
                                    EventBus.getDefault().post(new ShelfBackupRefresh(true));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(source == 100)
                                                MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_success));
                                            else
                                                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_fail));
                                        }
                                    });
                                }
                            });
                        }
                    }
                }).show(getSupportFragmentManager(), "ShelfBackupDialogFragment");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        // The page uses the app background color, while the two rows and the header use the white
        // or black color, so the rows stand out from the page.
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        relativeLayouts.get(0).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        relativeLayouts.get(1).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(imageViews.get(0), ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(imageViews.get(1), ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(imageViews.get(2), ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }
}
