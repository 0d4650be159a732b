/*
 * A non-cancelable privacy consent dialog. Its body text carries two bracketed titles that are
 * made clickable and colored. setflag picks between the first-time text and the "again" text, and
 * initData builds the spannable body from the localized string with the app name filled in twice.
 * It attaches one PublicCallBackSpan to the first 《…》 and another to the last. initView sizes the
 * panel to screen width minus 50 dp and rounds its background. Tapping cancel or ok calls fail or
 * success on the OkCommit supplied at construction, then dismisses.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.PublicCallBackSpan;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class AuthorityDialogFragment extends BaseDialogFragment {

    @BindView(R.id.authority_layout)
    LinearLayout authorityLayout;
    @BindView(R.id.authority_title)
    TextView authorityTitle;
    @BindView(R.id.authority_content)
    TextView authorityContent;
    @BindView(R.id.dialog_authority_ok)
    TextView dialog_authority_ok;
    private String content;
    /**
     * Defaults to 0, which selects the first-time text. It must be set through setflag before
     * initData runs to take effect.
     */
    private int flag;
    private OkCommit okCommit;

    /**
     * This constructor leaves okCommit null, so a click would then call a method on null.
     */
    public AuthorityDialogFragment() {

    }

    public AuthorityDialogFragment(FragmentActivity activity, OkCommit okCommit) {
        super(Gravity.CENTER, activity);
        setCancelable(false);
        this.okCommit = okCommit;
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_authority;
    }

    @Override
    public void initData() {
        authorityTitle.setText(LanguageUtil.getString(hostActivity, R.string.AboutActivity_user_private_tips));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String app_name = LanguageUtil.getString(hostActivity, R.string.app_name);
        // Only the value 2 selects the "again" text, and every other value falls through to the
        // normal text.
        if (2 == flag) {
            content = String.format(LanguageUtil.getString(hostActivity, R.string.AboutActivity_user_private_content_again),
                    app_name,app_name);
        } else {
            content = String.format(LanguageUtil.getString(hostActivity, R.string.AboutActivity_user_private_content),
                    app_name,app_name);
        }


        builder.append(content);

        PublicCallBackSpan SuperLegalUserProtocolSpan = new PublicCallBackSpan(hostActivity,
                1, false);
        PublicCallBackSpan privacyPolicySpan = new PublicCallBackSpan(hostActivity,
                2, false);

        // The first 《 to the first 》 marks one title, and the last 《 to the last 》 marks the
        // other, with +1 including the closing bracket. For example, "a《X》b《Y》" gives 1–4 and 5–8.
        // With one pair, both ranges match. With none, start is -1 and setSpan throws.
        int start1 = content.indexOf("《");
        int end1 = content.indexOf("》") + 1;
        int start2 = content.lastIndexOf("《");
        int end2 = content.lastIndexOf("》") + 1;

        // The first bracketed title gets the span built with 2 and the last gets the one built
        // with 1, so the order of these names does not follow the order in the text.
        builder.setSpan(privacyPolicySpan, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(SuperLegalUserProtocolSpan, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 102)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 102)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clickable spans receive taps only with LinkMovementMethod set. The transparent highlight
        // hides the selection tint that would otherwise flash over a tapped title.
        authorityContent.setMovementMethod(LinkMovementMethod.getInstance());
        authorityContent.setHighlightColor(ContextCompat.getColor(hostActivity, R.color.transparent));
        authorityContent.setText(builder);

    }

    @Override
    public void initView() {
        // A 40 dp value in pixels with the cheek_color fill, for the confirm button.
        dialog_authority_ok.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 40),
                ContextCompat.getColor(hostActivity, R.color.cheek_color)));
        // For example, a 1080 px screen at a density of 3 gives 1080 - 150 = 930 px.
        int width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 50);
        ViewGroup.LayoutParams params1 = authorityLayout.getLayoutParams();
        params1.width = width;
        authorityLayout.setLayoutParams(params1);
        authorityLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 10),
                ContextCompat.getColor(hostActivity, R.color.white)));
    }


    public void setflag(int flag) {
        this.flag = flag;

    }

    @Override
    public void initInfo(String info) {

    }

    @OnClick({R.id.authority_cancel, R.id.dialog_authority_ok})
    public void authorityClick(View view) {
        // The callback fires before dismissal, so the dialog is still showing while fail or
        // success runs.
        switch (view.getId()) {
            case R.id.authority_cancel:
                okCommit.fail();
                break;
            case R.id.dialog_authority_ok:
                okCommit.success();
                break;
        }
        // Both buttons end here, so the dialog always closes after either choice.
        dismissAllowingStateLoss();
    }


    public interface OkCommit {
        void success();

        void fail();
    }
}
