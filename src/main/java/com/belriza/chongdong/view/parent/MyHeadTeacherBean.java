/*
 * Maps a response of code and data, where data gives the head teacher page address and an is_try
 * flag.
 */
package com.belriza.chongdong.view.parent;

/**
 * The head teacher page of the user's class.
 */
public class MyHeadTeacherBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headteacher_url;
        /**
         * is_try reads 0 when absent.
         */
        private int is_try;

        public String getHeadteacher_url() {
            return headteacher_url;
        }

        public int getIs_try() {
            return is_try;
        }
    }
}
