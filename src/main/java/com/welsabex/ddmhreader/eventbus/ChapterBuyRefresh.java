/*
 * An event payload in which ids is the caller's array stored as it is, so later changes to that
 * array are visible to subscribers.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 章节购买成功：num 购买数量（-1 单章），ids 解锁的章节
 */
public class ChapterBuyRefresh {
    public int productType;
    public int num;
    public long[] ids;

    public ChapterBuyRefresh(int productType, int num, long[] ids) {
        this.productType = productType;
        this.num = num;
        this.ids = ids;
    }
}
