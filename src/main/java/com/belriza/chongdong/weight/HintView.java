/*
 * Builds, but does not show, a full-screen translucent Dialog. The target is copied into a bitmap
 * once in build, and on each layout of the mask the copy is moved to the target's on-screen spot.
 * The guide view is centred above that spot and clamped inside the mask. The guide and link taps
 * first call their own callback method, and every dismissal reaches hide through the dismiss
 * listener.
 */
package com.belriza.chongdong.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A first-use hint: a dark mask over the screen that leaves a copy of the target view visible at
 * its place, with a guide view beside it and a "不再提示" (don't remind again) link. Any tap closes
 * the hint.
 */
public class HintView {

    public enum Direction {
        /**
         * The guide view sits above the target, centred on it.
         */
        ABOVE
    }

    public interface OnClickCallback {
        /**
         * The guide view was tapped.
         */
        void onClickedGuideView();

        /**
         * The "don't remind again" link was tapped.
         */
        void onClickedNoNotify();

        /**
         * The hint was closed, whatever closed it.
         */
        void hide();
    }

    /**
     * None of the settings is required; each one left null just drops its part of the hint.
     */
    public static class Builder {
        private final Activity activity;
        private ImageView targetView;
        private View customGuideView;
        private Direction direction = Direction.ABOVE;
        private OnClickCallback callback;

        /**
         * Instances come only from newInstance.
         */
        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder newInstance(Activity activity) {
            return new Builder(activity);
        }

        /**
         * The target must already be laid out when build runs, because its current size sets the
         * snapshot; an unmeasured view gives no highlight.
         */
        public Builder setTargetView(ImageView targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * Its click listener is replaced and it is added to the mask, so it must not already have
         * a parent, or addView throws.
         */
        public Builder setCustomGuideView(View customGuideView) {
            this.customGuideView = customGuideView;
            return this;
        }

        public Builder setDirction(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            this.callback = callback;
            return this;
        }

        public Dialog build() {
            // The translucent, title-less theme lets the activity show through the mask.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            final FrameLayout mask = new FrameLayout(activity);
            // The alpha byte 0x99 is 153 of 255, about 60% opaque black.
            mask.setBackgroundColor(Color.parseColor("#99000000"));
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final ImageView highlight = new ImageView(activity);
            // The snapshot is taken once here, so later changes to the target's look are not
            // shown.
            Bitmap snapshot = snapshot(targetView);
            if (snapshot != null) {
                highlight.setImageBitmap(snapshot);
                // The layout is sized to the bitmap so the copy matches the target pixel for
                // pixel; placeViews sets its position later.
                mask.addView(highlight, new FrameLayout.LayoutParams(snapshot.getWidth(), snapshot.getHeight()));
            }

            if (customGuideView != null) {
                customGuideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onClickedGuideView();
                        }
                        dialog.dismiss();
                    }
                });
                mask.addView(customGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            TextView noNotify = new TextView(activity);
            noNotify.setText("不再提示");
            noNotify.setTextColor(Color.WHITE);
            // 16dp, e.g. 48 pixels at density 3, enlarges the link's touch area.
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            noNotify.setPadding(padding, padding, padding, padding);
            noNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClickedNoNotify();
                    }
                    dialog.dismiss();
                }
            });
            mask.addView(noNotify, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

            // Positions are known only once the mask is laid out in the dialog's window.
            mask.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // This runs after every layout, so a size change re-places the views; setX and
                    // setY only set translation and request no new layout.
                    placeViews(mask, highlight);
                }
            });

            dialog.setContentView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Dismissal from any source, the back key included, reaches hide here.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (callback != null) {
                        callback.hide();
                    }
                }
            });
            // The caller decides when to show the dialog.
            return dialog;
        }

        private void placeViews(FrameLayout mask, ImageView highlight) {
            if (targetView == null) {
                return;
            }
            int[] maskLocation = new int[2];
            int[] targetLocation = new int[2];
            mask.getLocationOnScreen(maskLocation);
            targetView.getLocationOnScreen(targetLocation);
            // Subtracting the mask's screen position gives the target's place inside the mask,
            // e.g. a target at (40, 300) and a mask at (0, 72) put the copy at (40, 228).
            float targetX = targetLocation[0] - maskLocation[0];
            float targetY = targetLocation[1] - maskLocation[1];
            highlight.setX(targetX);
            highlight.setY(targetY);
            if (customGuideView == null) {
                return;
            }
            int guideWidth = customGuideView.getWidth();
            int guideHeight = customGuideView.getHeight();
            // The guide is centred on the target and then clamped, so a target at x 40 that is 100
            // wide with a 300-wide guide gives -60, raised to 0.
            float guideX = targetX + (targetView.getWidth() - guideWidth) / 2f;
            guideX = Math.max(0, Math.min(guideX, mask.getWidth() - guideWidth));
            // ABOVE is the one direction: the guide's bottom meets the target's top.
            float guideY = Math.max(0, targetY - guideHeight);
            customGuideView.setX(guideX);
            customGuideView.setY(guideY);
        }

        private static Bitmap snapshot(View view) {
            // A missing or not yet laid out view has no size, so no copy is made.
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // draw renders the view and its children at the view's own origin, wherever it sits on
            // screen.
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
