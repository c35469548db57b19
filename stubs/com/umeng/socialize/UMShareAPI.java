/*
 * Stand-in for UMeng social sign-in (a service that can't be had here): no WeChat app or sign-in
 * server is reached. The identity comes from system properties: every "chongdong.social.KEY"
 * property goes into the answer's map under KEY (uid, name, iconurl, gender, access_token ...;
 * openid is the uid unless set). With chongdong.social.uid set, getPlatformInfo answers through
 * UMAuthListener.onComplete; without it, through onError. deleteOauth always
 * completes. Answers come on the main thread, after onStart.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final String PREFIX = "chongdong.social.";
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerIdentity(platform, 2, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 1, new HashMap<String, String>());
            }
        });
    }

    private void answerIdentity(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> identity = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                identity.put(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
        if (identity.containsKey("uid") && !identity.containsKey("openid")) {
            identity.put("openid", identity.get("uid"));
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (identity.get("uid") == null || identity.get("uid").isEmpty()) {
                    listener.onError(platform, action, new IllegalStateException("no identity: " + PREFIX + "uid is not set"));
                } else {
                    listener.onComplete(platform, action, identity);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
