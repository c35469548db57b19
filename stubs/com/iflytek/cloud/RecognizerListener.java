/*
 * Stand-in for the iFlytek speech SDK (a cloud speech service that can't be had here): how a
 * recognition session reports: begin of speech, results (isLast on the final one), end of speech.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
