/*
 * Stand-in for Android-PickerView 3.x (not served by any registry): a bottom dialog with one to
 * three linked option columns (the second lists the choices under the first, the third those
 * under the second). Submit hands the chosen indexes to OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerDialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private final boolean[] mCyclic;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(final Builder builder) {
        mCyclic = builder.cyclic;
        mDialog = new PickerDialog(builder.context, builder.submitText, builder.cancelText, builder.submitColor,
                builder.cancelColor, new PickerDialog.OnSubmit() {
            @Override
            public void onSubmit(View submitView) {
                // This stub passes the submit button as v, while the library passes the view that
                // was given to show(View v), which is null after a plain show().
                builder.listener.onOptionsSelect(mPickers[0].getValue(), mPickers[1].getValue(),
                        mPickers[2].getValue(), submitView);
            }
        });
        for (int i = 0; i < 3; i++) {
            mPickers[i] = mDialog.addPicker(builder.context, null);
        }
        mPickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showColumn(1, 0);
                showColumn(2, 0);
            }
        });
        mPickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showColumn(2, 0);
            }
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        showColumn(0, 0);
        showColumn(1, 0);
        showColumn(2, 0);
    }

    public void show() {
        mDialog.dialog.show();
    }

    /** Fills a column with the choices under the current picks of the columns before it. */
    private void showColumn(int column, int selected) {
        List<T> items = null;
        int o1 = mPickers[0].getValue();
        int o2 = mPickers[1].getValue();
        if (column == 0) {
            items = mOptions1;
        } else if (column == 1 && mOptions2 != null && o1 < mOptions2.size()) {
            items = mOptions2.get(o1);
        } else if (column == 2 && mOptions3 != null && o1 < mOptions3.size() && o2 < mOptions3.get(o1).size()) {
            items = mOptions3.get(o1).get(o2);
        }
        int size = items == null ? 0 : items.size();
        String[] values = new String[size];
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        PickerDialog.setValues(mPickers[column], values, selected, mCyclic[column]);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.GRAY;
        private boolean[] cyclic = {false, false, false};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        /** Options carry no unit labels here, so there is no label to place either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            // The flag is ignored here, while in the library it decides whether an option column's
            // label shows only on the centered item or on every item.
            return this;
        }

        /** Whether each column wraps around from its last choice to its first. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
