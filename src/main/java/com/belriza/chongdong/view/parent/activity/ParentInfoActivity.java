/*
 * Shows and edits the signed-in parent's profile: name, phone, avatar and WeChat binding state,
 * all read from shared preferences by freshUi. Name edits go from a popup to the presenter as a
 * "nickname" map, and the reply in reqParentEdit(BaseBean) stores the name and redraws the screen.
 * An avatar change runs a permission request, the camera or gallery, a 480x480 square crop into a
 * local file, an OSS upload and then a "userface" edit to the server, with the handler reloading
 * the image. Kinship options load from the local database first and are replaced by the server's
 * list when reqKinsfolk answers. The password, pay password, address and organization rows open
 * their screens only when the stored login flag is set.
 */
package com.belriza.chongdong.view.parent.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.OssManager;
import com.belriza.chongdong.storage.Kinsfolk;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.PhotoUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.parent.KinsfolkBean;
import com.belriza.chongdong.view.parent.impl.IParentInfoView;
import com.belriza.chongdong.view.parent.presenter.ParentInfoPresenter;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长信息
 */

public class ParentInfoActivity extends BaseDataActivity<IParentInfoView, ParentInfoPresenter> implements IParentInfoView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_parent_photo)
    ImageView ivParentPhoto;
    @BindView(R.id.tv_parentName)
    TextView tvParentName;
    @BindView(R.id.tv_parentPhone)
    TextView tvParentPhone;

    @BindView(R.id.view_parentinfo)
    View viewParentinfo;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.layout_parentName)
    RelativeLayout layoutParentName;
    @BindView(R.id.layout_reset_login_password)
    RelativeLayout layoutResetLoginPassword;
    @BindView(R.id.layout_reset_pay_password)
    RelativeLayout layoutResetPayPassword;

    /**
     * Request codes passed to the gallery, camera and crop activities and matched in
     * onActivityResult, so they must stay distinct from one another.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Where the camera writes its photo: a file URI before API 24 and a FileProvider content URI
     * from 24 on. When the camera returns it is read again as the crop source, which is why
     * onSaveInstanceState keeps it.
     */
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Screen width from initView, used as the width of the photo-choice popup so it spans the
     * screen.
     */
    int width;
    /**
     * Crop output size in pixels. With the 1:1 aspect passed alongside, the avatar comes out 480
     * by 480.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;
    /**
     * Permission request codes routed by onRequestPermissionsResult: 0x03 covers camera plus
     * storage read, and 0x04 covers storage read only.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Photo-choice popup, built once by showPopup and reused after that. onDestroy dismisses it
     * and sets it back to null.
     */
    PopupWindow mPopupWindow;
    /**
     * fileUri holds the camera's full photo and fileCropUri holds the cropped image that is
     * uploaded. initData fixes both paths, and both files are deleted after an upload succeeds or
     * fails.
     */
    private File fileUri;
    private File fileCropUri;
    int hight;
    /**
     * Avatar URL last read from preferences, refreshed by freshUi and by the handler.
     */
    private String parentPhoto;
    private ParentInfoPresenter parentInfoPresenter;

    @Override
    public ParentInfoPresenter initPresenter() {
        // The same presenter is also kept in a field, so that initData, reqParentEdit(String) and
        // uploadImage can call it directly.
        parentInfoPresenter = new ParentInfoPresenter(this);
        return parentInfoPresenter;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        width = ScreenUtils.getScreenWidth();
        hight = ScreenUtils.getScreenHeight();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("个人信息");
        // Fills name, phone, avatar and WeChat state from preferences before any server call is
        // made.
        freshUi();
        // If the ChongDong folder cannot be made, the photo files fall back to the storage root.
        if (SdCardUtils.mkdirChongdongRootDirectory()) {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/parent_photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/crop_parent_photo.jpg");
        } else {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/parent_photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_parent_photo.jpg");
        }
        // Kinship options cached locally are loaded first; reqKinsfolk replaces them with the
        // server's rows.
        optionsItems.addAll(LiteOrmDBUtil.getQueryAll(Kinsfolk.class));
        // Sent with an empty parameter map; the reply arrives in reqKinsfolk(KinsfolkBean).
        parentInfoPresenter.reqKinsfolk(new HashMap<String, String>());
    }

    /**
     * Snapshot of preferences taken by freshUi. The click handler's login checks and the name
     * popup read these fields, not preferences, so they reflect the last freshUi call (name is
     * also overwritten when the popup's OK is tapped).
     */
    private boolean isLogin;
    private String name;
    private String parentPhone;
    private String mAppOpenID;
    private String wxNickName;
    @BindView(R.id.icon_bind_wx)
    ImageView mIconBindWx;
    @BindView(R.id.tv_bind_result)
    TextView mBindResultTv;

    /**
     * Rereads every profile value from preferences and redraws the views. It is the only way the
     * screen resyncs. It also overwrites the name field with the stored name, so calling it after
     * a failed edit undoes the typed name.
     */
    private void freshUi() {
        isLogin = (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
        name = (String) SPUtils.get(Global.mContext, "NAME", "");
        parentPhoto = (String) SPUtils.get(Global.mContext, "PARENT_PHOT0", "");
        parentPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        mAppOpenID = (String) SPUtils.get(Global.mContext, "APP_OPEN_ID", "");
        wxNickName = (String) SPUtils.get(Global.mContext, "WX_NICKNAME", "");
        tvParentName.setText(name);
        tvParentPhone.setText(parentPhone);
        // A non-empty app open ID counts as bound. The stored WeChat nickname follows the label
        // and may be empty.
        if(!TextUtils.isEmpty(mAppOpenID)){
            mIconBindWx.setImageResource(R.mipmap.icon_wx_bind);
            mBindResultTv.setText("已绑定 "+wxNickName);
        }else{
            mIconBindWx.setImageResource(R.mipmap.icon_wx_unbind);
            mBindResultTv.setText("未绑定");
        }
        ImageLoadUtils.loadImage(this, ivParentPhoto, parentPhoto, 0, R.mipmap.iv_parent_photo_default, true);
    }

    @Override
    public void reqParentEdit(BaseBean baseBean) {
        stopLoading();
        if (baseBean == null) {
            freshUi();
            return;
        }
        if (baseBean.getCode() != 0) {
            freshUi();
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        SPUtils.put(Global.mContext, "NAME", name);
        freshUi();
        ToastUtil.showToast(baseBean.getMsg());
    }

    /**
     * Kinship options in memory, mirrored in the Kinsfolk table. initData fills them from the
     * database and reqKinsfolk replaces them whole.
     */
    private List<Kinsfolk> optionsItems = new ArrayList<>();

    @Override
    public void reqKinsfolk(KinsfolkBean kinsfolkBean) {
        stopLoading();
        if (kinsfolkBean == null) {
            freshUi();
            return;
        }
        if (kinsfolkBean.getCode() != 0) {
            ToastUtil.showToast(kinsfolkBean.getMsg());
            return;
        }
        optionsItems.clear();
        LiteOrmDBUtil.deleteAll(Kinsfolk.class);
        // An empty data list leaves both the list and the table empty.
        for (int i = 0; i < kinsfolkBean.getData().size(); i++) {
            Kinsfolk kinsfolk = new Kinsfolk(kinsfolkBean.getData().get(i).getId() + "",
                    kinsfolkBean.getData().get(i).getName(), kinsfolkBean.getData().get(i).getIs_near() + "");
            optionsItems.add(kinsfolk);
        }
        // The server's list replaces the rows that were loaded from the database in initData, so a
        // second visit does not store each kinship again.
        LiteOrmDBUtil.insertAll(optionsItems);

    }

    /**
     * Each listed view id has a case. Rows that need an account send a logged-out user to
     * LoginActivity instead; their return ends the handler just as break would.
     */
    @OnClick({R.id.iv_back, R.id.layout_parentPhoto, R.id.layout_parentName, R.id.layout_reset_login_password,
            R.id.layout_reset_pay_password, R.id.layout_affiliated_unit, R.id.layout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_parentPhoto:
                // 收起键盘
                KeyBoardUtils.hideInputForce(this);
                //拍照
                showPopup();
                break;
            case R.id.layout_parentName:
                //修改昵称
                CustomPopupWindow popupWindow = new CustomPopupWindow.Builder().setContext(getActivity()).setContentView(R.layout.pop_updata_name)
                        .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFouse(true)
                        .setOutSideCancel(true)
                        .setAnimationStyle(R.style.popup_anim_style).builder();

                TextView tvTips = (TextView) popupWindow.getItemView(R.id.tv_tips);
                TextView tvCancle = (TextView) popupWindow.getItemView(R.id.tv_cancle);
                TextView tvOK = (TextView) popupWindow.getItemView(R.id.tv_ok);
                final ClearEditText etName = (ClearEditText) popupWindow.getItemView(R.id.et_name);
                etName.setText(name);
                // Moves the cursor to the end of the prefilled name.
                etName.setSelection(etName.getText().length());
                tvTips.setText(R.string.text_title_parentName);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed first, so the dismiss listener restores full alpha even when
                        // the network check below stops the edit.
                        popupWindow.dismiss();
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast(ParentInfoActivity.this.getResources().getString(R.string.text_netError));
                            return;
                        }
                        // The trimmed text replaces the name field before the request, but it
                        // reaches preferences only if the reply has code 0. Empty text is sent as
                        // it is.
                        name = etName.getText().toString().trim();
                        startLoading();
                        // Calls the String overload below, which builds the request; the reply
                        // comes back through reqParentEdit(BaseBean).
                        reqParentEdit(name);
                    }
                });
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ScreenUtils.setScreentAlpha(getActivity(), 1f);
                    }
                });
                // Dims the window behind the popup to half; the dismiss listener sets it back to
                // 1.
                ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.layout_reset_login_password:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, UpdataPassWordActivity.class));
                break;
            case R.id.layout_reset_pay_password:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, IdentifySetPayPwdActivity.class));
                break;
            case R.id.layout_address:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyAddressActivity.class));
                break;
            case R.id.layout_affiliated_unit:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyOrganizationActivity.class));
                break;
        }
    }


    /**
     * Puts the name under the key nickname. The caller has already started the loading indicator
     * that the reply stops.
     */
    public void reqParentEdit(String name) {
        Map<String, String> parentInfo = new HashMap<>();
        parentInfo.put("nickname", name);
        parentInfoPresenter.reqParentEdit(parentInfo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar(viewParentinfo, R.color.color_f9f9f9);
    }

    /**
     * Dims to 0.7 before either branch, so a reused popup dims the window too. The first call
     * inflates pop_registerinfo at full screen width and wires the gallery, camera and cancel
     * items; later calls only show the stored popup again at the bottom.
     */
    private void showPopup() {
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        if (mPopupWindow != null) {
            LogUtils.e("parentinfo","mPopupWindow != null");
            mPopupWindow.showAtLocation(layoutRoot, Gravity.BOTTOM, 0, 0);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.pop_registerinfo, null);
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv1 = (TextView) view.findViewById(R.id.select_photo);
        TextView tv2 = (TextView) view.findViewById(R.id.take_photo);
        TextView tv3 = (TextView) view.findViewById(R.id.cancle);
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Outside touch and focus let a tap outside the popup or the back key dismiss it, which
        // fires the listener that resets alpha.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainStoragePermission();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainCameraPermission();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        mPopupWindow.showAtLocation(layoutRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks for camera and storage read together if either is missing. The toast shows only when
     * the camera was refused before, and the request is made anyway. With both granted, the camera
     * writes into fileUri, handed over as a FileProvider content URI from API 24 on, because file
     * URIs may not be shared with other apps there.
     */
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this,
                            "com.belriza.chongdong.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showToast("设备没有SD卡！");
            }
        }

    }

    /**
     * Only storage read is needed to pick from the gallery. If it is missing, the answer comes to
     * onRequestPermissionsResult with code 0x04.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this,
                                    "com.belriza.chongdong.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showToast("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showToast("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT < 24) {
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else {
                            PhotoUtils.cropImageUri(this, FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", new File(newUri.getPath())), cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        }
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    ToastUtil.showToast("拍照完成");
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // The popup closes only once cropping has finished, so it stays up behind the
                    // camera, gallery and crop screens.
                    closePopupWindow();
                    uploadImage(fileCropUri.getAbsolutePath());
                    break;
            }
        }
    }

    /**
     * Uploads the cropped file through OssManager with position 0, which each callback hands back.
     * Progress is only logged.
     */
    private void uploadImage(String absolutePath) {
        OssManager.getInstance().upload(this, 0, absolutePath, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int position, long currentSize, long totalSize) {
                LogUtils.e("Mychildinfo", "position = " + position + " onProgress = " + currentSize);
            }

            @Override
            public void onSuccess(int position, String localPath, String url, String displayUrl) {
                LogUtils.e("Mychildinfo", "position = " + position + " imageUrl = " + url + "\n uploadPath = " + localPath);
                // displayUrl goes into preferences only after the network check, so the stored
                // avatar stays when the server update below is skipped. The server itself is sent
                // url, not displayUrl.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,头像更新失败");
                    return;
                }
                SPUtils.put(Global.mContext, "PARENT_PHOT0", displayUrl);
                // The image reload goes through handler message 195, so it runs on the thread the
                // handler was created with, whatever thread calls onSuccess.
                handler.sendEmptyMessage(195);
                Map<String, String> userinfo = new HashMap<>();
                userinfo.put("userface", url);
                // The same presenter call as a name edit, but with the key userface; its reply
                // lands in reqParentEdit(BaseBean).
                parentInfoPresenter.reqParentEdit(userinfo);
                // Both local files are removed once the URL is saved; the next capture or crop
                // writes them again.
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }

            @Override
            public void onFailure(int position) {
                ToastUtil.showToast("头像更新失败");
                LogUtils.e("Mychildinfo", "position = " + position);
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }
        });
    }

    /**
     * Reacts only to what == 195: it rereads the avatar URL from preferences, then reloads the
     * image view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 195) {
                parentPhoto = (String) SPUtils.get(Global.mContext, "PARENT_PHOT0", "");
                ImageLoadUtils.loadImage(ParentInfoActivity.this, ivParentPhoto, parentPhoto, 0, R.mipmap.iv_parent_photo_default, true);
            }
        }
    };

    /**
     * Does nothing before showPopup has built the popup, or when the popup is hidden.
     */
    public void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parentinfo;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onDestroy() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        handler.removeCallbacksAndMessages(null);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
