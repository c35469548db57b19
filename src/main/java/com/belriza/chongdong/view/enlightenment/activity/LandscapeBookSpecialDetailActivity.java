package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.fragment.BookSpecialDetailFragment;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialDetailView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘本讲解详情(横屏): the landscape twin of BookSpecialDetailActivity. The explanation (专题) or
 * story video of the book plays in the page; the tabs beside it show the book's introduction and
 * its Chinese/English text. Extras: explain_id, explain_video_ids, story_video_ids.
 */
public class LandscapeBookSpecialDetailActivity extends BaseDataActivity<IBookSpecialDetailView, BookSpecialDetailPresenter>
        implements IBookSpecialDetailView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    RelativeLayout layout_top;
    TextView tv_videoName;
    LinearLayout layout_invite;
    TabLayout tlayoutBook;
    ViewPager vpPlan;
    RelativeLayout layoutContainer;
    RelativeLayout rlPlay;
    SurfaceView svPlay;
    LinearLayout playerBottomLayout;
    ImageView ccPlay;
    ImageButton ivCenterPlay;
    SeekBar skbProgress;
    TextView tvLoadPercent;
    TextView videoDuration;
    TextView playDuration;
    LinearLayout layoutLoading;
    ImageView ivFullscreen;
    LinearLayout ll_story_special;
    TextView tv_special;
    TextView tv_story;

    private static final int MSG_PROGRESS = 242;
    private static final int TYPE_BOOK_SPECIAL = 241;
    private static final int TYPE_BOOK_STORY = 242;

    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private BookSpecialDetailPresenter bookSpecialDetailPresenter;
    private String explainId;
    private String explainVideoIds;
    private String storyVideoIds;
    private List<PotryRhymeParserBean> specialVideos = new ArrayList<>();
    private List<PotryRhymeParserBean> storyVideos = new ArrayList<>();
    private List<PotryRhymeParserBean> curVideos = specialVideos;
    private List<Fragment> fragments = new ArrayList<>();
    private int curPosition;
    private DWMediaPlayer player;
    private boolean isPrepared, isComplete, isFullScreen;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.activity_landscape_bookspecial_detail;
    }

    @Override
    public BookSpecialDetailPresenter initPresenter() {
        bookSpecialDetailPresenter = new BookSpecialDetailPresenter(this);
        return bookSpecialDetailPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqBookSpecialDetailMsg();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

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
        rlPlay.setOnClickListener(v -> playerBottomLayout.setVisibility(
                playerBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public void initData() {
        explainId = getIntent().getStringExtra("explain_id");
        explainVideoIds = getIntent().getStringExtra("explain_video_ids");
        storyVideoIds = getIntent().getStringExtra("story_video_ids");
        showLoading();
        reqBookSpecialDetailMsg();
    }

    private void reqBookSpecialDetailMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("explain_id", explainId);
        map.put("explain_video_ids", (explainVideoIds == null ? "" : explainVideoIds));
        map.put("story_video_ids", (storyVideoIds == null ? "" : storyVideoIds));
        bookSpecialDetailPresenter.reqBookSpecialDetailMsg(map);
    }

    @Override
    public void reqBookSpecialDetailMsg(BookSpecialDetailBean bean) {
        switch (bean.getCode()) {
            case 0://成功
                showContent();
                BookSpecialDetailBean.DataBean.ExplainDetailBean detail = bean.getData().getExplain_detail();
                tv_videoName.setText(detail.getEn_name() + " " + detail.getZh_name());
                initViewPager(bean);
                specialVideos.clear();
                for (BookSpecialDetailBean.DataBean.ExplainDetailBean.ExplainVideoResourceBean item : detail.getExplain_video_resource()) {
                    specialVideos.add(new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1));
                }
                storyVideos.clear();
                for (BookSpecialDetailBean.DataBean.ExplainDetailBean.StoryVideoResourceBean item : detail.getStory_video_resource()) {
                    storyVideos.add(new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1));
                }
                tv_special.setVisibility(specialVideos.isEmpty() ? View.GONE : View.VISIBLE);
                tv_story.setVisibility(storyVideos.isEmpty() ? View.GONE : View.VISIBLE);
                // As in the portrait page, the story is chosen first when the book has one.
                if (!storyVideos.isEmpty()) {
                    selectType(TYPE_BOOK_STORY);
                } else if (!specialVideos.isEmpty()) {
                    selectType(TYPE_BOOK_SPECIAL);
                }
                break;
            case 1://暂无数据
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    private void initViewPager(BookSpecialDetailBean bean) {
        fragments.clear();
        fragments.add(BookSpecialDetailFragment.newInstance(1, bean));
        fragments.add(BookSpecialDetailFragment.newInstance(2, bean));
        vpPlan.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        vpPlan.setOffscreenPageLimit(fragments.size());
        tlayoutBook.removeAllTabs();
        tlayoutBook.addTab(tlayoutBook.newTab().setText("绘本介绍"));
        tlayoutBook.addTab(tlayoutBook.newTab().setText("中英文内容"));
        vpPlan.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlayoutBook));
        tlayoutBook.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpPlan));
    }

    private void selectType(int type) {
        tv_special.setSelected(type == TYPE_BOOK_SPECIAL);
        tv_story.setSelected(type == TYPE_BOOK_STORY);
        curVideos = type == TYPE_BOOK_SPECIAL ? specialVideos : storyVideos;
        curPosition = 0;
        playVideo();
    }

    private void playVideo() {
        if (curVideos.isEmpty() || TextUtils.isEmpty(curVideos.get(curPosition).getCcid())) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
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
        player.setVideoPlayInfo(curVideos.get(curPosition).getCcid(), "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", "在此配置授权码", Global.mContext);
        Global.getDRMServer().reset();
        player.prepareAsync();
    }

    @OnClick({R.id.cc_play, R.id.iv_center_play, R.id.iv_fullscreen, R.id.tv_special, R.id.tv_story, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cc_play:
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.iv_fullscreen:
                setFullScreenOrNo();
                break;
            case R.id.tv_special:
                selectType(TYPE_BOOK_SPECIAL);
                break;
            case R.id.tv_story:
                selectType(TYPE_BOOK_STORY);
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

    /**
     * Full screen hides the title bar and the tabs beside the player, so the player takes the
     * whole screen; the same button brings them back.
     */
    private void setFullScreenOrNo() {
        isFullScreen = !isFullScreen;
        int visible = isFullScreen ? View.GONE : View.VISIBLE;
        layout_top.setVisibility(visible);
        ((View) tlayoutBook.getParent()).setVisibility(visible);
        ivFullscreen.setSelected(isFullScreen);
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            setFullScreenOrNo();
        } else {
            super.onBackPressed();
        }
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
        if (curPosition < curVideos.size() - 1) {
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
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        super.startLoading();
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
    protected void onResume() {
        setStateBarHideOrShow(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        pausePlay();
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
