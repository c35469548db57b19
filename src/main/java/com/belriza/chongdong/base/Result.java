package com.belriza.chongdong.base;

/**
 * The backend's reply envelope: code 0 is success, msg the message, data the payload.
 */
public class Result<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResultData() {
        return data;
    }

    public void setResultData(T data) {
        this.data = data;
    }
}
