/*
 * Shows the account's children and returns the tapped one to the caller through
 * setResult(RESULT_OK). The id is sent as a string; age, name and photo are sent as ChildListBean
 * gives them. initData wires the adapter and requests the list, and the reply fills the list and
 * checks the row stored in SelectedChildBean. SelectedChildBean keeps a position, not a child id,
 * so the check mark follows row order in the reply. The default-child and delete replies of
 * IChildListView are ignored here.
 */
package com.belriza.chongdong.view.child.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.view.child.adapter.SelectChildListAdapter;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;
import com.belriza.chongdong.view.child.bean.SelectedChildBean;
import com.belriza.chongdong.view.child.impl.IChildListView;
import com.belriza.chongdong.view.child.presenter.ChildListPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择儿童: the checkout's child picker (PayActivity, request code 6). A tap returns the child's
 * id, age, name and photo and keeps its row in SelectedChildBean, so it stays checked when the
 * picker is opened again during the same checkout.
 */
public class SelectChildListActivity extends BaseDataActivity<IChildListView, ChildListPresenter> implements IChildListView {

    /**
     * Extra keys of the result Intent. KEY_CHILD_ID holds a String made from the int id.
     */
    public static final String KEY_CHILD_ID = "KEY_CHILD_ID";
    public static final String KEY_CHILD_AGE = "KEY_CHILD_AGE";
    public static final String KEY_CHILD_NAME = "KEY_CHILD_NAME";
    public static final String KEY_CHILD_PHOTO = "KEY_CHILD_PHOTO";
    /**
     * The caller matches this code in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CHILD = 6;

    View viewStatus;
    RecyclerView rvList;
    LinearLayout layoutContainer;
    NetResultStatusView statusView;
    StatusLayout statusLayout;

    private ChildListPresenter presenter;
    private SelectChildListAdapter adapter;
    /**
     * Handed to the adapter and refilled in place.
     */
    private List<ChildListBean.ListBean> list = new ArrayList<>();

    public static void startForResultSelectChildListActivity(Activity activity) {
        Intent intent = new Intent(activity, SelectChildListActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_CHILD);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_child_list;
    }

    @Override
    public ChildListPresenter initPresenter() {
        presenter = new ChildListPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewStatus = findViewById(R.id.view_status);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_global_title)).setText("选择儿童");
        // Retry shows loading and requests the children again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), () -> {
            showLoading();
            reqChildList();
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        adapter = new SelectChildListAdapter(getActivity(), R.layout.item_select_child_list, list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.item_layout) {
                // The check mark and SelectedChildBean are updated before finishing, so the same
                // row is checked when the picker reopens.
                adapter.setCheckItem(position);
                SelectedChildBean.getInstance().setSelectPosition(position);
                ChildListBean.ListBean child = list.get(position);
                Intent data = new Intent();
                // For example, id 15 is returned as "15".
                data.putExtra(KEY_CHILD_ID, "" + child.getId());
                data.putExtra(KEY_CHILD_AGE, child.getAge_num());
                data.putExtra(KEY_CHILD_NAME, child.getNickname());
                data.putExtra(KEY_CHILD_PHOTO, child.getUserface());
                // The result is set before finish. Leaving through ivBack sets no result, so the
                // caller gets RESULT_CANCELED.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        showLoading();
        reqChildList();
    }

    private void reqChildList() {
        // The list is emptied when the request is sent, so the reply only appends.
        list.clear();
        presenter.reqChildList(new HashMap<String, String>());
    }

    @Override
    public void reqChildList(ChildListBean bean) {
        // A null reply, a null list or zero children shows the empty view. Otherwise the stored
        // position is checked; position 2 with three children checks the third row.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            showContent();
            list.addAll(bean.getList());
            adapter.setCheckItem(SelectedChildBean.getInstance().getSelectPosition());
        } else {
            showEmpty();
        }
    }

    /**
     * This picker neither sets a default child nor deletes one, so both replies do nothing.
     */
    @Override
    public void reqSetCurrentDefaultChild(ChildListBean bean) {
    }

    @Override
    public void reqDeleteChildArchives(BaseBean bean) {
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        // Unlike KidsAmusementParkActivity, loading here uses the StatusLayout's own view.
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the base class's setStatusBar is given viewStatus and
        // white.
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
