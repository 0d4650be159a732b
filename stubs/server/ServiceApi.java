// Part of the stand-in backend: the start path (settings, device sync, protocol pages).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

public class ServiceApi {

    /** The settings answered by /service/check-setting (a test may change the offered version). */
    public static JsonObject setting;

    static class Setting {
        Map<String, String> protocols;
        JsonObject setting;
    }

    static void register(StubServer server) {
        Setting data = StubServer.load("setting.json", Setting.class);
        setting = data.setting;
        data.protocols.forEach((name, title) -> server.page("/protocol/" + name + ".html",
                "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3><p>本页为演示服务的" + title + "，请在使用前阅读。</p></body></html>"));

        server.route("/service/check-setting", req -> {
            JsonObject answer = setting.deepCopy();
            JsonObject protocols = new JsonObject();
            data.protocols.keySet().forEach(name -> protocols.addProperty(name, req.url("/protocol/" + name + ".html")));
            answer.add("protocol_list", protocols);
            // an older app is offered the data file's version
            JsonObject update = answer.getAsJsonObject("version_update");
            update.addProperty("url", req.url(update.get("url").getAsString()));
            if (compare(req.str("version"), update.get("version").getAsString()) < 0) {
                update.addProperty("status", 1);
            }
            return answer;
        });

        server.route("/user/sync-device", req -> {
            User user = req.userOrNull();
            if (user != null) {
                user.device_id = req.str("device_id");
            } else {
                req.store.devices.put(req.udid(), req.str("device_id"));
            }
            return new JsonObject();
        });
    }

    /** Compares dotted versions such as 1.9.2 and 2.0.0 part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }
}
