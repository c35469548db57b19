/*
 * Checks the checkout screen for a course SKU: payment by WeChat or Alipay, a coupon, a child, an
 * exchange course and a coin balance payment. checkout starts the screen as the course page does,
 * and total reads the final price. Choices made on screens opened for a result are handed back
 * with returnResult, and payment methods and the pay keypad are read from the latest popup. After
 * paying, each test reads the order number from the next screen's intent and checks the backend's
 * order in hundredths. For example, ¥89.00 is stored as 8900.
 */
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
import com.belriza.chongdong.Session;
import com.belriza.chongdong.money.Money;
import com.belriza.chongdong.view.child.activity.SelectChildListActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.parent.activity.ChoiceCouponActivity;
import com.belriza.chongdong.view.parent.activity.ChoiceExchangeCourseActivity;
import com.belriza.chongdong.view.parent.activity.OrderDetailActivity;
import com.belriza.chongdong.view.parent.activity.PayResultActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
        // The goods and SKU ids, a "from" of "pay" and an extra id of 0, the extras the detail
        // page passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("goods_id", goodsId).putExtra("goods_sku_id", skuId).putExtra("from", "pay")
                .putExtra("goods_extra_id", 0);
        // setup runs the screen's start, so its price request is already under way when this
        // returns.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    static TextView total(Activity pay) {
        // The final price, for example "¥89.00" for SKU 2011 with nothing chosen.
        return pay.findViewById(R.id.tv_orderdetail_finalprice);
    }

    static PopupWindow popup() {
        // The latest popup shown anywhere in the app, which is the pay-method sheet or the keypad
        // just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void payingByWeChatAnswersUnpaidAndOpensThePendingOrder() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        Activity pay = checkout("201", "2011");
        // Waits for the price to load before paying, so the order is made for the full 8900.
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        Session.tap(popup().getContentView().findViewById(R.id.tv_wechatpay));
        // WeChat payment fails here, and the app moves on to the order's detail with the order
        // number as an extra.
        assertTrue(Money.toast("支付失败!"));
        Activity detail = Host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        State.Order order = Session.state().orders.get(detail.getIntent().getStringExtra("orderno"));
        assertEquals(u.id, order.uid);
        assertEquals("2011", order.skuId);
        assertEquals(8900, order.amount);
        assertEquals(1, order.status);
        // Pay type 1 is the WeChat choice in this test.
        assertEquals(1, order.payType);
    }

    /** The screen a checkout row opened for a result, with the result handed back as Android would. */
    static void returnResult(Activity pay, Activity opened) {
        // Finishing first sets the result the opened screen will return, as when Android closes
        // it.
        opened.finish();
        // Delivers the result to the checkout with the opened screen's intent, result code and
        // data, as onActivityResult would receive them.
        shadowOf(pay).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // The condition is never true, so this runs pending work for the full 100 and lets the
        // checkout update its views.
        Host.runUntil(() -> false, 100);
    }

    static View row(RecyclerView rows, int position) {
        // Rows not laid out have no holder, so the list is scrolled and the test waits for one.
        rows.scrollToPosition(position);
        assertTrue(Host.runUntil(() -> rows.findViewHolderForAdapterPosition(position) != null, 2000));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCouponChosenAtCheckoutLowersTheTotalAndGoesWithTheOrder() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        // Claims three coupons, two of which fit goods 201 and show in the chooser.
        Session.post("api/user/activityCoupons", Session.token(), "activity_id", "1");
        Activity pay = checkout("201", "2011");
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        Session.tap(pay.findViewById(R.id.layout_preferential));
        Activity choice = Host.next(5000);
        assertTrue(choice instanceof ChoiceCouponActivity);
        assertEquals("201", choice.getIntent().getStringExtra("goods_id"));
        RecyclerView available = choice.findViewById(R.id.rv_coupon);
        assertTrue(Host.runUntil(() -> available.getAdapter() != null && available.getAdapter().getItemCount() == 2, 5000));
        View english = row(available, 1);
        assertEquals("英语课专享券", ((TextView) english.findViewById(R.id.tv_title)).getText().toString());
        Session.tap(english.findViewById(R.id.layout_coupon));
        Session.tap(choice.findViewById(R.id.btn_submit));
        // The chooser returns result code 2 with the chosen coupon.
        assertEquals(2, shadowOf(choice).getResultCode());
        returnResult(pay, choice);
        assertEquals("英语课专享券", ((TextView) pay.findViewById(R.id.tv_preferential_type)).getText().toString());
        // The coupon takes 20.00 off: 89.00 minus 20.00 gives ¥69.00.
        assertEquals("¥69.00", total(pay).getText().toString());

        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        Session.tap(popup().getContentView().findViewById(R.id.tv_alipay));
        Activity detail = Host.next(5000);
        State.Order order = Session.state().orders.get(detail.getIntent().getStringExtra("orderno"));
        // The order keeps the coupon's 2000 and the reduced amount, 8900 minus 2000 is 6900.
        assertEquals(2000, order.coupon);
        assertEquals(6900, order.amount);
        // The coupon used, the second one claimed, now carries the order's number.
        assertEquals(order.orderno, u.coupons.get(1).orderno);
    }

    @Test
    public void theChildChosenAtCheckoutIsTheOrdersChild() throws Exception {
        Session.login(null);
        // Two children are added, so the chooser lists two rows and the second can be picked.
        Session.post("api/users/children/add", Session.token(), "nickname", "小明", "gender", "1",
                "birthday", "2021-05-01");
        Session.post("api/users/children/add", Session.token(), "nickname", "小红", "gender", "1",
                "birthday", "2021-05-01");
        Activity pay = checkout("201", "2011");
        View childRow = pay.findViewById(R.id.layout_childInfo);
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        Session.tap(childRow);
        Activity select = Host.next(5000);
        assertTrue(select instanceof SelectChildListActivity);
        RecyclerView children = select.findViewById(R.id.rv_list);
        assertTrue(Host.runUntil(() -> children.getAdapter().getItemCount() == 2, 5000));
        // Picking a row sets the result the chooser hands back to the checkout.
        Session.tap(row(children, 1).findViewById(R.id.item_layout));
        returnResult(pay, select);
        assertEquals("小红", ((TextView) pay.findViewById(R.id.tv_child_name)).getText().toString());

        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        Session.tap(popup().getContentView().findViewById(R.id.tv_alipay));
        Activity detail = Host.next(5000);
        State.Order order = Session.state().orders.get(detail.getIntent().getStringExtra("orderno"));
        State.User u = Session.state().users.get(order.uid);
        // The order's child id is the second child's id as a string.
        assertEquals(String.valueOf(u.children.get(1).id), order.childId);
    }

    @Test
    public void aBalancePaymentShowsTheResultAndGoLearnOpensTheCourse() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        // 10000 coins cover the price of 8900.
        u.coins = 10000;
        // Sets a pay password, without which the keypad payment cannot be checked.
        Money.payPassword(u, "246810");
        Activity pay = checkout("201", "2011");
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        // With enough coins, the coin switch covers the whole price, leaving ¥0.00 to pay.
        pay.findViewById(R.id.switch_coins).performClick();
        assertEquals("¥0.00", total(pay).getText().toString());
        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        // Types the pay password into the keypad popup that the pay button opened.
        Money.keys(popup().getContentView(), "246810");
        assertTrue(Money.toast("支付成功!"));
        Activity result = Host.next(5000);
        assertTrue(result instanceof PayResultActivity);
        assertEquals("2011", result.getIntent().getStringExtra("goods_sku_id"));
        State.Order order = Session.state().orders.get(result.getIntent().getStringExtra("orderno"));
        // The order is in status 4 after the balance payment, with 8900 paid in coins.
        assertEquals(4, order.status);
        assertEquals(8900, order.coin);
        // 10000 minus 8900 leaves 1100 coins.
        assertEquals(1100, u.coins);

        Session.tap(result.findViewById(R.id.tv_goLearn));
        Activity learn = Host.next(5000);
        assertTrue(learn instanceof LandMainActivity);
        // Go-learn starts the landscape home with the "flag" extra set to "PAY_RESULT_CONTENT".
        assertEquals("PAY_RESULT_CONTENT", learn.getIntent().getStringExtra("flag"));
    }

    @Test
    public void anExchangeCourseChosenAtCheckoutIsAddedAtItsActivityPrice() throws Exception {
        Session.login(null);
        Activity pay = checkout("201", "2011");
        assertTrue(Host.runUntil(() -> "¥89.00".equals(total(pay).getText().toString()), 5000));
        Session.tap(pay.findViewById(R.id.rl_go_exchange_course));
        Activity choice = Host.next(5000);
        assertTrue(choice instanceof ChoiceExchangeCourseActivity);
        // The chooser receives the exchange course's activity price as a string.
        assertEquals("9.90", choice.getIntent().getStringExtra(ChoiceExchangeCourseActivity.key_activityMoney));
        RecyclerView courses = choice.findViewById(R.id.rv_course_list);
        View course = row(courses, 0);
        assertEquals("国学绘本课", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        // The chooser updates the checkout at once, with no result to hand back: 89.00 plus 9.90
        // gives ¥98.90.
        Session.tap(course.findViewById(R.id.rl_goods_selected));
        assertEquals("¥98.90", total(pay).getText().toString());

        Session.tap(pay.findViewById(R.id.tv_order_sure_pay));
        Session.tap(popup().getContentView().findViewById(R.id.tv_alipay));
        Activity detail = Host.next(5000);
        State.Order order = Session.state().orders.get(detail.getIntent().getStringExtra("orderno"));
        // The order carries the exchange course's SKU and the total of 9890.
        assertEquals("2021", order.activitySku);
        assertEquals(9890, order.amount);
    }
}
