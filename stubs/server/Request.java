// Part of the stand-in backend: one call's body and caller.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Request {

    public final Store store;
    public final JsonObject body;
    private final String hostHeader;

    Request(Store store, JsonObject body, String hostHeader) {
        this.store = store;
        this.body = body;
        this.hostHeader = hostHeader;
    }

    /** The value as text, "" when missing. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The value as a number (sent as number or string), 0 when missing or blank. */
    public long num(String key) {
        String s = str(key).trim();
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    public String udid() {
        return str("udid");
    }

    public User userOrNull() {
        return store.byToken(str("token"));
    }

    public User user() throws ApiError {
        User user = userOrNull();
        if (user == null) {
            throw new ApiError(301, "请先登录");
        }
        return user;
    }

    /** A full URL on this server for a path such as /images/a.png, from the Host header. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return (hostHeader == null ? store.host : "http://" + hostHeader) + path;
    }
}
