/*
 * Connects a HomePageFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the fragment's fields, and attaches click listeners to ten views that all
 * forward to the fragment's single onViewClicked method. Those ten clickable views are also kept
 * in this object's own fields, because unbind needs them to detach their listeners after it has
 * nulled the fragment's fields. The object refers to the fragment only from construction until the
 * first unbind call, and a second unbind throws.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The target field also serves as the bound flag: it is non-null while bindings are live and null
 * after unbind.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Each View field below holds a view that received a click listener. Four of them (course
   * package, master course, school sync course, master header) have no matching fragment field, so
   * this object is the only place unbind can reach them from.
   */
  private View ivPlanCurrentCourseView;

  private View ivCoverAge1View;

  private View ivCoverAge2View;

  private View ivCoverAge3View;

  private View ivCoverAge4View;

  private View ivPlanCourseView;

  private View ivCoursePackageView;

  private View ivMasterCourseView;

  private View ivSchoolSynCourseView;

  private View rlMasterHeaderView;

  /**
   * Runs on the main thread with source as the fragment's root view. Any id that is absent from
   * source makes ButterKnife throw an IllegalStateException that includes the description string,
   * so a layout edit that drops an id fails here instead of leaving a null field.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // This is a scratch variable reused for every clickable lookup, so each result must be cast
    // and stored before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType also fails when the view exists but is not of the given class, for
    // example if smartlayout became a plain FrameLayout.
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llTopRgSingleCourse = Utils.findRequiredViewAsType(source, R.id.ll_top_rg_single_course, "field 'llTopRgSingleCourse'", LinearLayout.class);
    target.rgCourse = Utils.findRequiredViewAsType(source, R.id.rg_course, "field 'rgCourse'", RadioGroup.class);
    target.rbEnglishCourse = Utils.findRequiredViewAsType(source, R.id.rb_english_course, "field 'rbEnglishCourse'", RadioButton.class);
    target.rbGuoxueCourse = Utils.findRequiredViewAsType(source, R.id.rb_guoxue_course, "field 'rbGuoxueCourse'", RadioButton.class);
    target.rbZongheCourse = Utils.findRequiredViewAsType(source, R.id.rb_zonghe_course, "field 'rbZongheCourse'", RadioButton.class);
    target.rbProgramCourse = Utils.findRequiredViewAsType(source, R.id.rb_program_course, "field 'rbProgramCourse'", RadioButton.class);
    target.rgCourseTop = Utils.findRequiredViewAsType(source, R.id.rg_course_top, "field 'rgCourseTop'", RadioGroup.class);
    target.rbEnglishCourseTop = Utils.findRequiredViewAsType(source, R.id.rb_english_course_top, "field 'rbEnglishCourseTop'", RadioButton.class);
    target.rbGuoxueCourseTop = Utils.findRequiredViewAsType(source, R.id.rb_guoxue_course_top, "field 'rbGuoxueCourseTop'", RadioButton.class);
    target.rbZongheCourseTop = Utils.findRequiredViewAsType(source, R.id.rb_zonghe_course_top, "field 'rbZongheCourseTop'", RadioButton.class);
    target.rbProgramCourseTop = Utils.findRequiredViewAsType(source, R.id.rb_program_course_top, "field 'rbProgramCourseTop'", RadioButton.class);
    // Clickable views are found first without a type, with a description naming both the field and
    // the method, and then cast separately. This lets the same View reference be both stored in
    // the fragment and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_plan_current_course, "field 'ivPlanCurrentCourse' and method 'onViewClicked'");
    target.ivPlanCurrentCourse = Utils.castView(view, R.id.iv_plan_current_course, "field 'ivPlanCurrentCourse'", ImageView.class);
    ivPlanCurrentCourseView = view;
    // The anonymous listener captures the final target. doClick passes the clicked view, so
    // onViewClicked has to tell the ten sources apart by the view's id. DebouncingOnClickListener
    // filters rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_age_1, "field 'ivCoverAge_1' and method 'onViewClicked'");
    target.ivCoverAge_1 = Utils.castView(view, R.id.iv_cover_age_1, "field 'ivCoverAge_1'", ImageView.class);
    ivCoverAge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_age_2, "field 'ivCoverAge_2' and method 'onViewClicked'");
    target.ivCoverAge_2 = Utils.castView(view, R.id.iv_cover_age_2, "field 'ivCoverAge_2'", ImageView.class);
    ivCoverAge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_age_3, "field 'ivCoverAge_3' and method 'onViewClicked'");
    target.ivCoverAge_3 = Utils.castView(view, R.id.iv_cover_age_3, "field 'ivCoverAge_3'", ImageView.class);
    ivCoverAge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_age_4, "field 'ivCoverAge_4' and method 'onViewClicked'");
    target.ivCoverAge_4 = Utils.castView(view, R.id.iv_cover_age_4, "field 'ivCoverAge_4'", ImageView.class);
    ivCoverAge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in the fragment; nothing here gives them click handling.
    target.btnIntoCourse = Utils.findRequiredViewAsType(source, R.id.btn_into_course, "field 'btnIntoCourse'", Button.class);
    target.tvUnlockNum = Utils.findRequiredViewAsType(source, R.id.tv_unlock_num, "field 'tvUnlockNum'", TextView.class);
    target.ivPlanCurrentCourseTag = Utils.findRequiredViewAsType(source, R.id.iv_plan_current_course_tag, "field 'ivPlanCurrentCourseTag'", ImageView.class);
    target.ivPlanJackLogo = Utils.findRequiredViewAsType(source, R.id.iv_plan_jack_logo, "field 'ivPlanJackLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_plan_course, "field 'ivPlanCourse' and method 'onViewClicked'");
    target.ivPlanCourse = Utils.castView(view, R.id.iv_plan_course, "field 'ivPlanCourse'", ImageView.class);
    ivPlanCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoursePackage = Utils.findRequiredViewAsType(source, R.id.rl_course_package, "field 'rlCoursePackage'", RelativeLayout.class);
    target.rvCoursePackage = Utils.findRequiredViewAsType(source, R.id.rv_course_package, "field 'rvCoursePackage'", RecyclerView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tv_child_age, "field 'tvChildAge'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.ivChildHead = Utils.findRequiredViewAsType(source, R.id.iv_child_head, "field 'ivChildHead'", ImageView.class);
    target.rvMasterHeader = Utils.findRequiredViewAsType(source, R.id.rv_master_header, "field 'rvMasterHeader'", RecyclerView.class);
    target.rvMasterCourse = Utils.findRequiredViewAsType(source, R.id.rv_master_course, "field 'rvMasterCourse'", RecyclerView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    // From here on, views are bound for the click only. The description names the method alone
    // because there is no fragment field to fill.
    view = Utils.findRequiredView(source, R.id.iv_course_package, "method 'onViewClicked'");
    ivCoursePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_master_course, "method 'onViewClicked'");
    ivMasterCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_school_syn_course, "method 'onViewClicked'");
    ivSchoolSynCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_master_header_view, "method 'onViewClicked'");
    rlMasterHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener set up in the constructor. It
   * must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call fails here, because the first call cleared this.target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the bindings as released before any field work begins.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released even if the fragment
    // instance itself lives on.
    target.smartlayout = null;
    target.banner = null;
    target.scrollview = null;
    target.llContainer = null;
    target.llTopRgSingleCourse = null;
    target.rgCourse = null;
    target.rbEnglishCourse = null;
    target.rbGuoxueCourse = null;
    target.rbZongheCourse = null;
    target.rbProgramCourse = null;
    target.rgCourseTop = null;
    target.rbEnglishCourseTop = null;
    target.rbGuoxueCourseTop = null;
    target.rbZongheCourseTop = null;
    target.rbProgramCourseTop = null;
    target.ivPlanCurrentCourse = null;
    target.ivCoverAge_1 = null;
    target.ivCoverAge_2 = null;
    target.ivCoverAge_3 = null;
    target.ivCoverAge_4 = null;
    target.btnIntoCourse = null;
    target.tvUnlockNum = null;
    target.ivPlanCurrentCourseTag = null;
    target.ivPlanJackLogo = null;
    target.ivPlanCourse = null;
    target.rlCoursePackage = null;
    target.rvCoursePackage = null;
    target.tvChildAge = null;
    target.tvChildName = null;
    target.ivChildHead = null;
    target.rvMasterHeader = null;
    target.rvMasterCourse = null;
    target.rvCourseList = null;

    // Each listener holds the fragment through its captured target. Removing the listeners stops
    // the views from keeping the fragment reachable, and then this object's own references are
    // dropped.
    ivPlanCurrentCourseView.setOnClickListener(null);
    ivPlanCurrentCourseView = null;
    ivCoverAge1View.setOnClickListener(null);
    ivCoverAge1View = null;
    ivCoverAge2View.setOnClickListener(null);
    ivCoverAge2View = null;
    ivCoverAge3View.setOnClickListener(null);
    ivCoverAge3View = null;
    ivCoverAge4View.setOnClickListener(null);
    ivCoverAge4View = null;
    ivPlanCourseView.setOnClickListener(null);
    ivPlanCourseView = null;
    ivCoursePackageView.setOnClickListener(null);
    ivCoursePackageView = null;
    ivMasterCourseView.setOnClickListener(null);
    ivMasterCourseView = null;
    ivSchoolSynCourseView.setOnClickListener(null);
    ivSchoolSynCourseView = null;
    rlMasterHeaderView.setOnClickListener(null);
    rlMasterHeaderView = null;
  }
}
