package com.welsabex.ddmhreader.model;

/**
 * 一种补签方式：repair_way 为 "ad"（看视频）或 "gold"（金币）
 */
public class SignExtraAwardListBean {
    public String repair_way;
    public String title;
}
