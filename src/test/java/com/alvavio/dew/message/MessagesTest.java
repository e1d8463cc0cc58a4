/*
 * Tests the Messages tab and the chat screens with the IM SDK as the tests run it. Messages are
 * put in with injectMessage, and the app is started by signedInMain, which waits for the IM login.
 * Rows are read with rowText, which joins a row's texts with |. A conversation row reads as the
 * peer or group, then the last message, then further fields, ending in the unread count when there
 * is one. popMenu reaches the long-press menu through the window list.
 */
package com.alvavio.dew.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;

import java.util.List;

import dewserver.Store;

/** The Messages tab, a (group) chat, another user's profile and "私信". */
public class MessagesTest extends MineScreens {

    @Test
    public void conversationListShowsUnreadThenPinsAndDeletes() throws Exception {
        Store.User me = newUser();
        Store.User first = newUser();
        Store.User second = newUser();
        MainActivity main = signedInMain(me);
        // Three messages come from two peers, and second writes last and twice, so second heads
        // the list with 2 unread.
        say(first, me, "你好");
        say(second, me, "在吗");
        say(second, me, "回个话");
        click(main, R.id.tab_message);
        RecyclerView list = conversations(main);
        waitFor("two conversations", () -> list.getChildCount() == 2);
        // Newest first, each with its last message and unread count.
        assertTrue(rowText(list.getChildAt(0)), rowText(list.getChildAt(0)).startsWith(second.no + "|回个话|"));
        assertTrue(rowText(list.getChildAt(0)).endsWith("|2|"));
        assertTrue(rowText(list.getChildAt(1)).startsWith(first.no + "|你好|"));

        // Pin the older one: it goes to the top, and back when unpinned.
        popMenu(list.getChildAt(1), "置顶聊天");
        waitFor("pinned on top", () -> rowText(list.getChildAt(0)).startsWith(first.no + "|"));
        popMenu(list.getChildAt(0), "取消置顶");
        waitFor("unpinned", () -> rowText(list.getChildAt(1)).startsWith(first.no + "|"));
        // Pinned again, so the delete below targets the unpinned row at index 1.
        popMenu(list.getChildAt(1), "置顶聊天");
        waitFor("pinned again", () -> rowText(list.getChildAt(0)).startsWith(first.no + "|"));
        // Delete the other one: it is gone, also from IM.
        popMenu(list.getChildAt(1), "删除聊天");
        waitFor("one conversation", () -> list.getChildCount() == 1);
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
    }

    @Test
    public void groupChatShowsAndSendsTextAndPicturesButNotEmptyMessages() throws Exception {
        Store.User me = newUser();
        Store.User peer = newUser();
        picture("photo.png");
        MainActivity main = signedInMain(me);
        String group = "60002";
        TIMGroupManager.getInstance().applyJoinGroup(group, "", null); // as the topic room does
        // A peer's text to the group makes one unread conversation.
        TIMManager.getInstance().injectMessage(peer.no, TIMConversationType.Group, group, MessageInfoUtil.buildTextMessage("大家好"));
        click(main, R.id.tab_message);
        RecyclerView list = conversations(main);
        waitFor("the conversation", () -> list.getChildCount() == 1);
        // The unread total shows on the tab until the chat is read.
        View unread = main.findViewById(R.id.tab_message_unread);
        waitFor("the unread total", () -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tab_message_unread));
        click(list.getChildAt(0));
        // Opening the chat clears the badge at once.
        assertEquals(View.GONE, unread.getVisibility());
        RTImChatActivity chat = follow(RTImChatActivity.class);
        ChatLayout layout = (ChatLayout) chat.findViewById(R.id.chat_layout);
        RecyclerView messages = layout.getMessageLayout();
        // The list has two children, and the peer's message is at index 1.
        waitFor("the message", () -> messages.getChildCount() == 2);
        assertEquals(peer.no + "|大家好|", rowText(messages.getChildAt(1)));

        type(chat, R.id.chat_message_input, "收到");
        click(viewWithText(layout.getInputLayout(), "发送"));
        // The input bar's first child starts picking a picture, and pick(chat, 0) takes the first
        // one, the photo.png put in place above.
        click(layout.getInputLayout().getChildAt(0));
        pick(chat, 0);
        waitFor("the sent messages", () -> messages.getChildCount() == 4);
        assertEquals("收到|", rowText(messages.getChildAt(2)));
        assertEquals("", rowText(messages.getChildAt(3))); // a picture, no text
        // An empty message sends nothing.
        type(chat, R.id.chat_message_input, "  ");
        click(viewWithText(layout.getInputLayout(), "发送"));
        // Gives any send time to happen before counting.
        idleFor(1000);
        assertEquals(4, messages.getChildCount());

        // The conversation list shows the last message, read.
        waitFor("the list updated", () -> rowText(list.getChildAt(0)).startsWith(group + "|[图片]|"));
        // The row has three fields, as in 60002|[图片]|x|, because split drops the trailing empty
        // string. An unread count would make a fourth field, so the chat counts as read.
        assertEquals(3, rowText(list.getChildAt(0)).split("\\|").length);
    }

    @Test
    public void otherUsersProfileOpensPrivateChat() throws Exception {
        Store.User me = newUser();
        Store.User peer = newUser();
        peer.signature = "爱辩论";
        Store.Comment comment = new Store.Comment();
        // A comment by peer is put straight into the store for the topic page to show.
        comment.no = "c" + peer.no;
        comment.recordNo = "40001";
        comment.commentType = "2";
        comment.userNo = peer.no;
        comment.commentData = "有道理";
        comment.createTime = server.store().now();
        server.store().comments.put(comment.no, comment);
        MainActivity main = signedInMain(me);
        RecyclerView news = (RecyclerView) main.findViewById(R.id.topic_recycleview);
        waitFor("the news feed", () -> news.getChildCount() > 0);
        click(news.getChildAt(0).findViewById(R.id.item_rl));
        TopicDetailsActivity details = follow(TopicDetailsActivity.class);
        View[] logo = new View[1];
        // The comment arrives from the server later, so the logo view is looked up until it
        // exists.
        waitFor("the comment", () -> (logo[0] = details.findViewById(R.id.comment_item_logo)) != null);
        click(logo[0]);
        CheckUserinfoActivity profile = follow(CheckUserinfoActivity.class);
        waitFor("the profile", () -> text(profile, R.id.actv_name).equals(peer.nickName));
        assertEquals("答而闻号: " + peer.dewNo, text(profile, R.id.actv_no));
        assertEquals("爱辩论", text(profile, R.id.actv_sig));

        // The profile's right button opens a one-to-one chat, titled with peer's nickname.
        click(profile, R.id.btn_right);
        RTImChatActivity chat = follow(RTImChatActivity.class);
        ChatLayout layout = (ChatLayout) chat.findViewById(R.id.chat_layout);
        assertEquals(peer.nickName, layout.getTitleBar().getMiddleTitle().getText().toString());
        type(chat, R.id.chat_message_input, "你好");
        click(viewWithText(layout.getInputLayout(), "发送"));
        // After one sent message the list has two children, as in the group chat.
        waitFor("the sent message", () -> layout.getMessageLayout().getChildCount() == 2);
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
        // Sending created exactly one IM conversation, with peer as its peer.
        assertEquals(peer.no, TIMManager.getInstance().getConversationList().get(0).getPeer());
    }

    @Test
    public void unknownUserProfileShowsServerMessage() throws Exception {
        signIn(newUser().no);
        // Opens the profile directly with a userno that names no user, and the toast carries the
        // server's answer.
        launch(CheckUserinfoActivity.class, new android.content.Intent(app(), CheckUserinfoActivity.class).putExtra("userno", "nobody"));
        waitFor("the error", () -> "用户不存在".equals(lastToast()));
    }

    /** The app started by a signed-in user; the main screen signs it in to IM. */
    private MainActivity signedInMain(Store.User me) throws Exception {
        signIn(me.no);
        MainActivity main = startApp();
        // Returns only once IM is logged in as me, so the messages injected next reach this user.
        waitFor("IM login", () -> me.no.equals(TIMManager.getInstance().getLoginUser()));
        return main;
    }

    private static void say(Store.User from, Store.User to, String text) {
        // Injects a one-to-one text into IM as if sent by from to to, without going through the
        // app.
        TIMManager.getInstance().injectMessage(from.no, TIMConversationType.C2C, to.no, MessageInfoUtil.buildTextMessage(text));
    }

    private static RecyclerView conversations(MainActivity main) {
        // The conversation RecyclerView inside the tab's ConversationLayout.
        return ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
    }

    /** Long-presses a conversation and picks an item of the pop-up menu. */
    private static void popMenu(View row, String action) {
        row.performLongClick();
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The pop-up is the newest window, so its view is the last in the list.
        ListView menu = (ListView) windows.get(windows.size() - 1).findViewById(R.id.pop_menu_list);
        for (int i = 0; i < menu.getCount(); i++) {
            // Each item's view is built from the adapter and matched by its text, which rowText
            // ends with |.
            View item = menu.getAdapter().getView(i, null, menu);
            if (rowText(item).equals(action + "|")) {
                menu.performItemClick(item, i, i);
                idle();
                return;
            }
        }
        // Fails the test when the menu has no such item.
        throw new AssertionError("no menu item " + action);
    }
}
