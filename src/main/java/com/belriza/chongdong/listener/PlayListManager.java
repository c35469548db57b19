/*
 * Playback contract built on Song items: play, pause and resume, PlayListListener registration, a
 * cached playlist with setter and getter, the current item, deletion, queueing a song to play
 * next, reading and changing the loop mode, and next or previous song lookup.
 */
package com.belriza.chongdong.listener;

import com.belriza.chongdong.view.music.bean.Song;

import java.util.List;

public interface PlayListManager {

    void play(Song data);

    void pause();

    void resume();

    void addPlayListListener(PlayListListener listener);

    void removePlayListListener(PlayListListener listener);

    void destroy();

    //需要默认缓存的播放列表
    void setPlayList(List<Song> list);

    List<Song> getPlayList();

    //获取当前播放的数据信息
    Song getPlayData();

    //删除
    void delete(Song data);
    //下一首播放
    void nextPlay(Song data);

    //获取循环模式
    int getLoopModel();
    //改变循环模式
    int changeLoopModel();
    //获取下一首歌曲
    Song next();
    //获取上一首歌曲
    Song previous();
}
