/*
 * Stand-in for UMeng social sign-in (a service that can't be had here): how a sign-in (profile) or
 * sign-out request reports back. action: 1 delete the authorization, 2 get the profile. data
 * holds the identity (uid, openid, name, iconurl, access_token ...).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
