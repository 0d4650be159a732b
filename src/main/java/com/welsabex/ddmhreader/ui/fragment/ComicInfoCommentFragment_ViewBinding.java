/*
 * Connects the fragment's annotated fields to views in its inflated layout, and routes clicks on
 * four views to onCommentClick. The constructor fills every field and attaches the listeners.
 * unbind reverses this once, clearing the fields and detaching the listeners, so the fragment no
 * longer holds those views.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.AutoTextView;
import com.sytalio.com.R;

public class ComicInfoCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ComicInfoCommentFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment
   * fields are nulled. commentView has no matching fragment field at all.
   */
  private View descBtnView;
  private View commentMoreTextView;
  private View commentView;
  private View desLayoutView;

  @UiThread
  public ComicInfoCommentFragment_ViewBinding(final ComicInfoCommentFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails binding at once with an error naming the
    // field, instead of leaving a null field behind.
    target.fragment_comment_rcy = Utils.findRequiredViewAsType(source, R.id.fragment_comment_rcy, "field 'fragment_comment_rcy'", RecyclerView.class);
    target.descBtnTitle = Utils.findRequiredViewAsType(source, R.id.descBtnTitle, "field 'descBtnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desLayout, "field 'desLayout' and method 'onCommentClick'");
    target.desLayout = view;
    desLayoutView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so a quick double tap cannot toggle the description twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", AutoTextView.class);
    view = Utils.findRequiredView(source, R.id.descBtn, "field 'descBtn' and method 'onCommentClick'");
    // Looked up as a plain View first, because the same reference gets the click listener, and
    // only then cast for the typed field.
    target.descBtn = Utils.castView(view, R.id.descBtn, "field 'descBtn'", ImageView.class);
    descBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_comment_more_text, "field 'activity_Book_info_content_comment_more_text' and method 'onCommentClick'");
    target.activity_Book_info_content_comment_more_text = Utils.castView(view, R.id.activity_Book_info_content_comment_more_text, "field 'activity_Book_info_content_comment_more_text'", TextView.class);
    commentMoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.commentLine = Utils.findRequiredView(source, R.id.commentLine, "field 'commentLine'");
    target.likeLine = Utils.findRequiredView(source, R.id.likeLine, "field 'likeLine'");
    target.fragment_like_rcy = Utils.findRequiredViewAsType(source, R.id.fragment_like_rcy, "field 'fragment_like_rcy'", RecyclerView.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.fragmentComicComment = Utils.findRequiredViewAsType(source, R.id.fragment_comic_comment, "field 'fragmentComicComment'", LinearLayout.class);
    target.fragment_comic_info_action = Utils.findRequiredView(source, R.id.fragment_comic_info_action, "field 'fragment_comic_info_action'");
    target.fragment_comic_info_action_des = Utils.findRequiredViewAsType(source, R.id.fragment_comic_info_action_des, "field 'fragment_comic_info_action_des'", TextView.class);
    target.fragment_comic_info_action_button = Utils.findRequiredViewAsType(source, R.id.fragment_comic_info_action_button, "field 'fragment_comic_info_action_button'", TextView.class);
    target.fragment_comic_info_action_img = Utils.findRequiredViewAsType(source, R.id.fragment_comic_info_action_img, "field 'fragment_comic_info_action_img'", ImageView.class);
    // This id has no fragment field and is bound only for its click, so it is reachable only
    // through commentView.
    view = Utils.findRequiredView(source, R.id.fragment_comic_info_comment_comment, "method 'onCommentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the fragment's fields are cleared.
    ComicInfoCommentFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_comment_rcy = null;
    target.descBtnTitle = null;
    target.desLayout = null;
    target.descTv = null;
    target.descBtn = null;
    target.space = null;
    target.commentTitle = null;
    target.activity_Book_info_content_comment_more_text = null;
    target.commentLine = null;
    target.likeLine = null;
    target.fragment_like_rcy = null;
    target.list_ad_view_layout = null;
    target.fragmentComicComment = null;
    target.fragment_comic_info_action = null;
    target.fragment_comic_info_action_des = null;
    target.fragment_comic_info_action_button = null;
    target.fragment_comic_info_action_img = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold, so
    // the views do not keep the fragment alive.
    desLayoutView.setOnClickListener(null);
    desLayoutView = null;
    descBtnView.setOnClickListener(null);
    descBtnView = null;
    commentMoreTextView.setOnClickListener(null);
    commentMoreTextView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
