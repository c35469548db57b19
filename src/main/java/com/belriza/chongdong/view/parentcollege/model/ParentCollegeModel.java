/*
 * Holds no state or behaviour; the presenter only creates one instance of it.
 */
package com.belriza.chongdong.view.parentcollege.model;

public class ParentCollegeModel {

}
