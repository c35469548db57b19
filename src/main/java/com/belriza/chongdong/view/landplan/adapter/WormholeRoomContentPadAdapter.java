/*
 * Shows goods for the tablet layout as an outer list of groups. Each group is an inner list bound
 * to a nested horizontal RecyclerView through WormholeRoomContentPadItemAdapter. The outer adapter
 * only holds the list of groups and counts it.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;

import java.util.List;

/**
 * 虫洞教室 PAD
 */
public class WormholeRoomContentPadAdapter extends RecyclerView.Adapter<WormholeRoomContentPadAdapter.ViewHolder> {

    private Context context;
    private List<List<WormholeRoomContentBean.GoodsListBean>> listBeansPad;

    /**
     * Replaces the groups without notifying the RecyclerView, so the caller must refresh it for
     * the change to show.
     */
    public void setListBeansPad(List<List<WormholeRoomContentBean.GoodsListBean>> listBeansPad) {
        this.listBeansPad = listBeansPad;
    }

    public WormholeRoomContentPadAdapter(Context context, List<List<WormholeRoomContentBean.GoodsListBean>> datas) {
        this.context = context;
        this.listBeansPad = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_wromhole_room_content_pad, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        List<WormholeRoomContentBean.GoodsListBean> listBeans = listBeansPad.get(position);
        // A null group binds nothing for this position.
        if (listBeans == null) {
            return;
        } else {
            // A new item adapter and layout manager are created on every bind, so each rebind
            // starts the nested list over from the given group.
            WormholeRoomContentPadItemAdapter adapter = new WormholeRoomContentPadItemAdapter(context, R.layout.item_wromhole_room_content_pad_item, listBeans);
            holder.rvContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.rvContainer.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        // A null list of groups counts as zero rows.
        return listBeansPad == null ? 0 : listBeansPad.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvContainer;

        public ViewHolder(View view) {
            super(view);
            rvContainer = view.findViewById(R.id.rv_container);
        }
    }
}
