/*
 * Shared action-name string constants, one matching the platform volume-change broadcast.
 */
package com.belriza.chongdong.listener;

public interface Actions {
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    String ACTION_STOP = "me.wcy.music.ACTION_STOP";

}
