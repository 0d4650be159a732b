// Part of the stand-in backend: the mine tab (user center), messages, feedback with replies, help and about.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MineApi {

    static class Data {
        JsonArray panel_list, help;
        JsonObject welcome, about;
        String reply;
    }

    static class Message {
        String title, content, created_at = now();
        int skip_type;
        transient boolean read;
    }

    static class Feedback {
        String content, contact, created_at = now(), reply;
        List<String> images = new ArrayList<>();
    }

    static final Data DATA = StubServer.load("mine.json", Data.class);
    static final int PAGE = 10;
    // newest first; a new account starts with the welcome message
    static final Map<User, List<Message>> MESSAGES = new ConcurrentHashMap<>();
    static final Map<User, List<Feedback>> FEEDBACK = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        // signed out: empty uid and zero balances
        s.route("/user/center", req -> {
            User user = req.userOrNull();
            long vipUntil = user == null ? 0 : PayApi.vipUntil(user);
            JsonObject a = new JsonObject();
            a.addProperty("uid", user == null ? "" : String.valueOf(user.uid));
            a.addProperty("nickname", user == null ? "" : user.nickname);
            a.addProperty("avatar", user == null ? "" : user.avatar);
            a.addProperty("mobile", user == null ? "" : user.mobile);
            a.addProperty("is_vip", vipUntil > 0 ? 1 : 0);
            a.addProperty("unit", "书币");
            a.addProperty("coin_unit", "金币");
            a.addProperty("unread_message_num", user == null ? 0 : messages(user).stream().filter(m -> !m.read).count());
            JsonObject vip = new JsonObject();
            vip.addProperty("desc", vipUntil > 0 ? "会员有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipUntil)) : "开通会员，会员章节免费看");
            vip.addProperty("icon", req.url("/images/vip_privilege.png"));
            a.add("vip_info", vip);
            JsonArray assets = new JsonArray();
            assets.add(asset("书币", user == null ? "0" : String.valueOf(user.gold), "gold", 45));
            assets.add(asset("钱包(元)", user == null ? "0" : PayApi.yuan(user.cash), "wallet", 65));
            a.add("asset_items", assets);
            a.add("panel_list", DATA.panel_list);
            return a;
        });

        // a page of messages, which are then read
        s.route("/user/new-message", req -> {
            List<Message> list = messages(req.user());
            JsonObject page = page(req, list);
            int from = (page.get("current_page").getAsInt() - 1) * PAGE;
            list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size())).forEach(m -> m.read = true);
            return page;
        });

        // the help desk answers each feedback at once and tells the user in a message
        s.route("/feedback/post", req -> {
            User user = req.user();
            Feedback f = new Feedback();
            f.content = req.str("content").trim();
            if (f.content.isEmpty()) {
                throw new ApiError(400, "请填写反馈内容");
            }
            f.contact = req.str("contact");
            if (req.body.has("images")) {
                for (JsonElement image : req.body.getAsJsonArray("images")) {
                    f.images.add(image.getAsString());
                }
            }
            f.reply = String.format(DATA.reply, f.content.length() > 10 ? f.content.substring(0, 10) + "…" : f.content);
            FEEDBACK.computeIfAbsent(user, k -> new ArrayList<>()).add(0, f);
            Message m = new Message();
            m.title = "反馈回复";
            m.content = f.reply;
            messages(user).add(0, m);
            return new JsonObject();
        });

        s.route("/feedback/list", req -> page(req, FEEDBACK.getOrDefault(req.user(), new ArrayList<>())));

        s.route("/feedback/help", req -> DATA.help);

        // comics only here (DetailApi lists comic comments): nobody has novel or audio comments
        for (String path : new String[]{"/user/comments", "/user/audio-comment"}) {
            s.route(path, req -> {
                req.user();
                return page(req, List.of());
            });
        }

        s.route("/service/about", req -> {
            JsonObject about = DATA.about;
            JsonArray rows = new JsonArray();
            rows.add(AccountApi.row("当前版本", "", "V" + req.str("version"), 0, ""));
            rows.add(AccountApi.row("客服邮箱", "email", about.get("email").getAsString(), 43, about.get("email").getAsString()));
            rows.add(AccountApi.row("客服电话", "phone", about.get("phone").getAsString(), 44, about.get("phone").getAsString()));
            rows.add(AccountApi.row("用户协议", "user", "", 3, req.url("/protocol/user.html")));
            rows.add(AccountApi.row("隐私政策", "privacy", "", 3, req.url("/protocol/privacy.html")));
            JsonObject a = new JsonObject();
            a.add("about", rows);
            a.add("company", about.get("company"));
            return a;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static List<Message> messages(User user) {
        return MESSAGES.computeIfAbsent(user, k -> {
            List<Message> list = new ArrayList<>();
            list.add(StubServer.GSON.fromJson(DATA.welcome, Message.class));
            return list;
        });
    }

    private static JsonObject asset(String title, String value, String action, int skipType) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("value", value);
        a.addProperty("action", action);
        a.addProperty("skip_type", skipType);
        return a;
    }

    /** Page page_num (PAGE items a page) of the list. */
    static JsonObject page(Request req, List<?> all) {
        int pageNum = (int) Math.max(1, req.num("page_num")), total = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * PAGE; i < Math.min(all.size(), pageNum * PAGE); i++) {
            list.add(StubServer.GSON.toJsonTree(all.get(i)));
        }
        JsonObject a = new JsonObject();
        a.addProperty("current_page", pageNum);
        a.addProperty("total_page", total);
        a.addProperty("total_count", all.size());
        a.add("list", list);
        return a;
    }
}
