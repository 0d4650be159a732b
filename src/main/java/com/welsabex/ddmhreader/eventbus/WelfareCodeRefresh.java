/*
 * An event payload carrying the reward tips text, set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 邀请码绑定成功，tips为奖励说明
 */
public class WelfareCodeRefresh {
    public String tips;

    public WelfareCodeRefresh(String tips) {
        this.tips = tips;
    }
}
