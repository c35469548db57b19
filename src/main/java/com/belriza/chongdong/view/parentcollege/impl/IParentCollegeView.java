/*
 * Declares no methods; it only serves as the view type shared by the activity, fragment and
 * presenter.
 */
package com.belriza.chongdong.view.parentcollege.impl;

public interface IParentCollegeView {

}
