/*
 * Receives a bitmap loaded by Glide for the main screen's ad popup. The bitmap goes into the
 * popup's cover image at once. Half a second later the screen is dimmed and the popup is shown,
 * unless the activity is finishing or its root layout has been detached.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.weight.CustomPopupWindow;

class LandMainAdPopupTarget extends SimpleTarget<Bitmap> {
  final LandMainActivity mainActivity;

  final ImageView ivCover;

  final CustomPopupWindow popupWindow;

  LandMainAdPopupTarget(LandMainActivity activity,
      ImageView coverView, CustomPopupWindow window) {
    this.mainActivity = activity;
    this.ivCover = coverView;
    this.popupWindow = window;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
    this.ivCover.setImageBitmap(bitmap);
    // dim the screen and show the popup centered after a short delay
    new Handler().postDelayed(() -> {
      // showAtLocation needs an attached window token, so checking it after the delay avoids
      // showing into a window that went away in the meantime.
      if (mainActivity.isFinishing() || mainActivity.layoutRoot.getWindowToken() == null) {
        return;
      }
      ScreenUtils.setScreentAlpha(mainActivity.getActivity(), 0.5F);
      // layoutRoot only supplies the window to attach to.
      popupWindow.showAtLocation(mainActivity.layoutRoot, Gravity.CENTER, 0, 0);
    }, 500L);
  }
}
