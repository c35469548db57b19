/*
 * Plays a list of poem and rhyme videos through BaseVideoActivity, from the position given in the
 * intent. Every move (previous, next, a pick from the list, a repeat) sets curPosition and then
 * calls playVideo, which shows the name before the base class plays. When a video ends, the mode
 * icon decides between replaying it and the base class's handling. For a course lesson, watching
 * time is measured from resume to pause, and each end is posted on the event bus.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.impl.IPotryRhymeContentView;
import com.belriza.chongdong.view.enlightenment.presenter.IPotryRhymeContentPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 诗歌/视频播放: plays the "poemsBeans" list (PotryRhymeParserBean, by CC video id) from its first
 * video, with previous/next, a list to choose from and the play mode (selected: go on through the
 * list, else repeat the video). "from" "3" is a course lesson (MasterVideoFragment,
 * SpecialCourseDetailActivity): its watching time is posted as event 172 (ms) and its end as
 * event 204, which those screens report; "1" and "5" report nothing.
 */
public class PotryRhymeContentActivity extends BaseVideoActivity<IPotryRhymeContentView, IPotryRhymeContentPresenter>
        implements IPotryRhymeContentView {

    ProgressBar bufferProgressBar;
    ImageButton backPlayList;
    TextView videoIdText;
    LinearLayout playerTopLayout;
    ImageView ivMode;
    ImageView ivVideoList;
    ImageView ccPlayPrivious;
    ImageView ccPlayNext;
    RelativeLayout layoutPotryrhyme;

    /**
     * Compared with the "from" string extra; any other value, null included, turns off the time
     * and end events.
     */
    private static final String FROM_COURSE = "3";

    private String from;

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
        super.initView();
        // 默认按列表连续播放
        ivMode.setSelected(true);
        // A tap on the picture shows or hides the controls.
        rlPlay.setOnClickListener(v -> {
            // The bottom bar's visibility decides for both bars, so after any tap the top and
            // bottom bars are both shown or both hidden.
            int visible = playerBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            playerTopLayout.setVisibility(visible);
            playerBottomLayout.setVisibility(visible);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // An extra that is missing or not a list of these beans gives null or an error here; an
        // empty list shows a toast and nothing plays.
        curVideos = (List<PotryRhymeParserBean>) getIntent().getSerializableExtra("poemsBeans");
        from = getIntent().getStringExtra("from");
        if (curVideos == null || curVideos.isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        // The position is not checked against the list size, so it has to be a valid index into
        // the list.
        curPosition = getIntent().getIntExtra("position", 0);
        playVideo();
    }

    private boolean isCourse() {
        return FROM_COURSE.equals(from);
    }

    @Override
    protected void playVideo() {
        // The name is set before the base class plays, so the label matches the video being
        // started.
        videoIdText.setText(curVideos.get(curPosition).getName());
        super.playVideo();
    }

    @OnClick({R.id.iv_center_play, R.id.backPlayList, R.id.iv_mode, R.id.iv_videoList, R.id.cc_play_privious, R.id.cc_play, R.id.cc_play_next})
    public void onViewClicked(View view) {
        // With no videos, every control but back does nothing, which keeps the index logic below
        // off an empty list.
        if (curVideos == null || curVideos.isEmpty()) {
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
                // The toast shows the state after the toggle: selected is "列表播放", otherwise
                // "单个循环".
                ivMode.setSelected(!ivMode.isSelected());
                ToastUtil.showToast(ivMode.isSelected() ? "列表播放" : "单个循环");
                break;
            case R.id.iv_videoList:
                showVideoList();
                break;
            case R.id.cc_play_privious:
                // The ends don't wrap around: with 3 videos, previous at 0 and next at 2 only show
                // a toast.
                if (curPosition == 0) {
                    ToastUtil.showToast("已经是第一个");
                    return;
                }
                curPosition--;
                playVideo();
                break;
            case R.id.cc_play_next:
                if (curPosition == curVideos.size() - 1) {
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

    private void showVideoList() {
        String[] names = new String[curVideos.size()];
        for (int i = 0; i < curVideos.size(); i++) {
            names[i] = curVideos.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(names, curPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Picking the video already playing only closes the dialog and does not
                        // restart it.
                        if (which != curPosition) {
                            curPosition = which;
                            playVideo();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onVideoEnd() {
        // In single repeat mode this event is posted again at every repeat, not only the first
        // time.
        if (isCourse()) {
            //学习完成
            EventBus.getDefault().post(new BaseEvent<>(204, null));
        }
        if (!ivMode.isSelected()) {
            // curPosition is unchanged, so the same video starts over.
            playVideo();
        } else {
            super.onVideoEnd();
        }
    }

    @Override
    protected void onResume() {
        if (isCourse()) {
            // Counting starts before the base class resumes and stops in onPause, so each visible
            // stretch is measured once.
            TimeCountHelper.getInstance().startCount();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (isCourse()) {
            long time = TimeCountHelper.getInstance().stopCount();
            // Only a positive time is posted, so a zero count sends no 172 event.
            if (time > 0) {
                EventBus.getDefault().post(new BaseEvent<>(172, time));
            }
        }
        super.onPause();
    }
}
