package com.welsabex.ddmhreader.model;

import java.io.Serializable;

/**
 * 分享内容（/novel/share-novel）与邀请信息：标题、描述、图标、链接、邀请码和二维码地址
 */
public class ShareBean implements Serializable {
    public String title;
    public String desc;
    public String icon;
    public String link;
    public String my_code;
    public String qr_code;
}
