/*
 * Tests the invite screen and the list of invited friends. invitedBy adds invitees with back-dated
 * invite times and runningTopic adds topics that are still open. The tests check the invite counts
 * and the ranking of each period, and the share content the WeChat test stub and the chooser
 * intent receive. Each invite is worth 100 tickets, so two invites show as "200".
 */
package com.alvavio.dew.mine.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.WeChat;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineTest;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteLsitActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import dewserver.Store;

/** Inviting friends with a running topic, invite counts and rankings, the invited friends and recall. */
public class InviteTest extends MineTest {

    /** A topic published now (the newest), running for ten more days. */
    private static Store.Topic runningTopic(String title) {
        // Uses a fresh user's number for the topic number so each call stores a distinct topic;
        // lottery and settle times ten days ahead keep it running, and the put is made under the
        // store's lock.
        Store.Topic topic = new Store.Topic();
        long now = server.store().now();
        topic.no = "R" + server.store().newUser().no;
        topic.title = title;
        topic.shareDepict = "来投票";
        topic.openWeiboDepict = "#靠边站# " + title;
        topic.publishTime = now;
        topic.lotteryTime = now + 10 * DAY;
        topic.settleTime = topic.lotteryTime;
        synchronized (server.store()) {
            server.store().topics.put(topic.no, topic);
        }
        return topic;
    }

    private MineInviteFrindActivity openInvite(Store.User user) throws Exception {
        MainActivity main = openMine(user);
        click(main, R.id.rel_mine_yqhy);
        return follow(MineInviteFrindActivity.class);
    }

    /** What the ranking of the chosen period says of the user. */
    private static String rankOf(MineInviteFrindActivity activity, Store.User user) {
        // Scrolls to each position so the list lays that row out before row() waits for it;
        // returns "not ranked" when the user's nickname is absent so the assertion shows a
        // readable mismatch.
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor("the ranking", () -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = row(activity, R.id.recycleview, i);
            if (text(row, R.id.rank_name).equals(user.nickName)) {
                return text(row, R.id.rank_content);
            }
        }
        return "not ranked";
    }

    @Test
    public void inviteScreenCountsInvitesAndSharesTheChosenTopic() throws Exception {
        Store.User user = newUser();
        invitedBy(user, 0);
        invitedBy(user, 0);
        Store.Topic picked = runningTopic("选中的话题" + user.no);
        // Published 1 ms later, this topic is the newest, which puts the picked one on the
        // banner's second page.
        runningTopic("最新的话题" + user.no).publishTime = picked.publishTime + 1;
        MineInviteFrindActivity activity = openInvite(user);
        waitFor("the counts", () -> text(activity, R.id.invite_person).equals("2"));
        assertEquals("200", text(activity, R.id.current_dp));
        assertEquals("200", text(activity, R.id.invite_dp));
        waitFor("the own ranking", () -> text(activity, R.id.rank_name).equals(user.nickName));
        assertEquals("邀请2位好友,已获得200答票", text(activity, R.id.rank_content));

        // The user turns the banner to the second topic and shares it.
        ViewPager pages = ((MZBannerView<?>) activity.findViewById(R.id.banner_normal)).getViewPager();
        waitFor("the topics", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        pages.setCurrentItem(1);
        idle();
        assertEquals(picked.title, text(pages.getChildAt(1), R.id.apptv_maintitle));
        WeChat.install();
        // The expected link carries the sharer's number as shareFrom and the topic number after
        // "#/topic/".
        String link = "http://web.share-topic.example/app1/?shareFrom=" + user.no + "#/topic/" + picked.no;
        click(activity, R.id.wx_ll);
        // The stub prefixes the shared page with its target: 0 for this button, 1 for the second.
        assertEquals("0 " + link, WeChat.sharedPage());
        click(activity, R.id.wx_frind_ll);
        assertEquals("1 " + link, WeChat.sharedPage());
        // This button goes through the system chooser; its wrapped send intent holds the topic's
        // openWeiboDepict, " #" and the link.
        click(activity, R.id.wb_ll);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("#靠边站# " + picked.title + " #" + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rankingsCountTheInvitesOfTheDayWeekAndMonth() throws Exception {
        Store.User user = newUser();
        // Invites made 0, 3, 20 and 40 days ago: 4 in all, 1 in the day, 2 in the week (0 and 3),
        // 3 in the month (0, 3 and 20).
        invitedBy(user, 0);
        invitedBy(user, 3);
        invitedBy(user, 20);
        invitedBy(user, 40);
        MineInviteFrindActivity activity = openInvite(user);
        waitFor("the counts", () -> text(activity, R.id.invite_person).equals("4"));
        // Waits for the day ranking so the first rankOf reads loaded data.
        waitFor("the own ranking", () -> text(activity, R.id.rank_content).equals("邀请1位好友,已获得100答票"));
        assertEquals("邀请1位好友,已获得100答票", rankOf(activity, user));
        click(activity, R.id.week);
        assertEquals("邀请2位好友,已获得200答票", rankOf(activity, user));
        click(activity, R.id.mounth);
        assertEquals("邀请3位好友,已获得300答票", rankOf(activity, user));
    }

    @Test
    public void invitedFriendsListRecallsTheInactiveOnes() throws Exception {
        Store.User user = newUser();
        // Invited 40 days ago and last active 31 days ago, this friend is marked for recall; the
        // friend invited today lists first.
        Store.User idle = invitedBy(user, 40);
        idle.lastActive = server.store().now() - 31 * DAY;
        Store.User active = invitedBy(user, 0);
        Store.Topic topic = runningTopic("召回的话题" + user.no);
        MineInviteFrindActivity invite = openInvite(user);
        click(invite, R.id.ll_invite_person);
        MineInviteLsitActivity list = follow(MineInviteLsitActivity.class);

        View first = row(list, R.id.recycleview, 0);
        assertEquals(active.nickName, text(first, R.id.actv_name));
        assertEquals(View.GONE, first.findViewById(R.id.actv_hint).getVisibility());
        View second = row(list, R.id.recycleview, 1);
        assertEquals(idle.nickName, text(second, R.id.actv_name));
        // The second row shows the idle friend's invite date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(server.store().now() - 40 * DAY)),
                text(second, R.id.actv_invite_num));
        assertEquals(View.VISIBLE, second.findViewById(R.id.actv_hint).getVisibility());

        WeChat.install();
        click(first.findViewById(R.id.actv_btn));
        // The active friend's button starts nothing; the idle friend's shares the running topic to
        // target 0.
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(second.findViewById(R.id.actv_btn));
        assertEquals("0 http://share.example/app1/?shareFrom=" + user.no + "#/topic/" + topic.no, WeChat.sharedPage());
    }
}
