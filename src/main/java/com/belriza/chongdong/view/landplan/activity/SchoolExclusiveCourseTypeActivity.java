/*
 * Shows the items of one lesson, chosen by the discipline and lesson ids in the starting Intent,
 * as a horizontal list and opens a tapped item according to its type. On each resume both lists
 * are cleared and a presenter request is sent. The presenter answers through
 * reqCourseExpressionType, which fills infoBeanList for the adapter and builds videoListBeans from
 * the same entries. A cover tap builds a playlist from both lists and opens a web game, the video
 * player or a page chosen by HandlePageJumpTypeHelper. A star event saves game stars and then
 * reloads the list.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bubu.status.StatusLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.GsonUtil;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.landplan.MultiVideoListBean;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;
import com.belriza.chongdong.view.landplan.VideoListBean;
import com.belriza.chongdong.view.landplan.adapter.SchoolExclusiveCourseTypeAdapter;
import com.belriza.chongdong.view.landplan.impl.ICourseExpressionTypeView;
import com.belriza.chongdong.view.landplan.presenter.CourseExpressionTypePresenter;
import com.belriza.chongdong.weight.HorizontalItemDecoration;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程表达类型列表
 */
public class SchoolExclusiveCourseTypeActivity extends BaseDataActivity<ICourseExpressionTypeView, CourseExpressionTypePresenter> implements ICourseExpressionTypeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshHorizontal refreshLayout;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    private StatusLayout statusLayout;
    /**
     * Retry and back view shown by statusLayout. Its retry handler asks for the list again only
     * when the network is available.
     */
    private LandNetResultStatusView statusView;
    /**
     * Video wrappers built from the same response as infoBeanList, one per entry. The cover click
     * reads both lists at the same index i.
     */
    private List<MultiVideoListBean> videoListBeans;
    /**
     * Handed to the adapter by reference, so it is refilled in place and never replaced.
     */
    private List<SchoolExclusiveCourseTypeBean.ListBean> infoBeanList;
    private SchoolExclusiveCourseTypeAdapter adapter;
    /**
     * 学习课程ID
     */
    private static String KEY_DISCIPLINE_ID = "KEY_DISCIPLINE_ID";
    /**
     * 课程章节ID
     */
    private static String KEY_LESSON_ID = "KEY_LESSON_ID";
    private static String KEY_LESSON_NAME = "KEY_LESSON_NAME";
    private String getLessonName = "";
    /**
     * Both ids default to 0 when the Intent lacks them, and both are sent as strings in every list
     * request.
     */
    private int getDisciplineId = 0;
    private int getLessonId = 0;
    /**
     * The instance returned from initPresenter. All requests from this activity go through it.
     */
    private CourseExpressionTypePresenter presenter;


    @Override
    public CourseExpressionTypePresenter initPresenter() {
        presenter = new CourseExpressionTypePresenter(this);
        return presenter;
    }

    /**
     * Puts both ids under the class's extra keys, which initData reads back.
     */
    public static void startSchoolExclusiveCourseTypeActivity(Context context, int disciplineId, int lessonId) {
        Intent intent = new Intent(context, SchoolExclusiveCourseTypeActivity.class);
        intent.putExtra(KEY_DISCIPLINE_ID, disciplineId);
        intent.putExtra(KEY_LESSON_ID, lessonId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Pull-to-refresh and load-more are turned off, while over-scroll drag and bounce stay on,
        // so the horizontal list only bounces at its ends.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableOverScrollBounce(true);
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                // Leaves the retry view first, then either requests again or goes back to the
                // retry view when offline.
                showContent();
                if (NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    reqCourseExpressionTypeList();
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // statusLayout exists only after this call, and every show* method below depends on it.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutRoot)
                .setStatusView(statusView)
                .build();

    }

    @Override
    public void initData() {
        getDisciplineId = getIntent().getIntExtra(KEY_DISCIPLINE_ID, 0);
        getLessonId = getIntent().getIntExtra(KEY_LESSON_ID, 0);
        getLessonName = getIntent().getStringExtra(KEY_LESSON_NAME);
        // Sets up the adapter and shows content. The first list request is made by onResume, not
        // here.
        initCourseExpressionTypeData();
        showContent();
    }

    private void initCourseExpressionTypeData() {
        videoListBeans = new ArrayList<>();
        infoBeanList = new ArrayList<>();
        rvList.addItemDecoration(new HorizontalItemDecoration(false, 50, 0, this));
        // The adapter shares infoBeanList, so later clear, addAll and notifyDataSetChanged calls
        // update it without a new adapter.
        adapter = new SchoolExclusiveCourseTypeAdapter(getActivity(), R.layout.item_school_exclusive_expression_course_type, infoBeanList);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        // Only taps on an item's cover are handled. Other child ids fall through to default.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_cover:
                    List<PotryRhymeParserBean> poemsBeans = new ArrayList<>();
                    List<MultiVideoListBean> playList = new ArrayList<>();
                    // Starts at the tapped adapter position and drops by one for each skipped item
                    // before it. For example, with four items where item 1 has no resource and
                    // item 3 is tapped, the loop adds items 0, 2 and 3, and playPosition goes from
                    // 3 to 2, which is item 3's index in playList.
                    int playPosition = position;
                    // Builds the playlist by index from both lists. Items with an empty resource
                    // list are skipped, and the play position is shifted to match.
                    for (int i = 0; i < videoListBeans.size(); i++) {
                        if (infoBeanList.get(i).getResource().isEmpty()) {
                            if (i < position) {
                                playPosition--;
                            }
                            continue;
                        }
                        playList.add(videoListBeans.get(i));
                        // Only the first resource of each item supplies the id, ccid and url.
                        int id = infoBeanList.get(i).getResource().get(0).getId();
                        poemsBeans.add(new PotryRhymeParserBean(id, videoListBeans.get(i)
                                .getVideoListBean().getLesson_name(), infoBeanList.get(i).getResource().get(0).getCcid(), videoListBeans.get(i)
                                .getVideoListBean().getCover_mobile(), infoBeanList.get(i).getResource().get(0).getUrl()));
                    }
                    // Type 5 opens the web game page with the first resource's url and id. This
                    // happens only when the item has a resource; otherwise the tap does nothing.
                    if (infoBeanList.get(position).getType() == 5) {
                        if (infoBeanList.get(position).getResource().size() > 0) {
                            // Carries the lesson, course and item ids to the game page, with
                            // isPlan, week and day fixed at 0.
                            Bundle bundle = new Bundle();
                            bundle.putInt("isPlan", 0);
                            bundle.putString("lesson_id", infoBeanList.get(position).getLesson_id() + "");
                            bundle.putString("goods_course_id", infoBeanList.get(position).getGoods_course_id() + "");
                            bundle.putString("type_id", infoBeanList.get(position).getId() + "");
                            bundle.putInt("week", 0);
                            bundle.putInt("day", 0);
                            WormholeGameH5Activity.startWormholeGameH5Activity(getActivity(),
                                    infoBeanList.get(position).getResource().get(0).getUrl(),
                                    infoBeanList.get(position).getResource().get(0).getId(), true, bundle);
                        }
                    } else if (infoBeanList.get(position).getType() == 2) {
                        // Type 2 plays the built playlist in VideoPlayerActivity.
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        // The played items, in step with poemsBeans, are saved as JSON under
                        // "videoList" before the player starts.
                        SPUtils.put(Global.mContext,"videoList", new Gson().toJson(playList));
                        intent.putExtra("poemsBeans", (Serializable)poemsBeans);
                        // playPosition is the adapter position less the skipped items before it, so
                        // it points to the clicked item in poemsBeans.
                        intent.putExtra("position", playPosition);
                        SchoolExclusiveCourseTypeActivity.this.startActivity(intent);
                    } else {
                        // Any other type is sent to HandlePageJumpTypeHelper with the item's id,
                        // type, buy and plan flags, goods id and name, which pick the page to
                        // open.
                        Intent intent = new Intent();
                        intent.putExtra("id", infoBeanList.get(position).getId() + "");
                        intent.putExtra("goods_course_id", infoBeanList.get(position).getGoods_course_id() + "");
                        HandlePageJumpTypeHelper.setIntentParams(SchoolExclusiveCourseTypeActivity.this, infoBeanList.get(position).getId(),
                                infoBeanList.get(position).getType(), intent, 0, 0, infoBeanList.get(position).getIs_buy(), infoBeanList.get(position).getIs_plan(), 0, infoBeanList.get(position).getGoods_id(), infoBeanList.get(position).getName());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Only event type 77 is handled. Other types are ignored.
        switch (baseEvent.getType()) {
            // game stars uploaded, payload is "gameId,star"
            case 77:
                String gameId = "";
                String star = "";
                // If the payload has no comma, gameId and star stay empty and the request is still
                // sent with those values.
                String[] split = ((String) baseEvent.getT()).split(",");
                if (split.length > 1) {
                    gameId = split[0];
                    star = split[1];
                }
                reqRefreshGameStars(gameId, star);
                break;
        }
    }

    /**
     * Called from onResume, from the retry button and after stars are saved. The presenter
     * delivers the answer to reqCourseExpressionType.
     */
    private void reqCourseExpressionTypeList() {
        startLoading();
        infoBeanList.clear();
        videoListBeans.clear();
        Map<String, String> map = new HashMap<>();
        map.put("discipline_id", getDisciplineId + "");
        map.put("lesson_id", getLessonId + "");
        presenter.reqCourseExpressionTypeList(map);
    }

    /**
     * The type field is always sent as "2". gameId and star come from the event payload.
     */
    private void reqRefreshGameStars(String gameId, String star) {
        Map<String, String> map = new HashMap<>();
        map.put("star", star);
        map.put("type", "2");
        map.put("game_id", gameId);
        presenter.reqRefreshGameStars(map);
    }

    @Override
    public void reqCourseExpressionType(SchoolExclusiveCourseTypeBean schoolExclusiveCourseTypeBean) {
        // A null response leaves both lists empty.
        infoBeanList.clear();
        videoListBeans.clear();
        if (schoolExclusiveCourseTypeBean != null) {
            infoBeanList.addAll(schoolExclusiveCourseTypeBean.getList());
            adapter.notifyDataSetChanged();
            if (schoolExclusiveCourseTypeBean.getList().size() > 0) {
                // The title is the first entry's lesson name, or empty when that name is empty.
                // With no entries, the old title stays.
                tvTitle.setText(!TextUtils.isEmpty(schoolExclusiveCourseTypeBean.getList().get(0).getLesson_name())
                        ? schoolExclusiveCourseTypeBean.getList().get(0).getLesson_name() : "");
            }
            // The entries are written to JSON and read back as VideoListBean.ListBean, so each
            // video bean is filled from the same fields. Each result gets its own
            // MultiVideoListBean, appended in the order returned.
            List<VideoListBean.ListBean> videoLists = GsonUtil.jsonToList(GsonUtil.GsonString(schoolExclusiveCourseTypeBean.getList()), VideoListBean.ListBean.class);
            for (int i = 0; i < videoLists.size(); i++) {
                MultiVideoListBean multiVideoListBean = new MultiVideoListBean();
                multiVideoListBean.setVideoListBean(videoLists.get(i));
                videoListBeans.add(multiVideoListBean);
            }
        }
    }

    @Override
    public void reqRefreshGameStars(RefreshStarsBean refreshStarsBean) {
        // Once the presenter confirms the stars, the list is requested again.
        reqCourseExpressionTypeList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_expression_type_list;
    }


    @Optional
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void showContent() {
        // Each show* method ends the loading state first and then lets statusLayout switch views.
        // showLoading does this too, before showing its own loading view.
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Fullscreen, sticky immersive flags that hide the status and navigation bars. They are
        // applied again on every focus change.
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);

    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
        // The list is requested on every resume, including the first, so returning from a game or
        // video asks for it again.
        reqCourseExpressionTypeList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the loading indicator when the activity leaves the screen.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this activity.
        ImmersionBar.with(this).destroy();
    }
}
