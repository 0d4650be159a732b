package com.welsabex.ddmhreader.model;

import io.objectbox.Property;

/**
 * 章节实体的属性，与MyObjectBox中的id一致
 */
public final class ComicChapter_ {
    public static final EntityModel<ComicChapter> __INSTANCE = new EntityModel<>(ComicChapter.class, 3,
            "chapter_id", 1, "comic_id", 2, "chapter_title", 3, "subtitle", 4, "small_cover", 5, "display_order", 6,
            "is_vip", 7, "is_preview", 8, "updated_at", 9, "last_chapter", 10, "next_chapter", 11, "display_label", 12,
            "ComicChapterPath", 13, "IsRead", 14, "ImagesText", 15, "current_read_img_order", 16,
            "current_read_img_image_id", 17, "downStatus", 18, "can_read", 19);
    public static final Property<ComicChapter> chapter_id = __INSTANCE.property("chapter_id");
    public static final Property<ComicChapter> comic_id = __INSTANCE.property("comic_id");
    public static final Property<ComicChapter> display_order = __INSTANCE.property("display_order");
}
