/*
 * Confirms a withdrawal choice by showing a title, a line that names the chosen cash option, and
 * the payee's name and account, with three actions. Close just dismisses the dialog. Change-pay
 * dismisses it and opens WithDrawManageActivity. Confirm dismisses it and opens
 * CheckSecurityCodeDialogFragment with the same cash option. The four-argument constructor
 * supplies all three values that initView reads.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.model.WithDrawalPayBeen;
import com.welsabex.ddmhreader.ui.activity.WithDrawManageActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

/**
 * The click switch compares R.id values, which the NonConstantResourceId lint check flags, and
 * this annotation silences that warning for the class.
 */
@SuppressLint("NonConstantResourceId")
public class WithdrawDialogFragment extends BaseDialogFragment {
    @BindView(R.id.withdraw_dialog_layout)
    View dialogLayout;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.withdraw_dialog_des)
    TextView dialogDes;
    @BindView(R.id.dialog_user)
    TextView dialogUser;
    @BindView(R.id.dialog_change_pay)
    TextView dialogChangePay;
    @BindView(R.id.dialog_sure)
    TextView dialogSure;

    private String viewTitle;
    private CashOutBean.CashBean cashBean;
    private WithDrawalPayBeen withDrawalPayBeen;

    /**
     * Lets the framework recreate the fragment, but created this way the three data fields stay
     * null.
     */
    public WithdrawDialogFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_withdraw;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // Width is the screen width less dp2px(80), and the height is left to the layout.
        layoutParams.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        dialogTitle.setText(viewTitle);
        // The description string is a format pattern that takes the cash option's name as its
        // argument.
        dialogDes.setText(String.format(LanguageUtil.getString(hostActivity, R.string.CashOut_withdraw_pay_des), cashBean.getName()));
        // Example: a name of "Bank" and an account of "12345" show "Bank: 12345".
        dialogUser.setText(withDrawalPayBeen.name + ": " + withDrawalPayBeen.account);
        dialogChangePay.setBackground(MyShape.setMyshapeStroke(hostActivity, 8, 1, ColorsUtil.getAppLineBgColor(hostActivity)));
        dialogSure.setBackground(MyShape.setMyShape(hostActivity, 8, ContextCompat.getColor(hostActivity, R.color.main_color)));
    }



    public WithdrawDialogFragment(FragmentActivity hostActivity, String viewTitle, CashOutBean.CashBean cashBean, WithDrawalPayBeen withDrawalPayBeen) {
        super(Gravity.CENTER, hostActivity);
        this.viewTitle = viewTitle;
        this.cashBean = cashBean;
        this.withDrawalPayBeen = withDrawalPayBeen;
    }

    @OnClick({R.id.dialog_sure, R.id.dialog_change_pay, R.id.withdraw_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_close:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_change_pay:
                dismissAllowingStateLoss();
                // Opens the manage screen with withDrawType set to 0 as an extra.
                hostActivity.startActivity(new Intent(hostActivity, WithDrawManageActivity.class).putExtra("withDrawType", 0));
                break;
            case R.id.dialog_sure:
                dismissAllowingStateLoss();
                // The security-code step gets the same cashBean, and this dialog is closed first
                // so that only one dialog stays on screen.
                new CheckSecurityCodeDialogFragment(hostActivity, cashBean).show(hostActivity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                break;
        }
    }

    @Override
    public void initInfo(String info) {

    }
}
