/*
 * Shows a centred sign-in reward popup built from a SignPopBean: initView sizes the card from the
 * screen, initData fills the title and reward amount and decides whether the watch-ad button
 * appears, and signRewardClick handles the close and watch buttons. The watch path closes the
 * popup and plays a rewarded video through TTAdShow. When the reward is verified, it reports the
 * reward with AdHttp and shows the server's title as a success toast.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.ui.bwad.AdHttp;
import com.welsabex.ddmhreader.ui.bwad.TTAdShow;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class SignRewardDialogFragment extends BaseDialogFragment {
    /**
     * Popup content passed in by the two-argument constructor. The no-argument constructor leaves
     * it null, which makes initData do nothing and turns the watch button into a plain close.
     */
    private SignPopBean signPopBean;
    @BindView(R.id.sign_btn_layout)
    LinearLayout signBtnLayout;
    @BindView(R.id.sign_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_gold)
    TextView signGold;
    @BindView(R.id.sign_title)
    TextView signTitle;
    @BindView(R.id.sign_watch_tv)
    TextView signWatchTv;

    public SignRewardDialogFragment() {
    }

    @Override
    public void initData() {
        if (this.signPopBean != null) {
            this.signTitle.setText(this.signPopBean.title);
            this.signGold.setText(this.signPopBean.award);
            // The watch-ad button only shows when there is a label, ads are enabled and the app is not under review
            if (TextUtils.isEmpty(this.signPopBean.ad_button) || !Constant.isHasAd(this.hostActivity) || Constant.isCheck_status(this.hostActivity)) {
                // Hidden with INVISIBLE, so the button row still takes its space and the dialog
                // keeps the same height.
                this.signBtnLayout.setVisibility(View.INVISIBLE);
                return;
            }
            this.signBtnLayout.setVisibility(View.VISIBLE);
            this.signWatchTv.setText(this.signPopBean.ad_button);
        }
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_sign_reward;
    }

    @Override
    public void initView() {
        // Card width is the screen width less 100dp, and height is the screen height divided by
        // 2.6. For example, a 1080x2340 px screen at density 3 gives 1080 - 300 = 780 px wide and
        // 2340 / 2.6 = 900 px tall.
        int screenWidth = ScreenSizeUtils.getInstance(this.hostActivity).getScreenWidth() - ImageUtil.dp2px(this.hostActivity, 100.0f);
        int screenHeight = (int) (ScreenSizeUtils.getInstance(this.hostActivity).getScreenHeight() / 2.6d);
        ViewGroup.LayoutParams layoutParams = this.signLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        this.signLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.sign_watch_tv, R.id.sign_reward_close})
    public void signRewardClick(View view) {
        int id = view.getId();
        // Both buttons dismiss the popup first; the ad flow then carries on through its own
        // callbacks with the dialog no longer on screen.
        if (id == R.id.sign_reward_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.sign_watch_tv) {
            dismissAllowingStateLoss();
            // Only the "video" action starts an ad; any other action, or a null bean or action,
            // just closes the popup.
            if (this.signPopBean != null && this.signPopBean.action != null && this.signPopBean.action.equals("video")) {
                WaitDialogUtils.showDialog(this.hostActivity, 1);
                TTAdShow.loadRewardAd(this.hostActivity, 16, new TTAdShow.OnRewardVerify() {
                    @Override
                    public void onReward(boolean rewardVerify, String advertId) {
                        // The wait dialog is closed in the ad callback whatever the outcome, so it
                        // is not left up when the reward fails verification.
                        WaitDialogUtils.dismissDialog();
                        // Only a verified reward is reported to the server under "sign-success".
                        // The response is read as JSON and its title, if present, is shown as a
                        // success toast, while a response that does not parse is ignored.
                        if (rewardVerify) {
                            AdHttp.advertVideoCallback(SignRewardDialogFragment.this.hostActivity, "sign-success", new AdHttp.AdClick() {
                                @Override
                                public void adClick(String result) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        if (object.has("title")) {
                                            MyToast.ToashSuccess(SignRewardDialogFragment.this.hostActivity, object.getString("title"));
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    public SignRewardDialogFragment(FragmentActivity activity, SignPopBean signPopBean) {
        super(Gravity.CENTER, activity);
        this.signPopBean = signPopBean;
    }
}
