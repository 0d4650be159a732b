/*
 * Shows a centred dialog with a title and a single text field, and hands the typed text to a
 * caller-supplied onVerificationSuccess when the confirm button is tapped. initView sizes the card
 * and applies the title and hint stored by the constructor or setters. Cancel and close dismiss
 * the dialog, while confirm leaves it open and hands the decision to the callback. The soft
 * keyboard is hidden on every dismissal.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

public class SetCodeDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_set_code_sure)
    TextView mDialogSetCodeSure;
    @BindView(R.id.dialog_set_title)
    TextView mDialogSetTitle;
    @BindView(R.id.setEdit_code)
    EditText mSetEditCode;
    /**
     * Called on confirm with no null check, so callers set it through setOnVerificationSuccess
     * before the confirm button can be tapped.
     */
    private onVerificationSuccess onVerificationSuccess;
    /**
     * Read only in initView, as is edHintName; changing either through its setter after the view
     * is built does not update the title or hint.
     */
    private String codeName;
    private String edHintName;

    /**
     * Public no-argument constructor for fragment re-creation; it leaves codeName, edHintName and
     * the listener null.
     */
    public SetCodeDialog() {
    }

    public SetCodeDialog(FragmentActivity context, String codeName,String edHintName) {
        super(Gravity.CENTER,context);
        this.codeName = codeName;
        this.edHintName = edHintName;
    }
    @Override
    public int initContentView() {
        return R.layout.vw_dialog_set_code;
    }
    @Override
    public void initInfo(String info) {

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // The card is the screen width minus 80 dp.
        layoutParams.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() -ImageUtil.dp2px(hostActivity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));

        // The field gets an outlined background built from the app's line color and the card's own
        // background color.
        mSetEditCode.setBackground(MyShape.setMyshapeStroke(hostActivity, 4,1, ColorsUtil.getAppLineBgColor(hostActivity), ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        mSetEditCode.setFocusable(true);

        mDialogSetTitle.setText(codeName);
        mSetEditCode.setHint(edHintName);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.set_code_cancel, R.id.dialog_set_code_sure, R.id.set_code_close})
    public void onClick(View view) {
        // The text is passed as typed, without trimming; an empty field gives the callback an
        // empty string.
        String etText = mSetEditCode.getText().toString();
        switch (view.getId()) {
            case R.id.set_code_cancel:
            case R.id.set_code_close:
                dismissAllowingStateLoss();
                break;

            case R.id.dialog_set_code_sure:
                // Confirm does not dismiss the dialog; closing it is left to the listener.
                onVerificationSuccess.success(etText);
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(hostActivity.getWindow()
                .getDecorView()
                .getWindowToken(), 0);
    }

    public interface onVerificationSuccess {
        void success(String code);
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getEdHintName() {
        return edHintName;
    }

    public void setEdHintName(String edHintName) {
        this.edHintName = edHintName;
    }

    public onVerificationSuccess getOnVerificationSuccess() {
        return onVerificationSuccess;
    }

    public void setOnVerificationSuccess(SetCodeDialog.onVerificationSuccess onVerificationSuccess) {
        this.onVerificationSuccess = onVerificationSuccess;
    }

    /**
     * Accessors for the bound views; a view set here is not styled, since styling happens only in
     * initView.
     */
    public FrameLayout getDialogLayout() {
        return dialogLayout;
    }

    public void setDialogLayout(FrameLayout dialogLayout) {
        this.dialogLayout = dialogLayout;
    }

    public TextView getmDialogSetCodeSure() {
        return mDialogSetCodeSure;
    }

    public void setmDialogSetCodeSure(TextView mDialogSetCodeSure) {
        this.mDialogSetCodeSure = mDialogSetCodeSure;
    }

    public TextView getmDialogSetTitle() {
        return mDialogSetTitle;
    }

    public void setmDialogSetTitle(TextView mDialogSetTitle) {
        this.mDialogSetTitle = mDialogSetTitle;
    }

    public EditText getmSetEditCode() {
        return mSetEditCode;
    }

    public void setmSetEditCode(EditText mSetEditCode) {
        this.mSetEditCode = mSetEditCode;
    }


}
