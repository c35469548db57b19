/*
 * Shows a child's profile (photo, nickname, gender, birthday) and lets the parent edit each field.
 * freshUi fills the views from values cached in SPUtils, and each edit sends the presenter a map
 * with "children_id" plus one changed field. The presenter answers through
 * reqChildrenEdit(BaseBean). On success the shown values are written back to SPUtils and the age
 * is recomputed; on failure freshUi reloads the old values. A photo goes popup → permission →
 * camera or gallery → 1:1 crop → OSS upload → "userface" edit, using the fixed temp files that
 * initData sets up before any of it can run.
 */
package com.belriza.chongdong.view.parent.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.OssManager;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.MyCalendar;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.PhotoUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IMyChildrenInfoView;
import com.belriza.chongdong.view.parent.presenter.MyChildrenInfoPresenter;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MVP view side: ButterKnife binds the fields below, and the presenter calls back through
 * IMyChildrenInfoView's reqChildrenEdit(BaseBean) and closePopup.
 */
public class MyChildrenInfoActivity extends BaseDataActivity<IMyChildrenInfoView, MyChildrenInfoPresenter> implements IMyChildrenInfoView {

    @BindView(R.id.view_mychildinfo)
    View viewMychildinfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_child_photo)
    ImageView ivChildPhoto;
    @BindView(R.id.layout_childPhoto)
    LinearLayout layoutChildPhoto;
    @BindView(R.id.tv_childName)
    TextView tvChildName;
    @BindView(R.id.layout_childName)
    RelativeLayout layoutChildName;
    @BindView(R.id.layout_childSex)
    RelativeLayout layoutChildSex;
    @BindView(R.id.layout_childBirth)
    RelativeLayout layoutChildBirth;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_childSex)
    TextView tvChildSex;
    @BindView(R.id.tv_childBirth)
    TextView tvChildBirth;

    /**
     * Kept from initPresenter so the click handlers and upload callbacks can send edit requests
     * directly.
     */
    private MyChildrenInfoPresenter myChildrenInfoPresenter;
    /**
     * Cached copy of the stored child id, -1 when none is stored; it is sent as the string
     * "children_id" with every edit.
     */
    private int childId;
    /**
     * Loaded from SPUtils by freshUi, but overwritten with the typed name just before a nickname
     * request; the success callback persists whatever this field holds.
     */
    private String nickName;
    private int gender;
    private String birthDay;
    /**
     * Same pattern to parse the shown birthday and to format the picked date, so the two stay
     * consistent.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String childPhoto;

    /**
     * 屏幕宽
     */
    int width;
    /**
     * 屏幕高
     */
    int hight;

    /**
     * Photo-source popup, built once by showPopup and reused; onDestroy nulls it. The nickname
     * dialog uses a separate local of the same name.
     */
    PopupWindow mPopupWindow;

    /**
     * Request codes that tell the camera, gallery and crop results apart in onActivityResult; each
     * must be distinct.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private final static int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Permission request codes matched in onRequestPermissionsResult.
     */
    private final static int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private final static int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * Fixed files: fileUri receives the camera shot and fileCropUri the cropped image; both are
     * deleted after each upload attempt.
     */
    private File fileUri;
    private File fileCropUri;
    /**
     * imageUri is the Uri handed to the camera; it is saved in instance state so the crop step can
     * still find it after recreation.
     */
    private Uri imageUri;
    private Uri cropImageUri;

    /**
     * Crop output size in pixels, used with a 1:1 aspect ratio.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;

    @Override
    public MyChildrenInfoPresenter initPresenter() {
        myChildrenInfoPresenter = new MyChildrenInfoPresenter(this);
        return myChildrenInfoPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mychildreninfo;
    }

    @Override
    public void initView() {
        // Transparent status bar with dark icons; torn down again in onDestroy.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The width becomes the width of the photo popup.
        width = ScreenUtils.getScreenWidth();
        hight = ScreenUtils.getScreenHeight();

    }


    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText(R.string.text_childInfo);
        // Fill the views from the cached values before anything can be edited.
        freshUi();

        // Use the ChongDong folder when it exists or could be made, else the storage root. Fixed
        // names mean each new photo overwrites the last one.
        if (SdCardUtils.mkdirChongdongRootDirectory()) {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/crop_photo.jpg");
        } else {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
        }
    }

    private void freshUi() {
        // The key "CHILD_PHOT0" is spelled identically here, in the upload success and in the
        // handler; all three must match.
        childId = (int) SPUtils.get(Global.mContext, "CHILDID", -1);
        nickName = (String) SPUtils.get(Global.mContext, "NICKNAME", "");
        birthDay = (String) SPUtils.get(Global.mContext, "BIRTHDAY", "");
        gender = (int) SPUtils.get(Global.mContext, "GENDER", 0);
        childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");

        tvChildName.setText(nickName);
        tvChildBirth.setText(birthDay);

        // freshUi also runs from the async edit callback, so image loading is skipped once the
        // activity is destroyed.
        if (!AppTools.isDestroy(this)) {
            ImageLoadUtils.loadImage(this, ivChildPhoto, childPhoto, 0, R.mipmap.im_child_default, true);
        }

        // 0 unset, 1 male, 2 female, 3 private; any other value leaves the text as it was.
        if (gender == 0) {
            tvChildSex.setText("未设置");
        } else if (gender == 1) {
            tvChildSex.setText("男");
        } else if (gender == 2) {
            tvChildSex.setText("女");
        } else if (gender == 3) {
            tvChildSex.setText("保密");
        }
    }


    @OnClick({R.id.iv_back, R.id.layout_childName, R.id.layout_childSex, R.id.layout_childBirth, R.id.layout_childPhoto})
    public void onViewClicked(View view) {
        // Each row opens its own editor; only the back button leaves.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.layout_childPhoto: {
                //照片
                KeyBoardUtils.hideInputForce(this);
                // Hides the keyboard first so the bottom popup is not covered.
                showPopup();
            }
            break;
            case R.id.layout_childName: {
                //孩子昵称修改
                CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                        .setContext(getActivity())
                        .setContentView(R.layout.pop_updata_name)
                        .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setFouse(true)
                        .setOutSideCancel(true)
                        .setAnimationStyle(R.style.popup_anim_style)
                        .builder();

                // A fresh dialog is built on every tap; these lookups assume pop_updata_name
                // contains all four ids.
                TextView mTvTips = (TextView) mPopupWindow.getItemView(R.id.tv_tips);
                TextView mTvCancle = (TextView) mPopupWindow.getItemView(R.id.tv_cancle);
                TextView mTvOk = (TextView) mPopupWindow.getItemView(R.id.tv_ok);
                ClearEditText mEtName = (ClearEditText) mPopupWindow.getItemView(R.id.et_name);
                // Prefill with the current name and place the cursor at its end.
                mEtName.setText(nickName);
                mEtName.setSelection(mEtName.getText().length());
                mTvTips.setText(R.string.text_title_childName);

                mTvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                mTvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss first so the screen dim is restored even when the network check
                        // aborts.
                        mPopupWindow.dismiss();
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            String text_netError = getResources().getString(R.string.text_netError);
                            ToastUtil.showToast(text_netError);
                            return;
                        }
                        // The trimmed text is sent as is, even when empty; if the request fails,
                        // freshUi reloads nickName from SPUtils.
                        nickName = mEtName.getText().toString().trim();
                        startLoading();
                        reqChildrenEdit(childId + "", nickName);
                    }
                });

                // Restores full brightness whichever way the dialog closes.
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ScreenUtils.setScreentAlpha(getActivity(), 1);
                    }
                });

                // Dim the activity to half while the dialog is shown.
                ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }
            break;
            case R.id.layout_childSex: {
                //孩子性别修改
                KeyBoardUtils.hideInputForce(this);

                // List order defines the index mapping below, which must match the codes in
                // freshUi.
                final List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("男");
                mOptionsItems.add("女");
                mOptionsItems.add("保密");

                OptionsPickerView pvGenderOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        int genderId = 0;
                        // Picker index + 1 gives the stored code, e.g. "保密" at index 2 → genderId
                        // 3.
                        if (options1 == 0) {
                            genderId = 1;
                        } else if (options1 == 1) {
                            genderId = 2;
                        } else if (options1 == 2) {
                            genderId = 3;
                        }

                        // The text is updated before the server answers; the success callback
                        // reads this text to persist GENDER, and a failure reloads the old one.
                        tvChildSex.setText(mOptionsItems.get(options1));

                        Map<String, String> map = new HashMap<>();
                        map.put("children_id", childId + "");
                        map.put("gender", genderId + "");

                        // Only children_id and gender are sent; no loading indicator is started
                        // for this request.
                        myChildrenInfoPresenter.reqChildrenEdit(map);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitColor(getResources().getColor(R.color.color_bg_login))//确定按钮文字颜色
                        .setCancelColor(Color.GRAY)//取消按钮文字颜色
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false)//循环与否
                        .build();
                // Single-column picker; the second and third option levels are unused.
                pvGenderOptions.setPicker(mOptionsItems);
                pvGenderOptions.show();
            }
            break;
            case R.id.layout_childBirth: {
                //孩子出生年月修改
                KeyBoardUtils.hideInputForce(this);

                // Start the picker at the shown birthday, or at today when none has been set.
                String startData = tvChildBirth.getText().toString();
                String mStartData = "";
                if (startData == null || startData.equals("")) {
                    mStartData = TimeUtil.formatData("yyyy-MM-dd", System.currentTimeMillis());
                } else {
                    mStartData = startData;
                }
                Date startDate = null;
                try {
                    // Parsed with the same yyyy-MM-dd pattern that writes tvChildBirth, so a
                    // stored value round-trips.
                    startDate = format.parse(mStartData);  //解析
                } catch (ParseException e) {

                    e.printStackTrace();
                }
                /**
                 * 通过 Calendar的getInstance()方法构建一个Calendar对象；

                 通过calendar.setTime(date) 将Date设置到Calendar对象里。这一步是必须的，不然创建出来的实例，是默认代表当前时间的；
                 */

                Calendar mCalendar = null;  //转换Calendar
                mCalendar = Calendar.getInstance();
                // Makes the picker open on the parsed date rather than on the current time.
                mCalendar.setTime(startDate);


                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 is February: the range is 1990-02-01
                // to 2030-02-01.
                startCalendar.set(1990, 1, 1);
                endCalendar.set(2030, 1, 1);
                // setType below shows only year, month and day; times are ignored.
                TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        //判断出生日期不能大于当前日期
                        long sDay = TimeUtil.getDateByFormat(TimeUtil.getCurrentDay(TimeUtil.dateFormatYMD), TimeUtil.dateFormatYMD).getTime();
                        //传入的选中日期
                        String format1 = format.format(date);
                        // Both dates are normalised to the day through the same format, so only
                        // the day difference counts.
                        long eDay = TimeUtil.getDateByFormat(format1, TimeUtil.dateFormatYMD).getTime();

                        int offectDay = TimeUtil.getOffectDay(sDay, eDay);

                        LogUtils.e("mychildinfo", "offectDay:" + offectDay);

                        // A negative offset counts as a future birthday and is rejected before any
                        // view or request changes.
                        if (offectDay < 0) {
                            ToastUtil.showToast("出生日期不能大于当前时间!");
                            return;
                        } else {
                            // Shown at once and sent as the "birthday" field; the success callback
                            // persists this text.
                            tvChildBirth.setText(format.format(date));  //date 转换成 指定格式
                            Map<String, String> map = new HashMap<>();
                            map.put("children_id", childId + "");
                            map.put("birthday", format.format(date));
                            myChildrenInfoPresenter.reqChildrenEdit(map);
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setSubmitColor(getResources().getColor(R.color.color_bg_login))
                        .setCancelColor(Color.GRAY)
                        .setDate(mCalendar)
                        .setRangDate(startCalendar, endCalendar)
                        .isCenterLabel(false)
                        .build();
                // The picker is rebuilt on every tap with the current start date.
                pvCustomTime.show();
            }
            break;
            default: {
            }
            break;
        }
    }


    /**
     * 请求修改孩子信息
     *
     * @param childId
     * @param nickName
     */
    public void reqChildrenEdit(String childId, String nickName) {
        // Builds the nickname edit; childId arrives already as a string.
        Map<String, String> map = new HashMap<>();
        map.put("children_id", childId);
        map.put("nickname", nickName);

        myChildrenInfoPresenter.reqChildrenEdit(map);
    }


    @Override
    public void reqChildrenEdit(BaseBean baseBean) {
        // Clears the spinner started by the nickname flow; this callback serves every edit type.
        stopLoading();
        // A null result reverts the views to the cached values without a message.
        if (baseBean == null) {
            freshUi();
            return;
        }
        // Any non-zero code is a failure: revert the optimistic view changes and show the server
        // message.
        if (!(baseBean.getCode() == 0)) {
            freshUi();
            ToastUtil.showToast(baseBean.getMsg());
        } else {
            //修改昵称
            SPUtils.put(Global.mContext, "NICKNAME", nickName);
            //修改性别
            if (tvChildSex.getText().equals("男")) {
                // Nickname, gender and birthday are all rewritten whatever was edited; unchanged
                // ones hold the values freshUi loaded. "未设置" matches no branch, so GENDER stays.
                SPUtils.put(Global.mContext, "GENDER", 1);
            } else if (tvChildSex.getText().equals("女")) {
                SPUtils.put(Global.mContext, "GENDER", 2);
            } else if (tvChildSex.getText().equals("保密")) {
                SPUtils.put(Global.mContext, "GENDER", 3);
            }
            //修改生日
            SPUtils.put(Global.mContext, "BIRTHDAY", tvChildBirth.getText().toString());

            //修改年龄
            String mToday = TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis());
            // Age comes from the month difference, e.g. 27 months → 2 and 3 → "2岁3个月"; 5 months →
            // "5个月"; 24 months gives "2岁0个月" in either branch.
            String mChildBirth = tvChildBirth.getText().toString();
            try {
                int monthsBetween = MyCalendar.monthsBetween(mChildBirth, mToday);
                int year = monthsBetween / 12;
                int month = monthsBetween % 12;

                if (year < 1) {
                    String age = month + "个月";
                    SPUtils.put(Global.mContext, "AGE", age);
                } else if (year >= 1) {
                    if (month == 0) {
                        String age = year + "岁" + month + "个月";
                        SPUtils.put(Global.mContext, "AGE", age);
                    } else {
                        String age = year + "岁" + month + "个月";
                        SPUtils.put(Global.mContext, "AGE", age);
                    }
                }
            } catch (ParseException e) {
                // If either date fails to parse, AGE keeps its previous value.
                e.printStackTrace();
            }
            // Reload from SPUtils so the views match what was just stored.
            freshUi();
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    private void showPopup() {
        // Dim before showing; the dismiss listener restores brightness.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);

        // Reuse the popup once built; its listeners are already attached.
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            //初始化PopupWindow对象
            View inflate = getLayoutInflater().inflate(R.layout.pop_registerinfo, null);
            // Full screen width, height from its content.
            mPopupWindow = new PopupWindow(inflate, width, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView mSelectPhoto = (TextView) inflate.findViewById(R.id.select_photo);   //选择相册
            TextView mTakePhoto = (TextView) inflate.findViewById(R.id.take_photo); // 拍照
            TextView mCancle = (TextView) inflate.findViewById(R.id.cancle);             //取消

            mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            // Outside touch plus focus lets a tap outside dismiss it, which triggers the dismiss
            // listener.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            mSelectPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoObtainStoragePermission();
                }
            });
            mTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoObtainCameraPermission();
                }
            });
            mCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1f);
                }
            });
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

            //有调起相机拍照。
            if (hasSdcard()) {

                // File Uri on older systems; on N and above a content Uri from FileProvider, whose
                // authority must match the provider declared for the app.
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", fileUri);
                }

                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showToast("设备没有SD卡！");
            }
        } else {

            // The rationale check only adds a toast; permission is requested either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast("您已经拒绝过一次");
            }
            //申请相机和存储权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }


    private void autoObtainStoragePermission() {

        // The gallery needs only read access to storage.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，那么就需要申请。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            //有权限，那么直接打开图册。
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                // Only the first grant result is checked, which for the camera request is CAMERA.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有调起相机拍照。
                    if (hasSdcard()) {
                        // Same camera launch as autoObtainCameraPermission, run once the grant
                        // arrives.
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showToast("请允许打开相机！！");
                }
            }
            break;
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showToast("请允许打操作SDCard！！");
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the popup open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {

                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The gallery Uri becomes a file path, then on N and above a FileProvider
                        // Uri for the crop app.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", new File(newUri.getPath()));
                        }
                        // Crop to 1:1 at 480×480 into fileCropUri; the result returns with
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    ToastUtil.showToast("拍照完成");
                    //调起剪切的方法。
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The camera wrote to imageUri, which may have been restored from instance
                    // state.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    closePopup();
                    // The cropped file is uploaded; the edit request is sent only after the upload
                    // succeeds.
                    uploadImage(fileCropUri.getAbsolutePath());

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片到OSS
     *
     * @param filePath
     */
    private void uploadImage(String filePath) {
        // Position 0 identifies this single upload in the callbacks.
        OssManager.getInstance().upload(this, 0, filePath, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int position, long currentSize, long totalSize) {
                LogUtils.e("Mychildinfo", "position = " + position + " onProgress = " + currentSize);
            }

            @Override
            public void onSuccess(int position, String uploadPath, String imageUrl, String photoPath) {
                LogUtils.e("Mychildinfo", "position = " + position + " imageUrl = " + imageUrl + "\n uploadPath = " + uploadPath);
                //保存头像地址。
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,头像更新失败");
                    return;
                }
                // The local path is cached for display; the remote imageUrl is what the server
                // receives.
                SPUtils.put(Global.mContext, "CHILD_PHOT0", photoPath);

                //刷新头像显示
                handler.sendEmptyMessage(195);

                //更新孩子的头像
                Map<String, String> map = new HashMap<>();
                map.put("children_id", childId + "");
                map.put("userface", imageUrl);
                myChildrenInfoPresenter.reqChildrenEdit(map);

                //删除本地的两个文件
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }

            @Override
            public void onFailure(int position) {
                ToastUtil.showToast("头像更新失败");
                LogUtils.e("Mychildinfo", "position = " + position);

                //删除本地的两个文件
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }
        });
    }


    @Override
    public void closePopup() {
        // Safe to call when the popup was never built or is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Handles only message 195, which reloads the photo from SPUtils into the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 195) {
                //刷新孩子的头像
                //获取本地孩子头像
                childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
                //刷新本地孩子头像
                ImageLoadUtils.loadImage(MyChildrenInfoActivity.this, ivChildPhoto, childPhoto, 0, R.mipmap.im_child_default, true);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the status bar colour each time the screen returns.
        setStatusBar(viewMychildinfo, R.color.color_f9f9f9);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only imageUri is saved; the file paths are rebuilt in initData.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Lets the camera result crop the right file after the activity was recreated.
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onDestroy() {
        // Dismiss the popup so no window outlives the activity.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Drops a pending 195 so no image is loaded after destruction.
        handler.removeCallbacksAndMessages(null);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
