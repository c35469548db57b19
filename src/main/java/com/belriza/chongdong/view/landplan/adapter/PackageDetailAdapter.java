/*
 * Binds each package-detail section to a row with a level badge and a nested horizontal
 * RecyclerView of the section's info entries, which PackageDetailContentAdapter draws. Each bind
 * creates a new layout manager and child adapter. DensityUtil.isSmallScreenSize picks between
 * them: one horizontal line on small screens, and a two-row horizontal grid with a pad item layout
 * otherwise. Tapping a child entry puts its fields into an Intent through
 * HandlePageJumpTypeHelper.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;

import java.util.List;

public class PackageDetailAdapter extends BaseQuickAdapter<MyPackageDetailBean.DetailBean, BaseViewHolder> {

    private Context context;
    private List<MyPackageDetailBean.DetailBean> data;

    public PackageDetailAdapter(Context context, int layoutResId, @Nullable List<MyPackageDetailBean.DetailBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPackageDetailBean.DetailBean item) {
        // The badge shows only when is_show equals 1, and is hidden for any other value. Its icon
        // is still set below either way.
        helper.setVisible(R.id.iv_english_level, item.getIs_show() == 1);
        // Putting the literal first keeps a null name_level safe. Null, or any label other than
        // the three listed, falls through to the level-4 icon.
        if ("Level 1".equals(item.getName_level())) {
            helper.getView(R.id.iv_english_level).setBackgroundResource(R.mipmap.icon_english_level1);
        } else if ("Level 2".equals(item.getName_level())) {
            helper.getView(R.id.iv_english_level).setBackgroundResource(R.mipmap.icon_english_level2);
        } else if ("Level 3".equals(item.getName_level())) {
            helper.getView(R.id.iv_english_level).setBackgroundResource(R.mipmap.icon_english_level3);
        } else {
            helper.getView(R.id.iv_english_level).setBackgroundResource(R.mipmap.icon_english_level4);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_package_detail);

        // A new child adapter is made on every bind, so a recycled row always shows the info list
        // of the item now bound to it.
        PackageDetailContentAdapter contentAdapter = null;
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            contentAdapter = new PackageDetailContentAdapter(context, R.layout.item_package_detail_content, item.getInfo());
        } else {
            // Two spans in horizontal orientation give two rows filled column by column. Entries 0
            // and 1 form the first column, and entries 2 and 3 the second.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            contentAdapter = new PackageDetailContentAdapter(context, R.layout.item_package_detail_content_pad, item.getInfo());
        }
        recyclerView.setAdapter(contentAdapter);
        // position indexes the same item.getInfo() list the child adapter was given, so it selects
        // the tapped entry.
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Concatenation turns the SKU id into text. For example, an id of 42 is sent as
                // "42" under goods_course_id.
                intent.putExtra("goods_course_id", "" + item.getInfo().get(position).getGoods_sku_id());
                HandlePageJumpTypeHelper.setIntentParams(context, item.getInfo().get(position).getId(), item.getInfo().get(position).getJump_type()
                        , intent, item.getInfo().get(position).getIs_pack(), item.getInfo().get(position).getPack_goods_id(), item.getInfo().get(position).getIs_buy(), item.getInfo().get(position).getIs_plan(), item.getInfo().get(position).getGoods_sku_id(), item.getInfo().get(position).getGoods_id(), item.getInfo().get(position).getName());
            }
        });
    }
}
