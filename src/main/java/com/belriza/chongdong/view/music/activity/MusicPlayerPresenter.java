/*
 * Downloads a lyric (.lrc) text over HTTP off the main thread and gives it to the view. reqLrcText
 * starts an AsyncTask with the address. doInBackground opens a GET connection and reads the body
 * line by line into one string. onPostExecute then passes that string, or null, to the view held
 * from the constructor.
 */
package com.belriza.chongdong.view.music.activity;

import android.os.AsyncTask;

import com.belriza.chongdong.base.BasePresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 音乐播放: fetches the .lrc text of the current song in the background and hands it to the view
 * (null when the address is empty or the fetch fails).
 */
public class MusicPlayerPresenter extends BasePresenter<IMusicPlayerView> {

    /**
     * View set once in the constructor and called back from onPostExecute on the main thread.
     */
    private IMusicPlayerView iMusicPlayerView;

    public MusicPlayerPresenter(IMusicPlayerView iMusicPlayerView) {
        this.iMusicPlayerView = iMusicPlayerView;
    }

    /**
     * 异步获取.lrc 文本数据
     * @param lrcUrl the lyric file's address
     */
    public void reqLrcText(String lrcUrl) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                // Stays null unless at least one line is read, so a non-200 answer and an empty
                // body both yield null; if reading fails midway, the lines read so far are
                // returned.
                String result = null;
                HttpURLConnection connection = null;
                try {
                    // params[0] is the lrcUrl handed to execute; an empty address makes new URL
                    // throw MalformedURLException, an IOException, caught below.
                    connection = (HttpURLConnection) new URL(params[0]).openConnection();
                    connection.setRequestMethod("GET");
                    // 10 * 1000 ms allows 10 s between reads; a longer stall throws
                    // SocketTimeoutException, which is also an IOException.
                    connection.setReadTimeout(10 * 1000);
                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Each line gets a "\n", so a body "a\r\nb" becomes "a\nb\n".
                                result = (result == null ? "" : result) + line + "\n";
                            }
                        } finally {
                            // Closing the stream in finally also runs when readLine throws.
                            is.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // Runs on the main thread after doInBackground returns; s is null when nothing was
                // read.
                iMusicPlayerView.reqLrcText(s);
            }
        }.execute(lrcUrl);
    }
}
