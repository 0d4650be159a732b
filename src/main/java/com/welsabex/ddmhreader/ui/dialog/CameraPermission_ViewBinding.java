/*
 * Fills the six view fields of CameraPermission from an inflated layout and clears them again in
 * unbind. The constructor looks up each id in source and throws if a view is missing or has the
 * wrong type, naming the field in the message. unbind sets the fields to null and works only once
 * per binding.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class CameraPermission_ViewBinding implements Unbinder {
    private CameraPermission target;

    @UiThread
    public CameraPermission_ViewBinding(CameraPermission target, View source) {
        this.target = target;

        target.mAccessPermissionRefuse = Utils.findRequiredViewAsType(source, R.id.access_permission_refuse, "field 'mAccessPermissionRefuse'", TextView.class);
        target.mAccessPermissionGoOn = Utils.findRequiredViewAsType(source, R.id.access_permission_go_on, "field 'mAccessPermissionGoOn'", TextView.class);
        target.access_permission_layout = Utils.findRequiredViewAsType(source, R.id.access_permission_layout, "field 'access_permission_layout'", LinearLayout.class);
        target.avover = Utils.findRequiredViewAsType(source, R.id.avover, "field 'avover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    /**
     * Subclasses that override this must call it so the fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CameraPermission target = this.target;
        // A second call finds target already null and fails here, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccessPermissionRefuse = null;
        target.mAccessPermissionGoOn = null;
        target.access_permission_layout = null;
        target.avover = null;
        target.title = null;
        target.content = null;
    }
}
