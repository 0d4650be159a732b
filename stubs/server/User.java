// Part of the stand-in backend: a signed-in account.
package server;

public class User {
    long uid;
    String token;
    String nickname;
    String avatar;
    int gold;
    int vip;
    String mobile = "";
    String device_id = "";
}
