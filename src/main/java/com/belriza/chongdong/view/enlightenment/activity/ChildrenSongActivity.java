/*
 * Shows children's song categories as two switchable lists, scene and theme, filled by a
 * presenter, and a bottom play bar driven by the shared MusicPlayerManager from MusicService. The
 * flow is: initView builds the status layout and registers the player listener; initData builds
 * the adapters, requests the categories and restores the play bar from the saved CURRENT_INDEX,
 * CURRENT_DURATION and CURRENT_POSITION values. Tapping a category asks the presenter for its
 * songs, and reqChidrenSongs turns the reply into stored CurSong rows, reloads the manager's type
 * "1" list and opens MusicPlayerActivity. The fields songs and curIndex are shared with the
 * playlist popup and the listener, and curIndex is kept in step with the saved CURRENT_INDEX.
 * initData uses musicPlayerManager, which initView sets, so initView has to run first.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.ChildrenSongTypeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.impl.IChidrenSongView;
import com.belriza.chongdong.view.enlightenment.presenter.ChidrenSongPresenter;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.music.adapter.MusicListAdapter;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 童谣列表页面
 */

public class ChildrenSongActivity extends BaseDataActivity<IChidrenSongView, ChidrenSongPresenter> implements IChidrenSongView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.gv_sceneSong)
    CustomListView gvSceneSong;
    @BindView(R.id.gv_themeSong)
    CustomListView gvThemeSong;
    @BindView(R.id.iv_footer)
    ImageView ivFooter;
    @BindView(R.id.tv_senceSong)
    TextView tvSenceSong;
    @BindView(R.id.tv_themeSong)
    TextView tvThemeSong;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.iv_play_bar_cover)
    ImageView ivPlayBarCover;
    @BindView(R.id.tv_play_bar_title)
    TextView tvPlayBarTitle;
    @BindView(R.id.iv_play_bar_play)
    ImageView ivPlayBarPlay;
    @BindView(R.id.v_play_bar_playlist)
    ImageView vPlayBarPlaylist;
    @BindView(R.id.pb_play_bar)
    ProgressBar sbProgress;
    @BindView(R.id.fl_play_bar)
    FrameLayout flPlayBar;
    @BindView(R.id.layout_childrensong)
    RelativeLayout layoutChildrensong;
    @BindView(R.id.layout_moerduo)
    LinearLayout layoutMoerduo;
    @BindView(R.id.layout_top100)
    LinearLayout layoutTop100;
    @BindView(R.id.layout_songs_content)
    LinearLayout layoutSongsContent;

    /**
     * Created lazily by initPopup on the first showPopup call; it stays null until then, which is
     * why the back handlers check it before dismissing.
     */
    private PopupWindow popupWindow;
    private View pop;
    private ListView lvMusicList;
    /**
     * Song list of music type "1" taken from the manager; when it is null or empty, the play bar
     * is hidden and onResume returns early.
     */
    private List<CurSong> songs;//当前歌曲列表
    private MusicListAdapter musicListAdapter;
    /**
     * Position in songs of the song shown in the play bar; it mirrors the saved CURRENT_INDEX,
     * which onPlaying reads back.
     */
    private int curIndex;
    private MusicPlayerManager musicPlayerManager;

    private CommonAdapter<ChildrenSongTypeBean.DataBean.SceneListBean> sceneAdapter;
    private CommonAdapter<ChildrenSongTypeBean.DataBean.ThemeListBean> themeAdapter;
    private ChidrenSongPresenter chidrenSongPresenter;
    /**
     * Posts playlist plays to the main thread; pending posts are removed in onDestroy.
     */
    private Handler handler = new Handler();
    private boolean isCliable = true;
    /**
     * Backing list for sceneAdapter, whose rows read directly from it by position, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ChildrenSongTypeBean.DataBean.SceneListBean> sceneSongs = new ArrayList<>();
    private List<ChildrenSongTypeBean.DataBean.ThemeListBean> themeSongs = new ArrayList<>();

    /***
     * 创建状态view的
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    @Override
    public ChidrenSongPresenter initPresenter() {
        // Kept in a field so the click handlers and reqChidrenSongMsg can send further requests
        // through the same presenter.
        chidrenSongPresenter = new ChidrenSongPresenter(this);
        return chidrenSongPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry clears both lists and notifies the adapters before re-requesting, because the
        // reply is appended with addAll and would otherwise duplicate rows. It uses adapters built
        // in initData.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                sceneSongs.clear();
                themeSongs.clear();
                sceneAdapter.notifyDataSetChanged();
                themeAdapter.notifyDataSetChanged();
                reqChidrenSongMsg();
                showLoading();
            }
        });
        // Wraps layoutContainer so the loading, empty, retry and content states can be swapped
        // over it.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

        musicPlayerManager = MusicService.getMusicPlayerManager(getApplicationContext());
        tvSenceSong.setSelected(true);
        tvThemeSong.setSelected(false);
        // The Moerduo and Top100 entries and the footer stay disabled or hidden until the first
        // category reply arrives; reqChidrenSongMsg turns them back on.
        layoutSmart.setEnableLoadMore(false);
        gvSceneSong.setFocusable(false);
        gvThemeSong.setFocusable(false);
        layoutMoerduo.setClickable(false);
        layoutTop100.setClickable(false);
        ivFooter.setVisibility(View.GONE);
        layoutSmart.setEnableOverScrollDrag(true);
        layoutSmart.setEnableOverScrollBounce(true);
        // Registered here and removed in onDestroy, so the manager stops calling back into this
        // screen's views once it is gone.
        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
    }


    /**
     * Sends an empty parameter map; the reply arrives in reqChidrenSongMsg(ChildrenSongTypeBean).
     */
    private void reqChidrenSongMsg() {
        HashMap<String, String> map = new HashMap<>();
        chidrenSongPresenter.reqChidrenSongMsg(map);

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.enlightenment_childSong);
        // Marks music type "1" as current, the same type key used with getSongs("1") and
        // upDataSongs("1").
        SPUtils.put(Global.mContext, "CURRENT_MUSIC_TYPE", "1");
        sceneAdapter = new CommonAdapter<ChildrenSongTypeBean.DataBean.SceneListBean>(getActivity(), sceneSongs, R.layout.item_songs) {
            @Override
            protected void convertView(View view, ChildrenSongTypeBean.DataBean.SceneListBean bean, int position) {
                ImageView ivType = CommonViewHolder.get(view, R.id.iv_songs_type);
                TextView tvName = CommonViewHolder.get(view, R.id.tv_songs_typeName);
                TextView tvTotal = CommonViewHolder.get(view, R.id.tv_songs_typeTotal);
                // Row text and image come from sceneSongs at the row position rather than from the
                // bean parameter. The count is shown with the suffix 首, for example "12首".
                tvName.setText(sceneSongs.get(position).getName());
                tvTotal.setText(sceneSongs.get(position).getSong_num() + "首");
                ImageLoadUtils.loadImage(Global.mContext, ivType, sceneSongs.get(position).getSrc(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
            }
        };
        gvSceneSong.setAdapter(sceneAdapter);
        gvSceneSong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the request only when AppTools.isFastClick(1500) returns true. The songs
                // come back in reqChidrenSongs, which stops the loading indicator started here.
                if (AppTools.isFastClick(1500)) {
                    int sceneId = sceneSongs.get(position).getId();
                    LogUtils.e("Cchildsong", "scene_id:" + sceneId);
                    Map<String, String> map = new HashMap<>();
                    map.put("scene_id", sceneId + "");
                    chidrenSongPresenter.reqChidrenSongs(map);
                    startLoading();
                }
            }
        });
        themeAdapter = new CommonAdapter<ChildrenSongTypeBean.DataBean.ThemeListBean>(getActivity(), themeSongs, R.layout.item_songs) {
            @Override
            protected void convertView(View view, ChildrenSongTypeBean.DataBean.ThemeListBean bean, int position) {
                ImageView ivType = CommonViewHolder.get(view, R.id.iv_songs_type);
                TextView tvName = CommonViewHolder.get(view, R.id.tv_songs_typeName);
                TextView tvTotal = CommonViewHolder.get(view, R.id.tv_songs_typeTotal);
                tvName.setText(themeSongs.get(position).getName());
                tvTotal.setText(themeSongs.get(position).getSong_num() + "首");
                ImageLoadUtils.loadImage(Global.mContext, ivType, themeSongs.get(position).getSrc(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
            }
        };
        gvThemeSong.setAdapter(themeAdapter);
        gvThemeSong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AppTools.isFastClick(1500)) {
                    // Same flow as the scene list, except the category is sent as theme_id.
                    int themeId = themeSongs.get(position).getId();
                    Map<String, String> map = new HashMap<>();
                    map.put("theme_id", themeId + "");
                    chidrenSongPresenter.reqChidrenSongs(map);
                    startLoading();
                }
            }
        });
        reqChidrenSongMsg();
        showLoading();
        // Pull-to-refresh empties both lists before re-requesting, for the same reason as retry;
        // reqChidrenSongMsg ends the refresh animation when the reply comes back.
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                sceneSongs.clear();
                themeSongs.clear();
                sceneAdapter.notifyDataSetChanged();
                themeAdapter.notifyDataSetChanged();
                reqChidrenSongMsg();
            }
        });
        // Restores the saved playback state, with 0 as the default for each value when nothing was
        // saved.
        int duration = (int) SPUtils.get(Global.mContext, "CURRENT_DURATION", 0);
        int position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
        curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
        songs = musicPlayerManager.getSongs("1");
        if (songs != null && songs.size() != 0) {
            // Title rule: type "1" shows the English title, "2" the Chinese title, and "3" the
            // Chinese title unless it is empty, in which case the English one is used. A type "3"
            // song with cnTitle "" therefore shows enTitle, and any other type leaves the title
            // unchanged.
            if (songs.get(curIndex).getType().equals("1")) {
                tvPlayBarTitle.setText(songs.get(curIndex).getEnTitle());
            } else if (songs.get(curIndex).getType().equals("2")) {
                tvPlayBarTitle.setText(songs.get(curIndex).getCnTitle());
            } else if (songs.get(curIndex).getType().equals("3")) {
                tvPlayBarTitle.setText(songs.get(curIndex).getCnTitle().equals("") ? songs.get(curIndex).getEnTitle() : songs.get(curIndex).getCnTitle());
            }
            // When nothing is playing, the progress is reset to 0, and a progress of 0 later makes
            // the play button start the song from the beginning instead of resuming.
            if (!musicPlayerManager.isPlaying()) { //当前未播放
                sbProgress.setMax(duration);
                sbProgress.setProgress(0);
            } else { //正在播放
                sbProgress.setMax(duration);
                sbProgress.setProgress(position);
            }
        } else {
            // With no saved list there is nothing to control, so the whole play bar is removed
            // from the layout.
            flPlayBar.setVisibility(View.GONE);
        }
    }

    @OnClick({2131230917, 2131231212, 2131232331, 2131231588, 2131230996, 2131232254, 2131232289, 2131231382, 2131231457})
    public void onViewClicked(View view) {
        // A single handler serves all the bound views, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon first closes an open playlist popup and only finishes the activity
                // when none is showing.
                if (popupWindow != null && mIsShowing) {
                    popupWindow.dismiss();
                    mIsShowing = false;
                } else {
                    finish();
                }
                break;
            case R.id.iv_play_bar_play:
                // Without a network, neither play nor pause runs; only a toast is shown.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,请检查你的网络设置");
                } else {
                    if (musicPlayerManager.isPlaying()) {
                        ivPlayBarPlay.setSelected(false);
                        musicPlayerManager.pause();
                    } else {
                        ivPlayBarPlay.setSelected(true);
                        // A progress of 0 means no song has been started or the state was reset,
                        // so the song at curIndex is played from the start; otherwise paused
                        // playback resumes.
                        if (sbProgress.getProgress() == 0) {
                            musicPlayerManager.play("", songs.get(curIndex));
                        } else {
                            musicPlayerManager.resume();
                        }
                    }
                }
                break;
            case R.id.fl_play_bar:
                Intent intent = new Intent(this, MusicPlayerActivity.class);
                // Opens the player with PLAYER_TYPE 161 for the current list, while
                // reqChidrenSongs uses 162 after loading a new list.
                intent.putExtra("PLAYER_TYPE", 161);
                startActivity(intent);
                break;
            case R.id.v_play_bar_playlist:
                showPopup();
                break;
            case R.id.layout_moerduo:
                // The two top entries share reqChidrenTop and differ only in type_id, "1" here and
                // "2" below.
                startLoading();
                Map<String, String> map = new HashMap<>();
                map.put("type_id", "1");
                chidrenSongPresenter.reqChidrenTop(map);
                break;
            case R.id.layout_top100:
                startLoading();
                Map<String, String> mapTop = new HashMap<>();
                mapTop.put("type_id", "2");
                chidrenSongPresenter.reqChidrenTop(mapTop);
                break;

            // The tabs toggle the selected state and keep exactly one of the two lists visible.
            case R.id.tv_senceSong:
                tvSenceSong.setSelected(true);
                tvThemeSong.setSelected(false);
                gvSceneSong.setVisibility(View.VISIBLE);
                gvThemeSong.setVisibility(View.GONE);
                break;
            case R.id.tv_themeSong:
                tvThemeSong.setSelected(true);
                tvSenceSong.setSelected(false);
                gvSceneSong.setVisibility(View.GONE);
                gvThemeSong.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator left from a category or top request made before leaving for
        // the player.
        stopLoading();
        if (songs == null || songs.size() == 0) {
            return;
        }
        if (musicPlayerManager.isPlaying()) {
            ivPlayBarPlay.setSelected(true);
        } else {
            // If the bar shows no progress, the saved position is reset to 0 so the next start
            // begins at the beginning. Otherwise the bar and title are restored from the saved
            // values, using the saved index rather than curIndex.
            if (sbProgress.getProgress() == 0) {
                SPUtils.put(Global.mContext, "CURRENT_POSITION", 0);
            } else {
                int index = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
                int duration = (int) SPUtils.get(Global.mContext, "CURRENT_DURATION", 0);
                int position = (int) SPUtils.get(Global.mContext, "CURRENT_POSITION", 0);
                sbProgress.setMax(duration);
                sbProgress.setProgress(position);
                // Applies the same type-based title rule as initData.
                if (songs.get(index).getType().equals("1")) {
                    tvPlayBarTitle.setText(songs.get(index).getEnTitle());
                } else if (songs.get(index).getType().equals("2")) {
                    tvPlayBarTitle.setText(songs.get(index).getCnTitle());
                } else if (songs.get(index).getType().equals("3")) {
                    tvPlayBarTitle.setText(songs.get(index).getCnTitle().equals("") ? songs.get(index).getEnTitle() : songs.get(index).getCnTitle());
                }
            }
        }
    }

    /**
     * 显示当前播放列表
     */
    public void showPopup() {
        // The popup is built once and reused on later calls.
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            ((TextView) pop.findViewById(R.id.tv_musiclist_type)).setText(songs.get(curIndex).getCategoryName() + " " + songs.size() + "首");
            musicListAdapter.notifyDataSetChanged();
            // Dims the screen to 0.3 alpha while the list is shown; the dismiss listener restores
            // it to 1.
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            popupWindow.showAtLocation((View) findViewById(R.id.layout_childrensong), Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
            // Scrolls the list so the current song is in view.
            lvMusicList.setSelection(curIndex);
        }
    }

    /**
     * 初始化当前播放列表
     */
    private void initPopup() {
        pop = View.inflate(this, R.layout.popup_musiclist, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // mIsShowing is also reset in onDismiss, because an outside touch can close the popup
        // without going through dismissPopup.
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1);
            }
        });
        pop.findViewById(R.id.iv_musiclist_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();//关闭
            }
        });
        lvMusicList = (ListView) pop.findViewById(R.id.lv_musiclist);
        musicListAdapter = new MusicListAdapter(this, songs, curIndex);
        lvMusicList.setAdapter(musicListAdapter);
        lvMusicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping the song already current does nothing. Otherwise the new index is saved
                // and the play is posted, and curIndex itself is updated later when onPlaying
                // reads CURRENT_INDEX back.
                if (curIndex == position) return;
                musicListAdapter.setMusic(position);
                SPUtils.put(Global.mContext, "CURRENT_INDEX", position);
                ivPlayBarPlay.setSelected(true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        musicPlayerManager.play("", songs.get(position));
                    }
                });
            }
        });
    }


    @Override
    public void reqChidrenSongMsg(final ChildrenSongTypeBean bean) {
        // Runs for every reply, null or not: it enables the top entries, shows the footer and ends
        // the pull refresh.
        layoutMoerduo.setClickable(true);
        layoutTop100.setClickable(true);
        ivFooter.setVisibility(View.VISIBLE);
        layoutSmart.finishRefresh();
        if (bean == null) {
            return;
        } else {
            // A non-zero code only shows the server message. Code 0 shows the content and appends
            // both lists, which is why every caller clears them first.
            if (bean.getCode() != 0) {
                ToastUtil.showToast(bean.getMsg());
            } else {
                showContent();
                layoutSongsContent.setVisibility(View.VISIBLE);
                if (bean != null) {
                    sceneSongs.addAll(bean.getData().getScene_list());
                    sceneAdapter.notifyDataSetChanged();
                    themeSongs.addAll(bean.getData().getTheme_list());
                    themeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void reqChidrenSongs(final ChildrenSongsBean bean) {
        // A null reply only stops the loading indicator.
        if (bean == null) {
            stopLoading();
            return;
        }
        switch (bean.getCode()) {
            case 0:
                // Code 0 with an empty list is treated the same as no songs.
                if (bean == null || bean.getData().getList().size() == 0) {
                    ToastUtil.showToast("暂无歌曲");
                    stopLoading();
                    return;
                }
                List<ChildrenSongsBean.DataBean.ListBean> list = bean.getData().getList();
                // Stored rows are deleted before the insert below, so the database holds only the
                // newly loaded list.
                LiteOrmDBUtil.deleteAll(CurSong.class);
                List<CurSong> songs = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only items with at least one English audio resource become songs, and only
                    // the first resource of each is used. For example, 5 items of which 2 have no
                    // resource give 3 songs.
                    if (list.get(i).getAudio_en_resource().size() > 0) {
                        String id = list.get(i).getAudio_en_resource().get(0).getCategory_id() + "";
                        String categoryTitle = list.get(i).getAudio_en_resource().get(0).getCategory_name() + "";
                        String audio_id = list.get(i).getAudio_en_resource().get(0).getId() + "";
                        String name = list.get(i).getAudio_en_resource().get(0).getName();
                        String audio_file = list.get(i).getAudio_en_resource().get(0).getAudio_file();
                        String alrc_file = list.get(i).getAudio_en_resource().get(0).getTime_lrc();
                        String coverPath = list.get(i).getAudio_en_resource().get(0).getCover_mobile();
                        songs.add(new CurSong("1", 5, id, categoryTitle, "", false, 0, 0, 0, false, 0, 0, audio_id, "", name, "", audio_file, "", alrc_file, "", coverPath, "", 1));
                    }
                }
                LiteOrmDBUtil.insertAll(songs);
                // If every item was skipped, the list is empty, so the user is told there are no
                // songs and no player is opened.
                if (songs == null || songs.size() == 0) {
                    ToastUtil.showToast("暂无歌曲");
                    stopLoading();
                    return;
                }
                // Resets the position to the first song, has the manager reload type "1", refills
                // the local list in place, then opens the player with PLAYER_TYPE 162.
                SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
                curIndex = 0;
                musicPlayerManager.upDataSongs("1");
                this.songs.clear();
                this.songs.addAll(musicPlayerManager.getSongs("1"));
                Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                intent.putExtra("PLAYER_TYPE", 162);
                startActivity(intent);
                break;
            // Code 1 shows the empty view, and code 2 only shows the message toast.
            case 1: //没有数据，展示空视图
                stopLoading();
                statusLayout.showEmpty();
                break;
            case 2:
                ToastUtil.showToast(bean.getMsg());
                break;
            default: //其他错误吐司
                stopLoading();
                ToastUtil.showToast(bean.getMsg());
                break;
        }

    }

    /**
     * 关闭播放列表
     */
    public void dismissPopup() {
        // Dismisses only while the popup is shown, so it is a no-op before initPopup has run.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }
    }

    /**
     * True from showAtLocation until dismissal, and checked by the back handlers to decide between
     * closing the popup and leaving the screen.
     */
    private boolean mIsShowing = false;

    @Override
    protected void onDestroy() {
        // Closes the popup, drops pending posted plays and unregisters the listener before the
        // views go away.
        dismissPopup();
        handler.removeCallbacksAndMessages(null);
        if (musicPlayerManager != null) {
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        }
        super.onDestroy();
    }

    /**
     * 音乐播放器监听器
     */
    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onInfo(MediaPlayer player, int what) {
        }

        @Override
        public void onProgress(int progress, int max) {
            // Progress updates set both max and value; onResume later tests this value against 0.
            sbProgress.setMax(max);
            sbProgress.setProgress(progress);

        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }

        @Override
        public void onPrepared(MediaPlayer player, CurSong song) {

        }

        @Override
        public void onPaused(CurSong song) {
            // The play button's selected state follows playback: it is selected while playing and
            // cleared on pause or close.
            ivPlayBarPlay.setSelected(false);

        }

        @Override
        public void onResume(CurSong song) {
            ivPlayBarPlay.setSelected(true);
        }

        @Override
        public void onCompletion(MediaPlayer player, CurSong song) {

        }

        @Override
        public void onError(MediaPlayer player, int what, int extra) {
        }

        @Override
        public void onPlaying(CurSong song) {
            // Re-reads the index from the saved CURRENT_INDEX, since the playlist popup writes it
            // there before playing. It then applies the same title rule and highlights the row if
            // the popup has been built.
            curIndex = (int) SPUtils.get(Global.mContext, "CURRENT_INDEX", 0);
            if (ChildrenSongActivity.this.songs.get(curIndex).getType().equals("1")) {
                tvPlayBarTitle.setText(ChildrenSongActivity.this.songs.get(curIndex).getEnTitle());
            } else if (ChildrenSongActivity.this.songs.get(curIndex).getType().equals("2")) {
                tvPlayBarTitle.setText(ChildrenSongActivity.this.songs.get(curIndex).getCnTitle());
            } else if (ChildrenSongActivity.this.songs.get(curIndex).getType().equals("3")) {
                tvPlayBarTitle.setText(ChildrenSongActivity.this.songs.get(curIndex).getCnTitle().equals("") ? ChildrenSongActivity.this.songs.get(curIndex).getEnTitle() : ChildrenSongActivity.this.songs.get(curIndex).getCnTitle());
            }
            if (musicListAdapter != null && lvMusicList != null) {
                musicListAdapter.setMusic(curIndex);
            }
            ivPlayBarPlay.setSelected(true);
        }

        @Override
        public void onClose(MediaPlayer player, CurSong song) {
            ivPlayBarPlay.setSelected(false);
        }
    };

    @Override
    public void onBackPressed() {
        // The system back key closes an open playlist before leaving, matching the back icon.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        } else {
            super.onBackPressed();
        }
    }

    /***
     * -------------------------状态view的部分-----------------------------------------
     */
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
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        // Also ends the pull refresh so the header does not stay open when the retry view appears.
        layoutSmart.finishRefresh();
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
    public int getLayoutId() {
        return R.layout.activity_childrensong;
    }
}
