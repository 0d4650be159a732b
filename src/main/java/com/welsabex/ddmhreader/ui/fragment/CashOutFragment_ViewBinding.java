/*
 * Wires a CashOutFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view under the given source view and stores it in the fragment's fields. It also groups
 * some text views into two lists and attaches a debounced click handler that forwards to the
 * fragment's onClick. unbind reverses all of this by nulling the fields and detaching the
 * listener, so it must follow construction and can succeed only once.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class CashOutFragment_ViewBinding implements Unbinder {
  private CashOutFragment target;

  /**
   * Kept only so unbind can remove the click listener from the record layout view.
   */
  private View cashRecordLayoutView;

  @UiThread
  public CashOutFragment_ViewBinding(final CashOutFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.get_cash_balance_line = Utils.findRequiredView(source, R.id.get_cash_balance_line, "field 'get_cash_balance_line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.get_cash_reminder_view = Utils.findRequiredView(source, R.id.get_cash_reminder_view, "field 'get_cash_reminder_view'");
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also given the listener. A missing id makes ButterKnife throw here instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.get_cash_record_layout, "field 'get_cash_record_layout' and method 'onClick'");
    target.get_cash_record_layout = Utils.castView(view, R.id.get_cash_record_layout, "field 'get_cash_record_layout'", LinearLayout.class);
    cashRecordLayoutView = view;
    // DebouncingOnClickListener ignores further clicks that arrive within the same frame, so a
    // quick double tap reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows argument order: index 0 is the view with id get_cash_balance and index 1
    // is fragment_get_cash_record_type.
    target.nameTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.get_cash_balance, "field 'nameTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_get_cash_record_type, "field 'nameTexts'", TextView.class)
    );
    // Three entries, in order: count_text, the record remark view and the record date view.
    target.cashTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.count_text, "field 'cashTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_get_cash_record_remark, "field 'cashTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_get_cash_record_date, "field 'cashTexts'", TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutFragment target = this.target;
    // After the first call target is null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.get_cash_balance_line = null;
    target.recyclerView = null;
    target.linearLayout = null;
    target.get_cash_reminder_view = null;
    target.get_cash_record_layout = null;
    target.nameTexts = null;
    target.cashTexts = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    cashRecordLayoutView.setOnClickListener(null);
    cashRecordLayoutView = null;
  }
}
