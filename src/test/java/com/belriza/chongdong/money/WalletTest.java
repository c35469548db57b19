/*
 * Checks the wallet: its balances, a top-up that stays unpaid, its transaction list, and setting
 * the pay password. The balances and orders are set on the backend's State, and the wallet screen
 * is built directly by wallet. Amounts are kept in hundredths: coins of 2000 and an award of 500
 * show as "20.00" and "5.00", and their sum as a total of "25.00". The pay-password test follows
 * the screens from the parent centre through the SMS check to the keypad.
 */
package com.belriza.chongdong.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.parent.activity.IdentifySetPayPwdActivity;
import com.belriza.chongdong.view.parent.activity.MoneyDetailActivity;
import com.belriza.chongdong.view.parent.activity.MyMoneyActivity;
import com.belriza.chongdong.view.parent.activity.ParentInfoActivity;
import com.belriza.chongdong.view.parent.activity.SetPayPwdActivity;
import com.belriza.chongdong.view.parent.activity.TopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.State;

/**
 * E5-E8: the wallet, its top-up and transaction list, and the pay password. The wallet's one starter in the code is
 * the award claim of EnlightenmentFragment, which no screen holds: these tests open the wallet as that claim does.
 */
@RunWith(AppRunner.class)
public class WalletTest {

    static Activity wallet() {
        // Builds the wallet screen as the award claim would start it, with no extras.
        return Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
    }

    @Test
    public void theWalletShowsTheBalances() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        u.coins = 2000;
        u.award = 500;
        Activity wallet = wallet();
        TextView total = wallet.findViewById(R.id.tv_money_total);
        assertTrue(Host.runUntil(() -> "25.00".equals(total.getText().toString()), 5000));
        assertEquals("20.00", ((TextView) wallet.findViewById(R.id.tv_use_money)).getText().toString());
        assertEquals("5.00", ((TextView) wallet.findViewById(R.id.tv_withdraw_money)).getText().toString());
    }

    @Test
    public void aTopUpByAlipayAnswersUnpaidAndLeavesTheOrderPending() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        Activity top = Money.open(wallet(), R.id.layout_topUp);
        assertTrue(top instanceof TopUpActivity);
        // The wallet tells the top-up screen where it was opened from with a "from" value of 2.
        assertEquals(2, top.getIntent().getIntExtra("from", 0));
        GridView grid = top.findViewById(R.id.gv_recharge);
        assertTrue(Host.runUntil(() -> grid.getCount() == 3, 5000));
        // The first package fills the amount field with "50", which becomes an order of 5000.
        grid.performItemClick(null, 0, 0);
        assertEquals("50", ((EditText) top.findViewById(R.id.et_money_total)).getText().toString());
        Session.tap(top.findViewById(R.id.layout_topup_ali));
        Session.tap(top.findViewById(R.id.tv_topup));
        assertTrue(Money.toast("支付失败!"));
        State.Order order = Money.lastOrder(u);
        assertTrue(order.recharge);
        assertEquals(5000, order.amount);
        assertEquals(1, order.status);
        // A failed payment leaves the coins unchanged at 0.
        assertEquals(0, u.coins);
    }

    @Test
    public void theWalletDetailListsItsTransactions() throws Exception {
        Session.login(null);
        // A recharge order of 20.00 made and paid through the API, listed as "+20.00".
        String orderno = Session.post("api/order/make", Session.token(), "recharge", "1", "pay_type", "1", "amount", "20.00")
                .getAsJsonObject("data").get("orderno").getAsString();
        assertTrue(Session.state().markPaid(orderno));
        Activity detail = Money.open(wallet(), R.id.tv_moneyDetail);
        assertTrue(detail instanceof MoneyDetailActivity);
        ListView rows = detail.findViewById(R.id.lv_moneydetail);
        assertTrue(Host.runUntil(() -> rows.getCount() == 1, 5000));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("+20.00", ((TextView) row.findViewById(R.id.tv_moneyDetail_money)).getText().toString());
    }

    @Test
    public void thePayPasswordIsSetAfterTheSmsCheckAndTypedTwice() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        // Reaches the pay-password screens from the parent centre through the user info page.
        Activity info = Money.open(Money.parentCentre(), R.id.layout_userInfo);
        assertTrue(info instanceof ParentInfoActivity);
        Activity identify = Money.open(info, R.id.layout_reset_pay_password);
        assertTrue(identify instanceof IdentifySetPayPwdActivity);
        Session.tap(identify.findViewById(R.id.btn_get_verify_code));
        // The backend stores the pay code under "pay:" plus the mobile, apart from login codes;
        // the test types back exactly that code.
        assertTrue(Host.runUntil(() -> Session.state().smsCodes.containsKey("pay:" + u.mobile), 5000));
        ((EditText) identify.findViewById(R.id.et_smscode)).setText(Session.state().smsCodes.get("pay:" + u.mobile));
        Session.tap(identify.findViewById(R.id.tv_next));
        Activity set = Host.next(5000);
        assertTrue(set instanceof SetPayPwdActivity);
        View pad = set.findViewById(R.id.pwd_view);
        // The same six digits twice, password and confirmation, so the set succeeds.
        Money.keys(pad, "135790135790");
        assertTrue(Money.toast("支付密码设置成功"));
        assertEquals(1, SPUtils.get(Global.mContext, "IS_SET_PAYPWD", 0));
        // The SMS check screen finishes once the password is set, so back does not return to it.
        assertTrue(identify.isFinishing());
    }
}
