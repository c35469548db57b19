/*
 * Loads each banner image with Glide as a bitmap, centre-crops it, then applies
 * GlideRoundTransform, and puts the bitmap on the ImageView from a SimpleTarget callback once it
 * is ready.
 */
package com.belriza.chongdong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.weight.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    private Context context;
    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        this.context = context;
        // A null path skips loading, so the ImageView keeps whatever it last showed.
        if (path != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The request is tied to Global.mContext, while the transforms use the context passed
            // in; the path is loaded through toString.
            Glide.with(Global.mContext)
                    .load(path.toString())
                    .asBitmap()
                    .transform(new CenterCrop(context),
                            new GlideRoundTransform(context, 10))
                    .placeholder(R.mipmap.icon_loading_16x9)
                    .error(R.mipmap.icon_loading_error_16x9)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }
}
