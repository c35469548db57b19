/*
 * Binds the views of a CourseListActivity by resource id into its fields and routes clicks on the
 * back, share and top-background views to its onViewClicked method. The one-argument constructor
 * uses the window's decor view as the search root; the two-argument constructor does the lookups,
 * so the activity's layout must already be set. The three clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind clears every field it filled, and a
 * second call throws.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind detects that bindings
   * were already released.
   */
  private CourseListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field holds the same
   * view cast to ImageView.
   */
  private View ivBackView;

  private View ivShareView;

  private View layoutTopBgView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // The decor view covers the whole window, so any id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a TextView; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found as plain Views first so the same reference can be cast into the
    // field and also get a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked must branch on the view id to
        // tell back, share and top background apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iMore'", ImageView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_courseList, "field 'rvCourseList'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.layoutCourseList = Utils.findRequiredViewAsType(source, R.id.layout_course_list, "field 'layoutCourseList'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    // No type is given, so any view class with this id is accepted.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvMasterCourseName = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_name, "field 'tvMasterCourseName'", TextView.class);
    target.tvMasterCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_introduce, "field 'tvMasterCourseIntroduce'", TextView.class);
    target.tvCourseEndtime = Utils.findRequiredViewAsType(source, R.id.tv_course_endtime, "field 'tvCourseEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_top_bg, "field 'layoutTopBg' and method 'onViewClicked'");
    target.layoutTopBg = Utils.castView(view, R.id.layout_top_bg, "field 'layoutTopBg'", LinearLayout.class);
    layoutTopBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // Guards against double unbinding: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step fails.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.iMore = null;
    target.rvCourseList = null;
    target.layoutContainer = null;
    target.layoutSmart = null;
    target.layoutCourseList = null;
    target.scrollview = null;
    target.viewTopStatus = null;
    target.ivCourseCover = null;
    target.tvMasterCourseName = null;
    target.tvMasterCourseIntroduce = null;
    target.tvCourseEndtime = null;
    target.layoutTopBg = null;
    target.layoutTopCover = null;

    // The listeners capture target, so they are removed; otherwise the views would keep the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layoutTopBgView.setOnClickListener(null);
    layoutTopBgView = null;
  }
}
