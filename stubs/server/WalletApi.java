// Part of the stand-in backend: invites (codes, binding, rewards), wallet and withdrawal
// (cash and gold options, payout account, applications, records).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WalletApi {

    static class Option {
        String id, tips;
        int amount, gold;
    }

    public static class Data {
        int invite_reward;
        List<Option> cash_options, coin_options;
        List<String> cash_rules, coin_rules, complement_rules;
        public JsonObject invite;
    }

    public static final Data DATA = StubServer.load("wallet.json", Data.class);
    // invitee -> inviter, keyed by the User object like PayApi's state
    static final Map<User, User> INVITER = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        JsonObject invite = DATA.invite;
        StringBuilder rules = new StringBuilder();
        invite.getAsJsonArray("rules").forEach(r -> rules.append("<p>").append(r.getAsString()).append("</p>"));
        s.page("/welfare/invite-rule.html", "<html><head><meta charset=\"utf-8\"></head><body>" + rules + "</body></html>");

        s.route("/welfare/invite-index", req -> {
            User user = req.user();
            String code = code(user);
            JsonObject a = new JsonObject();
            a.addProperty("cash_remain", String.format("%.2f", user.cash / 100.0));
            a.addProperty("friends_num", String.valueOf(INVITER.values().stream().filter(u -> u == user).count()));
            a.add("banner_title", invite.get("banner_title"));
            JsonObject myCode = new JsonObject();
            myCode.addProperty("title", "邀请规则说明");
            myCode.addProperty("url", req.url("/welfare/invite-rule.html"));
            a.add("my_invite_code", myCode);
            a.add("reward_pack", invite.get("reward_pack"));
            JsonObject flow = new JsonObject();
            flow.addProperty("my_code", code);
            flow.add("special_explain", invite.get("special_explain"));
            JsonArray steps = invite.getAsJsonArray("flow_list").deepCopy();
            steps.forEach(f -> f.getAsJsonObject().addProperty("icon", req.url(f.getAsJsonObject().get("icon").getAsString())));
            flow.add("flow_list", steps);
            a.add("invite_flow", flow);
            a.add("announce", invite.get("announce"));
            a.add("activity_rules", invite.get("rules"));
            JsonObject share = invite.getAsJsonObject("share").deepCopy();
            String link = req.url("/images/app.apk") + "?invite_code=" + code;
            share.addProperty("my_code", code);
            share.addProperty("qr_code", link);
            share.addProperty("link", link);
            a.add("invite_info", share);
            return a;
        });

        s.route("/welfare/invite-code", req -> {
            User inviter = INVITER.get(req.user());
            JsonObject a = new JsonObject();
            a.addProperty("title", inviter == null ? invite.get("code_title").getAsString() : "已填写邀请码：" + code(inviter));
            return a;
        });

        s.route("/user/bind-invite-code", req -> {
            User user = req.user();
            String code = req.str("code").trim().toUpperCase();
            User inviter = req.store.users.values().stream().filter(u -> code(u).equals(code)).findFirst().orElse(null);
            if (code.isEmpty()) {
                throw new ApiError(400, "请输入邀请码");
            } else if (inviter == null) {
                throw new ApiError(404, "邀请码不存在");
            } else if (inviter == user) {
                throw new ApiError(400, "不能填写自己的邀请码");
            } else if (INVITER.putIfAbsent(user, inviter) != null) {
                throw new ApiError(400, "已填写过邀请码");
            }
            inviter.cash += DATA.invite_reward;
            String reward = "+" + PayApi.yuan(DATA.invite_reward) + "元";
            PayApi.addRecord(inviter, new PayApi.Record("cash-in", "邀请好友奖励", reward));
            PayApi.addRecord(inviter, new PayApi.Record("friend", user.nickname, reward));
            JsonObject a = new JsonObject();
            a.addProperty("info", "绑定成功，好友获得" + PayApi.yuan(DATA.invite_reward) + "元现金奖励");
            return a;
        });

        s.route("/user-info/complement-index", req -> {
            User user = req.user();
            JsonObject a = new JsonObject();
            a.addProperty("mobile", user.mobile);
            a.addProperty("code_is_set", user.safe_code.isEmpty() ? 0 : 1);
            a.addProperty("alipay_name", user.alipay_name);
            a.addProperty("alipay_account", user.alipay_account);
            a.add("about", StubServer.GSON.toJsonTree(DATA.complement_rules));
            return a;
        });

        s.route("/user-info/complement-info", req -> {
            User user = req.user();
            String mobile = req.str("mobile"), safeCode = req.str("safe_code");
            if (user.safe_code.isEmpty() && safeCode.isEmpty()) {
                throw new ApiError(400, "请设置安全密码");
            } else if (req.str("name").isEmpty() || req.str("account").isEmpty()) {
                throw new ApiError(400, "请填写支付宝账号和姓名");
            } else if (user.mobile.isEmpty()) {
                SmsCodes.check(req, mobile, req.str("code"));
                user.mobile = mobile;
            }
            if (user.safe_code.isEmpty()) {
                user.safe_code = safeCode;
            }
            payAccount(user, req);
            return new JsonObject();
        });

        s.route("/user/set-alipay-info", req -> {
            payAccount(req.user(), req);
            return new JsonObject();
        });

        s.route("/withdraw/cash-index", req -> index(req.user(), false));
        s.route("/withdraw/coin-index", req -> index(req.user(), true));
        s.route("/withdraw/cash-apply", req -> apply(req, false));
        s.route("/withdraw/coin-apply", req -> apply(req, true));
        s.route("/withdraw/log", req -> PayApi.log(req, k -> k.startsWith("cash") || k.equals("coin-out")));
        s.route("/welfare/invite-friends", req -> PayApi.log(req, "friend"::equals));
    }

    /** A user's invite code: six hex digits, a one-to-one mix of the uid. */
    public static String code(User user) {
        return String.format("%06X", (user.uid * 2654435761L) & 0xFFFFFF);
    }

    /** Sets whichever of the payout name and account the request carries. */
    private static void payAccount(User user, Request req) {
        if (!req.str("name").isEmpty()) {
            user.alipay_name = req.str("name");
        }
        if (!req.str("account").isEmpty()) {
            user.alipay_account = req.str("account");
        }
    }

    private static JsonObject index(User user, boolean coin) {
        JsonObject a = new JsonObject();
        a.addProperty("balance_title", coin ? "我的金币" : "可提现金额(元)");
        a.addProperty("balance", coin ? String.valueOf(user.gold) : String.format("%.2f", user.cash / 100.0));
        JsonArray list = new JsonArray();
        for (Option o : coin ? DATA.coin_options : DATA.cash_options) {
            JsonObject item = new JsonObject();
            item.addProperty(coin ? "coin_id" : "cash_id", o.id);
            item.addProperty("name", PayApi.yuan(o.amount) + "元");
            if (coin) {
                item.addProperty("sub_name", o.gold + "金币");
            }
            item.addProperty("tips", o.tips);
            list.add(item);
        }
        a.add("list", list);
        a.add("about", StubServer.GSON.toJsonTree(coin ? DATA.coin_rules : DATA.cash_rules));
        String kind = coin ? "coin-out" : "cash-out";
        PayApi.records(user).stream().filter(r -> r.kind.equals(kind)).findFirst()
                .ifPresent(r -> a.add("record", StubServer.GSON.toJsonTree(r)));
        if (!user.alipay_account.isEmpty()) {
            JsonObject pay = new JsonObject();
            pay.addProperty("name", user.alipay_name);
            pay.addProperty("account", user.alipay_account);
            a.add("pay_info", pay);
        }
        return a;
    }

    /** A withdrawal: right safe code, a payout account and enough balance, which it takes. */
    private static JsonElement apply(Request req, boolean coin) throws ApiError {
        User user = req.user();
        String id = req.str(coin ? "coin_id" : "cash_id");
        Option option = (coin ? DATA.coin_options : DATA.cash_options).stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
        if (option == null) {
            throw new ApiError(404, "提现档位不存在");
        } else if (user.safe_code.isEmpty() || !user.safe_code.equals(req.str("safe_code"))) {
            throw new ApiError(403, "安全密码错误");
        } else if (user.alipay_account.isEmpty()) {
            throw new ApiError(400, "请先完善提现信息");
        } else if (coin ? user.gold < option.gold : user.cash < option.amount) {
            throw new ApiError(304, "余额不足");
        }
        if (coin) {
            PayApi.gold(user, -option.gold, "兑换提现");
        } else {
            user.cash -= option.amount;
        }
        String spent = coin ? "-" + option.gold + "金币" : "-" + PayApi.yuan(option.amount) + "元";
        PayApi.addRecord(user, new PayApi.Record(coin ? "coin-out" : "cash-out", (coin ? "金币提现" : "现金提现") + PayApi.yuan(option.amount) + "元",
                spent + " 审核中"));
        return new JsonObject();
    }
}
