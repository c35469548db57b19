/*
 * Shows a vertical list of relative entries read from the local database, keeping only those
 * flagged near, followed by one extra catch-all entry. The id received in the intent goes to the
 * adapter. When the last entry is tapped, the id is forwarded to OtherKinsfolkActivity; tapping
 * any other entry opens ParentInfoActivity with that entry's id and name.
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

/*
 * 家长中心-亲友卡
 * */
public class KinsfolkActivity extends BaseCommenActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_kinsfolk_near)
    RecyclerView rvKinsfolkNear;
    /**
     * Read from the "kindsfolk_id" extra; it is null when the launching intent carries no such
     * extra.
     */
    private String kinsfolkId;
    private List<Kinsfolk> kinsfolkNears;
    private KindsfolkAdapter kindsfolkAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kinsfolk;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // The light status bar flag gives dark status icons, so they stay visible on the white bar
        // set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public void initData() {
        kinsfolkId = getIntent().getStringExtra("kindsfolk_id");
        LogUtils.e("kindsfolk", "kindsfolk_id->" + kinsfolkId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKinsfolkNear.setLayoutManager(manager);
        // Only rows whose kinsfolk_isnear column equals "1" are loaded; if none match, the list
        // ends up holding just the entry appended next.
        kinsfolkNears = LiteOrmDBUtil.getQueryByWhere(Kinsfolk.class, "kinsfolk_isnear", new String[]{"1"});
        // Appended last on purpose: the click handler treats position size()-1 as this entry, so
        // anything added after it would break that routing.
        kinsfolkNears.add(new Kinsfolk("0", "其他", "0"));
        kindsfolkAdapter = new KindsfolkAdapter(getActivity(), R.layout.item_kinsfolk, kinsfolkNears, kinsfolkId);
        rvKinsfolkNear.setAdapter(kindsfolkAdapter);
        kindsfolkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With two near rows plus the appended one, size is 3 and only position 2 goes to
                // OtherKinsfolkActivity.
                if (position == kinsfolkNears.size() - 1) {
                    Intent intent = new Intent(KinsfolkActivity.this, OtherKinsfolkActivity.class);
                    intent.putExtra("kindsfolk_id", kinsfolkId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ParentInfoActivity.class);
                    intent.putExtra("kindsfold_id", kinsfolkNears.get(position).getKinsfolkId());
                    intent.putExtra("kinsfolk_name", kinsfolkNears.get(position).getKinsfolkName());
                    startActivity(intent);
                }
            }
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
