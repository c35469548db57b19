/*
 * Stores the view passed to its constructor and creates an empty model. It declares no other
 * methods, so the activity and the fragment only construct it.
 */
package com.belriza.chongdong.view.parentcollege.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.parentcollege.impl.IParentCollegeView;
import com.belriza.chongdong.view.parentcollege.model.ParentCollegeModel;

public class ParentCollegePresenter extends BasePresenter<IParentCollegeView> {
    private IParentCollegeView iShoppingView;
    private ParentCollegeModel shoppingModel;
    public ParentCollegePresenter(IParentCollegeView iShoppingView) {
        this.iShoppingView=iShoppingView;
        shoppingModel=new ParentCollegeModel();
    }
}
