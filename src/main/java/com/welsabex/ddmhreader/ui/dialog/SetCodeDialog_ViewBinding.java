/*
 * Wires a SetCodeDialog to its inflated layout. The constructor looks up the frame, title, code
 * input and confirm views by id and stores them in the dialog's fields. It then sends clicks on
 * the confirm, cancel and close views to the dialog's single onClick. unbind reverses all of this
 * and may run only once, after construction.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class SetCodeDialog_ViewBinding implements Unbinder {
  private SetCodeDialog target;

  /**
   * The clicked views are kept only so unbind can remove their listeners; the confirm view is also
   * the dialog's mDialogSetCodeSure field.
   */
  private View dialogSureView;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public SetCodeDialog_ViewBinding(final SetCodeDialog target, View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", FrameLayout.class);
    target.mDialogSetTitle = Utils.findRequiredViewAsType(source, R.id.dialog_set_title, "field 'mDialogSetTitle'", TextView.class);
    target.mSetEditCode = Utils.findRequiredViewAsType(source, R.id.setEdit_code, "field 'mSetEditCode'", EditText.class);
    // The view is looked up once and cast separately because it serves both as a field and as a
    // click source; a missing id makes the lookup throw with this description in its message.
    view = Utils.findRequiredView(source, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure' and method 'onClick'");
    target.mDialogSetCodeSure = Utils.castView(view, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure'", TextView.class);
    dialogSureView = view;
    // All three listeners call the same onClick, so the dialog tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_code_cancel, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_code_close, "method 'onClick'");
    secondClickView = view;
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
    SetCodeDialog target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.mDialogSetTitle = null;
    target.mSetEditCode = null;
    target.mDialogSetCodeSure = null;

    dialogSureView.setOnClickListener(null);
    dialogSureView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
