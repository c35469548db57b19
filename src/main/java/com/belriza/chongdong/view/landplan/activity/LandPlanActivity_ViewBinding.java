/*
 * Binds LandPlanActivity's fields to views from its inflated layout and wires 27 of those views to
 * the activity's single click handler. Both constructors end in the two-argument one, which runs
 * one pass over the source tree. That pass assigns each field with a required or optional lookup
 * and installs a debouncing listener on every clickable view. The clickable views are also kept in
 * this object's own fields. unbind() later undoes both halves: it nulls the activity's fields and
 * detaches each listener, and it may run only once per binding.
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

/**
 * Holds two kinds of state: the bound activity, and the views that received click listeners.
 * unbind() needs both to undo the binding.
 */
public class LandPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  private LandPlanActivity target;

  /**
   * This and the following view fields exist only so unbind() can reach each clicked view again to
   * remove its listener. Nothing else reads them.
   */
  private View view2131231401;

  private View view2131231325;

  private View view2131231161;

  private View view2131231156;

  private View view2131231145;

  private View view2131231149;

  private View view2131231146;

  private View view2131231147;

  private View view2131231020;

  private View view2131230997;

  private View view2131231134;

  private View view2131231181;

  private View view2131231024;

  private View view2131231683;

  private View view2131231398;

  private View view2131231393;

  private View view2131231400;

  private View view2131231153;

  private View view2131231151;

  private View view2131231150;

  private View view2131231075;

  private View view2131231088;

  private View view2131231391;

  private View view2131231163;

  private View view2131231257;

  private View view2131231388;

  private View view2131230995;

  @UiThread
  public LandPlanActivity_ViewBinding(LandPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandPlanActivity_ViewBinding(final LandPlanActivity target, View source) {
    this.target = target;

    // A scratch variable reused by every click-bound lookup below. It carries each found view from
    // the lookup to the cast, the stored field and the listener.
    View view;
    // An optional lookup yields null when the id is absent from the layout, so the activity must
    // handle a missing scrollview or bgSrollview. These are the only two optional bindings here.
    target.scrollview = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    target.bgSrollview = Utils.findOptionalViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    // A required lookup throws IllegalStateException when the id is missing. The quoted text names
    // the field in that message, so a layout lacking layout_root fails here at binding time
    // instead of causing a later NullPointerException.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutMyBedRoom = Utils.findRequiredViewAsType(source, R.id.layout_myBedRoom, "field 'layoutMyBedRoom'", LinearLayout.class);
    target.layoutMyDiningRoom = Utils.findRequiredViewAsType(source, R.id.layout_myDiningRoom, "field 'layoutMyDiningRoom'", LinearLayout.class);
    target.layoutMyStudyRoom = Utils.findRequiredViewAsType(source, R.id.layout_myStudyRoom, "field 'layoutMyStudyRoom'", LinearLayout.class);
    target.layoutMyGuestRoom = Utils.findRequiredViewAsType(source, R.id.layout_myGuestRoom, "field 'layoutMyGuestRoom'", LinearLayout.class);
    target.layoutMyOutdoors = Utils.findRequiredViewAsType(source, R.id.layout_myOutdoors, "field 'layoutMyOutdoors'", LinearLayout.class);
    // A view that is both a field and a click source is found untyped first and then cast with
    // castView. castView throws when the view is not a RelativeLayout, and its message names the
    // field.
    view = Utils.findRequiredView(source, R.id.layout_my_course, "field 'layoutMyCourse' and method 'onViewClicked'");
    target.layoutMyCourse = Utils.castView(view, R.id.layout_my_course, "field 'layoutMyCourse'", RelativeLayout.class);
    // Keeping the untyped view lets unbind() clear its listener even after target.layoutMyCourse
    // has been nulled.
    view2131231401 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous click. Two quick taps therefore reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view. The passed view is the only thing that tells the activity which control was
        // pressed.
        target.onViewClicked(p0);
      }
    });
    // Plain required bindings such as this one get a field but no listener, so clicks on them are
    // not routed to the activity by this class.
    target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", LinearLayout.class);
    target.layoutChildinfo = Utils.findRequiredViewAsType(source, R.id.layout_childinfo, "field 'layoutChildinfo'", RelativeLayout.class);
    // The star layout is bound as a LinearLayout. Changing its type in the XML without changing
    // the field makes castView throw here.
    view = Utils.findRequiredView(source, R.id.layout_chongdong_star, "field 'layoutChongdongStar' and method 'onViewClicked'");
    target.layoutChongdongStar = Utils.castView(view, R.id.layout_chongdong_star, "field 'layoutChongdongStar'", LinearLayout.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views from iv_myplan through iv_myOutdoors are each bound as a field and also
    // wired to onViewClicked, following the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.iv_myplan, "field 'ivMyPlan' and method 'onViewClicked'");
    target.ivMyPlan = Utils.castView(view, R.id.iv_myplan, "field 'ivMyPlan'", ImageView.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is spelled ivMybedroom with a lowercase b, unlike ivMyDiningRoom below. The quoted
    // name in the error message matches that spelling.
    view = Utils.findRequiredView(source, R.id.iv_mybedroom, "field 'ivMybedroom' and method 'onViewClicked'");
    target.ivMybedroom = Utils.castView(view, R.id.iv_mybedroom, "field 'ivMybedroom'", ImageView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myDiningRoom, "field 'ivMyDiningRoom' and method 'onViewClicked'");
    target.ivMyDiningRoom = Utils.castView(view, R.id.iv_myDiningRoom, "field 'ivMyDiningRoom'", ImageView.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myStudyRoom, "field 'ivMyStudyRoom' and method 'onViewClicked'");
    target.ivMyStudyRoom = Utils.castView(view, R.id.iv_myStudyRoom, "field 'ivMyStudyRoom'", ImageView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myGuestRoom, "field 'ivMyGuestRoom' and method 'onViewClicked'");
    target.ivMyGuestRoom = Utils.castView(view, R.id.iv_myGuestRoom, "field 'ivMyGuestRoom'", ImageView.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myOutdoors, "field 'ivMyOutdoors' and method 'onViewClicked'");
    target.ivMyOutdoors = Utils.castView(view, R.id.iv_myOutdoors, "field 'ivMyOutdoors'", ImageView.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tvPlanName and the five *Bottom images, the views are bound without listeners.
    // Only the activity's own code changes them.
    target.ivSrollviewBg = Utils.findRequiredViewAsType(source, R.id.iv_srollviewBg, "field 'ivSrollviewBg'", ImageView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.layoutPlanInfo = Utils.findRequiredViewAsType(source, R.id.layout_plan_info, "field 'layoutPlanInfo'", RelativeLayout.class);
    target.ivMybedBottom = Utils.findRequiredViewAsType(source, R.id.iv_mybed_bottom, "field 'ivMybedBottom'", ImageView.class);
    target.ivMyDinnerBottom = Utils.findRequiredViewAsType(source, R.id.iv_mydinner_bottom, "field 'ivMyDinnerBottom'", ImageView.class);
    target.ivMyStudyBottom = Utils.findRequiredViewAsType(source, R.id.iv_mystudy_bottom, "field 'ivMyStudyBottom'", ImageView.class);
    target.ivMyGuestBottom = Utils.findRequiredViewAsType(source, R.id.iv_myguest_bottom, "field 'ivMyGuestBottom'", ImageView.class);
    target.ivMyOutdoorBottom = Utils.findRequiredViewAsType(source, R.id.iv_myoutdoor_bottom, "field 'ivMyOutdoorBottom'", ImageView.class);
    // The age-change icon and the plain tvPlanAge text just below it are separate bindings. Only
    // the icon is clickable here.
    view = Utils.findRequiredView(source, R.id.iv_change_age, "field 'ivChangeAge' and method 'onViewClicked'");
    target.ivChangeAge = Utils.castView(view, R.id.iv_change_age, "field 'ivChangeAge'", ImageView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanAge = Utils.findRequiredViewAsType(source, R.id.tv_plan_age, "field 'tvPlanAge'", TextView.class);
    // ivBackTop, ivMenu, ivParentCenter and ivChildPhoto repeat the field-plus-click pattern. Each
    // view gets its own listener instance, and each instance calls the same handler.
    view = Utils.findRequiredView(source, R.id.iv_backTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_backTop, "field 'ivBackTop'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parentCenter, "field 'ivParentCenter' and method 'onViewClicked'");
    target.ivParentCenter = Utils.castView(view, R.id.iv_parentCenter, "field 'ivParentCenter'", ImageView.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_child_photo, "field 'ivChildPhoto' and method 'onViewClicked'");
    target.ivChildPhoto = Utils.castView(view, R.id.iv_child_photo, "field 'ivChildPhoto'", ImageView.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The star count text and the image after it are bound as display-only fields.
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", TextView.class);
    target.ivPlanJackLong = Utils.findRequiredViewAsType(source, R.id.iv_plan_jacklong, "field 'ivPlanJackLong'", ImageView.class);
    // Six RecyclerView fields are bound here by type only. Adapters and layout managers are not
    // set by this class.
    target.rvMyBedMorning = Utils.findRequiredViewAsType(source, R.id.rv_myBedMorning, "field 'rvMyBedMorning'", RecyclerView.class);
    target.rvOutdoors = Utils.findRequiredViewAsType(source, R.id.rv_outdoors, "field 'rvOutdoors'", RecyclerView.class);
    target.rvDinner = Utils.findRequiredViewAsType(source, R.id.rv_dinner, "field 'rvDinner'", RecyclerView.class);
    target.rvStudy = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'rvStudy'", RecyclerView.class);
    target.rvGuest = Utils.findRequiredViewAsType(source, R.id.rv_guest, "field 'rvGuest'", RecyclerView.class);
    target.rvFreeZone = Utils.findRequiredViewAsType(source, R.id.rv_free_zone, "field 'rvFreeZone'", RecyclerView.class);
    // The free-zone, hot-choice and new-online sections are each bound as a background layout, a
    // clickable tab image and a view layout around a RecyclerView.
    target.rlFreeZoneBg = Utils.findRequiredViewAsType(source, R.id.rl_free_zone_bg, "field 'rlFreeZoneBg'", RelativeLayout.class);
    // Only the tab image of each section gets a listener. Taps on the section's background or list
    // items are not sent to onViewClicked by this binding.
    view = Utils.findRequiredView(source, R.id.iv_free_zone_tab, "field 'ivFreeZoneTab' and method 'onViewClicked'");
    target.ivFreeZoneTab = Utils.castView(view, R.id.iv_free_zone_tab, "field 'ivFreeZoneTab'", ImageView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFreeView = Utils.findRequiredViewAsType(source, R.id.rl_free_view, "field 'rlFreeView'", RelativeLayout.class);
    target.rvHotChoice = Utils.findRequiredViewAsType(source, R.id.rv_hot_choice, "field 'rvHotChoice'", RecyclerView.class);
    target.rlHotChoiceBg = Utils.findRequiredViewAsType(source, R.id.rl_hot_choice_bg, "field 'rlHotChoiceBg'", RelativeLayout.class);
    // The hot-choice tab follows the same find, cast, store and listen steps as the free-zone tab
    // above.
    view = Utils.findRequiredView(source, R.id.iv_hot_choice_tab, "field 'ivHotChoiceTab' and method 'onViewClicked'");
    target.ivHotChoiceTab = Utils.castView(view, R.id.iv_hot_choice_tab, "field 'ivHotChoiceTab'", ImageView.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHotChoiceView = Utils.findRequiredViewAsType(source, R.id.rl_hot_choice_view, "field 'rlHotChoiceView'", RelativeLayout.class);
    target.rvNewOnline = Utils.findRequiredViewAsType(source, R.id.rv_new_online, "field 'rvNewOnline'", RecyclerView.class);
    target.rlNewOnlineBg = Utils.findRequiredViewAsType(source, R.id.rl_new_online_bg, "field 'rlNewOnlineBg'", RelativeLayout.class);
    // The new-online tab completes the three tab listeners that onViewClicked receives from these
    // sections.
    view = Utils.findRequiredView(source, R.id.iv_new_online_tab, "field 'ivNewOnlineTab' and method 'onViewClicked'");
    target.ivNewOnlineTab = Utils.castView(view, R.id.iv_new_online_tab, "field 'ivNewOnlineTab'", ImageView.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNewOnlineView is the last view assigned to a field on the activity. The lookups after it
    // attach listeners only.
    target.rlNewOnlineView = Utils.findRequiredViewAsType(source, R.id.rl_new_online_view, "field 'rlNewOnlineView'", RelativeLayout.class);
    // The message names only the method because no activity field receives this view. It is still
    // required, so a layout without iv_spaceship makes binding throw.
    view = Utils.findRequiredView(source, R.id.iv_spaceship, "method 'onViewClicked'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five "_more" layouts, one per room section, are click-only. The order of listener
    // registration has no effect, because each click calls the handler independently.
    view = Utils.findRequiredView(source, R.id.layout_myBedRoom_more, "method 'onViewClicked'");
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outdoors "_more" layout is stored in view2131231398, and unbind() clears its listener
    // through that field.
    view = Utils.findRequiredView(source, R.id.layout_myOutdoors_more, "method 'onViewClicked'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_myDiningRoom_more, "method 'onViewClicked'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_myGuestRoom_more, "method 'onViewClicked'");
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_myStudyRoom_more, "method 'onViewClicked'");
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report, honor and course icons are wired the same way and have no activity field.
    view = Utils.findRequiredView(source, R.id.iv_my_report, "method 'onViewClicked'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_honor, "method 'onViewClicked'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_my_course is a different view from layout_my_course bound earlier. Both call
    // onViewClicked, so the handler receives either one.
    view = Utils.findRequiredView(source, R.id.iv_my_course, "method 'onViewClicked'");
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_plan_view is bound as a generic View with no type check, because it is never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_plan_view, "method 'onViewClicked'");
    view2131231683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener installed. If any earlier required lookup throws, construction
    // aborts and listeners installed before that point stay attached to their views.
    view = Utils.findRequiredView(source, R.id.iv_all_course, "method 'onViewClicked'");
    view2131230995 = view;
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
    LandPlanActivity target = this.target;
    // A second call throws instead of silently doing nothing. Callers must therefore unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the cleanup, so the guard above trips on any later
    // call.
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding. Code that reads
    // these fields later gets null.
    target.scrollview = null;
    target.bgSrollview = null;
    target.layoutRoot = null;
    target.layoutMyBedRoom = null;
    target.layoutMyDiningRoom = null;
    target.layoutMyStudyRoom = null;
    target.layoutMyGuestRoom = null;
    target.layoutMyOutdoors = null;
    target.layoutMyCourse = null;
    target.layoutScrollviewChild = null;
    target.layoutChildinfo = null;
    target.layoutChongdongStar = null;
    target.ivMyPlan = null;
    target.ivMybedroom = null;
    target.ivMyDiningRoom = null;
    target.ivMyStudyRoom = null;
    target.ivMyGuestRoom = null;
    target.ivMyOutdoors = null;
    target.ivSrollviewBg = null;
    target.tvPlanName = null;
    target.layoutPlanInfo = null;
    target.ivMybedBottom = null;
    target.ivMyDinnerBottom = null;
    target.ivMyStudyBottom = null;
    target.ivMyGuestBottom = null;
    target.ivMyOutdoorBottom = null;
    target.ivChangeAge = null;
    target.tvPlanAge = null;
    target.ivBackTop = null;
    target.ivMenu = null;
    target.ivParentCenter = null;
    target.ivChildPhoto = null;
    target.tvStars = null;
    target.ivPlanJackLong = null;
    target.rvMyBedMorning = null;
    target.rvOutdoors = null;
    target.rvDinner = null;
    target.rvStudy = null;
    target.rvGuest = null;
    target.rvFreeZone = null;
    target.rlFreeZoneBg = null;
    target.ivFreeZoneTab = null;
    target.rlFreeView = null;
    target.rvHotChoice = null;
    target.rlHotChoiceBg = null;
    target.ivHotChoiceTab = null;
    target.rlHotChoiceView = null;
    target.rvNewOnline = null;
    target.rlNewOnlineBg = null;
    target.ivNewOnlineTab = null;
    target.rlNewOnlineView = null;

    // Each clicked view's listener is set to null, which drops the anonymous listener and its
    // captured target. The field is then cleared so this binding holds no views.
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231683.setOnClickListener(null);
    view2131231683 = null;
    // After this final pair, the binding keeps no references to the activity or its views.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
