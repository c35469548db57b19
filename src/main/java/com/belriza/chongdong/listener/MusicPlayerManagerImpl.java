/*
 * Singleton music player that wraps one Android MediaPlayer and plays CurSong entries loaded from
 * the database through LiteOrmDBUtil. The current track is an index persisted in shared
 * preferences under CURRENT_INDEX. next, previous and complete move that index, and play reads it
 * to pick the song and its URL. Player callbacks and a progress timer post messages to a
 * main-looper Handler, which passes each event to the registered OnMusicPlayerListener objects.
 * The progress timer runs from play or resume until pause, close or destroy cancels it.
 */
package com.belriza.chongdong.listener;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * OnMusicPlayerListener 播放的歌曲状态的回调
 */
public class MusicPlayerManagerImpl implements MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MusicPlayerManager {
    /**
     * Message what codes; the handler switches on them to choose which listener callback to
     * invoke.
     */
    public static final int MSG_PROGRESS = 0;
    private static final int MSG_PLAYING = 10;
    private static final int MSG_PAUSE = 20;
    private static final int MSG_COMPLETION = 40;
    private static final int MSG_PREPARE = 30;
    private static final int MSG_ERROR = 50;
    private static final int MSG_RESUME = 60;
    private static final int MSG_ONINFO = 80;


    private static final int MSG_CLOSE = 21;


    private final Context context;
    private MediaPlayer player;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Listeners are notified in registration order; addOnMusicPlayerListener skips a listener
     * already present.
     */
    private List<OnMusicPlayerListener> listeners = new ArrayList<>();
    /**
     * Song passed to every data-bearing callback; it stays null if the song table was empty at
     * construction.
     */
    private CurSong data;
    /**
     * getSongs and upDataSongs clear and refill this same instance, so callers holding the
     * returned list see each reload.
     */
    private List<CurSong> songs;//当前播放歌曲的列表
    /**
     * Bound to the main looper, so messages posted from the Timer thread or from player callbacks
     * reach listeners on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    publishProgress();
                    break;
                case MSG_PLAYING:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPlaying(data);
                    }
                    break;
                case MSG_PAUSE:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPaused(data);
                    }
                    break;
                case MSG_RESUME:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onResume(data);
                    }
                    break;
                case MSG_PREPARE:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPrepared(player, data);
                    }
                    break;
                // No break here: a completion also runs the close and error branches, so listeners
                // get onCompletion, onClose, then onError with what and extra both 0, because
                // obtainMessage(what) sets no args.
                case MSG_COMPLETION:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onCompletion(player, data);
                    }
                    // 继续通知 onClose 和 onError
                case MSG_CLOSE:
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onClose(player, data);
                    }
                    // 继续通知 onError
                case MSG_ERROR:
                    for (int i = 0; i < listeners.size(); i++) {
                        // For messages from the error listener, arg1 and arg2 carry MediaPlayer's
                        // what and extra codes.
                        listeners.get(i).onError(player, msg.arg1, msg.arg2);
                    }
                    break;
                case MSG_ONINFO:
                    for (int i = 0; i < listeners.size(); i++) {
                        // obj is the boxed what code from onInfo; the extra value is not passed
                        // on.
                        listeners.get(i).onInfo(player, (Integer) msg.obj);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Milliseconds between progress ticks, roughly 60 per second.
     */
    private static final long DEFAULT_TIME = 16;
    private static MusicPlayerManagerImpl manager;

    /**
     * Loads every CurSong and restores data from the persisted CURRENT_INDEX (default 0), so
     * listeners have a song before anything plays.
     */
    private MusicPlayerManagerImpl(Context context) {
        this.context = context;
        player = new MediaPlayer();
        initListener();
        songs = LiteOrmDBUtil.getQueryAll(CurSong.class);
        int index= (int) SPUtils.get(Global.mContext,"CURRENT_INDEX",0);
        if (songs.size()!=0){
            data=songs.get(index);
        }

    }


    /**
     * Lazy singleton guarded by synchronized; the context from the first call is kept and later
     * contexts are ignored.
     */
    public static synchronized MusicPlayerManager getInstance(Context context) {
        if (manager == null) {
            manager = new MusicPlayerManagerImpl(context);
        }
        return manager;
    }

    /**
     * The song is chosen by the persisted CURRENT_INDEX, not by the parameters. Type "1" uses
     * enUrl, "2" uses cnUrl, and "3" uses cnUrl unless it is "", then enUrl. Any other type leaves
     * path empty, so a toast is shown and nothing plays.
     */
    @Override
    public void play(String url, CurSong data) {
        if (songs == null || songs.size() == 0) {
            return;
        }
        int index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        String path = "";
        if (songs.get(index).getType().equals("1")) {
            path = songs.get(index).getEnUrl();
            LogUtils.e("musicplayer", "/儿歌 path->" + path);
        } else if (songs.get(index).getType().equals("2")) {
            path = songs.get(index).getCnUrl();
            LogUtils.e("musicplayer","大咖  path->"+path);
        }else if (songs.get(index).getType().equals("3")){
            if (songs.get(index).getCnUrl().equals("")){
                path= songs.get(index).getEnUrl();
            }else{
                path = songs.get(index).getCnUrl();
            }
            LogUtils.e("musicplayer", "横屏音频播放 path->" + path);
        }
        LogUtils.e("musicplayer","path->"+path);
        if ("".equals(path)){
            ToastUtil.showToast("获取播放地址失败!");
            return;
        }
        try {
            this.data = songs.get(index);
            // reset returns the player to the idle state that setDataSource requires, since it may
            // still hold the previous source.
            player.reset();
            player.setDataSource(path);
            // prepareAsync returns at once, so MSG_PLAYING and onPlaying come before onPrepared;
            // sound begins only when start or resume is called, since the prepared callback here
            // only notifies listeners.
            player.prepareAsync();
            handler.obtainMessage(MSG_PLAYING).sendToTarget();
            startPublishProgressService();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        // The guard means a second pause sends no extra MSG_PAUSE and does not touch the timer.
        if (isPlaying()) {
            player.pause();
            handler.obtainMessage(MSG_PAUSE).sendToTarget();
            stopPublishProgressService();
        }
    }

    @Override
    public void resume() {
        // Acts only when not already playing, then announces MSG_RESUME and restarts the progress
        // timer.
        if (!isPlaying()) {
            player.start();
            handler.obtainMessage(MSG_RESUME).sendToTarget();
            startPublishProgressService();
        }
    }

    @Override
    public void start() {
        // Unlike resume, this sends no listener message and starts no progress timer.
        player.start();
    }

    @Override
    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    @Override
    public void addOnMusicPlayerListener(OnMusicPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnMusicPlayerListener(OnMusicPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void destroy() {
        stopPublishProgressService();
        if (player != null) {
            if (isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public int getMusicDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * player is set once in the constructor and never set to null in this class, so this returns
     * true for the singleton's lifetime.
     */
    @Override
    public boolean mediaPlayerIsExist() {
        if (player != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronous prepare blocks the caller until the source is ready; unlike play, it leaves
     * CURRENT_INDEX alone, sends no messages and starts no timer.
     */
    @Override
    public void setData(String url, CurSong data) {
        try {
            this.data = data;
            player.reset();
            player.setDataSource(url);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int next() {
        int index = 0;
        index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        // Wraps around: with 5 songs index 4 becomes 0, otherwise index + 1; the new index is
        // persisted before it is returned.
        if (index == songs.size() - 1) {
            index = 0;
        } else {
            index = index + 1;
        }
        SPUtils.put(Global.mContext, "CURRENT_INDEX", index);
        return index;
    }

    @Override
    public int previous() {
        int index = 0;
        index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        // Index 0 wraps to the last song, e.g. 4 for 5 songs; the result is persisted like in
        // next.
        if (index == 0) {
            index = songs.size() - 1;
        } else {
            index = index - 1;
        }
        SPUtils.put(Global.mContext, "CURRENT_INDEX", index);
        return index;
    }


    @Override
    public List<CurSong> getSongs(String name) {
        if (songs != null) {
            songs.clear();
            songs.addAll(LiteOrmDBUtil.getQueryAll(CurSong.class));
        } else {
            songs = LiteOrmDBUtil.getQueryAll(CurSong.class);
        }
        return songs;
    }

    @Override
    public List<CurSong> upDataSongs(String name) {
        if (songs != null) {
            songs.clear();
            songs.addAll(LiteOrmDBUtil.getQueryAll(CurSong.class));
        } else {
            songs = LiteOrmDBUtil.getQueryAll(CurSong.class);
        }
        return songs;
    }

    @Override
    public int complete() {
        // When PLAY_MODE equals 178, which is also its default, the index advances with
        // wrap-around as in next and is saved; any other mode returns the current index unchanged.
        int mode = (int) SPUtils.get(Global.mContext, "PLAY_MODE", 178);
        int index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        if (mode == 178) {
            if (index == songs.size() - 1) {
                index = 0;
            } else {
                index = index + 1;
            }
            SPUtils.put(Global.mContext, "CURRENT_INDEX", index);
            return index;
        } else {
            return index;
        }
    }

    @Override
    public void close() {
        // Only acts while playing: pauses, then posts MSG_CLOSE, whose branch falls through, so
        // listeners also receive onError.
        if (isPlaying()) {
            player.pause();
            handler.obtainMessage(MSG_CLOSE).sendToTarget();
            stopPublishProgressService();
        }
    }

    /**
     * Prepared, error, completion and info events go through the handler; buffering updates call
     * listeners directly on the thread MediaPlayer uses for callbacks.
     */
    private void initListener() {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                handler.obtainMessage(MSG_PREPARE).sendToTarget();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                handler.obtainMessage(MSG_ERROR, what, extra).sendToTarget();
                return true;//返回 true 播放出错后将不再回调播放完成
            }
        });
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onBufferingUpdate(mp, percent);
                }
            }
        });

    }

    private void publishProgress() {
        // Position and duration in milliseconds, read on the main thread at every tick.
        int curr = player.getCurrentPosition();
        int total = player.getDuration();
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onProgress(curr, total);
        }
    }

    private void startPublishProgressService() {
        // Cancelling first means a repeated start replaces the running timer instead of adding a
        // second one.
        cancelTask();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.obtainMessage(MSG_PROGRESS).sendToTarget();
            }
        };
        timer = new Timer();
        // Fires at once, then every DEFAULT_TIME ms on the Timer thread; the task only posts a
        // message, so listener work stays on the main thread.
        timer.schedule(timerTask, 0, DEFAULT_TIME);
    }

    private void stopPublishProgressService() {
        cancelTask();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both are dropped here and
     * startPublishProgressService creates new ones.
     */
    private void cancelTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.obtainMessage(MSG_COMPLETION).sendToTarget();
    }

    //回调方法可获得音频视频不同信息，如卡顿，播放状态，起始,第一个渲染等
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.obtainMessage(MSG_ONINFO, what).sendToTarget();
        // Returning true marks the info event as handled.
        return true;
    }
}
