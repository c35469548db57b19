/*
 * Part of the lcw ImagePicker replacement (the library is served by no registry): what the app
 * supplies (ImagePicker.setImageLoader) to draw each image file into the picker's grid.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
