/*
 * Drives the Today tab through Robolectric against the test server's store. It covers the feed's
 * paging and refresh, the banner turning by itself, and the experts strip opening an expert's
 * page. It also covers a news item's page with its web text, expert-voice player and like, and a
 * video item's player. Each test reads its expected values straight from the store (newest item,
 * banner and expert counts, a news item's voices) and compares them with what the views show. News
 * made by addNews is recorded and removed after each test, so the next test starts from the seeded
 * store.
 */
package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavio.dew.R;
import com.alvavio.dew.common.mp3.Mp3ManagerPlayer;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.song.videoplayer.DemoQSVideoView;

import dewserver.Store;

/** The Today tab's feed with its banner and experts strip; reading a news item. */
public class NewsFeedTest extends TodayTestBase {
    /**
     * Numbers of the news items this test put into the store. removeAddedNews drops them after the
     * test.
     */
    private final java.util.List<String> added = new java.util.ArrayList<>();

    @org.junit.After
    public void removeAddedNews() {
        // Holds the same lock that addNews takes while writing, so the removal does not overlap
        // other access to the store that is guarded by it.
        synchronized (server.store()) {
            server.store().news.keySet().removeAll(added);
        }
    }

    /**
     * Ten added old items plus the seeded ones make more than one page: the first load shows 10,
     * and a pull up shows up to 20.
     */
    @Test
    public void feedShowsBannerExpertsAndPagesNews() {
        // Item i is "4910"+i, aged 30+i days. For i = 0, ageMs = 30 × 86400000 = 2592000000, so
        // every added item is older than a month and the seeded news stays on top.
        for (int i = 0; i < 10; i++) {
            addNews("4910" + i, 1, "旧闻" + i, (30 + i) * 86400000L);
        }
        View tab = todayTab().getView();
        RecyclerView news = list(tab, R.id.topic_recycleview);
        assertEquals(10, news.getAdapter().getItemCount());
        // Scans the whole store for the largest publishTime. On a tie the item found first is
        // kept, and that one is expected in row 0.
        Store.News newest = null;
        for (Store.News n : server.store().news.values()) {
            newest = newest == null || n.publishTime > newest.publishTime ? n : newest;
        }
        // The feed uses a different title view by type: type 1 rows have hot_title, and other
        // types use hot_video_title.
        assertEquals(newest.newsTitle, text(row(news, 0), newest.newsType == 1 ? R.id.hot_title : R.id.hot_video_title));

        // The banner has the hot tab's pages and turns them by itself.
        MZBannerView banner = tab.findViewById(R.id.banner_normal);
        // The banner's adapter is set only once its data has arrived, so the test waits for it
        // before counting pages.
        waitFor("the banner", () -> banner.getViewPager().getAdapter() != null);
        // Only banners whose contentType is "4" become pages here.
        assertEquals(server.store().banners.stream().filter(b -> "4".equals(b.contentType)).count(), banner.getViewPager().getAdapter().getCount());
        int shown = banner.getViewPager().getCurrentItem();
        // After 3000 ms of idle time the banner should have moved one page on its own.
        idleFor(3000);
        // The modulo 2 expects exactly two pages: from page 0 the next is 1, and from page 1 it
        // wraps back to 0.
        assertEquals((shown + 1) % 2, banner.getViewPager().getCurrentItem());

        // The experts strip leads to an expert's page.
        RecyclerView experts = list(tab, R.id.dk_recycleview);
        waitFor("the experts", () -> experts.getAdapter() != null);
        // The strip shows at most six experts, even when the store holds more.
        assertEquals(Math.min(6, server.store().experts.size()), experts.getAdapter().getItemCount());
        String name = text(row(experts, 0), R.id.dk_name);
        // Tapping the head picture, not the row, opens the expert's page, and the test then waits
        // until that page shows the same name.
        click(row(experts, 0).findViewById(R.id.dk_head));
        ExpertActivity expert = follow(ExpertActivity.class);
        waitFor("the expert", () -> name.equals(text(expert, R.id.tv_dk_expertName)));

        // Pulling up loads page 2; pulling down starts again from the newest.
        pull(tab.findViewById(R.id.order_refresh), false);
        // Page 2 should bring the feed to 20 items, or to all the news if the store has fewer.
        int all = Math.min(20, server.store().news.size());
        waitFor("page 2", () -> news.getAdapter().getItemCount() == all);
        // Age 0 makes publishTime equal to the store's now, so this video (type 2) becomes the
        // newest and must lead the refreshed feed in its video title view.
        Store.News fresh = addNews("49200", 2, "刚刚发布的视频", 0);
        pull(tab.findViewById(R.id.order_refresh), true);
        // Refreshing goes back to one page of 10, so the loaded page 2 is dropped.
        waitFor("the refreshed feed", () -> news.getAdapter().getItemCount() == 10
                && fresh.newsTitle.equals(text(row(news, 0), R.id.hot_video_title)));
    }

    /**
     * The signed-in user matters twice: the like is stored under user.no, and it must show again
     * when the same user opens the item a second time.
     */
    @Test
    public void readsNewsHearsExpertVoiceAndLikes() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        Store.News n = server.store().news.get("40001");
        int visits = n.visitNum;
        TopicDetailsActivity details = openNews(todayTab(), n.newsTitle);
        // Opening the item makes the server raise the visit count on this same store record, so
        // the test polls the field directly.
        waitFor("the visit counted", () -> n.visitNum == visits + 1);
        // Robolectric's WebView loads nothing, so pageFinished reports the page as done. The test
        // then checks that the HTML passed to loadDataWithBaseURL contains the item's text.
        assertTrue(shadowOf(pageFinished(details)).getLastLoadDataWithBaseURL().data.contains(n.newsData));
        assertEquals(View.VISIBLE, details.findViewById(R.id.detail_page_lv_comment).getVisibility());

        // One banner page per expert voice; its button plays the note while the wave moves.
        MZBannerView banner = details.findViewById(R.id.banner);
        // Each voice of the item gets its own banner page.
        assertEquals(n.voices.size(), banner.getViewPager().getAdapter().getCount());
        Store.NewsVoice voice = n.voices.get(0);
        View page = banner.getViewPager().getChildAt(0);
        // The page names the expert by looking up voice.expertNo in the store's experts.
        assertEquals(server.store().experts.get(voice.expertNo).nickName, text(page, R.id.actv_maintitle));
        // The duration in seconds is shown as 00:ss. For example, 7 gives "00:07".
        assertEquals(String.format("00:%02d", voice.voiceDuration), text(page, R.id.time));
        // Registers the voice URL with Robolectric's MediaPlayer, converting seconds to
        // milliseconds, so the player can prepare and play it.
        playable(voice.expertVoiceUrl, (int) voice.voiceDuration * 1000);
        LottieAnimationView wave = page.findViewById(R.id.animation_view);
        // Waits until the Lottie composition has loaded, because before that the wave cannot
        // animate and the check after the click would fail.
        waitFor("the wave", () -> wave.getComposition() != null);
        // Frames stay put, or the endless wave would run Robolectric's clock to the end of the note.
        ShadowChoreographer.setPaused(true);
        // The first tap starts the note and the wave together. The second tap on the same button
        // stops both.
        click(page.findViewById(R.id.ll_vedio));
        assertTrue(Mp3ManagerPlayer.isPlaying && wave.isAnimating());
        click(page.findViewById(R.id.ll_vedio));
        assertFalse(Mp3ManagerPlayer.isPlaying || wave.isAnimating());

        // The server keeps the like for this user: it shows on the next visit, and can be taken back.
        click(details, R.id.actv_thumb);
        // Selection of the thumb changes only after the server answers, so the test waits for it
        // before checking the store's praise list.
        waitFor("the like", () -> details.findViewById(R.id.actv_thumb).isSelected());
        assertTrue(n.praise.contains(user.no));
        // Opening the item again shows the like as selected, read from the server for this user.
        TopicDetailsActivity again = openNews(todayTab(), n.newsTitle);
        assertTrue(again.findViewById(R.id.actv_thumb).isSelected());
        click(again, R.id.actv_thumb);
        waitFor("the like taken back", () -> !again.findViewById(R.id.actv_thumb).isSelected());
        assertFalse(n.praise.contains(user.no));
    }

    @Test
    public void videoNewsPlaysInThePlayer() {
        Store.News n = server.store().news.get("40002");
        // Registers the video for 60 s so the player has media to start.
        playable(n.videoUrl, 60000);
        TopicDetailsActivity details = openNews(todayTab(), n.newsTitle);
        DemoQSVideoView player = details.findViewById(R.id.videoplayer);
        // A video item hides the picture-and-text section.
        assertEquals(View.GONE, details.findViewById(R.id.pic_text_ll).getVisibility());
        tapPlay(player);
        // The cover image hides once playback has started.
        assertEquals(View.GONE, player.getCoverImageView().getVisibility());
    }

    /**
     * Puts a news item into the store, dated ageMs before the store's clock, and records its
     * number for removal after the test.
     */
    private Store.News addNews(String no, int newsType, String title, long ageMs) {
        Store.News n = new Store.News();
        n.no = no;
        n.newsType = newsType;
        n.newsTitle = title;
        // The video URL is built under the server's static path from the item's number. For
        // example, "49200" gives url()+"/static/49200.mp4".
        n.videoUrl = server.url() + "/static/" + no + ".mp4";
        synchronized (server.store()) {
            // Reads now() and inserts the item under the same lock, so the store is not used by
            // others between the two steps.
            n.publishTime = server.store().now() - ageMs;
            server.store().news.put(no, n);
        }
        added.add(no);
        return n;
    }
}
