// Part of the stand-in backend: a chapter's pages, buying chapters with gold (or by auto-buy) and download purchases, per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChapterApi {

    static final String UNIT = "金币";

    static void register(StubServer server) {
        // uid -> chapters bought
        Map<Long, Set<Long>> bought = new ConcurrentHashMap<>();

        // 章节图片：未购买的付费章节只给第一页预览；开着自动购买且金币够时先买下本话
        server.route("/comic-chapter/images", req -> {
            Comics.Comic comic = comic(req);
            Comics.Chapter chapter = req.num("chapter_id") == 0 ? comic.chapters.get(0) : chapter(req, comic, req.str("chapter_id"));
            User user = req.userOrNull();
            if (user != null && user.auto_sub == 1 && locked(bought, user, chapter) && user.gold >= chapter.price) {
                buy(bought, user, List.of(chapter));
            }
            boolean locked = locked(bought, user, chapter);
            JsonObject answer = info(bought, user, comic, chapter);
            JsonArray images = new JsonArray();
            for (Comics.Page page : chapter.pages.subList(0, locked ? 1 : chapter.pages.size())) {
                JsonObject image = new JsonObject();
                image.addProperty("image_id", page.image_id);
                image.addProperty("image", req.url(page.image));
                image.addProperty("width", page.width);
                image.addProperty("height", page.height);
                images.add(image);
            }
            answer.add("image_list", images);
            return answer;
        });

        // 购买选项：从本话起的1、5、10话和剩余全部（只算未购买的付费章节）
        server.route("/comic-chapter/buy-index", req -> {
            Comics.Comic comic = comic(req);
            Comics.Chapter chapter = chapter(req, comic, req.str("chapter_id"));
            User user = req.userOrNull();
            List<Comics.Chapter> all = toBuy(bought, user, comic.chapters.subList(comic.chapters.indexOf(chapter), comic.chapters.size()));
            JsonArray options = new JsonArray();
            int last = 0;
            for (int n : new int[]{1, 5, 10, all.size()}) {
                n = Math.min(n, all.size());
                if (n <= last) continue;
                last = n;
                options.add(option(n == 1 ? "本话" : n == all.size() ? "剩余" + n + "话" : "后" + n + "话", all.subList(0, n)));
            }
            return purchase(user, options);
        });

        server.route("/comic-chapter/buy", req -> {
            Comics.Comic comic = comic(req);
            Comics.Chapter chapter = chapter(req, comic, req.str("chapter_id"));
            User user = req.user();
            List<Comics.Chapter> all = toBuy(bought, user, comic.chapters.subList(comic.chapters.indexOf(chapter), comic.chapters.size()));
            return buy(bought, user, all.subList(0, (int) Math.min(Math.max(req.num("num"), 1), all.size())));
        });

        // 下载页：全部章节及其状态；选中的章节里未购买的付费章节给出一个购买选项
        server.route("/comic-chapter/down-index", req -> {
            Comics.Comic comic = comic(req);
            User user = req.userOrNull();
            JsonArray options = new JsonArray();
            List<Comics.Chapter> all = toBuy(bought, user, chapters(req, comic));
            if (!all.isEmpty()) options.add(option("下载" + all.size() + "话", all));
            JsonObject answer = purchase(user, options);
            JsonArray list = new JsonArray();
            for (Comics.Chapter chapter : comic.chapters) list.add(info(bought, user, comic, chapter));
            answer.add("down_list", list);
            answer.addProperty("vip", user != null && user.vip > 0 ? 1 : 0);
            return answer;
        });

        // 付费的会员章节只有会员能购买下载
        server.route("/comic-chapter/down-buy", req -> {
            Comics.Comic comic = comic(req);
            User user = req.user();
            List<Comics.Chapter> all = toBuy(bought, user, chapters(req, comic));
            if (user.vip == 0 && all.stream().anyMatch(c -> c.is_vip == 1)) throw new ApiError(305, "开通会员后可下载会员章节");
            return buy(bought, user, all.subList(0, (int) Math.min(req.num("num") > 0 ? req.num("num") : all.size(), all.size())));
        });
    }

    static Comics.Comic comic(Request req) throws ApiError {
        Comics.Comic comic = req.store.comics.get(req.num("comic_id"));
        if (comic == null) throw new ApiError(404, "作品不存在");
        return comic;
    }

    static Comics.Chapter chapter(Request req, Comics.Comic comic, String id) throws ApiError {
        Comics.Chapter chapter = req.store.comics.chapter(Long.parseLong(id.trim()));
        if (chapter == null || chapter.comic_id != comic.comic_id) throw new ApiError(404, "章节不存在");
        return chapter;
    }

    /** The chapters of a comma-separated "chapter_id". */
    static List<Comics.Chapter> chapters(Request req, Comics.Comic comic) throws ApiError {
        List<Comics.Chapter> list = new ArrayList<>();
        for (String id : req.str("chapter_id").split(",")) {
            if (!id.isBlank()) list.add(chapter(req, comic, id));
        }
        return list;
    }

    static boolean locked(Map<Long, Set<Long>> bought, User user, Comics.Chapter chapter) {
        return chapter.price > 0 && (user == null || !bought.getOrDefault(user.uid, Set.of()).contains(chapter.chapter_id));
    }

    static List<Comics.Chapter> toBuy(Map<Long, Set<Long>> bought, User user, List<Comics.Chapter> chapters) {
        List<Comics.Chapter> list = new ArrayList<>();
        for (Comics.Chapter chapter : chapters) if (locked(bought, user, chapter)) list.add(chapter);
        return list;
    }

    static JsonObject info(Map<Long, Set<Long>> bought, User user, Comics.Comic comic, Comics.Chapter chapter) {
        int i = comic.chapters.indexOf(chapter);
        boolean locked = locked(bought, user, chapter);
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", chapter.chapter_id);
        o.addProperty("comic_id", comic.comic_id);
        o.addProperty("chapter_title", chapter.chapter_title);
        o.addProperty("display_order", chapter.display_order);
        o.addProperty("is_vip", chapter.is_vip);
        o.addProperty("is_preview", locked ? 1 : 0);
        o.addProperty("can_read", locked ? 0 : 1);
        o.addProperty("last_chapter", i > 0 ? comic.chapters.get(i - 1).chapter_id : 0);
        o.addProperty("next_chapter", i < comic.chapters.size() - 1 ? comic.chapters.get(i + 1).chapter_id : 0);
        return o;
    }

    static JsonObject option(String label, List<Comics.Chapter> chapters) {
        int price = chapters.stream().mapToInt(c -> c.price).sum();
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("total_price", price);
        o.addProperty("original_price", price);
        o.addProperty("discount", "");
        o.addProperty("buy_num", chapters.size());
        return o;
    }

    static JsonObject purchase(User user, JsonArray options) {
        JsonObject base = new JsonObject();
        int gold = user == null ? 0 : user.gold;
        base.addProperty("remain", gold);
        base.addProperty("unit", UNIT);
        base.addProperty("coin_remain", gold);
        base.addProperty("coin_unit", UNIT);
        base.addProperty("auto_sub", user == null ? 0 : user.auto_sub);
        base.addProperty("tips", "");
        JsonObject answer = new JsonObject();
        answer.add("base_info", base);
        answer.add("buy_option", options);
        return answer;
    }

    /** Takes the price of the chapters from the user's gold and unlocks them; refuses a short balance. */
    static JsonObject buy(Map<Long, Set<Long>> bought, User user, List<Comics.Chapter> chapters) throws ApiError {
        int price = chapters.stream().mapToInt(c -> c.price).sum();
        synchronized (user) {
            if (user.gold < price) throw new ApiError(304, "余额不足");
            PayApi.gold(user, -price, "购买章节");
        }
        JsonArray ids = new JsonArray();
        for (Comics.Chapter chapter : chapters) {
            bought.computeIfAbsent(user.uid, k -> ConcurrentHashMap.newKeySet()).add(chapter.chapter_id);
            ids.add(chapter.chapter_id);
        }
        JsonObject answer = new JsonObject();
        answer.add("chapter_ids", ids);
        answer.addProperty("remain", user.gold);
        return answer;
    }
}
