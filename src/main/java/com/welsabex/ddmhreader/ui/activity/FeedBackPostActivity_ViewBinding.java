/*
 * Binds the feedback posting screen's views to fields of the activity and sends clicks on four
 * views to the activity's single onClick handler. The constructor looks up each required view by
 * id and casts it to its field's type. For each clickable view it also keeps a private reference
 * so that unbind can detach the listener later. The submit view and the history view get listeners
 * only and are never stored on the activity. unbind clears the activity fields, removes every
 * listener and may run once.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.GridViewForScrollView;
import com.sytalio.com.R;

public class FeedBackPostActivity_ViewBinding implements Unbinder {
  private FeedBackPostActivity target;

  /**
   * These are kept only for unbind. The last two have no matching field on the activity, so this
   * class holds the only reference to them.
   */
  private View feedbackContentView;
  private View editPhotoNumberView;
  private View feedbackSubmitView;
  private View headerActionView;

  @UiThread
  public FeedBackPostActivity_ViewBinding(FeedBackPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackPostActivity_ViewBinding(final FeedBackPostActivity target, View source) {
    this.target = target;
    View view;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_feedback_post_layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content_layout, "field 'contentLayout'", LinearLayout.class);
    // The view is fetched raw and then cast, because the raw view is also needed to attach a
    // listener. The description names both the field and the method, so an error about a missing
    // view points at both.
    view = Utils.findRequiredView(source, R.id.activity_feedback_content, "field 'activityFeedbackContent' and method 'onClick'");
    target.activityFeedbackContent = Utils.castView(view, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    feedbackContentView = view;
    // Every listener passes the clicked view to the same onClick, so the activity must tell the
    // sources apart by the view's id. The debouncing wrapper drops repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.percentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'percentage'", TextView.class);
    target.activityFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.activity_feedback_photo, "field 'activityFeedbackPhoto'", GridViewForScrollView.class);
    target.activityEditPhotoNumberLayout = Utils.findRequiredViewAsType(source, R.id.activity_edit_photo_number_layout, "field 'activityEditPhotoNumberLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_photo_number, "field 'activityEditPhotoNumber' and method 'onClick'");
    target.activityEditPhotoNumber = Utils.castView(view, R.id.activity_edit_photo_number, "field 'activityEditPhotoNumber'", EditText.class);
    editPhotoNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field is bound here, so only the listener and the private reference are
    // recorded.
    view = Utils.findRequiredView(source, R.id.activity_feedback_submit, "method 'onClick'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_post_history, "method 'onClick'");
    headerActionView = view;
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
    FeedBackPostActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.contentLayout = null;
    target.activityFeedbackContent = null;
    target.percentage = null;
    target.activityFeedbackPhoto = null;
    target.activityEditPhotoNumberLayout = null;
    target.activityEditPhotoNumber = null;

    // The anonymous listeners capture the activity. Removing them means a view that outlives
    // unbinding can no longer call back into it. The private references are then nulled as well.
    feedbackContentView.setOnClickListener(null);
    feedbackContentView = null;
    editPhotoNumberView.setOnClickListener(null);
    editPhotoNumberView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
    headerActionView.setOnClickListener(null);
    headerActionView = null;
  }
}
