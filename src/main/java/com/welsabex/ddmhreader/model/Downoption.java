package com.welsabex.ddmhreader.model;

/**
 * 下载选项与下载记录（ObjectBox实体，id自增）
 */
public class Downoption {
    public long id;
    public String label;
    public long s_chapter;
    public int down_num;
    public int down_cunrrent_num;
    public String file_name;
    public boolean isdown;
    public long book_id;
    public String cover;
    public String bookname;
    public String description;
    public String downoption_size;
    public long downoption_date;
    public int start_order;
    public int end_order;
    public boolean showHead;
    public long downTime;
    /*以下不存入数据库*/
    public String tag;
    public boolean isDowning;
}
