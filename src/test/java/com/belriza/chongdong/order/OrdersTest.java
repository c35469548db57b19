/*
 * Drives the my-orders list, the order detail, the review screen and the tracking screen against
 * the test backend. The helper order(skuId) makes pending orders straight through the backend's
 * order endpoint, and State.markPaid and markShipped move them on, so each test starts from a
 * known set of orders. myOrders opens the list from the parent centre. tab finds one status tab
 * and waits until its list holds the expected number of rows. Tests then tap rows and buttons and
 * check both the next screen and the order's status and fields in the backend.
 */
package com.belriza.chongdong.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.money.Money;
import com.belriza.chongdong.view.parent.activity.CommentCourseActivity;
import com.belriza.chongdong.view.parent.activity.DeliverInfoActivity;
import com.belriza.chongdong.view.parent.activity.OrderActivity;
import com.belriza.chongdong.view.parent.activity.OrderDetailActivity;
import com.belriza.chongdong.view.parent.fragment.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** F6, F7, F8, F9: my orders and their actions, an order's details and paying it, a review. */
@RunWith(AppRunner.class)
public class OrdersTest {

    /** A pending order made through the backend's order endpoint, as the checkout makes it. */
    static String order(String skuId) throws Exception {
        // The coin, diamond and award amounts are all sent as zero. The new order number is read
        // from data.orderno in the JSON reply, so a reply without it fails here.
        return Session.post("api/order/make", Session.token(), "goods_sku_id", skuId, "pay_type", "2", "amount_coin", "0",
                "amount_diamond", "0", "amount_award", "0").getAsJsonObject("data").get("orderno").getAsString();
    }

    static Activity myOrders() {
        // A session must already be logged in. Otherwise the tile opens the login screen and the
        // instanceof check fails.
        Activity orders = Money.open(Money.parentCentre(), R.id.layout_myOrder);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }

    /** The list of the order tab with this status id ("0" all, "1" to pay, "4" done), once it holds n rows. */
    static RecyclerView tab(Activity orders, String id, int n) {
        // Every OrderFragment among the activity's fragments is checked, and the first whose "id"
        // argument matches is taken.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && id.equals(f.getArguments().getString("id"))) {
                RecyclerView rows = f.getView().findViewById(R.id.rv_order);
                // The rows load from the backend, so the count is polled for up to 5 s. A
                // different final count fails here rather than in the caller.
                assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == n, 5000));
                return rows;
            }
        }
        // Reached when no fragment was made with this id, for example a status the screen has no
        // tab for.
        throw new AssertionError("no tab " + id);
    }

    @Test
    public void myOrdersListByStatusAndAPendingOneIsCancelledFromTheList() throws Exception {
        Session.login(null);
        String pending = order("2011");
        // With one pending and one paid order, the all tab must show 2 rows, the done tab 1, and
        // the to-pay tab 1, which is the pending one.
        assertTrue(Session.state().markPaid(order("2021")));
        Activity orders = myOrders();
        tab(orders, "0", 2);
        tab(orders, "4", 1);
        RecyclerView toPay = tab(orders, "1", 1);
        Session.tap(CheckoutTest.row(toPay, 0).findViewById(R.id.tv_order_cancle));
        // Cancelling from the list asks for confirmation in a popup, and tv_ok confirms it.
        Session.tap(CheckoutTest.popup().getContentView().findViewById(R.id.tv_ok));
        assertTrue(Money.toast("订单已取消"));
        // The order is not deleted; its status moves to 5, the cancelled status.
        assertEquals(5, Session.state().orders.get(pending).status);
    }

    @Test
    public void aPendingOrdersDetailPaysUnpaidByAlipayAndShowsPaidOnceTheProviderPays() throws Exception {
        Session.login(null);
        String orderno = order("2011");
        RecyclerView all = tab(myOrders(), "0", 1);
        Session.tap(CheckoutTest.row(all, 0));
        Activity detail = Host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals(orderno, detail.getIntent().getStringExtra("orderno"));
        TextView status = detail.findViewById(R.id.tv_order_status);
        assertTrue(Host.runUntil(() -> "待支付".equals(status.getText().toString()), 5000));
        Session.tap(detail.findViewById(R.id.tv_order_goPay));
        // Choosing tv_alipay is expected to fail here. The toast reports the failure and the
        // backend order keeps status 1, pending.
        Session.tap(CheckoutTest.popup().getContentView().findViewById(R.id.tv_alipay));
        assertTrue(Money.toast("支付失败!"));
        assertEquals(1, Session.state().orders.get(orderno).status);

        // The order is paid on the backend side, and a new detail screen is built from the same
        // intent. This checks that the detail reads the status from the backend again rather than
        // keeping the old one.
        assertTrue(Session.state().markPaid(orderno));
        Activity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        TextView paid = again.findViewById(R.id.tv_order_status);
        assertTrue(Host.runUntil(() -> "已完成".equals(paid.getText().toString()), 5000));
    }

    @Test
    public void aDoneOrderIsReviewedWithARatingTextAndAPhoto() throws Exception {
        Session.login(null);
        String orderno = order("2011");
        assertTrue(Session.state().markPaid(orderno));
        RecyclerView done = tab(myOrders(), "4", 1);
        Session.tap(CheckoutTest.row(done, 0).findViewById(R.id.tv_order_comment));
        Activity comment = Host.next(5000);
        assertTrue(comment instanceof CommentCourseActivity);
        // The review screen gets the order number under the key order_no, while the detail screen
        // used orderno.
        assertEquals(orderno, comment.getIntent().getStringExtra("order_no"));
        assertEquals("英语启蒙课", ((TextView) comment.findViewById(R.id.tv_comment_coursename)).getText().toString());

        RecyclerView photos = comment.findViewById(R.id.rv_comment_photos);
        // The first photo slot starts the picker. Robolectric does not run it, so its result is
        // handed back below with one path under selectItems.
        Session.tap(CheckoutTest.row(photos, 0).findViewById(R.id.img_small));
        Intent picker = shadowOf(comment).getNextStartedActivity();
        File photo = File.createTempFile("review", ".png");
        // The file only needs to exist with a PNG signature's first bytes; the test checks that
        // the photo grid grows, not how the image looks.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // The grid goes from 1 item to 2 once the picked photo is added.
        assertTrue(Host.runUntil(() -> photos.getAdapter().getItemCount() == 2, 2000));

        ((RatingBar) comment.findViewById(R.id.rb_comment_star)).setRating(5);
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("孩子很喜欢");
        Session.tap(comment.findViewById(R.id.imgb_comment_commit));
        assertTrue(Host.runUntil(comment::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // Status 9 is what the backend sets on a reviewed order, and the review text is stored on
        // the order itself.
        assertEquals(9, Session.state().orders.get(orderno).status);
        assertEquals("孩子很喜欢", Session.state().orders.get(orderno).comment);
    }

    /** F8: a done course order's tracking shows that nothing shipped; a shipped order's lists its parcel. */
    @Test
    public void trackingADoneCourseOrderShowsThatNothingShippedAndAShippedOrderItsParcel() throws Exception {
        Session.login(null);
        String orderno = order("2011");
        assertTrue(Session.state().markPaid(orderno));
        RecyclerView done = tab(myOrders(), "4", 1);
        Session.tap(CheckoutTest.row(done, 0).findViewById(R.id.tv_order_query_wuliu));
        Activity deliver = Host.next(5000);
        assertTrue(deliver instanceof DeliverInfoActivity);
        // The tracking screen receives the order number under the key code.
        assertEquals(orderno, deliver.getIntent().getStringExtra("code"));
        TextView empty = deliver.findViewById(R.id.textViewMessage);
        // A course order has no parcel, so the screen shows its empty message and its list has no
        // rows.
        assertTrue(Host.runUntil(() -> empty != null && empty.isShown(), 5000));
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(0, ((RecyclerView) deliver.findViewById(R.id.rv_wuliu)).getAdapter().getItemCount());

        // The second order needs a delivery address. The one added here is the user's first, and
        // its id is passed as address_id when sku 2021 is ordered.
        Session.post("api/address/add", Session.token(), "name", "王芳", "mobile", "13800000000", "province_id", "110000",
                "city_id", "110100", "district_id", "110105", "address", "幸福路1号");
        String shipped = Session.post("api/order/make", Session.token(), "goods_sku_id", "2021", "pay_type", "2",
                "address_id", "" + Session.me().addresses.get(0).id).getAsJsonObject("data").get("orderno").getAsString();
        assertTrue(Session.state().markPaid(shipped));
        // SF1234567890 is the tracking number the tracking screen must show at the end of this
        // test.
        assertTrue(Session.state().markShipped(shipped, new String[]{"顺丰速运", "SF1234567890", "95338"}));
        // Row 0 of the all tab is expected to be the shipped order, and its look button must be
        // visible.
        View look = CheckoutTest.row(tab(myOrders(), "0", 2), 0).findViewById(R.id.tv_order_look);
        assertEquals(View.VISIBLE, look.getVisibility());
        Session.tap(look);
        Activity tracking = Host.next(5000);
        assertEquals(shipped, tracking.getIntent().getStringExtra("code"));
        // Session.text searches the whole window's views for the tracking number and returns null
        // until it appears.
        assertTrue(Host.runUntil(() -> Session.text(tracking.getWindow().getDecorView(), "SF1234567890") != null, 5000));
    }
}
