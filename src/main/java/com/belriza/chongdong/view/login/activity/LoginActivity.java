/*
 * Starting points for signing in. The WeChat button needs the agreement ticked; it gets an access
 * token and openid through UMLoginUtils, keeps them in fields and sends them through
 * LoginPresenter, and reqWeChatLogin then branches on the returned code. The phone and overseas
 * buttons only open their screens, handing on afterLoginType. saveChildInfo is shared with
 * ExpandChildInfoActivity, and any event of type 175 closes this screen.
 */
package com.belriza.chongdong.view.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.UMCallbackListener;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.utils.UMLoginUtils;
import com.belriza.chongdong.view.login.activity.en.OverseasLoginActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.UMLoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.login.impl.ILoginView;
import com.belriza.chongdong.view.login.presenter.LoginPresenter;
import com.belriza.chongdong.view.main.MainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录入口: WeChat sign-in (a WeChat not yet bound to a phone number goes on to bind one), phone
 * login and the overseas email login. ACTION_AFTER_LOGIN is handed on to whichever login follows.
 */
public class LoginActivity extends BaseDataActivity<ILoginView, LoginPresenter> implements ILoginView {

    private View viewStatus;
    private ImageView ivTipsCheck;
    private TextView tvTips;

    private LoginPresenter loginPresenter;
    private String afterLoginType;
    /**
     * Empty until WeChat authorization completes; kept so a code 2 answer can pass them to the
     * phone-binding screen.
     */
    private String mAccessToken = "";
    private String mOpenId = "";
    /**
     * Starts unticked; rl_tips_click toggles it, and the WeChat button refuses while it is false.
     */
    private boolean isTipsCheckStatus = false;
    /**
     * Created with the activity on the main thread, so finishPage's delayed task runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewStatus = findViewById(R.id.view_status);
        ivTipsCheck = (ImageView) findViewById(R.id.iv_tips_check);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.btn_wx_login).setOnClickListener(clickListener);
        findViewById(R.id.btn_phone_login).setOnClickListener(clickListener);
        findViewById(R.id.tv_overseas_login).setOnClickListener(clickListener);
        findViewById(R.id.rl_tips_click).setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // afterLoginType stays null when no extra was given.
        if (getIntent() != null) {
            afterLoginType = getIntent().getStringExtra(Constant.ACTION_AFTER_LOGIN.TYPE);
        }
        initTips();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_wx_login:
                // A click is dropped when AppTools.isFastClick(1000) returns false, before the
                // agreement is even checked.
                if (!AppTools.isFastClick(1000)) {
                    return;
                }
                if (!isTipsCheckStatus) {//选择协议
                    ToastUtil.showToast("登录前请先勾选协议");
                    return;
                }
                wxLogin();
                break;
            case R.id.btn_phone_login: {
                Intent intent = new Intent(getActivity(), LoginPhoneActivity.class);
                // Opens the phone screen in plain login mode, titled 手机号.
                intent.putExtra(LoginPhoneActivity.KEY_TITLE, "手机号");
                intent.putExtra(LoginPhoneActivity.KEY_FORM_TYPE, Constant.ExtraValue.PHONE_LOGIN);
                putAfterLoginType(intent);
                startActivity(intent);
                break;
            }
            case R.id.tv_overseas_login: {
                Intent intent = new Intent(getActivity(), OverseasLoginActivity.class);
                intent.putExtra(OverseasLoginActivity.KEY_FORM_TYPE, Constant.ExtraValue.OVERSEAS_LOGIN);
                putAfterLoginType(intent);
                startActivity(intent);
                break;
            }
            case R.id.rl_tips_click:
                isTipsCheckStatus = !isTipsCheckStatus;
                // The icon follows the flag: shape_concentric_circles_yellow when ticked,
                // shape_ring_grey_e2 when not.
                ivTipsCheck.setImageDrawable(getResources().getDrawable(isTipsCheckStatus
                        ? R.drawable.shape_concentric_circles_yellow : R.drawable.shape_ring_grey_e2));
                break;
            default:
                break;
        }
    }

    /**
     * Adds the extra only when one was given, so the next screen reads null exactly as this one
     * did.
     */
    private void putAfterLoginType(Intent intent) {
        if (afterLoginType != null) {
            intent.putExtra(Constant.ACTION_AFTER_LOGIN.TYPE, afterLoginType);
        }
    }

    /**
     * 初始化协议Tips: 《用户服务协议》 opens X5 id 3, 《隐私保护政策》 id 11.
     */
    private void initTips() {
        // The Constant index pairs must fall on the two agreement titles inside R.string.tips;
        // each clickable range starts at its START_INDEX while its colour starts one character
        // later, and both end at END_INDEX.
        SpannableString ss = new SpannableString(getString(R.string.tips));
        ss.setSpan(agreementSpan("3"), Constant.USER_SERVICE_START_INDEX, Constant.USER_SERVICE_END_INDEX, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), Constant.USER_SERVICE_START_INDEX + 1, Constant.USER_SERVICE_END_INDEX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(agreementSpan("11"), Constant.USER_PRIVACY_START_INDEX, Constant.USER_PRIVACY_END_INDEX, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), Constant.USER_PRIVACY_START_INDEX + 1, Constant.USER_PRIVACY_END_INDEX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The agreement id goes to X5WebviewActivity as a String extra named "id".
     */
    private ClickableSpan agreementSpan(final String id) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    // 去掉下划线
            }
        };
    }

    /**
     * 微信授权后用 access_token/openid 登录
     */
    private void wxLogin() {
        UMLoginUtils.login(LoginActivity.this, Constant.PLATFORM_TYPE.WEIXIN, new UMCallbackListener() {
            @Override
            public void onCompleteBean(UMLoginBean umLoginBean, SHARE_MEDIA platform, int action, Map<String, String> data) {
                // super runs first; the token and openid are then stored before the request so the
                // code 2 branch can reuse them.
                super.onCompleteBean(umLoginBean, platform, action, data);
                mAccessToken = umLoginBean.getAccess_token();
                mOpenId = umLoginBean.getOpenid();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", mAccessToken);
                map.put("openid", mOpenId);
                loginPresenter.reqWeChatLogin(map);
            }
        });
    }

    @Override
    public void reqWeChatLogin(LoginBean loginBean) {
        switch (loginBean.getCode()) {
            case 0:
                // On success the account is saved and event 190 posted before the child check;
                // event 175 follows in both branches.
                saveAccountInfo(loginBean);
                EventBus.getDefault().post(new BaseEvent<String>(190, null));
                // Without a child, the form screen takes over with the same after-login type and
                // this screen closes at once; with one, the child is saved and finishPage closes
                // this screen after its delay.
                if (loginBean.getData().getHas_baby() == 0) {//未绑定孩子信息
                    Intent intent = new Intent(this, ExpandChildInfoActivity.class);
                    putAfterLoginType(intent);
                    startActivity(intent);
                    finish();
                } else {//已绑定孩子
                    saveChildInfo(loginBean);
                    ToastUtil.showToast(loginBean.getMsg());
                    finishPage();
                }
                EventBus.getDefault().post(new BaseEvent<String>(175));
                break;
            case 2://微信还未绑定手机号: 绑定手机号
                ToastUtil.showToast(loginBean.getMsg());
                // This screen stays open while the bind screen takes the stored token and openid.
                Intent intent = new Intent(getActivity(), LoginPhoneActivity.class);
                intent.putExtra(LoginPhoneActivity.KEY_ACCESS_TOKEN, mAccessToken);
                intent.putExtra(LoginPhoneActivity.KEY_OPEN_ID, mOpenId);
                intent.putExtra(LoginPhoneActivity.KEY_TITLE, "绑定手机号");
                intent.putExtra(LoginPhoneActivity.KEY_FORM_TYPE, Constant.ExtraValue.BIND_PHONE);
                putAfterLoginType(intent);
                startActivity(intent);
                break;
            default:
                // Any other code only shows the server's message.
                ToastUtil.showToast(loginBean.getMsg());
                break;
        }
    }

    /** Keeps the account's first child as the current one, under the keys the child screens read. */
    static void saveChildInfo(LoginBean loginBean) {
        // Writes IS_LOGIN and the first child's id, nickname, gender, age, birthday, photo and
        // kinsfolk id, the last as a String built by concatenation. It reads children.get(0), so
        // the list must hold at least one child; reqWeChatLogin and ExpandChildInfoActivity.reqMe
        // call it only after has_baby is checked as nonzero.
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        SPUtils.put(Global.mContext, "CHILDID", loginBean.getData().getChildren().get(0).getId());
        SPUtils.put(Global.mContext, "NICKNAME", loginBean.getData().getChildren().get(0).getNickname());
        SPUtils.put(Global.mContext, "GENDER", loginBean.getData().getChildren().get(0).getGender());
        SPUtils.put(Global.mContext, "AGE", loginBean.getData().getChildren().get(0).getBaby_age());
        SPUtils.put(Global.mContext, "BIRTHDAY", loginBean.getData().getChildren().get(0).getBaby_birthday());
        SPUtils.put(Global.mContext, "CHILD_PHOT0", loginBean.getData().getChildren().get(0).getUserface());
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", loginBean.getData().getChildren().get(0).getKinsfolk_id() + "");
        // Events 239 and 173 are posted only after all the keys are written.
        EventBus.getDefault().post(new BaseEvent<String>(239));
        EventBus.getDefault().post(new BaseEvent<String>(173, null));
    }

    /**
     * 关闭当前页面，按参数决定是否跳转到主页面
     */
    private void finishPage() {
        // Same delay and check as in ExpandChildInfoActivity: after 600 ms only
        // SKIP_PAGR_MAIN_THREE also opens MainActivity with flag "3", while null or any other
        // value just finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Constant.ACTION_AFTER_LOGIN.SKIP_PAGR_MAIN_THREE.equals(afterLoginType)) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("flag", "3");
                    startActivity(intent);
                }
                finish();
            }
        }, 600);
    }

    /**
     * This screen calls only reqWeChatLogin on the presenter, so the other view callbacks are left
     * empty.
     */
    @Override
    public void reqPhoneCode(BaseBean bean) {
    }

    @Override
    public void reqLogin(LoginBean bean) {
    }

    @Override
    public void reqWeChatBind(WeChatLoginBean bean) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent msg) {
        // Any login that succeeds (phone, password, email, WeChat) closes this entry.
        if (msg.getType() == 175) {
            finish();
        }
    }

    /**
     * The base loading, content, empty and retry states do nothing on this screen.
     */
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

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes the status-bar placeholder transparent again.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initView.
        ImmersionBar.with(this).destroy();
    }
}
