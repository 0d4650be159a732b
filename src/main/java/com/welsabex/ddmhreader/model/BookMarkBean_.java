/*
 * Builds static Property handles for the bookmark entity, for use in ObjectBox queries. The
 * EntityModel receives the entity class, a number and a series of name and id pairs. Only mark_id,
 * book_id and addTime get Property fields, each looked up by its name.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.Property;

/**
 * 书签实体的属性，与MyObjectBox中的id一致
 */
public final class BookMarkBean_ {
    public static final EntityModel<BookMarkBean> __INSTANCE = new EntityModel<>(BookMarkBean.class, 6,
            "mark_id", 1, "book_id", 2, "chapter_id", 3, "addTime", 5, "title", 7, "content", 4, "position", 6,
            "coordinate", 12);
    public static final Property<BookMarkBean> mark_id = __INSTANCE.property("mark_id");
    public static final Property<BookMarkBean> book_id = __INSTANCE.property("book_id");
    public static final Property<BookMarkBean> addTime = __INSTANCE.property("addTime");
}
