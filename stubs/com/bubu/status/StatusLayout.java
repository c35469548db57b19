/*
 * Stand-in for the com.bubu.status library (not served by any registry): a frame that takes the
 * place of a content view in its parent and shows one of the content, loading, empty or retry
 * (error) views at a time. Built with StatusLayout.Builder from the content view and a StatusView.
 */
package com.bubu.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusLayout extends FrameLayout {

    private View mContentView;
    private StatusView mStatusView;

    public StatusLayout(Context context) {
        super(context);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showLoading() {
        show(mStatusView.mLoadingView);
    }

    public void showEmpty() {
        show(mStatusView.mEmptyView);
    }

    public void showRetry() {
        show(mStatusView.mRetryView);
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    public static class Builder {

        private View mContentView;
        private StatusView mStatusView;

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setStatusView(StatusView statusView) {
            mStatusView = statusView;
            return this;
        }

        /** Puts a StatusLayout where the content view was and moves the content and state views into it. */
        public StatusLayout build() {
            StatusLayout layout = new StatusLayout(mContentView.getContext());
            layout.mContentView = mContentView;
            layout.mStatusView = mStatusView;
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(mContentView);
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                parent.removeViewAt(index);
                if (parent instanceof android.widget.RelativeLayout) {
                    // siblings' rules that name the content view now apply to its holder; elsewhere the content
                    // alone keeps its id, so a later lookup by that id finds the content view itself
                    layout.setId(mContentView.getId());
                }
                parent.addView(layout, index, params);
            }
            LayoutParams match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layout.addView(mContentView, match);
            View[] states = {mStatusView.mLoadingView, mStatusView.mRetryView, mStatusView.mEmptyView,
                    mStatusView.mSettingView, mStatusView.mBlankView};
            for (View state : states) {
                if (state.getParent() instanceof ViewGroup) {
                    ((ViewGroup) state.getParent()).removeView(state);
                }
                state.setVisibility(GONE);
                layout.addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            return layout;
        }
    }
}
