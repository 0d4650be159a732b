/*
 * Binds the feedback list screen's views to fields of the activity and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each view by id, requires it to exist with the expected type, and stores it on the target.
 * unbind then drops those references, and it can run only once.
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
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    // The whole window content is the search root, so the activity's layout must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.txt_recharge_record, "field 'recyclerViewLayout'", RelativeLayout.class);
    target.activityMyFeedBack = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back, "field 'activityMyFeedBack'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.no_result_layout, "field 'noResultLayout'", LinearLayout.class);
    target.noResultLayoutText = Utils.findRequiredViewAsType(source, R.id.no_result_layout_text, "field 'noResultLayoutText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListActivity target = this.target;
    // The first call nulls the target reference, so a second call to unbind throws here instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are exactly the five fields assigned in the constructor, so after unbinding the
    // activity holds none of the bound views.
    target.backImg = null;
    target.recyclerViewLayout = null;
    target.activityMyFeedBack = null;
    target.noResultLayout = null;
    target.noResultLayoutText = null;
  }
}
