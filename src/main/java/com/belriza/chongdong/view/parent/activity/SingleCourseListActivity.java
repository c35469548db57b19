/*
 * Shows the lesson list of a single course. It reads the course identifiers from the launching
 * intent and asks the presenter for the lessons. The reply is flattened into datas: an optional
 * entry built from lesson_learning (type 225) comes first, followed by one entry per lesson (type
 * 226). The header shows the course name, expiry date and progress. The cover bitmap is fetched
 * off the main thread so its palette colour can tint the header. A scroll listener fades the top
 * bar from transparent to white, and event-bus events 223 and 237 reload the lessons.
 */
package com.belriza.chongdong.view.parent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ColorUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.PaletteUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseLessonsParseBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.view.parent.adapter.SingleCourseListAdapter;
import com.belriza.chongdong.view.parent.impl.ICourseListView;
import com.belriza.chongdong.view.parent.presenter.CourseListPresenter;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter delivers its result through reqCourseLessons(CourseLessonsBean). The other two
 * ICourseListView callbacks, reqCourseList and reqFreeReadCourseList, are left empty in this
 * screen.
 */
public class SingleCourseListActivity extends BaseDataActivity<ICourseListView, CourseListPresenter> implements ICourseListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView iMore;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_masterCourse_name)
    TextView tvMasterCourseName;
    @BindView(R.id.tv_masterCourse_introduce)
    TextView tvMasterCourseIntroduce;
    @BindView(R.id.rv_courseList)
    RecyclerView rvCourseList;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;
    @BindView(R.id.layout_top_bg)
    LinearLayout layoutTopBg;
    @BindView(R.id.layout_course_list)
    RelativeLayout layoutCourseList;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    /**
     * These two are not bound by ButterKnife. initView builds both before initData calls
     * showLoading, so that order must be kept.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.tv_course_endtime)
    TextView tvCourseEndtime;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    private List<CourseLessonsBean.DataBean.ListBean.LessonsBean> lessons;
    /**
     * The adapter is given this exact list instance, so the list is cleared and refilled in place.
     * If the field were reassigned, the adapter would keep showing the old list.
     */
    private List<CourseLessonsParseBean> datas = new ArrayList<>();
    private Bitmap mBitmap;
    /**
     * Remembers the status bar font choice from the last scroll position, so onResume can apply it
     * again.
     */
    private boolean isDark;
    /**
     * Scroll offset at which the top bar becomes fully opaque. Half of it, 75, is where the icons
     * switch from white to black.
     */
    private int distance = 150;
    private SingleCourseListAdapter singleCourseListAdapter;
    private String goodsId;
    private int courseId,from;
    private String disciplineId,goodsCourseId,courseName,categoryId;
    /**
     * Kept as a field so the private reqCourseLessons() can call the presenter directly.
     */
    private CourseListPresenter courseListPresenter;

    @Override
    public CourseListPresenter initPresenter() {
        courseListPresenter = new CourseListPresenter(this);
        return courseListPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        // Gives the placeholder view above the header the status bar height and a transparent
        // colour, so the header image shows behind the status bar.
        setStatusBar(viewTopStatus, R.color.transparent);

        // Retry puts the status layout back into loading and repeats the same request with the
        // identifiers already read from the intent.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        //重新加载
                        showLoading();
                        reqCourseLessons();
                    }
                });
        // Only layoutContainer is swapped for the loading, retry and empty views; the views
        // outside it stay visible.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        layoutSmart.setEnableLoadMore(false);//是否启用上拉加载功能
        layoutSmart.setEnableScrollContentWhenRefreshed(true);
        layoutSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        layoutSmart.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        layoutSmart.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        layoutSmart.setEnableOverScrollBounce(false);//是否启用越界回弹
        // Nested scrolling is turned off so the list scrolls together with the outer scrollview.
        // The outer scrollview's vertical offset t drives the listener below.
        rvCourseList.setNestedScrollingEnabled(false);
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @SuppressLint("Range")
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int l, int t, int oldl, int oldt) {
                // At the very top the bar is fully transparent, the icons are white and
                // layoutCourseList is shown. A negative offset matches no branch, so it leaves the
                // bar unchanged.
                if (t == 0) {
                    isDark = false;
                    tvTitle.setAlpha(0);
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    layoutCourseList.setVisibility(View.VISIBLE);
                } else if (t > 0 && t <= distance / 2) {
                    isDark = false;
                    tvTitle.setAlpha(Math.abs(t * 1.0f) / distance);
                    tvTitle.setTextColor(ColorUtil.changeAlpha(getResources().getColor(R.color.black), (Math.abs(t * 1.0f) / distance)));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    layoutTopCover.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), (Math.abs(t * 1.0f) / distance)));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutCourseList.setVisibility(View.GONE);
                } else if (t > distance / 2 && t <= distance) {
                    isDark = true;
                    tvTitle.setAlpha(Math.abs(t * 1.0f) / distance);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share);
                    layoutTopCover.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), (Math.abs(t * 1.0f) / distance)));
                    layoutCourseList.setVisibility(View.GONE);
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                } else if (t >= distance) {
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setAlpha(1);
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
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setAlpha(0);
        // A missing string extra comes back as null, and a missing int extra as 0. These values
        // are later sent in the request and forwarded to the lesson screens.
        goodsId = getIntent().getStringExtra("goods_id");
        disciplineId = getIntent().getStringExtra("discipline_id");
        courseId = getIntent().getIntExtra("course_id", 0);
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        courseName = getIntent().getStringExtra("course_name");
        categoryId = getIntent().getStringExtra("category_id");
        from = getIntent().getIntExtra("from", 0);

        // The title starts at alpha 0 (see above) and only appears once the scroll listener raises
        // its alpha.
        tvTitle.setText(courseName);
        lessons = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setLayoutManager(linearLayoutManager);
        // The adapter receives the same from value that is later forwarded to the lesson screens.
        singleCourseListAdapter = new SingleCourseListAdapter(SingleCourseListActivity.this, datas, from);
        rvCourseList.setAdapter(singleCourseListAdapter);
        singleCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleClick(position);
            }
        });
        // Of the row's child views, only the learn button is handled, and it behaves exactly like
        // tapping the row.
        singleCourseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_mycourse_learn) {
                    handleClick(position);
                }
            }
        });
        // The presenter answers through reqCourseLessons(CourseLessonsBean), which replaces the
        // loading view with either the content or the retry view.
        showLoading();
        reqCourseLessons();
    }

    /**
     * Both branches build the same extras, only from different bean types. The 226 rows hold a
     * lesson from the list, and the 225 row holds the obj of lesson_learning. A lesson whose
     * video_ids is exactly one entry with id "7" opens LearnWordsCoverActivity; anything else
     * opens SpecialCourseDetailActivity. For example, [{id:"7"}] opens the first, while
     * [{id:"7"},{id:"3"}] opens the second. Rows of any other type are ignored.
     */
    private void handleClick(int position) {
        if (datas.get(position).getItemType() == 226) {
            CourseLessonsBean.DataBean.ListBean.LessonsBean courseLessonsListBean = datas.get(position).getCourseLessonsListBean();
            Intent intent;
            if (courseLessonsListBean.getVideo_ids().size()==1&& courseLessonsListBean.getVideo_ids().get(0).getId().equals("7"))
            {
              intent = new Intent(SingleCourseListActivity.this, LearnWordsCoverActivity.class);
            }else {
              intent = new Intent(SingleCourseListActivity.this, SpecialCourseDetailActivity.class);
            }

            intent.putExtra("lesson_name", courseLessonsListBean.getName());
            // Concatenating with "" turns the id into a String. For a null field, such as
            // categoryId when the extra is absent, this yields the text "null".
            intent.putExtra("lesson_id", "" + courseLessonsListBean.getId());
            intent.putExtra("category_id", "" + categoryId);
            intent.putExtra("goods_course_id", "" + goodsCourseId);
            intent.putExtra("course_id", courseId);
            intent.putExtra("from", from);
            // Both branches pass type 2 and the course_id as an int, not as a String.
            intent.putExtra("type", 2);
            startActivity(intent);
            singleCourseListAdapter.notifyDataSetChanged();
        } else if (datas.get(position).getItemType() == 225) {
            CourseLessonsBean.DataBean.LessonLearningBean.ObjBean courseLessonsListBean = datas.get(position).getCourseLessonsLearningBean().getObj();
            Intent intent;
            if (courseLessonsListBean.getVideo_ids().size()==1&& courseLessonsListBean.getVideo_ids().get(0).getId().equals("7"))
            {
                intent = new Intent(SingleCourseListActivity.this, LearnWordsCoverActivity.class);
            }else {
                intent = new Intent(SingleCourseListActivity.this, SpecialCourseDetailActivity.class);
            }

            intent.putExtra("lesson_name", courseLessonsListBean.getName());
            intent.putExtra("lesson_id", "" + courseLessonsListBean.getId());
            intent.putExtra("category_id", "" + categoryId);
            intent.putExtra("goods_course_id", "" + goodsCourseId);
            intent.putExtra("course_id", courseId);
            intent.putExtra("from", from);
            intent.putExtra("type", 2);
            startActivity(intent);
            singleCourseListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * course_id is sent as a string, so "0" when the extra was missing. goods_course_id goes in
     * as-is and may be null.
     */
    private void reqCourseLessons() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", courseId + "");
        map.put("goods_course_id", goodsCourseId);
        courseListPresenter.reqCourseLessons(map);
    }

    @Override
    public void reqCourseLessons(CourseLessonsBean courseLessonsBean) {
        // A non-zero code shows the server message and the retry view. The share and more icons,
        // the expiry text and the clickable header stay in their initial state until a successful
        // reply.
        if (courseLessonsBean.getCode() != 0) {
            ToastUtil.showToast(courseLessonsBean.getMsg());
            showRetry();
        } else {
            tvCourseEndtime.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            iMore.setVisibility(View.VISIBLE);
            // The header only becomes tappable after a successful load. Opening
            // CourseLevelActivity therefore always happens with the page loaded.
            layoutTopBg.setClickable(true);
            tvMasterCourseName.setText(courseLessonsBean.getData().getBase().getName());
            tvCourseEndtime.setText("课程有效期截止至 " + TimeUtil.getStringByFormat(courseLessonsBean.getData().getBase().getEnd_date(), TimeUtil.dateFormatYMD));
            // For example, total 12 and done 3 produce "共12课 | 已学习3课".
            tvMasterCourseIntroduce.setText("共" + courseLessonsBean.getData().getBase().getTotal_lesson_num() + "课 | 已学习" + courseLessonsBean.getData().getBase().getDo_lesson_num() + "课");
            // The cover loads asynchronously. The header colours update after the list is already
            // shown.
            setLayout(courseLessonsBean.getData().getBase().getCover());
            // Clearing first makes a reload (from retry or from an event) replace the rows instead
            // of appending to them.
            datas.clear();
            // When present, the lesson_learning row is placed first, at position 0, and every list
            // lesson shifts down by one. handleClick reads datas by the same adapter position.
            if (courseLessonsBean.getData().getLesson_learning() != null){
                CourseLessonsParseBean courseLessonsParseBean = new CourseLessonsParseBean();
                courseLessonsParseBean.setItemType(225);
                courseLessonsParseBean.setCourseLessonsLearningBean(courseLessonsBean.getData().getLesson_learning());
                datas.add(courseLessonsParseBean);
            }
            for (int i = 0; i < courseLessonsBean.getData().getList().getLessons().size(); i++) {
                CourseLessonsParseBean courseLessonsParseBean = new CourseLessonsParseBean();
                courseLessonsParseBean.setItemType(226);
                courseLessonsParseBean.setCourseLessonsListBean(courseLessonsBean.getData().getList().getLessons().get(i));
                datas.add(courseLessonsParseBean);
            }
            // The whole list is redrawn because its size may differ from the previous load.
            singleCourseListAdapter.notifyDataSetChanged();
            showContent();
        }
    }

    /**
     * Share sends goodsId. The header tap sends disciplineId and the title text, which is the
     * course_name extra set in initData.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.layout_top_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                Intent intent = new Intent(SingleCourseListActivity.this, SharePosterActivity.class);
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("fromType", "goods_id");
                startActivity(intent);
                break;
            case R.id.layout_top_bg:
                Intent intent1 = new Intent(SingleCourseListActivity.this, CourseLevelActivity.class);
                intent1.putExtra("id", disciplineId);
                intent1.putExtra("name", tvTitle.getText().toString());
                startActivity(intent1);
                break;
        }
    }


    /**
     * Left empty; the loading UI is driven by showLoading and the status layout instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Handled on the main thread, because the reply touches views. Types 223 and 237 reload
     * silently, without the loading view, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case 223:
            case 237:
                reqCourseLessons();
                break;
        }
    }


    /**
     * getBitmap blocks, so it runs on the io scheduler and the bitmap is delivered on the main
     * thread. When it returns null, the bundled error image is emitted instead, so onNext always
     * receives a bitmap. On success getBitmap runs a second time to produce the emitted value. The
     * source emits once and never calls onComplete.
     */
    private void setLayout(String url) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                if (getBitmap(url) == null) {
                    e.onNext(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_loading_error_1x1));
                } else {
                    e.onNext(getBitmap(url));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mBitmap = bitmap;
                        ivCourseCover.setImageBitmap(mBitmap);
                        // For an empty url, the emitted bitmap is shown first and then replaced by
                        // the no-image placeholder. The palette colours below are still taken from
                        // mBitmap.
                        if ("".equals(url)) {
                            ImageLoadUtils.loadImage(Global.mContext, ivCourseCover, R.mipmap.icon_loading_none_1x1);
                        }
                        // The same bitmap tints both the header background and the list area's
                        // background.
                        PaletteUtils.setPaletteColor(mBitmap, layoutTopBg);
                        PaletteUtils.setPaletteColor(mBitmap, layoutCourseList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Anything thrown inside subscribe, for example by the resource decode,
                        // arrives here as a toast.
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Glide's get() blocks the calling thread until the image is decoded, which is why setLayout
     * calls this from its io subscription. Interruption and load failures are printed and turn
     * into a null result.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(Global.mContext).load(url).asBitmap().centerCrop().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reapplies the font colour chosen by the last scroll position,
        // since another screen may have changed it.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar.with(this)...init() call in initView.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showContent() {
        // The refresh and load-more states are finished before switching the status view, so the
        // refresh layout doesn't stay in a pending state.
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
        // Unlike the other three states, this one leaves the refresh layout untouched.
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singlecourselist;
    }

    /**
     * Not used by this screen; only the lesson callback above carries data here.
     */
    @Override
    public void reqCourseList(CourseListBean courseListBean) {

    }

    @Override
    public void reqFreeReadCourseList(FreeReadCourseListBean freeReadCourseListBean) {

    }
}
