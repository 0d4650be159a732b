package com.welsabex.ddmhreader.model;

/**
 * 一条消息，有跳转时点击打开
 */
public class MessageListBean extends ActionSkipModel {
    public String content;
    public String created_at;
}
