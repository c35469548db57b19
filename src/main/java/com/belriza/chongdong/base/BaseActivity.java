/*
 * Base activity that screens extend to share lifecycle setup, loading and confirm dialogs, popups,
 * keyboard handling and account storage. onCreate keeps the screen on, plays the slide-in
 * animation and registers the activity with AppManager and EventBus; onDestroy undoes those
 * registrations and drops pending Handler work. Touches go through dispatchTouchEvent, which hides
 * the soft keyboard using view ids that subclasses supply through two hook methods. The EventBus
 * handler turns a logout event into clearAccountInfo plus a jump to login, and turns
 * learning-progress events into a course-status request whose reply is reposted as new events.
 * Login data is written to SPUtils and the local database by saveAccountInfo and reset by
 * clearAccountInfo; the same keys are read back by isLogin, isSetPayPwd, reqCourseStatus and
 * reqAroundShopToken.
 */
package com.belriza.chongdong.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.DialogCallBack;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.storage.Area;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.storage.Kinsfolk;
import com.belriza.chongdong.storage.ReceiverInfo;
import com.belriza.chongdong.storage.Region;
import com.belriza.chongdong.utils.AppManager;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;
import com.belriza.chongdong.weight.CoustomLoadDialog;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.floatview.FloatingView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    /**
     * Built on the first startLoading call and reused by every later call, so the size and layout
     * are fixed from that first call.
     */
    protected CoustomLoadDialog progressDialog;
    /**
     * Read in onResume; a subclass that sets this to false before resuming never attaches the
     * floating view, while onPause detaches it in every case.
     */
    public boolean isShowFloatView = true;

    private IOpenLockListener openLockListener;
    private ProgressBar mProgressBar;
    /**
     * Built on the first showPopup call and kept until closePopup sets it back to null.
     */
    private CustomPopupWindow mPopupWindow;
    private TextView tvTips, tvCancle, tvOk;
    /**
     * Created with the activity, so its posts run on the main thread; it carries the delayed
     * course-status request and the delayed popup dismissal, and onDestroy empties it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The exit animation in finish reverses this slide, so the two must be changed together.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_slide);
        // AppManager keeps this activity on its list until onDestroy asks it to finish the entry.
        AppManager.getAppManager().addActivity(this);
        // Registering is valid only because this class declares the @Subscribe method
        // onMsgReceiver; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        LogUtils.e("BaseActivity--", getClass().getName());
    }

    //启动Activity
    protected void startActivity(Class<?> cls) {
        // Starts the given class with a plain Intent that carries no extras or flags.
        this.startActivity(new Intent(getActivity(), cls));
    }

    //启动Activity
    protected void startActivityAfterFinishThis(Class<?> cls) {
        // The new activity is started before this one finishes, so finish's slide-out plays over
        // the incoming screen.
        this.startActivity(new Intent(getActivity(), cls));
        finish();
    }

    //判断用户是否登录
    public boolean isLogin() {
        // Returns false when the flag has never been stored; clearAccountInfo writes false on
        // logout.
        return (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
    }

    //防止应用字体大小改变app也跟着改变
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here forces the font scale back to 1.0 before the superclass
        // handles the change, so screen text keeps its default size.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//还原字体大小
        // Every resource lookup passes through here, so any non-default font scale is rewritten to
        // 1.0 on the shared Configuration before the Resources are returned; when the scale is
        // already 1.0 nothing is updated.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    //开启Dialog
    public void startLoading() {
        // The dialog is 200 by 250 dp, converted to pixels through DensityUtil, and cannot be
        // closed by tapping outside it.
        if (progressDialog == null) {
            progressDialog = new CoustomLoadDialog(getActivity(),
                    DensityUtil.dip2px(Global.mContext, 200),
                    DensityUtil.dip2px(Global.mContext, 250),
                    R.layout.layout_dialog_loading,
                    R.style.Theme_dialog,
                    Gravity.CENTER,
                    R.style.pop_anim_style);
            progressDialog.setCanceledOnTouchOutside(false);
            mProgressBar = (ProgressBar) progressDialog.findViewById(R.id.pb_dialog_runing);
        }
        // Showing is skipped while the activity is finishing or the dialog is already up, so
        // repeated calls never stack a second dialog.
        if (!getActivity().isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    //关闭Dialog
    public void stopLoading() {
        // Safe to call before startLoading has ever run, since a null dialog is simply skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //判断Dialog是否显示
    public boolean isDialogShowing() {
        // False both when no dialog was ever built and when it was built but is hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 让输入框失去焦点(多个输入框对应多个resId)
     */
    public void clearViewFocus(View v, int... resIds) {
        // Clears focus only when the view's own id is one of the given ids; a null view or an
        // empty id list does nothing.
        if (v == null || resIds == null || resIds.length <= 0) {
            return;
        }
        for (int resId : resIds) {
            if (v.getId() == resId) {
                v.clearFocus();
                break;
            }
        }
    }

    /**
     * 判断当前焦点view是否为指定id的输入框(多个输入框对应多个resId)
     */
    public boolean isFocusEditText(View view, int... resIds) {
        // Any view that is not an EditText, including null, gives false before the ids are
        // checked.
        if (view instanceof EditText) {
            for (int resId : resIds) {
                if (((EditText) view).getId() == resId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前点击区域是否落在指定view上(多个view判断)
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        // The bounds test is strict, so edges do not count: a view at screen x 100 and 50 wide
        // matches a touch at x 120 but not at x 100 or 150.
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据view的id数组判断当前点击区域是否落在能取到的view上
     */
    public boolean isTouchView(int[] ids, MotionEvent ev) {
        // Ids whose view cannot be found in this layout are skipped rather than failing; the first
        // view whose bounds contain the touch ends the loop with true.
        int[] location = new int[2];
        for (int id : ids) {
            View view = findViewById(id);
            if (view == null) {
                continue;
            }
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 通过view的id判断不能设置焦点监听的点击事件
     */
    public View[] filterViewByIds() {
        // Hook for subclasses; a non-null array lists views whose touches should pass through
        // without the keyboard being hidden. The default null turns the check off.
        return null;
    }

    /**
     * 通过点击屏幕取消软键盘输入状态
     */
    public int[] hideSoftByEditViewIds() {
        // Hook for subclasses listing the EditText ids that dispatchTouchEvent watches; the
        // default null leaves the keyboard alone.
        return null;
    }

    /**
     * 屏幕点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, so one tap is judged once, and every path still ends in
        // the superclass dispatch so the touch is never swallowed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            //过滤不能设置焦点监听的点击事件
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }

            // With no EditText ids supplied by the subclass, no focus check or keyboard change
            // happens.
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }

            View v = getCurrentFocus();
            // The keyboard is hidden only when the focused view is one of the listed EditTexts and
            // the tap lands outside every listed one; a tap on another listed field leaves it
            // open.
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                if (isTouchView(hideSoftByEditViewIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }

                KeyBoardUtils.hideInputForce(this);
                // Focus is cleared after the keyboard is hidden so the field does not keep a
                // cursor.
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //确认对话框
    public void showdialog(String msg, final DialogCallBack callBack) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        // Only the confirm button reaches the caller; the callback must be non-null or tapping
        // confirm fails.
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callBack.onPositive();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only dismisses the dialog and tells the caller nothing.
                dialogInterface.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * 按保存的状态栏高度设置占位view
     */
    public void setStatusBar(View view, int color) {
        if (view == null) {
            return;
        }
        // The height is read from storage rather than measured, so when 0 is stored the view keeps
        // its current layout and color.
        int statusBarHeight = (int) SPUtils.get(Global.mContext, "STATUSBAR_HEIGHT", 0);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            view.setLayoutParams(params);
            // The color argument is a resource id; 0 means keep the current background.
            if (color != 0) {
                view.setBackgroundColor(getResources().getColor(color));
            }
        }
    }

    //判断是否有SD卡
    public static boolean hasSdcard() {
        // True only in the MEDIA_MOUNTED state, so read-only or unmounted storage gives false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * EventBus事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(final BaseEvent event) {
        // Runs on the main thread as set by ThreadMode.MAIN; types not listed here are ignored.
        switch (event.getType()) {
            case 205:
                //清除账号信息并跳转登录
                clearAccountInfo();
                // The login screen is started without finishing this activity.
                startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                break;
            case 26: {
                LogUtils.e("baseactivity", "LAND_LEARN_START");
                // The request goes out only when AppTools.isFastClick(300) returns true; the
                // Bundle payload is then sent with status "1".
                if (AppTools.isFastClick(300)) {
                    Bundle bundle = (Bundle) event.getT();
                    handLearnStatus(bundle, "1", event.getType());
                }
                break;
            }
            case 28: {
                if (AppTools.isFastClick(300)) {
                    LogUtils.e("baseactivity", "LAND_LEARN_DURATION");
                    Bundle bundle = (Bundle) event.getT();
                    // This case sends the same status "1" request but 500 ms later through the
                    // handler, and the pending post is dropped if onDestroy runs first.
                    handler.postDelayed(() -> handLearnStatus(bundle, "1", event.getType()), 500);
                }

                break;
            }

            case 27: {
                LogUtils.e("baseactivity", "LAND_LEARN_COMPLETE");
                if (AppTools.isFastClick(300)) {
                    Bundle bundle = (Bundle) event.getT();
                    // Same Bundle payload but status "2"; a reply with status "2" is what leads to
                    // event 29 in reqCourseStatus.
                    handLearnStatus(bundle, "2", event.getType());
                }
                break;
            }
        }
    }

    private void handLearnStatus(Bundle bundle, String status, int type) {
        // Missing int and long keys read as 0 and missing strings as null, so a Bundle without
        // "isPlan" is sent as a non-plan request.
        int isPlan = bundle.getInt("isPlan");
        String lesson_id = bundle.getString("lesson_id");
        String goods_course_id = bundle.getString("goods_course_id");
        String type_id = bundle.getString("type_id");
        int week = bundle.getInt("week", 0);
        int day = bundle.getInt("day", 0);
        long duration = bundle.getLong("duration", 0);
        LogUtils.e("baseactivity", "isPlan:" + isPlan + ",lessonId:" + lesson_id + ",goodsCourseId:" + goods_course_id + ",typeId:" + type_id + ",status:" + status +
                ",week:" + week + ",day:" + day + ",duration:" + duration);
        reqCourseStatus(isPlan, lesson_id, goods_course_id, type_id, status, week, day, duration, type);
    }

    private void reqCourseStatus(int isPlan, String lesson_id, String goods_course_id, String type_id, String status, int week, int day, long duration, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", lesson_id);
        map.put("goods_course_id", goods_course_id);
        map.put("type_id", type_id);
        map.put("status", status);

        // For a plan lesson such as week 3, day 2, the map gets week "3", do_day "2" and the
        // stored plan age id, which falls back to "0"; every other lesson sends "0" for all three.
        if (isPlan == 1) {
            String currPlanId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");
            map.put("week", week + "");
            map.put("do_day", day + "");
            map.put("age_id", currPlanId);
            map.put("duration", duration + "");

            // The stored week and day are updated before the request is sent, so they change even
            // if the request later fails.
            SPUtils.put(Global.mContext, "CURRENT_WEEK", week);
            SPUtils.put(Global.mContext, "CURRENT_DAY", day);

        } else {
            map.put("week", "0");
            map.put("do_day", "0");
            map.put("age_id", "0");
            map.put("duration", duration + "");
        }

        LogUtils.e("BaseActivity--", "reqCourseStatus--map<" + map.toString() + ">");

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the EventBus posts and toasts below happen.
        RetrofitHelper.getInstance().getService().reqCourseStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CourseStatusBean courseStatusBean) {
                        // Only a zero code is acted on: status "1" posts event 42 when the trigger
                        // was type 26 for a plan lesson, and status "2" posts event 29 whatever
                        // the trigger type.
                        if (courseStatusBean.getCode() == 0) {
                            if (courseStatusBean.getData().getStatus().equals("1")) {
                                //开始播放
                                if (type == 26) {
                                    if (isPlan == 1) {
                                        EventBus.getDefault().post(new BaseEvent<String>(42));
                                    }
                                }
                            } else if (courseStatusBean.getData().getStatus().equals("2")) {
                                //完成学习
                                EventBus.getDefault().post(new BaseEvent<String>(29));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into a readable message by ExceptionHandle and shown
                        // as a toast; no retry is made.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns this activity as BaseActivity, for the inner classes and lambdas below that need the
     * outer instance.
     */
    public BaseActivity getActivity() {
        return BaseActivity.this;
    }

    /**
     * Returns true in this class; subclasses may override it.
     */
    public boolean isGuide() {
        return true;
    }

    //通用的弹出提示
    public void showPopup(int layoutResID, int width, int height, int styleResID, View parent, int gravity, String backText,
                          View.OnClickListener cancle, View.OnClickListener ok) {
        // The layout, size, animation and both click listeners are taken only on the first call;
        // later calls reuse that window and change only the tip text, until closePopup clears it.
        if (mPopupWindow == null) {
            mPopupWindow = new CustomPopupWindow.Builder()
                    .setContext(getActivity())
                    .setContentView(layoutResID)
                    .setwidth(width)
                    .setheight(height)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setAnimationStyle(styleResID)
                    .builder();
            // The layout passed on the first call must contain tv_tips, tv_cancle and tv_ok, since
            // each is used without a null check.
            tvTips = (TextView) mPopupWindow.getItemView(R.id.tv_tips);
            tvCancle = (TextView) mPopupWindow.getItemView(R.id.tv_cancle);
            tvOk = (TextView) mPopupWindow.getItemView(R.id.tv_ok);

            tvCancle.setOnClickListener(cancle);
            tvOk.setOnClickListener(ok);

            // Brings the screen back to full brightness whenever the popup closes, whatever closed
            // it.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                }
            });
        }
        tvTips.setText(backText);
        // Dims the screen to 0.7 before showing; the dismiss listener above restores 1.0.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    //关闭popup
    public void closePopup() {
        if (mPopupWindow != null) {
            // Nulling the field makes the next showPopup build a fresh window with its new
            // arguments.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public int isSetPayPwd() {
        // Returns 0 when nothing is stored; the value comes from the pay_password field saved at
        // login and is reset to 0 on logout.
        return (int) SPUtils.get(Global.mContext, "IS_SET_PAYPWD", 0);
    }

    /**
     * 保存当前用户账户的信息
     **/
    public void saveAccountInfo(LoginBean logbean) {
        // A null bean does nothing, but a bean whose getData, getPlan_info, getActivity_data,
        // getActivity_gift or getAddress is null fails on the chained calls below.
        if (logbean == null) {
            return;
        }
        // The push alias is set first, from the user id and the account value in the login data,
        // before the stored fields are written.
        setTagAndAlias(logbean.getData().getId() + "", logbean.getData().getJg_account());
        /** 保存用户的ACCESS_TOKEN **/
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", logbean.getData().getAccess_token());
        SPUtils.put(Global.mContext, "IS_SET_PAYPWD", logbean.getData().getPay_password());
        SPUtils.put(Global.mContext, "CURRENT_STAGE", logbean.getData().getCurrent_stage() + "");
        SPUtils.put(Global.mContext, "MOBILE", logbean.getData().getMobile());
        SPUtils.put(Global.mContext, "EMAIL", logbean.getData().getEmail());
        /** 保存用户角色类型 **/
        SPUtils.put(Global.mContext, "TYID", logbean.getData().getType() + "");
        SPUtils.put(Global.mContext, "PARENT_PHOT0", logbean.getData().getUserface());
        SPUtils.put(Global.mContext, "NAME", logbean.getData().getNickname());
        SPUtils.put(Global.mContext, "ID", logbean.getData().getId());
        SPUtils.put(Global.mContext, "IS_ADMIN", logbean.getData().getIs_admin());
        SPUtils.put(Global.mContext, "INVITE_CODE", logbean.getData().getInvite_code() + "");
        SPUtils.put(Global.mContext, "FROM_UID", logbean.getData().getFrom_uid());

        SPUtils.put(Global.mContext, "FROM_CODE", logbean.getData().getFrom_code());
        SPUtils.put(Global.mContext, "FROM_NAME", logbean.getData().getFrom_name());

        /** 等级ID **/
        SPUtils.put(Global.mContext, "LEVEL_ID", logbean.getData().getLevel_id());

        SPUtils.put(Global.mContext, "CURRENT_WEEK", logbean.getData().getPlan_info().getWeek());
        SPUtils.put(Global.mContext, "CURRENT_DAY", logbean.getData().getPlan_info().getDay());
        SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", logbean.getData().getPlan_info().getGoods_sku_id() + "");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", logbean.getData().getPlan_info().getName());
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", logbean.getData().getPlan_info().getAge_id() + "");

        /** 所属机构 **/
        SPUtils.put(Global.mContext, "ORGANIZATION_CODE", logbean.getData().getOrganization_id() + "");
        SPUtils.put(Global.mContext, "ORGANIZATION_NAME", logbean.getData().getOrganization_name());

        SPUtils.put(Global.mContext, "ACTIVITY_RECEIVE_URL", logbean.getData().getActivity_data().getImg_url() + "");
        SPUtils.put(Global.mContext, "ACTIVITY_DATA_ID", logbean.getData().getActivity_data().getActivity_id() + "");

        SPUtils.put(Global.mContext, "ADARD_RECEIVE", logbean.getData().getAward_receive());
        SPUtils.put(Global.mContext, "ACTIVITY_RECEIVE", logbean.getData().getActivity_receive());
        /** 保存活动礼物的url **/
        SPUtils.put(Global.mContext, "ACTIVITY_GIFT_URL", logbean.getData().getActivity_gift().getImg_url());
        SPUtils.put(Global.mContext, "ACTIVITY_GIFT_ID", logbean.getData().getActivity_gift().getId());

        /** 保存微信openID **/
        SPUtils.put(Global.mContext, "APP_OPEN_ID", logbean.getData().getApp_openid() + "");
        /** 保存微信昵称 **/
        SPUtils.put(Global.mContext, "WX_NICKNAME", logbean.getData().getWx_nickname() + "");

        // A receiver address is stored only when the login data has a non-empty city name, and it
        // is saved with the final flag set to true.
        if (!logbean.getData().getAddress().getCity_name().equals("")) {

            /** 保存该用户收货地址 **/
            LiteOrmDBUtil.insert(new ReceiverInfo(logbean.getData().getAddress().getId() + ""
                    , logbean.getData().getAddress().getName() + ""
                    , logbean.getData().getAddress().getMobile() + ""
                    , logbean.getData().getAddress().getAddress() + ""
                    , logbean.getData().getAddress().getProvince_id() + ""
                    , logbean.getData().getAddress().getCity_id() + ""
                    , logbean.getData().getAddress().getDistrict_id() + ""
                    , logbean.getData().getAddress().getProvince_name() + ""
                    , logbean.getData().getAddress().getCity_name() + ""
                    , logbean.getData().getAddress().getDistrict_name() + ""
                    , true));
        }
    }

    /**
     * 清除当前用户的信息
     */
    public void clearAccountInfo() {
        // Empty values give an empty alias and, with an empty user id, an empty tag set.
        setTagAndAlias("", "");
        /** 清空用户的ACCESS_TOKEN **/
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", "");
        SPUtils.put(Global.mContext, "IS_LOGIN", false);
        SPUtils.put(Global.mContext, "IS_SET_PAYPWD", 0);
        //清空用户信息
        SPUtils.put(Global.mContext, "MOBILE", "");
        SPUtils.put(Global.mContext, "NAME", "");
        SPUtils.put(Global.mContext, "ID", 0);
        SPUtils.put(Global.mContext, "LEVEL_ID", 0);
        SPUtils.put(Global.mContext, "TYID", "");
        SPUtils.put(Global.mContext, "NICKNAME", "");
        SPUtils.put(Global.mContext, "GENDER", 0);
        SPUtils.put(Global.mContext, "BIRTHDAY", "");
        SPUtils.put(Global.mContext, "AGE", "");
        SPUtils.put(Global.mContext, "KINDSFOLK_ID", "");
        SPUtils.put(Global.mContext, "CHILD_PHOT0", "");
        SPUtils.put(Global.mContext, "EMAIL", "");

        SPUtils.put(Global.mContext, "ADARD_URL", "");

        SPUtils.put(Global.mContext, "ACTIVITY_RECEIVE_URL", "");
        SPUtils.put(Global.mContext, "ACTIVITY_DATA_ID", "");

        SPUtils.put(Global.mContext, "ACTIVITY_GIFT_URL", "");
        SPUtils.put(Global.mContext, "ACTIVITY_GIFT_ID", 0);
        /** 清空微信openID **/
        SPUtils.put(Global.mContext, "APP_OPEN_ID", "");
        /** 清空微信昵称 **/
        SPUtils.put(Global.mContext, "WX_NICKNAME", "");


        SPUtils.put(Global.mContext, "ADARD_RECEIVE", 0);
        SPUtils.put(Global.mContext, "ACTIVITY_RECEIVE", 0);

        // Reset to "0", which matches the default that reqCourseStatus uses when the key is
        // missing.
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", "");

        /** 所属机构 **/
        SPUtils.put(Global.mContext, "ORGANIZATION_CODE", "");
        SPUtils.put(Global.mContext, "WORMHOLE_STARS_NUM", "");
        SPUtils.put(Global.mContext, "ORGANIZATION_NAME", "");

        // Event 190 is posted with no payload after the stored values are reset, so subscribers
        // read the cleared values.
        EventBus.getDefault().post(new BaseEvent<>(190, null));
        Global.mContext.setShowedNewPersonPop(false);
        // Removes all local rows for addresses, songs, kinsfolk, areas and regions, so they are
        // cached again at the next login.
        LiteOrmDBUtil.deleteAll(ReceiverInfo.class);
        LiteOrmDBUtil.deleteAll(CurSong.class);
        LiteOrmDBUtil.deleteAll(Kinsfolk.class);
        LiteOrmDBUtil.deleteAll(Area.class);
        LiteOrmDBUtil.deleteAll(Region.class);
    }

    /**
     * Sets the push alias to the jPush value and, when userId is non-empty, adds the same jPush
     * value as the single tag; the result arrives in mAliasCallback.
     */
    private void setTagAndAlias(String userId, String jPush) {
        LogUtils.d("setTagAndAlias userId="+userId,"-->jPush="+jPush);
        String alias = jPush;
        Set<String> tags = new HashSet<String>();
        // userId only decides whether a tag is added; it is never sent itself.
        if (!TextUtils.isEmpty(userId))
            tags.add(jPush);
        // 调用JPush API设置Tag和Alias
        JPushInterface.setAliasAndTags(this, alias, tags, mAliasCallback);
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Result codes are only logged: 0 logs the alias, 6002 logs a timeout, and any other
            // code logs its number; no retry is scheduled here.
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    LogUtils.e("TAG", "alias=" + alias);
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };

    /**
     * 设置隐藏或者显示顶部状态栏
     *
     * @param isStateBarHiden 为true时显示顶部状态栏，为false时隐藏
     */
    public void setStateBarHideOrShow(boolean isStateBarHiden) {
        // Despite the name, false hides the status bar by adding FULLSCREEN and LAYOUT_NO_LIMITS,
        // and true shows it by clearing both.
        if (!isStateBarHiden) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public void showParentCheckPopup(View parent, IOpenLockListener listener) {
        // When AppTools.isFastClick(300) returns false the call returns at once and no popup is
        // built.
        if (!AppTools.isFastClick(300)) {
            return;
        }
        // The listener is kept in the field, but the click handlers below use the parameter
        // directly.
        openLockListener = listener;

        // A new full-screen popup is built on each call and is not kept in a field, so each one is
        // reachable only through its own click handlers.
        CustomPopupWindow mpop = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_open_lock)
                .setwidth(-1)
                .setheight(-1)
                .setFouse(false)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setClippingEnabled(false)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        mpop.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1.0f));
        ImageView ivClose = (ImageView) mpop.getItemView(R.id.iv_close);
        // Close dismisses the popup before telling the listener, and only when
        // AppTools.isFastClick(1000) returns true.
        ivClose.setOnClickListener((view) -> {
            if (AppTools.isFastClick(1000)) {
                mpop.dismiss();
                listener.onCancleClick();
            }
        });
        ImageView ivLock = (ImageView) mpop.getItemView(R.id.iv_lock_open);
        ivLock.setOnClickListener((view) -> {
            if (AppTools.isFastClick(1000)) {
                // The lock button tells the listener at once but dismisses the popup 1000 ms later
                // through the handler; onDestroy drops that pending dismissal.
                handler.postDelayed(() -> mpop.dismiss(), 1000);
                listener.openLockClick();
            }
        });
        // While the activity is finishing, neither the dimming nor the popup is applied.
        if (!isFinishing()) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
            mpop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session timing is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        if (isShowFloatView) {
            // Attaches the shared floating view to this activity each time it resumes, unless
            // isShowFloatView is false.
            FloatingView.get(this).attach(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Detached on every pause, even when it was never attached because isShowFloatView was
        // false.
        FloatingView.get(this).detach(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit slide replaces the default close animation,
        // mirroring the enter slide set in onCreate.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from AppManager's list before the superclass tears it down.
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Passing null removes every pending callback, so delayed course-status requests and
            // popup dismissals never run on a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void reqAroundShopToken() {
        // Account, school id and school name come from SPUtils values written by saveAccountInfo;
        // the school fields default to "0" when nothing is stored.
        String username = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        String schoolId = (String) SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0");
        String schoolName = (String) SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "0");

        Map<String, Object> map = new HashMap<>();
        map.put("account", username);
        map.put("password", "YOUR_AROUND_SHOP_PASSWORD");
        map.put("school_id", schoolId);
        map.put("school_name", schoolName);
        map.put("group_id", "19");
        RetrofitHelper.getInstance()
                .getAroundShopToken()
                .reqAroundShopToken("saas/auth",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AroundShopTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AroundShopTokenBean shopTokenBean) {
                        // A reply with code 200 posts event 79 carrying the token; any other
                        // non-null reply shows the server message as a toast.
                        if (shopTokenBean != null && shopTokenBean.getCode() == 200) {
                            EventBus.getDefault().post(new BaseEvent(79, shopTokenBean.getData().getToken()));
                        } else {
                            ToastUtil.showToast(shopTokenBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors all show the same fixed prompt asking the
                        // user to check the network and try again.
                        ToastUtil.showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
