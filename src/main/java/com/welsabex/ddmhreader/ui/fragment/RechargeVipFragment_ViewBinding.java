/*
 * Connects RechargeVipFragment's annotated fields to views in its layout. The constructor looks up
 * each id in the given root view and stores the result on the target, and the @BindViews groups
 * are collected into lists in id order. unbind nulls every field again, and it may be called only
 * once per binding.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.CountDownView;
import com.sytalio.com.R;

public class RechargeVipFragment_ViewBinding implements Unbinder {
  private RechargeVipFragment target;

  @UiThread
  public RechargeVipFragment_ViewBinding(RechargeVipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used only in that error message.
    target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
    target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
    target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.activity_vip_img, "field 'acitivityVipImg'", ImageView.class);
    target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
    target.activityRechargeHeadLayout = Utils.findRequiredViewAsType(source, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout'", LinearLayout.class);
    target.activityHeadBarRcy = Utils.findRequiredViewAsType(source, R.id.activity_head_bar_rcy, "field 'activityHeadBarRcy'", RecyclerView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.activity_recharge_comic = Utils.findRequiredViewAsType(source, R.id.activity_recharge_comic, "field 'activity_recharge_comic'", RecyclerView.class);
    target.framgentTequanRcy = Utils.findRequiredViewAsType(source, R.id.framgent_tequan_rcy, "field 'framgentTequanRcy'", RecyclerView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.id.app_install_desc, "field 'appInstallDesc'", TextView.class);
    target.fragment_recharge_vip_daojishi_title = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_daojishi_title, "field 'fragment_recharge_vip_daojishi_title'", TextView.class);
    target.adapterCountTime = Utils.findRequiredViewAsType(source, R.id.adapter_count_time, "field 'adapterCountTime'", CountDownView.class);
    // The list keeps the order textView48, 50, 52, 54, which gives the indexes 0 to 3 that
    // onThemeChanged relies on.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textView48, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView50, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView54, "field 'textViews'", TextView.class));
    // The dividers are bound as plain View, since only their background colour is changed.
    target.lines = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.line1, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.line2, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.line3, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeVipFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views.
    target.activityUserImg = null;
    target.activityUserName = null;
    target.acitivityVipImg = null;
    target.activityVipTime = null;
    target.activityRechargeHeadLayout = null;
    target.activityHeadBarRcy = null;
    target.activityPayChannelRcy = null;
    target.activity_recharge_comic = null;
    target.framgentTequanRcy = null;
    target.activity_recharge_instructions = null;
    target.appInstallDesc = null;
    target.fragment_recharge_vip_daojishi_title = null;
    target.adapterCountTime = null;
    target.textViews = null;
    target.lines = null;
  }
}
