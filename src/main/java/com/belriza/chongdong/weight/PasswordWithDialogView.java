/*
 * Stacks a close button, the goods name, the amount and an embedded PasswordView in a white
 * vertical panel. The host sets the texts through setPayGoodsName and setPayMoney and registers
 * one listener with setOnFinishInput. Both this panel and the inner PasswordView use that
 * listener, so the close button and the pad's cancel key end in the same outfo call, and the sixth
 * digit ends in inputFinish. getStrPassword reads the digits from the inner view.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.listener.OnPasswordInputFinish;

/**
 * The pay password panel of a payment: a close button, what is paid for and how much, then a
 * PasswordView that collects the six digits. The close button calls the listener's outfo.
 */
public class PasswordWithDialogView extends LinearLayout {

    private TextView tvGoodsName;
    private TextView tvMoney;
    private PasswordView passwordView;
    private OnPasswordInputFinish onFinishInput;

    public PasswordWithDialogView(Context context) {
        this(context, null);
    }

    public PasswordWithDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordWithDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        initViews(context);
    }

    private void initViews(Context context) {
        // 8 dp converted to pixels, shared as padding by the close button, the name and the
        // amount.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        RelativeLayout topBar = new RelativeLayout(context);
        TextView tvClose = new TextView(context);
        tvClose.setText("×");
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvClose.setTextColor(Color.parseColor("#666666"));
        tvClose.setPadding(padding, 0, padding, 0);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on close while no listener is set.
                if (onFinishInput != null) {
                    onFinishInput.outfo();
                }
            }
        });
        // The top bar spans the full width, so the close button can be pinned to its left edge and
        // centred vertically.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topBar.addView(tvClose, closeParams);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvGoodsName = new TextView(context);
        tvGoodsName.setTextColor(Color.parseColor("#666666"));
        tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvGoodsName.setPadding(padding, 0, padding, 0);
        addView(tvGoodsName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvMoney = new TextView(context);
        tvMoney.setTextColor(Color.BLACK);
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        tvMoney.setPadding(padding, padding, padding, padding);
        addView(tvMoney, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The tips text set here replaces the one PasswordView loads from resources.
        passwordView = new PasswordView(context);
        passwordView.setTipsText("请输入支付密码");
        addView(passwordView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPayGoodsName(String goodsName) {
        tvGoodsName.setText(goodsName);
    }

    public void setPayMoney(String money) {
        tvMoney.setText(money);
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
        // Without this hand-off the inner PasswordView holds no listener, and its key and link
        // taps report nothing.
        passwordView.setOnFinishInput(onFinishInput);
    }

    public String getStrPassword() {
        // The panel keeps no digits itself; the value is whatever PasswordView holds at the time
        // of the call.
        return passwordView.getStrPassword();
    }
}
