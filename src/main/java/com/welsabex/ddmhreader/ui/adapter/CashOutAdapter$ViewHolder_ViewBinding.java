/*
 * Binds a CashOutAdapter.ViewHolder to one cash-out option row and clears it again. The
 * constructor finds the option container, the tips layout, the check image and three text views by
 * id under source, throwing if any is missing. unbind nulls these four fields once, and a second
 * call throws.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class CashOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashOutAdapter.ViewHolder target;

  @UiThread
  public CashOutAdapter$ViewHolder_ViewBinding(CashOutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_cash_relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.item_cash_tips, "field 'tipsLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_cash_choose, "field 'imageView'", ImageView.class);
    // The order fixes the indexes: 0 is item_cash_num, 1 is item_cash_name and 2 is
    // item_cash_tips_tv. The adapter writes the bean's name into 0, its sub name into 1 and its
    // tips into 2.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_cash_num, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_cash_name, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_cash_tips_tv, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tipsLayout = null;
    target.imageView = null;
    target.textViews = null;
  }
}
