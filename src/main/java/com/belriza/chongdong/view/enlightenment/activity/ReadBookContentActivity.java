/*
 * Shows a picture book as a pager of page images, with a second pager holding the sentences of the
 * selected page. It plays each sentence's English audio, and in one mode it records the child
 * reading along and grades the attempt with stars. Selecting a page rebuilds the sentence pager
 * and resets curIndex. The pair curBookIndex and curIndex names both the recording path and the
 * rating key "page_sentence_stars". One MediaPlayer is shared by sentence audio (type 2) and
 * recording playback (type 1). Its completion callback drives autoplay by posting runnables that
 * move to the next sentence, then the next page, then the completion screen. initData relies on
 * playMode having already been read by initView.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.iflytek.RecognizerManager;
import com.belriza.chongdong.weight.ViewPagerIndicator;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookContentPagerAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookWordsPagerAdapter;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.CustomSlideViewpager;
import com.belriza.chongdong.weight.CustomViewPager;
import com.belriza.chongdong.weight.HintView;
import com.youth.banner.transformer.StackTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadBookContentActivity extends BaseCommenActivity {


    @BindView(R.id.iv_play_original)
    ImageView ivPlayOriginal;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.vp_readBooks)
    CustomSlideViewpager vpReadBooks;
    @BindView(R.id.tv_currenIndex)
    TextView tvCurrenIndex;
    @BindView(R.id.vp_readBooks_words)
    CustomViewPager vpReadBooksWords;
    @BindView(R.id.tv_translate)
    ImageView tvTranslate;
    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;
    @BindView(R.id.iv_readBook_play)
    ImageView ivReadBookPlay;
    @BindView(R.id.lauout_control_bookRead)
    RelativeLayout lauoutControlBookRead;
    @BindView(R.id.iv_follow_point)
    ImageView ivFollowPoint;
    @BindView(R.id.lauout_control_fellow)
    LinearLayout lauoutControlFellow;
    @BindView(R.id.iv_stars)
    ImageView ivStar;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private LayoutInflater layoutInflater;
    /**
     * Page image views, one per img_list entry; the size of this list is the page total shown in
     * the "n/total" counter.
     */
    private List<ImageView> list;
    /**
     * Page entries of the first resource; set once in initData, and its size bounds curBookIndex.
     */
    private List<SingleReadBookBean.DataBean.DetailBean.ResourceBean.ImgListBean> urlList;
    /**
     * Sentences of the currently selected page. They are replaced on every page selection, and
     * curIndex and the sentence pager both index into this list.
     */
    private List<SingleReadBookBean.DataBean.DetailBean.ResourceBean.ImgListBean.ContentBean> words;
    /**
     * Main-thread handler for the delayed autoplay steps and the delayed hiding of the top bar;
     * those callbacks are removed by reference, so the runnable fields must stay the same objects.
     */
    private Handler handler = new Handler();
    AnimationDrawable animationDrawable;
    AnimationDrawable originalPlayAnim;
    /**
     * Recording paths registered when followRead starts a recording; a path being present is what
     * enables the playback button for that sentence.
     */
    private List<String> wavPaths = new ArrayList<>();
    private MediaPlayer m_MediaPlayer;
    /**
     * Written by play() and read by the prepared and completion callbacks to decide which controls
     * and animations to update.
     */
    private int type = 2;//1代表跟读回放，2代表绘本发音
    private boolean isFollowReading;//是否正在跟读中
    private int curBookIndex;//当前选中第几页
    private int curIndex;//当前选中第几句
    /**
     * Ratings as "page_sentence_stars" strings such as "1_2_3"; an older entry for the same
     * sentence is removed before a new one is added, so each sentence has at most one entry.
     */
    private ArrayList<String> ratingbars = new ArrayList<>();
    /**
     * Text of the latest recognizer result; cleared when each follow-read starts, so an empty
     * value at end of speech means nothing was recognized.
     */
    private String fellowReadResult = "";
    private String coverShare = "";
    private String titleName = "";
    private boolean isfollowReadComplete;//跟读是否已完成
    /**
     * Entry i set to true lets the user swipe on to page i; in 210 mode only page 0 starts
     * unlocked.
     */
    private boolean[] isFellowRead;//创建跟读状态，未跟读状态不能滑动下一页
    /**
     * Makes the automatic follow-read after the first sentence's audio on page 0 happen only once.
     */
    private boolean isFirstIn = true;
    private Bundle bundle;
    /**
     * Intent extra defaulting to 0; only when it is 0 are learning-status events sent and study
     * time counted.
     */
    private int from;
    private SingleReadBookBean content;
    private ReadBookWordsPagerAdapter readBookWordsAdapter;
    private boolean isShowNext;
    private String id;
    private int isPlan;
    /**
     * Hides the top bar; posted 5 seconds after entry and again after each tap on the root layout.
     */
    private Runnable hideControlStatusRun = () -> setLayoutMenuGoneOrVisible(View.GONE);

    /**
     * Read from the "PLAY_MODE" extra. 209 shows the autoplay and translate controls, 210 shows
     * the follow-read controls, and any other value, including the -1 default, leaves every
     * control hidden.
     */
    private int playMode;
    /**
     * Kept so the previous listener can be detached when the sentence pager is rebuilt for a new
     * page; otherwise listeners from earlier pages would keep firing with their old dot counts.
     */
    private ViewPager.OnPageChangeListener wordsPageListener;
    /**
     * Recognizer callbacks: onResult stores the recognized text, onEndOfSpeech grades it against
     * the current sentence, and onError only restores the controls.
     */
    private RecognizerListener recListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        // Shows the recording animation and locks both pagers and the original-audio button, so
        // curBookIndex and curIndex cannot change while a recording is in progress.
        @Override
        public void onBeginOfSpeech() {
            ivFollowPoint.setVisibility(View.VISIBLE);

            // The drawable is fetched once and reused, and the player's prepared listener shares
            // the same field.
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) ivFollowPoint.getDrawable();
            }
            animationDrawable.start();
            ivPlayOriginal.setClickable(false);
            vpReadBooksWords.setViewPagerState(false);
            vpReadBooks.setViewPagerState(false);
        }

        @Override
        public void onEndOfSpeech() {
            isFollowReading = false;
            LogUtils.e("recManage", "onEndOfSpeech");

            animationDrawable.stop();
            ivFollowPoint.setVisibility(View.GONE);

            ivPlayOriginal.setClickable(true);
            vpReadBooksWords.setViewPagerState(true);
            vpReadBooks.setViewPagerState(true);

            // A page with no sentences has nothing to grade.
            if (words.size() == 0) {
                return;
            }
            if ("".equals(fellowReadResult)) {
                ToastUtil.showToast("未检测到语音信息,请重新跟读");
                return;
            }
            // The key is "page_sentence"; for example, page 2 sentence 1 gives "2_1". followRead
            // registered this path when recording began, so without it no grading happens.
            String path = SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex);
            if (wavPaths.contains(path)) {
                // Only the reference sentence has punctuation stripped before both texts are split
                // on spaces. For example, "Hello, my friend." becomes the set {hello, my, friend},
                // so wordCount is 3. Repeated words count once because sets are used.
                String en = words.get(curIndex).getEn().toLowerCase();
                en = en.replace(",", "").replace(".", "").replace("?", "").replace("。", "");
                String[] split1 = en.split(" ");
                String[] split = fellowReadResult.toLowerCase().split(" ");
                HashSet set1 = new HashSet(Arrays.asList(split1));
                HashSet set = new HashSet(Arrays.asList(split));
                //不重复的单词数
                int wordCount = set1.size();
                // After this call set1 holds only the reference words that also appear in the
                // recognized text; wordCount was taken beforehand so it stays the reference total.
                set1.retainAll(set);

                LogUtils.e("recManage", set1.size() + "," + (split1.length));

                // Drops any earlier rating for this sentence by comparing the text before the last
                // underscore; for example, "2_1_3" compares as "2_1".
                for (int i = 0; i < ratingbars.size(); i++) {
                    if (ratingbars.get(i).substring(0, ratingbars.get(i).lastIndexOf("_")).equals(curBookIndex + "_" + (curIndex))) {
                        ratingbars.remove(i);
                        break;
                    }
                }
                // Tiers: every word heard gives 3 stars, at least half gives 2, more than none but
                // under half gives 1, and none gives 0. For example, 2 of 3 words gives 2 stars,
                // and 2 of 5 gives 1 star because 2 is less than 2.5. Each tier also enables
                // playback of the recording.
                if (set1.size() == wordCount) {
                    setStars(3);
                    ratingbars.add(curBookIndex + "_" + (curIndex) + "_" + 3);
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                    ivStar.setVisibility(View.VISIBLE);
                } else if (set1.size() >= wordCount / 2.0 && set1.size() < wordCount) {
                    setStars(2);
                    ratingbars.add(curBookIndex + "_" + (curIndex) + "_" + 2);
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                    ivStar.setVisibility(View.VISIBLE);
                } else if (set1.size() < wordCount / 2.0 && set1.size() > 0) {
                    setStars(1);
                    ratingbars.add(curBookIndex + "_" + (curIndex) + "_" + 1);
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                    ivStar.setVisibility(View.VISIBLE);
                } else if (set1.size() == 0) {
                    setStars(0);
                    ratingbars.add(curBookIndex + "_" + (curIndex) + "_" + 0);
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                    ivStar.setVisibility(View.VISIBLE);
                }
                LogUtils.e("recManage", "正确个数:" + set1.size());
                LogUtils.e("recManage", "ratingbars个数:" + ratingbars.size());


            } else {
                // No registered recording for this sentence, so recording playback stays disabled.
                ivPlayPause.setClickable(false);
                ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_unplay);
            }


        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            isFollowReading = false;
            LogUtils.e("recManage", "b：" + b);

            if (words.size() == 0) {
                LogUtils.e("recManage", "words.size() == 0");
                return;
            }
            fellowReadResult = recognizerResult.getResultString();
        }

        @Override
        public void onError(SpeechError speechError) {
            isFollowReading = false;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            ivFollowPoint.setVisibility(View.GONE);
            ivPlayOriginal.setClickable(true);
            vpReadBooksWords.setViewPagerState(true);
            vpReadBooks.setViewPagerState(true);
            ToastUtil.showToast(speechError.getErrorDescription() + ":" + speechError.getErrorCode());
            LogUtils.e("recManage", "speechError:" + speechError.getErrorCode());
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    private Runnable vpBookRunnable = new Runnable() {
        // Moves to the next page; that page's selection callback then rebuilds the sentences and
        // plays the first one.
        @Override
        public void run() {
            vpReadBooks.setCurrentItem(curBookIndex + 1);
        }
    };
    private Runnable vpWordsRunnable = new Runnable() {
        // Moves to the next sentence; the sentence pager's listener plays it if the autoplay
        // toggle is selected.
        @Override
        public void run() {
            vpReadBooksWords.setCurrentItem(curIndex + 1);
        }
    };
    private Runnable skpiCompleteRunnable = new Runnable() {
        // Stops autoplay and opens the completion screen, passing the ratings, mode and the intent
        // values received at start. It is posted both by a left swipe on the last page and by
        // audio finishing on the book's last sentence.
        @Override
        public void run() {
            ivReadBookPlay.setSelected(false);
            handler.removeCallbacks(vpWordsRunnable);
            stopPlay();
            if (from == 0) {
                sendLearnStatusNotify("2");
            }
            Intent intent = new Intent(ReadBookContentActivity.this, ReadBookCompleteActivity.class);
            tvTitle.setText(content.getData().getDetail().getResource().get(0).getName());
            intent.putExtra("title", content.getData().getDetail().getResource().get(0).getName());
            intent.putExtra("cover", content.getData().getDetail().getResource().get(0).getCover());
            intent.putExtra("coverShare", coverShare);
            intent.putExtra("isShowNext", isShowNext);
            intent.putExtra("titleName", titleName);
            intent.putExtra("is_plan", "" + isPlan);
            intent.putExtra("id", "" + id);
            intent.putStringArrayListExtra("ratingbars", ratingbars);
            intent.putExtra("PLAY_MODE", playMode);
            startActivity(intent);
        }
    };
    PhoneStateListener listener = new PhoneStateListener() {
        // A ringing call stops audio and clears the autoplay toggle, so playback does not resume
        // by itself when the call ends.
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // 电话来了
                    stopPlay();
                    ivReadBookPlay.setSelected(false);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_readbookcontent;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A tap shows the bar and reschedules its hiding. Removing the pending hide before posting
        // again keeps only one queued, so the bar hides 5 seconds after the last tap.
        layoutRoot.setOnClickListener(l -> {
            if (layoutTop.getVisibility() == View.GONE) {
                layoutTop.setVisibility(View.VISIBLE);
                handler.postDelayed(hideControlStatusRun, 5 * 1000);
            } else {
                handler.removeCallbacks(hideControlStatusRun);
                handler.postDelayed(hideControlStatusRun, 5 * 1000);
            }
        });
        handler.postDelayed(hideControlStatusRun, 5 * 1000);

        playMode = getIntent().getIntExtra("PLAY_MODE", -1);

        if (playMode == 209) {
            // 有效数据
            lauoutControlBookRead.setVisibility(View.VISIBLE);
            ivReadBookPlay.setVisibility(View.VISIBLE);
            lauoutControlFellow.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.VISIBLE);
            playMode = 209;
            // In 209 mode, swiping forward to the next page is always allowed.
            vpReadBooks.setNextIsCanScrollble(true);

        } else if (playMode == 210) {
            lauoutControlBookRead.setVisibility(View.GONE);
            ivReadBookPlay.setVisibility(View.GONE);
            lauoutControlFellow.setVisibility(View.VISIBLE);
            ivStar.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);
            playMode = 210;
        } else {
            // 兜底数据
            lauoutControlBookRead.setVisibility(View.GONE);
            ivReadBookPlay.setVisibility(View.GONE);
            lauoutControlFellow.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);

            ToastUtil.showToast("系统错误,请提交反馈!");
            // Leaves every control hidden and skips any further setup in initView for an unknown
            // mode.
            return;
        }

    }

    @Override
    public void initData() {
        layoutInflater = LayoutInflater.from(getActivity());
        from = getIntent().getIntExtra("from", 0);
        content = (SingleReadBookBean) getIntent().getSerializableExtra("content");
        bundle = getIntent().getBundleExtra("bundle");
        isShowNext = getIntent().getBooleanExtra("isShowNext", false);
        // The "is_plan" extra must be a decimal string; a missing or non-numeric value makes
        // parseInt throw here.
        isPlan = Integer.parseInt(getIntent().getStringExtra("is_plan"));
        id = getIntent().getStringExtra("id");
        coverShare = getIntent().getStringExtra("coverShare");
        titleName = getIntent().getStringExtra("titleName");
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Watches call state so a ringing phone stops playback; the listener is unregistered in
        // onDestroy.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        initMediaplayer();
        // Clears recordings left in the follow-read folder, so the disk matches the empty wavPaths
        // list.
        FileUtils.deleteDirectory(SdCardUtils.getBooksFellowReadFilePath());

        list = new ArrayList<>();
        urlList = content.getData().getDetail().getResource().get(0).getImg_list();
        isFellowRead = new boolean[urlList.size()];

        for (int i = 0; i < urlList.size(); i++) {
            CustomRoundImageView imageView = new CustomRoundImageView(this);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setType(1);
            imageView.setBorderRadius(20);
            ImageLoadUtils.loadImage(Global.mContext, imageView, urlList.get(i).getImg(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
            list.add(imageView);
            // In 210 mode only page 0 is unlocked here; later pages unlock when selected or when
            // the last sentence of the page before is reached.
            if (playMode == 210) {
                if (i == 0) {
                    isFellowRead[i] = true;
                } else {
                    isFellowRead[i] = false;
                }
            } else {
                isFellowRead[i] = true;
            }
        }
        tvTitle.setText(content.getData().getDetail().getResource().get(0).getName());
        tvCurrenIndex.setText("1/" + list.size());
        ReadBookContentPagerAdapter readBookContentPagerAdapter = new ReadBookContentPagerAdapter(list);
        vpReadBooks.setPageTransformer(true, new StackTransformer());
        vpReadBooks.setAdapter(readBookContentPagerAdapter);
        // The limit equals the page count, so every page image stays attached once created.
        vpReadBooks.setOffscreenPageLimit(list.size());
        vpReadBooks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks this page as visited, so in 210 mode the user can come back here and move
                // forward again freely.
                isFellowRead[position] = true;
                curBookIndex = position;
                stopPlay();
                // Cancels advances posted for the previous page, so a late runnable cannot skip a
                // sentence or page on the new one.
                handler.removeCallbacks(vpWordsRunnable);
                handler.removeCallbacks(vpBookRunnable);
                words = content.getData().getDetail().getResource().get(0).getImg_list().get(position).getContent();
                List<TextView> list = new ArrayList<>();
                for (int i = 0; i < words.size(); i++) {
                    TextView textView = new TextView(ReadBookContentActivity.this);
                    textView.setText(words.get(i).getEn());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextColor(getResources().getColor(R.color.color_22194B));
                    list.add(textView);
                }
                readBookWordsAdapter = new ReadBookWordsPagerAdapter(list);
                vpReadBooksWords.setAdapter(readBookWordsAdapter);
                // Called after words is replaced, because the indicator is sized from
                // words.size().
                setVpReadBookPageChangeListener();
                vpReadBooksWords.setOffscreenPageLimit(words.size());
                curIndex = 0;
                vpReadBooksWords.setCurrentItem(curIndex);
                // Pages with 0 or 1 sentences never produce a move to a last sentence, so the next
                // page is unlocked here.
                if (words.size() == 1 || words.size() == 0) {
                    vpReadBooks.setNextIsCanScrollble(true);
                }

                String path = SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex);
                if (wavPaths.contains(path)) {
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                } else {
                    ivPlayPause.setClickable(false);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_unplay);
                }
                ivStar.setVisibility(View.GONE);
                // Restores the stars of sentence 0 on this page; for example, the entry "1_0_2"
                // matches prefix "1_0" on page 1 and shows 2 stars.
                for (int i = 0; i < ratingbars.size(); i++) {
                    if (ratingbars.get(i).substring(0, ratingbars.get(i).lastIndexOf("_")).equals(curBookIndex + "_" + (curIndex))) {
                        String starNumber = ratingbars.get(i).split("_")[2];
                        setStars(Integer.parseInt(starNumber));
                        ivStar.setVisibility(View.VISIBLE);
                        break;
                    }
                }

                // Gates forward swipes in 210 mode. With 3 pages, on page 0 the swipe to page 1
                // stays locked until page 1 has been visited or this page's last sentence is
                // reached. On the last page, index 2, no check runs.
                if (playMode == 210) {
                    if (curBookIndex <= urlList.size() - 2) {
                        if (isFellowRead[curBookIndex + 1]) {
                            vpReadBooks.setNextIsCanScrollble(true);
                        } else {
                            vpReadBooks.setNextIsCanScrollble(false);
                        }
                    }
                    if (words.size() == 1 || words.size() == 0) {
                        vpReadBooks.setNextIsCanScrollble(true);
                    }
                }

                tvCurrenIndex.setText(position + 1 + "/" + ReadBookContentActivity.this.list.size());
                // Plays only when curIndex is a valid index; since curIndex is 0 here, any
                // non-empty page plays.
                if (words.size() >= curIndex + 1) {
                    play(words.get(curIndex).getEn_sound(), 2);
                } else {
                    stopPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //滚动到第一页
        vpReadBooks.setCurrentItem(0);
        // On the last page, a left swipe of at least 200 pixels schedules the completion screen 1
        // second later. For example, a press at x=800 released at x=550 moves 250 pixels and
        // qualifies. Returning false lets the pager still handle the touch.
        vpReadBooks.setOnTouchListener(new View.OnTouchListener() {
            float startX, startY;
            float endX, endY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = motionEvent.getX();
                        endY = motionEvent.getY();

                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point outSize = new Point();
                        wm.getDefaultDisplay().getSize(outSize);
                        int x = outSize.x;

                        if (curBookIndex == list.size() - 1) {
                            if (startX - endX >= 200) {
                                if (playMode == 209) {
                                    ToastUtil.showToast("完成绘本阅读");
                                } else if (playMode == 210) {
                                    ToastUtil.showToast("完成跟读训练");
                                }
                                handler.postDelayed(skpiCompleteRunnable, 1000);
                            }
                        }
                        break;
                }
                return false;
            }
        });

        //文字页面
        words = content.getData().getDetail().getResource().get(0).getImg_list().get(0).getContent();
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(words.get(i).getEn());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.color_22194B));
            list.add(textView);
        }
        if (words.size() == 1 || words.size() == 0) {
            vpReadBooks.setNextIsCanScrollble(true);
        }
        readBookWordsAdapter = new ReadBookWordsPagerAdapter(list);
        vpReadBooksWords.setAdapter(readBookWordsAdapter);
        vpReadBooksWords.setOffscreenPageLimit(words.size());
        setVpReadBookPageChangeListener();
        setStars(0);
        vpReadBooksWords.setOnTouchListener(new View.OnTouchListener() {
            float startX, startY;
            float endX, endY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = motionEvent.getX();
                        endY = motionEvent.getY();

                        break;
                }
                return false;
            }
        });
        // While pressed, the sentence view at curIndex shows its Chinese text; releasing or
        // cancelling restores the English. Returning false passes the touch on.
        tvTranslate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                TextView textView = (TextView) vpReadBooksWords.getChildAt(curIndex);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.e("ReadbookContent", "ACTION_DOWN");
                        if (words.size() >= curIndex + 1) {
                            textView.setText(words.get(curIndex).getZh());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:

                        LogUtils.e("ReadbookContent", "ACTION_UP");
                        if (words.size() >= curIndex + 1) {
                            textView.setText(words.get(curIndex).getEn());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        LogUtils.e("ReadbookContent", "ACTION_UP");
                        if (words.size() >= curIndex + 1) {
                            textView.setText(words.get(curIndex).getEn());
                        }
                        break;
                }
                return false;
            }
        });
        // Removed again in onDestroy.
        RecognizerManager.getInstance().addListener(recListener);

        // Selecting the toggle first lets the completion callback continue autoplay in 209 mode.
        if (words.size() > 0) {
            ivReadBookPlay.setSelected(true);
            play(words.get(0).getEn_sound(), 2);
        } else {
            ivReadBookPlay.setSelected(false);
        }
        if (from == 0) {
            sendLearnStatusNotify("1");
        }
    }


    /**
     * Creates the shared player. Its callbacks use type to tell recording playback from sentence
     * audio, and the completion callback drives autoplay.
     */
    private void initMediaplayer() {

        m_MediaPlayer = new MediaPlayer();
        m_MediaPlayer.setOnCompletionListener((mediaPlayer) -> {
            // Recording playback ended: hide the recording animation and show the star again.
            if (type == 1) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                ivFollowPoint.setVisibility(View.GONE);
                ivStar.setVisibility(View.VISIBLE);
                ivPlayOriginal.setClickable(true);
            } else if (type == 2) {
                ivPlayOriginal.setImageResource(R.drawable.orginal_play_3);
                ivPlayOriginal.setClickable(true);
                ivPlayPause.setClickable(wavPaths.contains(SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex)));
                // Autoplay in 209 mode, each step after 1 second. For example, with 3 pages, the
                // last sentence of page 2 opens the completion screen, the last sentence of an
                // earlier page moves to the next page, and any other sentence moves to the next
                // sentence. In 210 mode, playback stops after each sentence instead.
                if (ivReadBookPlay.isSelected()) {
                    if (playMode == 209) {
                        if (curBookIndex == urlList.size() - 1 && curIndex == words.size() - 1) {
                            handler.postDelayed(skpiCompleteRunnable, 1000);
                        } else if (curIndex == words.size() - 1) {
                            handler.postDelayed(vpBookRunnable, 1000);
                        } else {
                            handler.postDelayed(vpWordsRunnable, 1000);
                        }
                    } else if (playMode == 210) {
                        stopPlay();
                    }
                }


                // In 210 mode, the first sentence's audio ending on page 0 starts a recording
                // automatically, once per activity.
                if (playMode == 210 && isFirstIn && curBookIndex == 0) {
                    LogUtils.e("gendududududu", "zidonggendu");
                    isFirstIn = false;
                    followRead();
                }
            }
        });

        // Playback starts only here, after prepareAsync finishes. Sentence audio disables
        // recording playback and runs the speaker animation. Recording playback locks the
        // original-audio button and runs the recording animation.
        m_MediaPlayer.setOnPreparedListener((mediaPlayer) -> {
            mediaPlayer.start();
            if (type == 1) {
                ivPlayOriginal.setClickable(false);

                ivFollowPoint.setVisibility(View.VISIBLE);
                ivStar.setVisibility(View.GONE);
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) ivFollowPoint.getDrawable();
                }
                animationDrawable.start();
            } else if (type == 2) {
                ivPlayPause.setClickable(false);

                ivPlayOriginal.setImageResource(R.drawable.orginal_play_animation);
                originalPlayAnim = (AnimationDrawable) ivPlayOriginal.getDrawable();
                originalPlayAnim.start();
                ivPlayPause.setClickable(false);


            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        playMode = getIntent().getIntExtra("PLAY_MODE", -1);
        LogUtils.e("ReadbookContent", "onNewIntent playMode" + playMode);

        if (playMode == 209) {
            LogUtils.e("ReadbookContent", "onNewIntent 绘本阅读");

            lauoutControlBookRead.setVisibility(View.VISIBLE);
            ivReadBookPlay.setVisibility(View.VISIBLE);
            lauoutControlFellow.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.VISIBLE);
            playMode = 209;

            // 209 mode unlocks every page.
            for (int i = 0; i < isFellowRead.length; i++) {
                isFellowRead[i] = true;
            }
            vpReadBooks.setNextIsCanScrollble(true);
        } else if (playMode == 210) {
            LogUtils.e("ReadbookContent", "onNewIntent 跟读训练");

            ivStar.setVisibility(View.GONE);
            // Shows the star on return if sentence "0_0" already has a rating; setStars is not
            // called, so the image is whatever was last set.
            if (ratingbars.size() > 0) {
                for (int i = 0; i < ratingbars.size(); i++) {
                    if (ratingbars.get(i).substring(0, ratingbars.get(i).lastIndexOf("_")).equals(0 + "_" + (0))) {
                        ivStar.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            lauoutControlBookRead.setVisibility(View.GONE);
            ivReadBookPlay.setVisibility(View.GONE);
            lauoutControlFellow.setVisibility(View.VISIBLE);
            tvTranslate.setVisibility(View.GONE);
            playMode = 210;
            // When isfollowReadComplete is true every page unlocks; otherwise only page 0, as in
            // initData.
            if (isfollowReadComplete) {
                for (int i = 0; i < isFellowRead.length; i++) {
                    isFellowRead[i] = true;

                }
            } else {
                for (int i = 0; i < isFellowRead.length; i++) {
                    if (i == 0) {
                        isFellowRead[i] = true;
                    } else {

                        isFellowRead[i] = false;
                    }
                }
            }


        } else {
            // 兜底数据
            lauoutControlBookRead.setVisibility(View.GONE);
            ivReadBookPlay.setVisibility(View.GONE);
            lauoutControlFellow.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);

            ToastUtil.showToast("系统错误,请提交反馈!");
            return;
        }


        // Both indices are reset before the pagers move, so the play call below uses sentence 0.
        tvCurrenIndex.setText("1/" + list.size());
        curBookIndex = 0;
        curIndex = 0;
        vpReadBooks.setCurrentItem(0);
        vpReadBooksWords.setCurrentItem(0);
        ivReadBookPlay.setSelected(true);
        if (words.size() >= curIndex + 1) {
            play(words.get(curIndex).getEn_sound(), 2);
        }

    }

    @OnClick({R.id.iv_play_original, R.id.iv_play_pause, R.id.iv_follow, R.id.iv_readBook_play, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Replays the current sentence; it is blocked without network, as are the autoplay
            // toggle and follow-read.
            case R.id.iv_play_original:
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    return;
                }
                if (words.size() >= curIndex + 1) {
                    play(words.get(curIndex).getEn_sound(), 2);
                }
                break;
            case R.id.iv_play_pause:
                // Plays the user's own recording for the current sentence from its page_sentence
                // path as type 1.
                stopPlay();
                play(SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex), 1);
                break;

            case R.id.iv_follow:
                followRead();


                break;
            case R.id.iv_readBook_play:
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    return;
                }
                // Turning autoplay off also cancels any pending advance; turning it on resumes
                // from the current sentence.
                if (ivReadBookPlay.isSelected()) {
                    stopPlay();
                    ivReadBookPlay.setSelected(false);
                    handler.removeCallbacks(vpWordsRunnable);
                    handler.removeCallbacks(vpBookRunnable);
                } else {
                    ivReadBookPlay.setSelected(true);
                    if (words.size() >= curIndex + 1) {
                        play(words.get(curIndex).getEn_sound(), 2);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void followRead() {
        // Starts one recording for the current sentence. It refuses without network, while a
        // recording is running, or on a page with no sentences. isFollowReading is cleared again
        // by the recognizer's result, end or error callback.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getResources().getString(R.string.text_netError));
            return;
        }
        //跟读中不能点击其他的Item
        if (isFollowReading) {
            ToastUtil.showToast("请等待跟读自动结束后再去跟读");
            return;
        }
        if (words.size() == 0) {
            return;
        }
        fellowReadResult = "";
        stopPlay();
        // The recognizer gets the same "page_sentence" key that names the recording path checked
        // later.
        RecognizerManager.getInstance().startListening(curBookIndex + "_" + curIndex, 1);

        ivStar.setVisibility(View.GONE);
        setStars(0);
        String path = SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex);
        if (wavPaths.contains(path)) {
            // The previous take for this sentence is deleted and removed, then the path is added
            // again below, so the list has one entry per sentence.
            FileUtils.deleteFile(path);
            wavPaths.remove(path);
        }
        //录音时不能播放
        ivPlayPause.setClickable(false);
        ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_unplay);
        wavPaths.add(path);

        isFollowReading = true;
    }

    /**
     * 发送学习状态通知
     */
    private void sendLearnStatusNotify(String status) {
        if (bundle == null) {
            return;
        }
        if ((int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0) == 2) {
            //开始学习
            if (status.equals("1")) {
                LogUtils.e("readbookcontent", "  sendLearnStatusNotify(1)");
                EventBus.getDefault().post(new BaseEvent<>(26, bundle));
            } else if (status.equals("2")) {
                EventBus.getDefault().post(new BaseEvent<>(27, bundle));
            }

        } else {
            EventBus.getDefault().post(new BaseEvent<>(204));
        }
    }

    /**
     * 设置菜单栏显示隐藏
     *
     * @param visibility
     */
    private void setLayoutMenuGoneOrVisible(int visibility) {
        layoutTop.setVisibility(visibility);
    }

    private void play(String assetsName, int type) {
        // Outside 209 mode every call marks the hidden play toggle as selected, so a later
        // sentence swipe plays its sentence. In 209 mode the toggle is the user's autoplay switch
        // and is left as it is; the callers that turn autoplay on select it themselves.
        if (playMode != 209) {
            ivReadBookPlay.setSelected(true);
        }

        this.type = type;
        if (m_MediaPlayer == null) {
            return;
        }
        try {
            m_MediaPlayer.reset();
            m_MediaPlayer.setDataSource(assetsName);
            m_MediaPlayer.prepareAsync();
        } catch (IOException e) {

            LogUtils.e("ReadbookContent", "setDataSource failed: " + e.getMessage());
            ivReadBookPlay.setSelected(false);
            ToastUtil.showToast("播放失败");
        }
    }

    /**
     * Stops without resetting, which play() does before reuse. Stopping does not run the
     * completion listener, so no autoplay step is posted. The speaker icon goes back to its static
     * frame.
     */
    private void stopPlay() {
        if (m_MediaPlayer != null) {
            m_MediaPlayer.stop();
            ivPlayOriginal.setImageResource(R.drawable.orginal_play_3);
        }

    }


    /**
     * Replaces the sentence pager's listener with a new indicator sized to the current words,
     * after clearing the old dots and detaching the previous listener.
     */
    private void setVpReadBookPageChangeListener() {
        layoutDots.removeAllViews();
        if (wordsPageListener != null) {
            vpReadBooksWords.removeOnPageChangeListener(wordsPageListener);
        }
        wordsPageListener = new ViewPagerIndicator(this, layoutDots, words.size()) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // curIndex is updated first, because the star lookup, the play call and the
                // recording-path check all use it.
                curIndex = position;
                ivStar.setVisibility(View.GONE);
                // Saved stars are restored only in 210 mode; in other modes the star stays hidden.
                if (playMode == 210) {
                    for (int i = 0; i < ratingbars.size(); i++) {
                        if (ratingbars.get(i).substring(0, ratingbars.get(i).lastIndexOf("_")).equals(curBookIndex + "_" + (curIndex))) {
                            String starNumber = ratingbars.get(i).split("_")[2];
                            LogUtils.e("readbookcontent", "ivStar-->VISIBLE");
                            setStars(Integer.parseInt(starNumber));
                            ivStar.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }


                // Plays the new sentence when autoplay is on. Outside 209 mode, play() itself
                // selects the toggle, so later swipes also play.
                if (ivReadBookPlay.isSelected() && words.size() >= curIndex + 1) {
                    play(words.get(curIndex).getEn_sound(), 2);
                }
                if (m_MediaPlayer != null && m_MediaPlayer.isPlaying()) {
                    m_MediaPlayer.stop();
                }

                String path = SdCardUtils.getBooksWavFilePath(curBookIndex + "_" + curIndex);
                if (wavPaths.contains(path)) {
                    ivPlayPause.setClickable(true);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_play);
                } else {
                    ivPlayPause.setClickable(false);
                    ivPlayPause.setImageResource(R.mipmap.icon_fellowread_media_unplay);
                }
                // Reaching the last sentence unlocks the next page in 210 mode; for example, with
                // 4 sentences this happens at index 3.
                if (playMode == 210 && curIndex == words.size() - 1) {
                    vpReadBooks.setNextIsCanScrollble(true);
                }

            }
        };
        vpReadBooksWords.addOnPageChangeListener(wordsPageListener);
    }

    /**
     * 设置星星显示
     *
     * @param star
     */
    public void setStars(int star) {
        if (star == 0) {
            ivStar.setImageResource(R.mipmap.iv_star_0);

        } else if (star == 1) {
            ivStar.setImageResource(R.mipmap.iv_star_1);
        } else if (star == 2) {
            ivStar.setImageResource(R.mipmap.iv_star_2);
        } else if (star == 3) {
            ivStar.setImageResource(R.mipmap.iv_star_3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (playMode == 210) {
            boolean isShowed = (boolean) SPUtils.get(Global.mContext, "HINT_IS_SHOWED_READBOOK", false);
            if (!isShowed) {
                SPUtils.put(Global.mContext, "HINT_IS_SHOWED_READBOOK", true);
                handler.postDelayed(() -> showMaskHint1(), 50);
            }
        }

        if (from == 0) {
            TimeCountHelper.getInstance().startCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (from == 0) {
            long time = TimeCountHelper.getInstance().stopCount();
            int SOFTWARE_MODE = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
            if (SOFTWARE_MODE == 2) {
                if (bundle == null) {
                    return;
                }

                bundle.putLong("duration", time / 1000);
                EventBus.getDefault().post(new BaseEvent<>(28, bundle));
            } else if (SOFTWARE_MODE == 1) {
                EventBus.getDefault().post(new BaseEvent<>(172, time));
            }
        }
    }

    @Override
    protected void onDestroy() {
        RecognizerManager.getInstance().stopListening();
        RecognizerManager.getInstance().removeListener(recListener);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        handler.removeCallbacks(skpiCompleteRunnable);
        if (m_MediaPlayer != null) {
            m_MediaPlayer.stop();
            m_MediaPlayer.release();
            m_MediaPlayer = null;
        }

        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }


        super.onDestroy();
    }

    /**
     * First of three chained hints: each hint's hide callback shows the next, pointing in turn at
     * original audio, follow-read and recording playback.
     */
    private void showMaskHint1() {
        View inflate = getLayoutInflater().inflate(R.layout.main_mask_hint_1, null, false);

        HintView.Builder.newInstance(this)
                .setTargetView(ivPlayOriginal)
                .setCustomGuideView(inflate)
                .setDirction(HintView.Direction.ABOVE)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                    }

                    @Override
                    public void onClickedNoNotify() {

                    }

                    @Override
                    public void hide() {
                        showMaskHint2();

                    }
                })
                .build()
                .show();
    }

    /**
     * Second hint, over the follow-read button; hiding it shows the third.
     */
    private void showMaskHint2() {
        View inflate = getLayoutInflater().inflate(R.layout.main_mask_hint_2, null, false);

        HintView.Builder.newInstance(this)
                .setTargetView(ivFollow)
                .setCustomGuideView(inflate)
                .setDirction(HintView.Direction.ABOVE)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                    }

                    @Override
                    public void onClickedNoNotify() {

                    }

                    @Override
                    public void hide() {
                        showMaskHint3();

                    }
                })
                .build()
                .show();

    }

    /**
     * Last hint, over the recording playback button; hiding it ends the chain.
     */
    private void showMaskHint3() {
        View inflate = getLayoutInflater().inflate(R.layout.main_mask_hint_3, null, false);

        HintView.Builder.newInstance(this)
                .setTargetView(ivPlayPause)
                .setCustomGuideView(inflate)
                .setDirction(HintView.Direction.ABOVE)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                    }

                    @Override
                    public void onClickedNoNotify() {

                    }

                    @Override
                    public void hide() {

                    }
                })
                .build()
                .show();
    }
}
