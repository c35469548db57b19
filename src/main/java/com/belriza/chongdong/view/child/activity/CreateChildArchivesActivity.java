/*
 * Screen that creates a new child profile or edits an existing one, covering name, gender,
 * birthday, avatar and a default-child switch. The launch extras decide the mode in initData, and
 * edit mode prefills the views from them. User choices from popups and pickers are held in fields
 * and text views until doSave validates them and hands a parameter map to the presenter. The
 * presenter answers through the reqCreateChildArchives, reqChildrenEdit and reqDeleteChildArchives
 * callbacks, which post EventBus events and close the screen. The avatar runs through pick or
 * capture, then crop, then OSS upload, and the uploaded URL is kept in headUrl for the next save.
 */
package com.belriza.chongdong.view.child.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.OssManager;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.PhotoUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.impl.ICreateChildArchivesView;
import com.belriza.chongdong.view.child.presenter.CreateChildArchivesPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建儿童档案
 */
public class CreateChildArchivesActivity extends BaseDataActivity<ICreateChildArchivesView, CreateChildArchivesPresenter> implements ICreateChildArchivesView {
    /**
     * Assigned in initPresenter and kept so the click handlers can call the request methods
     * directly.
     */
    private CreateChildArchivesPresenter presenter;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CustomRoundImageView ivHead;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    /**
     * Gender code sent as the "gender" parameter. Intent values 1 and 2 display as 男 and 女, and
     * any other value displays as 保密. The picker writes 1, 2 or 3.
     */
    private int gender = 0;
    /**
     * Sent as "nickname" by the create request only. The edit request reads the name text view
     * instead.
     */
    private String nickName = "";
    /**
     * Camera output URI. It is a file URI before Android N and a FileProvider content URI from N
     * on. It is saved and restored across recreation because the camera-result branch crops from
     * it.
     */
    private Uri imageUri;
    /**
     * The three request codes let onActivityResult tell the gallery, camera and crop results
     * apart.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private final static int CODE_RESULT_REQUEST = 0xa2;
    /**
     * A fromType extra equal to this value switches the screen to edit mode. Any other value,
     * including the default 0 when the extra is absent, means create mode.
     */
    public static int FROM_EDIT_TYPE = 1;
    /**
     * The camera writes the raw photo to this file. It is deleted after the upload succeeds or
     * fails.
     */
    private File fileUri;
    /**
     * The crop output is 480 by 480 pixels. It is passed with a 1:1 aspect ratio to
     * PhotoUtils.cropImageUri.
     */
    private final static int output_X = 480;
    private final static int output_Y = 480;
    /**
     * The crop step writes its result to this file, and uploadImage uploads this file.
     */
    private File fileCropUri;
    private Uri cropImageUri;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Avatar source menu. It is created lazily by showPopup, reused on later taps, and released in
     * onDestroy.
     */
    PopupWindow mPopupWindow;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.switch_current_child)
    SwitchCompat mSwitchCurrentChild;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_sex)
    TextView tvChildSex;
    @BindView(R.id.tv_child_birth)
    TextView tvChildBirth;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    /**
     * Filled in initView. The width sets the width of the avatar source popup.
     */
    int width, hight; //屏幕宽高
    /**
     * Matched against requestCode in onRequestPermissionsResult to resume the camera or the
     * gallery flow.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0X03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0X04;
    /**
     * Mirrors the switch state. Only the create request sends it, as is_current "1" or "0".
     */
    private boolean isCurrentDefaultChild = false;//默认宝宝
    private String childPhoto = "";
    /**
     * Taken from the keyListId extra. It is sent as "id" when deleting and as "children_id" when
     * editing. It is null when the activity is started through the no-argument launcher.
     */
    private String listChildId = "";
    /**
     * The yyyy-MM-dd pattern is used both to parse today's date for the picker and to format the
     * picked birthday that is sent to the server.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public CreateChildArchivesPresenter initPresenter() {
        presenter = new CreateChildArchivesPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_child_archives;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Starts with no extras, so initData falls through to create mode.
     */
    public static void startCreateChildArchivesActivity(Context context) {
        context.startActivity(new Intent(context, CreateChildArchivesActivity.class));
    }

    /**
     * Packs every argument under the static keys below. The fromType argument decides in initData
     * whether the screen edits or creates.
     */
    public static void startCreateChildArchivesActivity(Context context, int fromType, String listId, String nickName, String headUrl,
                                                        String birthday, int gender, int currentChildType) {
        Intent intent = new Intent(context, CreateChildArchivesActivity.class);
        intent.putExtra(keyListId, listId);
        intent.putExtra(keyGender, gender);
        intent.putExtra(keyFromType, fromType);
        intent.putExtra(keyNickName, nickName);
        intent.putExtra(keyUserFace, headUrl);
        intent.putExtra(keyIsCurrent, currentChildType);
        intent.putExtra(keyBabyBirthday, birthday);
        context.startActivity(intent);
    }

    /**
     * These keys are shared by the launcher above and the reads in initData, so a renamed key must
     * change in both places.
     */
    private static String keyFromType = "KEY_FROM_TYPE";
    private static String keyListId = "KEY_LIST_ID";
    private static String keyGender = "KEY_GENDER";
    private static String keyNickName = "KEY_NICK_NAME";
    private static String keyUserFace = "KEY_USER_FACE";
    private static String keyIsCurrent = "KEY_IS_CURRENT";
    private static String keyBabyBirthday = "KEY_BABY_BIRTHDAY";

    @Override
    public void initView() {
        // Screen size is read once here, before any popup that needs the width can be shown.
        width = ScreenUtils.getScreenWidth();
        hight = ScreenUtils.getScreenHeight();
    }

    @Override
    public void initData() {
        //默认宝宝切换
        mSwitchCurrentChild.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCurrentDefaultChild = isChecked;
        });
        // The photo and crop files go under the ChongDong folder when SdCardUtils can make that
        // folder. Otherwise they go directly in the external storage root.
        if (SdCardUtils.mkdirChongdongRootDirectory()) {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/ChongDong/crop_photo.jpg");
        } else {
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
            fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
        }
        //编辑档案
        listChildId = getIntent().getStringExtra(keyListId);
        // Edit mode shows the delete action and copies every passed field into both the views and
        // the fields that doSave and the requests read.
        if (getIntent().getIntExtra(keyFromType, 0) == FROM_EDIT_TYPE) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.text_edit_child));
            tvChildName.setText(!TextUtils.isEmpty(getIntent().getStringExtra(keyNickName)) ? getIntent().getStringExtra(keyNickName) : "");
            // May be null when the extra is missing, while the text view shows "" in that case.
            nickName = getIntent().getStringExtra(keyNickName);
            tvChildBirth.setText(!TextUtils.isEmpty(getIntent().getStringExtra(keyBabyBirthday)) ? getIntent().getStringExtra(keyBabyBirthday) : "");
            gender = getIntent().getIntExtra(keyGender, 0);
            tvChildSex.setText(gender == 1 ? "男" : gender == 2 ? "女" : "保密");
            // headUrl is seeded with the existing avatar so that an edit without a new photo
            // resends the same userface.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(keyUserFace))) {
                headUrl = getIntent().getStringExtra(keyUserFace);
                // The placeholder and error image is the boy head for gender 1 and the girl head
                // for every other value.
                if (gender == 1) {
                    ImageLoadUtils.loadImage(Global.mContext, ivHead, getIntent().getStringExtra(keyUserFace), R.mipmap.icon_boy_head, R.mipmap.icon_boy_head, true);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivHead, getIntent().getStringExtra(keyUserFace), R.mipmap.icon_girl_head, R.mipmap.icon_girl_head, true);
                }
            } else {
                if (gender == 1) {
                    ImageLoadUtils.loadImage(Global.mContext, ivHead, R.mipmap.icon_boy_head);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivHead, R.mipmap.icon_girl_head);
                }
            }
            //创建档案
        } else {
            // Create mode keeps the default fields and hides the delete action.
            tvTitle.setText(getString(R.string.text_create_child));
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Routes every tappable view on the screen. The avatar case hides the keyboard first so it
     * does not cover the bottom popup.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.btn_save, R.id.layout_child_name, R.id.layout_sex,
            R.id.layout_birth, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                showDeletePop();
                break;
            case R.id.btn_save:
                doSave();
                break;
            case R.id.layout_child_name:
                setChildName();
                break;
            case R.id.layout_sex:
                setChildSex();
                break;
            case R.id.layout_birth:
                setBirthday();
                break;
            case R.id.iv_head:
                KeyBoardUtils.hideInputForce(this);
                showPopup();
                break;
        }
    }

    /**
     * 删除孩子档案信息
     */
    private void showDeletePop() {
        // Confirmation popup for deleting the profile. It is built fresh on each tap.
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.pop_delete_child_info)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        // Resets the 0.5 dimming set before showing, whichever way the popup is closed.
        popupWindow.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1.0f));
        TextView tvDeleteChild = (TextView) popupWindow.getItemView(R.id.tv_delete);
        TextView tvCancel = (TextView) popupWindow.getItemView(R.id.tv_cancel);
        TextView tvTips = (TextView) popupWindow.getItemView(R.id.tv_info);
        TextView tvTitle = (TextView) popupWindow.getItemView(R.id.tv_title);
        tvTitle.setText("确定要删除该幼儿吗？");
        tvTips.setText("学习数据也会被删除，而且无法恢复哦！");
        // Sends the delete request and then dismisses, which triggers the alpha reset above.
        tvDeleteChild.setOnClickListener(view -> {
            doDelete();
            popupWindow.dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // The dimming and the popup are applied only while the activity is not finishing, so
        // neither is attached to a closing window.
        if (!isFinishing()) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
            popupWindow.showAtLocation(layoutRoot, Gravity.TOP, 0, 250);
        }
    }

    /**
     * Only the child id is sent. The result arrives in reqDeleteChildArchives(BaseBean).
     */
    private void doDelete() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", listChildId);
        presenter.reqDeleteChildArchives(paramMap);
    }

    /**
     * 编辑孩子信息
     */
    private void reqEditChildInfo() {
        // Unlike the create request, this one always sends userface, even when headUrl is empty,
        // and it takes the nickname from the trimmed text view.
        startLoading();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userface", headUrl);
        paramMap.put("children_id", listChildId);
        paramMap.put("nickname", tvChildName.getText().toString().trim());
        paramMap.put("gender", gender + "");
        paramMap.put("birthday", tvChildBirth.getText().toString());
        presenter.reqChildrenEdit(paramMap);
    }

    /**
     * 创建孩子档案
     */
    private void reqCreateChildArchives() {
        // Builds the create request from the fields. The birthday comes straight from the text
        // view in yyyy-MM-dd form.
        startLoading();
        Map<String, String> paramMap = new HashMap<>();
        if (isCurrentDefaultChild) {
            paramMap.put("is_current", "1");
        } else {
            paramMap.put("is_current", "0");
        }
        // userface is left out when no avatar has been uploaded yet.
        if (!TextUtils.isEmpty(headUrl)) {
            paramMap.put("userface", headUrl);
        }
        paramMap.put("nickname", nickName);
        paramMap.put("gender", gender + "");
        paramMap.put("birthday", tvChildBirth.getText().toString());
        presenter.reqCreateChildArchives(paramMap);
    }

    @Override
    public void reqCreateChildArchives(BaseBean baseBean) {
        // A code of 0 counts as success. It posts events 63 then 62 and finishes after 500 ms. Any
        // other code, or a null bean, only stops the loading view, so the user can retry.
        stopLoading();
        if (baseBean != null && baseBean.getCode() == 0) {
            EventBus.getDefault().post(new BaseEvent<String>(63));
            EventBus.getDefault().post(new BaseEvent<String>(62));
            new Handler().postDelayed(this::finish, 500);
        }
    }

    @Override
    public void reqChildrenEdit(com.belriza.chongdong.base.BaseBean baseBean) {
        stopLoading();
        if (baseBean != null && baseBean.getCode() == 0) {
            EventBus.getDefault().post(new BaseEvent<String>(62));
            EventBus.getDefault().post(new BaseEvent<String>(63));
            ToastUtil.showToast(baseBean.getMsg());
            stopLoading();
            finish();
        }
    }

    @Override
    public void reqDeleteChildArchives(BaseBean baseBean) {
        // No loading view is started for delete, so none is stopped here. The server message is
        // shown when present, otherwise a fixed success text. Only event 62 is posted.
        if (baseBean != null && baseBean.getCode() == 0) {
            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                ToastUtil.showToast(baseBean.getMsg());
            } else {
                ToastUtil.showToast("删除成功");
            }
            EventBus.getDefault().post(new BaseEvent<String>(62));
            new Handler().postDelayed(this::finish, 500);
        }
    }

    private void doSave() {
        // Checks run in the order name, sex, birthday, and the first empty one stops the save with
        // a toast. In create mode the sex text is empty until the picker has been used.
        if (TextUtils.isEmpty(tvChildName.getText().toString())) {
            ToastUtil.showToast("请设置宝宝姓名");
            return;
        }
        if (TextUtils.isEmpty(tvChildSex.getText().toString())) {
            ToastUtil.showToast("请设置宝宝性别");
            return;
        }
        if (TextUtils.isEmpty(tvChildBirth.getText().toString())) {
            ToastUtil.showToast("请设置宝宝生日");
            return;
        }
        // The request is sent only when AppTools.isFastClick(1000) returns true and optBefore
        // passes its network and login checks.
        if (AppTools.isFastClick(1000)) {
            if (!optBefore())
                return;
            // The mode is read from the launch intent again, so it matches what initData set up.
            if (getIntent().getIntExtra(keyFromType, 0) == FROM_EDIT_TYPE) {//编辑档案
                reqEditChildInfo();
            } else {//创建档案
                reqCreateChildArchives();
            }
        }
    }

    private void setChildName() {
        // Name editor popup, prefilled with the current name and with the cursor placed at the
        // end.
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.pop_updata_name)
                .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true).
                        setOutSideCancel(true).
                        setAnimationStyle(R.style.popup_anim_style).
                        builder();
        TextView textView = (TextView) popupWindow.getItemView(R.id.tv_tips);
        TextView cancle = (TextView) popupWindow.getItemView(R.id.tv_cancle);
        TextView ok = (TextView) popupWindow.getItemView(R.id.tv_ok);
        final ClearEditText name = (ClearEditText) popupWindow.getItemView(R.id.et_name);
        name.setText(tvChildName.getText().toString());
        name.setSelection(name.getText().length());
        textView.setText(R.string.text_title_childName);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. With no network the new name is dropped and a toast is
                // shown, so nickName and the view stay unchanged.
                popupWindow.dismiss();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    return;
                }
                // The trimmed text updates both nickName, which the create request uses, and the
                // view, which doSave and the edit request read. An all-space entry becomes empty
                // and is later rejected by doSave.
                nickName = name.getText().toString().trim();
                tvChildName.setText(nickName);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    private void setChildSex() {
        // The picker lists the three labels in a fixed order, and the index of the chosen label
        // maps to the gender code.
        KeyBoardUtils.hideInputForce(this);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        mOptionsItems.add("保密");

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 gives code 1 and index 1 gives code 2. For example, choosing 保密 at index
                // 2 gives code 3, which initData also displays as 保密 because it is neither 1 nor
                // 2.
                if (options1 == 0) {
                    gender = 1;
                } else if (options1 == 1) {
                    gender = 2;
                }
                if (options1 == 2) {
                    gender = 3;
                }
                tvChildSex.setText(mOptionsItems.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.color_bg_login))
                .setCancelColor(Color.GRAY)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        optionsPickerView.setPicker(mOptionsItems);
        optionsPickerView.show();
    }


    private void setBirthday() {
        KeyBoardUtils.hideInputForce(this);
        // Today's date is formatted and then parsed back through format, so the initial picker
        // selection is today with the time of day stripped.
        Date date = null;
        Calendar now = Calendar.getInstance();
        try {
            String nowDate = TimeUtil.formatData("yyyy-MM-dd", System.currentTimeMillis());
            date = format.parse(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        now.setTime(date);
        Calendar before = Calendar.getInstance();
        Calendar after = Calendar.getInstance();
        // Calendar months count from 0, so month argument 1 is February. The selectable range
        // therefore runs from February 1 of 1990 to February 1 of 2030.
        before.set(1990, 1, 1);
        after.set(2030, 1, 1);
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date becomes yyyy-MM-dd text, which doSave checks and both requests
                // send as birthday.
                String data = format.format(date);
                tvChildBirth.setText(data);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.color_bg_login))
                .setCancelColor(Color.GRAY)
                .setDate(now)
                .setRangDate(before, after)
                .isCenterLabel(false)
                .build();
        timePickerView.show();
    }


    /**
     * Avatar URL sent as userface. It is empty until edit mode seeds it or an upload succeeds.
     */
    private String headUrl = "";

    /**
     * showPopView
     */
    private void showPopup() {
        // Dims the screen to 0.7. The dismiss listener restores it to 1.0.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        // After the first call the existing window is shown again, keeping the listeners wired at
        // creation.
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.pop_registerinfo, null);
        // The window spans the screen width, and -2 is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
        mPopupWindow = new PopupWindow(view, width, -2);
        TextView select_photo = (TextView) view.findViewById(R.id.select_photo);
        TextView take_photo = (TextView) view.findViewById(R.id.take_photo);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置SelectPicPopupWindow弹出窗体可点击
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Choosing from the gallery or taking a photo each goes through its permission check
        // before any intent is launched.
        select_photo.setOnClickListener(v -> autoObtainStoragePermission());
        take_photo.setOnClickListener(v -> autoObtainCameraPermission());
        cancle.setOnClickListener(v -> closePopup());
        mPopupWindow.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1.0f));
        // 显示窗口
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void closePopup() {
        // Dismisses only a window that exists and is showing, so it can be called at any time.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    private void autoObtainCameraPermission() {
        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both
        // are requested together, and a toast is shown when the system reports an earlier refusal
        // of the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else {
            // With permissions held, the output URI is built from fileUri and the camera is
            // launched with CODE_CAMERA_REQUEST. Without an SD card only a toast is shown.
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    imageUri = FileProvider.getUriForFile(CreateChildArchivesActivity.this, "com.belriza.chongdong.fileprovider", fileUri);
                PhotoUtils.takePicture(CreateChildArchivesActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showToast("设备没有SD卡！");
            }
        }
    }

    private void autoObtainStoragePermission() {
        // The gallery only needs read access. It opens straight away when access is held, and
        // otherwise onRequestPermissionsResult opens it after the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result is checked. For the camera request that is CAMERA, because
                // of the order of the requested array. The code after this check repeats the
                // launch path of autoObtainCameraPermission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            imageUri = FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", fileUri);
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showToast("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant resumes the gallery flow the user started. A denial shows a toast.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showToast("请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //结果码不等于取消时候
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        // The crop result always goes to fileCropUri as a plain file URI.
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content URI is turned into a file path by PhotoUtils.getPath.
                        // From Android N on it is wrapped again in a FileProvider URI before being
                        // handed to the crop activity.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, intent.getData()));
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else {
                            PhotoUtils.cropImageUri(this, FileProvider.getUriForFile(this, "com.belriza.chongdong.fileprovider", new File(newUri.getPath())), cropImageUri, 1, 1,
                                    output_X, output_Y, CODE_RESULT_REQUEST);
                        }
                    } else {
                        ToastUtil.showToast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    ToastUtil.showToast("拍照完成");
                    // The crop source is imageUri, which must still be set after any recreation.
                    // onRestoreInstanceState brings it back.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // The crop is finished, so the source menu is closed and the cropped file is
                    // uploaded.
                    closePopup();
                    uploadImage(fileCropUri.getAbsolutePath());
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0xc3:
                    // Reloads the avatar from the new headUrl, with the im_child_default image as
                    // the error image.
                    ImageLoadUtils.loadImage(Global.mContext, ivHead, headUrl, 0, R.mipmap.im_child_default, true);
                    break;
            }
        }
    };

    private void uploadImage(String uploadPath) {
        // Uploads the cropped file through OssManager at position 0. Both outcomes delete the raw
        // and the cropped temporary files, except on the offline branch of onSuccess.
        OssManager.getInstance().upload(this, 0, uploadPath, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int position, long progress, long max) {
                LogUtils.e("uploadImage", "position = " + position + " onProgress = " + progress);
            }

            @Override
            public void onSuccess(int position, String finalPath, String relativeImageUrl, String absolutImageUrl) {
                LogUtils.e("uploadImage", "onSuccess - position= " + position);
                // headUrl is set before the network check, so the next save sends the uploaded URL
                // even when the preview is not refreshed.
                headUrl = absolutImageUrl;
                LogUtils.e("uploadImage", "onSuccess - uploadPath" + finalPath);
                LogUtils.e("uploadImage", "onSuccess - relativeImageUrl= " + relativeImageUrl);
                LogUtils.e("uploadImage", "onSuccess - absolutImageUrl= " + absolutImageUrl);
                // When the network is unavailable, the method returns before the preview refresh
                // and the file cleanup below.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("当前网络不可用,头像更新失败");
                    return;
                }
                handler.sendEmptyMessage(0xc3);
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }

            @Override
            public void onFailure(int position) {
                ToastUtil.showToast("头像更新失败");
                LogUtils.e("uploadImage", "position = " + position);
                FileUtils.deleteFile(fileUri.getAbsolutePath());
                FileUtils.deleteFile(fileCropUri.getAbsolutePath());
            }
        });
    }

    private boolean optBefore() {
        // Both checks must pass before a save request. With no network a toast is shown. Without a
        // login the LoginActivity is opened and the save is abandoned.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URI saved above before onActivityResult uses it.
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the reusable popup so it does not outlive the activity's window.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        //避免内存泄漏
        handler.removeCallbacksAndMessages(null);
    }
}
