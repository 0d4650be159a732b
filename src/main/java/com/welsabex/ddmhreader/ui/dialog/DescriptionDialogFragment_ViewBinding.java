/*
 * Binds DescriptionDialogFragment's layout, first text view and content container into its fields,
 * and routes debounced clicks on the close view to movieTicketClick; unbind nulls those fields and
 * removes the listener.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class DescriptionDialogFragment_ViewBinding implements Unbinder {
  private DescriptionDialogFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View closeView;

  @UiThread
  public DescriptionDialogFragment_ViewBinding(final DescriptionDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // mismatch fails at bind time rather than later.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.description_dialog_layout, "field 'dialogLayout'", RelativeLayout.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'dialogText'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_description_close, "method 'movieTicketClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movieTicketClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionDialogFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogText = null;
    target.dialogContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
