/*
 * Drives the login screen against the test server: each test opens it from the Mine tab with
 * openLogin, signs in by SMS code, password or WeChat, and checks the outcome with assertSignedIn
 * against both the store and the app. A WeChat sign-in is played by WeChat.grant with a code whose
 * form picks the account, and the app's WXEntryActivity callback is then followed. An account
 * missing its phone or its WeChat lands on BdActivity, which asks for it before the login
 * finishes. The failure cases check the toast shown and that no token was issued.
 */
package com.alvavio.dew.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.WeChat;
import com.alvavio.dew.login.mvp.ui.activity.BdActivity;
import com.alvavio.dew.login.mvp.ui.activity.BdPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.login.mvp.ui.activity.VerifyActivity;
import com.alvavio.dew.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import dewserver.Store;

/** Logging in with an SMS code, a password or WeChat, and binding the missing phone or WeChat. */
public class LoginTest extends AccountScreens {

    @Test
    public void smsCodeLogsIn() {
        Store.User user = newUser();
        LoginActivity login = openLogin();
        type(login, R.id.ed_login_phone, user.telNumber);
        click(login, R.id.btn_login);
        VerifyActivity verify = follow(VerifyActivity.class);
        // The number is masked down to its last four digits: for 13912345678, substring(7) is
        // 5678, so the label reads 已发送至139****5678.
        assertEquals("已发送至139****" + user.telNumber.substring(7), text(verify, R.id.show_phone));
        type(verify, R.id.vercode_input, code(user.telNumber));
        waitFor("the login", verify::isFinishing);
        // The verify screen finishes with a result, and the login screen can finish only after the
        // test hands that result over.
        returnResult(verify, login);

        assertTrue(login.isFinishing());
        assertSignedIn(user.no);
        waitFor("the Mine tab", () -> user.nickName.equals(text(main, R.id.user_name)));
        // After the login, the app signs in to IM under the user number. Its push registration id
        // must equal the one the store holds for that user.
        waitFor("IM login and push id", () -> user.no.equals(TIMManager.getInstance().getLoginUser())
                && JPushInterface.getRegistrationID(app()).equals(user.regisId));
    }

    @Test
    public void passwordLogsIn() {
        Store.User user = newUser();
        // The store keeps a SHA-256 hash, so the typed secret-5 matches only because the same hash
        // is set here.
        user.pwdHash = Store.sha256("secret-5");
        LoginActivity login = openLogin();
        click(login, R.id.password_login);
        type(login, R.id.ed_login_phone, user.telNumber);
        type(login, R.id.ed_password, "secret-5");
        click(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertSignedIn(user.no);
    }

    @Test
    public void weChatLogsIn() {
        Store.User user = newUser();
        WeChat.install();
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login);
        WeChat.assertAskedToSignIn();
        // A grant code built from the user's number resolves to that existing user, as
        // assertSignedIn(user.no) shows, so no binding screen comes up.
        WeChat.grant("wx-" + user.no);
        follow(WXEntryActivity.class);
        waitFor("the login", login::isFinishing);
        assertSignedIn(user.no);
        waitFor("IM login", () -> user.no.equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void newWeChatAccountBindsAPhone() {
        WeChat.install();
        String phone = freshPhone();
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login);
        // The phone is fresh, so this WeChat login finds no account and BdActivity opens only
        // after the server answers. The union id checked below follows the same j07 form as this
        // code.
        WeChat.grant("wx-j07-" + phone);
        follow(WXEntryActivity.class);
        BdActivity bd = await(BdActivity.class);
        assertEquals("为了给你提供更好的服务，请绑定手机号", text(bd, R.id.content));
        click(bd, R.id.goto_bd);
        BdPhoneActivity bdPhone = follow(BdPhoneActivity.class);
        // On this screen the phone number goes into the field with the id new_password.
        type(bdPhone, R.id.new_password, phone);
        click(bdPhone, R.id.tv_resend);
        type(bdPhone, R.id.vercode_input, code(phone));
        waitFor("the login", login::isFinishing);

        Store.User user = server.store().userByTel(phone);
        assertEquals("union-j07-" + phone, user.unionId);
        assertSignedIn(user.no);
    }

    @Test
    public void newPhoneNumberRegistersAndBindsWeChat() {
        WeChat.install();
        String phone = freshPhone();
        LoginActivity login = openLogin();
        type(login, R.id.ed_login_phone, phone);
        click(login, R.id.btn_login);
        VerifyActivity verify = follow(VerifyActivity.class);
        type(verify, R.id.vercode_input, code(phone));
        BdActivity bd = await(BdActivity.class);
        // The code was right, but no token is kept yet: the login completes only once WeChat is
        // bound.
        assertEquals("", AppUtils.token);
        assertEquals("为了给你提供更好的服务，请绑定微信", text(bd, R.id.content));
        click(bd, R.id.goto_bd);
        WeChat.assertAskedToSignIn();
        WeChat.grant("wx-j08-" + phone);
        follow(WXEntryActivity.class);
        waitFor("the login", login::isFinishing);

        Store.User user = server.store().userByTel(phone);
        assertEquals("union-j08-" + phone, user.unionId);
        assertSignedIn(user.no);
    }

    @Test
    public void weChatIsBoundOnlyToThePhoneJustVerified() {
        Store.User other = newUser();
        other.unionId = "";
        other.wechatName = "";
        WeChat.install();
        String phone = freshPhone();
        LoginActivity login = openLogin();
        type(login, R.id.ed_login_phone, phone);
        click(login, R.id.btn_login);
        type(follow(VerifyActivity.class), R.id.vercode_input, code(phone));
        click(await(BdActivity.class), R.id.goto_bd);
        // The phone field is switched to another user's number before WeChat answers. The server
        // still refuses the bind, so the other user keeps an empty union id and the app gets no
        // token.
        type(login, R.id.ed_login_phone, other.telNumber);
        WeChat.grant("wx-other-" + phone);
        follow(WXEntryActivity.class);
        waitForToast("请先验证手机号");
        assertEquals("", other.unionId);
        assertEquals("", AppUtils.token);
    }

    @Test
    public void emptyPhoneWrongPasswordAndWrongCodeShowTheirMessages() {
        Store.User user = newUser();
        user.pwdHash = Store.sha256("secret-5");
        LoginActivity login = openLogin();
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        // This number has only seven digits. Its toast is asserted without waiting, because the
        // length is checked on the phone itself.
        type(login, R.id.ed_login_phone, "1390000");
        click(login, R.id.btn_login);
        assertEquals("请输入11位手机号", lastToast());

        click(login, R.id.password_login);
        type(login, R.id.ed_login_phone, "");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.ed_login_phone, user.telNumber);
        type(login, R.id.ed_password, "secret-6");
        click(login, R.id.btn_login);
        waitForToast("密码错误");

        // Back in code mode the phone field still holds user.telNumber, so the login button goes
        // to the verify screen.
        click(login, R.id.code_login);
        click(login, R.id.btn_login);
        VerifyActivity verify = follow(VerifyActivity.class);
        // wrong rotates the code and bumps its first digit, so 1234 becomes 2342: it keeps the
        // length but differs.
        type(verify, R.id.vercode_input, wrong(code(user.telNumber)));
        waitForToast("验证码错误或已过期");
        assertFalse(verify.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("", AppUtils.token);
        assertNull(server.store().tokens.get(AppUtils.token));
    }

    @Test
    public void aPhoneGoesToOneWeChatOnlyAndAPhoneAccountIsMergedIn() {
        Store.User other = newUser();
        Store.User phoneOnly = newUser();
        phoneOnly.unionId = "";
        phoneOnly.wechatName = "";
        phoneOnly.shell = 30;
        WeChat.install();
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login);
        WeChat.grant("wx-merge-" + phoneOnly.no);
        follow(WXEntryActivity.class);
        BdActivity bd = await(BdActivity.class);
        Store.User weChatOnly = server.store().userByUnionId("union-merge-" + phoneOnly.no);
        // The WeChat-only account exists only after this login, so its balance is set now.
        // Together with phoneOnly's 30, the merged account must end at 42.
        weChatOnly.shell = 12;
        click(bd, R.id.goto_bd);
        BdPhoneActivity bdPhone = follow(BdPhoneActivity.class);

        // The phone of an account that has its own WeChat is refused.
        type(bdPhone, R.id.new_password, other.telNumber);
        click(bdPhone, R.id.tv_resend);
        type(bdPhone, R.id.vercode_input, code(other.telNumber));
        // That account already has its own union id, so the bind is refused and its union id stays
        // as it was.
        waitForToast("该手机号已绑定其他微信");
        assertEquals("union-" + other.no, other.unionId);

        // A phone account without WeChat takes the WeChat account in, with its balance.
        type(bdPhone, R.id.new_password, phoneOnly.telNumber);
        click(bdPhone, R.id.tv_resend);
        type(bdPhone, R.id.vercode_input, code(phoneOnly.telNumber));
        waitFor("the login", login::isFinishing);
        assertEquals(weChatOnly.unionId, phoneOnly.unionId);
        assertEquals(42, phoneOnly.shell);
        // The merge keeps the phone account, which takes over the union id and the summed balance,
        // and the WeChat-only user is removed from the store.
        assertNull(server.store().users.get(weChatOnly.no));
        assertSignedIn(phoneOnly.no);
    }
}
