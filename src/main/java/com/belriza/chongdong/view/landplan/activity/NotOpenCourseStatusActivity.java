/*
 * Shows the name of a course passed in by intent, with a back button that closes the screen, in
 * full-screen immersive mode.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.login.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotOpenCourseStatusActivity extends BaseCommenActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    /**
     * Intent extra keys; of these three, only KEY_COURSE_NAME is read in this class.
     */
    public static String KEY_COURSE_NAME = "KEY_COURSE_NAME";
    public static String KEY_MESSAGE = "KEY_MESSAGE";
    public static String KEY_STATUS = "KEY_STATUS";
    private String message = "";
    private int status = 0;
    private OpenCourseBean.GoodsDataBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_open_course_status;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing or empty name leaves the text view with whatever text the layout gives it.
        String courseName = this.getIntent().getStringExtra(KEY_COURSE_NAME);
        if (!TextUtils.isEmpty(courseName)){
            tvCourseName.setText(courseName);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        // The event type is read, but no type leads to any action.
        event.getType();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to setStateBarHideOrShow each time the screen resumes.
        setStateBarHideOrShow(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The immersive flags are set again on every focus change.
        super.onWindowFocusChanged(hasFocus);
        //此方法设置三方定制系统,隐藏虚拟按键
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any loading indicator once the screen is hidden.
        stopLoading();
    }

    /**
     * 是否需要登录
     *
     * @return
     */
    private boolean optBefore() {
        // Returns true only when a network is available and the user is logged in. When offline it
        // shows a network-error toast, and when logged out it opens LoginActivity; both cases
        // return false.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        } else {
            if (!isLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return false;
            }
        }
        return true;
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }
}
