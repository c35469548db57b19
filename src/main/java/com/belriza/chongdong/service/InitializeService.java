package com.belriza.chongdong.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.belriza.chongdong.global.Global;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用启动时的延迟初始化: started by Global.onCreate, it does off the main thread the set-up the
 * Application leaves for later: the app's WeChat API (Global.mWxApi) and the JPush notification
 * style (sound, vibration and light).
 */
public class InitializeService extends IntentService {

    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.belriza.chongdong.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            performInit();
        }
    }

    private void performInit() {
        Global global = Global.mContext;
        global.mWxApi = WXAPIFactory.createWXAPI(global, "YOUR_WX_APP_ID", true);
        global.mWxApi.registerApp("YOUR_WX_APP_ID");

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(global);
        builder.notificationDefaults = 7;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
