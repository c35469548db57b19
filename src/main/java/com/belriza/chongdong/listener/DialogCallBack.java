/*
 * Single-method callback for a dialog's positive (confirm) choice.
 */
package com.belriza.chongdong.listener;

public interface DialogCallBack {
    public void onPositive();
}
