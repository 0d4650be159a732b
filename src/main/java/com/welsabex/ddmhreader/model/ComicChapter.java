package com.welsabex.ddmhreader.model;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读章节信息（ObjectBox实体，chapter_id为主键）
 */
public class ComicChapter implements Serializable {
    public long chapter_id;
    public long comic_id;
    public String chapter_title;
    public String subtitle;
    public String small_cover;
    public int display_order;
    public int is_vip;
    public int is_preview;
    public String updated_at;
    public long last_chapter;
    public long next_chapter;
    public String display_label;
    /*自定义路径*/
    public String ComicChapterPath;
    /*是否已阅读*/
    public boolean IsRead;
    /*当前阅读的文字*/
    public String ImagesText;
    /*当前阅读的序号*/
    public int current_read_img_order;
    /*当前阅读的图片id*/
    public String current_read_img_image_id;
    /*下载状态*/
    public int downStatus;
    public int can_read;
    /*章节的图片，不存入数据库（下载后以JSON存在ImagesText）*/
    public List<BaseComicImage> image_list;

    public int getIs_vip() {
        return is_vip;
    }
}
