package com.alvavio.dew.mine.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineTest;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteLsitActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

import dewserver.Store;

/** J48, J49: inviting friends with a running topic, invite counts and rankings, the invited friends and recall. */
public class InviteTest extends MineTest {

    /** A topic running for ten more days, published minutesAgo minutes ago. */
    private static Store.Topic runningTopic(String title, long minutesAgo) {
        Store.Topic topic = new Store.Topic();
        long now = server.store().now();
        topic.no = "R" + server.store().newUser().no;
        topic.title = title;
        topic.shareDepict = "来投票";
        topic.openWeiboDepict = "#靠边站# " + title;
        topic.publishTime = now - minutesAgo * 60000;
        topic.lotteryTime = now + 10 * DAY;
        topic.settleTime = topic.lotteryTime;
        synchronized (server.store()) {
            server.store().topics.put(topic.no, topic);
        }
        return topic;
    }

    /** A new user binds the inviter's lucky number, daysAgo days ago. */
    private static Store.User invite(Store.User inviter, long daysAgo) throws Exception {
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

    private MineInviteFrindActivity openInvite(Store.User user) throws Exception {
        MainActivity main = openMine(user);
        click(main, R.id.rel_mine_yqhy);
        return follow(MineInviteFrindActivity.class);
    }

    /** The ranking row of a user. */
    private static View rankOf(MineInviteFrindActivity activity, Store.User user) {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor("the ranking", () -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = row(activity, R.id.recycleview, i);
            if (text(row, R.id.rank_name).equals(user.nickName)) {
                return row;
            }
        }
        throw new AssertionError(user.nickName + " is not ranked");
    }

    @Test
    public void inviteScreenCountsInvitesAndSharesTheChosenTopic() throws Exception {
        Store.User user = newUser();
        System.out.println("TIMING " + System.currentTimeMillis() + " Store.User user = newUser();");
        invite(user, 0);
        System.out.println("TIMING " + System.currentTimeMillis() + " invite(user, 0);");
        invite(user, 0);
        System.out.println("TIMING " + System.currentTimeMillis() + " invite(user, 0);");
        Store.Topic picked = runningTopic("选中的话题" + user.no, 1);
        System.out.println("TIMING " + System.currentTimeMillis() + " Store.Topic picked = runningTo");
        runningTopic("最新的话题" + user.no, 0);
        System.out.println("TIMING " + System.currentTimeMillis() + " runningTopic('最新的话题' + user.no");
        MineInviteFrindActivity activity = openInvite(user);
        System.out.println("TIMING " + System.currentTimeMillis() + " MineInviteFrindActivity activi");
        waitFor("the counts", () -> text(activity, R.id.invite_person).equals("2"));
        System.out.println("TIMING " + System.currentTimeMillis() + " waitFor('the counts', () -> te");
        assertEquals("200", text(activity, R.id.current_dp));
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals('200', text(activ");
        assertEquals("200", text(activity, R.id.invite_dp));
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals('200', text(activ");
        assertEquals(user.nickName, text(activity, R.id.rank_name));
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals(user.nickName, te");
        assertEquals("邀请2位好友,已获得200答票", text(activity, R.id.rank_content));
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals('邀请2位好友,已获得200答票'");

        MZBannerView<?> banner = activity.findViewById(R.id.banner_normal);
        System.out.println("TIMING " + System.currentTimeMillis() + " MZBannerView<?> banner = activ");
        ViewPager pages = banner.getViewPager();
        System.out.println("TIMING " + System.currentTimeMillis() + " ViewPager pages = banner.getVi");
        waitFor("the topics", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        System.out.println("TIMING " + System.currentTimeMillis() + " waitFor('the topics', () -> pa");
        pages.setCurrentItem(1);
        System.out.println("TIMING " + System.currentTimeMillis() + " pages.setCurrentItem(1);");
        idle();
        System.out.println("TIMING " + System.currentTimeMillis() + " idle();");
        View page = pages.getChildAt(1);
        System.out.println("TIMING " + System.currentTimeMillis() + " View page = pages.getChildAt(1");
        String link = "http://web.share-topic.example/app1/?shareFrom=" + user.no + "#/topic/" + picked.no;
        System.out.println("TIMING " + System.currentTimeMillis() + " String link = 'http://web.shar");
        installWeChat();
        System.out.println("TIMING " + System.currentTimeMillis() + " installWeChat();");
        click(activity, R.id.wx_ll);
        System.out.println("TIMING " + System.currentTimeMillis() + " click(activity, R.id.wx_ll);");
        assertEquals(link, sharedToWeChat());
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals(link, sharedToWeC");
        click(activity, R.id.wx_frind_ll);
        System.out.println("TIMING " + System.currentTimeMillis() + " click(activity, R.id.wx_frind_");
        assertEquals(link, sharedToWeChat());
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals(link, sharedToWeC");
        click(activity, R.id.wb_ll);
        System.out.println("TIMING " + System.currentTimeMillis() + " click(activity, R.id.wb_ll);");
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        System.out.println("TIMING " + System.currentTimeMillis() + " Intent chooser = shadowOf(app(");
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("TIMING " + System.currentTimeMillis() + " Intent send = chooser.getParce");
        assertEquals("#靠边站# " + picked.title + " #" + link, send.getStringExtra(Intent.EXTRA_TEXT));
        System.out.println("TIMING " + System.currentTimeMillis() + " assertEquals('#靠边站# ' + picked");
    }
}
