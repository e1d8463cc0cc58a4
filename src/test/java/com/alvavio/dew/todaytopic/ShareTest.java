/*
 * Checks the link that a news item's share sheet produces for each target: the clipboard with a
 * toast, WeChat through its SDK for two scenes, and Android's chooser for Weibo. A signed-in
 * user's number goes into the link as shareFrom, and a logged-out user's link has none. Each share
 * to WeChat or Weibo is read back as the next activity Robolectric recorded as started, so the
 * checks follow the order of the taps.
 */
package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alvavio.dew.R;
import com.alvavio.dew.WeChat;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import dewserver.Store;

/** The share sheet of a news item: WeChat through its SDK, Weibo (no app here), copying the link. */
public class ShareTest extends TodayTestBase {

    @Test
    public void sharesNewsLinkToWeChatWeiboAndClipboard() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        Store.News n = server.store().news.get("40001");
        TopicDetailsActivity details = openNews(todayTab(), n.newsTitle);
        // The expected link puts the sharer's user number in the query and the news number in the
        // fragment.
        String link = "http://web.topicshare.example/app1/?shareFrom=" + user.no + "#/news/40001";

        click(details, R.id.actv_share);
        // dialog() returns the latest dialog, which is the share sheet just opened, and withText
        // finds its entry by its exact visible text.
        click(withText(dialog(), "复制链接"));
        assertEquals(link, clipboard());
        assertEquals("复制成功", lastToast());

        // With WeChat on the device, its SDK hands WeChat a web page: the link, title, abstract and a thumbnail.
        WeChat.install();
        String[] targets = {"微信好友", "朋友圈"};
        // The loop index is the expected WeChat scene: 0 for the first entry and 1 for the second,
        // matching the SDK's session and timeline scenes.
        for (int scene = 0; scene < 2; scene++) {
            click(details, R.id.actv_share);
            click(withText(dialog(), targets[scene]));
            // Each share starts one activity, and getNextStartedActivity takes it off
            // Robolectric's list, so each round of the loop sees its own request.
            Intent sent = shadowOf(app()).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Rebuilds the SDK request from the intent's extras so its scene and message fields
            // can be checked.
            req.fromBundle(sent.getExtras());
            assertEquals(scene, req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals(n.newsTitle, req.message.title);
            assertEquals(n.newsAbstract, req.message.description);
            assertTrue(req.message.thumbData.length > 0);
        }

        // No Weibo app: the Weibo text goes to Android's share sheet.
        click(details, R.id.actv_share);
        click(withText(dialog(), "微博"));
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        // With no Weibo app present, the text is sent through a chooser, and the actual send
        // intent is wrapped in it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent post = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The Weibo text is the title, then a space, "#" and the link.
        assertEquals(n.newsTitle + " #" + link, post.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkOfALoggedOutUserHasNoShareFrom() {
        // No user signs in here, so the copied link has no shareFrom part.
        TopicDetailsActivity details = openNews(todayTab(), server.store().news.get("40003").newsTitle);
        click(details, R.id.actv_share);
        click(withText(dialog(), "复制链接"));
        assertEquals("http://web.topicshare.example/app1/#/news/40003", clipboard());
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied, getPrimaryClip returns null
     * and this throws.
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
