/*
 * Shows course categories as a horizontal strip of titles above a content area, and puts a
 * CourseCategoryFragment for the chosen category into layout_course_container. A caller passes a
 * category id through startCourseCategoryListActivity. initData reads it, builds the title list,
 * then shows loading and requests the categories. The result arrives at
 * reqRecommend(RecommendBean). Unlike the grid screen, selection is passed to the adapter as a
 * category id through setCurrentIndex, not kept here as a position.
 */
package com.belriza.chongdong.view.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;
import com.belriza.chongdong.view.course.adapter.CourseCategroyTitleListAdapter;
import com.belriza.chongdong.view.course.fragment.CourseCategoryFragment;
import com.belriza.chongdong.view.course.impl.ICourseCategoryView;
import com.belriza.chongdong.view.course.presenter.CourseCategoryPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseCategoryListActivity extends BaseDataActivity<ICourseCategoryView, CourseCategoryPresenter>
        implements ICourseCategoryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;

    @BindView(R.id.rv_category_title)
    RecyclerView rvCategoryTitle;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Built in initView rather than bound, so it is null until initView runs; the show* methods
     * rely on it.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    private CourseCategroyTitleListAdapter categroyListAdapter;

    private List<RecommendBean.DataBean.RecommandsBean> recommandsBeans = new ArrayList<>();

    /**
     * Extra key under which startCourseCategoryListActivity stores a category id, despite the
     * name; initData reads it back with a default of 0.
     */
    public static String KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX";

    private List<Fragment> fragments = new ArrayList<>();

    private CourseCategoryPresenter courseCategoryPresenter;


    /**
     * 0 means no category was asked for, which later makes the result handler open the first item.
     */
    private int categoryId = 0;

    @Override
    public CourseCategoryPresenter initPresenter() {
        courseCategoryPresenter = new CourseCategoryPresenter(this);
        return courseCategoryPresenter;
    }

    /**
     * Puts the given category id under KEY_CURRENT_INDEX so initData preselects that category.
     */
    public static void startCourseCategoryListActivity(Context context, int id) {
        Intent intent = new Intent(context, CourseCategoryListActivity.class);
        intent.putExtra(KEY_CURRENT_INDEX, id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText(R.string.title_courseCategoryList);


        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new
                NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        // The list is cleared before the new request so the refill does not add to
                        // the old entries.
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
        categoryId = getIntent().getIntExtra(KEY_CURRENT_INDEX, 0);
        LogUtils.e("CourseCategoryListActivity--", "KEY_CURRENT_INDEX=" + categoryId);

        // Runs before the request so categroyListAdapter already exists when the result handler
        // calls it.
        initCateTitleList();


        showLoading();
        reqRecommend();

    }

    private void initCateTitleList() {
        // A new list is made here and passed to the adapter below; the result handler later clears
        // and refills this same field.
        recommandsBeans = new ArrayList<>();

        // The override of canScrollVertically stops vertical scrolling of the horizontal title
        // strip; onMeasure only calls the parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State
                    state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvCategoryTitle.setLayoutManager(linearLayoutManager);

        HashMap<String, Integer> itemDecorationHashMap = new HashMap<>();
        // Passes one spacing, in pixels from a dimension resource, under the key
        // "bottom_decoration".
        itemDecorationHashMap.put("bottom_decoration", getResources().getDimensionPixelSize(R
                .dimen.global_360sw_5dp));
        RecyclerViewSpacesItemDecoration bottom_decoration = new
                RecyclerViewSpacesItemDecoration(itemDecorationHashMap);
        rvCategoryTitle.addItemDecoration(bottom_decoration);

        categroyListAdapter = new CourseCategroyTitleListAdapter(getActivity(),
                R.layout.item_category_course_title, recommandsBeans);
        rvCategoryTitle.setAdapter(categroyListAdapter);

        CourseCategoryListActivity activity = this;
        // There is no check for the current item here, so tapping the selected title again builds
        // and swaps in a new fragment.
        categroyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                    .newInstance(activity.recommandsBeans.get(position).getId()));
            beginTransaction.commitAllowingStateLoss();

            // The adapter receives the item's id, not the position, matching how the result
            // handler marks the preselected category.
            activity.categroyListAdapter.setCurrentIndex(activity.recommandsBeans.get(position).getId());
            activity.categroyListAdapter.notifyDataSetChanged();
        });
    }


    public void reqRecommend() {
        courseCategoryPresenter.reqRecommend(new HashMap<>());
    }

    @Override
    public void reqRecommend(RecommendBean bean) {
        // Only code 0 fills the list; any other code only shows the message as a toast.
        if (bean.getCode() == 0) {
            recommandsBeans.clear();
            for (int i = 0; i < bean.getData().getRecommands().size(); i++) {
                recommandsBeans.add(bean.getData().getRecommands().get(i));
                fragments.add(CourseCategoryFragment.newInstance(bean.getData()
                        .getRecommands().get(i).getId()));

                // Plain int comparison. Example: categoryId 5 with items 2, 5 and 7 shows the
                // fragment for 5 and marks 5 in the adapter.
                if (bean.getData()
                        .getRecommands().get(i).getId() == categoryId) {
                    FragmentTransaction beginTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                            .newInstance(bean.getData()
                                    .getRecommands().get(i).getId()));
                    beginTransaction.commitAllowingStateLoss();

                    categroyListAdapter.setCurrentIndex(categoryId);
                    categroyListAdapter.notifyDataSetChanged();
                }
            }

            // Refreshes the strip after the loop, so the titles show even when no item matched.
            categroyListAdapter.notifyDataSetChanged();

            // Only a zero categoryId falls back to the first item's fragment. A nonzero id that
            // matches nothing leaves the container without a fragment, and an empty list shows
            // nothing.
            if (categoryId == 0 && !recommandsBeans.isEmpty()) {
                FragmentTransaction beginTransaction = getSupportFragmentManager()
                        .beginTransaction();
                beginTransaction.replace(R.id.layout_course_container, CourseCategoryFragment
                        .newInstance(bean.getData()
                                .getRecommands().get(0).getId()));
                beginTransaction.commitAllowingStateLoss();
                categroyListAdapter.notifyDataSetChanged();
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
        return R.layout.activity_coursecategory_list;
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
