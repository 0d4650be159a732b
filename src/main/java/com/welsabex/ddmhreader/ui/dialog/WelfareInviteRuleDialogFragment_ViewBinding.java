/*
 * Connects WelfareInviteRuleDialogFragment to its views by id, filling the frame, title and
 * rule-list fields and routing close-button clicks to onWelfareDialogClick. unbind reverses this
 * and may run only once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sytalio.com.R;

public class WelfareInviteRuleDialogFragment_ViewBinding implements Unbinder {
  private WelfareInviteRuleDialogFragment target;

  /**
   * Kept only so that unbind can remove the close button's listener.
   */
  private View dialogClickView;

  @UiThread
  public WelfareInviteRuleDialogFragment_ViewBinding(final WelfareInviteRuleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout that
    // lacks one of these views fails here.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.welfare_invite_rule_title, "field 'title'", TextView.class);
    target.ruleDescLayout = Utils.findRequiredViewAsType(source, R.id.rule_desc_layout, "field 'ruleDescLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.welfare_invite_rule_close, "method 'onWelfareDialogClick'");
    dialogClickView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfareDialogClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInviteRuleDialogFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.title = null;
    target.ruleDescLayout = null;

    dialogClickView.setOnClickListener(null);
    dialogClickView = null;
  }
}
