/*
 * Binds the three views of NewActivityDialog by id from an inflated root and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so the layout must contain every id with the
 * matching view type. unbind may run only once per binding.
 */
package com.sytalio.com.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.view.RoundImageView;

public class NewActivityDialog_ViewBinding implements Unbinder {
  private NewActivityDialog target;

  @UiThread
  public NewActivityDialog_ViewBinding(NewActivityDialog target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from source or the view is of
    // another type.
    target.dialogIvBackgroundNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_iv_background_new_activity, "field 'dialogIvBackgroundNewActivity'", RoundImageView.class);
    target.dialogIvCloseNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_iv_close_new_activity, "field 'dialogIvCloseNewActivity'", ImageView.class);
    target.dialogConstraintBackgroundNewActivity = Utils.findRequiredViewAsType(source, R.id.dialog_constraint_background_new_activity, "field 'dialogConstraintBackgroundNewActivity'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActivityDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first releases the dialog reference before its view fields are cleared.
    this.target = null;

    target.dialogIvBackgroundNewActivity = null;
    target.dialogIvCloseNewActivity = null;
    target.dialogConstraintBackgroundNewActivity = null;
  }
}
