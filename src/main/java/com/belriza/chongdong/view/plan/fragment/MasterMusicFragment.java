/*
 * Lists the audio lessons of a master course and uses the host activity, through
 * MusicControInterface, to play them and to show or hide the music controls. newInstance packs the
 * course bean, a source flag and a name. initView reads them back and forwards the scroll
 * direction to the activity, and initData fills the list and wires row taps to
 * MasterMusicDetailActivity and play-button taps to updataSongs. The first play writes every
 * lesson into the CurSong table as the player queue. An EventBus event of type 220 also plays a
 * position. reqCourseStatus sends a study status through the presenter, and the reply marks the
 * row as learning or complete.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicControInterface;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.activity.MasterMusicDetailActivity;
import com.belriza.chongdong.view.plan.adapter.MasterMusicAdapter;
import com.belriza.chongdong.view.plan.impl.IMasterMusicView;
import com.belriza.chongdong.view.plan.presenter.MasterMusicPresenter;
import com.belriza.chongdong.weight.OnVerticalScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterMusicFragment extends BaseFragment<IMasterMusicView, MasterMusicPresenter> implements IMasterMusicView {
    @BindView(R.id.rv_master_music)
    RecyclerView rvMasterMusic;
    /**
     * The adapter is built on this list, so the positions passed to the click callbacks index it
     * directly.
     */
    private List<MasterCourseBean.DataBean.AudioListBean> list = new ArrayList<>();
    private MasterCourseBean masterCourseBean;
    private MasterMusicAdapter masterMusicAdapter;
    /**
     * Written into a row's study status and chosen by the status type "1" or "2" sent to the
     * server.
     */
    private static final int STUDY_STATE_LEARNING = 1;
    private static final int STUDY_STATE_COMPLETE = 2;
    /**
     * Index of the lesson most recently played or requested.
     */
    private int curIdx;
    /**
     * Row of the latest status request, read when the reply arrives.
     */
    private int reqIdx;
    /**
     * The state that the pending reply applies. A type other than "1" or "2" leaves the previous
     * value.
     */
    private int opt;
    private String name;
    /**
     * Set once the queue has been written, so later plays in this fragment reuse the stored queue
     * without rebuilding it.
     */
    private boolean isUpDataSongs;

    /**
     * 0 selects the CurSong form that carries the lesson and video ids; any other value leaves
     * them at 0.
     */
    private int from;

    public static MasterMusicFragment newInstance(MasterCourseBean masterCourseBean, int from, String name) {

        Bundle args = new Bundle();
        args.putSerializable("masterCourseBean", masterCourseBean);
        args.putString("name", name);
        args.putInt("from", from);
        MasterMusicFragment fragment = new MasterMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MasterMusicPresenter masterMusicPresenter;

    @Override
    public MasterMusicPresenter initPresenter() {
        masterMusicPresenter = new MasterMusicPresenter(this);
        return masterMusicPresenter;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            masterCourseBean = (MasterCourseBean) getArguments().getSerializable("masterCourseBean");
            name = getArguments().getString("name");
            from = getArguments().getInt("from");
        }
        // Requires arguments from newInstance, because masterCourseBean is used without a null
        // check. This cast also requires the host to implement MusicControInterface.
        if (masterCourseBean.getData().getVideo_list().size() == 0) {
            ((MusicControInterface) getActivity()).setMusicControVisiable(View.VISIBLE);
        }
        // Scrolling up or down is passed on to the activity when it implements
        // MusicControInterface. Reaching the top or the bottom is only logged.
        rvMasterMusic.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                super.onScrolledUp();
                LogUtils.e("masterMusic", "onScrolledUp()");
                if (getActivity() instanceof MusicControInterface) {
                    ((MusicControInterface) getActivity()).onScrolledUp();
                }
            }

            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                LogUtils.e("masterMusic", "onScrolledDown()");
                if (getActivity() instanceof MusicControInterface) {
                    ((MusicControInterface) getActivity()).onScrolledDown();
                }
            }

            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();
                LogUtils.e("masterMusic", "onScrolledToTop()");
            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();

                LogUtils.e("masterMusic", "onScrolledToBottom()");
            }
        });

    }

    @Override
    protected void initData() {
        // The entries are added to the list the adapter holds, so the adapter sees them without a
        // new list.
        list.addAll(masterCourseBean.getData().getAudio_list());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMasterMusic.setLayoutManager(linearLayoutManager);
        masterMusicAdapter = new MasterMusicAdapter(getActivity(), R.layout.item_mastercourse_name, from, list);
        rvMasterMusic.setAdapter(masterMusicAdapter);
        masterMusicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterCourseBean.DataBean.AudioListBean audioListBean = list.get(position);
                // The same checks as for the play button: the tap needs at least one video, and
                // the first video's URL must be neither null nor empty.
                if (audioListBean.getVideo_ids().size() == 0) {
                    ToastUtil.showToast("还没有绑定课程!");
                } else if (audioListBean.getVideo_ids().get(0).getResource().getUrl() == null || "".equals(audioListBean.getVideo_ids().get(0).getResource().getUrl())) {
                    ToastUtil.showToast("还没有关联资源!");
                } else {
                    Intent intent = new Intent(getActivity(), MasterMusicDetailActivity.class);
                    // The ids are sent as string extras and the list position as an int.
                    intent.putExtra("goods_course_id", "" + list.get(position).getGoods_course_id());
                    intent.putExtra("lesson_id", "" + list.get(position).getId());
                    intent.putExtra("position", position);
                    intent.putExtra("name", list.get(position).getName());
                    startActivity(intent);
                }
            }
        });

        masterMusicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the play button is handled; taps on other child views are ignored.
                switch (view.getId()) {
                    case R.id.tv_masterCourse_play:
                        MasterCourseBean.DataBean.AudioListBean audioListBean = list.get(position);
                        if (audioListBean.getVideo_ids().size() == 0) {
                            ToastUtil.showToast("还没有绑定课程!");
                        } else if (audioListBean.getVideo_ids().get(0).getResource().getUrl() == null || "".equals(audioListBean.getVideo_ids().get(0).getResource().getUrl())) {
                            ToastUtil.showToast("还没有关联资源!");
                        } else {
                            curIdx = position;
                            updataSongs(curIdx);
                        }
                        break;
                }

            }
        });
    }

    /**
     * The first call replaces the stored queue with one entry per lesson and tells the activity to
     * reload. Every call then plays the given index. A lesson with no video id gets an entry
     * without a source, so queue indexes still match list positions.
     */
    private void updataSongs(int position) {
        this.curIdx = position;
        if (!isUpDataSongs) {
            // The table is emptied first, so the queue holds only this course's lessons.
            LiteOrmDBUtil.deleteAll(CurSong.class);
            List<CurSong> songs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CurSong curSong = null;
                // A lesson with no video gets an entry without a source.
                boolean hasVideo = list.get(i).getVideo_ids().size() > 0;
                String url = hasVideo ? list.get(i).getVideo_ids().get(0).getResource().getUrl() : "";
                String cover = hasVideo ? list.get(i).getVideo_ids().get(0).getResource().getCover_mobile() : "";
                // When from is 0 the entry gets the lesson id and the first video's id parsed as
                // an int; a video id that is not numeric makes parseInt throw a
                // NumberFormatException.
                if (from == 0) {
                    curSong = new CurSong("2",
                            1,
                            "",
                            name,
                            list.get(i).getGoods_course_id() + "",
                            true,
                            list.get(i).getId(),
                            0,
                            hasVideo ? Integer.parseInt(list.get(i).getVideo_ids().get(0).getId()) : 0,
                            false,
                            0,
                            0,
                            "",
                            "",
                            "",
                            list.get(i).getName(),
                            "",
                            url,
                            "",
                            "",
                            "",
                            cover,
                            0);
                } else {
                    curSong = new CurSong("2",
                            1,
                            "",
                            name,
                            list.get(i).getGoods_course_id() + "",
                            false,
                            0,
                            0,
                            0,
                            false,
                            0,
                            0,
                            "",
                            "",
                            "",
                            list.get(i).getName(),
                            "",
                            url,
                            "",
                            "",
                            "",
                            cover,
                            0);
                }
                songs.add(curSong);
            }
            // The rows are inserted before the activity is told to reload, so it reads a complete
            // queue.
            LiteOrmDBUtil.insertAll(songs);
            if (getActivity() instanceof MusicControInterface) {
                ((MusicControInterface) getActivity()).upDataSongs();
            }
            isUpDataSongs = true;
        }
        // Playback of curIdx runs on every call, including the one that built the queue.
        if (getActivity() instanceof MusicControInterface) {
            ((MusicControInterface) getActivity()).playMusic(curIdx);
        }
    }

    public void reqCourseStatus(int position, String type) {
        // A position past the end is ignored, for example position 3 with 3 lessons. The request
        // below reads the first video id, so the lesson must have at least one video.
        if (position > list.size() - 1) {
            return;
        }
        this.curIdx = position;
        this.reqIdx = position;
        // The type string is sent as the status and also decides which state the reply applies.
        if (type.equals("1")) {
            opt = STUDY_STATE_LEARNING;
        } else if (type.equals("2")) {
            opt = STUDY_STATE_COMPLETE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lesson_id", "" + list.get(position).getId());
        params.put("goods_course_id", "" + list.get(position).getGoods_course_id());
        params.put("type_id", "" + list.get(position).getVideo_ids().get(0).getId());
        params.put("status", type);
        // Week, day, age and duration are always sent as "0" from this screen.
        params.put("week", "0");
        params.put("do_day", "0");
        params.put("age_id", "0");
        params.put("duration", "0");
        masterMusicPresenter.reqCourseStatus(params);
    }

    @Override
    public void reqCourseStatus(CourseStatusBean courseStatusBean) {
        // A non-zero code shows the server message and leaves the rows unchanged.
        if (courseStatusBean.getCode() != 0) {
            ToastUtil.showToast(courseStatusBean.getMsg());
        } else {
            // The row updated is the position of the latest status request. A request made in
            // between changes it.
            if (opt == STUDY_STATE_LEARNING) {
                list.get(reqIdx).setStudy_status(STUDY_STATE_LEARNING);
                masterMusicAdapter.notifyDataSetChanged();
            } else if (opt == STUDY_STATE_COMPLETE) {
                // The move to complete happens once per row, so event 204 is posted only when a
                // row first becomes complete and not for repeated replies.
                if (list.get(reqIdx).getStudy_status() != STUDY_STATE_COMPLETE) {
                    list.get(reqIdx).setStudy_status(STUDY_STATE_COMPLETE);
                    masterMusicAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new BaseEvent<>(204, null));
                }
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if (getActivity() instanceof MusicControInterface) {
                ((MusicControInterface) getActivity()).setMusicControVisiable(View.VISIBLE);
                SPUtils.put(Global.mContext, "CURRENT_MUSIC_TYPE", "2");
            }
        } else {
            if (getActivity() instanceof MusicControInterface) {
                ((MusicControInterface) getActivity()).setMusicControVisiable(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mastermusic;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Handled on the main thread. An event of type 220 must carry an Integer position, which is
     * unboxed and played through updataSongs, so the first such event also builds the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        if (baseEvent.getType() == 220) {
            int position = (int) baseEvent.getT();
            updataSongs(position);
        }
    }
}
