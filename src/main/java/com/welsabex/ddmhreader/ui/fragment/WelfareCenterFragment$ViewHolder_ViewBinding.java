/*
 * Binds the welfare header's views to the fields of a WelfareCenterFragment.ViewHolder, looking
 * each one up by id in the given root view. It also routes clicks on the sign layout to the
 * holder's onClick. The constructor fills every field and keeps the clickable view. unbind may run
 * only once after that: it clears the fields and detaches the click listener.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.sytalio.com.R;

public class WelfareCenterFragment$ViewHolder_ViewBinding implements Unbinder {
  private WelfareCenterFragment.ViewHolder target;

  /**
   * Keeps the sign-layout view so unbind can still remove its click listener after the holder's
   * own field has been set to null.
   */
  private View view7f080433;

  @UiThread
  public WelfareCenterFragment$ViewHolder_ViewBinding(final WelfareCenterFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with this id, or if the view is not of the
    // given class; the quoted text names the field in that error.
    target.headWelfareLayout = Utils.findRequiredViewAsType(source, R.id.head_welfare_layout, "field 'headWelfareLayout'", LinearLayout.class);
    target.headWelfareGold = Utils.findRequiredViewAsType(source, R.id.head_welfare_gold, "field 'headWelfareGold'", TextView.class);
    target.headWelfareGoldTv = Utils.findRequiredViewAsType(source, R.id.head_welfare_gold_tv, "field 'headWelfareGoldTv'", TextView.class);
    target.bottomWelfareLayout = Utils.findRequiredViewAsType(source, R.id.bottom_welfare_layout, "field 'bottomWelfareLayout'", LinearLayout.class);
    target.headWelfareTitle = Utils.findRequiredViewAsType(source, R.id.head_welfare_title, "field 'headWelfareTitle'", MyTextView.class);
    target.headWelfareContent = Utils.findRequiredViewAsType(source, R.id.head_welfare_content, "field 'headWelfareContent'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.item_welfare_sign_layout, "field 'item_welfare_sign_layout' and method 'onClick'");
    target.item_welfare_sign_layout = view;
    view7f080433 = view;
    // The debouncing listener filters rapid repeated clicks before passing the surviving click on
    // to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemWelfareBtn = Utils.findRequiredViewAsType(source, R.id.item_welfare_btn, "field 'itemWelfareBtn'", TextView.class);
    target.fragment_welfare_gold_des = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold_des, "field 'fragment_welfare_gold_des'", TextView.class);
    target.fragment_welfare_gold_lay = Utils.findRequiredView(source, R.id.fragment_welfare_gold_lay, "field 'fragment_welfare_gold_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterFragment.ViewHolder target = this.target;
    // The first unbind call sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headWelfareLayout = null;
    target.headWelfareGold = null;
    target.headWelfareGoldTv = null;
    target.bottomWelfareLayout = null;
    target.headWelfareTitle = null;
    target.headWelfareContent = null;
    target.item_welfare_sign_layout = null;
    target.itemWelfareBtn = null;
    target.fragment_welfare_gold_des = null;
    target.fragment_welfare_gold_lay = null;

    // Uses the saved view because target.item_welfare_sign_layout is already null by this point.
    view7f080433.setOnClickListener(null);
    view7f080433 = null;
  }
}
