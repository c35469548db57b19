/*
 * Plays a list of videos with DWMediaPlayer on a SurfaceView. Around the player it offers a
 * horizontal strip for picking items, play and pause, seeking, a full-screen toggle and a popup at
 * the end of each video that replays, closes or moves on. The items come from intent extras
 * together with one of three sources: a plan task, a course list, or a list saved under
 * "videoList". The source that is present decides the share ids, the lock checks and what "next"
 * does. playVideo resets the player and calls prepareAsync; onPrepared starts playback and sends
 * Handler messages 241 and 242, which keep the duration and progress in step, while the lifecycle
 * callbacks pause playback, defer starts and release the player. Study time is measured with
 * TimeCountHelper and reported as BaseEvent posts on EventBus, and broadcasts are exchanged with a
 * background music player.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.GsonUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;
import com.belriza.chongdong.view.landplan.MultiVideoListBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.adapter.Videos2Adapter;
import com.belriza.chongdong.view.landplan.adapter.VideosAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandPlanDateView;
import com.belriza.chongdong.view.landplan.presenter.LandPlanDatePresenter;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.TextureVideoViewOutlineProvider;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for buffering, completion, errors, preparation and size changes, as the
 * callback for the surface holder, and as the presenter's view; the two data callbacks of the
 * presenter's view are left empty.
 */
public class VideoPlayerActivity extends BaseDataActivity<ILandPlanDateView, LandPlanDatePresenter>
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, ILandPlanDateView {

    @BindView(R.id.sv_play)
    android.view.SurfaceView svPlay;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.tv_videoName)
    TextView tvVideoName;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.iv_center_play)
    ImageButton ivCenterPlay;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.cc_play_privious)
    ImageView ccPlayPrivious;
    @BindView(R.id.cc_play)
    ImageView ccPlay;
    @BindView(R.id.cc_play_next)
    ImageView ccPlayNext;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.tv_loadPercent)
    TextView tvLoadPercent;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;

    /**
     * Created once in initPlayerSettingsInfo and reused for every item through stop and reset; the
     * exit paths release it and set it to null, so handlers that can run after that test it for
     * null before use.
     */
    private DWMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private VideosAdapter videosAdapter;
    private Videos2Adapter videos2Adapter;
    /**
     * isShowNext comes from the intent and controls the next-lesson button and the task popup.
     * isPrepare is true from onPrepared until completion or error, and it gates the progress
     * messages. isFullScreen records which layout setFullScreenOrNo applied last.
     */
    private boolean isShowNext, isPrepare, isFullScreen;
    /**
     * Formats millisecond positions as minutes and seconds; for example, 125000 ms becomes 02:05.
     * Durations of an hour or more show only the minutes past the hour, so 3725000 ms also shows
     * 02:05.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    {
        // Runs in the instance initializer right after the field above is assigned, so positions
        // are formatted in UTC and are not shifted by the device's time zone before any callback
        // formats a time.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * videoId holds the current item's ccid and is empty until initData sets it; an empty id sends
     * playVideo down its branch that does not play.
     */
    private String verificationCode = "在此配置授权码", videoId = "";
    /**
     * count holds the seconds left in the completion popup's countdown; shareId is the current
     * item's lesson id and shareType is set to 2 in initData, and both go into the share path.
     */
    private int playMode, count, shareId, shareType;
    /**
     * Index of the current item. The same index is used for list and for whichever of
     * videoArrBeanList or videoListBeans is set, so these lists have to line up item for item.
     */
    private int curPosition = 0;
    private TextView tvCancle, tvNext, tvWaitTime;
    private List<PotryRhymeParserBean> list;
    private List<StudyCourseBean.VideoArrBean> videoArrBeanList;
    private List<MultiVideoListBean> videoListBeans;
    /**
     * Set only when a plan task is passed in. In that case the screen starts in full screen, the
     * popup's next action leaves the activity with BaseEvent 44, and the learning reports carry
     * the task's week and day.
     */
    private LandWeekPlanDetailBean.ListBean.TaskArrBean taskArrBean;
    private boolean isComplete;
    /**
     * isPaused is true between onPause and onResume. isStartPending records that onPrepared
     * arrived during that window, so that onResume can start playback instead.
     */
    private boolean isPaused, isStartPending;
    private OrientationEventListenerImpl orientationEventListener;
    private LandPlanDatePresenter landPlanDataPresenter;
    private MusicStatusReceiver musicStatusReceiver;
    /**
     * Action of the broadcast that MusicStatusReceiver reacts to by pausing the video.
     */
    private final String MUSIC_START_PLAY = "music.is.playing";

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_videoplayer;
    }

    @Override
    public LandPlanDatePresenter initPresenter() {
        landPlanDataPresenter = new LandPlanDatePresenter(this);
        return landPlanDataPresenter;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initView() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮

        // Hides the status bar while the player is shown; onWindowFocusChanged later applies the
        // immersive flags again.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_BAR).init();

        // playVideo only prepares when player is non-null, so initPlayerSettingsInfo has to have
        // run before any video is requested.
        initPlayerViewInfo();
        initPlayerSettingsInfo();

    }

    @Override
    public void initData() {
        // The receiver registered here is unregistered in onDestroy.
        initMusicStatusReceiver();
        // position defaults to 0. list, from the poems extra, supplies the ccid, name, url and id
        // for every item, so it has to be present.
        curPosition = getIntent().getIntExtra("position", 0);
        list = (List<PotryRhymeParserBean>) getIntent().getSerializableExtra("poemsBeans");
        // The list saved under "videoList" is removed again in onDestroy, after this screen has
        // read it.
        String videoList = String.valueOf(SPUtils.get(Global.mContext, "videoList", ""));
        // the saved list belongs to a list screen's start; a plan task or a scanned course brings its own
        if (!TextUtils.isEmpty(videoList) && !getIntent().hasExtra("taskArrBean") && !getIntent().hasExtra("videoArrBeanList")) {
            videoListBeans = GsonUtil.jsonToList(videoList, MultiVideoListBean.class);
        }
        taskArrBean = (LandWeekPlanDetailBean.ListBean.TaskArrBean)
                getIntent().getSerializableExtra("taskArrBean");
        videoArrBeanList = (List<StudyCourseBean.VideoArrBean>)
                getIntent().getSerializableExtra("videoArrBeanList");
        isShowNext = getIntent().getBooleanExtra("isShowNext", false);
        // A position past the end stops setup here: nothing plays, shareId stays 0 and the video
        // strip is never built.
        if (curPosition >= list.size()) return;
        videoId = list.get(curPosition).getCcid();
        tvVideoName.setText(list.get(curPosition).getName());

        // The sources are checked in this order. A task gives the share id and also switches to
        // full screen. A course list gives the lesson id at the current position. Otherwise the id
        // is read from the saved list.
        if (taskArrBean != null) {
            shareId = taskArrBean.getLesson_id();
            setFullScreenOrNo();
            layoutNext.setVisibility(View.VISIBLE);
        } else if (videoArrBeanList != null) {
            shareId = videoArrBeanList.get(curPosition).getLesson_id();
            layoutNext.setVisibility(View.GONE);
        } else {
            shareId = videoListBeans.get(curPosition).getVideoListBean().getLesson_id();
            layoutNext.setVisibility(View.GONE);
        }
        shareType = 2;
        // This overrides the visibility set in the branches above, so the next-lesson button
        // depends only on the isShowNext extra.
        layoutNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
        // The video is requested before the strip is built; initVideos only needs curPosition and
        // the lists, not the player.
        playVideo(videoId);
        initVideos();
    }

    private void initMusicStatusReceiver() {
        musicStatusReceiver = new MusicStatusReceiver();
        IntentFilter statusFilter = new IntentFilter(MUSIC_START_PLAY);
        registerReceiver(musicStatusReceiver, statusFilter);
    }

    class MusicStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a null action is ignored, because a switch on a null String throws
            // a NullPointerException.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
            switch (intent.getAction()) {
                case MUSIC_START_PLAY://后台音频播放状态广播
                    // Only a video that is actually playing gets paused; messages 241 and 242 are
                    // removed so the seek bar stops moving while paused.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                            ccPlay.setSelected(false);
                            ivCenterPlay.setVisibility(View.VISIBLE);
                            mHandler.removeMessages(241);
                            mHandler.removeMessages(242);
                        }
                    }
                    break;
            }
        }
    }

    private void initVideos() {
        // The strip scrolls horizontally; canScrollVertically returns false so the strip never
        // scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideos.setLayoutManager(layoutManager);
        // Scrolls so that the starting item is on screen before an adapter is attached.
        rvVideos.scrollToPosition(curPosition);
        // Videos2Adapter serves the course source and VideosAdapter serves the other two; next()
        // follows the same split when it moves the selection.
        if (videoArrBeanList != null) {
            videos2Adapter = new Videos2Adapter(getActivity(), R.layout.item_land_video, list, videoArrBeanList);
            videos2Adapter.setHasStableIds(true);
            videos2Adapter.setSelectIndex(curPosition);
            rvVideos.setAdapter(videos2Adapter);
            videos2Adapter.setOnItemClickListener((adapter, view, position) -> {
                // A locked item is not selected, and neither is any item while the unlock popup is
                // already open.
                if (isShowOpenLock(position))
                    return;
                // The updates run in the same order as in next(): index, highlight, id, name,
                // share id, and then playVideo, which also resets progress and clears queued
                // messages.
                curPosition = position;
                videos2Adapter.setSelectIndex(position);
                videos2Adapter.notifyDataSetChanged();
                videoId = list.get(curPosition).getCcid();
                tvVideoName.setText(list.get(curPosition).getName());
                if (videoArrBeanList != null) {
                    shareId = videoArrBeanList.get(curPosition).getLesson_id();
                } else {
                    shareId = videoListBeans.get(curPosition).getVideoListBean()
                            .getLesson_id();
                }
                playVideo(videoId);
            });
        } else {
            videosAdapter = new VideosAdapter(getActivity(), R.layout.item_land_video, list, videoListBeans);
            videosAdapter.setHasStableIds(true);
            videosAdapter.setSelectIndex(curPosition);
            rvVideos.setAdapter(videosAdapter);
            videosAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isShowOpenLock(position))
                    return;
                curPosition = position;
                videosAdapter.setSelectIndex(position);
                videosAdapter.notifyDataSetChanged();
                videoId = list.get(curPosition).getCcid();
                tvVideoName.setText(list.get(curPosition).getName());
                // This adapter is built only when videoArrBeanList is null, so the share id comes
                // from videoListBeans at the new position.
                if (videoArrBeanList != null) {
                    shareId = videoArrBeanList.get(curPosition).getLesson_id();
                } else {
                    shareId = videoListBeans.get(curPosition).getVideoListBean()
                            .getLesson_id();
                }
                playVideo(videoId);
            });
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initPlayerViewInfo() {
        // Playback draws into this holder; surfaceCreated later hands it to the player through
        // setDisplay.
        surfaceHolder = svPlay.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        //点击事件监听
        rlPlay.setOnClickListener(v -> {

            // Every tap restarts the 5 second timer that hides the controls, whether the tap ends
            // up toggling the controls or the play state.
            mHandler.removeCallbacks(hideControlStatusRun);
            mHandler.postDelayed(hideControlStatusRun, 5000);
            // When AppTools.isFastClick(200) returns true, the tap acts on the controls instead of
            // on playback: the view enters full screen if it is not already there, and the bottom
            // bar switches between shown and hidden.
            if (AppTools.isFastClick(200)) {//快速点击回调函数
                if (!isFullScreen) {
                    setFullScreenOrNo();
                }
                if (playerBottomLayout.getVisibility() == View.VISIBLE) {
                    setButtonGoneOrVisible(View.GONE);
                } else if (playerBottomLayout.getVisibility() == View.GONE) {
                    setButtonGoneOrVisible(View.VISIBLE);
                }
                return;
            }
            if (isComplete) return;//播放完毕
            // Otherwise a tap pauses or resumes directly. This mirrors changePlayStatus but sends
            // no music broadcast and does not touch the study timer.
            if (player != null && player.isPlaying()) {
                player.pause();
                ccPlay.setSelected(false);
                ivCenterPlay.setVisibility(View.VISIBLE);
                mHandler.removeMessages(241);
                mHandler.removeMessages(242);
            } else if (player != null && !player.isPlaying()) {
                player.start();
                ccPlay.setSelected(true);
                ivCenterPlay.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(241);
                mHandler.sendEmptyMessage(242);
            }
        });
        // setOutlineProvider and setClipToOutline were added in Lollipop, which is why this method
        // and initView are marked as requiring that API.
        svPlay.setOutlineProvider(new TextureVideoViewOutlineProvider(getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp)));
        svPlay.setClipToOutline(true);
        // Enabled here and disabled in onDestroy; it requests landscape or reverse landscape
        // according to the sensor angle.
        orientationEventListener = new OrientationEventListenerImpl(this);
        orientationEventListener.enable();

    }

    private void initPlayerSettingsInfo() {
        // The listeners are attached once to this single player; stop and reset in playVideo keep
        // them, so every later video reports back to the same callbacks.
        player = new DWMediaPlayer();
        player.setDRMServerPort(Global.getDrmServerPort());
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        // Info events go to handleOnInfo, which shows and hides the buffering overlay and hides
        // the controls on the first frame.
        player.setOnInfoListener(new MyOnInfoListener());
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        //设置播放器默认清晰度
        player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
        //初始化播放出错处理监听
        player.setOnErrorListener(this);
        // Looping is off, so the end of a video reaches onCompletion instead of starting over.
        ivMode.setSelected(true);
        player.setLooping(false);

    }

    /**
     * Loads and starts a video by its ccid. An empty id is not played: the current saved-list
     * entry is checked, and when its type is 5 the item's url opens in WormholeGameH5Activity and
     * this activity finishes. Any other type simply returns.
     */
    private void playVideo(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            int type = videoListBeans.get(curPosition).getVideoListBean().getType();
            LogUtils.e("playVideo-------->", "type= " + type);
            LogUtils.e("playVideo-------->", "getUrl= " + list.get(curPosition).getUrl());
            if (type == 5) {
                if (list.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPlan", 0);
                    bundle.putString("lesson_id", videoListBeans.get(curPosition).getVideoListBean().getLesson_id() + "");
                    bundle.putString("goods_course_id", videoListBeans.get(curPosition).getVideoListBean().getGoods_course_id() + "");
                    bundle.putString("type_id", videoListBeans.get(curPosition).getVideoListBean().getId() + "");
                    bundle.putInt("week", 0);
                    bundle.putInt("day", 0);
                    WormholeGameH5Activity.startWormholeGameH5Activity(getActivity(), list.get(curPosition).getUrl(),
                            list.get(curPosition).getId(), true, bundle);
                    this.finish();
                }
            }
            return;
        }
        // Before loading, it sends the video-playing broadcast, reports status "1" as BaseEvent
        // 26, and starts the study timer if nothing is playing.
        broadcastToMusicService();
        sendLearnStatusNotify("1");
        // A pause or completion stopped the study timer; a playing video keeps its running count.
        if (player != null && !player.isPlaying()) {
            TimeCountHelper.getInstance().startCount();
        }
        ivVideoCover.setVisibility(View.GONE);
        // Clearing every message and callback cancels the progress updates, the timer that hides
        // the controls, and any countdown or automatic advance queued by the completion popup, so
        // none of them can act on the newly loaded video.
        mHandler.removeCallbacksAndMessages(null);
        skbProgress.setSecondaryProgress(0);
        // Shows 00:00 while the new video loads; the UTC formatter turns 0 ms into exactly that.
        playDuration.setText(format.format(new Date(0)));
        ccPlay.setSelected(true);
        ivCenterPlay.setVisibility(View.GONE);
        tvLoadPercent.setText("缓冲中...");
        // Pauses the app's music player directly, in addition to the broadcast.
        if (MusicPlayerManagerImpl.getInstance(Global.mContext).isPlaying()) {
            MusicPlayerManagerImpl.getInstance(Global.mContext).pause();
        }
        if (player != null) {
            // stop and then reset return the MediaPlayer to its idle state, which setVideoPlayInfo
            // and prepareAsync need. The outcome arrives later in onPrepared or onError.
            player.stop();
            player.reset();
            layoutLoading.setVisibility(View.VISIBLE);
            player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
            player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", verificationCode, Global.mContext);
            // The DRM server from Global is reset before every preparation; its port was given to
            // the player in initPlayerSettingsInfo.
            Global.getDRMServer().reset();
            player.prepareAsync();
        }
    }

    /**
     * Its counterpart is MusicStatusReceiver, which listens for the music broadcast in the other
     * direction.
     */
    private void broadcastToMusicService() {//广播通知MusicService 当前视频正在播放
        Intent intent = new Intent();
        intent.setAction("video.is.playing");
        sendBroadcast(intent);
    }

    /**
     * Builds the learning-status bundle from whichever source is set, checked in the order saved
     * list, task, course list; only the task supplies real week and day values. If no source is
     * set, the bundle stays empty. Status "1" posts BaseEvent 26, "2" posts BaseEvent 27, and any
     * other value posts nothing. The duration here is always 0.
     */
    private void sendLearnStatusNotify(String status) {
        Bundle bundle = new Bundle();
        if (videoListBeans != null) {
            bundle.putInt("isPlan", videoListBeans.get(curPosition).getVideoListBean().getIs_plan());
            bundle.putString("lesson_id", videoListBeans.get(curPosition).getVideoListBean().getLesson_id() + "");
            bundle.putString("goods_course_id", videoListBeans.get(curPosition).getVideoListBean().getGoods_course_id() + "");
            bundle.putString("type_id", videoListBeans.get(curPosition).getVideoListBean().getId() + "");
            bundle.putInt("week", 0);
            bundle.putInt("day", 0);
            bundle.putString("status", status);
            bundle.putLong("duration", 0);
        } else if (taskArrBean != null) {
            bundle.putInt("isPlan", taskArrBean.getIs_plan());
            bundle.putString("lesson_id", taskArrBean.getLesson_id() + "");
            bundle.putString("goods_course_id", taskArrBean.getGoods_course_id() + "");
            bundle.putString("type_id", taskArrBean.getId() + "");
            bundle.putInt("week", taskArrBean.getWeek());
            bundle.putInt("day", taskArrBean.getDo_day());
            bundle.putString("status", status);
            bundle.putLong("duration", 0);
        } else if (videoArrBeanList != null) {
            bundle.putInt("isPlan", videoArrBeanList.get(curPosition).getIs_plan());
            bundle.putString("lesson_id", videoArrBeanList.get(curPosition).getLesson_id() + "");
            bundle.putString("goods_course_id", videoArrBeanList.get(curPosition).getGoods_course_id() + "");
            bundle.putString("type_id", videoArrBeanList.get(curPosition).getId() + "");
            bundle.putInt("week", 0);
            bundle.putInt("day", 0);
            bundle.putString("status", status);
            bundle.putLong("duration", 0);
        }
        if (status.equals("1")) {
            EventBus.getDefault().post(new BaseEvent(26, bundle));
        } else if (status.equals("2")) {
            EventBus.getDefault().post(new BaseEvent(27, bundle));
        }
    }

    /**
     * Looks up the source the same way as the one-argument form, but status and duration are put
     * after the branches, so they are present even when no source is set, and the event is always
     * BaseEvent 28. Integer division turns milliseconds into whole seconds; for example, 2999 ms
     * becomes 2.
     */
    private void sendLearnStatusNotify(String status, long duration) {//duration 单位为毫秒
        Bundle bundle = new Bundle();
        if (videoListBeans != null) {
            bundle.putInt("isPlan", videoListBeans.get(curPosition).getVideoListBean().getIs_plan());
            bundle.putString("lesson_id", videoListBeans.get(curPosition).getVideoListBean().getLesson_id() + "");
            bundle.putString("goods_course_id", videoListBeans.get(curPosition).getVideoListBean().getGoods_course_id() + "");
            bundle.putString("type_id", videoListBeans.get(curPosition).getVideoListBean().getId() + "");
            bundle.putInt("week", 0);
            bundle.putInt("day", 0);
        } else if (taskArrBean != null) {
            bundle.putInt("isPlan", taskArrBean.getIs_plan());
            bundle.putString("lesson_id", taskArrBean.getLesson_id() + "");
            bundle.putString("goods_course_id", taskArrBean.getGoods_course_id() + "");
            bundle.putString("type_id", taskArrBean.getId() + "");
            bundle.putInt("week", taskArrBean.getWeek());
            bundle.putInt("day", taskArrBean.getDo_day());
        } else if (videoArrBeanList != null) {
            bundle.putInt("isPlan", videoArrBeanList.get(curPosition).getIs_plan());
            bundle.putString("lesson_id", videoArrBeanList.get(curPosition).getLesson_id() + "");
            bundle.putString("goods_course_id", videoArrBeanList.get(curPosition).getGoods_course_id() + "");
            bundle.putString("type_id", videoArrBeanList.get(curPosition).getId() + "");
            bundle.putInt("week", 0);
            bundle.putInt("day", 0);
        }
        bundle.putString("status", status);
        bundle.putLong("duration", duration / 1000);
        LogUtils.e("duration", "duration->" + duration / 1000);
        EventBus.getDefault().post(new BaseEvent(28, bundle));
    }

    /**
     * Both play buttons share changePlayStatus; the other controls close, toggle full screen,
     * share or move to the next lesson.
     */
    @OnClick({R.id.cc_play, R.id.iv_back, R.id.iv_fullscreen, R.id.layout_invite, R.id.iv_center_play, R.id.layout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cc_play:
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.iv_back:
                // Back waits 300 ms, then clears queued messages, stops and releases the player,
                // and finishes 800 ms later. The finish is posted on a new Handler, so the
                // removeCallbacksAndMessages calls on mHandler cannot cancel it.
                mHandler.postDelayed(() -> {
                    mHandler.removeCallbacksAndMessages(null);
                    if (player == null) return;
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    player.release();
                    player = null;
                    new Handler().postDelayed(this::finish, 800);
                }, 300);
                break;
            case R.id.iv_fullscreen:
                setFullScreenOrNo();
                break;
            // The title is the nickname, a fixed phrase, the source's name and the current video
            // name. Only the saved-list source provides a share image, so the other two sources
            // share without a thumbnail.
            case R.id.layout_invite:
                String nickName = (String) SPUtils.get(Global.mContext, "NICKNAME", "");
                String name = "";
                String shareImage = "";
                if (taskArrBean != null) {
                    name = taskArrBean.getName();
                } else if (videoArrBeanList != null) {
                    name = videoArrBeanList.get(curPosition).getName();
                } else {
                    name = videoListBeans.get(curPosition).getVideoListBean().getName();
                    shareImage = videoListBeans.get(curPosition).getVideoListBean().getCover_share();//分享图标
                }
                String title = nickName + "小朋友邀请你一起学：" + name + tvVideoName.getText();
                String path = "pages/plan/plan?shareId=" + shareId + "&shareType=" + shareType + "&isShare=1";
                if (!TextUtils.isEmpty(shareImage)) {
                    String finalTitle = title;
                    // Glide loads the thumbnail asynchronously and the share starts only once the
                    // bitmap arrives; a failed load shows a toast and shares nothing.
                    Glide.with(Global.mContext)
                            .load(shareImage).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (resource != null) {
                                        shareMiniProgram(path, finalTitle, resource);
                                    } else {
                                        ToastUtil.showToast("获取分享图片失败");
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    ToastUtil.showToast("获取分享图片失败");
                                }
                            });
                } else {
                    shareMiniProgram(path, title, null);
                }
                break;
            case R.id.layout_next:
                // Leaving for the next lesson releases the player before posting BaseEvent 44 and
                // finishing; with player null, onDestroy skips a second release.
                player.release();
                player = null;
                EventBus.getDefault().post(new BaseEvent(44));
                finish();
                break;
        }
    }

    private void shareMiniProgram(String path, String title, Bitmap thumbBitmap) {
        // Every callback of the share listener is empty, so the outcome of the share is not acted
        // on here.
        ShareUtils.shareMiniProGram(this, path, thumbBitmap, title, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * True while the unlock popup is showing. It blocks further picks and next() until one of the
     * popup's buttons clears it.
     */
    private boolean isShowOpenLock;

    /**
     * Returns true when the item at position must not be played. Only the saved-list source
     * carries a lock value, so items from the other sources are never blocked here. A lock of 1
     * opens the parent check popup, whose buy button opens PayActivity with that item's course and
     * goods ids.
     */
    public boolean isShowOpenLock(int position) {
        if (isShowOpenLock)
            return true;
        if (videoListBeans != null) {
            int lock = videoListBeans.get(position).getVideoListBean().getLock();
            if (lock == 1) {//未解锁
                showParentCheckPopup(getWindow().getDecorView(), new IOpenLockListener() {
                    @Override
                    public void openLockClick() {//立即开通
                        isShowOpenLock = false;
                        Intent intent = new Intent(VideoPlayerActivity.this, PayActivity.class);
                        intent.putExtra("goods_sku_id", videoListBeans.get(position).getVideoListBean().getGoods_course_id() + "");
                        intent.putExtra("goods_id", videoListBeans.get(position).getVideoListBean().getGoods_id() + "");
                        intent.putExtra("from", "pay");
                        startActivity(intent);
                    }

                    @Override
                    public void onCancleClick() {//取消
                        isShowOpenLock = false;
                    }
                });
                // Set after the popup is shown, so a second call while it is open returns true at
                // once.
                isShowOpenLock = true;
                return true;
            }
        }
        return false;
    }

    /**
     * 改变播放状态
     */
    private void changePlayStatus() {
        if (player == null) return;
        if (isComplete) {//播放完毕手动重新播放
            playVideo(videoId);
        } else {
            // Pausing stops TimeCountHelper and reports the elapsed time as status "1" through
            // BaseEvent 28. Resuming sends the video broadcast and restarts the timer, so each
            // span of playing is reported once it ends.
            if (player.isPlaying()) {
                player.pause();
                ccPlay.setSelected(false);
                ivCenterPlay.setVisibility(View.VISIBLE);
                mHandler.removeMessages(241);
                mHandler.removeMessages(242);

                sendLearnStatusNotify("1", TimeCountHelper.getInstance().stopCount());
            } else {
                player.start();
                broadcastToMusicService();
                ivCenterPlay.setVisibility(View.GONE);
                ccPlay.setSelected(true);
                mHandler.sendEmptyMessage(241);
                mHandler.sendEmptyMessage(242);

                TimeCountHelper.getInstance().startCount();
            }
        }
    }

    //配置监听竖屏，横屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the orientation; the player's layout is changed by setFullScreenOrNo, not
        // here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏状态
                LogUtils.e("potry", "ORIENTATION_LANDSCAPE");
                break;
            default://竖屏状态
                LogUtils.e("potry", "ORIENTATION_PORI");
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion for it and the completion popup is not shown. The play button then reloads
        // the video through playVideo.
        isPrepare = false;
        isComplete = true;
        layoutLoading.setVisibility(View.GONE);
        ccPlay.setSelected(false);
        ivCenterPlay.setVisibility(View.VISIBLE);
        mHandler.removeMessages(241);
        mHandler.removeMessages(242);
        ToastUtil.showToast("播放出错，请点击重试");
        return true;
    }

    /**
     * Main-thread Handler for three messages. 241 sets the total duration and the seek bar maximum
     * once, 242 updates the position every second, and 243 counts down the popup text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 243://下一个视频倒计时
                    tvWaitTime.setText(count + "秒后自动播放下一节");
                    // With count starting at 3, the text reads 3, 2 and 1 at 0, 1 and 2 seconds,
                    // and then the countdown stops rescheduling itself; the 3 second action posted
                    // in showCompletePopup takes over from there.
                    if (count == 1) {
                        return;
                    }
                    count--;
                    sendEmptyMessageDelayed(243, 1000);
                    break;
                case 242:
                    // The loop ends by not rescheduling: once player is null or isPrepare is
                    // false, no further 242 is posted.
                    if (player == null || !isPrepare) {
                        return;
                    }
                    // The position is in milliseconds, matching the maximum that message 241 sets
                    // from getDuration.
                    skbProgress.setProgress(player.getCurrentPosition());
                    playDuration.setText(format.format(new Date(player.getCurrentPosition())));
                    mHandler.sendEmptyMessageDelayed(242, 1000);
                    break;
                case 241:
                    if (player == null || !isPrepare) return;
                    // Sent again each time playback starts, so the maximum always follows the
                    // current video's duration.
                    int time = player.getDuration();
                    videoDuration.setText(format.format(new Date(player.getDuration())));
                    skbProgress.setMax(time);
                    break;
            }
        }
    };


    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    //配置进度条拖动事件监听
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener =
            new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek. The setProgress calls from message 242 arrive
                    // with fromUser false, so the timed updates never cause a seek.
                    if (fromUser) {
                        player.seekTo(progress);
                        mHandler.removeCallbacks(hideControlStatusRun);
                        mHandler.postDelayed(hideControlStatusRun, 5000);
                    }
                }
            };

    //处理播放器缓冲及首帧信息
    private void handleOnInfo(MediaPlayer mp, int what) {
        // Buffering start shows the loading overlay and buffering end hides it; the first rendered
        // frame hides both the overlay and the controls.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtils.e("video", "视频卡顿，开始缓冲...");
                layoutLoading.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtils.e("video", "缓冲结束...");
                layoutLoading.setVisibility(View.GONE);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtils.e("video", "视频开始播放第一帧...");
                setButtonGoneOrVisible(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                break;
            default:

        }
    }

    //准备完毕回调
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            if (isPaused) {
                // Started from onResume instead while the activity is in the background.
                isStartPending = true;
                return;
            }
            // Marks the video as prepared and not complete, which lets the progress messages run
            // and makes the play buttons pause and resume instead of reloading.
            mp.start();
            isPrepare = true;
            isComplete = false;
            ccPlay.setSelected(true);
            ivCenterPlay.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            mHandler.sendEmptyMessage(241);
            mHandler.sendEmptyMessage(242);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        // Recomputes the surface size whenever the player reports new video dimensions, using the
        // current layout mode.
        changeVideoSize(isFullScreen);

    }

    /**
     * Switches rlPlay between two layouts. Full screen fills the parent, hides the info area and
     * uses a black background. The windowed layout uses fixed dimension resources, centered
     * horizontally with a top margin.
     */
    private void setFullScreenOrNo() {
        if (!isFullScreen) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlPlay.setLayoutParams(layoutParams);
            isFullScreen = true;
            rlBelowInfo.setVisibility(View.GONE);
            layoutTop.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.icon_fullscreen_close);
            rlPlay.setBackgroundResource(R.color.black);
            // The fullscreen button is hidden in full screen when a task is the source, and shown
            // otherwise.
            if (taskArrBean != null) {
                ivFullscreen.setVisibility(View.GONE);
            } else {
                ivFullscreen.setVisibility(View.VISIBLE);
            }
            // Full screen sizes the video against the screen, so the resize can run at once.
            changeVideoSize(isFullScreen);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.global_360sw_352dp), getResources().getDimensionPixelSize(R.dimen.global_360sw_198dp));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.global_360sw_50dp);
            rlPlay.setLayoutParams(layoutParams);
            isFullScreen = false;
            rlBelowInfo.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.icon_fullscreen_open);
            // In the windowed layout the background becomes transparent once a video has been
            // prepared and stays black before that.
            if (isPrepare) {
                rlPlay.setBackgroundResource(R.color.transparent);
            } else {
                rlPlay.setBackgroundResource(R.color.black);
            }

            // Posted because the windowed size comes from rlPlay.getWidth and getHeight, which
            // reflect the new layout params only after the next layout pass.
            rlPlay.post(() -> changeVideoSize(isFullScreen));
        }
    }

    /**
     * 按比例调整视频画面大小
     *
     * @param isFullScreen ：是否全屏
     */
    public void changeVideoSize(boolean isFullScreen) {

        // Nothing is resized until a player exists. Full screen measures the screen and the
        // windowed layout measures rlPlay; the video is then fitted inside that area with its
        // aspect ratio kept and centered with margins.
        if (player != null) {
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();
            int surfaceWidth;//屏幕宽度
            int surfaceHeight;//屏幕高度

            if (isFullScreen) {
                surfaceWidth = ScreenUtils.getScreenWidth();
                surfaceHeight = ScreenUtils.getScreenHeight();
            } else {
                surfaceWidth = rlPlay.getWidth();
                surfaceHeight = rlPlay.getHeight();
            }

            float max;
            // The smaller of the two ratios keeps the whole picture inside the area. For example,
            // a 640x480 video in a 704x396 area gets the scale min(1.1, 0.825) = 0.825, a size of
            // 528x396, a left margin of 88 and a top margin of 0.
            max = Math.min((float) surfaceWidth / (float) videoWidth, (float) surfaceHeight / (float) videoHeight);
            //视频大小
            int vw = (int) Math.ceil((float) videoWidth * max);
            int vh = (int) Math.ceil((float) videoHeight * max);

//          布局大小改变
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(vw, vh);
            layoutParams.addRule(RelativeLayout.END_OF);
            layoutParams.leftMargin = (surfaceWidth - vw) / 2;
            layoutParams.topMargin = (surfaceHeight - vh) / 2;
            svPlay.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Secondary progress uses the same millisecond scale as the seek bar. The duration is
        // divided by 100 first in integer math, so a 120000 ms video at 45% gives 1200 * 45 =
        // 54000.
        skbProgress.setSecondaryProgress(player.getDuration() / 100 * percent);
        tvLoadPercent.setText("缓冲中..." + percent + "%");
        // The overlay is hidden here only at 100%; the info events also show and hide it while
        // buffering.
        if (percent == 100) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    //播放完成回调
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion leaves the player paused and flagged complete, so the next press of a play
        // button reloads the video through playVideo.
        isComplete = true;
        isPrepare = false;
        player.pause();
        ccPlay.setSelected(false);
        ivVideoCover.setVisibility(View.VISIBLE);
        showCompletePopup();
        //先上报播放完成状态，0.8秒后上报本次播放时长
        sendLearnStatusNotify("2");
        // The elapsed time is read from the timer now and carried into the delayed post, so the
        // 800 ms wait does not affect it.
        long duration = TimeCountHelper.getInstance().stopCount();
        mHandler.postDelayed(() -> sendLearnStatusNotify("1", duration), 800);
    }

    /**
     * Moves to the following item unless the current one is the last or the next one is locked; a
     * locked next item also takes the view out of full screen.
     */
    private void next() {
        if (curPosition == list.size() - 1) {
            ToastUtil.showToast("已经是最后一个");
            return;
        }
        if (isShowOpenLock(curPosition + 1)) {
            if (isFullScreen) {
                setFullScreenOrNo();
            }
            return;
        }
        curPosition += 1;
        videoId = list.get(curPosition).getCcid();
        tvVideoName.setText(list.get(curPosition).getName());
        // Chooses the adapter the same way initVideos built it.
        if (videoArrBeanList != null) {
            videos2Adapter.setSelectIndex(curPosition);
            videos2Adapter.notifyDataSetChanged();
            shareId = videoArrBeanList.get(curPosition).getLesson_id();
        } else {
            videosAdapter.setSelectIndex(curPosition);
            videosAdapter.notifyDataSetChanged();
            shareId = videoListBeans.get(curPosition).getVideoListBean()
                    .getLesson_id();
        }
        playVideo(videoId);
    }

    /**
     * 设置控制按钮显示或隐藏
     *
     * @param visible 可见性
     */
    private void setButtonGoneOrVisible(int visible) {
        // The bottom bar always follows visible. The top bar is hidden only in full screen and
        // stays shown in the windowed layout.
        playerBottomLayout.setVisibility(visible);
        if (isFullScreen) {
            layoutTop.setVisibility(visible);
        } else {
            layoutTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player can draw only after the surface exists; setScreenOnWhilePlaying keeps the
        // display on during playback.
        surfaceHolder = holder;
        player.setDisplay(surfaceHolder);
        player.setScreenOnWhilePlaying(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void reqLandChangeDateList(LandPlanChangeDateListBean landPlanChangeDateListBean) {

    }

    @Override
    public void reqLandPlanClassCourseData(LandPlanCourseDateBean courseDateBean) {

    }


    /**
     * Posted 5 s after a tap or a seek; each of those removes the pending one first, so only the
     * latest one fires.
     */
    private Runnable hideControlStatusRun = () -> setButtonGoneOrVisible(View.GONE);

    //配置自动完成弹窗
    private void showCompletePopup() {

        // Dims the activity to 70% alpha while the popup is up; the dismiss listener below
        // restores full opacity.
        ScreenUtils.setScreentAlpha(this, 0.7F);

        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_learn_complete)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackgroundColor(0)
                .setClippingEnabled(false)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();
        // The popup's views are kept in fields; message 243 writes the countdown into tvWaitTime.
        tvCancle = (TextView) mPopupWindow.getItemView(R.id.tv_continue);
        tvNext = (TextView) mPopupWindow.getItemView(R.id.tv_next);
        tvWaitTime = (TextView) mPopupWindow.getItemView(R.id.tv_wait_time);

        // The countdown starts at 3 to match the 3000 ms automatic action posted below.
        count = 3;
        mPopupWindow.getItemView(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay needs a network; without one a toast is shown and the popup stays open.
                // playVideo also clears any pending countdown and automatic action.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("网络错误!");
                    return;
                }
                playVideo(videoId);
                mPopupWindow.dismiss();
            }
        });

        // Closing clears all queued messages, releases the player, dismisses the popup and
        // finishes after 300 ms.
        tvCancle.setOnClickListener(v -> {
            mHandler.removeCallbacksAndMessages(null);
            if (player == null) return;
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
            mPopupWindow.dismiss();
            mHandler.postDelayed(() -> finish(), 300);
        });
        tvNext.setOnClickListener(v -> {
            // For a task source, next means leaving with BaseEvent 44; otherwise next() moves
            // along the list. Both clear the handler first, so the queued automatic action does
            // not run as well.
            if (taskArrBean != null) {
                mHandler.removeCallbacksAndMessages(null);
                mPopupWindow.dismiss();
                player.release();
                player = null;
                EventBus.getDefault().post(new BaseEvent(44));
                finish();
            } else {
                mHandler.removeCallbacksAndMessages(null);
                mPopupWindow.dismiss();
                next();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//主活动恢复不透明
                ScreenUtils.setScreentAlpha(VideoPlayerActivity.this, 1.0F);
            }
        });

        //弹框出现在布局中的位置
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Without a task, the last item shows only the close button. Otherwise the countdown runs
        // and next() is called after 3 s unless a button acts first.
        if (taskArrBean == null) {//视频课
            if (curPosition == list.size() - 1) {
                tvCancle.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
                tvWaitTime.setVisibility(View.GONE);
                ToastUtil.showToast("已经是最后一个");
            } else {
                tvCancle.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvWaitTime.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(243);
                mHandler.postDelayed(() -> {
                    mPopupWindow.dismiss();
                    next();
                }, 3000);
            }

        } else {//任务中心
            // With a task and isShowNext, the next button shows; for age id 35 there is no
            // countdown and the popup waits for a tap, and otherwise the activity leaves with
            // BaseEvent 44 after 3 s. Without isShowNext, only the close button shows.
            if (isShowNext) {
                tvCancle.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                if (taskArrBean.getAge_id() != 35) {
                    tvWaitTime.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(243);
                    mHandler.postDelayed(() -> {
                        mPopupWindow.dismiss();
                        player.release();
                        player = null;
                        EventBus.getDefault().post(new BaseEvent(44));
                        finish();
                    }, 3000);
                } else {
                    tvWaitTime.setVisibility(View.GONE);
                }
            } else {
                tvWaitTime.setVisibility(View.GONE);
                tvCancle.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showContent() {
        // Every load-state callback of the view interface just stops the loading indicator.
        stopLoading();
    }

    @Override
    public void showRetry() {
        stopLoading();
    }

    @Override
    public void showEmpty() {
        stopLoading();
    }

    @Override
    public void showLoading() {
        stopLoading();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Reads the event type and does nothing else with it; no event is handled here.
        event.getType();
    }

    /**
     * 获取焦点配置
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Applied on every focus change so the status and navigation bars stay hidden; in sticky
        // immersive mode a swipe shows them only briefly.
        super.onWindowFocusChanged(hasFocus);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  //沉浸式粘性模式
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE//防抖动
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //布局延伸到导航栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏,透明状态栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    class OrientationEventListenerImpl extends OrientationEventListener {
        public OrientationEventListenerImpl(Context context) {
            super(context);//设置监听的上下文环境
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onOrientationChanged(int rotation) {
            Log.i("旋转角度：", "rotation = " + rotation);
            // Angles from 225 to 315 request landscape and angles from 45 to 135 request reverse
            // landscape. Other angles, including -1 when the device lies flat, leave the current
            // request unchanged, so portrait is never requested here.
            if (rotation >= 225 && rotation <= 315) {
                //向左横屏旋转270度
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (rotation >= 45 && rotation <= 135) {
                //向右横屏旋转90度
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

            }
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")

    protected void onDestroy() {
        // Releases what setup acquired: the orientation listener, queued messages, the player and
        // the receiver. The saved video list is removed last, so a later opening does not read
        // this screen's list.
        ImmersionBar.with(this).destroy();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }

        if (musicStatusReceiver != null) {
            unregisterReceiver(musicStatusReceiver);
        }
        super.onDestroy();
        SPUtils.remove(Global.mContext, "videoList");
    }

    @Override
    protected void onResume() {
        setStateBarHideOrShow(false);

        // The study timer restarts on every resume, paired with stopCount in onPause.
        TimeCountHelper.getInstance().startCount();
        isPaused = false;
        // For a prepared video, a paused player shows the paused controls, while a playing one is
        // started again and its progress messages are restarted.
        if (isPrepare && player != null) {
            if (!player.isPlaying()) {
                ccPlay.setSelected(false);
                ivCenterPlay.setVisibility(View.VISIBLE);
                mHandler.removeMessages(241);
                mHandler.removeMessages(242);
            } else {
                player.start();
                ivCenterPlay.setVisibility(View.GONE);
                ccPlay.setSelected(true);
                mHandler.sendEmptyMessage(241);
                mHandler.sendEmptyMessage(242);
            }
        }
        // A preparation that finished while the activity was paused is started now by running
        // onPrepared again.
        if (isStartPending) {
            isStartPending = false;
            onPrepared(player);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // isPaused makes onPrepared put off starting until onResume.
        isPaused = true;
        if (player != null && player.isPlaying()) {
            player.pause();
            mHandler.removeMessages(241);
            mHandler.removeMessages(242);
        }
        // The time counted since the last start is reported as status "1" with BaseEvent 28 when
        // it is positive.
        long duration = TimeCountHelper.getInstance().stopCount();
        if (duration > 0) {
            sendLearnStatusNotify("1", duration);
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class MyOnInfoListener implements MediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            handleOnInfo(mp, what);
            // Returning true marks every info event as handled.
            return true;
        }
    }

}
