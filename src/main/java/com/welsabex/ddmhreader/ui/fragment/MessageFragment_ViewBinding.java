/*
 * Looks up four required views in an inflated MessageFragment layout by resource id and stores
 * them in the fragment's fields. unbind later sets those fields back to null. The constructor runs
 * on the UI thread once the layout exists. unbind may run only once, because the first call clears
 * the target and a second call throws.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

/**
 * Binds MessageFragment's list, its container and the empty-state views by view id.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.public_recycler_view_layout, "field 'layout'", RelativeLayout.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.message_no_result_layout, "field 'noResultLayout'", LinearLayout.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.message_no_result, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.recyclerView = null;
    target.layout = null;
    target.noResultLayout = null;
    target.noResultTv = null;
  }
}
