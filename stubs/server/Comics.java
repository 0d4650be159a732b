// Part of the stand-in backend: the seed comics of data/comics.json, read-only.
package server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Comics {

    public static class Comic {
        public long comic_id;
        public String name;
        public String author;
        public String description;
        public List<String> tag;
        public String vertical_cover;
        public String horizontal_cover;
        public List<Chapter> chapters;
    }

    public static class Chapter {
        public long chapter_id;
        public long comic_id;
        public String chapter_title;
        public int display_order;
        public int is_vip;
        // gold, 0 for a free chapter
        public int price;
        public List<Page> pages;
    }

    public static class Page {
        public String image_id;
        public String image;
        public int width;
        public int height;
    }

    public final List<Comic> list;
    private final Map<Long, Comic> byId = new HashMap<>();
    private final Map<Long, Chapter> chapters = new HashMap<>();

    Comics() {
        list = List.of(StubServer.load("comics.json", Comic[].class));
        for (Comic comic : list) {
            byId.put(comic.comic_id, comic);
            for (Chapter chapter : comic.chapters) {
                chapter.comic_id = comic.comic_id;
                chapters.put(chapter.chapter_id, chapter);
            }
        }
    }

    public Comic get(long comicId) {
        return byId.get(comicId);
    }

    public Chapter chapter(long chapterId) {
        return chapters.get(chapterId);
    }
}
