/*
 * Hosts the app's main screen: five bottom-tab fragments, routing of launch and push intents to a
 * tab or a detail screen, and an in-app update flow. initData asks the presenter for version info
 * and the user profile, and the presenter answers through reqVersionInfo and reqMe. A version
 * reply makes getCheckVersion fill the update fields (download url, target file, forced flag),
 * which the dialog, the download request, the progress handler and install read later. Download
 * progress reaches the UI thread through myHandler, and a value of 100 starts the
 * install-permission check and then the installer, after which this activity finishes.
 */
package com.belriza.chongdong.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.utils.BottomTabManager;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.enlightenment.fragment.HomePageFragment;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.parent.fragment.ParentFragment;
import com.belriza.chongdong.view.parentcollege.fragment.ParentCollegeFragment;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.plan.fragment.PlanFragment;
import com.belriza.chongdong.view.shop.fragment.ShoppingFragment;
import com.belriza.chongdong.weight.AppUpdateProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, as BottomTabManager's selection callback and as the click
 * listener for the update dialog's two buttons.
 */
public class MainActivity extends BaseDataActivity<IMainView, MainPresenter> implements View.OnClickListener, BottomTabManager.OnBottomTabSelectListener, IMainView {
    @BindView(R.id.radiogroup_bottom)
    RadioGroup radioGroup;
    @BindView(R.id.bottom_parent_college_rbtn)//家长课堂
            RadioButton bottomParentCollegeRbtn;
    @BindView(R.id.bottom_specialsale_rbtn)//我学C场
            RadioButton bottomLearnRbtn;
    @BindView(R.id.bottom_shopping_rbtn)//购物中心
            RadioButton bottomShoppingRbtn;
    @BindView(R.id.bottom_homepage_rbtn)//喜C计划
            RadioButton bottomHomePageRbtn;
    @BindView(R.id.bottom_mycate_rbtn)//家长中心
            RadioButton bottomHomeMyCenter;

    private Intent intent;
    public MainPresenter mainPresenter;
    //权限问题
    public int INSTALL_APK_REQUESTCODE = 0;
    public int GET_UNKNOWN_APP_SOURCES = 1;
    /**
     * Request code for the storage and camera prompt raised when a version reply arrives.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x81;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0xf3;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0xf2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter initPresenter() {
        mainPresenter = new MainPresenter(this);
        return mainPresenter;
    }

    @Override
    public void initView() {
        // Stores mode 1 in shared preferences under SOFTWARE_MODE each time the view is
        // initialised.
        SPUtils.put(Global.mContext, "SOFTWARE_MODE", 1);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Index 1 of getCompoundDrawables is the top slot (order left, top, right, bottom), so
        // each of these buttons needs a top drawable in the layout, or setBounds throws
        // NullPointerException; each top icon is resized to a 28 by 28 dp square.
        for (RadioButton radioButton : new RadioButton[]{bottomParentCollegeRbtn, bottomShoppingRbtn, bottomHomePageRbtn, bottomHomeMyCenter}) {
            Drawable[] drawables = radioButton.getCompoundDrawables();
            Rect r = new Rect(0, 0, DensityUtil.dip2px(this, 28), DensityUtil.dip2px(this, 28));
            drawables[1].setBounds(r);
            radioButton.setCompoundDrawables(null, drawables[1], null, null);
        }

        // The middle learning tab gets a larger, non-square 83 by 50 dp icon, so it is sized
        // outside the loop.
        Drawable[] drawables = bottomLearnRbtn.getCompoundDrawables();
        Rect r4Selected = new Rect(0, 0, DensityUtil.dip2px(this, 83), DensityUtil.dip2px(this, 50));
        drawables[1].setBounds(r4Selected);
        bottomLearnRbtn.setCompoundDrawables(null, drawables[1], null, null);
    }

    @Override
    public void initData() {
        // Version check and profile request both go out on start; the version map carries the
        // app's version code and version name from the application context.
        autoObtainCameraPermission();
        Map<String, String> map = new HashMap<>();
        map.put("app_name", "虫洞APP");
        map.put("version_number", Global.mContext.getVersionCode + "");
        map.put("version", "" + Global.mContext.getGetVersionName());
        mainPresenter.reqVersionInfo(map);

        // The profile request is sent with an empty parameter map.
        map = new HashMap<String, String>();
        mainPresenter.reqMe(map);

        // This list order, with the radio group and the layout_content container, is what
        // BottomTabManager is given.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomePageFragment.newInstance());
        fragments.add(ParentCollegeFragment.newInstance());
        fragments.add(PlanFragment.newInstance());
        fragments.add(ShoppingFragment.newInstance());
        fragments.add(ParentFragment.newInstance());

        new BottomTabManager(this, fragments, radioGroup, getSupportFragmentManager(), R.id.layout_content, this);
        intent = new Intent(this, MusicService.class);
        // handleIntent runs only after the tab manager is built, so a radio button checked from
        // the flag extra is checked on a group already handed to the manager.
        handleIntent();
    }

    @Override
    public void onBottomTabSelectListener(RadioGroup bottomTabGroup, int tabId, int index) {
        LogUtils.e("onBottomTabSelectListener---", "index=" + index);
        // The saved index is read back in onRestart, which adds one to turn it into a flag extra.
        Global.mContext.setCurIndex(index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so the new intent must replace the stored one first or
        // the old extras would be routed again.
        setIntent(intent);
        handleIntent();
    }

    /**
     * Flag "1" checks the home page tab, "2" parent college, "3" the learning tab, "4" shopping
     * and "5" the parent centre; any other value except JPUSH is ignored, as is a missing flag.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        if (flag != null) {
            LogUtils.e("handleIntent---", "flag=" + flag);
            if (flag.equals("3")) {
                bottomLearnRbtn.setChecked(true);
            } else if (flag.equals("2")) {
                bottomParentCollegeRbtn.setChecked(true);
            } else if (flag.equals("1")) {
                bottomHomePageRbtn.setChecked(true);
            } else if (flag.equals("4")) {
                bottomShoppingRbtn.setChecked(true);
            } else if (flag.equals("5")) {
                bottomHomeMyCenter.setChecked(true);
            } else if (flag.equals("JPUSH")) {
                // The push payload is a JSON string under the extras key cn.jpush.android.EXTRA;
                // optString yields "" for absent keys, so type, data_id and data_value are never
                // null, and a malformed payload only prints its JSONException.
                Bundle bundle = getIntent().getExtras();
                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    String type = jsonObject.optString("type");
                    String data_id = jsonObject.optString("data_id");//跳转Id
                    String data_value = jsonObject.optString("data_value");
                    switch (type) {
                        // Types 3 and 6 both open the web view with data_id as the url and differ
                        // only in the id extra passed.
                        case "3":
                            Intent intent1 = new Intent(this, X5WebviewActivity.class);
                            intent1.putExtra("id", "Android_TitleBar");
                            intent1.putExtra("url", data_id);
                            intent1.putExtra("name", "");
                            startActivity(intent1);
                            break;
                        case "6":
                            Intent intent3 = new Intent(this, X5WebviewActivity.class);
                            intent3.putExtra("id", "H5_TitleBar");
                            intent3.putExtra("url", data_id);
                            intent3.putExtra("name", "");
                            startActivity(intent3);

                            break;
                        case "4":
                            Intent intent4 = new Intent(this, MyCouponActivity.class);
                            intent4.putExtra("from", "parent");
                            startActivity(intent4);
                            break;
                        // For type 1, data_id "0" opens the message list and any other value opens
                        // one message by its umsg_id.
                        case "1":
                            if ("0".equals(data_id)) {
                                Intent intent6 = new Intent(this, SysMsgActivity.class);
                                startActivity(intent6);
                            } else {
                                Intent intent5 = new Intent(this, X5WebviewActivity.class);
                                intent5.putExtra("id", "系统消息详情");
                                intent5.putExtra("umsg_id", data_id);
                                startActivity(intent5);
                            }
                            break;
                        // For type 2, ids 103 and 144 open fixed screens with no extras, ids 175
                        // to 177 open the course package screen with the id and data_value as
                        // name, and any other id goes to course detail.
                        case "2":
                            if (data_id.equals("103")) {
                                Intent intent7 = new Intent(this, PlanGoodsDetailActivity.class);
                                startActivity(intent7);
                            } else if (data_id.equals("144")) {//跳到试看页面
                                Intent intent8 = new Intent(this, PlanTryActivity.class);
                                startActivity(intent8);
                            } else if (data_id.equals("175")) {
                                Intent intent9 = new Intent(this, CoursePackageActivity.class);
                                intent9.putExtra("goods_name", data_value);
                                intent9.putExtra("goods_id", data_id);
                                startActivity(intent9);
                            } else if (data_id.equals("176")) {
                                Intent intent9 = new Intent(this, CoursePackageActivity.class);
                                intent9.putExtra("goods_name", data_value);
                                intent9.putExtra("goods_id", data_id);
                                startActivity(intent9);
                            } else if (data_id.equals("177")) {
                                Intent intent9 = new Intent(this, CoursePackageActivity.class);
                                intent9.putExtra("goods_name", data_value);
                                intent9.putExtra("goods_id", data_id);
                                startActivity(intent9);
                            } else {
                                CourseDetailActivity.startCourseDetailActivity(this, data_id + "", data_value);
                            }
                            break;
                        // Type 5 and unknown types do nothing.
                        case "5":
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void reqMe(LoginBean loginBean) {
        // Only code 0 is handled. has_baby 0 sends the user to enter child info; otherwise only
        // the first child's fields are cached, so a nonzero has_baby requires a non-empty children
        // list for get(0).
        if (loginBean.getCode() == 0) {
            saveAccountInfo(loginBean);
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
            }
        }
    }

    /**
     * ＊＊＊＊＊＊＊＊＊＊＊下载更新＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
     **/
    @Override
    public void reqVersionInfo(VersionBean versionBean) {
        // A null reply or a nonzero code skips the update flow without any message.
        if (versionBean == null)
            return;
        if (versionBean.getCode() == 0) {
            getCheckVersion(versionBean);
        }
    }

    private String apkDownloadUrl;
    private String apkBaseUrl;
    private int isMust;
    private int mMaxProgress;
    private File outputFile;
    private WebView wvUpdataContent;

    private void getCheckVersion(VersionBean versionBean) {
        // The request is asynchronous, so the code below runs at once whether or not access is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
        String apkName = versionBean.getData().getList().getName();
        versionBean.getData().getList().getLatest_number();
        updateContent = versionBean.getData().getList().getContent();

        // Target is the app-specific Downloads directory, named from the server's name plus
        // ".apk", e.g. "app" gives app.apk; a leftover file from an earlier run is deleted so the
        // download writes a fresh one.
        outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName + ".apk");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        mProgress = 0;
        mMaxProgress = 100;
        apkDownloadUrl = versionBean.getData().getList().getUrl();
        // The host part and the full url are both passed to the presenter's download request.
        apkBaseUrl = StringUtils.getHostName(apkDownloadUrl);
        // isMust 1 marks a forced update: no cancel button and the back key is blocked.
        isMust = versionBean.getData().getList().getIs_must();
        showAppVersionUpdataDialog();
    }

    /**
     * The dialog is built once and reused, so later calls only re-show it; content and cancel
     * visibility keep the values from the first build, while the key listener reads isMust each
     * time.
     */
    private void showAppVersionUpdataDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        dialog = new AppUpdateProgressDialog(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes a first back press on a forced update; false lets the
                // dialog's default back handling dismiss it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (isMust == 1) {
                        ToastUtil.showToast("请升级至最新版后使用");
                        return true;
                    }
                }
                return false;
            }
        });

        Button btnUpdata = dialog.findViewById(R.id.btn_updata);
        btnUpdata.setOnClickListener(this);
        Button btnCancle = dialog.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        if (isMust == 1) {
            btnCancle.setVisibility(View.GONE);
        } else {
            btnCancle.setVisibility(View.VISIBLE);
        }
        layoutUpdataMsg = dialog.findViewById(R.id.layout_updataMsg);
        layoutUpdata = dialog.findViewById(R.id.layout_updata);
        wvUpdataContent = dialog.findViewById(R.id.wv_updataContent);
        // Update notes arrive as HTML and are rendered in the dialog's web view with no base url.
        wvUpdataContent.loadDataWithBaseURL(null, updateContent, "text/html", "UTF-8", null);

        dialog.show();
    }

    private void btnClickUpdata() {
        // Switches the dialog from the notes view to the progress view, then starts the download,
        // whose progress reaches listener.
        layoutUpdataMsg.setVisibility(View.VISIBLE);
        layoutUpdata.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        presenter.reqApk(apkBaseUrl, apkDownloadUrl, outputFile, map, listener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever resultCode the settings screen returns, installProcess checks the permission
        // again.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installProcess(outputFile);
        }
    }

    //安装程序
    private void installProcess(File file) {
        boolean haveInstallPermission;
        // From API 26 installing needs canRequestPackageInstalls; if it is missing, the request
        // uses code 0 and its answer arrives in onRequestPermissionsResult. Older versions install
        // directly.
        if (Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
            } else {
                install(file);
            }
        } else {
            install(file);
        }
    }

    private AppUpdateProgressDialog dialog = null;
    private LinearLayout layoutUpdataMsg;
    private RelativeLayout layoutUpdata;

    /**
     * 回调进度信息
     */
    private int mProgress = 0;
    //接收下载进度
    private DownloadProgressListener listener = new DownloadProgressListener() {
        @Override
        public void update(long read, long count, boolean done) {
            // Percentage from bytes read over total, computed in long so large files do not
            // overflow, e.g. read 512 of 2048 gives 512*100/2048 = 25; with an unknown total
            // (count at most 0) it reports 100 only when done, otherwise 0.
            int progress = count > 0 ? (int) (read * 100 / count) : (done ? 100 : 0);
            Message message = new Message();
            message.arg1 = progress;
            message.what = 241;//下载进度消息
            // Progress goes through the handler so the dialog is only updated in handleMessage, on
            // the thread that owns myHandler.
            myHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 241:
                    int msg1 = msg.arg1;
                    dialog.setProgress(msg1);
                    if (msg1 == 100) {
                        // Queued progress messages are dropped once 100 arrives, so further 100
                        // values already waiting in the queue do not call installProcess again.
                        myHandler.removeMessages(241);
                        installProcess(outputFile);
                    }
                    break;
            }
        }
    };
    private String updateContent = "";

    private void install(File file) {
        Intent installIntent;
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(Global.mContext, "com.belriza.chongdong.fileprovider", file);//在AndroidManifest中的android:authorities值
            installIntent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //授予目录临时共享权限
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            MainActivity.this.startActivity(installIntent);
        } else {
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.this.startActivity(installIntent);
        }
        // installIntent is set in both branches, so the activity always finishes after starting
        // the installer.
        if (installIntent != null) {
            MainActivity.this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; it is shown only when the update is not forced.
        switch (v.getId()) {
            case R.id.btn_updata://更新
                btnClickUpdata();
                break;
            case R.id.btn_cancle://取消
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
        }
    }
    /******************************************************************************************/
    private static Boolean isExit = false;

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    MainActivity.isExit = false; // 取消退出
                }

            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            System.exit(0);
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // From API 27 the requested orientation is set to sensor portrait during destroy.
        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.onDestroy();
    }

    private void autoObtainCameraPermission() {
        // If all five permissions are granted nothing happens; otherwise a toast appears when the
        // user has already refused the camera once, then all are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 0 is the install request; a denial opens the unknown-apps settings screen with
            // GET_UNKNOWN_APP_SOURCES, whose return reaches onActivityResult and retries the
            // install.
            case 0://安装权限请求
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    install(outputFile);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
                break;
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0) {
                    int cameraPermissionResult = grantResults[0];
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0) {
                    int storageResult = grantResults[0];
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a return from a mini program the flag is cleared and MainActivity is relaunched on
        // the last tab, e.g. saved index 2 gives flag "3", which handleIntent maps to the learning
        // tab.
        if (Global.mContext.isMiniProgram()) {
            Global.mContext.setMiniProgram(false);
            Intent mIntent = new Intent(Global.mContext, MainActivity.class);
            mIntent.putExtra("flag", String.valueOf(Global.mContext.getCurIndex() + 1));
            startActivity(mIntent);
        }
    }
}
