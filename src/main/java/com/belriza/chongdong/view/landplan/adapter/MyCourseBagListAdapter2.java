/*
 * Binds subscription course rows: a cover, a hot or new tag chosen by goods_type, and the name. A
 * click on the row container creates an Intent carrying the SKU id. It then passes that Intent,
 * together with the item's id, jump type, pack, buy and plan flags and goods ids, to
 * HandlePageJumpTypeHelper.setIntentParams.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;

import java.util.List;

/**
 * 订阅
 */
public class MyCourseBagListAdapter2 extends BaseQuickAdapter<MyCourseBagListBean2.PackInfoBean, BaseViewHolder> {

    private Context context;
    private List<MyCourseBagListBean2.PackInfoBean> data;

    public MyCourseBagListAdapter2(Context context, int layoutResId, @Nullable List<MyCourseBagListBean2.PackInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBagListBean2.PackInfoBean item) {

        ImageView imgCover = helper.getView(R.id.iv_course_cover);
        ImageLoadUtils.loadImage(Global.mContext, imgCover, item.getCover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);

        ImageView imgTag = helper.getView(R.id.iv_tag);
        // The tag is reset to visible on each bind because the else branch may have hidden it for
        // a previous item. A goods_type of 1 picks hot, 2 picks new, and any other value hides the
        // tag.
        imgTag.setVisibility(View.VISIBLE);
        if (item.getGoods_type() == 1) {
            //最热 hot
            imgTag.setImageResource(R.mipmap.icon_tag_hot_new);
        } else if (item.getGoods_type() == 2) {
            //最新 new
            imgTag.setImageResource(R.mipmap.icon_tag_new_new);
        } else {
            imgTag.setVisibility(View.GONE);
        }

        // An empty-string prefix turns a null name into the text "null".
        helper.setText(R.id.tv_course_name, "" + item.getName());

        // A new listener is set on every bind, replacing the one left from the item this recycled
        // view showed before, so a click acts on the item currently bound.
        helper.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a NumberFormatException from the helper call is caught. It is printed with
                // printStackTrace and the click then ends.
                try {
                    Intent intent = new Intent();
                    // The SKU id is stored as a string extra, through empty-string concatenation,
                    // before the Intent is handed to the helper.
                    intent.putExtra("goods_course_id", "" + item.getGoods_sku_id());
                    HandlePageJumpTypeHelper.setIntentParams(context, item.getId(), item.getJump_type(),
                            intent, item.getIs_pack(), item.getPack_goods_id(), item.getIs_buy(),
                            item.getIs_plan(), item.getGoods_sku_id(), item.getGoods_id(), item.getName());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
