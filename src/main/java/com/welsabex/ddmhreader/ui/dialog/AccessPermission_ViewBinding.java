/*
 * Connects the AccessPermission view fields to views in the inflated layout and disconnects them
 * again. The constructor looks up each required view by id and stores it in the target. unbind
 * clears those fields, and it may run only once per binding.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class AccessPermission_ViewBinding implements Unbinder {
  private AccessPermission target;

  @UiThread
  public AccessPermission_ViewBinding(AccessPermission target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout missing these ids fails here.
    target.mAccessPermissionRefuse = Utils.findRequiredViewAsType(source, R.id.access_permission_refuse, "field 'mAccessPermissionRefuse'", TextView.class);
    target.mAccessPermissionGoOn = Utils.findRequiredViewAsType(source, R.id.access_permission_go_on, "field 'mAccessPermissionGoOn'", TextView.class);
    target.access_permission_layout = Utils.findRequiredViewAsType(source, R.id.access_permission_layout, "field 'access_permission_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessPermission target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccessPermissionRefuse = null;
    target.mAccessPermissionGoOn = null;
    target.access_permission_layout = null;
  }
}
