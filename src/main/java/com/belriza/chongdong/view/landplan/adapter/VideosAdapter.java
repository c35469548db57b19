/*
 * Binds one video row per entry: the row's own item gives name and cover, and a second list of
 * MultiVideoListBean, read at the same position, decides the lock icon. Two markers depend on
 * position: view_select on the row whose layout position equals selectIndex, and view_accord_right
 * on the last row. setSelectIndex only stores the index, so the marker moves when rows are next
 * bound.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.landplan.MultiVideoListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * 视频列表
 */
public class VideosAdapter extends BaseQuickAdapter<PotryRhymeParserBean, BaseViewHolder> {

    private Context context;
    private List<PotryRhymeParserBean> data;
    private List<MultiVideoListBean> videoListBeans;
    /**
     * -1 matches no layout position, since positions start at 0, so no row shows view_select until
     * an index is set.
     */
    private int selectIndex = -1;// 默认

    public VideosAdapter(Context context, int layoutResId, @Nullable List<PotryRhymeParserBean> data, List<MultiVideoListBean> videoListBeans) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.videoListBeans = videoListBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, PotryRhymeParserBean item) {
        CustomRoundImageView ivSmallCover = helper.getView(R.id.iv_course_cover);
        View viewSelect = helper.getView(R.id.view_select);
        View viewAccorRight = helper.getView(R.id.view_accord_right);
        // Name and cover come from the row's own item, whatever videoListBeans holds; the lock
        // state comes from videoListBeans, read at the same layout position as data, so the two
        // lists must line up entry for entry.
        helper.setText(R.id.tv_course_name, item.getName());
        String url = item.getCover_mobile();
        // The cover view's tag holds the URL last loaded into it, so a recycled view already
        // showing this URL skips the reload.
        String smallIvUrl = (String) ivSmallCover.getTag();
        if (smallIvUrl == null || !smallIvUrl.equals(url)) {
            ivSmallCover.setTag(null);
            // A null or empty URL loads only the placeholder; the tag is then set to that same URL
            // value.
            if (!TextUtils.isEmpty(url)) {
                ImageLoadUtils.loadImage(Global.mContext, ivSmallCover, url, R.mipmap.icon_default_3x2_light_grey);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, ivSmallCover, R.mipmap.icon_default_3x2_light_grey);
            }
            ivSmallCover.setTag(url);
        }

        // Each branch sets the visibility explicitly, so a recycled view never keeps an old
        // marker; with selectIndex 2 only position 2 shows it.
        if (selectIndex == helper.getLayoutPosition()) {
            viewSelect.setVisibility(View.VISIBLE);
        } else {
            viewSelect.setVisibility(View.GONE);
        }


        // The size is taken from the list given to the constructor; with 5 items only position 4
        // shows view_accord_right, and an empty list leaves the view as it was.
        if (data.size() > 0) {
            if (helper.getLayoutPosition() == data.size() - 1) {
                viewAccorRight.setVisibility(View.VISIBLE);
            } else {
                viewAccorRight.setVisibility(View.GONE);
            }
        }
        // A null or empty list hides the lock; otherwise a lock value of 1 shows it.
        if (videoListBeans == null || videoListBeans.size() <= 0) {
            helper.setVisible(R.id.iv_lock, false);
        } else {
            //1为锁定 0为开锁
            boolean isLockShow = videoListBeans.get(helper.getLayoutPosition()).getVideoListBean().getLock() == 1 ? true : false;
            helper.setVisible(R.id.iv_lock, isLockShow);
        }

    }


    /**
     * Takes a layout position; any value outside the row range, such as -1, leaves every marker
     * hidden.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
