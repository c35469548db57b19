/*
 * Callback handed a Song once its data is ready.
 */
package com.belriza.chongdong.listener;

import com.belriza.chongdong.view.music.bean.Song;

public interface PlayListListener {
    void onDataReady(Song data);
}
