/*
 * Binds LookBigImageActivity's image pager, two title text views and back-click handler to views
 * in a layout tree, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the source tree. Each lookup throws if its id is missing or the
 * view has the wrong type.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  /**
   * Kept so that unbind can detach the click listener it installs.
   */
  private View eventView;

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageActivity_ViewBinding(final LookBigImageActivity target, View source) {
    this.target = target;

    target.activityLookbigimageViewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_view_pager2, "field 'activityLookbigimageViewPager2'", ViewPager2.class);
    target.activityLookbigimageTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title1, "field 'activityLookbigimageTitle1'", TextView.class);
    target.activityLookbigimageTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title2, "field 'activityLookbigimageTitle2'", TextView.class);
    eventView = Utils.findRequiredView(source, R.id.activity_lookbigimage_back, "method 'getEvent'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls getEvent
    // only once.
    eventView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigImageActivity target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLookbigimageViewPager2 = null;
    target.activityLookbigimageTitle1 = null;
    target.activityLookbigimageTitle2 = null;

    eventView.setOnClickListener(null);
    eventView = null;
  }
}
