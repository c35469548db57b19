package com.belriza.chongdong.base;

/**
 * Generic {code, msg, data} response of the calls that carry no payload of their own; data holds the inviter after binding an invite code.
 */
public class BaseBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String from_code;
        private String from_name;

        public String getFrom_code() {
            return from_code;
        }

        public String getFrom_name() {
            return from_name;
        }
    }
}
