/*
 * Shows the lessons of one day's course in a grid, from a list passed in through the fragment
 * arguments. newInstance stores the list in a Bundle, initView reads it back, and initData binds
 * it to the grid through a CommonAdapter whose rows are numbered from 1. Rows whose lesson id is 0
 * are hidden. Tapping a lesson opens CourseLevelActivity with the lesson id, its name and the plan
 * age id kept in shared preferences. A presenter is created, but the loading and result callbacks
 * of the view interface leave the screen unchanged.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.DaysCourseBean;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.impl.IDaysCourseView;
import com.belriza.chongdong.view.plan.presenter.DaysCoursePresenter;

import java.io.Serializable;
import java.util.List;

public class DaysCourseFragment extends BaseFragment<IDaysCourseView,DaysCoursePresenter> implements IDaysCourseView {


    @BindView(R.id.gv_plan_detail)
    GridView gvPlanDetail;
    private CommonAdapter<DaysCourseBean.DataBean.TasksBean.RecouseBean> commonAdapter;

    private List<DaysCourseBean.DataBean.TasksBean.RecouseBean> recouseBeans;

    /**
     * The list is cast to Serializable, so the runtime type must be serializable, for example an
     * ArrayList; any other List type throws a ClassCastException here.
     */
    public static DaysCourseFragment newInstance(List<DaysCourseBean.DataBean.TasksBean.RecouseBean> tasksBeans) {

        Bundle args = new Bundle();
        // The key must match the one read in initView.
        args.putSerializable("recouseBeans",(Serializable)tasksBeans);

        DaysCourseFragment fragment = new DaysCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DaysCoursePresenter daysCoursePresenter;
    @Override
    public DaysCoursePresenter initPresenter() {
        // The presenter is kept in a field as well as returned to the base class.
        daysCoursePresenter = new DaysCoursePresenter(this);
        return daysCoursePresenter;
    }

    @Override
    protected void initView() {
        // If the fragment was created without arguments instead of through newInstance,
        // recouseBeans stays null and the adapter gets a null list.
        if (getArguments() != null) {
            recouseBeans = (List<DaysCourseBean.DataBean.TasksBean.RecouseBean>) getArguments().getSerializable("recouseBeans");

        }
    }

    @Override
    protected void initData() {
        // convertView fills one grid row for the item at the given position of recouseBeans.
        commonAdapter = new CommonAdapter<DaysCourseBean.DataBean.TasksBean.RecouseBean>(getActivity(),recouseBeans,R.layout.item_dayscourse) {
            @Override
            protected void convertView(View view, final DaysCourseBean.DataBean.TasksBean.RecouseBean item, int position) {
                RelativeLayout rl_lesson = view.findViewById(R.id.layout_lesson);
                TextView tv_position = view.findViewById(R.id.tv_position);
                TextView tv_lesson_name = view.findViewById(R.id.tv_lesson_name);
                // Evaluation runs left to right, so position + 1 is added as integers before the
                // dot is appended. Position 0 shows "1.".
                tv_position.setText(position+1+".");
                tv_lesson_name.setText(item.getName());
                // An id of 0 marks an entry with no lesson. Both branches set the visibility, so a
                // row view that is reused never keeps the state it had for an earlier item.
                if (item.getId() == 0){
                    rl_lesson.setVisibility(View.GONE);
                }else {
                    rl_lesson.setVisibility(View.VISIBLE);
                }
                rl_lesson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is checked again when the row is clicked, and a toast is shown
                        // instead of opening a screen for an entry with no lesson.
                        if (item.getId()== 0){
                            ToastUtil.showToast(getResources().getString(R.string.text_nodata));

                        }else {
                            // The cast assumes the preference was stored as a String. "0" is used
                            // when nothing is stored.
                            String ageId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");
                            Intent intent = new Intent(getActivity(), CourseLevelActivity.class);
                            // The numeric id is passed as a string extra.
                            intent.putExtra("id",""+item.getId());
                            intent.putExtra("age_id",ageId);
                            intent.putExtra("name",item.getName());
                            startActivity(intent);
                        }
                    }
                });


            }
        };
        gvPlanDetail.setAdapter(commonAdapter);
        // The grid is made visible only after its adapter is in place.
        gvPlanDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dayscourse;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * The lessons come from the arguments, so this callback leaves the grid unchanged.
     */
    @Override
    public void reqDaysCourse(DaysCourseBean bean) {

    }
}
