package com.welsabex.ddmhreader.eventbus;

/**
 * 结束已打开的页面
 */
public class FinaShActivity {
}
