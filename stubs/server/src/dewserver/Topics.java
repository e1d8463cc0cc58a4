/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Stand-aside topics: lists, details, votes, camp change, rankings, chat filter (contract §4.8, T1–T13). */
final class Topics implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v2/topic/getTopicList":
                return list(c);
            case "/api/app/v1/topic/getTopicExtDataQuickly": {
                // A number that names no topic (or none at all) is a topic that is not on sale.
                Store.Topic t = c.store.topics.get(c.str("topicId"));
                if (t == null) {
                    return Json.obj("status", 0, "support", 0);
                }
                return Json.obj("status", c.store.status(t), "support", c.store.support(t, c.userOpt()));
            }
            case "/api/app/v1/topic/getTopicByNo":
                return topicJson(c.store, c.store.topic(c.str("no")), c.userOpt());
            case "/api/app/v1/topic/getTopicinfoByNo":
                return info(c);
            case "/api/app/v1/topic/getUserWin":
                return userWin(c);
            case "/api/app/v1/topic/getRankingList":
                return ticketRanking(c);
            case "/api/app/v1/topic/getPriceRankingList":
                return priceRanking(c);
            case "/api/app/v1/topic/checkOrder":
                return checkOrder(c);
            case "/api/app/v1/order/createTradeOrder":
                return createTradeOrder(c);
            case "/api/app/v1/order/courseTradePurchased":
                return coursePurchased(c);
            case "/api/app/v1/order/ticketTradePurchased":
                return ticketPurchased(c);
            case "/api/app/v1/topic/updateCamp":
                return updateCamp(c);
            case "/api/node-v1/sword/check":
                return swordCheck(c);
            default:
                return NONE;
        }
    }

    static void newestFirst(List<Store.Topic> list) {
        Collections.sort(list, new Comparator<Store.Topic>() {
            @Override
            public int compare(Store.Topic a, Store.Topic b) {
                return Long.compare(b.publishTime, a.publishTime);
            }
        });
    }

    private static Map<String, Object> sideJson(Store store, Store.Topic t, int s) {
        Store.Side side = t.side(s);
        Store.Expert captain = store.experts.get(side.captainId);
        Map<String, Object> viewPoint = Json.obj("viewPointText", side.viewPointText);
        if (!side.mediaUrl.isEmpty()) {
            viewPoint.put("media", Json.obj("url", side.mediaUrl, "poster", side.mediaPoster));
        }
        List<Map<String, Object>> leaders = new ArrayList<>();
        for (Store.Vote v : Store.page(store.ranking(t, s), 1, 3)) {
            Store.User u = store.users.get(v.userNo);
            leaders.add(Json.obj("avatar", u == null ? "" : u.headImgUrl, "nickName", u == null ? "" : u.nickName,
                    "userNo", v.userNo));
        }
        long tickets = t.tickets(s);
        return Json.obj(
                "captain", Json.obj("captainId", side.captainId,
                        "name", captain == null ? "" : captain.nickName,
                        "avatar", captain == null ? "" : captain.headImgUrl),
                "viewPoint", viewPoint,
                "ticket", tickets,
                // The digit counters: the side's tickets in yuan.
                "betAmount", String.valueOf(tickets / 100),
                "betLeader", leaders);
    }

    /** The topic object of §3 (StandAsideBean), with the caller's camp, income and result flag. */
    static Map<String, Object> topicJson(Store store, Store.Topic t, Store.User u) {
        int status = store.status(t);
        long now = store.now();
        Long income = u == null ? null : t.income.get(u.no);
        return Json.obj(
                "no", t.no,
                "title", t.title,
                "subtitle", t.subtitle,
                "status", status,
                "support", store.support(t, u),
                "winner", status == 3 ? t.winner : 0,
                "firstVisitPast", u != null && status == 3 && !t.seen.contains(u.no),
                "totalScore", income == null ? 0 : income,
                "lotteryTime", t.lotteryTime,
                "serverTime", now,
                "publishTime", t.publishTime,
                "lotteryCountdown", Math.max(0, t.lotteryTime - now),
                "visitCount", t.visitCount,
                "articleId", t.articleId,
                "shareImgUrl", t.shareImgUrl,
                "shareDepict", t.shareDepict,
                "openWeiboImgUrl", t.openWeiboImgUrl,
                "openWeiboDepict", t.openWeiboDepict,
                "blue", sideJson(store, t, 1),
                "red", sideJson(store, t, 2));
    }

    /** status "1": running topics; "2": settling and settled ones. Newest first. */
    private static Object list(Call c) throws ApiError {
        boolean past = "2".equals(c.str("status"));
        List<Store.Topic> all = new ArrayList<>();
        for (Store.Topic t : c.store.topics.values()) {
            int s = c.store.status(t);
            if (past ? s >= 2 : s == 1) {
                all.add(t);
            }
        }
        newestFirst(all);
        Store.User u = c.userOpt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Topic t : Store.page(all, c.page(), c.pageSize())) {
            out.add(topicJson(c.store, t, u));
        }
        return out;
    }

    /** The older detail shape (StandAsideDetailsBean) used by StandAsideDetailsActivity. */
    private static Object info(Call c) throws ApiError {
        Store store = c.store;
        Store.Topic t = store.topic(c.str("no"));
        Store.User u = c.userOpt();
        int status = store.status(t);
        long now = store.now();
        Map<String, Object> m = Json.obj(
                "no", t.no,
                "topicTitle", t.title,
                "topicAbstract", t.subtitle,
                "status", status,
                "winner", status == 3 ? t.winner : 0,
                "userFlag", store.support(t, u),
                "publishTime", t.publishTime,
                "publishEndTime", t.lotteryTime,
                "systemTime", now,
                "endtimeSecond", Math.max(0, (t.lotteryTime - now) / 1000),
                "firstVisit", u != null && status == 3 && !t.seen.contains(u.no) ? 1 : 0,
                "visitNum", t.visitCount,
                "totalComment", Comments.count(store, t.no, "4"),
                "blueTicket", t.tickets(1),
                "redTicket", t.tickets(2),
                "totalTicket", t.tickets(1) + t.tickets(2),
                "jackpotBlueNum", t.tickets(1) / 100,
                "jackpotRedNum", t.tickets(2) / 100,
                "articleNo", t.articleId,
                "shareImgUrl", t.shareImgUrl,
                "shareDepict", t.shareDepict,
                "openWeiboDepict", t.openWeiboDepict,
                "openWeiboImgUrl", t.openWeiboImgUrl);
        for (int s = 1; s <= 2; s++) {
            String p = s == 1 ? "blue" : "red";
            Store.Side side = t.side(s);
            Store.Expert x = store.experts.get(side.captainId);
            int voters = 0;
            for (Store.Vote v : t.votes.values()) {
                if (v.ticketsOn(s) > 0) {
                    voters++;
                }
            }
            m.put(p + "ExpertNo", side.captainId);
            m.put(p + "ExpertName", x == null ? "" : x.nickName);
            m.put(p + "ExpertHeadImgUrl", x == null ? "" : x.headImgUrl);
            m.put(p + "ExpertAbstract", side.viewPointText);
            m.put(p + "VideoUrl", side.mediaUrl);
            m.put(p + "VideoImageUrl", side.mediaPoster);
            m.put(p + "UserNum", voters);
        }
        Long income = u == null ? null : t.income.get(u.no);
        m.put("totalScore", income == null ? 0 : income);
        List<Map<String, Object>> incomes = new ArrayList<>();
        if (income != null) {
            incomes.add(Json.obj("detail", "话题收益", "score", income));
        }
        m.put("kbzIncomeList", incomes);
        return m;
    }

    /** Total income in cents of a user over all settled topics. */
    private static long totalIncome(Store store, String userNo) {
        long n = 0;
        for (Store.Topic t : store.topics.values()) {
            Long x = t.income.get(userNo);
            if (x != null) {
                n += x;
            }
        }
        return n;
    }

    /** Consecutive settled topics (up to this one, by deadline) on whose winning side the user voted. */
    private static int streak(Store store, Store.Topic upTo, String userNo) {
        List<Store.Topic> settled = new ArrayList<>();
        for (Store.Topic t : store.topics.values()) {
            if (t.settled && t.votes.containsKey(userNo) && t.lotteryTime <= upTo.lotteryTime) {
                settled.add(t);
            }
        }
        Collections.sort(settled, new Comparator<Store.Topic>() {
            @Override
            public int compare(Store.Topic a, Store.Topic b) {
                return Long.compare(b.lotteryTime, a.lotteryTime);
            }
        });
        int n = 0;
        for (Store.Topic t : settled) {
            if (t.winner != 0 && t.votes.get(userNo).side == t.winner) {
                n++;
            } else {
                break;
            }
        }
        return n;
    }

    /**
     * Three awards among a settled topic's winners: maxWinner 0 the longest winning streak, 1 the
     * highest total income, 2 the highest income on this topic.
     */
    private static Object userWin(Call c) throws ApiError {
        Store store = c.store;
        Store.Topic t = store.topic(c.str("no"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (store.status(t) != 3 || t.income.isEmpty()) {
            return out;
        }
        String bestStreak = null;
        String bestTotal = null;
        String bestHere = null;
        for (String no : t.income.keySet()) {
            if (bestStreak == null || streak(store, t, no) > streak(store, t, bestStreak)) {
                bestStreak = no;
            }
            if (bestTotal == null || totalIncome(store, no) > totalIncome(store, bestTotal)) {
                bestTotal = no;
            }
            if (bestHere == null || t.income.get(no) > t.income.get(bestHere)) {
                bestHere = no;
            }
        }
        String[] who = {bestStreak, bestTotal, bestHere};
        for (int kind = 0; kind < 3; kind++) {
            Store.User u = store.users.get(who[kind]);
            out.add(Json.obj(
                    "userNo", who[kind],
                    "headImgUrl", u == null ? "" : u.headImgUrl,
                    "nickName", u == null ? "" : u.nickName,
                    "maxWinner", kind,
                    "winningStreak", streak(store, t, who[kind]),
                    "total", Json.yuan(totalIncome(store, who[kind])),
                    "assignedMoney", Json.yuan(t.income.get(who[kind]))));
        }
        return out;
    }

    /** Row n holds blue's rank n and red's rank n; a missing half has rank "0". */
    private static Object ticketRanking(Call c) throws ApiError {
        Store store = c.store;
        Store.Topic t = store.topic(c.str("goodsNo"));
        List<Store.Vote> blue = store.ranking(t, 1);
        List<Store.Vote> red = store.ranking(t, 2);
        int rows = Math.max(blue.size(), red.size());
        int from = (c.page() - 1) * c.pageSize();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < rows && i < from + c.pageSize(); i++) {
            Map<String, Object> m = Json.obj();
            half(store, m, "", i < blue.size() ? blue.get(i) : null, 1, i + 1);
            half(store, m, "red", i < red.size() ? red.get(i) : null, 2, i + 1);
            out.add(m);
        }
        return out;
    }

    private static void half(Store store, Map<String, Object> m, String p, Store.Vote v, int side, int rank) {
        Store.User u = v == null ? null : store.users.get(v.userNo);
        m.put(p.isEmpty() ? "rankNum" : p + "RankNum", v == null ? 0 : rank);
        m.put(p.isEmpty() ? "headImgUrl" : p + "HeadImgUrl", u == null ? "" : u.headImgUrl);
        m.put(p.isEmpty() ? "nickName" : p + "NickName", u == null ? "" : u.nickName);
        m.put(p.isEmpty() ? "ticket" : p + "Ticket", v == null ? 0 : v.ticketsOn(side));
        m.put(p.isEmpty() ? "no" : p + "No", v == null ? "" : v.userNo);
    }

    /** Income ranking of a settled topic in yuan, and the caller's own row (rank 0 = not ranked). */
    private static Object priceRanking(Call c) throws ApiError {
        final Store.Topic t = c.store.topic(c.str("goodsNo"));
        List<String> ranked = new ArrayList<>();
        for (Map.Entry<String, Long> e : t.income.entrySet()) {
            if (e.getValue() > 0) {
                ranked.add(e.getKey());
            }
        }
        Collections.sort(ranked, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(t.income.get(b), t.income.get(a));
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        int rank = (c.page() - 1) * c.pageSize();
        for (String no : Store.page(ranked, c.page(), c.pageSize())) {
            rank++;
            list.add(incomeRow(c.store, t, no, rank));
        }
        Store.User u = c.userOpt();
        Map<String, Object> own = u == null
                ? Json.obj("userNo", "", "nickName", "", "headImgUrl", "", "incomeNum", "0", "rankNum", 0)
                : incomeRow(c.store, t, u.no, ranked.indexOf(u.no) + 1);
        return Json.obj("userIncome", own, "userIncomeList", list);
    }

    private static Map<String, Object> incomeRow(Store store, Store.Topic t, String userNo, int rank) {
        Store.User u = store.users.get(userNo);
        Long inc = t.income.get(userNo);
        return Json.obj(
                "userNo", userNo,
                "nickName", u == null ? "" : u.nickName,
                "headImgUrl", u == null ? "" : u.headImgUrl,
                "incomeNum", Json.yuan(inc == null ? 0 : inc),
                "rankNum", rank);
    }

    /** The gift dialog's numbers: free vote left, camp, balances, money spent and tickets cast here. */
    private static Object checkOrder(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Topic t = c.store.topic(c.str("goodsNo"));
        Store.Vote v = t.votes.get(u.no);
        boolean freeLeft = c.store.status(t) == 1 && (v == null || !v.freeUsed);
        long cast = v == null ? 0 : v.active + v.frozen[1] + v.frozen[2];
        return Json.obj(
                "goodsNo", t.no,
                "userNo", u.no,
                "isVote", freeLeft ? 1 : 0,
                "isFree", freeLeft ? 1 : 0,
                "goodsFlag", v == null ? 0 : v.side,
                "answerTicket", u.ticket,
                "remain_db", u.shell,
                "userPrice", Json.yuan(v == null ? 0 : v.spentCents),
                "totalTicket", cast);
    }

    /** Adds a vote of the given money (tickets = cents; the free vote gives freeVoteTickets). */
    static void castVote(Store store, Store.Topic t, Store.User u, int side, long cents, boolean free) {
        long tickets = free ? store.config.freeVoteTickets : cents;
        store.addVote(t, u, side, tickets, free ? 0 : cents, free);
    }

    /** A pending vote order: payMethod 0 free, 2 答票 (amount comes with ticketTradePurchased), 5 答贝. */
    private static Object createTradeOrder(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Topic t = c.store.topic(c.str("goodsNo"));
        int method = c.integer("payMethod", -1);
        if (method != 0 && method != 2 && method != 5) {
            throw ApiError.fail("支付方式不正确");
        }
        int side = c.integer("goodsType", 0);
        long cents = method == 5 ? c.cents("orderPrice") : 0;
        if (method == 5 && cents <= 0) {
            cents = c.cents("goodsPrice");
        }
        if (method == 5 && cents <= 0) {
            throw ApiError.fail("金额不正确");
        }
        c.store.checkVote(t, u, side, cents, method == 0);
        Store.Order o = new Store.Order();
        o.no = "TO" + c.store.nextNo();
        o.userNo = u.no;
        o.orderType = 5;
        o.channel = "trade";
        o.payMethod = method;
        o.goodsNo = t.no;
        o.side = side;
        o.priceCents = cents;
        o.createTime = c.store.now();
        c.store.orders.put(o.no, o);
        return Json.obj("no", o.no);
    }

    private static Store.Order tradeOrder(Call c, Store.User u, String key) throws ApiError {
        Store.Order o = c.store.orders.get(c.str(key));
        if (o == null || !o.userNo.equals(u.no) || !"trade".equals(o.channel)) {
            throw ApiError.fail("订单不存在");
        }
        if (o.applied) {
            throw ApiError.fail("订单已支付");
        }
        return o;
    }

    /** Pays a free (0) or 答贝 (5) vote order: yuan×10 答贝, A0029 when short. */
    private static Object coursePurchased(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Order o = tradeOrder(c, u, "no");
        Store.Topic t = c.store.topic(o.goodsNo);
        if (o.payMethod == 0) {
            c.store.checkVote(t, u, o.side, 0, true);
            castVote(c.store, t, u, o.side, 0, true);
        } else if (o.payMethod == 5) {
            c.store.checkVote(t, u, o.side, o.priceCents, false);
            long shells = o.priceCents / 10;
            if (u.shell < shells) {
                throw ApiError.fail("A0029|答贝余额不足，请充值");
            }
            u.shell -= shells;
            c.store.addRecord(u.no, "shell", 2, "vote", "投票：" + t.title, shells, 1, o.no);
            castVote(c.store, t, u, o.side, o.priceCents, false);
        } else {
            throw ApiError.fail("支付方式不正确");
        }
        o.applied = true;
        return Json.obj("no", o.no, "payStatus", 2);
    }

    /** Pays a 答票 vote order with score 答票 (= tickets). */
    private static Object ticketPurchased(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Order o = tradeOrder(c, u, "orderNo");
        if (o.payMethod != 2) {
            throw ApiError.fail("支付方式不正确");
        }
        long score = c.lng("score", 0);
        if (score <= 0) {
            throw ApiError.fail("金额不正确");
        }
        Store.Topic t = c.store.topic(o.goodsNo);
        c.store.checkVote(t, u, o.side, score, false);
        if (u.ticket < score) {
            throw ApiError.fail("答票余额不足");
        }
        u.ticket -= score;
        c.store.addRecord(u.no, "ticket", 2, "vote", "投票：" + t.title, score, 1, o.no);
        o.priceCents = score;
        castVote(c.store, t, u, o.side, score, false);
        o.applied = true;
        return Json.obj("no", o.no, "payStatus", 2);
    }

    /** Switches the caller to the other camp for campChangeCostShell 答贝; its tickets so far are frozen. */
    private static Object updateCamp(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Topic t = c.store.topic(c.str("goodsNo"));
        if (c.store.status(t) != 1) {
            throw ApiError.fail("话题已结束投票");
        }
        Store.Vote v = t.votes.get(u.no);
        if (v == null || v.side == 0) {
            throw ApiError.fail("您还没有支持任何一方");
        }
        long cost = c.store.config.campChangeCostShell;
        if (u.shell < cost) {
            throw ApiError.fail("A0029|答贝不足，更换阵营需要" + cost + "答贝");
        }
        u.shell -= cost;
        c.store.addRecord(u.no, "shell", 2, "camp", "更换阵营：" + t.title, cost, 1, "");
        v.frozen[v.side] += v.active;
        v.active = 0;
        v.side = 3 - v.side;
        return Json.obj("support", v.side);
    }

    /** Masks the configured sensitive words with '*'. */
    private static Object swordCheck(Call c) throws ApiError {
        String text = c.str("wd");
        StringBuilder found = new StringBuilder();
        for (String w : c.store.config.sensitiveWords) {
            if (!w.isEmpty() && text.contains(w)) {
                if (found.length() > 0) {
                    found.append(',');
                }
                found.append(w);
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < w.length(); i++) {
                    stars.append('*');
                }
                text = text.replace(w, stars.toString());
            }
        }
        return Json.obj("dirtyWorldList", found.toString(), "replaced", text);
    }
}
