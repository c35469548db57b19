/*
 * Drives a full-screen music player screen whose playback is owned by a MusicPlayerManager
 * obtained from MusicService, so this activity only mirrors and commands it. initView registers a
 * listener on the manager, and initData builds one RecordFragment page per song, restores or
 * starts playback and wires the seek bar, lyrics and pager. Every song change, whether by swipe,
 * prev/next, completion or the popup list, goes through sendMessage, which moves the pager and
 * schedules a delayed VIEWPAGER_CHANGE message that actually calls play. The current index is kept
 * both in curIndex and in the CURRENT_INDEX preference, and several callbacks reread it from
 * preferences. A self-rescheduling runnable polls the player every 300 ms to update time, lyrics
 * and progress until onDestroy clears the handler.
 */
package com.belriza.chongdong.view.music.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.music.adapter.MusicListAdapter;
import com.belriza.chongdong.view.music.adapter.ViewPagerAdapter;
import com.belriza.chongdong.view.music.fragment.RecordFragment;
import com.belriza.chongdong.weight.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.wcy.lrcview.LrcView;

public class MusicPlayerActivity extends BaseDataActivity<IMusicPlayerView, MusicPlayerPresenter> implements IMusicPlayerView, RecordFragment.RecordClickCallBack {
    /**
     * Message code that the handler turns into a play call for songs.get(curIndex); sendMessage is
     * the only place that posts it.
     */
    public static final int VIEWPAGER_CHANGE = 241;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_play_page)
    ViewPager vpPlay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_playlist)
    ImageView ivPlaylist;
    @BindView(R.id.rl_lrc)
    RelativeLayout rlLrc;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.btn_showFullLrc)
    Button btnShowFullLrc;
    @BindView(R.id.lrc_view_full)
    LrcView lrcViewFull;
    @BindView(R.id.tv_back_cover)
    TextView tvBackCover;
    @BindView(R.id.lrc_view_single)
    LrcView lrcViewSingle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    /**
     * Created lazily by initPopup, so it stays null until the playlist popup is first shown; the
     * null checks before setMusic rely on this.
     */
    private MusicListAdapter musicListAdapter;
    private MusicPlayerManager musicPlayerManager;
    private MusicPlayerPresenter musicPlayerPresenter;

    /**
     * Filled in initData from the manager; list, the pager and the popup adapter all use the same
     * indexes as this list.
     */
    private List<CurSong> songs;
    /**
     * Holds 178 or 177, mirrored in the PLAY_MODE preference; 178 means the manager is told not to
     * loop a single song.
     */
    private int playMode;
    /**
     * Position in songs of the current track, kept in step with the CURRENT_INDEX preference by
     * every path that changes the song.
     */
    private int curIndex;
    private int from;

    /**
     * One RecordFragment per song, index-aligned with songs, so list.get(curIndex) is the page
     * currently shown.
     */
    List<RecordFragment> list;

    private PopupWindow popupWindow;
    private ListView lvMusicList;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIEWPAGER_CHANGE:
                    tvTotalTime.setText("00:00");
                    tvCurrentTime.setText("00:00");
                    setLrcText();
                    // An empty URL is passed, so the manager must take the address from the
                    // CurSong item.
                    musicPlayerManager.play("", songs.get(curIndex));
                    if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                        ivPlay.setSelected(false);
                    } else
                        ivPlay.setSelected(true);
                    break;
            }
        }
    };
    /**
     * Formats millisecond positions as minutes and seconds; the UTC zone in the initializer below
     * stops the local offset from shifting the result, so 83000 ms prints as 01:23 in every time
     * zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onPrepared(MediaPlayer mp, CurSong item) {
            if (!ivPlay.isSelected())
                musicPlayerManager.pause();
        }

        @Override
        public void onProgress(int position, int duration) {
            sbProgress.setMax(duration);
            sbProgress.setProgress(position);
            lrcViewFull.updateTime(position);
            lrcViewSingle.updateTime(position);
            tvCurrentTime.setText(format.format(new Date(position)));
            if (position > 0)
                tvTotalTime.setText(format.format(musicPlayerManager.getMusicDuration()));
        }

        @Override
        public void onCompletion(MediaPlayer mp, CurSong item) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    curIndex = (Integer) SPUtils.get(Global.mContext,
                            "CURRENT_INDEX", 0);
                    sendMessage();
                }
            }, 500); // 播放完后停顿播放时间
            ivPlay.setSelected(true);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            sbProgress.setSecondaryProgress(musicPlayerManager.getMusicDuration() / 100 * percent);
        }

        @Override
        public void onClose(MediaPlayer mp, CurSong item) {
            ivPlay.setSelected(false);

        }

        @Override
        public void onPaused(CurSong item) {
            ivPlay.setSelected(false);
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {

        }

        @Override
        public void onPlaying(CurSong item) {

            curIndex = (Integer) SPUtils.get(Global.mContext,
                    "CURRENT_INDEX", 0);
            tvTitle.setText(songs.get(curIndex).getEnTitle());
            if (musicListAdapter != null) {
                musicListAdapter.setMusic(curIndex);
            }
            ivPlay.setSelected(true);
        }

        @Override
        public void onResume(CurSong item) {
            ivPlay.setSelected(true);
        }

        @Override
        public void onInfo(MediaPlayer mp, int what) {
            handleOnInfo(mp, what);
        }
    };
    /**
     * Polls the manager every 300 ms while it is playing and pushes the position to the time
     * label, both lyric views and the seek bar; it reposts itself even while paused, so it keeps
     * running until onDestroy removes all handler callbacks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (musicPlayerManager.isPlaying()) {
                long current = musicPlayerManager.getCurrentPosition();
                tvCurrentTime.setText(format.format(new Date(current)));
                lrcViewFull.updateTime(current);
                lrcViewSingle.updateTime(current);
                sbProgress.setProgress((int) current);
            }
            handler.postDelayed(runnable, 300);
        }
    };


    @Override
    public MusicPlayerPresenter initPresenter() {
        musicPlayerPresenter = new MusicPlayerPresenter(this);
        return musicPlayerPresenter;
    }

    @Override
    public void initView() {

        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_bg_mediacontrol);
        // The manager comes from the service, so it outlives this activity; the listener added
        // below must be removed in onDestroy.
        musicPlayerManager = MusicService.getMusicPlayerManager(Global.mContext);
        // Marks the current music type as "1", the same key initData passes to getSongs and
        // upDataSongs.
        SPUtils.put(Global.mContext, "CURRENT_MUSIC_TYPE", "1");
        curIndex = (int) SPUtils.get(Global.mContext,
                "CURRENT_INDEX", 0);
        // A missing PLAY_MODE preference defaults to 178, which turns looping off; any other
        // stored value turns it on.
        playMode = (int) SPUtils.get(Global.mContext,
                "PLAY_MODE", 178);
        if (playMode == 178) {
            ivMode.setSelected(true);
            musicPlayerManager.setLooping(false);
        } else {
            ivMode.setSelected(false);
            musicPlayerManager.setLooping(true);
        }
        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        // PLAYER_TYPE picks how the list is loaded: 161 restores the saved track and position, 162
        // reloads the list and starts from its first song, anything else only shows an error
        // toast.
        int playerType = getIntent().getIntExtra("PLAYER_TYPE", 0);
        int duration = (int) SPUtils.get(Global.mContext, "CURRENT_DURATION", 0);
                int position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
        curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);

        if (playerType == 161) {
            songs = musicPlayerManager.getSongs("1");
            list = new ArrayList<>();
            for (int i = 0; i < songs.size(); i++) {
                RecordFragment videoDetailFragment = RecordFragment.newInstance(songs.get(i));
                list.add(videoDetailFragment);
            }
            ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
            vpPlay.setAdapter(vpAdapter);
            vpPlay.setOffscreenPageLimit(2);
            // Setting the item before any page listener is attached means this jump does not
            // trigger onPageSelected and its delayed play.
            vpPlay.setCurrentItem(curIndex);
            sbProgress.setMax(duration);
            sbProgress.setProgress(position);
            tvTotalTime.setText(format.format(new Date(duration)));
            tvCurrentTime.setText(format.format(new Date(position)));
            tvTitle.setText(songs.get(curIndex).getEnTitle());
            lrcViewFull.updateTime(position);
            lrcViewSingle.updateTime(position);
            setLrcText();
            if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                return;
            } else {
                // A saved position of zero means nothing has played yet, so the song is started;
                // otherwise the paused session is resumed.
                if (sbProgress.getProgress() == 0) {
                   musicPlayerManager.play("", songs.get(curIndex));
                } else {
                    musicPlayerManager.resume();
                }
            }
        } else if (playerType == 162) {
            songs = musicPlayerManager.upDataSongs("1");
            list = new ArrayList<>();
            for (int i = 0; i < songs.size(); i++) {
                RecordFragment videoDetailFragment = RecordFragment.newInstance(songs.get(i));
                list.add(videoDetailFragment);
            }
            ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
            vpPlay.setAdapter(vpAdapter);
            vpPlay.setOffscreenPageLimit(2);
            // Reloading the list starts from the first song, so the index is reset both in memory
            // and in preferences before playing.
            curIndex = 0;
            SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
            CurSong curSong = songs.get(curIndex);
            musicPlayerManager.play(curSong.getEnUrl(), curSong);
            setLrcText();
            ivPlay.setSelected(true);
            vpPlay.setCurrentItem(0);
            tvTitle.setText(curSong.getEnTitle());
        } else {
            ToastUtil.showToast("错误数据来源!");
        }

        // Starts the polling runnable; it stays scheduled for the life of the activity.
        handler.post(runnable);

        lrcViewFull.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                // Tapping the play control on a lyric line seeks to that line's time and resumes
                // playback if it was paused.
                musicPlayerManager.seekTo((int) time);
                if (!musicPlayerManager.isPlaying()) {
                    musicPlayerManager.resume();
                    handler.post(runnable);
                }
                return true;
            }

            @Override
            public void onSingleTapClick() {

            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; updates made by onProgress and the
                // runnable arrive with fromUser false and are ignored here, which avoids seeking
                // in a loop.
                if (fromUser) {
                    musicPlayerManager.seekTo(seekBar.getProgress());
                    lrcViewFull.updateTime(seekBar.getProgress());
                    lrcViewSingle.updateTime(seekBar.getProgress());
                    tvCurrentTime.setText(format.format(new Date(progress)));
                    // The dragged position is saved so a later restore through the 161 path can
                    // resume from it.
                    SPUtils.put(Global.mContext, "CURRENT_POSITION", progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A final seek at the released position, in case the last drag step differs from
                // where the thumb stopped.
                musicPlayerManager.seekTo(seekBar.getProgress());
                lrcViewFull.updateTime(seekBar.getProgress());
                lrcViewSingle.updateTime(seekBar.getProgress());
            }
        });

        vpPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each swipe stores the new index and goes through sendMessage, whose 500 ms delay
                // collapses quick successive swipes into a single play call.
                curIndex = position;
                SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                sendMessage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; the page
                // under curIndex is told when a drag starts and when scrolling settles.
                if (state == 1) {
                    list.get(curIndex).onScrollStart();
                }else if (state== 0){
                    list.get(curIndex).onScrollOver();
                }
            }
        });
    }

    @Override
    public void reqLrcText(String lrc) {
        // Called back by the presenter after setLrcText requests the lyrics; both the full and the
        // single-line view get the same text.
        lrcViewFull.loadLrc(lrc);
        lrcViewSingle.loadLrc(lrc);
    }


    /**
     * Only logs buffering start, buffering end and rendering start; no UI state changes on these
     * events.
     */
    private void handleOnInfo(MediaPlayer mp, int what) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtils.e("musicPlayer", "音频卡顿，开始缓冲...");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtils.e("musicPlayer", "音频缓冲结束...");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtils.e("musicPlayer", "音频开始播放...");
                break;
            default:
                break;
        }
    }

    private void setLrcText() {
        // Picks the placeholder label: no lyrics when the lyric field is null or empty, a network
        // error when offline, otherwise a loading message; the presenter is asked for lyrics in
        // every case, and its result arrives through reqLrcText.
        if ((songs.get(curIndex).getEnLrc() == null) || songs.get(curIndex).getEnLrc().equals("")) {
            lrcViewFull.setLabel("暂无字幕");
            lrcViewSingle.setLabel("暂无字幕");
        } else if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            lrcViewFull.setLabel("歌词加载失败,请检查网络");
            lrcViewSingle.setLabel("歌词加载失败,请检查网络");
            // Offline, the buffered range is cleared, since nothing further can be buffered.
            sbProgress.setSecondaryProgress(0);
        } else {
            lrcViewFull.setLabel("歌词加载中...");
            lrcViewSingle.setLabel("歌词加载中...");
        }
        musicPlayerPresenter.reqLrcText(songs.get(curIndex).getEnLrc());
    }

    @OnClick({2131231530, 2131231136, 2131231220, 2131231209, 2131231164, 2131231216, 2131230996, 2131230815,
            2131231915})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_showFullLrc:
                rlLrc.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.GONE);
                tvBackCover.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back_cover:
                rlLrc.setVisibility(View.GONE);
                llRecord.setVisibility(View.VISIBLE);
                tvBackCover.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // While the playlist popup is open, the back arrow closes it instead of finishing
                // the activity, matching onBackPressed.
                if (popupWindow != null && mIsShowing) {
                    popupWindow.dismiss();
                    mIsShowing = false;
                } else {
                    finish();
                }
                break;
            case R.id.iv_playlist:
                showPopup();
                break;
            case R.id.iv_mode:
                // Toggles between the two mode values, updating the icon, the manager's looping
                // flag and the PLAY_MODE preference together so initView restores the same mode
                // next time.
                if (playMode == 178) {
                    ivMode.setSelected(false);
                    musicPlayerManager.setLooping(true);
                    playMode = 177;
                    SPUtils.put(Global.mContext, "PLAY_MODE", 177);
                    ToastUtil.showToast("单曲循环");
                } else {
                    ivMode.setSelected(true);
                    musicPlayerManager.setLooping(false);
                    playMode = 178;
                    SPUtils.put(Global.mContext, "PLAY_MODE", 178);
                    ToastUtil.showToast("列表循环");
                }
                break;
            case R.id.iv_prev:
                // The buffered range belongs to the old song, so it is cleared before switching;
                // the manager returns the new index.
                sbProgress.setSecondaryProgress(0);
                curIndex = musicPlayerManager.previous();
                sendMessage();
                break;
            case R.id.iv_play:
                // The button's selected state doubles as the playing flag: selected means playing,
                // so a tap pauses.
                if (ivPlay.isSelected()) {
                    ivPlay.setSelected(false);
                    musicPlayerManager.pause();
                } else {
                    ivPlay.setSelected(true);
                    // When offline the button is deselected again; onPrepared then pauses once the
                    // player is prepared.
                    if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                        ToastUtil.showToast("当前网络不可用,请检查你的网络设置");
                        ivPlay.setSelected(false);
                    }
                    // Progress zero means the current song never started, so it is played from the
                    // beginning rather than resumed.
                    if (sbProgress.getProgress() == 0) {
                        musicPlayerManager.play("", songs.get(curIndex));
                    } else {
                        musicPlayerManager.resume();
                    }
                }
                break;
            case R.id.iv_next:
                sbProgress.setSecondaryProgress(0);
                curIndex = musicPlayerManager.next();
                sendMessage();
                break;

        }
    }

    private void sendMessage() {
        // Removing any pending message first makes repeated calls within 500 ms start only the
        // last chosen song.
        handler.removeMessages(VIEWPAGER_CHANGE);
        handler.sendEmptyMessageDelayed(VIEWPAGER_CHANGE, 500);
        // Moving the pager can fire onPageSelected, which calls back into this method; the
        // removeMessages step above keeps that from queuing a second play.
        vpPlay.setCurrentItem(curIndex);
        if (musicListAdapter != null) {
            musicListAdapter.setMusic(curIndex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_musicplayer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicPlayerManager != null) {
            if (musicPlayerManager.isPlaying()) {
                ivPlay.setSelected(true);
            } else {
                ivPlay.setSelected(false);
            }
        }
    }

    /**
     * Tracks whether the popup is on screen; the dismiss listener resets it, so dismissals by
     * outside touch are also recorded.
     */
    private boolean mIsShowing = false;

    public void showPopup() {
        // The popup and its list adapter are built on first use and reused afterwards.
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            // Dims the screen behind the popup; the dismiss listener in initPopup restores full
            // alpha.
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            popupWindow.showAtLocation((View) findViewById(R.id.layout_musicplayer), Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
            // Scrolls the list so the current song is visible when the popup opens.
            lvMusicList.setSelection(curIndex);
        }
    }

    private void initPopup() {
        View menuView = View.inflate(this, R.layout.popup_musiclist, null);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable is set, which older PopupWindow versions need before
        // outside touches can dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        TextView tvMusicListType = (TextView) menuView.findViewById(R.id.tv_musiclist_type);
        // The category title is taken from the current song when the popup is first built and is
        // not updated afterwards.
        tvMusicListType.setText(songs.get(curIndex).getCategoryName());
        menuView.findViewById(R.id.iv_musiclist_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        lvMusicList = (ListView) menuView.findViewById(R.id.lv_musiclist);
        musicListAdapter = new MusicListAdapter(this, songs, curIndex);
        lvMusicList.setAdapter(musicListAdapter);
        lvMusicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the song already playing does nothing.
                if (curIndex == position) {
                    return;
                }
                curIndex = position;
                // The index, title and highlighted row are updated before the network check, so
                // offline the selection changes but no playback is scheduled.
                list.get(curIndex).onScrollStart();
                SPUtils.put(Global.mContext, "CURRENT_INDEX", position);
                tvTitle.setText(songs.get(position).getEnTitle());
                musicListAdapter.setMusic(position);

                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,请检查你的网络设置");
                    return;
                }
                ivPlay.setSelected(true);
                // Moves the pager to the chosen page and schedules the delayed play through the
                // same path as a swipe.
                sendMessage();
            }
        });
    }

    public void dismissPopup() {
        // Guarded by mIsShowing, so calling it when the popup was never built or is already closed
        // does nothing.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }
    }

    @Override
    protected void onDestroy() {
        dismissPopup();
        handler.removeCallbacksAndMessages(null);
        if (musicPlayerManager != null) {
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open playlist popup and only leaves the screen when none is
        // showing.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller; if the
     * field is missing or inaccessible, the exception is swallowed and the default scroller stays.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller viewPagerScroller = new FixedSpeedScroller(vpPlay.getContext());
            mScroller.set(vpPlay, viewPagerScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    @Override
    public void recordClickCallBack() {

    }
}
