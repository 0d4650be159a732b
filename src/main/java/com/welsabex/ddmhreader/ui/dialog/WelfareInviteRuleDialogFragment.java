/*
 * Centered dialog that lists invitation rules: the first string in the list becomes the title, and
 * each later string becomes its own text row below it. initView sizes the frame from the screen
 * width and sets the rounded backgrounds, and initData fills in the text. The close button, wired
 * through the view binding, dismisses with state loss allowed.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class WelfareInviteRuleDialogFragment extends BaseDialogFragment {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.rule_desc_layout)
    LinearLayout ruleDescLayout;
    @BindView(R.id.welfare_invite_rule_title)
    TextView title;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null and
     * initData shows nothing.
     */
    private List<String> rules;

    /**
     * Lets the framework recreate the fragment, but a fragment made this way has no rules.
     */
    public WelfareInviteRuleDialogFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_welfare_invite_rule;
    }

    @Override
    public void initData() {
        // On a null or empty list nothing is added and the title is left as it is.
        if (rules == null || rules.isEmpty())
            return;
        for (int i = 0; i < rules.size(); i++) {
            String ruleStr = rules.get(i);
            // Example: for ["Rules", "Invite a friend", "Earn a reward"] the title reads "Rules"
            // and two rows are added in that order.
            if (i == 0) {
                title.setText(ruleStr);
            } else {
                TextView ruleView = new TextView(hostActivity);
                ruleView.setText(ruleStr);
                ruleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                ruleView.setTextColor(Color.parseColor("#a3710d"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets the same dp2px spacing above and below.
                params.topMargin = params.bottomMargin = ImageUtil.dp2px(hostActivity, 5);
                ruleDescLayout.addView(ruleView, params);
            }
        }
    }

    @Override
    public void initView() {
        // Width is the screen width less dp2px(80), and height is six fifths of that; with a 1080
        // screen and dp2px(80) of 240, the frame is 840 by 1008.
        int frameLayoutWidth = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 80);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = frameLayoutWidth;
        layoutParams.height = frameLayoutWidth * 6 / 5;
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getPayBgColor(hostActivity)));
        title.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 30), Color.parseColor("#fd5c05")));
    }

    @Override
    public void initInfo(String info) {

    }

    @OnClick({R.id.welfare_invite_rule_close})
    public void onWelfareDialogClick(View view) {
        dismissAllowingStateLoss();
    }


    public WelfareInviteRuleDialogFragment(FragmentActivity hostActivity, List<String> rules) {
        super(Gravity.CENTER, hostActivity);
        this.rules = rules;
    }
}
