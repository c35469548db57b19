/*
 * Shows four full-screen guide images in a ViewPager, with a row of four indicator dots that
 * tracks the current page and a button that replaces the dots on the last page. initView builds
 * the dot list, hooks the page listener, then sets the adapter, which inflates one image page per
 * drawable. Both the button and the skip area lead to goToMainActivity, which opens
 * LandMainActivity and finishes this screen.
 */
package com.belriza.chongdong.view.splash.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 引导页
 */
public class LandGuideActivity extends BaseCommenActivity {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.imgb_exprience_now)
    ImageButton imgbExprienceNow;
    @BindView(R.id.view_indicator1)
    View indicator1;
    @BindView(R.id.view_indicator2)
    View indicator2;
    @BindView(R.id.view_indicator3)
    View indicator3;
    @BindView(R.id.view_indicator4)
    View indicator4;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;

    /**
     * Dots in page order, so page index i maps to element i.
     */
    private List<View> indicatorContainer;

    @Override
    public void initView() {
        // Makes the status and navigation bars transparent so the guide images draw behind them.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
        indicatorContainer = new ArrayList<>();
        // Page 0 is shown first, so its dot starts out selected.
        indicator1.setSelected(true);
        indicatorContainer.add(indicator1);
        indicatorContainer.add(indicator2);
        indicatorContainer.add(indicator3);
        indicatorContainer.add(indicator4);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages, so the dots are hidden and the button
                // shown. For indexes 0 to 2 every dot is cleared and then the one at that index is
                // selected; for example, page 1 selects indicator2.
                if (position == 3) {
                    llIndicator.setVisibility(View.GONE);
                    imgbExprienceNow.setVisibility(View.VISIBLE);
                } else {
                    imgbExprienceNow.setVisibility(View.GONE);
                    llIndicator.setVisibility(View.VISIBLE);
                    for (View v : indicatorContainer) {
                        v.setSelected(false);
                    }
                    indicatorContainer.get(position).setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page count comes from the adapter's four drawables, which must stay in step with the
        // four dots and the index-3 check above.
        vpGuide.setAdapter(new GuideAdapter());
        vpGuide.setCurrentItem(0);
    }

    @Override
    public void initData() {
        rlSkip.setClickable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_land;
    }

    @OnClick({R.id.imgb_exprience_now, R.id.rl_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both views share this handler and are told apart by id, and each leads to the same
            // navigation.
            case R.id.imgb_exprience_now:
                goToMainActivity();
                break;
            case R.id.rl_skip:
                goToMainActivity();
                break;
            default:
                break;
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, LandMainActivity.class));
        // Finishing removes the guide from the back stack, so going back from LandMainActivity
        // does not return here.
        finish();
    }

    class GuideAdapter extends PagerAdapter {
        /**
         * One drawable per page; the array length is the page count.
         */
        int[] picturreArray = new int[]{
                R.drawable.img_guide_1,
                R.drawable.img_guide_2,
                R.drawable.img_guide_3,
                R.drawable.img_guide_4};

        @Override
        public int getCount() {
            return picturreArray.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a fresh page, sets its image as the background and adds the page
            // to the pager.
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide, null);
            ImageView imgGuide = v.findViewById(R.id.img_guide);
            imgGuide.setBackgroundResource(picturreArray[position]);
            container.addView(v);
            // The page view itself is returned as the key object, which isViewFromObject compares
            // by identity and destroyItem removes.
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
