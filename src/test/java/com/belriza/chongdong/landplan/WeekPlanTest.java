/*
 * A Robolectric test in the landscape configuration that follows the home's plan card into the
 * week plan, then one task into its reader. Each step gets the started screen from Land.open and
 * asserts its type and the intent extras the app passed along.
 */
package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** L6: the plan card opens the week's plan, day by day, and a task opens its lesson. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class WeekPlanTest {

    @Test
    public void planCardOpensTheWeekAndATaskOpensItsLesson() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        Activity week = Land.open(home.findViewById(R.id.rl_plan_view));
        assertTrue("" + week, week instanceof LandWeekPlanActivity);
        // The plan screen receives the sku and the week as string extras, here "1031" and week
        // "1".
        assertEquals("1031", week.getIntent().getStringExtra("goods_sku_id"));
        assertEquals("1", week.getIntent().getStringExtra("week"));

        // Each row of rv_week_plan holds a day, and each day row nests its own task list, rv_plan.
        // Day 1 is taken here.
        View day1 = Session.row(week.findViewById(R.id.rv_week_plan), 3, 0);
        assertTrue(Land.texts(day1).contains("第1天"));
        // The task taken from day 1's list is a book, so it is expected to open in
        // ReadBookCoverActivity.
        View book = Session.row(day1.findViewById(R.id.rv_plan), 2, 1);
        Activity reader = Land.open(book);
        assertTrue("" + reader, reader instanceof ReadBookCoverActivity);
        // The is_plan extra tells the reader it was opened from the plan.
        assertEquals("1", reader.getIntent().getStringExtra("is_plan"));
    }
}
