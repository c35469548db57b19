/*
 * Implements an email-and-password login screen: it reads an access token and form type from the
 * launching intent, enables the login button once the password is long enough, and on tap builds a
 * request map for EmailLoginPresenter, whose answer comes back through reqLogin. A success (code
 * 0) calls saveAccountInfo and then either opens ExpandChildInfoActivity when the account has no
 * child, or stores the first child's details with SPUtils and closes after a short delay. Both
 * branches post an EventBus event of type 175, the same type onMsgReceiver answers by finishing.
 * Two links lead to password recovery and registration.
 */
package com.belriza.chongdong.view.login.activity.en;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverseasLoginActivity extends BaseDataActivity<IEmailLoginView, EmailLoginPresenter> implements IEmailLoginView {

    @BindView(R.id.login_title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @BindView(R.id.et_login_account)
    ClearEditText etLoginAccount;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.view_status)
    View viewStatus;
    /**
     * Holds the same instance returned from initPresenter, so the click handler can call reqLogin
     * on it directly.
     */
    private EmailLoginPresenter loginPresenter;

    /**
     * Value of the "ACTION_AFTER_LOGIN" extra read in initData, null when absent; it is forwarded
     * to ExpandChildInfoActivity or checked in finishPage to decide whether LandMainActivity
     * opens.
     */
    private String afterLoginType;

    /**
     * 表单类型
     */
    private String mFormType = "";

    /**
     * 传入的accessToken
     */
    private String mAccessToken = "";

    /**
     * Intent extra keys; getIntentMsg reads KEY_ACCESS_TOKEN and KEY_FORM_TYPE.
     */
    public static final String KEY_FORM_TYPE = "KEY_FORM_TYPE";
    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    public static final String KEY_OPEN_ID = "KEY_OPEN_ID";
    public static final String KEY_TITLE = "KEY_TITLE";


    @Override
    public int getLayoutId() {
        return R.layout.activity_overseas_login;
    }


    @Override
    public EmailLoginPresenter initPresenter() {
        loginPresenter = new EmailLoginPresenter(this);
        return loginPresenter;
    }


    /**
     * getStringExtra returns null for a missing extra, so both fields can end up null despite
     * their "" initial values.
     */
    private void getIntentMsg() {
        mAccessToken = getIntent().getStringExtra(KEY_ACCESS_TOKEN);
        mFormType = getIntent().getStringExtra(KEY_FORM_TYPE);
    }

    @Override
    public void initView() {
        getIntentMsg();

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // The password starts masked, matching the unselected state of ivPwdControl that the
        // toggle in onViewClicked relies on.
        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        etLoginPwd.setTransformationMethod(method);
        mTitleTv.setText("Log in");

        setEditTextChange();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData() {
        if (getIntent() != null) {
            afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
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
    public View[] filterViewByIds() {
        // Returns the login button and account field to the base class.
        return new View[]{btnLogin, etLoginAccount};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_login_account, R.id.et_login_pwd};
    }

    @OnClick({R.id.btn_login, R.id.tv_forgotten_password, R.id.iv_pwd_control, R.id.tv_sign_in, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The fields are checked in order, so only the first empty one gets a toast and no
                // request is sent.
                if (TextUtils.isEmpty(etLoginAccount.getText().toString())) {
                    ToastUtil.showToast("Please input your email!");
                    return;
                } else if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    ToastUtil.showToast("Please input password!");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("email", etLoginAccount.getText().toString());
                map.put("password", etLoginPwd.getText().toString());
                map.put("account_type", "2");  // 2 邮箱

                if ("pku".equals("BubugaoJJ")) {
                    map.put("from_channel", "5");
                    map.put("org_code", "696812");
                }
                // The presenter was built with this activity as its view; the result is handled in
                // reqLogin(LoginBean).
                loginPresenter.reqLogin(map);
                break;
            case R.id.tv_forgotten_password:
                Intent intent = new Intent(getActivity(), EmailForgetPasswordActivity.class);
                // Passes on the token from the launching intent, which may be null.
                intent.putExtra(KEY_ACCESS_TOKEN, mAccessToken);
                startActivity(intent);
                break;
            case R.id.iv_pwd_control:
                // The icon's selected state records whether the password is visible: selected
                // means plain text, unselected means masked.
                if (ivPwdControl.isSelected()) {
                    ivPwdControl.setSelected(false);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(method);
                } else {
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(method);
                    ivPwdControl.setSelected(true);
                }

                // Setting a new transformation method moves the cursor, so it is put back at the
                // end of the text.
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;
            case R.id.tv_sign_in:
                startActivity(new Intent(getActivity(), EmailRegisterActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void reqPhoneCode(BaseBean baseModel) {

    }

    @Override
    public void reqLogin(LoginBean loginBean) {
        // Code 0 is success; any other code shows the returned message, or nothing when the
        // message is empty.
        if (loginBean.getCode() == 0) {
            handleLoginResult(loginBean);
        } else {
            if (!TextUtils.isEmpty(loginBean.getMsg())) {
                ToastUtil.showToast(loginBean.getMsg());
            }
        }
    }

    @Override
    public void reqUpdatePassWord(BaseBean baseBean) {

    }

    /**
     * 登录结果处理
     *
     * @param loginBean has_baby 为 0 时跳转到创建儿童信息页面；其他的，是正常登录
     */
    private void handleLoginResult(LoginBean loginBean) {
        saveAccountInfo(loginBean);
        if (loginBean.getData().getHas_baby() == 0) {
            Intent intent = new Intent(this, ExpandChildInfoActivity.class);
            if (afterLoginType != null) {
                intent.putExtra("ACTION_AFTER_LOGIN", afterLoginType);
            }
            startActivity(intent);
            // This branch closes at once, unlike the 600 ms delayed close in finishPage.
            finish();
        } else {
            ToastUtil.showToast(loginBean.getMsg());
            saveChildInfo(loginBean);
            finishPage();
        }
        // Posted on both branches; any screen subscribed to type 175, including this one through
        // onMsgReceiver, finishes on it.
        EventBus.getDefault().post(new BaseEvent(175));
    }

    /**
     * 结束当前页面
     */
    private void finishPage() {
        // Runs 600 ms later on the looper of the calling thread; only "SKIP_PAGR_MAIN_THREE" opens
        // LandMainActivity first, while null or any other value just finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (afterLoginType != null) {
                    switch (afterLoginType) {
                        case "SKIP_PAGR_MAIN_THREE":
                            Intent intent = new Intent(getActivity(), LandMainActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
                finish();
            }
        }, 600);
    }

    /**
     * 保存孩子信息
     */
    private void saveChildInfo(LoginBean loginBean) {
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        // Only the first child is stored, so the children list must hold at least one entry or
        // get(0) throws.
        SPUtils.put(Global.mContext, "CHILDID", loginBean.getData().getChildren().get(0).getId());
        SPUtils.put(Global.mContext, "NICKNAME", loginBean.getData().getChildren().get(0).getNickname());
        SPUtils.put(Global.mContext, "GENDER", loginBean.getData().getChildren().get(0).getGender());
        SPUtils.put(Global.mContext, "AGE", loginBean.getData().getChildren().get(0).getBaby_age());
        SPUtils.put(Global.mContext, "BIRTHDAY", loginBean.getData().getChildren().get(0).getBaby_birthday());
        SPUtils.put(Global.mContext, "CHILD_PHOT0", loginBean.getData().getChildren().get(0).getUserface());
        // Concatenating with "" stores the kinsfolk id as a string.
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", "" + loginBean.getData().getChildren().get(0).getKinsfolk_id());
        EventBus.getDefault().post(new BaseEvent(239));
        EventBus.getDefault().post(new BaseEvent(173, null));
    }

    private void setEditTextChange() {
        // The button stays unclickable until the password watcher below enables it.
        btnLogin.setClickable(false);
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Needs at least two characters: one typed character keeps the grey, disabled
                // button, a second switches to yellow and clickable, and deleting back to one
                // disables it again.
                if (charSequence.length() > 1) {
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
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Type 175 is the event handleLoginResult posts after a successful login.
        if (baseEvent.getType() == 175) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar configured in initView.
        ImmersionBar.with(this).destroy();
    }


}
