/*
 * Pairs an IPotryRhymeContentView with a freshly created IPotryRhymeContentModel when constructed.
 * Apart from the constructor, it declares no methods of its own.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.enlightenment.impl.IPotryRhymeContentView;
import com.belriza.chongdong.view.enlightenment.model.IPotryRhymeContentModel;

public class IPotryRhymeContentPresenter extends BasePresenter<IPotryRhymeContentView> {

    private IPotryRhymeContentView iPotryRhymeContentView;
    private IPotryRhymeContentModel potryRhymeContentModel;

    public IPotryRhymeContentPresenter(IPotryRhymeContentView iPotryRhymeContentView) {
        this.iPotryRhymeContentView = iPotryRhymeContentView;
        // The model is built here rather than passed in, so each presenter has its own instance.
        potryRhymeContentModel = new IPotryRhymeContentModel();
    }

}
