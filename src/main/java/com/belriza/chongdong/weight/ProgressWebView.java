/*
 * Adds a horizontal ProgressBar, 3 dp high and full width, as a child of the web view itself. A
 * WebChromeClient installed in the constructor drives it. The bar shows the current percentage
 * while a page loads and is set GONE when progress reaches 100. Callers can also toggle it
 * directly through progressbarIsVisibility.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView with a thin progress bar along its top edge. Until a caller sets its own
 * WebChromeClient, the bar follows the page load and hides when the page is complete.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches the 0–100 progress that onProgressChanged reports, so newProgress
        // is set unchanged.
        progressbar.setMax(100);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(progressbar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At exactly 100 the bar is hidden without its value being updated. Any lower
                // value shows it again, so a new load brings the bar back.
                if (newProgress == 100) {
                    progressbarIsVisibility(false);
                } else {
                    progressbarIsVisibility(true);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public void progressbarIsVisibility(boolean visible) {
        progressbar.setVisibility(visible ? VISIBLE : GONE);
    }
}
