/*
 * Connects a ShelfBackupDialogFragment to its inflated layout. It stores the card layout and
 * collects the four text views and two image views into lists in a fixed order. Clicks on the
 * check row, close icon and confirm text go to onDialogBackupOnclick, which branches on the view
 * id. unbind clears those fields and listeners and can run only once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ShelfBackupDialogFragment_ViewBinding implements Unbinder {
  private ShelfBackupDialogFragment target;

  /**
   * The three clicked views are held only so unbind can remove their listeners.
   */
  private View checkLayoutView;

  private View closeView;

  private View confirmView;

  @UiThread
  public ShelfBackupDialogFragment_ViewBinding(final ShelfBackupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onDialogBackupOnclick'");
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onDialogBackupOnclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    // tv_confirm is bound twice, as a click source here and as textViews index 2 below, so its
    // label and its click come from the same view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onDialogBackupOnclick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    // The lists keep argument order, which fixes the indices the fragment reads; each lookup is
    // required and throws if the view is missing.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textViews'", TextView.class));
    target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfBackupDialogFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.textViews = null;
    target.imageViews = null;

    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
