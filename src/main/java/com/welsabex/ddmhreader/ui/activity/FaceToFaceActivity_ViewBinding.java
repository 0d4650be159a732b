/*
 * Binds the seven views of the face-to-face invite screen into fields on FaceToFaceActivity and
 * clears them again. The one-argument constructor takes the window's decor view as the root, and
 * the two-argument constructor looks up each view by id and type. No click listeners are attached,
 * so unbind only resets target and nulls the fields, and it throws when called a second time.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind throw instead of silently
     * passing.
     */
    private FaceToFaceActivity target;

    @UiThread
    public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the required lookup throw, and the quoted
        // field name appears in that message.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.activityFaceToFaceBg = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg, "field 'activityFaceToFaceBg'", ImageView.class);
        target.activityFaceToFaceBg1 = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg_1, "field 'activityFaceToFaceBg1'", TextView.class);
        target.activityFaceToFaceBgErweima = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg_erweima, "field 'activityFaceToFaceBgErweima'", ImageView.class);
        target.activityFaceToFaceBg2 = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg_2, "field 'activityFaceToFaceBg2'", TextView.class);
        target.activityFaceToFaceBg3 = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg_3, "field 'activityFaceToFaceBg3'", TextView.class);
        target.activityFaceToFaceBg4 = Utils.findRequiredViewAsType(source, R.id.activity_face_to_face_bg_4, "field 'activityFaceToFaceBg4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceToFaceActivity target = this.target;
        // Checking and clearing target before touching the fields means a failed second call
        // leaves nothing half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.activityFaceToFaceBg = null;
        target.activityFaceToFaceBg1 = null;
        target.activityFaceToFaceBgErweima = null;
        target.activityFaceToFaceBg2 = null;
        target.activityFaceToFaceBg3 = null;
        target.activityFaceToFaceBg4 = null;
    }
}
