/*
 * Binds a BookMarkAdapter.ViewHolder to one bookmark row: its title, time and content texts, a
 * divider line, the main row layout, the delete text and the horizontal scroller. The constructor
 * finds each by id under source and throws if one is missing. unbind nulls all seven fields and
 * throws if called after the first time.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class BookMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookMarkAdapter.ViewHolder target;

  @UiThread
  public BookMarkAdapter$ViewHolder_ViewBinding(BookMarkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemBookMarkTitle = Utils.findRequiredViewAsType(source, R.id.item_book_mark_title, "field 'itemBookMarkTitle'", TextView.class);
    target.itemBookMarkTime = Utils.findRequiredViewAsType(source, R.id.item_book_mark_time, "field 'itemBookMarkTime'", TextView.class);
    target.itemBookMarkContent = Utils.findRequiredViewAsType(source, R.id.item_book_mark_content, "field 'itemBookMarkContent'", TextView.class);
    // The divider is looked up as a plain View, since the adapter only changes its visibility and
    // background color.
    target.public_list_line_id = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'public_list_line_id'");
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.item_book_layout, "field 'bookLayout'", LinearLayout.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.item_book_del, "field 'delTv'", TextView.class);
    // The scroller is kept so the adapter can reset its scroll position each time the row is
    // filled.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.item_book_mark_scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookMarkTitle = null;
    target.itemBookMarkTime = null;
    target.itemBookMarkContent = null;
    target.public_list_line_id = null;
    target.bookLayout = null;
    target.delTv = null;
    target.horizontalScrollView = null;
  }
}
