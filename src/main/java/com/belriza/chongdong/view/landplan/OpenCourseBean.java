package com.belriza.chongdong.view.landplan;

/**
 * Answer to opening a course from a scanned code.
 */
public class OpenCourseBean {

    /**
     * The course that was opened.
     */
    public static class GoodsDataBean {
    }
}
