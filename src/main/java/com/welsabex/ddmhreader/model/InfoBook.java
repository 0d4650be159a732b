/*
 * Plain data holder for one book's listing details, its tags and an audio id, with no behaviour or
 * validation.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class InfoBook {

    public long book_id;
    public String cover;
    public String name;
    /**
     * Word, view, favor and hot counts are held as strings, so parse them before comparing or
     * summing.
     */
    public String total_words;
    public int total_chapters;
    public String words_price;
    public String chapter_pric;
    public String is_finished;
    public String views;
    public String total_favors;
    public String description;
    public String author;
    public String last_chapter;
    public String last_chapter_time;
    public String flag;
    public int total_comment;
    public String display_label;
    public String hot_num;
    public List<BaseTag> tag;
    //音频有的值---------------------------
    public long audio_id;
}
