/*
 * Binds PayStyleDialog's seven view fields to views in the inflated layout and sets them back to
 * null in unbind. It attaches no listeners; PayStyleDialog wires its click handlers in initView.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class PayStyleDialog_ViewBinding implements Unbinder {
  private PayStyleDialog target;

  @UiThread
  public PayStyleDialog_ViewBinding(PayStyleDialog target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the layout, and the typed lookups also throw
    // if the view is of another class.
    target.dialog_pay_style = Utils.findRequiredViewAsType(source, R.id.dialog_pay_style, "field 'dialog_pay_style'", LinearLayout.class);
    // The close view is bound as a plain View, so no type check applies to it.
    target.dialog_pay_style_close = Utils.findRequiredView(source, R.id.dialog_pay_style_close, "field 'dialog_pay_style_close'");
    target.activity_pay_channel_rcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activity_pay_channel_rcy'", RecyclerView.class);
    target.activity_pay_tv = Utils.findRequiredViewAsType(source, R.id.activity_pay_tv, "field 'activity_pay_tv'", TextView.class);
    target.pay_recharge_tv = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv, "field 'pay_recharge_tv'", TextView.class);
    target.pay_recharge_tv_dis = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv_dis, "field 'pay_recharge_tv_dis'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayStyleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_pay_style = null;
    target.dialog_pay_style_close = null;
    target.activity_pay_channel_rcy = null;
    target.activity_pay_tv = null;
    target.pay_recharge_tv = null;
    target.pay_recharge_tv_dis = null;
    target.bottomLayout = null;
  }
}
