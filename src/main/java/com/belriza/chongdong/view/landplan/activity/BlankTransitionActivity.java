package com.belriza.chongdong.view.landplan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belriza.chongdong.base.BaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Started over LandMainActivity by a land ad of category 1: opens the WeChat mini program at the
 * path given as KEY_WX_MINI_URL (the home page when it is empty), then closes, so coming back
 * from WeChat shows the home.
 */
public class BlankTransitionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        String mUrl = getIntent().getStringExtra("KEY_WX_MINI_URL");
        if (!TextUtils.isEmpty(mUrl)) {
            req.path = mUrl;
        } else {
            req.path = "pages/index/index";
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        finish();
    }
}
