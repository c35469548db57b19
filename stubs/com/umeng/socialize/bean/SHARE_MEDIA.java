/*
 * Stand-in for UMeng share and social sign-in (a service that can't be had here): the platforms
 * the app shares to and signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
