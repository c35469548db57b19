/*
 * Runs a full-screen audio player for a list of lessons, with lyrics, a spinning cover, a seek
 * bar, play-mode, share and course-detail actions. Intent extras pick one of three setups: a plan
 * whose songs are already held by the shared MusicPlayerManager (is_plan 1), a server list in
 * which some rows may be locked (jump_type 1), or a free list (jump_type 5). initMusic builds the
 * list adapter, and reqMusicList then asks the presenter for data. The reqLandMusicData or
 * reqLandFreeMusicData callback replaces the stored CurSong rows, reloads songs from the manager
 * and calls upDataMediaInfo. That method posts UPDATA_MEDIA_INFO to the handler, which sets the
 * title and lyrics and can start playback. The current song index lives both in curIndex and in
 * the "CURRENT_INDEX" preference, and the player callbacks read it back from the preference.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicNotification;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.landplan.LandMusicDataBean;
import com.belriza.chongdong.view.landplan.LandMusicFreeDataBean;
import com.belriza.chongdong.view.landplan.impl.ILandMusicPlayerView;
import com.belriza.chongdong.view.landplan.presenter.LandMusicPlayerPresenter;
import com.belriza.chongdong.weight.HintView;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.ratingbar.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.wcy.lrcview.LrcView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陆地播客播放界面
 */

public class LandMusicPlayerActivity extends BaseDataActivity<ILandMusicPlayerView, LandMusicPlayerPresenter> implements ILandMusicPlayerView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_music_cover)
    ImageView ivMusicCover;
    @BindView(R.id.tv_musicName)
    TextView tvMusicName;
    @BindView(R.id.tv_MusicCatagory)
    TextView tvMusicCatagory;
    @BindView(R.id.layout_record)
    RelativeLayout layoutRecord;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.layout_details)
    LinearLayout layoutDetails;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;
    @BindView(R.id.rl_lrc)
    RelativeLayout rlLrc;
    @BindView(R.id.lv_music)
    ListView lvMusic;
    @BindView(R.id.layout_music_list)
    RelativeLayout layoutMusicList;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.lrc_view_full)
    LrcView lrcViewFull;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    private StatusLayout statusLayout;
    private LandNetResultStatusView statusView;
    private String from_page = "";
    private String goodsSkuId;//购买详情页为手机听
    private String id;//朗诵听P(H5页面进入)、播客听P、主题听P
    private String songType;//song_type  1 主题听 2播客听 3 手机听（跟购买的sku相关）
    private int jumpType;//1购买详情页、听力计划近期课程
    private int disciplineId = 0;//学科id
    /**
     * Holds 178 for list loop or 177 for single-song loop. It is read from "PLAY_MODE" at start
     * and written back each time the mode button toggles it.
     */
    private int playMode;
    private int languageMode;
    private List<LandMusicDataBean.ListBean> musicBeans;//音频数据
    private List<LandMusicFreeDataBean.ListBean> freeMusicBeans;//音频数据
    private List<CurSong> songs;//歌曲数据
    private CommonAdapter<CurSong> songCommonAdapter;//多个label计划音频适配器
    private CommonAdapter<LandMusicDataBean.ListBean> commonAdapter;//单各label计划音频适配器
    private CommonAdapter<LandMusicFreeDataBean.ListBean> freeCommonAdapter;//人教版教材方案适配器
    private boolean isFree;//是否免费
    private LandMusicPlayerPresenter landMusicPlayerPresenter;
    private MusicPlayerManager musicPlayerManager;
    private LandMusicDataBean landMusicDataBean;//箭筒听力计划音频数据
    public static final int UPDATA_MEDIA_INFO = 241;//更新音频播放进度条、音频数据
    /**
     * Index into songs, not into musicBeans, which can also hold locked rows. It is copied to the
     * "CURRENT_INDEX" preference so the player service side and this screen agree on which song is
     * current.
     */
    private int curIndex;
    private int type;//162:音频列表进来  161:悬浮控制UI进来
    private int currentLessonId = 0;//扫码学习进入时指定播放的lesson
    private boolean isShowNext;

    /**
     * Set by the handler each time a new song is shown (3 for jump_type 1, 4 for jump_type 5). The
     * invite action puts both values into the shared mini-program path.
     */
    private int shareId;
    private int shareType;

    private int isPlan;//1.箭筒计划 0.陆地计划

    private boolean isLearnCompleteNotify = false;//学习完成之后通知更新数据

    private int isPack;//0标识未购买套餐,1标识该课程购买的是套餐

    /**
     * Times are formatted from milliseconds as a Date, so only minutes and seconds are shown. For
     * example, 125000 ms gives "02:05".
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    {
        // With UTC as the zone, a millisecond count maps straight to minutes and seconds with no
        // local offset added. Without it, a zone with a half-hour offset would shift every
        // displayed time by 30 minutes.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Created on the main thread, so this handler runs the UPDATA_MEDIA_INFO message, the 300 ms
     * progress runnable, the auto-hide runnable and the delayed hint all on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_MEDIA_INFO) {
                // Both times reset to zero first, so the previous song's values never show while
                // the next one loads.
                tvTotalTime.setText("00:00");
                tvCurrentTime.setText("00:00");
                // Picks the title and share data from whichever list matches the setup. For the
                // locked-row list, getBeanPosition maps the song index back to its row in
                // musicBeans.
                if (jumpType == 1) {
                    if (isPlan == 1) {
                        shareId = songs.get(curIndex).getLessonId();
                        shareType = 3;
                        tvMusicName.setText(songs.get(curIndex).getEnTitle());
                    } else {
                        shareId = musicBeans.get(getBeanPosition(curIndex)).getLesson_id();
                        shareType = 3;
                        tvMusicName.setText(musicBeans.get(getBeanPosition(curIndex)).getResource().get(0).getName());
                    }

                } else if (jumpType == 5) {
                    shareId = freeMusicBeans.get(curIndex).getId();
                    shareType = 4;
                    tvMusicName.setText(freeMusicBeans.get(curIndex).getName());
                }
                // Past this guard only lyrics and playback remain, so an index beyond songs still
                // gets its title set but nothing is played.
                if (curIndex >= songs.size()) {
                    return;
                }
                setLrcText();
                // obj is the Boolean boxed in upDataMediaInfo. When true, the screen is only
                // refreshed, and the manager keeps whatever it is doing (after a completion or
                // when reopened from the floating control).
                boolean isSkipPlay = (boolean) msg.obj;
                if (!isSkipPlay) {
                    musicPlayerManager.play("", songs.get(curIndex));
                }
                // Offline, the play button is drawn as paused even though play was just requested.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ivPlay.setSelected(false);
                }

            }
        }
    };
    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onProgress(int position, final int duration) {
            // The maximum is set on every tick, so the bar follows the duration reported by the
            // player even when it changes between songs.
            sbProgress.setMax(duration);
            sbProgress.setProgress(position);
            lrcViewFull.updateTime(position);
            tvCurrentTime.setText(format.format(new Date(position)));
            // At position 0 the total time is left at the "00:00" the handler wrote, and the real
            // duration only appears once playback has moved.
            if (position > 0) {
                tvTotalTime.setText(format.format(musicPlayerManager.getMusicDuration()));
            }
        }

        @Override
        public void onPaused(CurSong song) {
            ivPlay.setSelected(false);
            rotateStop();
        }

        @Override
        public void onResume(CurSong song) {
            ivPlay.setSelected(true);
            rotateStart();
        }

        @Override
        public void onPlaying(CurSong song) {
            // Reads the index back from the preference because the player may have moved to
            // another song on its own, for example in list loop. Only the locked-row adapter is
            // refreshed here.
            curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
            if (commonAdapter != null) {
                commonAdapter.notifyDataSetChanged();
            }
            ivPlay.setSelected(true);
            rotateStart();
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer, CurSong song) {
            // A freshly prepared song is paused at once if the button shows paused, so preparing
            // never starts audio the user had stopped.
            if (!ivPlay.isSelected()) {
                musicPlayerManager.pause();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer, CurSong song) {
            // After a song ends, the screen is refreshed for the index the player stored, with
            // isSkipPlay true so this screen does not start it again.
            curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
            upDataMediaInfo(true);
            ivPlay.setSelected(true);
            rotateStop();
        }

        @Override
        public void onClose(MediaPlayer player, CurSong song) {
            ivPlay.setSelected(false);
            rotateStop();
        }

        @Override
        public void onError(MediaPlayer player, int what, int extra) {
            LogUtils.e("tag", "onError-->" + what);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Buffer percentage is turned into a position on the bar. Integer division happens
            // first, so a 245000 ms song at 40 percent gives 2450 * 40 = 98000.
            sbProgress.setSecondaryProgress(musicPlayerManager.getMusicDuration() / 100 * percent);
        }

        @Override
        public void onInfo(MediaPlayer mp, int what) {
            handleOnInfo(mp, what);
        }

    };


    @Override
    public LandMusicPlayerPresenter initPresenter() {
        landMusicPlayerPresenter = new LandMusicPlayerPresenter(this);
        return landMusicPlayerPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_music_player;
    }

    @Override
    public void initView() {
        // On retry, the content is shown again and then either the retry state returns (no
        // network) or the list is requested again.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    startLoading();
                    reqMusicList();
                }

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The status layout swaps layoutRoot with the loading, retry and empty views.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutRoot)
                .setStatusView(statusView)
                .build();
        // The refresh layout is fully disabled. It is kept only so each show method can call
        // finishRefresh on it.
        smartlayout.setEnableLoadMore(false);
        smartlayout.setEnableRefresh(false);
        smartlayout.setEnableOverScrollDrag(false);
        smartlayout.setEnableOverScrollBounce(false);
        initMusicInfo();
    }

    /**
     * 获取音频信息
     */
    private void initMusicInfo() {
        musicPlayerManager = MusicService.getMusicPlayerManager(Global.mContext);
        //178 列表循环，177 单曲循环
        playMode = (int) SPUtils.get(Global.mContext, "PLAY_MODE", 178);
        // languageMode is only read from its preference here.
        languageMode = (int) SPUtils.get(Global.mContext, "LANGUAGE_MODE", 1);
        // The looping flag is what sets the two modes apart: false lets the player move on through
        // the list, while true repeats the current song.
        if (playMode == 178) {
            ivMode.setSelected(true);
            musicPlayerManager.setLooping(false);
            LogUtils.e("landmusic", "列表循环");
        } else {
            ivMode.setSelected(false);
            musicPlayerManager.setLooping(true);
            LogUtils.e("landmusic", "单曲循环");
        }
        // Registered once here and removed in onDestroy, so every player callback below reaches
        // this screen only while it exists.
        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
    }

    @Override
    public void initData() {
        songs = new ArrayList<CurSong>();
        String isFreeString = getIntent().getStringExtra("isFree");
        goodsSkuId = getIntent().getStringExtra("goods_course_id");
        id = getIntent().getStringExtra("id");
        from_page = getIntent().getStringExtra("from_page");
        songType = getIntent().getStringExtra("song_type");
        type = getIntent().getIntExtra("PLAYER_TYPE", 162);
        jumpType = getIntent().getIntExtra("jump_type", 0);
        // is_plan must be present as a numeric string, because Integer.parseInt throws
        // NumberFormatException for null or non-numbers.
        isPlan = Integer.parseInt(getIntent().getStringExtra("is_plan"));
        isShowNext = getIntent().getBooleanExtra("isShowNext", false);
        disciplineId = getIntent().getIntExtra("discipline_id", 0);
        isPack = getIntent().getIntExtra("is_pack", 0);
        LogUtils.e("LandMusicPlayerActivity","isPack-"+isPack);
        LogUtils.e("isShowNext", "isShowNext:" + isShowNext);

        // Only a first setting: the is_plan branch below sets layoutNext again in both of its
        // cases.
        layoutNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
        // A lesson to start from is read only when the screen is opened from the scan-code study
        // page. reqLandMusicData then matches it against each row's lesson id.
        if (!TextUtils.isEmpty(from_page) && "ScanCodeStudyCourse".equals(from_page)) {
            currentLessonId = getIntent().getIntExtra("currentLessonId", 0);
        }
        // The plan setup shows lyrics instead of the list and keeps only the "next label" action.
        // The other setups show the list with previous, next and mode buttons.
        if (isPlan == 1) {
            //多个label，箭筒计划听力
            rlLrc.setVisibility(View.VISIBLE);
            layoutDetails.setVisibility(View.GONE);
            layoutMusicList.setVisibility(View.GONE);
            layoutNext.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            ivPrev.setVisibility(View.GONE);
            ivMode.setVisibility(View.GONE);
        } else {
            if ("1".equals(isFreeString)) {
                //免费
                layoutDetails.setVisibility(View.GONE);
            } else {
                //从听力计划、购买详情页、主题听力列表（未购买）进入
                layoutDetails.setVisibility(View.VISIBLE);
            }
            rlLrc.setVisibility(View.GONE);
            layoutMusicList.setVisibility(View.VISIBLE);
            layoutNext.setVisibility(View.GONE);
            ivNext.setVisibility(View.VISIBLE);
            ivPrev.setVisibility(View.VISIBLE);
            ivMode.setVisibility(View.VISIBLE);
        }

        // Runs after the branch above, so for layoutDetails the is_pack value is the one that
        // takes effect.
        if (isPack == 1){
            layoutDetails.setVisibility(View.GONE);
        }else {
            layoutDetails.setVisibility(View.VISIBLE);
        }

        // 161 means the screen was reopened from the floating control. The index is restored and
        // the cover keeps spinning if audio is playing. Any other type pauses the current audio so
        // the new list can start.
        if (type == 161) {
            isPack = getIntent().getIntExtra("is_pack", 0);
            LogUtils.e("LandMusicPlayerActivity.class ", "Constant.ToPlayerType.FROM_CONTROL");
            LogUtils.e("LandMusicPlayerActivity.class ", "isPack = " + isPack);
            if (isPack == 1){
                layoutDetails.setVisibility(View.GONE);
            }else {
                layoutDetails.setVisibility(View.VISIBLE);
            }
            curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
            if (musicPlayerManager.isPlaying()) {
                rotateStart();
            }
        } else {
            if (musicPlayerManager.isPlaying()) {
                musicPlayerManager.pause();
            }
        }
        // Starts the 300 ms progress loop, which keeps reposting itself until onDestroy removes
        // it.
        handler.post(runnable);
        // Tapping a lyric line seeks to that line's time and resumes playback if it was paused.
        lrcViewFull.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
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
                // Only drags by the user seek. Progress set by the player callbacks and the
                // runnable passes fromUser false, so it cannot feed back into seekTo.
                if (fromUser) {
                    musicPlayerManager.seekTo(seekBar.getProgress());
                    lrcViewFull.updateTime(seekBar.getProgress());
                    tvCurrentTime.setText(format.format(new Date(progress)));
                    // The dragged position is also saved under "CURRENT_POSITION".
                    SPUtils.put(Global.mContext, "CURRENT_POSITION", progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks once more to where the finger lifted, so the final thumb position always wins.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                musicPlayerManager.seekTo(seekBar.getProgress());
                lrcViewFull.updateTime(seekBar.getProgress());
            }
        });
        // In the plan setup, the top bar hides 5 s after start. A tap shows it again, and each tap
        // restarts the 5 s timer by removing the pending hide before posting a new one.
        if (isPlan == 1) {

            layoutRoot.setOnClickListener(view -> {
                LogUtils.e("landmusicplayer", "点击屏幕");
                if (layoutTop.getVisibility() == View.GONE) {
                    layoutTop.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideControlStatusRun, 5000);
                } else {
                    handler.removeCallbacks(hideControlStatusRun);
                    handler.postDelayed(hideControlStatusRun, 5000);
                }
            });
            handler.postDelayed(hideControlStatusRun, 5000);
        }
        // initMusic must run before reqMusicList. The response callbacks clear musicBeans or
        // freeMusicBeans and notify the adapters that initMusic creates.
        showContent();
        initMusic();
        startLoading();
        reqMusicList();
    }

    /**
     * 获取音频列表
     */
    public void reqMusicList() {
        // The plan setup takes its songs from the player manager in initMusic, so there is nothing
        // to request and loading stops right away.
        if (isPlan == 1) {
            stopLoading();
            return;
        }
        LogUtils.e("landmusic", "isplan-->" + isPlan);
        // The locked-row list is requested by subject id and goods course id. Any jumpType other
        // than 1 or 5 sends no request.
        if (jumpType == 1) {
            Map map = new HashMap();
            map.put("discipline_id", disciplineId);//学科id
            map.put("goods_course_id", goodsSkuId);
            map.put("type", "1");
            landMusicPlayerPresenter.reqLandMusicData(map);
        } else if (jumpType == 5) {
            //从免费音频列表点击进来，默认第一条开始播放
            SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
            // The free list is requested by the audio id and song_type from the intent.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);//音频id
            map.put("song_type", songType);
            landMusicPlayerPresenter.reqLandFreeMusicData(map);
        }
    }

    /**
     * 设置音频列表
     */
    private void initMusic() {
        if (jumpType == 1) {
            if (isPlan == 1) {
                //箭筒计划
                songs.addAll(musicPlayerManager.upDataSongs("3"));
                songCommonAdapter = new CommonAdapter<CurSong>(getActivity(), songs, R.layout.item_land_music) {
                    @Override
                    protected void convertView(View item, CurSong curSong, int position) {
                        TextView tvMusicName = CommonViewHolder.get(item, R.id.tv_musicName);
                        ImageView ivIsUnLock = CommonViewHolder.get(item, R.id.iv_leanplan_ok);
                        tvMusicName.setText(curSong.getEnTitle());
                        // Drawing the highlighted row also writes curIndex to the preference, so
                        // the stored index follows whatever row is shown as current.
                        if (curIndex == position) {
                            tvMusicName.setTextColor(getResources().getColor(R.color.color_6C20E0));
                            SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                        } else {
                            tvMusicName.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                        RatingBar ratingBar = CommonViewHolder.get(item, R.id.ratingbar);

                        ivIsUnLock.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.GONE);

                    }
                };
                lvMusic.setAdapter(songCommonAdapter);
                lvMusic.setOnItemClickListener((parent, view, pos, id) -> {
                    curIndex = pos;
                    SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                    upDataMediaInfo(false);
                });
                LogUtils.e("landmusic","type-->"+type);
                // 162 (opened from a list) starts playing the current song, while the
                // floating-control entry only refreshes the screen. The return skips the other
                // setups and the final showContent.
                if (type == 162) {
                    LogUtils.e("landmusic","ToPlayerType.FROM_DATA-->");
                    SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                    upDataMediaInfo(false);
                } else {
                    LogUtils.e("landmusic","ToPlayerType.contrpl-->");
                    upDataMediaInfo(true);
                }
                return;
            }
            musicBeans = new ArrayList<>();
            commonAdapter = new CommonAdapter<LandMusicDataBean.ListBean>(getActivity(), musicBeans, R.layout.item_land_music) {
                @Override
                protected void convertView(View item, LandMusicDataBean.ListBean bean, int position) {
                    TextView tvMusicName = CommonViewHolder.get(item, R.id.tv_musicName);
                    ImageView ivIsUnLock = CommonViewHolder.get(item, R.id.iv_leanplan_ok);
                    tvMusicName.setText(bean.getResource().get(0).getName());
                    // The highlight compares rows, so curIndex (a song index) is first mapped to
                    // its row.
                    if (getBeanPosition(curIndex) == position) {
                        tvMusicName.setTextColor(getResources().getColor(R.color.color_6C20E0));
                        SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                    } else {
                        tvMusicName.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    RatingBar ratingBar = CommonViewHolder.get(item, R.id.ratingbar);
                    // Locked rows show a lock icon and no stars. Unlocked rows show a single fixed
                    // star only when their star value is 1.
                    if (bean.getLock() == 1) {
                        ivIsUnLock.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.GONE);
                    } else {

                        ivIsUnLock.setVisibility(View.GONE);
                        if (bean.getStar() == 1) {
                            ratingBar.setEnabled(false);
                            ratingBar.setNumStars(1);
                            ratingBar.setRating(bean.getStar());
                            ratingBar.setVisibility(View.VISIBLE);
                        } else {
                            ratingBar.setVisibility(View.GONE);
                        }
                    }
                }
            };
            lvMusic.setAdapter(commonAdapter);
            lvMusic.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, pos, id) -> {
                // A locked row opens the parent check instead of playing.
                if (isShowOpenLock(pos)) return;
                // songs skips the locked rows, so the row's index there is pos less the locked
                // rows above it.
                curIndex = pos;
                // Example: locks [0, 1, 0] and a tap on row 2 give curIndex 2 - 1 = 1, the second
                // unlocked song.
                for (int i = 0; i < pos; i++) {
                    if (musicBeans.get(i).getLock() != 0) {
                        curIndex--;
                    }
                }
                SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                upDataMediaInfo(false);
            });

        } else if (jumpType == 5) {
            //人教版方案
            freeMusicBeans = new ArrayList<>();
            freeCommonAdapter = new CommonAdapter<LandMusicFreeDataBean.ListBean>(getActivity(), freeMusicBeans, R.layout.item_land_music) {
                @Override
                protected void convertView(View item, LandMusicFreeDataBean.ListBean bean, int position) {
                    TextView tvMusicName = CommonViewHolder.get(item, R.id.tv_musicName);
                    ImageView ivIsUnLock = CommonViewHolder.get(item, R.id.iv_leanplan_ok);
                    // Free rows are titled from their first English audio resource.
                    tvMusicName.setText(bean.getAudio_en_resource().get(0).getName());
                    if (curIndex == position) {
                        tvMusicName.setTextColor(getResources().getColor(R.color.color_6C20E0));
                        SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                    } else {
                        tvMusicName.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    RatingBar ratingBar = CommonViewHolder.get(item, R.id.ratingbar);
                    ratingBar.setVisibility(View.GONE);
                    ivIsUnLock.setVisibility(View.GONE);

                }
            };
            lvMusic.setAdapter(freeCommonAdapter);
            lvMusic.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, pos, id) -> {
                // Tapping the row that is already current does nothing, so the song is not
                // restarted.
                if (curIndex == pos) return;
                curIndex = pos;
                SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
                upDataMediaInfo(false);
            });
        }
        showContent();
    }

    /**
     * 更新上面进度条，lrc滚动，播放时间
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Progress is only pushed while audio plays. When paused, the last values stay on
            // screen, but the loop keeps running.
            if (musicPlayerManager.isPlaying()) {
                long time = musicPlayerManager.getCurrentPosition();
                tvCurrentTime.setText(format.format(new Date(time)));
                lrcViewFull.updateTime(time);
                sbProgress.setProgress((int) time);
            }
            // Every run schedules the next one 300 ms later, so one post keeps the loop alive.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * 是否显示输入家长密码框
     *
     * @param pos
     * @return
     */
    public boolean isShowOpenLock(int pos) {
        // The free list has no locks, so it never asks for the parent check.
        if (jumpType == 5) return false;
        boolean isShowOpenLock = false;
        if (musicBeans.get(pos).getLock() == 1) {
            //弹出密码框
            if (musicPlayerManager.isPlaying()) {
                musicPlayerManager.pause();
            }
            ivPlay.setSelected(false);
            showParentCheckPopup(getWindow().getDecorView(), new IOpenLockListener() {
                @Override
                public void openLockClick() {

                    // Confirming opens the course detail for the row's goods id. The title uses
                    // the plan name once data has arrived, otherwise the row's own name.
                    CourseDetailActivity.startCourseDetailActivity(getActivity(), musicBeans.get(pos).getGoods_id() + "",
                            landMusicDataBean == null ? musicBeans.get(pos).getName() : landMusicDataBean.getBase().getName());
                }

                @Override
                public void onCancleClick() {

                }
            });
            // True tells callers to stop, so a locked row is never given to the player.
            isShowOpenLock = true;
        }
        return isShowOpenLock;
    }

    /**
     * songs holds only the unlocked rows (lock == 0) of musicBeans, in order. Returns the row of the
     * song at songIndex, or songIndex itself when there is no such song (every row locked).
     */
    private int getBeanPosition(int songIndex) {
        // Example: locks [0, 1, 0, 0] and songIndex 1. Row 0 makes the count 0, row 1 is skipped
        // because the lock test fails before the increment, and row 2 makes it 1, so 2 is
        // returned.
        int unlocked = -1;
        for (int i = 0; i < musicBeans.size(); i++) {
            if (musicBeans.get(i).getLock() == 0 && ++unlocked == songIndex) {
                return i;
            }
        }
        return songIndex;
    }

    /**
     * Posted with a 5 s delay in the plan setup to hide the top bar.
     */
    private Runnable hideControlStatusRun = () -> setLayoutMenuGoneOrVisible(View.GONE);


    @Override
    public void reqLandMusicData(LandMusicDataBean data) {
        // The whole response is kept for the details, share-cover and lock popup actions.
        landMusicDataBean = data;
        List<LandMusicDataBean.ListBean> list = data.getList();
        musicBeans.clear();
        musicBeans.addAll(list);
        commonAdapter.notifyDataSetChanged();
        // After a learning-complete event, only the rows (lock icons and stars) are refreshed. The
        // stored songs, curIndex and playback are left alone.
        if (isLearnCompleteNotify) {
            isLearnCompleteNotify = false;
            return;
        }
        // The count in the label includes locked rows, since it is the size of the whole list.
        tvMusicCatagory.setText(data.getBase().getName() + "(" + data.getList().size() + "首" + ")");
        // The stored CurSong table is emptied and then refilled with only the unlocked rows, which
        // keeps songs in step with getBeanPosition.
        LiteOrmDBUtil.deleteAll(CurSong.class);
        List<CurSong> songList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLock() == 0) {
                CurSong curSong = new CurSong("3", 1, "", data.getBase().getName(),
                        list.get(i).getGoods_course_id() + "", true, list.get(i).getLesson_id(),
                        disciplineId, list.get(i).getId(), false, 0,
                        0, "", "", "", list.get(i).getResource().get(0).getName(), "",
                        list.get(i).getResource().get(0).getUrl(), "", "", "",
                        list.get(i).getResource().get(0).getCover_mobile(), isPack);
                // A row is picked when it is marked to show while opened from a list (type 162),
                // or when its lesson matches the scanned one. The loop does not stop, so the last
                // match wins.
                if (type == 162 && list.get(i).getIs_show() == 1) {
                    curIndex = songList.size();
                } else if ("ScanCodeStudyCourse".equals(from_page) && currentLessonId == list.get(i).getLesson_id()) {
                    curIndex = songList.size();
                }
                songList.add(curSong);
            }
        }
        // curIndex is the picked item's index in songList. With no pick it keeps its earlier value,
        // and if that points past the end of songList, it falls back to 0. Example: 5 unlocked
        // songs and curIndex 7 gives curIndex 0.
        if (curIndex > songList.size() - 1) {
            //解锁的歌曲可能变少，防止角标越界
            curIndex = 0;
        }
        LiteOrmDBUtil.insertAll(songList);
        songs.clear();
        // songs is reloaded from the manager after the insert rather than copied from songList.
        songs.addAll(musicPlayerManager.upDataSongs("3"));
        if (songList == null || songList.size() == 0) {
            ToastUtil.showToast("暂无歌曲");
        } else {
            // With exactly one song, previous and next are hidden.
            if (songs.size() > 0 && songs.size() == 1) {
                ivPrev.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
            } else {
                ivPrev.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            lvMusic.setSelection(getBeanPosition(curIndex));
            // If the chosen item is locked, the parent check is shown and playback does not start.
            // Note this reads musicBeans, the full list, at curIndex's row.
            if (isShowOpenLock(getBeanPosition(curIndex))) return;
            // The index is stored before the refresh so the player and the list highlight read the
            // same value.
            SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
            if (type == 162) {
                upDataMediaInfo(false);
            } else {
                upDataMediaInfo(true);
            }
        }

    }

    @Override
    public void reqLandFreeMusicData(LandMusicFreeDataBean data) {
        List<LandMusicFreeDataBean.ListBean> list = data.getList();
        // The free list never shows the details action.
        layoutDetails.setVisibility(View.GONE);
        freeMusicBeans.clear();
        freeMusicBeans.addAll(list);
        freeCommonAdapter.notifyDataSetChanged();
        // As with the paid list, the stored CurSong rows are replaced by this list before songs is
        // reloaded.
        LiteOrmDBUtil.deleteAll(CurSong.class);
        List<CurSong> songList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Entries without an English audio resource are skipped and never get a song.
            if (list.get(i).getAudio_en_resource().size() <= 0) continue;
            // The category label comes from the resource of an entry that has one.
            tvMusicCatagory.setText(list.get(i).getAudio_en_resource().get(0).getCategory_name() + "(" + data.getList().size() + "首" + ")");
            // Written once per kept entry, so the label ends up with the last kept entry's
            // category. The count is the full list size, skipped entries included.
            String categoryId = list.get(i).getAudio_en_resource().get(0).getCategory_id() + "";
            String categoryName = list.get(i).getAudio_en_resource().get(0).getCategory_name() + "";
            String lessonId = list.get(i).getAudio_en_resource().get(0).getId() + "";
            String lessonTitle = list.get(i).getAudio_en_resource().get(0).getName();
            String songUrl = list.get(i).getAudio_en_resource().get(0).getAudio_file();
            String enLrc = list.get(i).getAudio_en_resource().get(0).getTime_lrc();
            String coverUrl = list.get(i).getAudio_en_resource().get(0).getCover_mobile();
            CurSong curSong = new CurSong("3", 5, songType, id, categoryId,
                    categoryName, lessonId, "", lessonTitle, "", songUrl, "", enLrc,
                    "", coverUrl, "");
            songList.add(curSong);
        }
        LiteOrmDBUtil.insertAll(songList);
        songs.clear();
        songs.addAll(musicPlayerManager.upDataSongs("3"));
        if (songList == null || songList.size() == 0) {
            ToastUtil.showToast("暂无歌曲");
        } else {
            if (songs.size() > 0 && songs.size() == 1) {
                ivPrev.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
            } else {
                ivPrev.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // Starts at the current curIndex. The stored index was already reset to 0 when the
            // request was sent.
            lvMusic.setSelection(curIndex);
            SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
            if (type == 162) {
                upDataMediaInfo(false);
            } else {
                upDataMediaInfo(true);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {

        // Event 29 reloads only the locked-row list in its quiet mode, while 190 reloads the list
        // of either setup in full.
        switch (event.getType()) {
            case 29:
                if (jumpType == 1) {
                    //停留在当前页面，学习计划完成后状态改变
                    isLearnCompleteNotify = true;
                    reqMusicList();
                }
                break;
            case 190:
                reqMusicList();
                break;
        }
    }

    @Override
    public void reqLrcText(String content) {
        // Presenter callback with the lyric text that setLrcText asked for.
        lrcViewFull.loadLrc(content);
    }


    /**
     * Despite the parameter names, extra carries the info code that the player passed as what.
     * Each case only logs.
     */
    private void handleOnInfo(MediaPlayer what, int extra) {
        switch (extra) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtils.e("musicPlayer", "音频卡顿，开始缓冲...");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtils.e("musicPlayer", "音频缓冲结束...");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtils.e("musicPlayer", "音频开始播放...");
                break;
        }
    }

    /**
     * 更新音频、歌词 、播放、时间信息
     */
    private void upDataMediaInfo(boolean isSkipPlay) {
        // The message is handled later on the handler's looper, after this method returns. That is
        // why the adapter refresh below runs before the title and playback change.
        Message message = Message.obtain();
        message.what = UPDATA_MEDIA_INFO;
        message.obj = isSkipPlay;
        handler.sendMessage(message);
        // Only the adapter of the active setup is refreshed, so the highlighted row moves to the
        // new curIndex.
        if (jumpType == 1) {
            if (isPlan == 1) {
                if (songCommonAdapter != null) {
                    songCommonAdapter.notifyDataSetChanged();
                }
            } else {
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
            }

        } else if (jumpType == 5) {
            if (freeCommonAdapter != null) {
                freeCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取歌词信息
     */
    private void setLrcText() {
        LogUtils.e("landmusicplayer", "a  setLrcText songs-->" + songs.size() + ",curIndex->" + curIndex);
        // An index past the end of songs leaves the lyric view as it was.
        if (curIndex > songs.size() - 1) {
            LogUtils.e("landmusicplayer", "b  setLrcText songs-->" + songs.size() + ",curIndex->" + curIndex);
            return;
        }
        // With no lyrics of either language, a label is shown and nothing is requested.
        if (songs.get(curIndex).getCnLrc().equals("") && songs.get(curIndex).getEnLrc().equals("")) {
            lrcViewFull.setLabel("暂无字幕");

        } else {
            // Offline, a failure label is shown and the buffer bar cleared, but the request below
            // is still sent.
            if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                lrcViewFull.setLabel("歌词加载失败,请检查网络");
                sbProgress.setSecondaryProgress(0);
            } else {
                lrcViewFull.setLabel("歌词加载中...");
            }
            // Chinese lyrics are preferred, and English is used only when the Chinese field is
            // empty.
            landMusicPlayerPresenter.reqLrcText(songs.get(curIndex).getCnLrc().equals("") ? songs.get(curIndex).getEnLrc() : songs.get(curIndex).getCnLrc());
        }

    }

    /**
     * 首次进入播放时弹出提示
     */
    private void showMaskHint1() {
        View mPopupView = getLayoutInflater().inflate(R.layout.main_mask_hint_4, null, false);
        // Points the first-time hint above the cover image. onResume shows it until "no notify"
        // sets the flag checked there.
        HintView.Builder.newInstance(this)
                .setTargetView(ivMusicCover)
                .setCustomGuideView(mPopupView)
                .setDirction(HintView.Direction.ABOVE)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {

                    }

                    @Override
                    public void onClickedNoNotify() {
                        SPUtils.put(Global.mContext, "HINT_IS_SHOWED_LAND_MUSIC", true);
                    }

                    @Override
                    public void hide() {

                    }
                })
                .build()
                .show();

    }

    @OnClick({R.id.iv_back, R.id.iv_mode, R.id.iv_play, R.id.iv_prev, R.id.iv_next, R.id.layout_record, R.id.layout_invite, R.id.layout_details, R.id.layout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_mode:
                //播放模式
                if (playMode == 178) {
                    //单曲循环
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
            case R.id.iv_play:
                // The button's selected state is what tells play from pause here.
                if (ivPlay.isSelected()) {
                    ivPlay.setSelected(false);
                    musicPlayerManager.pause();
                } else {
                    ivPlay.setSelected(true);
                    // Offline, a toast is shown and the button reset, while the code below still
                    // runs.
                    if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                        ToastUtil.showToast(getString(R.string.text_netError));
                        ivPlay.setSelected(false);
                    }
                    if (songs.size() == 0) {
                        return;
                    }
                    // A bar at 0 means nothing has played yet, so the current song is started from
                    // the beginning. Otherwise the paused song resumes.
                    if (sbProgress.getProgress() == 0) {
                        musicPlayerManager.play("", songs.get(curIndex));
                    } else {
                        musicPlayerManager.resume();
                    }
                }
                break;
            case R.id.iv_prev:
                sbProgress.setSecondaryProgress(0);
                // The manager chooses the new index, and this screen then refreshes and plays that
                // song.
                curIndex = musicPlayerManager.previous();
                upDataMediaInfo(false);
                break;
            case R.id.iv_next:
                sbProgress.setSecondaryProgress(0);
                curIndex = musicPlayerManager.next();
                upDataMediaInfo(false);
                break;
            case R.id.layout_record:
                if (isPlan == 1) {
                    return;
                }
                // Switches between the song list and the lyrics. The plan setup always shows
                // lyrics, so the switch is ignored there.
                if (rlLrc.getVisibility() == View.GONE) {
                    layoutMusicList.setVisibility(View.GONE);
                    rlLrc.setVisibility(View.VISIBLE);
                } else {
                    layoutMusicList.setVisibility(View.VISIBLE);
                    rlLrc.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_invite:
                //分享成小程序
                String title = ((String) SPUtils.get(Global.mContext, "NICKNAME", "")) + "小朋友邀请你一起学：" + tvMusicCatagory.getText().toString() + tvMusicName.getText();
                String path;
                String cover_share = "";
                if (landMusicDataBean != null) {
                    cover_share = landMusicDataBean.getBase().getCover_share();
                }
                // The path carries the share id and type set when the current song was shown.
                path = "pages/plan/plan?shareId=" + shareId + "&shareType=" + shareType + "&isShare=1";
                LogUtils.e("分享小程序的参数-封面", cover_share);
                if (!TextUtils.isEmpty(cover_share)) {
                    // With a cover URL, sharing waits until the image is loaded as a bitmap.
                    // Without one, it shares right away with no image.
                    Glide.with(Global.mContext).load(cover_share).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (resource != null) {
                                LogUtils.e("onResourceReady", "" + resource);
                                shareMiniProgram(path, title, resource);
                            } else {
                                ToastUtil.showToast("获取分享图片失败");
                            }
                        }
                    });
                } else {
                    shareMiniProgram(path, title, null);
                }

                break;
            case R.id.layout_details:
                if (landMusicDataBean == null) return;
                if (landMusicDataBean.getList() != null && landMusicDataBean.getList().size() > 0) {
                    // curIndex indexes the unlocked songs, so its row in the full server list is used.
                    CourseDetailActivity.startCourseDetailActivity(getActivity(), landMusicDataBean.getList().get(getBeanPosition(curIndex)).getGoods_id() + "", landMusicDataBean.getBase().getName());
                }

                break;
            case R.id.layout_next:
                //通知开始学习下一个标签
                EventBus.getDefault().post(new BaseEvent<>(44));
                finish();
                break;
        }
    }

    /**
     * 分享小程序
     *
     * @param path
     * @param title
     * @param resource
     */
    private void shareMiniProgram(String path, String title, Bitmap resource) {
        // All four share callbacks are empty, so the result of the share is not tracked here.
        ShareUtils.shareMiniProGram(this, path, resource, title, new UMShareListener() {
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
     * 点击界面显示初始化播放信息，隐藏控制键
     *
     * @param visible
     */
    private void setLayoutMenuGoneOrVisible(int visible) {
        layoutTop.setVisibility(visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Applied on every focus change, so the status and navigation bars hide again after
        // dialogs or the system bars take focus. Sticky immersive mode lets a swipe show them only
        // for a moment.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 旋转动画
     */
    public void rotateStart() {
        // The animation is loaded fresh on each call and replaces any running one on the cover.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (operatingAnim != null) {
            ivMusicCover.startAnimation(operatingAnim);
        } else {
            ivMusicCover.setAnimation(operatingAnim);
            ivMusicCover.startAnimation(operatingAnim);
        }
    }

    /**
     * 结束旋转动画
     */
    public void rotateStop() {
        // A null check, since this may run from onDestroy or player callbacks.
        if (ivMusicCover != null) {
            ivMusicCover.clearAnimation();
        }
    }


    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        smartlayout.finishRefresh();
        // Each show method switches the status view and then ends the loading indicator.
        statusLayout.showContent();
        stopLoading();
    }

    @Override
    public void showRetry() {
        smartlayout.finishRefresh();
        statusLayout.showRetry();
        stopLoading();
    }

    @Override
    public void showEmpty() {
        smartlayout.finishRefresh();
        statusLayout.showEmpty();
        stopLoading();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
        stopLoading();
    }

    @Override
    protected void onResume() {
        // isShowFloatView is inherited from the base class. It is false while this screen is in
        // front and set back to true in onPause.
        isShowFloatView = false;
        super.onResume();
        setStateBarHideOrShow(false);
        // Syncs the button with the real player state, which may have changed while the screen was
        // hidden.
        if (musicPlayerManager != null) {
            if (musicPlayerManager.isPlaying()) {
                ivPlay.setSelected(true);
            } else {
                ivPlay.setSelected(false);
            }
        }
        // The 50 ms delay lets the screen lay out before the hint anchors to the cover.
        if (!(boolean) SPUtils.get(Global.mContext, "HINT_IS_SHOWED_LAND_MUSIC", false)) {
            handler.postDelayed(() -> showMaskHint1(), 50);
        }
    }

    @Override
    protected void onPause() {
        isShowFloatView = true;
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        stopLoading();
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Only the plan setup pauses and cancels the music notification when closing. The other
        // setups leave audio playing after the screen is gone.
        if (isPlan == 1) {
            if (musicPlayerManager.isPlaying()) {
                musicPlayerManager.pause();
            }
            MusicNotification.getMusicNotification().onCancelMusicNotifi();
        }

    }

    @Override
    protected void onDestroy() {
        if (musicPlayerManager != null) {
            // Unregisters the player listener and stops the progress loop, so neither touches this
            // screen's views after it is destroyed.
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        }
        handler.removeCallbacks(runnable);
        rotateStop();
        super.onDestroy();
    }
}
