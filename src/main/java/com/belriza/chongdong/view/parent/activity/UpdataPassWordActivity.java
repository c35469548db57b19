/*
 * Screen for changing the account password with a verification code. On opening it masks the
 * password field and tells the user whether the code goes to the stored mobile number or e-mail.
 * Tapping the code button asks the presenter to send a code, and a successful reply starts a
 * once-per-second countdown on that button, driven by mHandler and the shared count field. Tapping
 * submit checks both inputs, shows loading and passes the token, code and new password to the
 * presenter, whose answer comes back through reqUpdataPassWord.
 */
package com.belriza.chongdong.view.parent.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IUpdataPassWordView;
import com.belriza.chongdong.view.parent.presenter.UpdataPassWordPresenter;
import com.belriza.chongdong.weight.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own view for the presenter: the presenter made in initPresenter calls back into
 * reqPhoneCode and reqUpdataPassWord with a BaseBean, and a code of 0 is treated as success.
 */
public class UpdataPassWordActivity extends BaseDataActivity<IUpdataPassWordView,UpdataPassWordPresenter> implements IUpdataPassWordView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.et_smscode)
    ClearEditText etSmscode;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @BindView(R.id.tv_updata)
    Button tvUpdata;

    /**
     * Same instance that initPresenter returns; the click handler sends every request through it.
     */
    private UpdataPassWordPresenter updataPassWordPresenter;


    // 获取验证码计时
    private int count = 59;
    /**
     * Message code for one countdown tick. The count field above holds the next number to show and
     * is set back to 59 when a countdown ends, so the next countdown starts full.
     */
    private static final int VITIFY_SUCCESS=241;
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler(){
        @Override
        public void  handleMessage(Message msg){
            super.handleMessage(msg);

            if(msg.what==VITIFY_SUCCESS) {

                // Trace: the first tick arrives at once, shows 59 and leaves count at 58; ticks
                // one second apart then show 58 down to 1, and the tick about 59 seconds after the
                // start finds count 0, restores the label and colour and makes the button
                // clickable again.
                if (count==0) {
                    count = 59;
                    btnGetVerifyCode.setText("获取验证码");
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.color_getcode));
                    btnGetVerifyCode.setClickable(true);
                } else {
                    btnGetVerifyCode.setText("已发送("+count+")");
                    btnGetVerifyCode.setTextColor(getResources().getColor(R.color.color_999999));
                    count--;
                    // Only one tick chain runs at a time, because reqPhoneCode removes any pending
                    // tick before starting a new one.
                    mHandler.sendEmptyMessageDelayed(VITIFY_SUCCESS,1000);
                }
            }
        }
    };

    @Override
    public UpdataPassWordPresenter initPresenter() {
        updataPassWordPresenter = new UpdataPassWordPresenter(this);
        return updataPassWordPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        //状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("修改密码");
        // The password starts masked, which the toggle in onViewClicked treats as the unselected
        // state.
        PasswordTransformationMethod password=PasswordTransformationMethod.getInstance();
        etLoginPwd.setTransformationMethod(password);//隐藏密码


        // When both are stored, the mobile text is shown, matching where the code is sent.
        if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext,"MOBILE",""))){

            tvTips.setText("验证码将发送至手机"+ AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext,"MOBILE","")));
        } else if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext,"EMAIL",""))){

            tvTips.setText("验证码将发送至邮箱"+AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext,"EMAIL","")));
        }

    }

    @OnClick({R.id.btn_get_verify_code, R.id.iv_back, R.id.tv_updata,R.id.iv_pwd_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                //获取验证码
                Map<String, String> map = new HashMap<>();
                // Mobile wins over e-mail: a stored mobile sends account_type "1" and returns, and
                // only without one is the e-mail tried with "2". With neither stored, nothing is
                // sent and the tap does nothing.
                if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext,"MOBILE",""))){

                    map.put("mobile",(String) SPUtils.get(Global.mContext,"MOBILE",""));
                    map.put("account_type","1");
                    updataPassWordPresenter.reqPhoneCode(map);
                    return;
                }

                if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext,"EMAIL",""))){
                    map.put("email",(String) SPUtils.get(Global.mContext,"EMAIL",""));
                    map.put("account_type","2");
                    updataPassWordPresenter.reqPhoneCode(map);
                    return;
                }


                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_updata:
                // Only emptiness is checked; each failed check shows a toast and returns before
                // loading starts, so no request goes out.
                if (TextUtils.isEmpty(etSmscode.getText().toString())){

                    ToastUtil.showToast("请输入验证码!");
                    return;
                }
                if (TextUtils.isEmpty(etLoginPwd.getText().toString())){

                    ToastUtil.showToast("请输入密码!");
                    return;
                }


                // Loading is shown before the request; reqUpdataPassWord stops it when the
                // presenter answers.
                startLoading();
                Map<String,String> data = new HashMap<>();
                data.put("token",(String) SPUtils.get(Global.mContext, "ACCESS_TOKEN",""));
                data.put("code",etSmscode.getText().toString());
                data.put("newpassword",etLoginPwd.getText().toString());
                data.put("pass_code","2");

                updataPassWordPresenter.reqUpdataPassWord(data);
                break;

            case R.id.iv_pwd_control:
                // The selected state records whether the password is shown: selected means plain
                // text, so each tap flips both the state and the transformation method.
                if (ivPwdControl.isSelected()) {
                    ivPwdControl.setSelected(false);
                    //设置密码隐藏
                    PasswordTransformationMethod mPassword = PasswordTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(mPassword);
                } else {
                    //设置密码显示
                    HideReturnsTransformationMethod mHideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    etLoginPwd.setTransformationMethod(mHideReturnsTransformationMethod);
                    ivPwdControl.setSelected(true);

                }
                // Swapping the transformation method moves the cursor, so it is put back after the
                // last character.
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;

        }
    }

    @Override
    public void reqUpdataPassWord(BaseBean baseBean) {
        // Loading is stopped first, so the spinner also clears when the bean is null and nothing
        // else happens.
        stopLoading();
        if (baseBean == null) {
            return;
        }

        // A non-zero code keeps the screen open and shows the bean's message; code 0 shows the
        // message and closes the screen.
        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        } else {

            ToastUtil.showToast(baseBean.getMsg());
            finish();
        }
    }

    @Override
    public void reqPhoneCode(BaseBean baseBean) {

        // A null bean or an error code starts no countdown and leaves the button clickable.
        if (baseBean == null) {
            return;
        }

        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        } else {
            ToastUtil.showToast(baseBean.getMsg());
            // Same order as in initData: with both stored, the mobile text is the one shown.
            if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "MOBILE", ""))) {

                tvTips.setText("验证码已发送至手机" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "MOBILE", "")));
            } else if (!TextUtils.isEmpty((String) SPUtils.get(Global.mContext, "EMAIL", ""))) {
                tvTips.setText("验证码已发送至邮箱" + AppTools.midleReplaceStar((String) SPUtils.get(Global.mContext, "EMAIL", "")));
            }

            mHandler.removeMessages(VITIFY_SUCCESS);
            // The first tick is sent at once. The button stays unclickable until handleMessage
            // makes it clickable again when count reaches 0.
            mHandler.sendEmptyMessage(VITIFY_SUCCESS);
            btnGetVerifyCode.setClickable(false);
        }
    }

    /**
     * Both overrides list the two input fields and the submit button, here as views and below as
     * ids, for the base activity to use.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{etLoginPwd, etSmscode,tvUpdata};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_smscode, R.id.et_login_pwd, R.id.tv_updata};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatapassword;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending tick, so no countdown message reaches handleMessage and touches
        // views after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
