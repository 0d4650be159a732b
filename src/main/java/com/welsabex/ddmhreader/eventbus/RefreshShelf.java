/*
 * An event payload for a shelf change. The four-argument constructor discards its two Object
 * arguments and keeps only the product type and the comic change.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 刷新书架：productType 作品类型，漫画的变化在 refreshComicShelf（小说、有声不用）
 */
public class RefreshShelf {
    public int productType;
    public RefreshComicShelf refreshComicShelf;

    public RefreshShelf(int productType, RefreshComicShelf refreshComicShelf) {
        this.productType = productType;
        this.refreshComicShelf = refreshComicShelf;
    }

    public RefreshShelf(int productType, Object refreshBookShelf, RefreshComicShelf refreshComicShelf, Object refreshAudioShelf) {
        this(productType, refreshComicShelf);
    }
}
