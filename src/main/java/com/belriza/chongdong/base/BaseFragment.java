package com.belriza.chongdong.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.weight.CustomPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类: makes the presenter, inflates and binds the layout, runs initView then initData,
 * receives EventBus events, and reports when a page of a ViewPager becomes visible or hidden.
 * Loading dialogs, the status bar placeholder, the tip popup and the login check work as in
 * BaseActivity.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public T presenter;

    private View rootView;
    private Unbinder unbinder;
    private boolean isFragmentVisible;
    private CustomPopupWindow mPopupWindow;
    private TextView tvTips, tvCancle, tvOk;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        // Events are received while the fragment has its views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // a page whose root a StatusLayout took in (initView) is shown through that holder
        return rootView.getParent() instanceof View ? (View) rootView.getParent() : rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that is already the visible one (or a fragment outside a ViewPager) reports it
        // once its view exists.
        if (getUserVisibleHint() && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pages are told only once their view exists; onViewCreated reports the first time.
        if (rootView == null || isVisibleToUser == isFragmentVisible) {
            return;
        }
        isFragmentVisible = isVisibleToUser;
        onFragmentVisibleChange(isVisibleToUser);
    }

    /**
     * 页面可见性改变
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        isFragmentVisible = false;
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * EventBus事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
    }

    //判断用户是否登录
    public boolean isLogin() {
        return (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
    }

    //开启Dialog
    public void startLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }
    }

    //关闭Dialog
    public void stopLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    /**
     * 按保存的状态栏高度设置占位view
     */
    public void setStatusBar(View view, int color) {
        if (view == null) {
            return;
        }
        // As in BaseActivity: no stored height leaves the view as it is; color is a color
        // resource id, 0 keeps the background.
        int statusBarHeight = (int) SPUtils.get(Global.mContext, "STATUSBAR_HEIGHT", 0);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            view.setLayoutParams(params);
            if (color != 0) {
                view.setBackgroundColor(getResources().getColor(color));
            }
        }
    }

    //通用的弹出提示
    public void showPopup(int layoutResID, int width, int height, int styleResID, View parent, int gravity, String backText,
                          View.OnClickListener cancle, View.OnClickListener ok) {
        // Built once and reused until closePopup(), like BaseActivity.showPopup. The layout must
        // contain tv_tips, tv_cancle and tv_ok.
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
            tvTips = (TextView) mPopupWindow.getItemView(R.id.tv_tips);
            tvCancle = (TextView) mPopupWindow.getItemView(R.id.tv_cancle);
            tvOk = (TextView) mPopupWindow.getItemView(R.id.tv_ok);

            tvCancle.setOnClickListener(cancle);
            tvOk.setOnClickListener(ok);

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                }
            });
        }
        tvTips.setText(backText);
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    //关闭popup
    public void closePopup() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
