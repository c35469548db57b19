/*
 * Shows a swipeable pager of word pictures taken from the SingleLearnWordsBean passed in the
 * intent, with each page's English and Chinese text above it. It plays each word's original
 * English or Chinese sound, records the learner's follow-read through RecognizerManager into a wav
 * file for each page, and plays that recording back. All of this runs on one shared MediaPlayer.
 * The player's completion listener and ttsRunnable use the count field to play the original sound
 * twice. play() swaps in its own completion listener, and playMp3 puts the stored one back.
 * curIndex, PLAY_MODE, count and wavPaths are shared by the click handler, the pager listener and
 * the recognizer callbacks. onPause reports the time spent on the screen over EventBus.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.iflytek.RecognizerManager;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.enlightenment.adapter.LearnWordsContentPagerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:启蒙学词习得页面
 */

public class LearnWordsContentActivity extends BaseCommenActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.vp_learnWords)
    ViewPager vpLearnWords;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.iv_privious)
    ImageView ivPrivious;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_learnWords_EnTitle)
    TextView tvLearnWordsEnTitle;
    @BindView(R.id.tv_learnWords_CnTitle)
    TextView tvLearnWordsCnTitle;
    @BindView(R.id.layout_control_play)
    RelativeLayout layoutControlPlay;
    @BindView(R.id.iv_learnWords_enPlay)
    ImageView ivLearnWordsEnPlay;
    @BindView(R.id.iv_learnWords_cnPlay)
    ImageView ivLearnWordsCnPlay;
    @BindView(R.id.layout_control_read)
    RelativeLayout layoutPlayRead;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_play_original)
    ImageView ivPlayOriginal;

    /**
     * Assigned in onBeginOfSpeech from ivFollow's animated drawable and stopped in onEndOfSpeech,
     * so onEndOfSpeech relies on onBeginOfSpeech having run first.
     */
    AnimationDrawable animationDrawable;
    /**
     * Picture entries of the first resource, assigned in initData and indexed by curIndex, so the
     * click handler and ttsRunnable need initData to have run.
     */
    List<SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean> urlList;
    /**
     * Kept equal to the pager position by onPageSelected and the previous/next buttons. It also
     * names the page's recording file through getWordsWavFilePath(curIndex + "").
     */
    private int curIndex = 0;//当前索引值
    /**
     * Read from the "from" extra with a default of 0. Only 0 makes the last page post event 204.
     */
    private int from;//0 主动， 1 被动
    /**
     * Chooses between getEn_sound and getZh_sound; its values match PLAY_EN and PLAY_CN.
     */
    private int PLAY_MODE = 1;//默认为播放 1 英文 2 中文
    private SingleLearnWordsBean singleLearnWordsBean;
    /**
     * One player shared by original-sound playback and recording playback. onDestroy releases it
     * and sets it to null, which is why other methods check for null.
     */
    private MediaPlayer m_MediaPlayer = new MediaPlayer();
    /**
     * Kept so playMp3 can reinstall it after play() has replaced it with the recording listener.
     */
    private MediaPlayer.OnCompletionListener originalCompletionListener;

    /**
     * Recording paths made in this session; only contains() reads it, and that decides whether the
     * play/pause button is enabled for a page. Re-recording a page adds its path again.
     */
    List<String> wavPaths = new ArrayList<>();
    /**
     * Pass counter for the original sound. Starting at 1, the first completion sets it to 2 and
     * schedules a repeat; the second completion resets it to 1 and unlocks the buttons, so each
     * start plays the sound twice.
     */
    private int count = 1;
    private static final int PLAY_EN = 1;
    private static final int PLAY_CN = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnwordscontent;
    }

    /**
     * One handler for every button; it dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_play_original, R.id.iv_privious, R.id.iv_play_pause,
            R.id.iv_next, R.id.iv_learnWords_enPlay, R.id.iv_learnWords_cnPlay,
            R.id.iv_follow, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play_original:
                // Resetting to 1 makes the completion listener schedule exactly one repeat.
                count = 1;
                if (PLAY_MODE == 1) {
                    playMp3(urlList.get(curIndex).getContent().get(0).getEn_sound());
                } else {
                    playMp3(urlList.get(curIndex).getContent().get(0).getZh_sound());
                }
                break;
            case R.id.iv_privious://前一个
                // On the first page there is nothing to go back to. Otherwise setCurrentItem fires
                // onPageSelected, which rewrites curIndex and updates the buttons.
                if (curIndex == 0) {
                    return;
                }
                curIndex -= 1;
                vpLearnWords.setCurrentItem(curIndex);
                break;
            case R.id.iv_play_pause://播放音频播放
                // Plays this page's recording; for example, page 3 uses the file named from "3".
                String wazPath = SdCardUtils.getWordsWavFilePath(curIndex + "");
                play(wazPath);
                break;
            case R.id.iv_next://后一个
                // On the last page the button does nothing.
                if (curIndex == urlList.size() - 1) {
                    return;
                }
                curIndex += 1;
                vpLearnWords.setCurrentItem(curIndex);
                break;
            case R.id.iv_learnWords_enPlay://英文
                // Switching language changes PLAY_MODE before playing, so the scheduled repeat
                // plays the same language.
                PLAY_MODE = 1;
                ivLearnWordsEnPlay.setSelected(true);
                ivLearnWordsCnPlay.setSelected(false);
                playMp3(urlList.get(curIndex).getContent().get(0).getEn_sound());
                break;
            case R.id.iv_learnWords_cnPlay://中文
                PLAY_MODE = 2;
                ivLearnWordsEnPlay.setSelected(false);
                ivLearnWordsCnPlay.setSelected(true);
                playMp3(urlList.get(curIndex).getContent().get(0).getZh_sound());
                break;
            case R.id.iv_follow:
                // Resetting count means a later original-sound playback again runs two passes.
                count = 1;
                //录音翻译
                String wavPath = SdCardUtils.getWordsWavFilePath(curIndex + "");
                // Removes the earlier recording of this page before recording it again.
                if (wavPaths.contains(wavPath)) {
                    FileUtils.deleteFile(wavPath);
                }
                // Playback stays locked until onEndOfSpeech checks wavPaths again.
                ivPlayPause.setClickable(false);
                ImageLoadUtils.loadImage(Global.mContext, ivPlayPause, R.mipmap.icon_unplay_learnwords_content, R.mipmap.icon_unplay_learnwords_content, false);
                wavPaths.add(wavPath);
                // Cancels a pending repeat and stops any playing sound so it does not run while
                // the microphone is listening.
                handler.removeCallbacks(ttsRunnable);
                ImageLoadUtils.loadImage(Global.mContext, ivPlayOriginal, R.mipmap.icon_play_laba_learnwords_content, R.mipmap.icon_play_laba_learnwords_content, false);
                if (m_MediaPlayer.isPlaying()) {
                    m_MediaPlayer.stop();
                }
                // The page index string passed here matches the index string used to build the wav
                // path.
                RecognizerManager.getInstance().startListening(curIndex + "", 0);
                break;
            case R.id.iv_share:
                break;
            default:
                break;
        }
    }

    /**
     * Created with the activity, so ttsRunnable runs on the thread that created the activity and
     * can touch views.
     */
    private Handler handler = new Handler();

    /**
     * 传递数据
     */
    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setText("");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // With the default of -1 no branch matches, so both layouts keep their layout-file
        // visibility and PLAY_MODE stays 1.
        int mode = getIntent().getIntExtra("PLAY_MODE", -1);
        // The "content" extra must hold at least one resource with at least one image, and that
        // image needs a content entry, or the title lines below throw.
        singleLearnWordsBean = (SingleLearnWordsBean) getIntent().getSerializableExtra("content");
        from = getIntent().getIntExtra("from", 0);
        tvTitle.setText(singleLearnWordsBean.getData().getDetail().getCategory_name());
        // Play-list mode shows the playback controls and starts with English selected.
        if (mode == 0xc1)//播放列表模式
        {
            layoutControlPlay.setVisibility(View.VISIBLE);
            layoutPlayRead.setVisibility(View.GONE);
            //初始化播放为英文
            ivLearnWordsEnPlay.setSelected(true);
        } else if (mode == 0xc2)//跟读模式
        {
            layoutControlPlay.setVisibility(View.GONE);
            layoutPlayRead.setVisibility(View.VISIBLE);
            PLAY_MODE = PLAY_EN;
        } else if (mode == 0xc3)//中文跟读
        {
            layoutControlPlay.setVisibility(View.GONE);
            layoutPlayRead.setVisibility(View.VISIBLE);
            PLAY_MODE = PLAY_CN;
        }
        // No recording exists on entry, so playback starts locked.
        ivPlayPause.setClickable(false);

        //每次进来的时候清空文件
        FileUtils.deleteDirectory(SdCardUtils.getWordsFellowReadFilePath());

        // Added here and removed in onDestroy.
        RecognizerManager.getInstance().addListener(recListener);
        //设置初始的标题
        tvLearnWordsEnTitle.setText(singleLearnWordsBean.getData().getDetail().getResource().get(0).getImg_list().get(0).getContent().get(0).getEn());
        tvLearnWordsCnTitle.setText(singleLearnWordsBean.getData().getDetail().getResource().get(0).getImg_list().get(0).getContent().get(0).getZh());
        List<View> list = new ArrayList<>();
        urlList = singleLearnWordsBean.getData().getDetail().getResource().get(0).getImg_list();
        // Inflates one page view per picture, with no parent; the adapter takes ownership of the
        // list.
        for (int i = 0; i < urlList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_learnwords_picture, null);
            ImageView imageViewBottom = (ImageView) view.findViewById(R.id.iv_learnWords_pic);
            ImageLoadUtils.loadImage(this, imageViewBottom, urlList.get(i).getImg());
            list.add(view);
        }
        /******************************初始化前进和后退按钮****************************************/
        ivPrivious.setSelected(false);
        // Starting state for page 0: previous is off, and next is on only when there is a second
        // page.
        ivPrivious.setClickable(false);
        if (urlList.size() > 1) {
            ivNext.setSelected(true);
            ivNext.setClickable(true);
        } else {
            ivNext.setSelected(false);
            ivNext.setClickable(false);
        }

        LearnWordsContentPagerAdapter adapter = new LearnWordsContentPagerAdapter(list);
        vpLearnWords.setAdapter(adapter);
        vpLearnWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curIndex in step with swipes as well as button presses.
                curIndex = position;
                tvLearnWordsEnTitle.setText(singleLearnWordsBean.getData().getDetail().getResource().get(0).getImg_list().get(curIndex).getContent().get(0).getEn());
                tvLearnWordsCnTitle.setText(singleLearnWordsBean.getData().getDetail().getResource().get(0).getImg_list().get(curIndex).getContent().get(0).getZh());
                /*滚动到最后一页：通知外层进行页面刷新*/
                if (curIndex == urlList.size() - 1) {
                    ivNext.setSelected(false);
                    ivNext.setClickable(false);
                    // Posts event 204 only for from == 0.
                    if (from == 0)//主动进入，滑到最后一页后通知外层进行跟新
                        EventBus.getDefault().post(new BaseEvent<Object>(204, null));
                    if (urlList.size() > 1) {
                        ivPrivious.setSelected(true);
                        ivPrivious.setClickable(true);
                    } else {
                        ivPrivious.setSelected(false);
                        ivPrivious.setClickable(false);
                    }

                } else {
                    //设置按钮可点击
                    ivNext.setSelected(true);
                    ivNext.setClickable(true);
                    if (curIndex == 0) {
                        ivPrivious.setSelected(false);
                        ivPrivious.setClickable(false);
                    } else {
                        ivPrivious.setSelected(true);
                        ivPrivious.setClickable(true);
                    }
                }

                // Stops the previous word's audio when the page changes.
                if (m_MediaPlayer != null && m_MediaPlayer.isPlaying()) {
                    m_MediaPlayer.stop();
                }

                // Enables playback only if this page was recorded in this session.
                String filePath = SdCardUtils.getWordsWavFilePath(curIndex + "");
                if (wavPaths.contains(filePath)) {
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_play_learnwords_content);
                } else {
                    ivPlayPause.setClickable(false);
                    ivPlayPause.setImageResource(R.mipmap.icon_unplay_learnwords_content);
                }
                playWords();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts playback once prepareAsync in playMp3 finishes.
        m_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        // The assignment inside the argument also stores the listener for playMp3 to reinstall.
        m_MediaPlayer.setOnCompletionListener(originalCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Second pass done: reset count, restore the original-sound icon and unlock
                // playback and the other language button.
                if (count == 2) {
                    count = 1;
                    ImageLoadUtils.loadImage(Global.mContext, ivPlayOriginal, R.mipmap.icon_play_laba_learnwords_content, R.mipmap.icon_play_laba_learnwords_content, false);
                    ivPlayPause.setClickable(true);
                    if (PLAY_MODE == PLAY_CN) {
                        ivLearnWordsCnPlay.setImageResource(R.mipmap.icon_play_learnwords_cn);
                        ivLearnWordsEnPlay.setClickable(true);
                    } else if (PLAY_MODE == PLAY_EN) {
                        ivLearnWordsEnPlay.setImageResource(R.mipmap.icon_play_learnwords_en);
                        ivLearnWordsCnPlay.setClickable(true);
                    }
                } else {
                    // First pass done: count becomes 2 and ttsRunnable replays the sound after 800
                    // ms.
                    count += 1;
                    handler.postDelayed(ttsRunnable, 800);
                }
            }
        });
        playWords();
    }

    private void playWords() {
    }

    /**
     * reset() is needed before setDataSource on a player already used. The stored completion
     * listener is reinstalled because play() may have replaced it, and preparation runs
     * asynchronously.
     */
    private void playMp3(String path) {
        if (m_MediaPlayer == null)
            return;
        try {
            m_MediaPlayer.reset();
            m_MediaPlayer.setOnCompletionListener(originalCompletionListener);
            m_MediaPlayer.setDataSource(path);
            m_MediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure count returns to 1, so the next playback again gets its repeat.
            count = 1;
            ToastUtil.showToast("音频播放失败");
        }
    }

    /**
     * Prepares synchronously and starts at once, shows the animated icon and locks the
     * original-sound button until this recording finishes.
     */
    private void play(String path) {
        if (m_MediaPlayer == null)
            return;
        try {
            m_MediaPlayer.reset();
            m_MediaPlayer.setDataSource(path);
            m_MediaPlayer.prepare();
            m_MediaPlayer.start();
            ImageLoadUtils.loadImage(Global.mContext, ivPlayPause, R.mipmap.icon_play_laba_white, R.mipmap.icon_play_laba_learnwords_content, true);
            ivPlayOriginal.setClickable(false);
            // This replaces the completion listener installed in initData until playMp3 puts it
            // back before the next original-sound playback.
            m_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    ivPlayPause.setClickable(true);
                    ImageLoadUtils.loadImage(Global.mContext, ivPlayPause, R.mipmap.icon_play_learnwords_content, R.mipmap.icon_play_learnwords_content, false);
                    ivPlayOriginal.setClickable(true);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("录音播放失败");
        }
    }

    @Override
    public void initView() {
        // When there is no network it only shows a toast; the screen stays open.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_bg_login);
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast("当前网络不可用,请检查你的网络设置");
            return;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If the activity was paused while a repeat was pending, count is still 2 and onPause
        // removed the runnable, so it is scheduled again here.
        ivFollow.setImageResource(R.mipmap.iv_followread_learnword_content);
        if (count == 2) {
            handler.postDelayed(ttsRunnable, 800);
        }
        // Paired with stopCount in onPause.
        TimeCountHelper.getInstance().startCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending repeat and stops audio when the screen leaves the foreground.
        handler.removeCallbacks(ttsRunnable);
        if (m_MediaPlayer != null && m_MediaPlayer.isPlaying()) {
            m_MediaPlayer.stop();
        }
        // The SOFTWARE_MODE preference picks the event. Mode 2 posts a Bundle with the value
        // divided by 1000 (65000 becomes 65), mode 1 posts the raw value, and other modes post
        // nothing.
        long duration = TimeCountHelper.getInstance().stopCount();
        int mode = (Integer) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
        if (mode == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("duration", duration / 1000);
            EventBus.getDefault().post(new BaseEvent<Object>(28, bundle));
        } else if (mode == 1) {
            EventBus.getDefault().post(new BaseEvent<Object>(172, Long.valueOf(duration)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and listening stopped so no callbacks reach this destroyed
        // activity. The player is released and set to null so the null checks elsewhere skip it.
        RecognizerManager.getInstance().removeListener(recListener);
        RecognizerManager.getInstance().stopListening();
        if (m_MediaPlayer != null) {
            if (m_MediaPlayer.isPlaying()) {
                m_MediaPlayer.stop();
            }
            m_MediaPlayer.release();
            m_MediaPlayer = null;
        }
    }

    /**
     * Only speech start and end are handled; they drive the follow-read icon and the button locks.
     */
    private RecognizerListener recListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            // While the learner speaks, the follow button shows an animation and it and the
            // original-sound button are locked.
            ivFollow.setImageResource(R.drawable.learnwords_fellowread_white_animation);
            animationDrawable = (AnimationDrawable) ivFollow.getDrawable();
            animationDrawable.start();
            //开始录音的时候按钮全部不可点
            ivFollow.setClickable(false);
            ivPlayOriginal.setClickable(false);
            LogUtils.e("learnWordsContent", "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.e("learnWordsContent", "onEndOfSpeech");
            animationDrawable.stop();
            ivFollow.setImageResource(R.mipmap.iv_followread_learnword_content);
            //结束录音的时候按钮全部可点
            ivFollow.setClickable(true);
            ivPlayOriginal.setClickable(true);

            // The path was added to wavPaths before listening started, so after a recording in
            // this session playback is unlocked.
            String wavPath = SdCardUtils.getWordsWavFilePath(curIndex + "");
            if (wavPaths.contains(wavPath)) {
                ivPlayPause.setClickable(true);
                ImageLoadUtils.loadImage(Global.mContext, ivPlayPause, R.mipmap.icon_play_learnwords_content, R.mipmap.icon_play_learnwords_content, false);
            } else {
                ivPlayPause.setClickable(false);
                ImageLoadUtils.loadImage(Global.mContext, ivPlayPause, R.mipmap.icon_unplay_learnwords_content, R.mipmap.icon_unplay_learnwords_content, false);
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {

        }

        @Override
        public void onError(SpeechError speechError) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };


    /**
     * Uses the same two-pass count logic as the player's completion listener, for speech-synthesis
     * sessions.
     */
    private SynthesizerListener synListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            if (count == 2) {
                count = 1;
                ImageLoadUtils.loadImage(Global.mContext, ivPlayOriginal, R.mipmap.icon_play_laba_learnwords_content, R.mipmap.icon_play_laba_learnwords_content, false);
                ivPlayPause.setClickable(true);
                if (PLAY_MODE == PLAY_CN) {
                    ivLearnWordsCnPlay.setImageResource(R.mipmap.icon_play_learnwords_cn);
                    ivLearnWordsEnPlay.setClickable(true);
                } else if (PLAY_MODE == PLAY_EN) {
                    ivLearnWordsEnPlay.setImageResource(R.mipmap.icon_play_learnwords_en);
                    ivLearnWordsCnPlay.setClickable(true);
                }
            } else {
                count += 1;
                handler.postDelayed(ttsRunnable, 800);
            }
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }

        //开始播放
        public void onSpeakBegin() {
            // Only the first pass changes the icons and locks the other language button, so the
            // repeat pass leaves them unchanged.
            if (count == 1) {
                ImageLoadUtils.loadImage(Global.mContext, ivPlayOriginal, R.mipmap.icon_play_laba_white, R.mipmap.icon_play_laba_learnwords_content, true);
                ivPlayPause.setClickable(false);
                if (PLAY_MODE == PLAY_CN) {
                    ImageLoadUtils.loadImage(Global.mContext, ivLearnWordsCnPlay, R.mipmap.icon_play_learnwords_cn, R.mipmap.icon_play_learnwords_cn, true);
                    ivLearnWordsEnPlay.setClickable(false);
                } else if (PLAY_MODE == PLAY_EN) {
                    ImageLoadUtils.loadImage(Global.mContext, ivLearnWordsEnPlay, R.mipmap.icon_play_learnwords_en, R.mipmap.icon_play_learnwords_en, true);
                    ivLearnWordsCnPlay.setClickable(false);
                }
            }
        }

        //暂停播放
        public void onSpeakPaused() {

        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        //恢复播放回调接口
        public void onSpeakResumed() {

        }

        //会话事件回调接口
        public void onEvent(int eventType, int arg1, int arg2, Bundle extras) {

        }

    };

    /**
     * Replays the original sound in the current language for the page shown when it runs, reading
     * curIndex at that moment.
     */
    private Runnable ttsRunnable = new Runnable() {
        @Override
        public void run() {
            if (PLAY_MODE == PLAY_EN) {
                playMp3(urlList.get(curIndex).getContent().get(0).getEn_sound());
            } else {
                playMp3(urlList.get(curIndex).getContent().get(0).getZh_sound());
            }
        }
    };
}
