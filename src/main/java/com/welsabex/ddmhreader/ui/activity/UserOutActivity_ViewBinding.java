/*
 * Connects the views of UserOutActivity's layout to its fields and click handler, and later
 * disconnects them. The two-argument constructor looks up each required view by id under the given
 * root, stores it in the activity's field, and attaches debouncing click listeners that all
 * forward to onViewClicked. The one-argument form uses the window's decor view as that root. Views
 * that carry listeners are also kept in this object so that unbind can clear them, and unbind may
 * run only once after construction.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class UserOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UserOutActivity target;

  private View xieyiView;

  private View applyView;

  /**
   * The line1_layout view has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View line1LayoutView;

  private View xieyi2View;

  @UiThread
  public UserOutActivity_ViewBinding(UserOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOutActivity_ViewBinding(final UserOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class, naming
    // the field in the message, so a layout that drops one of these ids fails here at bind time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.activityUseroutLayout = Utils.findRequiredViewAsType(source, R.id.activity_userout_layout, "field 'activityUseroutLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_userout_title, "field 'title'", TextView.class);
    target.activityUseroutImg = Utils.findRequiredViewAsType(source, R.id.activity_userout_img, "field 'activityUseroutImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi' and method 'onViewClicked'");
    target.activityUseroutXieyi = Utils.castView(view, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi'", TextView.class);
    xieyiView = view;
    // All four clickable views share onViewClicked, which receives the clicked view and so can
    // tell them apart by its id; the debouncing wrapper suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userout_apply, "field 'activityUseroutApply' and method 'onViewClicked'");
    target.activityUseroutApply = Utils.castView(view, R.id.activity_userout_apply, "field 'activityUseroutApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1_layout, "method 'onViewClicked'");
    line1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is also the fourth element of textViews below, so the same view is both clickable
    // and part of that list.
    view = Utils.findRequiredView(source, R.id.activity_userout_xieyi_2, "method 'onViewClicked'");
    xieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull drops nulls, but each lookup here is required and throws instead of
    // returning null, so imageViews always holds three views in the order listed.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.active_userout_check_img, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.active_userout_check_img1, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.active_userout_check_img2, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.active_userout_text1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.active_userout_text2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.line1_des, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_userout_xieyi_2, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOutActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.activityUseroutLayout = null;
    target.title = null;
    target.activityUseroutImg = null;
    target.activityUseroutXieyi = null;
    target.activityUseroutApply = null;
    target.imageViews = null;
    target.textViews = null;

    // Clearing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    line1LayoutView.setOnClickListener(null);
    line1LayoutView = null;
    xieyi2View.setOnClickListener(null);
    xieyi2View = null;
  }
}
