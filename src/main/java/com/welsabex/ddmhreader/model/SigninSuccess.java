package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 签到结果：今日、明日奖励和推荐作品
 */
public class SigninSuccess {
    private String award;
    private String tomorrow_award;
    private List<Recommend.RecommendProduc> book;
    private List<Recommend.RecommendProduc> comic;
    private List<Recommend.RecommendProduc> audio;

    public String getAward() {
        return award;
    }

    public String getTomorrow_award() {
        return tomorrow_award;
    }

    public List<Recommend.RecommendProduc> getBook() {
        return book;
    }

    public List<Recommend.RecommendProduc> getComic() {
        return comic;
    }

    public List<Recommend.RecommendProduc> getAudio() {
        return audio;
    }
}
