/*
 * Binds the views of a ComicInfoActivity layout to the activity's fields, wires five of them to
 * the activity's single click handler, and later undoes both. A constructor looks up each id under
 * a root view, checks its type and stores it in the matching activity field. For clickable ids it
 * also keeps the view in a private field and installs a debouncing listener that forwards to
 * getEvent. unbind clears the activity fields, detaches those listeners through the kept
 * references and drops them, and may run only once per instance.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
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

import com.google.android.material.appbar.AppBarLayout;
import com.sytalio.com.R;

public class ComicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and that null value is also
   * how unbind detects that unbinding has already happened.
   */
  private ComicInfoActivity target;

  /**
   * Each of these five views is kept only so that unbind can remove the listener the constructor
   * put on it. downLayoutView, shareLayoutView, goonReadView and shoucangView are the same objects
   * as the matching activity fields.
   */
  private View downLayoutView;

  private View shareLayoutView;

  private View goonReadView;

  private View shoucangView;

  private View topBackView;

  @UiThread
  public ComicInfoActivity_ViewBinding(ComicInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content. Call it after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicInfoActivity_ViewBinding(final ComicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.activity_comic_info_AppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_comic_info_app_bar_layout, "field 'activity_comic_info_AppBarLayout'", AppBarLayout.class);
    target.fragment_comicinfo_viewpage = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_viewpage, "field 'fragment_comicinfo_viewpage'", FrameLayout.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", LinearLayout.class);
    // For a field that also gets a click handler, the view is fetched untyped first and then cast,
    // so the same reference serves the activity field, the private copy for unbind and the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_comic_info_topbar_downlayout, "field 'activity_comic_info_topbar_downlayout' and method 'getEvent'");
    target.activity_comic_info_topbar_downlayout = Utils.castView(view, R.id.activity_comic_info_topbar_downlayout, "field 'activity_comic_info_topbar_downlayout'", RelativeLayout.class);
    downLayoutView = view;
    // Every listener here calls the same getEvent with the clicked view, so getEvent can tell the
    // sources apart only from that argument. DebouncingOnClickListener drops a further click that
    // arrives before its re-enable, posted to the main thread, has run, so a rapid double tap
    // reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comic_info_topbar_sharelayout, "field 'activity_comic_info_topbar_sharelayout' and method 'getEvent'");
    target.activity_comic_info_topbar_sharelayout = Utils.castView(view, R.id.activity_comic_info_topbar_sharelayout, "field 'activity_comic_info_topbar_sharelayout'", RelativeLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.comic_info_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_current_goonread, "field 'fragment_comicinfo_current_goonread' and method 'getEvent'");
    target.fragment_comicinfo_current_goonread = Utils.castView(view, R.id.fragment_comicinfo_current_goonread, "field 'fragment_comicinfo_current_goonread'", TextView.class);
    goonReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_current_chaptername = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_current_chaptername, "field 'fragment_comicinfo_current_chaptername'", TextView.class);
    target.activity_book_info_content_cover_layout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_layout, "field 'activity_book_info_content_cover_layout'", RelativeLayout.class);
    target.activity_book_info_content_cover = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover, "field 'activity_book_info_content_cover'", ImageView.class);
    target.activity_comic_info_top_bookname = Utils.findRequiredViewAsType(source, R.id.activity_comic_info_top_bookname, "field 'activity_comic_info_top_bookname'", TextView.class);
    target.activity_book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_name, "field 'activity_book_info_content_name'", TextView.class);
    target.activity_book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author'", TextView.class);
    target.activity_book_info_content_total_hot = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_total_hot, "field 'activity_book_info_content_total_hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_shoucang, "field 'activity_book_info_content_shoucang' and method 'getEvent'");
    target.activity_book_info_content_shoucang = Utils.castView(view, R.id.activity_book_info_content_shoucang, "field 'activity_book_info_content_shoucang'", TextView.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_book_info_content_shoucannum = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_shoucannum, "field 'activity_book_info_content_shoucannum'", TextView.class);
    target.activity_book_info_content_tag = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_tag, "field 'activity_book_info_content_tag'", LinearLayout.class);
    target.activity_book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_bg, "field 'activity_book_info_content_cover_bg'", ImageView.class);
    // These two ids are bound as plain View, so no type check is made for them.
    target.activity_comic_info_view = Utils.findRequiredView(source, R.id.activity_comic_info_view, "field 'activity_comic_info_view'");
    target.activity_comic_info_topbar = Utils.findRequiredView(source, R.id.activity_comic_info_topbar, "field 'activity_comic_info_topbar'");
    // Only a click handler is bound for this id, and no activity field is set. topBackView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.ibtn_top_back, "method 'getEvent'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicInfoActivity target = this.target;
    // A second unbind finds target null and throws here, which also keeps the view fields below
    // from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding, and activity code
    // that reads them afterwards sees null.
    target.layout = null;
    target.activity_comic_info_AppBarLayout = null;
    target.fragment_comicinfo_viewpage = null;
    target.topBarLayout = null;
    target.activity_comic_info_topbar_downlayout = null;
    target.activity_comic_info_topbar_sharelayout = null;
    target.bottomLayout = null;
    target.fragment_comicinfo_current_goonread = null;
    target.fragment_comicinfo_current_chaptername = null;
    target.activity_book_info_content_cover_layout = null;
    target.activity_book_info_content_cover = null;
    target.activity_comic_info_top_bookname = null;
    target.activity_book_info_content_name = null;
    target.activity_book_info_content_author = null;
    target.activity_book_info_content_total_hot = null;
    target.activity_book_info_content_shoucang = null;
    target.activity_book_info_content_shoucannum = null;
    target.activity_book_info_content_tag = null;
    target.activity_book_info_content_cover_bg = null;
    target.activity_comic_info_view = null;
    target.activity_comic_info_topbar = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as target and would otherwise keep it reachable from the view.
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    goonReadView.setOnClickListener(null);
    goonReadView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
