/*
 * Binds the security-code dialog's views and click handlers. The constructor looks up the layout,
 * the code input and the forgot-code view into the target's fields, and routes clicks on the
 * forgot-code and close views to securityClick. unbind reverses all of it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.PayPsdInputView;
import com.sytalio.com.R;

public class CheckSecurityCodeDialogFragment_ViewBinding implements Unbinder {
  private CheckSecurityCodeDialogFragment target;

  /**
   * Kept so unbind can detach the click listeners installed here.
   */
  private View forgetPsdView;

  private View closeView;

  @UiThread
  public CheckSecurityCodeDialogFragment_ViewBinding(
      final CheckSecurityCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.check_security_code_dialog_layout, "field 'dialogLayout'", LinearLayout.class);
    target.payPsdInputView = Utils.findRequiredViewAsType(source, R.id.dialog_security_code_payPsdInputView, "field 'payPsdInputView'", PayPsdInputView.class);
    // The forgot-code view is both a field and a click source, so one lookup serves both;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_security_code_forget_psd, "field 'dialog_security_code_forget_psd' and method 'securityClick'");
    target.dialog_security_code_forget_psd = view;
    forgetPsdView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // securityClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_code_close, "method 'securityClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSecurityCodeDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.payPsdInputView = null;
    target.dialog_security_code_forget_psd = null;

    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
