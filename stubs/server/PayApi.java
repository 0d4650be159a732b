// Part of the stand-in backend: recharge and VIP (pay centers, orders, recharge records).
// Billing answers unpaid: an order stays unpaid until a test calls markPaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class PayApi {

    static class Goods {
        String goods_id, title;
        int price, gold, bonus, days, original;
    }

    static class Data {
        String currency_unit, alipay_app_id;
        JsonObject offer, wxpay;
        JsonArray channels, privilege;
        List<Goods> gold, vip;
        List<String> about_gold, about_vip;
    }

    static class Order {
        String id, channel;
        User user;
        Goods goods;
        boolean vip, paid;
    }

    /** One line of a record list; kind tells withdrawal records apart. */
    static class Record {
        String title, desc, date;
        transient String kind;

        Record(String kind, String title, String desc) {
            this.kind = kind;
            this.title = title;
            this.desc = desc;
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        }
    }

    static final Data DATA = StubServer.load("pay.json", Data.class);
    static final long START = System.currentTimeMillis();
    // keyed by the User object, so several servers in one test run never mix
    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    static final Map<User, List<Record>> RECORDS = new ConcurrentHashMap<>();
    static final Map<User, Long> VIP_UNTIL = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("/pay/center", req -> {
            User user = req.userOrNull();
            JsonObject a = offer();
            a.addProperty("totalRemain", user == null ? "0" : String.valueOf(user.gold));
            JsonObject unit = new JsonObject();
            unit.addProperty("currencyUnit", DATA.currency_unit);
            a.add("unit_tag", unit);
            a.add("items", items(req, DATA.gold, false));
            a.add("about", StubServer.GSON.toJsonTree(DATA.about_gold));
            return a;
        });

        s.route("/pay/baoyue-center", req -> {
            User user = req.userOrNull();
            JsonObject a = offer();
            JsonObject u = new JsonObject();
            long until = user == null ? 0 : vipUntil(user);
            if (user != null) {
                u.addProperty("nickname", user.nickname);
                u.addProperty("avatar", user.avatar);
                u.addProperty("baoyue_status", user.vip);
                u.addProperty("expiry_date", until == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(until)) + "到期");
            }
            u.addProperty("vip_desc", "开通会员，会员章节免费看");
            a.add("user", u);
            a.add("list", items(req, DATA.vip, true));
            JsonArray privilege = DATA.privilege.deepCopy();
            privilege.forEach(p -> p.getAsJsonObject().addProperty("image", req.url(p.getAsJsonObject().get("image").getAsString())));
            a.add("privilege", privilege);
            a.add("label", labels(req));
            a.add("about", StubServer.GSON.toJsonTree(DATA.about_vip));
            return a;
        });

        s.route("/pay/wxpay", req -> {
            Order order = order(req, "微信支付");
            JsonObject a = new JsonObject();
            a.addProperty("appid", DATA.wxpay.get("appid").getAsString());
            a.addProperty("partnerid", DATA.wxpay.get("partnerid").getAsString());
            // The prepayid sent to the app is this stub's own order id, whereas in WeChat Pay the
            // prepay id is issued by WeChat's unified order call before the app can start a
            // payment.
            a.addProperty("prepayid", order.id);
            a.addProperty("package", "Sign=WXPay");
            a.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            a.keySet().stream().sorted().forEach(k -> text.append(k).append('=').append(a.get(k).getAsString()).append('&'));
            a.addProperty("sign", md5(text + "key=" + DATA.wxpay.get("key").getAsString()));
            return a;
        });

        s.route("/pay/alipay", req -> {
            Order order = order(req, "支付宝");
            // The order string carries only app_id, out_trade_no, subject and total_amount and is
            // signed with an MD5 of its own text. Alipay's app payment strings instead carry the
            // order inside biz_content, along with method, charset, sign_type, timestamp and
            // version, and are signed with the merchant's RSA or RSA2 private key.
            String text = "app_id=" + DATA.alipay_app_id + "&out_trade_no=" + order.id
                    + "&subject=" + title(order.goods, order.vip) + "&total_amount=" + yuan(order.goods.price);
            return text + "&sign=" + md5(text);
        });

        s.route("/pay/recharge-log", req -> log(req, "pay"::equals));
        s.route("/user/gold-log", req -> log(req, "gold"::equals));
    }

    /**
     * The test's own stand-in for a paid notice: marks the user's latest unpaid order paid and
     * credits gold (with bonus) or VIP days. False when the user has no unpaid order.
     */
    public static boolean markPaid(User user) {
        Order order = null;
        for (Order o : ORDERS.values()) {
            if (o.user == user && !o.paid && (order == null || o.id.compareTo(order.id) > 0)) {
                order = o;
            }
        }
        if (order == null) {
            return false;
        }
        order.paid = true;
        if (order.vip) {
            VIP_UNTIL.put(user, Math.max(vipUntil(user), System.currentTimeMillis()) + order.goods.days * 86400000L);
            user.vip = 1;
        } else {
            gold(user, order.goods.gold + order.goods.bonus, "充值");
        }
        addRecord(user, new Record("pay", (order.vip ? "开通" : "充值") + title(order.goods, order.vip), "¥" + yuan(order.goods.price) + " " + order.channel));
        return true;
    }

    /** VIP end time, 0 when not a member; an ended membership is cleared. */
    static long vipUntil(User user) {
        long until = VIP_UNTIL.getOrDefault(user, 0L);
        if (until != 0 && until < System.currentTimeMillis()) {
            VIP_UNTIL.remove(user);
            user.vip = 0;
            until = 0;
        }
        return until;
    }

    /** The VIP page's recommendation: one store label with the comics that have VIP chapters. */
    private static JsonArray labels(Request req) {
        JsonArray labels = new JsonArray();
        labels.add(StoreApi.label(req, "会员专享", 1, "", req.store.comics.list.stream()
                .filter(c -> c.chapters.stream().anyMatch(ch -> ch.is_vip == 1)).collect(Collectors.toList())));
        return labels;
    }

    /** Offer countdown: seconds left of the data file's offer since the server started. */
    private static JsonObject offer() {
        JsonObject a = new JsonObject();
        long left = START / 1000 + DATA.offer.get("seconds").getAsLong() - System.currentTimeMillis() / 1000;
        a.addProperty("expire_time", Math.max(0, left));
        a.addProperty("expire_label", DATA.offer.get("label").getAsString());
        return a;
    }

    private static JsonArray items(Request req, List<Goods> goods, boolean vip) {
        JsonArray channels = DATA.channels.deepCopy();
        channels.forEach(c -> c.getAsJsonObject().addProperty("icon", req.url(c.getAsJsonObject().get("icon").getAsString())));
        JsonArray items = new JsonArray();
        for (Goods g : goods) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", g.goods_id);
            item.addProperty("title", title(g, vip));
            item.addProperty("note", vip ? g.days + "天" : g.bonus > 0 ? "送" + g.bonus + DATA.currency_unit : "");
            item.addProperty("fat_price", "¥" + yuan(g.price));
            item.addProperty("discount_show", vip ? "原价¥" + yuan(g.original) : "共" + (g.gold + g.bonus) + DATA.currency_unit);
            item.add("pal_channel", channels);
            items.add(item);
        }
        return items;
    }

    private static Order order(Request req, String channel) throws ApiError {
        Order order = new Order();
        order.user = req.user();
        String id = req.str("goods_id");
        for (boolean vip : new boolean[]{false, true}) {
            for (Goods g : vip ? DATA.vip : DATA.gold) {
                if (g.goods_id.equals(id)) {
                    order.goods = g;
                    order.vip = vip;
                }
            }
        }
        if (order.goods == null) {
            throw new ApiError(404, "商品不存在");
        }
        order.channel = channel;
        order.id = String.format("%d%04d", System.currentTimeMillis(), ORDERS.size() % 10000);
        ORDERS.put(order.id, order);
        return order;
    }

    private static String title(Goods g, boolean vip) {
        return vip ? g.title : g.gold + DATA.currency_unit;
    }

    static String yuan(int fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<Record> records(User user) {
        return RECORDS.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Changes the user's gold and keeps the line for the gold detail (/user/gold-log). */
    public static void gold(User user, int change, String title) {
        user.gold += change;
        addRecord(user, new Record("gold", title, (change > 0 ? "+" : "") + change));
    }

    /** Newest first. */
    static void addRecord(User user, Record record) {
        records(user).add(0, record);
    }

    /** The user's records of the given kinds, ten a page (page_num from 1), newest first. */
    static JsonObject log(Request req, Predicate<String> kinds) throws ApiError {
        List<Record> list = new ArrayList<>(records(req.user()));
        list.removeIf(r -> !kinds.test(r.kind));
        int size = 10, page = (int) Math.max(1, req.num("page_num")), total = Math.max(1, (list.size() + size - 1) / size);
        JsonObject a = new JsonObject();
        a.addProperty("current_page", page);
        a.addProperty("total_page", total);
        a.add("list", StubServer.GSON.toJsonTree(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        return a;
    }
}
