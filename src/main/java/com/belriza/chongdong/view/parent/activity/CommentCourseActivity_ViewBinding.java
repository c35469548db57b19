/*
 * Butter Knife binding for CommentCourseActivity. The constructor resolves every annotated view
 * from the window's decor view and stores it in the activity. It attaches debouncing click
 * listeners on the back and submit views, and both forward to onViewClicked. unbind clears the
 * fields and listeners once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomRoundImageView;

public class CommentCourseActivity_ViewBinding implements Unbinder {
  private CommentCourseActivity target;

  private View ivBackView;

  private View imgCommitView;

  /**
   * Convenience constructor that binds against the activity's own decor view. It must run after
   * the content view is set, or the required lookups fail.
   */
  @UiThread
  public CommentCourseActivity_ViewBinding(CommentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCourseActivity_ViewBinding(final CommentCourseActivity target, View source) {
    this.target = target;

    View view;
    // Views that also have click handlers are looked up untyped first, then cast. They are kept in
    // ivBackView and imgCommitView so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.iv_comment_courseImag, "field 'courseImg'", CustomRoundImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_comment_coursename, "field 'tvCourseName'", TextView.class);
    target.tvOptLevel = Utils.findRequiredViewAsType(source, R.id.tv_comment_optlevel, "field 'tvOptLevel'", TextView.class);
    target.rbCommentStar = Utils.findRequiredViewAsType(source, R.id.rb_comment_star, "field 'rbCommentStar'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_comment_content, "field 'edtContent'", EditText.class);
    target.tvCommentLength = Utils.findRequiredViewAsType(source, R.id.tv_comment_length, "field 'tvCommentLength'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_comment_photos, "field 'rvPhotos'", RecyclerView.class);
    // The submit button forwards to the same onViewClicked as back, which tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.imgb_comment_commit, "field 'imgCommit' and method 'onViewClicked'");
    target.imgCommit = Utils.castView(view, R.id.imgb_comment_commit, "field 'imgCommit'", ImageButton.class);
    imgCommitView = view;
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
    CommentCourseActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.courseImg = null;
    target.tvCourseName = null;
    target.tvOptLevel = null;
    target.rbCommentStar = null;
    target.edtContent = null;
    target.tvCommentLength = null;
    target.rvPhotos = null;
    target.imgCommit = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgCommitView.setOnClickListener(null);
    imgCommitView = null;
  }
}
