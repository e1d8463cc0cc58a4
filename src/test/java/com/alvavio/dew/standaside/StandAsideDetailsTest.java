/*
 * Opens the topic page directly with its topicNo and userflag extras and checks it against topics,
 * voters and users made in the server store. A running topic shows its countdown and refuses the
 * ranking until the user has voted. The test then casts a first vote of 100 tickets through the
 * vote dialog, posts a comment and finds the user in the ranking. A settled topic shows a result
 * dialog with the user's income and marks the result as seen. It also names the winning side,
 * fills the three winner slots and refuses further votes.
 */
package com.alvavio.dew.standaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dewserver.Store;

/**
 * The older topic page, which no screen starts: opened by its topicNo and userflag extras, the user votes,
 * comments and sees the ranking; a settled topic shows its result once and its winners.
 */
public class StandAsideDetailsTest extends StandAsideTest {

    @Test
    public void voteCommentAndRanking() throws Exception {
        // The topic ends three days from now; voter with side 2 adds a red voter with 300 tickets,
        // and side 1 is blue.
        Store.Topic t = topic("该不该早睡", 3 * DAY);
        voter(t, 2, 300);
        Store.User me = newUser();
        signIn(me.no);
        StandAsideDetailsActivity page = open(t, 0);
        assertEquals("3天后结束", text(page, R.id.tv_time));
        click(page, R.id.phb_ll);
        assertEquals("投完票才能查看排行哦~", lastToast());

        // The first vote, 100 tickets for blue, is free.
        click(page, R.id.tp_ll);
        waitFor("the vote dialog", () -> shown(R.id.item_list) != null);
        Dialog vote = shown(R.id.item_list);
        RecyclerView tickets = vote.findViewById(R.id.item_list);
        // A RecyclerView has no child rows until it is measured and laid out, so the first ticket
        // option exists only after these two calls.
        tickets.measure(0, 0);
        tickets.layout(0, 0, 1080, 1920);
        click(tickets.getChildAt(0).findViewById(R.id.ll_group));
        click(vote.findViewById(R.id.actv_blue));
        click(vote.findViewById(R.id.actv_sure_btn));
        waitFor("the vote", () -> "100票".equals(text(page, R.id.blue_dk_psnum)));
        assertEquals("投票成功", lastToast());
        assertEquals("300票", text(page, R.id.red_dk_psnum));
        // Blue's 100 against red's 300 is 100 / 400, or 25%.
        assertEquals("25%", text(page, R.id.blue_persent));
        assertEquals(100, t.votes.get(me.no).ticketsOn(1));

        click(page, R.id.pl_ll);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((TextView) comment.findViewById(R.id.dialog_comment_et)).setText("早睡早起身体好");
        click(comment.findViewById(R.id.dialog_comment_bt));
        waitFor("the comment", () -> "评论成功".equals(lastToast()));
        assertEquals("早睡早起身体好", text(page, R.id.comment_item_content));
        // A second page, with userflag 1, shows the comment loaded from the server rather than
        // from the first page's list.
        StandAsideDetailsActivity again = open(t, 1);
        waitFor("the comments", () -> again.findViewById(R.id.comment_item_content) != null);
        assertEquals("早睡早起身体好", text(again, R.id.comment_item_content));

        click(page, R.id.phb_ll);
        RankingActivity ranking = follow(RankingActivity.class);
        waitFor("the ranking", () -> ranking.findViewById(R.id.actv_blue_name) != null);
        assertEquals(me.nickName, text(ranking, R.id.actv_blue_name));
        assertEquals("100票", text(ranking, R.id.actv_blue_ticket));
        assertEquals("300票", text(ranking, R.id.actv_red_ticket));
    }

    @Test
    public void settledTopicShowsItsResultOnceAndItsWinners() throws Exception {
        Store.Topic t = topic("该不该取消公摊", -DAY);
        Store.User me = voter(t, 1, 300);
        voter(t, 1, 100);
        voter(t, 2, 200);
        signIn(me.no);
        StandAsideDetailsActivity page = open(t, 1);
        waitFor("the result", () -> shown(R.id.actv_maintitle) != null);
        Dialog result = shown(R.id.actv_maintitle);
        assertEquals("本期靠边站话题已经结束，胜利方为蓝方", text(result, R.id.actv_maintitle));
        // Red's 200 are shared among blue's 400 tickets in proportion, so this voter's 300 earn
        // 200 × 300 / 400 = 150 cents, shown as 1.50元.
        assertTrue(text(result, R.id.actv_content).startsWith("您在本期话题中支持了蓝方观点，获得收益共计1.50元。"));
        // The store records that this user has seen the result.
        waitFor("the result seen", () -> t.seen.contains(me.no));
        assertEquals("蓝方胜利", text(page, R.id.actv_winer));
        // One voter has the longest streak, the highest total and the highest income here.
        waitFor("the winners", () -> page.findViewById(R.id.civ_ll3).getVisibility() == View.VISIBLE);
        // The three winner slots all show this voter: a streak of 1 and 1.5元 as both total and
        // income.
        assertEquals("1次", text(page, R.id.actv_money1));
        assertEquals("1.5元", text(page, R.id.actv_money2));
        assertEquals("1.5元", text(page, R.id.actv_money3));
        click(page, R.id.tp_ll);
        assertEquals("已结算的话题不能投票", lastToast());
    }

    /** The page as the intent of its extras opens it (the manifest has it). */
    StandAsideDetailsActivity open(Store.Topic t, int userflag) {
        Intent intent = new Intent(app(), StandAsideDetailsActivity.class).putExtra("topicNo", t.no).putExtra("userflag", userflag);
        // Resolving the intent asserts that the manifest declares the page, which has to be opened
        // by its extras.
        assertNotNull(app().getPackageManager().resolveActivity(intent, 0));
        StandAsideDetailsActivity page = launch(StandAsideDetailsActivity.class, intent);
        // The page has loaded once its title matches the topic's.
        waitFor("the topic", () -> t.title.equals(text(page, R.id.details_title)));
        return page;
    }
}
