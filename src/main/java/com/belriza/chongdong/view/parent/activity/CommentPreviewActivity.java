/*
 * Full-screen pager that previews the review photos chosen on the comment screen. initData reads
 * the path list and the starting index from the Intent, drops the "add_photo" marker, and opens
 * the pager at that index. The inner adapter inflates one image page per path and removes pages
 * when the pager discards them.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.StatusBarUtils;

import java.util.List;

/**
 * 课程点评图片预览
 */
public class CommentPreviewActivity extends BaseCommenActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;

    @BindView(R.id.vp_preview)
    ViewPager vpPreview;

    private ImagePreViewAdapter previewAdapter;
    private List<String> imgPaths;
    private int currentPosition;

    @Override
    public void initView() {

        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("预览");
        StatusBarUtils.setWindowStatusBarColor(CommentPreviewActivity.this, R.color.white);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initData() {

        currentPosition = getIntent().getIntExtra("positon",0);
        imgPaths = getIntent().getStringArrayListExtra("imgpaths");
        // The comment screen keeps "add_photo" as its last entry while fewer than 9 photos are
        // held. Removing it here leaves only real paths, and the tapped index stays valid because
        // the marker was last.
        imgPaths.remove("add_photo");

        previewAdapter = new ImagePreViewAdapter(this,imgPaths);
        vpPreview.setAdapter(previewAdapter);
        // The index comes from the extra key "positon", spelled the way the comment screen writes
        // it, and defaults to 0.
        vpPreview.setCurrentItem(currentPosition);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class ImagePreViewAdapter extends PagerAdapter {

        private Context context ;
        private List<String> paths;

        public ImagePreViewAdapter(Context context, List<String> list){
            this.context = context;
            this.paths = list;
        }

        @Override
        public int getCount() {
            return imgPaths == null?0:imgPaths.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated fresh with no parent and then added to the container by hand.
            // The image is loaded from the path string at this position.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_preview_img,null);
            ImageView img = (ImageView) view.findViewById(R.id.img_preview);

            ImageLoadUtils.loadImage(Global.mContext,img,paths.get(position));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object being destroyed is the page view returned by instantiateItem, so it can
            // be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by the view itself, since instantiateItem returns the inflated
            // view as its key.
            return view == object;
        }
    }
}
