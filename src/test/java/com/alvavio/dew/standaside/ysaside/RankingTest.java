/*
 * Covers the two ranking screens reached from a topic room. While the topic runs, the vote ranking
 * is refused until the signed-in user votes through the gift dialog; it then shows each camp's
 * tickets and positions and shares a link. Once the topic is settled, the income ranking shows
 * each winner's cut. Other voters are placed straight in the store with vote, and rowText finds a
 * value in the same row as a nickname.
 */
package com.alvavio.dew.standaside.ysaside;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.YsRankingActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import org.junit.Test;

import dewserver.Store;

/** The vote ranking per camp and its share while the topic runs; the income ranking once it is settled. */
public class RankingTest extends RoomTestBase {

    @Test
    public void voteRankingAndItsShare() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        Store.User blue = newUser();
        vote(blue, 1, 500);
        Store.User red = newUser();
        vote(red, 2, 300);
        StandAsideYsActivity room = enterRoom();
        click(room, R.id.ph_bottom);
        assertEquals("尚未投票，投完票才能查看排行榜！", lastToast());
        // The smallest gift, index 0 (1 yuan, which is 100 tickets at the settle test's rate of 2
        // yuan for 200), on the blue side: it stays below blue's 500, so the user ranks second.
        choose(openGifts(room), R.id.gift_blue_viewpoint_ll, 0);
        // The blue support mark shows once the vote has landed.
        waitFor("the vote", () -> room.findViewById(R.id.blue_support).getVisibility() == View.VISIBLE);
        click(room, R.id.ph_bottom);
        YsRankingActivity ranking = follow(YsRankingActivity.class);
        View page = ranking.getWindow().getDecorView();
        waitFor("the ranking", () -> find(page, user.nickName) != null);
        // Row 1: blue's and red's first voters; row 2: the user, second in blue.
        assertEquals("500票", rowText(find(page, blue.nickName), R.id.actv_blue_ticket));
        assertEquals("300票", rowText(find(page, red.nickName), R.id.actv_red_ticket));
        assertEquals("NO.2", rowText(find(page, user.nickName), R.id.actv_blue_no));
        click(ranking, R.id.btn_right);
        DialogFragment share = (DialogFragment) ranking.getSupportFragmentManager().findFragmentByTag("Share");
        click(find(share.getDialog().getWindow().getDecorView(), "复制链接"));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://web.share-site.example/app1/#/topic/" + topic.no + "/ticket-rank",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void incomeRankingOfASettledTopic() throws Exception {
        Store.User user = newUser();
        // Blue holds 300 + 100 = 400 tickets against red's 200.
        vote(user, 1, 300);
        signIn(user.no);
        Store.User blue = newUser();
        vote(blue, 1, 100);
        vote(newUser(), 2, 200);
        // The topic ends and is settled: blue wins red's 200 tickets (2 yuan), shared 3:1.
        synchronized (server.store()) {
            // Both times fall two seconds in the past, so the topic is over and due for settling
            // at once.
            topic.lotteryTime = server.store().now() - 2000;
            topic.settleTime = topic.lotteryTime;
        }
        server.store().advanceClock(0);
        // true, because a settled topic is listed under the past page.
        StandAsideYsActivity room = enterRoom(true);
        waitFor("the settled room", () -> room.findViewById(R.id.stop_botton).getVisibility() == View.VISIBLE);
        click(room, R.id.stop_phb);
        YsRankingActivity ranking = follow(YsRankingActivity.class);
        waitFor("the own row", () -> text(ranking, R.id.mine_pm).equals("1"));
        // Red's 200 tickets are 2 yuan, and the user's share is 300 / 400 of it, 1.5 yuan.
        assertEquals("1.5元", text(ranking, R.id.mine_pm_price));
        View page = ranking.getWindow().getDecorView();
        waitFor("the list", () -> find(page, blue.nickName) != null);
        // Blue's 100 / 400 of 2 yuan is 0.5.
        assertEquals("0.5元", rowText(find(page, blue.nickName), R.id.rank_price_price));
        // The store keeps income in cents, so 1.5 yuan is 150.
        assertEquals(150, (long) topic.income.get(user.no));
    }

    /** The text of the view with that id in the same row as the given view. */
    private static String rowText(View inRow, int id) {
        View row = inRow;
        // Climbs from the found text to the nearest ancestor that holds the id, taken as the row.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
