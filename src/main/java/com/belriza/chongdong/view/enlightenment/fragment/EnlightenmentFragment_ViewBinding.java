/*
 * Connects an EnlightenmentFragment to the views of its inflated layout and later undoes that
 * connection. The constructor looks up each view by resource id under the given root, checks its
 * class and stores it in a field of the fragment. For eleven views it also keeps its own untyped
 * reference and installs a debounced click listener that calls the fragment's onViewClicked.
 * unbind must follow the constructor exactly once: it nulls every fragment field and detaches
 * every listener, and a second call throws.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ArcView;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.ScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implementing Unbinder lets the owner release these bindings through that interface without
 * knowing this concrete class.
 */
public class EnlightenmentFragment_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and nulled at the start of unbind, so a null value here marks the
   * bindings as already cleared.
   */
  private EnlightenmentFragment target;

  /**
   * These eleven fields keep the plain View of each clickable widget, so unbind can detach its
   * listener after the matching fragment field is already null.
   */
  private View tvChildrenSongAll;

  private View tvReadbookAll;

  private View tvMasterCourseAll;

  private View layoutUserInfoStickView;

  private View tvRenewal;

  private View tvBookSpecialAll;

  private View ivCourseOne;

  private View ivCourseTwo;

  private View ivCourseThree;

  private View ivBookspecialChange;

  private View ivReadbookChange;

  /**
   * source must be the root of the fragment's layout. A required id missing below it makes the
   * lookup throw IllegalStateException quoting the field text, and a view of another class fails
   * the cast. The layout and the fragment's field types therefore have to change together.
   */
  @UiThread
  public EnlightenmentFragment_ViewBinding(final EnlightenmentFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, between its lookup and its listener setup.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted string only feeds the error
    // message.
    target.tvChildrenSong = Utils.findRequiredViewAsType(source, R.id.tv_childrenSong, "field 'tvChildrenSong'", TextView.class);
    target.gvChildrenSong = Utils.findRequiredViewAsType(source, R.id.gv_childrenSong, "field 'gvChildrenSong'", GridView.class);
    target.tvReadBook = Utils.findRequiredViewAsType(source, R.id.tv_readBook, "field 'tvReadBook'", TextView.class);
    target.gvReadBook = Utils.findRequiredViewAsType(source, R.id.gv_readBook, "field 'gvReadBook'", GridView.class);
    // Clickable views are first found as plain View, because that same untyped object is kept in
    // the binding and given the listener; only then is it cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_childrenSong_all, "field 'tvChildrenSongAll' and method 'onViewClicked'");
    target.tvChildrenSongAll = Utils.castView(view, R.id.tv_childrenSong_all, "field 'tvChildrenSongAll'", TextView.class);
    // This reference is what unbind later uses to clear the listener on this view.
    tvChildrenSongAll = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its next queued task, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with itself as the argument, so the fragment
        // can tell the sources apart only from the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_readbook_all, "field 'tvReadbookAll' and method 'onViewClicked'");
    target.tvReadbookAll = Utils.castView(view, R.id.tv_readbook_all, "field 'tvReadbookAll'", TextView.class);
    tvReadbookAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    // The fragment field is named tvMasterCourse_all, with an underscore, while the binding's own
    // field is tvMasterCourseAll; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_masterCourse_all, "field 'tvMasterCourse_all' and method 'onViewClicked'");
    target.tvMasterCourse_all = Utils.castView(view, R.id.tv_masterCourse_all, "field 'tvMasterCourse_all'", TextView.class);
    tvMasterCourseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a class argument, so the fragment field receives a plain View and no class
    // check is made; the same holds for the other findRequiredView calls that assign a fragment
    // field directly.
    target.viewEnlightenment = Utils.findRequiredView(source, R.id.view_enlightenment, "field 'viewEnlightenment'");
    target.avBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.av_banner_head_bg, "field 'avBannerHeadBg'", ArcView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.viewEnlightenmentStickView = Utils.findRequiredView(source, R.id.view_enlightenment_stick_view, "field 'viewEnlightenmentStickView'");
    target.ivUserPhotoStickView = Utils.findRequiredViewAsType(source, R.id.iv_user_photo_stick_view, "field 'ivUserPhotoStickView'", ImageView.class);
    target.tvUserNameStickView = Utils.findRequiredViewAsType(source, R.id.tv_user_name_stick_view, "field 'tvUserNameStickView'", TextView.class);
    target.tvUserAgeStickView = Utils.findRequiredViewAsType(source, R.id.tv_user_age_stick_view, "field 'tvUserAgeStickView'", TextView.class);
    // A layout container, not only text, acts as a click source here; it is cast to RelativeLayout
    // for the fragment.
    view = Utils.findRequiredView(source, R.id.layout_userInfo_stick_view, "field 'layoutUserInfoStickView' and method 'onViewClicked'");
    target.layoutUserInfoStickView = Utils.castView(view, R.id.layout_userInfo_stick_view, "field 'layoutUserInfoStickView'", RelativeLayout.class);
    layoutUserInfoStickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTopbarStickView = Utils.findRequiredViewAsType(source, R.id.layout_topbar_stick_view, "field 'layoutTopbarStickView'", LinearLayout.class);
    target.tvDuetoTime = Utils.findRequiredViewAsType(source, R.id.tv_duetoTime, "field 'tvDuetoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'tvRenewal' and method 'onViewClicked'");
    target.tvRenewal = Utils.castView(view, R.id.tv_renewal, "field 'tvRenewal'", TextView.class);
    tvRenewal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDuetoTimeTips = Utils.findRequiredViewAsType(source, R.id.layout_duetoTime_tips, "field 'layoutDuetoTimeTips'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    // Despite the gv prefix this is cast to CustomListView, so the view at gv_courses in the
    // layout must be of that class or binding fails.
    target.gvCourses = Utils.findRequiredViewAsType(source, R.id.gv_courses, "field 'gvCourses'", CustomListView.class);
    target.gvMasterCourse = Utils.findRequiredViewAsType(source, R.id.gv_masterCourse, "field 'gvMasterCourse'", CustomGridView.class);
    target.layoutChildrenSong = Utils.findRequiredViewAsType(source, R.id.layout_childrenSong, "field 'layoutChildrenSong'", LinearLayout.class);
    target.layoutReadBook = Utils.findRequiredViewAsType(source, R.id.layout_readBook, "field 'layoutReadBook'", LinearLayout.class);
    target.layoutBookSpecial = Utils.findRequiredViewAsType(source, R.id.layout_bookSpecial, "field 'layoutBookSpecial'", LinearLayout.class);
    target.layoutMasterCourse = Utils.findRequiredViewAsType(source, R.id.layout_masterCourse, "field 'layoutMasterCourse'", LinearLayout.class);
    target.mExperienceCourseLayout = Utils.findRequiredViewAsType(source, R.id.experience_course_layout, "field 'mExperienceCourseLayout'", LinearLayout.class);
    target.mExperienceCourseIv = Utils.findRequiredViewAsType(source, R.id.im_experience_course, "field 'mExperienceCourseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_special_all, "field 'tvBookSpecialAll' and method 'onViewClicked'");
    target.tvBookSpecialAll = Utils.castView(view, R.id.tv_book_special_all, "field 'tvBookSpecialAll'", TextView.class);
    tvBookSpecialAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvBookSpecial = Utils.findRequiredViewAsType(source, R.id.gv_book_special, "field 'gvBookSpecial'", GridView.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ScrollViewPager.class);
    target.liveView = Utils.findRequiredView(source, R.id.live_view, "field 'liveView'");
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLiveName'", TextView.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", CustomRoundImageView.class);
    target.liveClickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'liveClickLayout'", LinearLayout.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", RelativeLayout.class);
    target.gvUserLike = Utils.findRequiredViewAsType(source, R.id.gv_user_like, "field 'gvUserLike'", GridView.class);
    target.layoutUserLike = Utils.findRequiredViewAsType(source, R.id.layout_user_like, "field 'layoutUserLike'", LinearLayout.class);
    target.gvCoursePackage = Utils.findRequiredViewAsType(source, R.id.gv_course_package, "field 'gvCoursePackage'", GridView.class);
    // The three course images share the single handler; which one was tapped is visible to
    // onViewClicked only through the passed view.
    view = Utils.findRequiredView(source, R.id.iv_course_one, "field 'ivCourseOne' and method 'onViewClicked'");
    target.ivCourseOne = Utils.castView(view, R.id.iv_course_one, "field 'ivCourseOne'", ImageView.class);
    ivCourseOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_two, "field 'ivCourseTwo' and method 'onViewClicked'");
    target.ivCourseTwo = Utils.castView(view, R.id.iv_course_two, "field 'ivCourseTwo'", ImageView.class);
    ivCourseTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_three, "field 'ivCourseThree' and method 'onViewClicked'");
    target.ivCourseThree = Utils.castView(view, R.id.iv_course_three, "field 'ivCourseThree'", ImageView.class);
    ivCourseThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPlanCard = Utils.findRequiredViewAsType(source, R.id.rv_plan_card, "field 'rvPlanCard'", RecyclerView.class);
    target.llPlanCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_plan_course_card, "field 'llPlanCourseCard'", LinearLayout.class);
    // The two change icons are bound for their click alone: the text names only the method, no
    // fragment field is set, and this binding holds their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bookspecial_change, "method 'onViewClicked'");
    ivBookspecialChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_readbook_change, "method 'onViewClicked'");
    ivReadbookChange = view;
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
    EnlightenmentFragment target = this.target;
    // Reached on a second call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor assigned on the fragment is nulled in the same order, so the
    // fragment stops holding on to the views of this layout.
    target.tvChildrenSong = null;
    target.gvChildrenSong = null;
    target.tvReadBook = null;
    target.gvReadBook = null;
    target.tvChildrenSongAll = null;
    target.tvReadbookAll = null;
    target.smartlayout = null;
    target.tvMasterCourse_all = null;
    target.viewEnlightenment = null;
    target.avBannerHeadBg = null;
    target.banner = null;
    target.scrollview = null;
    target.viewEnlightenmentStickView = null;
    target.ivUserPhotoStickView = null;
    target.tvUserNameStickView = null;
    target.tvUserAgeStickView = null;
    target.layoutUserInfoStickView = null;
    target.layoutTopbarStickView = null;
    target.tvDuetoTime = null;
    target.tvRenewal = null;
    target.layoutDuetoTimeTips = null;
    target.layoutRoot = null;
    target.gvCourses = null;
    target.gvMasterCourse = null;
    target.layoutChildrenSong = null;
    target.layoutReadBook = null;
    target.layoutBookSpecial = null;
    target.layoutMasterCourse = null;
    target.mExperienceCourseLayout = null;
    target.mExperienceCourseIv = null;
    target.tvBookSpecialAll = null;
    target.gvBookSpecial = null;
    target.vpLive = null;
    target.liveView = null;
    target.tvLiveName = null;
    target.ivLiveCover = null;
    target.liveClickLayout = null;
    target.liveTitle = null;
    target.gvUserLike = null;
    target.layoutUserLike = null;
    target.gvCoursePackage = null;
    target.ivCourseOne = null;
    target.ivCourseTwo = null;
    target.ivCourseThree = null;
    target.rvPlanCard = null;
    target.llPlanCourseCard = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the fragment, so a view that outlives this call would otherwise still forward clicks to it.
    tvChildrenSongAll.setOnClickListener(null);
    tvChildrenSongAll = null;
    tvReadbookAll.setOnClickListener(null);
    tvReadbookAll = null;
    tvMasterCourseAll.setOnClickListener(null);
    tvMasterCourseAll = null;
    layoutUserInfoStickView.setOnClickListener(null);
    layoutUserInfoStickView = null;
    tvRenewal.setOnClickListener(null);
    tvRenewal = null;
    tvBookSpecialAll.setOnClickListener(null);
    tvBookSpecialAll = null;
    ivCourseOne.setOnClickListener(null);
    ivCourseOne = null;
    ivCourseTwo.setOnClickListener(null);
    ivCourseTwo = null;
    ivCourseThree.setOnClickListener(null);
    ivCourseThree = null;
    ivBookspecialChange.setOnClickListener(null);
    ivBookspecialChange = null;
    ivReadbookChange.setOnClickListener(null);
    // After this the binding holds no references, and it cannot be reused, since only the
    // constructor sets target.
    ivReadbookChange = null;
  }
}
