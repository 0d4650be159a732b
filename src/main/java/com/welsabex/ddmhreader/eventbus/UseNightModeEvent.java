/*
 * An event payload carrying the night mode flag, set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 夜间模式开关
 */
public class UseNightModeEvent {
    public boolean isNight;

    public UseNightModeEvent(boolean isNight) {
        this.isNight = isNight;
    }
}
