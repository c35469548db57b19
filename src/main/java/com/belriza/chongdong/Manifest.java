/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.belriza.chongdong;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义极光推送权限
     */
    public static final java.lang.String JPUSH_MESSAGE = "com.belriza.chongdong.permission.JPUSH_MESSAGE";
  }
}
