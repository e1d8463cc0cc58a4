/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Comments and replies on expert news (1), news (2) and topics (4) (contract §4.7, C1–C3). */
final class Comments implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v2/comment/parentCommentPage":
                return parentPage(c);
            case "/api/app/v1/comment/childCommentPage":
                return childPage(c);
            case "/api/app/v1/comment/save":
                return save(c);
            default:
                return NONE;
        }
    }

    /** Top-level comments of a record, newest first; supportFlag "1"/"2" filters by the author's camp. */
    static List<Store.Comment> topLevel(Store store, String recordNo, String type, String supportFlag) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment cm : store.comments.values()) {
            if (cm.parentNo.isEmpty() && cm.recordNo.equals(recordNo) && cm.commentType.equals(type)
                    && (supportFlag.isEmpty() || String.valueOf(cm.supportFlag).equals(supportFlag))) {
                out.add(0, cm);
            }
        }
        return out;
    }

    /** The number of top-level comments of a record (the lists page over these). */
    static int count(Store store, String recordNo, String type) {
        return topLevel(store, recordNo, type, "").size();
    }

    static List<Store.Comment> replies(Store store, String parentNo) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment cm : store.comments.values()) {
            if (cm.parentNo.equals(parentNo)) {
                out.add(0, cm);
            }
        }
        return out;
    }

    /** What the comment is about: title, abstract and image of the news, expert news or topic. */
    private static String[] recordInfo(Store store, Store.Comment cm) {
        if ("2".equals(cm.commentType) && store.news.containsKey(cm.recordNo)) {
            Store.News n = store.news.get(cm.recordNo);
            return new String[]{n.newsTitle, n.newsAbstract, n.headImgUrl};
        }
        if ("1".equals(cm.commentType) && store.expertNews.containsKey(cm.recordNo)) {
            Store.ExpertNews n = store.expertNews.get(cm.recordNo);
            return new String[]{"", n.newsData, n.images.isEmpty() ? n.headImgUrl : n.images.get(0)};
        }
        if ("4".equals(cm.commentType) && store.topics.containsKey(cm.recordNo)) {
            Store.Topic t = store.topics.get(cm.recordNo);
            return new String[]{t.title, t.subtitle, t.shareImgUrl};
        }
        return new String[]{"", "", ""};
    }

    static Map<String, Object> commentJson(Store store, Store.Comment cm, Store.User caller, boolean withReplies) {
        Store.User author = store.users.get(cm.userNo);
        Store.User responded = store.users.get(cm.respondedUserNo);
        String[] rec = recordInfo(store, cm);
        Map<String, Object> m = Json.obj(
                "no", cm.no,
                "parentNo", cm.parentNo,
                "recordNo", cm.recordNo,
                "commentType", cm.commentType,
                "commentData", cm.commentData,
                "createTime", cm.createTime,
                "praiseNum", cm.praise.size(),
                "praiseStatus", caller != null && cm.praise.contains(caller.no) ? 1 : 0,
                "supportFlag", cm.supportFlag,
                "userNo", cm.userNo,
                "userName", author == null ? "" : author.nickName,
                "userHeadImgUrl", author == null ? "" : author.headImgUrl,
                "reUserImgUrl", author == null ? "" : author.headImgUrl,
                "respondedUserNo", cm.respondedUserNo,
                "respondedUserName", responded == null ? "" : responded.nickName,
                "recordTitle", rec[0],
                "recordAbstract", rec[1],
                "recordImgUrl", rec[2]);
        if (withReplies) {
            // The lists draw two replies and a "more" row for the third; the rest is childCommentPage.
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Comment r : Store.page(replies(store, cm.no), 1, 3)) {
                list.add(commentJson(store, r, caller, false));
            }
            m.put("childCommentList", list);
        }
        return m;
    }

    private static Object parentPage(Call c) throws ApiError {
        String recordNo = c.str("recordNo");
        String type = c.str("commentType");
        String flag = "4".equals(type) ? c.str("supportFlag") : "";
        List<Store.Comment> all = topLevel(c.store, recordNo, type, flag);
        Store.User u = c.userOpt();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Comment cm : Store.page(all, c.page(), c.pageSize())) {
            list.add(commentJson(c.store, cm, u, true));
        }
        return Json.obj("totalNum", all.size(), "commentList", list);
    }

    private static Object childPage(Call c) throws ApiError {
        Store.Comment parent = c.store.comments.get(c.str("parentNo"));
        if (parent == null) {
            throw ApiError.fail("评论不存在");
        }
        Store.User u = c.userOpt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment r : Store.page(replies(c.store, parent.no), c.page(), c.pageSize())) {
            out.add(commentJson(c.store, r, u, false));
        }
        return out;
    }

    /** Saves a comment or reply; topic comments carry the author's camp. */
    private static Object save(Call c) throws ApiError {
        Store.User u = c.user();
        String text = c.str("commentData");
        if (text.isEmpty()) {
            throw ApiError.fail("请输入评论内容");
        }
        String type = c.str("commentType");
        String recordNo = c.str("recordNo");
        String parentNo = c.str("parentNo");
        if (!parentNo.isEmpty()) {
            Store.Comment parent = c.store.comments.get(parentNo);
            if (parent == null) {
                throw ApiError.fail("评论不存在");
            }
            // Replies to replies hang under the same top-level comment.
            if (!parent.parentNo.isEmpty()) {
                parentNo = parent.parentNo;
            }
            recordNo = parent.recordNo;
            type = parent.commentType;
        } else {
            boolean exists = ("1".equals(type) && c.store.expertNews.containsKey(recordNo))
                    || ("2".equals(type) && c.store.news.containsKey(recordNo))
                    || ("4".equals(type) && c.store.topics.containsKey(recordNo));
            if (!exists) {
                throw ApiError.fail("内容不存在");
            }
        }
        Store.Comment cm = new Store.Comment();
        cm.no = c.store.nextNo();
        cm.recordNo = recordNo;
        cm.commentType = type;
        cm.parentNo = parentNo;
        cm.commentData = text;
        cm.createTime = c.store.now();
        cm.userNo = u.no;
        cm.respondedUserNo = c.store.users.containsKey(c.str("respondedUserNo")) ? c.str("respondedUserNo") : "";
        if ("4".equals(type)) {
            cm.supportFlag = c.store.support(c.store.topics.get(recordNo), u);
        }
        c.store.comments.put(cm.no, cm);
        return commentJson(c.store, cm, u, true);
    }
}
