/*
 * Callback pair for two share actions, one per share target.
 */
package com.belriza.chongdong.listener;

public interface IWeChatShareInterface {
    void weChatCircleShare();
    void weChatShare();
}
