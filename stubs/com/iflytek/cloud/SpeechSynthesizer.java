/*
 * Stand-in for the iFlytek speech SDK (a cloud speech service that can't be had here): a
 * synthesizer that never reaches a server and plays no sound. startSpeaking reports, on the main
 * thread, onSpeakBegin and, once the text has had its speaking time (200 ms a character, paused
 * time not counted), onCompleted(null). pauseSpeaking / resumeSpeaking hold and go on with the
 * clock; stopSpeaking ends the session without completion.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final long MILLIS_PER_CHAR = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private boolean speaking;
    private boolean paused;
    private long remaining;
    private long resumedAt;
    private int session;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            speaking = false;
            listener.onCompleted(null);
        }
    };

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.main.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** A null value clears the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener l) {
        stopSpeaking();
        listener = l;
        speaking = true;
        paused = false;
        remaining = (text == null ? 0 : text.length()) * MILLIS_PER_CHAR;
        resumedAt = SystemClock.uptimeMillis();
        final int thisSession = ++session;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (speaking && thisSession == session) {
                    listener.onSpeakBegin();
                }
            }
        });
        main.postDelayed(completion, remaining);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        main.removeCallbacks(completion);
        speaking = false;
        paused = false;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            main.removeCallbacks(completion);
            remaining -= SystemClock.uptimeMillis() - resumedAt;
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            resumedAt = SystemClock.uptimeMillis();
            main.postDelayed(completion, Math.max(0, remaining));
            listener.onSpeakResumed();
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
