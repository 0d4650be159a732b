/*
 * An event payload with two forms: one comic with a type, or a list of comics. The list form
 * always sets type 1 and leaves comic null.
 */
package com.welsabex.ddmhreader.eventbus;

import com.welsabex.ddmhreader.model.Comic;

import java.util.List;

/**
 * 漫画书架变化：单本（type 1 加入，0 移除）或一组加入的漫画
 */
public class RefreshComicShelf {
    public Comic comic;
    public int type;
    public List<Comic> comics;

    public RefreshComicShelf(Comic comic, int type) {
        this.comic = comic;
        this.type = type;
    }

    public RefreshComicShelf(List<Comic> comics) {
        this.comics = comics;
        this.type = 1;
    }
}
