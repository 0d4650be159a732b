// Part of the stand-in backend: the main screen's activity pop-ups.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MainApi {

    static class Data {
        JsonArray pops;
    }

    static void register(StubServer s) {
        JsonArray pops = StubServer.load("main.json", Data.class).pops;
        // ids of the pop-ups each account (uid) or signed-out device (udid) has been shown
        Map<String, Set<String>> shown = new ConcurrentHashMap<>();

        // each pop-up once per account or device
        s.route("/task/pop-list", req -> {
            User user = req.userOrNull();
            Set<String> seen = shown.computeIfAbsent(user != null ? "u" + user.uid : "d" + req.udid(), k -> ConcurrentHashMap.newKeySet());
            JsonArray list = new JsonArray();
            pops.forEach(e -> {
                JsonObject pop = e.getAsJsonObject().deepCopy();
                if (seen.add(pop.get("id").getAsString())) {
                    pop.addProperty("image", req.url(pop.get("image").getAsString()));
                    list.add(pop);
                }
            });
            JsonObject answer = new JsonObject();
            answer.add("pop_list", list);
            return answer;
        });
    }
}
