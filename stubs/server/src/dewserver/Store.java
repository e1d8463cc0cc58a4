/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The whole state of the server, in memory, seeded from seed.json. Every answer is computed from it.
 * Tests reach it through DewServer.store(); its fields and the methods marked "for tests" are theirs.
 * All access goes through the server's lock on this object.
 */
public final class Store {

    // ---------------------------------------------------------------- entities

    public static final class User {
        public String no;
        public String telNumber = "";
        public String unionId = "";
        public String wechatName = "";
        public String nickName = "";
        public String headImgUrl = "";
        public String signature = "";
        public String dewNo = "";
        /** The user's own invite code; others bind it with insertUserInviteByLuckyNum. */
        public String luckyNum = "";
        /** SHA-256 of the password, null when none is set. */
        public String pwdHash;
        public int sexCode;
        public String sexName = "";
        public String birthday = "";
        /** 答贝, count. */
        public long shell;
        /** 答票, count (100 = 1 yuan). */
        public long ticket;
        /** 零钱, cents. */
        public long cashCents;
        public int freeRenames;
        public String regisId = "";
        public long createTime;
        public long lastActive;
        /** The lucky number this user bound (the inviter's), "" when none. */
        public String boundLuckyNum = "";
        /** Until when the old phone counts as verified for changeTel. */
        public long oldPhoneVerifiedUntil;
    }

    public static final class SmsCode {
        public String phone;
        public String code;
        public long sentAt;
        public long expiresAt;
        public boolean used;
    }

    /** A balance change: kind "cash" (amount in cents), "ticket" or "shell" (counts). */
    public static final class Record {
        public String no;
        public String userNo;
        public String kind;
        /** 1 in, 2 out. */
        public int recordType;
        public String source;
        public String summary;
        public long amount;
        /** Withdrawals: 0 pending, 1 paid out, 2 refused. Everything else 1. */
        public int status = 1;
        public long time;
        public String orderNo = "";
    }

    public static final class Order {
        public String no;
        public String userNo;
        /** 1 top-up, 5 vote. */
        public int orderType;
        /** "wechat" (createUnifiedOrder) or "trade" (createTradeOrder). */
        public String channel;
        /** trade orders: 0 free, 2 答票, 5 答贝. */
        public int payMethod;
        public String goodsNo = "";
        public String goodsName = "";
        /** Vote side, 1 blue, 2 red. */
        public int side;
        public long priceCents;
        public String prepayId = "";
        public String nonceStr = "";
        /** Set only by test code (the WeChat payment stand-in never pays). */
        public boolean paid;
        /** The order's effect (balance or vote) has been applied. */
        public boolean applied;
        public long createTime;
    }

    public static final class Side {
        public String captainId = "";
        public String viewPointText = "";
        public String mediaUrl = "";
        public String mediaPoster = "";
    }

    public static final class Vote {
        public String userNo;
        /** Current camp, 1 blue, 2 red. */
        public int side;
        /** Tickets on the current camp since the last camp change; only these earn income. */
        public long active;
        /** Tickets left behind by camp changes, by side (index 1, 2). */
        public long[] frozen = new long[3];
        public long spentCents;
        public boolean freeUsed;
        public long lastVoteTime;

        public long ticketsOn(int s) {
            return (side == s ? active : 0) + frozen[s];
        }
    }

    public static final class Topic {
        public String no;
        public String title = "";
        public String subtitle = "";
        public String articleId = "";
        public String notice = "";
        public String shareImgUrl = "";
        public String shareDepict = "";
        public String openWeiboImgUrl = "";
        public String openWeiboDepict = "";
        /** false = not on sale (status 0). */
        public boolean online = true;
        public long publishTime;
        public long lotteryTime;
        /** When settlement finishes (status 2 -> 3). */
        public long settleTime;
        public int visitCount;
        public Side blue = new Side();
        public Side red = new Side();
        public Map<String, Vote> votes = new LinkedHashMap<>();
        /** Users who have seen the result (topicVisitMark). */
        public Set<String> seen = new HashSet<>();
        public boolean settled;
        public int winner;
        /** Income per user in cents, set at settlement. */
        public Map<String, Long> income = new LinkedHashMap<>();

        public Side side(int s) {
            return s == 1 ? blue : red;
        }

        /** All tickets cast on a side, frozen ones included. */
        public long tickets(int s) {
            long n = 0;
            for (Vote v : votes.values()) {
                n += v.ticketsOn(s);
            }
            return n;
        }
    }

    public static final class Expert {
        public String no;
        public String nickName = "";
        public String headImgUrl = "";
        public String occupationName = "";
        public String introduce = "";
        public String videoUrl = "";
        public String industryCode = "";
        /** Followers: user no -> follow time. */
        public Map<String, Long> fans = new LinkedHashMap<>();
        /** Followers counted by the seed (people outside this store). */
        public int seedFans;
    }

    public static final class Industry {
        public String no;
        public String categoryName = "";
    }

    public static final class ExpertVideo {
        public String expertNo;
        public String videoUrl = "";
        public String headImgUrl = "";
        public String newsTitle = "";
        public long videoTime;
    }

    public static final class ExpertNews {
        public String no;
        public String expertNo;
        /** 1 pictures, 2 video. */
        public int newsType = 1;
        public String newsData = "";
        public List<String> images = new ArrayList<>();
        public String videoUrl = "";
        public String headImgUrl = "";
        public String createUserNo = "";
        /** Used when createUserNo is not a user of this store (seed items by the expert). */
        public String createUserName = "";
        public String createUserHeadImgUrl = "";
        public long createTime;
        public Set<String> praise = new LinkedHashSet<>();
    }

    public static final class NewsVoice {
        public String expertNo;
        public String expertComments = "";
        public String expertVoiceUrl = "";
        public long voiceDuration;
    }

    public static final class News {
        public String no;
        public int newsType = 1;
        public String newsTitle = "";
        public String newsAbstract = "";
        public String newsData = "";
        public String headImgUrl = "";
        public String videoUrl = "";
        public long publishTime;
        public int visitNum;
        public Set<String> praise = new LinkedHashSet<>();
        public List<NewsVoice> voices = new ArrayList<>();
    }

    public static final class Article {
        public String no;
        public String articleData = "";
    }

    public static final class Banner {
        public String contentType;
        public String bannerImgUrl = "";
        public int jumpType;
        public String jumpNo = "";
        public String activeType = "";
    }

    public static final class Comment {
        public String no;
        public String recordNo;
        /** "1" expert news, "2" news, "4" topic. */
        public String commentType;
        public String parentNo = "";
        public String commentData = "";
        public long createTime;
        public String userNo;
        public String respondedUserNo = "";
        public int supportFlag;
        public Set<String> praise = new LinkedHashSet<>();
    }

    public static final class Feedback {
        public String userNo;
        public String text;
        public List<String> images = new ArrayList<>();
        public long time;
    }

    public static final class Invite {
        public String no;
        public String inviterNo;
        public String inviteeNo;
        public long time;
        public long rewardTickets;
    }

    public static final class Version {
        public int versionCode;
        public String versionName = "";
        public String file = "";
        /** 1 = forced update. */
        public int update;
        public String description = "";
    }

    public static final class CosToken {
        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;
        public long expiresAt;
    }

    public static final class Upload {
        public byte[] bytes;
        public String contentType;
    }

    /** Rules and amounts, from seed.json "config"; tests may change them. */
    public static final class Config {
        public int smsCodeLength = 6;
        public long smsCodeTtlMs = 5 * 60 * 1000L;
        public long pendingBindTtlMs = 10 * 60 * 1000L;
        public int freeRenames = 1;
        public long renameCostShell = 100;
        public long campChangeCostShell = 50;
        public long freeVoteTickets = 100;
        public long voteCapCents = 5000 * 100L;
        public long inviteRewardTickets = 100;
        public long ticketCap = 100000;
        public long carDepartMs = 60000;
        public long carComeMs = 5000;
        public long settleMs = 60000;
        public long driverTickets = 200;
        public long passengerTickets = 100;
        public long inactiveMs = 30L * 24 * 3600 * 1000;
        public String mchId = "1900000109";
        public String payKey = "dew-pay-key";
        public String imSecret = "dew-im-secret";
        public long imSdkAppId = 1400000000L;
        public List<String> sensitiveWords = new ArrayList<>();
        public List<Integer> withdrawAmounts = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    public final Config config = new Config();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Login tokens: token -> user no. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Every SMS code sent, oldest first. */
    public final List<SmsCode> codes = new ArrayList<>();
    /** Phones that passed loginTel without WeChat and may bind WeChat (bindTel): phone -> until. */
    public final Map<String, Long> pendingBinds = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final Map<String, Expert> experts = new LinkedHashMap<>();
    public final List<Industry> industries = new ArrayList<>();
    public final List<ExpertVideo> expertVideos = new ArrayList<>();
    public final Map<String, ExpertNews> expertNews = new LinkedHashMap<>();
    public final Map<String, News> news = new LinkedHashMap<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Invite> invites = new ArrayList<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<CosToken> cosTokens = new ArrayList<>();
    /** Uploaded files by path "/cos/<bucket>/<key>". */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    private long clockOffset;
    private long seq = 100000;
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- time, ids

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** For tests: moves the server's clock forward (topic deadlines, code expiry, car timers). */
    public synchronized void advanceClock(long ms) {
        clockOffset += ms;
        refresh();
    }

    synchronized String nextNo() {
        return String.valueOf(++seq);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** How passwords are kept (public: tests give a user a password). */
    public static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- users, tokens, codes

    public synchronized User userByTel(String tel) {
        if (tel == null || tel.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (tel.equals(u.telNumber)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByUnionId(String unionId) {
        if (unionId == null || unionId.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (unionId.equals(u.unionId)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String no = tokens.get(token);
        return no == null ? null : users.get(no);
    }

    /** Issues a login token (also for tests that want a logged-in user without the app's login). */
    public synchronized String issueToken(String userNo) {
        String t = randomHex(16);
        tokens.put(t, userNo);
        return t;
    }

    synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized User newUser() {
        User u = new User();
        u.no = nextNo();
        u.dewNo = "8" + u.no;
        u.luckyNum = "LK" + u.no;
        u.freeRenames = config.freeRenames;
        u.createTime = now();
        u.lastActive = u.createTime;
        users.put(u.no, u);
        return u;
    }

    /** The code most recently sent to a phone (for tests), or null. */
    public synchronized String lastCode(String phone) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).phone.equals(phone)) {
                return codes.get(i).code;
            }
        }
        return null;
    }

    synchronized SmsCode sendCode(String phone) {
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.code = randomDigits(config.smsCodeLength);
        c.sentAt = now();
        c.expiresAt = c.sentAt + config.smsCodeTtlMs;
        codes.add(c);
        System.out.println("[dewserver] SMS code for " + phone + ": " + c.code);
        return c;
    }

    /** Uses up a code sent to the phone: it must match, be unused and not expired. */
    synchronized void consumeCode(String phone, String code) throws ApiError {
        long t = now();
        for (int i = codes.size() - 1; i >= 0; i--) {
            SmsCode c = codes.get(i);
            if (c.phone.equals(phone) && c.code.equals(code) && !c.used && t < c.expiresAt) {
                c.used = true;
                return;
            }
        }
        throw ApiError.fail("验证码错误或已过期");
    }

    // ---------------------------------------------------------------- records

    synchronized Record addRecord(String userNo, String kind, int recordType, String source, String summary,
                                  long amount, int status, String orderNo) {
        Record r = new Record();
        r.no = nextNo();
        r.userNo = userNo;
        r.kind = kind;
        r.recordType = recordType;
        r.source = source;
        r.summary = summary;
        r.amount = amount;
        r.status = status;
        r.time = now();
        r.orderNo = orderNo == null ? "" : orderNo;
        records.add(r);
        return r;
    }

    /** A user's records of a kind, newest first; recordType 0 = both directions. */
    synchronized List<Record> recordsOf(String userNo, String kind, int recordType) {
        List<Record> out = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (r.userNo.equals(userNo) && r.kind.equals(kind) && (recordType == 0 || r.recordType == recordType)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * For tests (the operator's side of a withdrawal): 1 paid out, 2 refused. A refusal gives the
     * money back to 零钱.
     */
    public synchronized void setWithdrawStatus(String recordNo, int status) {
        for (Record r : records) {
            if (r.no.equals(recordNo) && "withdraw".equals(r.source) && r.status == 0) {
                r.status = status;
                if (status == 2) {
                    User u = users.get(r.userNo);
                    if (u != null) {
                        u.cashCents += r.amount;
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- payment stand-in


    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** The newest order of a user (for tests that need the outTradeNo the app got). */
    public synchronized Order lastOrderOf(String userNo) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.userNo.equals(userNo)) {
                last = o;
            }
        }
        return last;
    }

    // ---------------------------------------------------------------- topics, votes, settlement

    /** 0 not on sale, 1 running, 2 settling, 3 settled. */
    public synchronized int status(Topic t) {
        long n = now();
        if (!t.online || n < t.publishTime) {
            return 0;
        }
        if (n < t.lotteryTime) {
            return 1;
        }
        return t.settled ? 3 : 2;
    }

    /** Settles every topic whose settlement time has passed. Called before each request. */
    synchronized void refresh() {
        long n = now();
        for (Topic t : topics.values()) {
            if (t.online && !t.settled && n >= t.settleTime && n >= t.lotteryTime) {
                settle(t);
            }
        }
    }

    /**
     * The side with more tickets wins (0 on a tie). The losing side's tickets, 1 ticket = 1 cent,
     * are shared among the winners in proportion to their active tickets; frozen tickets earn
     * nothing. Income goes to 零钱 with a record.
     */
    private void settle(Topic t) {
        long blue = t.tickets(1);
        long red = t.tickets(2);
        t.winner = blue > red ? 1 : red > blue ? 2 : 0;
        t.settled = true;
        if (t.winner == 0) {
            return;
        }
        long pool = t.tickets(3 - t.winner);
        long base = 0;
        for (Vote v : t.votes.values()) {
            if (v.side == t.winner) {
                base += v.active;
            }
        }
        if (base == 0) {
            return;
        }
        for (Vote v : t.votes.values()) {
            if (v.side != t.winner || v.active == 0) {
                continue;
            }
            long inc = pool * v.active / base;
            t.income.put(v.userNo, inc);
            User u = users.get(v.userNo);
            if (u != null && inc > 0) {
                u.cashCents += inc;
                addRecord(u.no, "cash", 1, "income", "话题收益：" + t.title, inc, 1, t.no);
            }
        }
    }

    synchronized Topic topic(String no) throws ApiError {
        Topic t = topics.get(no);
        if (t == null) {
            throw ApiError.fail("话题不存在");
        }
        return t;
    }

    /** The caller's camp on a topic, 0 when none. */
    synchronized int support(Topic t, User u) {
        if (u == null) {
            return 0;
        }
        Vote v = t.votes.get(u.no);
        return v == null ? 0 : v.side;
    }

    /** Checks that a vote may be cast; cents = money spent (0 for the free vote). */
    synchronized void checkVote(Topic t, User u, int side, long cents, boolean free) throws ApiError {
        if (status(t) != 1) {
            throw ApiError.fail(status(t) == 0 ? "话题未上架" : "话题已结束投票");
        }
        if (side != 1 && side != 2) {
            throw ApiError.fail("请选择支持方");
        }
        Vote v = t.votes.get(u.no);
        if (v != null && v.side != 0 && v.side != side) {
            throw ApiError.fail("只能选择一方");
        }
        if (free && v != null && v.freeUsed) {
            throw ApiError.fail("免费票已使用");
        }
        long spent = v == null ? 0 : v.spentCents;
        if (spent + cents > config.voteCapCents) {
            throw ApiError.fail("本期消费已达上限" + Json.yuan(config.voteCapCents) + "元");
        }
    }

    /** Adds tickets to the caller's camp (after checkVote and after the payment was taken). */
    synchronized Vote addVote(Topic t, User u, int side, long tickets, long cents, boolean free) {
        Vote v = t.votes.get(u.no);
        if (v == null) {
            v = new Vote();
            v.userNo = u.no;
            t.votes.put(u.no, v);
        }
        v.side = side;
        v.active += tickets;
        v.spentCents += cents;
        if (free) {
            v.freeUsed = true;
        }
        v.lastVoteTime = now();
        return v;
    }

    /** Top voters of a side, most tickets first (earlier voter first on a tie). */
    synchronized List<Vote> ranking(Topic t, final int side) {
        List<Vote> list = new ArrayList<>();
        for (Vote v : t.votes.values()) {
            if (v.ticketsOn(side) > 0) {
                list.add(v);
            }
        }
        Collections.sort(list, new Comparator<Vote>() {
            @Override
            public int compare(Vote a, Vote b) {
                int c = Long.compare(b.ticketsOn(side), a.ticketsOn(side));
                return c != 0 ? c : Long.compare(a.lastVoteTime, b.lastVoteTime);
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- helpers

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- seed

    /** Loads seed.json; "{base}" in any string is replaced by the server's URL. */
    synchronized void load(String seedText, String base) {
        JsonObject root = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        long t0 = now();
        JsonObject cf = obj(root, "config");
        if (cf != null) {
            config.smsCodeLength = (int) l(cf, "smsCodeLength", config.smsCodeLength);
            config.smsCodeTtlMs = l(cf, "smsCodeTtlMs", config.smsCodeTtlMs);
            config.freeRenames = (int) l(cf, "freeRenames", config.freeRenames);
            config.renameCostShell = l(cf, "renameCostShell", config.renameCostShell);
            config.campChangeCostShell = l(cf, "campChangeCostShell", config.campChangeCostShell);
            config.freeVoteTickets = l(cf, "freeVoteTickets", config.freeVoteTickets);
            config.voteCapCents = l(cf, "voteCapYuan", config.voteCapCents / 100) * 100;
            config.inviteRewardTickets = l(cf, "inviteRewardTickets", config.inviteRewardTickets);
            config.ticketCap = l(cf, "ticketCap", config.ticketCap);
            config.carDepartMs = l(cf, "carDepartMs", config.carDepartMs);
            config.carComeMs = l(cf, "carComeMs", config.carComeMs);
            config.settleMs = l(cf, "settleMs", config.settleMs);
            config.driverTickets = l(cf, "driverTickets", config.driverTickets);
            config.passengerTickets = l(cf, "passengerTickets", config.passengerTickets);
            config.mchId = s(cf, "mchId", config.mchId);
            config.payKey = s(cf, "payKey", config.payKey);
            config.imSecret = s(cf, "imSecret", config.imSecret);
            config.imSdkAppId = l(cf, "imSdkAppId", config.imSdkAppId);
            for (JsonElement e : arr(cf, "sensitiveWords")) {
                config.sensitiveWords.add(e.getAsString());
            }
            for (JsonElement e : arr(cf, "withdrawAmounts")) {
                config.withdrawAmounts.add(e.getAsInt());
            }
        }
        for (JsonElement e : arr(root, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.no = s(o, "no", "");
            u.telNumber = s(o, "telNumber", "");
            u.unionId = s(o, "unionId", "");
            u.wechatName = s(o, "wechatName", "");
            u.nickName = s(o, "nickName", "");
            u.headImgUrl = s(o, "headImgUrl", "");
            u.signature = s(o, "signature", "");
            u.dewNo = s(o, "dewNo", "8" + u.no);
            u.luckyNum = s(o, "luckyNum", "LK" + u.no);
            String pwd = s(o, "pwd", "");
            u.pwdHash = pwd.isEmpty() ? null : sha256(pwd);
            u.sexCode = (int) l(o, "sexCode", 0);
            u.sexName = s(o, "sexName", "");
            u.birthday = s(o, "birthday", "");
            u.shell = l(o, "answerShell", 0);
            u.ticket = l(o, "answerTicket", 0);
            u.cashCents = l(o, "answerCashCents", 0);
            u.freeRenames = (int) l(o, "freeRenames", config.freeRenames);
            u.createTime = t0 - l(o, "createdDaysAgo", 100) * 86400000L;
            u.lastActive = t0 - l(o, "lastActiveDaysAgo", 0) * 86400000L;
            users.put(u.no, u);
            for (JsonElement re : arr(o, "records")) {
                JsonObject ro = re.getAsJsonObject();
                Record r = addRecord(u.no, s(ro, "kind", "ticket"), (int) l(ro, "recordType", 1),
                        s(ro, "source", "seed"), s(ro, "summary", ""), l(ro, "amount", 0),
                        (int) l(ro, "status", 1), "");
                r.time = t0 - l(ro, "daysAgo", 0) * 86400000L;
            }
        }
        for (JsonElement e : arr(root, "invites")) {
            JsonObject o = e.getAsJsonObject();
            Invite iv = new Invite();
            iv.no = nextNo();
            iv.inviterNo = s(o, "inviter", "");
            iv.inviteeNo = s(o, "invitee", "");
            iv.time = t0 - l(o, "daysAgo", 0) * 86400000L;
            iv.rewardTickets = l(o, "rewardTickets", config.inviteRewardTickets);
            invites.add(iv);
            User invitee = users.get(iv.inviteeNo);
            User inviter = users.get(iv.inviterNo);
            if (invitee != null && inviter != null) {
                invitee.boundLuckyNum = inviter.luckyNum;
            }
        }
        for (JsonElement e : arr(root, "industries")) {
            JsonObject o = e.getAsJsonObject();
            Industry in = new Industry();
            in.no = s(o, "no", "");
            in.categoryName = s(o, "categoryName", "");
            industries.add(in);
        }
        for (JsonElement e : arr(root, "experts")) {
            JsonObject o = e.getAsJsonObject();
            Expert x = new Expert();
            x.no = s(o, "no", "");
            x.nickName = s(o, "nickName", "");
            x.headImgUrl = s(o, "headImgUrl", "");
            x.occupationName = s(o, "occupationName", "");
            x.introduce = s(o, "introduce", "");
            x.videoUrl = s(o, "videoUrl", "");
            x.industryCode = s(o, "industryCode", "");
            x.seedFans = (int) l(o, "seedFans", 0);
            for (JsonElement f : arr(o, "fans")) {
                x.fans.put(f.getAsString(), t0);
            }
            experts.put(x.no, x);
            for (JsonElement ve : arr(o, "videos")) {
                JsonObject vo = ve.getAsJsonObject();
                ExpertVideo v = new ExpertVideo();
                v.expertNo = x.no;
                v.videoUrl = s(vo, "videoUrl", "");
                v.headImgUrl = s(vo, "headImgUrl", "");
                v.newsTitle = s(vo, "newsTitle", "");
                v.videoTime = t0 - l(vo, "daysAgo", 0) * 86400000L;
                expertVideos.add(v);
            }
            for (JsonElement ne : arr(o, "news")) {
                JsonObject no = ne.getAsJsonObject();
                ExpertNews n = new ExpertNews();
                n.no = s(no, "no", nextNo());
                n.expertNo = x.no;
                n.newsType = (int) l(no, "newsType", 1);
                n.newsData = s(no, "newsData", "");
                for (JsonElement im : arr(no, "images")) {
                    n.images.add(im.getAsString());
                }
                n.videoUrl = s(no, "videoUrl", "");
                n.headImgUrl = s(no, "headImgUrl", "");
                n.createUserNo = s(no, "createUserNo", "");
                n.createUserName = s(no, "createUserName", x.nickName);
                n.createUserHeadImgUrl = s(no, "createUserHeadImgUrl", x.headImgUrl);
                n.createTime = t0 - l(no, "hoursAgo", 0) * 3600000L;
                expertNews.put(n.no, n);
            }
        }
        for (JsonElement e : arr(root, "news")) {
            JsonObject o = e.getAsJsonObject();
            News n = new News();
            n.no = s(o, "no", "");
            n.newsType = (int) l(o, "newsType", 1);
            n.newsTitle = s(o, "newsTitle", "");
            n.newsAbstract = s(o, "newsAbstract", "");
            n.newsData = s(o, "newsData", "");
            n.headImgUrl = s(o, "headImgUrl", "");
            n.videoUrl = s(o, "videoUrl", "");
            n.publishTime = t0 - l(o, "hoursAgo", 0) * 3600000L;
            n.visitNum = (int) l(o, "visitNum", 0);
            for (JsonElement ve : arr(o, "voices")) {
                JsonObject vo = ve.getAsJsonObject();
                NewsVoice v = new NewsVoice();
                v.expertNo = s(vo, "expertNo", "");
                v.expertComments = s(vo, "expertComments", "");
                v.expertVoiceUrl = s(vo, "expertVoiceUrl", "");
                v.voiceDuration = l(vo, "voiceDuration", 0);
                n.voices.add(v);
            }
            news.put(n.no, n);
        }
        for (JsonElement e : arr(root, "articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = new Article();
            a.no = s(o, "no", "");
            a.articleData = s(o, "articleData", "");
            articles.put(a.no, a);
        }
        for (JsonElement e : arr(root, "banners")) {
            JsonObject o = e.getAsJsonObject();
            Banner b = new Banner();
            b.contentType = s(o, "contentType", "");
            b.bannerImgUrl = s(o, "bannerImgUrl", "");
            b.jumpType = (int) l(o, "jumpType", 0);
            b.jumpNo = s(o, "jumpNo", "");
            b.activeType = s(o, "activeType", "");
            banners.add(b);
        }
        for (JsonElement e : arr(root, "topics")) {
            JsonObject o = e.getAsJsonObject();
            Topic t = new Topic();
            t.no = s(o, "no", "");
            t.title = s(o, "title", "");
            t.subtitle = s(o, "subtitle", "");
            t.articleId = s(o, "articleId", "");
            t.notice = s(o, "notice", "");
            t.shareImgUrl = s(o, "shareImgUrl", "");
            t.shareDepict = s(o, "shareDepict", "");
            t.openWeiboImgUrl = s(o, "openWeiboImgUrl", "");
            t.openWeiboDepict = s(o, "openWeiboDepict", "");
            t.online = !o.has("online") || o.get("online").getAsBoolean();
            t.publishTime = t0 - l(o, "publishedMinutesAgo", 0) * 60000L;
            t.lotteryTime = t0 + l(o, "lotteryInMinutes", 60) * 60000L;
            t.settleTime = t.lotteryTime + l(o, "settleMs", config.settleMs);
            t.visitCount = (int) l(o, "visitCount", 0);
            readSide(obj(o, "blue"), t.blue);
            readSide(obj(o, "red"), t.red);
            for (JsonElement ve : arr(o, "votes")) {
                JsonObject vo = ve.getAsJsonObject();
                Vote v = new Vote();
                v.userNo = s(vo, "user", "");
                v.side = (int) l(vo, "side", 1);
                v.active = l(vo, "tickets", 0);
                v.spentCents = l(vo, "spentYuan", 0) * 100;
                v.freeUsed = vo.has("freeUsed") && vo.get("freeUsed").getAsBoolean();
                v.lastVoteTime = t.publishTime;
                t.votes.put(v.userNo, v);
            }
            topics.put(t.no, t);
        }
        for (JsonElement e : arr(root, "comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.no = s(o, "no", nextNo());
            c.recordNo = s(o, "recordNo", "");
            c.commentType = s(o, "commentType", "2");
            c.parentNo = s(o, "parentNo", "");
            c.commentData = s(o, "commentData", "");
            c.userNo = s(o, "userNo", "");
            c.respondedUserNo = s(o, "respondedUserNo", "");
            c.supportFlag = (int) l(o, "supportFlag", 0);
            c.createTime = t0 - l(o, "minutesAgo", 0) * 60000L;
            comments.put(c.no, c);
        }
        for (JsonElement e : arr(root, "versions")) {
            JsonObject o = e.getAsJsonObject();
            Version v = new Version();
            v.versionCode = (int) l(o, "versionCode", 1);
            v.versionName = s(o, "versionName", "");
            v.file = s(o, "file", "");
            v.update = (int) l(o, "update", 0);
            v.description = s(o, "description", "");
            versions.add(v);
        }
        refresh();
    }

    private static void readSide(JsonObject o, Side s) {
        if (o == null) {
            return;
        }
        s.captainId = s(o, "captainId", "");
        s.viewPointText = s(o, "viewPointText", "");
        s.mediaUrl = s(o, "mediaUrl", "");
        s.mediaPoster = s(o, "mediaPoster", "");
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String s(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static long l(JsonObject o, String k, long def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }
}
