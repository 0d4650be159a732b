// Part of the stand-in backend: sign-in (QQ, WeChat), profile, phone, account safety, safe code, auto-buy,
// cancelling an account.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountApi {

    // gender: 0 unset, 1 female, 2 male
    static final Map<User, Integer> GENDER = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        SmsCodes.register(s);
        // openid -> account, per sign-in kind
        Map<String, User> qq = new ConcurrentHashMap<>(), wechat = new ConcurrentHashMap<>();

        // the QQ stand-in's token is openid + "." + n; a WeChat code stands for its openid
        s.route("/user/qq-login", req -> login(req, qq, qqOpenid(req), "QQ用户"));
        s.route("/user/bind-qq", req -> bind(req, qq, qqOpenid(req), "QQ"));
        s.route("/user/app-login-wechat", req -> login(req, wechat, wechatOpenid(req), "微信用户"));
        s.route("/user/app-bind-wechat", req -> bind(req, wechat, wechatOpenid(req), "微信"));

        s.route("/user/data", req -> {
            User user = req.user();
            int gender = GENDER.getOrDefault(user, 0);
            JsonArray profile = new JsonArray();
            profile.add(row("头像", "avatar", user.avatar, 30, ""));
            profile.add(row("昵称", "nickname", user.nickname, 31, user.nickname));
            profile.add(row("性别", "gender", gender == 2 ? "男" : gender == 1 ? "女" : "未设置", 32, ""));
            profile.add(row("ID", "", String.valueOf(user.uid), 0, ""));
            JsonArray bind = new JsonArray();
            bind.add(row("手机号", "mobile", mobile(user), 33, ""));
            bind.add(row("微信", "wechat", bound(wechat, user), 34, ""));
            bind.add(row("QQ", "qq", bound(qq, user), 35, ""));
            JsonArray out = new JsonArray();
            out.add(row("注销账号", "cancel_account", "", 36, ""));
            return panels(profile, bind, out);
        });

        s.route("/user/set-nickname", req -> {
            User user = req.user();
            String nickname = req.str("nickname").trim();
            if (nickname.isEmpty()) {
                throw new ApiError(400, "昵称不能为空");
            } else if (nickname.length() < 2 || nickname.length() > 12) {
                throw new ApiError(400, "昵称长度为2-12个字");
            }
            user.nickname = nickname;
            return new JsonObject();
        });

        s.route("/user/set-gender", req -> {
            User user = req.user();
            String gender = req.str("gender");
            if (!gender.equals("1") && !gender.equals("2")) {
                throw new ApiError(400, "性别有误");
            }
            GENDER.put(user, Integer.parseInt(gender));
            return new JsonObject();
        });

        // the picture travels as a data URL and is answered as the avatar address
        s.route("/user/set-avatar", req -> {
            User user = req.user();
            String avatar = req.str("avatar");
            if (!avatar.startsWith("data:image/")) {
                throw new ApiError(400, "图片格式有误");
            }
            user.avatar = avatar;
            return new JsonObject();
        });

        s.route("/user/bind-mobile", req -> {
            User user = req.user();
            String mobile = req.str("mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiError(400, "手机号格式有误");
            }
            SmsCodes.check(req, mobile, req.str("code"));
            if (req.store.users.values().stream().anyMatch(u -> u != user && mobile.equals(u.mobile))) {
                throw new ApiError(400, "该手机号已绑定其他账号");
            }
            user.mobile = mobile;
            return new JsonObject();
        });

        s.route("/user/account-safe", req -> {
            User user = req.user();
            JsonArray bind = new JsonArray();
            bind.add(row("手机号", "mobile", mobile(user), 0, ""));
            bind.add(row("微信", "wechat", bound(wechat, user), 0, ""));
            bind.add(row("QQ", "qq", bound(qq, user), 0, ""));
            JsonArray code = new JsonArray();
            boolean set = !user.safe_code.isEmpty();
            code.add(row(set ? "修改安全密码" : "设置安全密码", set ? "modify_code" : "set_code", set ? "已设置" : "未设置", 0, ""));
            // the withdrawal rows, once the withdrawal details (WalletApi) give a payout account
            JsonArray withdraw = new JsonArray();
            if (!user.alipay_account.isEmpty()) {
                withdraw.add(row("提现账号", "alipay", user.alipay_account, 0, ""));
                withdraw.add(row("提现信息", "complement_index", "已完善", 0, ""));
            }
            JsonArray out = new JsonArray();
            out.add(row("注销账号", "cancel_account", "", 0, ""));
            return panels(bind, code, withdraw, out);
        });

        // the account, its token and its bindings are removed
        s.route("/user/logoff", req -> {
            User user = req.user();
            req.store.users.remove(user.token);
            qq.values().remove(user);
            wechat.values().remove(user);
            return new JsonObject();
        });

        s.route("/user/auto-sub", req -> {
            User user = req.user();
            user.auto_sub = 1 - user.auto_sub;
            JsonObject a = new JsonObject();
            a.addProperty("auto_sub", user.auto_sub);
            return a;
        });

        s.route("/user/set-safe-code", req -> {
            User user = req.user();
            String code = req.str("safe_code");
            if (!code.matches("\\d{6}")) {
                throw new ApiError(400, "安全密码为6位数字");
            }
            user.safe_code = code;
            return new JsonObject();
        });

        s.route("/user/safe-code-exist", req -> {
            safeCode(req.user());
            return new JsonObject();
        });

        s.route("/user/check-safe-code", req -> {
            if (!safeCode(req.user()).equals(req.str("safe_code"))) {
                throw new ApiError(400, "安全密码错误");
            }
            return new JsonObject();
        });
    }

    private static String safeCode(User user) throws ApiError {
        if (user.safe_code.isEmpty()) {
            throw new ApiError(404, "未设置安全密码");
        }
        return user.safe_code;
    }

    private static String qqOpenid(Request req) throws ApiError {
        String token = req.str("access_token");
        if (token.isEmpty()) {
            throw new ApiError(400, "授权失败");
        }
        return token.contains(".") ? token.substring(0, token.lastIndexOf('.')) : token;
    }

    private static String wechatOpenid(Request req) throws ApiError {
        if (req.str("code").isEmpty()) {
            throw new ApiError(400, "授权失败");
        }
        return "wx" + req.str("code");
    }

    /** Signs in the account bound to the openid, creating one on its first sign-in. */
    private static JsonObject login(Request req, Map<String, User> accounts, String openid, String name) {
        User user = accounts.computeIfAbsent(openid, id -> req.store.createUser(name + id.substring(Math.max(0, id.length() - 4))));
        JsonObject a = new JsonObject();
        a.addProperty("uid", String.valueOf(user.uid));
        a.addProperty("user_token", user.token);
        a.addProperty("nickname", user.nickname);
        a.addProperty("avatar", user.avatar);
        a.addProperty("mobile", user.mobile);
        return a;
    }

    private static JsonObject bind(Request req, Map<String, User> accounts, String openid, String kind) throws ApiError {
        User user = req.user();
        if (accounts.getOrDefault(openid, user) != user) {
            throw new ApiError(400, "该" + kind + "已绑定其他账号");
        }
        accounts.values().remove(user);
        accounts.put(openid, user);
        return new JsonObject();
    }

    private static String bound(Map<String, User> accounts, User user) {
        return accounts.containsValue(user) ? "已绑定" : "未绑定";
    }

    private static String mobile(User user) {
        return user.mobile.length() == 11 ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : "未绑定";
    }

    static JsonObject row(String title, String action, String desc, int skipType, String skipContent) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("action", action);
        row.addProperty("desc", desc);
        row.addProperty("skip_type", skipType);
        row.addProperty("skip_content", skipContent);
        return row;
    }

    private static JsonObject panels(JsonArray... groups) {
        JsonArray list = new JsonArray();
        for (JsonArray group : groups) {
            list.add(group);
        }
        JsonObject a = new JsonObject();
        a.add("panel_list", list);
        return a;
    }
}
