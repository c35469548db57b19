/*
 * Shows the course tab: an advert banner, a grid of course categories, master and parent course
 * grids, and a list of category rows that each hold their own grid of courses. initData binds one
 * adapter to each backing list, then asks the presenter for course data and adverts. The presenter
 * answers through the ICourseView callbacks reqCourse(CoursesBean) and reqHomeAllAdwareData, which
 * refill those lists and notify the adapters. A StatusLayout around the content switches between
 * the loading, content, empty and retry states, and pull-to-refresh reloads only the course data.
 * Every tap must first pass optBefore, and banner auto-turning is stopped and resumed as the tab
 * is hidden and shown.
 */
package com.belriza.chongdong.view.course.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.impl.ICourseView;
import com.belriza.chongdong.view.course.presenter.CoursePresenter;
import com.belriza.chongdong.view.course.sku.CoursesBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.FastScrollLinearLayoutManager;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the presenter's view and as the owner of every adapter. initData calls
 * showLoading, which uses the statusLayout built in initView, so initView must have run before
 * initData.
 */
public class CourseFragment extends BaseFragment<ICourseView, CoursePresenter> implements ICourseView {

    /**
     * Holds the instance last built by newInstance. getInstance hands it back instead of building
     * another, and each newInstance call overwrites it.
     */
    public static CourseFragment fragment;
    public static final String TAG = "CourseFragment";
    /**
     * Kept from initPresenter so the refresh, retry and click handlers can issue requests
     * directly.
     */
    private CoursePresenter coursePresenter;
    private CommonAdapter<CoursesBean.DataBean.GoodsCategoryBean> courseCategorysAdapter;
    /**
     * These lists back the adapters built in initData. The response handlers clear and refill them
     * rather than assigning new lists.
     */
    private List<CoursesBean.DataBean.GoodsCategoryBean> courseCategorys = new ArrayList<>();
    private List<HomeAllAdwareBean.ActivitysBean> bannerList = new ArrayList<>();
    private List<CoursesBean.DataBean.AllCourseBean> allCourseBeans = new ArrayList<>();
    private CommonAdapter<CoursesBean.DataBean.AllCourseBean> allCourseBeanCommonAdapter;
    /**
     * Refilled element by element from each successful course response.
     */
    private List<CoursesBean.DataBean.ClassroomBannerBean> bannerParentClassList = new ArrayList<>();
    private List<CoursesBean.DataBean.MasterCourseBean.CourseBean> masterCourseBeans = new ArrayList<>();
    private CommonAdapter<CoursesBean.DataBean.MasterCourseBean.CourseBean> masterCourseBeanCommonAdapter;
    private List<CoursesBean.DataBean.ParentCourseBean.CourseBeanX> parentCourseBeans = new ArrayList<>();
    private CommonAdapter<CoursesBean.DataBean.ParentCourseBean.CourseBeanX> parentCourseBeanCommonAdapter;
    /**
     * Category ids of the master and parent sections, as strings, set by each successful course
     * response. They stay null until then, so an "all" tap before any response sends a null id
     * extra.
     */
    private String masterCouseId;
    private String parentCouseId;
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.view_course)
    View viewCourse;
    @BindView(R.id.banner_course)
    ConvenientBanner bannerCourse;
    @BindView(R.id.gv_course_category)
    CustomGridView gvCourseCategory;
    @BindView(R.id.gv_parentCourse)
    CustomGridView gvParentCourse;
    @BindView(R.id.layout_parentCourse)
    LinearLayout layoutParentCourse;
    @BindView(R.id.tv_parentCourse_all)
    TextView tvParentCourseAll;
    @BindView(R.id.gv_masterCourse)
    CustomGridView gvMasterCourse;
    @BindView(R.id.gv_courses)
    CustomListView gvCourses;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    /**
     * Passed to the status-bar helper each time the tab is styled. Nothing in this class assigns
     * it again.
     */
    private boolean isDark = true;

    /**
     * Builds a fresh instance with an empty argument bundle and records it in the static field,
     * replacing any earlier instance.
     */
    public static CourseFragment newInstance() {
        Bundle bundle = new Bundle();
        fragment = new CourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the instance on the first call. Later calls return that same object until newInstance
     * runs again.
     */
    public static CourseFragment getInstance() {
        return fragment != null ? fragment : newInstance();
    }

    @Override
    public CoursePresenter initPresenter() {
        // The presenter is created with this fragment as its view, so its results come back
        // through the callbacks below.
        coursePresenter = new CoursePresenter(this);
        return coursePresenter;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewCourse, R.color.white);
        // Retry from the error view shows the loading state again and repeats both the course
        // request and the advert request.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqCourse();
            }

        });
        // The status layout wraps the content container. showLoading, showContent, showEmpty and
        // showRetry all switch state through it.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
        // Only pull-down refresh is used. The refresh listener reissues the course request alone,
        // not the advert request, and the show* callbacks end the refresh spinner.
        smartlayout.setEnableLoadMore(false);
        smartlayout.setEnableOverScrollDrag(true);
        smartlayout.setEnableOverScrollBounce(true);
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                coursePresenter.reqCourse(new HashMap<String, String>());
            }
        });
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
//      设置为正序
        manager.setReverseLayout(false);
        // The banner pages scroll horizontally through this manager.
        bannerCourse.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        courseCategorysAdapter = new CommonAdapter<CoursesBean.DataBean.GoodsCategoryBean>(getActivity(), courseCategorys, R.layout.item_coursecategory) {
            @Override
            protected void convertView(View item, CoursesBean.DataBean.GoodsCategoryBean entity, int position) {
                ImageView iv_course_category = CommonViewHolder.get(item, R.id.iv_course_category);
                TextView tv_coursename = CommonViewHolder.get(item, R.id.tv_course_name);
                tv_coursename.setText(entity.getName());
                // An empty mobile string shows the "none" placeholder. Any other value, null
                // included because "".equals(null) is false, goes to the URL loader with loading
                // and error placeholders.
                if ("".equals(entity.getMobile())) {
                    ImageLoadUtils.loadImage(Global.mContext, iv_course_category, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, iv_course_category, entity.getMobile(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
            }
        };
        gvCourseCategory.setAdapter(courseCategorysAdapter);
        gvCourseCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!optBefore()) {
                    return;
                }
                // Category id 4 goes to the web view with the fixed id "21". Every other category
                // opens the category screen with its own id as a string, so id 7 sends "7".
                if (courseCategorys.get(position).getId() == 4) {
                    Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                    intent.putExtra("id", "21");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
                    intent.putExtra("id", courseCategorys.get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
        // Master and parent course cards share one item layout and the same binding steps.
        masterCourseBeanCommonAdapter = new CommonAdapter<CoursesBean.DataBean.MasterCourseBean.CourseBean>(getActivity(), masterCourseBeans, R.layout.item_home_mastercourse) {
            @Override
            protected void convertView(View item, CoursesBean.DataBean.MasterCourseBean.CourseBean courseBean, int position) {
                CustomRoundImageView iv_featureCourse = CommonViewHolder.get(item, R.id.iv_featureCourse);
                TextView tv_featureCourse_name = CommonViewHolder.get(item, R.id.tv_featureCourse_name);
                TextView tv_featureCourse_introduce = CommonViewHolder.get(item, R.id.tv_featureCourse_introduce);
                TextView tv_featureCourse_attr1 = CommonViewHolder.get(item, R.id.tv_featureCourse_attr1);
                TextView tv_featureCourse_attr2 = CommonViewHolder.get(item, R.id.tv_featureCourse_attr2);
                CustomRoundImageView iv_master_cover = CommonViewHolder.get(item, R.id.iv_master_cover);
                TextView tv_master_name = CommonViewHolder.get(item, R.id.tv_master_name);
                TextView tv_featureCourse_buyNum = CommonViewHolder.get(item, R.id.tv_featureCourse_buyNum);
                TextView tv_featureCourse_price = CommonViewHolder.get(item, R.id.tv_featureCourse_price);
                TextView tv_featureCourse_costPrice = CommonViewHolder.get(item, R.id.tv_featureCourse_costPrice);
                // The cost price is drawn with a strike-through next to the current price.
                tv_featureCourse_costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_featureCourse_costPrice.getPaint().setAntiAlias(true);
                tv_featureCourse_name.setText(courseBean.getName());
                tv_featureCourse_introduce.setText(courseBean.getDescription());
                tv_master_name.setText(courseBean.getMaster_name());
                tv_featureCourse_buyNum.setText(courseBean.getOrdernum() + getString(R.string.text_learnt));
                tv_featureCourse_price.setText(StringUtils.getRMB(true) + courseBean.getPrice());
                tv_featureCourse_costPrice.setText(StringUtils.getRMB(true) + courseBean.getCost_price());
                // Both label slots are hidden first, so an item view reused from another course
                // never keeps labels that this course lacks.
                tv_featureCourse_attr1.setVisibility(View.GONE);
                tv_featureCourse_attr2.setVisibility(View.GONE);
                // The label is split on a literal pipe, escaped because split takes a regex, and
                // only the first two parts are shown. "New|Hot|Sale" shows "New" and "Hot" and
                // drops "Sale"; a label with no pipe fills only the first slot.
                String[] ss = courseBean.getLabel().split("\\|");
                for (int i = 0; i < ss.length; i++) {
                    if (i == 0) {
                        tv_featureCourse_attr1.setText(ss[0]);
                        tv_featureCourse_attr1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        tv_featureCourse_attr2.setText(ss[1]);
                        tv_featureCourse_attr2.setVisibility(View.VISIBLE);
                    }
                }
                if (ss.length > 0) {
                    if ("".equals(courseBean.getCover_mobile())) {
                        ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, R.mipmap.icon_loading_none_16x9);
                    } else {
                        ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, courseBean.getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                    }
                }
                // The master avatar uses the 1x1 placeholder set, while the cover uses the 16x9
                // set. An empty string again selects the "none" placeholder.
                if ("".equals(courseBean.getMaster_cover())) {
                    ImageLoadUtils.loadImage(Global.mContext, iv_master_cover, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, iv_master_cover, courseBean.getMaster_cover(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
            }
        };
        gvMasterCourse.setAdapter(masterCourseBeanCommonAdapter);
        gvMasterCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!optBefore()) {
                    return;
                }
                // Opens course detail with the tapped course's id, converted to a string, and its
                // name, read from the same backing list the adapter shows.
                CourseDetailActivity.startCourseDetailActivity(getActivity(), masterCourseBeans.get(position).getId() + "", masterCourseBeans.get(position).getName());
            }
        });
        // Same binding as the master cards, applied to the parent course list.
        parentCourseBeanCommonAdapter = new CommonAdapter<CoursesBean.DataBean.ParentCourseBean.CourseBeanX>(getActivity(), parentCourseBeans, R.layout.item_home_mastercourse) {
            @Override
            protected void convertView(View item, CoursesBean.DataBean.ParentCourseBean.CourseBeanX courseBeanX, int position) {
                CustomRoundImageView iv_featureCourse = CommonViewHolder.get(item, R.id.iv_featureCourse);
                TextView tv_featureCourse_name = CommonViewHolder.get(item, R.id.tv_featureCourse_name);
                TextView tv_featureCourse_introduce = CommonViewHolder.get(item, R.id.tv_featureCourse_introduce);
                TextView tv_featureCourse_attr1 = CommonViewHolder.get(item, R.id.tv_featureCourse_attr1);
                TextView tv_featureCourse_attr2 = CommonViewHolder.get(item, R.id.tv_featureCourse_attr2);
                CustomRoundImageView iv_master_cover = CommonViewHolder.get(item, R.id.iv_master_cover);
                TextView tv_master_name = CommonViewHolder.get(item, R.id.tv_master_name);
                TextView tv_featureCourse_buyNum = CommonViewHolder.get(item, R.id.tv_featureCourse_buyNum);
                TextView tv_featureCourse_price = CommonViewHolder.get(item, R.id.tv_featureCourse_price);
                TextView tv_featureCourse_costPrice = CommonViewHolder.get(item, R.id.tv_featureCourse_costPrice);
                tv_featureCourse_costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_featureCourse_costPrice.getPaint().setAntiAlias(true);
                tv_featureCourse_name.setText(courseBeanX.getName());
                tv_featureCourse_introduce.setText(courseBeanX.getDescription());
                tv_master_name.setText(courseBeanX.getMaster_name());
                tv_featureCourse_buyNum.setText(courseBeanX.getOrdernum() + getString(R.string.text_learnt));
                tv_featureCourse_price.setText(StringUtils.getRMB(true) + courseBeanX.getPrice());
                tv_featureCourse_costPrice.setText(StringUtils.getRMB(true) + courseBeanX.getCost_price());
                tv_featureCourse_attr1.setVisibility(View.GONE);
                tv_featureCourse_attr2.setVisibility(View.GONE);
                String[] ss = courseBeanX.getLabel().split("\\|");
                for (int i = 0; i < ss.length; i++) {
                    if (i == 0) {
                        tv_featureCourse_attr1.setText(ss[0]);
                        tv_featureCourse_attr1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        tv_featureCourse_attr2.setText(ss[1]);
                        tv_featureCourse_attr2.setVisibility(View.VISIBLE);
                    }
                }
                if (ss.length > 0) {
                    if ("".equals(courseBeanX.getCover_mobile())) {
                        ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, R.mipmap.icon_loading_none_16x9);
                    } else {
                        ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, courseBeanX.getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                    }
                }
                if ("".equals(courseBeanX.getMaster_cover())) {
                    ImageLoadUtils.loadImage(Global.mContext, iv_master_cover, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, iv_master_cover, courseBeanX.getMaster_cover(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
            }
        };
        gvParentCourse.setAdapter(parentCourseBeanCommonAdapter);
        gvParentCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!optBefore()) {
                    return;
                }
                // Same detail navigation as the master grid, indexed into the parent course list.
                CourseDetailActivity.startCourseDetailActivity(getActivity(), parentCourseBeans.get(position).getId() + "", parentCourseBeans.get(position).getName());
            }
        });

        // Each row is one category: its name, its icon and a nested grid of that category's
        // courses. The tips text is set but then kept hidden.
        allCourseBeanCommonAdapter = new CommonAdapter<CoursesBean.DataBean.AllCourseBean>(getActivity(), allCourseBeans, R.layout.item_enlightenment_course) {
            @Override
            protected void convertView(View item, CoursesBean.DataBean.AllCourseBean entity, int position) {
                int category_id = allCourseBeans.get(position).getCategory_id();
                TextView tv_course = CommonViewHolder.get(item, R.id.tv_course);
                TextView tv_course_tips = CommonViewHolder.get(item, R.id.tv_course_tips);
                TextView tv_course_all = CommonViewHolder.get(item, R.id.tv_course_all);
                GridView gv_course = CommonViewHolder.get(item, R.id.gv_course);
                ImageView iv_course_icon = CommonViewHolder.get(item, R.id.iv_course_icon);
                tv_course.setText(allCourseBeans.get(position).getCategory_name());
                tv_course_tips.setText(allCourseBeans.get(position).getCategory_tips());
                tv_course_tips.setVisibility(View.GONE);
                // The category icon uses the loader overload without loading or error
                // placeholders.
                ImageLoadUtils.loadImage(Global.mContext, iv_course_icon, entity.getCover_category());
                // The listener is set again on every bind and captures this row's position, so
                // "all" opens the category the row is bound to at that moment.
                tv_course_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!optBefore()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
                        intent.putExtra("id", allCourseBeans.get(position).getCategory_id() + "");
                        startActivity(intent);
                    }
                });
                // A new nested adapter is built on every bind over this entity's own course list.
                // The nested click handler indexes that same captured list.
                final List<CoursesBean.DataBean.AllCourseBean.CourseBeanXX> courseBeanXXES
                        = entity.getCourse();
                gv_course.setAdapter(new CommonAdapter<CoursesBean.DataBean.AllCourseBean.CourseBeanXX>(getActivity(), courseBeanXXES, R.layout.item_enlightenment_featurecourse) {
                    @Override
                    protected void convertView(View item, CoursesBean.DataBean.AllCourseBean.CourseBeanXX courseBeanXX, int position) {
                        CustomRoundImageView iv_featureCourse = CommonViewHolder.get(item, R.id.iv_featureCourse);
                        TextView tv_featureCourse_name = CommonViewHolder.get(item, R.id.tv_featureCourse_name);
                        TextView tv_featureCourse_introduce = CommonViewHolder.get(item, R.id.tv_featureCourse_introduce);
                        TextView buyNum = CommonViewHolder.get(item, R.id.tv_featureCourse_buyNum);
                        TextView price = CommonViewHolder.get(item, R.id.tv_featureCourse_price);
                        TextView tv_featureCourse_attr = CommonViewHolder.get(item, R.id.tv_featureCourse_attr);
                        TextView tv_featureCourse_costPrice = CommonViewHolder.get(item, R.id.tv_featureCourse_costPrice);

                        tv_featureCourse_attr.setText(courseBeanXX.getLabel());
                        tv_featureCourse_name.setText(courseBeanXX.getName());
                        tv_featureCourse_introduce.setText(courseBeanXX.getDescription());
                        buyNum.setText(courseBeanXX.getOrdernum() + getString(R.string.text_learnt));
                        // Prices in the nested cards use a literal yen sign instead of
                        // StringUtils.getRMB.
                        price.setText("¥" + courseBeanXX.getPrice());
                        tv_featureCourse_costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_featureCourse_costPrice.getPaint().setAntiAlias(true);
                        tv_featureCourse_costPrice.setText("¥" + courseBeanXX.getCost_price());
                        if ("".equals(courseBeanXX.getCover_mobile())) {
                            ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, R.mipmap.icon_loading_none_16x9);
                        } else {
                            ImageLoadUtils.loadImage(Global.mContext, iv_featureCourse, courseBeanXX.getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                        }

                    }
                });
                gv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        if (!optBefore()) {
                            return;
                        }
                        CourseDetailActivity.startCourseDetailActivity(getActivity(), courseBeanXXES.get(i).getId() + "", courseBeanXXES.get(i).getName());

                    }
                });
            }
        };
        gvCourses.setAdapter(allCourseBeanCommonAdapter);
        // The banner is configured while its list is still empty. The advert response fills that
        // list later and notifies the banner.
        setBannerData();

        // Shows the loading state before the first requests. A later show* callback from the
        // presenter replaces it.
        showLoading();
        reqCourse();
    }

    /**
     * Issues the course request with no parameters and the advert request for position_id "1". The
     * two results arrive through separate callbacks, and this class relies on no order between
     * them.
     */
    private void reqCourse() {
        coursePresenter.reqCourse(new HashMap<String, String>());
        Map<String, String> map = new HashMap<>();
        map.put("position_id", "1");
        coursePresenter.reqHomeAllAdwareData(map);
    }


    /**
     * Both "all" links open the category screen with the ids saved by the last successful course
     * response.
     */
    @OnClick({R.id.tv_masterCourse_all, R.id.tv_parentCourse_all})
    public void onViewClicked(View view) {
        if (!optBefore()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_masterCourse_all:
                Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
                intent.putExtra("id", masterCouseId);
                startActivity(intent);
                break;
            case R.id.tv_parentCourse_all:
                Intent intentParent = new Intent(getActivity(), CourseCategoryActivity.class);
                intentParent.putExtra("id", parentCouseId);
                startActivity(intentParent);
                break;
        }
    }

    @Override
    public void reqCourse(CoursesBean coursesBean) {
        // A non-zero code only toasts the server message and leaves every list and saved id as it
        // was.
        if (coursesBean.getCode() != 0) {
            ToastUtil.showToast(coursesBean.getMsg());
        } else {
            // Ids become strings by concatenation, so 12 becomes "12".
            masterCouseId = coursesBean.getData().getMaster_course().getCategory_id() + "";
            parentCouseId = coursesBean.getData().getParent_course().getCategory_id() + "";
            // Each list is cleared and refilled from the response, and then its adapter is told
            // that the data changed.
            allCourseBeans.clear();
            courseCategorys.clear();
            courseCategorys.addAll(coursesBean.getData().getGoods_category());
            courseCategorysAdapter.notifyDataSetChanged();
            masterCourseBeans.clear();
            masterCourseBeans.addAll(coursesBean.getData().getMaster_course().getCourse());
            masterCourseBeanCommonAdapter.notifyDataSetChanged();
            parentCourseBeans.clear();
            parentCourseBeans.addAll(coursesBean.getData().getParent_course().getCourse());
            parentCourseBeanCommonAdapter.notifyDataSetChanged();
            allCourseBeans.addAll(coursesBean.getData().getAll_course());
            allCourseBeanCommonAdapter.notifyDataSetChanged();
            // The parent section is shown only when the response holds at least one parent course;
            // otherwise it is removed from the layout.
            if (parentCourseBeans.size() > 0) {
                layoutParentCourse.setVisibility(View.VISIBLE);
            } else {
                layoutParentCourse.setVisibility(View.GONE);
            }
            bannerParentClassList.clear();
            // The classroom banner entries replace the previous ones, one element at a time.
            for (CoursesBean.DataBean.ClassroomBannerBean c : coursesBean.getData().getClassroom_banner()) {
                bannerParentClassList.add(c);
            }
        }
    }

    @Override
    public void reqHomeAllAdwareData(HomeAllAdwareBean data) {
        // The list is cleared even for a null or empty response, and the banner is notified in
        // both cases.
        bannerList.clear();
        // With two or more adverts the banner loops and shows its dots. With exactly one it stops
        // looping, stops turning and hides the dots. This method never calls startTurning;
        // setBannerData and onHiddenChanged start it.
        if (data != null && data.getActivitys().size() > 0) {
            bannerList.addAll(data.getActivitys());
            bannerCourse.notifyDataSetChanged();
            if (bannerList.size() <= 1) {
                bannerCourse.setCanLoop(false);
                bannerCourse.stopTurning();
                bannerCourse.setPointViewVisible(false);
            } else {
                bannerCourse.setPointViewVisible(true);
                bannerCourse.setCanLoop(true);
            }
        } else {
            // With no adverts the banner is still notified, so it drops the pages cleared above.
            bannerCourse.notifyDataSetChanged();
        }
    }

    @Override
    public void reqAdwareClicks(BaseBean baseBean) {
        // Handles the result of reporting an advert click: an error code is toasted, and success
        // is only logged.
        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
        } else {
            LogUtils.e("点击广告位-", baseBean.getMsg());
        }
    }

    @Override
    public void showContent() {
        // Each final state ends any pull-to-refresh in progress before switching the status
        // layout. showLoading does not, because it runs when a request starts.
        smartlayout.finishRefresh();//刷新完成
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        smartlayout.finishRefresh();//刷新完成
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        smartlayout.finishRefresh();//刷新完成
        statusLayout.showEmpty();
    }
    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void startLoading() {

    }
    @Override
    public void stopLoading() {

    }


    /**
     * Binds one advert page. The image view is looked up in initView, and each updateUI loads that
     * advert's cover with the 16x9 loading and error placeholders.
     */
    public class LocalImageHolderView extends Holder<HomeAllAdwareBean.ActivitysBean> {
        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);

        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_course_advise);
        }

        @Override
        public void updateUI(HomeAllAdwareBean.ActivitysBean data) {
            ImageLoadUtils.loadImage(Global.mContext, mImageView, data.getCover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
        }
    }

    private void setBannerData() {

        // Registers the page holder and item layout for bannerList, a click handler and the
        // unselected and selected indicator drawables, in that order.
        bannerCourse.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_course_advise;
            }
        }, bannerList).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap that passes the network and login checks first reports the click with the
                // advert's id. It then hands navigation to the shared banner helper, passing the
                // position and the whole list.
                if (!optBefore()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("adware_id", bannerList.get(position).getId() + "");
                coursePresenter.reqAdwareClicks(map);
                CommonAdvertBannerHelper.setCourseBannerClickListener(getActivity(), position, bannerList);
            }
        }).setPageIndicator(new int[]{R.mipmap.icon_point_unselect, R.mipmap.icon_point_select});
        //设置自动翻页
        bannerCourse.startTurning(4000);
        bannerCourse.setCanLoop(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the tab becomes visible, the status bar is restyled and auto-turning resumes only
        // with more than one advert, which matches the single-advert rule in reqHomeAllAdwareData.
        // Hiding the tab always stops turning. The null checks guard against the banner view not
        // being bound.
        if (!hidden) {
            LogUtils.e("top", "course onHiddenChanged  isDark:" + isDark);
            setStatusBar(viewCourse, 0);
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            freshUi();
            if (null != bannerCourse && bannerList.size() > 1) {
                bannerCourse.startTurning();
            }
        } else {
            if (null != bannerCourse) {
                bannerCourse.stopTurning();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("top", "course  Global.mContext.getCurIndex()=" + Global.mContext.getCurIndex());
        // Restyles the status bar on resume only when the host's getCurIndex() returns 1.
        if (Global.mContext.getCurIndex() == 1) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            setStatusBar(viewCourse, 0);
            freshUi();
        }

    }

    /**
     * Has no body. onHiddenChanged and onResume call it after restyling the status bar.
     */
    private void freshUi() {

    }

    /**
     * Gate for every tap. With no network it toasts an error and returns false. With no login,
     * checked through the base class's isLogin, it opens the login screen and returns false.
     * Network is checked first, so a user who is offline and logged out sees only the toast.
     */
    private boolean optBefore() {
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
}
