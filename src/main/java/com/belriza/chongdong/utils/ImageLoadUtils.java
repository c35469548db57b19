package com.belriza.chongdong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belriza.chongdong.weight.GlideCircleTransform;

/**
 * Images into ImageViews through Glide. A load is tied to the context's lifecycle, so callers
 * pass a live activity or the application context. A resource id of 0 means "no image".
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * defaultRes shows while loading and stays when the image cannot be loaded.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * A drawable resource shown over placeholderRes. animate true plays an animated image (GIF)
     * as an animation; false shows a still picture.
     */
    public static void loadImage(Context context, ImageView imageView, int placeholderRes, int resId, boolean animate) {
        if (animate) {
            Glide.with(context).load(resId).placeholder(placeholderRes).into(imageView);
        } else {
            Glide.with(context).load(resId).asBitmap().placeholder(placeholderRes).into(imageView);
        }
    }

    /**
     * loadingRes shows while loading and errorRes when the image cannot be loaded. circle true
     * crops the image to a circle (avatars, round covers).
     */
    public static void loadImage(Context context, ImageView imageView, String url, int loadingRes, int errorRes, boolean circle) {
        if (circle) {
            Glide.with(context).load(url).asBitmap().placeholder(loadingRes).error(errorRes)
                    .transform(new GlideCircleTransform(context)).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(loadingRes).error(errorRes).into(imageView);
        }
    }
}
