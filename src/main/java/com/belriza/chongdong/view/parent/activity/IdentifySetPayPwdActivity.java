/*
 * Runs the identity check that comes before setting a payment password. It sends a verification
 * code to the stored mobile, or to the stored email when no mobile is stored, checks the code the
 * user types in, and opens SetPayPwdActivity on success. Clicks go through onViewClicked to the
 * presenter built in initPresenter, and its results come back through reqPaySmsCode(BaseBean) and
 * reqPaySmsCodeVerify(BaseBean). A successful send starts a Handler-driven countdown that keeps
 * the resend button disabled. The count field is shared between that countdown and later sends. An
 * event of type 206 closes the screen.
 */
package com.belriza.chongdong.view.parent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IIdentifySetPayPwdView;
import com.belriza.chongdong.view.parent.presenter.IdentifySetPayPwdPresenter;
import com.belriza.chongdong.weight.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 身份验证-设置支付密码
 */
public class IdentifySetPayPwdActivity extends BaseDataActivity<IIdentifySetPayPwdView, IdentifySetPayPwdPresenter> implements IIdentifySetPayPwdView{

    /**
     * Message code for one countdown tick; only mHandler reacts to it.
     */
    private static final int VITIFY_SUCCESS = 241;

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_global_title)
    TextView tvTitle;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;

    @BindView(R.id.et_smscode)
    ClearEditText etSmscode;

    @BindView(R.id.tv_next)
    Button tvNext;

    @BindView(R.id.view_status)
    View viewStatus;

    private IdentifySetPayPwdPresenter identifySetPayPwdPresenter;

    /**
     * Seconds left in the resend countdown. The handler shows it, lowers it by one each tick, and
     * sets it back to 59 once it reaches 0, so the next send starts from 59 again.
     */
    private int count = 59;

    @Override
    public IdentifySetPayPwdPresenter initPresenter() {
        identifySetPayPwdPresenter = new IdentifySetPayPwdPresenter(this);
        return identifySetPayPwdPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        etSmscode.clearFocus();

        // 点击外部区域隐藏软键盘
        layoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeybord(etSmscode, Global.mContext);
                // Returning false leaves the touch unconsumed, so the root's normal touch handling
                // still runs after the keyboard is closed.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_setPayPwd);

        // If both a mobile and an email are stored, the mobile tip is shown, matching where the
        // code is sent.
        if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "MOBILE", ""))) {
            tvTips.setText("验证码将发送至手机" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "MOBILE", "")));
        } else if(!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "EMAIL", ""))){
            tvTips.setText("验证码将发送至邮箱" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "EMAIL", "")));
        }

    }

    // 获取验证码
    public void reqPaySmsCode() {
        // Mobile wins: with a stored mobile the request carries it with account_type 1 and returns
        // early, so the email branch, with account_type 2, runs only when no mobile is stored.
        // With neither stored, no request is sent and nothing is shown.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "MOBILE", ""))) {
            params.put("mobile", (String) SPUtils.get(Global.mContext, "MOBILE", ""));
            params.put("account_type", "1");
            identifySetPayPwdPresenter.reqPaySmsCode(params);
            return;
        }

        if(!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "EMAIL", ""))){
            params.put("email", (String) SPUtils.get(Global.mContext, "EMAIL", ""));
            params.put("account_type", "2");
            identifySetPayPwdPresenter.reqPaySmsCode(params);
            return;
        }

    }

    // 短信验证码验证
    public void reqPaySmsCodeVerify(){
        // Unlike the send request, this one adds both mobile and email when both are stored,
        // carries no account_type, and sends the trimmed code.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "MOBILE", ""))) {
            params.put("mobile", (String) SPUtils.get(Global.mContext, "MOBILE", ""));
        }
        if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "EMAIL", ""))) {
            params.put("email", (String) SPUtils.get(Global.mContext, "EMAIL", ""));
        }
        params.put("code", etSmscode.getText().toString().trim());
        identifySetPayPwdPresenter.reqPaySmsCodeVerify(params);
    }

    @OnClick({R.id.iv_back, R.id.btn_get_verify_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:// 头部左侧返回按钮
                KeyBoardUtils.closeKeybord(etSmscode, IdentifySetPayPwdActivity.this);
                finish();
                break;

            case R.id.btn_get_verify_code:// 获取验证码
                reqPaySmsCode();
                break;

            case R.id.tv_next:

                // A blank code stops here with a toast, before the loading indicator starts.
                if(TextUtils.isEmpty(etSmscode.getText().toString().trim())){
                    ToastUtil.showToast("请输入验证码!");
                    return;
                }
                startLoading();
                reqPaySmsCodeVerify();
                break;

        }
    }

    @Override
    public void reqPaySmsCode(BaseBean baseBean) {
        // A code of 0 means success; the server's message is toasted in both branches.
        if(baseBean.getCode() == 0){
            ToastUtil.showToast(baseBean.getMsg());
            if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "MOBILE", ""))) {
                tvTips.setText("验证码已发送至手机" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "MOBILE", "")));
            } else if(!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "EMAIL", ""))){
                tvTips.setText("验证码已发送至邮箱" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "EMAIL", "")));
            }

            // Removing pending ticks before posting a new one keeps a single tick chain running,
            // so the count can't drop twice per second.
            mHandler.removeMessages(VITIFY_SUCCESS);
            mHandler.sendEmptyMessage(VITIFY_SUCCESS);
            // The button stays unclickable until the handler sees count reach 0 and turns it back
            // on.
            btnGetVerifyCode.setClickable(false);
        }else{
            ToastUtil.showToast(baseBean.getMsg());
        }

    }

    @Override
    public void reqPaySmsCodeVerify(BaseBean baseBean) {
        if(baseBean.getCode() == 0){
            KeyBoardUtils.closeKeybord(etSmscode, IdentifySetPayPwdActivity.this);
            // This screen is not finished here and stays under SetPayPwdActivity; the 206 event is
            // what closes it.
            startActivity(new Intent(IdentifySetPayPwdActivity.this,SetPayPwdActivity.class));
        }else{
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == VITIFY_SUCCESS) {

                // Starting from 59, the first tick runs at once and shows 59. Each later tick
                // comes one second apart and shows 58 down to 1. The tick after that finds 0 and
                // restores the button, about 59 seconds after the send.
                if (count == 0) {// 倒计时结束后
                    count = 59;
                    btnGetVerifyCode.setText(R.string.reget_verify_code);
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.white));
                    btnGetVerifyCode.setClickable(true);
                } else {
                    btnGetVerifyCode.setText("已发送(" + count + ")");
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.white));
                    count--;
                    // Each tick posts the next one, so the chain stops only at count 0 or when
                    // messages are removed.
                    mHandler.sendEmptyMessageDelayed(VITIFY_SUCCESS, 1000);
                }
            }

        }
    };

    /**
     * Delivered on the main thread, so finish can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {

            case 206:// 结束页面
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identifysetpaypwd;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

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
    protected void onResume() {
        super.onResume();

        // 设置状态栏背景色
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Clears every pending tick so the countdown never touches views after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
}
