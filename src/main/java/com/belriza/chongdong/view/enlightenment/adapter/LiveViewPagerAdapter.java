/*
 * Inflates one banner page per live item, shows its name and cover image, and forwards taps on the
 * page's click layout to a listener. When the list is non-empty each page takes 85% of the pager
 * width. The page-change callbacks are empty. setItemClickListener must be called before any page
 * is tapped, because the click handler calls mListener without a null check.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.enlightenment.GetHomeAllAdwareBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class LiveViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private Context mContext;
    private List<GetHomeAllAdwareBean> liveBannerBeans;

    public LiveViewPagerAdapter(Context context, List<GetHomeAllAdwareBean> liveBannerBeans) {
        this.mContext = context;
        this.liveBannerBeans = liveBannerBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return liveBannerBeans==null? 0: liveBannerBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 0.85 makes each page span 85% of the pager, so 15% of the next page shows
        // beside it.
        if (liveBannerBeans.size() > 0){
            return 0.85f;
        }
        return  1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The view is not attached while inflating; it is added to the container explicitly just
        // before it is returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_viewpager, container,false);
        TextView name =  view.findViewById(R.id.tv_name);
        LinearLayout clickLayout =  view.findViewById(R.id.click_layout);
        CustomRoundImageView mImageView = (CustomRoundImageView) view.findViewById(R.id.iv_live_cover);

        name.setText(liveBannerBeans.get(position).getName());

        // Only an empty string selects the no-image placeholder; a null cover takes the else
        // branch and is handed to the loader together with loading and error images.
        if ("".equals(liveBannerBeans.get(position).getCover())){
            ImageLoadUtils.loadImage(Global.mContext,mImageView,R.mipmap.icon_loading_none_16x9);
        }else {
            ImageLoadUtils.loadImage(Global.mContext,mImageView,liveBannerBeans.get(position).getCover(),R.mipmap.icon_loading_16x9,R.mipmap.icon_loading_error_16x9,false);
        }

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("onCheckedChanged","");
                // position is captured when the page is created, so the listener receives the
                // index of the page that was tapped.
                mListener.itemClickListener(position);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }



    //item点击事件
    public interface ItemOnClickListener {
        void itemClickListener(int position);
    }

    private ItemOnClickListener mListener;

    public void setItemClickListener(ItemOnClickListener listener){
        LogUtils.d("setItemCheckedChangeListener","-listener-");
        this.mListener = listener;
    }

}
