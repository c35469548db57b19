/*
 * Collects an email address for sign-up and passes the trimmed value to
 * EmailVerificationCodeActivity under KEY_ACCOUNT_EMAIL. Like EmailForgetPasswordActivity, it
 * reads third-party extras, enables the continue button once the input holds two or more
 * characters, and builds the clickable tips line, though here the tips are built from initData
 * rather than initView. saveChildInfo writes a login flag and the first child's profile through
 * SPUtils and posts event 190. The presenter's login, phone-code and password-update callbacks
 * have empty bodies, and event type 175 closes the screen.
 */
package com.belriza.chongdong.view.login.activity.en;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.impl.IEmailLoginView;
import com.belriza.chongdong.view.login.presenter.EmailLoginPresenter;
import com.belriza.chongdong.weight.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邮箱登录
 */
public class EmailRegisterActivity extends BaseDataActivity<IEmailLoginView, EmailLoginPresenter> implements IEmailLoginView {

    /**
     * Public so other screens can read the extra under the same key; EmailForgetPasswordActivity
     * writes the identical literal.
     */
    public static final String KEY_ACCOUNT_EMAIL = "KEY_ACCOUNT_EMAIL";
    private EmailLoginPresenter pwdLoginPresenter;




    private String mFormType = "";          // 登录方式


    @BindView(R.id.et_login_account)
    ClearEditText etLoginAccount;

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;

    @BindView(R.id.tv_tips)
    TextView tvTips;


    private String mAccessToken = "";       // 第三方token

    private String mOpenId = "";            // 第三方OpenId

    private String mUserToken = "";         // userToken

    private String mAccessEmail = "";

    private int mConfirm = 0;



    @Override
    public EmailLoginPresenter initPresenter() {
        pwdLoginPresenter = new EmailLoginPresenter(this);
        return pwdLoginPresenter;
    }



    private void getIntentMsg() {

        // getStringExtra returns null for a missing key, replacing the empty-string default of
        // each field.
        mAccessToken = getIntent().getStringExtra("KEY_ACCESS_TOKEN");

        mOpenId = getIntent().getStringExtra("KEY_OPEN_ID");

        mFormType = getIntent().getStringExtra("KEY_FORM_TYPE");
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_email_register;
    }

    @Override
    public void initView() {
        getIntentMsg();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        // Dark status-bar icons suit the white bar set just above. This call overwrites other
        // system UI flags, and the light-status flag only works from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //状态栏字体变暗

        setEditTextChange();


    }

    @Override
    public void initData() {
        initTips();
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    @OnClick({R.id.iv_login_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_login_back:            // 返回
                finish();
                break;



            case R.id.btn_login:
                Intent intent = new Intent(getActivity(), EmailVerificationCodeActivity.class);
                // The address is trimmed but not otherwise checked here; the two-character gate in
                // setEditTextChange is the only condition before this click can fire.
                intent.putExtra(KEY_ACCOUNT_EMAIL, etLoginAccount.getText().toString().trim());
                startActivity(intent);
                break;

            default:
                break;
        }


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only type 175 finishes the activity; every other type is ignored.
        switch (event.getType()) {
            case 175:     // 结束当前的activity
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRetry() {

    }



    @Override
    public View[] filterViewByIds() {
        return new View[]{btnLogin, etLoginAccount};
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
    public void reqLogin(LoginBean bean) {

    }

    /**
     * Every child field comes from index 0, so getData().getChildren() must hold at least one
     * entry. With an empty list, get(0) throws IndexOutOfBoundsException after IS_LOGIN is already
     * stored and event 190 already posted, leaving the flag set with no child data.
     */
    private void saveChildInfo(LoginBean bean) {
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        // Posted before the child fields below are written, so a subscriber that runs during
        // post() and reads these SPUtils keys still sees their previous values.
        EventBus.getDefault().post(new BaseEvent<>(190, null));
        SPUtils.put(Global.mContext, "CHILDID", bean.getData().getChildren().get(0).getId());
        SPUtils.put(Global.mContext, "NICKNAME", bean.getData().getChildren().get(0).getNickname());
        SPUtils.put(Global.mContext, "GENDER", bean.getData().getChildren().get(0).getGender());
        SPUtils.put(Global.mContext, "AGE", bean.getData().getChildren().get(0).getBaby_age());
        SPUtils.put(Global.mContext, "BIRTHDAY", bean.getData().getChildren().get(0).getBaby_birthday());
        SPUtils.put(Global.mContext, "CHILD_PHOT0", bean.getData().getChildren().get(0).getUserface());
        // Concatenating with "" stores the kinsfolk id as a String, so an id of 7 is saved as "7".
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", bean.getData().getChildren().get(0).getKinsfolk_id()+"");

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.et_login_account, R.id.et_login_pwd};
        return ids;
    }
    /**
     * Builds two clickable ranges over fixed offsets, 44 to 65 and 67 to 88 (end exclusive), each
     * opening X5WebviewActivity with its own id extra. tips_eng must be at least 89 characters
     * long or setSpan throws IndexOutOfBoundsException.
     */
    private void initTips() {

        String text = getString(R.string.tips_eng);

        SpannableString spannableString = new SpannableString(text);

        //设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intentxy = new Intent(getActivity(), X5WebviewActivity.class);
                    intentxy.putExtra("id"   , "3");
                    startActivity(intentxy);
                }

                // Skipping super also drops ClickableSpan's default link colour, so the colour
                // comes from the separate ForegroundColorSpan on the same range.
                @Override
                public void updateDrawState(TextPaint pain) {
                    pain.setUnderlineText(false);       //去掉下划线
                }
            };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentys = new Intent(getActivity(), X5WebviewActivity.class);
                intentys.putExtra("id"   , "11");
                startActivity(intentys);
            }

            @Override
            public void updateDrawState(TextPaint pain) {
                pain.setUnderlineText(false);       //去掉下划线
            }
        };

        spannableString.setSpan(clickableSpan1, 44, 66, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),44, 66,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 67,89, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),67, 89,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
        //必须要设置，否则点击无效
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * 设置输入框监听
     */
    private void setEditTextChange() {
        // The button starts unclickable and is enabled only by the watcher below.
        btnLogin.setClickable(false);

        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Two characters is the minimum: "a" leaves the button grey and disabled, "ab"
                // makes it yellow and clickable, and shrinking back below two disables it again on
                // the next edit.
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
    public void reqPhoneCode(BaseBean bean) {

    }

    @Override
    public void reqUpdatePassWord(BaseBean bean) {

    }


}
