/*
 * Connects NewRankingFragment's annotated view fields to the views in its inflated layout through
 * Butterknife, and clears them again on unbind. Every lookup is a required one, so each id must be
 * present in the layout with a matching view type.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class NewRankingFragment_ViewBinding implements Unbinder {
  private NewRankingFragment target;

  /**
   * Runs on the UI thread; each lookup fails at once when an id is missing or its view has a
   * different type, naming the field in the message.
   */
  @UiThread
  public NewRankingFragment_ViewBinding(NewRankingFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.fragment_fenglei_left = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_left, "field 'fragment_fenglei_left'", ListView.class);
    target.headLine = Utils.findRequiredView(source, R.id.headLine, "field 'headLine'");
    target.fragment_fenglei_right_head = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head, "field 'fragment_fenglei_right_head'", RelativeLayout.class);
    target.fragment_fenglei_right_head_tips = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_tips, "field 'fragment_fenglei_right_head_tips'", TextView.class);
    target.fragment_fenglei_right_head_time = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_time, "field 'fragment_fenglei_right_head_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankingFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to views of the destroyed
    // layout.
    target.layout = null;
    target.noResult = null;
    target.recyclerView = null;
    target.fragment_fenglei_left = null;
    target.headLine = null;
    target.fragment_fenglei_right_head = null;
    target.fragment_fenglei_right_head_tips = null;
    target.fragment_fenglei_right_head_time = null;
  }
}
