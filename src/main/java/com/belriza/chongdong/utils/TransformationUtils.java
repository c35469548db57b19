package com.belriza.chongdong.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * A Glide target that shows the bitmap at the view's width and sets the view's height to keep
 * the bitmap's proportions: a 600 x 900 poster in a 400 px wide view makes the view 600 px high.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int viewWidth = view.getWidth();
        if (viewWidth > 0 && resource.getWidth() > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) ((float) viewWidth * resource.getHeight() / resource.getWidth());
            view.setLayoutParams(params);
        }
    }
}
