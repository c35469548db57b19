/*
 * Handles phone-and-password sign-in and, depending on how the screen was opened, links a WeChat
 * authorization to the signed-in account. A login tap sends the mobile number and password through
 * the presenter, and the reply comes back in reqLogin. reqLogin stores the account and keeps the
 * returned token. It then either binds WeChat at once (form type BIND_PHONE) or offers a bind
 * popup. A successful bind in reqWeChatBind triggers a WeChat login, and its reply in
 * reqWeChatLogin stores child data and closes the screen. The WeChat token, openid, user token and
 * confirm flag are fields shared across these asynchronous steps, so each step reads what the
 * previous one wrote.
 */
package com.belriza.chongdong.view.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.UMCallbackListener;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.utils.UMLoginUtils;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.UMLoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.login.impl.IPwdLoginView;
import com.belriza.chongdong.view.login.presenter.PwdLoginPresenter;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the screen and as the IPwdLoginView callback target, so the presenter reports
 * results by calling reqLogin, reqWeChatBind and reqWeChatLogin on this instance.
 */
public class PwdLoginActivity extends BaseDataActivity<IPwdLoginView, PwdLoginPresenter> implements IPwdLoginView {


    @BindView(R.id.et_login_account)
    ClearEditText etLoginAccount;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forgetPwd)
    TextView tvforgetPwd;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Same instance that initPresenter returns; the click handlers and bind steps call it
     * directly, so it must be set before any request is made.
     */
    private PwdLoginPresenter pwdLoginPresenter;
    /**
     * Overwritten from the launching Intent in getIntentMsg; getStringExtra returns null for an
     * absent extra, so these empty defaults do not survive a launch without extras.
     */
    private String mFormType = "";
    /**
     * Along with mOpenId, first comes from the Intent and is later replaced by the values from a
     * fresh WeChat authorization in wxLogin.
     */
    private String mAccessToken = "";
    private String mOpenId = "";
    /**
     * Access token from a successful password login; bindWeChat sends it as "token" to identify
     * the account being linked.
     */
    private String mUserToken = "";
    /**
     * Sent as the confirm parameter. Both popups set it before wxLogin: the bind popup and the
     * BIND_PHONE path use 0, and only the change-account popup's confirm button sets 1.
     */
    private int mConfirm = 0;

    @Override
    public PwdLoginPresenter initPresenter() {
        pwdLoginPresenter = new PwdLoginPresenter(this);
        return pwdLoginPresenter;
    }

    private void getIntentMsg(){
        mAccessToken = getIntent().getStringExtra("KEY_ACCESS_TOKEN");
        mOpenId = getIntent().getStringExtra("KEY_OPEN_ID");
        mFormType = getIntent().getStringExtra("KEY_FORM_TYPE");
    }
    @Override
    public void initView() {
        // Reads the extras first, so mFormType is known before any login reply arrives.
        getIntentMsg();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Light-status-bar mode asks for dark status-bar icons, which stay visible against the
        // white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Starts with the password masked; the eye icon's unselected state matches this, and the
        // toggle below relies on that pairing.
        PasswordTransformationMethod transformationMethod = PasswordTransformationMethod.getInstance();
        etLoginPwd.setTransformationMethod(transformationMethod);
        // Login stays unclickable until the password watcher set up here enables it.
        setEditTextChange();
    }

    @Override
    public void initData() {
        initTips();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwdlogin;
    }


    @OnClick({R.id.iv_pwd_control, R.id.btn_login,R.id.tv_forgetPwd,R.id.iv_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_control:
                // The selected state of the eye icon means the password is shown. Each tap flips
                // the icon and swaps between masking and HideReturnsTransformationMethod, which
                // shows the plain characters.
                if(ivPwdControl.isSelected()){
                    ivPwdControl.setSelected(false);
                    PasswordTransformationMethod passwordTransformationMethod =PasswordTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(passwordTransformationMethod);
                }else{
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(hideReturnsTransformationMethod);
                    ivPwdControl.setSelected(true);
                }
                // Puts the cursor after the last character, so typing continues at the end after
                // the display switch.
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;

            case R.id.btn_login:
                // The account is checked before the password, so with both empty only the
                // phone-number prompt appears. Only when both are non-empty does the request go
                // out, with keys "mobile" and "password".
                if(!TextUtils.isEmpty(etLoginAccount.getText().toString())){
                    if(!TextUtils.isEmpty(etLoginPwd.getText().toString())){
                        Map<String,String> param = new HashMap<>();
                        param.put("mobile",etLoginAccount.getText().toString());
                        param.put("password",etLoginPwd.getText().toString());
                        pwdLoginPresenter.reqLogin(param);
                    }else{
                        ToastUtil.showToast("请输入密码!");
                    }
                }else{
                    ToastUtil.showToast("请输入手机号!");
                }
                break;
            case R.id.tv_forgetPwd:
                Intent intent = new Intent(this, X5WebviewActivity.class);
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
            case R.id.iv_login_back:
                finish();
                break;
        }
    }

    /**
     * Code 0 is success; any other code only shows the server message and leaves the screen open
     * for another attempt.
     */
    @Override
    public void reqLogin(LoginBean loginBean) {
        if (loginBean.getCode() == 0) {
            saveAccountInfo(loginBean);
            mUserToken = loginBean.getData().getAccess_token();
            // In BIND_PHONE mode the WeChat token and openid came from the Intent, so binding
            // starts immediately with mConfirm 0. An account whose app_openid is already set is
            // refused with a message instead.
            if ("BIND_PHONE".equals(mFormType)){
                mConfirm = 0;
                if (TextUtils.isEmpty(loginBean.getData().getApp_openid())) {
                    bindWeChat();
                } else {
                    ToastUtil.showToast("该账号已绑定其他微信");
                }
            } else {
                // In every other mode, an account without a linked openid gets the bind popup and
                // the screen stays open. An account that is already linked finishes login here.
                if (TextUtils.isEmpty(loginBean.getData().getApp_openid())){
                    showBindWeChatPop();
                }else{
                    if (loginBean.getData().getHas_baby() == 0){//没有小孩 拉入完善小孩信息页面
                        startActivity(ExpandChildInfoActivity.class);
                    }else{
                        ToastUtil.showToast(loginBean.getMsg());
                        saveChildInfo(loginBean);
                    }
                    // The same event is posted on the WeChat login success path, and both posts
                    // come just before finish().
                    EventBus.getDefault().post(new BaseEvent<>(175));
                    finish();
                }
            }
        } else {
            ToastUtil.showToast(loginBean.getMsg());
        }
    }

    /**
     * Links the WeChat authorization in mAccessToken and mOpenId to the account identified by
     * mUserToken. mConfirm is sent as it stands, so callers set it first. The result arrives in
     * reqWeChatBind.
     */
    private void bindWeChat() {
        Map<String,String> param = new HashMap<>();
        param.put("access_token",mAccessToken);
        param.put("openid",mOpenId);
        param.put("token",mUserToken);
        param.put("confirm",mConfirm + "");
        pwdLoginPresenter.reqWeChatBind(param);
    }

    @Override
    public void reqWeChatBind(WeChatLoginBean bean) {
        // Only code 0 continues, into a WeChat login with the same authorization. Code 3 asks
        // whether to replace the current binding. Codes 1, 2 and every other code just show the
        // message.
        switch (bean.getCode()) {
            case 0:
                requestWXLogin();
                break;
            case 1:
                ToastUtil.showToast(bean.getMsg());
                break;
            case 2:
                ToastUtil.showToast(bean.getMsg());
                break;
            case 3:
                showWxChangeAccountPop(bean.getMsg());
                break;
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }
    /**
     * Logs in with the WeChat token and openid alone, without the user token; the reply comes back
     * in reqWeChatLogin.
     */
    private void requestWXLogin() {
        Map<String,String> param = new HashMap<>();
        param.put("access_token",mAccessToken);
        param.put("openid",mOpenId);
        pwdLoginPresenter.reqWeChatLogin(param);
    }

    @Override
    public void reqWeChatLogin(LoginBean loginBean) {
        // On code 0 the account is stored and the screen always closes. When has_baby is 0 it
        // first opens ExpandChildInfoActivity. Otherwise it posts event 239 and saves the first
        // child. Any other code only shows the message.
        switch (loginBean.getCode()) {
            case 0:
                saveAccountInfo(loginBean);
                if (loginBean.getData().getHas_baby() == 0) {
                    startActivity(ExpandChildInfoActivity.class);
                }else{
                    EventBus.getDefault().post(new BaseEvent<>(239));
                    saveChildInfo(loginBean);
                    ToastUtil.showToast(loginBean.getMsg());
                }
                EventBus.getDefault().post(new BaseEvent<>(175));
                finish();
                break;
            case 2:
                ToastUtil.showToast(loginBean.getMsg());
                break;
            default:
                ToastUtil.showToast(loginBean.getMsg());
                break;

        }
    }
    /**
     * Marks the user as logged in and writes the first entry of the children list under fixed
     * preference keys. Both callers reach it only when has_baby is not 0.
     */
    private void saveChildInfo(LoginBean loginBean){
        SPUtils.put(Global.mContext,"IS_LOGIN", true);
        EventBus.getDefault().post(new BaseEvent<>(190,null));
        SPUtils.put(Global.mContext,"CHILDID",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getId());
        SPUtils.put(Global.mContext,"NICKNAME",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getNickname());
        SPUtils.put(Global.mContext,"GENDER",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getGender());
        SPUtils.put(Global.mContext,"AGE",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getBaby_age());
        SPUtils.put(Global.mContext,"BIRTHDAY",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getBaby_birthday());
        SPUtils.put(Global.mContext,"CHILD_PHOT0",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getUserface());
        // Appending an empty string stores the kinsfolk id as a String rather than in its numeric
        // form.
        SPUtils.put(Global.mContext,"KINDSFOLK_ID",((LoginBean.DataBean.ChildrenBean)loginBean.getData().getChildren().get(0)).getKinsfolk_id()+"");
    }
    /**
     * Dims the window to 0.7 alpha and shows a full-width popup at the bottom. The dismiss
     * listener restores alpha 1 however the popup closes, whether by button or by an outside tap.
     */
    private void showBindWeChatPop() {
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.popup_bind_wechat).setwidth(ScreenUtils.getScreenWidth()).setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar).builder();

        Button btnBindWx = (Button) mPopupWindow.getItemView(R.id.btn_bind_wx);

        btnBindWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Removes the stored authorization first, and only in its completion callback
                // starts wxLogin. That way the bind uses a freshly obtained token and openid with
                // mConfirm 0.
                UMLoginUtils.deleteOauth(getActivity(), 1, new UMCallbackListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        mConfirm = 0;
                        wxLogin();
                    }
                });
            }
        });
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the server message from a code-3 bind reply. The user can keep the current binding
     * (the button only dismisses) or confirm a replacement, which reruns the WeChat authorization
     * with mConfirm 1.
     */
    private void showWxChangeAccountPop(String msg) {
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.popup_change_current_account).setwidth(ScreenUtils.getScreenWidth()).setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar).builder();
        Button btn_sure = (Button) mPopupWindow.getItemView(R.id.btn_sure_replace);
        Button btbn_cancel = (Button) mPopupWindow.getItemView(R.id.btn_think_again);
        TextView remarks = (TextView) mPopupWindow.getItemView(R.id.remarks_tv);
        SpannableString sstr = new SpannableString(msg);
        // The span offsets require msg to have at least 20 characters, because
        // SpannableString.setSpan throws for a range past the end. Characters 9 to 19 become bold
        // at 1.4 times size, and 15 to 19 are also coloured.
        sstr.setSpan(new StyleSpan(Typeface.BOLD), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new RelativeSizeSpan(1.4f), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 15, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        remarks.setText(sstr);
        btbn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                UMLoginUtils.deleteOauth(getActivity(), 1, new UMCallbackListener() {

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // The next bindWeChat call therefore sends confirm=1, where the plain bind
                        // path sends 0.
                        mConfirm = 1;
                        wxLogin();
                    }
                });

            }
        });
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Runs the WeChat authorization. On completion it replaces mAccessToken and mOpenId with the
     * new values before calling bindWeChat, whose reply leads back into reqWeChatBind.
     */
    private void wxLogin() {
        UMLoginUtils.login(this, 1, new UMCallbackListener() {

            @Override
            public void onCompleteBean(UMLoginBean umLoginBean, SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Lets the listener's base handling run before the fields are overwritten.
                super.onCompleteBean(umLoginBean, share_media, i, map);
                mAccessToken = umLoginBean.getAccess_token();
                mOpenId = umLoginBean.getOpenid();
                bindWeChat();
            }
        });
    }
    private void initTips() {
        // Each ClickableSpan below opens X5WebviewActivity with its own id extra, placed over part
        // of this string.
        String tips = getString(R.string.tips);
        SpannableString spannableString = new SpannableString(tips);
        ClickableSpan starSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "3");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips the default link colour and underline.
                // The text therefore keeps its normal colour except where the ForegroundColorSpans
                // apply.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "11");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The clickable ranges are 9–16 and 18–25, and each colour span starts one character later
        // (10 and 19). These offsets must match the length and layout of R.string.tips.
        spannableString.setSpan(starSpan, 9, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(policySpan, 18, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),19, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // render but never receive onClick.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }
    @Override
    public View[] filterViewByIds() {
        // Hands the login button and both input fields to the base activity, which decides how
        // they are treated.
        return new View[]{btnLogin,etLoginAccount,etLoginPwd};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int [] arr = {R.id.et_login_account,R.id.et_login_pwd};
        return arr;
    }

    /**
     * Only the password field is watched, so the account field never changes the button state; an
     * empty account is caught in onViewClicked instead. More than one character (for example
     * length 2) makes the button yellow, clickable and dark-texted. Zero or one character greys it
     * out again.
     */
    private void setEditTextChange(){
        btnLogin.setClickable(false);
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>1){
                    btnLogin.setBackgroundResource(R.mipmap.btn_yellow);
                    btnLogin.setClickable(true);
                    btnLogin.setTextColor(getResources().getColor(R.color.color_333333));
                }else{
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

    /**
     * This screen defines no content, empty or retry states of its own, so these callbacks do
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
     * Both loading hooks defer to the base activity unchanged.
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }
}
