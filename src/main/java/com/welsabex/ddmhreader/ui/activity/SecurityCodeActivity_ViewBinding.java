/*
 * Connects SecurityCodeActivity's annotated view fields and its onClick handler to the views in
 * the inflated layout. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. A missing view or a view of the wrong type fails with a
 * message naming the field. The two clickable views also get debounced listeners that forward to
 * target.onClick. unbind reverses all of this and may be called once.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.PayPsdInputView;
import com.sytalio.com.R;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats null as "already cleared".
   */
  private SecurityCodeActivity target;

  /**
   * Kept so unbind can detach the listener after the target's field is nulled.
   */
  private View bindPhoneBtnView;

  private View messageBtnView;

  @UiThread
  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.activityBackImg, "field 'backImg'", ImageView.class);
    target.activitySecurityTips = Utils.findRequiredViewAsType(source, R.id.activity_security_tips, "field 'activitySecurityTips'", TextView.class);
    target.activitySecurityPayInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_payInput_layout, "field 'activitySecurityPayInputLayout'", LinearLayout.class);
    target.activitySecurityPayInput = Utils.findRequiredViewAsType(source, R.id.activity_security_payInput, "field 'activitySecurityPayInput'", PayPsdInputView.class);
    // The view is fetched uncast first because it serves both as the typed field and as the host
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn' and method 'onClick'");
    target.activity_bind_phone_btn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn'", TextView.class);
    bindPhoneBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // handling has been posted back, which prevents double submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_forget_security_code_layout = Utils.findRequiredViewAsType(source, R.id.activity_forget_security_code_layout, "field 'activity_forget_security_code_layout'", LinearLayout.class);
    // Bound as a plain View with no cast, since only its background colour is used.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.activity_message_titleText, "field 'messageTitle'", TextView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.activity_message_edit, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_message_btn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.activity_message_btn, "field 'messageBtn'", TextView.class);
    messageBtnView = view;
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
    SecurityCodeActivity target = this.target;
    // A second unbind fails here instead of touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.activitySecurityTips = null;
    target.activitySecurityPayInputLayout = null;
    target.activitySecurityPayInput = null;
    target.activity_bind_phone_btn = null;
    target.activity_forget_security_code_layout = null;
    target.line = null;
    target.messageTitle = null;
    target.messageEdit = null;
    target.messageBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
  }
}
