/*
 * Shows a horizontal list of medals and certificates, filtered by three radio tabs that map to
 * request types 0 (all), 1 (medal) and 2 (certificate). Tab changes, the first tab chosen from the
 * launch intent, and the retry button each build a {"type": n} map and pass it to the presenter.
 * The view callback reqAllMedalCertificateList(bean) refills the shared listBeans list and
 * switches between the RecyclerView and the empty view. Tapping an item opens its URL in
 * X5WebviewActivity, and an EventBus event of type 170 shows a parent check popup that can open
 * CoursePackageActivity.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;
import com.belriza.chongdong.view.landplan.adapter.AllMedalCertificateListAdapter;
import com.belriza.chongdong.view.landplan.impl.IAllMedalCertificateListView;
import com.belriza.chongdong.view.landplan.presenter.AllMedalCertificateListPresenter;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.HorizontalItemDecoration;
import com.belriza.chongdong.weight.LandNetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 勋章证书列表
 */

public class AllMedalCertificateListActivity extends BaseDataActivity<IAllMedalCertificateListView, AllMedalCertificateListPresenter> implements RadioGroup.OnCheckedChangeListener, IAllMedalCertificateListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.rb_all)
    RadioButton rbAll;//全部 0
    @BindView(R.id.rb_medal)
    RadioButton rbMedal;//勋章 1
    @BindView(R.id.rb_certificate)
    RadioButton rbCertificate;//证书 2

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @BindView(R.id.iv_srollviewBg)
    ImageView ivSrollviewBg;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;//空数据页面
    @BindView(R.id.tv_empty)
    TextView tvEmpty;//空数据页面

    private AllMedalCertificateListAdapter adapter;

    public static String KEY_TAB_NAME = "KEY_TAB_NAME";
    private int srollviewWidth;
    private int bgSrollviewWidth;
    private int curIndex;//当前选中的下标

    private Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayoutManager layoutManager;

    private AllMedalCertificateListPresenter presenter;

    private List<AllMedalCertifListBean.ListBean> listBeans;

    private LandNetResultStatusView statusView;
    private StatusLayout statusLayout;
    private String goodsName;//商品名
    private String goodsId;//商品ID

    /**
     * The presenter is stored in a field as well as returned, because every request goes through
     * presenter.reqAllMedalCertificateList; a request made before this runs would hit a null
     * field.
     */
    @Override
    public AllMedalCertificateListPresenter initPresenter() {
        presenter = new AllMedalCertificateListPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        //判断该版本手机是不是小屏手机
        DensityUtil.isSmallScreenSize(Global.mContext);
        return R.layout.activity_medal_certificate_list;
    }

    /**
     * 启动勋章证书列表界面
     *
     * @param context
     * @param tabName 初始选中的标签名
     */
    public static void startAllMedalCertificateListActivity(Context context, String tabName) {
        // initData compares tabName with the labels "勋章" and "证书"; any other text, an empty string
        // or a missing extra opens the All tab with type 0.
        Intent intent = new Intent(context, AllMedalCertificateListActivity.class);
        intent.putExtra(KEY_TAB_NAME, tabName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Retry first puts the content back, then either shows the retry state again when there is
        // no network, or starts loading and re-requests.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                boolean networkAvailable = NetworkUtil.isNetworkAvailable(Global.mContext);
                if (!networkAvailable) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    // Example: with the certificate tab checked, rbMedal is false and
                    // rbCertificate is true, so the retried request uses type 2.
                    startLoading();
                    LogUtils.e("------------>>>", "onRetryClick");
                    // Retry asks for the type of the tab that is checked.
                    reqAllMedalCertificateList(rbMedal.isChecked() ? 1 : (rbCertificate.isChecked() ? 2 : 0));
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Every show* method below uses statusLayout, so initView has to run before initData calls
        // showContent.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutRoot)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        radioGroup.setOnCheckedChangeListener(this);
        initList();
        showContent();

        // Example: a tabName of "证书" checks rbCertificate and requests type 2; null or "" takes
        // the outer else, other text the inner else, and both end on type 0.
        String tabName = getIntent().getStringExtra(KEY_TAB_NAME);
        if (!TextUtils.isEmpty(tabName)) {
            if ("勋章".equals(tabName)) {
                LogUtils.e("------------>>>", "勋章rbMedal");
                rbMedal.setChecked(true);
                reqAllMedalCertificateList(1);
            } else if ("证书".equals(tabName)) {
                LogUtils.e("------------>>>", "证书rbCertificate");
                rbCertificate.setChecked(true);
                reqAllMedalCertificateList(2);
            } else {
                LogUtils.e("------------>>>", "1111 rbAll");
                rbAll.setChecked(true);
                reqAllMedalCertificateList(0);
            }
        } else {
            LogUtils.e("------------>>>", "222 rbAll");
            rbAll.setChecked(true);
            reqAllMedalCertificateList(0);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including the -1 a RadioGroup reports when its check is cleared, falls
        // through with no request.
        switch (checkedId) {
            case R.id.rb_all:
                reqAllMedalCertificateList(0);
                break;
            case R.id.rb_medal:
                reqAllMedalCertificateList(1);
                break;
            case R.id.rb_certificate:
                reqAllMedalCertificateList(2);
                break;
        }
    }

    private void reqAllMedalCertificateList(int type) {
        // Loading starts before the request is handed off. The int is sent as text, so type 1
        // becomes the map {"type": "1"}.
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        presenter.reqAllMedalCertificateList(map);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Created once here and only cleared and refilled later, never reassigned, because the
        // adapter below is constructed with this same list object.
        listBeans = new ArrayList<>();

        /**第一步.设置布局管理器-横向LinearLayoutManager*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);

        /**第二步.设置Item样式*/
        rvList.addItemDecoration(new HorizontalItemDecoration(false, 30, 0, this));

        /**第三步.设置适配器并绑定数据*/
        adapter = new AllMedalCertificateListAdapter(R.layout.item_medal_certificate, listBeans);
        rvList.setAdapter(adapter);

        /**第四步.设置RecyclerView Item的点击事件*/
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the child with id rl_click reacts; position indexes listBeans directly, the
            // list the adapter was given.
            if (view.getId() == R.id.rl_click) {
                String urlCert = listBeans.get(position).getUrl();
                LogUtils.e("勋章证书URL -- ", urlCert);
                Intent intentCert = new Intent(AllMedalCertificateListActivity.this, X5WebviewActivity.class);
                intentCert.putExtra("id", "H5_TitleBar");
                intentCert.putExtra("url", urlCert);
                startActivity(intentCert);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reqAllMedalCertificateList(AllMedalCertifListBean bean) {
        // Old items are cleared first, so a reply with an empty list removes what the previous tab
        // showed instead of leaving it on screen.
        listBeans.clear();
        stopLoading();
        // With a null bean neither branch runs: the list stays cleared, but llEmpty and rvList
        // keep the visibility from the previous result.
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                listBeans.addAll(bean.getList());
                llEmpty.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setText("暂未获得");
                llEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
        // Called on every path, null bean included, because listBeans is changed in place rather
        // than replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only events of type 170 open the popup; other types are ignored. ThreadMode.MAIN makes
        // EventBus deliver this on the main thread, which showing a popup needs.
        if (event.getType() == 170) {
            showParentCheckPopup(getWindow().getDecorView(), new IOpenLockListener() {
                @Override
                public void openLockClick() {
                    // The unlock choice passes goodsName and goodsId as they stand when it is
                    // clicked; the cancel callback does nothing.
                    Intent intent = new Intent(AllMedalCertificateListActivity.this, CoursePackageActivity.class);
                    intent.putExtra("goods_name", goodsName);
                    intent.putExtra("goods_id", goodsId);
                    startActivity(intent);
                }

                @Override
                public void onCancleClick() {

                }
            });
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
        // Each show* method calls stopLoading first, so any loading started by a request ends
        // before the StatusLayout switches state.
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
        // The base-class loading is stopped and the StatusLayout's own loading view is shown in
        // its place.
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Runs on every focus change, for example after the parent check popup closes, so the
        // status and navigation bars are hidden again; IMMERSIVE_STICKY lets a swipe reveal them
        // briefly without clearing these flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION         // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN              // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including a return from the web view or the course package screen.
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends any loading state when the activity stops, whether or not a request is still
        // pending.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
