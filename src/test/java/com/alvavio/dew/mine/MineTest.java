package com.alvavio.dew.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import dewserver.Store;

/** Helpers for the Mine tab's screens: a signed-in user on the Mine tab, list rows, what other users did. */
public abstract class MineTest extends AppTest {
    protected static final long DAY = 86400000L;

    /** Signs the user in, starts the app and opens the Mine tab once it shows the user. */
    protected MainActivity openMine(Store.User user) throws Exception {
        signIn(user.no);
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        waitFor("the Mine tab", () -> text(main, R.id.user_name).equals(user.nickName));
        return main;
    }

    /** The row at position of a list, once the list has laid it out. */
    protected static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A topic that ended yesterday, won by the user's camp: the other camp's tickets become the user's income. */
    protected static void wonTopic(Store.User user, long lostTickets) {
        Store.Topic topic = new Store.Topic();
        topic.no = "T" + user.no;
        topic.title = "话题" + user.no;
        Store.Vote mine = vote(user.no, 1, lostTickets + 1);
        Store.Vote other = vote(newUser().no, 2, lostTickets);
        long now = server.store().now();
        topic.publishTime = now - 2 * DAY;
        topic.lotteryTime = now - DAY;
        topic.settleTime = now - DAY;
        synchronized (server.store()) {
            topic.votes.put(mine.userNo, mine);
            topic.votes.put(other.userNo, other);
            server.store().topics.put(topic.no, topic);
        }
        server.store().advanceClock(0);
    }

    private static Store.Vote vote(String userNo, int side, long tickets) {
        Store.Vote vote = new Store.Vote();
        vote.userNo = userNo;
        vote.side = side;
        vote.active = tickets;
        return vote;
    }

    /** Calls the server as the user's app would (for setting up what other users did). */
    protected static void post(String userNo, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("_mzsetk", server.store().issueToken(userNo));
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"code\":200"));
        }
    }

    /** The user's newest record of a source ("recharge", "withdraw", ...) on the server. */
    protected static Store.Record lastRecord(Store.User user, String source) {
        Store.Record last = null;
        synchronized (server.store()) {
            for (Store.Record r : server.store().records) {
                last = r.userNo.equals(user.no) && r.source.equals(source) ? r : last;
            }
        }
        return last;
    }

    /** A new user binds the inviter's lucky number, daysAgo days ago. */
    protected static Store.User invitedBy(Store.User inviter, long daysAgo) throws Exception {
        Store.User friend = newUser();
        post(friend.no, "/api/app/v1/invite/insertUserInviteByLuckyNum", "{\"luckyNum\":\"" + inviter.luckyNum + "\"}");
        synchronized (server.store()) {
            for (Store.Invite invite : server.store().invites) {
                if (invite.inviteeNo.equals(friend.no)) {
                    invite.time -= daysAgo * DAY;
                }
            }
        }
        return friend;
    }
}
