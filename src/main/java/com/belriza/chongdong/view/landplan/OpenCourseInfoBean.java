package com.belriza.chongdong.view.landplan;

/**
 * What a scanned code would open. The callers read nothing from it.
 */
public class OpenCourseInfoBean {
}
