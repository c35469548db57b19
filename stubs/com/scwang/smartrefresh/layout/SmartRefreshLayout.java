/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout that holds one
 * content view. Pulling the content down past the header starts a refresh (OnRefreshListener);
 * pulling it up past the footer, or scrolling to its end, starts a load-more (OnLoadMoreListener).
 * finishRefresh()/finishLoadMore() end them and put the content back. The header and footer come
 * from the static default creators that the Application sets.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The stub extends FrameLayout and shifts its children by translation; the library's layout
 * extends ViewGroup, places the header, content and footer itself, and also takes part in nested
 * scrolling.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, DRAGGING = 1, REFRESHING = 2, LOADING = 3;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Set by SmartRefreshHorizontal: drags and scroll checks run along x, with no header/footer. */
    protected boolean mHorizontal;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableOverScrollDrag;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableScrollContentWhenRefreshed;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;
    private boolean mNoMoreData;

    private int mState = IDLE;
    private boolean mDragDown;
    private float mSpinner;
    private float mDownPos;
    private boolean mTouching;
    private boolean mUserScrolled;
    private boolean mCouldScrollBack, mCouldScrollForward;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private final int mDefaultSize;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSize = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Lets the content be dragged past its ends even where no refresh or load-more would start. */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /** Lets the content bounce when a scroll runs into its start or end. */
    public void setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
    }

    /** Starts a load-more as soon as the content is scrolled to its end. */
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /** After a refresh, scrolls the content back to its start so the new items show. */
    public void setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
    }

    /** Ignores touches on the content while refreshing. */
    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    /** Ignores touches on the content while loading more. */
    public void setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
    }

    /** Shows the header and starts a refresh as a pull would; false when one cannot start now. */
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (mState != REFRESHING) {
            return;
        }
        mState = IDLE;
        if (mEnableScrollContentWhenRefreshed) {
            View target = target();
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).scrollToPosition(0);
            } else if (target instanceof AbsListView) {
                ((AbsListView) target).setSelection(0);
            } else if (target != null) {
                target.scrollTo(0, 0);
            }
        }
        // The stub snaps the content back at once, with no delay or animation; the library first
        // lets the header show its finished state, then animates the content back.
        setSpinnerNow(0);
    }

    public void finishLoadMore() {
        if (mFooter != null) {
            mFooter.onLoadStateChanged(false, mNoMoreData);
        }
        if (mState != LOADING) {
            return;
        }
        mState = IDLE;
        // As with a refresh, the stub snaps straight back; the library lets the footer show its
        // finished state and then animates the content home.
        setSpinnerNow(0);
    }

    /** Ends the load-more and lets no further one start until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mHorizontal) {
            return;
        }
        // With no creator set, the stub shows no header here (and no footer below); the library
        // falls back to built-in default ones.
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applySpinner(mSpinner);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mUserScrolled = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
            default:
                break;
        }
        // While refreshing or loading with the content disabled, touches go nowhere.
        return contentBlocked() || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownPos = pos(ev);
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && tryStartDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = pos(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE) {
                    tryStartDrag(ev);
                } else if (mState == DRAGGING) {
                    // Here the drag is simply half the finger movement, capped at half the layout
                    // size; the library damps the drag progressively instead of using a fixed
                    // ratio.
                    float spinner = (pos(ev) - mDownPos) / 2;
                    if (mDragDown ? spinner < 0 : spinner > 0) {
                        spinner = 0;
                    }
                    float max = mHorizontal ? getWidth() / 2f : getHeight() / 2f;
                    applySpinner(Math.max(-max, Math.min(max, spinner)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == DRAGGING) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean tryStartDrag(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        float d = pos(ev) - mDownPos;
        boolean down = d > mTouchSlop && canPullDown() && !canScroll(-1);
        boolean up = d < -mTouchSlop && canPullUp() && !canScroll(1);
        if (!down && !up) {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mState = DRAGGING;
        mDragDown = down;
        mDownPos = pos(ev) - mSpinner * 2;
        return true;
    }

    private void release() {
        if (mSpinner > 0 && mEnableRefresh && mRefreshListener != null && mSpinner >= headerSize()) {
            startRefresh();
        } else if (mSpinner < 0 && canLoadMore() && -mSpinner >= footerSize()) {
            startLoadMore();
        } else {
            mState = IDLE;
            animateSpinner(0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mUserScrolled = false;
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.onLoadStateChanged(false, false);
        }
        animateSpinner(headerSize());
        // The stub calls the listener at once, while the header is still sliding in; the library
        // calls it only when that animation has ended.
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = LOADING;
        mUserScrolled = false;
        if (mFooter != null) {
            mFooter.onLoadStateChanged(true, false);
        }
        animateSpinner(-footerSize());
        mLoadMoreListener.onLoadMore(this);
    }

    /** Watches the content scroll: a user scroll that reaches the end loads more or bounces. */
    private void onContentScrolled() {
        boolean back = canScroll(-1);
        boolean forward = canScroll(1);
        if (mState == IDLE && mUserScrolled) {
            if (mCouldScrollForward && !forward) {
                if (mEnableAutoLoadMore && canLoadMore()) {
                    startLoadMore();
                } else if (!mTouching && mEnableOverScrollBounce) {
                    bounce(-1);
                }
            } else if (mCouldScrollBack && !back && !mTouching && mEnableOverScrollBounce) {
                bounce(1);
            }
        }
        mCouldScrollBack = back;
        mCouldScrollForward = forward;
    }

    private boolean canPullDown() {
        return (mEnableRefresh && mRefreshListener != null) || mEnableOverScrollDrag;
    }

    private boolean canPullUp() {
        return canLoadMore() || mEnableOverScrollDrag;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData;
    }

    private boolean contentBlocked() {
        return (mState == REFRESHING && mDisableContentWhenRefresh) || (mState == LOADING && mDisableContentWhenLoading);
    }

    private float pos(MotionEvent ev) {
        return mHorizontal ? ev.getX() : ev.getY();
    }

    private boolean canScroll(int direction) {
        View target = target();
        if (target == null) {
            return false;
        }
        return mHorizontal ? target.canScrollHorizontally(direction) : target.canScrollVertically(direction);
    }

    /** The content: the first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The view inside the content that scrolls, or the content itself. */
    private View target() {
        View content = content();
        View scrollable = findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof HorizontalScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int headerSize() {
        int size = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return size > 0 ? size : mDefaultSize;
    }

    private int footerSize() {
        int size = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        return size > 0 ? size : mDefaultSize;
    }

    private void bounce(int direction) {
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        startAnimator(ValueAnimator.ofFloat(0, direction * mDefaultSize / 3f, 0));
    }

    private void animateSpinner(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        startAnimator(ValueAnimator.ofFloat(mSpinner, to));
    }

    private void startAnimator(ValueAnimator animator) {
        mAnimator = animator;
        // Fixed at 250 ms in this stub; the library's rebound duration can be set through
        // setReboundDuration.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setSpinnerNow(float spinner) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        applySpinner(spinner);
    }

    /** Moves the content by spinner (down/right when positive) and the header or footer with it. */
    private void applySpinner(float spinner) {
        mSpinner = spinner;
        View content = content();
        if (content != null) {
            if (mHorizontal) {
                content.setTranslationX(spinner);
            } else {
                content.setTranslationY(spinner);
            }
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setTranslationY(spinner - header.getHeight());
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            if (mFooter.getSpinnerStyle() == SpinnerStyle.Scale) {
                footer.setPivotY(footer.getHeight());
                footer.setScaleY(footer.getHeight() > 0 ? Math.max(0, Math.min(1, -spinner / footer.getHeight())) : 0);
            } else {
                footer.setTranslationY(footer.getHeight() + spinner);
            }
        }
    }
}
