/*
 * Shows a modal tip with a message, a cancel button and a confirm button, built on
 * BaseDialogFragment with its views bound through the matching ViewBinding class. The message is
 * fixed at construction and shown by initView, which also styles the card and sizes the content to
 * 80% of the screen width. Cancel and the close view only dismiss the dialog. Confirm opens
 * RechargeActivity set up for a VIP purchase and then dismisses.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

public class DownLoadTipDialog extends BaseDialogFragment {
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Final and set only in the constructors. initView shows it unchanged in tvContent.
     */
    private final String msg;

    /**
     * The no-argument constructor leaves msg null, so initView sets null text on tvContent.
     */
    public DownLoadTipDialog() {
        msg = null;
    }

    /**
     * gravity and activity go to the base class; msg is the text initView later puts in tvContent.
     */
    public DownLoadTipDialog(int gravity, FragmentActivity activity, String msg) {
        super(gravity, activity);
        this.msg = msg;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_down_load_tip;
    }

    @Override
    public void initInfo(String msg) {
    }

    @Override
    public void initView() {
        layout.setBackground(MyShape.setMyShape(hostActivity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // The width is 80% of the screen width, truncated to int. On a 1080-pixel-wide screen it
        // becomes 864.
        layoutParams1.width = (int) (ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() * 0.8f);
        linearLayout.setLayoutParams(layoutParams1);

        tvCancel.setBackground(MyShape.setMyShape(hostActivity, 8, ColorsUtil.getAppBackGroundColor(hostActivity)));
        tvConfirm.setBackground(MyShape.setMyShape(hostActivity, 8, hostActivity.getColor(R.color.main_color)));
        tvContent.setText(msg);
    }

    @Override
    public void initData() {
    }

    /**
     * close and tv_cancel share one branch; the binding class routes clicks from all three views
     * here.
     */
    @OnClick({R.id.close, R.id.tv_cancel, R.id.tv_confirm})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(hostActivity, RechargeActivity.class);
                // RechargeActivity receives the localized title and the type "vip", and the dialog
                // is dismissed only after the activity is started. dismissAllowingStateLoss avoids
                // the exception a plain dismiss throws once the host's state has been saved.
                intent.putExtra("RechargeTitle", LanguageUtil.getString(hostActivity, R.string.BaoyueActivity_title));
                intent.putExtra("RechargeType", "vip");
                startActivity(intent);
                dismissAllowingStateLoss();
                break;
        }
    }
}
