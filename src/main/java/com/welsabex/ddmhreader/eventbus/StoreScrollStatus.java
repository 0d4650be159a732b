/*
 * An event payload with the scroll offset, a background flag and the product type, all copied from
 * the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 列表滚动距离，用于标题栏渐变
 */
public class StoreScrollStatus {
    public int scrollY;
    public boolean isChangeBg;
    public int productType;

    public StoreScrollStatus(int scrollY, boolean isChangeBg, int productType) {
        this.scrollY = scrollY;
        this.isChangeBg = isChangeBg;
        this.productType = productType;
    }
}
