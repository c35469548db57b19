/*
 * Drives a phone-number login screen that signs in with an SMS code and, depending on the form
 * type passed in the intent, either logs the user in or binds the current WeChat credentials to
 * the phone account. Clicks build parameter maps and hand them to LoginPresenter, whose answers
 * return through reqPhoneCode, reqLogin, reqWeChatBind and reqWeChatLogin. Those callbacks chain
 * into further requests, bottom popups or the next screen. The access token, openid, user token
 * and confirm flag are shared fields carried from one step of that chain to the next. A Handler
 * counts down the resend timer for the code button, text watchers gate both buttons, and an
 * agreement row must be ticked before login is sent, while four icons instead hand off to another
 * installed app through an explicit intent.
 */
package com.belriza.chongdong.view.login.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.UMCallbackListener;
import com.belriza.chongdong.utils.JSONUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.utils.UMLoginUtils;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.UMLoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.login.impl.ILoginView;
import com.belriza.chongdong.view.login.presenter.LoginPresenter;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own view for LoginPresenter: the presenter created in initPresenter calls back into
 * the req* methods below with the parsed server responses.
 */
public class LoginPhoneActivity extends BaseDataActivity<ILoginView, LoginPresenter> implements ILoginView {

    @BindView(R.id.login_title_tv)
    TextView mTitleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @BindView(R.id.iv_icenter_teacher)
    TextView ivIcenterTeacher;

    @BindView(R.id.iv_icenter_parent)
    TextView ivIcenterParent;

    @BindView(R.id.iv_ikind_teacher)
    TextView ivIkindTeacher;

    @BindView(R.id.iv_ikind_parent)
    TextView ivIkindParent;

    @BindView(R.id.et_login_account)
    ClearEditText etLoginAccount;

    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;

    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_pwdLogin)
    TextView tvPwdLogin;

    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.rl_tips_click)
    RelativeLayout rlTipsClick;

    @BindView(R.id.iv_tips_check)
    ImageView ivTipsCheck;


    /**
     * Same instance returned from initPresenter, kept here so click handlers and callbacks can
     * issue requests directly.
     */
    private LoginPresenter loginPresenter;
    /**
     * Value of the ACTION_AFTER_LOGIN extra, forwarded to ExpandChildInfoActivity or checked in
     * finishPage; null when the extra is absent.
     */
    private String afterLoginType;
    /**
     * Intent extra keys read by getIntentMsg and also written when opening PwdLoginActivity, so
     * both screens use the same names.
     */
    public static final String KEY_FORM_TYPE = "KEY_FORM_TYPE";
    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    public static final String KEY_OPEN_ID = "KEY_OPEN_ID";
    public static final String KEY_TITLE = "KEY_TITLE";
    /**
     * The empty defaults hold only until getIntentMsg runs: getStringExtra returns null for a
     * missing extra, so these fields can become null.
     */
    private String mFormType = "";
    private String mAccessToken = "";
    private String mOpenId = "";
    /**
     * Access token of the phone account from a successful login, sent as token when binding
     * WeChat.
     */
    private String mUserToken = "";
    /**
     * Sent as confirm in bindWeChat: 0 for a first bind, 1 after the user agrees in the
     * change-account popup to replace the existing binding.
     */
    private int mConfirm = 0;
    private static String TAG = "LoginPhoneActivity";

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
    public void showRetry() {

    }

    /**
     * Stores the presenter in a field as well as returning it, so later code does not depend on
     * the base class handing it back.
     */
    @Override
    public LoginPresenter initPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    /**
     * Reads the WeChat credentials and form type handed over by the opening screen; BIND_PHONE in
     * mFormType switches handleLoginResult and the password-login hand-off to binding mode.
     */
    private void getIntentMsg() {
        mAccessToken = getIntent().getStringExtra(KEY_ACCESS_TOKEN);
        mOpenId = getIntent().getStringExtra(KEY_OPEN_ID);
        mFormType = getIntent().getStringExtra(KEY_FORM_TYPE);
        String mTitle = getIntent().getStringExtra(KEY_TITLE);
        // Falls back to the default title when no KEY_TITLE extra was given or it is empty.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        } else {
            mTitleTv.setText("手机号");
        }
    }

    @Override
    public void initView() {
        // getIntentMsg must run before anything reads mFormType, mOpenId or mAccessToken;
        // setEditTextChange then starts both buttons unclickable until input arrives.
        getIntentMsg();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setEditTextChange();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // afterLoginType is read before the flags check so that a result handled below already
        // knows where to go after login.
        if (getIntent() != null) {
            afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");
        }
        initTips();


        // An intent whose flags equal 241, the same value launchAPP sets on outgoing intents, is
        // taken to carry a login response as JSON in the data extra; it is parsed into a LoginBean
        // and run through the same handling as a network login.
        if (getIntent() != null && getIntent().getFlags()==241){

            String json =getIntent().getExtras().getString("data");
            LogUtils.e("json","json length:"+(json == null ? 0 : json.length()));
            LoginBean loginBean= JSONUtils.json2Bean(json,LoginBean.class);
            LogUtils.e("json","loginBean isnull"+(loginBean ==null));
            handleLoginResult(loginBean);
        }

    }

    /**
     * clickTips and isTipsCheckStatus are always flipped together and stay opposite; the agreement
     * starts unticked, and only isTipsCheckStatus is checked before login.
     */
    private boolean clickTips = true;
    private boolean isTipsCheckStatus = false;

    @OnClick({R.id.iv_back, R.id.iv_icenter_teacher, R.id.iv_icenter_parent, R.id.iv_ikind_teacher, R.id.iv_ikind_parent, R.id.btn_login, R.id.btn_get_verify_code, R.id.tv_pwdLogin, R.id.rl_tips_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each of the four icons hands a different package and activity name to launchAPP.
            case R.id.iv_ikind_teacher:
                launchAPP("com.amfakids.ikindergartenteacher","com.amfakids.ikindergartenteacher.view.login.activity.WormholeAppLoginActivity");
                break;
            case R.id.iv_ikind_parent:
                launchAPP("com.amfakids.ikindergarten","com.amfakids.ikindergarten.view.login.activity.WormholeAppLoginActivity");
                break;
            case R.id.iv_icenter_teacher:
                launchAPP("com.amfakids.icenterteacher","com.amfakids.icenterteacher.view.login.activity.WormholeAppLoginActivity");
                break;
            case R.id.iv_icenter_parent:
                launchAPP("com.amfakids.icenter","com.amfakids.icenter.view.login.activity.WormholeAppLoginActivity");
                break;
            case R.id.btn_get_verify_code:
                // Only non-empty after trimming is required here, and the trimmed text is what
                // gets sent, so '  abc ' would go out as 'abc'.
                if (TextUtils.isEmpty(etLoginAccount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号!");
                } else {
                    // Loading starts here and is stopped in reqPhoneCode when the presenter
                    // answers.
                    startLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", etLoginAccount.getText().toString().trim());
                    map.put("account_type", "1");
                    loginPresenter.reqPhoneCode(map);
                }
                break;
            // Unlike the code request, the login checks and parameters do not trim, so a field of
            // only spaces passes and is sent as typed.
            case R.id.btn_login:
                if (TextUtils.isEmpty(etLoginAccount.getText().toString())) {
                    ToastUtil.showToast("请输入手机号!");
                } else if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码!");
                } else {
                    // The agreement must be ticked; the return leaves the whole method, so no
                    // request is sent.
                    if (!isTipsCheckStatus) {//选择协议
                        ToastUtil.showToast("登录前请先勾选协议");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", etLoginAccount.getText().toString());
                    map.put("code", etSmsCode.getText().toString());
                    map.put("from_code", "");
                    map.put("account_type", "1");
                    if("pku".equals("BubugaoJJ")) {
                        map.put("from_channel", "5");
                        map.put("org_code", "696812");
                    }
                    loginPresenter.reqLogin(map);
                }
                break;
            case R.id.tv_pwdLogin:
                // Forwards the WeChat credentials and keeps the mode: binding stays binding with
                // its title, anything else opens as a phone login.
                Intent intent = new Intent(getActivity(), PwdLoginActivity.class);
                intent.putExtra(KEY_OPEN_ID, mOpenId);
                intent.putExtra(KEY_ACCESS_TOKEN, mAccessToken);
                if ("BIND_PHONE".equals(mFormType)) {
                    intent.putExtra(KEY_TITLE, "绑定手机号");
                    intent.putExtra(KEY_FORM_TYPE, "BIND_PHONE");
                } else {
                    intent.putExtra(KEY_TITLE, "手机号");
                    intent.putExtra(KEY_FORM_TYPE, "PHONE_LOGIN");
                }
                startActivity(intent);
                break;
            // Toggles the agreement row between the filled yellow icon for ticked and the grey
            // ring for unticked.
            case R.id.rl_tips_click:
                if (clickTips) {
                    ivTipsCheck.setImageDrawable(getResources().getDrawable(R.drawable.shape_concentric_circles_yellow));
                    clickTips = false;
                    isTipsCheckStatus = true;
                } else {
                    ivTipsCheck.setImageDrawable(getResources().getDrawable(R.drawable.shape_ring_grey_e2));
                    clickTips = true;
                    isTipsCheckStatus = false;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化协议Tips
     */
    private void initTips() {
        // Builds the agreement text with two clickable ranges, each opening X5WebviewActivity with
        // a different id, 3 and 11.
        String tipsStr = getString(R.string.tips);
        SpannableString ss = new SpannableString(tipsStr);
        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "3");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    // 去掉下划线
            }
        };

        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "11");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    // 去掉下划线
            }
        };
        // Span offsets are fixed character positions in R.string.tips: the links cover 9 to 17 and
        // 18 to 26, the colour starts one character later in each; the string must be at least 26
        // characters long or setSpan throws, and any change to its wording needs these offsets
        // moved.
        ss.setSpan(cs1, 9, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(cs2, 18, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 19, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(ss);
        // 设置TextView可点击
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hooks required by BaseDataActivity; the login button, both inputs and the two input ids are
     * what the base class receives.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{btnLogin, etLoginAccount, etSmsCode};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.et_login_account, R.id.et_sms_code};
        return ids;
    }

    @Override
    public void reqPhoneCode(BaseBean baseBean) {
        stopLoading();
        // A non-zero code means the request failed: the server message is shown and no countdown
        // starts.
        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
        } else {
            // Removing any pending tick first keeps a single countdown chain; the empty message is
            // handled at once, so the button shows 59 seconds immediately.
            mHandler.removeMessages(VITIFY_SUCCESS);
            mHandler.sendEmptyMessage(VITIFY_SUCCESS);
            // The button stays disabled until the handler reaches zero, and the phone watcher also
            // keeps it disabled while a tick is queued.
            btnGetVerifyCode.setClickable(false);
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    /**
     * Network login and the JSON handed over in initData share handleLoginResult.
     */
    @Override
    public void reqLogin(LoginBean loginBean) {
        handleLoginResult(loginBean);
    }

    private void handleLoginResult(LoginBean loginBean) {
        // A non-zero code shows the server message and stops; on success the token and account are
        // saved first, then the flow splits on mFormType and on whether the account already has an
        // app_openid.
        if (loginBean.getCode() != 0) {
            ToastUtil.showToast(loginBean.getMsg());
        } else {
            mUserToken = loginBean.getData().getAccess_token();
            saveAccountInfo(loginBean);
            // Binding mode: an account without an openid gets the current WeChat credentials bound
            // with confirm 0, one that has an openid is refused with a toast.
            if ("BIND_PHONE".equals(mFormType)) {//绑定手机号
                mConfirm = 0;
                if (TextUtils.isEmpty(loginBean.getData().getApp_openid())) {
                    bindWeChat();
                } else {
                    ToastUtil.showToast("该账号已绑定其他微信");
                }
            } else {//登录
                // Login mode: no openid opens the bind-WeChat popup; otherwise has_baby decides
                // between adding child info and finishing.
                if (TextUtils.isEmpty(loginBean.getData().getApp_openid())) {//手机号还未绑定微信号,触发微信绑定弹框
                    showBindWeChatPop();
                } else {
                    // has_baby 0 replaces this screen with ExpandChildInfoActivity and passes
                    // afterLoginType on; any other value saves the first child and closes after a
                    // delay through finishPage.
                    if (loginBean.getData().getHas_baby() == 0) {//未绑定孩子信息
                        Intent intent = new Intent(this, ExpandChildInfoActivity.class);
                        if (afterLoginType != null) {
                            intent.putExtra("ACTION_AFTER_LOGIN", afterLoginType);
                        }
                        startActivity(intent);
                        finish();
                    } else {//已绑定孩子
                        ToastUtil.showToast(loginBean.getMsg());
                        saveChildInfo(loginBean);
                        finishPage();
                    }
                    // Event 175 is posted after either branch; onMsgReceiver finishes the activity
                    // when it receives that type.
                    EventBus.getDefault().post(new BaseEvent<String>(175));
                }
            }
        }
    }

    /**
     * 绑定微信
     */
    private void bindWeChat() {
        // A raw Map is used because confirm is an int while the other values are strings;
        // mAccessToken and mOpenId are null if they never came from the intent or a WeChat login.
        Map map = new HashMap<>();
        map.put("access_token", mAccessToken);
        map.put("openid", mOpenId);
        map.put("token", mUserToken);
        map.put("confirm", mConfirm);
        loginPresenter.reqWeChatBind(map);
    }

    @Override
    public void reqWeChatBind(WeChatLoginBean loginBean) {
        // Code 0 means the bind succeeded and a WeChat login follows with the same credentials; 3
        // asks whether to replace the current binding; 1, 2 and every other code only show the
        // message.
        switch (loginBean.getCode()) {
            case 0:
                requestWXLogin();
                break;
            case 1:
                ToastUtil.showToast(loginBean.getMsg());
                break;
            case 2:
                ToastUtil.showToast(loginBean.getMsg());
                break;
            case 3:
                showWxChangeAccountPop(loginBean.getMsg());
                break;
            default:
                ToastUtil.showToast(loginBean.getMsg());
                break;
        }
    }

    /**
     * 微信登录
     */
    private void requestWXLogin() {
        // Logs in with the WeChat credentials just bound; the answer arrives in reqWeChatLogin.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", mAccessToken);
        map.put("openid", mOpenId);
        loginPresenter.reqWeChatLogin(map);
    }

    @Override
    public void reqWeChatLogin(LoginBean loginBean) {
        // Only code 0 is success; every other code, including 2, just shows the server message.
        switch (loginBean.getCode()) {
            case 2:
                ToastUtil.showToast(loginBean.getMsg());
                break;
            case 0:
                // Account data is saved and event 190 posted before routing; the has_baby branches
                // below match those in handleLoginResult.
                saveAccountInfo(loginBean);
                EventBus.getDefault().post(new BaseEvent<String>(190, null));
                if (loginBean.getData().getHas_baby() == 0) {//未绑定孩子信息
                    Intent intent = new Intent(this, ExpandChildInfoActivity.class);
                    if (afterLoginType != null) {
                        intent.putExtra("ACTION_AFTER_LOGIN", afterLoginType);
                    }
                    startActivity(intent);
                    finish();
                } else {//已绑定孩子
                    saveChildInfo(loginBean);
                    ToastUtil.showToast(loginBean.getMsg());
                    finishPage();
                }
                // Posted after both branches, as in handleLoginResult, so onMsgReceiver finishes
                // on it.
                EventBus.getDefault().post(new BaseEvent<String>(175));
                break;
            default:
                ToastUtil.showToast(loginBean.getMsg());
                break;
        }
    }

    /**
     * Only called when has_baby is non-zero and reads children.get(0), so the response must carry
     * at least one child; only that first child is stored, together with the logged-in flag.
     */
    private void saveChildInfo(LoginBean loginBean) {
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        SPUtils.put(Global.mContext, "CHILDID", loginBean.getData().getChildren().get(0).getId());
        SPUtils.put(Global.mContext, "NICKNAME", loginBean.getData().getChildren().get(0).getNickname());
        SPUtils.put(Global.mContext, "GENDER", loginBean.getData().getChildren().get(0).getGender());
        SPUtils.put(Global.mContext, "AGE", loginBean.getData().getChildren().get(0).getBaby_age());
        SPUtils.put(Global.mContext, "BIRTHDAY", loginBean.getData().getChildren().get(0).getBaby_birthday());
        SPUtils.put(Global.mContext, "CHILD_PHOT0", loginBean.getData().getChildren().get(0).getUserface());
        // Kinsfolk id is stored as a string by appending an empty string.
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", loginBean.getData().getChildren().get(0).getKinsfolk_id() + "");
        // Events 239 and 173 are posted only after every value above is written.
        EventBus.getDefault().post(new BaseEvent<String>(239));
        EventBus.getDefault().post(new BaseEvent<String>(173, null));
    }

    /**
     * 关闭当前页面，按参数决定是否跳转到主页面
     */
    private void finishPage() {
        // Runs 600 ms later on mHandler; only SKIP_PAGR_MAIN_THREE also opens MainActivity with
        // flag 3, and every case ends in finish.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (afterLoginType != null) {
                    switch (afterLoginType) {
                        case "SKIP_PAGR_MAIN_THREE":
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("flag", "3");
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
                finish();
            }
        }, 600);
    }

    /**
     * 弹框提示绑定微信号
     */
    private void showBindWeChatPop() {
        // Dims the window to 0.7 alpha while the popup shows; the dismiss listener restores 1
        // however the popup closes.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.popup_bind_wechat)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        Button btnBindWx = (Button) mPopupWindow.getItemView(R.id.btn_bind_wx);
        btnBindWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Existing WeChat authorization is removed first; only on its completion does a
                // fresh login start, with confirm reset to 0 for a first bind.
                UMLoginUtils.deleteOauth(getActivity(), 1, new UMCallbackListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        mConfirm = 0;
                        wxLogin();
                    }
                });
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

    /**
     * 提示当前账号与原微信不符,询问是否要替换
     */
    private void showWxChangeAccountPop(String msg) {
        // Same bottom popup pattern as showBindWeChatPop, with the server message as body and two
        // choices.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.popup_change_current_account)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        TextView tvRemarks = (TextView) mPopupWindow.getItemView(R.id.remarks_tv);
        Button btnSure = (Button) mPopupWindow.getItemView(R.id.btn_sure_replace);
        Button btnThinkAgain = (Button) mPopupWindow.getItemView(R.id.btn_think_again);

        // Offsets are fixed positions in the server message: bold and 1.4x size cover 9 to 20,
        // dark colour 15 to 20; msg must be at least 20 characters long or setSpan throws.
        SpannableString ss = new SpannableString(msg);
        // 第一个参数是粗体，第二个参数是设置字体大小
        ss.setSpan(new StyleSpan(Typeface.BOLD), 9, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.4f), 9, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemarks.setText(ss);

        // Think-again only closes the popup, ending the flow without binding.
        btnThinkAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                UMLoginUtils.deleteOauth(getActivity(), 1, new UMCallbackListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Confirming repeats the reauthorise-then-login path of the bind popup but
                        // with confirm 1, so the next bindWeChat asks to replace the existing
                        // binding.
                        mConfirm = 1;
                        wxLogin();
                    }
                });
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

    /**
     * onCompleteBean replaces the stored access token and openid with the fresh ones and resends
     * the bind with the current mConfirm.
     */
    private void wxLogin() {
        UMLoginUtils.login(LoginPhoneActivity.this, 1, new UMCallbackListener() {
            @Override
            public void onCompleteBean(UMLoginBean umLoginBean, SHARE_MEDIA platform, int action, Map<String, String> data) {
                super.onCompleteBean(umLoginBean, platform, action, data);
                mAccessToken = umLoginBean.getAccess_token();
                mOpenId = umLoginBean.getOpenid();
                bindWeChat();
            }
        });
    }

    /**
     * 当输入框输入时
     */
    private void setEditTextChange() {
        // Both buttons begin unclickable; the watchers enable them once their field holds at least
        // two characters.
        btnLogin.setClickable(false);
        btnGetVerifyCode.setClickable(false);
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two characters enable the code button and one disables it; even when enabled it
                // stays unclickable while a countdown tick is pending, so editing the number
                // cannot restart the timer early.
                if (s.length() > 1) {
                    btnGetVerifyCode.setBackgroundResource(R.drawable.shape_round_25_yellow);
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.color_deepOrange));
                    btnGetVerifyCode.setClickable(!mHandler.hasMessages(VITIFY_SUCCESS));
                } else {
                    btnGetVerifyCode.setBackgroundResource(R.drawable.bg_round_25_grey_e2);
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.color_BEBEBE));
                    btnGetVerifyCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-character threshold for the login button; background, clickability and
                // text colour change together.
                if (s.length() > 1) {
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

    /**
     * 跳转第三方程序
     */
    @SuppressLint("WrongConstant")
    public void launchAPP(String packName, String clssName) {
        // Hands off only if the target package is installed; otherwise a download prompt matching
        // the package is toasted, and an unknown package shows nothing.
        boolean isInstalled = checkPackInfo(packName);
        if (isInstalled) {
            ComponentName componetName = new ComponentName(packName,
                    clssName);
            Intent intent = new Intent();
            intent.setComponent(componetName);

            // 241 is the flags value initData checks for when such an intent arrives; SuppressLint
            // covers passing a raw int.
            intent.setFlags(241);

            // Extras are the fixed value from setData and type 1; this screen finishes right after
            // launching.
            intent.putExtra("data", setData());
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
        } else {
            switch (packName) {
                case "com.amfakids.ikindergartenteacher":
                    ToastUtil.showToast("请下载爱幼儿园教师端App");
                    break;
                case "com.amfakids.ikindergarten":
                    ToastUtil.showToast("请下载爱幼儿园家长端App");
                    break;
                case "com.amfakids.icenterteacher":
                    ToastUtil.showToast("请下载爱中心教师端App");
                    break;
                case "com.amfakids.icenter":
                    ToastUtil.showToast("请下载爱中心家长端App");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 通过包名判断是否有某个app
     *
     * @return 是否有这个app
     */
    private boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, leaving
            // packageInfo null, so the result is false exactly when the lookup fails.
            packageInfo = getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Always returns 1, used as the data extra in launchAPP.
     */
    private String setData() {
        return "1";
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent msg) {
        // Type 175, posted after a successful login, closes this screen; other types are ignored.
        switch (msg.getType()) {
            case 175:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both loading overrides only delegate to the base class.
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
    protected void onResume() {
        super.onResume();
        // The status bar view is reapplied as transparent each time the screen returns to the
        // foreground.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so queued ticks do not touch views of a destroyed activity;
        // ImmersionBar is released for the setup made in initView.
        mHandler.removeMessages(VITIFY_SUCCESS);
        ImmersionBar.with(this).destroy();
    }

    /**
     * Seconds left in the resend countdown, reset to 59 each time it reaches zero.
     */
    private int count = 59;
    /**
     * what value of the countdown message, also tested with hasMessages to tell whether a
     * countdown is running.
     */
    private static final int VITIFY_SUCCESS = 241;

    /**
     * Each tick shows count and schedules the next one second later: from 59 the text runs down to
     * 1 over 59 ticks, and the 60th, about 59 seconds after the first, sees 0, resets to 59 and
     * re-enables the button with resend text.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VITIFY_SUCCESS) {
                if (count == 0) {
                    count = 59;
                    btnGetVerifyCode.setText("重新发送");
                    btnGetVerifyCode.setClickable(true);
                } else {
                    btnGetVerifyCode.setText("已发送" + count + "秒");
                    count--;
                    mHandler.sendEmptyMessageDelayed(VITIFY_SUCCESS, 1000);
                }
            }
        }
    };
}
