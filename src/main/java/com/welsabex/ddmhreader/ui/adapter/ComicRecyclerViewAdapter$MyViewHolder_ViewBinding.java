/*
 * Looks up a comic page row's views in the inflated item view by id and stores them in the
 * holder's fields, throwing if any required view is missing. unbind clears those fields again and
 * works only once per binding.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class ComicRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComicRecyclerViewAdapter.MyViewHolder target;

  @UiThread
  public ComicRecyclerViewAdapter$MyViewHolder_ViewBinding(ComicRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.item_comic_recyclerview_lay = Utils.findRequiredView(source, R.id.item_comic_recyclerview_lay, "field 'item_comic_recyclerview_lay'");
    target.item_comic_lay = Utils.findRequiredView(source, R.id.item_comic_lay, "field 'item_comic_lay'");
    target.item_comic_layout = Utils.findRequiredViewAsType(source, R.id.item_comic_layout, "field 'item_comic_layout'", RelativeLayout.class);
    // Both image views are required, so the list always holds two entries: index 0 for comic_img
    // and index 1 for comic_img_fu. The adapter relies on this order when it shows a second half.
    target.comicImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.comic_img, "field 'comicImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.comic_img_fu, "field 'comicImage'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicRecyclerViewAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_comic_recyclerview_lay = null;
    target.item_comic_lay = null;
    target.item_comic_layout = null;
    target.comicImage = null;
  }
}
