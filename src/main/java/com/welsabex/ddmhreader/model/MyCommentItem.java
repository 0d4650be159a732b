package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 我的评论的一页
 */
public class MyCommentItem extends PublicPage {
    public List<Comment> list;
}
