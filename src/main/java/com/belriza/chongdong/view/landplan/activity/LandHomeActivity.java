/*
 * Wraps one LandPlanPresenter: the request methods build small parameter maps for it, and the
 * ILandPlanView callbacks receive its answers. The update path runs reqVersionInfo, its callback,
 * getCheckVersion, showAppVersionUpdateDialog, btnClickUpdate, the download listener, myHandler,
 * installProcess and install, with outputFile shared by every step and by
 * onRequestPermissionsResult. The ad request is made from the version callback only when no update
 * is offered. Intents that reach a running home go through onNewIntent to handleIntent, which acts
 * only after optBefore passes. ageId gives the age pop-up its starting selection, and each pop-up
 * choice reloads the plan for that age.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandleMsgTypeHelper;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.landplan.impl.ILandPlanView;
import com.belriza.chongdong.view.landplan.presenter.LandPlanPresenter;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;
import com.belriza.chongdong.view.parent.VersionBean;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;
import com.belriza.chongdong.weight.AppLandUpdateProgressDialog;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @class describe 横屏首页的共同部分：LandPlanActivity（旧首页）与 LandMainActivity（启动后的首页）都继承它。
 * Holds what the two landscape homes do alike: the status views, the presenter and its requests and
 * plain callbacks, the app-update download and install, the permission requests, the music service,
 * the new-intent entry, the scene selection, the age-plan pop-up, the network/login check, the
 * double-back exit and the immersive window. Each home keeps its own views (bound by its own
 * *_ViewBinding), fills scencs in createScenes(), and hands over its root layout (getLayoutRoot())
 * and where a paid result or a deep link leads (openPayResultContent(), deepLink()).
 */
public abstract class LandHomeActivity extends BaseLandDataActivity<ILandPlanView, LandPlanPresenter> implements ILandPlanView {
    /**
     * Request code of the storage and camera permission request made before an update is offered.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 129;
    /**
     * Tag of the progress messages posted by the download listener; myHandler acts on no other
     * message.
     */
    protected static final int MSG_UI_REFRESH = 0x000f1;
    /**
     * Static, so every instance of both home classes shares it; it is true only during the two
     * seconds after a first back press.
     */
    private static Boolean isExit = false;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x000f2;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x000f3;
    private int mMaxProgress;
    protected LandPlanPresenter landPlanPresenter;
    private LinearLayout updateProgressView;
    private WebView wvUpdateContent;
    Button upDateBtn;

    /**
     * apkBaseUrl is the host part of apkDownloadUrl, from StringUtils.getHostName; both are handed
     * to reqApk.
     */
    private String apkDownloadUrl, apkBaseUrl;
    /**
     * 1 makes the update dialog swallow the back key.
     */
    private int isMust;
    /**
     * Set in getCheckVersion, written by the download, and read by myHandler and by the install
     * permission result.
     */
    protected File outputFile;
    protected LayoutInflater inflater;
    /**
     * Set true by any age choice in the pop-up; while true, changePlanState(List, TextView) shows
     * loading.
     */
    protected boolean isChangeAge = false;
    protected String ageId;
    /**
     * Lets onDestroy unbind and stop the music service only after bindMusicService has run.
     */
    private boolean mIsBound = false;
    protected Intent intent;

    @Override
    public void initView() {
        // Permissions are asked for as soon as the views are set up, before any data loads.
        autoObtainCameraPermission();
        // getLayoutRoot() is read here, so the subclass's root view has to exist when initView
        // runs.
        initStatusLayout(getLayoutRoot());
        inflater = LayoutInflater.from(this);
    }

    /**
     * 点击通知消息
     *
     * @param mpushId
     */
    public void reqJpushMsgClick(String mpushId) {
        Map<String, String> par = new HashMap<>();
        par.put("mpush_id", mpushId);
        landPlanPresenter.reqJpushMsgClick(par);
    }

    @Override
    public void reqJpushMsgClick(JpushMsgBean jpushMsgBean) {

    }

    /**
     * 获取虫洞明星数量
     */
    public void reqWormholeStarNum() {
        // The user ID comes from preferences, 0 when none is stored.
        int user_id = (int) SPUtils.get(Global.mContext, "ID", 0);
        Map par = new HashMap<>();
        par.put("uid", user_id + "");
        landPlanPresenter.reqWormholeStarData(par);
    }

    @Override
    protected void reqData() {
        // Asks for the plan with no age, leaving the age to the server.
        startLoading();
        reqLandPlanDetail();
    }

    /**
     * 获取版本信息
     */
    public void reqVersionInfo() {
        Map par = new HashMap<>();
        par.put("app_name", "虫洞APP");
        par.put("version", Global.mContext.getGetVersionName() + "");
        landPlanPresenter.reqVersionInfo(par);
    }

    /**
     * 获取课程表
     */
    public void reqLandPlanDetail() {
        Map<String, String> par = new HashMap<>();
        landPlanPresenter.reqLandPlanDetail(par);
    }

    public void reqLandPlanDetail(String age_id) {
        Map<String, String> par = new HashMap<>();
        // A null age_id leaves the key out, the same request as the no-argument form.
        if (age_id != null) {
            par.put("age_id", age_id);
        }
        landPlanPresenter.reqLandPlanDetail(par);

    }

    public void reqLandPlanDetail(String age_id, String week) {
        Map<String, String> par = new HashMap<>();
        // Both keys go in even when null.
        par.put("age_id", age_id);
        par.put("week", week);
        landPlanPresenter.reqLandPlanDetail(par);

    }

    public void reqHomeAllAdwareData() {
        // Emptied before each request so ads from an earlier request are not kept.
        adwareListBeans.clear();
        Map par = new HashMap<>();
        par.put("position_id", "7");
        landPlanPresenter.reqHomeAllAdwareData(par);
    }

    protected void goMyScene(int id) {
        // An id of 0 means there is no scene to open, so only a toast is shown.
        if (id == 0) {
            ToastUtil.showToast("暂无更多");
            return;
        }
        startActivity(new Intent(this, MySceneActivity.class).putExtra("id", "" + id));
    }

    @Override
    public void reqVersionInfo(VersionBean versionBean) {
        // Example: code 0 goes on to getCheckVersion; a null bean or any other code requests the
        // ads instead, so ads are not requested here while an update is offered.
        if (versionBean == null) {
            reqHomeAllAdwareData();
            return;
        }
        if (versionBean.getCode() != 0) {
            reqHomeAllAdwareData();
        } else {
            getCheckVersion(versionBean);
        }

    }

    @Override
    public void reqReceiveCouponData(AdwareListBean adwareListBean) {
        // A non-zero code shows the server's message; success opens the coupon list marked as
        // coming from "parent".
        if (adwareListBean.getCode() != 0) {
            ToastUtil.showToast(adwareListBean.getMsg());
        } else {
            Intent intent = new Intent(getActivity(), MyCouponActivity.class);
            intent.putExtra("from", "parent");
            startActivity(intent);
        }
    }

    private void getCheckVersion(VersionBean versionBean) {
        // The permission is asked for, but the method goes on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
        if (versionBean.getData() != null) {
            String app_name = versionBean.getData().getList().getName();
            versionBean.getData().getList().getLatest_number();
            updateContent = versionBean.getData().getList().getContent();
            //创建输出的文件
            outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app_name + ".apk");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            // Progress is reset for every check.
            mProgress = 0;
            mMaxProgress = 100;
            apkDownloadUrl = versionBean.getData().getList().getUrl();
            apkBaseUrl = StringUtils.getHostName(apkDownloadUrl);
            isMust = versionBean.getData().getList().getIs_must();

            showAppVersionUpdateDialog();

        }
    }

    /**
     * 显示APP更新提示
     */
    private AppLandUpdateProgressDialog dialog = null;
    private int mProgress = 0;
    private String updateContent = "";

    private void showAppVersionUpdateDialog() {
        // The dialog is made once and reused; later calls only show it again, so the update notes
        // and listeners set at creation stay those of the first call.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            dialog = new AppLandUpdateProgressDialog(this);
            //拦截返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A repeat count of 0 counts a held key once; with isMust 1 the key is
                    // consumed and a toast shown, otherwise false lets the dialog handle back
                    // itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        if (isMust == 1) {
                            ToastUtil.showToast("请升级至最新版后使用");
                            return true;
                        } else {
                            return false;
                        }
                    }
                    return false;
                }
            });
            upDateBtn = (Button) dialog.findViewById(R.id.btn_update);
            upDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnClickUpdate();
                }
            });

            updateProgressView = (LinearLayout) dialog.findViewById(R.id.layout_updateProgressView);
            wvUpdateContent = (WebView) dialog.findViewById(R.id.wv_updateContent);
            // The update notes are HTML, loaded as data with no base URL.
            wvUpdateContent.loadDataWithBaseURL(null, updateContent, "text/html", "UTF-8", null);

            dialog.show();
        }

    }

    private void btnClickUpdate() {
        // The progress view replaces the button, so the download can't be started twice from it.
        updateProgressView.setVisibility(View.VISIBLE);
        upDateBtn.setVisibility(View.GONE);
        HashMap map = new HashMap<>();
        landPlanPresenter.reqApk(apkBaseUrl, apkDownloadUrl, outputFile, map, listener);
    }

    private DownloadProgressListener listener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            // Example: 512 of 2048 bytes gives 25; with an unknown length (0 or less) it reports
            // 100 once done and 0 before.
            int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : (done ? 100 : 0);
            Message message = new Message();
            message.arg1 = progress;
            message.what = MSG_UI_REFRESH;
            // The listener's thread is set by the download; myHandler, made on the main thread,
            // moves the dialog update there.
            myHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UI_REFRESH) {
                int progress = msg.arg1;
                // The dialog exists before any download starts, so it is set here.
                dialog.setProgress(progress);
                //当前下载进度100时
                if (100 == progress) {
                    // Drops progress messages still queued so they don't run installProcess again.
                    myHandler.removeMessages(MSG_UI_REFRESH);
                    //安装APK
                    installProcess(outputFile);
                }
            }
        }
    };

    /**
     * The value 0 matches the literal case 0 in onRequestPermissionsResult; change both together.
     */
    public int INSTALL_APK_REQUESTCODE = 0;
    public int GET_UNKNOWN_APP_SOURCES = 1;

    protected void installProcess(File loadFile) {
        // From Android 8 the app needs the install-unknown-apps grant before it can hand an APK to
        // the installer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();//先获取是否有安装未知来源应用的权限
            if (haveInstallPermission) {//有权限
                install(loadFile);
            } else {//申请权限
                // The answer comes back to onRequestPermissionsResult under case 0.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
            }
        } else {
            install(loadFile);
        }

    }

    private void install(File loadFile) {
        //7.0以上版本安装需要用fileprovider应用程序(就是你的包名)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority has to match the FileProvider declared in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(Global.mContext, "com.belriza.chongdong.fileprovider", loadFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A new task is needed because the installer is started as its own screen outside this
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(loadFile.getPath())), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //注意一定要添加该句，否则下载完成时会报错
            startActivity(intent);
        }
        // The home finishes once the APK is handed to the installer.
        finish();
    }

    /**
     * 自动获取权限申请
     */
    private void autoObtainCameraPermission() {
        // Any one missing permission triggers a request for the whole set.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA))
                ToastUtil.showToast("您已经拒绝过一次");
            // The request is made even when the rationale toast was shown; only the camera
            // permission is checked for it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 权限申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {//安装未知来源应用权限（INSTALL_APK_REQUESTCODE）
                // grantResults[0] of 0 is PERMISSION_GRANTED; a denial opens the system page for
                // unknown sources instead.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    install(outputFile);
                } else {
                    //这里跳转到未知来源安装界面
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                }
                break;
            }
            case CAMERA_PERMISSIONS_REQUEST_CODE: {//相机权限申请码
                if (grantResults.length > 0) {
                    int cameraResult = grantResults[0];
                }
                break;
            }
            case STORAGE_PERMISSIONS_REQUEST_CODE: {//打开相册权限申请码
                if (grantResults.length > 0) {
                    int cameraResult = grantResults[0];
                }
                break;
            }
        }
    }

    /**
     * Shared with subclasses; reqHomeAllAdwareData empties it before each request.
     */
    protected List<HomeAllAdwareBean.ActivitysBean> adwareListBeans = new ArrayList<>();

    @Override
    public void reqAdwareClicks(BaseBean baseBean) {
        // Nothing is shown on success.
        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void reqMe(LoginBean loginBean) {
        // Nothing happens when the code is non-zero.
        if (loginBean.getCode() == 0) {
            saveAccountInfo(loginBean);
            // has_baby 0 opens the child info page; otherwise the first child's profile is stored
            // and the child info refreshed, which needs at least one entry in children.
            if (loginBean.getData().getHas_baby() == 0) {
                startActivity(ExpandChildInfoActivity.class);
            } else {
                SPUtils.put(Global.mContext, "IS_LOGIN", true);
                SPUtils.put(Global.mContext, "CHILDID", loginBean.getData().getChildren().get(0).getId());
                SPUtils.put(Global.mContext, "NICKNAME", loginBean.getData().getChildren().get(0).getNickname());
                SPUtils.put(Global.mContext, "GENDER", loginBean.getData().getChildren().get(0).getGender());
                SPUtils.put(Global.mContext, "BIRTHDAY", loginBean.getData().getChildren().get(0).getBaby_birthday());
                SPUtils.put(Global.mContext, "AGE", loginBean.getData().getChildren().get(0).getBaby_age());
                SPUtils.put(Global.mContext, "CHILD_PHOT0", loginBean.getData().getChildren().get(0).getUserface());
                SPUtils.put(Global.mContext, "KINDSFOLK_ID", loginBean.getData().getChildren().get(0).getKinsfolk_id() + "");
                intChildInfo();
            }
        }
    }

    @Override
    public LandPlanPresenter initPresenter() {
        landPlanPresenter = new LandPlanPresenter(this);
        return landPlanPresenter;
    }

    protected void reqReceiveCouponData(int adId) {
        Map par = new HashMap<>();
        par.put("ad_id", adId + "");
        landPlanPresenter.reqReceiveCouponData(par);
    }

    protected void reqIsHaveUnReadMsg() {
        landPlanPresenter.reqIsHaveUnReadMsg(new HashMap<>());
    }

    /**
     * 网络、登录判断
     */
    protected boolean optBefore() {
        // The network is checked first, so an offline user gets a toast rather than the login
        // page.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }

        if (!isLogin()) {
            // Returns false after starting login, and the caller drops its action.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On this home, back is routed to the double-press exit.
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        Timer timer = null;
        // Example: a first press sets isExit and starts a Timer that resets it after 2000 ms and
        // then cancels itself; a second press inside that window finishes and exits.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer exitTimer = new Timer();
            timer = exitTimer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    exitTimer.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            // Ends the whole process, not only this activity.
            System.exit(0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Reapplied on every focus change, since the system bars can come back while another
        // window has focus.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 沉浸式
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  // hide nav bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, the first one included.
        reqIsHaveUnReadMsg();
        intChildInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // SOFTWARE_MODE is set to 2 for every new intent, whatever its flag.
        SPUtils.put(Global.mContext, "SOFTWARE_MODE", 2);

        // setIntent makes getIntent() in handleIntent return the new intent's extras.
        setIntent(intent);
        handleIntent();
    }

    /**
     * 处理消息
     */
    protected void handleIntent() {
        String flag = getIntent().getStringExtra("flag");
        if (flag != null) {
            // If the check fails the intent's action is dropped and not retried after login.
            if (optBefore()) {
                // APP_OPEN_ID is cleared before any flag is handled.
                SPUtils.put(Global.mContext, "APP_OPEN_ID", "");
                if (flag.equals("JPUSH")) {
                    // JPUSH passes all the intent's extras to HandleMsgTypeHelper.
                    HandleMsgTypeHelper.setJpushMessage(this, getIntent().getExtras());

                } else if (flag.equals("PAY_RESULT_CONTENT")) {
                    PayResultContentBean payResultContentBean = (PayResultContentBean) getIntent().getSerializableExtra("content");
                    openPayResultContent(payResultContentBean);

                } else if (flag.equals("PAY_PLAN_RESULT_CONTENT")) {
                    PlanPayCompleteBean planPayCompleteBean = (PlanPayCompleteBean) getIntent().getSerializableExtra("planPayCompleteBean");
                    Intent intent = new Intent(getActivity(), LandWeekPlanActivity.class);
                    // Plan fields go as Strings.
                    intent.putExtra("goods_sku_id", "" + planPayCompleteBean.getData().getPlan_info().getGoods_sku_id());
                    intent.putExtra("age_id", "" + planPayCompleteBean.getData().getPlan_info().getAge_id());
                    intent.putExtra("week", "" + planPayCompleteBean.getData().getPlan_info().getWeek());
                    intent.putExtra("day", "" + planPayCompleteBean.getData().getPlan_info().getDay());
                    startActivity(intent);

                    Bundle bundle = new Bundle();
                    bundle.putString("age_id", "" + planPayCompleteBean.getData().getPlan_info().getAge_id());
                    // Posts event 238 carrying the paid plan's age_id to EventBus subscribers.
                    EventBus.getDefault().post(new BaseEvent<Bundle>(238, bundle));

                } else if (flag.equals("deepLink")) {
                    deepLink();
                }
            }
        }
    }

    /**
     * 启动并绑定音乐服务（onDestroy 解绑）
     */
    protected void bindMusicService() {
        intent = new Intent(this, MusicService.class);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android 8 a service started from here must use startForegroundService, and it
            // then has to call startForeground within the platform's time limit.
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // Bound as well as started; onDestroy undoes both.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag keeps this to a home that did bind.
        if (mIsBound) {
            unbindService(mServiceConnection);
            stopService(intent);
            mIsBound = false;
        }

    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        // The binder is not used.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // 服务断开时调用
        }
    };

    /**
     * Filled by subclasses in createScenes; the list index is the scene position used by
     * selectScene.
     */
    protected List<ImageView> scencs = new ArrayList<>();

    /**
     * 设置场景选中/非选中way
     *
     * @param position
     */
    public void selectScene(int position) {
        // A position inside the list selects exactly that view; an out-of-range position clears
        // every one.
        for (int i = 0; i < scencs.size(); i++) {
            if (position == i) {
                scencs.get(i).setSelected(true);
            } else {
                scencs.get(i).setSelected(false);
            }
        }
    }

    /**
     * 男孩子动画
     */
    protected void initPlanAnimal(ImageView ivPlanJackLong) {
        int[] location = new int[2];
        // getLocationOnScreen gives 0,0 until the view has been laid out.
        ivPlanJackLong.getLocationOnScreen(location);
        // 获取位置, 0: X, 起始X 坐标      1: Y, 起始 Y 坐标
        int positionX = location[0];
        int positionY = location[1];

        // Moves the view 20 px down over 1000 ms, then back, repeating forever.
        TranslateAnimation animation = new TranslateAnimation(positionX, positionX, positionY, positionY + 20);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        ivPlanJackLong.setAnimation(animation);
        animation.start(); // 开始动画
    }

    protected void handleType2Result(List<LandPlanDetailBean.HotGoodsBean> listBeans, List<HomeCognitiveCardBookBean> sceneDetailBeans) {
        // Cleared first, so a null input leaves the target list empty.
        sceneDetailBeans.clear();
        if (listBeans == null) return;
        for (int j = 0; j < listBeans.size(); j++) {
            HomeCognitiveCardBookBean sceneDetailBean1 = new HomeCognitiveCardBookBean();
            sceneDetailBean1.setId(listBeans.get(j).getId());
            sceneDetailBean1.setName(listBeans.get(j).getName());
            sceneDetailBean1.setCover(listBeans.get(j).getCover());
            sceneDetailBean1.setIs_buy(listBeans.get(j).getIs_buy());
            sceneDetailBean1.setView_type(listBeans.get(j).getView_type());
            sceneDetailBean1.setJump_type(listBeans.get(j).getJump_type());
            sceneDetailBean1.setParent_id(listBeans.get(j).getParent_id());
            sceneDetailBean1.setGoods_id(listBeans.get(j).getGoods_id());
            sceneDetailBean1.setGoods_sku_id(listBeans.get(j).getGoods_sku_id());
            sceneDetailBean1.setPack_goods_id(listBeans.get(j).getPack_goods_id());
            sceneDetailBean1.setIs_pack(listBeans.get(j).getIs_pack());
            sceneDetailBean1.setIs_plan(listBeans.get(j).getIs_plan());
            sceneDetailBean1.setIs_free(listBeans.get(j).getIs_free());
            sceneDetailBean1.setSong_type(listBeans.get(j).getSong_type());
            sceneDetailBeans.add(sceneDetailBean1);
        }
    }

    protected void showChangePlan() {
        // Full-screen pop-up that closes on an outside touch.
        CustomPopupWindow changePlanPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_change_plan)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFouse(false)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setClippingEnabled(false)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();

        changePlanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied before the pop-up is shown.
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });

        //关闭
        ImageView ivClose = (ImageView) changePlanPopupWindow.getItemView(R.id.iv_close);
        TextView tvChangePlanAll = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_all);
        TextView tvChangePlan0_2 = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_0_2);
        TextView tvChangePlan2_3 = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_2_3);
        TextView tvChangePlan3_4 = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_3_4);
        TextView tvChangePlan4_5 = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_4_5);
        TextView tvChangePlan5 = (TextView) changePlanPopupWindow.getItemView(R.id.tv_changplan_5);
        // The tags are the age_id values sent to reqLandPlanDetail; the first selection matches
        // ageId against them.
        tvChangePlanAll.setTag("99");
        tvChangePlan0_2.setTag("39");
        tvChangePlan2_3.setTag("4");
        tvChangePlan3_4.setTag("5");
        tvChangePlan4_5.setTag("6");
        tvChangePlan5.setTag("7");
        List<TextView> tvchangePlanList = new ArrayList<>();
        tvchangePlanList.add(tvChangePlanAll);
        tvchangePlanList.add(tvChangePlan0_2);
        tvchangePlanList.add(tvChangePlan2_3);
        tvchangePlanList.add(tvChangePlan3_4);
        tvchangePlanList.add(tvChangePlan4_5);
        tvchangePlanList.add(tvChangePlan5);

        // A null ageId, or one that matches no tag, leaves every choice unselected.
        changePlanState(tvchangePlanList, ageId);//根据已经选中的年龄段
        ivClose.setOnClickListener(view -> {
            changePlanPopupWindow.dismiss();

        });
        tvChangePlanAll.setOnClickListener(view -> {
            // Each choice sets isChangeAge, marks itself, asks for the plan of its tag and closes
            // the pop-up.
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlanAll);
            reqLandPlanDetail(tvChangePlanAll.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        tvChangePlan0_2.setOnClickListener(view -> {
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlan0_2);
            reqLandPlanDetail(tvChangePlan0_2.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        tvChangePlan2_3.setOnClickListener(view -> {
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlan2_3);
            reqLandPlanDetail(tvChangePlan2_3.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        tvChangePlan3_4.setOnClickListener(view -> {
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlan3_4);
            reqLandPlanDetail(tvChangePlan3_4.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        tvChangePlan4_5.setOnClickListener(view -> {
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlan4_5);
            reqLandPlanDetail(tvChangePlan4_5.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        tvChangePlan5.setOnClickListener(view -> {
            isChangeAge = true;
            changePlanState(tvchangePlanList, tvChangePlan5);
            reqLandPlanDetail(tvChangePlan5.getTag() + "");
            changePlanPopupWindow.dismiss();
        });
        // A finishing activity gets neither the dimming nor the pop-up.
        if (!this.isFinishing()) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
            changePlanPopupWindow.showAtLocation(getLayoutRoot(), Gravity.CENTER, 0, 0);
        }

    }

    public void changePlanState(List<TextView> tvchangePlanList, TextView textView) {
        for (int i = 0; i < tvchangePlanList.size(); i++) {
            // Matches by text, not by tag.
            if (tvchangePlanList.get(i).getText().equals(textView.getText())) {
                tvchangePlanList.get(i).setSelected(true);
                // Loading starts only for an age picked in the pop-up, not for the first marking.
                if (isChangeAge) startLoading();
            } else {
                tvchangePlanList.get(i).setSelected(false);
            }
        }
    }

    public void changePlanState(List<TextView> tvchangePlanList, String textView) {
        for (int i = 0; i < tvchangePlanList.size(); i++) {
            // Matches by tag; all six views have a tag set in showChangePlan.
            if (tvchangePlanList.get(i).getTag().equals(textView)) {
                tvchangePlanList.get(i).setSelected(true);
            } else {
                tvchangePlanList.get(i).setSelected(false);
            }
        }
    }

    /**
     * 本页根布局（状态页包裹的内容）
     */
    protected abstract RelativeLayout getLayoutRoot();

    /**
     * 支付结果（PAY_RESULT_CONTENT）的去处
     */
    protected abstract void openPayResultContent(PayResultContentBean payResultContentBean);

    /**
     * 外部链接（deepLink）打开的页面
     */
    protected abstract void deepLink();

    /**
     * 显示孩子基本信息
     */
    public abstract void intChildInfo();
}
