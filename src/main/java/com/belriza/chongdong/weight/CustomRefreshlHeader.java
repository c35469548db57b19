package com.belriza.chongdong.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header, made of the given layout. The SmartRefreshLayout moves it in
 * above the content while it is pulled down and while it refreshes; the layout is shown only
 * while some of the header is in view, so a spinner in it does not run while it is hidden.
 */
public class CustomRefreshlHeader extends FrameLayout implements RefreshHeader {

    private final View content;

    public CustomRefreshlHeader(Context context, int layoutId) {
        super(context);
        content = LayoutInflater.from(context).inflate(layoutId, this, false);
        content.setVisibility(INVISIBLE);
        addView(content);
    }

    /**
     * The layout places the header by its translation: fully above the top edge (-height) while
     * hidden, moving down as the content is pulled.
     */
    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        boolean inView = getHeight() > 0 && translationY > -getHeight();
        content.setVisibility(inView ? VISIBLE : INVISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }
}
