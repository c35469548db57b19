/*
 * Stand-in for the JPush SDK (a push service that can't be had here): the notification style the
 * app hands to JPushInterface.setPushNotificationBuilder. notificationDefaults takes
 * android.app.Notification DEFAULT_* flags.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
