/*
 * Binds the views of a PublicPurchaseDialog to its fields and wires four controls to its
 * onHeadClick method, using ButterKnife helpers. The constructor looks up every view by id in the
 * given root and keeps the four clickable views in fields of its own. A lookup throws
 * IllegalStateException, naming the field or method, if the view is missing or has the wrong type.
 * unbind reverses the work: it clears the dialog's view fields, detaches the four click listeners
 * and may run only once per binding.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

public class PublicPurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private PublicPurchaseDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View closeView;

  private View comprehensiveView;

  private View backView;

  private View dismissView;

  /**
   * Binds against the dialog window's decor view, so every id is looked up in the whole window
   * content.
   */
  @UiThread
  public PublicPurchaseDialog_ViewBinding(PublicPurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPurchaseDialog_ViewBinding(final PublicPurchaseDialog target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into a dedicated field before it
    // is reassigned.
    View view;
    target.dialog_purchase_some_remain = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    target.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", SwitchButton.class);
    target.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    target.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    target.dialog_purchase_some_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", TextView.class);
    target.dialog_purchase_some_tite = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    target.dialog_purchase_tips = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_tips, "field 'dialog_purchase_tips'", TextView.class);
    target.purchaseAutoLayout = Utils.findRequiredViewAsType(source, R.id.purchase_auto_layout, "field 'purchaseAutoLayout'", RelativeLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'radioGroup'", RadioGroup.class);
    target.dialog_discount_tv = Utils.findRequiredViewAsType(source, R.id.dialog_discount_tv, "field 'dialog_discount_tv'", TextView.class);
    target.dialog_purchase_some_original_price_layout = Utils.findRequiredView(source, R.id.dialog_purchase_some_original_price_layout, "field 'dialog_purchase_some_original_price_layout'");
    view = Utils.findRequiredView(source, R.id.iv_purch_close, "method 'onHeadClick'");
    closeView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a fast
    // double tap calls onHeadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    // The remaining three controls share the same handler, each passing itself as the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.go_comprehensive, "method 'onHeadClick'");
    comprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purch_back, "method 'onHeadClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purch_dismiss, "method 'onHeadClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    // Collects the views with ids line and line1 into one list; listFilteringNull drops null
    // entries, but both lookups are required and throw if a view is absent.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.line1, "field 'lines'"));
  }

  /**
   * Overrides must call super. The target is nulled before anything is released, so a second call
   * fails the check below with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_purchase_some_remain = null;
    target.dialog_purchase_some_auto_buy = null;
    target.dialog_purchase_some_total_price = null;
    target.dialog_purchase_some_original_price = null;
    target.dialog_purchase_some_buy = null;
    target.dialog_purchase_some_tite = null;
    target.dialog_purchase_tips = null;
    target.purchaseAutoLayout = null;
    target.horizontalScrollView = null;
    target.radioGroup = null;
    target.dialog_discount_tv = null;
    target.dialog_purchase_some_original_price_layout = null;
    target.lines = null;

    // Removing the listeners drops the views' references to the dialog held by the anonymous
    // listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    comprehensiveView.setOnClickListener(null);
    comprehensiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
