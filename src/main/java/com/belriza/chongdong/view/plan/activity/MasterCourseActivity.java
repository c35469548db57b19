/*
 * Shows one course's detail screen and a mini music player bar. initData reads the course ids from
 * the Intent and asks MasterCoursePresenter for the course, by its free-read or regular request
 * depending on from. The presenter answers through reqMasterCourses or reqMasterCourseFreeRead,
 * and handleMasterCourseBean then picks a video, audio or mixed layout, builds the matching tab
 * bars and pager fragments, and colours the header from the cover bitmap. An AppBarLayout listener
 * fades the toolbar in as the header collapses, using the distance measured in initTablayout. The
 * play bar, playlist popup and player listener share curIndex and songs with MusicPlayerManager,
 * and also read and write the index, duration and position kept in SPUtils.
 */
package com.belriza.chongdong.view.plan.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicControInterface;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.PaletteUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.music.adapter.MusicListAdapter;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;
import com.belriza.chongdong.view.plan.fragment.MasterMusicFragment;
import com.belriza.chongdong.view.plan.fragment.MasterVideoFragment;
import com.belriza.chongdong.view.plan.impl.IMasterCourseView;
import com.belriza.chongdong.view.plan.presenter.MasterCoursePresenter;
import com.belriza.chongdong.weight.AlwaysMarqueeTextView;
import com.belriza.chongdong.weight.NetResultStatusView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Works as the view for MasterCoursePresenter and as the MusicControInterface that the course
 * fragments call to show the bar, start a track and report scrolling. The Butter Knife fields
 * below are bound from activity_mastercourse before initView and initData touch them.
 */
public class MasterCourseActivity extends BaseDataActivity<IMasterCourseView, MasterCoursePresenter> implements MusicControInterface, IMasterCourseView {

    @BindView(R.id.layout_status_cover)
    RelativeLayout layoutStatusCover;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;
    @BindView(R.id.layout_top_bg)
    LinearLayout layoutTopBg;
    @BindView(R.id.iv_masterCourse_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_masterCourse_name)
    TextView tvMasterCourseName;
    @BindView(R.id.tv_masterCourse_introduce)
    TextView tvMasterCourseIntroduce;
    @BindView(R.id.layout_masterCourse_intro)
    RelativeLayout layoutMasterCourseIntro;
    @BindView(R.id.tlayout_master)
    TabLayout tlayoutMaster;
    @BindView(R.id.vp_plan)
    ViewPager vpPlan;
    /**
     * A second copy of the tab bar that stays pinned under the toolbar. It is shown only once the
     * header has fully collapsed and both tabs exist.
     */
    @BindView(R.id.tlayout_master_stickView)
    TabLayout tlayoutMasterStickView;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.layotu_appbar)
    AppBarLayout layotuAppbar;

    @BindView(R.id.iv_play_bar_play)
    ImageView ivPlayBarPlay;
    @BindView(R.id.iv_play_bar_cover)
    ImageView ivPlayBarCover;
    @BindView(R.id.tv_play_bar_title)
    AlwaysMarqueeTextView tvPlayBarTitle;
    @BindView(R.id.pb_play_bar)
    ProgressBar pbPlayBar;
    @BindView(R.id.v_play_bar_playlist)
    ImageView vPlayBarPlaylist;
    @BindView(R.id.layout_media_contro)
    RelativeLayout layoutMediaContro;

    /**
     * Pager pages and tab titles, kept in the same order so that tab i selects fragment i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MasterCoursePresenter masterCoursePresenter;

    StatusLayout statusLayout;
    NetResultStatusView statusView;

    private MasterVideoFragment masterVideoFragment;
    private MasterMusicFragment masterMusicFragment;

    /**
     * 1 sends the first request through the free-read call, and it also turns off course status
     * reporting in the player listener; any other value uses the regular course call.
     */
    private int from;
    private String goodsCourseId;
    private String goodsId;
    private String isPlan;

    /**
     * Whether the status bar should currently use dark icons. onResume re-applies it because
     * another screen may have changed the status bar mode.
     */
    private boolean isDark;
    private Bitmap mBitmap;

    /**
     * Collapse offset in pixels over which the toolbar goes from clear to opaque. It is 250 unless
     * both tabs exist, in which case it is measured after layout.
     */
    private int distance;
    private boolean isShowTabLayout = false;//是否显示tablayout

    /**
     * 1 means video only, 2 audio only and 3 both. It keeps its earlier value, 0 at first, when
     * both lists are empty.
     */
    private int playmodeIds;
    private ListView lvMusicList;
    private MusicListAdapter musicListAdapter;
    private MusicPlayerManager musicPlayerManager;
    private List<CurSong> songs;
    private Handler handler = new Handler();
    private PopupWindow popupWindow;
    private View pop;
    /**
     * Index into songs of the current track, mirrored to the "CURRENT_INDEX" preference so the
     * player listener and other screens agree on it.
     */
    private int curIndex;

    @Override
    public MasterCoursePresenter initPresenter() {
        masterCoursePresenter = new MasterCoursePresenter(this);
        return masterCoursePresenter;
    }

    /**
     * Builds the loading, empty and retry wrapper and the collapse listener. It must run before
     * initData, because initData calls showLoading on statusLayout.
     */
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry shows loading again and reissues the same request that initData chose.
                showLoading();
                reqListData();
            }
        });

        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
        setStatusBar(viewTopStatus, R.color.transparent);

        layotuAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is expanded and grows more negative as it
                // collapses, so its absolute value is the scrolled distance.
                int offset = Math.abs(verticalOffset);
                if (offset == 0) {
                    isDark = false;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    if (isShowTabLayout)
                        tlayoutMasterStickView.setVisibility(View.GONE);
                    return;
                }
                // First half of the fade: the white background and the title alpha both follow
                // offset/distance while the back icon stays white. With distance 250 and offset
                // 100 the fraction is 0.4, so the background alpha is about 102 of 255.
                if (offset > 0 && offset <= distance / 2) {
                    isDark = false;
                    tvTitle.setAlpha(Math.abs(offset * 1.0f) / distance);
                    tvTitle.setTextColor(changeAlpha2(getResources().getColor(R.color.black), Math.abs(offset * 1.0f) / distance));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(offset * 1.0f) / distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    if (isShowTabLayout)
                        tlayoutMasterStickView.setVisibility(View.GONE);
                    return;
                }
                // Second half: the background is now light enough that the back icon and status
                // bar icons switch to dark. With offset 200 of 250 the fraction is 0.8.
                if (offset > distance / 2 && offset <= distance) {
                    isDark = true;
                    tvTitle.setAlpha(Math.abs(offset * 1.0f) / distance);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(offset * 1.0f) / distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    if (isShowTabLayout)
                        tlayoutMasterStickView.setVisibility(View.GONE);
                    return;
                }
                // Because offset == distance is already taken by the branch above, this branch
                // runs only past distance: the toolbar becomes fully white and the pinned tab bar
                // appears. While distance is still 0, before it has been measured, any nonzero
                // offset lands here.
                if (offset >= distance) {
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    if (isShowTabLayout)
                        tlayoutMasterStickView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mastercourse;
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setAlpha(0f);

        // These extras decide which request runs. goods_course_id and is_plan are read but not
        // used anywhere else in this class.
        from = getIntent().getIntExtra("from", 0);
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        isPlan = getIntent().getStringExtra("is_plan");
        goodsId = getIntent().getStringExtra("goods_id");

        showLoading();
        reqListData();

        // Marks the music type in preferences before the shared player manager is fetched and this
        // screen's listener is registered on it.
        SPUtils.put(Global.mContext, "CURRENT_MUSIC_TYPE", "1");
        musicPlayerManager = MusicService.getMusicPlayerManager(Global.mContext);
        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
        upDataSongs();
        // The track index starts from the last one saved in preferences, so the bar resumes where
        // playback stopped.
        curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
    }

    private void reqListData() {
        if (from == 1) {
            reqMasterCourseFreeRead();
        } else {
            reqMasterCourses();
        }
    }

    private void reqMasterCourseFreeRead() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        masterCoursePresenter.reqMasterCourseFreeRead(map);
    }

    public void reqMasterCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        masterCoursePresenter.reqMasterCourses(map);
    }

    @Override
    public void reqMasterCourses(MasterCourseBean masterCourseBean) {
        handleMasterCourseBean(masterCourseBean);
    }

    @Override
    public void reqMasterCourseFreeRead(MasterCourseBean masterCourseBean) {
        handleMasterCourseBean(masterCourseBean);
    }

    private void handleMasterCourseBean(MasterCourseBean masterCourseBean) {
        // Code 0 means success, 1 shows the empty view, and any other code shows retry plus the
        // server message.
        switch (masterCourseBean.getCode()) {
            case 0:
                showContent();
                // Picks the mode from which lists are non-empty. For example, 3 audio and 2 video
                // items give mode 3 and two tabs.
                if (masterCourseBean.getData().getAudio_list().size() > 0 && masterCourseBean.getData().getVideo_list().size() > 0) {//音频+视频
                    playmodeIds = 3;
                } else if (masterCourseBean.getData().getAudio_list().size() > 0) {//纯音乐
                    playmodeIds = 2;
                } else if (masterCourseBean.getData().getVideo_list().size() > 0) {//纯视频
                    playmodeIds = 1;
                }
                tvTitle.setText(masterCourseBean.getData().getBase().getName());
                tvMasterCourseName.setText(masterCourseBean.getData().getBase().getName());
                tvMasterCourseIntroduce.setText(masterCourseBean.getData().getBase().getDescription());
                // The cover loads off the main thread, so the header colours appear after the text
                // has been set.
                setLayout(masterCourseBean.getData().getBase().getCover_mobile());
                // initTablayout must run before initViewPager, because the pager's offscreen limit
                // comes from list.size() and the initial tab styling needs the tabs to exist.
                initTablayout();
                initViewPager(masterCourseBean);
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(masterCourseBean.getMsg());
                break;
        }
    }

    /**
     * Builds the tab titles and, only in mixed mode, inflates matching custom tab views into both
     * the inline and the pinned tab bars. In single modes both bars are hidden and stay empty.
     */
    private void initTablayout() {
        if (playmodeIds == 1) {
            list.add("视频课程");
        } else if (playmodeIds == 2) {
            list.add("音频课程");
        } else if (playmodeIds == 3) {
            list.add("视频课程");
            list.add("音频课程");
            isShowTabLayout = true;
        }
        if (isShowTabLayout) {
            tlayoutMaster.removeAllTabs();
            tlayoutMasterStickView.removeAllTabs();
            for (int i = 0; i < list.size(); i++) {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
                TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                tv_date.setText(list.get(i));
                TabLayout.Tab tab = tlayoutMaster.newTab();
                tab.setCustomView(view);
                tlayoutMaster.addTab(tab);

                View stickView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
                TextView stickViewDate = (TextView) stickView.findViewById(R.id.tv_date);
                stickViewDate.setText(list.get(i));
                TabLayout.Tab stickTab = tlayoutMasterStickView.newTab();
                stickTab.setCustomView(stickView);
                tlayoutMasterStickView.addTab(stickTab);
            }
        } else {
            tlayoutMaster.setVisibility(View.GONE);
            tlayoutMasterStickView.setVisibility(View.GONE);
        }
        // The gap between the tab bar top and the toolbar bottom is known only after layout, so it
        // is read in a posted runnable. Until then distance stays 0.
        if (playmodeIds == 3) {
            tlayoutMaster.post(new Runnable() {
                @Override
                public void run() {
                    distance = tlayoutMaster.getTop() - layoutTopCover.getBottom();
                }
            });
        } else {
            distance = 250;
        }
    }

    /**
     * Creates one fragment per tab in the same order as list, gives them the course data and from,
     * and wires both tab bars to the pager in both directions.
     */
    private void initViewPager(MasterCourseBean masterCourseBean) {
        fragments.clear();
        if (playmodeIds == 1) {// 纯视频
            masterVideoFragment = MasterVideoFragment.newInstance(masterCourseBean, from);
            fragments.add(masterVideoFragment);
        } else if (playmodeIds == 2) {// 纯音乐
            masterMusicFragment = MasterMusicFragment.newInstance(masterCourseBean, from, tvTitle.getText().toString());
            fragments.add(masterMusicFragment);
        } else if (playmodeIds == 3) {// 音频+视频
            masterVideoFragment = MasterVideoFragment.newInstance(masterCourseBean, from);
            masterMusicFragment = MasterMusicFragment.newInstance(masterCourseBean, from, tvTitle.getText().toString());
            fragments.add(masterVideoFragment);
            fragments.add(masterMusicFragment);
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpPlan.setAdapter(adapter);
        // Keeps every page alive, so switching tabs does not recreate the video or music fragment.
        vpPlan.setOffscreenPageLimit(list.size());
        vpPlan.addOnPageChangeListener(pageChangeListener);
        tlayoutMaster.addOnTabSelectedListener(tabSelectedListener);
        tlayoutMasterStickView.addOnTabSelectedListener(tabSelectedListener);

        //默认更改TextView和View的状态
        if (fragments.size() > 0) {
            setStatus(tlayoutMaster.getTabAt(0));
            setStatus(tlayoutMasterStickView.getTabAt(0));
        }
    }

    /**
     * Shared by both tab bars. Selecting a tab moves the pager, and the pager's callback then
     * selects the same position on both bars, which keeps them in step.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            vpPlan.setCurrentItem(tab.getPosition());
            setStatus(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setStatus(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setStatus(tab);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Selecting a tab that is already selected goes to onTabReselected instead of
            // onTabSelected, so this round trip stops after one pass.
            tlayoutMaster.getTabAt(position).select();
            tlayoutMasterStickView.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 修改TextView和View的状态
     */
    private void setStatus(TabLayout.Tab tab) {
        // Restyles both bars together: the chosen position gets 16sp text and a visible underline,
        // and the others get 12sp text. INVISIBLE keeps each underline's space so the tab heights
        // do not jump. This assumes both bars have the same tab count, which holds because
        // initTablayout adds to both in one loop.
        for (int i = 0; i < tlayoutMaster.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) (tlayoutMaster.getTabAt(i).getCustomView()).findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ((TextView) (tlayoutMasterStickView.getTabAt(i).getCustomView()).findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tlayoutMaster.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
                tlayoutMasterStickView.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (tlayoutMaster.getTabAt(i).getCustomView()).findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) (tlayoutMasterStickView.getTabAt(i).getCustomView()).findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tlayoutMaster.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
                tlayoutMasterStickView.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick({2131230996, 2131231459, 2131230917, 2131231212, 2131232331})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id: back closes the screen, the header opens the course
        // detail, and the play and playlist icons control the mini player.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_top_bg:
                CourseDetailActivity.startCourseDetailActivity(this, "" + goodsId, tvTitle.getText().toString());
                break;
            case R.id.iv_play_bar_play:
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,请检查你的网络设置");
                    return;
                }
                if (musicPlayerManager.isPlaying()) {//正在播放
                    ivPlayBarPlay.setSelected(false);
                    musicPlayerManager.pause();
                } else {//暂停
                    ivPlayBarPlay.setSelected(true);
                    // Progress 0 is read as nothing having been started yet, so the track at
                    // curIndex is started fresh instead of resumed.
                    if (pbPlayBar.getProgress() == 0) {
                        musicPlayerManager.play("", songs.get(curIndex));
                    } else {
                        musicPlayerManager.resume();
                    }
                }
                break;
            case R.id.v_play_bar_playlist:
                showPopup();
                break;
            default:
                break;
        }
    }

    /**
     * True while the play bar is shown. It keeps repeated scroll callbacks from replaying the
     * slide animation.
     */
    private boolean isScrollUp = true;

    /**
     * Called by the fragments. Any visibility other than VISIBLE is applied as is, while VISIBLE
     * is refused when there are no songs. Otherwise it syncs the play icon and restores the saved
     * progress and title.
     */
    @Override
    public void setMusicControVisiable(int visiable) {
        if (layoutMediaContro == null) {
            return;
        }
        layoutMediaContro.setVisibility(visiable);

        if (visiable == View.VISIBLE) {
            if (songs == null || songs.size() == 0) {
                layoutMediaContro.setVisibility(View.GONE);
                return;
            }
            if (musicPlayerManager.isPlaying()) {
                ivPlayBarPlay.setSelected(true);
            } else if (pbPlayBar.getProgress() == 0) {
                SPUtils.put(Global.mContext, "CURRENT_POSITION", 0);
            }
            layoutMediaContro.setVisibility(View.VISIBLE);
            setLayoutMediaControState();
        }
    }

    /**
     * Fills the bar from the values that playback saved in preferences. The title depends on the
     * song type: "1" uses the English title, "2" the Chinese one, and "3" the Chinese one unless
     * it is empty, then the English one.
     */
    private void setLayoutMediaControState() {
        int index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        int duration = (int) SPUtils.get(Global.mContext, "CURRENT_DURATION", 0);
        int position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
        pbPlayBar.setMax(duration);
        pbPlayBar.setProgress(position);
        if (songs.get(index).getType().equals("1")) {
            tvPlayBarTitle.setText(songs.get(index).getEnTitle());
        } else if (songs.get(index).getType().equals("2")) {
            tvPlayBarTitle.setText(songs.get(index).getCnTitle());
        } else if (songs.get(index).getType().equals("3")) {
            tvPlayBarTitle.setText(songs.get(index).getCnTitle().equals("") ? songs.get(index).getEnTitle() : songs.get(index).getCnTitle());
        }
    }

    /**
     * Saves the chosen index before asking the manager to play, so anything that reads
     * "CURRENT_INDEX", including onPlaying, sees the new track.
     */
    @Override
    public void playMusic(int curIndex) {
        this.curIndex = curIndex;
        SPUtils.put(Global.mContext, "CURRENT_INDEX", curIndex);
        musicPlayerManager.play("", null);
        setMusicControVisiable(View.VISIBLE);
        layoutMediaContro.setVisibility(View.VISIBLE);
    }

    /**
     * After the first load it refills the same list object in place, so references to songs taken
     * elsewhere, such as the one given to MusicListAdapter, stay the same object.
     */
    @Override
    public void upDataSongs() {
        if (null == songs) {
            songs = musicPlayerManager.upDataSongs("2");
        } else {
            songs.clear();
            songs.addAll(musicPlayerManager.upDataSongs("2"));
        }
    }

    @Override
    public void onScrolledUp() {
        LogUtils.e("mastercourse", "onScrolledUp()");
        if (!isScrollUp) {
            isScrollUp = true;
            AnimUtils.translateIn(layoutMediaContro);
        }
    }

    @Override
    public void onScrolledDown() {
        LogUtils.e("mastercourse", "onScrolledDown()");
        if (isScrollUp) {
            isScrollUp = false;
            AnimUtils.translateOut(layoutMediaContro);
        }
    }

    /**
     * Returns the given colour's alpha scaled by fraction, with RGB forced to white. An opaque
     * colour at fraction 0.5 gives alpha 127, because the cast truncates.
     */
    public int changeAlpha(int color, float fraction) {
        int b = Color.argb((int) (Color.alpha(color) * fraction), 255, 255, 255);
        return b;
    }

    /**
     * Same scaling, but with RGB forced to black; it is used for the title text.
     */
    public int changeAlpha2(int color, float fraction) {
        int b = Color.argb((int) (Color.alpha(color) * fraction), 0, 0, 0);
        return b;
    }

    /**
     * Loads the cover on the io scheduler because getBitmap blocks. The header, status area and
     * status cover are then coloured with PaletteUtils from the resulting bitmap on the main
     * thread.
     */
    private void setLayout(final String url) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // A failed load falls back to the bundled error image, so the palette step always
                // receives a bitmap. When the first load succeeds, getBitmap runs a second time to
                // produce the value that is emitted.
                if (getBitmap(url) == null) {
                    emitter.onNext(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_loading_error_1x1));
                } else {
                    emitter.onNext(getBitmap(url));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Bitmap bitmap) {
                mBitmap = bitmap;
                ivCourseCover.setImageBitmap(mBitmap);
                // An empty url also replaces the displayed image with the "none" placeholder, but
                // the palette colours still come from mBitmap.
                if ("".equals(url))
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseCover, R.mipmap.icon_loading_none_1x1);
                PaletteUtils.setPaletteColor(mBitmap, layoutTopBg);
                PaletteUtils.setPaletteColor(mBitmap, viewStatus);
                PaletteUtils.setPaletteColor(mBitmap, layoutStatusCover);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Tracks whether the playlist popup is on screen; the dismiss listener clears it.
     */
    private boolean mIsShowing = false;
    /**
     * Creates the popup on first use. Each time it opens it sets the header to the current song's
     * category, refreshes the list, dims the window to 30 percent and scrolls to curIndex.
     */
    public void showPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            ((TextView) pop.findViewById(R.id.tv_musiclist_type)).setText(songs.get(curIndex).getCategoryName());
            musicListAdapter.notifyDataSetChanged();
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
            lvMusicList.setSelection(curIndex);
        }
    }

    private void initPopup() {
        pop = View.inflate(this, R.layout.popup_musiclist, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and back presses can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//以动画形式出现
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                // Any dismissal, whether from an outside touch, back or the close icon, restores
                // full screen brightness.
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });

        pop.findViewById(R.id.iv_musiclist_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        LogUtils.e("testttt", "songs.size()" + songs.size());
        lvMusicList = (ListView) pop.findViewById(R.id.lv_musiclist);
        musicListAdapter = new MusicListAdapter(this, songs, curIndex);
        lvMusicList.setAdapter(musicListAdapter);
        lvMusicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the current track only starts or resumes it when it is not already
                // playing; it never restarts it.
                if (curIndex == position) {
                    if (!musicPlayerManager.isPlaying()) {
                        ivPlayBarPlay.setSelected(true);
                        if (pbPlayBar.getProgress() == 0) {
                            musicPlayerManager.play("", songs.get(curIndex));
                        } else {
                            musicPlayerManager.resume();
                        }
                    }
                    return;
                }
                musicListAdapter.setMusic(position);
                // The new index is saved before play runs, so onPlaying reads the same index from
                // preferences.
                SPUtils.put(Global.mContext, "CURRENT_INDEX", position);
                curIndex = position;
                ivPlayBarPlay.setSelected(true);
                // Play is queued on the handler and runs after this click callback returns.
                // onDestroy removes any such pending post.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        musicPlayerManager.play("", songs.get(curIndex));
                    }
                });
            }
        });
    }

    public void dismissPopup() {
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }
    }

    /**
     * Blocking Glide load at full size, so it must not be called on the main thread. It returns
     * null on interruption or load failure, which the caller treats as a missing cover.
     */
    public Bitmap getBitmap(String url) {
        try {
            return Glide
                    .with(Global.mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startLoading() {
        super.startLoading();
    }

    public void stopLoading() {
        super.stopLoading();
    }

    public void showContent() {
        statusLayout.showContent();
    }
    /**
     * The error and empty states have no cover behind the toolbar, so both force it to the fully
     * collapsed look: white background, black back icon, black title and dark status bar icons.
     */
    public void showRetry() {
        statusLayout.showRetry();
        isDark = true;
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
    }
    public void showEmpty() {
        statusLayout.showEmpty();
        isDark = true;
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
    }
    public void showLoading() {
        statusLayout.showLoading();
    }

    /**
     * Re-applies the status bar mode and the palette colours on return to this screen, or uses
     * gray when the cover has not loaded yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        if (mBitmap != null) {
            PaletteUtils.setPaletteColor(mBitmap, viewStatus);
            PaletteUtils.setPaletteColor(mBitmap, layoutStatusCover);
        } else {
            setStatusBar(viewStatus, R.color.gray);
            setStatusBar(layoutStatusCover, R.color.gray);
        }
    }

    /**
     * Closes the popup, drops pending play posts and removes this activity's listener from the
     * manager it registered with in initData, so player callbacks no longer reach these views.
     */
    @Override
    protected void onDestroy() {
        dismissPopup();
        handler.removeCallbacksAndMessages(null);
        if (musicPlayerManager != null)
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void reqMasterCourseNote(MasterCourseNoteBean masterCourseNoteBean) {

    }

    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onProgress(int progress, int duration) {
            pbPlayBar.setMax(duration);
            pbPlayBar.setProgress(progress);
        }

        @Override
        public void onPrepared(MediaPlayer p, CurSong song) {
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
        }

        @Override
        public void onInfo(MediaPlayer p, int what) {
        }

        @Override
        public void onCompletion(MediaPlayer mp, CurSong song) {
            // Status reporting is skipped for free-read courses and when there is no music tab.
            // Otherwise the music fragment is told "2" for the finished index.
            if (from == 1 || masterMusicFragment == null) {
                return;
            }
            masterMusicFragment.reqCourseStatus(curIndex,"2");
        }

        @Override
        public void onClose(MediaPlayer p, CurSong song) {
            ivPlayBarPlay.setSelected(false);
        }

        @Override
        public void onPlaying(CurSong song) {
            // The index is re-read from preferences because playback may have been started
            // elsewhere, for example by playMusic or the popup. The list highlight and the "1"
            // status report follow that index.
            curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
            tvPlayBarTitle.setText(songs.get(curIndex).getCnTitle());
            if (musicListAdapter != null && lvMusicList != null) {
                musicListAdapter.setMusic(curIndex);
            }
            ivPlayBarPlay.setSelected(true);
            if (from == 1 || masterMusicFragment == null) {
                return;
            }
            masterMusicFragment.reqCourseStatus(curIndex,"1");
        }

        @Override
        public void onPaused(CurSong song) {
            ivPlayBarPlay.setSelected(false);
        }

        @Override
        public void onResume(CurSong song) {
            ivPlayBarPlay.setSelected(true);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

    };
}
