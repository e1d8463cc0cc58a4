/*
 * Tests the income screen and the withdrawal, exchange and record screens it opens. Each test sets
 * the new user's cashCents, ticket and shell fields directly on the store object the server reads.
 * Income is seeded through wonTopic, invitedBy or post, and openIncome then opens the screen. The
 * test taps through it and compares the shown text, toasts and the user's fields afterwards. Cash
 * is kept in cents but shown in yuan, so 12345 cents appears as "123.45".
 */
package com.alvavio.dew.mine.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineTest;
import com.alvavio.dew.mine.income.mvp.ui.MineDhActivity;
import com.alvavio.dew.mine.income.mvp.ui.MineTxActivity;
import com.alvavio.dew.mine.income.mvp.ui.MineTxStateActivity;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeActivity;
import com.alvavio.dew.mine.income.record.MineRecordActivity;
import com.alvavio.dew.mine.income.record.mvp.ui.OutFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import dewserver.Store;

/** Income, withdrawal, exchange and the records of 零钱. */
public class IncomeTest extends MineTest {

    /**
     * Waits for the tickets row (position 1) so the list has loaded before a test reads it.
     */
    private MyInComeActivity openIncome(Store.User user) throws Exception {
        MainActivity main = openMine(user);
        click(main, R.id.rel_mine_sy);
        MyInComeActivity income = follow(MyInComeActivity.class);
        row(income, R.id.recycleview, 1);
        return income;
    }

    @Test
    public void incomeShowsBalancesTodayAndTotal() throws Exception {
        Store.User user = newUser();
        user.cashCents = 10000;
        user.ticket = 300;
        // The user's camp had 251 tickets and the other 250, so 250 tickets come in as cash: 10000
        // + 250 cents shows as "102.5". The same-day invite adds 100 tickets, 300 + 100 = 400.
        wonTopic(user, 250);
        invitedBy(user, 0);
        MyInComeActivity income = openIncome(user);
        View cash = row(income, R.id.recycleview, 0);
        assertEquals("拥有零钱", text(cash, R.id.money_style));
        assertEquals("102.5", text(cash, R.id.total_money));
        assertEquals("2.5", text(cash, R.id.today_income));
        assertEquals("2.5", text(cash, R.id.all_income));
        View tickets = row(income, R.id.recycleview, 1);
        assertEquals("拥有答票", text(tickets, R.id.money_style));
        assertEquals("400", text(tickets, R.id.total_money));
        assertEquals("100", text(tickets, R.id.today_income));
        assertEquals("100", text(tickets, R.id.all_income));
        // The tickets row has no withdraw or exchange buttons.
        assertEquals(View.GONE, tickets.findViewById(R.id.btn_ll).getVisibility());
    }

    @Test
    public void ticketsStopAtTheCap() throws Exception {
        Store.User user = newUser();
        // 100000 tickets is at the cap: the invite reward is not added, the total reads as full,
        // today's income is 0 and the field is unchanged.
        user.ticket = 100000;
        invitedBy(user, 0);
        View tickets = row(openIncome(user), R.id.recycleview, 1);
        assertEquals("答票已满", text(tickets, R.id.total_money));
        assertEquals("0", text(tickets, R.id.today_income));
        assertEquals(100000, user.ticket);
    }

    @Test
    public void withdrawalTakesTheAmountAndShowsItsState() throws Exception {
        Store.User user = newUser();
        user.cashCents = 12345;
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.tx_btn));
        MineTxActivity tx = follow(MineTxActivity.class);
        assertEquals("123.45", text(tx, R.id.have_lx));
        // Row 3 of the amount list is the 100-yuan choice, as the state screen and record below
        // confirm.
        click(row(tx, R.id.recycleview, 3).findViewById(R.id.ll_group));
        click(tx, R.id.btn_tx);
        waitFor("the withdrawal", () -> tx.isFinishing());
        MineTxStateActivity state = follow(MineTxStateActivity.class);
        assertEquals(user.nickName, text(state, R.id.tv_name));
        assertEquals("100元", text(state, R.id.tv_money));
        // 12345 - 10000 = 2345: the cash leaves at once, while the record stays pending.
        assertEquals(2345, user.cashCents);
        // The withdrawal waits for the operator.
        Store.Record pending = lastRecord(user, "withdraw");
        assertEquals(10000, pending.amount);
        assertEquals(0, pending.status);
    }

    @Test
    public void exchangeTurnsChangeIntoShells() throws Exception {
        Store.User user = newUser();
        user.cashCents = 2000;
        // 2000 cents shows as "20.0"; 15 yuan makes 150 shells at 10 per yuan, so shells go 7 +
        // 150 = 157 and cash 2000 - 1500 = 500.
        user.shell = 7;
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.dh_btn));
        MineDhActivity dh = follow(MineDhActivity.class);
        assertEquals("20.0", text(dh, R.id.have_lq));
        type(dh, R.id.input_lq, "15");
        assertEquals("=  150答贝", text(dh, R.id.lqedb));
        click(dh, R.id.btn_sure);
        waitFor("the exchange", () -> dh.isFinishing());
        assertEquals("兑换答贝成功", lastToast());
        assertEquals(157, user.shell);
        assertEquals(500, user.cashCents);
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() throws Exception {
        Store.User user = newUser();
        // 3050 cents is 30.5 yuan. With nothing chosen the screen asks for an amount, and row 2 is
        // more than 30.5, so both refusals come from the screen without a server call.
        user.cashCents = 3050;
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.tx_btn));
        MineTxActivity tx = follow(MineTxActivity.class);
        click(tx, R.id.btn_tx);
        assertEquals("请选择提现金额", lastToast());
        click(row(tx, R.id.recycleview, 2).findViewById(R.id.ll_group));
        click(tx, R.id.btn_tx);
        assertEquals("提现金额不足", lastToast());

        // The change went down after the screen was opened: the server refuses.
        user.cashCents = 300;
        // Row 1 fits the 30.5 the screen still shows but not the 3 yuan now held, so only the
        // server can refuse it; the balance stays and the screen stays open.
        click(row(tx, R.id.recycleview, 1).findViewById(R.id.ll_group));
        click(tx, R.id.btn_tx);
        waitFor("the refusal", () -> "零钱余额不足".equals(lastToast()));
        assertEquals(300, user.cashCents);
        assertFalse(tx.isFinishing());
    }

    @Test
    public void exchangeAboveTheBalanceIsRefused() throws Exception {
        Store.User user = newUser();
        user.cashCents = 2000;
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.dh_btn));
        MineDhActivity dh = follow(MineDhActivity.class);
        click(dh, R.id.btn_sure);
        assertEquals("请选择兑换金额", lastToast());
        // Row 3 fills in 50 yuan (500 shells), above the 20 held, so the screen refuses it.
        click(row(dh, R.id.recycleview, 3).findViewById(R.id.ll_group));
        assertEquals("50", text(dh, R.id.input_lq));
        assertEquals("=  500答贝", text(dh, R.id.lqedb));
        click(dh, R.id.btn_sure);
        assertEquals("兑换金额不足", lastToast());

        // 10 yuan passes the screen's check against the 20 it showed but not the server's 5; no
        // shells are added and the button is enabled again for a retry.
        user.cashCents = 500;
        type(dh, R.id.input_lq, "10");
        click(dh, R.id.btn_sure);
        waitFor("the refusal", () -> "零钱余额不足".equals(lastToast()));
        assertEquals(0, user.shell);
        assertTrue(dh.findViewById(R.id.btn_sure).isEnabled());
    }

    /** The list of the record screen's second page. */
    private static View outPage(MineRecordActivity records) {
        // Switches to the outgoings page; both pages use the id recycleview, so rows are looked up
        // under this fragment's view rather than the whole window.
        click(records, R.id.wq_rl);
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof OutFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no OutFragment");
    }

    @Test
    public void changeRecordsListIncomeAndOutgoingsWithTheirDates() throws Exception {
        Store.User user = newUser();
        user.cashCents = 20000;
        wonTopic(user, 250);
        // Exchanges 5 yuan and withdraws 100 as the user would; 20000 cents covers both, and the
        // outgoings list shows the newer withdrawal first.
        post(user.no, "/api/app/v1/order/cashExchangeAnswerShell", "{\"score\":\"5\"}");
        post(user.no, "/api/app/v1/order/getTopicCash", "{\"score\":\"100\"}");
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.serach_all_btn));
        MineRecordActivity records = follow(MineRecordActivity.class);
        assertEquals("零钱记录", text(records, R.id.title));
        View in = row(records, R.id.recycleview, 0);
        assertEquals("话题收益：话题" + user.no, text(in, R.id.actv_name1));
        // The 250 tickets from wonTopic come in as 2.5 yuan.
        assertEquals("+ 2.5", text(in, R.id.actv_name2));
        // The record carries the store's current day, not the topic's settle time a day earlier,
        // formatted in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(server.store().now())), text(in, R.id.actv_name4));
        View out = outPage(records);
        assertEquals("提现", text(row(out, R.id.recycleview, 0), R.id.actv_name1));
        assertEquals("-100.0", text(row(out, R.id.recycleview, 0), R.id.actv_name2));
        assertEquals("兑换答贝", text(row(out, R.id.recycleview, 1), R.id.actv_name1));
        assertEquals("-5.0", text(row(out, R.id.recycleview, 1), R.id.actv_name2));
    }

    @Test
    public void ticketRecordsListTheInviteRewards() throws Exception {
        Store.User user = newUser();
        Store.User friend = invitedBy(user, 0);
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 1).findViewById(R.id.serach_all_btn));
        MineRecordActivity records = follow(MineRecordActivity.class);
        assertEquals("答票记录", text(records, R.id.title));
        View in = row(records, R.id.recycleview, 0);
        assertEquals("邀请好友" + friend.nickName, text(in, R.id.actv_name1));
        // Each invited friend brings 100 tickets, recorded under the friend's nickname.
        assertEquals("+ 100", text(in, R.id.actv_name2));
    }
}
