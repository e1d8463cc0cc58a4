/*
 * Tests commenting on a news item from the today tab: posting a comment, replying, liking, opening
 * the commenter's profile, the login and empty-text checks, and the screen that lists all replies
 * of one comment. Tests open the seeded news 40002 or 40003 by title and post text through
 * sendComment. They wait for a toast or a row, then check the Store comment found with latestBy.
 * addComment seeds a thread directly in the store for the all-replies test.
 */
package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;

import org.junit.Test;

import dewserver.Store;

/** Comments on a news item, replies, likes, the commenter's profile; all replies of a comment. */
public class NewsCommentTest extends TodayTestBase {

    @Test
    public void commentsRepliesLikesAndOpensProfile() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        // The news item is opened by the title of seeded item 40003, taken from the store.
        TopicDetailsActivity details = openNews(todayTab(), server.store().news.get("40003").newsTitle);
        pageFinished(details);
        ExpandableListView comments = details.findViewById(R.id.detail_page_lv_comment);

        click(details, R.id.actv_chart);
        sendComment("芯片还得靠自己");
        waitFor("the comment", () -> "评论成功".equals(lastToast()));
        // The new comment comes first, in row 0, under the user's nickname.
        assertEquals("芯片还得靠自己", text(row(comments, 0), R.id.comment_item_content));
        assertEquals(user.nickName, text(row(comments, 0), R.id.comment_item_userName));
        Store.Comment saved = latestBy(user.no);
        assertEquals("40003", saved.recordNo);

        // comment_item_btn answers the comment; the saved reply's parentNo is the comment's no.
        click(row(comments, 0).findViewById(R.id.comment_item_btn));
        sendComment("再补充一句");
        waitFor("the reply", () -> "回复成功".equals(lastToast()));
        assertEquals(saved.no, latestBy(user.no).parentNo);
        // A new comment's replies show once the list is pulled to refresh (only loaded comments are opened).
        pull(details.findViewById(R.id.order_refresh), true);
        waitFor("the reply under the comment", () -> comments.getChildCount() == 2);
        assertEquals("再补充一句", text(row(comments, 1), R.id.reply_item_content));

        // The row's like count goes to 1, and the store's praise set holds the user.
        click(row(comments, 0).findViewById(R.id.comment_item_like));
        waitFor("the like", () -> "1".equals(text(row(comments, 0), R.id.comment_item_like_num)));
        assertTrue(saved.praise.contains(user.no));

        click(row(comments, 0).findViewById(R.id.comment_item_logo));
        CheckUserinfoActivity profile = follow(CheckUserinfoActivity.class);
        waitFor("the commenter's profile", () -> text(profile, R.id.actv_name).contains(user.nickName));
    }

    @Test
    public void commentingNeedsLoginAndText() throws Exception {
        TopicDetailsActivity details = openNews(todayTab(), server.store().news.get("40002").newsTitle);
        // Commenting without a login goes straight to the login screen.
        click(details, R.id.actv_chart);
        started(LoginActivity.class);
        // Liking without a login: the server refuses and the app opens the login screen.
        click(details, R.id.actv_thumb);
        waitFor("the login screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        started(LoginActivity.class);

        Store.User user = newUser();
        signIn(user.no);
        click(details, R.id.actv_chart);
        // Whitespace-only text is refused like empty text. The toast is checked without waiting,
        // and nothing is saved, so latestBy finds no comment by the user.
        sendComment("   ");
        assertEquals("评论内容不能为空", lastToast());
        assertNull(latestBy(user.no));
    }

    @Test
    public void moreRepliesOpensAllRepliesToReplyAndLike() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        // Parent 49300 by user 10002, with an empty parentNo, which makes it a top-level comment.
        Store.Comment parent = addComment("49300", "", "10002", "视频拍得真好");
        for (int i = 1; i <= 4; i++) {
            // Replies 49301 to 49304 by users 10003 to 10006: i = 4 gives 49304 by 10006. Each is
            // added after the last, so 49304 is the newest.
            addComment("4930" + i, parent.no, "1000" + (2 + i), "第" + i + "条回复");
        }
        TopicDetailsActivity details = openNews(todayTab(), server.store().news.get("40002").newsTitle);
        ExpandableListView comments = details.findViewById(R.id.detail_page_lv_comment);
        // More than three rows means the comment, two replies and the more row are all there.
        waitFor("the comments", () -> comments.getChildCount() > 3);
        assertEquals("视频拍得真好", text(row(comments, 0), R.id.comment_item_content));
        // Two replies, then "more" in place of the third.
        assertEquals("第4条回复", text(row(comments, 1), R.id.reply_item_content));
        // Row 3 is the more row, after the two newest replies.
        click(row(comments, 3).findViewById(R.id.show_more));

        CustomCommentActivity all = follow(CustomCommentActivity.class);
        RecyclerView replies = list(all, R.id.recycleview);
        waitFor("all replies", () -> replies.getAdapter().getItemCount() == 4);
        assertEquals("视频拍得真好", text(all, R.id.comment_item_content));
        // All four replies, newest first, so the oldest, 第1条回复, is last at row 3.
        assertEquals("第1条回复", text(row(replies, 3), R.id.reply_item_content));

        // This answers row 0, which is reply 49304 by 10006. The saved reply keeps the top comment
        // as parentNo, records 10006 as the user answered, and is shown with 回复 and that user's
        // nickname in front.
        click(row(replies, 0).findViewById(R.id.reply_item_btn));
        sendComment("说得对");
        waitFor("the reply", () -> replies.getAdapter().getItemCount() == 5);
        assertEquals("回复 " + server.store().users.get("10006").nickName + ":说得对", text(row(replies, 0), R.id.reply_item_content));
        Store.Comment saved = latestBy(user.no);
        assertEquals(parent.no, saved.parentNo);
        assertEquals("10006", saved.respondedUserNo);

        // The header's like (this screen sends the current state) and a reply's like (the new state).
        click(all, R.id.comment_item_like);
        waitFor("the header liked", () -> "1".equals(text(all, R.id.comment_item_like_num)));
        assertTrue(parent.praise.contains(user.no));
        click(all, R.id.comment_item_like);
        waitFor("the header unliked", () -> "0".equals(text(all, R.id.comment_item_like_num)));
        assertFalse(parent.praise.contains(user.no));
        // The new reply took row 0, so row 1 is 49304 again, and its praise set is checked in the
        // store.
        click(row(replies, 1).findViewById(R.id.reply_item_like));
        waitFor("the reply liked", () -> "1".equals(text(row(replies, 1), R.id.reply_item_like_num)));
        assertTrue(server.store().comments.get("49304").praise.contains(user.no));

        // The first page was not full, so there is no next page: pulling up is off and the replies stay.
        assertEquals(0f, pull(all.findViewById(R.id.refresh), replies, -1), 0f);
        assertEquals(5, replies.getAdapter().getItemCount());

        // A new comment goes on top, and every comment below it keeps its replies open.
        int shown = comments.getExpandableListAdapter().getGroupCount();
        click(details, R.id.actv_chart);
        sendComment("同意");
        waitFor("the comment", () -> comments.getExpandableListAdapter().getGroupCount() == shown + 1);
        assertTrue(comments.isGroupExpanded(shown));
    }

    /** A comment on news 40002 by a seed user; later ones are newer. */
    private static Store.Comment addComment(String no, String parentNo, String userNo, String text) {
        Store.Comment c = new Store.Comment();
        c.no = no;
        c.recordNo = "40002";
        // Type 2 here, while a comment on an expert's post comes back with type 1 in
        // ExpertNewsTest.
        c.commentType = "2";
        // An empty parentNo makes a top-level comment; a comment's no here makes this a reply
        // under it.
        c.parentNo = parentNo;
        c.userNo = userNo;
        c.commentData = text;
        // The store's monitor is held so that reading the clock and adding the comment happen
        // together.
        synchronized (server.store()) {
            c.createTime = server.store().now();
            server.store().comments.put(no, c);
        }
        return c;
    }
}
