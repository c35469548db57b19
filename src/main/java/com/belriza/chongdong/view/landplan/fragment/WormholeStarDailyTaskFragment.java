/*
 * Shows the user's star count and daily tasks, and lets the user open the tasks and a rewards
 * shop. The presenter requests the tasks from initData, from every onResume and from the retry
 * button. The answer arrives in reqWormholeStarsDailyTaskView, which refills the list the adapter
 * shares, sets the star count and loads the rule page. A task's status button opens a screen
 * chosen by the task's type. Tapping the animated image asks for a shop token and then opens the
 * shop. The StatusLayout built in initView switches between the loading, retry, empty and content
 * views, so it must exist before any response arrives.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.AppManager;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.amusementpark.activity.KidsAmusementParkActivity;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;
import com.belriza.chongdong.view.landplan.activity.LandHomeAllCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandSchoolSyncCourseActivity;
import com.belriza.chongdong.view.landplan.activity.PurchasedStudyHistoryActivity;
import com.belriza.chongdong.view.landplan.adapter.WormholeStarsDailyTaskAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandWormholeStarsDailyTaskView;
import com.belriza.chongdong.view.landplan.presenter.LandWormholeStarsDailyTaskPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.ProgressWebView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WormholeStarDailyTaskFragment extends BaseFragment<ILandWormholeStarsDailyTaskView, LandWormholeStarsDailyTaskPresenter> implements ILandWormholeStarsDailyTaskView {

    /**
     * The same presenter instance is also returned to the base class, so this field and the base
     * class share one object.
     */
    private LandWormholeStarsDailyTaskPresenter presenter;

    private LandNetResultStatusView statusView;
    private StatusLayout statusLayout;
    /**
     * The adapter holds this list object, and it is only cleared and refilled in place, so
     * reassigning the field would cut the adapter off from later updates.
     */
    private List<WormholeStarsDailyTaskBean.ListBean> infoBeanList;
    private WormholeStarsDailyTaskAdapter adapter;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.tv_stars_num)
    TextView mTvStarsNum;

    @BindView(R.id.wv_content)
    ProgressWebView wvContent;
    @BindView(R.id.iv_wormhole_star_change_anim)
    ImageView ivWormholeStarChangeAnim;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private AnimationDrawable animationDrawable;

    private LinearGradient mLinearGradient;

    /**
     * Both sizes are written inside the runnable posted by setGradientTextView, after the text
     * view has been measured.
     */
    int measuredHeight;
    int measuredWidth;


    @Override
    public LandWormholeStarsDailyTaskPresenter initPresenter() {
        presenter = new LandWormholeStarsDailyTaskPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        DensityUtil.isSmallScreenSize(Global.mContext);
        return R.layout.fragment_wormhole_stars_dailytask;
    }

    @Override
    protected void initView() {

        // On retry, content is shown first to hide the retry view. If the network is down, a toast
        // appears and the retry view returns; otherwise loading starts and the tasks are
        // requested again.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    startLoading();
                    presenter.reqLandWormholeStarsDailyTask();
                }
            }

            @Override
            public void onBackClick() {
            }
        });
        // layoutRoot is the content that StatusLayout swaps with statusView, and every show*
        // method below goes through it.
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();

    }


    @Override
    protected void initData() {
        // The loading view is shown first, and the list and adapter are created before the request
        // is sent, so the callback always finds them ready.
        startLoading();
        initDailyTaskData();
        presenter.reqLandWormholeStarsDailyTask();
        initAnim();
    }

    private void initDailyTaskData() {
        infoBeanList = new ArrayList<>();
        adapter = new WormholeStarsDailyTaskAdapter(getActivity(), R.layout.item_wormhole_stars_daily_task, infoBeanList);


        rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTask.setAdapter(adapter);

        // Only taps on the status button react, and the position picks the task from the shared
        // list, whose type then chooses where to go.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_task_status) {
                int type = infoBeanList.get(position).getType();
                handleTaskType(type);
            }
        });
    }


    //处理各个任务的跳转
    private void handleTaskType(int type) {
        // Types with no case are ignored. For example, type 4 opens the amusement park, and types
        // 5 and 6 both open the school sync course screen.
        switch (type) {
            case 2:  //去视频列表
                EventBus.getDefault().post(new BaseEvent<>(76));
                // The event is posted at once, and the PurchasedStudyHistoryActivity is finished
                // 500 ms later through a Handler tied to the current, main, looper.
                new Handler().postDelayed(() -> AppManager.getAppManager().finishActivity(PurchasedStudyHistoryActivity.class), 500);
                break;
            case 3://去听听列表
                // Each value is read from shared preferences with an empty-string default, so a
                // missing key sends "" in the extra.
                String ageId = String.valueOf(SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", ""));
                String skuId = String.valueOf(SPUtils.get(Global.mContext, "PLAN_SKU_ID", ""));
                String week = String.valueOf(SPUtils.get(Global.mContext, "PLAN_WEEK", ""));
                String day = String.valueOf(SPUtils.get(Global.mContext, "PLAN_DAY", ""));
                Intent intent = new Intent(getActivity(), LandHomeAllCourseActivity.class);
                intent.putExtra("goods_sku_id", "" + skuId);
                intent.putExtra("age_id", "" + ageId);
                intent.putExtra("week", week);
                intent.putExtra("day", day);
                startActivity(intent);
                break;
            case 4: //游乐园
                KidsAmusementParkActivity.startKidsAmusementParkActivity(getActivity());
                break;
            case 5:
                startActivity(new Intent(getActivity(), LandSchoolSyncCourseActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), LandSchoolSyncCourseActivity.class));
                break;
            default:
                break;
        }
    }


    private void initAnim() {
        // The image's background must be an AnimationDrawable, or the cast throws. The call
        // toggles it: it starts if stopped and stops if running.
        animationDrawable = (AnimationDrawable) ivWormholeStarChangeAnim.getBackground();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        } else {
            animationDrawable.start();
        }
    }


    @Override
    public void reqWormholeStarsDailyTaskView(WormholeStarsDailyTaskBean bean) {
        // The list is cleared, the adapter told and loading stopped even when bean is null. Only
        // a non-null bean switches to content, fills the adapter and loads the rule page.
        infoBeanList.clear();
        // The cleared list is announced right away, so the RecyclerView never keeps rows for items
        // that are gone.
        adapter.notifyDataSetChanged();
        stopLoading();
        if (null != bean) {
            showContent();
            // The count is turned into a String first, because TextView.setText(int) would treat
            // an int as a resource id.
            mTvStarsNum.setText(bean.getStars() + "");
            setGradientTextView();
            infoBeanList.addAll(bean.getList());
            adapter.notifyDataSetChanged();
            // The rule page is reloaded on every successful response.
            wvContent.loadUrl(UrlConfig.URL_STAR_RULE);
        }

    }

    private void setGradientTextView() {
        // Posting defers the work until after layout, so the measured sizes are real. For a 120×40
        // text, the gradient runs diagonally from (0,0) to (120,40), and CLAMP repeats the end
        // colors beyond it.
        mTvStarsNum.post(() -> {
            measuredHeight = mTvStarsNum.getMeasuredHeight();
            measuredWidth = mTvStarsNum.getMeasuredWidth();
            // 参数说明：x0 渐变起点x坐标点，y0 渐变起点y坐标点，x1 渐变终点x坐标点，y1 渐变终点y坐标点，color0 渐变开始颜色点，color1 渐变结束颜色点，TileMode 平铺模式
            mLinearGradient = new LinearGradient(0, 0, measuredWidth, measuredHeight, Color.parseColor("#FFD607"), Color.parseColor("#FFAE0D"), Shader.TileMode.CLAMP);
            mTvStarsNum.getPaint().setShader(mLinearGradient);
            //重新绘制TextView
            mTvStarsNum.invalidate();
        });
    }

    @OnClick(R.id.iv_wormhole_star_change_anim)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_wormhole_star_change_anim) {
            reqAroundShopToken();
        }
    }

    //去兑换商城
    public  void reqAroundShopToken() {
        // The mobile number defaults to "" and the school fields to "0", and each value is cast to
        // String.
        String mobile = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        String schoolId = (String) SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0");
        String schoolName = (String) SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "0");

        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("password", "YOUR_SHOP_PASSWORD");
        map.put("school_id", schoolId);
        map.put("school_name", schoolName);
        map.put("group_id", "19");

        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // startActivity and the toasts run on the UI thread.
        RetrofitHelper.getInstance().getAroundShopToken()
                .reqAroundShopToken("saas/auth", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AroundShopTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AroundShopTokenBean bean) {
                        // Only code 200 counts as success, and the token goes to the shop screen
                        // in the "token" extra. Any other code shows the server's message.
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
                        // Any failure of the request, whether network or parsing, shows the same
                        // generic toast.
                        ToastUtil.showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The listener removes itself on the first layout pass after the fragment is shown, so
            // it runs only once for each time the fragment is shown.
            mTvStarsNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTvStarsNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
        } else {
            LogUtils.e("----onHiddenChanged---", "hidden = " + hidden);
        }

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
    public void showContent() {
        // Each show* method stops loading first and then lets StatusLayout switch to its view.
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }


    /**
     * Returns true only when the network is up and the user is logged in. Otherwise it shows a
     * network toast or opens the login screen, and returns false.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task list and star count are requested again each time the fragment resumes.
        presenter.reqLandWormholeStarsDailyTask();
    }
}
