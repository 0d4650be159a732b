/*
 * Binds views from a fragment's layout into a MainFragment's fields and routes clicks on three of
 * them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id in the source hierarchy. It keeps the three clickable views in its own fields so
 * unbind can detach their listeners. unbind clears the target reference first, so it works once
 * per binding.
 */
package com.sytalio.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Held here, not only on the target, because unbind nulls the target's fields before removing
   * these listeners.
   */
  private View viewSearch;

  private View viewTop;

  private View viewManorwoman;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_layout, "field 'frameLayout'", FrameLayout.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.mHeadFragmentBookStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_top_search_bar_layout, "field 'mHeadFragmentBookStoreLayout'", LinearLayout.class);
    target.mFragmentStoreSearchBookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'mFragmentStoreSearchBookname'", TextView.class);
    target.mFragmentStoreSearchImg = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
    // Looked up as a plain View, then cast, because the same view both fills a field and gets a
    // listener; the description mentions both uses.
    View view = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'mFragmentStoreSearch' and method 'onClick'");
    target.mFragmentStoreSearch = Utils.castView(view, R.id.fragment_store_search, "field 'mFragmentStoreSearch'", RelativeLayout.class);
    viewSearch = view;
    // Debouncing drops a click that arrives before the previous click's reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentStoreSex = Utils.findRequiredViewAsType(source, R.id.fragment_store_sex, "field 'mFragmentStoreSex'", ImageView.class);
    // Stored as a plain View, so no cast step is needed here.
    view = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
    target.fragment_store_top = view;
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_manorwoman, "field 'fragment_store_manorwoman' and method 'onClick'");
    target.fragment_store_manorwoman = view;
    viewManorwoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.mHeadFragmentBookStoreLayout = null;
    target.mFragmentStoreSearchBookname = null;
    target.mFragmentStoreSearchImg = null;
    target.mFragmentStoreSearch = null;
    target.mFragmentStoreSex = null;
    target.fragment_store_top = null;
    target.fragment_store_manorwoman = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewManorwoman.setOnClickListener(null);
    viewManorwoman = null;
  }
}
