/*
 * Shows a vertical list of the Kinsfolk records in local storage whose kinsfolk_isnear column
 * equals "0", and opens ParentInfoActivity for a tapped row. initData reads an id extra from the
 * launching intent, loads the records and hands both to the adapter. The click handler indexes the
 * same loaded list by adapter position. The back icon closes the screen.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.storage.Kinsfolk;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.parent.adapter.KindsfolkAdapter;

import java.util.List;

public class OtherKinsfolkActivity extends BaseCommenActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_kinsfolk_nonear)
    RecyclerView rvKinsfolkNonear;

    private List<Kinsfolk> kinsfolkNears;
    private KindsfolkAdapter kindsfolkAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otherkinsfolk;
    }

    @Override
    public void initView() {
        // A white status bar together with the light-status-bar flag makes the system draw dark
        // status icons that stay visible on white. setSystemUiVisibility replaces the whole flag
        // set with this single flag.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        View decorView = getWindow().getDecorView();
        int options = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(options);
    }

    @Override
    public void initData() {
        // Null when the launching intent carries no such extra; the value is logged and passed to
        // the adapter unchanged.
        String kinsfolkId = getIntent().getStringExtra("kindsfolk_id");
        LogUtils.e("kindsfolk", "kindsfolk_id->" + kinsfolkId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKinsfolkNonear.setLayoutManager(manager);
        // The query result is kept in kinsfolkNears because the click handler below reads the
        // tapped record from it by position. The adapter must therefore show this list in the same
        // order for the positions to match.
        kinsfolkNears = LiteOrmDBUtil.getQueryByWhere(Kinsfolk.class, "kinsfolk_isnear", new String[]{"0"});
        kindsfolkAdapter = new KindsfolkAdapter(getActivity(), R.layout.item_kinsfolk, kinsfolkNears,kinsfolkId);
        rvKinsfolkNonear.setAdapter(kindsfolkAdapter);
        kindsfolkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's id and name as extras. Position 0 maps to
                // kinsfolkNears.get(0), and so on down the list.
                Intent intent = new Intent(OtherKinsfolkActivity.this.getActivity(), ParentInfoActivity.class);
                intent.putExtra("kindsfold_id", kinsfolkNears.get(position).getKinsfolkId());
                intent.putExtra("kinsfolk_name", kinsfolkNears.get(position).getKinsfolkName());
                startActivity(intent);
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
}
