/*
 * Shows the lesson list for one purchased or free-trial course, with a cover header that fades
 * into a white title bar as the page scrolls. initData reads the intent extras and asks the
 * presenter for data, taking the free-trial request when from is 1 and the full course list
 * otherwise. The presenter answers through reqCourseList, which fills the header, rebuilds datas
 * with an optional "continue learning" row on top followed by one row per course, and loads the
 * cover on an io thread to tint the header. Row taps go through handleClick, which opens a
 * multi-lesson course list or a single-lesson page. Pull-to-refresh, retry and some EventBus
 * events all reload through reqListData.
 */
package com.belriza.chongdong.view.parent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ColorUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.PaletteUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseListParseBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.view.parent.adapter.CourseListAdapter;
import com.belriza.chongdong.view.parent.impl.ICourseListView;
import com.belriza.chongdong.view.parent.presenter.CourseListPresenter;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListActivity extends BaseDataActivity<ICourseListView, CourseListPresenter> implements ICourseListView {

    /**
     * Item-type tags stored in each CourseListParseBean; handleClick uses them to decide which
     * bean in the row to read.
     */
    public static final int TYPT_TOP = 225;  //推荐学习课程条目类型
    public static final int TYPT_COMMENT = 226;  //课程列表条目类型
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.rv_courseList)
    RecyclerView rvCourseList;
    @BindView(R.id.layout_course_list)
    RelativeLayout layoutCourseList;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;
    @BindView(R.id.layout_top_bg)
    LinearLayout layoutTopBg;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_masterCourse_name)
    TextView tvMasterCourseName;
    @BindView(R.id.tv_masterCourse_introduce)
    TextView tvMasterCourseIntroduce;
    @BindView(R.id.tv_course_endtime)
    TextView tvCourseEndtime;
    @BindView(R.id.iv_more)
    ImageView iMore;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    private LinearLayoutManager layoutManager;
    private CourseListPresenter courseListPresenter;
    private CourseListAdapter courseListAdapter;
    /**
     * This same list is passed to the adapter in initData, so every clear or add must be followed
     * by notifyDataSetChanged for the rows to match.
     */
    private List<CourseListParseBean> datas = new ArrayList<>();
    /**
     * Read from the response base; it stays 0 until the first successful response and is sent as a
     * string to the course-list and level screens.
     */
    private int disciplineId;
    /**
     * Intent extra, 0 when absent; 1 selects the free-trial request and hides the end date and
     * header arrow in reqCourseList.
     */
    private int from;
    private String goodsCourseId;
    private String goodsId;
    private String isPlan;
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * Last status-bar mode chosen by the scroll listener; onResume applies it again when the
     * screen comes back.
     */
    private boolean isDark;
    /**
     * Scroll offset over which the header fades; with integer division the midpoint is 75.
     */
    private int distance = 150;
    private Bitmap mBitmap;
    /**
     * Holds the cover-loading subscriptions so onDestroy can drop them before a late bitmap
     * reaches views that are gone.
     */
    private final CompositeDisposable coverDisposables = new CompositeDisposable();

    @Override
    public CourseListPresenter initPresenter() {
        // Kept in a field because reqFreeRead and reqCourseList call the presenter directly.
        courseListPresenter = new CourseListPresenter(this);
        return courseListPresenter;
    }

    @Override
    public void initView() {
        //透明化
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        //toolbar高度设置
        setStatusBar(viewTopStatus, R.color.transparent);
        // Retry on the error view shows the loading state and then repeats the same request that
        // failed.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqListData();
            }
        });
        // Wraps layoutContainer so showContent, showEmpty, showRetry and showLoading can swap
        // between the list and the status view.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
        //设置 加载更多 是否可用
        layoutSmart.setEnableLoadMore(false);
        layoutSmart.setEnableScrollContentWhenRefreshed(true);
        layoutSmart.setDisableContentWhenRefresh(true);
        layoutSmart.setDisableContentWhenLoading(true);
        layoutSmart.setEnableOverScrollDrag(false);
        layoutSmart.setEnableOverScrollBounce(false);
        // The RecyclerView sits inside the custom scroll view, so its own nested scrolling is
        // turned off and the outer view does all scrolling and reports y to the listener below.
        rvCourseList.setNestedScrollingEnabled(false);
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @SuppressLint("Range")
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Four bands of y: at 0 the header is clear with white icons and the course bar
                // shown; from 1 to 75 the title and background fade in with white icons; from 76
                // to 150 icons turn black and status-bar text goes dark; above 150 the bar is
                // solid white. For example y=60 gives alpha 0.4 with white icons, and y=100 gives
                // about 0.67 with black icons; y=150 falls in the third band with alpha 1.0.
                if (y == 0) {
                    isDark = false;
                    tvTitle.setAlpha(0);//透明
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),isDark);//状态栏文字白色
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    // layoutCourseList is visible only when the page is at the very top.
                    layoutCourseList.setVisibility(View.VISIBLE);
                } else if (y > 0 && y <= distance / 2) {
                    isDark = false;
                    tvTitle.setAlpha(Math.abs(y * 1.0f) / distance);//设置渐变
                    tvTitle.setTextColor(ColorUtil.changeAlpha(getResources().getColor(R.color.black), Math.abs(y * 1.0f) / distance));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    layoutTopCover.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(y * 1.0f) / distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutCourseList.setVisibility(View.GONE);
                } else if (y > distance / 2 && y <= distance) {
                    isDark = true;
                    tvTitle.setAlpha(Math.abs(y * 1.0f) / distance);//设置渐变
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share);
                    layoutTopCover.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(y * 1.0f) / distance));
                    layoutCourseList.setVisibility(View.GONE);
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                } else if (y >= distance) {
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);//状态栏文字黑色
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setAlpha(1);//不透明
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    layoutCourseList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts in the y==0 look, with the white back icon and a hidden title, before any scroll
        // event arrives.
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setAlpha(0);//透明
        from = getIntent().getIntExtra("from", 0);//来源
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        goodsId = getIntent().getStringExtra("goods_id");
        isPlan = getIntent().getStringExtra("is_plan");
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setLayoutManager(layoutManager);
        // The adapter gets from as well.
        courseListAdapter = new CourseListAdapter(this, datas, from);
        rvCourseList.setAdapter(courseListAdapter);
        // A tap on the row and a tap on its learn button both lead to handleClick, so the two open
        // the same screen.
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleClick(position);
            }
        });
        courseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_mycourse_learn:
                        handleClick(position);
                        break;
                    default:
                        break;
                }
            }
        });
        // The list is emptied and the adapter told before the request, so old rows are gone while
        // the refresh runs; reqCourseList refills it.
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                datas.clear();
                courseListAdapter.notifyDataSetChanged();
                reqListData();
            }
        });
        showLoading();
        reqListData();
    }

    /**
     * Picks the bean by item type: course rows read getCourseListBean, the top row reads
     * getCourseLearningBean, and a null bean does nothing. More than one lesson opens
     * SingleCourseListActivity; exactly one opens the lesson screen for the first lesson; a count
     * of 0 or less shows the no-data toast. Numeric ids are turned into strings by prefixing "",
     * while course_id goes in with its own type.
     */
    private void handleClick(int position) {
        if (datas.get(position).getItemType() == TYPT_COMMENT) {
            if (datas.get(position).getCourseListBean() != null) {
                if (datas.get(position).getCourseListBean().getLesson_num() > 1) {   //多节课进入课程列表
                    Intent singleCourseList = new Intent(this, SingleCourseListActivity.class);
                    singleCourseList.putExtra("discipline_id", "" + disciplineId);
                    singleCourseList.putExtra("category_id", "" + datas.get(position).getCourseListBean().getCategory_id());
                    singleCourseList.putExtra("course_name", "" + datas.get(position).getCourseListBean().getName());
                    singleCourseList.putExtra("goods_course_id", "" + datas.get(position).getCourseListBean().getGoods_course_id());
                    singleCourseList.putExtra("course_id", datas.get(position).getCourseListBean().getId());
                    LogUtils.e("course", "course_id:" + datas.get(position).getCourseListBean().getId());
                    singleCourseList.putExtra("goods_id", goodsId);
                    singleCourseList.putExtra("from", from);
                    startActivity(singleCourseList);
                } else if (datas.get(position).getCourseListBean().getLesson_num() == 1) {   //一节课进入课程详情
                    Intent intent;
                    // The size check comes first so an empty type list does not reach get(0); a
                    // first type id of "7" marks a word course and opens LearnWordsCoverActivity.
                    if (datas.get(position).getCourseListBean().getType().size() > 0 && datas.get(position).getCourseListBean().getType().get(0).getId().equals("7")) {   //单词课程
                        intent = new Intent(this, LearnWordsCoverActivity.class);
                    } else {
                        intent = new Intent(this, SpecialCourseDetailActivity.class);
                    }
                    // When lesson_num is 1 the first entry of getLessons is read with no size
                    // check, so the lessons list must hold at least one item.
                    CourseListBean.DataBean.ListBean.LessonsBeanX lessonsBean = datas.get(position).getCourseListBean().getLessons().get(0);
                    intent.putExtra("lesson_name", lessonsBean.getName());
                    intent.putExtra("lesson_id", "" + lessonsBean.getId());
                    intent.putExtra("category_id", "" + datas.get(position).getCourseListBean().getCategory_id());
                    intent.putExtra("goods_course_id", "" + datas.get(position).getCourseListBean().getGoods_course_id());
                    intent.putExtra("course_id", datas.get(position).getCourseListBean().getId());
                    intent.putExtra("from", from);
                    // Both single-lesson branches always pass type 2 to the lesson screen.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getString(R.string.text_nodata));
                }
            }
        } else if (datas.get(position).getItemType() == TYPT_TOP) {
            if (datas.get(position).getCourseLearningBean() != null) {
                // Same routing as the course-row branch above, taking its values from the learning
                // bean instead; this branch does not log the course id.
                if (datas.get(position).getCourseLearningBean().getLesson_num() > 1) {   //多节课进入课程列表
                    Intent singleCourseList = new Intent(this, SingleCourseListActivity.class);
                    singleCourseList.putExtra("discipline_id", "" + disciplineId);
                    singleCourseList.putExtra("category_id", "" + datas.get(position).getCourseLearningBean().getCategory_id());
                    singleCourseList.putExtra("course_name", "" + datas.get(position).getCourseLearningBean().getName());
                    singleCourseList.putExtra("goods_course_id", "" + datas.get(position).getCourseLearningBean().getGoods_course_id());
                    singleCourseList.putExtra("course_id", datas.get(position).getCourseLearningBean().getId());
                    singleCourseList.putExtra("goods_id", goodsId);
                    singleCourseList.putExtra("from", from);
                    startActivity(singleCourseList);
                } else if (datas.get(position).getCourseLearningBean().getLesson_num() == 1) {   //一节课进入课程详情
                    Intent intent;
                    if (datas.get(position).getCourseLearningBean().getType().size() > 0 && datas.get(position).getCourseLearningBean().getType().get(0).getId().equals("7")) {   //单词课程
                        intent = new Intent(this, LearnWordsCoverActivity.class);
                    } else {
                        intent = new Intent(this, SpecialCourseDetailActivity.class);
                    }
                    CourseListBean.DataBean.CourseLearningBean.LessonsBean lessonsBean = datas.get(position).getCourseLearningBean().getLessons().get(0);
                    intent.putExtra("lesson_name", lessonsBean.getName());
                    intent.putExtra("lesson_id", "" + lessonsBean.getId());
                    intent.putExtra("category_id", "" + datas.get(position).getCourseLearningBean().getCategory_id());
                    intent.putExtra("goods_course_id", "" + datas.get(position).getCourseLearningBean().getGoods_course_id());
                    intent.putExtra("course_id", datas.get(position).getCourseLearningBean().getId());
                    intent.putExtra("from", from);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getString(R.string.text_nodata));
                }
            }
        }
    }

    /**
     * The free-trial request sends only goods_id; the normal request also sends goods_course_id
     * and is_plan from the intent.
     */
    private void reqListData() {
        if (from == 1) {  //免费试听课
            reqFreeRead();
        } else {
            reqCourseList();
        }
    }

    private void reqFreeRead() {
        Map<String, String> paramsMapList = new HashMap<>();
        paramsMapList.put("goods_id", goodsId);
        courseListPresenter.reqFreeRead(paramsMapList);
    }

    private void reqCourseList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goods_course_id", goodsCourseId);
        paramsMap.put("goods_id", goodsId);
        paramsMap.put("is_plan", isPlan);
        LogUtils.e("courselist", "goodsCourseId:" + goodsCourseId + ",goodsId:" + goodsId + ",isPlan:" + isPlan);
        courseListPresenter.reqCourseList(paramsMap);
    }

    @Override
    public void reqCourseList(CourseListBean courseListBean) {
        // Code 0 is success; codes 1 and 2 show the empty view; any other code changes nothing, so
        // the status view keeps whatever it showed before.
        switch (courseListBean.getCode()) {
            case 0:
                // showContent runs first so the refresh spinner stops even when the result turns
                // out to be empty.
                showContent();
                if (courseListBean.getData() == null || courseListBean.getData().getList().size() == 0) {
                    showEmpty();
                    return;
                }
                // The share icon is shown only after a successful, non-empty response.
                ivShare.setVisibility(View.VISIBLE);
                disciplineId = courseListBean.getData().getBase().getDiscipline_id();
                tvMasterCourseName.setText(courseListBean.getData().getBase().getName());
                // The free-trial source hides the end date and arrow and makes the header
                // non-clickable, so tapping it does not open the level screen.
                if (from == 1) {  //来源于免费试听
                    tvCourseEndtime.setVisibility(View.GONE);
                    iMore.setVisibility(View.GONE);
                    layoutTopBg.setClickable(false);
                } else {        //从正常流程进入
                    tvCourseEndtime.setVisibility(View.VISIBLE);
                    iMore.setVisibility(View.VISIBLE);
                    layoutTopBg.setClickable(true);
                    // The end date is formatted with TimeUtil.dateFormatYMD.
                    tvCourseEndtime.setText("课程有效期截止至 " + TimeUtil.getStringByFormat(courseListBean.getData().getBase().getEnd_date(), TimeUtil.dateFormatYMD));
                    tvMasterCourseIntroduce.setText("共" + courseListBean.getData().getBase().getTotal_lesson_num() + "课 | 已学习" + courseListBean.getData().getBase().getDo_lesson_num() + "课");
                }
                // Starts the async cover load, which later tints both header areas from the image.
                setLayout(courseListBean.getData().getBase().getCover());
                // Cleared before rebuilding, so reloads from refresh or events replace rows rather
                // than adding to them.
                datas.clear();
                // When present, the learning row is added first and sits at position 0, ahead of
                // all course rows, so positions in handleClick line up with this order.
                if (courseListBean.getData().getCourse_learning() != null) {
                    CourseListParseBean courseListParseBean = new CourseListParseBean();
                    courseListParseBean.setItemType(TYPT_TOP);
                    courseListParseBean.setCourseLearningBean(courseListBean.getData().getCourse_learning());
                    datas.add(courseListParseBean);
                }
                for (int i = 0; i < courseListBean.getData().getList().size(); i++) {
                    CourseListParseBean courseListParseBean = new CourseListParseBean();
                    courseListParseBean.setItemType(TYPT_COMMENT);
                    courseListParseBean.setCourseListBean(courseListBean.getData().getList().get(i));
                    datas.add(courseListParseBean);
                }
                courseListAdapter.notifyDataSetChanged();
                // Event 223 carries this same datas list object, not a copy made here.
                EventBus.getDefault().post(new BaseEvent(223, datas));
                break;
            case 1:
                showEmpty();
                break;
            case 2:
                showEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void reqFreeReadCourseList(FreeReadCourseListBean freeReadCourseListBean) {

    }

    @Override
    public void reqCourseLessons(CourseLessonsBean courseLessonsBean) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Events 189, 204 and 237 all reload the list without showing the loading view first; the
        // handler runs on the main thread.
        switch (baseEvent.getType()) {
            case 189:
                reqListData();
                break;
            case 204:
                reqListData();
                break;
            case 237:
                reqListData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share,  R.id.layout_top_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_top_bg:
                Intent intent = new Intent(this, CourseLevelActivity.class);
                // The level screen gets the discipline id as a string and the title text that
                // initData set from the "name" extra.
                intent.putExtra("id", "" + disciplineId);
                intent.putExtra("name", tvTitle.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_share:
                Intent shareIntent = new Intent(this, SharePosterActivity.class);
                shareIntent.putExtra("goods_id",goodsId);//商品id
                // The share screen is told to read goods_id as its key.
                shareIntent.putExtra("fromType","goods_id");
                startActivity(shareIntent);
                break;
            default:
                break;
        }
    }

    //头部图片改变颜色
    private void setLayout(String url) {
        // The bitmap is fetched on the io scheduler and delivered on the main thread. When
        // getBitmap returns null, the bundled error image is decoded instead, so onNext always
        // receives a bitmap. For a non-null result, getBitmap is called a second time to get the
        // value that is emitted.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                if (getBitmap(url) == null) {
                    e.onNext(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_loading_error_1x1));
                } else {
                    e.onNext(getBitmap(url));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                coverDisposables.add(d);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                mBitmap = bitmap;
                ivCourseCover.setImageBitmap(mBitmap);
                // For an empty URL the view is then given the no-image placeholder, while the
                // palette still comes from the bitmap just decoded.
                if ("".equals(url)) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseCover, R.mipmap.icon_loading_none_1x1);
                }
                // The same bitmap gives the colour for both the header background and the course
                // bar.
                PaletteUtils.setPaletteColor(mBitmap, layoutTopBg);
                PaletteUtils.setPaletteColor(mBitmap, layoutCourseList);
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the load chain is shown to the user as a toast with the exception
                // message.
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A blocking Glide load at full original size, so it is called from the io thread in
     * setLayout. An interrupted or failed load is printed and turned into null, which setLayout
     * replaces with the error image.
     */
    public Bitmap getBitmap(String url) {
        try {
            return Glide.with(Global.mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts back the status-bar text colour that matches the current scroll band when the
        // screen is shown again.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),isDark );
    }

    @Override
    protected void onDestroy() {
        // Drops any pending cover subscription before the activity is torn down, so onNext cannot
        // set images on destroyed views.
        coverDisposables.clear();
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showContent() {
        // Each result state first stops the refresh and load-more indicators, then switches the
        // status layout.
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        // Unlike the other states, loading leaves the refresh indicators alone; it is called
        // before the first request and on retry.
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courselist;
    }
}
