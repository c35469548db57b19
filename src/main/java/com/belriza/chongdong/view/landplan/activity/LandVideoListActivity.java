/*
 * Shows a course's practice-video lessons in a horizontal list whose scrolling also moves a
 * background image, and opens a player or a related screen when a lesson is tapped. initData reads
 * the intent extras, links the two scroll views, builds the adapter, checks the network and asks
 * the presenter for data; the presenter answers through the reqVideoList(VideoListBean) callback.
 * That callback refills two shared lists, updates the header, and after 50 ms animates the
 * foreground scroll view so the chosen lesson sits at screen centre. Event-bus events 29 and 190
 * reload the data but skip the re-centring step. onPause cancels any centring that is still
 * pending.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.MultiVideoListBean;
import com.belriza.chongdong.view.landplan.MultiVideoListDetailsBean;
import com.belriza.chongdong.view.landplan.VideoListBean;
import com.belriza.chongdong.view.landplan.adapter.LandVideoListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandVideoListView;
import com.belriza.chongdong.view.landplan.presenter.LandVideoListPresenter;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.SeekBarRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description :
 * 陪练视频环节列表
 */
public class LandVideoListActivity  extends BaseDataActivity<ILandVideoListView, LandVideoListPresenter> implements ILandVideoListView {
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_leanplan_img)
    CustomRoundImageView ivLeanplanImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_outtime)
    TextView tvOuttime;
    @BindView(R.id.tv_plan_process)
    TextView tvPlanProcess;
    @BindView(R.id.tv_plan_process_max)
    TextView tvPlanProcessMax;
    @BindView(R.id.sb_plan_process)
    SeekBarRelativeLayout sbPlanProcess;
    @BindView(R.id.layout_plan_detail)
    LinearLayout layoutPlanDetail;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.rl_progress_view)
    RelativeLayout rlProgressView;
    @BindView(R.id.iv_srollviewBg)
    ImageView ivSrollviewBg;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @BindView(R.id.layout_scrollview_child)
    RelativeLayout layoutScrollviewChild;
    @BindView(R.id.iv_course_empty)
    ImageView ivCourseEmpty;
    /**
     * Kept separately from the value handed to the base class so the request builder and the
     * callback can reach the presenter directly.
     */
    private LandVideoListPresenter landVideoListPresenter;
    private LandVideoListAdapter landVideoListAdapter;

    /**
     * Filled from the "goods_course_id" extra and sent as the same key in every list request.
     */
    String goodsSkuId;
    /**
     * 1 hides the plan-detail header and makes the unlock action open the package screen; 0 makes
     * it open the course detail screen.
     */
    int isPack;
    int packGoodsId;
    private StatusLayout statusLayout;
    private LandNetResultStatusView statusView;
    /**
     * Scroll range of the foreground scroll view; it stays 0 until getScrollAttr runs, and while
     * it is 0 the background never moves.
     */
    private int srollviewWidth;
    /**
     * Scroll range of the background image, measured together with srollviewWidth.
     */
    private int bgSrollviewWidth;
    private LinearLayoutManager layoutManager;
    /**
     * Built from the response's list; used as the playlist and for the JSON stored before the
     * player opens.
     */
    private List<MultiVideoListBean> videoListBeans;
    /**
     * Built from the response's list_detail; this is the list the adapter displays, so click
     * positions index into it.
     */
    List<MultiVideoListDetailsBean> videoListDetailsBeans;
    private int disciplineId = 0;
    private Handler handler = new Handler();
    /**
     * Set by event-driven reloads so that the next response keeps the current scroll offset; reset
     * after every response.
     */
    private boolean isKeepPageScrollStatus = false;
    /**
     * -1 when no "cur_idx" extra was given; any other value forces that index to be the only shown
     * item.
     */
    private int selectIdx = -1;
    /**
     * Lets the idle state resume Glide only after a drag or settle has paused it.
     */
    private boolean sIsScrolling;
    /**
     * Header name from the latest response, passed on when the plan-detail header is tapped.
     */
    private String name = "";

    @Override
    public LandVideoListPresenter initPresenter() {
        landVideoListPresenter = new LandVideoListPresenter(this);
        return landVideoListPresenter;
    }

    @Override
    public void initView() {
        sbPlanProcess.initSeekBar();
        sbPlanProcess.setEnabled(false);
        // Retry shows the content first and checks the network again, so with no network the retry
        // view comes straight back along with a toast.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    //2、加载数据
                    startLoading();
                    reqVideoList();
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Retry and empty states are drawn over layoutRoot in place of the content.
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        goodsSkuId = getIntent().getStringExtra("goods_course_id");
        isPack = getIntent().getIntExtra("is_pack",0);
        packGoodsId = getIntent().getIntExtra("pack_goods_id", 0);
        disciplineId = getIntent().getIntExtra("discipline_id", 0);
        String isFree = getIntent().getStringExtra("isFree");
        selectIdx = getIntent().getIntExtra("cur_idx", -1);
        LogUtils.e("LandVideoListActivity-disciplineId", disciplineId + "");
        // Net effect of both checks: the header is hidden when isFree is "1" or isPack is 1, and
        // shown otherwise; for example, isFree "0" with isPack 1 hides it.
        if ("1".equals(isFree)) {
            layoutPlanDetail.setVisibility(View.GONE);
        } else {
            layoutPlanDetail.setVisibility(View.VISIBLE);
        }
        if (isPack == 1) {
            layoutPlanDetail.setVisibility(View.GONE);
        } else if (!"1".equals(isFree)) {
            layoutPlanDetail.setVisibility(View.VISIBLE);
        }
        // The scroll link must be in place before data arrives, because the centring animation
        // drives the background through this listener.
        setScrollviewStatus();
        initVideoListData();

        //1、UI
        showContent();
        //2、检测网络
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            showRetry();
        } else {
            //3、加载数据
            reqVideoList();
        }
    }

    public void reqVideoList() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        // discipline_id defaults to "0" when the extra is missing.
        map.put("discipline_id", disciplineId + "");
        map.put("goods_course_id", goodsSkuId);
        map.put("type", "2");//1-听课  2--练课
        landVideoListPresenter.reqVideoList(map);
    }

    /**
     * Left edge of the lesson to centre, read from its laid-out view.
     */
    private int initSelectDistance;
    /**
     * Adapter position of the lesson to centre; it keeps its old value when no item is marked as
     * shown.
     */
    private int initShowIndex;

    private void initVideoListData() {
        videoListBeans = new ArrayList<>();
        videoListDetailsBeans = new ArrayList<>();
        // The list never scrolls itself horizontally; horizontal movement comes from the outer
        // scroll view.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            //禁止水平滑动
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoList.setLayoutManager(layoutManager);
        //设置适配器
        landVideoListAdapter = new LandVideoListAdapter(LandVideoListActivity.this, videoListDetailsBeans);
        // Stable ids let notifyDataSetChanged keep item views matched to their data.
        landVideoListAdapter.setHasStableIds(true);
        rvVideoList.setAdapter(landVideoListAdapter);
        rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed when it stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            Glide.with(LandVideoListActivity.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(LandVideoListActivity.this).pauseRequests();
                        break;
                }
            }
        });

        /**
         * item点击
         */
        landVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // lock 1 with is_buy 0 asks for the parent check and then opens the purchase screen;
            // lock 1 with is_buy 1 only shows the coming-soon tip; any other pair is treated as
            // playable.
            if (videoListDetailsBeans.get(position).getVideoListBean().getLock() == 1
                    && videoListDetailsBeans.get(position).getVideoListBean().getIs_buy() == 0) {
                //权限未解锁
                showParentCheckPopup(getWindow().getDecorView(), new IOpenLockListener() {
                    @Override
                    public void openLockClick() {
                        if (isPack == 0) {
                            CourseDetailActivity.openCourseDetailActivity(getActivity(), videoListDetailsBeans.get(position).getVideoListBean().getGoods_id() + "", videoListDetailsBeans.get(position).getBaseBean().getName(), goodsSkuId);
                        } else if (isPack == 1) {
                            Intent intent = new Intent(LandVideoListActivity.this, CoursePackageActivity.class);
                            intent.putExtra("goods_name", "");
                            intent.putExtra("goods_id", packGoodsId + "");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
            } else if (videoListDetailsBeans.get(position).getVideoListBean().getLock() == 1
                    && videoListDetailsBeans.get(position).getVideoListBean().getIs_buy() == 1) {
                //付费课程未上架
                showTipsPopup();
            } else {
                //可播
                int videoPos = 0;
                // Maps the tapped lesson to its index in videoListBeans by lesson_id, because the
                // two lists can differ; the index stays 0 when no lesson matches.
                int lessonID = videoListDetailsBeans.get(position).getVideoListBean().getLesson_id();
                for (int i = 0; i < videoListBeans.size(); i ++) {
                    if (lessonID == videoListBeans.get(i).getVideoListBean().getLesson_id()) {
                        videoPos = i;
                        break;
                    }
                }
                // The highlight moves to the tapped position before the player or other screen
                // opens.
                landVideoListAdapter.setSelectIndex(position);
                landVideoListAdapter.notifyDataSetChanged();
                //更新内容(转换数据)
                List<PotryRhymeParserBean> poemsBeans = new ArrayList<>();
                for (int i = 0; i < videoListBeans.size(); i++) {
                    // Takes only the first resource of each lesson, so every lesson must have at
                    // least one resource or get(0) throws.
                    VideoListBean.ListBean.ResourceBean resourceBean = videoListBeans.get(i).getVideoListBean().getResource().get(0);
                    PotryRhymeParserBean poemBean = new PotryRhymeParserBean(resourceBean.getId(), videoListBeans.get(i).getVideoListBean().getLesson_name(), resourceBean.getCcid(), videoListBeans.get(i).getVideoListBean().getCover_mobile(), videoListBeans.get(i).getVideoListBean().getCover_mobile(), 0, 0, -1);
                    poemsBeans.add(poemBean);
                }
                // 1 opens the player with the whole playlist, 2 opens the school course type
                // screen, and any other value only moves the highlight.
                int jumpType = videoListDetailsBeans.get(position).getVideoListBean().getJump_type();
                if (jumpType == 1) {
                    // The full lesson list is saved as JSON under "videoList" before the player
                    // starts.
                    SPUtils.put(Global.mContext, "videoList", new Gson().toJson(videoListBeans));
                    Intent intent = new Intent(LandVideoListActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("poemsBeans", (Serializable) poemsBeans);
                    intent.putExtra("position", videoPos);
                    startActivity(intent);
                } else if (jumpType == 2) {
                    int courseId = videoListDetailsBeans.get(position).getVideoListBean().getLesson_id();
                    int course_discipline_id = videoListDetailsBeans.get(position).getVideoListBean().getCourse_discipline_id();
                    String typeName = videoListDetailsBeans.get(position).getVideoListBean().getLesson_name();
                    SchoolExclusiveCourseTypeActivity.startSchoolExclusiveCourseTypeActivity(getActivity(), course_discipline_id,courseId);
                }

            }
        });
    }

    /**
     * 该课程即将开课
     */
    private void showTipsPopup() {
        // A new popup is built on every call; the screen is dimmed to 0.5 while it shows and
        // restored to 1.0 when it is dismissed.
        CustomPopupWindow popup = new CustomPopupWindow.Builder()
                .setContext(getActivity()).setContentView(R.layout.pop_course_tips_popup)
                .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        if (popup.isShowing()) {
            return;
        }
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        popup.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
    }


    @OnClick({R.id.iv_back, R.id.layout_plan_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_plan_detail:
                // Uses the goods ids of the first displayed item; with no items loaded a toast is
                // shown instead.
                if (videoListDetailsBeans != null && videoListDetailsBeans.size() > 0) {
                    CourseDetailActivity.openCourseDetailActivity(getActivity(), videoListDetailsBeans.get(0).getVideoListBean().getGoods_id() + "", name, videoListDetailsBeans.get(0).getVideoListBean().getGoods_course_id() + "");
                } else {
                    ToastUtil.showToast("暂无课程");
                }
                break;
        }
    }

    /**
     * 视频列表数据
     *
     * @param detailRst
     */
    @Override
    public void reqVideoList(VideoListBean detailRst) {
        // A null result hides the list and progress bar and shows the empty image; the scroll step
        // below still runs.
        if (detailRst != null) {
            // Both lists are cleared first so a reload replaces the items instead of adding to
            // them.
            videoListBeans.clear();
            videoListDetailsBeans.clear();
            tvName.setText(detailRst.getBase().getName());
            name = detailRst.getBase().getName();
            // The progress bar is disabled in initView, so it only shows now out of total.
            sbPlanProcess.setMax(detailRst.getBase().getTotal());
            tvPlanProcessMax.setText(detailRst.getBase().getTotal() + "");
            sbPlanProcess.setProgress(detailRst.getBase().getNow());
            // The expiry line is hidden when there is no end date or the course is not bought.
            if (detailRst.getBase().getEnd_date().equals("") || detailRst.getBase().getIs_buy() == 0) {
                tvOuttime.setVisibility(View.GONE);
            } else {
                tvOuttime.setVisibility(View.VISIBLE);
                tvOuttime.setText("有效期截止至" + TimeUtil.getStringByFormat(detailRst.getBase().getEnd_date(), TimeUtil.dateFormatYMD));
            }
            ImageLoadUtils.loadImage(Global.mContext, ivLeanplanImg, detailRst.getBase().getCover(), R.mipmap.icon_default_1x1_light_grey, R.mipmap.icon_default_1x1_light_grey, false);

            //视频列表数据
            for (int i = 0; i < detailRst.getList().size(); i++) {
                MultiVideoListBean multiVideoListBean = new MultiVideoListBean();
                // From a scan, only index selectIdx is marked shown and all other items are
                // cleared; otherwise the last item already marked shown becomes initShowIndex.
                if (isFromScan()) {
                    //从扫码进来的
                    if (selectIdx == i) {
                        detailRst.getList().get(i).setIs_show(1);
                        initShowIndex = i;
                    } else {
                        detailRst.getList().get(i).setIs_show(0);
                    }
                } else {
                    if(detailRst.getList().get(i).getIs_show()==1)
                    {
                        initShowIndex=i;
                    }

                }
                multiVideoListBean.setBaseBean(detailRst.getBase());
                multiVideoListBean.setVideoListBean(detailRst.getList().get(i));
                videoListBeans.add(multiVideoListBean);
            }

            for (int z = 0; z < detailRst.getList_detail().size(); z++) {
                MultiVideoListDetailsBean multiVideoListDetailsBean = new MultiVideoListDetailsBean();
                // Even and odd positions get the two item types in turn: 0 gets 225, 1 gets 226, 2
                // gets 225.
                if (z % 2 == 0) {
                    multiVideoListDetailsBean.setItemType(225);
                } else {
                    multiVideoListDetailsBean.setItemType(226);
                }
                // This loop runs after the first one, so its index overwrites initShowIndex; that
                // fits, because the centring step looks up adapter positions of this list.
                if (isFromScan()) {
                    if (selectIdx == z) {
                        detailRst.getList_detail().get(z).setIs_show(1);
                        initShowIndex = z;
                    } else {
                        detailRst.getList_detail().get(z).setIs_show(0);
                    }
                } else {
                    if(detailRst.getList_detail().get(z).getIs_show()==1)
                    {
                        initShowIndex=z;
                    }
                }

                multiVideoListDetailsBean.setBaseBean(detailRst.getBase());
                multiVideoListDetailsBean.setVideoListDetailBean(detailRst.getList_detail().get(z));
                videoListDetailsBeans.add(multiVideoListDetailsBean);
            }
            landVideoListAdapter.notifyDataSetChanged();

            layoutScrollviewChild.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.VISIBLE);
            rlProgressView.setVisibility(View.VISIBLE);
            ivCourseEmpty.setVisibility(View.GONE);

        } else {
            scrollview.setVisibility(View.GONE);
            rlProgressView.setVisibility(View.GONE);
            ivCourseEmpty.setVisibility(View.VISIBLE);

        }
        // The 50 ms delay lets the new items lay out before their positions are measured.
        if (!isKeepPageScrollStatus) {
            //延时、网络加载时间
            handler.postDelayed(() -> {
                getScrollAttr();
                View view = layoutManager.findViewByPosition(initShowIndex);
                if(view!=null)
                {
                    // A view that is not laid out or is off screen gives null, so the offset falls
                    // back to 0.
                    initSelectDistance = view.getLeft();
                }else {
                    initSelectDistance=0;
                }

                RelativeLayout rvContainer = (RelativeLayout) rvVideoList.getParent();
                int halfWidth = view != null ? view.getWidth() / 2 : 0;
                // Centres the item. Example: item left 400, container left 100, item width 200 and
                // screen width 1080 give 400 + 100 + 100 - 540 = 60.
                scrollToPosition(initSelectDistance + rvContainer.getLeft() + halfWidth - ScreenUtils.getScreenWidth() / 2, 0);
            }, 50);
        }
        // Cleared here so only the reload that set the flag skips centring.
        isKeepPageScrollStatus = false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Both event types reload the list and keep the current scroll offset.
        switch (event.getType()) {
            case 29:
                isKeepPageScrollStatus = true;
                reqVideoList();
                break;
            case 190:
                isKeepPageScrollStatus = true;
                reqVideoList();
                break;
        }
    }

    /**
     * 滑动父容器View 背景一起动
     */
    private void setScrollviewStatus() {
        // The background swallows every touch, so it moves only through this listener.
        bgSrollview.setOnTouchListener((v, event) -> true);
        // Both branches map the foreground offset to the background by the ratio of their ranges;
        // for example, x 300 with ranges 600 and 900 gives 300 * 600 / 900 = 200.
        scrollview.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (x > oldx) {
                if (srollviewWidth != 0) {
                    bgSrollview.scrollTo(AppTools.divideCeil(x * bgSrollviewWidth, srollviewWidth), 0);
                }
            } else {
                if (srollviewWidth != 0) {
                    bgSrollview.scrollTo(AppTools.divideCeil(x * bgSrollviewWidth, srollviewWidth), 0);
                }
            }
        });
    }

    private void getScrollAttr() {
        // Background range is the image width beyond one screen; for example, a 2000 px image on a
        // 1080 px screen gives 920.
        bgSrollviewWidth = ivSrollviewBg.getWidth() - ScreenUtils.getScreenWidth();
        // Foreground range is the child width minus the visible width (right minus left); for
        // example, a 3000 px child in a 1080 px view gives 1920.
        srollviewWidth = layoutScrollviewChild.getWidth() + scrollview.getLeft() - scrollview.getRight();
    }


    /**
     * Animates scrollX and scrollY together over 700 ms; callers pass y 0, so only the horizontal
     * offset changes.
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator translationX = ObjectAnimator.ofInt(scrollview, "scrollX", x);
        ObjectAnimator translationY = ObjectAnimator.ofInt(scrollview, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        //动画时长让scrollview在700ms内滑动到destination位置
        animatorSet.setDuration(700);
        //将两个动画一起播放
        animatorSet.playTogether(translationX, translationY);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * True whenever a "cur_idx" extra other than -1 was passed.
     */
    public boolean isFromScan() {
        if (selectIdx == -1) {
            return false;
        } else {
            return true;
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
        // Each state switch first stops the base loading indicator, so only one of them shows at a
        // time.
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
        // The fullscreen and hidden-navigation flags are set again on every focus change, not only
        // when focus is gained.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //隐藏导航栏
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //隐藏标题栏
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
        if (landVideoListAdapter != null) {
            // Item animations run only while the screen is resumed and are stopped again in
            // onPause.
            landVideoListAdapter.isAnimStart(true);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Drops the pending centring step, so pausing within 50 ms of a response leaves the
            // scroll offset unchanged.
            handler.removeCallbacksAndMessages(null);
        }
        if (landVideoListAdapter != null) {
            landVideoListAdapter.isAnimStart(false);
        }
    }

    /**
     * onPause()执行后会执行onStop()，
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Ensures no loading indicator stays up once the screen is hidden.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_video_list;
    }
}
