/*
 * Plays a list of CC videos in one DWMediaPlayer that lives as long as the activity. initView
 * creates the player and wires this class as its prepare, completion, error and buffering
 * listener. playVideo resets it and loads curVideos.get(curPosition) by ccid, and the callbacks
 * update the shared views. While a video is prepared, a Handler ticks once a second and copies the
 * play position to the seek bar and time label. isPrepared, isComplete and isPaused carry state
 * between callbacks and taps.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The CC video player of PotryRhymeContentActivity and LandscapeBookSpecialDetailActivity: plays
 * curVideos from curPosition in svPlay, with the play buttons, the progress bar, the times and the
 * loading layout that both layouts hold (their bindings set these fields). When a video ends,
 * onVideoEnd plays the next one of the list.
 */
public abstract class BaseVideoActivity<V, T extends BasePresenter<V>> extends BaseDataActivity<V, T>
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    /**
     * None of these views is assigned in this class; they must be set before initView, which
     * dereferences svPlay and skbProgress, and before any play method runs.
     */
    SurfaceView svPlay;
    ImageView ccPlay;
    ImageButton ivCenterPlay;
    SeekBar skbProgress;
    TextView tvLoadPercent;
    TextView videoDuration;
    TextView playDuration;
    LinearLayout layoutLoading;
    LinearLayout playerBottomLayout;
    RelativeLayout rlPlay;

    private static final int MSG_PROGRESS = 242;

    /**
     * Subclasses may swap curVideos for another list but must keep curPosition inside it, since
     * playVideo reads curVideos.get(curPosition) whenever the list is not empty.
     */
    protected List<PotryRhymeParserBean> curVideos = new ArrayList<>();
    protected int curPosition;
    private DWMediaPlayer player;
    /**
     * isPrepared holds only from onPrepared until the next playVideo, onCompletion or onError, and
     * it gates seeking, starting, pausing and the tick. isComplete makes the next play tap reload
     * the current video.
     */
    private boolean isPrepared, isComplete;
    /**
     * Set in onPause and cleared in onResume, so a video that finishes preparing in the background
     * waits for a tap instead of starting.
     */
    private boolean isPaused;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    {
        // UTC makes a Date built from milliseconds format as elapsed time; for example, 125000 ms
        // prints 02:05 in any device time zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        // One player serves every video; playVideo resets it rather than creating a new one.
        player = new DWMediaPlayer();
        player.setDRMServerPort(Global.getDrmServerPort());
        player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        svPlay.getHolder().addCallback(this);
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the tick's own setProgress calls never loop back into
                // seekTo; progress is in milliseconds because onPrepared sets the max to the
                // duration.
                if (fromUser && player != null && isPrepared) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    protected void playVideo() {
        if (curVideos.isEmpty() || TextUtils.isEmpty(curVideos.get(curPosition).getCcid())) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        // A video here pauses the music and tells the music service.
        Intent intent = new Intent();
        intent.setAction("video.is.playing");
        sendBroadcast(intent);
        if (MusicPlayerManagerImpl.getInstance(Global.mContext).isPlaying()) {
            MusicPlayerManagerImpl.getInstance(Global.mContext).pause();
        }
        // The tick stops here and restarts from onPrepared once the new video is ready.
        handler.removeMessages(MSG_PROGRESS);
        // Only a prepared player can be stopped; reset brings any state back to idle.
        if (isPrepared) {
            player.stop();
        }
        player.reset();
        isPrepared = false;
        isComplete = false;
        // While the new video prepares, the controls show zero and the playing state, with the
        // loading layout up.
        skbProgress.setProgress(0);
        skbProgress.setSecondaryProgress(0);
        playDuration.setText(format.format(new Date(0)));
        ccPlay.setSelected(true);
        ivCenterPlay.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        tvLoadPercent.setText("缓冲中...");
        player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
        player.setVideoPlayInfo(curVideos.get(curPosition).getCcid(), "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", "在此配置授权码", Global.mContext);
        Global.getDRMServer().reset();
        player.prepareAsync();
    }

    protected void changePlayStatus() {
        // After an end or an error, a tap replays curVideos.get(curPosition); while a video is
        // still loading neither flag is set and the tap does nothing.
        if (isComplete) {
            playVideo();
        } else if (isPrepared) {
            if (player.isPlaying()) {
                pausePlay();
            } else {
                player.start();
                ccPlay.setSelected(true);
                ivCenterPlay.setVisibility(View.GONE);
                handler.sendEmptyMessage(MSG_PROGRESS);
            }
        }
    }

    private void pausePlay() {
        // The views are reset even when nothing is playing, so onPause can call this in any state.
        if (player != null && isPrepared && player.isPlaying()) {
            player.pause();
        }
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_PROGRESS);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        layoutLoading.setVisibility(View.GONE);
        skbProgress.setMax(player.getDuration());
        videoDuration.setText(format.format(new Date(player.getDuration())));
        if (isPaused) {
            ccPlay.setSelected(false);
            ivCenterPlay.setVisibility(View.VISIBLE);
            return;
        }
        player.start();
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        isComplete = true;
        isPrepared = false;
        handler.removeMessages(MSG_PROGRESS);
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        onVideoEnd();
    }

    protected void onVideoEnd() {
        // With three videos, ending index 0 or 1 moves on and plays; ending index 2 leaves
        // curPosition there, so a later tap replays that last video.
        if (curPosition < curVideos.size() - 1) {
            curPosition++;
            playVideo();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeMessages(MSG_PROGRESS);
        isPrepared = false;
        // Marking the video complete lets the next play tap retry it through playVideo; for a
        // MediaPlayer, returning true marks the error handled, so onCompletion is not also called.
        isComplete = true;
        layoutLoading.setVisibility(View.GONE);
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        ToastUtil.showToast("视频播放失败");
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffered mark is in milliseconds: a 250000 ms video at 40 percent gives 250000 / 100
        // * 40 = 100000, with the integer division done first.
        skbProgress.setSecondaryProgress(player.getDuration() / 100 * percent);
        tvLoadPercent.setText("缓冲中..." + percent + "%");
        if (percent == 100) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity. Each MSG_PROGRESS updates
     * position and time, then posts the next one a second later; the chain ends once isPrepared is
     * false or the message is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS && player != null && isPrepared) {
                skbProgress.setProgress(player.getCurrentPosition());
                playDuration.setText(format.format(new Date(player.getCurrentPosition())));
                sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
            player.setScreenOnWhilePlaying(true);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onResume() {
        isPaused = false;
        setStateBarHideOrShow(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        isPaused = true;
        pausePlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Messages are removed first, so no tick reads the player after release; player is then
        // nulled, which the null checks elsewhere rely on.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
