/*
 * Tests the expert area against the test server. It covers the territory's industry banner, the
 * top three and the follower ranking, following and unfollowing, an expert's profile with its
 * intro video, share link and onward links, and the expert's video list. Experts come from
 * addIndustry, which seeds an industry with the given number of experts. Tests change them
 * directly on the Store under its monitor, then reopen screens to see the effect. followed reads a
 * button's background colour to tell whether it shows the followed state.
 */
package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.standaside.details.mvp.view.CommonDialog;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.DkVideoActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.song.videoplayer.DemoQSVideoView;

import java.util.ArrayList;
import java.util.List;

import dewserver.Store;

/** The expert territory, an expert's profile, the expert's videos. */
public class ExpertTest extends TodayTestBase {

    @Test
    public void territoryShowsIndustriesTopThreeRankingAndFollows() throws Exception {
        List<Store.Expert> experts = addIndustry("91", "教育", 5);
        Store.User user = newUser();
        signIn(user.no);
        DkManorActivity manor = manor("91");
        MZBannerView banner = manor.findViewById(R.id.banner_normal);
        // The banner has one page for each industry in the store, not only the one added here.
        assertEquals(server.store().industries.size(), banner.getViewPager().getAdapter().getCount());
        // The industry's page: its top 3 by followers, then the ranked rest.
        assertNotNull(withText(banner, "共5位大咖"));
        List<String> names = new ArrayList<>();
        for (Store.Expert x : experts) {
            names.add(x.nickName);
        }
        // The industry's card lists all five experts' nicknames joined by commas, in the order
        // addIndustry returned them.
        assertNotNull(withText(banner, String.join(",", names)));
        assertEquals(experts.get(1).nickName, text(manor, R.id.actv_name2));
        assertEquals(experts.get(2).nickName, text(manor, R.id.actv_name3));
        // The top expert is shown with 998 followers.
        assertEquals("998粉丝", text(manor, R.id.actv_ticket1));
        RecyclerView ranking = list(manor, R.id.recycleview);
        // Five experts minus the top three leaves two ranked rows, numbered from 4.
        assertEquals(2, ranking.getAdapter().getItemCount());
        assertEquals("4", text(row(ranking, 0), R.id.actv_maintitle));
        assertEquals(experts.get(3).nickName, text(row(ranking, 0), R.id.actv_name));
        // The fourth expert has 992 followers and no posts.
        assertEquals("992粉丝  0条动态", text(row(ranking, 0), R.id.actv_dt));

        // actv_subtitle is the row's follow button; the wait polls its colour, and then the
        // store's fans map is checked.
        click(row(ranking, 0).findViewById(R.id.actv_subtitle));
        waitFor("the follow", () -> followed(row(ranking, 0).findViewById(R.id.actv_subtitle)));
        assertTrue(experts.get(3).fans.containsKey(user.no));
        click(row(ranking, 0).findViewById(R.id.actv_subtitle));
        waitFor("the unfollow", () -> !followed(row(ranking, 0).findViewById(R.id.actv_subtitle)));
        assertFalse(experts.get(3).fans.containsKey(user.no));
        // The top expert has its own follow button, whose text switches between 关注 and 已关注.
        click(manor, R.id.actv_attention1);
        waitFor("the top expert followed", () -> "已关注".equals(text(manor, R.id.actv_attention1)));
        assertTrue(experts.get(0).fans.containsKey(user.no));
        click(manor, R.id.actv_attention1);
        waitFor("the top expert unfollowed", () -> "关注".equals(text(manor, R.id.actv_attention1)));
        assertFalse(experts.get(0).fans.containsKey(user.no));

        // Followers decide the ranking: three more lift the fifth over the fourth.
        for (int i = 0; i < 3; i++) {
            String fan = newUser().no;
            synchronized (server.store()) {
                experts.get(4).fans.put(fan, 0L);
            }
        }
        assertEquals(experts.get(4).nickName, text(row(list(manor("91"), R.id.recycleview), 0), R.id.actv_name));
    }

    @Test
    public void expertProfileFollowsPlaysIntroSharesAndLeadsOn() throws Exception {
        Store.Expert x = addIndustry("92", "法律", 1).get(0);
        // Gives the expert an intro video URL on the test server; without one the intro button
        // only shows a toast, as the next test shows.
        x.videoUrl = server.url() + "/static/" + x.no + ".mp4";
        Store.User user = newUser();
        signIn(user.no);
        ExpertActivity expert = openExpert(x);
        assertEquals(x.occupationName, text(expert, R.id.tv_subject_title));
        assertEquals(x.introduce, text(expert, R.id.actv_content));

        click(expert, R.id.actv_attention);
        waitFor("the follow", () -> followed(expert.findViewById(R.id.actv_attention)));
        assertTrue(x.fans.containsKey(user.no));
        click(expert, R.id.actv_attention);
        waitFor("the unfollow", () -> !followed(expert.findViewById(R.id.actv_attention)));
        assertFalse(x.fans.containsKey(user.no));

        // The intro URL is registered with playable before the dialog opens the player; after 100
        // ms of idling, the player's cover image must be hidden.
        playable(x.videoUrl, 60000);
        click(expert, R.id.btn_dk_video);
        CommonDialog intro = (CommonDialog) ShadowDialog.getLatestDialog();
        idleFor(100);
        assertEquals(View.GONE, ((DemoQSVideoView) intro.findViewById(R.id.videoplayer)).getCoverImageView().getVisibility());
        intro.dismiss();

        click(expert, R.id.btn_right);
        // 复制链接 in the share dialog puts the expert's web link, ending in the expert's no, on the
        // clipboard.
        click(withText(dialog(), "复制链接"));
        assertEquals("http://web.demo-host.example/app1/#/expert/" + x.no, ShareTest.clipboard());

        click(expert, R.id.ll_group_dkdetail_information);
        // The feed gets the expert under the extra expertNo, and the video list gets it under
        // dkNo.
        assertEquals(x.no, started(DkzxActivity.class).getStringExtra("expertNo"));
        click(expert, R.id.ll_group_dkdetail_video);
        assertEquals(x.no, started(DkVideoActivity.class).getStringExtra("dkNo"));
        click(expert, R.id.ll_group_dkdetail_invite);
        started(MineInviteFrindActivity.class);
    }

    @Test
    public void expertWithoutVideoOrLoginSaysSo() {
        // This expert has no videoUrl, and no user is signed in.
        Store.Expert x = addIndustry("93", "医学", 1).get(0);
        ExpertActivity expert = openExpert(x);
        click(expert, R.id.btn_dk_video);
        assertEquals("暂无介绍视频，敬请期待", lastToast());
        click(expert, R.id.actv_attention);
        // Following without a login goes to the login screen, and so does inviting.
        started(LoginActivity.class);
        click(expert, R.id.ll_group_dkdetail_invite);
        started(LoginActivity.class);
    }

    @Test
    public void expertVideosShowNewestFirstAndPlay() {
        Store.Expert x = addIndustry("94", "音乐", 1).get(0);
        String[] titles = {"新歌", "旧歌", "老歌"};
        synchronized (server.store()) {
            for (int i = 0; i < titles.length; i++) {
                Store.ExpertVideo v = new Store.ExpertVideo();
                v.expertNo = x.no;
                v.newsTitle = titles[i];
                v.videoUrl = server.url() + "/static/" + x.no + "v" + i + ".mp4";
                // Video i is i+1 days old, so 新歌 is one day old and 老歌 three; the list must show
                // them newest first, in the order of titles.
                v.videoTime = server.store().now() - (i + 1) * 86400000L;
                server.store().expertVideos.add(v);
            }
        }
        click(openExpert(x), R.id.ll_group_dkdetail_video);
        RecyclerView grid = list(follow(DkVideoActivity.class), R.id.recycleview);
        waitFor("the videos", () -> grid.getAdapter().getItemCount() == 3);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(grid, i), R.id.item_collection_name));
        }
        // Only the first video, v0, is registered as playable before its row's player is tapped.
        playable(server.url() + "/static/" + x.no + "v0.mp4", 60000);
        DemoQSVideoView player = row(grid, 0).findViewById(R.id.videoplayer);
        tapPlay(player);
        assertEquals(View.GONE, player.getCoverImageView().getVisibility());
    }

    /** A follow button in its followed colour (dkarea_attention). */
    private static boolean followed(View button) {
        // Compares the default colour of the background's colour list with the followed colour.
        // The background must be a GradientDrawable with a solid colour set, or this throws.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor() == 0xFFCDA367;
    }
}
