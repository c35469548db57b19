package com.belriza.chongdong.base;

/**
 * Presenter基类: holds the view it was attached to.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }
}
