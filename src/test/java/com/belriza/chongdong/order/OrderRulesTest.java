/*
 * Checks four ordering guard rules by driving the app's real screens against the test backend. The
 * rules are the login gate on my orders, the pay-password prompt, the wrong-password popup on a
 * balance payment, and the cancel of a stale order that can no longer be paid. Each test logs in
 * through Session, except the first, which only clears the login flag. Each then sets up users and
 * orders in the backend's State, taps views, and waits with Host.runUntil or Host.next. Finally it
 * checks both what the screen shows and what the backend holds.
 */
package com.belriza.chongdong.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.money.Money;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.parent.activity.IdentifySetPayPwdActivity;
import com.belriza.chongdong.view.parent.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

/** The rules the checkout and order jobs rest on: the pay password, an order that can no longer be paid, the login gate. */
@RunWith(AppRunner.class)
public class OrderRulesTest {

    @Test
    public void aLoggedOutUserTappingMyOrdersIsSentToLogin() {
        // With the stored login flag false and no session made, the my-orders tile is expected to
        // open LoginActivity rather than the order list.
        SPUtils.put(Global.mContext, "IS_LOGIN", false);
        assertTrue(Money.open(Money.parentCentre(), R.id.layout_myOrder) instanceof LoginActivity);
    }

    @Test
    public void aBalancePaymentWithoutAPayPasswordAsksToSetOne() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        u.coins = 10000;
        Activity pay = CheckoutTest.checkout("201", "2011");
        // Waiting until the total reads ¥89.00 makes sure the checkout has loaded its price before
        // the coin switch is tapped.
        assertTrue(Host.runUntil(() -> "¥89.00".equals(CheckoutTest.total(pay).getText().toString()), 5000));
        pay.findViewById(R.id.switch_coins).performClick();
        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        // This user never set a pay password, so paying from the balance is expected to open the
        // set-password screen instead of the password popup.
        assertTrue(Host.next(5000) instanceof IdentifySetPayPwdActivity);
    }

    @Test
    public void aWrongPayPasswordShowsTheRetryPopupAndMakesNoOrder() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        u.coins = 10000;
        Money.payPassword(u, "246810");
        Activity pay = CheckoutTest.checkout("201", "2011");
        assertTrue(Host.runUntil(() -> "¥89.00".equals(CheckoutTest.total(pay).getText().toString()), 5000));
        pay.findViewById(R.id.switch_coins).performClick();
        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        // 111111 is typed on the popup's keypad while the stored password is 246810, so the check
        // must fail.
        Money.keys(CheckoutTest.popup().getContentView(), "111111");
        assertTrue(Host.runUntil(() -> CheckoutTest.popup().getContentView().findViewById(R.id.tv_tryonce) != null, 5000));
        // No backend order may belong to this user and the coins must still be 10000, so the
        // failed password neither made an order nor charged anything.
        for (State.Order o : Session.state().orders.values()) {
            assertTrue(o.uid != u.id);
        }
        assertEquals(10000, u.coins);
    }

    @Test
    public void aPendingOrderForACourseBoughtSinceIsCancelledInsteadOfPaid() throws Exception {
        Session.login(null);
        // Two orders are made for the same sku 2011. The first stays pending and the second is
        // paid, so the course is already bought while the first order is still unpaid.
        String stale = OrdersTest.order("2011");
        assertTrue(Session.state().markPaid(OrdersTest.order("2011")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderno", stale);
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertTrue(Host.runUntil(() -> "待支付".equals(((android.widget.TextView) detail.findViewById(R.id.tv_order_status)).getText().toString()), 5000));
        Session.tap(detail.findViewById(R.id.tv_order_goPay));
        // Status 5 is the cancelled status, as in OrdersTest. Tapping pay on the stale order is
        // expected to cancel it rather than pay it.
        assertTrue(Host.runUntil(() -> Session.state().orders.get(stale).status == 5, 5000));
        assertTrue(Money.toast("订单已取消"));
    }
}
