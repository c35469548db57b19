/*
 * View callback that receives lyric text fetched for the music player.
 */
package com.belriza.chongdong.view.music.activity;

public interface IMusicPlayerView {
    void reqLrcText(String lrcText);
}
