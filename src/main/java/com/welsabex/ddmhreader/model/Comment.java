package com.welsabex.ddmhreader.model;

import java.io.Serializable;

/**
 * 一条评论；reply_info 为被回复的评论（“昵称：内容”），name 为作品名
 */
public class Comment implements Serializable {
    public long comment_id;
    public long comic_id;
    public long uid;
    public String nickname;
    public String avatar;
    public String content;
    public String time;
    public int reply_num;
    public String reply_info;
    public String name;
}
