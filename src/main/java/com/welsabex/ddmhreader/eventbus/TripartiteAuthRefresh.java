package com.welsabex.ddmhreader.eventbus;

/**
 * 结束第三方授权页
 */
public class TripartiteAuthRefresh {
}
