// Part of the stand-in backend: the shelf (collect, remove) and its cloud backup, per user.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShelfApi {

    static void register(StubServer server) {
        // uid -> backed-up comic ids, in shelf order
        Map<Long, List<Long>> backups = new ConcurrentHashMap<>();

        server.route("/comic/collect-add", req -> {
            User user = req.user();
            user.shelf.addAll(ids(req));
            return new JsonObject();
        });

        server.route("/comic/collect-del", req -> {
            User user = req.user();
            user.shelf.removeAll(ids(req));
            return new JsonObject();
        });

        // is_cover 1 replaces the backup with the sent shelf, 0 adds the sent comics to it
        server.route("/comic/shelf-backup", req -> {
            User user = req.user();
            Set<Long> ids = new LinkedHashSet<>(ids(req));
            if (req.num("is_cover") == 0) {
                ids.addAll(backups.getOrDefault(user.uid, List.of()));
            }
            backups.put(user.uid, new ArrayList<>(ids));
            JsonObject answer = new JsonObject();
            answer.addProperty("total", ids.size());
            return answer;
        });

        server.route("/comic/shelf-sync", req -> {
            User user = req.user();
            List<JsonObject> list = new ArrayList<>();
            for (long id : backups.getOrDefault(user.uid, List.of())) {
                Comics.Comic comic = req.store.comics.get(id);
                JsonObject item = new JsonObject();
                item.addProperty("comic_id", comic.comic_id);
                item.addProperty("name", comic.name);
                item.addProperty("author", comic.author);
                item.addProperty("description", comic.description);
                item.addProperty("vertical_cover", req.url(comic.vertical_cover));
                item.addProperty("total_chapters", comic.chapters.size());
                list.add(item);
            }
            user.shelf.addAll(backups.getOrDefault(user.uid, List.of()));
            return list;
        });
    }

    /** The comics named by "comic_id", a comma-separated list of known ids. */
    static List<Long> ids(Request req) throws ApiError {
        List<Long> ids = new ArrayList<>();
        for (String s : req.str("comic_id").split(",")) {
            if (s.isBlank()) continue;
            long id = Long.parseLong(s.trim());
            if (req.store.comics.get(id) == null) throw new ApiError(404, "作品不存在");
            ids.add(id);
        }
        return ids;
    }
}
