package com.welsabex.ddmhreader.model;

/**
 * 签到奖励弹窗：need_pop 为 1 时弹出；action 为 "video" 时按钮看视频。
 */
public class SignPopBean {
    public int need_pop;
    public String title;
    public String award;
    public String ad_button;
    public String action;
}
