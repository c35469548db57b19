/*
 * Runs the settings screen. On start it shows the app version and the cache size, then asks the
 * presenter for the user's profile. Row clicks clear the cache, open the password or about pages,
 * log out, scan a QR invite code or check for a new version. Presenter replies come back through
 * the ISettingsView callbacks (reqMe, reqLogout, reqBindInviteCode, reqVersionInfo), which update
 * labels, shared preferences and EventBus. A version reply with code 0 prepares the download
 * fields and shows the update dialog; its update button starts the APK download, whose progress
 * reaches myHandler on the main thread, which at 100 opens the installer and closes the screen.
 */
package com.belriza.chongdong.view.parent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.utils.CleanDataUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;
import com.belriza.chongdong.view.parent.impl.ISettingsView;
import com.belriza.chongdong.view.parent.presenter.SettingsPresenter;
import com.belriza.chongdong.weight.AppUpdateProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseDataActivity<ISettingsView, SettingsPresenter>
        implements View.OnClickListener, ISettingsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.layout_clearCache)
    RelativeLayout layoutClearCache;
    @BindView(R.id.layout_updataPwd)
    RelativeLayout layoutUpdataPwd;
    @BindView(R.id.layout_updataVersion)
    RelativeLayout layoutUpdataVersion;
    @BindView(R.id.tv_loginOut)
    TextView tvLoginOut;
    @BindView(R.id.layout_aboutus)
    RelativeLayout layoutAboutus;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.iv_scanQr)
    ImageView ivScanQr;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.layout_invite_bindCode)
    LinearLayout layoutInviteBindCode;
    /**
     * Found inside the update dialog, not the activity layout, so it is set only once
     * showAppVersionUpdataDialog has built the dialog.
     */
    private WebView wvUpdataContent;
    /**
     * Copy of the IS_LOGIN preference, reread on every resume and set false on logout; while false
     * the password row opens the login screen instead.
     */
    private boolean isLogin;
    /**
     * Same instance handed to the base class from initPresenter; the requests below use this
     * field, while btnClickUpdata goes through the base class's presenter field.
     */
    private SettingsPresenter settingsPresenter;
    /**
     * Last scanned code; a non-empty value together with from equal to "pay" makes reqMe post
     * event 186 and close the screen.
     */
    private String inviteCode = "";
    /**
     * Serves both as the request code when starting ScanQrActivity and as the result code that
     * onActivityResult checks for.
     */
    private final static int REQUEST_CODE = 145;
    /**
     * Intent extra "from", read once in initData.
     */
    private String from;
    @BindView(R.id.tv_version)
    TextView tvCurrentVersion;


    @Override
    public SettingsPresenter initPresenter() {
        settingsPresenter = new SettingsPresenter((this));
        return settingsPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Dark status-bar icons keep them visible on the white bar color set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initData() {
        tvCurrentVersion.setText("v" + Global.mContext.getGetVersionName());
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("设置");
        from = getIntent().getStringExtra("from");
        // A failure while measuring the cache is swallowed, leaving the label with its layout
        // text.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
        }

        // The profile request is sent with an empty map; its reply lands in reqMe, which fills the
        // invite-code label.
        Map<String, String> map = new HashMap<>();
        settingsPresenter.reqMe(map);
    }

    /**
     * Only the logout button follows the flag here; the password row reads isLogin when it is
     * clicked.
     */
    private void refreshUi() {
        isLogin = (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
        if (isLogin) {
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            tvLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * The binding class forwards clicks on these ids here through a debouncing listener;
     * tv_inviteCode has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.layout_clearCache, R.id.layout_updataPwd, R.id.layout_updataVersion, R.id.tv_inviteCode, R.id.layout_aboutus, R.id.tv_loginOut, R.id.iv_scanQr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scanQr:// 扫一扫
                autoObtainCameraPermission();
                break;
            case R.id.layout_aboutus:// 关于我们
                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.layout_clearCache:// 清除缓存
                // Popup width is five sixths of the screen in integer math, e.g. 1080 / 6 = 180, *
                // 5 = 900; the height argument -2 equals LayoutParams.WRAP_CONTENT.
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, -2
                        , R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER
                        , getResources().getString(R.string.text_tips_clear_cache), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // First listener is the cancel action and only closes the popup;
                                // the second one confirms.
                                closePopup();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closePopup();
                                // The size is measured again after clearing rather than set to
                                // zero, so files that survive the clear still show.
                                try {
                                    CleanDataUtils.clearAllCache(SettingsActivity.this);
                                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(SettingsActivity.this);
                                    tvCache.setText(totalCacheSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.layout_updataPwd:// 修改密码
                // The return skips the break and leaves the method at once.
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent updataPwdIntent = new Intent(SettingsActivity.this, UpdataPassWordActivity.class);
                startActivity(updataPwdIntent);
                break;
            case R.id.layout_updataVersion:// 更新版本
                // Raw map mixes value types: version_number is passed as getVersionCode holds it,
                // version is made a string by the concatenation.
                Map map = new HashMap();
                map.put("app_name", "虫洞APP");
                map.put("version_number", Global.mContext.getVersionCode);
                map.put("version", "" + Global.mContext.getGetVersionName());
                settingsPresenter.reqVersionInfo(map);
                break;
            case R.id.tv_loginOut://退出登录
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, -2
                        , R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER
                        , getResources().getString(R.string.text_tips_logout), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closePopup();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closePopup();
                                // The loading indicator stays up until reqLogout calls
                                // stopLoading.
                                startLoading();
                                settingsPresenter.reqLogout(new HashMap<String, String>());
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 145 triggers binding; data is read with no null check, so the
        // scanner has to reply with a result intent that carries KEY_SCAN_CODE_RESULT.
        if (resultCode == REQUEST_CODE) {
            //这里处理扫描结果（在界面上显示）
            inviteCode = data.getStringExtra(ScanQrActivity.KEY_SCAN_CODE_RESULT);
            //调用二维码扫码绑定经销商接口
            Map<String, String> map = new HashMap<>();
            // The scanned text is sent unchanged as from_code; the reply arrives in
            // reqBindInviteCode.
            map.put("from_code", inviteCode);
            settingsPresenter.reqBindInviteCode(map);
            startLoading();
        }
    }

    /**
     * Kept apart from REQUEST_CODE and WRITE_EXTERNAL_STORAGE_REQUEST_CODE so
     * onRequestPermissionsResult can tell the camera request from the others.
     */
    private final static int CAMERA_PERMISSIONS_REQUEST_CODE = 0X00f2;

    private void autoObtainCameraPermission() {
        // Without the camera grant the scanner is not opened here; onRequestPermissionsResult
        // opens it once the user grants.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Both branches send the same request, so the rationale check does not change what
            // happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSIONS_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            startActivityForResult(new Intent(this, ScanQrActivity.class), REQUEST_CODE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because the camera request asks for a single
        // permission; a denial, or the storage request with code 129, causes no action.
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, ScanQrActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on each resume picks up a login made in LoginActivity after it was opened from
        // the password row.
        refreshUi();
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{layoutClearCache, layoutUpdataPwd, layoutUpdataVersion, layoutAboutus};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.layout_clearCache, R.id.layout_updataPwd
                , R.id.layout_updataVersion, R.id.layout_aboutus};
    }

    @Override
    public void reqLogout(BaseBean response) {
        // Loading is stopped first so it ends even for a null or failed reply.
        stopLoading();
        if (response == null) return;
        if (response.getCode() != 0) {
            ToastUtil.showToast(response.getMsg());
        } else {
            // On success the stored account is wiped, event 255 is broadcast to other subscribers,
            // local state follows and the screen closes.
            clearAccountInfo();
            EventBus.getDefault().post(new BaseEvent<>(255));
            isLogin = false;
            tvLoginOut.setVisibility(View.GONE);
            ToastUtil.showToast(response.getMsg());
            finish();
        }
    }


    /**
     * Value 1 marks a forced update: the dialog hides its cancel button and consumes the back key.
     */
    private int isMust;
    @Override
    public void reqVersionInfo(VersionBean response) {
        if (response == null) return;
        // Code 405 means the app is already current; any other non-zero code shows the server's
        // message.
        switch (response.getCode()) {
            case 0:
                getCheckVersion(response);
                break;
            case 405:
                ToastUtil.showToast("当前最新版");
                break;
            default:
                ToastUtil.showToast(response.getMsg());
                break;
        }
    }

    @Override
    public void reqBindInviteCode(BaseBean response) {
        // Loading stops on both branches; on success FROM_CODE and FROM_NAME are stored and the
        // label set before the profile is fetched again through reqMe.
        if (response == null) return;
        ToastUtil.showToast(response.getMsg());
        if (response.getCode() != 0) {
            stopLoading();
        } else {
            SPUtils.put(Global.mContext, "FROM_CODE", response.getData().getFrom_code());
            SPUtils.put(Global.mContext, "FROM_NAME", response.getData().getFrom_name());
            // 绑定上级成功后更新用户数据
            tvInviteCode.setText(response.getData().getFrom_name() + " | " + response.getData().getFrom_code());
            settingsPresenter.reqMe(new HashMap<>());
            stopLoading();
        }
    }

    @Override
    public void reqMe(LoginBean response) {
        // Null or failed replies leave the screen untouched.
        if (response == null || response.getCode() != 0) {
            return;
        }
        if (response != null) {
            saveAccountInfo(response);
            String from_code = response.getData().getFrom_code();
            String from_name = response.getData().getFrom_name();

            // An empty from_code leaves the label as it is; "0000" shows the organization name or
            // blanks the label; any other code shows name and code, e.g. name A, code 1234 gives
            // "A | 1234".
            if (!TextUtils.isEmpty(from_code)) {
                if ("0000".equals(from_code)) {
                    String organization_name = response.getData().getOrganization_name();
                    if (!TextUtils.isEmpty(organization_name)) {
                        tvInviteCode.setText(organization_name);
                    } else {
                        tvInviteCode.setText("");
                    }
                } else {
                    tvInviteCode.setText(from_name + " | " + from_code);
                }
            }

            // The screen closes only when opened with from "pay" and a code was scanned here, so
            // an ordinary visit stays open after the profile loads.
            if (from != null && from.equals("pay") && !TextUtils.isEmpty(inviteCode)) {
                EventBus.getDefault().post(new BaseEvent<>(186, null));
                ToastUtil.showToast("绑定成功");
                finish();
                return;
            }
        }
    }

    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 129;
    private String updateContent = "";
    private String apkBaseUrl;
    private String apkDownloadUrl;
    private void getCheckVersion(VersionBean response){
        // The permission request is asynchronous; the method carries on without waiting for the
        // user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }

        String name = response.getData().getList().getName();
        response.getData().getList().getLatest_number();
        updateContent = response.getData().getList().getContent();

        // The APK goes to the public Downloads folder as the reply's name plus ".apk".
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(downloadDir, name + ".apk");
        // Canonical paths resolve parts like "..", so a name that leads outside Downloads fails
        // the prefix check and the update is dropped silently; an IOException drops it too.
        try {
            String dirPath = downloadDir.getCanonicalPath() + File.separator;
            if (!apkFile.getCanonicalPath().startsWith(dirPath)) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        outputFile = apkFile;
        // An older file of the same name is deleted so the download starts from an empty file.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        // Progress is reset for a fresh download; the handler treats exactly 100 as finished.
        mProgress = 0;
        mMaxProgress = 100;
        // 下载链接
        apkDownloadUrl = response.getData().getList().getUrl();
        // The host part of the link is given to the presenter separately as the base URL of the
        // download request.
        apkBaseUrl = StringUtils.getHostName(apkDownloadUrl);

        isMust = response.getData().getList().getIs_must();

        showAppVersionUpdataDialog();



    }

    private AppUpdateProgressDialog dialog = null;
    private LinearLayout layoutUpdataMsg;
    private RelativeLayout layoutUpdata;
    private int mMaxProgress;
    private int mProgress = 0;

    private void showAppVersionUpdataDialog() {
        // A dialog built earlier is reused and shown again; its button visibility and HTML content
        // stay as set on the first build.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        dialog = new AppUpdateProgressDialog(this);
        // Back with isMust 1 is consumed with a toast; returning false otherwise leaves back to
        // the dialog. The repeat-count test reacts only to the first event of a held key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
        // Both buttons are handled by this activity's onClick, not by onViewClicked.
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
        // Renders the HTML update notes taken from the version reply, with no base URL.
        wvUpdataContent.loadDataWithBaseURL(null, updateContent, "text/html", "UTF-8", null);
        dialog.show();

    }

    /**
     * Swaps the dialog from the notes and buttons to the progress area before the download starts,
     * so progress shows from the first update.
     */
    private void btnClickUpdata() {
        layoutUpdataMsg.setVisibility(View.VISIBLE);
        layoutUpdata.setVisibility(View.GONE);

        HashMap<String, Object> params = new HashMap<>();
        presenter.reqApk(apkBaseUrl, apkDownloadUrl, outputFile, params, listener);
    }

    private File outputFile;

    /**
     * Called on the download thread, so it only computes a percentage and hands it to myHandler.
     */
    private DownloadProgressListener listener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            // Example: 3,000 of 12,000 bytes gives 300,000 / 12,000 = 25; multiplying the long
            // before dividing keeps the precision. An unknown length (0 or less) reports 0 until
            // done, then 100.
            int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : (done ? 100 : 0);
            // 子线程
            Message msg = new Message();//获取消息对象
            msg.arg1 = progress;//arg1和arg2注意，是int型的，不能传shi类型的
            // 241 is the only what value handleMessage acts on.
            msg.what = 241;
            myHandler.sendMessage(msg);//想办法吧消息对象传递给主线程中的Handler

        }
    };

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 241) return;

            int progress = msg.arg1;
            dialog.setProgress(progress);
            // Values below 100 only move the bar; the install starts when exactly 100 arrives.
            if (100 != progress) {
                return;
            }

            dialog.dismiss();
            ToastUtil.showToast("下载完成");

            // From Android 7.0 a file URI may not be handed to another app, so the APK is shared
            // through the FileProvider authority with a read grant; older versions use the file
            // URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上版本
                Uri apkUri = FileProvider.getUriForFile(Global.mContext, "com.belriza.chongdong.fileprovider", outputFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(installIntent);
            } else {//7.0以下版本
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // The settings screen closes once the installer has been launched.
            finish();



        }
    };



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_updata:// 点击立即更新
                btnClickUpdata();
                break;
            case R.id.btn_cancle:
                // Cancel only dismisses; the same dialog object is shown again on the next check.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                break;
            default:
                break;
        }

    }

}
