package com.alvavio.dew.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import dewserver.Store;

/** Helpers for the Mine tab's screens: a signed-in user on the Mine tab, list rows, WeChat's answers. */
public abstract class MineTest extends AppTest {
    protected static final long DAY = 86400000L;
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /** Signs the user in, starts the app and opens the Mine tab once it shows the user. */
    protected MainActivity openMine(Store.User user) throws Exception {
        signIn(user.no);
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        waitFor("the Mine tab", () -> text(main, R.id.user_name).equals(user.nickName));
        return main;
    }

    /** The row at position of a list, once the list has laid it out. */
    protected static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A topic that ended yesterday, won by the user's camp: the other camp's tickets become the user's income. */
    protected static void wonTopic(Store.User user, long lostTickets) {
        Store.Topic topic = new Store.Topic();
        topic.no = "T" + user.no;
        topic.title = "话题" + user.no;
        Store.Vote mine = vote(user.no, 1, lostTickets + 1);
        Store.Vote other = vote(newUser().no, 2, lostTickets);
        long now = server.store().now();
        topic.publishTime = now - 2 * DAY;
        topic.lotteryTime = now - DAY;
        topic.settleTime = now - DAY;
        synchronized (server.store()) {
            topic.votes.put(mine.userNo, mine);
            topic.votes.put(other.userNo, other);
            server.store().topics.put(topic.no, topic);
        }
        server.store().advanceClock(0);
    }

    private static Store.Vote vote(String userNo, int side, long tickets) {
        Store.Vote vote = new Store.Vote();
        vote.userNo = userNo;
        vote.side = side;
        vote.active = tickets;
        return vote;
    }

    /** WeChat on the phone: its package, signed with WeChat's (public) certificate, which the WeChat SDK checks. */
    protected static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The web page the app last handed to WeChat: "<scene> <link>", scene 0 a chat, 1 Moments. */
    protected static String sharedToWeChat() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1) + " "
                + intent.getStringExtra("_wxwebpageobject_webpageUrl");
    }

    /** Calls the server as the user's app would (for setting up what other users did). */
    protected static void post(String userNo, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("_mzsetk", server.store().issueToken(userNo));
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"code\":200"));
        }
    }

    /** The user's newest record of a source ("recharge", "withdraw", ...) on the server. */
    protected static Store.Record lastRecord(Store.User user, String source) {
        Store.Record last = null;
        synchronized (server.store()) {
            for (Store.Record r : server.store().records) {
                last = r.userNo.equals(user.no) && r.source.equals(source) ? r : last;
            }
        }
        return last;
    }

    /** A new user binds the inviter's lucky number, daysAgo days ago. */
    protected static Store.User invitedBy(Store.User inviter, long daysAgo) throws Exception {
        Store.User friend = newUser();
        post(friend.no, "/api/app/v1/invite/insertUserInviteByLuckyNum", "{\"luckyNum\":\"" + inviter.luckyNum + "\"}");
        synchronized (server.store()) {
            for (Store.Invite invite : server.store().invites) {
                if (invite.inviteeNo.equals(friend.no)) {
                    invite.time -= daysAgo * DAY;
                }
            }
        }
        return friend;
    }

    /** WeChat answers a payment as it does: a PayResp sent through its channel to WXPayEntryActivity. */
    protected void weChatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
        follow(WXPayEntryActivity.class);
    }
}
