/*
 * Checks the account screen reached from the parent centre: the coin, diamond and award balances
 * and the coin transaction list. Each test logs in through Session, sets balances or data directly
 * on the backend's State, then opens the screen with Money.open and finds the needed tab's view
 * through fragment. Balances are kept in hundredths and the screens show them with two decimals,
 * so coins of 1234 appear as "12.34". Host.runUntil waits for each async load before the
 * assertions run.
 */
package com.belriza.chongdong.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.parent.activity.MyAccountActivity;
import com.belriza.chongdong.view.parent.activity.AccountDetailActivity;
import com.belriza.chongdong.view.parent.activity.CardTopupActivity;
import com.belriza.chongdong.view.parent.fragment.AwardFragment;
import com.belriza.chongdong.view.parent.fragment.CoinsFragment;
import com.belriza.chongdong.view.parent.fragment.DiamondsFragment;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.State;

/** E1-E4: my account's coins, diamonds (prepaid card), award and their transaction lists, from the parent centre. */
@RunWith(AppRunner.class)
public class AccountTest {

    @Test
    public void showsTheCoinBalanceAndBuyingAPackageLeavesAPendingRecharge() throws Exception {
        // Logs in and gives the tests a token and a backend user to change.
        Session.login(null);
        State.User u = Session.me();
        // Set on the backend's user before the screen opens, so the first load already returns it.
        u.coins = 1234;
        Activity account = Money.open(Money.parentCentre(), R.id.layout_myAccount);
        assertTrue(account instanceof MyAccountActivity);
        View coins = fragment(account, CoinsFragment.class).getView();
        TextView total = coins.findViewById(R.id.tv_total_money);
        GridView grid = coins.findViewById(R.id.gv_recharge);
        // The wait ignores its own result; the two asserts after it report which part is wrong if
        // the limit passes.
        Host.runUntil(() -> grid.getCount() == 3 && "12.34".equals(total.getText().toString()), 5000);
        assertEquals("12.34", total.getText().toString());
        assertEquals(3, grid.getCount());

        // Picks the second of the three packages; its order below carries an amount of 10000.
        grid.performItemClick(null, 1, 1);
        Session.tap(coins.findViewById(R.id.layout_topup_ali));
        Session.tap(coins.findViewById(R.id.tv_goBuy));
        // Payment fails here, so the order made for the package stays in status 1, the state the
        // test name calls pending.
        assertTrue(Money.toast("支付失败!"));
        State.Order order = Money.lastOrder(u);
        assertTrue(order.recharge);
        assertEquals(10000, order.amount);
        assertEquals(1, order.status);
    }

    @Test
    public void aPrepaidCardTopsUpTheDiamondsShownOnce() throws Exception {
        Session.login(null);
        // A card worth 30, shown as "30.00" once the top-up is done.
        Session.state().addCard("CD2026001", "778899", 30);
        Activity account = Money.open(Money.parentCentre(), R.id.layout_myAccount);
        View diamonds = fragment(account, DiamondsFragment.class).getView();
        TextView total = diamonds.findViewById(R.id.tv_total_money);
        // Waits for the diamond balance to load before the top-up, so the later "30.00" can only
        // come from the card.
        assertTrue(Host.runUntil(() -> "0.00".equals(total.getText().toString()), 5000));
        Session.tap(diamonds.findViewById(R.id.layout_diamons_topup));
        Activity card = Host.next(5000);
        assertTrue(card instanceof CardTopupActivity);
        ((EditText) card.findViewById(R.id.et_card_number)).setText("CD2026001");
        ((EditText) card.findViewById(R.id.et_card_pwd)).setText("778899");
        Session.tap(card.findViewById(R.id.tv_ok));
        assertTrue(Host.runUntil(() -> "30.00".equals(total.getText().toString()), 5000));
        // The backend marks the card used, so it cannot be topped up twice.
        assertTrue(Session.state().cards.get("CD2026001").used);
    }

    @Test
    public void theAwardShowsItsTotalAndWithdrawableAmount() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        // 888 hundredths, shown as "8.88" in the total and in the withdrawable line.
        u.award = 888;
        Activity account = Money.open(Money.parentCentre(), R.id.layout_myAccount);
        View award = fragment(account, AwardFragment.class).getView();
        TextView total = award.findViewById(R.id.tv_total_money);
        assertTrue(Host.runUntil(() -> "8.88".equals(total.getText().toString()), 5000));
        assertEquals("可提现金额8.88元", ((TextView) award.findViewById(R.id.tv_money_award_income)).getText().toString());
    }

    @Test
    public void theCoinDetailListsAPaidRecharge() throws Exception {
        Session.login(null);
        // Makes a recharge order of 50.00 through the API, skipping the payment screens.
        String orderno = Session.post("api/order/make", Session.token(), "recharge", "1", "pay_type", "2", "amount", "50.00")
                .getAsJsonObject("data").get("orderno").getAsString();
        // Marks the order paid, which puts it in the list as "+50.00".
        assertTrue(Session.state().markPaid(orderno));
        Activity account = Money.open(Money.parentCentre(), R.id.layout_myAccount);
        Session.tap(fragment(account, CoinsFragment.class).getView().findViewById(R.id.iv_look_detail));
        Activity detail = Host.next(5000);
        assertTrue(detail instanceof AccountDetailActivity);
        // The detail screen is told which account to list through this extra.
        assertEquals("coins", detail.getIntent().getStringExtra("account_type"));
        ListView rows = detail.findViewById(R.id.lv_moneydetail);
        assertTrue(Host.runUntil(() -> rows.getCount() == 1, 5000));
        // Builds the first row from the adapter directly, so its text can be read whether or not
        // the list laid it out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("充值", ((TextView) row.findViewById(R.id.tv_moneyDetail_form)).getText().toString());
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.tv_moneyDetail_money)).getText().toString());
    }

    /**
     * Returns the first support fragment of the given type; if none is attached, throws an
     * AssertionError naming the type, so the test fails with a clear message.
     */
    static Fragment fragment(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
