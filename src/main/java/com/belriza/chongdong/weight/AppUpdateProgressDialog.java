package com.belriza.chongdong.weight;

import android.app.Dialog;
import android.content.Context;

import com.belriza.chongdong.R;

public class AppUpdateProgressDialog extends Dialog {

    private NumberProgressBar numberProgressBar;

    public AppUpdateProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
        initLayout();
    }

    public AppUpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        initLayout();
    }

    /**
     * The transparent window background lets the layout's own shape show, and taps outside do not
     * dismiss the dialog while the update runs. The callers find btn_updata, btn_cancle,
     * layout_updataMsg, layout_updata and wv_updataContent in this layout.
     */
    private void initLayout() {
        setContentView(R.layout.dialog_app_update_progress);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        numberProgressBar = findViewById(R.id.number_progress);

        setCanceledOnTouchOutside(false);
    }

    /**
     * The bar is bound in initLayout, which every constructor calls, so this can be used right
     * after construction.
     */
    public void setProgress(int progress) {
        numberProgressBar.setProgress(progress);
    }

}
