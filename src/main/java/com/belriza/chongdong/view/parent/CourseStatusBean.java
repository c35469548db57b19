/*
 * Holds the answer to a status report: code, msg and data wrapping one status.
 */
package com.belriza.chongdong.view.parent;

/**
 * Answer to reporting a lesson's learning status.
 */
public class CourseStatusBean {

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
        /**
         * status is a String, so compare it as text, not as a number.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
