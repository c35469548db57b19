/*
 * Stand-in for Youth Banner 1.4 (not served by any registry): makes the view of one banner page
 * and shows an image (a path, url or resource, as the app passes it) in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
