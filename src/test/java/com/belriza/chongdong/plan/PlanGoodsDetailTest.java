/*
 * Follows the smart learning plan page from load to checkout. The test waits for the share icon,
 * opens the poster and taps WeChat, then opens the age popup, picks the 5岁 row and follows 下一步 to
 * PayActivity. It expects the poster with goods_skus_id "0" and the pay screen with goods 103 and
 * SKU 1032.
 */
package com.belriza.chongdong.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P1: the smart learning plan's page, its age SKU popup, and "next" to checkout with the chosen SKU. */
@RunWith(AppRunner.class)
public class PlanGoodsDetailTest {

    @Test
    public void choosingAnAgeAndNextOpensCheckoutForThatSku() throws Exception {
        Session.login(null);
        // Built with no extras, so the page must load its goods without being told which.
        Activity page = Robolectric.buildActivity(PlanGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanGoodsDetailActivity.class)).setup().get();
        View share = page.findViewById(R.id.iv_share);
        // The share icon turning visible is taken as the sign that the goods have loaded.
        assertTrue("the plan goods loads", Host.runUntil(() -> share.getVisibility() == View.VISIBLE, 5000));

        share.performClick();
        Activity poster = Host.next(1000);
        assertEquals("0", poster.getIntent().getStringExtra("goods_skus_id"));
        TextView msg = poster.findViewById(R.id.tv_toast_msg);
        assertTrue(Host.runUntil(() -> msg.getText().toString().contains("返现"), 5000));
        poster.findViewById(R.id.iv_wx).performClick();
        // The condition is never true, so queued work runs for 200 ms and any toast raised by the
        // WeChat tap exists before the null check.
        Host.runUntil(() -> false, 200);
        // A null latest toast means the share tap raised no toast at all.
        assertNull("the goods poster is there to share", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_goBuy).performClick();
        View pop = Session.popup();
        assertNotNull(pop);
        assertTrue(Host.runUntil(() -> Plan.text(pop, "5岁") != null, 1000));
        Plan.text(pop, "5岁").performClick();
        TextView ok = pop.findViewById(R.id.tv_ok);
        // The button text is checked before the click, after the age pick.
        assertEquals("下一步", ok.getText().toString());
        ok.performClick();

        Activity pay = Host.next(2000);
        assertTrue(pay instanceof PayActivity);
        assertEquals("103", pay.getIntent().getStringExtra("goods_id"));
        // The 5岁 row maps to SKU 1032 of goods 103.
        assertEquals("1032", pay.getIntent().getStringExtra("goods_sku_id"));
    }
}
