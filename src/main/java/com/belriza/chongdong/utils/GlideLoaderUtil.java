package com.belriza.chongdong.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belriza.chongdong.R;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: draws each picked file into the picker's grid through Glide,
 * centre-cropped, with the 1:1 loading and error images.
 */
public class GlideLoaderUtil implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .centerCrop()
                .placeholder(R.mipmap.icon_loading_1x1)
                .error(R.mipmap.icon_loading_error_1x1)
                .into(imageView);
    }
}
