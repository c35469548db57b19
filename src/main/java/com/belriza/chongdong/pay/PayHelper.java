package com.belriza.chongdong.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付: WeChat Pay goes through the WeChat SDK, whose result comes back as event 254 (0 paid, -1
 * failed, -2 cancelled). Alipay's SDK can't be had; its stand-in answers unpaid (onFail) through
 * the IPayListener the caller sets right after AliPay().
 */
public class PayHelper {

    private static volatile PayHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPayListener mIPayListener;

    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    public void setIPayListener(IPayListener listener) {
        this.mIPayListener = listener;
    }

    /**
     * 微信支付
     */
    public void WexPay(WEXModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(Global.mContext, model.getAppId());
        api.registerApp(model.getAppId());
        PayReq req = new PayReq();
        req.appId = model.getAppId();
        req.partnerId = model.getPartnerId();
        req.prepayId = model.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.getNonceStr();
        req.timeStamp = model.getTimeStamp();
        req.sign = model.getSign();
        // When WeChat can't take the request, no result would ever come back: answer failed.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new BaseEvent<>(BaseEvent.Type.UI_WXPAY_RESULT, -1));
        }
    }

    /**
     * 支付宝支付. Answers on the main thread after the caller's setIPayListener.
     */
    public void AliPay(Activity activity, String orderInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mIPayListener != null) {
                    mIPayListener.onFail();
                }
            }
        });
    }

    public abstract static class IPayListener {

        public abstract void onSuccess();

        public abstract void onFail();

        public abstract void onCancle();
    }
}
