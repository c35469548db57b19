/*
 * Shows the five scene buttons, each drawn with a selected or an unselected image. The selection
 * is a single layout position held in curIndex, and the image is chosen on bind by the item's
 * scene id and by whether its row is that position.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.MySceneBean;

import java.util.List;

public class MySceneAdapter extends BaseQuickAdapter<MySceneBean.DetailBean, BaseViewHolder> {

    private Context context;
    private List<MySceneBean.DetailBean> data;

    //当前选中的场景
    private int curIndex = -1;

    public MySceneAdapter(Context context, int layoutResId, @Nullable List<MySceneBean.DetailBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySceneBean.DetailBean detailBean) {
        // Scene ids 1 to 5 each map to an image pair. The select image is used only when the row's
        // layout position equals curIndex. An id outside 1 to 5 leaves the image view unchanged.
        switch (detailBean.getId()) {
            case 1:
                if (baseViewHolder.getLayoutPosition() == curIndex) {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_bedroom_select);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_bedroom_unselect);
                }
                break;
            case 2:
                if (baseViewHolder.getLayoutPosition() == curIndex) {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_dinnerroom_select);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_dinnerroom_unselect);
                }
                break;
            case 3:
                if (baseViewHolder.getLayoutPosition() == curIndex) {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_studyroom_select);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_studyroom_unselect);
                }
                break;
            case 4:
                if (baseViewHolder.getLayoutPosition() == curIndex) {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_guestroom_select);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_guestroom_unselect);
                }
                break;
            case 5:
                if (baseViewHolder.getLayoutPosition() == curIndex) {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_outdoorroom_select);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_scene_name, R.mipmap.iv_myscene_outdoorroom_unselect);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Only stores the position. Rows redraw only when convert runs again, so the caller has to ask
     * the adapter to rebind. With the start value of -1, no row matches, because layout positions
     * start at 0.
     */
    public void setCurIndex(int index) {
        curIndex =index;
    }
}
