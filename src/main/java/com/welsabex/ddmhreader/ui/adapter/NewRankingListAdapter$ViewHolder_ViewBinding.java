/*
 * Binds and releases the views of one ranking list row holder. The constructor looks up each view
 * in the row's source view by id, checks it against its declared type and stores it in the
 * matching holder field. unbind clears the same eight fields. The quoted description passed with
 * each lookup names the field in the error raised when the view is absent or of another type.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class NewRankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewRankingListAdapter.ViewHolder target;

  @UiThread
  public NewRankingListAdapter$ViewHolder_ViewBinding(NewRankingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all eight ids. Otherwise
    // construction fails instead of leaving a null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rankingMark = Utils.findRequiredViewAsType(source, R.id.rankingMark, "field 'rankingMark'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", TextView.class);
    target.item_fenleipaihang_tag = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_tag, "field 'item_fenleipaihang_tag'", TextView.class);
    target.item_fenleipaihang_righttop_paihang = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_righttop_paihang_textview, "field 'item_fenleipaihang_righttop_paihang'", TextView.class);
    target.item_fenleipaihang_hot = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_hot, "field 'item_fenleipaihang_hot'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_relativelayout, "field 'item_layout'", RelativeLayout.class);
    target.listAdLayout = Utils.findRequiredViewAsType(source, R.id.bw_fenlei_list_ad_layout, "field 'listAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankingListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws. Nulling the fields lets
    // the holder drop its references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rankingMark = null;
    target.name = null;
    target.item_fenleipaihang_tag = null;
    target.item_fenleipaihang_righttop_paihang = null;
    target.item_fenleipaihang_hot = null;
    target.item_layout = null;
    target.listAdLayout = null;
  }
}
