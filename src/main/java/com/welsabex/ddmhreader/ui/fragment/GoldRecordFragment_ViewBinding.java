/*
 * Wires GoldRecordFragment's view fields to views inside a source view and sends clicks on the
 * go_login view to the fragment's onClick. The constructor fills the fields and registers the
 * listener. unbind undoes both and may run only once per binding; after it, the target is no
 * longer referenced.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class GoldRecordFragment_ViewBinding implements Unbinder {
    private GoldRecordFragment target;

    /**
     * Keeps the go_login view after construction so unbind can detach its click listener.
     */
    private View view7f0802fb;

    @UiThread
    public GoldRecordFragment_ViewBinding(final GoldRecordFragment target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SCRecyclerView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.no_result_layout, "field 'noResultLayout'", LinearLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result_txt, "field 'noResult'", TextView.class);
        // go_login is first fetched untyped because it serves both the field and the click
        // binding; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onClick'");
        target.goLogin = Utils.castView(view, R.id.go_login, "field 'goLogin'", TextView.class);
        view7f0802fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldRecordFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.recyclerView = null;
        target.noResultLayout = null;
        target.noResult = null;
        target.goLogin = null;

        view7f0802fb.setOnClickListener(null);
        view7f0802fb = null;
    }
}
