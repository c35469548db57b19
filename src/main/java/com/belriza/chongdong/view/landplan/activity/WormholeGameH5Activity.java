/*
 * Hosts an H5 game in a WebView and exposes a JavaScript bridge named "webpage". Through the
 * bridge the page can close itself, report completion or star counts, show toasts, and record or
 * replay microphone audio. Recordings are saved in a WORMHOLE_GAME_MEDIA folder under external
 * storage. fileName and filePath track the latest recording, while mediaList holds the names
 * played back in sequence. Learning status and play time go out over EventBus, and the
 * SOFTWARE_MODE preference decides which event codes are posted. A shared timer runs from onResume
 * to onPause.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WormholeGameH5Activity extends BaseCommenActivity {

    /**
     * The caller's Bundle is forwarded as the payload of the mode-2 learning events, and onPause
     * adds a "duration" entry to it.
     */
    public static String KEY_BUNDLE = "KEY_BUNDLE";
    public static String KEY_GAME_ID = "KEY_GAME_ID";
    /**
     * Unlike the other keys, the URL extra is stored under the plain name "url".
     */
    public static String KEY_GAME_URL = "url";
    /**
     * 是否同步课堂状态 同步true/不同步false
     */
    public static String KEY_SYN_COURSE = "KEY_SYN_COURSE";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * onRequestPermissionsResult compares against the literal 244, so both places must change
     * together.
     */
    private final static int AUDIO_PERMISSIONS_REQUEST_CODE = 244;
    /**
     * Stays null when the activity is started through the URL-only starter, and then every mode-2
     * learning and duration event is skipped.
     */
    private Bundle bundle;
    private MediaRecorder mMediaRecorder;//录音工具类
    /**
     * Given in seconds and overwritten by each bridge recording call, then multiplied by 1000 for
     * setMaxDuration, so 5 becomes 5000 ms.
     */
    private int setRecordingDuration = 5;//设置录音最大时长 单位为：s
    private int gameId = 0;
    private boolean synCourseType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wormhole_game;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        // Bridge methods run on a WebView background thread rather than the UI thread, which is
        // why closePage switches to runOnUiThread and recording replies are posted to the WebView.
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
    }

    /**
     * Without the extras, gameId stays 0, course syncing is off and bundle is null.
     */
    public static void startWormholeGameH5Activity(Context context, String url) {
        Intent intent = new Intent(context,  WormholeGameH5Activity.class);
        intent.putExtra(KEY_GAME_URL, url);
        context.startActivity(intent);
    }

    public static void startWormholeGameH5Activity(Context context, String url, int gameId, boolean isSynCourse, Bundle bundle) {
        Intent intent = new Intent(context,  WormholeGameH5Activity.class);
        intent.putExtra(KEY_GAME_URL, url);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_SYN_COURSE, isSynCourse);
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        // Posts the "start" status: event 26 with the bundle in mode 2, or event 204 in any other
        // mode.
        sendLearnStatusNotify("1");
        setStateBarHideOrShow(false);
        String url = getIntent().getStringExtra(KEY_GAME_URL);
        LogUtils.e("游戏互动URL-", url);
        webview.loadUrl(url);
        synCourseType = getIntent().getBooleanExtra(KEY_SYN_COURSE, false);
        gameId = getIntent().getIntExtra(KEY_GAME_ID, 0);
        // The back icon finishes the activity directly and skips the WebView history that
        // onBackPressed walks.
        ivBack.setOnClickListener(v -> WormholeGameH5Activity.this.finish());

        WebSettings webSettings = webview.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        //不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //允许页面支持缩放
        webSettings.setSupportZoom(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);

        //设置可以存储
        webSettings.setDomStorageEnabled(true);

        //允许访问内容URL
        webSettings.setAllowContentAccess(true);

        //关闭应用缓存
        webSettings.setAppCacheEnabled(false);

        //使用宽视角
        webSettings.setUseWideViewPort(true);
        // Used with the wide viewport setting so the page is zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // 安卓 5.0 开始 WebView 默认不允许混合模式,https 当中不能加载 http 资源;兼容模式让 http 图片和音视频仍可加载,http 脚本等主动内容不加载。
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 优化 WebView 性能，不使用缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Images load automatically only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // The back icon shows while a page loads and hides once it finishes, so the user can still
        // leave a page that never finishes loading.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ivBack.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ivBack.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 发送学习状态通知
     *
     * @param status 学习状态 1:开始 2:完成
     */
    private void sendLearnStatusNotify(String status) {
        // Mode 2 posts 26 for "1" and 27 for "2", but only when a bundle exists; any other status
        // sends nothing. Every other mode posts 204 whatever the status, so completion in mode 1
        // also posts 204.
        int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
        if (mode == 2) {
            if (bundle != null) {
                if (status.equals("1")) {
                    LogUtils.e("sendLearnStatusNotify", "  sendLearnStatusNotify(1)  LAND_LEARN_START");
                    EventBus.getDefault().post(new BaseEvent<>(26, bundle));
                } else if (status.equals("2")) {
                    LogUtils.e("sendLearnStatusNotify", "  sendLearnStatusNotify(2)  LAND_LEARN_COMPLETE");
                    EventBus.getDefault().post(new BaseEvent<>(27, bundle));
                }
            }
        } else {
            EventBus.getDefault().post(new BaseEvent<>(204));
        }
    }

    /**
     * 获取录音权限的动态权限处理
     */
    private void autoObtainCameraPermission(String condition, String voiceName) {
        // All three permissions must already be granted. Otherwise a request is made and this call
        // records nothing; the result callback only shows a toast on denial, so the page has to
        // ask again.
        if (ContextCompat.checkSelfPermission(WormholeGameH5Activity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(WormholeGameH5Activity.this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(WormholeGameH5Activity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已获取过录音权限
            // Only the multiple-recording entry point passes this condition, and it selects the
            // variant that saves to a file named after voiceName.
            if (!TextUtils.isEmpty(condition) && condition.equals("startMultipleSoundRecordGame")) {
                startRecordMedia("startMultipleSoundRecordGame", voiceName);
            } else {
                startRecordMedia();
            }
        } else {//未获取过录音权限
            ActivityCompat.requestPermissions(
                    WormholeGameH5Activity.this,  //指定上下文
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},  //指定所需要的权限
                    AUDIO_PERMISSIONS_REQUEST_CODE); //自定义的标识,用于回调检测
        }

    }

    /**
     *   开始录音
     */
    private void startRecordMedia() {
        // 创建录音工具
        if (mMediaRecorder == null) {
            // The recorder is reused until stopRecord releases it and sets it to null. Starting
            // twice without a stop leaves the recorder in a state where setAudioSource throws
            // IllegalStateException, which is caught below and only logged.
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder requires this order: source, then format, then encoder, then max duration
        // and output file, then prepare and start. Swapping steps throws IllegalStateException.
        try {
            //设置声音源 这种是麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制音频文件的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置音频编码方式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//AAC编码
            //设置文件名
            fileName = "游戏互动录音音频.m4a";

            // Creates the folder when it is missing; the result of mkdirs is not checked.
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            //设置MediaRecorder文件的路径
            filePath = Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/"
                    + fileName;
            //设置记录会话的最大持续时间（毫秒）
            mMediaRecorder.setMaxDuration(setRecordingDuration * 1000);
            // The path is kept in a field so replayMedia and the failure cleanup in stopRecord use
            // the same file. Each single recording overwrites the same fixed-name file.
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Tells the page that recording has begun. The call is posted because the bridge
            // invokes this method off the UI thread.
            webview.post(() -> webview.loadUrl("javascript:recording()"));
        } catch (IllegalStateException e) {
            Log.i("failed!", String.valueOf(e.getMessage()));
        } catch (IOException e) {
            Log.i("failed!", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 开始录音【多种情况】
     *
     * @param condition
     * @param voiceName
     */
    private void startRecordMedia(String condition, String voiceName) {
        // Refuses names whose path would leave the recording folder, so "../x" returns before any
        // recorder is created.
        if (mediaFile(voiceName) == null) {
            return;
        }
        // 创建录音工具
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //设置声音源 这种是麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制音频文件的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置音频编码方式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//AAC编码

            // Uses the same name + ".m4a" pattern that mediaFile checks and playNext later plays
            // back.
            fileName = voiceName + ".m4a";

            File fileDir = new File(Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            //设置MediaRecorder文件的路径
            filePath = Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/"
                    + fileName;

            //设置记录会话的最大持续时间（毫秒）
            mMediaRecorder.setMaxDuration(setRecordingDuration * 1000);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            webview.post(() -> webview.loadUrl("javascript:recording()"));
        } catch (IllegalStateException e) {
            Log.i("failed!", String.valueOf(e.getMessage()));
        } catch (IOException e) {
            Log.i("failed!", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 用于结束录音播放录音用的播放器
     */
    private MediaPlayer player;
    /**
     * Starts empty and is replaced by the split names from bridge case 3. In stopRecord, a
     * non-empty list selects chained playback over single replay. The list from Arrays.asList has
     * a fixed size.
     */
    private List<String> mediaList = new ArrayList<>();
    private String fileName = "";
    private String filePath = "";

    /**
     * 获取录音目录下指定名称的音频文件，名称超出录音目录时返回null
     */
    private static File mediaFile(String name) {
        // Resolves both paths canonically and requires the file to begin with the folder path plus
        // a separator. The separator stops a sibling folder such as WORMHOLE_GAME_MEDIA2 from
        // matching. "a" resolves to .../WORMHOLE_GAME_MEDIA/a.m4a and is returned; "../b" resolves
        // outside and yields null, as does an IOException.
        File dir = new File(Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/");
        File file = new File(dir, name + ".m4a");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 播放录音
     */
    private void replayMedia() {
        // The player is created lazily and reset before each replay, because a data source can
        // only be set on an idle player.
        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            if (webview != null) {
                webview.post(() -> webview.loadUrl("javascript:recording()"));
            }
            player.reset();
            player.setDataSource(filePath);
            // isPlaying is false right after reset, so prepare and start run on each call, and
            // prepare runs synchronously on the calling thread.
            if (!player.isPlaying()) {
                player.prepare();
                player.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放多个录音
     */
    private void replayMultipleMedia() {
        // Resetting the player and setting playIndex to -1 makes the first playNext begin at entry
        // 0.
        try {
            if (player != null) {
                player.reset();
            } else {
                player = new MediaPlayer();
            }
            playIndex = -1;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Each completion schedules the next entry 2000 ms later on a new Timer, so later playNext
        // calls run on that timer's thread, not the UI thread.
        player.setOnCompletionListener(mp -> new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                playNext();
            }
        }, 2000));
        playNext();
    }

    //准备完成后开始播放
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        // Starts playback once the asynchronous prepare started in playNext finishes, provided
        // player is non-null.
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (player != null) {
                player.start();
            }
        }
    };

    /**
     * Index of the entry being played in mediaList; -1 means nothing has been played yet.
     */
    private int playIndex = -1;

    //播放下一首
    final void playNext() {
        // The index is incremented before the range check. With two names, entries 0 and 1 play,
        // then index 2 returns and the chain ends.
        playIndex++;
        if (playIndex < 0 || playIndex >= mediaList.size()) {
            return;
        } else {
            // A name rejected by mediaFile is skipped by moving straight on to the next index.
            if (mediaFile(mediaList.get(playIndex)) == null) {
                playNext();
                return;
            }
            // The path is rebuilt with the same folder and extension that mediaFile validated, and
            // it shadows the filePath field of the single recording.
            String filePath = Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/"
                    + mediaList.get(playIndex) + ".m4a";
            try {
                player.reset();
                Uri uri = Uri.parse(filePath);
                player.setDataSource(getActivity(), uri);
                player.setLooping(false);
                player.prepareAsync();
                player.setOnPreparedListener(preparedListener);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过Handler延迟播放音频
     */
    public void stopRecord() {
        // Starts recorded audio playback 500 ms after stopping, whether or not a recording was
        // running.
        try {
            // 停止录音
            if (mMediaRecorder != null) {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop comes right after start. The catch block handles that
                // case.
                mMediaRecorder.stop();
                // 释放资源
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (RuntimeException e) {
            // 停止失败，也应该释放MediaRecorder资源
            // 同时删除此次录制失败所创建的音频文件
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

            // Deletes the file just written, because a failed stop leaves an unusable output.
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                // 如果文件存在，则删除它
                targetFile.delete();
            }
        }

        //播报录音
        if (mediaList != null && mediaList.size() > 0) {
            // After 500 ms this plays the whole list when names were supplied, and otherwise
            // replays the single filePath. onDestroy also calls this method, so isDestroyed stops
            // playback from starting after the screen is gone.
            new Handler().postDelayed(() -> {
                if (!isDestroyed()) replayMultipleMedia();
            }, 500);
        } else {
            new Handler().postDelayed(() -> {
                if (!isDestroyed()) replayMedia();
            }, 500);
        }
    }

    /**
     * 权限请求回调，有未授予的权限时提示
     *
     * @param requestCode  请求码
     * @param permissions  请求的数组权限
     * @param grantResults 请求参数结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is cancelled, shows no toast.
        if (requestCode == 244) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("请打开相应权限后使用此功能!");
                    return;
                }
            }
        }
    }

    /**
     * 游戏时长
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The timer started in onResume is stopped here, so each foreground span is reported
        // separately.
        long time = TimeCountHelper.getInstance().stopCount();
        int mSoftwareMode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
        // Mode 2 needs the bundle and posts 28. Mode 1 posts 172 with the raw count. Other modes
        // post nothing.
        if (mSoftwareMode == 2) {
            if (bundle == null) {
                return;
            }
            // Integer division truncates, so 83500 is stored as 83.
            bundle.putLong("duration", time / 1000);
            EventBus.getDefault().post(new BaseEvent<>(28, bundle));
        } else if (mSoftwareMode == 1) {
            EventBus.getDefault().post(new BaseEvent<>(172, time));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeCountHelper.getInstance().startCount();
    }

    @Override
    protected void onDestroy() {
        // Posts event 29 first, then destroys the WebView and sets it to null. The null lets late
        // callbacks such as closePage and onBackPressed skip it.
        EventBus.getDefault().post(new BaseEvent<>(29));
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        //  销毁录音，释放录音内存
        stopRecord();
        //  销毁播放，释放播放器内存
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
        }
        super.onDestroy();
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // Steps back through WebView history first and leaves only when there is no earlier page.
        // Exceptions from the default handler are swallowed after finish.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
            try {
                super.onBackPressed();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 原生与js交互
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void closePage() {
            // Switches to the UI thread, because WebView navigation cannot run on the bridge
            // thread.
            runOnUiThread(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void completeGame() {
            LogUtils.e("x5", "completeGame-->");
            // Reports completion using the same mode rules as sendLearnStatusNotify.
            sendLearnStatusNotify("2");
        }

        @JavascriptInterface
        public void closeGamePage() {
            // Closes the screen immediately, without checking WebView history as closePage does.
            finish();
        }

        // 提示
        @JavascriptInterface
        public void showTips(String format) {
            ToastUtil.showToast(format);
        }

        /**
         * 开启录音&关闭录音
         *
         * @param type:判断开启or关闭录音
         * @param duration       设置录音最大时长 时间单位秒
         */
        @JavascriptInterface
        public void startSoundRecordPlay(final int type, final int duration) {
            // duration is stored even for type 2, where it is not used. Type 1 starts a fixed-name
            // recording, type 2 stops it and replays, and other values do nothing.
            LogUtils.d("--startSoundRecordPlay--", "type=" + type + " / duration=" + duration);
            //初始化录音数据
            setRecordingDuration = duration;
            switch (type) {
                case 1:
                    autoObtainCameraPermission(null, null);
                    break;
                case 2:
                    stopRecord();
                    break;
            }
        }

        /**
         * 传入荣誉星星个数
         *
         * @param starNum
         */
        @JavascriptInterface
        public void gameStarsNumber(final int starNum) {
            // Event 74 is always posted. With course syncing on, completion is also reported,
            // followed by event 77 with "gameId,starNum", so game 12 with 3 stars sends "12,3".
            EventBus.getDefault().post(new BaseEvent<>(74, starNum));
            //  有课堂状态时给课堂提交gameid跟星星个数
            if (synCourseType) {
                //传入星星数算做完成
                sendLearnStatusNotify("2");
                EventBus.getDefault().post(new BaseEvent<>(77, gameId + "," + starNum));
            }
        }

        /**
         * 游戏互动 开启录音
         *
         * @param voiceName 游戏互动 录音Key值
         * @param duration
         */
        @JavascriptInterface
        public void startMultipleSoundRecordGame(final int type, final String voiceName, final String voiceNameArray, final int duration) {
            // Type 1 records under voiceName, type 2 stops and replays, type 3 loads a name list
            // and plays it in sequence, type 4 deletes the listed files, and other values do
            // nothing.
            LogUtils.d("--startMultipleSoundRecordGame----> ", "/ type=" + type + " / voiceName=" + voiceName +
                    " / voiceNameArray=" + voiceNameArray + " / duration=" + duration);
            //初始化录音数据
            setRecordingDuration = duration;
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(voiceName)) {
                        autoObtainCameraPermission("startMultipleSoundRecordGame", voiceName);
                    }
                    break;
                case 2:
                    stopRecord();
                    break;
                case 3:
                    if (!TextUtils.isEmpty(voiceNameArray)) {
                        LogUtils.d("startMultipleSoundRecordGame--->", "voiceNameArray=" + voiceNameArray);
                        // Splits on commas without trimming, so "a, b" gives "a" and " b". The
                        // list stays set, which makes later type 2 stops play the list too.
                        List<String> mList = Arrays.asList(voiceNameArray.split(","));
                        mediaList = mList;
                        //需要多音频播放的话调停止录音作用  停止录音的时候串联播放录音
                        stopRecord();
                    }
                    break;
                case 4:
                    // Deletes only files that pass mediaFile and exist; mediaList itself is left
                    // unchanged.
                    File fileDir = new File(Environment.getExternalStorageDirectory() + "/WORMHOLE_GAME_MEDIA/");
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    if (mediaList != null && mediaList.size() > 0) {
                        for (int i = 0; i < mediaList.size(); i++) {
                            File file = mediaFile(mediaList.get(i));
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    break;
            }


        }
    }


}
