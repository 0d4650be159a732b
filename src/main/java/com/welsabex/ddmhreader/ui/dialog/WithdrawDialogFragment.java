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

@SuppressLint("NonConstantResourceId")
public class WithdrawDialogFragment extends BaseDialogFragment {
    /**
     * Shows the payout account before a withdrawal. It offers to change the account, confirm, or
     * close.
     */
    @BindView(2131231350)
    View dialogLayout;
    @BindView(2131231352)
    TextView dialogTitle;
    @BindView(2131231349)
    TextView dialogDes;
    @BindView(2131231353)
    TextView dialogUser;
    @BindView(2131231347)
    TextView dialogChangePay;
    @BindView(2131231351)
    TextView dialogSure;

    private String viewTitle;
    private CashOutBean.CashBean cashBean;
    private WithDrawalPayBeen withDrawalPayBeen;

    /**
     * This constructor leaves cashBean and withDrawalPayBeen null. initView reads both, so the
     * four-argument constructor is required.
     */
    public WithdrawDialogFragment() {
    }

    @Override
    public int initContentView() {
        return 2131427455;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // Only the width is set, to the screen width minus 80dp. The height comes from the layout.
        layoutParams.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        dialogTitle.setText(viewTitle);
        // The format string takes the cash bean's name as its only argument.
        dialogDes.setText(String.format(LanguageUtil.getString(hostActivity, R.string.CashOut_withdraw_pay_des), cashBean.getName()));
        dialogUser.setText(withDrawalPayBeen.name + ": " + withDrawalPayBeen.account);
        dialogChangePay.setBackground(MyShape.setMyshapeStroke(hostActivity, 8, 1, ColorsUtil.getAppLineBgColor(hostActivity)));
        dialogSure.setBackground(MyShape.setMyShape(hostActivity, 8, ContextCompat.getColor(hostActivity, 2131034265)));
    }



    public WithdrawDialogFragment(FragmentActivity hostActivity, String viewTitle, CashOutBean.CashBean cashBean, WithDrawalPayBeen withDrawalPayBeen) {
        super(Gravity.CENTER, hostActivity);
        this.viewTitle = viewTitle;
        this.cashBean = cashBean;
        this.withDrawalPayBeen = withDrawalPayBeen;
    }

    @OnClick({2131231351, 2131231347, 2131231348})
    public void onClick(View view) {
        // Every branch dismisses this dialog before doing anything else. The close view only
        // dismisses.
        switch (view.getId()) {
            case 2131231348:
                dismissAllowingStateLoss();
                break;
            case 2131231347:
                dismissAllowingStateLoss();
                // The change button opens account management with withDrawType 0.
                hostActivity.startActivity(new Intent(hostActivity, WithDrawManageActivity.class).putExtra("withDrawType", 0));
                break;
            case 2131231351:
                dismissAllowingStateLoss();
                // Confirming hands the same cashBean to the security code check. That check is
                // shown on the host's fragment manager because this fragment is going away.
                new CheckSecurityCodeDialogFragment(hostActivity, cashBean).show(hostActivity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                break;
        }
    }

    @Override
    public void initInfo(String info) {

    }
}
