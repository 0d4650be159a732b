/*
 * An event payload with one refresh flag set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 书架同步完成，书架重新读取
 */
public class ShelfBackupRefresh {
    public boolean refresh;

    public ShelfBackupRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
