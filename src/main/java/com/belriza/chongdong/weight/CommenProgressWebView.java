/*
 * A WebView that adds a horizontal ProgressBar as its own child and installs a WebChromeClient
 * that drives it. Progress below 100 shows the bar at that value; 100 hides it.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The platform WebView with a thin progress bar along its top edge. Until a caller sets its own
 * WebChromeClient, the bar follows the page load and hides when the page is complete.
 */
public class CommenProgressWebView extends WebView {

    private ProgressBar progressbar;

    public CommenProgressWebView(Context context) {
        this(context, null);
    }

    public CommenProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CommenProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // 3 dp in pixels, for example 6 px at density 2.0; the cast drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // WebView's LayoutParams take x and y, here 0 and 0, pinning the bar to the top-left of
        // the page area.
        progressbar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressbar);
        // Replacing this client with another setWebChromeClient call stops the bar from updating,
        // leaving it as last set.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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

    /**
     * Exposes the bar so callers can restyle it or drive it themselves once they install their own
     * client.
     */
    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public void progressbarIsVisibility(boolean visible) {
        progressbar.setVisibility(visible ? VISIBLE : GONE);
    }
}
