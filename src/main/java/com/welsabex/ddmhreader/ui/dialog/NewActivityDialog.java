/*
 * Shows a centered promotional image popup described by a PublicIntent. initView sizes the image
 * from the screen width, loads it through MyGlide and wires two taps: tapping the image follows
 * the PublicIntent's target and closes, and tapping the close icon only closes. The dialog is not
 * cancelable, so when popListBean is set these two taps are the ways to leave it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.RoundImageView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

public class NewActivityDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_iv_background_new_activity)
    RoundImageView dialogIvBackgroundNewActivity;
    @BindView(R.id.dialog_iv_close_new_activity)
    ImageView dialogIvCloseNewActivity;
    @BindView(R.id.dialog_constraint_background_new_activity)
    ConstraintLayout dialogConstraintBackgroundNewActivity;

    /**
     * This is null when the no-argument constructor is used; initView then loads no image and sets
     * no click listeners.
     */
    private PublicIntent popListBean;

    public NewActivityDialog() {
    }

    public NewActivityDialog(FragmentActivity activity, PublicIntent popListBean) {
        super(Gravity.CENTER, activity);
        this.popListBean = popListBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_new_activity;
    }

    @Override
    public void initInfo(String msg) {
    }

    @Override
    public void initView() {
        // Back presses and outside taps no longer dismiss the dialog.
        setCancelable(false);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogIvBackgroundNewActivity.getLayoutParams();

        int screenWidth = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth();
        // The image takes two thirds of the screen width, and its height is 7/6 of that width. A
        // 1080 screen gives a width of 1080 - 360 = 720 and a height of 840. A 1000 screen, with
        // integer division, gives 1000 - 333 = 667 and a height of 778.
        int width = screenWidth - screenWidth / 3;
        int height = (int) (width * 1.1666666666666667);
        layoutParams.bottomMargin = ImageUtil.dp2px(hostActivity,10);
        if(popListBean!=null){
            layoutParams.width = width;
            layoutParams.height = height;
            dialogIvBackgroundNewActivity.setLayoutParams(layoutParams);
            MyGlide.GlideImage(hostActivity, popListBean.getImage(),
                    dialogIvBackgroundNewActivity, width, height);
            dialogIvBackgroundNewActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The PublicIntent opens its target from the host activity before the dialog
                    // dismisses itself.
                    popListBean.intentBannerTo(hostActivity);
                    dismissAllowingStateLoss();
                }
            });
            dialogIvCloseNewActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void initData() {
    }
}
