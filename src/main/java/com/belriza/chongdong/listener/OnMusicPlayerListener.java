/*
 * Receives playback events from a music player manager, each carrying the current CurSong or the
 * MediaPlayer. MusicPlayerManagerImpl delivers these through a main-looper Handler, except
 * onBufferingUpdate, which it calls directly from the MediaPlayer callback.
 */
package com.belriza.chongdong.listener;

import android.media.MediaPlayer;

import com.belriza.chongdong.storage.CurSong;

public interface OnMusicPlayerListener {
    void onProgress(int curr, int max);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onPlaying(CurSong data);

    void onPaused(CurSong data);

    void onResume(CurSong data);

    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer player, CurSong data);

    void onPrepared(MediaPlayer mp, CurSong data);

    void onClose(MediaPlayer player, CurSong data);
    /**
     * 可获得音频视频不同信息，如卡顿，播放状态，起始,第一个渲染等
     *
     * */
    void onInfo(MediaPlayer player, int what);
}
