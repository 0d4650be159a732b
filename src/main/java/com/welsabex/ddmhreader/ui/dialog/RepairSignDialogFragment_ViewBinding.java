/*
 * Binds the four layout views of a RepairSignDialogFragment and routes taps on the close1 view to
 * repairSignClick through a debouncing listener. unbind clears those fields and the listener, and
 * throws IllegalStateException if it is called again.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class RepairSignDialogFragment_ViewBinding implements Unbinder {
  private RepairSignDialogFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View repairSignView;

  /**
   * A missing or wrongly typed view makes its lookup throw, naming the field or method in the
   * message.
   */
  @UiThread
  public RepairSignDialogFragment_ViewBinding(final RepairSignDialogFragment target, View source) {
    this.target = target;

    View view;
    target.repairLayout = Utils.findRequiredViewAsType(source, R.id.repair_layout, "field 'repairLayout'", LinearLayout.class);
    target.repairTitle = Utils.findRequiredViewAsType(source, R.id.repair_title, "field 'repairTitle'", TextView.class);
    target.repairContent = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'repairContent'", TextView.class);
    target.repairBtnLayout = Utils.findRequiredViewAsType(source, R.id.repair_btn_layout, "field 'repairBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close1, "method 'repairSignClick'");
    repairSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repairSignClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSignDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.repairLayout = null;
    target.repairTitle = null;
    target.repairContent = null;
    target.repairBtnLayout = null;

    repairSignView.setOnClickListener(null);
    repairSignView = null;
  }
}
