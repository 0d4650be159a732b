/*
 * Connects a DownLoadTipDialog to its inflated view. The constructor looks up each bound view by
 * id, stores it in the dialog's fields and installs click listeners that forward to onclick;
 * unbind reverses all of it. The three clickable views are also kept in fields of this class so
 * that their listeners can be removed later.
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

public class DownLoadTipDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind detect this and throw.
   */
  private DownLoadTipDialog target;

  /**
   * Holds the tv_cancel view, kept only so unbind can remove its listener.
   */
  private View view7f0801bc;

  /**
   * Holds the tv_confirm view, kept for the same reason.
   */
  private View view7f0801e4;

  /**
   * Holds the close view, which has a click handler here but no field in the dialog.
   */
  private View view7f0801fe;

  @UiThread
  public DownLoadTipDialog_ViewBinding(final DownLoadTipDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must contain every bound id.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0801bc = view;
    // The debouncing listener drops a click that arrives right after another was handled, so a
    // double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onclick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onclick'");
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears the dialog's view fields and detaches the three listeners. It must run only once,
   * because a second call throws IllegalStateException, and subclasses overriding it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    DownLoadTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.linearLayout = null;
    target.tvContent = null;

    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
