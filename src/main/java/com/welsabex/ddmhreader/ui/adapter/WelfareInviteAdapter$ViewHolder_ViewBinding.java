/*
 * Binds the views of one invite-pack row to the holder's fields and clears them again. The
 * constructor looks up each required view in the row by id and casts it to the field's type.
 * unbind nulls the same fields so the holder no longer references the row's views.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class WelfareInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareInviteAdapter.ViewHolder target;

  @UiThread
  public WelfareInviteAdapter$ViewHolder_ViewBinding(WelfareInviteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.item_invite_line, "field 'line'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_invite_icon, "field 'imageView'", ImageView.class);
    // The three text views are collected in id order, so index 0, 1 and 2 of the holder's list are
    // item_invite_1, item_invite_2 and item_invite_3; the adapter relies on that order.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_invite_1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_invite_2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_invite_3, "field 'textViews'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    WelfareInviteAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.imageView = null;
    target.textViews = null;
  }
}
