package com.alvavio.dew.standaside.ysaside;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import dewserver.Store;

/** Rushing a seat in the camp's car over the room's WebSocket; a full car leaves and an empty one comes. */
public class SeatTest extends RoomTestBase {

    @Test
    public void takeASeatAndTheFullCarLeaves() throws Exception {
        Store.User user = newUser();
        vote(user, 1, 100);
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        openCar(room);
        click(room, R.id.seat_sj);
        waitFor("the driver's seat taken", () -> text(room, R.id.seat_sj).isEmpty());
        // Three more blue voters take the other seats from their phones: the full car leaves.
        for (int seat = 1; seat <= 3; seat++) {
            Store.User other = newUser();
            vote(other, 1, 100);
            assertEquals("rush", rush(other, "blue", seat));
        }
        waitFor("the car gone", () -> room.findViewById(R.id.fc_ll).getVisibility() == View.GONE);
        // The driver's seat is worth 200 tickets to the camp, a passenger's 100.
        assertEquals(300, topic.votes.get(user.no).active);
        assertEquals(100 * 4 + 200 + 3 * 100, topic.tickets(1));
        openCar(room);
    }

    @Test
    public void aTakenSeatIsRefused() throws Exception {
        Store.User user = newUser();
        vote(user, 2, 100);
        signIn(user.no);
        Store.User other = newUser();
        vote(other, 2, 100);
        StandAsideYsActivity room = enterRoom();
        openCar(room);
        assertEquals("rush", rush(other, "red", 1));
        waitFor("the seat shown taken", () -> text(room, R.id.seat_ck_one).isEmpty());
        click(room, R.id.seat_ck_one);
        waitToast("该座位已被抢");
        click(room, R.id.seat_sj);
        waitFor("the driver's seat taken", () -> text(room, R.id.seat_sj).isEmpty());
        click(room, R.id.seat_ck_two);
        waitToast("您已在车上");
        // Only the red camp rides the red car.
        assertEquals("请先支持该阵营", rush(newUser(), "red", 3));
    }

    /** The seat button: the camp's car with its free seats. */
    private static void openCar(StandAsideYsActivity room) {
        // Until the room's state has come over the WebSocket, a tap on the button only asks for it: tap again.
        waitFor("an empty car", () -> {
            if (room.findViewById(R.id.fc_ll).getVisibility() != View.VISIBLE) {
                click(room, R.id.fc_btn_rl);
            }
            return room.findViewById(R.id.fc_ll).getVisibility() == View.VISIBLE
                    && "200票".equals(text(room, R.id.seat_sj)) && "100票".equals(text(room, R.id.seat_ck_three));
        });
    }

    /** Another user takes a seat from a phone of its own: room, then rush; the answer's command ("rush") or error text. */
    private String rush(Store.User user, String color, int index) throws Exception {
        BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        WebSocketClient socket = new WebSocketClient(URI.create(server.url().replace("http", "ws") + "/seat-rush?" + topic.no)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                frames.add(JsonParser.parseString(message).getAsJsonObject());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        try {
            socket.connectBlocking(10, TimeUnit.SECONDS);
            socket.send("{\"c\":\"room\",\"d\":{\"rid\":\"" + topic.no + "\"}}");
            JsonObject seat = next(frames, "room").getAsJsonObject("d").getAsJsonObject(color).getAsJsonObject("car")
                    .getAsJsonArray("seats").get(index).getAsJsonObject();
            socket.send("{\"c\":\"rush\",\"d\":{\"rid\":\"" + topic.no + "\",\"color\":\"" + color + "\",\"seatNo\":\""
                    + seat.get("no").getAsString() + "\",\"user\":{\"no\":\"" + user.no + "\",\"nick\":\"" + user.nickName
                    + "\",\"avatar\":\"\"}}}");
            JsonObject answer = next(frames, "rush", "err");
            return answer.get("c").getAsString().equals("err") ? answer.get("d").getAsString() : "rush";
        } finally {
            socket.close();
        }
    }

    private static JsonObject next(BlockingQueue<JsonObject> frames, String... commands) throws InterruptedException {
        while (true) {
            JsonObject frame = frames.poll(10, TimeUnit.SECONDS);
            for (String c : commands) {
                if (frame == null || c.equals(frame.get("c").getAsString())) {
                    return frame;
                }
            }
        }
    }
}
