/*
 * Binds MainFragment's frame, tab strip, pager, search image and top bar fields to views inside a
 * source view. Clicks on both the search image and the top bar go to the same onClick, which tells
 * them apart by view id. Every lookup is required, so a missing view fails at bind time. unbind
 * clears the fields and both listeners and rejects a second call.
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

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * Kept so unbind can remove the search image's click listener.
     */
    private View view7f080320;

    /**
     * Kept so unbind can remove the top bar's click listener.
     */
    private View view7f080322;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_viewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg' and method 'onClick'");
        target.mFragmentStoreSearchImg = Utils.castView(view, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
        view7f080320 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top bar is stored as a plain View with no cast, matching the type of the fragment's
        // field.
        view = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
        target.fragment_store_top = view;
        view7f080322 = view;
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
        // Guards against a second unbind, when the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.publicSelectionXTabLayout = null;
        target.fragmentPubicMainViewPager = null;
        target.mFragmentStoreSearchImg = null;
        target.fragment_store_top = null;

        // Detaching the listeners stops the released views from calling back into the fragment
        // after unbind.
        view7f080320.setOnClickListener(null);
        view7f080320 = null;
        view7f080322.setOnClickListener(null);
        view7f080322 = null;
    }
}
