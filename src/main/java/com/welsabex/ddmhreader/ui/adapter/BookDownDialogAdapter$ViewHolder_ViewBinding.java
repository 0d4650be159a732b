/*
 * Binds a BookDownDialogAdapter.ViewHolder to the views of one row and later clears those
 * references. The constructor finds each view by resource id under the source view and stores it
 * on the holder, throwing if an id is missing. unbind nulls the same fields and works only once
 * per binding.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BookDownDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDownDialogAdapter.ViewHolder target;

  @UiThread
  public BookDownDialogAdapter$ViewHolder_ViewBinding(BookDownDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    // The list is built in this order, so index 0 is tvLabel, 1 is tvTag and 2 is tvIsdown, and
    // the adapter relies on these indexes.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvIsdown, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownDialogAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicatorView = null;
    target.textViews = null;
  }
}
