package com.welsabex.ddmhreader.eventbus;

/**
 * 下载完成
 */
public class DownOver {
}
