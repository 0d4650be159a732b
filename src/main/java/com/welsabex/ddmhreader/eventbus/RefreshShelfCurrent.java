/*
 * An event payload pairing a product type with the comic whose progress changed; the comic object
 * itself is passed, not a copy.
 */
package com.welsabex.ddmhreader.eventbus;

import com.welsabex.ddmhreader.model.Comic;

/**
 * 阅读进度变化：书架、阅读历史和详情页更新这本漫画
 */
public class RefreshShelfCurrent {
    public int productType;
    public Comic comic;

    public RefreshShelfCurrent(int productType, Comic comic) {
        this.productType = productType;
        this.comic = comic;
    }
}
