/*
 * Connects ScanCodeStudyCourseActivity's view fields to the views in its layout and sends clicks
 * on four of them to the activity's single onViewClicked(View) handler, which tells them apart by
 * the view passed in. The constructor looks each view up once under the given root, and it throws
 * if a required view is missing, so the activity's content must already be set. unbind() undoes
 * the work: it clears every bound field and removes each listener, and a second call throws.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomScrollView;

public class ScanCodeStudyCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ScanCodeStudyCourseActivity target;

  /**
   * Each of these four fields holds a clickable view only so that unbind() can later remove its
   * listener.
   */
  private View view7f090109;

  private View view7f0901eb;

  private View view7f090189;

  /**
   * Holds btn_my_course. The activity has no field for this view, so this is the only reference
   * used to remove its listener.
   */
  private View view7f090009;

  @UiThread
  public ScanCodeStudyCourseActivity_ViewBinding(ScanCodeStudyCourseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeStudyCourseActivity_ViewBinding(final ScanCodeStudyCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090109 = view;
    // Clicks are debounced and passed on with the clicked view, so onViewClicked must branch on
    // its id. The same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_study_course, "field 'rlStudyCourse' and method 'onViewClicked'");
    target.rlStudyCourse = Utils.castView(view, R.id.rl_study_course, "field 'rlStudyCourse'", RelativeLayout.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseRemark = Utils.findRequiredViewAsType(source, R.id.tv_course_remark, "field 'tvCourseRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'onViewClicked'");
    target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", Button.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'mRlTopView'", RelativeLayout.class);
    target.mTvCourseLevelName = Utils.findRequiredViewAsType(source, R.id.tv_course_level_name, "field 'mTvCourseLevelName'", TextView.class);
    target.mLvCourseLevel = Utils.findRequiredViewAsType(source, R.id.lv_course_level, "field 'mLvCourseLevel'", CustomListView.class);
    target.mLvCourseLevelAnother = Utils.findRequiredViewAsType(source, R.id.lv_course_level_another, "field 'mLvCourseLevelAnother'", CustomListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // Bound for its click only: the view is looked up and given a listener but is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_my_course, "method 'onViewClicked'");
    view7f090009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeStudyCourseActivity target = this.target;
    // Stops a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivBack = null;
    target.rlStudyCourse = null;
    target.tvCourseName = null;
    target.tvCourseRemark = null;
    target.btnDetails = null;
    target.mRlTopView = null;
    target.mTvCourseLevelName = null;
    target.mLvCourseLevel = null;
    target.mLvCourseLevelAnother = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which refer back to the activity.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090009.setOnClickListener(null);
    view7f090009 = null;
  }
}
