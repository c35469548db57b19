package com.belriza.chongdong.listener;

import com.belriza.chongdong.view.login.bean.UMLoginBean;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录回调: onComplete gets the platform's answer as a map; by default it reads the map's
 * access_token and openid into a UMLoginBean and hands it to onCompleteBean. Start, error and
 * cancel end the sign-in without a result.
 */
public abstract class UMCallbackListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        Gson gson = new Gson();
        UMLoginBean bean = gson.fromJson(gson.toJson(data), UMLoginBean.class);
        onCompleteBean(bean, platform, action, data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }

    public void onCompleteBean(UMLoginBean umLoginBean, SHARE_MEDIA platform, int action, Map<String, String> data) {
    }
}
