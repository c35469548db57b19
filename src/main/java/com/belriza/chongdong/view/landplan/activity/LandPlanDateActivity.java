/*
 * Shows one plan's weekly course schedule and a list of dates the plan can be moved to, using
 * intent extras for the plan, SKU, age and titles. initData sends two presenter requests, one for
 * the week's per-day courses and one for the change-date list. It then builds the grid and list
 * adapters that the presenter callbacks later fill. Seven weekday tabs index into mWeekList, and
 * the chosen day's courses are copied into mWeekCourseList, the list the grid adapter holds.
 * Tapping an unlocked date posts an EventBus event carrying its week and closes the screen, while
 * a locked date opens a popup whose unlock image leads to SinglePlanGoodDetailActivity.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;
import com.belriza.chongdong.view.landplan.adapter.LandChangeDateAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandPlanDateView;
import com.belriza.chongdong.view.landplan.presenter.LandPlanDatePresenter;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陆地课程 - 课程规划 - 更换日期
 */

public class LandPlanDateActivity extends BaseDataActivity<ILandPlanDateView, LandPlanDatePresenter> implements ILandPlanDateView {

    /**
     * Intent extra keys read once in initData with getStringExtra, so callers must store String
     * values under them; a missing extra leaves the matching field null rather than the empty
     * default.
     */
    public static String KEY_AGE_ID = "KEY_AGE_ID";
    public static String KEY_PLAN_ID = "KEY_PLAN_ID";
    public static String KEY_PLAN_TITLE = "KEY_PLAN_TITLE";
    public static String KEY_SKU_ID = "KEY_SKU_ID";
    public static String KEY_COURSE_INFO = "KEY_COURSE_INFO";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_course_info)
    TextView tvCourseInfo;
    @BindView(R.id.gv_course)
    GridView gvCourse;
    @BindView(R.id.rv_change_date)
    RecyclerView rvChangeDate;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.iv_plan_course_empty)
    ImageView ivPlanCourseEmpty;
    @BindView(R.id.tb_week)
    TabLayout tbWeek;

    /**
     * Replaced from the intent in initData; mSKUId and ageId are forwarded in the change-date
     * event and to the screens this one opens.
     */
    public String mPlanId = "";
    public String mSKUId = "";
    public String mPlanTitle = "";
    public String mCourseInfo = "";
    public String ageId = "";

    private LandPlanDatePresenter landPlanDataPresenter;

    /**
     * Weekday tab labels, Monday to Sunday, rebuilt by initTabLayout; tab position i matches
     * mWeekList index i.
     */
    private List<String> list = new ArrayList<String>();

    /**
     * One DetailBean per day in response order, appended by reqLandPlanClassCourseData;
     * setPositionWeekData reads entry i for tab i.
     */
    private List<LandPlanCourseDateBean.DetailBean> mWeekList = new ArrayList<>();
    /**
     * Same list object courseCommonAdapter was built with, so it is cleared and refilled in place,
     * never reassigned, and each change is followed by notifyDataSetChanged; the grid click
     * handler also indexes it by position.
     */
    private List<LandPlanCourseDateBean.DetailBean.ListBean> mWeekCourseList = new ArrayList<>();
    private CommonAdapter<LandPlanCourseDateBean.DetailBean.ListBean> courseCommonAdapter;
    LandChangeDateAdapter changeDateAdapter;
    /**
     * Lock flag of the first change-date entry, set in reqLandChangeDateList and sent as the
     * "lock" extra to CourseLevelActivity; stays 0 until a non-empty list arrives.
     */
    private int lock;

    @Override
    public LandPlanDatePresenter initPresenter() {
        // Kept in a field so requestWeekCourse and requestChangeDateList can call the presenter
        // directly.
        landPlanDataPresenter = new LandPlanDatePresenter(this);
        return landPlanDataPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_plan_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mPlanId = getIntent().getStringExtra(KEY_PLAN_ID);
        mSKUId = getIntent().getStringExtra(KEY_SKU_ID);
        ageId = getIntent().getStringExtra(KEY_AGE_ID);
        mPlanTitle = getIntent().getStringExtra(KEY_PLAN_TITLE);
        mCourseInfo = getIntent().getStringExtra(KEY_COURSE_INFO);
        // Title and course info are shown exactly as passed, with no fallback for a missing extra.
        tvPlanName.setText(mPlanTitle);
        tvCourseInfo.setText(mCourseInfo);
        //更新课表
        initTabLayout();
        // Both requests are sent before the adapters exist; the callbacks
        // reqLandPlanClassCourseData and reqLandChangeDateList use courseCommonAdapter and
        // changeDateAdapter, which the next two calls build.
        requestWeekCourse();
        //更换日期和状态
        requestChangeDateList();
        initWeekCourseInfo();
        initPlanChangeDateList();
    }

    /**
     * Builds seven tabs with a custom view each, then attaches a click listener to each tab's
     * internal view so a tap restyles the tabs and loads that day through setStatus.
     */
    private void initTabLayout() {
        // Clearing labels and tabs first lets the method run again without duplicating tabs.
        list.clear();
        list.add("周一");
        list.add("周二");
        list.add("周三");
        list.add("周四");
        list.add("周五");
        list.add("周六");
        list.add("周日");
        tbWeek.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            // Each tab uses a custom layout whose tv_tab TextView setStatus later restyles.
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_item_choose_plan_week, null);
            TextView tvWeek = (TextView) tabView.findViewById(R.id.tv_tab);
            tvWeek.setText(list.get(i));
            TabLayout.Tab tab = tbWeek.newTab();
            tab.setCustomView(tabView);
            tbWeek.addTab(tab);
        }
        // TabLayout.Tab has no public accessor for its view, so reach the private field
        for (int i = 0; i < tbWeek.getTabCount(); i++) {
            final TabLayout.Tab tab = tbWeek.getTabAt(i);
            // A null tab or a null view ends the whole method, so that tab and every later one get
            // no listener.
            if (tab == null) {
                return;
            } else {
                Class c = tab.getClass();
                try {
                    // If the field lookup fails the exception is caught below and only this tab is
                    // left without a listener; the loop carries on.
                    Field field = c.getDeclaredField("view");
                    field.setAccessible(true);
                    final View view = (View) field.get(tab);
                    if (view == null) {
                        return;
                    } else {
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final int _position = (int) view.getTag();
                                // Restyles all tabs and loads the tapped day's courses.
                                setStatus(tab);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Walks every tab: the one at tab.getPosition() gets full height, bold text and the selected
     * background and triggers setPositionWeekData for its index; all others get wrap-content
     * height, normal weight and the normal background, with the same size and color either way.
     * For tab index 2 (周三), tabs 0, 1 and 3 to 6 are reset and day 2's courses are shown.
     */
    private void setStatus(TabLayout.Tab tab){
        for (int i = 0; i < tbWeek.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                // Relies on every tab having the custom view set in initTabLayout.
                TextView textView = (TextView) tbWeek.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackgroundResource(R.mipmap.icon_selected_week);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.color_black_green));
                setPositionWeekData(i);
            } else {
                TextView textView = (TextView) tbWeek.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setBackgroundResource(R.mipmap.icon_normal_week);
                textView.setTextColor(getResources().getColor(R.color.color_black_green));
            }
        }
    }

    /**
     * Each case i clears mWeekCourseList and copies the courses of mWeekList entry i if that entry
     * exists, showing the grid; otherwise the grid is hidden and the empty image shown. Example:
     * with 5 days returned, tab 5 (周六) fails 5 > 5, so the empty image appears. A position outside
     * 0 to 6 only refreshes the adapter with the current list.
     */
    private void setPositionWeekData(int position) {
        switch (position) {
            case 0:
                mWeekCourseList.clear();
                if (mWeekList.size() > 0) {
                    mWeekCourseList.addAll(mWeekList.get(0).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mWeekCourseList.clear();
                if (mWeekList.size() > 1) {
                    mWeekCourseList.addAll(mWeekList.get(1).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mWeekCourseList.clear();
                if (mWeekList.size() > 2) {
                    mWeekCourseList.addAll(mWeekList.get(2).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mWeekCourseList.clear();
                if (mWeekList.size() > 3) {
                    mWeekCourseList.addAll(mWeekList.get(3).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                mWeekCourseList.clear();
                if (mWeekList.size() > 4) {
                    mWeekCourseList.addAll(mWeekList.get(4).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                mWeekCourseList.clear();
                if (mWeekList.size() > 5) {
                    mWeekCourseList.addAll(mWeekList.get(5).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                mWeekCourseList.clear();
                if (mWeekList.size() > 6) {
                    mWeekCourseList.addAll(mWeekList.get(6).getList());
                    ivPlanCourseEmpty.setVisibility(View.GONE);
                    gvCourse.setVisibility(View.VISIBLE);
                } else {
                    gvCourse.setVisibility(View.GONE);
                    ivPlanCourseEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after every case so the grid redraws from the refilled or emptied list.
        courseCommonAdapter.notifyDataSetChanged();
    }

    private void requestWeekCourse() {
        // Both lists are cleared before the request because the response handler appends rather
        // than replaces.
        mWeekList.clear();
        mWeekCourseList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", mPlanId);//課表ID
        params.put("week", "1");//week = 1 的课表数据
        landPlanDataPresenter.reqLandPlanClassCourseData(params);

    }

    private void requestChangeDateList() {
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", mPlanId);//课表ID
        // The response arrives in reqLandChangeDateList.
        landPlanDataPresenter.reqLandChangeDateList(params);
    }

    private void initWeekCourseInfo() {
        // Built over mWeekCourseList itself, which is why that list must only be changed in place.
        courseCommonAdapter = new CommonAdapter<LandPlanCourseDateBean.DetailBean.ListBean>(getActivity(), mWeekCourseList, R.layout.item_week_plan_course) {
            @Override
            protected void convertView(View convertView, LandPlanCourseDateBean.DetailBean.ListBean item, int position) {
                CustomRoundImageView ivCover = CommonViewHolder.get(convertView, R.id.iv_course_cover);
                TextView tvName = CommonViewHolder.get(convertView, R.id.tv_course_name);
                tvName.setText(item.getName());
                // An empty cover URL loads only the default image; otherwise the URL loads with
                // that same image as placeholder and error image.
                if (TextUtils.isEmpty(item.getApp_cover())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, R.mipmap.icon_yellow_load_default_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getApp_cover(), R.mipmap.icon_yellow_load_default_1x1, R.mipmap.icon_yellow_load_default_1x1, false);
                }
            }
        };
        gvCourse.setAdapter(courseCommonAdapter);
        gvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped course's levels, passing its id as a string, the lock flag
                // taken from the first change-date entry and the SKU id.
                Intent intent = new Intent(getActivity(), CourseLevelActivity.class);
                intent.putExtra("id", "" + mWeekCourseList.get(position).getId());
                intent.putExtra("name", mWeekCourseList.get(position).getName());
                intent.putExtra("from", "homeLand");
                intent.putExtra("lock", lock);
                intent.putExtra("goods_sku_id", "" + mSKUId);
                startActivity(intent);
            }
        });
    }

    private void initPlanChangeDateList() {
        changeDateAdapter = new LandChangeDateAdapter(getActivity(), R.layout.item_land_change_date);
        rvChangeDate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Data comes later through setNewData in reqLandChangeDateList.
        rvChangeDate.setAdapter(changeDateAdapter);
        changeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.click_view:
                        // Selection is marked before the lock check, so a locked date is still
                        // highlighted while the popup shows.
                        changeDateAdapter.selectedPosition(position);
                        LandPlanChangeDateListBean.DetailBean detailBean = (LandPlanChangeDateListBean.DetailBean) adapter.getItem(position);
                        // Lock 0 means the date can be used: event type 30 carries the SKU id, age
                        // id and the entry's week to subscribers, then the screen closes 300 ms
                        // later through mHandler.
                        if (detailBean.getLock() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_sku_id", mSKUId);
                            bundle.putString("age_id", "" + ageId);
                            bundle.putString("week", "" + detailBean.getWeek());
                            EventBus.getDefault().post(new BaseEvent<>(30, bundle));//更换课程日期
                            mHandler.postDelayed(() -> finish(), 300);
                        } else {
                            showUnlockCoursePopup();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a new full-screen popup on each call, dims the window to half alpha while it shows
     * and restores full alpha in the dismiss listener, so every way of closing it, whether outside
     * touch, close button or unlock tap, undoes the dimming.
     */
    final void showUnlockCoursePopup() {
        final CustomPopupWindow unlockPopupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_land_unlock_popup)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();

        unlockPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });

        ImageView ivUnlock = (ImageView) unlockPopupWindow.getItemView(R.id.iv_unlock);
        ivUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons act only when AppTools.isFastClick(1000) returns true.
                if (AppTools.isFastClick(1000)) {
                    unlockPopupWindow.dismiss();
                    // The goods detail screen opens 300 ms after the dismiss, with the plan title,
                    // SKU id and age id.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intentUnlock = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                            intentUnlock.putExtra("option_names", mPlanTitle);
                            intentUnlock.putExtra("goods_sku_id", "" + mSKUId);
                            intentUnlock.putExtra("age_id", "" + ageId);
                            startActivity(intentUnlock);
                        }
                    }, 300);
                }
            }
        });

        ImageView ivClose = (ImageView) unlockPopupWindow.getItemView(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTools.isFastClick(1000)) {
                    unlockPopupWindow.dismiss();
                }
            }
        });

        if (unlockPopupWindow.isShowing()) {
            return;
        }
        // Dimming is applied just before showing, matching the restore in onDismiss.
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        unlockPopupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * Only a non-empty detail list is appended, makes the tab bar visible and selects Monday; a
     * null or empty response changes nothing, leaving the grid empty.
     */
    @Override
    public void reqLandPlanClassCourseData(LandPlanCourseDateBean bean) {
        if (bean != null && bean.getDetail() != null && bean.getDetail().size() > 0) {
            mWeekList.addAll(bean.getDetail());
            tbWeek.setVisibility(View.VISIBLE);
            setInitMondayData();
        }
    }

    /**
     * Selecting tab 0 through setStatus both styles the Monday tab and fills the grid from
     * mWeekList entry 0.
     */
    private void setInitMondayData() {
        mWeekCourseList.clear();
        if (mWeekList.size() > 0) {
            setStatus(tbWeek.getTabAt(0));
        }
    }

    @Override
    public void reqLandChangeDateList(LandPlanChangeDateListBean bean) {
        if (bean != null) {
            changeDateAdapter.setNewData(bean.getDetail());
            if(bean.getDetail().size()>0){
                lock = bean.getDetail().get(0).getLock();
            }
        }
    }

    /**
     * The binding class routes back-icon clicks here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * An event of type 46 closes this screen; other types are ignored. Delivery happens on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            case 46:
                finish();
                break;
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        // Each of the four view-state callbacks, showLoading included, only calls stopLoading.
        stopLoading();
    }

    @Override
    public void showRetry() {
        stopLoading();
    }

    @Override
    public void showEmpty() {
        stopLoading();
    }

    @Override
    public void showLoading() {
        stopLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the fullscreen, hidden-navigation, immersive-sticky flags on every focus
        // change so the bars are hidden again when focus returns, for example after the popup
        // closes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ImmersionBar is set up again on every resume with transparent, hidden bars; onDestroy
        // releases it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls stopLoading whenever the screen leaves the foreground.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the handler declared below.
        if (mHandler != null) {
            mHandler = null;
        }
        ImmersionBar.with(this).destroy();
    }

    /**
     * Created with the activity on the thread that constructs it; used to delay finish after a
     * date is chosen.
     */
    Handler mHandler = new Handler();
}
