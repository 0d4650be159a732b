/*
 * Binds AuthorityDialogFragment fields to views from its layout and routes both the ok and cancel
 * taps to authorityClick. The ok view is both a field and a click target, while cancel is only a
 * click target and is never stored on the fragment. The binding keeps both views so that unbind
 * can detach their listeners after nulling the fragment's fields, and unbind may run only once.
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

public class AuthorityDialogFragment_ViewBinding implements Unbinder {
    private AuthorityDialogFragment target;

    /**
     * Kept here, not on the target, so that unbind can still reach both views after the target
     * fields are cleared.
     */
    private View okView;
    private View cancelView;

    @UiThread
    public AuthorityDialogFragment_ViewBinding(final AuthorityDialogFragment target, View source) {
        this.target = target;

        View view;
        target.authorityLayout = Utils.findRequiredViewAsType(source, R.id.authority_layout, "field 'authorityLayout'", LinearLayout.class);
        target.authorityTitle = Utils.findRequiredViewAsType(source, R.id.authority_title, "field 'authorityTitle'", TextView.class);
        target.authorityContent = Utils.findRequiredViewAsType(source, R.id.authority_content, "field 'authorityContent'", TextView.class);
        // One lookup serves both the field and the click listener. The description string names
        // both so that an error message identifies them if the id is missing.
        view = Utils.findRequiredView(source, R.id.dialog_authority_ok, "field 'dialog_authority_ok' and method 'authorityClick'");
        target.dialog_authority_ok = Utils.castView(view, R.id.dialog_authority_ok, "field 'dialog_authority_ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authorityClick(p0);
            }
        });
        // The cancel view has no field in the fragment, so this binding holds the only reference
        // to it.
        view = Utils.findRequiredView(source, R.id.authority_cancel, "method 'authorityClick'");
        cancelView = view;
        // Both listeners debounce and pass the tapped view to authorityClick, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authorityClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorityDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authorityLayout = null;
        target.authorityTitle = null;
        target.authorityContent = null;
        target.dialog_authority_ok = null;

        // Clearing both listeners drops the references that would otherwise keep the fragment
        // reachable from its views.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
