package com.belriza.chongdong.view.enlightenment;

/**
 * Reply to the picture-book change request.
 */
public class ReadBookChangeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
