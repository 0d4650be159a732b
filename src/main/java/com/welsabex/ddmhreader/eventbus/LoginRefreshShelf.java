/*
 * An event payload carrying one login flag set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 登录后刷新书架
 */
public class LoginRefreshShelf {
    public boolean isLogin;

    public LoginRefreshShelf(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
