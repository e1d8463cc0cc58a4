/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Banners, hot news, articles, experts and their news, follow/like/visit marks (contract §4.6, N1–N16). */
final class Content implements Area {

    private final Random random = new Random();

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/banner/queryPage":
                return banners(c);
            case "/api/app/v1/expert/expertRandomList":
                return randomExperts(c);
            case "/api/app/v1/news/newsPage":
                return newsPage(c);
            case "/api/app/v1/news/detail":
                return newsDetail(c);
            case "/api/app/v1/article/detail": {
                Store.Article a = c.store.articles.get(c.str("no"));
                if (a == null) {
                    throw ApiError.fail("文章不存在");
                }
                return Json.obj("articleDetail", Json.obj("no", a.no, "articleData", a.articleData));
            }
            case "/api/app/v1/expert/expertDetail":
                return expertDetail(c);
            case "/api/app/v1/expert/getExpertVideoList":
                return videos(c);
            case "/api/app/v1/expert/getExpertNewsList":
                return expertNewsList(c);
            case "/api/app/v1/expert/queryNewsByNo": {
                Store.ExpertNews n = c.store.expertNews.get(c.str("no"));
                if (n == null) {
                    throw ApiError.fail("资讯不存在");
                }
                return expertNewsJson(c.store, n, c.userOpt());
            }
            case "/api/app/v1/expert/addExpertNews":
                return addExpertNews(c);
            case "/api/app/v1/expert/getIndustryExpertName":
                return industries(c);
            case "/api/app/v1/expert/getExpertRanklist":
                return expertRanking(c);
            case "/api/app/v1/opt/attentionMark":
                return attentionMark(c);
            case "/api/app/v1/opt/praiseMark":
                return praiseMark(c);
            case "/api/app/v1/opt/visitMark":
                return visitMark(c);
            case "/api/app/v1/opt/topicVisitMark":
                return topicVisitMark(c);
            default:
                return NONE;
        }
    }

    private static Object banners(Call c) throws ApiError {
        String type = c.str("contentType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Banner b : c.store.banners) {
            if (type.isEmpty() || type.equals(b.contentType)) {
                out.add(Json.obj("bannerImgUrl", b.bannerImgUrl, "jumpType", b.jumpType, "jumpNo", b.jumpNo,
                        "activeType", b.activeType));
            }
        }
        return out;
    }

    private Object randomExperts(Call c) {
        List<Store.Expert> all = new ArrayList<>(c.store.experts.values());
        Collections.shuffle(all, random);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Expert x : all.subList(0, Math.min(6, all.size()))) {
            out.add(Json.obj("no", x.no, "nickName", x.nickName, "headImgUrl", x.headImgUrl));
        }
        return out;
    }

    private static Object newsPage(Call c) throws ApiError {
        List<Store.News> all = new ArrayList<>(c.store.news.values());
        Collections.sort(all, new Comparator<Store.News>() {
            @Override
            public int compare(Store.News a, Store.News b) {
                return Long.compare(b.publishTime, a.publishTime);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.News n : Store.page(all, c.page(), c.pageSize())) {
            List<Map<String, Object>> vos = new ArrayList<>();
            for (Store.NewsVoice v : n.voices) {
                Store.Expert x = c.store.experts.get(v.expertNo);
                vos.add(Json.obj(
                        "expertNo", v.expertNo,
                        "expertHeadImgUrl", x == null ? "" : x.headImgUrl,
                        "expertName", x == null ? "" : x.nickName,
                        "occupationName", x == null ? "" : x.occupationName,
                        "expertComments", v.expertComments,
                        "expertVoiceUrl", v.expertVoiceUrl,
                        "voiceDuration", v.voiceDuration));
            }
            out.add(Json.obj(
                    "no", n.no,
                    "newsType", n.newsType,
                    "headImgUrl", n.headImgUrl,
                    "newsTitle", n.newsTitle,
                    "visitNum", n.visitNum,
                    "publishTime", n.publishTime,
                    "expertNewsVos", vos));
        }
        return out;
    }

    private static Object newsDetail(Call c) throws ApiError {
        Store.News n = c.store.news.get(c.str("no"));
        if (n == null) {
            throw ApiError.fail("资讯不存在");
        }
        Store.User u = c.userOpt();
        return Json.obj(
                "no", n.no,
                "newsType", n.newsType,
                "newsTitle", n.newsTitle,
                "newsAbstract", n.newsAbstract,
                "newsData", n.newsData,
                "headImgUrl", n.headImgUrl,
                "videoUrl", n.videoUrl,
                "publishTime", n.publishTime,
                "visitNum", n.visitNum,
                "commentNum", Comments.count(c.store, n.no, "2"),
                "praiseNum", n.praise.size(),
                "praiseStatus", u != null && n.praise.contains(u.no) ? 1 : 0);
    }

    static int fansNum(Store.Expert x) {
        return x.seedFans + x.fans.size();
    }

    static int newsNum(Store store, Store.Expert x) {
        int n = 0;
        for (Store.ExpertNews e : store.expertNews.values()) {
            if (e.expertNo.equals(x.no)) {
                n++;
            }
        }
        return n;
    }

    private static Store.Expert expert(Call c, String key) throws ApiError {
        Store.Expert x = c.store.experts.get(c.str(key));
        if (x == null) {
            throw ApiError.fail("大咖不存在");
        }
        return x;
    }

    private static Object expertDetail(Call c) throws ApiError {
        Store.Expert x = expert(c, "no");
        Store.User u = c.userOpt();
        return Json.obj(
                "no", x.no,
                "nickName", x.nickName,
                "headImgUrl", x.headImgUrl,
                "occupationName", x.occupationName,
                "introduce", x.introduce,
                "videoUrl", x.videoUrl,
                "fansNum", fansNum(x),
                "newsNum", newsNum(c.store, x),
                "attentStatus", u != null && x.fans.containsKey(u.no) ? 1 : 0);
    }

    private static Object videos(Call c) throws ApiError {
        Store.Expert x = expert(c, "expertNo");
        List<Store.ExpertVideo> all = new ArrayList<>();
        for (Store.ExpertVideo v : c.store.expertVideos) {
            if (v.expertNo.equals(x.no)) {
                all.add(v);
            }
        }
        Collections.sort(all, new Comparator<Store.ExpertVideo>() {
            @Override
            public int compare(Store.ExpertVideo a, Store.ExpertVideo b) {
                return Long.compare(b.videoTime, a.videoTime);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.ExpertVideo v : Store.page(all, c.page(), c.pageSize())) {
            out.add(Json.obj("videoUrl", v.videoUrl, "headImgUrl", v.headImgUrl, "newsTitle", v.newsTitle,
                    "videoTime", v.videoTime));
        }
        return out;
    }

    static Map<String, Object> expertNewsJson(Store store, Store.ExpertNews n, Store.User caller) {
        Store.User author = store.users.get(n.createUserNo);
        int comments = Comments.count(store, n.no, "1");
        return Json.obj(
                "no", n.no,
                "expertNo", n.expertNo,
                "newsType", n.newsType,
                "newsData", n.newsData,
                "createUserNo", n.createUserNo,
                "createUserName", author != null ? author.nickName : n.createUserName,
                "createUserHeadImgUrl", author != null ? author.headImgUrl : n.createUserHeadImgUrl,
                "expertNewsImgUrl", n.images,
                "videoUrl", n.videoUrl,
                "headImgUrl", n.headImgUrl,
                "createTime", n.createTime,
                "totalComment", comments,
                "commentNum", comments,
                "praiseNum", n.praise.size(),
                "praiseStatus", caller != null && n.praise.contains(caller.no) ? 1 : 0);
    }

    private static Object expertNewsList(Call c) throws ApiError {
        Store.Expert x = expert(c, "expertNo");
        List<Store.ExpertNews> all = new ArrayList<>();
        for (Store.ExpertNews n : c.store.expertNews.values()) {
            if (n.expertNo.equals(x.no)) {
                all.add(n);
            }
        }
        Collections.sort(all, new Comparator<Store.ExpertNews>() {
            @Override
            public int compare(Store.ExpertNews a, Store.ExpertNews b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        Store.User u = c.userOpt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.ExpertNews n : Store.page(all, c.page(), c.pageSize())) {
            out.add(expertNewsJson(c.store, n, u));
        }
        return out;
    }

    /** A post in an expert's zone: pictures (headImgUrl = comma-joined URLs) or a video with its cover. */
    private static Object addExpertNews(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Expert x = expert(c, "expertNo");
        String text = c.str("newsData");
        int type = c.integer("newsType", 1) == 2 ? 2 : 1;
        String video = c.str("videoUrl");
        if (text.isEmpty() && !c.has("headImgUrl") && video.isEmpty()) {
            throw ApiError.fail("请输入内容");
        }
        Store.ExpertNews n = new Store.ExpertNews();
        n.no = c.store.nextNo();
        n.expertNo = x.no;
        n.newsType = type;
        n.newsData = text;
        if (type == 1) {
            for (String s : c.str("headImgUrl").split(",")) {
                if (!s.trim().isEmpty()) {
                    n.images.add(s.trim());
                }
            }
        } else {
            n.headImgUrl = c.str("headImgUrl");
            n.videoUrl = video;
        }
        n.createUserNo = u.no;
        n.createTime = c.store.now();
        c.store.expertNews.put(n.no, n);
        return Json.obj("no", n.no);
    }

    private static Object industries(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Industry in : c.store.industries) {
            List<String> names = new ArrayList<>();
            for (Store.Expert x : c.store.experts.values()) {
                if (x.industryCode.equals(in.no)) {
                    names.add(x.nickName);
                }
            }
            out.add(Json.obj("no", in.no, "categoryName", in.categoryName, "expertNames", names,
                    "expertSize", names.size()));
        }
        return out;
    }

    /** Experts of an industry by followers, rank 1 first. */
    private static Object expertRanking(Call c) throws ApiError {
        String code = c.str("industryCode");
        List<Store.Expert> all = new ArrayList<>();
        for (Store.Expert x : c.store.experts.values()) {
            if (code.isEmpty() || x.industryCode.equals(code)) {
                all.add(x);
            }
        }
        Collections.sort(all, new Comparator<Store.Expert>() {
            @Override
            public int compare(Store.Expert a, Store.Expert b) {
                return Integer.compare(fansNum(b), fansNum(a));
            }
        });
        Store.User u = c.userOpt();
        int from = (c.page() - 1) * c.pageSize();
        List<Map<String, Object>> out = new ArrayList<>();
        int rank = from;
        for (Store.Expert x : Store.page(all, c.page(), c.pageSize())) {
            rank++;
            out.add(Json.obj(
                    "no", x.no,
                    "rankNum", rank,
                    "headImgUrl", x.headImgUrl,
                    "nickName", x.nickName,
                    "occupationName", x.occupationName,
                    "fansNum", fansNum(x),
                    "newsNum", newsNum(c.store, x),
                    "attentStatus", u != null && x.fans.containsKey(u.no) ? 1 : 0));
        }
        return out;
    }

    /** Follow (1) or unfollow (0) an expert. */
    private static Object attentionMark(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Expert x = expert(c, "recordNo");
        if (c.integer("markValue", 1) == 1) {
            if (!x.fans.containsKey(u.no)) {
                x.fans.put(u.no, c.store.now());
            }
        } else {
            x.fans.remove(u.no);
        }
        return Json.obj("attentStatus", x.fans.containsKey(u.no) ? 1 : 0, "fansNum", fansNum(x));
    }

    /**
     * Likes: recordType 1 expert news, 2 news, 4 comment. A markValue equal to the current state
     * toggles it (CustomCommentActivity sends the current state), any other value sets it.
     */
    private static Object praiseMark(Call c) throws ApiError {
        Store.User u = c.user();
        String type = c.str("recordType");
        String no = c.str("recordNo");
        Set<String> set;
        if ("1".equals(type) && c.store.expertNews.containsKey(no)) {
            set = c.store.expertNews.get(no).praise;
        } else if ("2".equals(type) && c.store.news.containsKey(no)) {
            set = c.store.news.get(no).praise;
        } else if ("4".equals(type) && c.store.comments.containsKey(no)) {
            set = c.store.comments.get(no).praise;
        } else {
            throw ApiError.fail("内容不存在");
        }
        int current = set.contains(u.no) ? 1 : 0;
        int value = c.integer("markValue", 1) == 0 ? 0 : 1;
        int next = value == current ? 1 - current : value;
        if (next == 1) {
            set.add(u.no);
        } else {
            set.remove(u.no);
        }
        return Json.obj("praiseStatus", next, "praiseNum", set.size());
    }

    /** Visits: recordType 2 news (visitNum), 5 topic (visitCount). */
    private static Object visitMark(Call c) throws ApiError {
        String type = c.str("recordType");
        String no = c.str("recordNo");
        if ("2".equals(type) && c.store.news.containsKey(no)) {
            Store.News n = c.store.news.get(no);
            n.visitNum++;
            return Json.obj("visitNum", n.visitNum);
        }
        if ("5".equals(type) && c.store.topics.containsKey(no)) {
            Store.Topic t = c.store.topics.get(no);
            t.visitCount++;
            return Json.obj("visitCount", t.visitCount);
        }
        throw ApiError.fail("内容不存在");
    }

    /** The caller has seen a settled topic's result; recordNo is the topic no or its articleId. */
    private static Object topicVisitMark(Call c) throws ApiError {
        Store.User u = c.userOpt();
        String no = c.str("recordNo");
        Store.Topic t = c.store.topics.get(no);
        if (t == null) {
            for (Store.Topic x : c.store.topics.values()) {
                if (!x.articleId.isEmpty() && x.articleId.equals(no)) {
                    t = x;
                }
            }
        }
        if (t == null) {
            throw ApiError.fail("话题不存在");
        }
        if (u != null && c.store.status(t) == 3) {
            t.seen.add(u.no);
        }
        return Json.obj();
    }
}
