/*
 * Builds its whole layout in code and stacks it vertically: a tip line, a row of six bordered
 * boxes, a link and a 4×3 keypad. Each key tap goes through onKey. onKey edits the password
 * buffer, redraws the boxes through refreshBoxes and calls the listener. Every listener call is
 * skipped while no listener is set. Callers read the digits with getStrPassword and reset them
 * with clearPwds.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.listener.OnPasswordInputFinish;

/**
 * Six-digit pay password entry: a tip line, six boxes that show a dot per digit, a "忘记密码"
 * link and its own number pad. When the sixth digit is entered the listener's inputFinish is
 * called; "取消" on the pad calls outfo and the link calls forgetPwd.
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;
    /**
     * The 4×3 pad reads this array row by row at index row * 3 + col. Digits 1–9 fill the first
     * three rows, and the last row holds the two function keys on either side of 0.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "取消", "0", "删除"};

    /**
     * Holds only the entered digits, never more than PASSWORD_LENGTH. The boxes show one dot per
     * character in it, not the digits themselves.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private TextView tvTips;
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initViews(context);
    }

    private void initViews(Context context) {
        int padding = dp2px(8);
        tvTips = new TextView(context);
        tvTips.setText(R.string.text_setpaypwd_tips);
        tvTips.setTextColor(Color.parseColor("#333333"));
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTips.setPadding(padding, padding, padding, padding);
        addView(tvTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        // Each box is a fixed 40 dp square with a white fill and a 1 dp grey border from its own
        // GradientDrawable.
        int boxSize = dp2px(40);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp2px(1), Color.parseColor("#999999"));
            box.setBackground(border);
            boxRow.addView(box, new LayoutParams(boxSize, boxSize));
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView tvForget = new TextView(context);
        tvForget.setText("忘记密码？");
        tvForget.setTextColor(Color.parseColor("#3F7FD0"));
        tvForget.setPadding(padding, padding, padding, padding);
        tvForget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishInput != null) {
                    onFinishInput.forgetPwd();
                }
            }
        });
        LayoutParams forgetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The link sits at the right edge of the vertical layout, while the other rows stay
        // centred.
        forgetParams.gravity = Gravity.RIGHT;
        addView(tvForget, forgetParams);

        // The pad is a fixed 300 dp wide, and its three keys per row share that width through
        // equal weights.
        addView(createKeyPad(context), new LayoutParams(dp2px(300), LayoutParams.WRAP_CONTENT));
    }

    private View createKeyPad(Context context) {
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#DDDDDD"));
        int keyHeight = dp2px(48);
        int gap = dp2px(1);
        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            keyRow.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.BLACK);
                // Single-character digits get larger text than the two-character function keys.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // key is final, so each listener keeps the label of its own key.
                        onKey(key);
                    }
                });
                // A width of 0 with weight 1 splits the row into three equal keys. The 1 dp
                // margins let the grey pad background show through as grid lines.
                LayoutParams keyParams = new LayoutParams(0, keyHeight, 1);
                keyParams.setMargins(gap, gap, gap, gap);
                keyRow.addView(keyView, keyParams);
            }
            pad.addView(keyRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return pad;
    }

    private void onKey(String key) {
        // Cancel leaves the entered digits as they are and only notifies the listener.
        if ("取消".equals(key)) {
            if (onFinishInput != null) {
                onFinishInput.outfo();
            }
        } else if ("删除".equals(key)) {
            // Delete on an empty buffer does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                refreshBoxes();
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            // Digits that arrive after the sixth are ignored until a delete or clearPwds frees a
            // place.
            password.append(key);
            refreshBoxes();
            // inputFinish fires once, on the tap that brings the length from 5 to 6; a delete
            // followed by a new digit fires it again.
            if (password.length() == PASSWORD_LENGTH && onFinishInput != null) {
                onFinishInput.inputFinish();
            }
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Example: with three digits entered, boxes 0–2 show a dot and boxes 3–5 are cleared.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return password.toString();
    }

    public void clearPwds() {
        // setLength(0) empties the buffer in place, and the redraw leaves every box without a dot.
        password.setLength(0);
        refreshBoxes();
    }

    /**
     * Replaces the text loaded from the string resource in initViews.
     */
    public void setTipsText(String tips) {
        tvTips.setText(tips);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
