/*
 * Shows one audio lesson of a course: it loads the lesson's note through MasterCoursePresenter
 * into a title, cover and WebView, and drives a shared music player whose state persists beyond
 * this screen. Which lesson is playing comes from the player's song list (the course id of its
 * first entry) and from SPUtils keys such as CURRENT_INDEX and CURRENT_POSITION, compared against
 * the intent's goods_course_id and position. initData restores state, onResume refreshes the play
 * icon, play clicks start, toggle, switch or hand off playback, and the player listener and seek
 * bar keep progress in sync until onDestroy detaches the listener.
 */
package com.belriza.chongdong.view.plan.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;
import com.belriza.chongdong.view.plan.impl.IMasterCourseView;
import com.belriza.chongdong.view.plan.presenter.MasterCoursePresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/*****************************************

 * @desc 大师课-音频详情

 *****************************************/
public class MasterMusicDetailActivity extends BaseDataActivity<IMasterCourseView,MasterCoursePresenter> implements IMasterCourseView {

    /**
     * Kept alongside the base-class presenter so reqMasterCourseNote can call it directly; set in
     * initPresenter.
     */
    private MasterCoursePresenter masterCoursePresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.wv_musicnnote_intro)
    WebView wvNoteintro;
    @BindView(R.id.iv_musicnnote_cover)
    ImageView ivNoteCover;
    @BindView(R.id.iv_media_play)
    ImageView ivMediaPlay;
    @BindView(R.id.tv_media_title)
    TextView tvMediaTitle;
    @BindView(R.id.tv_media_duration)
    TextView tvMediaDuration;


    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    /**
     * Built in initView; showLoading and the other show methods depend on initView having run
     * first.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;

    /**
     * Index of this lesson within the course, from the intent's position extra (0 when absent);
     * compared with curIndex to tell whether this lesson is the one loaded in the player.
     */
    private int position;
    private String goodsCourseId;
    private String lessonId;

    private MusicPlayerManager musicPlayerManager;
    /**
     * Turns a millisecond count into minutes:seconds, e.g. 125000 shows 02:05; only those two
     * fields print, so 3725000 also shows 02:05.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    {
        // The Date is built from a bare millisecond count, so formatting must use UTC; in a local
        // zone with a half-hour offset, 0 ms would show 30:00 instead of 00:00.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Index of the track the player last recorded, read from CURRENT_INDEX; play clicks overwrite
     * it with position when this screen starts or switches playback.
     */
    private int curIndex;
    /**
     * Track list held by the shared player manager; when non-empty, the course id of its first
     * entry is taken as the course currently loaded in the player.
     */
    private List<CurSong> songs;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mastermusic_detail;
    }

    @Override
    public MasterCoursePresenter initPresenter() {
        masterCoursePresenter=new MasterCoursePresenter(this);
        return masterCoursePresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Retrying re-shows loading and repeats the note request, the same pair initData starts
        // with.
        statusView=NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                       showLoading();
                        reqMasterCourseNote();
                    }
                });

        // Wraps layoutContainer so loading, retry, empty and content states swap over it; the
        // show* overrides below all delegate here.
        statusLayout=new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {

        // goodsCourseId and lessonId also form the note request body in reqMasterCourseNote.
        goodsCourseId=getIntent().getStringExtra("goods_course_id");
        lessonId=getIntent().getStringExtra("lesson_id");
        position = getIntent().getIntExtra("position", 0);
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);

        // The manager comes from MusicService rather than being built here, so its playback and
        // song list persist across visits to this screen.
        musicPlayerManager= MusicService.getMusicPlayerManager(Global.mContext);
        //初始化播放列表
        songs=musicPlayerManager.getSongs("2");//课程音频
        // SPUtils returns an Object; the cast assumes the stored value is an int, with 0 as
        // default.
        curIndex= (int) SPUtils.get(Global.mContext,"CURRENT_INDEX",0);//播放音频的position

        initWebview(wvNoteintro);//加载wdebview配置

        showLoading();
        reqMasterCourseNote();

        // Progress is restored and listeners attached only when the player already holds this
        // course and the stored index equals this lesson; for another lesson of the same course
        // nothing is attached until the play button is clicked.
        if (songs != null && songs.size() != 0&&songs.get(0).getGoodsCourseId()!=null) {
            if (songs.get(0).getGoodsCourseId().equals(goodsCourseId)) {//正在播放的音频是相同的课程
                if (curIndex == position) {//播放的同一个音频
                    // These persisted values let the seek bar show progress before the first
                    // onProgress callback, e.g. 65000 of 180000 shows 01:05 and 03:00.
                    int current_position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
                    int current_duration = (int) SPUtils.get(Global.mContext, "CURRENT_DURATION", 0);
                    sbProgress.setMax(current_duration);
                    sbProgress.setProgress(current_position);
                    tvTotalTime.setText(format.format(new Date(current_duration)));
                    tvCurrentTime.setText(format.format(new Date(current_position)));
                    musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
                    sbProgress.setOnSeekBarChangeListener(seekBarChangeListener);
                }//end curIndex==position
            }
        }else {//没有正在播放的音频
            //第一次进入详情界面播放状态初始化
            ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);
            // With no course loaded in the player, playback is requested by posting event 220 with
            // this lesson's index on the default EventBus, after the icon is switched to the
            // playing state.
            curIndex=position;
            EventBus.getDefault().post(new BaseEvent(220,curIndex));
        }
    }

    /**
     * Both ids are wired by the view binding through a debouncing click listener.
     */
    @OnClick({R.id.iv_back, R.id.iv_media_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Branches in order: an empty player list starts this lesson through event 220; same
            // course and same index toggles pause and resume; same course with another index plays
            // the chosen song directly and saves CURRENT_INDEX; a different course attaches
            // listeners and hands off through event 220.
            case R.id.iv_media_play://音频播放

                //保存当前音频类型：2课程音频
                SPUtils.put(Global.mContext,"CURRENT_MUSIC_TYPE","2");

                //是否有音频正在播放
                if(songs==null|| songs.size() == 0||songs.get(0).getGoodsCourseId()==null){ //点击第一条音频开始播放

                    //播放状态
                    ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);

                    //记录当前音频索引
                    curIndex=position;

                    //播放音频
                    EventBus.getDefault().post(new BaseEvent(220,curIndex));
                    // Returning here skips the course comparisons below, which would read
                    // songs.get(0) on an empty list.
                    return;
                }
                if(songs.get(0).getGoodsCourseId().equals(goodsCourseId)){
                    if(curIndex== position){//同一个音频被点击 判断当前播放进度
                        // Play state is asked of the MusicPlayerManagerImpl singleton, while the
                        // resume and play calls below go through musicPlayerManager.
                        boolean isPlaying = MusicPlayerManagerImpl.getInstance(Global.mContext).isPlaying();
                        if (isPlaying) {//正在播放中
                            //暂停
                            MusicPlayerManagerImpl.getInstance(Global.mContext).pause();
                            //播放状态
                            ivMediaPlay.setImageResource(R.mipmap.icon_readbook_play);
                        }else {//播放暂停状态
                            //开始播放
                            ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);
                            //判断是从头开始播放还是接着播放
                            int current_position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
                            // A stored position of 0 starts the song at curIndex afresh; any other
                            // value, e.g. 42000, resumes instead. curIndex must be a valid index
                            // into songs here.
                            if(current_position==0){
                                //从头播放
                                musicPlayerManager.play("",songs.get(curIndex));
                            }else {
                                //接着播
                                musicPlayerManager.resume();
                            }
                        }//end isPlaying
                    }else{//点击播放不同的音频

                        //播放器添加监听
                        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
                        // Listeners are attached before playing so the first progress callback
                        // reaches the seek bar and time labels.
                        sbProgress.setOnSeekBarChangeListener(seekBarChangeListener);

                        //播放状态
                        ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);

                        //记录当前音频索引
                        curIndex=position;
                        // Persisting the index lets a later visit, in initData and onResume,
                        // recognise this lesson as the playing one.
                        SPUtils.put(Global.mContext,"CURRENT_INDEX",position);

                        //直接播放
                        musicPlayerManager.play("",songs.get(curIndex));
                    }
                }else{//当前播放的不是同一课程的
                    //播放器添加监听
                    musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
                    // Same attach order as the same-course branch, but the new course is started
                    // through event 220 instead of musicPlayerManager.play, and CURRENT_INDEX is
                    // not written here.
                    sbProgress.setOnSeekBarChangeListener(seekBarChangeListener);
                    //播放状态
                    ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);
                    //记录当前音频索引
                    curIndex=position;

                    //播放不同的音频
                    EventBus.getDefault().post(new BaseEvent(220,curIndex));
                }
                break;

        }
    }


    /**
     * Requests the lesson note for the intent's course and lesson ids; the result returns through
     * reqMasterCourseNote(MasterCourseNoteBean).
     */
    private void reqMasterCourseNote() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_course_id",goodsCourseId);
        map.put("lesson_id",lessonId);
        masterCoursePresenter.reqMasterCourseNote(map);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void reqMasterCourses(MasterCourseBean bean) {

    }

    @Override
    public void reqMasterCourseNote(MasterCourseNoteBean bean) {
        // A non-zero code only shows the server message; the status layout is left as it was,
        // which after initData or a retry is the loading state.
        if(bean.getCode()!=0){
            ToastUtil.showToast(bean.getMsg());
        }else {
            showContent();
            tvMediaTitle.setText(bean.getData().getName());
            tvMediaDuration.setText(bean.getData().getResource().getDuration());
            // An empty cover string loads the bundled placeholder; any other value is loaded as an
            // image with loading and error placeholders.
            if("".equals(bean.getData().getCover_mobile())){
                ImageLoadUtils.loadImage(Global.mContext,ivNoteCover,R.mipmap.icon_loading_none_16x9);
            }else {
                ImageLoadUtils.loadImage(Global.mContext,ivNoteCover,bean.getData().getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9,false);
            }

            // Once this markup renders, the onPageFinished hook set in initWebview calls
            // showContent again.
            wvNoteintro.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(bean.getData().getContent_app()), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void reqMasterCourseFreeRead(MasterCourseBean bean) {

    }


    /**
     * Must run before the first loadDataWithBaseURL so JavaScript, zoom settings and the
     * page-finished hook apply to the note content.
     */
    private void initWebview(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showContent();
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists only from API level 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBar(viewStatus,R.color.white);

        // Refreshes the icon whenever the screen returns, since playback can change while it is
        // hidden: the pause image marks playing, the play image marks stopped; with no song list
        // or course id nothing changes.
        if (songs != null && songs.size() != 0&&goodsCourseId!=null&&songs.get(0).getGoodsCourseId()!=null) {
            if (songs.get(0).getGoodsCourseId().equals(goodsCourseId)) {//正在播放的音频是相同的课程
                if (curIndex == position) {//播放的同一个音频
                    boolean isPlaying = MusicPlayerManagerImpl.getInstance(Global.mContext).isPlaying();
                    if (isPlaying) {
                        ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);
                    } else {
                        ivMediaPlay.setImageResource(R.mipmap.icon_readbook_play);
                    }
                }else {
                    ivMediaPlay.setImageResource(R.mipmap.icon_readbook_play);
                }
            }else {//当前播放的不是同一课程的
                ivMediaPlay.setImageResource(R.mipmap.icon_readbook_play);
            }
        }
    }


    /**
     * Only onProgress, onPaused and onResume update the screen; the other callbacks are empty.
     * Registered by initData or a play click and removed in onDestroy.
     */
    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onPrepared(MediaPlayer player, CurSong song) {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {
        }

        @Override
        public void onProgress(int current, int duration) {

            // Max is reset on every tick so a track of a different length rescales the bar; values
            // are the milliseconds the formatter expects.
            sbProgress.setMax(duration);
            sbProgress.setProgress(current);
            tvTotalTime.setText(format.format(new Date(duration)));
            tvCurrentTime.setText(format.format(new Date(current)));
        }

        @Override
        public void onCompletion(MediaPlayer player, CurSong song) {
        }

        @Override
        public void onError(MediaPlayer player, int what, int extra) {
        }

        @Override
        public void onPaused(CurSong song) {//暂停播放
            ivMediaPlay.setImageResource(R.mipmap.icon_readbook_play);
        }

        @Override
        public void onResume(CurSong song) {//重新播放
            ivMediaPlay.setImageResource(R.mipmap.icon_readbook_pause);
        }

        @Override
        public void onClose(MediaPlayer player, CurSong song) {
        }

        @Override
        public void onPlaying(CurSong song) {
        }

        @Override
        public void onInfo(MediaPlayer player, int what) {

        }
    };

    /**
     * Attached only together with the player listener, so dragging does nothing until this lesson
     * has been matched or started.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; setProgress from onProgress also fires this callback with
            // fromUser false and must not seek. Storing the position makes the next play click
            // resume rather than restart.
            if (fromUser) {
                musicPlayerManager.seekTo(seekBar.getProgress());
                tvCurrentTime.setText(format.format(new Date(progress)));
                SPUtils.put(Global.mContext,"CURRENT_POSITION",progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once more to the final thumb position after the per-step seeks made during the
            // drag.
            musicPlayerManager.seekTo(seekBar.getProgress());
        }
    };

    @Override
    protected void onDestroy() {
        // Detaching stops the shared manager from calling back into this screen's views after it
        // is destroyed.
        if(musicPlayerListener!=null){
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        }
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
