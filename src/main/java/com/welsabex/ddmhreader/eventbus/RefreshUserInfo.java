/*
 * An event payload with a single flag chosen by the sender.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 账号绑定变化：isRefresh 为 true 时刷新账号安全页，否则关闭它（如退出登录）
 */
public class RefreshUserInfo {
    public boolean isRefresh;

    public RefreshUserInfo(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
