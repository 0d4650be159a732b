/*
 * Holds one work shown in lists, rankings and details, and inherits the ad fields from BaseAd.
 * getCover always returns the vertical cover and never horizontal_cover.
 */
package com.welsabex.ddmhreader.model;

import com.welsabex.ddmhreader.ui.bwad.BaseAd;

import java.util.List;

/**
 * 列表、排行和详情里的一部漫画；ad_type 不为 0 时这一项是广告位
 */
public class BaseBookComic extends BaseAd {

    public long comic_id;
    public String name;
    public String author;
    public String description;
    public String vertical_cover;
    public String horizontal_cover;
    public List<BaseTag> tag;
    /*连载状态，如 "更新至第6话"*/
    public String flag;
    public String last_chapter_title;
    public int total_chapters;
    public int total_comment;
    /**
     * total_favors and hot_num are strings, so any arithmetic on them needs parsing first.
     */
    public String total_favors;
    public String hot_num;
    /*排行：名次和热度文字*/
    public int display_no;
    public String heat_number;

    public String getCover() {
        return vertical_cover;
    }

    public String getName() {
        return name;
    }
}
