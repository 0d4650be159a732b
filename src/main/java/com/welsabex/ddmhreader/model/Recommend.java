package com.welsabex.ddmhreader.model;

/**
 * 推荐作品：签到成功后推荐加入书架的书、漫画或有声
 */
public class Recommend {

    public static class RecommendProduc {
        public long book_id;
        public long comic_id;
        public long audio_id;
        public String name;
        public String cover;
        public String description;
        public int total_chapter;
        /*弹窗里是否选中*/
        public transient boolean isChoose;
    }
}
