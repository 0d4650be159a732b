/*
 * Connects a task-group row's card layout, title, right-hand tip, divider and nested list to the
 * holder's fields, and clears them on unbind. Each lookup is by id and fails if the view is
 * missing from the row. unbind works once and throws on any later call.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class WelfareTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareTopAdapter.ViewHolder target;

  @UiThread
  public WelfareTopAdapter$ViewHolder_ViewBinding(WelfareTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemWelfareLayout = Utils.findRequiredViewAsType(source, R.id.item_welfare_layout, "field 'itemWelfareLayout'", LinearLayout.class);
    target.itemTopWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_title, "field 'itemTopWelfareTitle'", TextView.class);
    target.itemTopWelfareRightTitle = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_right_title, "field 'itemTopWelfareRightTitle'", TextView.class);
    // The divider is looked up as a plain View with no cast, which matches the holder's View-typed
    // field.
    target.line = Utils.findRequiredView(source, R.id.item_line, "field 'line'");
    target.item_top_recycle = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_rv, "field 'item_top_recycle'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WelfareTopAdapter.ViewHolder target = this.target;
    // Throws on repeated unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWelfareLayout = null;
    target.itemTopWelfareTitle = null;
    target.itemTopWelfareRightTitle = null;
    target.line = null;
    target.item_top_recycle = null;
  }
}
