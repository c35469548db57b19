package com.belriza.chongdong.view.child.bean;

/**
 * {code, msg} response of creating and deleting a child archive.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
