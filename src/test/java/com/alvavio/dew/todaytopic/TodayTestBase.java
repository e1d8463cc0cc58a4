package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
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

/** Helpers for the Today tab and the expert pages: the way to a screen, rows, gestures, dialogs, data of a test's own. */
public abstract class TodayTestBase extends AppTest {
    private static long lastSend;

    /** The Today tab as the app opens it, its news feed loaded. */
    protected TodayTopicFragment todayTab() {
        TodayTopicFragment tab = (TodayTopicFragment) startApp().getSupportFragmentManager().findFragmentByTag("main_tab_0");
        waitFor("the news feed", () -> list(tab.getView(), R.id.topic_recycleview).getChildCount() > 0);
        return tab;
    }

    /** Taps the feed's news item with this title. */
    protected TopicDetailsActivity openNews(TodayTopicFragment tab, String title) {
        View item = withText(list(tab.getView(), R.id.topic_recycleview), title);
        while (item.getId() != R.id.item_rl) {
            item = (View) item.getParent();
        }
        click(item);
        TopicDetailsActivity details = follow(TopicDetailsActivity.class);
        waitFor("the news", () -> text(details, R.id.details_title).equals(title));
        return details;
    }

    /** The Today tab's "more", then a swipe to the page of an industry made by addIndustry. */
    protected DkManorActivity manor(String industryCode) {
        click(todayTab().getView().findViewById(R.id.more_dk));
        DkManorActivity manor = follow(DkManorActivity.class);
        MZBannerView banner = manor.findViewById(R.id.banner_normal);
        waitFor("the industries", () -> banner.getViewPager().getAdapter() != null);
        int page = 0;
        while (!server.store().industries.get(page).no.equals(industryCode)) {
            page++;
        }
        banner.getViewPager().setCurrentItem(page);
        String name = server.store().industries.get(page).categoryName;
        waitFor("the industry's experts", () -> text(manor, R.id.actv_name1).startsWith(name + "大咖"));
        return manor;
    }

    /** The page of the expert at the top of the industry's territory. */
    protected ExpertActivity openExpert(Store.Expert x) {
        click(manor(x.industryCode), R.id.fl_group1);
        ExpertActivity expert = follow(ExpertActivity.class);
        waitFor("the expert", () -> text(expert, R.id.tv_dk_expertName).equals(x.nickName));
        return expert;
    }

    /** The app asked for this screen last (not opened here); returns its intent. */
    protected static Intent started(Class<?> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    protected static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    /** The row a list shows for an adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A row of an expandable list at a flat position (groups and their shown children in order). */
    protected static View row(ExpandableListView list, int flatPosition) {
        idle();
        View row = list.getChildAt(flatPosition - list.getFirstVisiblePosition());
        assertNotNull("no row " + flatPosition, row);
        return row;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        List<View> all = new ArrayList<>();
        all(root, all);
        for (View view : all) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** The first shown view of this type under root, or null. */
    protected static <T> T first(View root, Class<T> type) {
        List<View> all = new ArrayList<>();
        all(root, all);
        for (View view : all) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    private static void all(View view, List<View> out) {
        if (view.getVisibility() == View.VISIBLE) {
            out.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last (bottom sheets, the share sheet, pickers). */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Writes in the comment sheet and sends, like a user not within a second of the last send (the button drops those). */
    protected static void sendComment(String text) {
        View sheet = dialog();
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        waitFor("a second after the last send", () -> System.currentTimeMillis() - lastSend > 1000);
        click(sheet.findViewById(R.id.dialog_comment_bt));
        lastSend = System.currentTimeMillis();
    }

    /** Robolectric's WebView loads nothing: the page's client is told the page finished, as the engine would. */
    protected static WebView pageFinished(Activity activity) {
        WebView web = first(activity.findViewById(R.id.center_layout), WebView.class);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        idle();
        return web;
    }

    /** Media at this address plays for this long (Robolectric's MediaPlayer plays what it is told about). */
    protected static void playable(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Taps a video player's start button (its clickable image) and, asked about mobile data, goes on. */
    protected static void tapPlay(ViewGroup player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof ImageView && player.getChildAt(i).hasOnClickListeners()) {
                click(player.getChildAt(i));
            }
        }
        Dialog asked = ShadowDialog.getLatestDialog();
        if (asked instanceof AlertDialog && asked.isShowing()) {
            click(((AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE));
        }
        idleFor(100);
    }

    /** A finger pulls the refresh layout down (refresh) or, its content scrolled to the end, up (load more). */
    protected static void pull(View refreshLayout, boolean down) {
        scrollTo(refreshLayout, !down);
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (down ? 100 : -100) * i, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + (down ? 400 : -400), 0));
        idle();
    }

    private static void scrollTo(View view, boolean end) {
        if (view instanceof NestedScrollView) {
            view.scrollTo(0, end ? 1 << 20 : 0);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(end ? ((RecyclerView) view).getAdapter().getItemCount() - 1 : 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollTo(((ViewGroup) view).getChildAt(i), end);
        }
        idle();
    }

    /** The user's latest comment or reply. */
    protected static Store.Comment latestBy(String userNo) {
        Store.Comment last = null;
        synchronized (server.store()) {
            for (Store.Comment c : server.store().comments.values()) {
                last = c.userNo.equals(userNo) ? c : last;
            }
        }
        return last;
    }

    /** An industry of the test's own; its experts are named name+"大咖"+i and have 998, 996, ... followers. */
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
                x.industryCode = code;
                x.seedFans = 1000 - 2 * i;
                server.store().experts.put(x.no, x);
                out.add(x);
            }
        }
        return out;
    }
}
