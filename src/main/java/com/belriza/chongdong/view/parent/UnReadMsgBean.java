/*
 * Carries a status code and one count from a response. data stays null and read_num stays 0 unless
 * they are set from outside.
 */
package com.belriza.chongdong.view.parent;

/**
 * Number of messages not read yet.
 */
public class UnReadMsgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int read_num;

        public int getRead_num() {
            return read_num;
        }
    }
}
