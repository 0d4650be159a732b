/*
 * Binds the views of a comic catalog screen to fields of ComicCatalogActivity and routes clicks on
 * three catalog layouts to its getEvent method. The constructor looks up every view under one root
 * and wires the listeners, and unbind later reverses all of it. The three clickable views are also
 * kept here so their listeners can be removed when unbinding. unbind must run at most once per
 * binding.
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

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

public class ComicCatalogActivity_ViewBinding implements Unbinder {
  private ComicCatalogActivity target;

  /**
   * Kept only so unbind can clear this view's click listener, since the activity's field for it is
   * nulled first.
   */
  private View muluLayoutView;

  private View firstLinearLayoutView;

  private View secondLinearLayoutView;

  @UiThread
  public ComicCatalogActivity_ViewBinding(ComicCatalogActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicCatalogActivity_ViewBinding(final ComicCatalogActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is absent or of a
    // different type, so the activity never sees a null field here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.item_comic_no_result_layout, "field 'noResultLayout'", LinearLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.item_comic_search_no_rresult, "field 'noResultText'", TextView.class);
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout' and method 'getEvent'");
    target.fragmentComicinfoMuluLayout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
    muluLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so getEvent is not called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_mulu_zhiding_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhiding_img, "field 'fragment_comicinfo_mulu_zhiding_img'", ImageView.class);
    // This layout gets no dedicated field, only a listener, but is bound again into linearLayouts
    // below.
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_first_layout, "method 'getEvent'");
    firstLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_second_layout, "method 'getEvent'");
    secondLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Entries keep the order given, first layout at index 0 and second at index 1; both lookups
    // are required, so the list holds both views.
    target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_first_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_second_layout, "field 'linearLayouts'", LinearLayout.class));
    // Built in the same first-then-second order as linearLayouts, so each text view shares its
    // layout's index.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_first_text, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_second_text, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicCatalogActivity target = this.target;
    // A second call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding on to views from this layout after unbinding.
    target.layout = null;
    target.backImg = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;
    target.fragmentComicinfoMuluLayout = null;
    target.fragment_comicinfo_mulu_zhiding_img = null;
    target.linearLayouts = null;
    target.textViews = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    muluLayoutView.setOnClickListener(null);
    muluLayoutView = null;
    firstLinearLayoutView.setOnClickListener(null);
    firstLinearLayoutView = null;
    secondLinearLayoutView.setOnClickListener(null);
    secondLinearLayoutView = null;
  }
}
