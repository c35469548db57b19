/*
 * Stand-in for the iFlytek speech SDK (a cloud speech service that can't be had here): a
 * recognizer that never reaches a server and has no microphone. What it "hears" is the text of the
 * system property chongdong.speech.text (nothing when unset). startListening reports, on the main
 * thread: onBeginOfSpeech; then, when the user stops or after the end-of-speech pause ("vad_eos"
 * ms, default 1000): the heard text as a result, onEndOfSpeech and the final (empty) result. The
 * recording of the session, silence as long as it lasted, is written as a WAV file to
 * "asr_audio_path" when that parameter is set.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final int SAMPLE_RATE = 16000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private long startedAt;
    private boolean listening;

    private final Runnable endOfSpeech = new Runnable() {
        @Override
        public void run() {
            finishListening();
        }
    };

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.main.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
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

    public int startListening(final RecognizerListener l) {
        if (listening) {
            main.removeCallbacks(endOfSpeech);
            finishListening();
        }
        listener = l;
        listening = true;
        startedAt = SystemClock.uptimeMillis();
        l.onBeginOfSpeech();
        main.postDelayed(endOfSpeech, intParam("vad_eos", 1000));
        return 0;
    }

    public boolean isListening() {
        return listening;
    }

    /** Ends the recording now; the results follow as at a natural end of speech. */
    public void stopListening() {
        if (listening) {
            main.removeCallbacks(endOfSpeech);
            finishListening();
        }
    }

    public boolean destroy() {
        main.removeCallbacks(endOfSpeech);
        listening = false;
        listener = null;
        return true;
    }

    private void finishListening() {
        listening = false;
        RecognizerListener l = listener;
        String audioPath = params.get("asr_audio_path");
        if (audioPath != null) {
            writeSilentWav(new File(audioPath), SystemClock.uptimeMillis() - startedAt);
        }
        String heard = System.getProperty("chongdong.speech.text", "");
        if (!heard.isEmpty()) {
            l.onResult(new RecognizerResult(heard), false);
        }
        l.onEndOfSpeech();
        l.onResult(new RecognizerResult(""), true);
    }

    private int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** 16 kHz, 16-bit mono PCM WAV of the given length, all samples zero. */
    private static void writeSilentWav(File file, long millis) {
        int dataSize = (int) (SAMPLE_RATE * 2 * Math.max(0, millis) / 1000);
        byte[] wav = new byte[44 + dataSize];
        putAscii(wav, 0, "RIFF");
        putLe(wav, 4, 36 + dataSize, 4);
        putAscii(wav, 8, "WAVEfmt ");
        putLe(wav, 16, 16, 4);
        putLe(wav, 20, 1, 2);
        putLe(wav, 22, 1, 2);
        putLe(wav, 24, SAMPLE_RATE, 4);
        putLe(wav, 28, SAMPLE_RATE * 2, 4);
        putLe(wav, 32, 2, 2);
        putLe(wav, 34, 16, 2);
        putAscii(wav, 36, "data");
        putLe(wav, 40, dataSize, 4);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(wav);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.w("SpeechRecognizer", "cannot write " + file, e);
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putLe(byte[] b, int at, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }
}
