/*
 * Binds the views of a LandVideoListActivity layout into the activity's fields and sends clicks on
 * the back icon and the plan-detail layout to the activity's onViewClicked method. unbind undoes
 * all of this. The constructor looks up each required view under a root view and casts it to the
 * field's type. It also keeps the two clickable views in its own fields so that unbind can later
 * remove their listeners. unbind may run only once per binding, because a second call finds target
 * already null and throws.
 */
package com.belriza.chongdong.view.landplan.activity;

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
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.SeekBarRelativeLayout;

public class LandVideoListActivity_ViewBinding implements Unbinder {
  private LandVideoListActivity target;

  /**
   * Holds the back icon so that unbind can remove its click listener.
   */
  private View view2131230996;

  /**
   * Holds the plan-detail layout for the same reason as the back icon.
   */
  private View view2131231422;

  @UiThread
  public LandVideoListActivity_ViewBinding(LandVideoListActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandVideoListActivity_ViewBinding(final LandVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    target.ivSrollviewBg = Utils.findRequiredViewAsType(source, R.id.iv_srollviewBg, "field 'ivSrollviewBg'", ImageView.class);
    target.bgSrollview = Utils.findRequiredViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    // The view is fetched uncast first so that it can be both cast into the field and given a
    // listener. The description names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The debouncing listener ignores rapid repeat clicks. It passes the clicked view on, so
    // onViewClicked can tell this icon from the plan-detail layout by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPlanProcess = Utils.findRequiredViewAsType(source, R.id.tv_plan_process, "field 'tvPlanProcess'", TextView.class);
    target.sbPlanProcess = Utils.findRequiredViewAsType(source, R.id.sb_plan_process, "field 'sbPlanProcess'", SeekBarRelativeLayout.class);
    target.tvPlanProcessMax = Utils.findRequiredViewAsType(source, R.id.tv_plan_process_max, "field 'tvPlanProcessMax'", TextView.class);
    target.ivLeanplanImg = Utils.findRequiredViewAsType(source, R.id.iv_leanplan_img, "field 'ivLeanplanImg'", CustomRoundImageView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.tvOuttime = Utils.findRequiredViewAsType(source, R.id.tv_outtime, "field 'tvOuttime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Handled like the back icon: one lookup serves both the field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.layout_plan_detail, "field 'layoutPlanDetail' and method 'onViewClicked'");
    target.layoutPlanDetail = Utils.castView(view, R.id.layout_plan_detail, "field 'layoutPlanDetail'", LinearLayout.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCourseEmpty = Utils.findRequiredViewAsType(source, R.id.iv_course_empty, "field 'ivCourseEmpty'", ImageView.class);
    target.rlProgressView = Utils.findRequiredViewAsType(source, R.id.rl_progress_view, "field 'rlProgressView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandVideoListActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind stops here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.ivSrollviewBg = null;
    target.bgSrollview = null;
    target.ivBack = null;
    target.tvPlanProcess = null;
    target.sbPlanProcess = null;
    target.tvPlanProcessMax = null;
    target.ivLeanplanImg = null;
    target.rvVideoList = null;
    target.layoutScrollviewChild = null;
    target.layoutRoot = null;
    target.tvOuttime = null;
    target.tvName = null;
    target.layoutPlanDetail = null;
    target.ivCourseEmpty = null;
    target.rlProgressView = null;

    // Removing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
