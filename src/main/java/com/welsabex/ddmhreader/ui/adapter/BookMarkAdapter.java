/*
 * Lists saved bookmarks, one row per BookMarkBean, and reports taps through an
 * SCOnItemClickListener. onHolder fills in the title, content and add time. It also sizes the
 * row's main layout to the screen width and resets the row's horizontal scroll. Tapping the row
 * sends code 0 to the listener. Tapping delete removes the bean from the shared list and through
 * ObjectBoxUtils, redraws, and sends code -1 once the list is empty.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BookMarkBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.DateUtils;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class BookMarkAdapter extends BaseRecAdapter<BookMarkBean, BookMarkAdapter.ViewHolder> {
    /**
     * Receives row taps with code 0 and the emptied-list event with code -1; it is set once in the
     * constructor.
     */
    private final SCOnItemClickListener scOnItemClickListener;

    public BookMarkAdapter(List<BookMarkBean> list, Activity context, SCOnItemClickListener scOnItemClickListener) {
        super(list, context);
        this.scOnItemClickListener = scOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_bookmark_list_item, null));
    }

    @Override
    public void onHolder(final ViewHolder holder, final BookMarkBean bean, final int position) {
        // A null bean leaves the holder's views exactly as they were from their previous bind.
        if (bean != null) {
            ViewGroup.LayoutParams layoutParams = holder.bookLayout.getLayoutParams();
            // The main layout is set to the screen width on every bind, so it spans the visible
            // width inside the horizontal scroller.
            layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            holder.bookLayout.setLayoutParams(layoutParams);
            // Scrolling back to 0,0 clears any sideways offset left from the bean this holder
            // showed before.
            holder.horizontalScrollView.scrollTo(0, 0);
            // Only the row whose position equals NoLinePosition, a value from the base adapter,
            // hides its divider; every other row shows it.
            holder.public_list_line_id.setVisibility((position == NoLinePosition) ? View.GONE : View.VISIBLE);
            holder.public_list_line_id.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
            // An empty or null title shows no title. The same applies to content below.
            if (bean.getTitle() != null && !TextUtils.isEmpty(bean.getTitle())) {
                holder.itemBookMarkTitle.setText(bean.getTitle());
            } else {
                holder.itemBookMarkTitle.setText("");
            }
            // Title color follows ColorsUtil on each bind, so a theme change shows up when rows
            // are redrawn.
            holder.itemBookMarkTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            if (bean.getContent() != null && !TextUtils.isEmpty(bean.getContent())) {
                holder.itemBookMarkContent.setText(bean.getContent());
            } else {
                holder.itemBookMarkContent.setText("");
            }
            // An addTime of 0 shows no time. Today's marks get a relative range; older ones get an
            // absolute date on a 24-hour clock.
            if (bean.getAddTime() != 0) {
                if (DateUtils.isToday(bean.getAddTime())) {
                    holder.itemBookMarkTime.setText(DateUtils.getRange(activity, bean.getAddTime()));
                } else {
                    holder.itemBookMarkTime.setText(DateUtils.getDateString(bean.getAddTime(), "yyyy-MM-dd HH:mm"));
                }
            } else {
                holder.itemBookMarkTime.setText("");
            }
            holder.bookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 marks a plain row tap; position is the value captured when this row
                    // was bound.
                    scOnItemClickListener.OnItemClickListener(0, position, bean);
                }
            });
            holder.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean leaves the in-memory list first, then the stored bookmark is
                    // removed by its mark id, then every row is redrawn.
                    list.remove(bean);
                    ObjectBoxUtils.removeMarkBean(bean.getMark_id());
                    notifyDataSetChanged();
                    // Only the delete that empties the list sends -1; deletes that leave rows
                    // behind notify nothing.
                    if (list.isEmpty()) {
                        scOnItemClickListener.OnItemClickListener(-1, position, bean);
                    }
                }
            });
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
        @BindView(R.id.item_book_mark_title)
        TextView itemBookMarkTitle;
        @BindView(R.id.item_book_mark_time)
        TextView itemBookMarkTime;
        @BindView(R.id.item_book_mark_content)
        TextView itemBookMarkContent;
        @BindView(R.id.public_list_line_id)
        View public_list_line_id;
        @BindView(R.id.item_book_layout)
        LinearLayout bookLayout;
        @BindView(R.id.item_book_del)
        TextView delTv;
        @BindView(R.id.item_book_mark_scrollView)
        HorizontalScrollView horizontalScrollView;
    }

}
