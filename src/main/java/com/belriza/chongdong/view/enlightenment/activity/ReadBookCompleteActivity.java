/*
 * Shows a completion screen for a book in one of two modes, chosen by the PLAY_MODE extra. One
 * mode offers a follow-read button; the other shows the cover, an average star rating and a button
 * that plays recorded files one after another. initData reads the intent extras and sets view
 * visibility, so the views must already be bound; it also fills list, which onViewClicked and play
 * share with curIdx and isStart. A Handler hides the top bar after five seconds without a tap, and
 * onDestroy cancels that timer and releases the MediaPlayer. The other buttons start the reading
 * screens, post EventBus events or share a mini-program link through ShareUtils.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadBookCompleteActivity extends BaseCommenActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_complete_readAgain)
    ImageView ivCompleteReadAgain;
    @BindView(R.id.iv_goFellowRead)
    ImageView ivGoFellowRead;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.iv_readBook_cover)
    ImageView ivReadBookCover;
    @BindView(R.id.iv_playLoaclMedia)
    ImageView ivPlayLoaclMedia;
    @BindView(R.id.iv_stars)
    ImageView ivStar;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    /**
     * Holds the PLAY_MODE extra; initData handles only 209 and 210, and any other value shows an
     * error toast and returns before the file list is loaded.
     */
    private int playMode;

    /**
     * Entries returned for the fellow-read folder, filled at the end of initData; play passes them
     * to MediaPlayer.setDataSource in index order.
     */
    List<String> list = new ArrayList<>();

    private boolean isShowNext;
    private String title, cover;

    private Handler handler = new Handler();
    /**
     * Index into list of the file being played; the completion listener advances it, and it stays
     * on the last index after the sequence ends, so the next start begins there.
     */
    private int curIdx;
    /**
     * True while a playback sequence is under way, so the play button toggles pause and resume
     * instead of starting at curIdx; cleared when the last file completes or a file fails to open.
     */
    private boolean isStart;
    private int isPlan;
    private String shareId;
    private String coverShare = "";
    /**
     * Set to 1 in initData and sent as the shareType query parameter of the shared page path.
     */
    private int shareType;
    private String titleName="";

    /**
     * Posted with a 5000 ms delay to hide the top bar; the root click listener reposts it and
     * onDestroy removes it.
     */
    private Runnable hideControlStatusRun = () -> setLayoutMenuGoneOrVisible(View.GONE);
    /**
     * One player for the whole activity, reused for every file through reset in play; onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer m_MediaPlayer = new MediaPlayer();

    @Override
    public int getLayoutId() {
        // Uses the phone layout when DensityUtil reports a small screen, otherwise the pad layout;
        // both must contain every id the view binding requires, or binding throws.
        return DensityUtil.isSmallScreenSize(Global.mContext) ? R.layout.activity_readbookcomplete
                : R.layout.activity_readbookcomplete_pad;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Tapping shows the top bar; it hides itself again after 5 seconds
        layoutRoot.setOnClickListener(view -> {
            if (layoutTop.getVisibility() == View.GONE) {
                layoutTop.setVisibility(View.VISIBLE);
                handler.postDelayed(hideControlStatusRun, 5000);
            } else {
                // Bar already visible: remove the pending hide and post it again, so each tap
                // restarts the 5-second countdown instead of stacking runnables.
                handler.removeCallbacks(hideControlStatusRun);
                handler.postDelayed(hideControlStatusRun, 5000);
            }
        });
        // Initial hide, so the bar disappears 5 seconds after the screen opens even if it is never
        // tapped.
        handler.postDelayed(hideControlStatusRun, 5000);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        cover = getIntent().getStringExtra("cover");
        ArrayList<String> ratingbars = getIntent().getStringArrayListExtra("ratingbars");
        isShowNext = getIntent().getBooleanExtra("isShowNext", false);
        // is_plan must be a numeric string; Integer.parseInt throws NumberFormatException if the
        // extra is absent or not a number.
        isPlan = Integer.parseInt(getIntent().getStringExtra("is_plan"));
        shareId = getIntent().getStringExtra("id");
        coverShare = getIntent().getStringExtra("coverShare");
        titleName = getIntent().getStringExtra("titleName");
        shareType=1;

        if (isPlan==1){
            layoutNext.setVisibility(View.VISIBLE);
        }else {
            layoutNext.setVisibility(View.GONE);
        }

        tvTitle.setText(title);

        // This runs after the is_plan branch, so the isShowNext extra decides the final visibility
        // of layoutNext.
        layoutNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);

        playMode = getIntent().getIntExtra("PLAY_MODE", -1);
        if (playMode == 209) {
            ivStar.setVisibility(View.GONE);
            ivGoFellowRead.setVisibility(View.VISIBLE);
            ivPlayLoaclMedia.setVisibility(View.GONE);
        } else if (playMode == 210) {
            ivStar.setVisibility(View.VISIBLE);
            ivGoFellowRead.setVisibility(View.GONE);
            ivPlayLoaclMedia.setVisibility(View.VISIBLE);
            // In this mode cover must not be null; an empty string shows the placeholder image
            // instead of starting a load.
            if (cover.equals("")) {
                ivReadBookCover.setImageResource(R.mipmap.icon_loading_none_1x1);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, ivReadBookCover, cover,
                        R.mipmap.icon_default_1x1_light_grey,
                        R.mipmap.icon_default_1x1_light_grey, false);
            }


            // Each rating string carries its score after the last underscore; the scores are
            // summed and integer-divided by the count. Example: "p_3", "p_2", "p_2" gives total 7,
            // and 7 / 3 = 2, so iv_star_2 is shown.
            int total = 0;
            for (int i = 0; i < ratingbars.size(); i++) {
                String x = ratingbars.get(i);
                int y = Integer.parseInt(x.substring(x.lastIndexOf("_") + 1, x.length()));
                total = total + y;
            }

            ivStar.setVisibility(View.VISIBLE);

            // Guards the division: an empty list would divide by zero, so it shows zero stars.
            if (ratingbars.size() == 0) {
                setStars(0);
            } else {
                setStars(total / ratingbars.size());
            }
        } else {
            // Unknown mode: returns before the file list is loaded, so list stays empty.
            ToastUtil.showToast("系统错误,请提交反馈!");
            return;
        }

        // Appends the names SdCardUtils returns for the fellow-read folder; list is not cleared
        // first, so each call adds to it.
        String path = SdCardUtils.getBooksFellowReadFilePath();
        List<String> filesAllName = SdCardUtils.getFilesAllName(path);
        list.addAll(filesAllName);
    }

    @OnClick({R.id.iv_close, R.id.iv_complete_readAgain, R.id.iv_goFellowRead,R.id.layout_next,
            R.id.iv_playLoaclMedia, R.id.layout_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭界面
            case R.id.iv_close:
                // Opens the cover screen without finishing this one, the same as onBackPressed.
                startActivity(new Intent(ReadBookCompleteActivity.this, ReadBookCoverActivity.class));
                break;
            case R.id.layout_next:
                // Event 45 is also received by onMsgReceiver in this class, which calls finish;
                // event 44 is left to other subscribers.
                EventBus.getDefault().post(new BaseEvent<>(45));
                EventBus.getDefault().post(new BaseEvent<>(44));
                finish();
                break;
            //再读一次
            case R.id.iv_complete_readAgain: {
                Intent intent = new Intent(ReadBookCompleteActivity.this, ReadBookContentActivity.class);
                // Opens the content screen in mode 209; this screen stays in the back stack.
                intent.putExtra("PLAY_MODE", 209);
                startActivity(intent);
            }
            break;
            //跟读
            case R.id.iv_goFellowRead: {
                Intent intent = new Intent(ReadBookCompleteActivity.this, ReadBookContentActivity.class);
                intent.putExtra("PLAY_MODE", 210);
                startActivity(intent);
            }
            break;
            case R.id.iv_playLoaclMedia:
                // No recordings were found by initData: show a prompt and return without touching
                // the player.
                if (list.size() == 0) {
                    ToastUtil.showToast("请前去跟读后再来播放");
                    return;
                }
                // The first tap starts the sequence at curIdx; later taps pause or resume the
                // current file.
                if (!isStart) {
                    isStart = true;
                    play(list.get(curIdx));
                } else {
                    if (m_MediaPlayer != null && m_MediaPlayer.isPlaying()) {
                        m_MediaPlayer.pause();
                    } else {
                        m_MediaPlayer.start();
                    }
                }
                break;

                //邀请小朋友一起学
            case R.id.layout_invite:
                // The share title is the stored NICKNAME preference, then the fixed invitation
                // text, titleName and the book title shown on screen.
                String title = (String) SPUtils.get(Global.mContext, "NICKNAME", "") + "小朋友邀请你一起学：" +titleName + tvTitle.getText();
                // Mini-program page path carrying shareId, the shareType set in initData and
                // isShare=1 as query parameters.
                String path = "pages/plan/plan?shareId="+shareId+"&shareType="+shareType+"&isShare=1";

                LogUtils.e("分享小程序的参数-封面",coverShare);
                // If there is a cover URL, Glide loads it as a Bitmap asynchronously and the share
                // runs from its callback; without one the share goes out at once with a null
                // thumbnail.
                if(!TextUtils.isEmpty(coverShare)){
                    Glide.with(Global.mContext).load(coverShare).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if(resource!=null){
                                LogUtils.e("onResourceReady",""+resource);
                               shareMiniProgram(path,title,resource);
                            }else {
                                ToastUtil.showToast("获取分享图片失败");
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed image load ends the share attempt with only a toast.
                            ToastUtil.showToast("获取分享图片失败");
                        }
                    });

                }else {
                    shareMiniProgram(path,title,null);
                }

                break;
        }
    }

    /**
     * Passes the path, thumbnail and title to ShareUtils with a listener whose callbacks are all
     * empty, so start, success, error and cancel show nothing on this screen.
     */
    private void shareMiniProgram(String path,String title,Bitmap bitmap) {
        ShareUtils.shareMiniProGram(ReadBookCompleteActivity.this, path, bitmap, title, new UMShareListener() {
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

    private void setLayoutMenuGoneOrVisible(int visible) {
        layoutTop.setVisibility(visible);
    }


    /**
     * Maps 0 to 3 onto the four star images; any other value leaves the current image unchanged.
     */
    public void setStars(int num) {
        if (num == 0) {
            ivStar.setImageResource(R.mipmap.iv_star_0);
        } else if (num == 1) {
            ivStar.setImageResource(R.mipmap.iv_star_1);
        } else if (num == 2) {
            ivStar.setImageResource(R.mipmap.iv_star_2);
        } else if (num == 3) {
            ivStar.setImageResource(R.mipmap.iv_star_3);
        }
    }


    /**
     * Resets the player so it accepts a new source, prepares synchronously on the main thread and
     * starts playback. The completion listener then advances curIdx and calls play again, so the
     * list plays in order up to its last index.
     */
    private void play(String file) {
        try {
            m_MediaPlayer.reset();
            m_MediaPlayer.setDataSource(file);
            m_MediaPlayer.prepare();
            m_MediaPlayer.start();

            m_MediaPlayer.setOnCompletionListener(mediaPlayer -> {
                // Last file finished: clear isStart so the next tap starts a new sequence instead
                // of toggling; curIdx stays on this index.
                if (curIdx == list.size() - 1) {
                    isStart = false;
                    ToastUtil.showToast("播放完成");
                    return;
                }
                curIdx++;
                play(list.get(curIdx));
            });
        } catch (IOException e) {
            e.getStackTrace();
            isStart = false;
            ToastUtil.showToast("播放失败");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only event type 45 is acted on; the next button in this class posts it, and it finishes
        // the screen.
        if (event.getType() == 45) {
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback, including the top-bar hide, so nothing
        // touches the views after destroy.
        handler.removeCallbacksAndMessages(null);

        // Stops and releases the player, then nulls the field so it is not used again.
        if (m_MediaPlayer != null) {
            m_MediaPlayer.stop();
            m_MediaPlayer.release();
            m_MediaPlayer = null;
        }
        // On API 27 and above, requests sensor landscape orientation during destroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back leaves this activity in the stack and opens the cover
        // screen on top of it.
        startActivity(new Intent(ReadBookCompleteActivity.this, ReadBookCoverActivity.class));
    }
}
