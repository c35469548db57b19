/*
 * Opens a live camera scanner, reads any barcode type, and turns the decoded text into a type and
 * code pair that is handed back to the launching screen. onCreate registers this activity as the
 * scanner's delegate, so decode results, low-light changes and camera errors come back through the
 * callbacks below. The camera runs between onStart and onStop. A successful scan stops decoding,
 * puts the two extras into the result under result code 145, and finishes. Text that matches
 * neither an invitation marker nor the app host also opens ScanDownloadQrResultActivity, and empty
 * strings are still returned.
 */
package com.belriza.chongdong.view.parent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class ScanQrActivity extends BaseCommenActivity implements QRCodeView.Delegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.zbarview)
    ZXingView zbarview;
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    /**
     * Intent extra keys under which onScanQRCodeSuccess returns the code and its type; the
     * launching screen reads the result with the same keys.
     */
    public static String KEY_SCAN_CODE_RESULT = "KEY_SCAN_CODE_RESULT";
    public static String KEY_SCAN_CODE_RESULT_TYPE = "KEY_SCAN_CODE_RESULT_TYPE";
    /**
     * Passed to setResult as the result code, so the caller sees 145 as resultCode rather than
     * RESULT_OK.
     */
    private static final int REQUEST_SCAN_CODE = 145;//扫描二维码

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanqr;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BGAQRCodeUtil.setDebug(true);
        // zbarview must already be bound by the time super.onCreate returns, or this call fails on
        // a null field.
        zbarview.setDelegate(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Applied again on every focus change so the status and navigation bars stay hidden after
        // a dialog or app switch brings them back; IMMERSIVE_STICKY lets a swipe show them only
        // for a moment.
        super.onWindowFocusChanged(hasFocus);
        //隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started here and released in onStop, so it is held only while the screen
        // is visible; setType(ALL, null) accepts every format, and startSpotAndShowRect begins
        // decoding.
        zbarview.startCamera();
        zbarview.changeToScanQRCodeStyle();
        zbarview.setType(BarcodeType.ALL, null);
        zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 200 ms of vibration gives feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("scan", "result:" + result);
        vibrate();
        // Decoding stops so that no second result arrives while the activity is finishing.
        zbarview.stopSpot();

        // Both values stay empty unless a branch below matches, so the caller always receives
        // strings, never null.
        String type = "";
        String code = "";
        // Every occurrence of the marker is removed and the rest becomes the code, e.g.
        // "wormholeAB12" gives the invitation type with code "AB12".
        if(result.contains("wormhole")){ //邀请码
            type = "SCAN_CODE_TYPE_Invitation_code";
            code = result.replaceAll("wormhole","");
        }else if(result.contains(UrlConfig.getHost())){
            // Only the first two query parameters are read, and the id must come first, e.g.
            // "…?code=55&code_type=1" gives firstSplit "code=55" and code_type "1", which yields
            // SCAN_CODE_TYPE_OPEN_COURSE with code "55"; with another parameter order, type and
            // code stay empty.
            String[] paramSplit = StringUtils.split(result,"?");
            String paramSplit0 = paramSplit[0];
            // There is no query part when the text has no "?", so parsing is skipped and both
            // values stay empty.
            String paramSplit1 = paramSplit.length > 1 ? paramSplit[1] : "";

            if(!TextUtils.isEmpty(paramSplit1)){
                LogUtils.e("获取到的二维码-paramSplit1","：" + paramSplit1);
                String[] split = StringUtils.split(paramSplit1,"&");
                String firstSplit = split[0];
                String splitCodeType = split.length > 1 ? split[1] : "";
                if(splitCodeType.contains("code_type")){
                    String[] codeTypeSplit = StringUtils.split(splitCodeType,"=");
                    String codeTypeSplit0 = codeTypeSplit[0];
                    String codeTypeSplit1 = codeTypeSplit.length > 1 ? codeTypeSplit[1] : "";
                    // code_type chooses the type: 1 open course (id key containing "code"), 2
                    // lesson ("lesson_id"), 3 course_package ("code_id"), 4 course ("code_id"). If
                    // the key check fails, the type is set but the code stays empty; any other
                    // value leaves both empty.
                    if("1".equals(codeTypeSplit1)){ //免费公开课
                        type = "SCAN_CODE_TYPE_OPEN_COURSE";
                        if(firstSplit.contains("code")){
                            String[] codeIDSplit = StringUtils.split(firstSplit,"=");
                            String codeIDSplit0 = codeIDSplit[0];
                            code = codeIDSplit.length > 1 ? codeIDSplit[1] : "";
                        }
                    }else if("2".equals(codeTypeSplit1)){//小课
                        type = "SCAN_CODE_TYPE_STUDY_COURSE";
                        if(firstSplit.contains("lesson_id")){
                            String[] codeIDSplit = StringUtils.split(firstSplit,"=");
                            String codeIDSplit0 = codeIDSplit[0];
                            code = codeIDSplit.length > 1 ? codeIDSplit[1] : "";
                        }
                    }else if("3".equals(codeTypeSplit1)){//课程包
                        type = "course_package";
                        if(firstSplit.contains("code_id")){
                            String[] codeIDSplit = StringUtils.split(firstSplit,"=");
                            String codeIDSplit0 = codeIDSplit[0];
                            code = codeIDSplit.length > 1 ? codeIDSplit[1] : "";
                        }
                    }else if("4".equals(codeTypeSplit1)){//课堂
                        type = "course";
                        if(firstSplit.contains("code_id")){
                            String[] codeIDSplit = StringUtils.split(firstSplit,"=");
                            String codeIDSplit0 = codeIDSplit[0];
                            code = codeIDSplit.length > 1 ? codeIDSplit[1] : "";
                        }
                    }
                }
            }
        }else{ //其他二维码，跳转下载二维码结果页
            // Execution falls through after this, so the scanner still returns empty type and code
            // and finishes.
            startActivity(ScanDownloadQrResultActivity.class);
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_SCAN_CODE_RESULT_TYPE,type);
        intent.putExtra(KEY_SCAN_CODE_RESULT,code);
        setResult(REQUEST_SCAN_CODE,intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = zbarview.getScanBoxView().getTipText();
        // The tip is appended at most once while it is dark; when light returns, the text is cut
        // at the tip's first index, e.g. "Scan" + tip goes back to "Scan".
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zbarview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The activity closes without setting a result.
        ToastUtil.showToast("打开相机出错,请检查是否打开权限!");
        finish();
    }

    private int count = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again after returning from any launched activity.
        zbarview.showScanRect();
    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
