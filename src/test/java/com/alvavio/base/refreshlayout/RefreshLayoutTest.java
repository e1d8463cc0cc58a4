package com.alvavio.base.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity;

import org.junit.Test;

import dewserver.Store;

/**
 * Pull to refresh and to load more on a paged list (the top-up records), as CustomBaseActivity.onListQuerySuccess and
 * onListQueryError end them and set the LoadingLayout.
 */
public class RefreshLayoutTest extends AppTest {

    @Test
    public void pullsLoadPagesAndEveryAnswerEndsThePull() throws Exception {
        Store.User user = newUser();
        Store store = server.store();
        synchronized (store) {
            for (int i = 0; i < 12; i++) {
                Store.Record r = new Store.Record();
                r.no = user.no + String.format("%02d", i);
                r.userNo = user.no;
                r.kind = "shell";
                r.recordType = 1;
                r.source = "recharge";
                r.summary = "充值成功";
                r.amount = 10;
                r.time = System.currentTimeMillis();
                store.records.add(r);
            }
        }
        signIn(user.no);
        WalletRecordActivity screen = launch(WalletRecordActivity.class);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        RecyclerView list = screen.findViewById(R.id.recycleview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);

        assertTrue(pull(refresh, list, -1) < 0);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        assertPullEnded(list);

        // All 12 are shown: no page 3 is asked for, and the pull ends all the same.
        assertTrue(pull(refresh, list, -1) < 0);
        waitFor("no page 3", () -> list.getTranslationY() == 0);
        assertEquals(12, list.getAdapter().getItemCount());

        assertTrue(pull(refresh, list, 1) > 0);
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        assertPullEnded(list);

        // That answer leaves 2 of the 12 unseen: pulling up loads them again.
        assertTrue(pull(refresh, list, -1) < 0);
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 12);

        // A failed refresh (the login expired) ends the pull too and keeps the rows and the list shown.
        synchronized (store) {
            store.tokens.remove(AppUtils.token);
        }
        pull(refresh, list, 1);
        waitFor("the error", () -> "请先登录".equals(lastToast()));
        assertPullEnded(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        follow(LoginActivity.class);
    }

    /** The header or footer has gone back: the content sits in place again. */
    private static void assertPullEnded(RecyclerView list) {
        idleFor(500);
        assertEquals(0f, list.getTranslationY(), 0f);
    }
}
