/*
 * Binds the update-app dialog fragment's nine view fields by looking up each id under a supplied
 * root view, and unbind sets all nine back to null. The only constructor takes an explicit root,
 * so the caller chooses which inflated view is searched. Every lookup is required, so a layout
 * that lacks any of these ids stops binding with an exception that names the field.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.ProgressBarView;
import com.sytalio.com.R;

public class UpAppDialogFragment_ViewBinding implements Unbinder {
  private UpAppDialogFragment target;

  @UiThread
  public UpAppDialogFragment_ViewBinding(UpAppDialogFragment target, View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialogLayout'", LinearLayout.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.desc_layout, "field 'descLayout'", RelativeLayout.class);
    target.upAppDesc = Utils.findRequiredViewAsType(source, R.id.up_app_desc, "field 'upAppDesc'", TextView.class);
    // This field is bound as a plain View with no type check, unlike the typed lookups around it.
    // The same holds for the layout and view fields below.
    target.imageView = Utils.findRequiredView(source, R.id.dialog_updateapp_img, "field 'imageView'");
    target.dialog_updateapp_no = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_no, "field 'dialog_updateapp_no'", TextView.class);
    target.dialog_updateapp_yes = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_yes, "field 'dialog_updateapp_yes'", TextView.class);
    target.dialog_updateapp_layout = Utils.findRequiredView(source, R.id.dialog_updateapp_layout, "field 'dialog_updateapp_layout'");
    target.dialog_updateapp_view = Utils.findRequiredView(source, R.id.dialog_updateapp_view, "field 'dialog_updateapp_view'");
    // The field name and the id are spelled differently, and each must stay as it is to match the
    // fragment and the layout.
    target.materialSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_proogress, "field 'materialSeekBar'", ProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpAppDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.dialogLayout = null;
    target.descLayout = null;
    target.upAppDesc = null;
    target.imageView = null;
    target.dialog_updateapp_no = null;
    target.dialog_updateapp_yes = null;
    target.dialog_updateapp_layout = null;
    target.dialog_updateapp_view = null;
    target.materialSeekBar = null;
  }
}
