package com.welsabex.ddmhreader.eventbus;

/**
 * 刷新用户数据：1 用户信息变化，2 支付成功，3 余额变化
 */
public class RefreshMine {
    public int type;

    public RefreshMine(int type) {
        this.type = type;
    }
}
