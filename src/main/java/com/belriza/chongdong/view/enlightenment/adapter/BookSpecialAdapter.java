/*
 * Binds each explain-list entry of a BookSpecialBean response into one BaseQuickAdapter row
 * showing the item's zh_name, a learnt count and a cover image. The library calls convert for each
 * row it shows, passing a reused view holder and the item at that position. Because holders are
 * recycled, each bind sets every view it touches again, including hiding the read icon.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class BookSpecialAdapter extends BaseQuickAdapter<BookSpecialBean.DataBean.ExplainListBean, BaseViewHolder> {

    private Context context;
    private List<BookSpecialBean.DataBean.ExplainListBean> data;

    /**
     * The layout id goes to BaseQuickAdapter, which inflates it for each row; the context is kept
     * so convert can load the text_learnt string.
     */
    public BookSpecialAdapter(Context context, int layoutResId, @Nullable List<BookSpecialBean.DataBean.ExplainListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookSpecialBean.DataBean.ExplainListBean item) {
        CustomRoundImageView iv_pic = helper.getView(R.id.iv_readbook);
        ImageView iv_readIcon = helper.getView(R.id.iv_read_icon);
        // The icon is hidden on every bind, so a recycled row never shows it.
        iv_readIcon.setVisibility(View.GONE);
        // The learnt count is joined directly to the text_learnt resource text; for example, a
        // count of 12 becomes "12" followed by that text.
        helper.setText(R.id.tv_readbook_name, item.getZh_name())
                .setText(R.id.tv_course_buyNum, item.getLearn_count()+context.getString(R.string.text_learnt));
        //封面
        if("".equals(item.getCover_mobile())){
            // Only an exact empty string picks this placeholder; any other value, null included,
            // goes to the URL overload below with its loading and error images.
            ImageLoadUtils.loadImage(Global.mContext, iv_pic, R.mipmap.icon_loading_none_10x13);
        }else{
            ImageLoadUtils.loadImage(Global.mContext, iv_pic, item.getCover_mobile(), R.mipmap.icon_loading_10x13, R.mipmap.icon_loading_error_10x13, false);
        }

    }

}
