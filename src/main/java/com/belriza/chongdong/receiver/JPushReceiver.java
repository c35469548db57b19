package com.belriza.chongdong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;

/**
 * 极光推送接收: a tap on a push notification opens the home the app is in (SOFTWARE_MODE 1 the
 * parent home MainActivity, otherwise the landscape LandMainActivity) with flag "JPUSH" and the
 * push's extras, whose cn.jpush.android.EXTRA JSON the home hands to its push handling.
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * The push service's broadcast for a tapped notification, and the extra holding the push's
     * JSON (the key the homes read).
     */
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        LogUtils.e("JPushReceiver", "notification opened: " + bundle.getString(EXTRA_EXTRA));
        int mode = (int) SPUtils.get(context, Constant.SOFTWARE.MODE, Constant.SOFTWARE.CHILD);
        Intent home = new Intent(context, mode == Constant.SOFTWARE.PARENT ? MainActivity.class : LandMainActivity.class);
        home.putExtras(bundle);
        home.putExtra(Constant.SKIP_PAGE.TYPE, Constant.SKIP_PAGE.JPUSH);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(home);
    }
}
