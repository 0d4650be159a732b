package com.welsabex.ddmhreader.eventbus;

/**
 * 登录状态变化后重新加载网页
 */
public class WebPageRefresh {
}
