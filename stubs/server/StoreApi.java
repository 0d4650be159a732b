// Part of the stand-in backend: bookstore, discover, lists, ranking and search, computed from the
// seed comics and the views, favourites and update dates of data/store.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StoreApi {

    static class Stat {
        long comic_id, views;
        int favors, finished, free;
        String updated = "";
    }

    static class Tab {
        String label, rank_type, tips;
    }

    static class Label {
        String recommend_id, label, sort;
        int style, limit;
    }

    static class Data {
        List<Stat> stats;
        List<Tab> rank_tab;
        List<Label> labels;
        JsonArray banner, menus;
    }

    static final Data DATA = StubServer.load("store.json", Data.class);
    static final int PAGE_SIZE = 3;
    static final String[] COLORS = {"#FF6A3D", "#4A90E2", "#4CAF50", "#8E6CF0"};

    static void register(StubServer s) {
        s.route("/comic/store", req -> {
            JsonObject a = new JsonObject();
            a.add("banner", links(req, DATA.banner, "image"));
            a.add("menus", links(req, DATA.menus, "icon"));
            JsonArray labels = new JsonArray();
            for (Label l : DATA.labels) {
                List<Comics.Comic> list = sorted(req, l.sort, c -> true);
                labels.add(label(req, l.label, l.style, l.recommend_id, list.subList(0, Math.min(l.limit, list.size()))));
            }
            a.add("label", labels);
            return a;
        });
        s.route("/comic/recommend-list", req -> {
            Label l = DATA.labels.stream().filter(x -> x.recommend_id.equals(req.str("recommend_id"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "栏目不存在"));
            return page(req, sorted(req, l.sort, c -> true), null);
        });
        s.route("/comic/free-list", req -> page(req, sorted(req, "views", c -> stat(c).free == 1), null));
        s.route("/comic/finish-list", req -> page(req, sorted(req, "views", c -> stat(c).finished == 1), null));
        s.route("/comic/vip-list", req -> page(req, sorted(req, "views", c -> c.chapters.stream().anyMatch(ch -> ch.is_vip == 1)), null));
        s.route("/comic/discover", req -> page(req, sorted(req, "updated", c -> true), null));
        // cat "" or "全部" lists every comic; category names are the seed comics' tags
        s.route("/comic/category-list", req -> {
            String cat = req.str("cat");
            Set<String> names = new LinkedHashSet<>(List.of("全部"));
            req.store.comics.list.forEach(c -> names.addAll(c.tag));
            JsonObject a = page(req, sorted(req, "views", c -> cat.isEmpty() || cat.equals("全部") || c.tag.contains(cat)), null);
            a.add("category", StubServer.GSON.toJsonTree(names));
            return a;
        });
        s.route("/rank/comic-index", req -> {
            String updated = DATA.stats.stream().map(x -> x.updated).max(String::compareTo).orElse("");
            JsonArray tabs = new JsonArray();
            for (Tab t : DATA.rank_tab) {
                JsonObject o = StubServer.GSON.toJsonTree(t).getAsJsonObject();
                o.addProperty("update_time", "更新于" + updated.substring(5));
                tabs.add(o);
            }
            JsonObject a = new JsonObject();
            a.add("rank_tab", tabs);
            a.add("list", rank(req, DATA.rank_tab.get(0).rank_type));
            return a;
        });
        s.route("/rank/comic-list", req -> rank(req, req.str("rank_type")));
        // hot words: the most read titles, then their tags
        s.route("/search/index", req -> {
            List<Comics.Comic> hot = sorted(req, "views", c -> true);
            Set<String> words = new LinkedHashSet<>();
            hot.forEach(c -> words.add(c.name));
            hot.forEach(c -> words.addAll(c.tag));
            JsonObject a = new JsonObject();
            a.add("hot_word", StubServer.GSON.toJsonTree(words.stream().limit(9).collect(Collectors.toList())));
            a.add("list", page(req, hot, null).get("list"));
            return a;
        });
        // a title, author or tag that contains the keyword, case ignored
        s.route("/comic/search", req -> {
            String k = req.str("keyword").trim().toLowerCase();
            if (k.isEmpty()) throw new ApiError(400, "请输入搜索内容");
            return page(req, sorted(req, "views", c -> (c.name + "\n" + c.author + "\n" + String.join("\n", c.tag)).toLowerCase().contains(k)), null);
        });
    }

    static Stat stat(Comics.Comic c) {
        return DATA.stats.stream().filter(x -> x.comic_id == c.comic_id).findFirst().orElseGet(Stat::new);
    }

    /** Favourites: the seed count plus the users who have the comic on their shelf. */
    static int favors(Request req, Comics.Comic c) {
        return stat(c).favors + (int) req.store.users.values().stream().filter(u -> u.shelf.contains(c.comic_id)).count();
    }

    /** The comics that pass the filter, highest views, favourites or latest update first. */
    static List<Comics.Comic> sorted(Request req, String key, Predicate<Comics.Comic> filter) throws ApiError {
        Comparator<Comics.Comic> order;
        switch (key) {
            case "views": order = Comparator.comparingLong(c -> stat(c).views); break;
            case "favors": order = Comparator.comparingInt(c -> favors(req, c)); break;
            case "updated": order = Comparator.comparing(c -> stat(c).updated); break;
            default: throw new ApiError(404, "榜单不存在");
        }
        List<Comics.Comic> list = new ArrayList<>();
        req.store.comics.list.stream().filter(filter).forEach(list::add);
        list.sort(order.reversed());
        return list;
    }

    /** One ranked page: the list items carry their place and the figure the rank is made by. */
    static JsonObject rank(Request req, String key) throws ApiError {
        return page(req, sorted(req, key, c -> true), key);
    }

    /** Page page_num (from 1) of the list, PAGE_SIZE a page; with a rank key each item gets display_no and heat_number. */
    static JsonObject page(Request req, List<Comics.Comic> list, String rank) {
        int total = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE), page = (int) Math.max(1, req.num("page_num"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            Comics.Comic c = list.get(i);
            JsonObject b = book(req, c);
            if (rank != null) {
                b.addProperty("display_no", i + 1);
                b.addProperty("heat_number", rank.equals("views") ? hot(stat(c).views) + "人气"
                        : rank.equals("favors") ? favors(req, c) + "收藏" : stat(c).updated.substring(5) + "更新");
            }
            items.add(b);
        }
        JsonObject a = new JsonObject();
        a.add("list", items);
        a.addProperty("current_page", page);
        a.addProperty("total_page", total);
        a.addProperty("total_count", list.size());
        a.addProperty("page_size", PAGE_SIZE);
        return a;
    }

    /** A comic as the app's BaseBookComic. */
    static JsonObject book(Request req, Comics.Comic c) {
        Stat st = stat(c);
        Comics.Chapter last = c.chapters.get(c.chapters.size() - 1);
        JsonObject b = new JsonObject();
        b.addProperty("comic_id", c.comic_id);
        b.addProperty("name", c.name);
        b.addProperty("author", c.author);
        b.addProperty("description", c.description);
        b.addProperty("vertical_cover", req.url(c.vertical_cover));
        b.addProperty("horizontal_cover", req.url(c.horizontal_cover));
        JsonArray tags = new JsonArray();
        for (String t : c.tag) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tab", t);
            tag.addProperty("color", COLORS[Math.floorMod(t.hashCode(), COLORS.length)]);
            tags.add(tag);
        }
        b.add("tag", tags);
        b.addProperty("flag", st.finished == 1 ? "已完结 · 共" + c.chapters.size() + "话" : "更新至第" + last.display_order + "话");
        b.addProperty("last_chapter_title", last.chapter_title);
        b.addProperty("total_chapters", c.chapters.size());
        b.addProperty("hot_num", hot(st.views));
        b.addProperty("total_favors", String.valueOf(favors(req, c)));
        return b;
    }

    /** A store label (BaseLabelBean); recommend_id "" has no "more" page. */
    static JsonObject label(Request req, String title, int style, String recommendId, List<Comics.Comic> comics) {
        JsonObject o = new JsonObject();
        o.addProperty("label", title);
        o.addProperty("style", style);
        o.addProperty("recommend_id", recommendId);
        JsonArray list = new JsonArray();
        comics.forEach(c -> list.add(book(req, c)));
        o.add("list", list);
        return o;
    }

    static String hot(long views) {
        return views >= 10000 ? String.format("%.1f万", views / 10000.0) : String.valueOf(views);
    }

    /** Banners and menus of the data file with their image field made a full URL. */
    static JsonArray links(Request req, JsonArray items, String image) {
        JsonArray a = items.deepCopy();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty(image, req.url(o.get(image).getAsString()));
        }
        return a;
    }
}
