/*
 * Binds a ComicInfoCatalogFragment's fields to views in its inflated layout by id using
 * ButterKnife, and clears them again in unbind. No listeners are attached, so the binding holds
 * only the target reference and unbind has nothing to detach.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

public class ComicInfoCatalogFragment_ViewBinding implements Unbinder {
  private ComicInfoCatalogFragment target;

  @UiThread
  public ComicInfoCatalogFragment_ViewBinding(ComicInfoCatalogFragment target, View source) {
    // Each lookup below throws if its id is absent under source or the view is not of the
    // requested class.
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    // The field name and the view id differ here: comicNewChapterText is filled from the view with
    // id fragment_comicinfo_mulu_create_date.
    target.comicNewChapterText = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_create_date, "field 'comicNewChapterText'", TextView.class);
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    target.fragment_comicinfo_mulu_layout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout'", RelativeLayout.class);
    // The view is cast to the app's SCRecyclerView, so the layout must declare that type under
    // this id.
    target.fragment_comicinfo_mulu_list = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_list, "field 'fragment_comicinfo_mulu_list'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.noResultLayout, "field 'noResultLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicInfoCatalogFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to these views, and any later use of
    // them in the fragment sees null.
    target.topLayout = null;
    target.comicNewChapterText = null;
    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;
    target.fragment_comicinfo_mulu_layout = null;
    target.fragment_comicinfo_mulu_list = null;
    target.noResultLayout = null;
  }
}
