/*
 * Keeps a single floating play button for the whole app. get() builds the one instance, add()
 * builds its view once, attach() records an activity's content frame and puts the view there, and
 * detach() takes it off again. The visibility and listener set through show(), hide() and
 * listener() are remembered, so calls made before add() still apply when the view is built.
 */
package com.belriza.chongdong.weight.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.lang.ref.WeakReference;

/**
 * The app's one floating view (a round play-cover button). It is created once with add(), shown
 * or hidden as playback goes, and moved into the content of whichever activity attaches it.
 */
public class FloatingView {

    private static FloatingView instance;

    /**
     * Built from the application context when there is one, so the views it creates get that
     * context rather than an activity's.
     */
    private final Context appContext;
    private FloatingMagnetView magnetView;
    private MagnetViewListener magnetViewListener;
    /**
     * Content frame of the last attached activity, held weakly; add() places the view there if the
     * frame is still alive.
     */
    private WeakReference<FrameLayout> container;
    private boolean visible = true;

    private FloatingView(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static synchronized FloatingView get(Context context) {
        if (instance == null) {
            instance = new FloatingView(context);
        }
        return instance;
    }

    /**
     * Creates the floating view, once; it goes into the activity attached at the moment, if any.
     */
    public FloatingView add() {
        if (magnetView == null) {
            magnetView = new FloatingMagnetView(appContext);
            CustomRoundImageView cover = new CustomRoundImageView(appContext);
            cover.setType(CustomRoundImageView.TYPE_CIRCLE);
            cover.setScaleType(CustomRoundImageView.ScaleType.CENTER_CROP);
            cover.setImageResource(R.mipmap.play_page_default_cover);
            magnetView.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            magnetView.setMagnetViewListener(magnetViewListener);
            magnetView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The frame may have been collected or cleared by detach(), in which case the view
            // waits for the next attach().
            FrameLayout current = container == null ? null : container.get();
            if (current != null) {
                addTo(current);
            }
        }
        return this;
    }

    public FloatingView show() {
        visible = true;
        if (magnetView != null) {
            magnetView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public FloatingView hide() {
        visible = false;
        if (magnetView != null) {
            magnetView.setVisibility(View.GONE);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
        if (magnetView != null) {
            magnetView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /**
     * Puts the floating view over this activity's content.
     */
    public FloatingView attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return this;
        }
        container = new WeakReference<>(content);
        if (magnetView != null) {
            addTo(content);
        }
        return this;
    }

    /**
     * Takes the floating view off this activity's content, if it is there.
     */
    public FloatingView detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Removes the view only when this activity's frame holds it, so detaching an activity the
        // view has already left does not pull it out of a newer one.
        if (magnetView != null && content != null && magnetView.getParent() == content) {
            content.removeView(magnetView);
        }
        // The remembered frame is cleared only when it is this activity's, so a later activity's
        // attach stays in place.
        if (container != null && container.get() == content) {
            container = null;
        }
        return this;
    }

    private void addTo(FrameLayout content) {
        if (magnetView.getParent() == content) {
            return;
        }
        // A view can have only one parent, so it is taken out of the previous frame before being
        // added here.
        if (magnetView.getParent() != null) {
            ((ViewGroup) magnetView.getParent()).removeView(magnetView);
        }
        int size = dp2px(56);
        // Placed as a 56 dp square in the bottom end corner, 12 dp from the right edge and 100 dp
        // above the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, dp2px(12), dp2px(100));
        content.addView(magnetView, params);
    }

    /**
     * Converts density-independent pixels to pixels, truncating: 56 dp at density 2.75 gives 154.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }
}
