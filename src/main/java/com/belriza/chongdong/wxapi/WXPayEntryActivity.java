/*
 * Receives WeChat's payment callback. Each intent, whether the activity is starting or being
 * reused, goes to the WeChat API's handleIntent, which calls onReq or onResp; a pay result is
 * posted on the EventBus, and the activity then closes.
 */
package com.belriza.chongdong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: relays the result WeChat hands over as event 254 (UI_WXPAY_RESULT) with its
 * errCode (0 paid, -1 failed, -2 cancelled), which the pay and order screens wait for, then
 * finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's shared WeChat API object and builds one here only when that is absent.
        api = Global.mContext.mWxApi;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so that getIntent() returns the latest callback rather than the one that
        // created the activity.
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // An intent the API does not handle would leave the activity open with nothing to show, so
        // it closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("WXPayEntryActivity", "errCode=" + baseResp.errCode);
        // A response of any other type closes the activity without posting.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new BaseEvent<>(BaseEvent.Type.UI_WXPAY_RESULT, baseResp.errCode));
        }
        finish();
    }
}
