/*
 * Callbacks for password entry: input finished, forgotten password, and outfo.
 */
package com.belriza.chongdong.listener;

public interface OnPasswordInputFinish {
    void inputFinish();
    void forgetPwd();
    void outfo();

}
