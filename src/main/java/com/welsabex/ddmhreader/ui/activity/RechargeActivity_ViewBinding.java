/*
 * Binds RechargeActivity's views into its fields and sends clicks on the right link, bottom bar,
 * pay button and copy_url view to the activity's single onClick, which tells them apart by view
 * id. Each clickable view is kept in its own field so unbind can detach exactly the listeners it
 * attached. The constructor runs on the UI thread after the content view exists. Every lookup is
 * required, so a missing id makes binding fail. unbind clears the activity's fields and listeners
 * and may run only once.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rightLayoutClickView;

  private View bottomLayoutClickView;

  private View activityPayClickView;

  /**
   * copy_url has no field in the activity, so this is the only reference unbind has to reach its
   * listener.
   */
  private View copyUrlClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pay_recharge_tv = Utils.findRequiredViewAsType(source, R.id.pay_recharge2, "field 'pay_recharge_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding. The description names both for error
    // messages.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClickView = view;
    // Passing the clicked view through lets onClick switch on its id. The debouncing listener
    // drops rapid repeats before the activity applies its own 700 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_tv, "field 'activity_pay_tv' and method 'onClick'");
    target.activity_pay_tv = Utils.castView(view, R.id.activity_pay_tv, "field 'activity_pay_tv'", TextView.class);
    activityPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.copy_url, "method 'onClick'");
    copyUrlClickView = view;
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
    RechargeActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching an activity whose bindings are already
      // cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.pay_recharge_tv = null;
    target.title = null;
    target.rightLayout = null;
    target.rightTv = null;
    target.bottomLayout = null;
    target.bottomTitle = null;
    target.activity_pay_tv = null;

    // Detaching each listener drops that view's reference to the activity through the anonymous
    // listener.
    rightLayoutClickView.setOnClickListener(null);
    rightLayoutClickView = null;
    bottomLayoutClickView.setOnClickListener(null);
    bottomLayoutClickView = null;
    activityPayClickView.setOnClickListener(null);
    activityPayClickView = null;
    copyUrlClickView.setOnClickListener(null);
    copyUrlClickView = null;
  }
}
