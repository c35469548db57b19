package com.belriza.chongdong.base;

/**
 * The states every screen of the MVP views can be put in by its presenter.
 */
public interface IBaseView {

    void showLoading();

    void showContent();

    void showEmpty();

    void showRetry();

    //开启Dialog
    void startLoading();

    //关闭Dialog
    void stopLoading();
}
