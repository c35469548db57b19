/*
 * Stand-in for Android-PickerView 3.x (not served by any registry): a bottom dialog with year,
 * month, day, hour, minute and second columns (as setType asks), starting at setDate and kept
 * within setRangDate. Submit hands the chosen date to OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerDialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final boolean mCenterLabel;
    /** The chosen value of each field (month 0-based, as Calendar has it). */
    private final int[] mChosen = new int[6];

    private TimePickerView(final Builder builder) {
        mStart = builder.start;
        mEnd = builder.end;
        mCenterLabel = builder.centerLabel;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mChosen[i] = date.get(FIELDS[i]);
        }
        mDialog = new PickerDialog(builder.context, builder.submitText, builder.cancelText, builder.submitColor,
                builder.cancelColor, new PickerDialog.OnSubmit() {
            @Override
            public void onSubmit(View submitView) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(mChosen[0], mChosen[1], mChosen[2], mChosen[3], mChosen[4], mChosen[5]);
                // This stub passes the submit button as v, while the library passes the view that
                // was given to show(View v), which is null after a plain show().
                builder.listener.onTimeSelect(chosen.getTime(), submitView);
            }
        });
        for (int i = 0; i < 6; i++) {
            final int field = i;
            // With centerLabel true, this stub places one fixed unit text beside the column, while
            // the library draws the unit on the selected (centered) row of the wheel itself.
            mPickers[i] = mDialog.addPicker(builder.context, builder.type[i] && mCenterLabel ? LABELS[i] : null);
            mPickers[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            mPickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mChosen[field] = min(field) + newVal;
                    refresh();
                }
            });
        }
        refresh();
    }

    public void show() {
        mDialog.dialog.show();
    }

    /** Clamps each field into the range left by the fields before it and shows the columns. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = min(i);
            int max = max(i);
            mChosen[i] = Math.max(min, Math.min(max, mChosen[i]));
            String[] values = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                int shown = i == 1 ? v + 1 : v;
                values[v - min] = mCenterLabel ? String.valueOf(shown) : shown + LABELS[i];
            }
            int visibility = mPickers[i].getVisibility();
            PickerDialog.setValues(mPickers[i], values, mChosen[i] - min, false);
            mPickers[i].setVisibility(visibility);
        }
    }

    /** True while every field before this one sits on the range's start (or end) value. */
    private boolean atBound(Calendar bound, int field) {
        if (bound == null) {
            return false;
        }
        for (int i = 0; i < field; i++) {
            if (mChosen[i] != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int min(int field) {
        if (atBound(mStart, field)) {
            return mStart.get(FIELDS[field]);
        }
        return field == 0 ? 1900 : field == 2 ? 1 : 0;
    }

    private int max(int field) {
        if (atBound(mEnd, field)) {
            return mEnd.get(FIELDS[field]);
        }
        switch (field) {
            case 0:
                return 2100;
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mChosen[0], mChosen[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.GRAY;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second to show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** true: one unit label beside each column; false: the unit on every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
