package com.belriza.chongdong.view.enlightenment;

/**
 * Reply to the picture-book change request.
 */
public class BookSpecialChangeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
