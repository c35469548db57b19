/*
 * initSeekBar builds a TextView label with a SeekBar below it, and it must run before setMax or
 * setProgress, since both use the bar it creates. updateLabel keeps the label text equal to the
 * bar's progress and shifts the label sideways so it sits over the thumb. It runs on each progress
 * change, on each layout change of the bar, and after setMax and setProgress. setEnabled is passed
 * on to the bar once the bar exists.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar with the current progress written in a label that stays above its thumb.
 * initSeekBar builds both; setMax and setProgress are then passed on to the bar.
 */
public class SeekBarRelativeLayout extends RelativeLayout {

    private SeekBar seekBar;
    private TextView tvProgress;

    public SeekBarRelativeLayout(Context context) {
        super(context);
    }

    public SeekBarRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initSeekBar() {
        // Removing the earlier children lets initSeekBar run again without stacking a second label
        // and bar.
        removeAllViews();
        tvProgress = new TextView(getContext());
        // A generated id lets the bar be placed BELOW the label.
        tvProgress.setId(View.generateViewId());
        tvProgress.setTextColor(Color.parseColor("#FF7A2E"));
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(tvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(getContext());
        // Copies an enabled state that was set before the bar existed.
        seekBar.setEnabled(isEnabled());
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(BELOW, tvProgress.getId());
        addView(seekBar, barParams);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                updateLabel();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // The label can only follow the thumb once the bar has its width.
        seekBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateLabel();
            }
        });
        updateLabel();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
        updateLabel();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        updateLabel();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
    }

    private void updateLabel() {
        // A new text asks for a layout: setting the same one from the layout listener would ask for one each frame.
        String progress = String.valueOf(seekBar.getProgress());
        if (!progress.contentEquals(tvProgress.getText())) {
            tvProgress.setText(progress);
        }
        // Before the bar is laid out its width is 0, so only the text is updated, and the position
        // waits for the layout listener.
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        if (track <= 0) {
            return;
        }
        // Worked example: a 200 px track with 20 px left padding, the bar's left edge at 0 and
        // progress 25 of 100 give thumbX 70, so a 30 px wide label moves to 55.
        float share = seekBar.getMax() > 0 ? (float) seekBar.getProgress() / seekBar.getMax() : 0f;
        float thumbX = seekBar.getLeft() + seekBar.getPaddingLeft() + track * share;
        float labelX = thumbX - tvProgress.getWidth() / 2f;
        // The clamp keeps the label inside the layout: near 0 it sticks to the left edge, and near
        // max to the right edge.
        tvProgress.setTranslationX(Math.max(0, Math.min(labelX, getWidth() - tvProgress.getWidth())));
    }
}
