/*
 * Shows the course that a scanned code points to. initData reads the lesson id, code id and code
 * type from the launching intent, shows the loading indicator and asks the presenter for the
 * course list. The answer arrives in reqLandStudyCourseStandard, which fills and shows either the
 * standard lesson list or, for discipline type 14, the alternative list, and hides the other. Each
 * list's adapter reports the selected row through a callback that writes the shared selection
 * index, name and description fields, and on the default selection also animates the scroll view
 * toward that row. The click handler reads those fields to open the details, study or
 * purchased-course screens.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.landplan.OpenCourseInfoBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean1;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;
import com.belriza.chongdong.view.landplan.adapter.ScanLessonListAdapter;
import com.belriza.chongdong.view.landplan.adapter.ScanLessonListAnotherAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandOpenCourseView;
import com.belriza.chongdong.view.landplan.presenter.LandOpenCoursePresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for LandOpenCoursePresenter. All screen data arrives through the presenter's
 * req callbacks below, and the click handler and adapter callbacks only read the fields those
 * callbacks fill.
 */
public class ScanCodeStudyCourseActivity extends BaseDataActivity<ILandOpenCourseView, LandOpenCoursePresenter> implements ILandOpenCourseView {

    /**
     * Intent extra names that initData reads with getStringExtra, so callers must put the lesson
     * id, code type and code id as strings.
     */
    public static String KEY_LESSON_ID = "KEY_LESSON_ID";
    public static String KEY_CODE_TYPE = "KEY_CODE_TYPE";
    public static String KEY_CODE_ID = "KEY_CODE_ID";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_course_level)
    CustomListView mLvCourseLevel;
    @BindView(R.id.lv_course_level_another)
    CustomListView mLvCourseLevelAnother;
    @BindView(R.id.tv_course_level_name)
    TextView mTvCourseLevelName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.btn_details)
    Button btnDetails;
    @BindView(R.id.rl_top_view)
    RelativeLayout mRlTopView;
    @BindView(R.id.tv_course_remark)
    TextView tvCourseRemark;
    @BindView(R.id.rl_study_course)
    RelativeLayout rlStudyCourse;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    /**
     * Built by reqLandStudyCourse, with one entry per video made from that video's first resource
     * and its mobile cover.
     */
    private List<PotryRhymeParserBean> list;
    /**
     * 传入的默认的id
     */
    private String lessonId;
    private List<StudyCourseBean.VideoArrBean> videoArrBeanList;
    /**
     * These two list objects are handed to the adapters in initView, and the response handler
     * clears and refills the same objects instead of assigning new ones, then calls
     * notifyDataSetChanged.
     */
    List<StudyCourseStandardBean.LessonArrBean> lessons = new ArrayList<>();
    List<StudyCourseStandardBean.DisciplineListBean> lessonsAnotherList = new ArrayList<>();
    private ScanLessonListAdapter mScanLessonListAdapter;
    private ScanLessonListAnotherAdapter mScanLessonListAnotherAdapter;
    private String lessonName = "";

    //学科类型，为 14 时显示另一种列表
    private int type;

    /**
     * Index of the video whose lesson id equals lessonId; it stays 0 when no video matches.
     */
    private int currentPosition = 0;

    /**
     * Text of the current selection, sent to the details screen; whichever adapter callback or
     * course response ran last decides the value.
     */
    String content = "";
    String points = "";

    //课程的标题名字
    private String discName = "";

    /**
     * Buy flag taken from either lesson response.
     */
    private int isBuy = 0;
    private int currentLessonId = 0;
    int discipline_id;
    private StudyCourseBean1.InfoBean infoBean;
    private Handler handler = new Handler();
    private String code_type;
    private String code_id;

    private String cover = "";
    private String name = "";

    /**
     * Set from the lesson response; when it equals 3, the matching video's lesson id is also kept
     * in currentLessonId.
     */
    int jump_type;

    /**
     * 当前选中的课程
     */
    int courseCurIdx = -1;
    private int goodsCourseId = 0;

    /**
     * Id of the selected standard lesson, passed to SchoolExclusiveCourseTypeActivity; it stays 0
     * until a standard row is selected or the picture branch of reqLandStudyCourse sets it.
     */
    int lesson_id = 0;
    private int id = 0;
    private int type_id = 0;
    /**
     * Taken from the discipline info or the picture, and sent to the details screen as a string.
     */
    int goods_course_id = 0;

    @Override
    public LandOpenCoursePresenter initPresenter() {
        // Kept in the inherited presenter field, which the request methods cast back to
        // LandOpenCoursePresenter.
        presenter = new LandOpenCoursePresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        // The adapter receives the int value -1 at construction; later changes to courseCurIdx
        // reach it only through setCourseIdx.
        mScanLessonListAdapter = new ScanLessonListAdapter(ScanCodeStudyCourseActivity.this, lessons, courseCurIdx);
        mScanLessonListAdapter.setCallBack(new ScanLessonListAdapter.CallBack() {
            @Override
            public void takeDefalutIdx(int pos) {
                courseCurIdx = pos;
                lesson_id = lessons.get(pos).getId();
                points = lessons.get(pos).getKey_points();
                content = lessons.get(pos).getContent_app();
                tvCourseName.setText(lessons.get(pos).getName());
                tvCourseRemark.setText(Html.fromHtml(lessons.get(pos).getContent_app()));
                // The 100 ms delay lets the list lay out its rows before the first child's height
                // is read. Every row is assumed to share that height.
                mLvCourseLevel.postDelayed(() -> {
                    View mListItemView = mLvCourseLevel.getChildAt(0);
                    // Any of the last three rows cannot be centred, so the list is stacked from
                    // the bottom instead of animating the scroll view.
                    if (courseCurIdx >= lessons.size() - 3) {
                        ToastUtil.showToast("底部");
                        mLvCourseLevel.setStackFromBottom(true);
                    } else {
                        int screenHeight = ScreenUtils.getScreenHeight();
                        // Example: row height 100, index 12, screen height 2000, top bar bottom
                        // 200, title bottom 100 gives offset 1200, half of the free area
                        // (2000-200-100)/2 = 850, so the target is 1200-850+50 = 400.
                        int mIndexOffset = mListItemView.getHeight() * courseCurIdx;
                        int mTVIndexOffset = (screenHeight
                                - mRlTopView.getBottom()
                                - mTvCourseLevelName.getBottom()) / 2;
                        int mY = mIndexOffset - mTVIndexOffset + mListItemView.getHeight() / 2;
                        scrollToPosition(0, mY);
                    }
                }, 100);
            }

            @Override
            public void takeCurIdx(int pos) {
                courseCurIdx = pos;
                lesson_id = lessons.get(pos).getId();
                points = lessons.get(pos).getKey_points();
                content = lessons.get(pos).getContent_app();
                tvCourseName.setText(lessons.get(pos).getName());
                tvCourseRemark.setText(Html.fromHtml(lessons.get(pos).getContent_app()));

            }
        });
        mLvCourseLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only hands the tapped row to the adapter; courseCurIdx and the texts change only
                // when the adapter calls back one of the methods above.
                mScanLessonListAdapter.setCourseIdx(position);
            }
        });
        mLvCourseLevel.setAdapter(mScanLessonListAdapter);

        // Rows of the alternative list carry no lesson id or key points, so these callbacks leave
        // lesson_id and points at their previous values.
        mScanLessonListAnotherAdapter = new ScanLessonListAnotherAdapter(ScanCodeStudyCourseActivity.this, lessonsAnotherList, courseCurIdx);
        mScanLessonListAnotherAdapter.setCallBack(new ScanLessonListAnotherAdapter.CallBack() {
            @Override
            public void takeDefalutIdx(int pos) {
                // Same as the standard takeDefalutIdx, using lessonsAnotherList and the
                // alternative list view for the bottom check and the row height.
                courseCurIdx = pos;
                content = lessonsAnotherList.get(pos).getContent_app();
                tvCourseName.setText(lessonsAnotherList.get(pos).getName());
                tvCourseRemark.setText(Html.fromHtml(lessonsAnotherList.get(pos).getContent_app()));
                mLvCourseLevelAnother.postDelayed(() -> {
                    View mListItemView = mLvCourseLevelAnother.getChildAt(0);
                    if (courseCurIdx >= lessonsAnotherList.size() - 3) {
                        ToastUtil.showToast("底部");
                        mLvCourseLevelAnother.setStackFromBottom(true);
                    } else {
                        int screenHeight = ScreenUtils.getScreenHeight();
                        int mIndexOffset = mListItemView.getHeight() * courseCurIdx;
                        int mTVIndexOffset = (screenHeight
                                - mRlTopView.getBottom()
                                - mTvCourseLevelName.getBottom()) / 2;
                        int mY = mIndexOffset - mTVIndexOffset + mListItemView.getHeight() / 2;
                        scrollToPosition(0, mY);
                    }
                }, 100);
            }

            @Override
            public void takeCurIdx(int pos) {
                courseCurIdx = pos;
                content = lessonsAnotherList.get(pos).getContent_app();
                tvCourseName.setText(lessonsAnotherList.get(pos).getName());
                tvCourseRemark.setText(Html.fromHtml(lessonsAnotherList.get(pos).getContent_app()));
            }
        });
        mLvCourseLevelAnother.setOnItemClickListener((parent, view, position, id) -> mScanLessonListAnotherAdapter.setCourseIdx(position));
        mLvCourseLevelAnother.setAdapter(mScanLessonListAnotherAdapter);
    }

    @Override
    public void initData() {
        // Each extra is null if the caller did not supply it; a null code type makes
        // reqStudyCourseStandard send empty parameters.
        lessonId = getIntent().getStringExtra(KEY_LESSON_ID);
        code_id = getIntent().getStringExtra(KEY_CODE_ID);
        code_type = getIntent().getStringExtra(KEY_CODE_TYPE);
        // Every presenter callback calls stopLoading, and onStop does too, so the indicator is not
        // left showing.
        startLoading();
        reqStudyCourseStandard();
    }

    @OnClick({R.id.btn_my_course, R.id.iv_back, R.id.btn_details,R.id.rl_study_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_my_course:
                // Opens the purchase history screen, passing the tab label under "tab".
                Intent intent = new Intent(getActivity(), PurchasedStudyHistoryActivity.class);
                intent.putExtra("tab", "学习中心");
                startActivity(intent);
                break;
            case R.id.btn_details:
                // Sends the discipline name rather than the lesson name, together with the current
                // selection's points and content, the selected index, and the discipline ids.
                Intent intent1 = new Intent(getActivity(), ScanCodeCourseDetailsActivity.class);
                intent1.putExtra(ScanCodeCourseDetailsActivity.KEY_COURSE_NAME, discName);
                intent1.putExtra(ScanCodeCourseDetailsActivity.KEY_POINTS, points);
                intent1.putExtra(ScanCodeCourseDetailsActivity.KEY_COURSE_CONTENT, content);
                intent1.putExtra("cur_idx",courseCurIdx);
                intent1.putExtra("goods_course_id", goods_course_id+"");
                intent1.putExtra("is_pack", 0);
                intent1.putExtra("pack_goods_id", 0);
                intent1.putExtra("discipline_id", discipline_id);
                startActivity(intent1);
                break;
            case R.id.rl_study_course:
                // Type 14 means the alternative list is showing. With no rows the click does
                // nothing, and with no selection the first row is chosen and highlighted before
                // the jump.
                if (type == 14) {
                    if (lessonsAnotherList.isEmpty()) {
                        break;
                    }
                    if (courseCurIdx == -1) {
                        courseCurIdx = 0;
                    }
                    mScanLessonListAnotherAdapter.setCourseIdx(courseCurIdx);
                    StudyCourseStandardBean.DisciplineListBean item = lessonsAnotherList.get(courseCurIdx);
                    // A NumberFormatException raised while building the jump is only printed, and
                    // the click then does nothing more.
                    try {
                        Intent intent27 = new Intent();
                        intent27.putExtra("goods_course_id", item.getGoods_sku_id()+"");
                        HandlePageJumpTypeHelper.setIntentParams(this, item.getId(), item.getJump_type(), intent27,item.getIs_pack(), item.getPack_goods_id(), 1,0,item.getGoods_sku_id(),item.getGoods_id(), item.getName());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // For standard lists, lesson_id is 0 here if no lesson row has been selected
                    // yet.
                    SchoolExclusiveCourseTypeActivity.startSchoolExclusiveCourseTypeActivity(getActivity(), discipline_id, lesson_id);
                }
                break;
            default:
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Event type 175 requests the course list again. The response handler replaces the rows
        // already in the lists.
        if (event.getType() == 175) {
            reqStudyCourseStandard();
        }
    }

    /**
     * Asks for one lesson by the intent's lesson id. The answer arrives in reqLandStudyCourse.
     */
    private void reqStudyCourse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lesson_id", lessonId);
        ((LandOpenCoursePresenter) presenter).reqLandStudyCourse(params);
    }

    /**
     * Asks by discipline id and level taken from the scanned code. The answer arrives in
     * reqLandStudyCourse1.
     */
    private void reqStudyCourse1() {
        HashMap<String, String> params = new HashMap<>();
        //学科id
        params.put("discipline_id", code_id);
        //级别
        params.put("type", code_type);
        ((LandOpenCoursePresenter) presenter).reqLandStudyCourse1(params);
    }

    /**
     * Code type "2" sends type 1 with the lesson id. Code types "1", "3" and "4" all send type 2
     * with the code id as discipline id. Any other value, null included, sends no parameters.
     */
    private void reqStudyCourseStandard() {
        HashMap<String, String> params = new HashMap<>();
        if ("2".equals(code_type)) {
            //类型：1：课程 2：学科
            params.put("type", "1");
            params.put("lesson_id", lessonId);
        } else if ("1".equals(code_type)) {
            params.put("type", "2");
            params.put("discipline_id", code_id);
        } else if ("3".equals(code_type)) {
            params.put("type", "2");
            params.put("discipline_id", code_id);
        }else if ("4".equals(code_type)) {
            params.put("type", "2");
            params.put("discipline_id", code_id);
        }

        LogUtils.e("scan", "reqStudyCourseStandard");
        ((LandOpenCoursePresenter) presenter).reqStudyCourseStandard(params);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The base class hides the status bar again each time the screen returns to the
        // foreground.
        setStateBarHideOrShow(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again on every focus change, so they come back after
        // another window has taken focus.
        getWindow().getDecorView()//获取屏幕根视图
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onDestroy() {
        // Drops all runnables and messages still queued on this activity's handler before it is
        // torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading indicator when the screen is no longer visible, so it does not stay up
        // if a response never came.
        stopLoading();
    }

    @Override
    public void reqLandOpenCourse(OpenCourseBean bean) {

    }

    @Override
    public void reqLandOpenCourseInfo(OpenCourseInfoBean bean) {

    }

    /**
     * Callback for reqStudyCourse. It stores the lesson's text and ids and shows the lesson and
     * discipline names, then takes either the video list or, when there are no videos, the picture
     * fields.
     */
    @Override
    public void reqLandStudyCourse(StudyCourseBean bean) {
        stopLoading();
        if (bean != null) {
            jump_type = bean.getJump_type();
            // A fresh list is created on every response, so videos from an earlier response are
            // not kept.
            videoArrBeanList = new ArrayList<>();
            videoArrBeanList.clear();
            if (bean.getLesson() != null) {
                bean.getLesson().getLesson_id();
                isBuy = bean.getIs_buy();
                lessonName = bean.getLesson().getLesson_name();
                content = bean.getLesson().getContent();
                points = bean.getLesson().getKey_points();
                discName = bean.getLesson().getDiscipline_name();
                discipline_id = bean.getLesson().getDiscipline_id();
                goodsCourseId = bean.getLesson().getGoods_course_id();
                tvCourseName.setText(lessonName);
                tvCourseRemark.setText(discName);
            }
            //视频列表
            if (bean.getVideo_arr() != null && bean.getVideo_arr().size() > 0) {
                videoArrBeanList.addAll(bean.getVideo_arr());
                list = new ArrayList<>();
                for (int i = 0; i < bean.getVideo_arr().size(); i++) {
                    // Only the first resource of each video is used, so every video must have at
                    // least one resource.
                    StudyCourseBean.VideoArrBean.ResourceBean resource = bean.getVideo_arr().get(i).getResource().get(0);
                    list.add(new PotryRhymeParserBean(resource.getId(), resource.getName(), resource.getCcid(), bean.getVideo_arr().get(i).getCover_mobile(), bean.getVideo_arr().get(i).getCover_mobile(), 0, 0, -1));
                    // lessonId is the intent extra and must not be null here. The last matching
                    // video wins if several share the same lesson id.
                    if (lessonId.equals(String.valueOf(bean.getVideo_arr().get(i).getLesson_id()))) {
                        currentPosition = i;
                        if (jump_type == 3) {
                            currentLessonId = bean.getVideo_arr().get(i).getLesson_id();
                        }
                    }
                }
            } else {
                // Without videos, the response must carry a picture; its goods course id and
                // lesson id overwrite the fields the buttons use.
                cover = bean.getPicture().getCover();
                goods_course_id = bean.getPicture().getGoods_course_id();
                id =  bean.getPicture().getId();
                lesson_id =  bean.getPicture().getLesson_id();
                name =  bean.getPicture().getName();
                type_id =  bean.getPicture().getType_id();
            }
        }
    }

    /**
     * Callback for reqStudyCourse1. It fills the same lesson text fields and keeps the info block
     * for its cover, id and name.
     */
    @Override
    public void reqLandStudyCourse1(StudyCourseBean1 bean) {
        stopLoading();
        if (bean != null) {
            isBuy = bean.getIs_buy();
            if (bean.getLesson() != null) {
                lessonName = bean.getLesson().getLesson_name();
                content = bean.getLesson().getContent();
                points = bean.getLesson().getKey_points();
                discName = bean.getLesson().getDiscipline_name();
                tvCourseName.setText(lessonName);
                tvCourseRemark.setText(discName);
            }
            if (bean.getInfo() != null) {
                cover = bean.getInfo().getCover();
                id = bean.getInfo().getId();
                name = bean.getInfo().getName();
                infoBean = bean.getInfo();
            }
        }

    }

    @Override
    public void reqLandStudyCourseStandard(StudyCourseStandardBean bean, String msg) {
        stopLoading();
        if (bean != null) {
            LogUtils.e("okh","msg:"+msg);
            // type is written only in this branch, so it keeps its earlier value when a later
            // response uses the standard list.
            if (bean.getDiscipline_arr() != null && bean.getDiscipline_arr().getType() == 14) {
                type = bean.getDiscipline_arr().getType();
                mLvCourseLevelAnother.setVisibility(View.VISIBLE);
                mLvCourseLevel.setVisibility(View.GONE);
                mTvCourseLevelName.setText(bean.getDiscipline_arr().getDiscipline_name());
                lessonsAnotherList.clear();
                // The response must carry a non-null discipline list here, as must the lesson list
                // in the branch below, because addAll rejects null.
                lessonsAnotherList.addAll(bean.getDiscipline_list());
                mScanLessonListAnotherAdapter.notifyDataSetChanged();
                discipline_id = bean.getDiscipline_arr().getDiscipline_id();
                goods_course_id = bean.getDiscipline_arr().getGoods_course_id();
                discName = bean.getDiscipline_arr().getDiscipline_name();
            } else {
                mLvCourseLevelAnother.setVisibility(View.GONE);
                mLvCourseLevel.setVisibility(View.VISIBLE);
                // Without discipline info, the title and discipline ids keep their previous
                // values.
                if (bean.getDiscipline_arr() != null) {
                    mTvCourseLevelName.setText(bean.getDiscipline_arr().getDiscipline_name());
                }
                lessons.clear();
                lessons.addAll(bean.getLesson_arr());
                mScanLessonListAdapter.notifyDataSetChanged();
                if (bean.getDiscipline_arr() != null) {
                    discipline_id = bean.getDiscipline_arr().getDiscipline_id();
                    goods_course_id = bean.getDiscipline_arr().getGoods_course_id();
                    discName = bean.getDiscipline_arr().getDiscipline_name();
                }
            }
        } else {
            if (!"".equals(msg)) {
                if (!"error".equals(msg)) {
                    Intent intent = new Intent(this, NotOpenCourseStatusActivity.class);
                    intent.putExtra(ScanCodeCourseDetailsActivity.KEY_COURSE_NAME, msg);
                    startActivity(intent);
                }
                finish();
            }
        }

    }

    /**
     * Animates scrollX and scrollY of the scroll view together over 700 ms. Callers pass x = 0, so
     * only the vertical scroll changes.
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollX", x);
        ObjectAnimator anim2 = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        //时长可设置
        animatorSet.setDuration(700);
        animatorSet.playTogether(anim, anim2);
        animatorSet.start();
        // 监听滚动动画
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
     * 优先操作：检查网络和登录状态
     */
    private boolean optBefore() {
        // The network is checked before login, so an offline user gets the error toast and is not
        // sent to the login screen.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Each of these presenter states only hides the loading indicator; none of them changes what
     * the screen shows.
     */
    @Override
    public void showContent() {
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
    public int getLayoutId() {
        return R.layout.activity_scan_code_study_course;
    }
}
