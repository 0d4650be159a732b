/*
 * An event payload naming the work that was commented on, copied from the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 评论已发表：productType 作品类型，id 作品id
 */
public class CommentRefresh {
    public int productType;
    public long id;

    public CommentRefresh(int productType, long id) {
        this.productType = productType;
        this.id = id;
    }
}
