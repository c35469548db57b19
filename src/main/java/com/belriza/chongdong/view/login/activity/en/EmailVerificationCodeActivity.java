/*
 * Verifies an email account by sending a code to the address passed in the "KEY_ACCOUNT_EMAIL"
 * extra. It then signs in with the address and the code the user enters. A successful send starts
 * a once-per-second Handler countdown that keeps the resend label disabled. A successful login
 * opens EmailSetPasswordActivity with the returned LoginBean. This screen stays open until event
 * 175 arrives from that page, and then it finishes.
 */
package com.belriza.chongdong.view.login.activity.en;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.impl.IEmailLoginView;
import com.belriza.chongdong.view.login.presenter.EmailLoginPresenter;
import com.belriza.chongdong.weight.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailVerificationCodeActivity extends BaseDataActivity<IEmailLoginView, EmailLoginPresenter> implements IEmailLoginView {

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_email_account)
    TextView tvEmailAccount;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_account_email)
    TextView tvAccountEmail;

    private EmailLoginPresenter presenter;
    private String mFormType = "";
    private String mAccessToken = "";
    private String mOpenId = "";
    private String mUserToken = "";
    private String mAccessEmail = "";
    private int mConfirm = 0;

    /**
     * The message "what" that drives the resend countdown; other messages are ignored by the
     * handler.
     */
    private static final int SEND_SUCCESS = 241;
    /**
     * Trace: a send at t=0 shows "RESENT(59S)" and counts down once per second; at t=58 it shows
     * 1S and count becomes 0; at t=59 the label resets to "RESENT", becomes clickable again, and
     * count goes back to 59 for the next send.
     */
    private int count = 59;  //验证码倒计时
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_SUCCESS) {
                if (count == 0) {
                    count = 59;
                    tvSendVerifyCode.setText("RESENT");
                    tvSendVerifyCode.setClickable(true);
                } else {
                    tvSendVerifyCode.setText("RESENT(" + count + "S)");
                    count--;
                    mHandler.sendEmptyMessageDelayed(SEND_SUCCESS, 1000);
                }
            }
        }
    };

    @Override
    public EmailLoginPresenter initPresenter() {
        presenter = new EmailLoginPresenter(this);
        return presenter;
    }

    private void getIntentMsg() {
        // May be null or empty if the extra is missing; initData checks this before using it.
        mAccessEmail = getIntent().getStringExtra("KEY_ACCOUNT_EMAIL");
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
        // A code is sent automatically only when an address was passed in; otherwise the screen
        // waits for a tap on resend.
        if(!TextUtils.isEmpty(mAccessEmail)){
            tvAccountEmail.setText(mAccessEmail);
            sendVerifyCode();
        }
    }


    private void setEditTextChange() {
        // The button starts unclickable, so a login cannot be sent before at least two characters
        // of code are typed.
        btnLogin.setClickable(false);

        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int mCodeLength = s.length();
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


    @OnClick({R.id.iv_login_back, R.id.tv_send_verify_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_send_verify_code:
                sendVerifyCode();
                break;
            case R.id.btn_login:
                emailLogin();
                break;
            default:
                break;
        }
    }

    private void emailLogin() {
        Map<String, String> map = new HashMap<>();
        // The address is read back from the label that initData filled, and it is trimmed along
        // with the code; account_type "2" matches the value sent by sendVerifyCode.
        map.put("email", tvAccountEmail.getText().toString().trim());
        map.put("code", etSmsCode.getText().toString().trim());
        map.put("from_code", "");
        map.put("account_type", "2");
        if ("pku".equals("BubugaoJJ")) {
            map.put("from_channel", "5");
            map.put("org_code", "696812");
        }
        presenter.reqLogin(map);
    }


    private void sendVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("email", mAccessEmail);
        map.put("account_type", "2");
        presenter.reqPhoneCode(map);
    }


    @Override
    public void reqPhoneCode(BaseBean data) {
        // On failure only a toast is shown, and the resend label stays clickable.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
        } else {
            // Pending ticks are removed first, so a new send restarts the countdown at the current
            // count instead of running two countdowns at once.
            mHandler.removeMessages(SEND_SUCCESS);
            mHandler.sendEmptyMessage(SEND_SUCCESS);
            tvSendVerifyCode.setClickable(false);
            ToastUtil.showToast(data.getMsg());
        }
    }


    @Override
    public void reqLogin(LoginBean data) {
        // A failed login with an empty message shows nothing at all.
        if (data.getCode() != 0) {
            if (!TextUtils.isEmpty(data.getMsg())) {
                ToastUtil.showToast(data.getMsg());
            }
        } else {
            handleLoginResult(data);
        }
    }

    private void handleLoginResult(LoginBean mLoginBean) {
        if (mLoginBean.getCode() != 0) {
            ToastUtil.showToast(mLoginBean.getMsg());
        } else {
            //跳转设置密码界面
            Intent intent = new Intent(getActivity(), EmailSetPasswordActivity.class);
            intent.putExtra(EmailSetPasswordActivity.KEY_LOGIN_BEAN, mLoginBean);
            startActivity(intent);
        }

    }

    /**
     * Delivered on the main thread. Event 175 is posted by EmailSetPasswordActivity once the
     * password is set, and it closes this screen; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent message) {
        switch (message.getType()) {
            case 175:
                finish();
                break;
            default:
        }
    }


    @Override
    public View[] filterViewByIds() {
        return new View[]{btnLogin};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_sms_code};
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
    public int getLayoutId() {
        return R.layout.activity_email_verification_code;

    }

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
     * Password changes are handled by EmailSetPasswordActivity, so this callback does nothing
     * here.
     */
    @Override
    public void reqUpdatePassWord(BaseBean data) {
    }

    @Override
    public void onDestroy() {
        // Clearing all pending messages stops countdown ticks from touching views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
