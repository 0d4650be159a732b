/*
 * Callback for taps and long presses on list items, carrying a flag, the item's position and the
 * item itself.
 */
package com.welsabex.ddmhreader.ui.view.screcyclerview;

/**
 * 列表项的点击和长按，flag区分同一列表里的不同操作
 */
public interface SCOnItemClickListener<T> {

    void OnItemClickListener(int flag, int position, T obj);

    void OnItemLongClickListener(int flag, int position, T obj);
}
