/*
 * Supplies the music player view with three kinds of data: full playback data and trial-listen
 * data from the model, and lyric text downloaded directly over HTTP. The two model requests follow
 * the content, empty and retry pattern through BaseObserver. The lyric download runs in an
 * AsyncTask, so the network read happens off the main thread and the text is delivered to the view
 * on the main thread. Every result goes to the view passed to the constructor.
 */
package com.belriza.chongdong.view.landplan.presenter;

import android.os.AsyncTask;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.LandMusicDataBean;
import com.belriza.chongdong.view.landplan.LandMusicFreeDataBean;
import com.belriza.chongdong.view.landplan.impl.ILandMusicPlayerView;
import com.belriza.chongdong.view.landplan.model.LandMusicPlayerModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class LandMusicPlayerPresenter extends BasePresenter<ILandMusicPlayerView> {

    private ILandMusicPlayerView iLandMusicPlayerView;
    private LandMusicPlayerModel landMusicPlayerModel;


    public LandMusicPlayerPresenter(ILandMusicPlayerView iLandMusicPlayerView) {
        this.iLandMusicPlayerView = iLandMusicPlayerView;
        landMusicPlayerModel = new LandMusicPlayerModel();
    }

    /**
     * 音乐播放数据
     * @param param_map
     */
    public void reqLandMusicData(Map<String, String> param_map) {
        landMusicPlayerModel.reqLandMusicData(param_map).subscribe(new BaseObserver<LandMusicDataBean>() {
            @Override
            public void onSuccess(LandMusicDataBean landMusicDataBean) {

                iLandMusicPlayerView.showContent();
                iLandMusicPlayerView.reqLandMusicData(landMusicDataBean);
            }
            // Result-code failures for full playback data cause no change to the view; the trial
            // request below, by contrast, shows the empty state on code 1.
            @Override
            public void onResultCodeErr(int resultCode, String msg) {

            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                iLandMusicPlayerView.showRetry();
            }
        });
    }

    /**
     * 音乐试听数据
     * @param param_map
     */
    public void reqLandFreeMusicData(Map<String, String> param_map) {
        landMusicPlayerModel.reqLandFreeMusicData(param_map).subscribe(new BaseObserver<LandMusicFreeDataBean>() {
            @Override
            public void onSuccess(LandMusicFreeDataBean landMusicFreeDataBean) {
                iLandMusicPlayerView.showContent();
                iLandMusicPlayerView.reqLandFreeMusicData(landMusicFreeDataBean);
            }


            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Only code 1 maps to the empty state; other codes leave the player view
                // unchanged.
                if (resultCode == 1) {

                    iLandMusicPlayerView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                iLandMusicPlayerView.showRetry();
            }
        });
    }



    /**
     * 异步获取.lrc 文本数据
     * @param lrcText
     */
    public void reqLrcText(String lrcText) {
        // A new task is created and executed on each call, so every call starts an independent
        // download. The lyric file URL reaches doInBackground as params[0] through execute.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                // result stays null unless at least one line is read from a 200 response, so the
                // view receives null for a non-200 status, an I/O failure before the first line,
                // or an empty body.
                String result = null;
                LogUtils.e("lrcText","params[0]-->" + params[0]);
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    //创建URL
                    URL url = new URL(params[0]);
                    //创建连接
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    // The read timeout is 10 * 1000 = 10000 ms. If the stream stalls that long, an
                    // IOException is caught below, and result keeps any lines already read, so the
                    // returned text can be partial.
                    connection.setReadTimeout(10 * 1000);
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        //输入流
                        is = connection.getInputStream();
                        // Bytes are always decoded as UTF-8, whatever charset the server declares.
                        InputStreamReader isr = new InputStreamReader(is,"UTF-8");
                        BufferedReader reader = new BufferedReader(isr);
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Each line gets a trailing newline; for example, lines "a" and "b"
                            // produce "a\nb\n". The null check makes the first line start from ""
                            // instead of the text "null".
                            result = (result == null ? "" : result) + line + "\n";
                        }
                        //关闭输入流
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs on success and on failure alike. It closes the stream
                    // if one was opened and disconnects the connection if one was created.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // onPostExecute runs on the main thread, so the view may update its UI here; s may
                // be null in the cases described above.
                iLandMusicPlayerView.reqLrcText(s);
            }
        }.execute(lrcText);
    }

}
