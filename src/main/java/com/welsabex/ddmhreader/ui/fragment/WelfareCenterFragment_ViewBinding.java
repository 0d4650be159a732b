/*
 * Looks up the fragment's five top-level views in the given root view and assigns them to its
 * fields. unbind sets those fields back to null and may be called only once.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class WelfareCenterFragment_ViewBinding implements Unbinder {
  private WelfareCenterFragment target;

  @UiThread
  public WelfareCenterFragment_ViewBinding(WelfareCenterFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong
    // class; the quoted text names the field in that error.
    target.welfareLayout = Utils.findRequiredViewAsType(source, R.id.welfare_layout, "field 'welfareLayout'", FrameLayout.class);
    target.fragment_relative_title = Utils.findRequiredViewAsType(source, R.id.fragment_relative_title, "field 'fragment_relative_title'", TextView.class);
    target.welfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfareRecyclerView, "field 'welfareRecyclerView'", SCRecyclerView.class);
    target.fragment_relative_layout = Utils.findRequiredView(source, R.id.fragment_relative_layout, "field 'fragment_relative_layout'");
    target.fragmentRelativeBlack = Utils.findRequiredViewAsType(source, R.id.fragment_relative_black, "field 'fragmentRelativeBlack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareLayout = null;
    target.fragment_relative_title = null;
    target.welfareRecyclerView = null;
    target.fragment_relative_layout = null;
    target.fragmentRelativeBlack = null;
  }
}
