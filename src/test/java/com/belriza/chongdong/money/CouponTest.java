/*
 * Checks the coupon screens: the list of claimed coupons with a goods coupon that opens its
 * course, the new-user pack, and how a coupon row looks when recycled. The first two tests claim
 * the coupons of activity 1 through the backend, or by opening the pack screen, then wait for
 * three rows. The last test needs no backend. It binds the chooser's adapter by hand to compare
 * one recycled row with a freshly made one.
 */
package com.belriza.chongdong.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;
import com.belriza.chongdong.view.parent.adapter.ChoiceAvailableCouponAdapter;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.NewPersonPageActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

import java.util.Arrays;

/** E9-E10: my coupons and using one; the new-user coupon pack. */
@RunWith(AppRunner.class)
public class CouponTest {

    @Test
    public void myCouponsListTheClaimedOnesAndAGoodsCouponOpensItsCourse() throws Exception {
        Session.login(null);
        // Claims the coupons of activity 1, three in all (the pack test counts them).
        Session.post("api/user/activityCoupons", Session.token(), "activity_id", "1");
        Activity coupons = Money.open(Money.parentCentre(), R.id.layout_myCoupon);
        assertTrue(coupons instanceof MyCouponActivity);
        assertEquals("parent", coupons.getIntent().getStringExtra("from"));
        RecyclerView rows = coupons.findViewById(R.id.rv_coupon);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        // findViewHolderForAdapterPosition gives null for a position not laid out, so the list is
        // scrolled and the test waits for the holder.
        rows.scrollToPosition(1);
        assertTrue(Host.runUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 2000));
        RecyclerView.ViewHolder english = rows.findViewHolderForAdapterPosition(1);
        assertEquals("英语课专享券", ((TextView) english.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The goods coupon's use button opens its course, with the goods id and title passed as
        // extras.
        Session.tap(english.itemView.findViewById(R.id.layout_use));
        Activity course = Host.next(5000);
        assertTrue(course instanceof CourseDetailActivity);
        assertEquals("201", course.getIntent().getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
        assertEquals("英语启蒙课", course.getIntent().getStringExtra(CourseDetailActivity.KEY_TITLE_NAME));
    }

    @Test
    public void theNewUserPackIsClaimedSummedAndShownInMyCoupons() throws Exception {
        Session.login(null);
        State.User u = Session.me();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPersonPageActivity.class)
                .putExtra(NewPersonPageActivity.ACTIVITY_ID, "1");
        Activity pack = Robolectric.buildActivity(NewPersonPageActivity.class, intent).setup().get();
        TextView amount = pack.findViewById(R.id.tv_coupon_amount);
        // The pack screen shows the sum of the claimed coupons, which contains "60元".
        assertTrue(Host.runUntil(() -> amount.getText().toString().contains("60元"), 5000));
        assertEquals(3, u.coupons.size());
        // The app saves a flag of 1 once the pack is claimed.
        assertEquals(1, SPUtils.get(Global.mContext, "ACTIVITY_RECEIVE", 0));
        Activity mine = Money.open(pack, R.id.tv_go_coupon);
        assertTrue(mine instanceof MyCouponActivity);
        RecyclerView rows = mine.findViewById(R.id.rv_coupon);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
    }

    /** E9: choosing a coupon, a row that showed a coloured coupon and then one without a colour looks as a new row would. */
    @Test
    public void aRecycledCouponRowWithoutAColourLosesTheColouredLook() {
        // A coupon with an empty colour; its coloured twin is made by swapping in a colour value.
        String plain = "{\"id\": 1, \"name\": \"新人通用券\", \"amount\": \"10.00\", \"color\": \"\", \"platform_id\": 1, "
                + "\"platForms_name\": \"APP\"}";
        ChoiceAvailableCouponAdapter adapter = new ChoiceAvailableCouponAdapter(RuntimeEnvironment.getApplication(),
                R.layout.item_choice_coupon, Arrays.asList(
                        new Gson().fromJson(plain.replace("\"color\": \"\"", "\"color\": \"#FF5A3C\""),
                                ChoiceCouponBean.DataBean.AvailableListBean.class),
                        new Gson().fromJson(plain, ChoiceCouponBean.DataBean.AvailableListBean.class)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // One holder is bound first to the coloured row and then to the plain one, as a recycled
        // view would be.
        BaseViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        // A holder bound only to the plain row is the reference for how it should look.
        BaseViewHolder fresh = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(fresh, 1);
        // Compares the text colour of the four text views on the two holders one by one.
        for (int id : new int[]{R.id.tv_money, R.id.tv_money_unit, R.id.tv_use_type, R.id.tv_platform_name}) {
            assertEquals(((TextView) fresh.getView(id)).getCurrentTextColor(),
                    ((TextView) recycled.getView(id)).getCurrentTextColor());
        }
        // The recycled row's coupon background is cleared, not left from the coloured row.
        assertNull(recycled.getView(R.id.layout_coupon).getBackground());
        // Both backgrounds are expected to be ColorDrawables; a different drawable fails with a
        // cast error.
        assertEquals(((ColorDrawable) fresh.getView(R.id.im_use_rule).getBackground()).getColor(),
                ((ColorDrawable) recycled.getView(R.id.im_use_rule).getBackground()).getColor());
    }
}
