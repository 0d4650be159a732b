/*
 * Binds RechargeGoldFragment's views with ButterKnife. The constructor finds each view by id in
 * the given root and assigns it to the fragment's fields and two lists, and unbind clears them
 * all. No click listeners are set here, so unbind only has fields to null.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.CountDownView;
import com.sytalio.com.R;

public class RechargeGoldFragment_ViewBinding implements Unbinder {
  private RechargeGoldFragment target;

  @UiThread
  public RechargeGoldFragment_ViewBinding(RechargeGoldFragment target, View source) {
    this.target = target;

    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecyclerView'", RecyclerView.class);
    target.fragmentMovieticketRcy = Utils.findRequiredViewAsType(source, R.id.fragment_movieticket_rcy, "field 'fragmentMovieticketRcy'", RecyclerView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.fragment_recharge_gold = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'fragment_recharge_gold'", TextView.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_install_desc, "field 'appInstallDesc'", TextView.class);
    target.fragment_recharge_vip_daojishi_title = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_daojishi_title, "field 'fragment_recharge_vip_daojishi_title'", TextView.class);
    target.adapterCountTime = Utils.findRequiredViewAsType(source, R.id.adapter_count_time, "field 'adapterCountTime'", CountDownView.class);
    // Each lookup is required and fails when its id is missing, so the list holds three entries in
    // this order, matching the indexes onThemeChanged uses.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pay_rule, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_recharge_instructions, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_second_pay_activate, "field 'textViews'", TextView.class));
    // Element 0 is the same view already stored in fragment_recharge_gold; element 1 is where
    // initInfo writes the currency unit.
    target.rechargeTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'rechargeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.expire_time_title, "field 'rechargeTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGoldFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once unbound; any use of them
    // afterwards would hit null.
    target.payRecyclerView = null;
    target.fragmentMovieticketRcy = null;
    target.activity_recharge_instructions = null;
    target.fragment_recharge_gold = null;
    target.appInstallDesc = null;
    target.fragment_recharge_vip_daojishi_title = null;
    target.adapterCountTime = null;
    target.textViews = null;
    target.rechargeTexts = null;
  }
}
