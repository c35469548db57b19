/*
 * Shows a grid of course categories fetched through CourseCategoryPresenter, and puts a
 * CourseCategoryFragment for the selected category into layout_course_container. initView builds
 * the loading, retry and empty status layout. initData reads the incoming id, sets up the grid
 * adapter and its click handler, then shows loading and sends the request. The result comes back
 * through the ICourseCategoryView callback reqRecommend(RecommendBean). curIndex is the one piece
 * of selection state, shared by row rendering, the click handler and the result handler, and each
 * place that changes it then calls notifyDataSetChanged.
 */
package com.belriza.chongdong.view.course.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;
import com.belriza.chongdong.view.course.fragment.CourseCategoryFragment;
import com.belriza.chongdong.view.course.impl.ICourseCategoryView;
import com.belriza.chongdong.view.course.presenter.CourseCategoryPresenter;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseCategoryActivity extends BaseDataActivity<ICourseCategoryView, CourseCategoryPresenter> implements ICourseCategoryView {

    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Not bound by annotation: both are built in initView, and the show* methods below rely on
     * statusLayout existing by then.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.gv_course_category)
    CustomGridView gvCourseCategory;

    private CommonAdapter<RecommendBean.DataBean.RecommandsBean> recommandsCommonAdapter;
    /**
     * Backing list for the grid; the result handler clears and refills it, and the click handler
     * looks up the tapped item in it by grid position.
     */
    private List<RecommendBean.DataBean.RecommandsBean> recommandsBeans = new ArrayList<>();

    /**
     * Compared as text with String.valueOf of each item's id, so a numeric id and this string
     * match only when the decimal spelling is exactly the same.
     */
    private String id;


    private List<Fragment> fragments = new ArrayList<>();
    private CourseCategoryPresenter courseCategoryPresenter;

    /**
     * -1 means no row is selected, and no row renders as highlighted until a result or a click
     * sets it.
     */
    private int curIndex = -1;


    @Override
    public CourseCategoryPresenter initPresenter() {
        // Kept in a field so the no-arg reqRecommend can call the presenter directly.
        courseCategoryPresenter = new CourseCategoryPresenter(this);
        return courseCategoryPresenter;
    }

    @Override
    public void initView() {

        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText(R.string.title_courseCategory);


        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // The light-status-bar flag makes the status bar icons draw dark, so they stay visible on
        // the white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new
                NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        // The list is cleared before the new request so the refill does not append
                        // after the old entries.
                        recommandsBeans.clear();
                        showLoading();
                        reqRecommend();
                    }
                });
        // The status views take the place of layoutContainer's content while loading, on error or
        // when there is no data.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        CourseCategoryActivity activity = this;
        // With no "id" extra this is null, no item matches, and the result handler falls back to
        // the first category.
        id = getIntent().getStringExtra("id");
        // Category id "82" is shown as category "3"
        if ("82".equals(id)) {
            id = "3";
        }
        recommandsCommonAdapter = new CommonAdapter<RecommendBean.DataBean.RecommandsBean>
                (getActivity(), recommandsBeans, R.layout.item_course_recommend) {

            @Override
            protected void convertView(View view, RecommendBean.DataBean.RecommandsBean
                    recommandsBean, int position) {
                ImageView iv_icon = CommonViewHolder.get(view, R.id.iv_courseRecommend_select);
                TextView tv_courseRecommend_name = CommonViewHolder.get(view, R.id
                        .tv_courseRecommend_name);

                tv_courseRecommend_name.setText(recommandsBean.getName());

                // Example: with curIndex 2, row 2 gets a white background, 16sp text and a visible
                // icon, and every other row gets a grey background, 12sp and a hidden icon. Both
                // branches set all four properties so a reused row view never keeps the other
                // state.
                if (curIndex == position) {

                    tv_courseRecommend_name.setTextColor(getResources().getColor(R.color
                            .color_666666));
                    tv_courseRecommend_name.setBackgroundColor(getResources().getColor(R.color
                            .white));
                    tv_courseRecommend_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    iv_icon.setVisibility(View.VISIBLE);
                } else {

                    tv_courseRecommend_name.setTextColor(getResources().getColor(R.color
                            .color_999999));
                    tv_courseRecommend_name.setBackgroundColor(getResources().getColor(R.color
                            .color_F6F6F6));
                    tv_courseRecommend_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    iv_icon.setVisibility(View.GONE);
                }
            }
        };


        gvCourseCategory.setAdapter(recommandsCommonAdapter);
        // The lambda's id parameter hides the field id, so nothing in this handler reads the
        // category id from the intent.
        gvCourseCategory.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the row that is already selected does nothing, so its fragment is not
            // rebuilt.
            if (curIndex == position)
                return;
            curIndex = position;
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                    .newInstance(recommandsBeans.get(position).getId()));
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved, but the change may be lost if that state is later restored.
            beginTransaction.commitAllowingStateLoss();

            recommandsCommonAdapter.notifyDataSetChanged();
        });
        showLoading();
        reqRecommend();

    }

    /**
     * No-arg overload that sends an empty parameter map; initData and the retry button both start
     * the load here.
     */
    public void reqRecommend() {
        courseCategoryPresenter.reqRecommend(new HashMap<>());
    }

    @Override
    public void reqRecommend(RecommendBean bean) {
        // Only code 0 fills the grid; any other code only shows the message as a toast.
        if (bean.getCode() == 0) {
            recommandsBeans.clear();
            for (int i = 0; i < bean.getData().getRecommands().size(); i++) {
                recommandsBeans.add(bean.getData().getRecommands().get(i));
                fragments.add(CourseCategoryFragment.newInstance(bean.getData()
                        .getRecommands().get(i).getId()));

                // Example: id "3" with items 1, 3 and 5 sets curIndex to 1 and shows the fragment
                // for 3. If several items match, each one replaces the fragment and the last one
                // stays.
                if (String.valueOf(bean.getData()
                        .getRecommands().get(i).getId()).equals(id)) {
                    curIndex = i;
                    FragmentTransaction beginTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                            .newInstance(bean.getData()
                                    .getRecommands().get(i).getId()));
                    beginTransaction.commitAllowingStateLoss();

                    recommandsCommonAdapter.notifyDataSetChanged();
                }
            }

            // Only runs when nothing matched and no row was selected before. It picks row 0. An
            // empty list leaves curIndex at -1 and the container empty.
            if (curIndex == -1 && !recommandsBeans.isEmpty()) {
                FragmentTransaction beginTransaction = getSupportFragmentManager()
                        .beginTransaction();
                beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                        .newInstance(bean.getData()
                                .getRecommands().get(0).getId()));
                beginTransaction.commitAllowingStateLoss();
                curIndex = 0;
                recommandsCommonAdapter.notifyDataSetChanged();
            }

        } else
            ToastUtil.showToast(bean.getMsg());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // iv_back is the only view wired to this handler.
        if (view.getId() == R.id.iv_back) {
            finish();
        }


    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursecategory;
    }

    /**
     * Callbacks required by ICourseCategoryView that this screen does not use; they are left
     * empty.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void reqOneDayCourses(OneDayCourseBean bean) {

    }

    @Override
    public void reqSpecialCourses(SpecialCourseBean bean) {

    }
}
