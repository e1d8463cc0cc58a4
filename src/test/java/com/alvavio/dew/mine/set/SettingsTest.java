/*
 * Covers the settings screen opened from the Mine tab: the lucky number status, clearing the
 * cache, the agreement links, logging out and the about page. Each test opens settings through a
 * helper that waits for the lucky number row to be filled. Web links are checked through the next
 * started intent, which must be the in-app browser carrying the page address. Binding a lucky
 * number is tried with empty, unknown, own and padded input, and a second number is refused once
 * one is bound.
 */
package com.alvavio.dew.mine.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.APPConstants;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.set.mvp.ui.MineAboutUsActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineBdLuckyCodeActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import dewserver.Store;

/** Settings and log out, binding a lucky number once, about. */
public class SettingsTest extends MineScreens {

    /**
     * Waits until the lucky number text is non-empty, so later assertions see the loaded status
     * rather than a blank row.
     */
    private MineSetActivity settings(MainActivity main) {
        click(main, R.id.rel_mine_set);
        MineSetActivity set = follow(MineSetActivity.class);
        waitFor("the lucky number status", () -> !text(set, R.id.mine_xyh).isEmpty());
        return set;
    }

    @Test
    public void settingsShowLuckyStatusClearCacheOpenAgreementsAndLogOut() throws Exception {
        Store.User me = newUser();
        MainActivity main = mineTab(me);
        // A 4096-byte file in the cache directory makes the shown size end in KB, and its deletion
        // proves that clearing empties the directory.
        File cached = new File(app().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MineSetActivity set = settings(main);
        assertEquals("未绑定", text(set, R.id.mine_xyh));
        assertTrue(text(set, R.id.cach_size).endsWith("KB"));
        click(set, R.id.rel_cach);
        clickInDialog("确定");
        assertEquals("0B", text(set, R.id.cach_size));
        assertFalse(cached.exists());

        click(set, R.id.tv_agreement_user);
        assertTrue(web().endsWith("#/help/agreement"));
        click(set, R.id.tv_agreement_secret);
        assertTrue(web().endsWith("#/help/privacy"));
        // The token is saved before logging out so the server store can be checked for its removal
        // afterwards.
        String token = AppUtils.token;
        click(set, R.id.quit_login);
        waitFor("logged out", () -> ShadowToast.showedToast("退出登录成功"));
        assertTrue(set.isFinishing());
        assertEquals("", AppUtils.token);
        assertFalse(server.store().tokens.containsKey(token));
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // The Mine tab behind settings returns to the logged-out header.
        waitFor("the logged-out header", () -> text(main, R.id.user_name).equals("点击登录"));
    }

    @Test
    public void aboutShowsVersionAndAgreement() throws Exception {
        MineSetActivity set = settings(mineTab(newUser()));
        click(set, R.id.rel_mine_aboutours);
        MineAboutUsActivity about = follow(MineAboutUsActivity.class);
        assertEquals("1.0.0", text(about, R.id.version));
        assertEquals(APPConstants.SERVICE_PHONE, text(about, R.id.service_phone));
        click(about, R.id.rel_mine_service_h5);
        assertTrue(web().endsWith("#/help/agreement"));
    }

    @Test
    public void luckyNumberBindsOnceAndRefusesUnknownOrOwnOnes() throws Exception {
        Store.User me = newUser();
        Store.User inviter = newUser();
        MainActivity main = mineTab(me);
        MineSetActivity set = settings(main);
        click(set, R.id.rel_mine_xyh);
        MineBdLuckyCodeActivity bind = follow(MineBdLuckyCodeActivity.class);
        click(bind, R.id.bind_lucy_code);
        // An empty field is refused at once, with no wait, while the later checks wait for the
        // server's answer.
        assertEquals("请输入幸运号", lastToast());
        type(bind, R.id.ed_lucky_code, "LK0");
        click(bind, R.id.bind_lucy_code);
        waitFor("unknown refused", () -> "幸运号不存在".equals(lastToast()));
        type(bind, R.id.ed_lucky_code, me.luckyNum);
        click(bind, R.id.bind_lucy_code);
        waitFor("own refused", () -> "不能绑定自己的幸运号".equals(lastToast()));
        // The spaces around the number are trimmed, since the bound number equals the inviter's
        // exactly.
        type(bind, R.id.ed_lucky_code, " " + inviter.luckyNum + " ");
        click(bind, R.id.bind_lucy_code);
        waitFor("bound", () -> "幸运号绑定成功".equals(lastToast()));
        returnResult(bind, set);
        waitFor("the number shown", () -> text(set, R.id.mine_xyh).equals(inviter.luckyNum));
        assertEquals(inviter.luckyNum, me.boundLuckyNum);
        // Binding rewards the owner of the number with 100 tickets.
        assertEquals(100, inviter.ticket);

        // Once bound the row opens nothing, and the server refuses another number.
        click(set, R.id.rel_mine_xyh);
        assertNull(nextStarted());
        // The bind screen is launched directly, because the row no longer opens it, so the
        // server's own check is reached.
        MineBdLuckyCodeActivity again = launch(MineBdLuckyCodeActivity.class);
        type(again, R.id.ed_lucky_code, newUser().luckyNum);
        click(again, R.id.bind_lucy_code);
        waitFor("second refused", () -> "您已绑定过幸运号".equals(lastToast()));
        assertEquals(inviter.luckyNum, me.boundLuckyNum);
    }

    /**
     * Takes the next started intent, asserts that it opens the in-app browser and returns its
     * webUrl extra; the test fails if nothing was started.
     */
    private static String web() {
        Intent intent = nextStarted();
        assertEquals(CustomBrowserWebAcitity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("webUrl");
    }
}
