/*
 * Checks the Mine tab of the main screen against the server store. A signed-in user sees their
 * number, signature and balances, the IM profile gets their nickname, and the wallet row opens the
 * wallet with the balance. Without a token, every entry of the tab starts the login screen
 * instead. A token the server no longer knows logs the user out with a toast, and no screen is
 * started.
 */
package com.alvavio.dew.mine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import org.junit.Test;

import dewserver.Store;

/** The Mine tab shows the own profile and balances, syncs the IM profile; its entries need a login. */
public class MineTabTest extends MineScreens {

    @Test
    public void showsOwnProfileAndBalancesAndSyncsImProfile() throws Exception {
        Store.User me = newUser();
        me.signature = "每天进步";
        me.shell = 250;
        me.cashCents = 1234;
        MainActivity main = mineTab(me);
        assertEquals("答而闻号: " + me.dewNo, text(main, R.id.user_dewno));
        assertEquals("每天进步", text(main, R.id.user_sign));
        assertEquals("250 答贝", text(main, R.id.qb_num));
        // cashCents of 1234 is shown in yuan with two decimals, 12.34 元, while shell is shown as
        // the plain count.
        assertEquals("12.34 元", text(main, R.id.sy_num));
        // The IM profile is read back by the user's number to show that the nickname was pushed
        // there as well.
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(me.no);
        assertEquals(me.nickName, profile.getNickName());

        click(main, R.id.rel_mine_qb);
        Intent wallet = nextStarted();
        assertEquals(MineWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet receives the balance as a string extra, so a shell of 250 arrives as "250".
        assertEquals("250", wallet.getStringExtra("qbdb"));
    }

    @Test
    public void everyEntryAsksForLoginWithoutToken() {
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        assertEquals("点击登录", text(main, R.id.user_name));
        // Each of the eight rows is tapped in turn, and each must start the login screen rather
        // than its own page.
        for (int id : new int[]{R.id.header_rl, R.id.rel_mine_qb, R.id.rel_mine_sy, R.id.rel_mine_gz, R.id.rel_mine_yqhy,
                R.id.feed_back_rl, R.id.rel_mine_help, R.id.rel_mine_set}) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginLogsOutQuietly() throws Exception {
        Store.User me = newUser();
        signIn(me.no);
        MainActivity main = startApp();
        waitFor("IM login", () -> me.no.equals(TIMManager.getInstance().getLoginUser()));
        // Removing the token from the server store makes the tab's next request fail as expired,
        // while the app still holds the token.
        server.store().tokens.remove(AppUtils.token);
        click(main, R.id.tab_mine);
        waitFor("the logout", () -> AppUtils.token.isEmpty());
        assertEquals("点击登录", text(main, R.id.user_name));
        assertEquals("A0030|登录已过期", lastToast());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // The logout is quiet: no login screen, or any other screen, is started.
        assertNull(nextStarted());
    }
}
