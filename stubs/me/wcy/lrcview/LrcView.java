/*
 * Stand-in for LrcView 2.0 (not served by any registry): shows song lyrics in LRC form
 * ("[mm:ss.xx]line", several time tags per line allowed). updateTime picks the line for the playing
 * time and draws it highlighted in the middle with the other lines above and below it; with no
 * lyrics it shows the label. Tapping a line hands its time to OnPlayClickListener.onPlayClick;
 * a tap elsewhere goes to onSingleTapClick.
 */
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    private final List<Line> mLines = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private final int mTouchSlop;
    private String mLabel = "";
    private int mCurrent;
    private float mDownY;
    private boolean mMoved;
    private OnPlayClickListener mListener;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size and both colours are fixed here, and attrs reach only View; the real
        // LrcView reads its own lrc attributes from the layout for these.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF9E9E9E);
        mCurrentPaint.setTextSize(textSize);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setColor(0xFFFF8A00);
        mLineHeight = textSize * 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Reads LRC text; null or text without time tags leaves no lines, so the label shows. */
    public void loadLrc(String lrcText) {
        mLines.clear();
        mCurrent = 0;
        if (lrcText != null) {
            for (String raw : lrcText.split("\\r?\\n")) {
                Matcher m = TIME_TAG.matcher(raw);
                int end = 0;
                List<Long> times = new ArrayList<>();
                while (m.find() && m.start() == end) {
                    long time = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    String fraction = m.group(3);
                    if (fraction != null) {
                        time += fraction.length() == 2 ? Long.parseLong(fraction) * 10
                                : fraction.length() == 1 ? Long.parseLong(fraction) * 100
                                : Long.parseLong(fraction.substring(0, 3));
                    }
                    times.add(time);
                    end = m.end();
                }
                String text = raw.substring(end).trim();
                for (long time : times) {
                    mLines.add(new Line(time, text));
                }
            }
            Collections.sort(mLines);
        }
        invalidate();
    }

    /** Moves the highlight to the last line that starts at or before time (ms). */
    public void updateTime(long time) {
        int current = 0;
        for (int i = 0; i < mLines.size(); i++) {
            if (mLines.get(i).time <= time) {
                current = i;
            }
        }
        if (current != mCurrent) {
            mCurrent = current;
            invalidate();
        }
    }

    /** The text shown while there are no lyrics. */
    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        if (mLines.isEmpty()) {
            canvas.drawText(mLabel, x, centerY, mPaint);
            return;
        }
        for (int i = 0; i < mLines.size(); i++) {
            // Lines jump into place on each change of highlight and are never wrapped; the real
            // LrcView scrolls smoothly to the new line and wraps long lines over several rows.
            float y = centerY + (i - mCurrent) * mLineHeight;
            if (y < -mLineHeight || y > getHeight() + mLineHeight) {
                continue;
            }
            canvas.drawText(mLines.get(i).text, x, y, i == mCurrent ? mCurrentPaint : mPaint);
        }
    }

    /**
     * A tap on a line seeks to it at once; the real LrcView instead lets the user drag the lyrics
     * and seek with a play button drawn beside the timeline.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoved |= Math.abs(event.getY() - mDownY) > mTouchSlop;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved && mListener != null) {
                    int line = mCurrent + Math.round((event.getY() - getHeight() / 2f) / mLineHeight);
                    if (line >= 0 && line < mLines.size()) {
                        long time = mLines.get(line).time;
                        if (mListener.onPlayClick(time)) {
                            updateTime(time);
                        }
                    } else {
                        mListener.onSingleTapClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private static class Line implements Comparable<Line> {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line other) {
            return Long.compare(time, other.time);
        }
    }

    public interface OnPlayClickListener {
        /** A tapped line's time (ms); true when the player went there. */
        boolean onPlayClick(long time);

        void onSingleTapClick();
    }
}
