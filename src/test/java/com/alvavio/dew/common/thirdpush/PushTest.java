/*
 * Checks push wiring. The manifest must route the push SDK's receive action and the dew.update
 * action to the app's own receivers. A password login must send the push registration id to the
 * backend and log the user into IM. A token broadcast in the push SDK's format must then reach IM
 * as the user's offline push token, with the app's business id.
 */
package com.alvavio.dew.common.thirdpush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.common.update.util.UpdateAppReceiver;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import cn.jpush.android.api.JPushInterface;
import dewserver.Store;

/** The push receivers, the JPush id sent at login and the vivo token handed to IM's offline push. */
public class PushTest extends AppTest {

    @Test
    public void pushIdsReachTheServerAndIm() throws Exception {
        assertEquals(VIVOPushMessageReceiverImpl.class.getName(), receiverOf(OpenClientPushMessageReceiver.ACTION));
        assertEquals(UpdateAppReceiver.class.getName(), receiverOf("dew.update"));

        Store.User user = newUser();
        // The backend keeps the password as a hex SHA-256 digest. %064x pads it to 64 digits
        // because BigInteger drops leading zeros.
        user.pwdHash = String.format("%064x", new BigInteger(1,
                MessageDigest.getInstance("SHA-256").digest("secret1".getBytes(StandardCharsets.UTF_8))));
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.password_login);
        type(login, R.id.ed_login_phone, user.telNumber);
        type(login, R.id.ed_password, "secret1");
        click(login, R.id.btn_login);
        // Both waits run the looper, since the login answer and the calls it sets off arrive
        // asynchronously.
        waitFor("the registration id on the server", () -> JPushInterface.getRegistrationID(app()).equals(user.regisId));
        waitFor("the IM login", () -> user.no.equals(TIMManager.getInstance().getLoginUser()));

        // The vivo push service hands over its token.
        app().sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(app().getPackageName())
                .putExtra("command", "regId").putExtra("regId", "vivo-" + user.no));
        idle();
        TIMOfflinePushToken token = TIMManager.getInstance().getOfflinePushToken(user.no);
        assertEquals("vivo-" + user.no, token.getToken());
        assertEquals(PrivateConstants.VIVO_PUSH_BUZID, token.getBussid());
    }

    private static String receiverOf(String action) {
        Intent intent = new Intent(action).setPackage(app().getPackageName());
        // Takes the first receiver resolved for the action within the app's package; get(0) throws
        // if no receiver is declared for it.
        ResolveInfo info = app().getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
        return info.activityInfo.name;
    }
}
