/*
 * Holds a reply's status code and message. The nested DataBean and GoodsCategoryBean have no
 * members, and no field here refers to them.
 */
package com.belriza.chongdong.view.course;

/**
 * Courses of the day.
 */
public class OneDayCourseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public static class GoodsCategoryBean {
        }
    }
}
