package com.belriza.chongdong.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Splits a Result reply into its payload (code 0), a result-code error, or a thrown error. A
 * token the backend no longer accepts (code 205) also posts event 205, which sends the user to
 * log in again.
 */
public abstract class BaseObserver<T> implements Observer<Result<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        if (result.getCode() == 0) {
            onSuccess(result.getResultData());
        } else {
            if (result.getCode() == BaseEvent.Type.TOKEN_OVERDATE) {
                EventBus.getDefault().post(new BaseEvent<>(BaseEvent.Type.TOKEN_OVERDATE));
            }
            onResultCodeErr(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onThrowableErr(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onResultCodeErr(int code, String msg);

    public abstract void onThrowableErr(Throwable e);
}
