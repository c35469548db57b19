/*
 * Binds cognitive book tiles on the home screen: loads the cover URL into iv_cover and shows the
 * book count in tv_num, followed by the 本 measure word.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;

import java.util.List;

public class HomeCognitiveBookAdapter extends BaseQuickAdapter<HomeCognitiveCardBookBean, BaseViewHolder> {


    private List<HomeCognitiveCardBookBean> data;

    public HomeCognitiveBookAdapter(Context context, int layoutResId, @Nullable List<HomeCognitiveCardBookBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCognitiveCardBookBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);

        // Unlike the other adapters here, no placeholder or error images are passed, so the
        // loader's defaults apply.
        ImageLoadUtils.loadImage(mContext, iv_cover, item.getCover());


        int position = helper.getLayoutPosition();

        // A number of 12 is shown as "12本".
        helper.setText(R.id.tv_num, item.getNumber() + "本");
    }


}
