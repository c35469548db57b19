/*
 * Binds PotryRhymeParserBean entries to video cards that show a name, cover, selection marker, end
 * marker and lock icon. Selection and lock state come from outside the entries. selectIndex is set
 * through setSelectIndex. Lock flags come from videoListBeans, read at the same position as each
 * entry.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;

import java.util.List;

public class Videos2Adapter extends BaseQuickAdapter<PotryRhymeParserBean, BaseViewHolder> {

    private Context context;
    private List<PotryRhymeParserBean> data;
    /**
     * -1 matches no layout position, so no card is marked until setSelectIndex is called.
     */
    private int selectIndex = -1;//选中的列表id
    private List<StudyCourseBean.VideoArrBean> videoListBeans;

    public Videos2Adapter(Context context, int layoutResId, @Nullable List<PotryRhymeParserBean> data,List<StudyCourseBean.VideoArrBean> videoListBeans) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.videoListBeans = videoListBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, PotryRhymeParserBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_course_cover);

        View viewSelect = helper.getView(R.id.view_select);
        View viewAccordRight = helper.getView(R.id.view_accord_right);

        helper.setText(R.id.tv_course_name, item.getName());

        if(selectIndex==helper.getLayoutPosition()){
            viewSelect.setVisibility(View.VISIBLE);
        }else{
            viewSelect.setVisibility(View.GONE);
        }

        if(data.size()>0){
            // view_accord_right shows only on the last card. With 4 entries it is visible at
            // position 3 and gone elsewhere.
            if(helper.getLayoutPosition()==data.size()-1){
                viewAccordRight.setVisibility(View.VISIBLE);
            }else{
                viewAccordRight.setVisibility(View.GONE);
            }
        }

        String tag = (String) imageView.getTag();
        // The tag holds the cover URL last requested for this view, so a rebind to the same URL
        // skips reloading. An empty URL loads only the placeholder image.
        if (tag == null || !item.getCover_mobile().equals(tag)) {//解决图片闪动问题
            imageView.setTag(null);
            if ("".equals(item.getCover_mobile())) {
                ImageLoadUtils.loadImage(Global.mContext, imageView, R.mipmap.icon_default_3x2_light_grey);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, imageView, item.getCover_mobile(), R.mipmap.icon_default_3x2_light_grey, R.mipmap.icon_default_3x2_light_grey, false);
            }
            imageView.setTag(item.getCover_mobile());
        }

        //设置锁定
        if(videoListBeans==null){
            helper.setVisible(R.id.iv_lock,false);
        }else{
            // videoListBeans is indexed by layout position, so it must have at least as many
            // entries as data. A lock value of 1 shows the lock, and anything else hides it.
            helper.setVisible(R.id.iv_lock,videoListBeans.get(helper.getLayoutPosition()).getLock()==1?true:false);
        }


    }

    public void setSelectIndex(int selectIndex) {
        // This only stores the index. The caller must refresh the adapter, for example with
        // notifyDataSetChanged, before the marker moves.
        this.selectIndex = selectIndex;
    }
}
