// Part of the stand-in backend: the in-memory state of one server.
package server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    final String host;
    public final Comics comics = new Comics();
    final Map<String, User> users = new ConcurrentHashMap<>();
    // udid -> push device id of a signed-out device
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(10001);
    private final SecureRandom random = new SecureRandom();

    Store(String host) {
        this.host = host;
    }

    public User createUser(String nickname) {
        User user = new User();
        user.uid = nextUid.getAndIncrement();
        user.token = user.uid + "-" + Long.toHexString(random.nextLong());
        user.nickname = nickname;
        user.avatar = host + "/images/avatar.png";
        users.put(user.token, user);
        return user;
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : users.get(token);
    }
}
