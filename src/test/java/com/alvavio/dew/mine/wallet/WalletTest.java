package com.alvavio.dew.mine.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.mine.MineTest;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity;

import org.junit.Test;

import dewserver.Store;

/** J41, J42: the 答贝 balance, top-up by WeChat Pay and the top-up records. */
public class WalletTest extends MineTest {

    @Test
    public void topUpByWeChatPayAddsShellsOncePaid() throws Exception {
        Store.User user = newUser();
        user.shell = 5;
        MainActivity main = openMine(user);
        click(main, R.id.rel_mine_qb);
        MineWalletActivity wallet = follow(MineWalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_db).equals("5答贝"));

        click(row(wallet, R.id.recycleview, 1).findViewById(R.id.ll_group));
        assertEquals("¥28.0", text(wallet, R.id.tv_money));
        click(wallet, R.id.btn_confirm);
        waitFor("the order", () -> server.store().lastOrderOf(user.no) != null);
        Store.Order order = server.store().lastOrderOf(user.no);
        assertEquals(2800, order.priceCents);

        weChatPays(0);
        waitFor("the answer", () -> "订单未支付".equals(lastToast()));
        assertEquals(5, user.shell);

        server.store().markPaid(order.no);
        weChatPays(0);
        waitFor("the new balance", () -> text(wallet, R.id.tv_db).equals("285答贝"));
        assertEquals(285, user.shell);

        click(wallet, R.id.btn_right);
        WalletRecordActivity records = follow(WalletRecordActivity.class);
        View first = row(records, R.id.recycleview, 0);
        assertEquals("+280答贝", text(first, R.id.actv_money_name));
        assertEquals("充值成功", text(first, R.id.actv_money_status));
    }
}
