package com.belriza.chongdong.listener;

import com.belriza.chongdong.storage.CurSong;

import java.util.List;

/**
 * next, previous and complete only return a list index; they do not start playback themselves.
 */
public interface MusicPlayerManager {

    void play(String url, CurSong data);

    boolean isPlaying();
    void pause();

    void resume();

    void start();

    /**
     * The position is in milliseconds and is passed straight to MediaPlayer.seekTo.
     */
    void seekTo(int position);

    void addOnMusicPlayerListener(OnMusicPlayerListener listener);

    void removeOnMusicPlayerListener(OnMusicPlayerListener listener);

    void destroy();

    /**
     * @param looping 循环
     */
    void setLooping(boolean looping);

    int getMusicDuration();

    int getCurrentPosition();

    /**
     * True while a MediaPlayer instance is held; this says nothing about whether it is playing.
     */
    boolean mediaPlayerIsExist();

    /**
     * 设置当前歌曲数据并同步准备播放地址
     *
     * @param url  播放歌曲路径
     * @param data 播放歌曲的数据
     */
    void setData(String url, CurSong data);

    /**
     * @return 返回下一首的 index
     */
    int next();

    /**
     * @return 返回上一首的 index
     */
    int previous();

    /**
     * 从数据库重新加载播放的 songs
     */
    List<CurSong> getSongs(String name);

    /**
     * 用户手动插入某一首歌时，可以手动调用更新播放的 songs
     */
    List<CurSong> upDataSongs(String name);

    /**
     * @return 播放完成后要播放的 index
     */
    int complete();

    /**
     * 暂停播放并通知关闭
     */
    void close();
}
