package com.belriza.chongdong.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a given layout at a given size, gravity and window animation.
 */
public class CoustomLoadDialog extends Dialog {

    /**
     * @param width      window width in pixels
     * @param height     window height in pixels
     * @param layout     content layout
     * @param style      dialog theme
     * @param gravity    where the window sits on the screen
     * @param animations window animation style
     */
    public CoustomLoadDialog(Activity context, int width, int height, int layout, int style, int gravity, int animations) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
        window.setWindowAnimations(animations);
    }
}
