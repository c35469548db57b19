package com.belriza.chongdong.view.enlightenment.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.impl.IPotryRhymeContentView;
import com.belriza.chongdong.view.enlightenment.presenter.IPotryRhymeContentPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 诗歌/视频播放: plays the "poemsBeans" list (PotryRhymeParserBean, by CC video id) from its first
 * video, with previous/next, a list to choose from and the play mode (selected: go on through the
 * list, else repeat the video). "from" "3" is a course lesson (MasterVideoFragment,
 * SpecialCourseDetailActivity): its watching time is posted as event 172 (ms) and its end as
 * event 204, which those screens report; "1" and "5" report nothing.
 */
public class PotryRhymeContentActivity extends BaseDataActivity<IPotryRhymeContentView, IPotryRhymeContentPresenter>
        implements IPotryRhymeContentView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    SurfaceView svPlay;
    ProgressBar bufferProgressBar;
    ImageButton ivCenterPlay;
    ImageButton backPlayList;
    TextView videoIdText;
    LinearLayout playerTopLayout;
    TextView playDuration;
    TextView videoDuration;
    SeekBar skbProgress;
    ImageView ivMode;
    ImageView ivVideoList;
    ImageView ccPlayPrivious;
    ImageView ccPlay;
    ImageView ccPlayNext;
    LinearLayout playerBottomLayout;
    RelativeLayout rlPlay;
    RelativeLayout layoutPotryrhyme;
    TextView tvLoadPercent;
    LinearLayout layoutLoading;

    private static final int MSG_PROGRESS = 242;
    private static final String FROM_COURSE = "3";

    private DWMediaPlayer player;
    private List<PotryRhymeParserBean> list;
    private String from;
    private int curPosition;
    private boolean isPrepared, isComplete;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.activity_potryrhyme_content;
    }

    @Override
    public IPotryRhymeContentPresenter initPresenter() {
        return new IPotryRhymeContentPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        player = new DWMediaPlayer();
        player.setDRMServerPort(Global.getDrmServerPort());
        player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        svPlay.getHolder().addCallback(this);
        // 默认按列表连续播放
        ivMode.setSelected(true);
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        // A tap on the picture shows or hides the controls.
        rlPlay.setOnClickListener(v -> {
            int visible = playerBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            playerTopLayout.setVisibility(visible);
            playerBottomLayout.setVisibility(visible);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        list = (List<PotryRhymeParserBean>) getIntent().getSerializableExtra("poemsBeans");
        from = getIntent().getStringExtra("from");
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        curPosition = getIntent().getIntExtra("position", 0);
        playVideo();
    }

    private boolean isCourse() {
        return FROM_COURSE.equals(from);
    }

    private void playVideo() {
        PotryRhymeParserBean bean = list.get(curPosition);
        videoIdText.setText(bean.getName());
        if (TextUtils.isEmpty(bean.getCcid())) {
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
        handler.removeMessages(MSG_PROGRESS);
        // Only a prepared player can be stopped; reset brings any state back to idle.
        if (isPrepared || isComplete) {
            player.stop();
        }
        player.reset();
        isPrepared = false;
        isComplete = false;
        skbProgress.setProgress(0);
        skbProgress.setSecondaryProgress(0);
        playDuration.setText(format.format(new Date(0)));
        ccPlay.setSelected(true);
        ivCenterPlay.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        tvLoadPercent.setText("缓冲中...");
        player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
        player.setVideoPlayInfo(bean.getCcid(), "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", "在此配置授权码", Global.mContext);
        Global.getDRMServer().reset();
        player.prepareAsync();
    }

    @OnClick({R.id.iv_center_play, R.id.backPlayList, R.id.iv_mode, R.id.iv_videoList, R.id.cc_play_privious, R.id.cc_play, R.id.cc_play_next})
    public void onViewClicked(View view) {
        if (list == null || list.isEmpty()) {
            if (view.getId() == R.id.backPlayList) {
                finish();
            }
            return;
        }
        switch (view.getId()) {
            case R.id.backPlayList:
                finish();
                break;
            case R.id.iv_center_play:
            case R.id.cc_play:
                changePlayStatus();
                break;
            case R.id.iv_mode:
                ivMode.setSelected(!ivMode.isSelected());
                ToastUtil.showToast(ivMode.isSelected() ? "列表播放" : "单个循环");
                break;
            case R.id.iv_videoList:
                showVideoList();
                break;
            case R.id.cc_play_privious:
                if (curPosition == 0) {
                    ToastUtil.showToast("已经是第一个");
                    return;
                }
                curPosition--;
                playVideo();
                break;
            case R.id.cc_play_next:
                if (curPosition == list.size() - 1) {
                    ToastUtil.showToast("已经是最后一个");
                    return;
                }
                curPosition++;
                playVideo();
                break;
            default:
                break;
        }
    }

    private void changePlayStatus() {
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
        if (player != null && isPrepared && player.isPlaying()) {
            player.pause();
        }
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_PROGRESS);
    }

    private void showVideoList() {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(names, curPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which != curPosition) {
                            curPosition = which;
                            playVideo();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        layoutLoading.setVisibility(View.GONE);
        skbProgress.setMax(player.getDuration());
        videoDuration.setText(format.format(new Date(player.getDuration())));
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
        if (isCourse()) {
            //学习完成
            EventBus.getDefault().post(new BaseEvent<>(204, null));
        }
        if (!ivMode.isSelected()) {
            playVideo();
        } else if (curPosition < list.size() - 1) {
            curPosition++;
            playVideo();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        layoutLoading.setVisibility(View.GONE);
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        ToastUtil.showToast("视频播放失败");
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(player.getDuration() / 100 * percent);
        tvLoadPercent.setText("缓冲中..." + percent + "%");
        if (percent == 100) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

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
        setStateBarHideOrShow(false);
        if (isCourse()) {
            TimeCountHelper.getInstance().startCount();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        pausePlay();
        if (isCourse()) {
            long time = TimeCountHelper.getInstance().stopCount();
            if (time > 0) {
                EventBus.getDefault().post(new BaseEvent<>(172, time));
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
