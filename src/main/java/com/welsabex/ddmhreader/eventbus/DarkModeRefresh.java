package com.welsabex.ddmhreader.eventbus;

/**
 * 深色模式设置变化：0 跟随系统，1 浅色，2 深色
 */
public class DarkModeRefresh {
    public int mode;

    public DarkModeRefresh(int mode) {
        this.mode = mode;
    }
}
