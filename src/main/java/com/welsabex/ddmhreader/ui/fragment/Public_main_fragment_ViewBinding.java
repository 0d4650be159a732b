/*
 * Binds Public_main_fragment's tab layout, pager, frame and two clickable views through
 * Butterknife. Both clickable views send their clicks to the fragment's onClick. The views that
 * carry listeners are kept in fields so that unbind can detach them and clear the bound fields.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.R;

public class Public_main_fragment_ViewBinding implements Unbinder {
  private Public_main_fragment target;

  /**
   * Kept only so unbind can remove the click listener that was set in the constructor.
   */
  private View searchImgView;

  private View storeTopView;

  @UiThread
  public Public_main_fragment_ViewBinding(final Public_main_fragment target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.publicSelectionXTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_mainViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    // The view is looked up as a plain View once, then cast for the field while the same instance
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg' and method 'onClick'");
    target.mFragmentStoreSearchImg = Utils.castView(view, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
    searchImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding each one to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fragment_store_top is bound as a plain View because the code only needs its clicks.
    view = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
    target.fragment_store_top = view;
    storeTopView = view;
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
    Public_main_fragment target = this.target;
    // Once unbind has run, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.mFragmentStoreSearchImg = null;
    target.fragment_store_top = null;

    // The listeners are removed because they capture target and would keep the fragment reachable
    // from the views.
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    storeTopView.setOnClickListener(null);
    storeTopView = null;
  }
}
