/*
 * Carries a status code, a message and one string, data.info. The class only reads its fields, so
 * they stay null or 0 unless set from outside.
 */
package com.belriza.chongdong.view.plan;

/**
 * The course level page (info is HTML).
 */
public class CoueseLevelBean {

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
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
