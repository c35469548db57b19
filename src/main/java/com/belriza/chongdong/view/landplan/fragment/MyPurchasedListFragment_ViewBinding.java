/*
 * Connects the views of MyPurchasedListFragment's layout to the fragment's fields, sends clicks on
 * three tab rows to its onViewClicked handler, and undoes both in unbind. The constructor looks up
 * every view under the given source view and fails if a required view is missing or has the wrong
 * type. It keeps the three clickable views in private fields so that unbind can later remove their
 * listeners. unbind is meant to run once after construction; a second call throws because the
 * target is already cleared.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

public class MyPurchasedListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private MyPurchasedListFragment target;

  /**
   * Holds the plan tab row only so that unbind can remove its click listener.
   */
  private View view2131231682;

  /**
   * Holds the course bag tab row for listener removal in unbind.
   */
  private View view2131231655;

  /**
   * Holds the single course tab row for listener removal in unbind.
   */
  private View view2131231687;

  @UiThread
  public MyPurchasedListFragment_ViewBinding(final MyPurchasedListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field text is used in that error message.
    target.rvMyPlanCourse = Utils.findRequiredViewAsType(source, R.id.rv_mycourse_list_plan, "field 'rvMyPlanCourse'", RecyclerView.class);
    target.rvMyCourseBag = Utils.findRequiredViewAsType(source, R.id.rv_mycoursebag_list, "field 'rvMyCourseBag'", RecyclerView.class);
    target.rvMySingleCourse = Utils.findRequiredViewAsType(source, R.id.rv_mysinglecourse_list, "field 'rvMySingleCourse'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // The tab row is first fetched as a plain View, so one reference can be cast into the fragment
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_plan_tab, "field 'rlPlanTab'");
    target.rlPlanTab = Utils.castView(view, R.id.rl_plan_tab, "field 'rlPlanTab'", RelativeLayout.class);
    view2131231682 = view;
    // The debounced listener passes the clicked view to onViewClicked, so the handler has to tell
    // the three tabs apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This follows the same fetch, cast, store and listen steps as the plan tab.
    view = Utils.findRequiredView(source, R.id.rl_coursebag_tab, "field 'rlCourseBagTab'");
    target.rlCourseBagTab = Utils.castView(view, R.id.rl_coursebag_tab, "field 'rlCourseBagTab'", RelativeLayout.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the third tab row, wired the same way and routed to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_singlecourse_tab, "field 'rlSingleCourseTab'");
    target.rlSingleCourseTab = Utils.castView(view, R.id.rl_singlecourse_tab, "field 'rlSingleCourseTab'", RelativeLayout.class);
    view2131231687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleCourseView = Utils.findRequiredViewAsType(source, R.id.singlecourse_view, "field 'singleCourseView'", RelativeLayout.class);
    target.layoutMycourseListPlan = Utils.findRequiredViewAsType(source, R.id.layout_mycourse_list_plan, "field 'layoutMycourseListPlan'", RelativeLayout.class);
    target.layoutMycoursebagList = Utils.findRequiredViewAsType(source, R.id.layout_mycoursebag_list, "field 'layoutMycoursebagList'", RelativeLayout.class);
    target.layoutMysinglecourseList = Utils.findRequiredViewAsType(source, R.id.layout_mysinglecourse_list, "field 'layoutMysinglecourseList'", RelativeLayout.class);
    target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", LinearLayout.class);
    target.ivNocoursePlan = Utils.findRequiredViewAsType(source, R.id.iv_nocourse_plan, "field 'ivNocoursePlan'", ImageView.class);
    target.ivNocourseBag = Utils.findRequiredViewAsType(source, R.id.iv_nocourse_bag, "field 'ivNocourseBag'", ImageView.class);
    target.ivNocourseSinglecourse = Utils.findRequiredViewAsType(source, R.id.iv_nocourse_singlecourse, "field 'ivNocourseSinglecourse'", ImageView.class);
    // Even this custom scroll view type must match, or the lookup fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be nulled afterwards.
    MyPurchasedListFragment target = this.target;
    // A second unbind stops here with an exception, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field leaves the fragment holding no references to the unbound layout.
    target.rvMyPlanCourse = null;
    target.rvMyCourseBag = null;
    target.rvMySingleCourse = null;
    target.layoutRoot = null;
    target.rlPlanTab = null;
    target.rlCourseBagTab = null;
    target.rlSingleCourseTab = null;
    target.singleCourseView = null;
    target.layoutMycourseListPlan = null;
    target.layoutMycoursebagList = null;
    target.layoutMysinglecourseList = null;
    target.layoutScrollviewChild = null;
    target.ivNocoursePlan = null;
    target.ivNocourseBag = null;
    target.ivNocourseSinglecourse = null;
    target.scrollview = null;

    // These fields are always set in the constructor, so they need no null check. The listeners
    // are cleared first so the views stop calling into the fragment.
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231687.setOnClickListener(null);
    view2131231687 = null;
  }
}
