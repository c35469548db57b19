package com.belriza.chongdong.view.login.bean;

/**
 * The token and openid a social sign-in hands back.
 */
public class UMLoginBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
