package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavio.dew.R;
import com.alvavio.dew.common.mp3.Mp3ManagerPlayer;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.song.videoplayer.DemoQSVideoView;

import java.util.ArrayList;
import java.util.List;

import dewserver.Store;

/** J12, J13: the Today tab's feed with its banner and experts strip; reading a news item. */
public class NewsFeedTest extends TodayTestBase {

    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void feedShowsBannerExpertsAndPagesNews() {
        for (int i = 0; i < 10; i++) {
            addNews("4910" + i, 1, "旧闻" + i, (30 + i) * DAY);
        }
        TodayTopicFragment tab = todayTab();
        View root = tab.getView();
        RecyclerView news = list(root, R.id.topic_recycleview);
        assertEquals(10, news.getAdapter().getItemCount());
        assertEquals(newest().newsTitle, text(row(news, 0), R.id.hot_title));

        // The banner has the hot tab's pages and turns them by itself.
        int pages = 0;
        for (Store.Banner b : server.store().banners) {
            pages += "4".equals(b.contentType) ? 1 : 0;
        }
        MZBannerView banner = root.findViewById(R.id.banner_normal);
        assertEquals(pages, banner.getViewPager().getAdapter().getCount());
        idleFor(3000);
        assertEquals(1, banner.getViewPager().getCurrentItem());

        // The experts strip shows experts of the server.
        RecyclerView experts = list(root, R.id.dk_recycleview);
        assertEquals(Math.min(6, server.store().experts.size()), experts.getAdapter().getItemCount());
        String name = text(row(experts, 0), R.id.dk_name);
        boolean known = false;
        for (Store.Expert x : server.store().experts.values()) {
            known |= x.nickName.equals(name);
        }
        assertTrue(name, known);

        // Pulling up loads page 2; pulling down starts again from the newest.
        View refresh = root.findViewById(R.id.order_refresh);
        pull(refresh, false);
        waitFor("page 2", () -> news.getAdapter().getItemCount() > 10);
        assertEquals(Math.min(20, server.store().news.size()), news.getAdapter().getItemCount());
        Store.News fresh = addNews("49200", 2, "刚刚发布的视频", 0);
        pull(refresh, true);
        waitFor("the refreshed feed", () -> news.getAdapter().getItemCount() == 10
                && fresh.newsTitle.equals(text(row(news, 0), R.id.hot_video_title)));
    }

    @Test
    public void readsNewsHearsExpertVoiceAndLikes() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        Store.News n = server.store().news.get("40001");
        int visits = n.visitNum;
        TopicDetailsActivity details = openNews(todayTab(), n.newsTitle);
        waitFor("the visit counted", () -> n.visitNum == visits + 1);
        assertTrue(text(details, R.id.details_time).endsWith("次围观"));
        WebView web = pageFinished(details);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(n.newsData));
        assertEquals(View.VISIBLE, details.findViewById(R.id.detail_page_lv_comment).getVisibility());

        // One banner page per expert voice; its play button plays the note.
        MZBannerView banner = details.findViewById(R.id.banner);
        assertEquals(n.voices.size(), banner.getViewPager().getAdapter().getCount());
        Store.NewsVoice voice = n.voices.get(0);
        View page = banner.getViewPager().getChildAt(0);
        assertEquals(server.store().experts.get(voice.expertNo).nickName, text(page, R.id.actv_maintitle));
        assertEquals(String.format("00:%02d", voice.voiceDuration), text(page, R.id.time));
        playable(voice.expertVoiceUrl, (int) voice.voiceDuration * 1000);
        LottieAnimationView wave = page.findViewById(R.id.animation_view);
        waitFor("the voice animation", () -> wave.getComposition() != null);
        // Frames stay put, or the endless wave would run Robolectric's clock to the end of the note.
        ShadowChoreographer.setPaused(true);
        click(page.findViewById(R.id.ll_vedio));
        assertTrue(Mp3ManagerPlayer.isPlaying);
        assertTrue(wave.isAnimating());
        click(page.findViewById(R.id.ll_vedio));
        assertFalse(Mp3ManagerPlayer.isPlaying);
        assertFalse(wave.isAnimating());

        // A like is kept by the server for this user and shown again on the next visit.
        click(details, R.id.actv_thumb);
        waitFor("the like", () -> details.findViewById(R.id.actv_thumb).isSelected());
        assertTrue(n.praise.contains(user.no));
        TopicDetailsActivity again = openNews(todayTab(), n.newsTitle);
        assertTrue(again.findViewById(R.id.actv_thumb).isSelected());
        click(again, R.id.actv_thumb);
        waitFor("the like taken back", () -> !n.praise.contains(user.no));
        assertFalse(again.findViewById(R.id.actv_thumb).isSelected());
    }

    @Test
    public void videoNewsPlaysInThePlayer() {
        Store.News n = server.store().news.get("40002");
        playable(n.videoUrl, 60000);
        TopicDetailsActivity details = openNews(todayTab(), n.newsTitle);
        DemoQSVideoView player = details.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.pic_text_ll).getVisibility());
        tapPlay(player);
        assertEquals(View.GONE, player.getCoverImageView().getVisibility());
    }

    private static Store.News newest() {
        List<Store.News> all = new ArrayList<>(server.store().news.values());
        Store.News best = all.get(0);
        for (Store.News n : all) {
            if (n.publishTime > best.publishTime) {
                best = n;
            }
        }
        return best;
    }
}
