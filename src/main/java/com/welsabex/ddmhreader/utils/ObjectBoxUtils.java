/*
 * Thin access layer over the application's ObjectBox store. getBox fetches the box for an entity
 * class, and every other method is one put, get, remove or query on a single box. The queries
 * filter and sort inside the database on stored fields, while getDownComics loads every Comic and
 * filters in memory.
 */
package com.welsabex.ddmhreader.utils;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.BookMarkBean;
import com.welsabex.ddmhreader.model.BookMarkBean_;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.Comic_;
import com.welsabex.ddmhreader.model.Downoption;
import com.welsabex.ddmhreader.model.Downoption_;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;

/**
 * ObjectBox的读写入口：书架、阅读记录、章节、书签、下载记录
 */
public class ObjectBoxUtils {

    public static <T> Box<T> getBox(Class<T> tClass) {
        return BWNApplication.applicationContext.getBoxStore().boxFor(tClass);
    }

    /*保存或更新*/
    public static <T> long addData(T data, Class<T> tClass) {
        // put inserts when the entity's id is 0 and updates otherwise. It returns the stored id.
        return getBox(tClass).put(data);
    }

    public static Comic getComic(long comic_id) {
        // Returns null when no Comic has this id.
        return getBox(Comic.class).get(comic_id);
    }

    public static ComicChapter getComicChapter(long chapter_id) {
        return getBox(ComicChapter.class).get(chapter_id);
    }

    public static void removeMarkBean(long mark_id) {
        getBox(BookMarkBean.class).remove(mark_id);
    }

    /*书架：后加入的在前*/
    public static List<Comic> getShelfComics() {
        // Only comics with is_collect equal to 1 are returned. A descending sort on
        // BookselfPosition puts the highest position first.
        return getBox(Comic.class).query().equal(Comic_.is_collect, 1).orderDesc(Comic_.BookselfPosition).build().find();
    }

    /*阅读历史：最近阅读的在前*/
    public static List<Comic> getReadHistory() {
        // Comics with is_read equal to 1 form the history. For example, last_chapter_time values
        // of 300 and 200 come back in that order.
        return getBox(Comic.class).query().equal(Comic_.is_read, 1).orderDesc(Comic_.last_chapter_time).build().find();
    }

    /*下载记录：有已下载章节的漫画*/
    public static List<Comic> getDownComics() {
        List<Comic> comics = new ArrayList<>();
        // getAll reads the whole Comic box, so the cost grows with every stored comic, not only
        // the downloaded ones.
        for (Comic comic : getBox(Comic.class).getAll()) {
            if (comic.down_chapters > 0) comics.add(comic);
        }
        return comics;
    }

    /*一部作品的书签，新的在前*/
    public static List<BookMarkBean> getMarkList(long book_id) {
        return getBox(BookMarkBean.class).query().equal(BookMarkBean_.book_id, book_id).orderDesc(BookMarkBean_.addTime).build().find();
    }

    /*一部漫画的下载记录*/
    public static List<Downoption> getDownoptions(long book_id) {
        // No order is set, so results come in the store's default order.
        return getBox(Downoption.class).query().equal(Downoption_.book_id, book_id).build().find();
    }
}
