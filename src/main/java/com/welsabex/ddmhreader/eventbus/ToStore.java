/*
 * An event payload with two constructors: one sets only the target tab, and the other sets only
 * the edit flag and leaves the tab at -1.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 切换首页标签：PRODUCT为要去的标签（-1表示不切换），SHELF_DELETE_OPEN为书架编辑状态
 */
public class ToStore {
    public int PRODUCT = -1;
    public boolean SHELF_DELETE_OPEN;
    public boolean oneScroll;
    public boolean IsOneScroll;

    public ToStore(int PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    public ToStore(boolean SHELF_DELETE_OPEN) {
        this.SHELF_DELETE_OPEN = SHELF_DELETE_OPEN;
    }
}
