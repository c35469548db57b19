/*
 * Exposes the book-special list request as an Observable; the parameter map goes to the service
 * unchanged, subscription runs on the IO scheduler and emissions arrive on the main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BookSpecialModel {

    public Observable<BookSpecialBean> reqBookSpecialMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqBookSpecialMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
