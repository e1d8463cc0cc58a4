/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Profile, rename, feedback, lucky number, followed experts and topics (contract §4.2, M1–M9 but M7). */
final class Mine implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/mine/queryUserInfo": {
                Store.User u = c.userSilent();
                return Accounts.userJson(u, c.token());
            }
            case "/api/app/v1/mine/updateUserInfo":
                return updateUserInfo(c);
            case "/api/app/v1/mine/getUserRenameTimes":
                return String.valueOf(c.user().freeRenames);
            case "/api/app/v1/mine/queryOtherUser": {
                Store.User u = c.store.users.get(c.str("no"));
                if (u == null) {
                    throw ApiError.fail("用户不存在");
                }
                return Accounts.publicUserJson(u);
            }
            case "/api/app/v1/mine/createCustomerFeedback":
                return feedback(c);
            case "/api/app/v1/mine/isBindLuckyNum": {
                Store.User u = c.user();
                boolean bound = !u.boundLuckyNum.isEmpty();
                return Json.obj("isBind", bound ? 1 : 0, "luckyNum", u.boundLuckyNum);
            }
            case "/api/app/v1/mine/queryUserAttention":
                return attention(c);
            case "/api/app/v2/mine/myAttentionTopicList":
                return attentionTopics(c);
            default:
                return NONE;
        }
    }

    /**
     * Saves the profile fields that are sent. The first nickname change is free (freeRenames), each
     * later one costs renameCostShell 答贝, refused with A0029 when short.
     */
    private static Object updateUserInfo(Call c) throws ApiError {
        Store.User u = c.user();
        String nick = c.str("nickName");
        if (c.json().has("nickName") && !nick.equals(u.nickName)) {
            if (nick.isEmpty()) {
                throw ApiError.fail("昵称不能为空");
            }
            if (u.freeRenames > 0) {
                u.freeRenames--;
            } else {
                long cost = c.store.config.renameCostShell;
                if (u.shell < cost) {
                    throw ApiError.fail("A0029|答贝不足，修改昵称需要" + cost + "答贝");
                }
                u.shell -= cost;
                c.store.addRecord(u.no, "shell", 2, "rename", "修改昵称", cost, 1, "");
            }
            u.nickName = nick;
        }
        if (c.json().has("signature")) {
            u.signature = c.str("signature");
        }
        if (c.has("headImgUrl")) {
            u.headImgUrl = c.str("headImgUrl");
        }
        if (c.has("sexCode")) {
            u.sexCode = c.integer("sexCode", u.sexCode);
            u.sexName = c.has("sexName") ? c.str("sexName") : (u.sexCode == 1 ? "男" : u.sexCode == 2 ? "女" : "");
        } else if (c.has("sexName")) {
            u.sexName = c.str("sexName");
            u.sexCode = "男".equals(u.sexName) ? 1 : "女".equals(u.sexName) ? 2 : u.sexCode;
        }
        if (c.has("birthday")) {
            u.birthday = c.str("birthday");
        }
        return Json.obj();
    }

    private static Object feedback(Call c) throws ApiError {
        Store.User u = c.user();
        String text = c.str("opinionDate");
        if (text.isEmpty()) {
            throw ApiError.fail("请输入反馈内容");
        }
        Store.Feedback f = new Store.Feedback();
        f.userNo = u.no;
        f.text = text;
        for (String s : c.str("headImgUrl").split(",")) {
            if (!s.trim().isEmpty()) {
                f.images.add(s.trim());
            }
        }
        f.time = c.store.now();
        c.store.feedbacks.add(f);
        return Json.obj();
    }

    /** Experts the caller follows, latest follow first. */
    private static Object attention(Call c) throws ApiError {
        final Store.User u = c.user();
        List<Store.Expert> list = new ArrayList<>();
        for (Store.Expert x : c.store.experts.values()) {
            if (x.fans.containsKey(u.no)) {
                list.add(x);
            }
        }
        Collections.sort(list, new Comparator<Store.Expert>() {
            @Override
            public int compare(Store.Expert a, Store.Expert b) {
                return Long.compare(b.fans.get(u.no), a.fans.get(u.no));
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Expert x : Store.page(list, c.page(), c.pageSize())) {
            out.add(Json.obj(
                    "no", x.no + "-" + u.no,
                    "userNo", u.no,
                    "attentionUserNo", x.no,
                    "attentionUserName", x.nickName,
                    "attentionUserImgUrl", x.headImgUrl,
                    "attentionUserOccupationName", x.occupationName,
                    "attentionUserType", 2,
                    "newsNum", Content.newsNum(c.store, x),
                    "createTime", x.fans.get(u.no)));
        }
        return out;
    }

    /** The app has no "follow topic" action: the topics the caller voted in, newest first. */
    private static Object attentionTopics(Call c) throws ApiError {
        Store.User u = c.user();
        List<Store.Topic> list = new ArrayList<>();
        for (Store.Topic t : c.store.topics.values()) {
            if (t.votes.containsKey(u.no)) {
                list.add(t);
            }
        }
        Topics.newestFirst(list);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Topic t : Store.page(list, c.page(), c.pageSize())) {
            out.add(Topics.topicJson(c.store, t, u));
        }
        return out;
    }
}
