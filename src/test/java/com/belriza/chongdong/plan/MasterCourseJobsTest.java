/*
 * Covers the share poster, the master course's free read and detail page, and the my-courses list.
 * Each test logs in, opens its screen directly with the extras the app would pass, and waits for
 * text that arrives from the backend. It then clicks and checks the next activity, the intent the
 * app started, the latest toast or the backend's records. The purchase tests stop at the intent
 * for PayActivity and never build it, and my courses gets its purchase from Session.buy before the
 * screen opens.
 */
package com.belriza.chongdong.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.parent.activity.MyCourseActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.view.plan.activity.MasterCourseDetailActivity;
import com.belriza.chongdong.view.plan.activity.MasterMusicDetailActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** P6-P9: the share poster, the master course (free read, detail and purchase) and my courses. */
@RunWith(AppRunner.class)
public class MasterCourseJobsTest {

    /**
     * The component is set on the caller's intent in place, so that same object becomes the launch
     * intent and keeps its extras.
     */
    private static Activity open(Class<? extends Activity> type, Intent extras) {
        extras.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, extras).setup().get();
    }

    @Test
    public void p6_planPosterSharedToWeChatIsCounted() throws Exception {
        // The token is kept to find this user's records in the backend state later.
        String token = Session.login(null);
        Activity plan = open(SinglePlanGoodDetailActivity.class, new Intent().putExtra("age_id", "6")
                .putExtra("goods_sku_id", "1031").putExtra("option_names", ""));
        View share = plan.findViewById(R.id.iv_share);
        TextView title = plan.findViewById(R.id.tv_global_title);
        // The title only reads this text once the goods have loaded, so the share tap waits for
        // it.
        assertTrue(Host.runUntil(() -> "小宇宙智能学习计划".equals(title.getText().toString()), 5000));
        share.performClick();
        Activity poster = Host.next(1000);
        assertTrue(poster instanceof SharePosterActivity);
        TextView msg = poster.findViewById(R.id.tv_toast_msg);
        // The WeChat tap waits until the poster's message has loaded.
        assertTrue(Host.runUntil(() -> msg.getText().toString().contains("返现"), 5000));
        poster.findViewById(R.id.iv_wx).performClick();
        backend.State state = Session.state();
        Map<String, Object> user = state.user(token);
        // Unlike the stars check, share is compared without String.valueOf, so it must be stored
        // as the string "1".
        assertTrue("the share is counted", Host.runUntil(() -> state.history(user).stream()
                .anyMatch(rec -> "1".equals(rec.get("share"))), 3000));
    }

    @Test
    public void p7_freeReadListsTheAudioAndATrackOpensItsPlayer() throws Exception {
        Session.login(null);
        Activity master = open(MasterCourseActivity.class, new Intent().putExtra("goods_id", "301").putExtra("from", 1));
        TextView name = master.findViewById(R.id.tv_masterCourse_name);
        assertTrue(Host.runUntil(() -> "大师领读经典".equals(name.getText().toString()), 5000));
        ((android.support.design.widget.TabLayout) master.findViewById(R.id.tlayout_master)).getTabAt(1).select();
        // Tab 1 was selected just above, so the audio list is the one showing.
        RecyclerView audio = master.findViewById(R.id.rv_master_music);
        assertNotNull(audio);
        // The first row must be bound before it can be clicked or searched.
        assertTrue(Host.runUntil(() -> audio.findViewHolderForAdapterPosition(0) != null, 2000));
        assertNotNull(Plan.text(audio, "春晓"));
        audio.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = Session.started(1000);
        assertEquals(MasterMusicDetailActivity.class.getName(), play.getComponent().getClassName());
        // The track at position 0 must open lesson 151.
        assertEquals("151", play.getStringExtra("lesson_id"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void p7_aFreeReadChapterWithNoFreeLessonSaysSoWhenTapped() throws Exception {
        Session.login(null);
        Activity master = open(MasterCourseActivity.class, new Intent().putExtra("goods_id", "301").putExtra("from", 1));
        assertTrue(Host.runUntil(() -> master.findViewById(R.id.rv_master_video) != null, 5000));
        // row 1 is the chapter 大咖讲古诗, none of whose lessons is free
        Session.row(master.findViewById(R.id.rv_master_video), 2, 1).performClick();
        // The tap is judged only by the latest toast.
        assertEquals("还没有绑定课程!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p8_masterCourseDetailBuysTheChosenSkuAndFreeReadOpensTheCourse() throws Exception {
        Session.login(null);
        Activity detail = open(MasterCourseDetailActivity.class, new Intent().putExtra("goods_id", "301").putExtra("from", 1));
        assertTrue(Host.runUntil(() -> Plan.text(detail, "课程大纲") != null, 5000));
        // The buy tap opens a popup of SKUs, which Session.popup returns.
        detail.findViewById(R.id.tv_course_buy).performClick();
        View pop = Session.popup();
        assertTrue(Host.runUntil(() -> Plan.text(pop, "全年") != null, 1000));
        TextView ok = pop.findViewById(R.id.tv_ok);
        // Whether or not the popup opens with an SKU chosen, the option labelled 全年 is tapped
        // first unless tv_ok already reads 下一步 and is clickable, so both starts end on the same
        // SKU.
        if (!"下一步".equals(ok.getText().toString()) || !ok.isClickable()) {
            Plan.text(pop, "全年").performClick();
        }
        ok.performClick();
        Intent pay = Session.started(1000);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("301", pay.getStringExtra("goods_id"));
        // The chosen option maps to SKU 3011 of goods 301.
        assertEquals("3011", pay.getStringExtra("goods_sku_id"));

        // The detail screen stays usable after the buy because PayActivity was only captured as an
        // intent.
        detail.findViewById(R.id.tv_course_freeRead).performClick();
        Intent read = Session.started(1000);
        assertEquals(MasterCourseActivity.class.getName(), read.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing from extra fails this check.
        assertEquals(1, read.getIntExtra("from", 0));
    }

    @Test
    public void p9_myCoursesListWhatWasBoughtAndAnItemOpensIt() throws Exception {
        String token = Session.login(null);
        // The purchase goes straight to the backend so the list has an entry before it opens.
        Session.buy(token, "3011");
        Activity mine = open(MyCourseActivity.class, new Intent());
        assertTrue(Host.runUntil(() -> Plan.text(mine, "大师领读经典") != null, 5000));
        RecyclerView list = mine.findViewById(R.id.rv_mycourse);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Session.started(1000);
        assertEquals("301", open.getStringExtra("goods_id"));
        // Only the class name's ending is checked, and either course screen is accepted.
        assertTrue(open.getComponent().getClassName().endsWith("MasterCourseActivity")
                || open.getComponent().getClassName().endsWith("CourseListActivity"));
    }
}
