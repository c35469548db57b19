/*
 * Callback pair for an open-lock action and its cancel action.
 */
package com.belriza.chongdong.listener;

public interface IOpenLockListener {
    void openLockClick();
    void onCancleClick();
}
