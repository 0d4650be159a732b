/*
 * Binds the views of a ComicDownActivity's layout to the activity's fields and routes clicks on
 * three of them to the activity's getEvent method. The constructor looks up each view by resource
 * ID, casts it to the field's type and stores it on the target, and keeps its own references to
 * the three clickable views. unbind must run at most once, after binding. It nulls every bound
 * field and detaches the click listeners so the views no longer reach the activity.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ComicDownActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null value as already unbound.
     */
    private ComicDownActivity target;

    /**
     * Kept separately because unbind clears the target's fields before detaching the listeners
     * from these views.
     */
    private View activityComicdownQuanxuanView;
    private View activityComicdownDownView;
    private View fragmentComicinfoMuluLayoutView;

    @UiThread
    public ComicDownActivity_ViewBinding(ComicDownActivity target) {
        // Searches the whole window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicDownActivity_ViewBinding(final ComicDownActivity target, View source) {
        this.target = target;

        // Throws if the ID is missing or the view has another type; the quoted text names the
        // field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_status, "field 'statusLayout'", RelativeLayout.class);
        target.activity_comicdown_choose_count = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_choose_count, "field 'activity_comicdown_choose_count'", TextView.class);
        // This field is bound from the activity_comicdown_download_all_status ID, not an ID of the
        // same name.
        target.fragment_comicinfo_mulu_zhuangtai = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_download_all_status, "field 'fragment_comicinfo_mulu_zhuangtai'", TextView.class);
        View view;
        // Looked up untyped first so the same View can be stored for listener removal and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan' and method 'getEvent'");
        target.activity_comicdown_quanxuan = Utils.castView(view, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan'", TextView.class);
        activityComicdownQuanxuanView = view;
        // The debouncing listener drops rapid repeat clicks before they reach getEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });

        // Shares getEvent with the other clickable views; the handler tells them apart by the View
        // passed in.
        view = Utils.findRequiredView(source, R.id.activity_comicdown_down, "field 'activity_comicdown_down' and method 'getEvent'");
        target.activity_comicdown_down = Utils.castView(view, R.id.activity_comicdown_down, "field 'activity_comicdown_down'", TextView.class);
        activityComicdownDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });

        target.activity_comicdown_gridview = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_gridview, "field 'activity_comicdown_gridview'", GridView.class);
        target.fragment_bookshelf_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_noresult, "field 'fragment_bookshelf_noresult'", LinearLayout.class);


        // This is the third view routed to getEvent.
        view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout' and method 'getEvent'");
        target.fragment_comicinfo_mulu_layout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout'", RelativeLayout.class);
        fragmentComicinfoMuluLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
        target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComicDownActivity target = this.target;
        // Calling unbind a second time fails here rather than silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.statusLayout = null;
        target.activity_comicdown_choose_count = null;
        target.fragment_comicinfo_mulu_zhuangtai = null;
        target.activity_comicdown_quanxuan = null;
        target.activity_comicdown_down = null;
        target.activity_comicdown_gridview = null;
        target.fragment_bookshelf_noresult = null;
        target.fragment_comicinfo_mulu_layout = null;
        target.fragment_comicinfo_mulu_xu = null;
        target.fragment_comicinfo_mulu_xu_img = null;
        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        activityComicdownQuanxuanView.setOnClickListener(null);
        activityComicdownQuanxuanView = null;
        activityComicdownDownView.setOnClickListener(null);
        activityComicdownDownView = null;
        fragmentComicinfoMuluLayoutView.setOnClickListener(null);
        fragmentComicinfoMuluLayoutView = null;
    }
}
