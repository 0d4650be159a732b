package com.welsabex.ddmhreader.model;

import io.objectbox.Property;

/**
 * 漫画实体的属性，与MyObjectBox中的id一致
 */
public final class Comic_ {
    public static final EntityModel<Comic> __INSTANCE = new EntityModel<>(Comic.class, 8,
            "comic_id", 1, "name", 2, "vertical_cover", 3, "total_chapters", 4, "new_chapter", 5, "description", 6,
            "is_collect", 7, "author", 8, "current_chapter_id", 9, "chapter_id", 18, "is_read", 10,
            "current_display_order", 11, "current_chapter_name", 12, "Chapter_text", 13, "last_chapter_time", 14,
            "down_chapters", 15, "BookselfPosition", 16, "isRecommend", 17);
    public static final Property<Comic> comic_id = __INSTANCE.property("comic_id");
    public static final Property<Comic> is_collect = __INSTANCE.property("is_collect");
    public static final Property<Comic> is_read = __INSTANCE.property("is_read");
    public static final Property<Comic> BookselfPosition = __INSTANCE.property("BookselfPosition");
    public static final Property<Comic> last_chapter_time = __INSTANCE.property("last_chapter_time");
}
