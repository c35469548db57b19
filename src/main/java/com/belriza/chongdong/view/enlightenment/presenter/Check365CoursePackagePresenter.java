/*
 * Keeps a view and a model passed in by the caller, and defines nothing beyond the constructor.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.enlightenment.impl.ICheck365CoursePackageView;
import com.belriza.chongdong.view.enlightenment.model.Check365CoursePackageModel;

/**
 * 365课程包查看: the screen and its model make no requests, so this only holds the pair.
 */
public class Check365CoursePackagePresenter extends BasePresenter<ICheck365CoursePackageView> {

    private ICheck365CoursePackageView iCheck365CoursePackageView;
    private Check365CoursePackageModel check365CoursePackageModel;

    /**
     * Unlike the other presenters here, which build their model themselves, this one takes a ready
     * model from its caller, so whoever creates it decides which model instance is used.
     */
    public Check365CoursePackagePresenter(ICheck365CoursePackageView iCheck365CoursePackageView,
                                          Check365CoursePackageModel check365CoursePackageModel) {
        this.iCheck365CoursePackageView = iCheck365CoursePackageView;
        this.check365CoursePackageModel = check365CoursePackageModel;
    }
}
