/*
 * Collects the child's nickname, gender and birthday, checks them, and sends them through
 * ExpandChildInfoPresenter. Its callback reqExpandChildInfo continues with reqMe, which calls the
 * service directly on an io thread and handles the result on the main thread. A successful account
 * read saves the account and its first child and posts events; finishPage then closes the screen
 * after a delay, opening the main screen when the after-login type asks for it. The loading
 * indicator stays on from the save tap until one of these callbacks ends it.
 */
package com.belriza.chongdong.view.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.ExpandChildBean;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.impl.IExpandChildInfoView;
import com.belriza.chongdong.view.login.presenter.ExpandChildInfoPresenter;
import com.belriza.chongdong.view.main.MainActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善宝宝信息: opened after a login whose account has no child (has_baby 0). The child's nickname,
 * gender and birthday go to api/bindbaby; the account is then read again (api/auth/me) so its
 * first child becomes the current one and the user counts as logged in, as after a login with a
 * child. ACTION_AFTER_LOGIN is acted on as the login screens do.
 */
public class ExpandChildInfoActivity extends BaseActivity implements IExpandChildInfoView {

    private View viewStatus;
    private EditText etName;
    private TextView tvChildSex;
    private TextView tvChildBirth;

    private ExpandChildInfoPresenter presenter;
    /**
     * Null when the extra is absent, in which case finishPage only finishes.
     */
    private String afterLoginType;
    /**
     * Server gender code: 1 = 男, 2 = 女, 3 = 保密; 0 until chosen.
     */
    private int gender = 0;
    /**
     * Turns the picked date into zero-padded year-month-day text, the exact string later sent as
     * the birthday.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created on the main thread along with the activity, so finishPage's delayed task runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_child_info);
        presenter = new ExpandChildInfoPresenter(this);
        // Makes the status bar transparent with dark icons; onDestroy releases it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewStatus = findViewById(R.id.view_status);
        etName = (EditText) findViewById(R.id.et_name);
        tvChildSex = (TextView) findViewById(R.id.tv_childSex);
        tvChildBirth = (TextView) findViewById(R.id.tv_childBirth);
        // One listener routes all four clickable views through onViewClicked's switch.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        tvChildSex.setOnClickListener(clickListener);
        tvChildBirth.setOnClickListener(clickListener);
        findViewById(R.id.btn_save).setOnClickListener(clickListener);
        // Read once when the screen is created and used only by finishPage.
        afterLoginType = getIntent().getStringExtra(Constant.ACTION_AFTER_LOGIN.TYPE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_childSex:
                setChildSex();
                break;
            case R.id.tv_childBirth:
                setBirthday();
                break;
            case R.id.btn_save:
                // Trimmed, so a name made only of spaces counts as empty.
                String nickname = etName.getText().toString().trim();
                // Checks run in the order nickname, gender, birthday; the first that fails shows
                // its toast and nothing is sent.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.showToast("请输入宝宝昵称");
                } else if (gender == 0) {
                    ToastUtil.showToast("请选择宝宝性别");
                } else if (TextUtils.isEmpty(tvChildBirth.getText().toString())) {
                    ToastUtil.showToast("请选择宝宝生日");
                } else {
                    startLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("nickname", nickname);
                    // Sent as text, for example "2" for 女.
                    map.put("gender", gender + "");
                    map.put("birthday", tvChildBirth.getText().toString());
                    presenter.reqExpandChildInfo(map);
                }
                break;
            default:
                break;
        }
    }

    private void setChildSex() {
        // Closes the keyboard before the picker appears.
        KeyBoardUtils.hideInputForce(this);
        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        mOptionsItems.add("保密");
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picker index 0, 1, 2 is server code 1, 2, 3.
                gender = options1 + 1;
                // The field shows the picked label while gender holds its numeric code.
                tvChildSex.setText(mOptionsItems.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.color_bg_login))
                .setCancelColor(Color.GRAY)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        optionsPickerView.setPicker(mOptionsItems);
        optionsPickerView.show();
    }

    private void setBirthday() {
        KeyBoardUtils.hideInputForce(this);
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.set(1990, 1, 1);
        // No birthday after today.
        Calendar after = Calendar.getInstance();
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is kept only as this formatted text.
                tvChildBirth.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.color_bg_login))
                .setCancelColor(Color.GRAY)
                .setDate(now)
                .setRangDate(before, after)
                .isCenterLabel(false)
                .build();
        timePickerView.show();
    }

    @Override
    public void reqExpandChildInfo(ExpandChildBean bean) {
        // null: the request failed and the presenter shows the error.
        if (bean == null) {
            stopLoading();
            return;
        }
        // A nonzero code ends loading and shows the server's message; the form stays for another
        // try.
        if (bean.getCode() != 0) {
            stopLoading();
            ToastUtil.showToast(bean.getMsg());
            return;
        }
        // Loading stays on across this second request.
        reqMe();
    }

    /**
     * 重新获取账号信息，保存当前孩子
     */
    private void reqMe() {
        // The account is read with an empty parameter map.
        RetrofitHelper.getInstance().getService().reqMe(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        stopLoading();
                        // A failing code, or an account that still has no child, shows the message
                        // and keeps this page open.
                        if (loginBean.getCode() != 0 || loginBean.getData().getHas_baby() == 0) {
                            ToastUtil.showToast(loginBean.getMsg());
                            return;
                        }
                        // saveAccountInfo runs first, then LoginActivity.saveChildInfo stores the
                        // first child and marks the user as logged in.
                        saveAccountInfo(loginBean);
                        LoginActivity.saveChildInfo(loginBean);
                        // Posts the same 190 and 175 events as a WeChat login; 175 is the type
                        // LoginActivity.onMsgReceiver finishes on.
                        EventBus.getDefault().post(new BaseEvent<String>(190, null));
                        EventBus.getDefault().post(new BaseEvent<String>(175));
                        finishPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        // ExceptionHandle turns the throwable into the message that is shown.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 关闭当前页面，按参数决定是否跳转到主页面
     */
    private void finishPage() {
        // After 600 ms, only SKIP_PAGR_MAIN_THREE also opens MainActivity with flag "3"; every
        // other value, null included, just finishes, since equals is called on the constant.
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

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_name};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes the status-bar placeholder view transparent again.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar setup in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
