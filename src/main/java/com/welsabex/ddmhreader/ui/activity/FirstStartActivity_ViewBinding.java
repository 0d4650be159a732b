/*
 * Connects a FirstStartActivity's views to its fields and sends clicks on four views to its
 * getEvent method, and later undoes this in unbind. The constructor looks up each view by id under
 * a root view, stores the matches in the activity's fields, and keeps each clickable view in its
 * own field so that unbind can later detach its listener. unbind may run only once for each
 * binding object.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity until unbind runs, and null here marks the bindings as already
     * cleared.
     */
    private FirstStartActivity target;

    /**
     * This and the next three fields hold the views that got click listeners, so that unbind can
     * remove those listeners.
     */
    private View view7f0800f6;
    private View view7f0800f7;
    private View view7f0800e8;
    private View view7f0800f5;

    @UiThread
    public FirstStartActivity_ViewBinding(FirstStartActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if no view has this id or it is not of the given type, and
        // the quoted text names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.first_start_layout, "field 'layout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.first_start_choose_boy_image, "field 'chooseBoyImage' and method 'getEvent'");
        target.chooseBoyImage = Utils.castView(view, R.id.first_start_choose_boy_image, "field 'chooseBoyImage'", ImageView.class);
        view7f0800f6 = view;
        // DebouncingOnClickListener ignores clicks that follow closely after an accepted one, so a
        // double tap does not call getEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_start_choose_girl_image, "field 'chooseGirlImage' and method 'getEvent'");
        target.chooseGirlImage = Utils.castView(view, R.id.first_start_choose_girl_image, "field 'chooseGirlImage'", ImageView.class);
        view7f0800f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.bookGridView = Utils.findRequiredViewAsType(source, R.id.first_start_book_grid_view, "field 'bookGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.first_start_commit, "field 'commit' and method 'getEvent'");
        target.commit = Utils.castView(view, R.id.first_start_commit, "field 'commit'", TextView.class);
        view7f0800e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // This view gets only a click handler and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.first_start_jump_over, "method 'getEvent'");
        view7f0800f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // Both lookups are required, so each list always has two entries in a fixed order: the boy
        // view at index 0 and the girl view at index 1.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.first_start_boy_text, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.first_start_girl_text, "field 'textViews'", TextView.class));
        target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.first_start_boy_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.first_start_girl_layout, "field 'linearLayouts'", LinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstStartActivity target = this.target;
        // A second unbind call fails here instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.chooseBoyImage = null;
        target.chooseGirlImage = null;
        target.bookGridView = null;
        target.commit = null;
        target.textViews = null;
        target.linearLayouts = null;

        // Removing the listeners drops their references to target, which would otherwise keep the
        // activity alive through these views.
        view7f0800f6.setOnClickListener(null);
        view7f0800f6 = null;
        view7f0800f7.setOnClickListener(null);
        view7f0800f7 = null;
        view7f0800e8.setOnClickListener(null);
        view7f0800e8 = null;
        view7f0800f5.setOnClickListener(null);
        view7f0800f5 = null;
    }
}
