/*
 * Drives the app's entry points that begin outside its own screens: an opened push broadcast, the
 * go-learn button on the payment result screen, a lesson-finished event on the event bus, and a
 * tap on a home list item. Each test resets and logs in through Session, then reads the screens
 * the app starts, in order, through Host.next and Session.started. It also inspects the backend
 * state object for the side effects the app should cause. The class-level configuration runs every
 * test on a landscape, tablet-sized screen.
 */
package com.belriza.chongdong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.PayResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The non-UI entry points (K) and landing on the right screen after a push or a payment (L29). */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class EntryPointsTest {

    @Test
    public void anOpenedPushLandsOnTheHomeThenItsGoodsAndCountsTheClick() throws Exception {
        Session.fresh();
        Session.login("小明");
        Application app = RuntimeEnvironment.getApplication();
        // The saved SOFTWARE_MODE picks which home a push lands on: value 2 here leads to the
        // landscape LandMainActivity, while the last test stores 1 and expects the portrait
        // MainActivity.
        SPUtils.put(app, "SOFTWARE_MODE", 2);
        // The intent mimics the push library's notification-opened broadcast, limited to the app's
        // own package by both category and package. Its extra is the JSON payload whose data_id
        // 176 and mpush_id 9001 the later checks look for.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"2\",\"data_id\":\"176\",\"data_value\":\"原力计划课程包\",\"mpush_id\":\"9001\"}");
        app.sendBroadcast(opened);
        // The home must be the first screen, flagged JPUSH; the goods screen is read afterwards as
        // a separate, later start.
        Activity home = Host.next(1000);
        assertTrue(home instanceof LandMainActivity);
        assertEquals("JPUSH", home.getIntent().getStringExtra("flag"));

        // The payload's data_id 176 comes back as the goods_id extra of the course-package screen,
        // which shows a type 2 push routed there.
        Intent goods = Session.started(2000);
        assertEquals(CoursePackageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("176", goods.getStringExtra("goods_id"));
        backend.State state = Session.state();
        // The wait allows up to 3000 app ms for the backend to count exactly one click under push
        // id 9001. getOrDefault gives 0 while no click is recorded, so the lambda never unboxes a
        // null.
        assertTrue(Host.runUntil(() -> state.pushClicks.getOrDefault("9001", 0) == 1, 3000));
    }

    @Test
    public void afterPayingGoLearnLandsOnTheHomeThenTheBoughtCourse() throws Exception {
        Session.fresh();
        Session.login("小明");
        SPUtils.put(Global.mContext, "SOFTWARE_MODE", 2);
        // Only the SKU id 2011 is supplied by the test; it must reappear as the player's
        // goods_course_id.
        Intent paid = new Intent(Global.mContext, PayResultActivity.class).putExtra("goods_sku_id", "2011");
        Activity result = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        result.findViewById(R.id.tv_goLearn).performClick();
        Activity home = Host.next(3000);
        assertTrue(home instanceof LandMainActivity);
        assertEquals("PAY_RESULT_CONTENT", home.getIntent().getStringExtra("flag"));

        // The id 11 and song_type 1 are not in the test's own intent, so these checks show the app
        // looked the course up before routing to the player.
        Intent player = Session.started(2000);
        assertEquals(LandMusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("11", player.getStringExtra("id"));
        assertEquals("2011", player.getStringExtra("goods_course_id"));
        assertEquals("1", player.getStringExtra("song_type"));
    }

    @Test
    public void aFinishedLessonIsReportedToTheBackend() throws Exception {
        Session.fresh();
        String token = Session.login("小明");
        LandMainActivity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        TextView plan = home.findViewById(R.id.tv_plan_name);
        // A non-empty plan name shows the home's first load has arrived. The following call's
        // condition is always false, so it only lets one more second of app time pass before the
        // event is posted.
        assertTrue(Host.runUntil(() -> plan.getText().length() > 0, 8000));
        Host.runUntil(() -> false, 1000);

        // The event payload describes a finished lesson: not a plan lesson (isPlan 0), lesson 111
        // of course 2011, type_id 3.
        Bundle lesson = new Bundle();
        lesson.putInt("isPlan", 0);
        lesson.putString("lesson_id", "111");
        lesson.putString("goods_course_id", "2011");
        lesson.putString("type_id", "3");
        // The home built above is what receives this event on the default bus, which is why it was
        // created and loaded first.
        EventBus.getDefault().post(new BaseEvent<>(27, lesson));
        backend.State state = Session.state();
        // Passes once the backend records value 2 for lesson 111 under the user found by the login
        // token. Integer.valueOf(2).equals keeps a missing entry (null) from throwing.
        assertTrue(Host.runUntil(() -> Integer.valueOf(2).equals(state.studied(state.user(token)).get("111")), 3000));
    }

    @Test
    public void aHomeItemOpensTheScreenOfItsJumpTypeWithTheRoutersExtras() throws Exception {
        Session.fresh();
        Session.login("小明");
        LandMainActivity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        android.support.v7.widget.RecyclerView hot = home.findViewById(R.id.rv_hot_choice);
        // The first child of the hot-choice list is the item tapped below, so the wait makes sure
        // one has been laid out.
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0, 8000));
        // Calling started with zero wait until it returns null drains the screens the home opened
        // by itself, so the next start read comes from the tap.
        while (Session.started(0) != null) {
            // the screens the home started on its own
        }
        hot.getChildAt(0).performClick();
        Intent song = Session.started(1000);
        assertEquals(LandMusicPlayerActivity.class.getName(), song.getComponent().getClassName());
        // Both extra types are checked: jump_type and discipline_id are ints, while
        // goods_course_id and is_plan are strings.
        assertEquals(1, song.getIntExtra("jump_type", 0));
        assertEquals("2011", song.getStringExtra("goods_course_id"));
        assertEquals("0", song.getStringExtra("is_plan"));
        assertEquals(11, song.getIntExtra("discipline_id", 0));
    }

    @Test
    public void inTheParentHomeAnOpenedPushLandsOnThePortraitHomeThenItsCoupons() throws Exception {
        Session.fresh();
        Session.login("小明");
        Application app = RuntimeEnvironment.getApplication();
        // Mode 1 instead of 2 sends the same kind of push to the portrait home.
        SPUtils.put(app, "SOFTWARE_MODE", 1);
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"4\",\"data_id\":\"0\",\"mpush_id\":\"9002\"}"));
        Activity home = Host.next(1000);
        assertTrue(home instanceof MainActivity);
        String next = null;
        Intent coupons = null;
        // The coupon screen need not be the first start after the home, so up to five starts are
        // read, each waited for up to a second, stopping at MyCouponActivity. If it never comes,
        // the assert below reports the last class seen, or null.
        for (int i = 0; i < 5 && !MyCouponActivity.class.getName().equals(next); i++) {
            coupons = Session.started(1000);
            next = coupons == null ? null : coupons.getComponent().getClassName();
        }
        assertEquals(MyCouponActivity.class.getName(), next);
        assertEquals("parent", coupons.getStringExtra("from"));
    }
}
