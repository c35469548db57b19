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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调: WeChat hands its answers to this activity. A sign-in answer posts its code as event
 * 221 (WX_LOGIN_SUCCESS_CODE); coming back from a mini program marks Global.isMiniProgram, so the
 * home restores its tab on restart. The activity shows nothing and finishes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Global.mContext.mWxApi;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // An intent WeChat did not send is not handled; nothing is waiting for it.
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
        LogUtils.e("WXEntryActivity", "type=" + baseResp.getType() + ",errCode=" + baseResp.errCode);
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new BaseEvent<>(BaseEvent.Type.WX_LOGIN_SUCCESS_CODE, code));
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                Global.mContext.setMiniProgram(true);
                break;
            default:
                break;
        }
        finish();
    }
}
