/*
 * Glide target that puts the loaded bitmap into the cover image and, 500 ms later, dims the screen
 * to half alpha and shows the popup centred over the activity's layoutRoot.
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

class LandPlanAdPopupTarget extends SimpleTarget<Bitmap> {
    final LandPlanActivity landPlanActivity;
    final ImageView ivCover;
    final CustomPopupWindow popupWindow;

    LandPlanAdPopupTarget(LandPlanActivity landPlanActivity, ImageView imageView, CustomPopupWindow customPopupWindow) {
        this.landPlanActivity = landPlanActivity;
        this.ivCover = imageView;
        this.popupWindow = customPopupWindow;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        this.ivCover.setImageBitmap(resource);

        // The Handler is bound to the thread that runs onResourceReady, which Glide calls on the
        // main thread, so the popup is shown on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the popup if the activity is finishing or layoutRoot has no window token,
                // since showAtLocation needs an attached window by the time the delay ends.
                if (landPlanActivity.isFinishing() || landPlanActivity.layoutRoot.getWindowToken() == null) {
                    return;
                }
                ScreenUtils.setScreentAlpha(landPlanActivity.getActivity(), 0.5f);
                popupWindow.showAtLocation(landPlanActivity.layoutRoot, Gravity.CENTER, 0, 0);
            }
        }, 500);
    }
}
