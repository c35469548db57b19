/*
 * Lets a user who has just signed in with an emailed code choose a new password, and then finishes
 * that sign-in. The caller passes in a serialized LoginBean. The user types a password, and once
 * it is long enough the button sends a password-change request through the presenter. The
 * presenter's reply arrives in reqUpdatePassWord. On success, handleLoginResult saves the account,
 * then either opens child setup or stores the first child's details. It then posts event 175 and
 * closes this page after a delay.
 */
package com.belriza.chongdong.view.login.activity.en;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.impl.IEmailLoginView;
import com.belriza.chongdong.view.login.presenter.EmailLoginPresenter;
import com.belriza.chongdong.weight.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EmailSetPasswordActivity extends BaseDataActivity<IEmailLoginView, EmailLoginPresenter> implements IEmailLoginView {

    /**
     * Intent extra key for the serialized LoginBean; EmailVerificationCodeActivity puts the bean
     * under this key before starting this screen.
     */
    public static final String KEY_LOGIN_BEAN = "KEY_LOGIN_BEAN";
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.iv_pwd_control)
    ImageView ivPwdControl;

    /**
     * Kept from initPresenter so that reqResetPassword can send the request without asking the
     * base class for the presenter.
     */
    private EmailLoginPresenter presenter;
    private String mFormType = "";

    private String mOpenId = "";
    private int mConfirm = 0;
    /**
     * Filled by getIntentMsg during initView, and read by reqResetPassword, handleLoginResult,
     * finishPage and saveChildInfo, so it must be set before the button can be pressed.
     */
    private LoginBean mLoginBean;
    /**
     * Read from the "ACTION_AFTER_LOGIN" extra and may be null; it is passed on to
     * ExpandChildInfoActivity and checked again in finishPage.
     */
    private String afterLoginType;

    @Override
    public EmailLoginPresenter initPresenter() {
        presenter = new EmailLoginPresenter(this);
        return presenter;
    }

    private void getIntentMsg() {
        mLoginBean = (LoginBean) getIntent().getSerializableExtra(KEY_LOGIN_BEAN);
    }

    @Override
    public void initView() {
        getIntentMsg();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setEditTextChange();

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");
        }
    }

    private void setEditTextChange() {
        // The button starts unclickable, so nothing can be sent until the text watcher has seen
        // enough typed input.
        btnLogin.setClickable(false);

        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int mCodeLength = s.length();
                // Two or more characters enable the button: with "a" it stays grey and
                // unclickable, and with "ab" it turns yellow with dark text; deleting back to one
                // character disables it again.
                if (mCodeLength > 1) {
                    btnLogin.setBackgroundResource(R.mipmap.btn_yellow);
                    btnLogin.setClickable(true);
                    btnLogin.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    btnLogin.setBackgroundResource(R.mipmap.btn_grey);
                    btnLogin.setClickable(false);
                    btnLogin.setTextColor(getResources().getColor(R.color.color_BEBEBE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

    }


    @OnClick({R.id.iv_login_back, R.id.iv_pwd_control, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.iv_pwd_control:
                // The selected state of the eye icon records whether the password is currently
                // shown as plain text, so each tap flips both the icon and the transformation.
                if (ivPwdControl.isSelected()) {
                    ivPwdControl.setSelected(false);
                    //设置输入框密码隐藏
                    PasswordTransformationMethod hidePwdMethon = PasswordTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(hidePwdMethon);
                } else {
                    ivPwdControl.setSelected(true);
                    //设置输入框密码显示
                    HideReturnsTransformationMethod showPwdMethon = HideReturnsTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(showPwdMethon);
                }
                //将光标移动到最后
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;
            case R.id.btn_login:
                reqResetPassword();
                break;
        }
    }

    /**
     * Sends the new password together with the access token from the LoginBean; "code" and
     * "pass_code" are always sent as the fixed literals shown.
     */
    public void reqResetPassword() {
        Map<String, String> map = new HashMap<>();
        map.put("token", mLoginBean.getData().getAccess_token());
        map.put("newpassword", etLoginPwd.getText().toString());
        map.put("code", "10086");
        map.put("pass_code", "1");
        presenter.reqUpdatePassWord(map);
    }

    @Override
    public void reqUpdatePassWord(BaseBean data) {
        // A null reply is dropped silently, with no toast and no navigation.
        if (data == null) {
            return;
        }
        // The server message is shown in both branches, but only code 0 goes on to save the
        // account and leave the page.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
        } else {
            ToastUtil.showToast(data.getMsg());
            handleLoginResult();
        }
    }

    /**
     * The steps run in this order: save the account, pick the next screen, post event 175, then
     * schedule the close. EmailVerificationCodeActivity finishes itself when event 175 arrives, so
     * the whole email sign-in stack closes behind the new screen.
     */
    private void handleLoginResult() {

        saveAccountInfo(mLoginBean);
        // A has_baby of 0 sends the user to ExpandChildInfoActivity and passes the after-login
        // action along; any other value stores the first child's data here instead.
        if (mLoginBean.getData().getHas_baby() == 0) {
            Intent intent = new Intent(EmailSetPasswordActivity.this, ExpandChildInfoActivity.class);
            if (afterLoginType != null) {
                intent.putExtra("ACTION_AFTER_LOGIN", afterLoginType);
            }
            startActivity(intent);
        } else {
            ToastUtil.showToast(mLoginBean.getMsg());
            saveChildInfo(mLoginBean);
        }
        EventBus.getDefault().post(new BaseEvent<>(175));
        finishPage();
    }

    /**
     * 根据不同的 afterLoginType 决定详情界面
     */
    private void finishPage() {

        // This page closes 600 ms later rather than at once. Only "SKIP_PAGR_MAIN_THREE", for an
        // account that already has a child, opens LandMainActivity first; otherwise it just finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (afterLoginType != null) {
                    switch (afterLoginType) {
                        case "SKIP_PAGR_MAIN_THREE":
                            if (mLoginBean.getData().getHas_baby() != 0) {
                                Intent intent = new Intent(getActivity(), LandMainActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }
                finish();
            }
        }, 600);

    }


    /**
     * 保存孩子的信息
     *
     * @param mLoginBean
     */
    private void saveChildInfo(LoginBean mLoginBean) {
        // Only index 0 of the children list is read, so this path needs at least one child in the
        // response. The kinsfolk id is turned into a String with + "" before it is stored, and
        // events 239 and 173 are posted after all the values are saved.
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        SPUtils.put(Global.mContext, "CHILDID", mLoginBean.getData().getChildren().get(0).getId());
        SPUtils.put(Global.mContext, "NICKNAME", mLoginBean.getData().getChildren().get(0).getNickname());
        SPUtils.put(Global.mContext, "GENDER", mLoginBean.getData().getChildren().get(0).getGender());
        SPUtils.put(Global.mContext, "AGE", mLoginBean.getData().getChildren().get(0).getBaby_age());
        SPUtils.put(Global.mContext, "BIRTHDAY", mLoginBean.getData().getChildren().get(0).getBaby_birthday());
        SPUtils.put(Global.mContext, "CHILD_PHOT0", mLoginBean.getData().getChildren().get(0).getUserface());
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", mLoginBean.getData().getChildren().get(0).getKinsfolk_id() + "");
        EventBus.getDefault().post(new BaseEvent<>(239));
        EventBus.getDefault().post(new BaseEvent<>(173, null));

    }


    @Override
    public View[] filterViewByIds() {
        return new View[]{btnLogin};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_login_pwd};
    }

    /**
     * Both loading hooks only call through to the base class.
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }


    @Override
    public void stopLoading() {
        super.stopLoading();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_email_set_password;

    }

    /**
     * The four view-state callbacks of the interface need no handling on this screen and do
     * nothing.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * These callbacks serve the verification screen, which shares IEmailLoginView; they do nothing
     * here because this page only changes the password.
     */
    @Override
    public void reqPhoneCode(BaseBean data) {

    }

    @Override
    public void reqLogin(LoginBean data) {

    }


}
