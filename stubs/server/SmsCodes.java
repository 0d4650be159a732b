// Part of the stand-in backend: SMS codes sent to phones (/message/send, /message/check); other paths check them too.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsCodes {

    // per server: mobile -> last code sent
    static final Map<Store, Map<String, String>> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.route("/message/send", req -> {
            String mobile = req.str("mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiError(400, "手机号格式有误");
            }
            codes(req.store).put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return new JsonObject();
        });
        s.route("/message/check", req -> {
            check(req, req.str("mobile"), req.str("code"));
            return new JsonObject();
        });
    }

    private static Map<String, String> codes(Store store) {
        return CODES.computeIfAbsent(store, k -> new ConcurrentHashMap<>());
    }

    /** The last code sent to the mobile, as the phone would receive it; null when none is pending. */
    public static String code(StubServer server, String mobile) {
        return codes(server.store).get(mobile);
    }

    /** Refuses any code but the last one sent to the mobile; a matching code is used up. */
    static void check(Request req, String mobile, String code) throws ApiError {
        if (code.isEmpty() || !codes(req.store).remove(mobile, code)) {
            throw new ApiError(400, "验证码错误");
        }
    }
}
