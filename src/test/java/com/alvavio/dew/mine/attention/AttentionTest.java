/*
 * Tests the follow screen reached from the Mine tab. The test adds the new user to an expert's
 * fans and gives them a vote in a seeded topic, opens the screen, and checks that each of its two
 * fragment lists shows one row whose tap starts the expected screen. The store objects are changed
 * in place, so the finally block takes both entries out again. The list helper finds each
 * fragment's RecyclerView by fragment type.
 */
package com.alvavio.dew.mine.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionAsideFragment;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionDkFragment;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;

import org.junit.Test;

import dewserver.Store;

/** The followed topics (those voted in) and the followed experts. */
public class AttentionTest extends MineScreens {

    @Test
    public void listsFollowedTopicsAndExperts() throws Exception {
        Store.User me = newUser();
        // Relies on the store being seeded with at least one expert and with topic "60002";
        // whichever expert the map yields first is used.
        Store.Expert expert = server.store().experts.values().iterator().next();
        Store.Topic topic = server.store().topics.get("60002");
        expert.fans.put(me.no, server.store().now());
        // A vote is what puts the topic on the followed list; side 1 with 100 active tickets is
        // enough for it to appear.
        Store.Vote vote = new Store.Vote();
        vote.userNo = me.no;
        vote.side = 1;
        vote.active = 100;
        topic.votes.put(me.no, vote);
        // The store outlives this test, so the entries added above are removed even when an
        // assertion fails.
        try {
            MainActivity main = mineTab(me);
            click(main, R.id.rel_mine_gz);
            AttentionActivity attention = follow(AttentionActivity.class);
            RecyclerView topics = list(attention, AttentionAsideFragment.class);
            waitFor("the topic", () -> topics.getChildCount() == 1);
            // rowText joins the visible texts with "|", so this checks that the first visible text
            // is exactly the title; the message shows the whole row on failure.
            assertTrue(rowText(topics.getChildAt(0)), rowText(topics.getChildAt(0)).startsWith(topic.title + "|"));
            click(topics.getChildAt(0).findViewById(R.id.ll_group));
            Intent room = nextStarted();
            assertEquals(StandAsideYsActivity.class.getName(), room.getComponent().getClassName());
            // The topic row opens the room with "from" set to 4.
            assertEquals(4, room.getIntExtra("from", 0));

            // Switches to the experts page.
            click(attention, R.id.wq_rl);
            RecyclerView experts = list(attention, AttentionDkFragment.class);
            waitFor("the expert", () -> experts.getChildCount() == 1);
            assertTrue(rowText(experts.getChildAt(0)), rowText(experts.getChildAt(0)).startsWith(expert.nickName + "|"));
            click(experts.getChildAt(0).findViewById(R.id.ll_attention_dk));
            Intent page = nextStarted();
            assertEquals(ExpertActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expert.no, page.getStringExtra("dkNo"));
        } finally {
            expert.fans.remove(me.no);
            topic.votes.remove(me.no);
        }
    }

    /**
     * Scans the activity's fragments for the first instance of the type; its view must already be
     * created, and a missing fragment fails the test with its name.
     */
    private static RecyclerView list(AttentionActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recycleview);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
