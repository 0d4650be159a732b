/*
 * Binds the feedback screen's views into fields on FeedBackActivity and routes taps on the
 * send-message and feedback-history views to its onClick method. The one-argument constructor uses
 * the window's decor view as the root, and the two-argument constructor finds each view by id and
 * type against that root. Both clickable views are kept so unbind can detach their listeners after
 * nulling the activity's fields; unbind works once and throws on a later call.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * onClickView1 is send_message and onClickView2 is activity_feedback_history; unbind uses
     * both.
     */
    private View onClickView1;
    private View onClickView2;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found or the view has the wrong type, with the
        // quoted field name in the message.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.activity_feedback_head_layout, "field 'headLayout'", LinearLayout.class);
        target.headLine = Utils.findRequiredView(source, R.id.activity_feedback_head_layout_line, "field 'headLine'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.send_message, "method 'onClick'");
        onClickView1 = view;
        // Both views call the same onClick with the tapped view, and the debouncing listener drops
        // rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_feedback_history, "method 'onClick'");
        onClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Two entries in fixed order, history text first and send text second; required lookups
        // never return null, so the filter removes nothing here.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activity_feedback_history_text, "field 'textViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_feedback_send_text, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Clearing target first makes any second unbind throw before it reaches the null listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.headLayout = null;
        target.headLine = null;
        target.listView = null;
        target.textViews = null;

        // Detaching listeners releases the anonymous listeners' reference to the activity.
        onClickView1.setOnClickListener(null);
        onClickView1 = null;
        onClickView2.setOnClickListener(null);
        onClickView2 = null;
    }
}
