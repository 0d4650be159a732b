/*
 * Binds the views of a search screen's layout to fields of a SearchActivity and sends clicks on
 * its delete and search buttons to the activity's onSearchClick. The one-argument constructor
 * passes the window's decor view as the lookup root to the two-argument one, which finds each view
 * by id and fails if a view is missing or has the wrong type. unbind reverses the work: it nulls
 * every bound field and detaches both click listeners, and it may run only once per binding.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.AdaptionGridViewNoMargin;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; null after unbind marks this binding as cleared.
   */
  private SearchActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View deleteView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity activity, View source) {
    this.target = activity;

    activity.layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'layout'", LinearLayout.class);
    activity.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_keywords_layout, "field 'searchLayout'", LinearLayout.class);
    activity.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
    // Found untyped first so the same reference can be cast into the field and also get a
    // listener; the description names both uses for the error raised if the id is absent.
    View view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
    activity.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
    this.deleteView = view;
    // The debouncing base class filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSearchClick(p0);
      }
    });
    activity.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hotTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SCRecyclerView.class);
    activity.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AdaptionGridViewNoMargin.class);
    activity.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", RecyclerView.class);
    activity.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", LinearLayout.class);
    activity.hotBookTv = Utils.findRequiredViewAsType(source, R.id.hot_book_tv, "field 'hotBookTv'", TextView.class);
    activity.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The search button has no field in the activity, so this reference is its only holder.
    view = Utils.findRequiredView(source, R.id.activity_search_btn, "method 'onSearchClick'");
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.searchLayout = null;
    target.activity_search_keywords = null;
    target.activity_search_delete = null;
    target.hotTitle = null;
    target.recyclerView = null;
    target.gridView = null;
    target.activity_search_book_grid = null;
    target.noLayout = null;
    target.hotBookTv = null;
    target.nestedScrollView = null;

    // Removing the listeners drops the views' references to the activity that each anonymous
    // listener captured.
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.searchView.setOnClickListener(null);
    this.searchView = null;
  }
}
