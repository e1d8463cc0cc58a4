/*
 * Walks one signed-in blue voter through a topic's opinions page. A red voter's opinion is put
 * straight into the store; the user then writes one, filters to the red camp, replies to the
 * seeded opinion and likes it. The UI side is polled through find and waitToast. Each server
 * effect is read back through opinionsOf, whose indexes below assume the comments map iterates in
 * the order comments were added.
 */
package com.alvavio.dew.standaside.ysaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dewserver.Store;

/** The topic's opinions: write one, filter by camp, reply, like. */
public class OpinionTest extends RoomTestBase {

    @Test
    public void writeFilterReplyAndLike() throws Exception {
        Store.User user = newUser();
        vote(user, 1, 100);
        signIn(user.no);
        Store.User red = newUser();
        vote(red, 2, 100);
        Store.Comment theirs = new Store.Comment();
        theirs.no = "C" + red.no;
        theirs.recordNo = topic.no;
        theirs.commentType = "4";
        theirs.commentData = "红方有理";
        theirs.userNo = red.no;
        // Flag 2 matches the red side its author voted for, and the red filter below keeps it.
        theirs.supportFlag = 2;
        server.store().comments.put(theirs.no, theirs);
        StandAsideYsActivity room = enterRoom();
        click(room, R.id.runing_pl);
        YsPLActivity opinions = follow(YsPLActivity.class);
        // Only the seeded opinion exists before the user writes.
        waitFor("the opinions", () -> text(opinions, R.id.comment_all_num).equals("已有1条看法"));
        send(opinions, R.id.pl_bottom_rl, "蓝方有理");
        waitToast("评论成功");
        waitFor("the new opinion on top", () -> find(opinions.getWindow().getDecorView(), "蓝方有理") != null);
        // Index 1 is the user's new opinion after the seeded one at 0, flagged 1 for the blue camp
        // the user voted for.
        assertEquals(1, opinionsOf(topic).get(1).supportFlag);
        // Only the red camp's opinions.
        click(opinions, R.id.defalt);
        ListView camps = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Position and id 2 pick the red entry of the camp menu; no item view is needed.
        camps.performItemClick(null, 2, 2);
        waitFor("the red opinions", () -> find(opinions.getWindow().getDecorView(), "蓝方有理") == null
                && find(opinions.getWindow().getDecorView(), "红方有理") != null);
        assertEquals("红方", text(opinions, R.id.defalt));
        // A user types for more than a second between two sends (the send button ignores quicker taps).
        Thread.sleep(1000);
        // After filtering, the reply button acts on the only opinion shown, the red one.
        send(opinions, R.id.comment_item_btn, "同意");
        waitToast("回复成功");
        waitFor("the reply shown", () -> find(opinions.getWindow().getDecorView(), "同意") != null);
        Store.Comment reply = opinionsOf(topic).get(2);
        // Index 2 is the reply, tied to the seeded opinion by its parent number.
        assertEquals(theirs.no, reply.parentNo);
        click(opinions, R.id.comment_item_like);
        waitFor("the like", () -> text(opinions, R.id.comment_item_like_num).equals("1"));
        // The like is stored as the user's number in the opinion's praise set.
        assertTrue(theirs.praise.contains(user.no));
    }

    /** Taps a button that opens the comment dialog, then writes and sends. */
    private static void send(YsPLActivity opinions, int button, String text) {
        click(opinions, button);
        // The dialog is read straight after the tap, so the button must open it during the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(text);
        click(dialog.findViewById(R.id.dialog_comment_bt));
    }

    /** The comments of a topic on the server, oldest first. */
    static List<Store.Comment> opinionsOf(Store.Topic topic) {
        List<Store.Comment> list = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.Comment c : server.store().comments.values()) {
                if (c.recordNo.equals(topic.no)) {
                    list.add(c);
                }
            }
        }
        return list;
    }
}
