package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import dewserver.Store;

/** Helpers for the Today tab and the expert pages: rows of lists, gestures, dialogs, test data of their own. */
public abstract class TodayTestBase extends AppTest {

    /** The Today tab as the app opens it, its news feed loaded. */
    protected TodayTopicFragment todayTab() {
        MainActivity main = startApp();
        final TodayTopicFragment tab = (TodayTopicFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        assertNotNull(tab);
        waitFor("the news feed", () -> list(tab.getView(), R.id.topic_recycleview).getChildCount() > 0);
        return tab;
    }

    /** Taps the feed's news item with this title and waits for its page. */
    protected TopicDetailsActivity openNews(TodayTopicFragment tab, String title) {
        View item = withText(list(tab.getView(), R.id.topic_recycleview), title);
        assertNotNull("no news " + title, item);
        while (item.getId() != R.id.item_rl) {
            item = (View) item.getParent();
        }
        click(item);
        final TopicDetailsActivity details = follow(TopicDetailsActivity.class);
        waitFor("the news", () -> text(details, R.id.details_title).equals(title));
        return details;
    }

    /** The Today tab's "more" to the expert territory, swiped to the industry's page, its experts loaded. */
    protected DkManorActivity manor(String industryCode) {
        click(todayTab().getView().findViewById(R.id.more_dk));
        final DkManorActivity manor = follow(DkManorActivity.class);
        MZBannerView banner = manor.findViewById(R.id.banner_normal);
        waitFor("the industries", () -> banner.getViewPager().getAdapter() != null);
        int page = 0;
        while (!server.store().industries.get(page).no.equals(industryCode)) {
            page++;
        }
        banner.getViewPager().setCurrentItem(page);
        Store.Expert top = null;
        for (Store.Expert x : server.store().experts.values()) {
            if (x.industryCode.equals(industryCode) && (top == null || fans(x) > fans(top))) {
                top = x;
            }
        }
        final String first = top.nickName;
        waitFor("the experts of " + industryCode, () -> first.equals(text(manor, R.id.actv_name1)));
        return manor;
    }

    private static int fans(Store.Expert x) {
        return x.seedFans + x.fans.size();
    }

    /** The expert's page, reached through the territory: the expert's row or top-3 slot in its industry. */
    protected ExpertActivity openExpert(String industryCode, String expertName) {
        DkManorActivity manor = manor(industryCode);
        View name = withText(manor.getWindow().getDecorView(), expertName);
        if (name.getId() == R.id.actv_name) {
            while (name.getId() != R.id.dkld_ll) {
                name = (View) name.getParent();
            }
        } else {
            int[] slots = {R.id.actv_name1, R.id.actv_name2, R.id.actv_name3};
            int[] groups = {R.id.fl_group1, R.id.fl_group2, R.id.fl_group3};
            for (int i = 0; i < 3; i++) {
                if (slots[i] == name.getId()) {
                    name = manor.findViewById(groups[i]);
                }
            }
        }
        click(name);
        final ExpertActivity expert = follow(ExpertActivity.class);
        waitFor("the expert", () -> text(expert, R.id.tv_dk_expertName).equals(expertName));
        return expert;
    }

    protected static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The row the list shows for an adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The shown row of an expandable list at a flat position (groups and their children in order). */
    protected static View row(ExpandableListView list, int flatPosition) {
        idle();
        View row = list.getChildAt(flatPosition - list.getFirstVisiblePosition());
        assertNotNull("no row " + flatPosition, row);
        return row;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root with exactly this text, or null. */
    protected static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The dialog shown last (bottom sheets, the share sheet, pickers). */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    private static long lastSend;

    /** Writes in the comment sheet and sends; like a user, not within a second of the last send (the button ignores those). */
    protected static void sendComment(String text) {
        View sheet = dialog();
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        waitFor("a second after the last send", () -> System.currentTimeMillis() - lastSend > 1000);
        click(sheet.findViewById(R.id.dialog_comment_bt));
        lastSend = System.currentTimeMillis();
    }

    /** Robolectric's WebView loads nothing: the test tells the page's client that the page is finished, as the engine would. */
    protected static WebView pageFinished(Activity activity) {
        ViewGroup center = activity.findViewById(R.id.center_layout);
        WebView web = (WebView) center.getChildAt(center.getChildCount() - 1);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        idle();
        return web;
    }

    /** Media at this address plays for the given time (Robolectric's MediaPlayer plays what it is told about). */
    protected static void playable(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Taps the start button of a video player view (its clickable image) and, asked about mobile data, goes on. */
    protected static void tapPlay(ViewGroup player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            View child = player.getChildAt(i);
            if (child instanceof ImageView && child.hasOnClickListeners()) {
                click(child);
                Dialog asked = ShadowDialog.getLatestDialog();
                if (asked instanceof AlertDialog && asked.isShowing()) {
                    click(((AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE));
                }
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no start button");
    }

    /** A finger pulls the refresh layout down (refresh) or, its content scrolled to the end, up (load more). */
    protected static void pull(View refreshLayout, boolean down) {
        scrollTo(refreshLayout, !down);
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        float dy = down ? 400 : -400;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static void scrollTo(View view, boolean end) {
        if (view instanceof NestedScrollView) {
            view.scrollTo(0, end ? 1 << 20 : 0);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(end ? list.getAdapter().getItemCount() - 1 : 0);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollTo(((ViewGroup) view).getChildAt(i), end);
            }
        }
        idle();
    }

    /** A news item of the hot list, published ageMs ago. */
    protected static Store.News addNews(String no, int newsType, String title, long ageMs) {
        Store.News n = new Store.News();
        n.no = no;
        n.newsType = newsType;
        n.newsTitle = title;
        n.newsAbstract = title + "的摘要";
        n.newsData = "<p>" + title + "</p>";
        n.headImgUrl = server.url() + "/static/" + no + ".png";
        n.videoUrl = newsType == 2 ? server.url() + "/static/" + no + ".mp4" : "";
        synchronized (server.store()) {
            n.publishTime = server.store().now() - ageMs;
            server.store().news.put(no, n);
        }
        return n;
    }

    /** An industry of the test's own, its experts named name+"大咖"+i, with 998, 996, ... followers. */
    protected static List<Store.Expert> addIndustry(String code, String name, int experts) {
        List<Store.Expert> out = new ArrayList<>();
        synchronized (server.store()) {
            Store.Industry in = new Store.Industry();
            in.no = code;
            in.categoryName = name;
            server.store().industries.add(in);
            for (int i = 1; i <= experts; i++) {
                Store.Expert x = new Store.Expert();
                x.no = code + "00" + i;
                x.nickName = name + "大咖" + i;
                x.occupationName = name + "学者";
                x.introduce = x.nickName + "的介绍";
                x.headImgUrl = server.url() + "/static/" + x.no + ".png";
                x.industryCode = code;
                x.seedFans = 1000 - 2 * i;
                server.store().experts.put(x.no, x);
                out.add(x);
            }
        }
        return out;
    }
}
