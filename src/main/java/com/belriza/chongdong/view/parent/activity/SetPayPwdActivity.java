/*
 * Sets a payment password in two steps: the first completed entry on the PasswordView is stored,
 * and the second must match it. A match sends it through the presenter as "pay_password". The
 * presenter calls back reqPayPwsSet(BaseBean); on code 0 the screen saves a flag, posts event 206
 * and shows a completion popup whose dismissal finishes the activity. A mismatch resets to the
 * first step.
 */
package com.belriza.chongdong.view.parent.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.OnPasswordInputFinish;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.ISetPayPwdView;
import com.belriza.chongdong.view.parent.presenter.SetPayPwdPresenter;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.PasswordView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 设置支付密码
 */
public class SetPayPwdActivity extends BaseDataActivity<ISetPayPwdView, SetPayPwdPresenter> implements ISetPayPwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_setpaypwd_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.pwd_view)
    PasswordView pwdView;
    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * Kept so reqPayPwsSet(String) can reach the same presenter instance that is handed to the
     * base class.
     */
    private SetPayPwdPresenter setPayPwdPresenter;

    @Override
    public SetPayPwdPresenter initPresenter() {
        setPayPwdPresenter = new SetPayPwdPresenter(this);
        return setPayPwdPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpaypwd;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();  //必须调用方可应用以上配置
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

    /**
     * isFirstPwd true means the next completed input is the first entry; firstPwd holds that entry
     * until the second one is compared against it.
     */
    private String firstPwd = "";
    private String secondPwd = "";
    private boolean isFirstPwd = true;

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_setPayPwd);

        /**
         * 密码的正确性等的验证回调
         */
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() { //已经完成了密码输入
                if (isFirstPwd) {   //第一次输入密码
                    // The view is cleared and its tip changed so the confirmation entry starts
                    // empty.
                    firstPwd = pwdView.getStrPassword();
                    isFirstPwd = false;
                    pwdView.clearPwds();
                    pwdView.setTipsText(getResources().getString(R.string.text_setpaypwd_tips2));
                } else { //第二次输入密码
                    secondPwd = pwdView.getStrPassword();
                    // e.g. "123456" then "123465" does not match, so everything resets to the
                    // first step.
                    if (firstPwd.equals(secondPwd)) {//两次密码输入一致
                        startLoading();
                        // The current view contents equal secondPwd here, since they were just
                        // read into it.
                        reqPayPwsSet(pwdView.getStrPassword());
                    } else {//两次密码输入不一致，先提示，再初始化界面
                        ToastUtil.showToast("两次密码输入不一致");
                        pwdView.clearPwds();
                        pwdView.setTipsText(getResources().getString(R.string.text_setpaypwd_tips));
                        // All three fields are reset together, so the next completed input counts
                        // as a new first entry.
                        isFirstPwd = true;
                        firstPwd = "";
                        secondPwd = "";
                    }
                }
            }

            @Override
            public void outfo() {
                finish();
            }

            @Override
            public void forgetPwd() {
                ToastUtil.showToast("忘记密码");
            }
        });
    }

    /**
     * 注册支付密码
     */
    public void reqPayPwsSet(String pwd) {
        Map<String, String> map = new HashMap<>();
        // The server receives the password under the key "pay_password".
        map.put("pay_password", pwd);
        setPayPwdPresenter.reqPayPwsSet(map);
    }

    @Override
    public void reqPayPwsSet(BaseBean baseBean) {
        // Only code 0 counts as success; on any other code the message is shown, the screen stays
        // open, and isFirstPwd remains false, so a further entry is compared with the stored first
        // one.
        if (baseBean.getCode() == 0) {
            ToastUtil.showToast(baseBean.getMsg());
            // Stores 1 under "IS_SET_PAYPWD" and posts event 206 so other screens can tell that a
            // payment password now exists.
            SPUtils.put(Global.mContext,"IS_SET_PAYPWD",1);
            EventBus.getDefault().post(new BaseEvent<>(206));
            showPayComplete();
        }else{
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_setpaypwd_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_setpaypwd_cancle://取消
                finish();
                break;
        }
    }

    private void showPayComplete() {
        // A full-screen, focusable popup that also closes on an outside touch.
        CustomPopupWindow completePop = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.popup_pay_complete)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        completePop.getItemView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                if (completePop != null) {
                    // Dismissing also runs the dismiss listener below, which restores alpha and
                    // finishes.
                    completePop.dismiss();
                }
                finish();
            }
        });
        completePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied before showing, so any way of closing the popup
                // restores the screen and ends the activity.
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                finish();
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        completePop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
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
        // The status bar placeholder color is set again on each resume.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar state is released before the base class tears down the activity.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
