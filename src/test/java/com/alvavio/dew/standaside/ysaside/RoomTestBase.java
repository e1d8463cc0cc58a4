package com.alvavio.dew.standaside.ysaside;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.standaside.ysaside.mvp.entity.SendMessage;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import dewserver.Store;

/** Tests of the topic room: each test gets a running topic of its own, entered from the stand-aside tab. */
public abstract class RoomTestBase extends AppTest {
    protected Store.Topic topic;

    @Before
    public void newTopic() {
        Store store = server.store();
        synchronized (store) {
            topic = new Store.Topic();
            topic.no = "7" + store.newUser().no;
            topic.title = "话题" + topic.no;
            topic.articleId = "50002";
            topic.publishTime = store.now() - 1000;
            topic.lotteryTime = store.now() + 3 * 3600 * 1000L;
            topic.settleTime = topic.lotteryTime + 60000;
            topic.blue.captainId = "20001";
            topic.blue.viewPointText = "蓝方观点";
            topic.red.captainId = "20002";
            topic.red.viewPointText = "红方观点";
            store.topics.put(topic.no, topic);
        }
    }

    @After
    public void dropTopic() {
        synchronized (server.store()) {
            server.store().topics.remove(topic.no);
        }
    }

    /** Gives the user a camp on the topic with tickets cast before (free vote used). */
    protected void vote(Store.User user, int side, long tickets) {
        synchronized (server.store()) {
            Store.Vote v = new Store.Vote();
            v.userNo = user.no;
            v.side = side;
            v.active = tickets;
            v.freeUsed = true;
            v.lastVoteTime = server.store().now();
            topic.votes.put(user.no, v);
        }
    }

    /** From the app's start: the stand-aside tab, the running (or past) list, the topic's row. */
    protected StandAsideYsActivity enterRoom(boolean past) {
        MainActivity main = startApp();
        click(main, R.id.tab_stand);
        if (past) {
            click(main, R.id.wq_rl);
        }
        View[] title = new View[1];
        waitFor("the topic in the list", () -> (title[0] = find(main.getWindow().getDecorView(), topic.title)) != null);
        View row = title[0];
        while (row.getId() != R.id.ll_group) {
            row = (View) row.getParent();
        }
        click(row);
        StandAsideYsActivity room = follow(StandAsideYsActivity.class);
        waitFor("the room", () -> topic.title.equals(text(room, R.id.title)));
        return room;
    }

    protected StandAsideYsActivity enterRoom() {
        return enterRoom(false);
    }

    /** Taps 投票 and waits for the gift dialog (a new one each time). */
    protected static Dialog openGifts(StandAsideYsActivity room) {
        FragmentManager fm = room.getSupportFragmentManager();
        Fragment before = fm.findFragmentByTag("dialog");
        click(room, R.id.runing_tp);
        waitFor("the gift dialog", () -> fm.findFragmentByTag("dialog") != before);
        return ((DialogFragment) fm.findFragmentByTag("dialog")).getDialog();
    }

    protected static GridView gifts(Dialog dialog) {
        return (GridView) ((ViewGroup) dialog.findViewById(R.id.view_pager)).getChildAt(0);
    }

    /** In the gift dialog: a side (0 = as it is), the gift at index (1, 3, 5, 10, 50, 100 yuan), then 投票. */
    protected static void choose(Dialog dialog, int side, int gift) {
        if (side != 0) {
            click(dialog.findViewById(side));
        }
        click(gifts(dialog).getChildAt(gift));
        click(dialog.findViewById(R.id.tp_btn));
    }

    /** In the pay sheet just opened: the way to pay, then 确认支付. */
    protected static void pay(String way) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click((View) find(sheet, way).getParent());
        click(find(sheet, "确认支付"));
    }

    protected static void waitToast(String text) {
        waitFor("the toast " + text, () -> text.equals(lastToast()));
    }

    /** Whether the room's chat holds a line with that text. */
    protected static boolean chatHas(StandAsideYsActivity room, String text) {
        ListAdapter lines = ((ListView) room.findViewById(R.id.list_message)).getAdapter();
        for (int i = 0; i < lines.getCount(); i++) {
            if (text.equals(((SendMessage) lines.getItem(i)).getMessage())) {
                return true;
            }
        }
        return false;
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
