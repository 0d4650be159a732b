/*
 * A bookmark record that ties a book and chapter to a saved position, coordinate, title and text.
 * Only the id, addTime, title and content have getters.
 */
package com.welsabex.ddmhreader.model;

/**
 * 书签（ObjectBox实体，mark_id为主键）
 */
public class BookMarkBean {
    public long mark_id;
    public long book_id;
    public long chapter_id;
    public long addTime;
    public String title;
    public String content;
    public int position;
    public int coordinate;

    public long getMark_id() {
        return mark_id;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
