/*
 * Callbacks from a music list: control visibility, play by position, song refresh, scroll
 * direction.
 */
package com.belriza.chongdong.listener;

public interface MusicControInterface {
     void setMusicControVisiable(int type);

     void playMusic(int position);

     void upDataSongs();

     void onScrolledUp();

     void onScrolledDown();

}
