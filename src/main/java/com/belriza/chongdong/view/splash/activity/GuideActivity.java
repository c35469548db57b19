/*
 * Plays an intro video and leaves for MainActivity in three cases: the video completes, the skip
 * area is clicked, or the screen is paused while the video view is still bound. onPrepared
 * restarts the video from its start and registers the completion callback. onCompletion and the
 * skip click both start MainActivity and then finish, and finishing stops onPause from starting it
 * a second time. A countdown task can update the skip label once a second on the UI thread.
 */
package com.belriza.chongdong.view.splash.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc: 引导页
 */
public class GuideActivity extends BaseCommenActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.layout_skip)
    RelativeLayout layoutSkip;

    /**
     * Seconds left on the skip label; each tick decrements before it displays, so the first tick
     * shows 14.
     */
    private int recLen = 15;//跳过倒计时秒数
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The TimerTask runs on the Timer's background thread, so the label update is posted
            // to the UI thread, where views may be touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    tvSkip.setText("跳过 " + recLen + "s");
                    // Once the count drops below zero, going from 0 to -1, the timer is cancelled
                    // and the label hidden.
                    if (recLen < 0) {
                        timer.cancel();
                        tvSkip.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
        View v = getWindow().getDecorView();
        // 状态栏使用浅色模式（深色图标）
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (null != videoView) {
            videoView.requestFocus();
            videoView.setOnCompletionListener(this);
            // Seeking to 0 before start makes playback begin at the first frame even if the player
            // was moved earlier.
            videoView.seekTo(0);
            videoView.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true reports the error as handled, so MediaPlayer does not go on to call its
        // completion listener for this error.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finishing right after sets isFinishing, so the onPause that follows does not start
        // MainActivity again.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private int mVideoPosition;
    private boolean mHasPaused;

    @Override
    public void onResume() {
        super.onResume();
        // mHasPaused is false on the first resume, so playback is only repositioned and resumed
        // after an earlier pause.
        if (mHasPaused && videoView != null) {
            videoView.seekTo(mVideoPosition);
            videoView.resume();
        }
    }


    /**
     * Starts MainActivity on a pause while the video view is still bound, unless the guide is
     * finishing: skip and completion have started MainActivity already.
     */
    @Override
    public void onPause() {
        super.onPause();
        //跳转
        if (null != videoView && !isFinishing()) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        }
        // Set on every pause so the next onResume knows to restore playback.
        mHasPaused = true;
    }

    /**
     * 点击back不会退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_skip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_skip:
                // Navigation happens only when AppTools.isFastClick(1000) returns true; otherwise
                // the click is dropped.
                if (AppTools.isFastClick(1000)) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
