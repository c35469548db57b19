/*
 * Connects StudyAchievementListFragment's text and image views to its fields, wires three optional
 * clickable views to onViewClicked, and reverses this in unbind. The text and image views are
 * required, and binding fails if any one is missing. The report button and the medal and
 * certificate rows are looked up with plain findViewById and wired only when present. Each wired
 * view is kept in a field so unbind can clear its listener, and a second unbind throws.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class StudyAchievementListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StudyAchievementListFragment target;

  /**
   * Stays null when the layout has no report button. unbind checks for that case.
   */
  private View view2131230818;

  /**
   * Holds the medal row when present, otherwise null.
   */
  private View view2131231675;

  /**
   * Holds the certificate row when present, otherwise null.
   */
  private View view2131231648;

  @UiThread
  public StudyAchievementListFragment_ViewBinding(final StudyAchievementListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and names
    // the field in the error.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvStudyHours = Utils.findRequiredViewAsType(source, R.id.tv_study_hours, "field 'tvStudyHours'", TextView.class);
    target.tvStudyMin = Utils.findRequiredViewAsType(source, R.id.tv_study_min, "field 'tvStudyMin'", TextView.class);
    target.tvStudyCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_study_course_num, "field 'tvStudyCourseNum'", TextView.class);
    target.tvStudyPointsNum = Utils.findRequiredViewAsType(source, R.id.tv_study_points_num, "field 'tvStudyPointsNum'", TextView.class);
    target.ivMedalCover = Utils.findRequiredViewAsType(source, R.id.iv_medal_cover, "field 'ivMedalCover'", ImageView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
    target.ivCertificateCover = Utils.findRequiredViewAsType(source, R.id.iv_certificate_cover, "field 'ivCertificateCover'", ImageView.class);
    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.tvCertificateTitle = Utils.findRequiredViewAsType(source, R.id.tv_certificate_title, "field 'tvCertificateTitle'", TextView.class);
    target.tvMedalTitle = Utils.findRequiredViewAsType(source, R.id.tv_medal_title, "field 'tvMedalTitle'", TextView.class);
    // findViewById returns null instead of throwing, so a missing view simply gets no listener.
    view = source.findViewById(R.id.btn_study_report);
    if (view != null) {
      view2131230818 = view;
      // All three listeners forward to the same handler, which switches on the view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_medal_view);
    if (view != null) {
      view2131231675 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_certificate_view);
    if (view != null) {
      view2131231648 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled.
    StudyAchievementListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvStudyHours = null;
    target.tvStudyMin = null;
    target.tvStudyCourseNum = null;
    target.tvStudyPointsNum = null;
    target.ivMedalCover = null;
    target.tvMedalName = null;
    target.ivCertificateCover = null;
    target.tvCertificateName = null;
    target.tvCertificateTitle = null;
    target.tvMedalTitle = null;

    // These null checks mirror the constructor: a view that was never found was never stored.
    if (view2131230818 != null) {
      view2131230818.setOnClickListener(null);
      view2131230818 = null;
    }
    if (view2131231675 != null) {
      view2131231675.setOnClickListener(null);
      view2131231675 = null;
    }
    if (view2131231648 != null) {
      view2131231648.setOnClickListener(null);
      view2131231648 = null;
    }
  }
}
