package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.landplan.activity.HomeTypeCourseListActivity;
import com.belriza.chongdong.view.landplan.activity.LandHomeAllCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.landplan.activity.MySceneActivity;
import com.belriza.chongdong.view.landplan.activity.VideoPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;


/** L7-L16: the learning universe's course screens, each reached from the landscape home. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class LearningUniverseTest {

    @After
    public void drain() {
        Land.drain();
    }

    private static Map<String, Integer> studied(String token) {
        return Session.state().studied(Session.state().user(token));
    }

    @Test
    public void l9_weekPlanVideoTaskPlaysItsVideo() throws Exception {
        String token = Session.login("小宇");
        System.setProperty("chongdong.cc.video", "/videos/{id}.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/videos/CC0000000001.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 100));
        Activity week = Land.open(Land.home().findViewById(R.id.rl_plan_view));
        assertTrue("" + week, week instanceof LandWeekPlanActivity);
        View day2 = Session.row(week.findViewById(R.id.rv_week_plan), 3, 1);
        Activity player = Land.open(Session.row(day2.findViewById(R.id.rv_plan), 2, 0));
        assertTrue("" + player, player instanceof VideoPlayerActivity);
        View play = player.findViewById(R.id.cc_play);
        assertTrue("it plays", Host.runUntil(play::isSelected, 3000));
        assertEquals("In the Park", ((TextView) player.findViewById(R.id.tv_videoName)).getText().toString());
    }

    @Test
    public void l13_subjectIconOpensItsRoomWithItsCourses() throws Exception {
        Session.login("小宇");
        Activity room = Land.open(Land.home().findViewById(R.id.iv_guoxue_course));
        assertTrue("" + room, room instanceof WormholeRoomActivity);
        assertEquals("89", room.getIntent().getStringExtra("id"));
        View group = Session.row(room.findViewById(R.id.rv_wormhole_content_pad), 1, 0);
        Land.rowWith(group.findViewById(R.id.rv_container), "国学绘本");
    }

    @Test
    public void l14_wormholeClassOpensTheHubAndItsEnglishTile() throws Exception {
        Session.login("小宇");
        Activity hub = Land.open(Land.home().findViewById(R.id.iv_wormhole_class));
        assertTrue("" + hub, hub instanceof LandHomeAllCourseActivity);
        assertEquals("1031", hub.getIntent().getStringExtra("goods_sku_id"));
        Activity room = Land.open(hub.findViewById(R.id.iv_parent_english));
        assertTrue("" + room, room instanceof WormholeRoomActivity);
        assertEquals("87", room.getIntent().getStringExtra("id"));
    }

    @Test
    public void l15_hotChoiceTabListsTheHotCourses() throws Exception {
        Session.login("小宇");
        Activity list = Land.open(Land.home().findViewById(R.id.iv_hot_choice_tab));
        assertTrue("" + list, list instanceof HomeTypeCourseListActivity);
        RecyclerView rv = list.findViewById(R.id.rv_course_list);
        Land.rowWith(rv, "英语儿歌");
        Land.rowWith(rv, "英语动画练课");
    }

    @Test
    public void l16_sceneMoreTileOpensTheSceneWithItsCourses() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        Activity scene = Land.open(Land.rowWith(home.findViewById(R.id.rv_myBedMorning), "更多"));
        assertTrue("" + scene, scene instanceof MySceneActivity);
        assertEquals("1", scene.getIntent().getStringExtra("id"));
        View row = Session.row(scene.findViewById(R.id.rv_scene_detail), 1, 0);
        Land.rowWith(row.findViewById(R.id.rv_myscene_content_detail), "英语儿歌");
    }
}
