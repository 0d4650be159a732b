/*
 * Binds the dark-mode screen's views into fields on DarkModeActivity and sends taps on the light
 * and night option views to its darkClick method. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument constructor does every lookup against the root it
 * is given. unbind nulls every field the constructor set and detaches both click listeners. A
 * binding can be cleared only once, because a second unbind finds target already null and throws.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

public class DarkModeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private DarkModeActivity target;

    /**
     * Kept only so unbind can detach the listeners: darkClickView1 is dark_light and
     * darkClickView2 is dark_night.
     */
    private View darkClickView1;
    private View darkClickView2;

    @UiThread
    public DarkModeActivity_ViewBinding(DarkModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DarkModeActivity_ViewBinding(final DarkModeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the root or the view is not of the
        // given class; the quoted string names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.systemBtn = Utils.findRequiredViewAsType(source, R.id.dark_system_btn, "field 'systemBtn'", SwitchButton.class);
        target.manualLayout = Utils.findRequiredViewAsType(source, R.id.dark_manual_btn_layout, "field 'manualLayout'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.dark_light_line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.dark_light, "method 'darkClick'");
        darkClickView1 = view;
        // The debouncing listener filters rapid repeated taps, so a double tap reaches darkClick
        // once; the tapped view is passed through so one handler serves both options.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.darkClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dark_night, "method 'darkClick'");
        darkClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.darkClick(p0);
            }
        });
        // dark_light and dark_night are looked up again here, so the same two views are both click
        // targets and list members; the order is switch layout, light, night, and since required
        // lookups never yield null the list always holds three items.
        target.relativeLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dark_switch_dark_view_layout, "field 'relativeLayouts'", RelativeLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.dark_light, "field 'relativeLayouts'", RelativeLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.dark_night, "field 'relativeLayouts'", RelativeLayout.class));
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dark_label, "field 'textViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.manual_btn_label, "field 'textViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.dark_tip, "field 'textViews'", TextView.class));
        // Two items in a fixed order: the system-mode image first, the manual-mode image second.
        target.changeModeImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dark_change_system_mode_image, "field 'changeModeImage'", ImageView.class)
                , Utils.findRequiredViewAsType(source, R.id.dark_change_manual_mode_image, "field 'changeModeImage'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        DarkModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.systemBtn = null;
        target.manualLayout = null;
        target.line = null;
        target.relativeLayouts = null;
        target.textViews = null;
        target.changeModeImage = null;

        // Removing the listeners drops the anonymous classes' hold on the activity; this relies on
        // the constructor having set both views.
        darkClickView1.setOnClickListener(null);
        darkClickView1 = null;
        darkClickView2.setOnClickListener(null);
        darkClickView2 = null;
    }
}
