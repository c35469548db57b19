/*
 * Draws category tabs, where each item's id picks a fixed label and a pair of selected and
 * unselected icons. The tab whose layout position equals curIndex gets the selected icon and every
 * other tab the unselected one. setCurIndex only stores the position, so the highlight changes
 * when rows are rebound.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;

import java.util.List;

public class WormholeRoomCategoryAdapter extends BaseQuickAdapter<WormholeRoomCategoryBean.RecommandsBean,
        BaseViewHolder> {

    private Context context;
    private List<WormholeRoomCategoryBean.RecommandsBean> data;

    /**
     * Stores a layout position, not a category id; no refresh is started here.
     */
    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    /**
     * -1 matches no layout position, so every known tab starts with its unselected icon.
     */
    private int curIndex = -1;// 默认

    public WormholeRoomCategoryAdapter(Context context, int layoutResId, @Nullable List<WormholeRoomCategoryBean.RecommandsBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WormholeRoomCategoryBean.RecommandsBean item) {
        // Only ids 0, 82, 86, 87, 88 and 89 are drawn. Any other id clears the row's text
        // and icon. Selection compares the layout position with curIndex, not the id.
        switch (item.getId()) {
            // Example: curIndex 0 and this item at position 0 gives the label 免费 with the selected
            // free icon; at position 3 the same item gets the unselected icon.
            case 0://免费
                helper.setText(R.id.iv_wormhole_room_category_name, "免费");
                // Each case sets both label and image, so a recycled tab never keeps the previous
                // tab's icon.
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_free_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_free_unselect);
                }
                break;
            // Id 82 maps to the label 大咖 and the master icon pair, following the same position
            // test.
            case 82://大咖
                helper.setText(R.id.iv_wormhole_room_category_name, "大咖");
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_master_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_master_unselect);
                }
                break;
            // Id 86 maps to the label 编程 and the biancheng icon pair.
            case 86://编程
                helper.setText(R.id.iv_wormhole_room_category_name, "编程");
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_biancheng_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_biancheng_unselect);
                }
                break;
            // Id 87 maps to the label 英文 and the english icon pair.
            case 87://英文
                helper.setText(R.id.iv_wormhole_room_category_name, "英文");
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_english_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_english_unselect);
                }
                break;
            // Id 88 maps to the label 综合 and the zonghe icon pair.
            case 88://综合
                helper.setText(R.id.iv_wormhole_room_category_name, "综合");
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_zonghe_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_zonghe_unselect);
                }
                break;
            // Id 89 maps to the label 国学 and the guoxue icon pair.
            case 89://国学
                helper.setText(R.id.iv_wormhole_room_category_name, "国学");
                if (helper.getLayoutPosition() == curIndex) {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_guoxue_select);
                } else {
                    helper.setImageResource(R.id.iv_wormhole_room_category, R.mipmap.iv_wormhole_room_guoxue_unselect);
                }
                break;
            default:
                helper.setText(R.id.iv_wormhole_room_category_name, "");
                // Resource id 0 leaves the image view empty, so an unknown id shows neither a
                // label nor an icon.
                helper.setImageResource(R.id.iv_wormhole_room_category, 0);
                break;
        }

    }


}
