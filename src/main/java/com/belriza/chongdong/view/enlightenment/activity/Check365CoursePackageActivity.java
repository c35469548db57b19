/*
 * Screen built on BaseDataActivity that inflates the activity_check_365 layout and pairs itself,
 * as the view, with a presenter over a new model. Every state callback and setup hook here has an
 * empty body.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.view.enlightenment.impl.ICheck365CoursePackageView;
import com.belriza.chongdong.view.enlightenment.model.Check365CoursePackageModel;
import com.belriza.chongdong.view.enlightenment.presenter.Check365CoursePackagePresenter;

public class Check365CoursePackageActivity extends BaseDataActivity<ICheck365CoursePackageView,Check365CoursePackagePresenter>
        implements ICheck365CoursePackageView {
    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Check365CoursePackagePresenter initPresenter() {
        // Passes this activity as the presenter's view, which matches the
        // ICheck365CoursePackageView type parameter.
        return new Check365CoursePackagePresenter(this,new Check365CoursePackageModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_365;
    }
}
