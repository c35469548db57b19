/*
 * Stand-in for StickyDecoration (not served by any registry): a RecyclerView decoration that puts
 * a group header (the view from PowerGroupListener.getGroupView, drawn on the group background)
 * above the first row of each group, as PowerGroupListener.getGroupName names them; the header of
 * the top group stays pinned at the top until the next group pushes it up. Rows inside a group
 * are split by a divider line. A tap on a header goes to OnGroupClickListener.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds room with getItemOffsets: header height above a group's first row, divider height above its
 * other rows, and nothing for positions whose group name is null. onDrawOver then fills that room
 * by walking the visible children and drawing each header just above its group's first row. As it
 * draws, it records each header's bounds, group position and view. The touch listener hit-tests
 * those records. That listener is added on the first draw, and only when a click listener is set,
 * and it reports a click only when down and up land on the same drawn header. With caching on, a
 * header view is reused only while the group name at that first position is unchanged.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;
    private final int mGroupHeight;
    private final int mDivideHeight;
    private final boolean mCacheEnable;
    private final OnGroupClickListener mClickListener;
    private final Paint mGroupPaint = new Paint();
    private final Paint mDividePaint = new Paint();
    /** Header views by the first position of their group, with the group name they were made for. */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final SparseArray<String> mViewNames = new SparseArray<>();
    /** Headers drawn in the last frame: their bounds and the first position of their group. */
    private final List<Rect> mDrawnRects = new ArrayList<>();
    private final List<Integer> mDrawnPositions = new ArrayList<>();
    private final List<View> mDrawnViews = new ArrayList<>();
    private RecyclerView mAttached;
    private int mPressed = -1;

    private PowerfulStickyDecoration(Builder builder) {
        mGroupListener = builder.groupListener;
        mGroupHeight = builder.groupHeight;
        mDivideHeight = builder.divideHeight;
        mCacheEnable = builder.cacheEnable;
        mClickListener = builder.clickListener;
        mGroupPaint.setColor(builder.groupBackground);
        mDividePaint.setColor(builder.divideColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mGroupListener.getGroupName(position) == null) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? mGroupHeight : mDivideHeight;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        mDrawnRects.clear();
        mDrawnPositions.clear();
        mDrawnViews.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = mGroupListener.getGroupName(position);
            if (name == null) {
                continue;
            }
            int top = child.getTop();
            int bottom;
            if (i == 0) {
                // The top group's header stays pinned until its last row scrolls under it.
                bottom = Math.max(mGroupHeight, top);
                if (!name.equals(mGroupListener.getGroupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                bottom = top;
            } else {
                if (mDivideHeight > 0) {
                    canvas.drawRect(left, top - mDivideHeight, right, top, mDividePaint);
                }
                continue;
            }
            drawHeader(canvas, firstInGroup(position), name, left, bottom - mGroupHeight, right);
        }
    }

    private void drawHeader(Canvas canvas, int first, String name, int left, int top, int right) {
        Rect rect = new Rect(left, top, right, top + mGroupHeight);
        canvas.drawRect(rect, mGroupPaint);
        View view = groupView(first, name, right - left);
        if (view != null) {
            canvas.save();
            canvas.translate(left, top);
            view.draw(canvas);
            canvas.restore();
        }
        mDrawnRects.add(rect);
        mDrawnPositions.add(first);
        mDrawnViews.add(view);
    }

    private View groupView(int first, String name, int width) {
        View view = mCacheEnable && name.equals(mViewNames.get(first)) ? mViews.get(first) : null;
        if (view == null) {
            view = mGroupListener.getGroupView(first);
            if (view == null) {
                return null;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, mGroupHeight);
            if (mCacheEnable) {
                mViews.put(first, view);
                mViewNames.put(first, name);
            }
        }
        return view;
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !mGroupListener.getGroupName(position).equals(mGroupListener.getGroupName(position - 1));
    }

    private int firstInGroup(int position) {
        while (!isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    /** Starts watching the list for taps on headers. */
    private void attach(RecyclerView parent) {
        if (mAttached == parent || mClickListener == null) {
            return;
        }
        mAttached = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int hit = -1;
                for (int i = mDrawnRects.size() - 1; i >= 0 && hit < 0; i--) {
                    if (mDrawnRects.get(i).contains((int) e.getX(), (int) e.getY())) {
                        hit = i;
                    }
                }
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mPressed = hit;
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP && hit >= 0 && hit == mPressed) {
                    View view = mDrawnViews.get(hit);
                    mClickListener.onClick(mDrawnPositions.get(hit), view != null ? view.getId() : View.NO_ID);
                    return true;
                }
                return false;
            }
        });
    }

    public static class Builder {

        private final PowerGroupListener groupListener;
        private int groupHeight = 120;
        private int groupBackground = 0xFFEEEEEE;
        private int divideColor = 0xFFCCCCCC;
        private int divideHeight;
        private boolean cacheEnable;
        private OnGroupClickListener clickListener;

        private Builder(PowerGroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(PowerGroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeight(int height) {
            groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            divideHeight = height;
            return this;
        }

        /** Keeps each header view once made, instead of asking for it on every frame. */
        public Builder setCacheEnable(boolean enable) {
            cacheEnable = enable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
