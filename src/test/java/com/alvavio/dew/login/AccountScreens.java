package com.alvavio.dew.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSafeActivity;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity;

/** What the login and account tests share: the ways into the screens, SMS codes, results and the signed-in check. */
abstract class AccountScreens extends AppTest {

    /** The main screen the login screen was opened from. */
    MainActivity main;

    /** Logged out, the Mine tab's header opens the login screen. */
    LoginActivity openLogin() {
        main = startApp();
        click(main, R.id.tab_mine);
        click(main, R.id.header_rl);
        return follow(LoginActivity.class);
    }

    /** Logged in: Mine tab, 设置, 账号与安全. */
    MineSafeActivity openSafe(String userNo) throws Exception {
        signIn(userNo);
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        click(main, R.id.rel_mine_set);
        click(follow(MineSetActivity.class), R.id.rel_mine_account);
        return follow(MineSafeActivity.class);
    }

    /** A phone number no account has. */
    static String freshPhone() {
        return "137" + newUser().telNumber.substring(3);
    }

    /** Waits until the app has shown that a code went out to the phone, and reads it as the phone's owner would. */
    static String code(String phone) {
        waitFor("a code for " + phone, () -> server.store().lastCode(phone) != null && "获取验证码成功".equals(lastToast()));
        return server.store().lastCode(phone);
    }

    /** Another code of the same length. */
    static String wrong(String code) {
        return code.substring(1) + (char) ('0' + (code.charAt(0) - '0' + 1) % 10);
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    /** Follows the activity the app starts once an answer from the server has come. */
    <T extends Activity> T await(Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return follow(type);
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** The app holds a token the server gives to this user, in memory and in "login_userinfo" with the user. */
    static void assertSignedIn(String userNo) {
        assertEquals(userNo, server.store().tokens.get(AppUtils.token));
        assertEquals(AppUtils.token, SPUtils.get(app(), "login_userinfo", "token", ""));
        String user = (String) SPUtils.get(app(), "login_userinfo", "userInfo", "");
        assertEquals(userNo, new Gson().fromJson(user, LoginUserInfo.class).getNo());
    }
}
