package com.belriza.chongdong.utils;

import android.app.Activity;

import com.belriza.chongdong.listener.UMCallbackListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Social sign-in through UMeng. type 1 (WeChat) is the only
 * sign-in the app offers, so every type signs in with WeChat.
 */
public class UMLoginUtils {

    /**
     * Asks the platform for the user's profile (openid, access_token, name ...); it arrives in
     * listener.onComplete, which hands it on as a UMLoginBean to onCompleteBean.
     */
    public static void login(Activity activity, int type, UMCallbackListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * Drops the platform's authorization, so the next login asks again (e.g. for another WeChat
     * account); listener.onComplete follows.
     */
    public static void deleteOauth(Activity activity, int type, UMCallbackListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
