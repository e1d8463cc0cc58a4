/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The topic rooms behind /seat-rush?<topicNo> and /robot-seat-rush?<topicNo> (contract §5).
 * Each side has a car of 4 seats (0 driver, 1-3 passengers), first come first served by camp.
 * The first seat taken starts the side's departure timer (carDepartMs); the car leaves ("go") when
 * it is full or when the timer ends, the seated users' camp getting driverTickets/passengerTickets,
 * and after carComeMs an empty car comes ("come"). Every change raises the room's version ts; events carry ts0 (before) and ts (after).
 * Seat events go to the seat-rush sockets, chat lines ("text") to the robot-seat-rush sockets.
 */
public final class Room {

    private static final class Seat {
        String no;
        String userNo;
        String nick;
        String avatar;
    }

    private static final class SideState {
        final String color;
        int carNo;
        Seat[] seats = new Seat[4];
        /** Departure time of the current car, null while nobody sits in it. */
        Long departAt;
        /** Arrival of the next car while the current one is away, else null. */
        Long comeAt;

        SideState(String color) {
            this.color = color;
        }
    }

    private static final class TopicRoom {
        String topicNo;
        long ts = 1;
        SideState blue = new SideState("blue");
        SideState red = new SideState("red");
        List<WsConn> rush = new ArrayList<>();
        List<WsConn> message = new ArrayList<>();

        SideState side(String color) {
            return "blue".equals(color) ? blue : "red".equals(color) ? red : null;
        }
    }

    private final Store store;
    private final Map<String, TopicRoom> rooms = new LinkedHashMap<>();
    private final ScheduledExecutorService ticker;

    Room(Store store) {
        this.store = store;
        ticker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "dewserver-room");
                t.setDaemon(true);
                return t;
            }
        });
        ticker.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    tick();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 100, 100, TimeUnit.MILLISECONDS);
    }

    void stop() {
        ticker.shutdownNow();
        synchronized (store) {
            for (TopicRoom r : rooms.values()) {
                for (WsConn c : all(r)) {
                    c.close(1001);
                }
            }
        }
    }

    private TopicRoom room(String topicNo) {
        TopicRoom r = rooms.get(topicNo);
        if (r == null) {
            r = new TopicRoom();
            r.topicNo = topicNo;
            newCar(r, r.blue);
            newCar(r, r.red);
            rooms.put(topicNo, r);
        }
        return r;
    }

    private static void newCar(TopicRoom r, SideState s) {
        s.carNo++;
        s.seats = new Seat[4];
        for (int i = 0; i < 4; i++) {
            Seat seat = new Seat();
            seat.no = r.topicNo + "-" + s.color + "-" + s.carNo + "-" + i;
            s.seats[i] = seat;
        }
        s.departAt = null;
        s.comeAt = null;
    }

    private static List<WsConn> all(TopicRoom r) {
        List<WsConn> l = new ArrayList<>(r.rush);
        l.addAll(r.message);
        return l;
    }

    // ---------------------------------------------------------------- connections

    /** A socket opened; false (and an err frame) when the topic does not exist. */
    boolean open(WsConn c) {
        synchronized (store) {
            if (!store.topics.containsKey(c.topicNo)) {
                c.sendText(frame("err", "话题不存在"));
                return false;
            }
            TopicRoom r = room(c.topicNo);
            ("rush".equals(c.channel) ? r.rush : r.message).add(c);
            return true;
        }
    }

    void closed(WsConn c) {
        synchronized (store) {
            TopicRoom r = rooms.get(c.topicNo);
            if (r != null) {
                r.rush.remove(c);
                r.message.remove(c);
            }
        }
    }

    /** A text frame from a client: room, rush or ticketMsg. */
    void onMessage(WsConn c, String text) {
        synchronized (store) {
            store.refresh();
            TopicRoom r = room(c.topicNo);
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                c.sendText(frame("err", "消息格式错误"));
                return;
            }
            String cmd = str(msg, "c");
            JsonObject d = msg.has("d") && msg.get("d").isJsonObject() ? msg.getAsJsonObject("d") : new JsonObject();
            switch (cmd) {
                case "room":
                    c.sendText(frame("room", roomJson(r)));
                    break;
                case "rush":
                    rush(c, r, d);
                    break;
                case "ticketMsg":
                    ticketMsg(r, d);
                    break;
                default:
                    c.sendText(frame("err", "未知指令"));
            }
        }
    }

    // ---------------------------------------------------------------- commands

    private void rush(WsConn c, TopicRoom r, JsonObject d) {
        Store.Topic t = store.topics.get(r.topicNo);
        if (t == null || store.status(t) != 1) {
            c.sendText(frame("err", "话题已结束"));
            return;
        }
        String color = str(d, "color");
        SideState s = r.side(color);
        JsonObject user = d.has("user") && d.get("user").isJsonObject() ? d.getAsJsonObject("user") : new JsonObject();
        String userNo = str(user, "no");
        Store.User u = store.users.get(userNo);
        if (s == null || u == null) {
            c.sendText(frame("err", "请先登录"));
            return;
        }
        int camp = store.support(t, u);
        if (camp != ("blue".equals(color) ? 1 : 2)) {
            c.sendText(frame("err", "请先支持该阵营"));
            return;
        }
        if (s.comeAt != null) {
            c.sendText(frame("err", "车辆已发车，请等待下一辆"));
            return;
        }
        String seatNo = str(d, "seatNo");
        int index = -1;
        for (int i = 0; i < 4; i++) {
            if (s.seats[i].no.equals(seatNo)) {
                index = i;
            }
            if (userNo.equals(s.seats[i].userNo)) {
                c.sendText(frame("err", "您已在车上"));
                return;
            }
        }
        if (index < 0) {
            c.sendText(frame("err", "座位已变化，请重新选择"));
            c.sendText(frame("room", roomJson(r)));
            return;
        }
        Seat seat = s.seats[index];
        if (seat.userNo != null) {
            c.sendText(frame("err", "该座位已被抢"));
            return;
        }
        seat.userNo = u.no;
        seat.nick = str(user, "nick").isEmpty() ? u.nickName : str(user, "nick");
        seat.avatar = str(user, "avatar").isEmpty() ? u.headImgUrl : str(user, "avatar");
        long ts0 = r.ts++;
        broadcast(r.rush, frame("rush", Json.obj("ts0", ts0, "ts", r.ts, "color", s.color,
                "seat", seatJson(seat, index))));
        boolean full = true;
        for (Seat other : s.seats) {
            full &= other.userNo != null;
        }
        if (full) {
            go(r, t, s, store.now());
        } else if (s.departAt == null) {
            // The first passenger starts the countdown; the room shows it (next1).
            s.departAt = store.now() + store.config.carDepartMs;
            broadcast(r.rush, frame("room", roomJson(r)));
        }
    }

    /** A vote announced by a client: repeated to the room as a gift line (text type 4). */
    private void ticketMsg(TopicRoom r, JsonObject d) {
        String money = digits(str(d, "money"));
        String flag = digits(str(d, "userFlag"));
        String camp = "1".equals(flag) ? "蓝方" : "2".equals(flag) ? "红方" : "";
        broadcast(r.message, frame("text", Json.obj(
                "messageType", 4,
                "message", str(d, "userName") + "为" + camp + "投了" + money + "票",
                "money", money,
                "userFlag", flag,
                "userName", str(d, "userName"),
                "userNo", "",
                "userHeadImage", "")));
    }

    private static String digits(String s) {
        try {
            return String.valueOf(new java.math.BigDecimal(s).longValue());
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * For tests and operators: a robot or admin line to the room's chat sockets (messageType 0
     * system, 1 admin award "管理员:<money><message><userName>获得", 2/3 chat, 4 gift).
     */
    public void pushText(String topicNo, int messageType, String message, String money, String userName) {
        synchronized (store) {
            TopicRoom r = room(topicNo);
            broadcast(r.message, frame("text", Json.obj(
                    "messageType", messageType,
                    "message", message,
                    "money", money == null ? "" : money,
                    "userFlag", 0,
                    "userName", userName == null ? "" : userName,
                    "userNo", "",
                    "userHeadImage", "")));
        }
    }

    // ---------------------------------------------------------------- timers

    private void tick() {
        synchronized (store) {
            store.refresh();
            long now = store.now();
            for (TopicRoom r : rooms.values()) {
                Store.Topic t = store.topics.get(r.topicNo);
                if (t == null || store.status(t) != 1) {
                    continue;
                }
                for (SideState s : new SideState[]{r.blue, r.red}) {
                    if (s.departAt != null && now >= s.departAt) {
                        go(r, t, s, now);
                    } else if (s.comeAt != null && now >= s.comeAt) {
                        newCar(r, s);
                        long ts0 = r.ts++;
                        broadcast(r.rush, frame("come", Json.obj("ts0", ts0, "ts", r.ts, "color", s.color,
                                "car", carJson(s))));
                    }
                }
            }
        }
    }

    /** The car leaves: its passengers' camp gets the seat tickets, the next car comes after carComeMs. */
    private void go(TopicRoom r, Store.Topic t, SideState s, long now) {
        int side = "blue".equals(s.color) ? 1 : 2;
        for (int i = 0; i < 4; i++) {
            Seat seat = s.seats[i];
            Store.User u = seat.userNo == null ? null : store.users.get(seat.userNo);
            if (u != null && store.support(t, u) == side) {
                long tickets = i == 0 ? store.config.driverTickets : store.config.passengerTickets;
                store.addVote(t, u, side, tickets, 0, false);
            }
        }
        s.departAt = null;
        s.comeAt = now + store.config.carComeMs;
        long ts0 = r.ts++;
        broadcast(r.rush, frame("go", Json.obj("ts0", ts0, "ts", r.ts, "color", s.color, "next", s.comeAt,
                "now", now)));
    }

    // ---------------------------------------------------------------- json

    private Map<String, Object> roomJson(TopicRoom r) {
        Store.Topic t = store.topics.get(r.topicNo);
        return Json.obj(
                "notice", t == null ? "" : t.notice,
                "now", store.now(),
                "ts", r.ts,
                "blue", sideJson(r.blue),
                "red", sideJson(r.red));
    }

    private static Map<String, Object> sideJson(SideState s) {
        Map<String, Object> m = Json.obj();
        if (s.departAt != null) {
            m.put("next", s.departAt);
        }
        m.put("next1", s.departAt == null ? "" : String.valueOf(s.departAt));
        m.put("car", carJson(s));
        return m;
    }

    private static Map<String, Object> carJson(SideState s) {
        List<Map<String, Object>> seats = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            seats.add(seatJson(s.seats[i], i));
        }
        return Json.obj("seats", seats);
    }

    private static Map<String, Object> seatJson(Seat seat, int index) {
        Map<String, Object> m = Json.obj("index", index, "no", seat.no);
        if (seat.userNo != null) {
            m.put("user", Json.obj("no", seat.userNo, "nick", seat.nick, "avatar", seat.avatar));
        }
        return m;
    }

    private static String frame(String c, Object d) {
        return Json.toJson(Json.obj("c", c, "d", d));
    }

    private static void broadcast(List<WsConn> conns, String text) {
        for (WsConn c : new ArrayList<>(conns)) {
            c.sendText(text);
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
