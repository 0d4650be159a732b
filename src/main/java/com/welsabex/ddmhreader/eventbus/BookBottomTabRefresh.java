/*
 * An event payload holding a tab type and a count kept as a string, both copied unchanged by the
 * constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 打赏/月票页刷新：type 2 为月票，num 为作品当前的数量
 */
public class BookBottomTabRefresh {
    public int type;
    public String num;

    public BookBottomTabRefresh(int type, String num) {
        this.type = type;
        this.num = num;
    }
}
