package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 打赏页：可选礼物、余额、作品的打赏次数和最近的打赏
 */
public class RewardBean {
    public List<Gift> list;
    public String remain;
    public String unit;
    public String reward_num;
    public String tips;
    public List<String> records;

    public static class Gift {
        public long gift_id;
        public String title;
        public String icon;
        public int gold;
        public transient boolean isChose;
    }
}
