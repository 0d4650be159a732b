package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 消息列表的一页
 */
public class MessageBean extends PublicPage {
    public List<MessageListBean> list;
}
