/*
 * Binds the horizontal course cards inside one scene row. Each card shows a name, a single status
 * tag and a cover image. The ImageView's tag holds the cover URL that was last requested, so a
 * rebind with the same URL skips reloading. Items must carry the TYPT_COMMEN type, which is the
 * only one this adapter registers.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MySceneContenDetailBean;

import java.util.List;

public class MySceneContentDetailAdapter extends BaseMultiItemQuickAdapter<MySceneContenDetailBean, BaseViewHolder> {

    /**
     * View type key that maps items to the common card layout.
     */
    public static final int TYPT_COMMEN = 225;
    private Context context;
    private List<MySceneContenDetailBean> data;

    public MySceneContentDetailAdapter(Context context, @Nullable List<MySceneContenDetailBean> data) {
        super(data);
        this.data = data;
        // Links TYPT_COMMEN to its layout. An item with any other type has no layout registered in
        // this adapter.
        addItemType(TYPT_COMMEN, R.layout.item_myscene_content_detail_common);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySceneContenDetailBean mySceneContenDetailBean) {
        baseViewHolder.setText(R.id.tv_course_name, mySceneContenDetailBean.getInfoBean().getName());

        // This first visibility is overwritten by each branch of the chain below, so the chain
        // sets the final state.
        baseViewHolder.setVisible(R.id.iv_isbuy, mySceneContenDetailBean.getInfoBean().getIs_buy() ==1);

        // Priority: free, then bought, then goods type 1 (hot), then 2 (new), else hidden. A free
        // item that is also bought shows the free tag.
        if (mySceneContenDetailBean.getInfoBean().getIs_free() == 1) {
            baseViewHolder.setImageResource(R.id.iv_isbuy, R.mipmap.icon_tag_free_small);
            baseViewHolder.setVisible(R.id.iv_isbuy, true);
        }else if (mySceneContenDetailBean.getInfoBean().getIs_buy() == 1) {
            baseViewHolder.setImageResource(R.id.iv_isbuy, R.mipmap.icon_tag_buy_small);
            baseViewHolder.setVisible(R.id.iv_isbuy, true);
        }else if (mySceneContenDetailBean.getInfoBean().getGoods_type() == 1) {
            baseViewHolder.setImageResource(R.id.iv_isbuy, R.mipmap.icon_tag_hot_small);
            baseViewHolder.setVisible(R.id.iv_isbuy, true);
        }else if(mySceneContenDetailBean.getInfoBean().getGoods_type() == 2) {
            baseViewHolder.setImageResource(R.id.iv_isbuy, R.mipmap.icon_tag_new_small);
            baseViewHolder.setVisible(R.id.iv_isbuy, true);
        }else {
            baseViewHolder.setVisible(R.id.iv_isbuy, false);
        }
        ImageView ivCourseCover = baseViewHolder.getView(R.id.iv_course_cover);

        // Reads back the URL stored on the view after its last load request.
        String cover = (String) ivCourseCover.getTag();
        // A null tag always loads. A null cover just compares as unequal.
        if(cover == null || !cover.equals(mySceneContenDetailBean.getInfoBean().getCover())){
            // The tag is cleared before the load starts and gets the new URL only after loadImage
            // returns.
            ivCourseCover.setTag(null);

            // A TYPT_COMMEN item picks the 3x2 grey placeholder for both slots, and any other type
            // picks the 1x1 grey one.
            ImageLoadUtils.loadImage(Global.mContext,
                    ivCourseCover,
                    mySceneContenDetailBean.getInfoBean().getCover(),
                    mySceneContenDetailBean.getItemType() == TYPT_COMMEN
                            ? R.mipmap.icon_default_3x2_light_grey
                            : R.mipmap.icon_default_1x1_light_grey,
                    mySceneContenDetailBean.getItemType() == TYPT_COMMEN
                            ? R.mipmap.icon_default_3x2_light_grey
                            : R.mipmap.icon_default_1x1_light_grey,
                    false);
            ivCourseCover.setTag(mySceneContenDetailBean.getInfoBean().getCover());
        }
    }
}
