/*
 * Shows comic pages in a RecyclerView that also passes every touch to a GestureDetector, while
 * scrolling works as usual. A confirmed single tap reports its Y coordinate, and a long press
 * reports the adapter position of the page under the finger, both through ItemOnclick.
 */
package com.welsabex.ddmhreader.ui.view.comiclookview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;

/**
 * 漫画阅读列表：单击报告点击的位置（翻页或呼出菜单），长按报告按住的那一页
 */
public class SComicRecyclerView extends RecyclerView {

    private ComicLookActivity.ItemOnclick itemOnclick;
    private final GestureDetector detector;

    public SComicRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed taps fire only when no second tap follows, so a double tap reports
                // nothing.
                if (itemOnclick != null) itemOnclick.onClick(e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Null when the press lands on a gap between pages, and then nothing is reported.
                View child = findChildViewUnder(e.getX(), e.getY());
                if (itemOnclick != null && child != null) itemOnclick.onLongClick(getChildAdapterPosition(child));
            }
        });
    }

    public void setItemOnclick(ComicLookActivity.ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event at dispatch, before any child can consume it, and its
        // result is ignored, so scrolling and child clicks are unaffected.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
