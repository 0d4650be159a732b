/*
 * An event payload carrying the new membership flag, set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 会员状态变化
 */
public class RefreshVipStatus {
    public boolean isVip;

    public RefreshVipStatus(boolean isVip) {
        this.isVip = isVip;
    }
}
