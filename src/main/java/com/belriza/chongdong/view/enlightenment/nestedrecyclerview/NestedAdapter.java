/*
 * Draws a grouped grid from one flat list of Head, Content and Foot objects. Each item's class
 * picks a view type, and the type picks a layout. Binding fills the title of a Head and the cover,
 * name and tap handling of a Content, and leaves a Foot row as inflated. Groups exist only through
 * list order, so a Head, its Content items and its Foot must sit next to each other in the list.
 */
package com.belriza.chongdong.view.enlightenment.nestedrecyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;

import java.util.List;

/**
 * The grouped picture-book grid: a flat list of Head, Content and Foot items, each with its own
 * row. Only a Content cell is clickable; the listener gets the cell and its list position.
 */
public class NestedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ints only need to differ; getItemViewType and onCreateViewHolder must agree on them.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOT = 2;

    private Activity activity;
    private List<Object> dataList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public NestedAdapter(Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataList.get(position);
        if (item instanceof Head) {
            return TYPE_HEAD;
        } else if (item instanceof Foot) {
            return TYPE_FOOT;
        }
        // Anything that is not a Head or a Foot gets the cell layout, but binding fills only real
        // Content, so an item of any other class shows an unfilled cell.
        return TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEAD) {
            layoutId = R.layout.item_readbook_nested_head;
        } else if (viewType == TYPE_FOOT) {
            layoutId = R.layout.item_readbook_nested_foot;
        } else {
            layoutId = R.layout.item_readbook;
        }
        View view = activity.getLayoutInflater().inflate(layoutId, parent, false);
        // ViewHolder is abstract, hence the empty subclass; child views are looked up again on
        // every bind rather than cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object item = dataList.get(position);
        if (item instanceof Head) {
            TextView tvHeadName = (TextView) holder.itemView.findViewById(R.id.tv_head_name);
            tvHeadName.setText(((Head) item).getHeadName());
        } else if (item instanceof Content) {
            Content content = (Content) item;
            ImageView ivCover = (ImageView) holder.itemView.findViewById(R.id.iv_readbook);
            holder.itemView.findViewById(R.id.iv_read_icon).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tv_course_buyNum).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tv_readbook_name)).setText(content.getName());
            // A null or empty url shows the no-picture placeholder; otherwise the url loads with a
            // loading placeholder and an error placeholder.
            if (content.getPictureUrl() == null || "".equals(content.getPictureUrl())) {
                ImageLoadUtils.loadImage(Global.mContext, ivCover, R.mipmap.icon_loading_none_10x13);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, ivCover, content.getPictureUrl(), R.mipmap.icon_loading_10x13, R.mipmap.icon_loading_error_10x13, false);
            }
            // A new listener replaces the old one on each bind. The position is read at tap time,
            // so a row moved since binding reports its current place; getAdapterPosition returns
            // RecyclerView.NO_POSITION while such a change is still pending.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
