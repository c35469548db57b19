/*
 * Shows one master course as a flat, scrolling list with one row per lesson under sticky
 * course-name headers, and reports each lesson's study progress to the server. initView must run
 * before initData: it reads the course and the from flag from the arguments, and initData flattens
 * the course into list and then builds the header decoration and the adapter from that list. A row
 * click or a play-button click checks the lesson, sets curIdx and opt, may send a status report
 * through the presenter, and opens a detail or player screen. Status reports also start from
 * EventBus events, and the presenter's reply updates the lesson's study_status according to opt.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.activity.PotryRhymeContentActivity;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.plan.CustomeMasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.activity.MasterVideoDetailActivity;
import com.belriza.chongdong.view.plan.adapter.MasterCourseAdapter;
import com.belriza.chongdong.view.plan.impl.IMasterVideoView;
import com.belriza.chongdong.view.plan.presenter.MasterVideoPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterVideoFragment extends BaseFragment<IMasterVideoView, MasterVideoPresenter> implements IMasterVideoView {

    @BindView(R.id.rv_master_video)
    RecyclerView rvMasterVideo;

    private MasterVideoPresenter masterVideoPresenter;
    /**
     * Cleared and refilled on every play-button click, so it only ever holds the single lesson
     * being played.
     */
    private List<PotryRhymeParserBean> PotryRhymeLists = new ArrayList<>();
    /**
     * One flat list that is shared by the header decoration, the adapter, both click handlers and
     * reqCourseStatus, so a position means the same row in all of them.
     */
    private List<CustomeMasterCourseBean> list = new ArrayList<>();
    private PowerfulStickyDecoration decoration;
    private MasterCourseAdapter masterCourseAdapter;
    private MasterCourseBean masterCourseBean;
    /**
     * These are compared against and written into a lesson's study_status when the server accepts
     * a report.
     */
    private static final int STUDY_STATE_LEARNING = 1;//学习中
    private static final int STUDY_STATE_COMPLETE = 2;//学习完成

    /**
     * Position of the last clicked row; every status report and its reply read it, so it starts at
     * 0 until a valid click sets it.
     */
    private int curIdx;
    /**
     * Set to 1 by either click and to 2 by the completion event; the server reply uses it to
     * decide which study_status to apply.
     */
    private int opt;
    /**
     * Passed to the adapter; 0 makes a row click report status "1", and the play button sends "5"
     * when it is 1 and "3" otherwise.
     */
    private int from;


    /**
     * Packs the course and from into the arguments that initView reads back under the same keys.
     */
    public static MasterVideoFragment newInstance(MasterCourseBean mMasterCourseBean, int from) {
        Bundle args = new Bundle();
        args.putSerializable("masterCourseBean", mMasterCourseBean);
        args.putInt("from", from);
        MasterVideoFragment fragment = new MasterVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MasterVideoPresenter initPresenter() {

        masterVideoPresenter = new MasterVideoPresenter(this);

        return masterVideoPresenter;


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mastervideo;


    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            masterCourseBean = (MasterCourseBean) getArguments().getSerializable("masterCourseBean");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected void initData() {

        //展开为每节课一项的列表
        list.addAll(getCustomeMasterCourseList(masterCourseBean.getData().getVideo_list()));
        // A header is drawn for each group name; adjacent rows of one course share the same name
        // and so fall under a single header.
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        return position < list.size() ? list.get(position).getCourseName() : null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Positions past the end of list get no header view, matching getGroupName
                        // returning null.
                        if (position < list.size()) {
                            View view = getLayoutInflater().inflate(R.layout.item_mastercourse_group, null, false);
                            ((TextView) view.findViewById(R.id.tv)).setText(list.get(position).getCourseName());
                            return view;
                        }
                        return null;
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(getActivity(), 55))
                .setGroupBackground(getResources().getColor(R.color.white))
                .setDivideColor(getResources().getColor(R.color.color_f9f9f9))
                .setDivideHeight(DensityUtil.dip2px(getActivity(), 0))
                .setCacheEnable(true)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                    }
                })
                .build();

        // The adapter is given the same list instance, so study_status changes made in place show
        // up after notifyDataSetChanged.
        masterCourseAdapter = new MasterCourseAdapter(getActivity(), R.layout.item_mastercourse_name, from, list);

        masterCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterCourseBean.DataBean.VideoListBean.LessonsBean lessonsBean = list.get(position).getLessonsBean();
                // A row with no lesson is one the flattening made for a course without lessons; it
                // and a lesson without videos only show a toast.
                if (lessonsBean == null || lessonsBean.getVideo_ids().size() == 0) {
                    ToastUtil.showToast("还没有绑定课程!");
                } else {
                    if ("".equals(lessonsBean.getVideo_ids().get(0).getResource().getCcid())) {
                        ToastUtil.showToast("还没有关联资源!");
                    } else {
                        // curIdx and opt must be set before reqCourseStatus, which reads curIdx at
                        // once, and before the reply, which reads both.
                        curIdx = position;
                        opt = 1;
                        if (from == 0) {
                            reqCourseStatus("1", 0);
                        }
                        Intent intent = new Intent(getActivity(), MasterVideoDetailActivity.class);
                        // Ids are sent as strings by concatenating them with an empty string.
                        intent.putExtra("goods_course_id", "" + list.get(position).getGoodsCoursId());
                        intent.putExtra("lesson_id", "" + list.get(position).getLessonsBean().getId());
                        intent.putExtra("name", list.get(position).getCourseName());
                        intent.putExtra("from", from);
                        startActivity(intent);


                    }
                }


            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMasterVideo.setLayoutManager(linearLayoutManager);
        rvMasterVideo.addItemDecoration(decoration);//加分组头
        rvMasterVideo.setAdapter(masterCourseAdapter);
        masterCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_masterCourse_play:
                        PotryRhymeLists.clear();

                        // Unlike the row click, this path does not check for a null lesson before
                        // reading its video list.
                        MasterCourseBean.DataBean.VideoListBean.LessonsBean lessonsBean = list.get(position).getLessonsBean();
                        if (lessonsBean.getVideo_ids().size() == 0) {
                            ToastUtil.showToast("还没有绑定课程!");
                        } else {
                            if ("".equals(lessonsBean.getVideo_ids().get(0).getResource().getCcid())) {
                                ToastUtil.showToast("还没有关联资源!");
                                return;
                            }
                            // Only the first video's resource is used, and its cover_mobile fills
                            // both cover arguments.
                            PotryRhymeLists.add(new PotryRhymeParserBean(lessonsBean.getId(), lessonsBean.getName(), "" + lessonsBean.getVideo_ids().get(0).getResource().getCcid(), lessonsBean.getVideo_ids().get(0).getResource().getCover_mobile(), lessonsBean.getVideo_ids().get(0).getResource().getCover_mobile(), lessonsBean.getViews(), lessonsBean.getStatus(), lessonsBean.getStudy_status()));
                            curIdx = position;
                            opt = 1;
                            Intent intent = new Intent(getActivity(), PotryRhymeContentActivity.class);
                            // PotryRhymeLists is declared as an ArrayList, which is Serializable,
                            // so the cast lets it travel in the Intent.
                            intent.putExtra("poemsBeans", (Serializable) PotryRhymeLists);
                            // With from 1 no status is reported; any other value reports status
                            // "1" with duration 0 and sends "3".
                            if (from == 1) {
                                intent.putExtra("from", "5");
                            } else {
                                intent.putExtra("from", "3");
                                reqCourseStatus("1", 0);
                            }
                            startActivity(intent);


                        }

                        break;
                }
            }
        });

    }

    /**
     * Builds the request from the row at curIdx, using the first video's id as type_id and fixed
     * "0" values for week, do_day and age_id. It needs a lesson with at least one video at curIdx,
     * which both click handlers check before setting curIdx. The reply arrives through
     * reqCourseStatus(CourseStatusBean).
     */
    private void reqCourseStatus(String status, long duration) {

        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", list.get(curIdx).getLessonsBean().getId() + "");
        map.put("goods_course_id", list.get(curIdx).getGoodsCoursId());
        map.put("type_id", "" + list.get(curIdx).getLessonsBean().getVideo_ids().get(0).getId());
        map.put("status", status);
        map.put("week", "0");
        map.put("do_day", "0");
        map.put("age_id", "0");
        map.put("duration", duration + "");
        masterVideoPresenter.reqCourseStatus(map);


    }

    /**
     * 把课程列表展开为每节课一项的列表
     */
    public static List<CustomeMasterCourseBean> getCustomeMasterCourseList(List<MasterCourseBean.DataBean.VideoListBean> video_list) {
        // Example: a course with no lessons followed by a course with 3 lessons gives 4 entries,
        // one with a null lesson and flag false, then three with flag true. A course with exactly
        // 1 lesson also gets flag false.
        List<CustomeMasterCourseBean> mlist = new ArrayList();
        for (int i = 0; i < video_list.size(); i++) {
            List<MasterCourseBean.DataBean.VideoListBean.LessonsBean> lessons = video_list.get(i).getLessons();
            if (lessons.size() == 0) {//设置空标识 绑定课程
                mlist.add(new CustomeMasterCourseBean("" + video_list.get(i).getId(), "" + video_list.get(i).getGoods_course_id(), video_list.get(i).getName(), null, false));
            } else {
                for (int j = 0; j < lessons.size(); j++) {
                    mlist.add(new CustomeMasterCourseBean("" + video_list.get(i).getId(), "" + video_list.get(i).getGoods_course_id(), video_list.get(i).getName(), lessons.get(j), lessons.size() > 1 ? true : false));
                }
            }

        }
        return mlist;
    }

    //event 172  record duration
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {

        switch (baseEvent.getType()) {
            case 172:
                // getT() is cast to long and divided by 1000 with integer division, so 90500 is
                // sent as a duration of 90; opt is left as the last click set it.
                reqCourseStatus("1", (long) baseEvent.getT() / 1000);
                break;
            case 0x0cc://learned 100%
                opt = 2;
                // opt is set to 2 before the request so the reply marks the lesson complete
                // instead of in progress.
                reqCourseStatus("2", 0);
                break;
        }
    }

    @Override
    public void reqCourseStatus(CourseStatusBean courseStatusBean) {

        // A nonzero code only shows the server message; list and the adapter are left unchanged.
        if (courseStatusBean.getCode() != 0) {
            ToastUtil.showToast(courseStatusBean.getMsg());
        } else {
            if (opt == 1) {
                // A lesson that is already complete is never set back to learning.
                if (list.get(curIdx).getLessonsBean().getStudy_status() != STUDY_STATE_COMPLETE) {
                    list.get(curIdx).getLessonsBean().setStudy_status(STUDY_STATE_LEARNING);
                    masterCourseAdapter.notifyDataSetChanged();
                }
            } else if (opt == 2) {
                if (list.get(curIdx).getLessonsBean().getStudy_status() != STUDY_STATE_COMPLETE) {
                    list.get(curIdx).getLessonsBean().setStudy_status(STUDY_STATE_COMPLETE);
                    masterCourseAdapter.notifyDataSetChanged();
                    // The 0x0be event is posted only when a lesson changes to complete, not when
                    // it was already complete.
                    EventBus.getDefault().post(new BaseEvent<String>(0x0be, null));
                }
            }
        }
    }

    /**
     * Course list replies and loading-state callbacks are not handled; the course comes from the
     * arguments alone.
     */
    @Override
    public void reqCourseList(CourseListBean courseListBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
