// Part of the stand-in backend: welfare tab, daily sign-in, reward videos, monthly tickets, rewards and the quiz.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelfareApi {

    static class Data {
        int[] sign_awards, ticket_options;
        int repair_gold, video_limit, sign_video_award, month_tickets, ticket_gold;
        List<String> ticket_rule;
        List<Gift> gifts;
        List<Group> groups;
        Quiz quiz;
    }

    static class Gift {
        long gift_id;
        String title, icon;
        int gold;
    }

    static class Group {
        String title, tips;
        List<Task> tasks;
    }

    static class Task {
        String action, title, desc, button;
        int award;
    }

    static class Quiz {
        String banner, note;
        JsonArray faq;
        List<Paper> papers;
    }

    static class Paper {
        int id, award_per_question;
        String note;
        JsonArray questions;
    }

    /** One user's progress; the day and month counters restart when the date moves on. */
    static class State {
        final Set<LocalDate> signed = new HashSet<>();
        final Set<String> paidTasks = new HashSet<>();
        final Set<Integer> paidPapers = new HashSet<>();
        LocalDate day;
        int videos, earned, paper;
        boolean signAct, signVideo;
        String month;
        int used, bought;
    }

    private final Data data = StubServer.load("welfare.json", Data.class);
    private final Map<Long, State> states = new HashMap<>();
    // "2024-05:101" -> tickets the comic got that month
    private final Map<String, Integer> votes = new HashMap<>();
    private final Map<Long, List<String>> records = new HashMap<>();

    static void register(StubServer s) {
        WelfareApi api = new WelfareApi();
        api.route(s, "/welfare/task-center", api::taskCenter);
        api.route(s, "/welfare/sign-center", api::signCenter);
        api.route(s, "/welfare/sign", api::sign);
        // the stand-in serves no web ads at any position
        api.route(s, "/advert/video-check", req -> null);
        api.route(s, "/advert/video-callback", api::videoCallback);
        api.route(s, "/reward/ticket-option", api::ticketOption);
        api.route(s, "/reward/ticket-vote", api::ticketVote);
        api.route(s, "/reward/gift-option", api::giftOption);
        api.route(s, "/reward/send", api::sendGift);
        s.route("/reward/history", req -> PayApi.log(req, "reward"::equals));
        api.route(s, "/answer/faq", api::faq);
        api.route(s, "/answer/paper", api::paper);
        api.route(s, "/answer/award", api::award);
    }

    private void route(StubServer s, String path, StubServer.Handler h) {
        s.route(path, req -> {
            synchronized (this) {
                return h.handle(req);
            }
        });
    }

    private State state(User u) {
        State s = states.computeIfAbsent(u.uid, k -> new State());
        if (!LocalDate.now().equals(s.day)) {
            s.day = LocalDate.now();
            s.videos = s.earned = 0;
            s.signAct = s.signVideo = false;
        }
        if (!YearMonth.now().toString().equals(s.month)) {
            s.month = YearMonth.now().toString();
            s.used = s.bought = 0;
        }
        return s;
    }

    private static void pay(User u, State s, int gold) {
        PayApi.gold(u, gold, "福利奖励");
        s.earned += gold;
    }

    private static JsonObject title(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        return o;
    }

    /** Signed days in a row ending at end. */
    private static int run(State s, LocalDate end) {
        int n = 0;
        while (s != null && s.signed.contains(end.minusDays(n))) {
            n++;
        }
        return n;
    }

    /** Gold for a sign that follows a run of before days. */
    private int award(int before) {
        return data.sign_awards[before % data.sign_awards.length];
    }

    // ---- welfare tab ----

    private Object taskCenter(Request req) {
        User u = req.userOrNull();
        State s = u == null ? null : state(u);
        LocalDate today = LocalDate.now();
        boolean signed = s != null && s.signed.contains(today);
        JsonObject o = new JsonObject(), user = new JsonObject(), sign = new JsonObject();
        user.addProperty("title", "我的金币");
        user.addProperty("goldRemain", String.valueOf(u == null ? 0 : u.gold));
        user.addProperty("tips", u == null ? "登录后做任务赚金币" : "今日已赚" + s.earned + "金币");
        sign.addProperty("sign_status", signed ? 1 : 0);
        sign.addProperty("sign_word", u == null ? "签到领金币" : "已连续签到###" + run(s, signed ? today : today.minusDays(1)) + "###天");
        sign.addProperty("sign_tips", signed ? "明日签到可领###" + award(run(s, today)) + "###金币"
                : "今日签到可领###" + award(run(s, today.minusDays(1))) + "###金币");
        JsonArray groups = new JsonArray();
        for (Group g : data.groups) {
            JsonObject group = new JsonObject();
            group.addProperty("title", g.title);
            group.addProperty("tips", g.tips);
            JsonArray list = new JsonArray();
            for (Task t : g.tasks) {
                list.add(task(req, u, s, t));
            }
            group.add("list", list);
            groups.add(group);
        }
        o.add("user", user);
        o.add("sign", sign);
        o.add("tasks", groups);
        return o;
    }

    private JsonObject task(Request req, User u, State s, Task t) {
        String desc = t.desc;
        int award = t.award;
        boolean done = false;
        if (t.action.equals("watch_ad")) {
            desc = "每次奖励" + award + "金币，今日已看" + (s == null ? 0 : s.videos) + "/" + data.video_limit + "次";
            done = s != null && s.videos >= data.video_limit;
        } else if (t.action.equals("answer")) {
            award = data.quiz.papers.stream().mapToInt(p -> p.award_per_question * p.questions.size()).sum();
            done = s != null && s.paidPapers.size() == data.quiz.papers.size();
        } else if (t.action.equals("finish_info") && u != null && !u.mobile.isEmpty()) {
            done = true;
            // paid once, the first time the task list sees the phone bound
            if (s.paidTasks.add(t.action)) {
                pay(u, s, award);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("action", t.action);
        o.addProperty("title", t.title);
        o.addProperty("content", "");
        o.addProperty("desc", desc);
        o.addProperty("award_icon", award > 0 ? req.url("/images/gold.png") : "");
        o.addProperty("award_desc", award > 0 ? "+" + award + "金币" : "");
        o.addProperty("award_color", "#FF8C00");
        o.addProperty("button", done ? "已完成" : t.button);
        o.addProperty("completed", done ? 1 : 0);
        return o;
    }

    // ---- sign-in ----

    private Object signCenter(Request req) throws ApiError {
        User u = req.user();
        State s = state(u);
        LocalDate today = LocalDate.now();
        boolean signed = s.signed.contains(today);
        int before = run(s, today.minusDays(1));
        JsonObject o = new JsonObject();
        o.addProperty("gold", u.gold);
        o.addProperty("sign_status", signed ? 1 : 0);
        o.addProperty("sign_days", signed ? before + 1 : before);
        JsonArray days = new JsonArray();
        for (int i = -5; i <= 1; i++) {
            LocalDate d = today.plusDays(i);
            int status = s.signed.contains(d) ? 1 : i < 0 ? 2 : 0;
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("title", i == 0 ? "今天" : i == 1 ? "明天" : d.getMonthValue() + "/" + d.getDayOfMonth());
            day.addProperty("status", status);
            day.addProperty("award", status == 1 ? "已签" : status == 2 ? "补签" : "+" + award(i == 0 ? before : before + 1));
            days.add(day);
        }
        o.add("days", days);
        JsonObject repair = new JsonObject();
        repair.addProperty("desc", "补签可接上连续签到天数，需消耗" + data.repair_gold + "金币或观看一段视频");
        JsonArray items = new JsonArray();
        items.add(repairWay("ad", "看视频补签"));
        items.add(repairWay("gold", data.repair_gold + "金币补签"));
        repair.add("items", items);
        o.add("repair", repair);
        return o;
    }

    private static JsonObject repairWay(String way, String title) {
        JsonObject o = title(title);
        o.addProperty("repair_way", way);
        return o;
    }

    private Object sign(Request req) throws ApiError {
        User u = req.user();
        State s = state(u);
        LocalDate today = LocalDate.now();
        String way = req.str("repair_way");
        JsonObject o = title(way.isEmpty() ? "签到成功" : "补签成功");
        if (way.isEmpty()) {
            if (s.signed.contains(today)) {
                throw new ApiError(306, "今日已签到，明天再来吧");
            }
            int gold = award(run(s, today.minusDays(1)));
            s.signed.add(today);
            pay(u, s, gold);
            o.addProperty("award", "+" + gold + "金币");
            o.addProperty("tomorrow_award", "+" + award(run(s, today)) + "金币");
            // three comics to put on the shelf, a different set each day
            JsonArray comics = new JsonArray();
            List<Comics.Comic> all = req.store.comics.list;
            for (int i = 0; i < Math.min(3, all.size()); i++) {
                Comics.Comic c = all.get((today.getDayOfYear() + i) % all.size());
                JsonObject item = new JsonObject();
                item.addProperty("comic_id", c.comic_id);
                item.addProperty("name", c.name);
                item.addProperty("cover", req.url(c.vertical_cover));
                item.addProperty("total_chapter", c.chapters.size());
                item.addProperty("description", c.description);
                comics.add(item);
            }
            o.add("comic", comics);
        } else {
            LocalDate d;
            try {
                d = LocalDate.parse(req.str("date"));
            } catch (RuntimeException e) {
                throw new ApiError(307, "补签日期有误");
            }
            if (!d.isBefore(today) || d.isBefore(today.minusDays(5)) || s.signed.contains(d)) {
                throw new ApiError(307, "这一天无需补签");
            }
            if (way.equals("gold")) {
                if (u.gold < data.repair_gold) {
                    throw new ApiError(304, "金币不足，可观看视频补签");
                }
                PayApi.gold(u, -data.repair_gold, "补签");
            } else if (!way.equals("ad")) {
                throw new ApiError(307, "补签方式有误");
            }
            s.signed.add(d);
            o.addProperty("award", "已连续签到" + run(s, s.signed.contains(today) ? today : today.minusDays(1)) + "天");
        }
        s.signAct = true;
        // the pop after a sign offers the day's video bonus while it is unclaimed
        o.addProperty("need_pop", 1);
        o.addProperty("ad_button", s.signVideo ? "" : "看视频再领" + data.sign_video_award + "金币");
        o.addProperty("action", "video");
        return o;
    }

    // ---- reward videos: the ad stand-in reports the video watched, the reward is paid here ----

    private Object videoCallback(Request req) throws ApiError {
        User u = req.user();
        State s = state(u);
        switch (req.str("type")) {
            case "welfare-task":
                int award = data.groups.stream().flatMap(g -> g.tasks.stream())
                        .filter(t -> t.action.equals("watch_ad")).findFirst().get().award;
                if (s.videos >= data.video_limit) {
                    throw new ApiError(308, "今日视频奖励已领完");
                }
                s.videos++;
                pay(u, s, award);
                return title("观看完成，奖励" + award + "金币");
            case "sign-success":
                if (!s.signAct || s.signVideo) {
                    throw new ApiError(308, "今日签到视频奖励已领取");
                }
                s.signVideo = true;
                pay(u, s, data.sign_video_award);
                return title("签到额外奖励" + data.sign_video_award + "金币");
            case "supple-sign":
                // the make-up day itself was granted by /welfare/sign with repair_way ad
                return new JsonObject();
            default:
                throw new ApiError(400, "未知的视频类型");
        }
    }

    // ---- monthly tickets ----

    private Comics.Comic comic(Request req) throws ApiError {
        Comics.Comic c = req.store.comics.get(req.num("book_id"));
        if (c == null) {
            throw new ApiError(404, "作品不存在");
        }
        return c;
    }

    private int votes(long comicId) {
        return votes.getOrDefault(YearMonth.now() + ":" + comicId, 0);
    }

    private int remain(State s) {
        return data.month_tickets + s.bought - s.used;
    }

    private Object ticketOption(Request req) throws ApiError {
        Comics.Comic c = comic(req);
        User u = req.userOrNull();
        State s = u == null ? null : state(u);
        int mine = votes(c.comic_id);
        // tickets of the comics ranked above this one
        int[] above = req.store.comics.list.stream().mapToInt(x -> votes(x.comic_id)).filter(v -> v > mine).toArray();
        JsonObject info = new JsonObject();
        info.addProperty("book_id", c.comic_id);
        info.addProperty("name", c.name);
        info.addProperty("cover", req.url(c.vertical_cover));
        info.addProperty("rank_tips", "月票榜第###" + (above.length + 1) + "###名");
        info.addProperty("current_month_get", "本月获得###" + mine + "###张月票");
        info.addProperty("last_distance", above.length == 0 ? "暂列月票榜第一" : "距上一名还差###" + (Arrays.stream(above).min().getAsInt() - mine) + "###张");
        info.addProperty("user_remain", s == null ? 0 : remain(s));
        info.addProperty("monthly_tips", s == null ? "登录后可投月票" : "我的月票：###" + remain(s) + "###张");
        info.addProperty("can_vote", s == null ? 0 : 1);
        info.addProperty("ticket_rule", String.join("\n", data.ticket_rule));
        JsonArray options = new JsonArray();
        for (int num : data.ticket_options) {
            JsonObject option = new JsonObject();
            option.addProperty("num", num);
            option.addProperty("title", num + "张");
            option.addProperty("enabled", s == null ? 0 : 1);
            options.add(option);
        }
        JsonObject o = new JsonObject();
        o.add("ticket_info", info);
        o.add("ticket_option", options);
        return o;
    }

    private Object ticketVote(Request req) throws ApiError {
        User u = req.user();
        State s = state(u);
        Comics.Comic c = comic(req);
        int num = (int) req.num("num");
        if (num <= 0) {
            throw new ApiError(400, "请选择月票数量");
        }
        if (req.num("use_gold") == 1) {
            // short tickets are bought with gold and voted at once
            int need = Math.max(0, num - remain(s));
            if (u.gold < need * data.ticket_gold) {
                throw new ApiError(902, "金币不足");
            }
            PayApi.gold(u, -need * data.ticket_gold, "兑换月票");
            s.bought += need;
        } else if (remain(s) < num) {
            // not enough tickets: offer the gold exchange (VoteTipsDialogFragment's PurchaseOption)
            JsonObject o = title("月票不足");
            JsonArray desc = new JsonArray();
            desc.add("剩余月票：###" + remain(s) + "###张");
            desc.add("1张月票可用###" + data.ticket_gold + "###金币兑换");
            JsonArray items = new JsonArray();
            JsonObject exchange = title("用###" + (num - remain(s)) * data.ticket_gold + "###金币兑换并投出");
            exchange.addProperty("action", "exchange");
            JsonObject recharge = title("去充值");
            recharge.addProperty("action", "recharge");
            items.add(exchange);
            items.add(recharge);
            o.add("desc", desc);
            o.add("items", items);
            return o;
        }
        s.used += num;
        votes.merge(YearMonth.now() + ":" + c.comic_id, num, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("ticket_num", String.valueOf(votes(c.comic_id)));
        o.addProperty("user_remain", remain(s));
        return o;
    }

    // ---- rewards ----

    private Object giftOption(Request req) throws ApiError {
        Comics.Comic c = comic(req);
        User u = req.userOrNull();
        List<String> got = records.getOrDefault(c.comic_id, List.of());
        JsonArray list = new JsonArray();
        for (Gift g : data.gifts) {
            JsonObject gift = title(g.title);
            gift.addProperty("gift_id", g.gift_id);
            gift.addProperty("icon", req.url(g.icon));
            gift.addProperty("gold", g.gold);
            list.add(gift);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("remain", String.valueOf(u == null ? 0 : u.gold));
        o.addProperty("unit", "金币");
        o.addProperty("reward_num", "本月已获###" + got.size() + "###次打赏");
        o.addProperty("tips", "打赏可为作品增加人气");
        JsonArray recent = new JsonArray();
        got.stream().limit(10).forEach(recent::add);
        o.add("records", recent);
        return o;
    }

    private Object sendGift(Request req) throws ApiError {
        User u = req.user();
        Comics.Comic c = comic(req);
        Gift g = data.gifts.stream().filter(x -> x.gift_id == req.num("gift_id")).findFirst()
                .orElseThrow(() -> new ApiError(400, "请选择礼物"));
        if (u.gold < g.gold) {
            throw new ApiError(304, "金币不足");
        }
        PayApi.gold(u, -g.gold, "打赏" + g.title);
        records.computeIfAbsent(c.comic_id, k -> new ArrayList<>()).add(0, u.nickname + " 打赏了" + g.title);
        PayApi.addRecord(u, new PayApi.Record("reward", c.name, "打赏" + g.title + "，消耗" + g.gold + "金币"));
        JsonObject o = new JsonObject();
        o.addProperty("remain", String.valueOf(u.gold));
        return o;
    }

    // ---- quiz ----

    private Object faq(Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("banner", req.url(data.quiz.banner));
        o.addProperty("note", data.quiz.note);
        o.add("faq", data.quiz.faq);
        return o;
    }

    /** The first paper whose award this user has not had yet. */
    private Object paper(Request req) throws ApiError {
        State s = state(req.user());
        Paper p = data.quiz.papers.stream().filter(x -> !s.paidPapers.contains(x.id)).findFirst()
                .orElseThrow(() -> new ApiError(309, "红包已全部领完"));
        s.paper = p.id;
        JsonObject o = new JsonObject();
        o.addProperty("note", p.note);
        o.add("choice_question", p.questions);
        return o;
    }

    /** Pays the paper last handed out: the award of each rightly answered question, once per paper and user. */
    private Object award(Request req) throws ApiError {
        User u = req.user();
        State s = state(u);
        Paper p = data.quiz.papers.stream().filter(x -> x.id == s.paper).findFirst()
                .orElseThrow(() -> new ApiError(309, "请先答题"));
        JsonArray answers = req.body.has("answers") ? req.body.getAsJsonArray("answers") : new JsonArray();
        if (answers.size() != p.questions.size()) {
            throw new ApiError(309, "请先答题");
        }
        if (!s.paidPapers.add(p.id)) {
            throw new ApiError(310, "这份试卷的红包已领取");
        }
        int right = 0;
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getAsInt() == p.questions.get(i).getAsJsonObject().get("r_a").getAsInt()) right++;
        }
        int gold = p.award_per_question * right;
        pay(u, s, gold);
        JsonObject o = new JsonObject();
        o.addProperty("reward", String.valueOf(gold));
        o.addProperty("unit", "金币");
        return o;
    }
}
