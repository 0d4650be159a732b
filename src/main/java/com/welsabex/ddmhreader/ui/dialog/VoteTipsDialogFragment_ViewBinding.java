/*
 * Binds the vote tips dialog's four view fields under a given root and routes taps on the cancel
 * view to the fragment's onClick. The cancel view is kept in a field so unbind can remove its
 * listener while clearing the fields, and unbind may run only once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class VoteTipsDialogFragment_ViewBinding implements Unbinder {
  private VoteTipsDialogFragment target;

  /**
   * Holds the cancel view only so that unbind can detach its click listener.
   */
  private View view7f08026b;

  @UiThread
  public VoteTipsDialogFragment_ViewBinding(final VoteTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", FrameLayout.class);
    target.dialogTips = Utils.findRequiredViewAsType(source, R.id.dialog_tips, "field 'dialogTips'", TextView.class);
    target.dialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_des, "field 'dialogDes'", LinearLayout.class);
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancle, "method 'onClick'");
    view7f08026b = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a rapid
    // burst reaches onClick once.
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
    VoteTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of touching the
    // already-cleared view field.
    this.target = null;

    target.dialogLayout = null;
    target.dialogTips = null;
    target.dialogDes = null;
    target.dialogButton = null;

    // Detaching the listener stops later taps from reaching a fragment whose view fields are
    // already null.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
  }
}
