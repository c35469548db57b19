/*
 * Stand-in for the CC video SDK's player (the vendor's SDK and servers can't be had here): a plain
 * android.media.MediaPlayer whose video, instead of being fetched by id from the vendor, is the
 * file or URL that the system property chongdong.cc.video names, with "{id}" replaced by the video
 * id (e.g. /data/videos/{id}.mp4). prepared, info, completion and errors reach the app through the
 * MediaPlayer listeners it sets. With no such property, prepareAsync reports
 * MEDIA_ERROR_UNKNOWN / MEDIA_ERROR_IO through the error listener, as the offline player would.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class DWMediaPlayer extends MediaPlayer {

    public static final Integer HIGH_DEFINITION = 1;

    private int drmServerPort;
    private Integer defaultDefinition;
    private boolean hasSource;
    private OnErrorListener errorListener;

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setDefaultDefinition(Integer definition) {
        defaultDefinition = definition;
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        String source = System.getProperty("chongdong.cc.video");
        hasSource = false;
        if (source == null || source.isEmpty()) {
            return;
        }
        try {
            setDataSource(source.replace("{id}", videoId));
            hasSource = true;
        } catch (IOException e) {
            hasSource = false;
        }
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    @Override
    public void prepareAsync() {
        if (hasSource) {
            super.prepareAsync();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(DWMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
            }
        });
    }

    @Override
    public void reset() {
        hasSource = false;
        super.reset();
    }
}
