package com.alvavio.dew.mine.income;

import static org.junit.Assert.assertEquals;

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

import dewserver.Store;

/** J43-J46: income, withdrawal, exchange and the records of 零钱. */
public class IncomeTest extends MineTest {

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
        wonTopic(user, 250);
        MyInComeActivity income = openIncome(user);
        View cash = row(income, R.id.recycleview, 0);
        assertEquals("拥有零钱", text(cash, R.id.money_style));
        assertEquals("102.5", text(cash, R.id.total_money));
        assertEquals("2.5", text(cash, R.id.today_income));
        assertEquals("2.5", text(cash, R.id.all_income));
        View tickets = row(income, R.id.recycleview, 1);
        assertEquals("拥有答票", text(tickets, R.id.money_style));
        assertEquals("300", text(tickets, R.id.total_money));
        assertEquals(View.GONE, tickets.findViewById(R.id.btn_ll).getVisibility());
    }

    @Test
    public void withdrawalTakesTheAmountAndShowsItsState() throws Exception {
        Store.User user = newUser();
        user.cashCents = 12345;
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.tx_btn));
        MineTxActivity tx = follow(MineTxActivity.class);
        assertEquals("123.45", text(tx, R.id.have_lx));
        click(row(tx, R.id.recycleview, 3).findViewById(R.id.ll_group));
        click(tx, R.id.btn_tx);
        waitFor("the withdrawal", () -> tx.isFinishing());
        MineTxStateActivity state = follow(MineTxStateActivity.class);
        assertEquals(user.nickName, text(state, R.id.tv_name));
        assertEquals("100元", text(state, R.id.tv_money));
        assertEquals(2345, user.cashCents);
    }

    @Test
    public void exchangeTurnsChangeIntoShells() throws Exception {
        Store.User user = newUser();
        user.cashCents = 2000;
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
    public void recordsListIncomeAndOutgoings() throws Exception {
        Store.User user = newUser();
        user.cashCents = 20000;
        wonTopic(user, 250);
        MyInComeActivity income = openIncome(user);
        click(row(income, R.id.recycleview, 0).findViewById(R.id.tx_btn));
        MineTxActivity tx = follow(MineTxActivity.class);
        click(row(tx, R.id.recycleview, 3).findViewById(R.id.ll_group));
        click(tx, R.id.btn_tx);
        waitFor("the withdrawal", () -> tx.isFinishing());

        click(row(income, R.id.recycleview, 0).findViewById(R.id.serach_all_btn));
        MineRecordActivity records = follow(MineRecordActivity.class);
        assertEquals("零钱记录", text(records, R.id.title));
        View in = row(records, R.id.recycleview, 0);
        assertEquals("话题收益：话题" + user.no, text(in, R.id.actv_name1));
        assertEquals("+ 2.5", text(in, R.id.actv_name2));
        click(records, R.id.wq_rl);
        View outList = null;
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof OutFragment) {
                outList = f.getView();
            }
        }
        View out = row(outList, R.id.recycleview, 0);
        assertEquals("提现", text(out, R.id.actv_name1));
        assertEquals("-100.0", text(out, R.id.actv_name2));
    }
}
