// Part of the stand-in backend: comic details, catalog, comments (per comic, posted by signed-in users,
// replies counted on the answered comment), bullet comments (per chapter) and share info with the pages its links open.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class DetailApi {

    /** A comment as the app's Comment; user is the poster (null for a seed comment), reply_to the answered comment. */
    static class Comment {
        long comment_id, comic_id, uid;
        String nickname, avatar, content, time, reply_info, name;
        int reply_num;
        transient User user;
        transient long reply_to;
    }

    static class Data {
        JsonObject share_app;
        List<Comment> comments;
    }

    static void register(StubServer s) {
        Data data = StubServer.load("detail.json", Data.class);
        // every comment, oldest first
        List<Comment> all = new CopyOnWriteArrayList<>();
        AtomicLong ids = new AtomicLong(1);
        for (Comment m : data.comments) {
            m.comment_id = ids.getAndIncrement();
            all.add(m);
        }

        s.route("/comic/info", req -> {
            Comics.Comic c = ChapterApi.comic(req);
            User user = req.userOrNull();
            List<Comment> comments = of(req, all, m -> m.comic_id == c.comic_id);
            JsonObject comic = StoreApi.book(req, c);
            comic.addProperty("total_comment", comments.size());
            comic.addProperty("is_collect", user != null && user.shelf.contains(c.comic_id) ? 1 : 0);
            // 猜你喜欢：其余作品，共同标签多的在前
            List<Comics.Comic> like = new ArrayList<>(req.store.comics.list);
            like.remove(c);
            like.sort(Comparator.comparingLong(o -> -o.tag.stream().filter(c.tag::contains).count()));
            JsonArray label = new JsonArray();
            label.add(StoreApi.label(req, "猜你喜欢", 1, "", like));
            JsonObject a = new JsonObject();
            a.add("comic", comic);
            a.add("catalog", catalog(c));
            a.add("comment", StubServer.GSON.toJsonTree(comments.subList(0, Math.min(3, comments.size()))));
            a.add("label", label);
            return a;
        });

        s.route("/comic/catalog", req -> catalog(ChapterApi.comic(req)));

        s.route("/comic/comment-list", req -> {
            long id = ChapterApi.comic(req).comic_id;
            return MineApi.page(req, of(req, all, m -> m.comic_id == id));
        });

        // comment_id 不为0时回复该评论
        s.route("/comic/comment-post", req -> {
            User user = req.user();
            Comics.Comic c = ChapterApi.comic(req);
            String content = req.str("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "评论内容不能为空");
            Comment to = null;
            if (req.num("comment_id") != 0) {
                to = find(all, req.num("comment_id"));
                if (to == null || to.comic_id != c.comic_id) throw new ApiError(404, "评论不存在");
                to.reply_num++;
            }
            Comment m = new Comment();
            m.comment_id = ids.getAndIncrement();
            m.comic_id = c.comic_id;
            m.uid = user.uid;
            m.user = user;
            m.content = content;
            m.time = MineApi.now();
            m.reply_to = to == null ? 0 : to.comment_id;
            all.add(m);
            return fill(req, all, m);
        });

        // 弹幕：每一话一列，按发出的先后
        Map<Long, List<String>> barrages = new ConcurrentHashMap<>();
        s.route("/comic/barrage-list", req -> barrages.getOrDefault(ChapterApi.chapter(req, ChapterApi.comic(req), req.str("chapter_id")).chapter_id, List.of()));

        s.route("/comic/barrage-post", req -> {
            req.user();
            Comics.Chapter ch = ChapterApi.chapter(req, ChapterApi.comic(req), req.str("chapter_id"));
            String content = req.str("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "弹幕内容不能为空");
            List<String> list = barrages.computeIfAbsent(ch.chapter_id, k -> new CopyOnWriteArrayList<>());
            list.add(content);
            return list;
        });

        s.route("/comic/comment-info", req -> {
            Comment m = find(all, req.num("comment_id"));
            if (m == null) throw new ApiError(404, "评论不存在");
            List<Comment> replies = of(req, all, x -> x.reply_to == m.comment_id);
            JsonObject a = new JsonObject();
            a.add("comment", StubServer.GSON.toJsonTree(fill(req, all, m)));
            a.add("list", StubServer.GSON.toJsonTree(replies));
            return a;
        });

        s.route("/user/comic-comments", req -> {
            User user = req.user();
            return MineApi.page(req, of(req, all, m -> m.user == user));
        });

        s.route("/novel/share-novel", req -> {
            JsonObject a = data.share_app.deepCopy();
            if (req.num("comic_id") != 0) {
                Comics.Comic c = ChapterApi.comic(req);
                a.addProperty("title", c.name);
                a.addProperty("desc", c.description);
                a.addProperty("icon", c.vertical_cover);
                a.addProperty("link", "/share/comic-" + c.comic_id + ".html");
            } else {
                a.addProperty("link", "/share/app.html");
            }
            a.addProperty("icon", req.url(a.get("icon").getAsString()));
            a.addProperty("link", req.url(a.get("link").getAsString()));
            return a;
        });
        s.page("/share/app.html", html(data.share_app.get("title").getAsString(), data.share_app.get("desc").getAsString()));
        for (Comics.Comic c : s.store.comics.list) {
            s.page("/share/comic-" + c.comic_id + ".html", html(c.name, c.author + "：" + c.description));
        }
    }

    static JsonArray catalog(Comics.Comic c) {
        JsonArray a = new JsonArray();
        for (Comics.Chapter ch : c.chapters) {
            JsonObject o = new JsonObject();
            o.addProperty("chapter_id", ch.chapter_id);
            o.addProperty("comic_id", c.comic_id);
            o.addProperty("chapter_title", ch.chapter_title);
            o.addProperty("display_order", ch.display_order);
            o.addProperty("is_vip", ch.is_vip);
            a.add(o);
        }
        return a;
    }

    static Comment find(List<Comment> all, long id) {
        return all.stream().filter(m -> m.comment_id == id).findFirst().orElse(null);
    }

    /** The comments that pass, newest first, filled for the answer. */
    static List<Comment> of(Request req, List<Comment> all, Predicate<Comment> p) {
        List<Comment> list = new ArrayList<>();
        for (Comment m : all) {
            if (p.test(m)) list.add(0, fill(req, all, m));
        }
        return list;
    }

    /** The poster's current name and avatar, the work's name and the answered comment ("昵称：内容"). */
    static Comment fill(Request req, List<Comment> all, Comment m) {
        if (m.user != null) {
            m.nickname = m.user.nickname;
            m.avatar = m.user.avatar;
        }
        m.avatar = req.url(m.avatar);
        m.name = req.store.comics.get(m.comic_id).name;
        Comment to = m.reply_to == 0 ? null : find(all, m.reply_to);
        m.reply_info = to == null ? null : fill(req, all, to).nickname + "：" + to.content;
        return m;
    }

    static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }
}
