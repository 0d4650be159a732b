/*
 * Binds NewActivityDialog's three view fields to views in the inflated layout and clears them
 * again in unbind. No click listeners are attached here; NewActivityDialog sets its own in
 * initView.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.RoundImageView;
import com.sytalio.com.R;

public class NewActivityDialog_ViewBinding implements Unbinder {
  private NewActivityDialog target;

  @UiThread
  public NewActivityDialog_ViewBinding(NewActivityDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.dialogIvBackgroundNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_iv_background_new_activity, "field 'dialogIvBackgroundNewActivity'", RoundImageView.class);
    target.dialogIvCloseNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_iv_close_new_activity, "field 'dialogIvCloseNewActivity'", ImageView.class);
    target.dialogConstraintBackgroundNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_constraint_background_new_activity, "field 'dialogConstraintBackgroundNewActivity'", ConstraintLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIvBackgroundNewActivity = null;
    target.dialogIvCloseNewActivity = null;
    target.dialogConstraintBackgroundNewActivity = null;
  }
}
