/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lucky-number binding, invite counts, rankings and invited users (contract M7, §4.5 V1–V5). */
final class Invite implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/invite/insertUserInviteByLuckyNum":
                return bind(c);
            case "/api/app/v1/invite/getMyAnswerTicket":
                return myTicket(c);
            case "/api/app/v1/invite/getUserRanking":
                return ownRank(c);
            case "/api/app/v1/invite/getRankingList":
                return ranking(c);
            case "/api/app/v1/invite/myInvitedUserList":
                return invited(c);
            case "/api/app/v1/invite/getNotEndTopicList":
                return notEnded(c);
            default:
                return NONE;
        }
    }

    /**
     * Binds the caller as invited by the owner of luckyNum, once per user, never oneself. The
     * inviter gets inviteRewardTickets 答票 (up to the 答票 cap).
     */
    private static Object bind(Call c) throws ApiError {
        Store.User u = c.user();
        if (!u.boundLuckyNum.isEmpty()) {
            throw ApiError.fail("您已绑定过幸运号");
        }
        String lucky = c.str("luckyNum");
        Store.User inviter = null;
        for (Store.User x : c.store.users.values()) {
            if (x.luckyNum.equalsIgnoreCase(lucky)) {
                inviter = x;
            }
        }
        if (lucky.isEmpty() || inviter == null) {
            throw ApiError.fail("幸运号不存在");
        }
        if (inviter == u) {
            throw ApiError.fail("不能绑定自己的幸运号");
        }
        u.boundLuckyNum = inviter.luckyNum;
        long reward = Math.max(0, Math.min(c.store.config.inviteRewardTickets, c.store.config.ticketCap - inviter.ticket));
        inviter.ticket += reward;
        Store.Invite iv = new Store.Invite();
        iv.no = c.store.nextNo();
        iv.inviterNo = inviter.no;
        iv.inviteeNo = u.no;
        iv.time = c.store.now();
        iv.rewardTickets = reward;
        c.store.invites.add(iv);
        if (reward > 0) {
            c.store.addRecord(inviter.no, "ticket", 1, "invite", "邀请好友" + u.nickName, reward, 1, "");
        }
        return Json.obj();
    }

    private static Object myTicket(Call c) throws ApiError {
        Store.User u = c.user();
        int n = 0;
        long total = 0;
        for (Store.Invite iv : c.store.invites) {
            if (iv.inviterNo.equals(u.no)) {
                n++;
                total += iv.rewardTickets;
            }
        }
        return Json.obj("userPicket", u.ticket, "inviteUserSize", n, "totalPicket", total);
    }

    /** Start of the ranking period: 0 today, 1 the last 7 days, 2 the last 30 days. */
    private static long since(Call c) throws ApiError {
        long today = Income.startOfToday(c.store);
        switch (c.integer("duration", 0)) {
            case 1:
                return today - 6 * 86400000L;
            case 2:
                return today - 29 * 86400000L;
            default:
                return today;
        }
    }

    /** Inviters of the period, most invites first (then most tickets): user no -> {count, tickets}. */
    private static List<Map.Entry<String, long[]>> rows(Call c) throws ApiError {
        long from = since(c);
        Map<String, long[]> by = new LinkedHashMap<>();
        for (Store.Invite iv : c.store.invites) {
            if (iv.time >= from) {
                long[] r = by.get(iv.inviterNo);
                if (r == null) {
                    r = new long[2];
                    by.put(iv.inviterNo, r);
                }
                r[0]++;
                r[1] += iv.rewardTickets;
            }
        }
        List<Map.Entry<String, long[]>> list = new ArrayList<>(by.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, long[]>>() {
            @Override
            public int compare(Map.Entry<String, long[]> a, Map.Entry<String, long[]> b) {
                int x = Long.compare(b.getValue()[0], a.getValue()[0]);
                return x != 0 ? x : Long.compare(b.getValue()[1], a.getValue()[1]);
            }
        });
        return list;
    }

    private static Map<String, Object> phBean(Store.User u, long[] r) {
        return Json.obj("nickName", u.nickName, "headImgUrl", u.headImgUrl,
                "inviteRankNum", r == null ? 0 : r[0], "answerTicket", r == null ? 0 : r[1]);
    }

    /** The caller's own row: its invites and tickets in the period. */
    private static Object ownRank(Call c) throws ApiError {
        Store.User u = c.user();
        for (Map.Entry<String, long[]> e : rows(c)) {
            if (e.getKey().equals(u.no)) {
                return phBean(u, e.getValue());
            }
        }
        return phBean(u, null);
    }

    private static Object ranking(Call c) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, long[]> e : Store.page(rows(c), c.page(), c.pageSize())) {
            Store.User u = c.store.users.get(e.getKey());
            if (u != null) {
                out.add(phBean(u, e.getValue()));
            }
        }
        return out;
    }

    /** The caller's invitees, newest first, and the running topic to share when recalling them. */
    private static Object invited(Call c) throws ApiError {
        Store.User u = c.user();
        List<Store.Invite> mine = new ArrayList<>();
        for (int i = c.store.invites.size() - 1; i >= 0; i--) {
            Store.Invite iv = c.store.invites.get(i);
            if (iv.inviterNo.equals(u.no)) {
                mine.add(iv);
            }
        }
        long now = c.store.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Invite iv : Store.page(mine, c.page(), c.pageSize())) {
            Store.User x = c.store.users.get(iv.inviteeNo);
            if (x == null) {
                continue;
            }
            list.add(Json.obj(
                    "id", iv.no,
                    "no", iv.no,
                    "invitedNo", u.no,
                    "beInvitedNo", x.no,
                    "beInvitedName", x.nickName,
                    "beInvitedImgUrl", x.headImgUrl,
                    "isRouse", now - x.lastActive > c.store.config.inactiveMs ? 1 : 0,
                    "isNew", now - iv.time < 86400000L ? 1 : 0,
                    "createUserNo", x.no,
                    "createUserName", x.nickName,
                    "createTime", iv.time));
        }
        Store.Topic share = null;
        List<Store.Topic> running = running(c.store);
        if (!running.isEmpty()) {
            share = running.get(0);
        } else if (!c.store.topics.isEmpty()) {
            List<Store.Topic> all = new ArrayList<>(c.store.topics.values());
            Topics.newestFirst(all);
            share = all.get(0);
        }
        Map<String, Object> topic = share == null ? Json.obj("no", "", "title", "", "shareImgUrl", "", "shareDepict", "")
                : Json.obj("no", share.no, "title", share.title, "shareImgUrl", share.shareImgUrl,
                "shareDepict", share.shareDepict);
        return Json.obj("topic", topic, "userInviteList", list);
    }

    static List<Store.Topic> running(Store store) {
        List<Store.Topic> list = new ArrayList<>();
        for (Store.Topic t : store.topics.values()) {
            if (store.status(t) == 1) {
                list.add(t);
            }
        }
        Topics.newestFirst(list);
        return list;
    }

    private static Object notEnded(Call c) throws ApiError {
        Store.User u = c.userOpt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Topic t : Store.page(running(c.store), c.page(), c.pageSize())) {
            out.add(Topics.topicJson(c.store, t, u));
        }
        return out;
    }
}
