/*
 * Stand-in for Youth Banner 1.4 (not served by any registry): the loader for plain image pages;
 * the app's subclass (utils/BannerImageLoader) shows each image through displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
