/*
 * Tests the 答贝 wallet: buying a package through WeChat Pay, the answers for cancelled, failed and
 * unpaid orders, and the list of top-up records. A purchase runs from the wallet screen through
 * the chosen package to an order created on the server. WeChat is then asked to pay, and the
 * WeChat result screen asks the server for the order's result. Shells are added only once the
 * store marks the order paid, and a paid order that is queried twice is applied once. The records
 * test builds its history through the HTTP API directly.
 */
package com.alvavio.dew.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.WeChat;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineTest;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity;
import com.alvavio.dew.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import dewserver.Store;

/** The 答贝 balance, top-up by WeChat Pay and the top-up records. */
public class WalletTest extends MineTest {

    /**
     * Opens the wallet from the Mine tab and waits until the shown balance, for example "5答贝",
     * matches, so the screen has loaded.
     */
    private MineWalletActivity openWallet(MainActivity main, String balance) {
        click(main, R.id.rel_mine_qb);
        MineWalletActivity wallet = follow(MineWalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_db).equals(balance));
        return wallet;
    }

    /** Picks the package at position and confirms: the order made on the server goes to WeChat Pay. */
    private Store.Order order(MineWalletActivity wallet, Store.User user, int position) {
        // The user's last order before the purchase, null if there is none, is kept to prove that
        // a new order was made.
        Store.Order before = server.store().lastOrderOf(user.no);
        // WeChat is installed first so that the app takes the WeChat payment path.
        WeChat.install();
        click(row(wallet, R.id.recycleview, position).findViewById(R.id.ll_group));
        click(wallet, R.id.btn_confirm);
        // The payment request is finished once its progress dialog has closed.
        waitFor("the payment request", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(before, server.store().lastOrderOf(user.no));
        WeChat.assertAskedToPay(server.store().lastOrderOf(user.no));
        return server.store().lastOrderOf(user.no);
    }

    @Test
    public void topUpByWeChatPayAddsShellsOncePaid() throws Exception {
        Store.User user = newUser();
        user.shell = 5;
        MainActivity main = openMine(user);
        MineWalletActivity wallet = openWallet(main, "5答贝");
        assertEquals("280答贝", text(row(wallet, R.id.recycleview, 1), R.id.actv_maintitle));
        Store.Order order = order(wallet, user, 1);
        // Package 1 costs ¥28.0, which the order holds as 2800 cents.
        assertEquals("¥28.0", text(wallet, R.id.tv_money));
        assertEquals(2800, order.priceCents);

        // WeChat says paid, but the payment stand-in has not been paid: nothing is added.
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        waitFor("the answer", () -> "订单未支付".equals(lastToast()));
        // The server still reports the order as unpaid, so the balance stays at 5.
        assertEquals(5, user.shell);

        WeChat.paid(order);
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        // Once the order is marked paid, the same result adds 280 to the 5 already held, giving
        // 285.
        waitFor("the new balance", () -> text(wallet, R.id.tv_db).equals("285答贝"));
        assertEquals("充值成功，获得280答贝", lastToast());
        assertEquals(285, user.shell);
        waitFor("the Mine tab", () -> text(main, R.id.qb_num).equals("285 答贝"));
    }

    @Test
    public void topUpWithoutPaymentAddsNothing() throws Exception {
        Store.User user = newUser();
        MineWalletActivity wallet = openWallet(openMine(user), "0答贝");
        click(wallet, R.id.btn_confirm);
        // With no package chosen, confirming is refused at once and no order reaches the server.
        assertEquals("请选择充值金额", lastToast());
        assertNull(server.store().lastOrderOf(user.no));

        Store.Order order = order(wallet, user, 0);
        // Result code -2 is answered as cancelled and -1 as failed; neither adds anything to the
        // balance.
        WeChat.pays(-2);
        follow(WXPayEntryActivity.class);
        assertEquals("取消支付", lastToast());
        WeChat.pays(-1);
        follow(WXPayEntryActivity.class);
        assertEquals("支付失败", lastToast());
        assertEquals(0, user.shell);

        // A paid order is applied once, however often it is asked for.
        WeChat.paid(order);
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        // Package 0 gives 60 答贝 on a balance of 0.
        waitFor("the new balance", () -> text(wallet, R.id.tv_db).equals("60答贝"));
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        // The second query shows the same success toast but adds nothing, so the balance stays at
        // 60.
        waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("充值成功，获得60答贝", lastToast());
        assertEquals(60, user.shell);
    }

    @Test
    public void recordsListTheTopUpsWithTheirTime() throws Exception {
        Store.User user = newUser();
        user.cashCents = 500;
        for (String yuan : new String[]{"6", "88"}) {
            // Each top-up is created and then queried through the API as the app would do it, with
            // the order marked paid in between.
            post(user.no, "/api/app/v1/order/createUnifiedOrder", "{\"orderType\":\"1\",\"payPrice\":\"" + yuan + "\"}");
            Store.Order order = server.store().lastOrderOf(user.no);
            WeChat.paid(order);
            post(user.no, "/api/app/v1/order/queryPayResult", "{\"no\":\"" + order.no + "\"}");
        }
        // 答贝 from an exchange are no top-up.
        post(user.no, "/api/app/v1/order/cashExchangeAnswerShell", "{\"score\":\"5\"}");
        // Top-ups of 6 and 88 yuan give 60 and 880 答贝, and the exchange of the 500 cents adds the
        // remaining 50, for 990.
        MineWalletActivity wallet = openWallet(openMine(user), "990答贝");
        click(wallet, R.id.btn_right);
        WalletRecordActivity records = follow(WalletRecordActivity.class);
        View newest = row(records, R.id.recycleview, 0);
        assertEquals("+880答贝", text(newest, R.id.actv_money_name));
        assertEquals("充值成功", text(newest, R.id.actv_money_status));
        // The apply time is shown to the minute, formatted here from the time of the user's last
        // recharge record.
        String minute = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(lastRecord(user, "recharge").time));
        assertEquals("申请时间" + minute, text(newest, R.id.actv_applyfor_time));
        assertEquals("+60答贝", text(row(records, R.id.recycleview, 1), R.id.actv_money_name));
        // Two rows, one for each top-up.
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }
}
