/*
 * Fills AnswerFaqActivity's seven @BindView fields with views found by id in the given root, and
 * sets each back to null on unbind so the activity no longer holds those views.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class AnswerFaqActivity_ViewBinding implements Unbinder {
  private AnswerFaqActivity target;

  @UiThread
  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the found view is not the expected class. The
    // quoted field name in each call is used only in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.answer_faq_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_faq_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.answerFapBtn = Utils.findRequiredViewAsType(source, R.id.answer_fap_btn, "field 'answerFapBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFaqActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.imageView = null;
    target.nestedScrollView = null;
    target.title = null;
    target.recyclerView = null;
    target.answerFapBtn = null;
  }
}
