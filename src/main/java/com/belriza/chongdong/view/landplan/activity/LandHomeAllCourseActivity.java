/*
 * Shows a menu of course categories opened from the home screen and turns each tap into a
 * navigation. initData reads four string extras from the launching intent, and onViewClicked later
 * forwards them to the week-plan screen. The other icons open a room screen with a fixed id, the
 * package screen, or a course list on a chosen tab. The activity closes itself when an event of
 * type 46 arrives. It stays fullscreen by hiding the status bar on resume and reapplying immersive
 * flags whenever window focus changes.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页进入所有分类课程页面
 */

public class LandHomeAllCourseActivity extends BaseCommenActivity {
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_parent_plan)
    ImageView ivParentPlan;
    @BindView(R.id.iv_parent_package)
    ImageView ivParentPackage;
    @BindView(R.id.iv_parent_master)
    ImageView ivParentMaster;
    @BindView(R.id.iv_parent_english)
    ImageView ivParentEnglish;
    @BindView(R.id.iv_parent_guoxue)
    ImageView ivParentGuoxue;
    @BindView(R.id.iv_parent_zonghe)
    ImageView ivParentZonghe;
    @BindView(R.id.iv_parent_code)
    ImageView ivParentCode;
    /**
     * new Handler() binds to the main looper here because activities are constructed on the main
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * These four extras stay null when the launching intent omits them; they are stored exactly as
     * received.
     */
    private String goodsSkuId;
    private String ageId;
    private String week;
    private String day;

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_home_all_course;
    }

    @Override
    public void initData() {
        goodsSkuId = getIntent().getStringExtra("goods_sku_id");
        ageId = getIntent().getStringExtra("age_id");
        week = getIntent().getStringExtra("week");
        day = getIntent().getStringExtra("day");
    }

    /**
     * No setup is needed beyond binding; all behavior here comes from clicks and bus events.
     */
    @Override
    public void initView() {
    }

    /**
     * The binder requires every listed id to exist in the layout, and a click on any of them
     * arrives here to be dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_parent_plan, R.id.iv_parent_code, R.id.iv_parent_english, R.id.iv_parent_guoxue
            , R.id.iv_parent_master, R.id.iv_parent_package, R.id.iv_parent_zonghe
            , R.id.iv_parent_free
            , R.id.iv_parent_hot_choice, R.id.iv_parent_new_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_parent_college:
                Intent collegeIntent = new Intent(getActivity(), CommenWebviewActivity.class);
                collegeIntent.putExtra("id", "PARENT_UNIVERSITY");
                collegeIntent.putExtra("url", UrlConfig.H5_PARENT_UNIVERSITY_HOME);
                startActivity(collegeIntent);
                break;
            case R.id.iv_parent_package:
                startActivity(new Intent(this, MyPackageActivity.class));
                break;
            case R.id.iv_parent_master:
                // The room icons differ only in the fixed id string passed under the key "id".
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "82"));
                break;
            case R.id.iv_parent_english:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "87"));
                break;
            case R.id.iv_parent_plan:
                Intent intent = new Intent(this, LandWeekPlanActivity.class);
                // Concatenating with "" turns a missing extra into the literal text "null": if
                // age_id was never supplied, the week-plan screen receives "null" rather than a
                // null extra.
                intent.putExtra("goods_sku_id", "" + goodsSkuId);
                intent.putExtra("age_id", "" + ageId);
                intent.putExtra("week", "" + week);
                intent.putExtra("day", "" + day);
                startActivity(intent);
                //刷新被点的年级
                Bundle bundle = new Bundle();
                // This is posted after the week-plan screen is started; any subscriber handling
                // type 238 gets the Bundle under the key age_id.
                bundle.putString("age_id", "" + ageId);
                EventBus.getDefault().post(new BaseEvent<Bundle>(238, bundle));
                break;
            case R.id.iv_parent_guoxue:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "89"));
                break;
            case R.id.iv_parent_zonghe:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "88"));
                break;
            case R.id.iv_parent_code:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "86"));
                break;
            case R.id.iv_parent_new_online://新上线
                // The three list entries open the same screen and differ only in the tab constant
                // put under TAB_KEY.
                Intent intent3 = new Intent(this, HomeTypeCourseListActivity.class);
                intent3.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_NEW_ONLINE);
                startActivity(intent3);
                break;
            case R.id.iv_parent_hot_choice://热门选课
                Intent intent1 = new Intent(this, HomeTypeCourseListActivity.class);
                intent1.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_HOT_CHOICE);
                startActivity(intent1);
                break;
            case R.id.iv_parent_free: //免费专区
                Intent intent2 = new Intent(this, HomeTypeCourseListActivity.class);
                intent2.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_FREE_ZONE);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish() runs there; every event type other than 46 is
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent msg) {
        if (msg.getType() == 46) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置全屏
        setStateBarHideOrShow(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus change because the bars can reappear while the window lacks
        // focus, for example behind a dialog; IMMERSIVE_STICKY lets a swipe reveal them briefly
        // without clearing these flags.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are cleared before super.onDestroy, so none run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
