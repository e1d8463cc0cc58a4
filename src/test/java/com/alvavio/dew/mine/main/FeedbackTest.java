/*
 * Tests the feedback screen from the Mine tab. An empty submit is refused, two pictures written to
 * the Pictures folder are picked, and the typed text is sent. The server's newest stored feedback
 * must then carry the user, the text and two image URLs, each pointing to a non-empty upload.
 */
package com.alvavio.dew.mine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.main.mvp.ui.activity.FeedBackActivity;

import org.junit.Test;

import dewserver.Store;

/** Feedback text with pictures, uploaded through COS, reaches the server; empty text is refused. */
public class FeedbackTest extends MineScreens {

    @Test
    public void feedbackWithPicturesReachesServer() throws Exception {
        Store.User me = newUser();
        // Written before the app starts so the picker lists them.
        picture("a.png");
        picture("b.png");
        MainActivity main = mineTab(me);
        click(main, R.id.feed_back_rl);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        click(feedback, R.id.submit);
        assertEquals("请填写问题描述", lastToast());

        RecyclerView pictures = (RecyclerView) feedback.findViewById(R.id.recycleview);
        // The first cell opens the picker; after two picks the list holds three cells.
        click(pictures.getChildAt(0));
        pick(feedback, 0, 1);
        waitFor("the pictures", () -> pictures.getChildCount() == 3);
        type(feedback, R.id.requst_content, "希望增加夜间模式");
        // The counter shows the typed length, 8, against the limit of 1000.
        assertEquals("8/1000", text(feedback, R.id.requst_num));
        click(feedback, R.id.submit);
        waitFor("sent", () -> "意见反馈提交成功".equals(lastToast()));
        assertTrue(feedback.isFinishing());

        Store.Feedback sent = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
        assertEquals(me.no, sent.userNo);
        assertEquals("希望增加夜间模式", sent.text);
        assertEquals(2, sent.images.size());
        for (String url : sent.images) {
            // Stripping the server's base URL leaves the key under which the upload is stored.
            assertTrue(server.store().uploads.get(url.substring(server.url().length())).bytes.length > 0);
        }
    }
}
