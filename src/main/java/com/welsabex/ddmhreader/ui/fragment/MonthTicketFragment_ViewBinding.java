/*
 * Looks up each widget of the month-ticket dialog in a root view, stores it in the matching
 * MonthTicketFragment field, and sends clicks on the directions image and the ticket button to the
 * fragment's onClick. The constructor does all the binding at once and must run on the UI thread.
 * unbind reverses it. The target reference and the two clickable views are kept so that their
 * listeners can be removed later.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.SizeAnmotionTextview;
import com.sytalio.com.R;

public class MonthTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private MonthTicketFragment target;

  /**
   * Kept only so unbind can detach the listener; the target field holds the same view cast to
   * ImageView.
   */
  private View dialogDirectionsImgView;

  private View dialogMonthTicketBtnView;

  @UiThread
  public MonthTicketFragment_ViewBinding(final MonthTicketFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails here rather than as a later null.
    target.fragmentDialogBaseHeadCover = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_cover, "field 'fragmentDialogBaseHeadCover'", ImageView.class);
    target.fragmentDialogBaseHeadTitle = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_title, "field 'fragmentDialogBaseHeadTitle'", TextView.class);
    target.fragmentDialogBaseHeadMonthTv = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_month_tv, "field 'fragmentDialogBaseHeadMonthTv'", SizeAnmotionTextview.class);
    target.fragmentDialogBaseHeadRankTv = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_rank_tv, "field 'fragmentDialogBaseHeadRankTv'", SizeAnmotionTextview.class);
    target.fragmentDialogBaseHeadRanking = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_ranking, "field 'fragmentDialogBaseHeadRanking'", SizeAnmotionTextview.class);
    target.fragmentMonthTicketGrv = Utils.findRequiredViewAsType(source, R.id.fragment_month_ticket_grv, "field 'fragmentMonthTicketGrv'", GridView.class);
    target.dialogTotalMonthTicket = Utils.findRequiredViewAsType(source, R.id.dialog_total_month_ticket, "field 'dialogTotalMonthTicket'", SizeAnmotionTextview.class);
    // Clickable views are found once as a plain View and then cast for the field, so the listener
    // goes on the same instance.
    view = Utils.findRequiredView(source, R.id.dialog_directions_img, "field 'dialogDirectionsImg' and method 'onClick'");
    target.dialogDirectionsImg = Utils.castView(view, R.id.dialog_directions_img, "field 'dialogDirectionsImg'", ImageView.class);
    dialogDirectionsImgView = view;
    // Both debounced listeners call the same target.onClick, which must tell the views apart by
    // the one it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialogMonthTicketContent = Utils.findRequiredViewAsType(source, R.id.dialog_month_ticket_content, "field 'dialogMonthTicketContent'", SizeAnmotionTextview.class);
    view = Utils.findRequiredView(source, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn' and method 'onClick'");
    target.dialog_month_ticket_btn = Utils.castView(view, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn'", TextView.class);
    dialogMonthTicketBtnView = view;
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
    MonthTicketFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDialogBaseHeadCover = null;
    target.fragmentDialogBaseHeadTitle = null;
    target.fragmentDialogBaseHeadMonthTv = null;
    target.fragmentDialogBaseHeadRankTv = null;
    target.fragmentDialogBaseHeadRanking = null;
    target.fragmentMonthTicketGrv = null;
    target.dialogTotalMonthTicket = null;
    target.dialogDirectionsImg = null;
    target.dialogMonthTicketContent = null;
    target.dialog_month_ticket_btn = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it after unbinding.
    dialogDirectionsImgView.setOnClickListener(null);
    dialogDirectionsImgView = null;
    dialogMonthTicketBtnView.setOnClickListener(null);
    dialogMonthTicketBtnView = null;
  }
}
