/*
 * Shows the cover of one set of word cards and opens LearnWordsContentActivity in one of three
 * modes. When the set id is known, initData asks the presenter for the words. When only a lesson
 * id is given, it first requests the lesson detail, picks the words part from it and then asks for
 * the words with that part's resource id. The words bean, once valid, is kept and handed to the
 * content screen. For a lesson opened from a list, the start is reported when a mode is opened,
 * and the time and end events from the word pages are turned into further status reports.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.enlightenment.impl.ILearnWordsCoverView;
import com.belriza.chongdong.view.enlightenment.presenter.LearnWordsCoverPresenter;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个学词封面: the cover of one set of word cards, with its three ways in (word play 0xc1,
 * English follow-read 0xc2, Chinese follow-read 0xc3) to LearnWordsContentActivity.
 * Opened with the set's "id" (plan days, cognition cards, lesson detail), or, from the course
 * lists, with a word lesson ("lesson_id" ...), whose words part is looked up first; for such a
 * lesson learning is reported as SpecialCourseDetailActivity reports its parts.
 */
public class LearnWordsCoverActivity extends BaseDataActivity<ILearnWordsCoverView, LearnWordsCoverPresenter> implements ILearnWordsCoverView {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivLearnWordsCover;
    TextView tvLearnWordsEnTitle;
    TextView tvLearnWordsCnTitle;
    TextView tvLearnWordsCounts;
    TextView tvLearnWordsWordsPlay;
    TextView tvLearnWordsEnRead;
    TextView tvLearnWordsCnRead;
    TextView tvInvite;

    /**
     * The part id of a lesson's word cards.
     */
    private static final int TYPE_LEARN_WORDS = 7;

    /**
     * Kept so the request helpers can reach the same presenter that initPresenter returned to the
     * base class.
     */
    private LearnWordsCoverPresenter learnWordsCoverPresenter;
    /**
     * Stays null until a words response passes every check, and startLearnWordsContent refuses to
     * open any mode while it is null.
     */
    private SingleLearnWordsBean singleLearnWordsBean;
    /**
     * Comes from the extra or, for a lesson, from the first resource of its words part; it is also
     * the share id when there is no lesson id.
     */
    private String id;
    private String lessonId;
    private String goodsCourseId;
    /**
     * Every int here is read from an extra with a default of 0, except typeId. typeId stays 0
     * unless the lesson lookup found a words part, and it is sent as type_id.
     */
    private int courseId, planId, week, day, type, isPlan, from, typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnwords_cover;
    }

    @Override
    public LearnWordsCoverPresenter initPresenter() {
        learnWordsCoverPresenter = new LearnWordsCoverPresenter(this);
        return learnWordsCoverPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        lessonId = getIntent().getStringExtra("lesson_id");
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        courseId = getIntent().getIntExtra("course_id", 0);
        planId = getIntent().getIntExtra("plan_id", 0);
        week = getIntent().getIntExtra("week", 0);
        day = getIntent().getIntExtra("day", 0);
        from = getIntent().getIntExtra("from", 0);
        type = getIntent().getIntExtra("type", 0);
        // type 1 计划课, 2 专栏课
        isPlan = type == 1 ? 1 : 0;
        String lessonName = getIntent().getStringExtra("lesson_name");
        // A lesson name from the extra takes priority: the words response fills the title only if
        // it is still empty.
        tvTitle.setText(lessonName == null ? "" : lessonName);

        // A set id wins over a lesson id, so when both are given the lesson lookup is skipped and
        // typeId keeps its 0.
        if (!TextUtils.isEmpty(id)) {
            reqSingleLearnWords();
        } else if (!TextUtils.isEmpty(lessonId)) {
            reqSpecialCourseDetail();
        } else {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
        }
    }

    private void reqSingleLearnWords() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        learnWordsCoverPresenter.reqSingleLearnWords(map);
    }

    private void reqSpecialCourseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        // The int extras are sent as decimal strings, so an absent course_id goes out as "0".
        map.put("course_id", courseId + "");
        map.put("plan_id", planId + "");
        map.put("week", week + "");
        map.put("day", day + "");
        map.put("is_plan", isPlan + "");
        // from doubles as the is_try flag, as in SpecialCourseDetailActivity.
        map.put("is_try", from + "");
        learnWordsCoverPresenter.reqSpecialCourseDetail(map);
    }

    @Override
    public void reqSpecialCourseDetail(SpecialCourseDetailBean bean) {
        // Any code other than 0 shows the server's message and stops; no words request follows.
        if (bean.getCode() != 0) {
            ToastUtil.showToast(bean.getMsg());
            return;
        }
        tvTitle.setText(bean.getData().getBase().getName());
        for (SpecialCourseDetailBean.DataBean.TypeBean typeBean : bean.getData().getType()) {
            // The part must have at least one resource whose id is non-zero. For example, types
            // [{id 3}, {id 7, resource [{id 52}]}] give typeId 7 and id "52".
            if (typeBean.getId() == TYPE_LEARN_WORDS && typeBean.getResource().size() > 0
                    && typeBean.getResource().get(0).getId() != 0) {
                typeId = typeBean.getId();
                id = typeBean.getResource().get(0).getId() + "";
                reqSingleLearnWords();
                // Only the first matching part is used; the toast below is reached only when no
                // part matched.
                return;
            }
        }
        ToastUtil.showToast(getString(R.string.text_noCourseResurce));
    }

    @Override
    public void reqSingleLearnWords(SingleLearnWordsBean bean) {
        // Each level down to the first resource's image list must be present and non-empty, or
        // nothing is stored or shown. The code below can then read imgList.get(0) with no further
        // checks.
        if (bean == null || bean.getData() == null || bean.getData().getDetail() == null
                || bean.getData().getDetail().getResource() == null || bean.getData().getDetail().getResource().isEmpty()
                || bean.getData().getDetail().getResource().get(0).getImg_list() == null
                || bean.getData().getDetail().getResource().get(0).getImg_list().isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        singleLearnWordsBean = bean;
        List<SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean> imgList =
                bean.getData().getDetail().getResource().get(0).getImg_list();
        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setText(bean.getData().getDetail().getCategory_name());
        }
        ImageLoadUtils.loadImage(Global.mContext, ivLearnWordsCover, imgList.get(0).getImg(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
        // The English and Chinese titles come from the first content entry of the first image;
        // without content those texts keep whatever they held before.
        if (imgList.get(0).getContent() != null && !imgList.get(0).getContent().isEmpty()) {
            tvLearnWordsEnTitle.setText(imgList.get(0).getContent().get(0).getEn());
            tvLearnWordsCnTitle.setText(imgList.get(0).getContent().get(0).getZh());
        }
        // The count is the number of images in the first resource; for example, 12 images read
        // "共12个".
        tvLearnWordsCounts.setText("共" + imgList.size() + "个");
    }

    @OnClick({R.id.iv_back, R.id.tv_learnWords_wordsPlay, R.id.tv_learnWords_enRead, R.id.tv_learnWords_cnRead, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_learnWords_wordsPlay:
                startLearnWordsContent(0xc1);//播放列表模式
                break;
            case R.id.tv_learnWords_enRead:
                startLearnWordsContent(0xc2);//英文跟读
                break;
            case R.id.tv_learnWords_cnRead:
                startLearnWordsContent(0xc3);//中文跟读
                break;
            case R.id.tv_invite:
                invite();
                break;
            default:
                break;
        }
    }

    private void startLearnWordsContent(int mode) {
        // A false from AppTools.isFastClick(1000) ends the click here, before any report or
        // launch.
        if (!AppTools.isFastClick(1000)) {
            return;
        }
        if (singleLearnWordsBean == null) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        if (isLesson()) {
            // For a lesson, the start (status "1", duration 0) is reported each time a mode is
            // opened, just before the content screen starts.
            reqCourseStatus("1", 0);
        }
        Intent intent = new Intent(getActivity(), LearnWordsContentActivity.class);
        intent.putExtra("PLAY_MODE", mode);
        // The whole words bean goes along, so the content screen needs no request of its own.
        intent.putExtra("content", singleLearnWordsBean);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    /**
     * 邀请小朋友一起学: a mini-program share of this lesson (or card set), share type 1 as for
     * the other reading tasks.
     */
    private void invite() {
        // The lesson id is shared if there is one, otherwise the set id; with neither, nothing
        // happens.
        String shareId = TextUtils.isEmpty(lessonId) ? id : lessonId;
        if (TextUtils.isEmpty(shareId)) {
            return;
        }
        // The sender's stored NICKNAME, or an empty string if none is stored, comes before the
        // current title text.
        String title = SPUtils.get(Global.mContext, "NICKNAME", "") + "小朋友邀请你一起学：" + tvTitle.getText();
        String path = "pages/plan/plan?shareId=" + shareId + "&shareType=1&isShare=1";
        // Every share callback is empty, so success, failure and cancel all leave the screen as it
        // is.
        ShareUtils.shareMiniProGram(this, path, null, title, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
    }

    /**
     * Only a lesson opened from a course list (not a try-out) reports its learning.
     */
    private boolean isLesson() {
        // Both conditions must hold: a lesson id from the intent, and from equal to 0. A set
        // opened by its id alone never reports.
        return !TextUtils.isEmpty(lessonId) && from == 0;
    }

    /**
     * 反馈学习进度, as SpecialCourseDetailActivity does for the lesson's parts.
     */
    private void reqCourseStatus(String status, long duration) {
        // lesson_id and goods_course_id are the raw extras; isLesson guarantees the first, the
        // second may be null.
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        map.put("goods_course_id", goodsCourseId);
        map.put("type_id", typeId + "");
        map.put("status", status);
        // Only a plan lesson sends its real week, day and age id, and stores week and day as the
        // current ones. Any other lesson sends "0" for all three.
        if (type == 1) {
            map.put("week", week + "");
            map.put("do_day", day + "");
            map.put("age_id", (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0"));
            // duration is in seconds when it comes from event 172, and 0 for a start report.
            map.put("duration", duration + "");
            SPUtils.put(Global.mContext, "CURRENT_WEEK", week);
            SPUtils.put(Global.mContext, "CURRENT_DAY", day);
        } else {
            map.put("week", "0");
            map.put("do_day", "0");
            map.put("age_id", "0");
            map.put("duration", duration + "");
        }
        learnWordsCoverPresenter.reqCourseStatus(map);
    }

    @Override
    public void reqCourseStatus(CourseStatusBean bean) {
        // A failed report is ignored. On success the status the server returns decides which event
        // is posted, and any other status posts nothing.
        if (bean.getCode() == 0) {
            if ("1".equals(bean.getData().getStatus())) {
                // Event 237 is posted for status "1"; its handling lies outside this class.
                EventBus.getDefault().post(new BaseEvent<>(237));
            } else if ("2".equals(bean.getData().getStatus())) {
                //更新课程列表
                EventBus.getDefault().post(new BaseEvent<>(189));
            }
        }
    }

    /**
     * 172: time spent in the word pages (ms); 204: the last page was reached.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // The base class handles the event first; this class then acts only for a reporting
        // lesson.
        super.onMsgReceiver(event);
        if (!isLesson()) {
            return;
        }
        switch (event.getType()) {
            case 172:
                // The payload must be a Long in milliseconds; integer division drops the rest, so
                // 65400 ms is sent as 65.
                reqCourseStatus("1", (Long) event.getT() / 1000);
                break;
            case 204:
                // Reaching the end reports status "2" with duration 0.
                reqCourseStatus("2", 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The bar state set up in initView is released before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
