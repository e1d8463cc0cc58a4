/*
 * Drives the profile edit screen reached from the Mine tab header and checks what lands in the
 * server store. A full edit picks an avatar through the picker and crop screens and waits for its
 * upload. It then changes name, gender, birthday and signature and saves, after which the store,
 * the Mine tab and the IM profile all follow. A new user has one free rename, so a second rename
 * asks to confirm a charge of 100 答贝 and is refused, with the wallet opened, when the balance is
 * short. An empty nickname is refused before anything changes.
 */
package com.alvavio.dew.mine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.alvavio.dew.R;
import com.alvavio.dew.common.clipimage.CropImageActivity;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineScreens;
import com.alvavio.dew.mine.main.mvp.ui.activity.MineEditActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;

import com.tencent.imsdk.TIMFriendshipManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dewserver.Store;

/** Editing the profile, the avatar picked, cropped and uploaded; renames after the free one cost 100 答贝. */
public class ProfileEditTest extends MineScreens {

    /**
     * Opens the form from the Mine tab header and waits until the name field holds the current
     * nickname, so the form has loaded before a test types over it.
     */
    private MineEditActivity edit(MainActivity main, Store.User me) {
        click(main, R.id.header_rl);
        MineEditActivity edit = follow(MineEditActivity.class);
        waitFor("the form", () -> text(edit, R.id.tv_name).equals(me.nickName));
        return edit;
    }

    @Test
    public void editsAvatarNicknameGenderBirthdayAndSignature() throws Exception {
        Store.User me = newUser();
        picture("face.png");
        MainActivity main = mineTab(me);
        MineEditActivity edit = edit(main, me);
        click(edit, R.id.iv_header);
        // Takes the first choice of the picture picker, which leads to the crop screen with the
        // prepared picture.
        pick(edit, 0);
        CropImageActivity crop = follow(CropImageActivity.class);
        click(crop, R.id.crop_ok);
        // The crop's result is handed back to the edit screen, which uploads the avatar behind a
        // progress dialog; the wait below ends when that dialog closes.
        returnResult(crop, edit);
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());

        type(edit, R.id.tv_name, "新名字");
        click(edit, R.id.tv_gender);
        clickInDialog("女");
        click(edit, R.id.tv_brith);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 4 is saved as 05 in the birthday.
        date.updateDate(1995, 4, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        type(edit, R.id.tv_singname, "新签名");
        click(edit, R.id.btn_right);
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertTrue(edit.isFinishing());

        assertEquals("新名字", me.nickName);
        // Choosing 女 in the gender dialog is stored as sex code 2.
        assertEquals(2, me.sexCode);
        assertEquals("1995-05-20", me.birthday);
        assertEquals("新签名", me.signature);
        // The avatar URL is the server address followed by the upload key, so cutting off that
        // prefix gives the key to look up in the store's uploads.
        String key = me.headImgUrl.substring(server.url().length());
        assertTrue(me.headImgUrl, key.startsWith("/cos/example-bucket/avatar/") && key.endsWith(".jpg"));
        assertTrue(server.store().uploads.get(key).bytes.length > 0);
        // This rename used the one free rename, so the count drops from 1 to 0 and the balance of
        // 0 is not charged.
        assertEquals(0, me.freeRenames);
        assertEquals(0, me.shell);
        // The Mine tab and the IM profile follow.
        waitFor("the new name", () -> text(main, R.id.user_name).equals("新名字"));
        assertEquals("新名字", TIMFriendshipManager.getInstance().queryUserProfile(me.no).getNickName());
    }

    @Test
    public void renameAfterTheFreeOneCosts100ShellsAfterConfirming() throws Exception {
        Store.User me = newUser();
        me.freeRenames = 0;
        me.shell = 150;
        MainActivity main = mineTab(me);
        MineEditActivity edit = edit(main, me);
        type(edit, R.id.tv_name, "再改名");
        click(edit, R.id.btn_right);
        waitFor("the confirmation", () -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您本次修改需支付100答贝") != null);
        clickInDialog("确定");
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertEquals("再改名", me.nickName);
        // 150 答贝 less 100 for the paid rename leaves 50.
        assertEquals(50, me.shell);

        // Short of 答贝: refused, and the wallet opens.
        edit = edit(main, me);
        type(edit, R.id.tv_name, "三改");
        click(edit, R.id.btn_right);
        waitFor("the confirmation", () -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您本次修改需支付100答贝") != null);
        clickInDialog("确定");
        waitFor("the refusal", () -> "答贝不足，修改昵称需要100答贝".equals(lastToast()));
        assertEquals(MineWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With 50 答贝 against a price of 100, the name and balance stay as they were after the
        // first paid rename.
        assertEquals("再改名", me.nickName);
        assertEquals(50, me.shell);
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        Store.User me = newUser();
        String name = me.nickName;
        MainActivity main = mineTab(me);
        MineEditActivity edit = edit(main, me);
        type(edit, R.id.tv_name, "");
        click(edit, R.id.btn_right);
        waitFor("the refusal", () -> "昵称不能为空".equals(lastToast()));
        assertEquals(name, me.nickName);
        // A refused save leaves the free rename unused, still at 1.
        assertEquals(1, me.freeRenames);
    }
}
