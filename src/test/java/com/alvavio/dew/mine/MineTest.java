package com.alvavio.dew.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.robolectric.annotation.Config;

import dewserver.Store;

/** Helpers for the Mine tab's screens: a signed-in user on the Mine tab, list rows, WeChat's answers. */
@Config(shadows = NullTextToastShadow.class)
public abstract class MineTest extends AppTest {
    protected static final long DAY = 86400000L;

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
    protected static Store.Topic wonTopic(Store.User user, long lostTickets) {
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
        return topic;
    }

    private static Store.Vote vote(String userNo, int side, long tickets) {
        Store.Vote vote = new Store.Vote();
        vote.userNo = userNo;
        vote.side = side;
        vote.active = tickets;
        return vote;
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
