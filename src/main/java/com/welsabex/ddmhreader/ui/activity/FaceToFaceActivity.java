/*
 * Shows a face-to-face invite card: a background image scaled to the screen, the user's invite
 * code, a generated QR code and a footer label. initView reads the ShareBean from the launching
 * intent, sizes the card and places each child by scaling offsets from a 303 by 357 reference
 * layout, and stores the QR size in bitmapwidth. initData then fills the texts and renders the QR
 * bitmap off the main thread, so it depends on initView having run first. onThemeChanged recolors
 * the header, title and back icon for light or dark mode.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.ShareBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 面对面邀请页面
 */
@SuppressLint("NonConstantResourceId")
public class FaceToFaceActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.activity_face_to_face_bg)
    ImageView activityFaceToFaceBg;
    @BindView(R.id.activity_face_to_face_bg_1)
    TextView activityFaceToFaceBg1;
    @BindView(R.id.activity_face_to_face_bg_erweima)
    ImageView activityFaceToFaceBgErweima;
    @BindView(R.id.activity_face_to_face_bg_2)
    TextView activityFaceToFaceBg2;
    @BindView(R.id.activity_face_to_face_bg_3)
    TextView activityFaceToFaceBg3;
    @BindView(R.id.activity_face_to_face_bg_4)
    TextView activityFaceToFaceBg4;
    /**
     * Comes from the intent extra "invite_info"; my_code fills the code text and qr_code is
     * encoded into the QR image.
     */
    private ShareBean invite_info;
    /**
     * Side length in pixels of the square QR view, computed in initView and reused in initData so
     * the bitmap matches the view.
     */
    private int bitmapwidth;

    @Override
    public int initContentView() {

        // These flags are set before the layout id is returned; the public title bar shows the
        // face-to-face title.
        useTheme = true;
        showPublicBar = true;
        titleResId = R.string.WelfareInviteActivity_face_to_face;

        return R.layout.activity_face_to_face;
    }

    @Override
    public void initData() {
        // Reads invite_info, which is null until initView has taken it from the intent.
        activityFaceToFaceBg4.setText(LanguageUtil.getString(activity, R.string.FaceToFace_5));
        activityFaceToFaceBg3.setText(invite_info.my_code);
        // Building the QR bitmap runs on a new thread so it does not block the main thread; the
        // view is only updated back on the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageUtil.Create2DCode(activity, true, invite_info.qr_code, bitmapwidth, bitmapwidth);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activityFaceToFaceBgErweima.setImageBitmap(bitmap);
                    }
                });

            }
        }).start();
    }

    @Override
    public void initView() {
        invite_info = (ShareBean) intent.getSerializableExtra("invite_info");

        ViewGroup.LayoutParams layoutParams = activityFaceToFaceBg.getLayoutParams();

        // The card spans the screen width minus 60dp; for example a 1080px screen at density 3
        // gives 1080 - 180 = 900px.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60);

        layoutParams.width = width;
        // Keeps the 303:357 aspect ratio: 900 * 357 / 303 is about 1060.4, stored truncated as
        // 1060 but kept unrounded in height for the margin math.
        float height = width * 357f / 303f;
        layoutParams.height = (int) height;
        activityFaceToFaceBg.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) activityFaceToFaceBg1.getLayoutParams();
        // Each top margin scales a reference offset by height / 357; with height 1060.4 this gives
        // 29 → 86px, and the later offsets 57, 238, 262 and 308.5 give 169, 706, 778 and 916px.
        layoutParams1.topMargin = (int) (29f * height / 357f);
        activityFaceToFaceBg1.setLayoutParams(layoutParams1);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) activityFaceToFaceBgErweima.getLayoutParams();
        layoutParams2.topMargin = (int) (57f * height / 357f);
        // The QR view is square at 133/303 of the card width, using integer math: 900 * 133 / 303
        // = 395px.
        layoutParams2.width = width * 133 / 303;
        bitmapwidth = width * 133 / 303;
        layoutParams2.height = width * 133 / 303;
        activityFaceToFaceBgErweima.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) activityFaceToFaceBg2.getLayoutParams();
        layoutParams3.topMargin = (int) (238f * height / 357f);
        activityFaceToFaceBg2.setLayoutParams(layoutParams3);

        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) activityFaceToFaceBg3.getLayoutParams();
        layoutParams4.topMargin = (int) (262f * height / 357f);
        activityFaceToFaceBg3.setLayoutParams(layoutParams4);

        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) activityFaceToFaceBg4.getLayoutParams();
        layoutParams5.topMargin = (int) (308.5f * height / 357f);
        activityFaceToFaceBg4.setLayoutParams(layoutParams5);

        // Gives the footer label a MyShape background in the D4AF8D color after its position is
        // set.
        activityFaceToFaceBg4.setBackground(MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, R.color.D4AF8D)));

    }

    @Override
    public void initInfo(String json) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        // fitsSystemWindows is turned on in light mode and off in dark mode.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));

        // The header, title and back icon get white-or-black colors from ColorsUtil, which are
        // re-read on each theme change.
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
