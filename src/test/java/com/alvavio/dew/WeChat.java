package com.alvavio.dew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alvavio.dew.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.util.ReflectionHelpers;

import dewserver.Store;

/**
 * The WeChat app on the test device: installed (the WeChat SDK accepts it by its package and public signing
 * certificate), taking the app's requests, and answering sign-in and payment the way WeChat does, through the SDK's
 * message channel to the app's wxapi activities.
 */
public final class WeChat {
    static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // Where WeChat takes payments: the SDK drops a PayReq while WeChat names none.
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".PayEntry");
        info.signatures = new Signature[]{new Signature(
                (String) ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(WeChat.class.getClassLoader(),
                        "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The app's last request went to WeChat: a sign-in for the user's profile. */
    public static void assertAskedToSignIn() {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals(PACKAGE, request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("diandi_wx_login", req.state);
    }

    /** The app's last request went to WeChat Pay, carrying the backend's order. */
    public static void assertAskedToPay(Store.Order order) {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no payment request reached WeChat", request);
        assertEquals(PACKAGE, request.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(request.getExtras());
        assertEquals(order.prepayId, req.prepayId);
    }

    /** The user granted the sign-in: WeChat sends the OAuth code back to the app. */
    public static void grant(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        answer(bundle, null);
    }

    /** WeChat Pay's result (0 paid, -1 failed, -2 cancelled) to the app's WXPayEntryActivity, which the test then follows. */
    public static void pays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        answer(bundle, WXPayEntryActivity.class.getName());
    }

    /** WeChat Pay tells the backend that the order is paid (the backend's payment stand-in never pays by itself). */
    public static void paid(Store.Order order) {
        synchronized (AppTest.server.store()) {
            order.paid = true;
        }
    }

    /** The web page the app last handed to WeChat: "<scene> <link>", scene 0 a chat, 1 Moments. */
    public static String sharedPage() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(PACKAGE, intent.getComponent().getPackageName());
        return intent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1) + " "
                + intent.getStringExtra("_wxwebpageobject_webpageUrl");
    }

    private static void answer(Bundle bundle, String activity) {
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = activity;
        args.content = activity == null ? null : "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
