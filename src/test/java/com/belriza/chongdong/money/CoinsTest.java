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
import com.belriza.chongdong.view.parent.activity.MyAccountActivity;
import com.belriza.chongdong.view.parent.fragment.CoinsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.State;

/** E1: the coin balance and buying coins (Alipay answers unpaid; the recharge order stays pending). */
@RunWith(AppRunner.class)
public class CoinsTest {

    @Test
    public void showsTheCoinBalanceAndBuyingAPackageLeavesAPendingRecharge() throws Exception {
        State.User u = Session.login();
        u.coins = 1234;
        Activity account = Session.open(Session.parentCentre(), R.id.layout_myAccount);
        assertTrue(account instanceof MyAccountActivity);
        View coins = fragment(account, CoinsFragment.class).getView();
        TextView total = coins.findViewById(R.id.tv_total_money);
        GridView grid = coins.findViewById(R.id.gv_recharge);
        Host.runUntil(() -> grid.getCount() == 3 && "12.34".equals(total.getText().toString()), 5000);
        assertEquals("12.34", total.getText().toString());
        assertEquals(3, grid.getCount());

        grid.performItemClick(null, 1, 1);
        Session.tap(coins.findViewById(R.id.layout_topup_ali));
        Session.tap(coins.findViewById(R.id.tv_goBuy));
        assertTrue(Session.toast("支付失败!"));
        State.Order order = null;
        for (State.Order o : Session.state().orders.values()) {
            if (o.uid == u.id) {
                order = o;
            }
        }
        assertTrue(order.recharge);
        assertEquals(10000, order.amount);
        assertEquals(1, order.status);
    }

    static Fragment fragment(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
