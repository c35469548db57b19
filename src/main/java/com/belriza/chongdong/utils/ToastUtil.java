package com.belriza.chongdong.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belriza.chongdong.global.Global;

/**
 * Short toasts on the application context. One Toast is reused, so a new message replaces the
 * one on screen instead of queueing behind it. Calls from other threads are handed to the main
 * thread.
 */
public class ToastUtil {
    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(Global.mContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
