/*
 * Connects BaseOptionActivity's top bar, its selection bar, and a SmartTabLayout with a ViewPager
 * to the views in its layout. Clicks on three views, public_sns_topbar_right_other, selection_back
 * and back_view, all go to one getEvent method, which has to tell them apart by the view it
 * receives. unbind nulls every field and removes the three listeners.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.R;

public class BaseOptionActivity_ViewBinding implements Unbinder {
  private BaseOptionActivity target;

  /**
   * Keeps the clickable right-side top bar view so unbind can detach its listener after the field
   * is cleared.
   */
  private View publicSnsTopbarRightOtherView;

  private View selectionBackView;

  /**
   * back_view has no field in the activity; this reference is the only way unbind can reach its
   * listener.
   */
  private View backView;

  @UiThread
  public BaseOptionActivity_ViewBinding(BaseOptionActivity target) {
    // With no view given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOptionActivity_ViewBinding(final BaseOptionActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // This view is stored as a plain View, both as the activity field and as the holder of its
    // click listener, so no cast is needed.
    View view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'getEvent'");
    target.public_sns_topbar_right_other = view;
    publicSnsTopbarRightOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The right-side label and icon are bound for display only; clicks on them are handled through
    // the surrounding view, which has the listener.
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    target.public_sns_topbar_right_img = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'public_sns_topbar_right_img'", ImageView.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.selection_layout, "field 'selectionLayout'", RelativeLayout.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    // The ViewPager is bound next to smartTabLayout; joining the two is left to the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.baseOptionFriends = Utils.findRequiredViewAsType(source, R.id.base_option_friends, "field 'baseOptionFriends'", TextView.class);
    // selection_back is both a RelativeLayout field and a click target. castView fails at once if
    // the layout declares a different type.
    view = Utils.findRequiredView(source, R.id.selection_back, "field 'selectionBack' and method 'getEvent'");
    target.selectionBack = Utils.castView(view, R.id.selection_back, "field 'selectionBack'", RelativeLayout.class);
    selectionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.selectionBackImg = Utils.findRequiredViewAsType(source, R.id.selection_back_img, "field 'selectionBackImg'", ImageView.class);
    // back_view only needs a click handler, so it is found with findRequiredView and never stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'getEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionActivity target = this.target;
    // A second unbind throws, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.public_sns_topbar_right_img = null;
    target.public_sns_topbar_title = null;
    target.selectionLayout = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.baseOptionFriends = null;
    target.selectionBack = null;
    target.selectionBackImg = null;

    // All three listeners are removed, so no click can reach getEvent after the activity's fields
    // are nulled.
    publicSnsTopbarRightOtherView.setOnClickListener(null);
    publicSnsTopbarRightOtherView = null;
    selectionBackView.setOnClickListener(null);
    selectionBackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
