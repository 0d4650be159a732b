/*
 * Shows a centered dialog where the user types a security code. When the input view reports the
 * code complete, the code is sent to the check-safe-code endpoint, and the mode chosen by the
 * constructor decides what a successful check does: submit a cash or coin withdrawal, post a
 * SecurityCodeEvent, or open SecurityCodeActivity for a result. A failed check clears the input so
 * the user can retry. Separately, initData queries safe-code-exist and only then shows the
 * forgot-code link, which opens SecurityCodeActivity with SecurityType 1.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.eventbus.SecurityCodeEvent;
import com.welsabex.ddmhreader.model.CashOutBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.SecurityCodeActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.SoftInputUtil;
import com.welsabex.ddmhreader.ui.view.PayPsdInputView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

public class CheckSecurityCodeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_security_code_payPsdInputView)
    PayPsdInputView payPsdInputView;
    @BindView(R.id.check_security_code_dialog_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_security_code_forget_psd)
    View dialog_security_code_forget_psd;


    /**
     * True only for the single-context constructor; it is forwarded as the modify_code extra when
     * SecurityCodeActivity is started after a successful check.
     */
    private boolean modifyCode;
    /**
     * Mode flags read in checkSafeCode: isWithDraw is tested first, then isUpSecurityCode, and
     * with both false the dialog opens SecurityCodeActivity.
     */
    private boolean isUpSecurityCode;
    private boolean isWithDraw;
    /**
     * Withdrawal target, set only by the withdrawal constructor; if it is null, a successful check
     * in withdrawal mode submits nothing.
     */
    private CashOutBean.CashBean cashBean;

    /**
     * The fragment framework needs a public no-argument constructor to re-create the dialog; an
     * instance built this way keeps every flag false and cashBean null, so a successful check
     * opens SecurityCodeActivity with modify_code false.
     */
    public CheckSecurityCodeDialogFragment() {
    }

    @Override
    public void initInfo(String json) {

    }

    public CheckSecurityCodeDialogFragment(FragmentActivity context) {
        super(Gravity.CENTER, context);
        modifyCode = true;
        isUpSecurityCode=false;
        isWithDraw=false;
    }

    public CheckSecurityCodeDialogFragment(FragmentActivity context,CashOutBean.CashBean cashBean) {
        super(Gravity.CENTER, context);
        isUpSecurityCode=false;
        isWithDraw=true;
        this.cashBean = cashBean;
        modifyCode = false;
    }

    /**
     * isWithDraw keeps its false default here, so the flag passed in alone decides between posting
     * SecurityCodeEvent and opening SecurityCodeActivity.
     */
    public CheckSecurityCodeDialogFragment(FragmentActivity context,boolean isUpSecurityCode) {
        super(Gravity.CENTER, context);
        this.isUpSecurityCode=isUpSecurityCode;
        modifyCode = false;
    }

    @Override
    public void initData() {
        // Uses the httpUtils and readerParams inherited from the base class; any successful
        // response, whatever its body, reveals the forgot-code link, while a failure leaves its
        // visibility as the layout sets it.
        httpUtils.sendRequestRequestParams(hostActivity, "/user/safe-code-exist", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                dialog_security_code_forget_psd.setVisibility(View.VISIBLE);
            }
            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    @Override
    public void initView() {
        SoftInputUtil.showSoftInputFrom(payPsdInputView);
        // Dialog width is the screen width less 40dp, and its height keeps a 456:646 ratio; for
        // example, a 1080px screen at density 3 gives 1080 - 120 = 960px wide and 960 * 456 / 646
        // = 677px high with integer division.
        int size = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 40);
        ViewGroup.LayoutParams dialogLayout_LayoutParams = dialogLayout.getLayoutParams();
        dialogLayout_LayoutParams.width = size;
        dialogLayout_LayoutParams.height = size * 456 / 646;
        dialogLayout.setLayoutParams(dialogLayout_LayoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        ViewGroup.LayoutParams payPsdInputView_LayoutParams = payPsdInputView.getLayoutParams();
        // The code input is 30dp narrower than the dialog box.
        payPsdInputView_LayoutParams.width = size - ImageUtil.dp2px(hostActivity, 30);
        payPsdInputView.setLayoutParams(payPsdInputView_LayoutParams);
        payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                // Fires once the input view holds a full code; onDifference and onEqual stay empty
                // because only the finished code is checked here.
                checkSafeCode(hostActivity, inputPsd);
            }
        });
    }

    /**
     * Request code for SecurityCodeActivity; the result goes to the host activity, because the
     * activity, not this fragment, starts it.
     */
    final int SecurityCode_REQUEST = 111;
    private void checkSafeCode(final Activity activity, final String code) {

        String sUrl = "/user/check-safe-code";
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("safe_code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, sUrl, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // A rejected or failed check clears the entered digits and leaves the dialog open
                // for another attempt.
                payPsdInputView.resertPsd(activity);
            }

            @Override
            public void onResponse(String json) {

                // Withdrawal mode is tested first, so a withdrawal dialog never posts
                // SecurityCodeEvent or opens SecurityCodeActivity.
                if(isWithDraw){
                    if(cashBean!=null)
                        getWithDraw(activity,code);
                }else {
                    if(isUpSecurityCode){
                        EventBus.getDefault().post(new SecurityCodeEvent());
                    }else {
                        activity.startActivityForResult(new Intent(activity, SecurityCodeActivity.class)
                                .putExtra("IsHttpSend", true).putExtra("modify_code", modifyCode), SecurityCode_REQUEST);
                    }
                }
                // Every successful check closes the dialog, including withdrawal mode with a null
                // cashBean; the state-loss variant avoids an exception if the host has already
                // saved its state.
                CheckSecurityCodeDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Picks the endpoint from the bean: a non-null cash_id goes to the cash endpoint, and
     * otherwise coin_id goes to the coin endpoint; the checked code is sent again as safe_code in
     * both cases.
     */
    private void getWithDraw(final Activity activity, String code) {
        String sUrl = "";
        ReaderParams params = new ReaderParams(activity);
        if(cashBean.cash_id!=null){
            sUrl = "/withdraw/cash-apply";
            params.putExtraParams("cash_id",cashBean.cash_id);
        }else {
            sUrl = "/withdraw/coin-apply";
            params.putExtraParams("coin_id",cashBean.coin_id);
        }
        params.putExtraParams("safe_code",code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, sUrl, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
            }
            @Override
            public void onResponse(String json) {
                // On success the user sees a confirmation toast, and a CashOutRefarsh event is
                // posted for any subscribers.
                MyToast.ToashSuccess(activity
                        ,R.string.CashOut_withdraw_submitted);
                EventBus.getDefault().post(new CashOutRefarsh());
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_check_security_code;
    }

    @OnClick({R.id.security_code_close, R.id.dialog_security_code_forget_psd})
    public void securityClick(View view){
        switch (view.getId()){
            case R.id.security_code_close:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_security_code_forget_psd:
                // Opens SecurityCodeActivity with an ordinary start, not for a result, then closes
                // this dialog.
                hostActivity.startActivity(new Intent(hostActivity, SecurityCodeActivity.class).putExtra("SecurityType", 1));
                dismissAllowingStateLoss();
                break;
        }
    }
}
