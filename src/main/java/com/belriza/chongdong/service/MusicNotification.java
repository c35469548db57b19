/*
 * Builds and posts the music player's notification through one shared instance. setManager must be
 * called first, since every other method does nothing while the manager is null.
 * onCreateMusicNotifi registers the channel, onUpdataMusicNotifi rebuilds the whole notification
 * on each change, and onCancelMusicNotifi removes it. Each button is a broadcast PendingIntent
 * limited to this app's package.
 */
package com.belriza.chongdong.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.storage.CurSong;

/**
 * 音乐播放的通知栏: shows the playing song with play/pause, next and close buttons. The buttons and
 * a tap on the notification send the broadcasts MusicService listens for. It replaces the
 * notification MusicService starts in the foreground with (id 1).
 */
public class MusicNotification extends Notification {

    /**
     * Every notify and cancel here uses this one id, so an update overwrites the shown
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "music_player";
    /**
     * Broadcast actions that a receiver must register with exactly these strings, spelling as
     * written.
     */
    private static final String ACTION_PLAY = "musicnotificaion.To.PLAY";
    private static final String ACTION_NEXT = "musicnotificaion.To.NEXT";
    private static final String ACTION_CLOSE = "musicnotificaion.To.CLOSE";
    private static final String ACTION_BAR_CLICK = "musicnotificaion.To.BARCLICK";

    /**
     * Created on the first getMusicNotification call and reused after that.
     */
    private static MusicNotification musicNotification;

    private NotificationManager manager;

    public static MusicNotification getMusicNotification() {
        if (musicNotification == null) {
            musicNotification = new MusicNotification();
        }
        return musicNotification;
    }

    public void setManager(NotificationManager manager) {
        this.manager = manager;
    }

    /**
     * 创建通知栏的渠道
     */
    public void onCreateMusicNotifi() {
        // Notification channels exist only from Android O, and creating the same id again does no
        // harm. IMPORTANCE_LOW keeps updates silent.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * 更新通知栏: type 1 paused, 2 resumed, 3 started; isPlaying picks the play or pause button.
     */
    public void onUpdataMusicNotifi(CurSong song, boolean isPlaying, int type) {
        // Without a manager or a song there is nothing to show, so the call is dropped and any
        // notification already shown stays.
        if (manager == null || song == null) {
            return;
        }
        Context context = Global.mContext;
        // The Chinese title wins, and an empty or null one falls back to the English title:
        // cnTitle "" with enTitle "Rain" shows "Rain".
        String title = TextUtils.isEmpty(song.getCnTitle()) ? song.getEnTitle() : song.getCnTitle();
        // The small icon and the first button are opposites: while playing, the icon shows play
        // and the button offers pause. Each PendingIntent gets its own request code, 0 to 3.
        // setOngoing stops a swipe dismissing the notification while music plays, and
        // setOnlyAlertOnce keeps repeated updates from alerting again.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(isPlaying ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(title)
                .setContentText(song.getCategoryName())
                .setContentIntent(broadcast(context, ACTION_BAR_CLICK, 0))
                .addAction(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        isPlaying ? "暂停" : "播放", broadcast(context, ACTION_PLAY, 1))
                .addAction(android.R.drawable.ic_media_next, "下一首", broadcast(context, ACTION_NEXT, 2))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", broadcast(context, ACTION_CLOSE, 3))
                .setOngoing(isPlaying)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 取消通知栏
     */
    public void onCancelMusicNotifi() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of keeping a stale
     * one. FLAG_IMMUTABLE gives the explicit mutability that newer platforms demand and stops
     * receivers from changing the intent.
     */
    private static PendingIntent broadcast(Context context, String action, int requestCode) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
