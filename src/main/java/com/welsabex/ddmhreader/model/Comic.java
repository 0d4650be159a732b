/*
 * Holds a comic's shelf and reading state: identity, cover, counts, current chapter id, order and
 * name, and the download count, mostly through plain getters and setters. GetCOMIC_catalog posts
 * comic_id to /comic/catalog. It then hands the listener either the parsed chapter list or null,
 * and null is given both for an empty response and for a request error.
 */
package com.welsabex.ddmhreader.model;

import android.app.Activity;
import android.text.TextUtils;

import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.fragment.ComicInfoCatalogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 书架与阅读记录中的漫画（ObjectBox实体，comic_id为主键）
 */
public class Comic implements Serializable {
    public long comic_id;
    public String name;
    public String vertical_cover;
    public int total_chapters;
    public int new_chapter;
    public String description;
    public int is_collect;
    public String author;
    /**
     * current_chapter_id and chapter_id are separate fields, and the getters and setters shown
     * only touch current_chapter_id.
     */
    public long current_chapter_id;
    public long chapter_id;
    public int is_read;
    public int current_display_order;
    public String current_chapter_name;
    public String Chapter_text;
    public String last_chapter_time;
    public int down_chapters;
    public int BookselfPosition;
    public boolean isRecommend;
    /*以下不存入数据库*/
    public String horizontal_cover;
    public String flag;

    public long getComic_id() {
        return comic_id;
    }

    public void setComic_id(long comic_id) {
        this.comic_id = comic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVertical_cover(String vertical_cover) {
        this.vertical_cover = vertical_cover;
    }

    public void setTotal_chapters(int total_chapters) {
        this.total_chapters = total_chapters;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getCurrent_chapter_id() {
        return current_chapter_id;
    }

    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public int getCurrent_display_order() {
        return current_display_order;
    }

    public void setCurrent_display_order(int current_display_order) {
        this.current_display_order = current_display_order;
    }

    public String getCurrent_chapter_name() {
        return current_chapter_name;
    }

    public void setCurrent_chapter_name(String current_chapter_name) {
        this.current_chapter_name = current_chapter_name;
    }

    public String getChapter_text() {
        return Chapter_text;
    }

    public void setChapter_text(String chapter_text) {
        // The field name is capitalised, so the lowercase parameter does not shadow it and no
        // this. is needed.
        Chapter_text = chapter_text;
    }

    public int getDown_chapters() {
        return down_chapters;
    }

    public void setDown_chapters(int down_chapters) {
        this.down_chapters = down_chapters;
    }

    public void setHorizontal_cover(String horizontal_cover) {
        this.horizontal_cover = horizontal_cover;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /*取目录（/comic/catalog），失败时回调null*/
    public void GetCOMIC_catalog(Activity activity, ComicInfoCatalogFragment.GetCOMIC_catalogList listener) {
        // Each call builds a fresh ReaderParams and adds comic_id as an extra parameter to the
        // request body that generateParamsJson produces.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comic/catalog", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // An empty body maps to null, so callers must treat null as having no catalog. A
                // non-empty body is parsed as a JSON array of ComicChapter and copied into a
                // modifiable ArrayList, so two chapter objects give a list of size 2. If the body
                // is not such an array, fromJson throws here and the listener is not called.
                listener.GetCOMIC_catalogList(TextUtils.isEmpty(response) ? null
                        : new ArrayList<>(Arrays.asList(HttpUtils.getGson().fromJson(response, ComicChapter[].class))));
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request gives the listener the same null as an empty body, so the
                // listener cannot tell the two cases apart.
                listener.GetCOMIC_catalogList(null);
            }
        });
    }
}
