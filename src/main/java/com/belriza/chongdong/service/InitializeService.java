package com.belriza.chongdong.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.belriza.chongdong.global.Global;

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
        Global.mContext.registerWX();
        Global.mContext.jpushSet();
    }
}
