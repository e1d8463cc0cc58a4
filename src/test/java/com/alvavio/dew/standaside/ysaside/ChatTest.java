/*
 * Exercises the topic room's chat and the empty-input guards for chat lines and opinions, on
 * RoomTestBase's per-test topic. Lines reach the room two ways: an IM group message injected into
 * the conversation named by the topic number, and a text pushed by the test server's room socket.
 * Both are read back from the list_message adapter. Replies go through the bottom comment dialog,
 * whose full list mirrors the room's lines.
 */
package com.alvavio.dew.standaside.ysaside;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dewserver.Store;

/** The room's live chat (IM group, WebSocket lines, @mention, the sensitive-word check); empty lines and opinions. */
public class ChatTest extends RoomTestBase {

    @Test
    public void chatInTheRoom() throws Exception {
        Store.User user = newUser();
        vote(user, 1, 100);
        signIn(user.no);
        Store.User other = newUser();
        StandAsideYsActivity room = enterRoom();
        waitFor("the welcome line of the room's IM group", () -> ((ListView) room.findViewById(R.id.list_message)).getCount() == 1);
        // Another member says something in the IM group; an admin award line comes over the WebSocket.
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The custom element carries JSON bytes with the sender's number and nickname, which the
        // room draws as nickname:message.
        elem.setData(("{\"messageType\":2,\"message\":\"大家好\",\"userFlag\":2,\"userNo\":\"" + other.no
                + "\",\"userName\":\"" + other.nickName + "\",\"userHeadImage\":\"\"}").getBytes("UTF-8"));
        message.addElement(elem);
        TIMManager.getInstance().injectMessage(other.no, TIMConversationType.Group, topic.no, message);
        server.room().pushText(topic.no, 1, "现金红包", "500", other.nickName);
        waitFor("both lines", () -> chatHas(room, "大家好") && chatHas(room, "现金红包"));
        assertEquals(other.nickName + ":大家好", line(room, 1).getText().toString());
        assertEquals("管理员:500现金红包" + other.nickName + "获得", line(room, 2).getText().toString());
        // Tapping the other's line answers it with an @mention; the server masks the sensitive word.
        click(line(room, 1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = (EditText) sheet.findViewById(R.id.dialog_comment_et);
        assertEquals(" @" + other.nickName + " :", input.getText().toString());
        input.append("你是笨蛋吗");
        click(sheet.findViewById(R.id.dialog_comment_bt));
        waitFor("the own line", () -> chatHas(room, "@" + other.nickName + " :你是**吗"));
        // Sending clears the input, and the sheet's full list then holds four lines: the welcome,
        // the other's line, the award and the user's own.
        assertEquals("", input.getText().toString());
        assertEquals(4, ((ListView) sheet.findViewById(R.id.list_message_full)).getCount());
    }

    @Test
    public void emptyChatLineAndOpinionAreRefused() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        click(room, R.id.runing_say);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_bt));
        assertEquals("评论内容不能为空", lastToast());
        ShadowDialog.getLatestDialog().dismiss();
        click(room, R.id.runing_pl);
        YsPLActivity opinions = follow(YsPLActivity.class);
        click(opinions, R.id.pl_bottom_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("   ");
        click(dialog.findViewById(R.id.dialog_comment_bt));
        assertEquals("评论内容不能为空", lastToast());
        // Nothing reached the store from either dialog.
        assertEquals(0, OpinionTest.opinionsOf(topic).size());
    }

    /** The text of chat line i as the room's list draws it. */
    private static TextView line(StandAsideYsActivity room, int i) {
        ListView list = (ListView) room.findViewById(R.id.list_message);
        // Builds the row from the adapter rather than reading a laid-out child, so any position
        // can be read.
        View row = list.getAdapter().getView(i, null, list);
        return (TextView) row.findViewById(R.id.message);
    }
}
