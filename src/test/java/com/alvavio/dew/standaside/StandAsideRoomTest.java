/*
 * Tests a topic's room screen, entered from the main screen's list, against the server store and
 * the server's room and seat sockets. A running room shows camp counts, countdown, viewpoint
 * titles, the notice from its WebSocket and chat lines from the IM group and server pushes. A
 * settled room shows its result dialog only the first time and lists the income ranking. A room
 * whose countdown runs out switches to settling and closes its sockets. Rider acts as a second
 * phone on the seat socket to rush a car seat, with car timings shortened in the shared server
 * config and restored afterwards.
 */
package com.alvavio.dew.standaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.standaside.details.mvp.view.CommonDialog;
import com.alvavio.dew.standaside.ysaside.mvp.entity.SendMessage;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.websocket.WebSocketHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import dewserver.Store;

/** A topic's room: camps, countdown, viewpoints, live room over WebSocket and IM, the result of a settled topic. */
public class StandAsideRoomTest extends StandAsideTest {

    @Test
    public void runningRoomShowsCampsCountdownAndLiveRoom() throws Exception {
        Store.Topic t = topic("该不该养猫", 3 * DAY);
        // Only blue gets a video, which is what makes the left and right video taps below behave
        // differently.
        t.blue.mediaUrl = server.url() + "/static/cat.mp4";
        Store.User me = voter(t, 1, 300);
        voter(t, 2, 100);
        signIn(me.no);
        MainActivity main = startApp();
        // The IM login is awaited before entering, so the room can join its chat group.
        waitFor("the IM login", () -> me.no.equals(TIMManager.getInstance().getLoginUser()));
        StandAsideYsActivity room = enter(main, t, 0);

        // Blue's 300 and red's 100 tickets give 300 / 400 = 75% and 25%.
        waitFor("the camps", () -> "300票(75%)".equals(text(room, R.id.blue_ps_persent)));
        assertEquals("100票(25%)", text(room, R.id.red_ps_persent));
        assertEquals("3天后结束", text(room, R.id.time_djs));
        assertEquals("蓝方观点" + t.no, text(room, R.id.blue_gd_title_tv));
        assertEquals(View.VISIBLE, room.findViewById(R.id.blue_support).getVisibility());

        // The room's state comes over its WebSocket, the chat group's welcome and the room's lines into the chat.
        waitFor("the room's notice", () -> t.notice.equals(text(room, R.id.next_time_txt)));
        waitFor("the chat group", () -> chat(room).contains("欢迎来到聊天室"));
        // Pushes a line into the room of t.no from the server side, to appear in the chat
        // alongside the IM lines.
        server.room().pushText(t.no, 0, "蓝方暂时领先", null, null);
        waitFor("the room's line", () -> chat(room).contains("蓝方暂时领先"));

        // Only the blue viewpoint has a video.
        click(room, R.id.video_img_right);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        click(room, R.id.video_img_left);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    @Test
    public void settledRoomShowsItsResultOnceAndTheIncomeTopThree() throws Exception {
        Store.Topic t = topic("该不该取消晚自习", -DAY);
        Store.User me = voter(t, 1, 300);
        voter(t, 1, 100);
        voter(t, 2, 200);
        signIn(me.no);
        MainActivity main = startApp();
        StandAsideYsActivity room = enter(main, t, 1);
        waitFor("the result", () -> shown(R.id.actv_maintitle) != null);
        Dialog result = shown(R.id.actv_maintitle);
        assertEquals("本期靠边站话题已经结束，胜利方为蓝方", text(result, R.id.actv_maintitle));
        // Blue's 400 tickets share red's 200 cents: 300 of them earn 1.50 元.
        assertEquals("您在本期话题中支持了蓝方观点，获得收益共计1.50元。", text(result, R.id.actv_content));
        // A settled room replaces the countdown with a link to the income ranking.
        assertEquals("本期收益排行榜 >", text(room, R.id.time_djs));
        RecyclerView top = room.findViewById(R.id.phb_recycleview);
        // The two blue voters are expected here; the red voter is on the losing side.
        waitFor("the income ranking", () -> top.getAdapter().getItemCount() == 2);
        // The list is laid out so that getChildAt finds rows; the first row is the 300-ticket
        // voter with 1.5元.
        top.measure(0, 0);
        top.layout(0, 0, 1080, 1920);
        assertEquals(me.nickName, text(top.getChildAt(0), R.id.per_name));
        assertEquals("1.5元", text(top.getChildAt(0), R.id.per_money));
        click(result.findViewById(R.id.aciv_sure));
        // The room is closed so that the next entry starts a fresh screen.
        room.finish();

        // Seen once, the result is not shown again.
        StandAsideYsActivity again = enter(main, t, 1);
        waitFor("the ranking", () -> "本期收益排行榜 >".equals(text(again, R.id.time_djs)));
        assertNull(shown(R.id.actv_maintitle));
    }

    @Test
    public void roomEndsWhenItsCountdownRunsOut() {
        MainActivity main = startApp();
        // A topic ending 10000 ms from now lets the countdown run out while the test waits.
        Store.Topic t = topic("开车该不该用导航", 10000);
        StandAsideYsActivity room = enter(main, t, 0);
        // The rush socket is keyed by the topic number plus "rush"; waiting for it to connect
        // before time runs out lets the test see it closed later.
        waitFor("the room's socket", () -> WebSocketHandler.getWebSocket(t.no + "rush") != null
                && WebSocketHandler.getWebSocket(t.no + "rush").isConnect());
        // Counts stay hidden from who has not voted.
        assertEquals("99999999票(50%)", text(room, R.id.blue_ps_persent));
        // When time is up the countdown reads 结算中 and the stop overlay appears.
        waitFor("the settlement", () -> "结算中".equals(text(room, R.id.time_djs)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.stop_rl).getVisibility());
        assertNull(WebSocketHandler.getWebSocket(t.no + "rush"));
        assertNull(WebSocketHandler.getWebSocket(t.no + "message"));
        // Back in the list, the topic has left the running ones.
        click(room, R.id.stop_close);
        // The running list, tab 0, no longer has a row with this title.
        assertNull(row(list(main, 0), t.title));
    }

    @Test
    public void carsOfTheRoomComeAndGoLive() throws Exception {
        Store.Topic t = topic("该不该拼车上班", 3 * DAY);
        Store.User me = voter(t, 1, 100);
        Store.User driver = voter(t, 1, 100);
        // The config belongs to the server store shared by the tests, so the old car timings are
        // saved here and restored in finally.
        Store.Config config = server.store().config;
        long depart = config.carDepartMs;
        long come = config.carComeMs;
        // 1500 ms for leaving and for coming lets a whole car cycle fit within the waits.
        config.carDepartMs = 1500;
        config.carComeMs = 1500;
        // The rider's socket is closed in finally even when an assertion fails.
        Rider rider = new Rider(t.no);
        try {
            signIn(me.no);
            StandAsideYsActivity room = enter(startApp(), t, 0);
            waitFor("the room's notice", () -> t.notice.equals(text(room, R.id.next_time_txt)));
            click(room, R.id.fc_btn_rl);
            assertEquals("200票", text(room, R.id.seat_sj));

            // Another blue voter takes the driver's seat: the open car shows it taken, then the car leaves.
            rider.send("{\"c\":\"room\",\"d\":{\"rid\":\"" + t.no + "\"}}");
            // Asks the seat socket for the room's state and takes the number of the blue car's
            // first seat.
            String seat = rider.next("room").getAsJsonObject("blue").getAsJsonObject("car").getAsJsonArray("seats")
                    .get(0).getAsJsonObject().get("no").getAsString();
            // Rushes that seat for the driver, who is a blue voter; the room then shows the seat
            // as taken with empty text.
            rider.send("{\"c\":\"rush\",\"d\":{\"rid\":\"" + t.no + "\",\"color\":\"blue\",\"seatNo\":\"" + seat
                    + "\",\"user\":{\"no\":\"" + driver.no + "\",\"nick\":\"司机\",\"avatar\":\"\"}}}");
            waitFor("the seat taken", () -> "".equals(text(room, R.id.seat_sj)));
            waitFor("the car leaving", () -> room.findViewById(R.id.fc_ll).getVisibility() == View.GONE);
            // Blue's tickets go from the voters' 200 to 400, the 200 the seat showed.
            assertEquals(400, t.tickets(1));
            // The next car comes empty.
            waitFor("the next car", () -> {
                // The car is opened again on each poll, because the next car shows only after it
                // has come, about 1500 ms later.
                click(room, R.id.fc_btn_rl);
                return "200票".equals(text(room, R.id.seat_sj));
            });
        } finally {
            config.carDepartMs = depart;
            config.carComeMs = come;
            rider.close();
        }
    }

    @Test
    public void roomWithoutTopicNumberSaysTopicIsNotOnSale() {
        MainActivity main = startApp();
        Intent empty = null;
        // Of the intents started by the banner taps, null ones are skipped, and the one whose
        // StandAsideBean has an empty number is kept.
        for (Intent started : tapBanner(main, 2, "")) {
            if (started != null && "".equals(((com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean)
                    started.getSerializableExtra("StandAsideBean")).getNo())) {
                empty = started;
            }
        }
        assertNotNull(empty);
        // Entering a room with that intent gives the not-on-sale message instead of a working
        // room.
        launch(StandAsideYsActivity.class, empty);
        waitFor("the message", () -> "话题未上架，请联系管理员！".equals(lastToast()));
    }

    /** The room's chat lines. */
    static String chat(StandAsideYsActivity room) {
        // Joins the message of each chat item, one per line, so that tests can search the whole
        // chat with contains.
        ListAdapter adapter = ((ListView) room.findViewById(R.id.list_message)).getAdapter();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            lines.append(((SendMessage) adapter.getItem(i)).getMessage()).append('\n');
        }
        return lines.toString();
    }

    /** Another phone in the room, on its seat socket. */
    static class Rider extends WebSocketClient {
        /**
         * Frames arrive on the socket's own thread and are read on the test thread, which is why a
         * blocking queue is used.
         */
        private final LinkedBlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();

        Rider(String topicNo) throws InterruptedException {
            // Replacing "http" with "ws" turns the server's address into its WebSocket address,
            // and "https" into "wss"; the topic number goes in as the query.
            super(URI.create(server.url().replace("http", "ws") + "/seat-rush?" + topicNo));
            // Waits up to 5 seconds for the handshake before the constructor returns.
            connectBlocking(5, TimeUnit.SECONDS);
        }

        /** The payload of the next frame of that command. */
        JsonObject next(String command) throws InterruptedException {
            while (true) {
                // Frames of other commands are dropped until one of the requested command arrives;
                // 15 seconds with no frame fails the test with "no" and the command.
                JsonObject frame = frames.poll(15, TimeUnit.SECONDS);
                assertNotNull("no " + command, frame);
                if (command.equals(frame.get("c").getAsString())) {
                    return frame.getAsJsonObject("d");
                }
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            // Each text frame is parsed as a JSON object holding its command under "c" and its
            // payload under "d".
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
