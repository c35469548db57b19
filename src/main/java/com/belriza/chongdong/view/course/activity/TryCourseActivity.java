/*
 * Declares TryCourseActivity as a plain class with no fields, methods or supertype.
 */
package com.belriza.chongdong.view.course.activity;

public class TryCourseActivity {
}
