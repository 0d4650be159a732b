/*
 * Puts the views of a reward fragment's layout into that fragment's fields and sends clicks on one
 * button to the fragment's onClick, then undoes all of it on unbind. The constructor looks up each
 * view by ID inside source and assigns it to the fragment. The button is also kept in this object
 * so its listener can be removed later. unbind may run only once after construction; it clears
 * every view field and the listener so the fragment stops holding the view tree.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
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

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.MarqueeTextView;

public class RewardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private RewardFragment target;

  /**
   * Kept separately because unbind nulls the fragment's own button field before it removes the
   * listener, and it needs this reference to do that.
   */
  private View dialogMonthTicketBtnView;

  @UiThread
  public RewardFragment_ViewBinding(final RewardFragment fragment, View source) {
    this.target = fragment;

    // Each lookup throws if the ID is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    fragment.dialogTotalMonthTicket = Utils.findRequiredViewAsType(source, R.id.dialog_total_month_ticket, "field 'dialogTotalMonthTicket'", TextView.class);
    fragment.dialogDirectionsImg = Utils.findRequiredViewAsType(source, R.id.dialog_directions_img, "field 'dialogDirectionsImg'", ImageView.class);
    fragment.dialogMonthTicketContent = Utils.findRequiredViewAsType(source, R.id.dialog_month_ticket_content, "field 'dialogMonthTicketContent'", TextView.class);
    fragment.fragmentRewardMqTV = Utils.findRequiredViewAsType(source, R.id.fragment_reward_mq_tv, "field 'fragmentRewardMqTV'", MarqueeTextView.class);
    fragment.fragmentRewardIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_reward_indicator, "field 'fragmentRewardIndicator'", LinearLayout.class);
    fragment.fragmentRewardViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_reward_viewpager, "field 'fragmentRewardViewpager'", ViewPager.class);
    fragment.dialog_month_foot_layout = Utils.findRequiredViewAsType(source, R.id.dialog_month_foot_layout, "field 'dialog_month_foot_layout'", LinearLayout.class);
    fragment.dialog_month_yue_money = Utils.findRequiredViewAsType(source, R.id.dialog_month_yue_money, "field 'dialog_month_yue_money'", TextView.class);
    fragment.dialog_month_yue_money_layout = Utils.findRequiredViewAsType(source, R.id.dialog_month_yue_money_layout, "field 'dialog_month_yue_money_layout'", LinearLayout.class);
    fragment.fragment_reward_mqlayout = Utils.findRequiredViewAsType(source, R.id.fragment_reward_mqlayout, "field 'fragment_reward_mqlayout'", RelativeLayout.class);
    // The button is found as a plain View first, so the same object can be cast into the field and
    // also given the listener; the text names both uses for the error.
    View view = Utils.findRequiredView(source, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn' and method 'onClick'");
    fragment.dialog_month_ticket_btn = Utils.castView(view, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn'", TextView.class);
    dialogMonthTicketBtnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches fragment.onClick once.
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
    RewardFragment target = this.target;
    // A second unbind throws instead of running again on a fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTotalMonthTicket = null;
    target.dialogDirectionsImg = null;
    target.dialogMonthTicketContent = null;
    target.fragmentRewardMqTV = null;
    target.fragmentRewardIndicator = null;
    target.fragmentRewardViewpager = null;
    target.dialog_month_foot_layout = null;
    target.dialog_month_yue_money = null;
    target.dialog_month_yue_money_layout = null;
    target.fragment_reward_mqlayout = null;
    target.dialog_month_ticket_btn = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which would
    // otherwise live as long as the view.
    dialogMonthTicketBtnView.setOnClickListener(null);
    dialogMonthTicketBtnView = null;
  }
}
