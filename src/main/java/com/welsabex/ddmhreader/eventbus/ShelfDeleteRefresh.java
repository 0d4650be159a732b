package com.welsabex.ddmhreader.eventbus;

/**
 * 退出书架编辑状态
 */
public class ShelfDeleteRefresh {
}
