/*
 * Shows a centred dialog that sends a sign request for a given date, with one button for each
 * option in a SignExtraAwardBean. initView sizes the card and sets the title; initData then reads
 * the bean and adds an ad button, a gold button or nothing for each option into repairBtnLayout.
 * Each button ends in Sign, which posts the option's repair_way and the date to /welfare/sign. On
 * success the caller's SignResultListener is told and, when the server asks for it, a
 * SignRewardDialogFragment follows. The dialog closes when the request returns, whether it
 * succeeded or failed.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.SignExtraAwardBean;
import com.welsabex.ddmhreader.model.SignExtraAwardListBean;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.bwad.AdHttp;
import com.welsabex.ddmhreader.ui.bwad.TTAdShow;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

public class RepairSignDialogFragment extends BaseDialogFragment {

    @BindView(R.id.repair_btn_layout)
    LinearLayout repairBtnLayout;
    @BindView(R.id.repair_content)
    TextView repairContent;
    @BindView(R.id.repair_layout)
    LinearLayout repairLayout;
    @BindView(R.id.repair_title)
    TextView repairTitle;

    /**
     * Source of the description and the option list; when it is null, initData adds nothing and
     * the dialog shows only its title.
     */
    private SignExtraAwardBean signExtraAwardBean;
    private String title;
    /**
     * Set in initView and used in initData to size the buttons, so initView has to run first; at 0
     * the button width would come out negative.
     */
    private int screenWidth;
    private SignResultListener signResultListener;
    /**
     * Passed unchanged to the server in every Sign request, whichever option was chosen.
     */
    String date;

    public interface SignResultListener {
        void result();
    }

    /**
     * No-argument constructor for fragment re-creation; it leaves title, date, the bean and the
     * listener null, so initData returns early and no buttons appear.
     */
    public RepairSignDialogFragment() {

    }
    /**
     * Centres the dialog through the base class and stores the values that initView, initData and
     * Sign read later.
     */
    public RepairSignDialogFragment(FragmentActivity context, String title, String date, SignExtraAwardBean signExtraAwardBean, SignResultListener signResultListener) {
        super(Gravity.CENTER,context);
        this.title = title;
        this.date=date;
        this.signExtraAwardBean = signExtraAwardBean;
        this.signResultListener = signResultListener;
    }
    @Override
    public int initContentView() {
        return R.layout.vw_dialog_repairsign;
    }

    @Override
    public void initInfo(String info) {
    }

    @Override
    public void initView() {

        screenWidth = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth();
        ViewGroup.LayoutParams layoutParams = repairLayout.getLayoutParams();
        // The card is the screen width minus 80 dp.
        layoutParams.width = screenWidth - ImageUtil.dp2px(hostActivity, 80);
        repairLayout.setLayoutParams(layoutParams);
        repairLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));

        repairTitle.setText(title);
    }

    @Override
    public void initData() {
        if (signExtraAwardBean == null) {
            return;
        }
        repairContent.setText(signExtraAwardBean.desc);
        if (signExtraAwardBean.items != null && !signExtraAwardBean.items.isEmpty()) {
            // With exactly one option, a gold button gets the same gradient style as the ad
            // button; with two or more options it gets the plain background and black text.
            boolean isSingle = signExtraAwardBean.items.size() == 1;
            for (SignExtraAwardListBean item : signExtraAwardBean.items) {
                // Each button is the card's width narrowed by a further 70 dp (150 minus 80), 44
                // dp tall, with 20 dp below it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - ImageUtil.dp2px(hostActivity, 150), ImageUtil.dp2px(hostActivity, 44));
                layoutParams.bottomMargin = ImageUtil.dp2px(hostActivity, 20);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                TextView textView = new TextView(hostActivity);
                textView.setGravity(Gravity.CENTER);
                // An ad option is shown only while Constant.isCheck_status returns false.
                // Otherwise it falls through to the gold test, fails it and adds no button, and
                // options with any other repair_way are skipped the same way.
                if (item.repair_way.equals("ad")&&!Constant.isCheck_status(hostActivity)) {
                    // The ad button is a row holding a 19 by 15 dp icon, a 5 dp gap and the label,
                    // so the shared textView goes inside this row rather than straight into
                    // repairBtnLayout.
                    LinearLayout linearLayout = new LinearLayout(hostActivity);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER);

                    ImageView imageView = new ImageView(hostActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.mipmap.vw_sign_video);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(hostActivity, 19), ImageUtil.dp2px(hostActivity, 15));
                    linearLayoutParams.rightMargin = ImageUtil.dp2px(hostActivity, 5);
                    linearLayout.addView(imageView, linearLayoutParams);

                    textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView.setText(LanguageUtil.getString(hostActivity, R.string.SigninActivity_freeSign));
                    linearLayout.addView(textView);

                    linearLayout.setBackground(MyShape.setGradient(Color.parseColor("#FF8327"), Color.parseColor("#FF6E3B"), ImageUtil.dp2px(hostActivity, 30), 0));
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A wait dialog covers the ad load; it is dismissed whenever onReward
                            // is called, verified or not.
                            WaitDialogUtils.showDialog(hostActivity, 1);
                            TTAdShow.loadRewardAd(hostActivity, 16, new TTAdShow.OnRewardVerify() {
                                @Override
                                public void onReward(boolean isVerify, String trans_id) {
                                    WaitDialogUtils.dismissDialog();
                                    // Only a verified reward sends the sign request and reports
                                    // the video callback under the supple-sign key; an unverified
                                    // one only closes the wait dialog.
                                    if (isVerify) {
                                        Sign(hostActivity, item.repair_way,date);
                                        AdHttp.advertVideoCallback(hostActivity,"supple-sign",null);
                                    }
                                }
                            });
                        }
                    });

                    repairBtnLayout.addView(linearLayout, layoutParams);
                }else if (item.repair_way.equals("gold")) {
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(item.title);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                    if (isSingle) {
                        textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_white));
                        textView.setBackground(MyShape.setGradient(Color.parseColor("#FF8327"), Color.parseColor("#FF6E3B"), ImageUtil.dp2px(hostActivity, 30), 0));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_black));
                        textView.setBackground(MyShape.setMyShape(hostActivity, ImageUtil.dp2px(hostActivity, 30), ColorsUtil.getAppBackGroundColor(hostActivity)));
                    }

                    // A gold option sends the sign request at once, with no ad or confirmation
                    // step; each listener captures its own loop item.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Sign(hostActivity,item.repair_way,date);
                        }
                    });
                    repairBtnLayout.addView(textView, layoutParams);
                }
            }
        }
    }
    /**
     * Only close1 is bound here, so the switch has a single case; dismissAllowingStateLoss also
     * works after the host has saved its state.
     */
    @OnClick(R.id.close1)
    public void repairSignClick(View view) {
        switch (view.getId()) {
            case R.id.close1:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Posts repair_way and date to /welfare/sign. Both callbacks dismiss this dialog first, so it
     * closes on every outcome.
     */
    final void Sign(FragmentActivity context,String repair_way,String date) {
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("repair_way", repair_way);
        params.putExtraParams("date", date);

        HttpUtils.getInstance().sendRequestRequestParams(context, "/welfare/sign", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                dismissAllowingStateLoss();
                // Only errors whose text starts with 304 are shown, with those three characters
                // cut off: for 304abc the toast reads abc. Empty errors and other codes close the
                // dialog silently.
                if (!TextUtils.isEmpty(error)){
                    if (error.startsWith("304")){
                        MyToast.ToashError(context,error.substring(3));
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                dismissAllowingStateLoss();
                // The listener is told before the body is parsed, so it runs even when no reward
                // dialog follows.
                if (null != signResultListener) {
                    signResultListener.result();
                }
                SignPopBean signPopBean = HttpUtils.getGson().fromJson(response, SignPopBean.class);

                // A need_pop value of 1 opens the reward dialog on the same activity; any other
                // value ends the flow here.
                if (signPopBean.need_pop == 1) {
                    new SignRewardDialogFragment(context, signPopBean).show(context.
                            getSupportFragmentManager(), "SignRewardDialogFragment");
                }
            }
        });
    }
}
