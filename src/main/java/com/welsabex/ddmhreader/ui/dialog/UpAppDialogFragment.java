/*
 * Shows the server's update message with two buttons. Yes hides the button area, shows a progress
 * bar and starts AppDownloadService's APK download. The bar updates on each progress report, and
 * the dialog closes when the download finishes, whether or not it succeeded. Status 2 removes the
 * no button and makes the dialog non-cancelable, which leaves the download as the only way out.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.net.DownLoadUtils.AppDownloadService;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.ProgressBarView;
import com.sytalio.com.R;

/**
 * 版本更新：显示更新说明，升级时下载安装包并显示进度；status为2时强制更新，不能关闭
 */
public class UpAppDialogFragment extends BaseDialogFragment {

    LinearLayout dialogLayout;
    RelativeLayout descLayout;
    TextView upAppDesc;
    View imageView;
    TextView dialog_updateapp_no;
    TextView dialog_updateapp_yes;
    View dialog_updateapp_layout;
    View dialog_updateapp_view;
    ProgressBarView materialSeekBar;

    private AppUpdate.VersionUpdateBean versionUpdate;

    public UpAppDialogFragment() {
    }

    /**
     * versionUpdate must be non-null, because its status is read right here.
     */
    public UpAppDialogFragment(FragmentActivity activity, AppUpdate.VersionUpdateBean versionUpdate) {
        super(Gravity.CENTER, activity);
        this.versionUpdate = versionUpdate;
        // With status 2, the back key and touches outside the dialog do not dismiss it.
        setCancelable(versionUpdate.getStatus() != 2);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_up_app;
    }

    @Override
    public void initView() {
        dialogLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity));
        upAppDesc.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(hostActivity));
        upAppDesc.setText(versionUpdate.getMsg());
        // Hiding the no button completes the forced update; together with setCancelable it leaves
        // yes as the only button.
        if (versionUpdate.getStatus() == 2) {
            dialog_updateapp_no.setVisibility(View.GONE);
        }
        dialog_updateapp_no.setOnClickListener(v -> dismissAllowingStateLoss());
        dialog_updateapp_yes.setOnClickListener(v -> {
            // The button area gives way to the progress bar as soon as the download starts.
            dialog_updateapp_layout.setVisibility(View.GONE);
            materialSeekBar.setVisibility(View.VISIBLE);
            AppDownloadService.downLoadApk(hostActivity, versionUpdate.getUrl(), new AppDownloadService.DownListener() {
                @Override
                public void onProgress(int progress) {
                    // Progress is passed straight to the bar, on whatever scale AppDownloadService
                    // reports.
                    materialSeekBar.setProgress(progress);
                }

                @Override
                public void onFinish(boolean success) {
                    // The dialog closes on both success and failure, because success is not
                    // checked here.
                    dismissAllowingStateLoss();
                }
            });
        });
        dialog_updateapp_yes.setTextColor(ContextCompat.getColor(hostActivity, R.color.mainColor));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
