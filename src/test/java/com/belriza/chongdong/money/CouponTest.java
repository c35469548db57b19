package com.belriza.chongdong.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.NewPersonPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

/** E9-E10: my coupons and using one; the new-user coupon pack. */
@RunWith(AppRunner.class)
public class CouponTest {

    @Test
    public void myCouponsListTheClaimedOnesAndAGoodsCouponOpensItsCourse() throws Exception {
        Session.login(null);
        Session.post("api/user/activityCoupons", Session.token(), "activity_id", "1");
        Activity coupons = Money.open(Money.parentCentre(), R.id.layout_myCoupon);
        assertTrue(coupons instanceof MyCouponActivity);
        assertEquals("parent", coupons.getIntent().getStringExtra("from"));
        RecyclerView rows = coupons.findViewById(R.id.rv_coupon);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        rows.scrollToPosition(1);
        assertTrue(Host.runUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 2000));
        RecyclerView.ViewHolder english = rows.findViewHolderForAdapterPosition(1);
        assertEquals("英语课专享券", ((TextView) english.itemView.findViewById(R.id.tv_title)).getText().toString());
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
        assertTrue(Host.runUntil(() -> amount.getText().toString().contains("60元"), 5000));
        assertEquals(3, u.coupons.size());
        assertEquals(1, SPUtils.get(Global.mContext, "ACTIVITY_RECEIVE", 0));
        Activity mine = Money.open(pack, R.id.tv_go_coupon);
        assertTrue(mine instanceof MyCouponActivity);
        RecyclerView rows = mine.findViewById(R.id.rv_coupon);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
    }
}
