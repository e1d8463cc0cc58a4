package com.alvavio.dew.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app on the test device: installed (the WeChat SDK accepts it by its package and public signing
 * certificate), and answering a sign-in request the way WeChat does, through the SDK's message channel to the
 * app's wxapi.WXEntryActivity.
 */
final class WeChat {
    static final String PACKAGE = "com.tencent.mm";
    /** WeChat's public signing certificate (DER, hex), the one the SDK checks the installed app against. */
    private static final String CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836" +
            "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c" +
            "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603" +
            "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365" +
            "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433" +
            "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713" +
            "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043" +
            "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263" +
            "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a" +
            "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6" +
            "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba" +
            "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302" +
            "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458" +
            "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9" +
            "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914" +
            "99";

    private WeChat() {
    }

    static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature(CERT)};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The app's last request went to WeChat: a sign-in for the user's profile. */
    static void assertAskedToSignIn() {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals(PACKAGE, request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("diandi_wx_login", req.state);
    }

    /** The user granted the sign-in: WeChat sends the OAuth code back to the app. */
    static void grant(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
