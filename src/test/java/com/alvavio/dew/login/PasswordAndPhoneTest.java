/*
 * Checks the password and phone flows against the test server: resetting a forgotten password from
 * the login screen, and setting or changing the password and changing the phone from 账号与安全,
 * reached through openSafe. Each flow types into the screens and sends SMS codes, which code()
 * reads back. The result is checked both as a toast and on the store's user object, which the
 * server updates in place. Screens that were started for a result close only when returnResult
 * hands that result back to them.
 */
package com.alvavio.dew.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.ForgetPassActivity;
import com.alvavio.dew.login.mvp.ui.activity.ForgetPassCodeActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineCHangePhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineChangeNewPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineCurrentPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSafeActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSetPwdActivity;

import org.junit.Test;

import dewserver.Store;

/** Resetting a forgotten password, setting and changing it, changing the phone. */
public class PasswordAndPhoneTest extends AccountScreens {

    /** 忘记密码 on the login screen, then the phone typed and sent. */
    private ForgetPassActivity forget(LoginActivity login, String phone) {
        click(login, R.id.tv_forget_pwd);
        ForgetPassActivity forget = follow(ForgetPassActivity.class);
        type(forget, R.id.ed_login_phone, phone);
        // With an empty phone this click only shows a toast and the test stays on this screen,
        // which resetNeedsAPhoneAndAFreshCode relies on.
        click(forget, R.id.btn_getversion);
        return forget;
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        Store.User user = newUser();
        LoginActivity login = openLogin();
        click(login, R.id.password_login);
        ForgetPassActivity forget = forget(login, user.telNumber);
        ForgetPassCodeActivity reset = follow(ForgetPassCodeActivity.class);
        type(reset, R.id.vercode_input, code(user.telNumber));
        type(reset, R.id.new_password, "secret-9");
        click(reset, R.id.sur_edit);
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码找回成功", lastToast());
        // The reset screen was started for a result, and passing that result back is what makes
        // the forgot screen finish too.
        returnResult(reset, forget);
        assertTrue(forget.isFinishing());
        // The server stores the new password as its SHA-256 hash on the same user object.
        assertEquals(Store.sha256("secret-9"), user.pwdHash);
    }

    @Test
    public void resetNeedsAPhoneAndAFreshCode() {
        Store.User user = newUser();
        LoginActivity login = openLogin();
        ForgetPassActivity forget = forget(login, "");
        assertEquals("请输入手机号", lastToast());
        type(forget, R.id.ed_login_phone, user.telNumber);
        click(forget, R.id.btn_getversion);
        ForgetPassCodeActivity reset = follow(ForgetPassCodeActivity.class);
        // The code is read but held back, so the first submit carries a password and no code.
        String used = code(user.telNumber);
        type(reset, R.id.new_password, "secret-9");
        click(reset, R.id.sur_edit);
        // The app checks this itself, since the toast is asserted without waiting.
        assertEquals("请输入验证码", lastToast());
        type(reset, R.id.vercode_input, used);
        click(reset, R.id.sur_edit);
        waitFor("the reset", reset::isFinishing);

        // A code works once.
        forget(login, user.telNumber);
        reset = follow(ForgetPassCodeActivity.class);
        // Waits for the newer code to go out. The code already used must then be rejected, and the
        // password stays secret-9.
        code(user.telNumber);
        type(reset, R.id.vercode_input, used);
        type(reset, R.id.new_password, "secret-8");
        click(reset, R.id.sur_edit);
        waitForToast("验证码错误或已过期");
        assertFalse(reset.isFinishing());
        assertEquals(Store.sha256("secret-9"), user.pwdHash);
    }

    @Test
    public void passwordIsSetThenChanged() throws Exception {
        Store.User user = newUser();
        MineSafeActivity safe = openSafe(user.no);
        click(safe, R.id.edit_password);
        MineSetPwdActivity set = follow(MineSetPwdActivity.class);
        // A new user has no password, so the screen offers 设置密码 and needs no old password.
        assertEquals("设置密码", text(set, R.id.btn_check_modifypwd));
        type(set, R.id.ed_newpwd, "secret-1");
        type(set, R.id.ed_surenewpwd, "secret-7");
        click(set, R.id.btn_check_modifypwd);
        // The mismatch is caught before any request is sent, so the toast is already there.
        assertEquals("两次输入的新密码不一致", lastToast());
        type(set, R.id.ed_surenewpwd, "secret-1");
        click(set, R.id.btn_check_modifypwd);
        waitFor("the new password", set::isFinishing);
        assertEquals("密码设置成功", lastToast());
        assertEquals(Store.sha256("secret-1"), user.pwdHash);

        click(safe, R.id.edit_password);
        MineSetPwdActivity change = follow(MineSetPwdActivity.class);
        // Now that a password is stored, the same screen becomes 修改密码 and also asks for the old
        // password.
        assertEquals("修改密码", text(change, R.id.btn_check_modifypwd));
        type(change, R.id.ed_oldpwd, "secret-0");
        type(change, R.id.ed_newpwd, "secret-2");
        type(change, R.id.ed_surenewpwd, "secret-2");
        click(change, R.id.btn_check_modifypwd);
        // The server checks the old password, so this toast has to be waited for.
        waitForToast("原密码错误");
        // Only the old password is typed again; both new fields still hold secret-2.
        type(change, R.id.ed_oldpwd, "secret-1");
        click(change, R.id.btn_check_modifypwd);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertEquals(Store.sha256("secret-2"), user.pwdHash);
    }

    @Test
    public void phoneIsChanged() throws Exception {
        Store.User user = newUser();
        String oldPhone = user.telNumber;
        String newPhone = freshPhone();
        MineSafeActivity safe = openSafe(user.no);
        click(safe, R.id.rel_mine_phone);
        MineCurrentPhoneActivity current = follow(MineCurrentPhoneActivity.class);
        // The current phone is masked, so 13912345678 shows as 139****5678.
        assertEquals("139****" + oldPhone.substring(7), text(current, R.id.current_phone));
        click(current, R.id.change_phone);
        MineCHangePhoneActivity verifyOld = follow(MineCHangePhoneActivity.class);
        assertEquals(oldPhone, text(verifyOld, R.id.new_phone));
        click(verifyOld, R.id.tv_resend);
        type(verifyOld, R.id.vercode_input, code(oldPhone));
        // The new-phone screen opens only after the server accepts the old phone's code, hence
        // await rather than follow.
        MineChangeNewPhoneActivity change = await(MineChangeNewPhoneActivity.class);
        type(change, R.id.new_phone, newPhone);
        click(change, R.id.tv_resend);
        type(change, R.id.vercode_input, code(newPhone));
        waitFor("the change", change::isFinishing);
        assertEquals("手机号更改成功", lastToast());
        // Results travel back one screen at a time, first change to verifyOld and then verifyOld
        // to current, and after that current finishes.
        returnResult(change, verifyOld);
        returnResult(verifyOld, current);
        assertTrue(current.isFinishing());
        assertEquals(newPhone, user.telNumber);

        click(safe, R.id.rel_mine_phone);
        // Numbers from freshPhone start with 137, so the reopened screen masks the new number as
        // 137****.
        assertEquals("137****" + newPhone.substring(7), text(follow(MineCurrentPhoneActivity.class), R.id.current_phone));
    }

    @Test
    public void phoneChangeNeedsTheOldPhoneCodeAndAFreeNumber() throws Exception {
        Store.User user = newUser();
        Store.User other = newUser();
        String oldPhone = user.telNumber;
        signIn(user.no);
        // Without the old phone verified first, the server keeps the number.
        MineChangeNewPhoneActivity skipped = launch(MineChangeNewPhoneActivity.class);
        type(skipped, R.id.new_phone, freshPhone());
        click(skipped, R.id.tv_resend);
        // The code is looked up for the number read back from the field, which is the fresh number
        // typed just above.
        type(skipped, R.id.vercode_input, code(text(skipped, R.id.new_phone)));
        waitForToast("请先验证原手机号");

        // openSafe signs in and starts the app again, then walks to 账号与安全.
        MineSafeActivity safe = openSafe(user.no);
        click(safe, R.id.rel_mine_phone);
        click(follow(MineCurrentPhoneActivity.class), R.id.change_phone);
        MineCHangePhoneActivity verifyOld = follow(MineCHangePhoneActivity.class);
        click(verifyOld, R.id.tv_resend);
        String sent = code(oldPhone);
        type(verifyOld, R.id.vercode_input, wrong(sent));
        waitForToast("验证码错误或已过期");
        // The same code still works after one wrong attempt.
        type(verifyOld, R.id.vercode_input, sent);
        MineChangeNewPhoneActivity change = await(MineChangeNewPhoneActivity.class);
        click(change, R.id.tv_resend);
        // With the new phone empty, no code is requested and the toast shows at once.
        assertEquals("手机号码不能为空", lastToast());
        type(change, R.id.new_phone, other.telNumber);
        click(change, R.id.tv_resend);
        type(change, R.id.vercode_input, code(other.telNumber));
        // That number belongs to another user, so the server refuses the change and the old phone
        // stays.
        waitForToast("该手机号已被注册");
        assertFalse(change.isFinishing());
        assertEquals(oldPhone, user.telNumber);
    }
}
