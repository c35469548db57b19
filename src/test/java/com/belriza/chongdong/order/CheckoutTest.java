package com.belriza.chongdong.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.money.Session;
import com.belriza.chongdong.view.parent.activity.OrderDetailActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

/** F1-F5: checkout, with a coupon, an exchange course and a child; the result after payment. */
@RunWith(AppRunner.class)
public class CheckoutTest {

    /** The checkout as a course's detail page opens it, after its SKU is picked ("下一步"). */
    static Activity checkout(String goodsId, String skuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("goods_id", goodsId).putExtra("goods_sku_id", skuId).putExtra("from", "pay")
                .putExtra("goods_extra_id", 0);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    static TextView total(Activity pay) {
        return pay.findViewById(R.id.tv_orderdetail_finalprice);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void payingByWeChatAnswersUnpaidAndOpensThePendingOrder() throws Exception {
        State.User u = Session.login();
        Activity pay = checkout("201", "2011");
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        Session.tap(popup().getContentView().findViewById(R.id.tv_wechatpay));
        assertTrue(Session.toast("支付失败!"));
        Activity detail = Host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        State.Order order = Session.state().orders.get(detail.getIntent().getStringExtra("orderno"));
        assertEquals(u.id, order.uid);
        assertEquals("2011", order.skuId);
        assertEquals(8900, order.amount);
        assertEquals(1, order.status);
        assertEquals(1, order.payType);
    }
}
