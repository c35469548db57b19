/*
 * A progress dialog built from a fixed layout with a transparent window background that cannot be
 * dismissed by touching outside it; callers push values to its NumberProgressBar through
 * setProgress.
 */
package com.belriza.chongdong.weight;

import android.app.Dialog;
import android.content.Context;

import com.belriza.chongdong.R;

public class AppLandUpdateProgressDialog extends Dialog {

    private NumberProgressBar numberProgressBar;

    public AppLandUpdateProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
        initLayout();
    }

    public AppLandUpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.update_progress_land_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        numberProgressBar = findViewById(R.id.number_progress);

        setCanceledOnTouchOutside(false);
    }

    /**
     * Forwards the value directly to the bar, which initLayout looks up once when the dialog is
     * built.
     */
    public void setProgress(int progress) {
        numberProgressBar.setProgress(progress);
    }

}
