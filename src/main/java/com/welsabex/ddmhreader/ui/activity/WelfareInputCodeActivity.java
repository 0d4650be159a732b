/*
 * Lets the user type an invite code and send it to be bound to their account. initData requests
 * "/welfare/invite-code", and initInfo reads a "title" field from a JSON string into the
 * description text. The submit button is enabled only while the text box is non-empty. A click
 * sends the code to "/user/bind-invite-code", and a response with an "info" field is stored as
 * reward before the activity finishes. finish posts WelfareCodeRefresh with that reward, so the
 * event goes out only after such a response and not on a plain back press.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.WelfareCodeRefresh;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class WelfareInputCodeActivity extends BaseActivity {
    @BindView(R.id.welfare_input_code_layout)
    LinearLayout layout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.activity_welfare_input_code_des)
    TextView activity_welfare_input_code_des;
    /**
     * Empty until a bind response carries "info"; finish checks whether it is non-empty to decide
     * whether to post the event.
     */
    private String reward = "";

    @Override
    public void finish() {
        // Posting inside finish covers every way out, including back, the toolbar and a successful
        // bind, yet only a non-empty reward is sent.
        if (!TextUtils.isEmpty(reward)) {
            EventBus.getDefault().post(new WelfareCodeRefresh(reward));
        }
        super.finish();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "/welfare/invite-code", readerParams.generateParamsJson(), responseListener);

    }

    @Override
    public void initInfo(String info) {
        // Malformed JSON or a missing "title" leaves the description as the layout set it.
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                if (jsonObject.has("title")) {
                    String title = jsonObject.getString("title");
                    activity_welfare_input_code_des.setText(title);
                }
            } catch (JSONException e) {
            }
        }
    }


    /**
     * Last state passed to setBtnUI. It starts false, so the first setBtnUI(true) from initView
     * really applies the disabled style; later calls with an unchanged state do nothing, so typing
     * a second character does not rebuild the button.
     */
    private boolean IsEmpty;

    @Override
    public void initView() {
        setBtnUI(true);
        editText.setBackground(MyShape.setMyshapeStroke(activity, 20, 0, ContextCompat.getColor(activity, R.color.color_ddd), ColorsUtil.getAppBackGroundColor(activity)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing "A" into an empty box passes false and enables the button; deleting it
                // again passes true and disables it.
                setBtnUI(TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setBtnUI(boolean isEmpty) {
        if (IsEmpty != isEmpty) {
            IsEmpty = isEmpty;
            if (IsEmpty) {
                button.setEnabled(false);
                button.setTextColor(ContextCompat.getColor(activity, R.color.color_ddd));
                button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
            } else {
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(activity, R.color.white));
                button.setBackground(MyShape.
                        setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30.0F), 0));
            }
        }
    }

    @OnClick({R.id.button})
    public void onCodeClick(View clickView) {
        String code = editText.getText().toString();
        // Kept in addition to the disabled button; TextUtils.isEmpty does not trim, so text made
        // only of spaces counts as non-empty and is sent as is.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "/user/bind-invite-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A body without "info", a body that does not parse, or an error
                                // response leaves the screen open with reward unchanged.
                                if (jsonObject.has("info")) {
                                    reward = jsonObject.getString("info");
                                    finish();
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(this.activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(this.activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        editText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        // Only the disabled background uses a theme color; the enabled gradient uses fixed colors,
        // so it is left as it is.
        if (!button.isEnabled()) {
            button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
        }
    }

    @Override
    public int initContentView() {
        useTheme = true;
        showPublicBar = true;
        // The title resource and the flags are set before the layout id is returned, in the same
        // call that supplies it.
        titleResId = R.string.WelfareInputCodeActivity_title;
        return R.layout.activity_welfare_input_code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }
}
