/*
 * Runs the launch screen and decides where the app goes next. On every launch initData first sends
 * a launch-count request through the presenter. After that, a deep-link URI is turned into extras
 * for LandMainActivity. Without one, the first run opens the guide screen and later runs check
 * permissions before asking the presenter for splash ad data. The presenter calls back through the
 * IAdGuideView methods. A bitmap starts the skip countdown, while a missing bitmap, empty data, a
 * retry state or no network sends the user straight to LandMainActivity. The shared Handler delays
 * each hand-off by 1500 ms, and onDestroy clears it together with the timer.
 */
package com.belriza.chongdong.view.splash.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdBannerClickBean;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.splash.impl.IAdGuideView;
import com.belriza.chongdong.view.splash.presenter.SplashPresenter;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 闪频广告界面
 */
public class SplashActivity extends BaseDataActivity<IAdGuideView, SplashPresenter> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, IAdGuideView {
    @BindView(R.id.sp_bg)
    ImageView mSpBgImage;
    @BindView(R.id.sp_jump_btn)
    Button mSpJumpBtn;
    @BindView(R.id.rl_default_cover)
    RelativeLayout mRlDefaultCover;

    /**
     * Set only in initPresenter; appLauncherTotal and showSplash call through it, so they depend
     * on initPresenter having run first.
     */
    private SplashPresenter presenter;
    /**
     * Filled from the first ad entry in reqAdGuideData and handed, with the countdown timer, to
     * the click helper when the ad image is tapped; until then it holds the bean's defaults.
     */
    private AdBannerClickBean clickBean = new AdBannerClickBean();
    /**
     * Created as a field of the activity, so its posted runnables run on the main thread. It is
     * set to null in onDestroy, which setAdSplash checks before posting.
     */
    private Handler handler = new Handler();
    public static final String TAG = "SplashActivity";
    private boolean isFirstRun = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public static final int SKIP = 0X0f1;
    /**
     * Created but not started here; startClock starts it once an ad bitmap has been shown, and it
     * sends the user to LandMainActivity after about 3.4 s.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(3400, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so the first tick at 3400 ms shows 3s
            // and a tick at 2400 ms shows 2s.
            mSpJumpBtn.setText("跳过" + "(" + String.valueOf(millisUntilFinished / 1000) + "s" + ")");
        }

        @Override
        public void onFinish() {
            // The label is forced to 0s because the last tick can still show 1s, and
            // stopTimerGotoMainActivity then leaves the screen.
            mSpJumpBtn.setVisibility(View.VISIBLE);
            mSpJumpBtn.setText("跳过" + "(" + String.valueOf(0) + "s" + ")");
            stopTimerGotoMainActivity();
        }

    };

    /**
     * Cancelling the timer keeps onFinish from starting LandMainActivity after destruction, and
     * clearing the handler drops any pending delayed guide, deep-link or ad runnable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
        //释放资源
        ImmersionBar.with(this).destroy();
    }

    @Override
    public SplashPresenter initPresenter() {
        // Kept in a field as well as returned, so the activity's own request methods can reach the
        // same presenter.
        presenter = new SplashPresenter(this);
        return presenter;
    }

    /**
     * Makes the skip button visible before the countdown begins, so the tick labels appear on a
     * shown button.
     */
    private void startClock() {
        mSpJumpBtn.setVisibility(View.VISIBLE);
        mCountDownTimer.start();
    }

    @Override
    public void initView() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
                .init();

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means the launch only brought an existing task to the
        // front, so the splash closes itself instead of running its flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @OnClick({R.id.sp_bg, R.id.sp_jump_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sp_bg:
                // The ad tap is handled only when AppTools.isFastClick(4000) returns true and the
                // network check passes; otherwise the tap does nothing.
                if (AppTools.isFastClick(4000)) {
                    if (!this.optBefore()) {
                        break;
                    }
                    CommonAdvertBannerHelper.setSplashAdClickListener(this, clickBean, mCountDownTimer);
                }
                break;
            case R.id.sp_jump_btn:
                // Skipping goes through the same exit as the countdown's end, which also cancels
                // the timer.
                stopTimerGotoMainActivity();
                break;
        }
    }

    @Override
    public void initData() {
        // Sent on every launch, before the deep-link and first-run branching.
        appLauncherTotal();
        //通过短连接DeepLink跳转
        if (getIntent() != null && getIntent().getData() != null) {
            // A deep link skips both the first-run guide and the permission request.
            deepLink(getIntent().getData());
        } else {
            //判断是否是第一次开启应用
            isFirstRun = (boolean) SPUtils.get(Global.mContext, "IS_FIRST_RUN", true);

            // The returned device id and MAC array is not stored here.
            getTestDeviceInfo(SplashActivity.this);
            // Both branches leave the screen: the guide screen after 1500 ms, or the permission
            // check, which continues to the ad or to the home screen.
            if (isFirstRun) {
                // 第一次安装应用，跳转到功能引导界面
                handler.postDelayed(() -> goGuideActivity(), 1500);
            } else {
                autoObtainCameraPermission();
            }
        }
    }

    /**
     * Reads only the known query keys and ignores any others; a key that is absent keeps its
     * default of 0 or null. For example, ?jumpType=2&code=abc yields jumpType 2 and code "abc",
     * with every other extra at its default. A null uri does nothing.
     */
    private void deepLink(Uri uri) {
        if (uri != null) {
            try {
                LogUtils.e("deeplink", uri.toString());
                Set<String> paramsK = uri.getQueryParameterNames();
                int jumpType = 0;
                int is_pack = 0;
                int pack_goods_id = 0;
                String is_plan = null;
                String goods_course_id = null;
                String code = null;
                int code_type = 0;
                int lesson_id = 0;
                int code_id = 0;
                if (paramsK != null && paramsK.size() > 0) {
                    for (String str : paramsK) {
                        switch (str) {
                            case "jumpType":
                                String type = uri.getQueryParameter("jumpType");
                                // Integer.parseInt throws NumberFormatException for a missing or
                                // non-numeric value, such as jumpType=, and the catch below then
                                // falls back to the plain home screen.
                                jumpType = Integer.parseInt(type);
                                break;
                            case "isPack":
                                String isPack = uri.getQueryParameter("isPack");
                                is_pack = Integer.parseInt(isPack);
                                break;
                            case "packGoodsId":
                                String packGoodsId = uri.getQueryParameter("packGoodsId");
                                pack_goods_id = Integer.parseInt(packGoodsId);
                                break;
                            case "is_plan":
                                is_plan = uri.getQueryParameter("is_plan");
                                break;
                            case "goods_course_id":
                                goods_course_id = uri.getQueryParameter("goods_course_id");
                                break;
                            case "code":
                                code = uri.getQueryParameter("code");
                                break;
                            case "code_type":
                                String typeCode = uri.getQueryParameter("code_type");
                                code_type = Integer.parseInt(typeCode);
                                break;
                            case "lesson_id":
                                String lessonId = uri.getQueryParameter("lesson_id");
                                lesson_id = Integer.parseInt(lessonId);
                                break;
                            case "code_id":
                                String codeId = uri.getQueryParameter("code_id");
                                code_id = Integer.parseInt(codeId);
                                break;
                        }
                    }
                }
                // The "flag" extra marks this launch of LandMainActivity as coming from a deep
                // link, next to the parsed values.
                Intent intent = new Intent(this, LandMainActivity.class);
                intent.putExtra("jumpType", jumpType);
                intent.putExtra("is_pack", is_pack);
                intent.putExtra("pack_goods_id", pack_goods_id);
                intent.putExtra("is_plan", is_plan);
                intent.putExtra("goods_course_id", goods_course_id);
                intent.putExtra("code", code);
                intent.putExtra("code_type", code_type);
                intent.putExtra("lesson_id", lesson_id);
                intent.putExtra("code_id", code_id);
                intent.putExtra("flag", "deepLink");
                // Launches after the same 1500 ms delay the other exits use, and finishes the
                // splash so back navigation does not return to it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        finish();
                    }
                }, 1500);

            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure still leaves the splash, 1500 ms later, through the normal
                // home route.
                handler.postDelayed(() -> stopTimerGotoMainActivity(), 1500);
            }
        }
    }

    /**
     * 获取测试设备信息
     */
    public String[] getTestDeviceInfo(Context context) {
        // Each slot stays null if context is null or if the Umeng DeviceConfig call throws,
        // because the exception is swallowed. Slot 0 holds the device id and slot 1 the MAC.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    /**
     * Distinct request codes let onRequestPermissionsResult tell the requests apart.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0X0f2;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0X0f3;

    /**
     * Loads the ad at once only when all five permissions are already granted; if any is missing,
     * the whole set is requested and onRequestPermissionsResult continues the flow.
     */
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {     //已经获得权限
            loadSplashImage();
        } else {  //没有获得权限
            // Only CAMERA is checked for a previous denial, and the toast shows just before the
            // system dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        }
    }

    /**
     * Clears the first-run flag before leaving, so the next launch takes the permission and ad
     * path.
     */
    private void goGuideActivity() {
        SPUtils.put(Global.mContext, "IS_FIRST_RUN", false);//判断完毕，将是否第一次开启的标记量设置为false
        startActivity(new Intent(this, LandGuideActivity.class));
        finish();
    }

    /**
     * The result of the camera request is not used to branch; the flow moves on either way. The
     * storage request code is not sent from this screen, so its branch only absorbs such a result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                // Whatever the answer, the splash goes on to its ad (offline: to the home).
                loadSplashImage();
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * Reapplies full-screen immersive flags whenever the window gains or loses focus, hiding both
     * the status bar and the navigation bar.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //设置全屏
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 加载闪频广告
     */
    private void loadSplashImage() {
        // Offline, optBefore shows a network-error toast and the user goes straight to the home
        // screen with no ad request.
        if (!this.optBefore()) {
            stopTimerGotoMainActivity();
        } else {
            showSplash();
        }

    }

    /**
     * 添加应用安装页面启动数量统计
     */
    private void appLauncherTotal() {
        // The value "3" is sent as the launch-count type; the reply arrives in reqLauncherTotal,
        // which ignores it.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "3");
        presenter.reqLauncherTotal(paramsMap);
    }

    /**
     * 请求闪频广告数据
     */
    private void showSplash() {
        // Sends the fixed position_id "15"; the presenter answers through reqAdGuideData,
        // setAdSplash, optEmptyData or showRetry.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("position_id", "15");
        presenter.reqAdGuideData(paramsMap);
    }

    @Override
    public void reqLauncherTotal(LoginBean loginBean) {

    }

    /**
     * Only the first entry of the list is used. A null bean or an empty list leaves clickBean
     * unchanged, so a later tap on the ad uses its defaults.
     */
    @Override
    public void reqAdGuideData(HomeAllAdwareBean splashAdBean) {
        if (splashAdBean != null && splashAdBean.getActivitys().size() > 0) {
            int activity_type = splashAdBean.getActivitys().get(0).getActivity_type();
            int category_id = splashAdBean.getActivitys().get(0).getCategory_id();
            String cover = splashAdBean.getActivitys().get(0).getCover();
            String activity_url = splashAdBean.getActivitys().get(0).getActivity_url();
            String url = splashAdBean.getActivitys().get(0).getUrl();
            String name = splashAdBean.getActivitys().get(0).getName();
            String url_title = splashAdBean.getActivitys().get(0).getUrl_title();
            int id = splashAdBean.getActivitys().get(0).getId();
            int good_type = splashAdBean.getActivitys().get(0).getGood_type();

            clickBean.setCategoryId(category_id);
            clickBean.setUrl(url);
            clickBean.setUrl_title(url_title);
            clickBean.setAdvertId(id);
            clickBean.setName(name);
            clickBean.setActivity_type(activity_type);
            clickBean.setActivity_url(activity_url);
            clickBean.setGood_type(good_type);
        }

    }

    /**
     * Cancelling first keeps onFinish from launching LandMainActivity a second time when the user
     * has already skipped or been routed away.
     */
    private void stopTimerGotoMainActivity() {
        mCountDownTimer.cancel();
        startActivity(new Intent(this, LandMainActivity.class));
        finish();
    }

    /**
     * An empty ad response leads straight to the home screen.
     */
    @Override
    public void optEmptyData() {
        stopTimerGotoMainActivity();
    }

    /**
     * The image is revealed and the countdown started 1500 ms after the bitmap arrives. A null
     * bitmap goes to the home screen immediately. Once handler is null after onDestroy, neither
     * branch runs.
     */
    @Override
    public void setAdSplash(Bitmap bitmap) {
        if (bitmap != null && handler != null) {
            handler.postDelayed(() -> {
                startClock();
                mSpBgImage.setVisibility(View.VISIBLE);
                mSpBgImage.setImageBitmap(bitmap);
            }, 1500);

        } else if (handler != null) {
            stopTimerGotoMainActivity();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * An error or retry state from the presenter also goes to the home screen, so the splash never
     * waits on a failed request.
     */
    @Override
    public void showRetry() {
        stopTimerGotoMainActivity();
    }


    /**
     * Returns false and shows the network-error toast when no network is available; both the ad
     * tap and loadSplashImage use it.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        return true;
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
