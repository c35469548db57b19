/*
 * Binds the views of a BookSpecialDetailActivity layout to the activity's fields and sends clicks
 * on four of them to its onViewClicked method. unbind undoes all of this. The constructor looks up
 * each view by id under a source view and casts it to the field's type. It also keeps its own
 * reference to each clickable view, so that unbind can later detach their listeners. The binding
 * needs the activity's content view to be in place already, and unbind may run only once.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class BookSpecialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null once unbind has run, which is how unbind detects a
   * repeated call.
   */
  private BookSpecialDetailActivity target;

  /**
   * Held only so unbind can clear the back button's click listener. The three View fields below do
   * the same for the cover image, the story text and the special text.
   */
  private View view2131230996;

  private View view2131231009;

  private View view2131231925;

  private View view2131231924;

  @UiThread
  public BookSpecialDetailActivity_ViewBinding(BookSpecialDetailActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSpecialDetailActivity_ViewBinding(final BookSpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted string names the field in that error.
    target.tlayoutBook = Utils.findRequiredViewAsType(source, R.id.tlayout_book, "field 'tlayoutBook'", TabLayout.class);
    target.layotuAppbar = Utils.findRequiredViewAsType(source, R.id.layotu_appbar, "field 'layotuAppbar'", AppBarLayout.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    // The view is fetched as a plain View first, so that one reference can be cast into the typed
    // field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // All four listeners call the same onViewClicked and pass the clicked view, which lets the
    // activity tell the buttons apart. The debouncing base class drops a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.tlayoutBookStickView = Utils.findRequiredViewAsType(source, R.id.tlayout_book_stickView, "field 'tlayoutBookStickView'", TabLayout.class);
    target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bookspecial_cover, "field 'ivBookspecialCover' and method 'onViewClicked'");
    target.ivBookspecialCover = Utils.castView(view, R.id.iv_bookspecial_cover, "field 'ivBookspecialCover'", ImageView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookspecialEnName = Utils.findRequiredViewAsType(source, R.id.tv_bookspecial_enName, "field 'tvBookspecialEnName'", TextView.class);
    target.tvBookspecialCnName = Utils.findRequiredViewAsType(source, R.id.tv_bookspecial_cnName, "field 'tvBookspecialCnName'", TextView.class);
    target.tvBookspecialLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_bookspecial_learnNum, "field 'tvBookspecialLearnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bookspecial_story, "field 'tvBookspecialStory' and method 'onViewClicked'");
    target.tvBookspecialStory = Utils.castView(view, R.id.tv_bookspecial_story, "field 'tvBookspecialStory'", TextView.class);
    view2131231925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bookspecial_special, "field 'tvBookspecialSpecial' and method 'onViewClicked'");
    target.tvBookspecialSpecial = Utils.castView(view, R.id.tv_bookspecial_special, "field 'tvBookspecialSpecial'", TextView.class);
    view2131231924 = view;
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
    // Copying the target to a local and nulling the field before clearing means a second unbind
    // sees null and throws instead of running again.
    BookSpecialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlayoutBook = null;
    target.layotuAppbar = null;
    target.vpPlan = null;
    target.layoutContainer = null;
    target.viewTopStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tlayoutBookStickView = null;
    target.layoutTopCover = null;
    target.ivBookspecialCover = null;
    target.tvBookspecialEnName = null;
    target.tvBookspecialCnName = null;
    target.tvBookspecialLearnNum = null;
    target.tvBookspecialStory = null;
    target.tvBookspecialSpecial = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231925.setOnClickListener(null);
    view2131231925 = null;
    view2131231924.setOnClickListener(null);
    view2131231924 = null;
  }
}
