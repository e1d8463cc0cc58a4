package com.alvavio.dew.standaside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzFragment;
import com.alvavio.dew.standaside.main.mvp.wq.WqFragemnt;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import com.zhouwei.mzbanner.MZBannerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dewserver.Store;

/** Topics of a test's own on the backend, and the 靠边站 tab's lists as the user sees them. */
abstract class StandAsideTest extends AppTest {
    static final long DAY = 24 * 3600 * 1000L;
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A topic ending endsIn ms from now (negative: already ended), published a minute before now or its end. */
    static Store.Topic topic(String title, long endsIn) {
        Store store = server.store();
        synchronized (store) {
            Store.Topic t = new Store.Topic();
            t.no = String.valueOf(6900000 + SEQ.incrementAndGet());
            t.title = title;
            t.subtitle = "关于" + title;
            t.notice = "座位先到先得" + t.no;
            t.articleId = "5" + t.no;
            long now = store.now();
            t.publishTime = Math.min(now, now + endsIn) - 60000;
            t.lotteryTime = now + endsIn;
            t.settleTime = t.lotteryTime + store.config.settleMs;
            t.blue.captainId = "20001";
            t.red.captainId = "20002";
            t.blue.viewPointText = "蓝方观点" + t.no;
            t.red.viewPointText = "红方观点" + t.no;
            store.topics.put(t.no, t);
            return t;
        }
    }

    /** A new user who has cast tickets on a side of the topic. */
    static Store.User voter(Store.Topic t, int side, long tickets) {
        Store.User u = newUser();
        synchronized (server.store()) {
            Store.Vote v = new Store.Vote();
            v.userNo = u.no;
            v.side = side;
            v.active = tickets;
            v.spentCents = tickets;
            v.lastVoteTime = server.store().now();
            t.votes.put(u.no, v);
        }
        return u;
    }

    /** The tab's page (0 running, 1 past) once its view is made. */
    static View page(MainActivity main, int page) {
        Class<?> type = page == 0 ? JxzFragment.class : WqFragemnt.class;
        final View[] view = new View[1];
        waitFor("the tab's page", () -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) {
                        view[0] = f.getView();
                    }
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The list of the tab's page (0 running, 1 past) once it has rows. */
    static RecyclerView list(MainActivity main, int page) {
        if (page == 1) {
            click(main.findViewById(R.id.wq_rl));
        }
        RecyclerView list = page(main, page).findViewById(R.id.recycleview);
        waitFor("the topic list", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row of a topic, scrolled into view; null when the list has none. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && title.equals(((TextView) h.itemView.findViewById(R.id.apptv_maintitle)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }

    /**
     * Puts a banner first on the 靠边站 tab (taken away again afterwards), opens the tab, holds the banner on that page
     * and taps the pages it shows: the intents they started.
     */
    static List<Intent> tapBanner(MainActivity main, int jumpType, String jumpNo) {
        Store.Banner b = new Store.Banner();
        b.contentType = "5";
        b.jumpType = jumpType;
        b.jumpNo = jumpNo;
        synchronized (server.store()) {
            server.store().banners.add(0, b);
        }
        try {
            click(main, R.id.tab_stand);
            MZBannerView<?> banner = page(main, 0).findViewById(R.id.banner_normal);
            waitFor("the banner", () -> banner.getViewPager().getChildCount() > 0);
            banner.pause();
            banner.getViewPager().setCurrentItem(0, false);
            idle();
            List<Intent> started = new ArrayList<>();
            for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
                click(banner.getViewPager().getChildAt(i));
                started.add(shadowOf(app()).getNextStartedActivity());
            }
            return started;
        } finally {
            synchronized (server.store()) {
                server.store().banners.remove(b);
            }
        }
    }

    /** From the main screen into the room of a topic: the tab, the page, the topic's row. */
    StandAsideYsActivity enter(MainActivity main, Store.Topic t, int page) {
        click(main, R.id.tab_stand);
        click(row(list(main, page), t.title).findViewById(R.id.ll_group));
        return opened(follow(StandAsideYsActivity.class), t);
    }

    /** The room once it shows the topic. */
    static StandAsideYsActivity opened(StandAsideYsActivity room, Store.Topic t) {
        waitFor("the topic", () -> t.title.equals(text(room, R.id.title)));
        return room;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The dialog on screen that has that view. */
    static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
