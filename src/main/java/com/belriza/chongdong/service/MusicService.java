/*
 * Runs background audio playback as a started service around one shared, static
 * MusicPlayerManager. onCreate goes foreground on Android O and later, fetches the manager, and
 * registers a receiver for notification-button and video-start broadcasts. It also listens for
 * phone call state, sets up the player notification and the floating view, and attaches
 * musicPlayerListener. Player callbacks flow through that listener: it updates the notification,
 * shows the floating view only for type "3" tracks, and times each track with TimeCountHelper. On
 * pause, close or completion of a bought track it reports the elapsed seconds over HTTP, and after
 * a completion it plays again 800 ms later through the handler.
 */
package com.belriza.chongdong.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.MusicPlayerManagerImpl;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NotificationUtils;
import com.belriza.chongdong.utils.PackageUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ServiceUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.MusicSceneDurationBean;
import com.belriza.chongdong.weight.floatview.FloatingMagnetView;
import com.belriza.chongdong.weight.floatview.FloatingView;
import com.belriza.chongdong.weight.floatview.MagnetViewListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The manager field is static, so getMusicPlayerManager and every instance of the service share
 * the same player.
 */
public class MusicService extends Service {

    /**
     * Message code used only between onCompletion, which schedules it, and the handler, which
     * plays when it arrives.
     */
    public static final int VIEWPAGER_CHANGE = 241;
    /**
     * Assigned by getMusicPlayerManager and again in onCreate; most callers below use it without a
     * null check, so they assume onCreate has already run.
     */
    private static MusicPlayerManager manager;
    /**
     * Stays null until the first onPlaying callback; the floating-view click and the jump type 5
     * checks read it.
     */
    private CurSong curSong;
    //音乐的通知栏图片点击和按钮点击事件
    private final String MUSIC_NOTIFICATION_ACTION_PLAY = "musicnotificaion.To.PLAY";
    /**
     * These action strings only reach the receiver because onCreate adds each one to its
     * IntentFilter; a new action needs both a case and an addAction call.
     */
    private final String MUSIC_NOTIFICATION_ACTION_NEXT = "musicnotificaion.To.NEXT";
    private final String MUSIC_NOTIFICATION_ACTION_CLOSE = "musicnotificaion.To.CLOSE";
    private final String MUSIC_NOTIFICATION_BAR_CLICK = "musicnotificaion.To.BARCLICK";
    /**
     * Counterpart of the "music.is.playing" broadcast sent by broadcastToVideoPlayer, so audio and
     * video can pause each other.
     */
    private final String VIDEO_START_PLAY = "video.is.playing";
    //音乐暂停之前的状态 是否在播放状态
    private boolean beforeActionIsPlaying = false;
    //音乐的通知栏
    private MusicNotification musicNotifi = null;

    //音乐的通知栏接收者
    private MusictatusBarReceiver musictatusBarReceiver = null;

    /**
     * Declares no methods, so a bound client gets a Binder with no access to the service or the
     * manager.
     */
    public class MediaIBinder extends Binder {

    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears these actions while
     * the service is alive.
     */
    public class MusictatusBarReceiver extends BroadcastReceiver {

        public MusictatusBarReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action are dropped, because the switch below can only dispatch on a
            // non-empty action.
            if (intent == null || TextUtils.isEmpty(intent.getAction()))
                return;

            switch (intent.getAction()) {
                case MUSIC_NOTIFICATION_ACTION_CLOSE://关闭
                    // The player is closed first and the notification is then removed, if one
                    // still exists.
                    manager.close();
                    if (musicNotifi != null)
                        musicNotifi.onCancelMusicNotifi();
                    break;
                case MUSIC_NOTIFICATION_ACTION_NEXT://播放下一首
                    // next() runs before play so that play("", null) acts on the track next()
                    // moved to; the handler uses the same play call after a completion.
                    manager.next();
                    manager.play("", null);
                    break;
                case MUSIC_NOTIFICATION_ACTION_PLAY://播放或者是暂停
                    // A single notification button toggles playback, choosing pause or resume from
                    // the current playing state.
                    if (manager.isPlaying()) {
                        manager.pause();
                    } else {
                        manager.resume();
                    }
                    break;
                case MUSIC_NOTIFICATION_BAR_CLICK://点击notification跳转到播放界面
                    // If the process is alive, the activity stack is rebuilt directly; otherwise
                    // the app is relaunched through its launcher intent.
                    if (PackageUtils.isAppRunning(context, "com.belriza.chongdong")) {
                        LogUtils.i("NotificationReceiver", "the app process is alive");

                        Intent mIntent = new Intent(context, MainActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Reads the saved music type, defaulting to "1" when none was stored; any
                        // value other than "1" or "2" opens no activity but still collapses the
                        // panel.
                        String type = (String) SPUtils.get(Global.mContext, "CURRENT_MUSIC_TYPE", "1");
                        if (type.equals("1")) {
                            //点击结束后在回到桌面 如果是二级的这样处理(播放界面点击下半屏的收藏的时候不实用这个逻辑)
                            Intent mIntent2 = new Intent(context, MusicPlayerActivity.class);
                            mIntent2.putExtra("PLAYER_TYPE", 161);
                            // startActivities puts MainActivity under MusicPlayerActivity, so
                            // pressing back from the player lands on the main screen.
                            context.startActivities(new Intent[]{mIntent, mIntent2});
                        } else if (type.equals("2")) {
                            //排行榜直接回到桌面
                            context.startActivity(mIntent);
                        }
                    } else {
                        LogUtils.i("NotificationReceiver", "the app process is dead");
                        // The package manager's launch intent starts the app the same way the
                        // home-screen icon would.
                        Intent intent_start = context.getPackageManager()
                                .getLaunchIntentForPackage("com.belriza.chongdong");
                        intent_start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(intent_start);
                    }
                    // Runs after both branches, so the notification shade closes whether or not an
                    // activity was opened.
                    NotificationUtils.collapsingNotification(Global.mContext);
                    break;
                case VIDEO_START_PLAY://视频播放后播放的音频暂停
                    // The only case here that null-checks manager before use; it pauses only when
                    // something is actually playing.
                    if (manager != null && manager.isPlaying())
                        manager.pause();
                    break;

            }
        }

    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the service, which
     * is the main thread; it only reacts to VIEWPAGER_CHANGE.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIEWPAGER_CHANGE:
                    // Arrives 800 ms after a completion and starts playback with the same play("",
                    // null) call the notification's next button uses.
                    manager.play("", null);
                    break;
            }
        }
    };

    /**
     * Attached to the manager in onCreate only when a MusicNotification instance exists; without
     * one, none of these callbacks fire.
     */
    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {
        @Override
        public void onProgress(int progress, int duration) {
            // Persists progress and duration on each progress callback, so the last values survive
            // in SharedPreferences after playback stops.
            SPUtils.put(Global.mContext, "CURRENT_POSITION", progress);
            SPUtils.put(Global.mContext, "CURRENT_DURATION", duration);
        }

        @Override
        public void onPlaying(CurSong bean) {
            // Records the current track and broadcasts "music.is.playing" so a video player can
            // pause itself.
            curSong = bean;
            broadcastToVideoPlayer();
            if (musicNotifi != null) {
                musicNotifi.onUpdataMusicNotifi(bean, true, 3);
            }

            // The floating view is shown for type "3" tracks and hidden for every other type.
            if (bean.getType().equals("3")) {
                FloatingView.get(Global.mContext).show();
            } else {
                FloatingView.get(Global.mContext).hide();
            }
        }


        @Override
        public void onPaused(CurSong bean) {
            // Passes false and 1 to the notification update, where onPlaying passes true and 3 and
            // onResume passes true and 2.
            if (musicNotifi != null) {
                musicNotifi.onUpdataMusicNotifi(bean, false, 1);
            }

            LogUtils.e("music_status", "onPaused");

            //点击暂停后 停止计时 重置计时器
            long count = TimeCountHelper.getInstance().stopCount();

            //购买的课程要进入暂停计时然后上报
            if (bean.isBuy()) {
                //停止计时上报服务器
                reqCourseStatus(bean, count, "1");
                // Status "1" is reported for a pause; count is the value stopCount returned,
                // logged here in milliseconds.
                LogUtils.e("music_status", "count:" + count);
            }

            // For scene audio (jump type 5) a pause only logs; scene duration is reported on
            // completion alone.
            if (curSong != null && curSong.getJumpType() == 5) {
                LogUtils.e("----------->", "MusicService--onPaused--count= " + count);
            }

            //停止后隐藏
            FloatingView.get(MusicService.this).hide();
        }

        @Override
        public void onResume(CurSong bean) {
            // Resuming also sends "music.is.playing", so video pauses on both a fresh play and a
            // resume.
            broadcastToVideoPlayer();
            if (musicNotifi != null) {
                musicNotifi.onUpdataMusicNotifi(bean, true, 2);
            }

            // Timing restarts here only for bought tracks, whereas onPrepared starts the count for
            // every track.
            if (bean != null && bean.isBuy()) {
                //继续开始计时
                TimeCountHelper.getInstance().startCount();
                LogUtils.e("music_status", "startCount");
            }

            if (bean.getType().equals("3")) {
                FloatingView.get(Global.mContext).show();
            } else {
                FloatingView.get(Global.mContext).hide();
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onPrepared(MediaPlayer mp, CurSong bean) {
            // The count starts before manager.start(), so the timer already covers the whole
            // playback that follows.
            LogUtils.e("music_status", "onPrepared");

            //先开始计时再播放
            TimeCountHelper.getInstance().startCount();

            if (bean.isBuy()) {
                LogUtils.e("music_status", "startCount");
            }
            //到这里的时候 就说明 音频文件准备完成 直接开始播放音频
            manager.start();
        }

        @Override
        public void onCompletion(MediaPlayer mp, CurSong bean) {
            // Stops the count once and reuses that value for both reports below, so the course
            // report and the scene report send the same elapsed time.
            LogUtils.e("musicService", "onCompletion");

            //停止计时上报服务器
            long count = TimeCountHelper.getInstance().stopCount();
            if (bean.isBuy()) {
                LogUtils.e("music_status", "count:" + count);
                // Status "2" marks a finished lesson; its onNext posts a different set of events
                // than a pause.
                reqCourseStatus(bean, count, "2");
            }

            // 场景音频上报播放时长
            if (curSong != null && curSong.getJumpType() == 5) {
                // Only jump type 5 sends the scene duration, using the same count in milliseconds
                // converted to seconds.
                LogUtils.e("----------->", "MusicService--onCompletion");
                reqRecordSceneMusicDuration(count);
            }

            // manager.complete() runs before the next play is scheduled, so the manager finishes
            // the current track first.
            manager.complete();

            //延时播放下一首
            handler.removeMessages(VIEWPAGER_CHANGE);
            // removeMessages runs just before the send, so repeated completions leave at most one
            // pending play, fired 800 ms later.
            handler.sendEmptyMessageDelayed(VIEWPAGER_CHANGE, 800);
        }

        @Override
        public void onInfo(MediaPlayer mp, int what) {

        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {

        }

        @Override
        public void onClose(MediaPlayer player, CurSong bean) {
            // Closing stops the count and reports status "1", the same status as a pause.
            LogUtils.e("music_status", "onClose");

            //点击关闭 停止计时
            long count = TimeCountHelper.getInstance().stopCount();

            //如果是购买的课程需要上报服务器
            if (bean.isBuy()) {
                LogUtils.e("music_status", "count:" + count);
                reqCourseStatus(bean, count, "1");
            }

            if (curSong != null && curSong.getJumpType() == 5) {
                LogUtils.e("----------->", "MusicService--onClose--count= " + count);
            }

            //点击关闭 隐藏悬浮窗
            FloatingView.get(Global.mContext).hide();
        }
    };

    /**
     * Sends an implicit broadcast with action "music.is.playing" to whatever receiver is
     * registered for it.
     */
    private void broadcastToVideoPlayer() {
        //通知视频播放器音频开始播放
        Intent intent = new Intent("music.is.playing");
        sendBroadcast(intent);
    }

    /**
     * 上报暂停，完成状态(http)
     *
     * @param bean
     * @param condition
     * @param type
     */
    public void reqCourseStatus(CurSong bean, long condition, String type) {
        // All values are sent as strings; the numeric ids are turned into strings by concatenating
        // them with "".
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", "" + bean.getLessonId());
        map.put("goods_course_id", bean.getGoodsCourseId());
        map.put("type_id", "" + bean.getTypeId());
        map.put("status", type);

        //每次播放计时结束上报的是多少s 毫秒-->秒
        if (bean.isPlan()) {
            // The plan age id comes from SharedPreferences under "CURRENY_PLAN_AGE_ID" and falls
            // back to "0" when it was never saved.
            String age_id = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");
            map.put("week", "" + bean.getWeek());
            map.put("do_day", "" + bean.getDay());
            map.put("age_id", age_id);
            // The duration is sent in whole seconds. Plan courses send the week, the day and the
            // saved age id ("0" if none was saved). Other courses send 0 for
            // all three fields.
            map.put("duration", condition / 1000 + "");
        } else {
            map.put("week", "0");
            map.put("do_day", "0");
            map.put("age_id", "0");
            // Integer division truncates, so a count of 65432 ms is sent as "65" and anything
            // under 1000 ms is sent as "0".
            map.put("duration", condition / 1000 + "");
        }

        // The request runs on the io scheduler and its callbacks run on the main thread;
        // onSubscribe keeps no Disposable, so nothing here cancels it.
        RetrofitHelper
                .getInstance()
                .getService()
                .reqCourseStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseStatusBean bean) {
                        //消息类型 暂停
                        if (type.equals("1")) {
                            //刷新 train
                            EventBus.getDefault().post(new BaseEvent<>(42));
                        } else if (type.equals("2")) {
                            EventBus.getDefault().post(new BaseEvent<>(189, null));
                            EventBus.getDefault().post(new BaseEvent<>(204, null));
                            EventBus.getDefault().post(new BaseEvent<>(29));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //归为服务器异常
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(
                                e);
                        ToastUtil.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关于场景音频统计上报时间
     *
     * @param count
     */
    public void reqRecordSceneMusicDuration(long count) {
        // The elapsed count is sent as whole seconds under "condition"; the response body is
        // ignored, and only an error has a visible effect.
        LogUtils.e("----------->", "MusicService--reqRecordSceneMusicDuration--count= " + count);
        Map<String, String> map = new HashMap<>();
        // Truncates in the same way as the course report: 2500 ms becomes "2".
        map.put("condition", count / 1000 + "");

        RetrofitHelper
                .getInstance()
                .getService()
                .reqRecordSceneMusicDuration(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MusicSceneDurationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MusicSceneDurationBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //归为服务器异常
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(
                                e);
                        ToastUtil.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 26 and above the service runs in the foreground with notification id 1, using a
        // fresh MusicNotification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Notification notification = new MusicNotification();
            startForeground(1, notification);
        }

        //初始化MusicPlayerManager
        manager = MusicService.getMusicPlayerManager(getApplicationContext());

        //初始化广播接收者
        musictatusBarReceiver = new MusictatusBarReceiver();
        //注册音乐信息广播
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction(MUSIC_NOTIFICATION_ACTION_PLAY);
        broadcastFilter.addAction(MUSIC_NOTIFICATION_ACTION_NEXT);
        broadcastFilter.addAction(MUSIC_NOTIFICATION_ACTION_CLOSE);
        broadcastFilter.addAction(MUSIC_NOTIFICATION_BAR_CLICK);

        //播放视频时 
        broadcastFilter.addAction(VIDEO_START_PLAY);

        // Registered against the filter above, which holds the four notification actions plus the
        // video-start action.
        registerReceiver(musictatusBarReceiver, broadcastFilter);

        //针对来电做处理
        TelephonyManager tpm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener field is already set when onCreate runs, because field initializers run
        // when the object is constructed.
        tpm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        //初始化播放器Notification
        musicNotifi = MusicNotification.getMusicNotification();
        // The player listener is attached inside this check, so notification updates and playback
        // tracking both depend on a MusicNotification instance existing.
        if (musicNotifi != null) {
            musicNotifi.setManager((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            musicNotifi.onCreateMusicNotifi();

            //MediaPlayer监听
            manager.addOnMusicPlayerListener(musicPlayerListener);
        }

        // The floating view is added once and hidden at once; onPlaying and onResume show it later
        // for type "3" tracks.
        FloatingView.get(Global.mContext).add();
        FloatingView.get(Global.mContext).hide();
        FloatingView.get(this).listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView view) {

            }

            @Override
            public void onClick(FloatingMagnetView view) {
                // A click on a type "1" or "2" track does nothing; only type "3" opens the
                // landscape player.
                if (!curSong.getType().equals("1") && !curSong.getType().equals("2")) {
                    if (curSong.getType().equals("3")) {
                        Intent intent = new Intent(MusicService.this, LandMusicPlayerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("PLAYER_TYPE", 161);
                        intent.putExtra("jump_type", curSong.getJumpType());
                        intent.putExtra("discipline_id", curSong.getDisciplineId());
                        intent.putExtra("goods_course_id", curSong.getGoodsCourseId());
                        // is_plan is sent as the string "1" or "0" rather than a boolean.
                        intent.putExtra("is_plan", curSong.isPlan() ? "1" : "0");
                        intent.putExtra("is_pack", curSong.getIsPack());
                        LogUtils.e("MusicService", "curSong.getJumpType()=" + curSong.getJumpType());
                        LogUtils.e("MusicService", "curSong.getDisciplineId()=" + curSong.getDisciplineId());
                        LogUtils.e("MusicService", "curSong.getGoodsCourseId()=" + curSong.getGoodsCourseId());
                        LogUtils.e("MusicService", "curSong.isPlan()=" + curSong.isPlan());
                        LogUtils.e("MusicService", "curSong.getIsPack()=" + curSong.getIsPack());

                        // Scene audio (jump type 5) also passes its song type and song list id to
                        // the player activity.
                        if (curSong.getJumpType() == 5) {
                            intent.putExtra("song_type", curSong.getSongType());
                            intent.putExtra("id", curSong.getSonglistId());
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Starts the service when it is not running, then creates the manager singleton lazily;
     * onCreate also calls this, so the running check is made there too.
     */
    public static MusicPlayerManager getMusicPlayerManager(Context context) {
        startService(context);

        if (manager == null) {
            manager = MusicPlayerManagerImpl.getInstance(context);
        }
        return manager;
    }


    private static void startService(Context context) {
        // ServiceUtil decides whether the service is already running; when it is not, a plain
        // startService is issued.
        if (!ServiceUtil.isServiceRunning(context)) {
            Intent intent = new Intent(context, MusicService.class);
            context.startService(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new, empty binder.
        return new MediaIBinder();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Removing the task cancels the notification and nulls the field, so a later onDestroy
        // skips cancelling it again.
        if (musicNotifi != null) {
            musicNotifi.onCancelMusicNotifi();
            musicNotifi = null;
        }
    }

    @Override
    public void onDestroy() {

        TelephonyManager tpm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE detaches the same listener instance that onCreate registered.
        tpm.listen(listener, PhoneStateListener.LISTEN_NONE);

        // The notification is only cancelled inside this check, which passes once onCreate has
        // created the receiver.
        if (musictatusBarReceiver != null) {
            unregisterReceiver(musictatusBarReceiver);

            if (musicNotifi != null) {
                musicNotifi.onCancelMusicNotifi();
                musicNotifi = null;
            }
        }

        super.onDestroy();
    }

    //针对来电做处理
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:  //来电
                    // Ringing pauses only if a player exists and is playing, and records that the
                    // pause came from the call.
                    if (manager.mediaPlayerIsExist() && manager.isPlaying()) {
                        beforeActionIsPlaying = true;
                        manager.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:  //通话的时候
                    break;
                case TelephonyManager.CALL_STATE_IDLE: //挂断电话
                    // When the call ends, playback resumes only if the ringing call paused it; if
                    // the user had paused before the call, the flag was never set and it stays
                    // paused.
                    if (manager.mediaPlayerIsExist() && !manager.isPlaying() &&
                            beforeActionIsPlaying) {
                        manager.resume();
                        // The flag is cleared after resuming, so a later idle state with no
                        // ringing before it resumes nothing.
                        beforeActionIsPlaying = false;
                    }
                    break;
                default:
                    break;
            }
        }

    };

}
