package com.belriza.chongdong.view.login.bean;

/**
 * Answer to binding or fetching a WeChat account: a code and a message.
 */
public class WeChatLoginBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
