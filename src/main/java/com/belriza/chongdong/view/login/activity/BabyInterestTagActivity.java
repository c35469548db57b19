/*
 * Lets the user pick baby interest tags from a server list and bind them before moving on to
 * LandMainActivity. initView wraps the container in a status layout with a retry/back status view,
 * and initData sets up a three-column grid, wires tag clicks and starts the tag request. Each
 * click updates the tag's selected flag, and refresh then recomputes the count and the
 * comma-joined id string. The confirm button sends that string; the skip text and a successful
 * bind both open LandMainActivity and finish this screen.
 */
package com.belriza.chongdong.view.login.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.adapter.BabyInterestTagAdapter;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;
import com.belriza.chongdong.view.login.impl.IBabyInterestTagView;
import com.belriza.chongdong.view.login.presenter.BabyInterestTagPresenter;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyInterestTagActivity extends BaseDataActivity<IBabyInterestTagView, BabyInterestTagPresenter> implements IBabyInterestTagView {

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rv_baby_interest_tag_list)
    RecyclerView rvBabyInterestTagList;
    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;
    private BabyInterestTagAdapter babyInterestTagAdapter;
    /**
     * This is the same list instance the adapter shows, so it is cleared and refilled in place,
     * never reassigned.
     */
    private List<BabyInterstTagListBean.BabyInterstTag> babyInterestTagList;
    /**
     * refresh derives count and id from the selected flags; id stays null until the first tag
     * click.
     */
    private int count;
    private String id;
    private String afterLoginType;
    //设置状态页面
    private StatusLayout statusLayout;
    private LandNetResultStatusView statusView;

    @Override
    public BabyInterestTagPresenter initPresenter() {
        return new BabyInterestTagPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //创建无网络无数据状态页面
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {//重试
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    startLoading();
                    presenter.reqBabyInterstTagList();
                }
            }

            @Override
            public void onBackClick() {//返回
                finish();
            }
        });
        //状态页面配置
        statusLayout = new StatusLayout.Builder().setContentView(rlContainer).setStatusView(statusView).build();
        showContent();
    }

    @Override
    public void initData() {
        afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");
        babyInterestTagList = new ArrayList<>();
        rvBabyInterestTagList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // Per-side item spacing in pixels, read from dimension resources and keyed by side name.
        HashMap<String, Integer> spaceConfigMap = new HashMap<>();
        spaceConfigMap.put("left_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_5dp));
        spaceConfigMap.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_5dp));
        spaceConfigMap.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_20dp));
        rvBabyInterestTagList.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceConfigMap));
        babyInterestTagAdapter = new BabyInterestTagAdapter(R.layout.item_baby_interest_tag, babyInterestTagList);
        babyInterestTagAdapter.setOnTagClickedListener(new BabyInterestTagAdapter.OnTagClickedListener() {
            @Override
            public void onTagClicked(int position, boolean check) {
                // An out-of-range position is caught and logged, and the selection stays
                // unchanged.
                try {
                    babyInterestTagList.get(position).setSelected(check);
                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvBabyInterestTagList.setAdapter(babyInterestTagAdapter);
        startLoading();
        presenter.reqBabyInterstTagList();
    }

    /**
     * 刷新界面元素
     */
    private void refresh() {
        count = 0;
        id = "";
        // Example: if the tags with ids 3 and 7 are selected, the builder holds "3,7,". After the
        // trailing comma is cut, id is "3,7" and count is 2. With no selection, id is empty and
        // count is 0.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < babyInterestTagList.size(); i++) {
            if (babyInterestTagList.get(i).isSelected()) {
                count++;
                ids.append(babyInterestTagList.get(i).getId()).append(",");
            }
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        id = ids.toString();
        LogUtils.e("id=========", id);
        tvSelectOk.setText("（已选" + count + "个）我选好了");
    }

    @OnClick({R.id.iv_back, R.id.tv_jump, R.id.tv_select_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jump:
                // Skipping moves on without binding any tags.
                nextStep();
                break;
            case R.id.tv_select_ok:
                // isEmpty covers both the empty string from refresh and the null id before any
                // click, so nothing is sent without a selection.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showToast("请选择宝宝兴趣");
                } else {
                    startLoading();
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    presenter.reqBindBabyInterestTag(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_interest_tag;
    }

    @Override
    public void reqBabyInterestTagList(BabyInterstTagListBean msg) {
        stopLoading();
        // Refilled in place because the adapter holds this list; notifyDataSetChanged then redraws
        // the grid.
        babyInterestTagList.clear();
        babyInterestTagList.addAll(msg.getList());
        babyInterestTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqBindBabyInterestTag(Result<Object> msg) {
        stopLoading();
        ToastUtil.showToast(msg.getMsg());
        // After the server message is shown, the flow continues exactly as with skipping.
        nextStep();
    }

    private void nextStep() {
        startActivityAfterFinishThis(LandMainActivity.class);
    }

    /*==================================================================页面加载状态===============================*/
    @Override
    public void showContent() {
        // Each show method stops any loading indicator before it switches the status layout.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
