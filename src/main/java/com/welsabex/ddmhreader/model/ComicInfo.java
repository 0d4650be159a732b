package com.welsabex.ddmhreader.model;

import com.welsabex.ddmhreader.ui.bwad.BaseAd;

import java.util.List;

/**
 * 漫画详情（/comic/info）：作品、目录、评论预览、猜你喜欢、广告和VIP提示
 */
public class ComicInfo {
    public BaseBookComic comic;
    public List<ComicChapter> catalog;
    public List<Comment> comment;
    public List<BaseLabelBean> label;
    public BaseAd advert;
    public VipTips vip_tips;

    public static class VipTips extends ActionSkipModel {
        public String text;
        public String button;
        public String bg_img;

        public String getText() {
            return text;
        }

        public String getButton() {
            return button;
        }

        public String getBg_img() {
            return bg_img;
        }
    }
}
