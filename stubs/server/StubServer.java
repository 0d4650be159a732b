// Part of the stand-in backend: HTTP server, route table and the response envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Request req) throws ApiError;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Path IMAGES = Paths.get("stubs/server/images");

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    public final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        store = new Store("http://localhost:" + http.getAddress().getPort());
        ServiceApi.register(this);
        DetailApi.register(this);
        AccountApi.register(this);
        MineApi.register(this);
        MainApi.register(this);
        StoreApi.register(this);
        ShelfApi.register(this);
        ChapterApi.register(this);
        PayApi.register(this);
        WalletApi.register(this);
        WelfareApi.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + server.host());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String host() {
        return store.host;
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** JSON path: the handler's result goes out as the envelope's data. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** GET path answering a fixed HTML page. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                Path file = IMAGES.resolve(Paths.get(path.substring(8)).getFileName());
                if (Files.isRegularFile(file)) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            if (pages.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            Object data;
            int code = 0;
            String msg = "";
            if (h == null) {
                code = 404;
                msg = "接口不存在";
                data = null;
            } else {
                try {
                    data = h.handle(new Request(store, body(ex), ex.getRequestHeaders().getFirst("Host")));
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                    data = null;
                }
            }
            json(ex, code, msg, data);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, String.valueOf(e.getMessage()), null);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void json(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Reads stubs/server/data/<name> into the given type. */
    static <T> T load(String name, Class<T> type) {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
