package com.belriza.chongdong.weight;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout through its Builder; the caller looks up the layout's views with
 * getItemView and wires its own listeners.
 */
public class CustomPopupWindow extends PopupWindow {

    private final View mContentView;

    private CustomPopupWindow(Builder builder) {
        super(builder.width, builder.height);
        mContentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        setContentView(mContentView);
        setFocusable(builder.fouse);
        setTouchable(builder.touchable);
        setOutsideTouchable(builder.outsideCancel);
        // A background is what lets a tap outside or the back key dismiss the window.
        setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        setClippingEnabled(builder.clippingEnabled);
        if (builder.animStyle != 0) {
            setAnimationStyle(builder.animStyle);
        }
    }

    /**
     * @return the view with this id in the popup's layout, or null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    /**
     * Shows the bitmap in the ImageView with this id.
     */
    public void notifyItemView(int viewId, Bitmap bitmap) {
        View view = getItemView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the popup just above the anchor, centred on it horizontally and kept on the screen.
     *
     * @param anchor   the view the popup points at
     * @param rootView any view of the window the popup belongs to
     */
    public void showUpLocation(View anchor, View rootView) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = mContentView.getMeasuredWidth();
        int popupHeight = mContentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - popupWidth) / 2;
        int y = location[1] - popupHeight;
        int screenWidth = rootView.getResources().getDisplayMetrics().widthPixels;
        x = Math.max(0, Math.min(x, screenWidth - popupWidth));
        y = Math.max(0, y);
        showAtLocation(rootView, Gravity.NO_GRAVITY, x, y);
    }

    public static class Builder {
        private Activity context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean fouse;
        private boolean touchable = true;
        private boolean outsideCancel;
        private boolean clippingEnabled = true;
        private int animStyle;
        private int backgroundColor = Color.TRANSPARENT;

        public Builder() {
        }

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public Builder setClippingEnabled(boolean clippingEnabled) {
            this.clippingEnabled = clippingEnabled;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
