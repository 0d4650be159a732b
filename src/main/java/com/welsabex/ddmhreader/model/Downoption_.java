package com.welsabex.ddmhreader.model;

import io.objectbox.Property;

/**
 * 下载记录实体的属性，与MyObjectBox中的id一致
 */
public final class Downoption_ {
    public static final EntityModel<Downoption> __INSTANCE = new EntityModel<>(Downoption.class, 10,
            "id", 1, "label", 2, "s_chapter", 3, "down_num", 4, "down_cunrrent_num", 5, "file_name", 6, "isdown", 7,
            "book_id", 8, "cover", 9, "bookname", 10, "description", 11, "downoption_size", 12, "downoption_date", 13,
            "start_order", 14, "end_order", 15, "showHead", 16, "downTime", 17);
    public static final Property<Downoption> book_id = __INSTANCE.property("book_id");
}
