/*
 * Shows a non-cancelable dialog fragment with a single image taken from a PublicIntent, centered
 * when the item's type is 1 and anchored bottom-right otherwise. The image is sized from the
 * screen width and loaded at that size. Tapping it launches the item's target through
 * intentBannerTo and then dismisses the dialog. The close icon dismisses it while allowing state
 * loss.
 */
package com.sytalio.com.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.RoundImageView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

public class NewActivityDialog extends BaseDialogFragment {


    @BindView(R.id.dialog_iv_background_new_activity)
    RoundImageView dialogIvBackgroundNewActivity;
    @BindView(R.id.dialog_iv_close_new_activity)
    ImageView dialogIvCloseNewActivity;
    @BindView(R.id.dialog_constraint_background_new_activity)
    ConstraintLayout dialogConstraintBackgroundNewActivity;
    private final PublicIntent popListBean;

    public NewActivityDialog(FragmentActivity activity, PublicIntent popListBean) {
        // Gravity depends on type: 1 gives CENTER, and any other value gives BOTTOM|RIGHT.
        // popListBean is dereferenced here, so a null item throws before the field is set.
        super(popListBean.getType() == 1 ? Gravity.CENTER : Gravity.BOTTOM | Gravity.RIGHT, activity);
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
        // Back presses and outside taps cannot close the dialog, so only the two click handlers
        // below dismiss it.
        setCancelable(false);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogIvBackgroundNewActivity.getLayoutParams();
        int screenWidth = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth();
        // Two thirds of the screen width, for example 1080 - 360 = 720.
        int width = screenWidth - screenWidth / 3;
        // Height is 7/6 of the width, for example 720 gives 840.0, which is truncated to an int
        // below.
        double height = width * 1.1666666666666667;
        layoutParams.bottomMargin = ImageUtil.dp2px(hostActivity, 10.0F);
        layoutParams.width = width;
        layoutParams.height = (int) height;
        dialogIvBackgroundNewActivity.setLayoutParams(layoutParams);
        // Passes the same width and height that were just set on the layout params.
        MyGlide.GlideImage(hostActivity, popListBean.getImage(), dialogIvBackgroundNewActivity, width, (int) height);
        dialogIvBackgroundNewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the target before dismissing, while popListBean is still in use.
                popListBean.intentBannerTo(hostActivity);
                dismiss();

            }
        });
        dialogIvCloseNewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the close button dismiss the dialog even if the host's
                // state has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

    }
}
