/*
 * Connects AnswerPagerActivity's view fields to the views in its layout and sends clicks on the
 * confirm button to onPagerClick; unbind clears both again.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class AnswerPagerActivity_ViewBinding implements Unbinder {
  private AnswerPagerActivity target;

  private View answerConfirmView;

  @UiThread
  public AnswerPagerActivity_ViewBinding(AnswerPagerActivity target) {
    // With no view given, the window's decor view is the root, so every ID is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerPagerActivity_ViewBinding(final AnswerPagerActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.answer_notes_txt, "field 'notes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The confirm button is looked up once and kept both as the typed field and as
    // answerConfirmView, so unbind can still detach its listener after the field is nulled.
    View view = Utils.findRequiredView(source, R.id.answer_confirm_btn, "field 'answerConfirmBtn' and method 'onPagerClick'");
    target.answerConfirmBtn = Utils.castView(view, R.id.answer_confirm_btn, "field 'answerConfirmBtn'", TextView.class);
    answerConfirmView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not grade twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPagerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.notes = null;
    target.recyclerView = null;
    target.answerConfirmBtn = null;

    answerConfirmView.setOnClickListener(null);
    answerConfirmView = null;
  }
}
