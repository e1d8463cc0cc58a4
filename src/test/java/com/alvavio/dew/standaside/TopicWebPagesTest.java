/*
 * Checks the two web pages a topic room opens: the background article, loaded into the WebView as
 * HTML data, and the game rule, loaded by URL in the in-app browser. Each test enters a fresh
 * topic's room through enter, follows the started activity and takes its WebView from the web
 * helper.
 */
package com.alvavio.dew.standaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import org.junit.Test;

import dewserver.Store;

/** From a topic's room, the topic's background article, and the game rule in the in-app browser. */
public class TopicWebPagesTest extends StandAsideTest {

    @Test
    public void roomTitleOpensTheBackgroundArticle() {
        Store.Topic t = topic("该不该学编程", DAY);
        Store.Article article = new Store.Article();
        // Stored under the articleId that topic() gave the topic, so the room's title leads to
        // this article.
        article.no = t.articleId;
        article.articleData = "<h2>人人都该学编程？</h2>";
        synchronized (server.store()) {
            server.store().articles.put(article.no, article);
        }
        StandAsideYsActivity room = enter(startApp(), t, 0);
        click(room, R.id.title_ll);
        ContentDetailsWebActivity page = follow(ContentDetailsWebActivity.class);
        WebView web = web(page);
        // The article HTML is wrapped in a styled paragraph before it is loaded.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data
                .contains("<p style='font-size:14px;color: #f1cc6d;'><h2>人人都该学编程？</h2></p>"));
    }

    @Test
    public void gameRuleOpensInTheBrowserUntilThePageClosesIt() {
        StandAsideYsActivity room = enter(startApp(), topic("该不该午睡", DAY), 0);
        click(room, R.id.wfsm_btn);
        CustomBrowserWebAcitity browser = follow(CustomBrowserWebAcitity.class);
        WebView web = web(browser);
        assertEquals("http://app.example/app1/#/help/topic-game-rule", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, browser.findViewById(R.id.title_layout).getVisibility());
        // The page's close link is not loaded: it closes the browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/app1/close"));
        // Runs pending main-thread work so the close has taken effect before isFinishing is read.
        idle();
        assertTrue(browser.isFinishing());
    }

    /** The page's web view, once it is made. */
    static WebView web(Activity page) {
        ViewGroup frame = page.findViewById(R.id.center_layout);
        // The WebView is added to center_layout after the activity starts, so this polls until the
        // frame has a child and takes the first.
        waitFor("the web view", () -> frame.getChildCount() > 0);
        return (WebView) frame.getChildAt(0);
    }
}
