/*
 * Backs the two SMS steps of the payment-password check: sending a code, then verifying the code
 * the user entered. Both calls forward the caller's map to the service, run on the IO scheduler
 * and report a BaseBean on the Android main thread. Nothing here enforces that the code is sent
 * before it is verified; that order is left to the caller.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class IdentifySetPayPwdModel {
    //    发送短信验证码
    public Observable<BaseBean> reqPaySmsCode(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqPaySmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    手机验证码校验
    public Observable<BaseBean> reqPaySmsCodeVerify(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqPaySmsCodeVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
