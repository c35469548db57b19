package com.belriza.chongdong.view.parent.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.activity.ChildManagerListActivity;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.MyHeadTeacherBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.activity.MyAccountActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.OrderActivity;
import com.belriza.chongdong.view.parent.activity.ParentInfoActivity;
import com.belriza.chongdong.view.parent.activity.SettingsActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.parent.impl.IParentView;
import com.belriza.chongdong.view.parent.presenter.ParentPresenter;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentFragment extends BaseFragment<IParentView, ParentPresenter> implements IParentView {
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.activity_banner)
    ImageView mBannerImg;
    @BindView(R.id.go_login_tv)
    TextView mGoLoginTv;
    @BindView(R.id.tv_stars)
    TextView mTvStar;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.iv_bg_header)
    ImageView ivBgHeader;
    @BindView(R.id.layout_userInfo)
    RelativeLayout layoutUserInfo;
    @BindView(R.id.iv_user_photo_stick_view)
    ImageView ivUserPhotoStickView;//悬浮的头像
    @BindView(R.id.tv_user_name_stick_view)
    TextView tvUserNameStickView;
    @BindView(R.id.tv_user_age_stick_view)
    TextView tvUserAgeStickView;
    private ParentPresenter parentPresenter;
    @BindView(R.id.layout_stick_view)
    LinearLayout layoutStickView;
    @BindView(R.id.rl_child_view)
    RelativeLayout rlChildView;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    private String childPhoto;//儿童头像
    private boolean isDark;
    private int distance = 100;
    private List<AdwareListBean.DataBean.ActivitysBean> adwareListBeans = new ArrayList<>();
    private Disposable shopTokenDisposable;

    public static ParentFragment newInstance() {
        Bundle args = new Bundle();
        ParentFragment fragment = new ParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ParentPresenter initPresenter() {
        parentPresenter = new ParentPresenter(this);
        return parentPresenter;
    }

    @Override
    protected void initView() {
        layoutStickView.setBackgroundColor(getResources().getColor(R.color.white));
        isDark = true;
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
    }

    @Override
    protected void initData() {
        getAdwareData(14);//获取广告
    }

    private void reqIsHaveUnReadMsg() {
        Map<String, String> map = new HashMap<>();
        parentPresenter.reqIsHaveUnReadMsg(map);
    }

    @Override
    public void reqIsHaveUnReadMsg(UnReadMsgBean bean) {
        if (bean.getCode() == 0) {
            int read_num = bean.getData().getRead_num();
            if (read_num > 0) {
                tvNoticeNum.setVisibility(View.VISIBLE);
                if (read_num > 99) {
                    tvNoticeNum.setText("99+");
                } else {
                    tvNoticeNum.setText(read_num + "");
                }
            } else {
                tvNoticeNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void reqMyHeadTeacher(MyHeadTeacherBean bean) {
        if (bean.getCode() == 0) {
            final String headteacher_url = bean.getData().getHeadteacher_url();
            if (bean.getData().getIs_try() == 0) {//试用
                showTeacherDialog(headteacher_url);
            } else if (bean.getData().getIs_try() == 1 || bean.getData().getIs_try() == 2) {//正式
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("fromType", "ParentFragment");
                intent.putExtra("id", "40");
                intent.putExtra("name", "我的班主任");
                intent.putExtra("url", headteacher_url);
                startActivity(intent);
            }
        }
    }

    private void showTeacherDialog(String headteacher_url) {
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_teacher_view)
                .setwidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        ImageView ivCover = (ImageView) popupWindow.getItemView(R.id.iv_cover);
        Button btnClick = (Button) popupWindow.getItemView(R.id.btn_click);
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PlanGoodsDetailActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        // 展示PopupWindow
        popupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
    }

    private void freshUi() {
        if (isLogin()) {
            rlChildView.setVisibility(View.VISIBLE);
            mGoLoginTv.setVisibility(View.GONE);
            String name = (String) SPUtils.get(Global.mContext, "NAME", "");//用户名
            String photo = (String) SPUtils.get(Global.mContext, "PARENT_PHOT0", "");//头像
            ImageLoadUtils.loadImage(getActivity(), ivUserPhoto, photo, R.mipmap.icon_parent_default_head, R.mipmap.icon_parent_default_head, true);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(name);
            //悬浮布局
            String nickname = (String) SPUtils.get(Global.mContext, "NICKNAME", "");//宝贝昵称
            String age = (String) SPUtils.get(Global.mContext, "AGE", "");//年龄
            tvUserAgeStickView.setText(age);
            tvUserAgeStickView.setVisibility(View.VISIBLE);
            tvUserNameStickView.setText(nickname);
            childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
            int gender = (int) SPUtils.get(Global.mContext, "GENDER", 0);//2、女
            if (!TextUtils.isEmpty(childPhoto)) {
                ImageLoadUtils.loadImage(getActivity(), ivUserPhotoStickView, childPhoto, 0, R.mipmap.im_child_default, true);
            } else {
                if (gender == 2) {
                    ImageLoadUtils.loadImage(Global.mContext, ivUserPhotoStickView, R.mipmap.icon_girl_head);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivUserPhotoStickView, R.mipmap.icon_boy_head);
                }
            }
        } else {
            rlChildView.setVisibility(View.GONE);
            mTvStar.setVisibility(View.GONE);
            mGoLoginTv.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            tvNoticeNum.setVisibility(View.GONE);
            ivUserPhoto.setImageResource(R.mipmap.icon_parent_default_head);
        }
    }

    @OnClick({R.id.layout_integral_shop, R.id.layout_myAccount, R.id.layout_sysMsg, R.id.layout_settings,
            R.id.layout_tel_consultation, R.id.layout_userInfo, R.id.layout_wormhole_star, R.id.layout_myCoupon, R.id.tv_change_child,
            R.id.layout_myOrder, R.id.layout_myHeadmaster, R.id.layout_question, R.id.layout_course_exchange, R.id.activity_banner,
            2131231358})
    public void onViewClicked(View view) {
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.layout_userInfo://跳转个人信息
                startActivity(new Intent(getActivity(), ParentInfoActivity.class));
                break;
            case R.id.layout_myAccount://账户详情
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("网络不可用!");
                    return;
                }
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.layout_course_exchange://课程兑换
                Intent webintentExchange = new Intent(getActivity(), X5WebviewActivity.class);
                webintentExchange.putExtra("id", "H5_TitleBar");
                webintentExchange.putExtra("url", UrlConfig.H5_COURSE_EXCHANGE);
                startActivity(webintentExchange);
                break;
            case R.id.layout_question://常见问题
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "22");
                startActivity(intent);
                break;
            case R.id.layout_sysMsg://系统消息
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            case R.id.layout_settings://设置
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.layout_myCoupon://优惠券
                Intent couponIntent = new Intent(getActivity(), MyCouponActivity.class);//我的优惠券
                couponIntent.putExtra("from", "parent");
                startActivity(couponIntent);
                break;
            case R.id.layout_tel_consultation://电话咨询
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.text_service_phone))));
                break;
            case R.id.layout_wormhole_star://虫洞星球
                Intent artIntent = new Intent(getActivity(), X5WebviewActivity.class);
                artIntent.putExtra("id", "H5_TitleBar");
                artIntent.putExtra("url", UrlConfig.H5_STAR_DETAIL);
                startActivity(artIntent);
                break;
            case R.id.tv_change_child:
                ChildManagerListActivity.startChildManagerListActivity(getActivity());
                break;
            case R.id.activity_banner://广告链接
                CommonAdvertBannerHelper.setParentClickListener(getActivity(), 0, adwareListBeans);
                break;
            case R.id.layout_myOrder://我的订单列表
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.layout_myHeadmaster://我的班主任
                reqHeadTeacher();
                break;
            case R.id.layout_integral_shop://积分商城
                reqAroundShopToken();
                break;
            default:
                break;
        }
    }

    /*周边商店获取token*/
    public void reqAroundShopToken() {
        String mobile = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        String schoolCode = (String) SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0");
        String schoolName = (String) SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "0");
        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("password", "YOUR_SHOP_PASSWORD");
        map.put("school_id", schoolCode);
        map.put("school_name", schoolName);
        map.put("group_id", "19");
        RetrofitHelper.getInstance().getAroundShopToken().reqAroundShopToken("saas/auth", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new Observer<AroundShopTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        shopTokenDisposable = d;
                    }

                    @Override
                    public void onNext(AroundShopTokenBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            String token = bean.getData().getToken();
                            Intent intent = new Intent(getActivity(), WormholeShopActivity.class);
                            intent.putExtra("token", token);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    private void getAdwareData(int position_id) {
        adwareListBeans.clear();
        Map<String, String> map = new HashMap<>();
        map.put("position_id", position_id + "");
        parentPresenter.reqAdwareData(map);
    }

    /****
     * 获取广告
     * @param bean
     */
    @Override
    public void reqAdwareData(AdwareListBean bean) {
        if (bean.getCode() == 0) {
            List<AdwareListBean.DataBean.ActivitysBean> activitys = bean.getData().getActivitys();
            adwareListBeans.addAll(activitys);
            if (adwareListBeans.size() > 0 && !TextUtils.isEmpty(activitys.get(0).getCover())) {
                ImageLoadUtils.loadImage(Global.mContext, mBannerImg, activitys.get(0).getCover());
            }
        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    private void reqHeadTeacher() {
        Map<String, String> map = new HashMap<>();
        parentPresenter.reqHeadTeacher(map);
    }

    public void reqWormholeStarNum() {
        int userId = (int) SPUtils.get(Global.mContext, "ID", 0);
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId + "");
        parentPresenter.reqWormholeStarData(map);
    }

    /**
     * 修改颜色
     *
     * @param color
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {//显示
            setStatusBar(viewStatus, 0);//设置沉浸式状态栏
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            freshUi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Global.mContext.getCurIndex() == 4) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            setStatusBar(viewStatus, 0);//设置沉浸式状态栏
            freshUi();
        }
        reqIsHaveUnReadMsg();
        reqWormholeStarNum();
    }

    @Override
    public void onDestroy() {
        if (shopTokenDisposable != null && !shopTokenDisposable.isDisposed()) {
            shopTokenDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void reqWormholeStarData(WormholeStarBean bean) {
    }
}
