/*
 * Binds WelfareInputCodeActivity's annotated fields to views found by id under a root view, and
 * routes the button's clicks to onCodeClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root, and unbind clears the fields and the
 * listener and may run only once.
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

import com.sytalio.com.R;

public class WelfareInputCodeActivity_ViewBinding implements Unbinder {
  private WelfareInputCodeActivity target;

  /**
   * Kept so that unbind detaches the listener from the same view it was set on.
   */
  private View buttonView;

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(WelfareInputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(final WelfareInputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Uses the same id as the @BindView on layout. Change the two together.
    target.layout = Utils.findRequiredViewAsType(source, R.id.welfare_input_code_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // findRequiredView throws if R.id.button is absent, and castView then throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onCodeClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick(p0);
      }
    });
    target.activity_welfare_input_code_des = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_des, "field 'activity_welfare_input_code_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInputCodeActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.editText = null;
    target.button = null;
    target.activity_welfare_input_code_des = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
