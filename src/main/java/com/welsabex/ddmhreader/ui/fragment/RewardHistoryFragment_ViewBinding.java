/*
 * Binds a reward-history fragment's list, empty-result text, popup layout and login button to its
 * fields and sends login-button clicks to its onClick. Binding and unbinding follow the same
 * pattern as the reward fragment's binder: required lookups in the constructor, a single unbind
 * that nulls the fields and detaches the listener.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

public class RewardHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind call then fails.
   */
  private RewardHistoryFragment target;

  /**
   * Needed after the fragment's field is cleared, so unbind can still detach the click listener.
   */
  private View fragmentHistoryGoLoginView;

  @UiThread
  public RewardHistoryFragment_ViewBinding(final RewardHistoryFragment fragment, View source) {
    this.target = fragment;

    // Throws if the layout lacks this ID or it is not a RelativeLayout; the same holds for each
    // lookup below with its own class.
    fragment.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    fragment.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    fragment.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_pop, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    fragment.fragmentHistoryNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_history_no_result, "field 'fragmentHistoryNoResult'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.fragment_history_go_login, "field 'fragmentHistoryGoLogin' and method 'onClick'");
    fragment.fragmentHistoryGoLogin = Utils.castView(view, R.id.fragment_history_go_login, "field 'fragmentHistoryGoLogin'", TextView.class);
    fragmentHistoryGoLoginView = view;
    // Debounced, so rapid repeated taps on the login button trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.publicRecycleview = null;
    target.fragmentReadhistoryPop = null;
    target.fragmentHistoryNoResult = null;
    target.fragmentHistoryGoLogin = null;

    // Clears the listener so the view no longer keeps the fragment reachable.
    fragmentHistoryGoLoginView.setOnClickListener(null);
    fragmentHistoryGoLoginView = null;
  }
}
