/*
 * Drives the room's gift dialog through Robolectric to vote for a camp, then checks both the
 * room's UI and the server's Store. Each test makes a user and seeds balances or an earlier vote
 * straight on the Store objects. It then signs in, enters the room, picks a side and a gift, pays,
 * and waits for the room's counts or a toast. The assertions show that side 1 is blue and side 2
 * red in topic.tickets, and that gifts 0, 1 and 2 are worth 100, 300 and 500 votes. changeCamp is
 * the shared helper for the two-step camp switch with its countdown.
 */
package com.alvavio.dew.standaside.ysaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.R;
import com.alvavio.dew.WeChat;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dewserver.Store;

/** Voting for a camp in the room (free first vote, 答贝, 答票, WeChat Pay) and changing camp. */
public class VoteTest extends RoomTestBase {

    @Test
    public void firstVoteIsFree() throws Exception {
        Store.User user = newUser();
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        Dialog dialog = openGifts(room);
        // Only the first gift carries the free tag for a user who has not voted yet; the second
        // gift does not.
        assertEquals(View.VISIBLE, gifts(dialog).getChildAt(0).findViewById(R.id.tv_pk_free).getVisibility());
        assertEquals(View.GONE, gifts(dialog).getChildAt(1).findViewById(R.id.tv_pk_free).getVisibility());
        // The help button: a hint whose text opens the vote rules.
        click(dialog.findViewById(R.id.gift_introduce_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gift_hint_txt));
        assertEquals(CustomBrowserWebAcitity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.getLatestDialog().dismiss();
        // Changing camp before any vote is refused with a toast.
        click(dialog.findViewById(R.id.ghzy_btn));
        assertEquals("请先投票", lastToast());
        // Side 0 picks no camp, so with no earlier vote the app asks the user to choose one.
        choose(dialog, 0, 0);
        assertEquals("请您选择一方进行支持", lastToast());

        choose(dialog, R.id.gift_blue_viewpoint_ll, 0);
        // The user is the only voter, so blue holds all the votes: 100 of 100 is shown as 100%.
        waitFor("the blue count", () -> text(room, R.id.blue_ps_persent).equals("100票(100%)"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.blue_support).getVisibility());
        assertEquals(100, topic.tickets(1));
        waitFor("the vote in the chat", () -> chatHas(room, user.nickName + "为蓝方投了100票"));
        // The free vote is used: no free gift any more, and the dialog counts the vote.
        dialog = openGifts(room);
        assertEquals(View.GONE, gifts(dialog).getChildAt(0).findViewById(R.id.tv_pk_free).getVisibility());
        assertNotNull(find(dialog.getWindow().getDecorView(), "本期投票: 100"));
    }

    @Test
    public void voteWithShellsAndTickets() throws Exception {
        Store.User user = newUser();
        // 100 答贝 and 500 答票 each cover one 300-vote gift: 30 答贝 (100 → 70) and 300 答票 (500 → 200).
        user.shell = 100;
        user.ticket = 500;
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        choose(openGifts(room), R.id.gift_red_viewpoint_ll, 1);
        pay("答贝支付");
        waitFor("the red count", () -> text(room, R.id.red_ps_persent).equals("300票(100%)"));
        assertEquals(70, user.shell);
        // Side 0 here keeps the camp the user already backs, so this second 300 also goes red,
        // making 600.
        choose(openGifts(room), 0, 1);
        pay("答票支付");
        waitFor("the red count", () -> text(room, R.id.red_ps_persent).equals("600票(100%)"));
        assertEquals(200, user.ticket);
        assertEquals(600, topic.tickets(2));
        // Each 300-vote gift counts as 3 yuan whichever balance paid for it, so two gifts make 6
        // of the 5000 yuan cap.
        assertNotNull(find(openGifts(room).getWindow().getDecorView(), "本期消费(元): 6/5000"));
    }

    @Test
    public void voteWithWeChatPay() throws Exception {
        WeChat.install();
        Store.User user = newUser();
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        choose(openGifts(room), R.id.gift_blue_viewpoint_ll, 2);
        pay("微信支付");
        // The pay dialog closes once the app has placed the order and handed it on for payment.
        waitFor("the order handed to WeChat", () -> !ShadowDialog.getLatestDialog().isShowing());
        Store.Order order = server.store().lastOrderOf(user.no);
        // Gift 2 is 500 votes priced at 500 cents, i.e. 5 yuan, the same 1 yuan per 100 votes as
        // the other gifts.
        assertEquals(500, order.priceCents);
        WeChat.assertAskedToPay(order);
        // The payment stand-in has not paid the order: WeChat's word alone votes nothing.
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        waitToast("订单未支付");
        // A result code of -2 ends with the cancel toast, and no votes are counted either way.
        WeChat.pays(-2);
        follow(WXPayEntryActivity.class);
        waitToast("取消投票");
        assertEquals(0, topic.tickets(1));
        // Only after the store marks the order paid does the same code 0 bring in the 500 blue
        // votes.
        WeChat.paid(order);
        WeChat.pays(0);
        follow(WXPayEntryActivity.class);
        waitFor("the blue count", () -> text(room, R.id.blue_ps_persent).equals("500票(100%)"));
        assertEquals(500, topic.tickets(1));
    }

    @Test
    public void shortBalancesAndTheSpendCapAreRefused() throws Exception {
        Store.User user = newUser();
        user.shell = 20;
        user.ticket = 200;
        // Seeds an earlier 100-vote blue vote, so the user already has a camp and a spend record
        // on the topic.
        vote(user, 1, 100);
        // 4998 yuan held in cents (499800); a 300-vote gift adds 3 yuan, giving 5001, which is
        // over the 5000 cap.
        topic.votes.get(user.no).spentCents = 4998 * 100;
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        Dialog dialog = openGifts(room);
        choose(dialog, 0, 1);
        // 20 答贝 is short of the 30 that a 300-vote gift needs, so the app refuses and opens the
        // wallet.
        pay("答贝支付");
        waitToast("答贝余额不足请充值");
        assertEquals(MineWalletActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(dialog.findViewById(R.id.tp_btn));
        // 200 答票 is below the 300 this gift costs.
        pay("答票支付");
        waitToast("答票余额不足");
        // Enough 答贝 now, but 3 more yuan would pass the 5000 yuan spent on a topic.
        user.shell = 1000;
        click(dialog.findViewById(R.id.tp_btn));
        pay("答贝支付");
        waitToast("本期消费已达上限5000元");
        // The refused payment leaves both the balance and the blue count as they were.
        assertEquals(1000, user.shell);
        assertEquals(100, topic.tickets(1));
    }

    @Test
    public void changeCampFor50Shells() throws Exception {
        Store.User user = newUser();
        user.shell = 60;
        // The user starts in blue with 300 votes; 60 答贝 covers one 50-答贝 change and leaves 10.
        vote(user, 1, 300);
        signIn(user.no);
        StandAsideYsActivity room = enterRoom();
        changeCamp(room);
        waitToast("更换阵营成功");
        waitFor("the red camp", () -> room.findViewById(R.id.red_support).getVisibility() == View.VISIBLE);
        assertEquals(10, user.shell);
        // Side 2 is red.
        assertEquals(2, topic.votes.get(user.no).side);
        // The blue tickets stay blue, frozen.
        assertEquals(300, topic.tickets(1));
        assertEquals(0, topic.tickets(2));
        // 10 答贝 left: the server refuses the next change and the wallet opens.
        changeCamp(room);
        waitToast("答贝不足，更换阵营需要50答贝");
        assertEquals(MineWalletActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, user.shell);
    }

    /** 更换阵营 in the gift dialog, then the confirmation once its 3 s countdown is over. */
    private static void changeCamp(StandAsideYsActivity room) {
        click(openGifts(room).findViewById(R.id.ghzy_btn));
        TextView sure = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn);
        // The confirm button starts disabled and is enabled only after 3000 ms of main-looper
        // time, so the helper must idle before it clicks.
        assertFalse(sure.isEnabled());
        idleFor(3000);
        assertTrue(sure.isEnabled());
        click(sure);
    }
}
