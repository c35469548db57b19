/*
 * Static helpers that animate a View's scale, translation or alpha. Most use property animators
 * (ObjectAnimator/AnimatorSet), which change the view's real properties; fadeIn, fadeOut, the
 * scale-fade pair and the resource overload of scalStart use view animations, which only change
 * how the view is drawn. The fade and scale-fade pairs check visibility first, so showing a
 * visible view or hiding a hidden one does nothing. Hide-style helpers disable the view before
 * animating, and only scaleIn sets enabled back to true. The methods share no state; each call
 * builds new animators.
 */
package com.belriza.chongdong.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.belriza.chongdong.R;

public class AnimUtils {
    public static final int showTime = 1000;
    public static final int hideTime = 1000;

    public AnimUtils() {
    }

    /**
     * X and Y run as two separate animators with the same duration, started back to back, so they
     * stay in step; scaleIn(v, 0f, 1f, 0f, 1f, 300) grows v from nothing to full size in 300 ms.
     * The view is enabled at the start, not when the growth ends.
     */
    public static void scaleIn(View view, float start, float end, float startY, float endY, long time) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{start, end});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{startY, endY});
        animatorX.setDuration(time);
        animatorY.setDuration(time);
        animatorX.start();
        animatorY.start();
        view.setEnabled(true);
    }

    /**
     * The view is disabled before it shrinks so it cannot be tapped during the animation, and it
     * stays disabled afterwards.
     */
    public static void scaleOut(View view, float start, float end, float startY, float endY, long time) {
        view.setEnabled(false);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{start, end});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{startY, endY});
        animatorX.setDuration(time);
        animatorY.setDuration(time);
        animatorX.start();
        animatorY.start();
    }

    /**
     * Slides the view up from 350 px below its laid-out position to rest in 200 ms; translateOut
     * is the exact reverse.
     */
    public static void translateIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{350.0F, 0.0F});
        animator.setDuration(200L);
        animator.start();
    }

    public static void translateOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, 350.0F});
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Same as translateIn but over 700 px, so a taller view starts fully below; translatePlan
     * reverses it.
     */
    public static void translateInPlan(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{700.0F, 0.0F});
        animator.setDuration(200L);
        animator.start();
    }

    public static void translatePlan(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, 700.0F});
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Horizontal version: enters from 350 px to the right over 500 ms; translateXOut moves it back
     * out.
     */
    public static void translateXIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{350.0F, 0.0F});
        animator.setDuration(500L);
        animator.start();
    }

    public static void translateXOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0F, 350.0F});
        animator.setDuration(500L);
        animator.start();
    }

    public static void fadeIn(View view) {
        // 0 is View.VISIBLE; the view must be made visible first or the alpha animation would have
        // nothing to draw.
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.0F, 1.0F);
            alphaAnim.setDuration(1000L);
            view.startAnimation(alphaAnim);
        }

    }

    public static void fadeOut(View view) {
        if (view.getVisibility() == 0) {
            // Disabled first so the view takes no input while fading; 8 is View.GONE and is set
            // right after the animation is started, not when it ends.
            view.setEnabled(false);
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
            alphaAnim.setDuration(1000L);
            view.startAnimation(alphaAnim);
            view.setVisibility(8);
        }

    }

    public static void scaleAlphaFadeIn(View view) {
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.0F, 1.0F);
            // Pivot type 1 is Animation.RELATIVE_TO_SELF at 0.5, so the view grows from its own
            // centre, from 40% to full size, while fading in.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.4F, 1.0F, 0.4F, 1.0F, 1, 0.5F, 1, 0.5F);
            // The set shares one interpolator (true), and setDuration on the set gives both child
            // animations 250 ms.
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(alphaAnim);
            set.addAnimation(scaleAnim);
            set.setDuration(250L);
            set.start();
            view.startAnimation(set);
        }

    }

    public static void scaleAlphaFadeOut(View view) {
        if (view.getVisibility() == 0) {
            view.setEnabled(false);
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
            // Mirror of scaleAlphaFadeIn: shrinks toward the centre to 40% while fading out, then
            // the view is made GONE.
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0F, 0.4F, 1.0F, 0.4F, 1, 0.5F, 1, 0.5F);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(alphaAnim);
            set.addAnimation(scaleAnim);
            set.setDuration(250L);
            set.start();
            view.startAnimation(set);
            view.setVisibility(8);
        }

    }

    public static void alphaChange(View view, long time) {
        // Keyframes 0 to 0.5 to 0, so the view peaks at half opacity midway through time and ends
        // fully transparent.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 0.5F, 0.0F});
        alphaAnim.setDuration(time);
        alphaAnim.start();
    }

    public static void translateScalIn(View view, View translateView, float translateLength, long time, long time1) {
        // Runs only while translateView is not visible; it is then shown, view grows from 75% to
        // full size over time, and translateView settles on its own duration time1.
        if (translateView.getVisibility() != 0) {
            translateView.setVisibility(0);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.75F, 1.0F});
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.75F, 1.0F});
            // With translateLength 200, translateView moves -200, 30, 0, 20, 0, 10, 0: it drops
            // from above and overshoots by 30, 20 and 10 px, a shrinking bounce.
            ObjectAnimator animatorTY = ObjectAnimator.ofFloat(translateView, "translationY", new float[]{-translateLength, 30.0F, 0.0F, 20.0F, 0.0F, 10.0F, 0.0F});
            animatorX.setDuration(time);
            animatorY.setDuration(time);
            animatorTY.setDuration(time1);
            animatorX.start();
            animatorY.start();
            animatorTY.start();
        }

    }

    public static void translateScalOut(View view, final View translateView, float translateLength, long time) {
        if (translateView.getVisibility() == 0) {
            translateView.setEnabled(false);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.75F});
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.75F});
            ObjectAnimator animatorTY = ObjectAnimator.ofFloat(translateView, "translationY", new float[]{0.0F, -translateLength});
            // Unlike translateScalIn, all three animators run in one set, so setDuration gives the
            // scale-down and the upward slide the same length.
            AnimatorSet set = new AnimatorSet();
            set.play(animatorX).with(animatorY).with(animatorTY);
            set.setDuration(time);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                // 4 is View.INVISIBLE, applied only once the set finishes, so the slide stays
                // visible and the view keeps its layout space.
                public void onAnimationEnd(Animator animation) {
                    translateView.setVisibility(4);
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

    }

    public static void scalStart(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.2F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 1.2F, 1.0F});
        // -1 is ValueAnimator.INFINITE, so the 1 to 1.2 to 1 pulse never ends on its own; the
        // set's 2500 ms applies to each child, so one pulse lasts 2.5 s.
        animatorX.setRepeatCount(-1);
        animatorY.setRepeatCount(-1);
        set.setDuration(2500L);
        set.play(animatorX).with(animatorY);
        set.start();
    }

    public static void scalStart(Context context, View view) {
        // Overload that plays the view-animation resource R.anim.anim_lesson_select on the view
        // instead of building animators.
        Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.anim_lesson_select);
        view.startAnimation(shakeAnim);
    }
}
