/*
 * An event payload made of two boolean flags that the constructor stores unchanged.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 结束推荐页
 */
public class BookEndRecommendRefresh {
    public boolean isFinish;
    public boolean isFinishAll;

    public BookEndRecommendRefresh(boolean isFinish, boolean isFinishAll) {
        this.isFinish = isFinish;
        this.isFinishAll = isFinishAll;
    }
}
