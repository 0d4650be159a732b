/*
 * Wires WithdrawDialogFragment's fields to its layout by id and sends clicks on the change-pay,
 * confirm and close views to its single onClick, which switches on the view id. Each clickable
 * view is also kept privately so that unbind can remove its listener, and unbind may run only
 * once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sytalio.com.R;

/**
 * dialogChangePay and dialogSure are each both a field and a click target. R.id.withdraw_close is a click
 * target only.
 */
public class WithdrawDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private WithdrawDialogFragment target;

  private View dialogChangePayView;

  private View dialogSureView;

  private View dismissView;

  @UiThread
  public WithdrawDialogFragment_ViewBinding(final WithdrawDialogFragment target, View source) {
    this.target = target;

    View view;
    // dialogLayout is bound as a plain View, so any view type is accepted for that id.
    target.dialogLayout = Utils.findRequiredView(source, R.id.withdraw_dialog_layout, "field 'dialogLayout'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogDes = Utils.findRequiredViewAsType(source, R.id.withdraw_dialog_des, "field 'dialogDes'", TextView.class);
    target.dialogUser = Utils.findRequiredViewAsType(source, R.id.dialog_user, "field 'dialogUser'", TextView.class);
    // The view is found once and then cast, because the same view fills a field and also carries a
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_change_pay, "field 'dialogChangePay' and method 'onClick'");
    target.dialogChangePay = Utils.castView(view, R.id.dialog_change_pay, "field 'dialogChangePay'", TextView.class);
    dialogChangePayView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap on confirm does not open two security-code dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sure, "field 'dialogSure' and method 'onClick'");
    target.dialogSure = Utils.castView(view, R.id.dialog_sure, "field 'dialogSure'", TextView.class);
    dialogSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_close, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDialogFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogTitle = null;
    target.dialogDes = null;
    target.dialogUser = null;
    target.dialogChangePay = null;
    target.dialogSure = null;

    // Clearing the listeners means the views no longer refer to the fragment.
    dialogChangePayView.setOnClickListener(null);
    dialogChangePayView = null;
    dialogSureView.setOnClickListener(null);
    dialogSureView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
