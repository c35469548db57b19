/*
 * Declares an empty class with no fields or methods to call.
 */
package com.belriza.chongdong.view.enlightenment.model;

public class Check365CoursePackageModel {
}
