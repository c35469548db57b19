/*
 * Shows the detail page for one book-special entry, identified by ids taken from the launching
 * Intent. initData reads those ids and asks the presenter for the data. The presenter answers
 * through reqBookSpecialDetailMsg(BookSpecialDetailBean), which fills the header, builds the two
 * tab strips and the pager, and picks a default video type and cover. The app-bar offset listener
 * fades the top bar in as the header collapses and shows the sticky tab strip once it is fully
 * collapsed. A tap on the cover opens PotryRhymeContentActivity with the videos of the type chosen
 * in currentType.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.fragment.BookSpecialDetailFragment;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialDetailView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter calls back into this activity through IBookSpecialDetailView. initView must run
 * before initData, because initData calls showLoading, which needs statusLayout.
 */
public class BookSpecialDetailActivity extends BaseDataActivity<IBookSpecialDetailView, BookSpecialDetailPresenter> implements IBookSpecialDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.iv_bookspecial_cover)
    ImageView ivBookspecialCover;
    @BindView(R.id.tv_bookspecial_enName)
    TextView tvBookspecialEnName;
    @BindView(R.id.tv_bookspecial_cnName)
    TextView tvBookspecialCnName;
    @BindView(R.id.tv_bookspecial_special)
    TextView tvBookspecialSpecial;
    @BindView(R.id.tv_bookspecial_story)
    TextView tvBookspecialStory;
    @BindView(R.id.tv_bookspecial_learnNum)
    TextView tvBookspecialLearnNum;
    @BindView(R.id.tlayout_book)
    TabLayout tlayoutBook;
    @BindView(R.id.tlayout_book_stickView)
    TabLayout tlayoutBookStickView;
    @BindView(R.id.vp_plan)
    ViewPager vpPlan;
    @BindView(R.id.layotu_appbar)
    AppBarLayout layotuAppbar;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;

    /**
     * The same presenter instance that initPresenter returns, kept so this class can make requests
     * itself.
     */
    private BookSpecialDetailPresenter bookSpecialDetailPresenter;
    private String explainId;
    private String explainVideoIds;
    private String storyVideoIds;
    /**
     * Stays null until a response with code 0 arrives, and the cover click handler checks for that
     * null.
     */
    private BookSpecialDetailBean bookSpecialDetailBean;//视频正片.故事

    /**
     * Marker values for currentType; only their being distinct and non-zero matters, since 0 means
     * no video type was chosen.
     */
    private static final int TYPE_BOOK_SPECIAL = 241;
    private static final int TYPE_BOOK_STORY = 242;
    /**
     * The two fragments backing vpPlan, rebuilt on each successful load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab titles; its size also sets the pager's offscreen page limit.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 0 until a response carrying videos sets a type; after that, a title click or a later
     * response changes it.
     */
    private int currentType;

    /**
     * Switches layoutContainer between the content, loading, empty and retry states, using
     * statusView for the non-content states.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * The collapse distance in pixels at which the top bar becomes fully opaque; 0 means not yet
     * measured.
     */
    private int distance;
    /**
     * The last chosen status-bar font mode, applied again in onResume so it survives leaving and
     * returning to the screen.
     */
    private boolean isDark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookspecial_detail;
    }

    @Override
    public BookSpecialDetailPresenter initPresenter() {
        bookSpecialDetailPresenter = new BookSpecialDetailPresenter(this);
        return bookSpecialDetailPresenter;
    }

    /**
     * Sets up the transparent status bar, the status layout with its retry action, and the app-bar
     * scroll listener that drives the top bar look.
     */
    @Override
    public void initView() {
        //状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        //缺省页面设置
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry shows the loading state again and repeats the same request with the ids
                // already read in initData.
                showLoading();
                reqBookSpecialDetailMsg();
            }
        });

        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

        // Gives the placeholder view under the status bar a transparent color so the header cover
        // shows through it.
        setStatusBar(viewTopStatus, R.color.transparent);

        //监听appbar垂直滚动高度，设置显示title
        layotuAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
            // collapses, so its absolute value is the amount scrolled.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //仅在尚未计算时计算一次
                if (distance == 0) {
                    // The distance is measured lazily on the first callback, after layout, when
                    // getTop and getBottom hold real values; the tab strip's top is relative to
                    // its LinearLayout parent, so the parent's top is added.
                    LinearLayout linearLayout = (LinearLayout) tlayoutBook.getParent();
                    //tab距顶部位置 - 顶部栏底部位置 = 最大折叠距离
                    distance = tlayoutBook.getTop() + linearLayout.getTop() - layoutTopCover.getBottom();
                }

                // Fully expanded: transparent bar and title, white back icon, light status-bar
                // font, sticky tabs hidden.
                int frictionLen = Math.abs(verticalOffset);
                if (frictionLen == 0) {
                    isDark = false;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    tlayoutBookStickView.setVisibility(View.GONE);
                } else if (frictionLen > 0 && frictionLen <= distance / 2) {
                    // First half of the collapse. The fraction frictionLen/distance drives both
                    // the white background alpha and the black title alpha. For example, with
                    // distance 400 and offset 100 the fraction is 0.25, and changeAlpha gives
                    // alpha (int)(255*0.25) = 63 for an opaque white.
                    isDark = false;
                    tvTitle.setAlpha(Math.abs(frictionLen * 1.0f) / distance);
                    tvTitle.setTextColor(changeAlpha2(getResources().getColor(R.color.black), Math.abs(frictionLen * 1.0f) / distance));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(frictionLen * 1.0f) / distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tlayoutBookStickView.setVisibility(View.GONE);
                } else if (frictionLen > distance / 2 && frictionLen <= distance) {
                    isDark = true;
                    tvTitle.setAlpha(Math.abs(frictionLen * 1.0f) / distance);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(frictionLen * 1.0f) / distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tlayoutBookStickView.setVisibility(View.GONE);
                } else if (frictionLen >= distance) {
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    tlayoutBookStickView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The bar starts expanded, so the icon and title begin in their expanded look before any
        // offset callback.
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setAlpha(0);
        // A null explain_video_ids or story_video_ids is sent as an empty string by
        // reqBookSpecialDetailMsg().
        explainId = getIntent().getStringExtra("explain_id");
        explainVideoIds = getIntent().getStringExtra("explain_video_ids");
        storyVideoIds = getIntent().getStringExtra("story_video_ids");
        showLoading();
        reqBookSpecialDetailMsg();
    }

    /**
     * Fills tlayoutBook and tlayoutBookStickView with the same titles, in the same order, so a
     * position in one strip matches the same position in the other and in the pager.
     */
    private void initTablayout() {
        //清空数据
        list.clear();
        //add数据源
        list.add("绘本介绍");
        list.add("中英文内容");
        //清空tablayout
        tlayoutBook.removeAllTabs();
        tlayoutBookStickView.removeAllTabs();
        // Each strip needs its own inflated custom view, because a single view cannot be attached
        // to two tabs. setStatus later looks up tv_date and view_underline inside these views.
        for (int i = 0; i < list.size(); i++) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
            TextView tvDate = tabView.findViewById(R.id.tv_date);
            tvDate.setText(list.get(i));
            TabLayout.Tab tab = tlayoutBook.newTab();
            tab.setCustomView(tabView);
            tlayoutBook.addTab(tab);

            View tabStickView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
            TextView tvStickDate = tabStickView.findViewById(R.id.tv_date);
            tvStickDate.setText(list.get(i));
            TabLayout.Tab tabStick = tlayoutBookStickView.newTab();
            tabStick.setCustomView(tabStickView);
            tlayoutBookStickView.addTab(tabStick);
        }
    }

    /**
     * Both fragments get the same bean and differ only by the first argument, 1 or 2, which
     * matches the tab order built in initTablayout. Call initTablayout first, because the tab
     * selection below reads those tabs.
     */
    private void initViewPager(BookSpecialDetailBean bookSpecialDetailBean) {
        fragments.clear();
        fragments.add(BookSpecialDetailFragment.newInstance(1, bookSpecialDetailBean));
        fragments.add(BookSpecialDetailFragment.newInstance(2, bookSpecialDetailBean));
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpPlan.setAdapter(pagerAdapter);
        // With two pages, a limit of list.size() = 2 keeps both fragments alive when the user
        // switches between them.
        vpPlan.setOffscreenPageLimit(list.size());
        vpPlan.addOnPageChangeListener(pageChangeListener);
        tlayoutBook.addOnTabSelectedListener(tabSelectedListener);
        tlayoutBookStickView.addOnTabSelectedListener(tabSelectedListener);
        // Only the first tab is styled here; its listener may not fire for a tab that is already
        // selected, so setStatus is called directly for both strips.
        if (fragments.size() > 0) {
            setStatus(tlayoutBook.getTabAt(0));
            setStatus(tlayoutBookStickView.getTabAt(0));
        }
    }

    /**
     * Keeps both tab strips in step when the user swipes the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting a tab fires tabSelectedListener, which sets the same page again and
            // restyles the tabs.
            tlayoutBook.getTabAt(position).select();
            tlayoutBookStickView.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Shared by both strips, so a tap on either strip moves the pager. onPageSelected then selects
     * the matching tab in the other strip.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Setting the page it already shows does not select it again, which stops the
            // strip-to-pager-to-strip calls from looping.
            vpPlan.setCurrentItem(tab.getPosition());
            setStatus(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setStatus(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setStatus(tab);
        }
    };

    /**
     * Restyles every tab in both strips from the one selected position: 16sp text and a visible
     * underline for it, 12sp and a hidden underline for the rest. Both strips are assumed to hold
     * the same number of tabs as tlayoutBook.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tlayoutBook.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tlayoutBook.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ((TextView) tlayoutBookStickView.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tlayoutBook.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
                tlayoutBookStickView.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tlayoutBook.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) tlayoutBookStickView.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tlayoutBook.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
                tlayoutBookStickView.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Builds the request parameters from the Intent values; the result comes back later through
     * the overload that takes a BookSpecialDetailBean.
     */
    private void reqBookSpecialDetailMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("explain_id", explainId);
        // An absent id list is sent as an empty string rather than null.
        map.put("explain_video_ids", (explainVideoIds == null ? "" : explainVideoIds));
        map.put("story_video_ids", (storyVideoIds == null ? "" : storyVideoIds));
        bookSpecialDetailPresenter.reqBookSpecialDetailMsg(map);
    }

    /**
     * Handles the presenter's result by response code: 0 shows the content, 1 shows the empty
     * state, and any other code shows retry with the server message as a toast.
     */
    @Override
    public void reqBookSpecialDetailMsg(BookSpecialDetailBean bookSpecialDetailBean) {
        switch (bookSpecialDetailBean.getCode()) {
            case 0://成功
                // Stored for the click handlers, which read covers and video lists from it.
                this.bookSpecialDetailBean = bookSpecialDetailBean;
                tvTitle.setText(bookSpecialDetailBean.getData().getExplain_detail().getEn_name());
                tvBookspecialEnName.setText(bookSpecialDetailBean.getData().getExplain_detail().getEn_name());
                tvBookspecialCnName.setText(bookSpecialDetailBean.getData().getExplain_detail().getZh_name());
                tvBookspecialLearnNum.setText(bookSpecialDetailBean.getData().getExplain_detail().getLearn_count() + getString(R.string.text_learnt));
                initTablayout();
                initViewPager(bookSpecialDetailBean);
                showContent();


                // Chooses the default video type. The explain type is set first, and a non-empty
                // story list then replaces it, so when both have videos the story type and cover
                // win. When neither has videos, currentType keeps its previous value.
                if (bookSpecialDetailBean.getData().getExplain_detail().getExplain_video_resource().size() > 0) {
                    tvBookspecialSpecial.setVisibility(View.VISIBLE);
                    currentType = TYPE_BOOK_SPECIAL;
                    tvBookspecialStory.setSelected(false);
                    tvBookspecialSpecial.setSelected(true);
                    // The explain cover is loaded only when no story videos will replace it below.
                    // An empty cover string shows the built-in placeholder image instead of a
                    // network load.
                    if (bookSpecialDetailBean.getData().getExplain_detail().getStory_video_resource().size() == 0) {
                        //绘本视频 - 默认图 - 取设计图
                        if ("".equals(bookSpecialDetailBean.getData().getExplain_detail().getExplain_cover())) {
                            ImageLoadUtils.loadImage(Global.mContext, ivBookspecialCover,R.mipmap.icon_loading_none_16x9);
                        } else {
                            ImageLoadUtils.loadImage(this, ivBookspecialCover, bookSpecialDetailBean.getData().getExplain_detail().getExplain_cover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                        }
                    }
                }
                // When both lists have videos, this block runs after the explain block and leaves
                // the story title selected with the story cover loaded.
                if (bookSpecialDetailBean.getData().getExplain_detail().getStory_video_resource().size() > 0) {
                    tvBookspecialStory.setVisibility(View.VISIBLE);
                    currentType = TYPE_BOOK_STORY;
                    tvBookspecialStory.setSelected(true);
                    tvBookspecialSpecial.setSelected(false);
                    //绘本视频 - 默认图 - 取设计图
                    if ("".equals(bookSpecialDetailBean.getData().getExplain_detail().getStory_cover())) {
                        ImageLoadUtils.loadImage(Global.mContext, ivBookspecialCover,R.mipmap.icon_loading_none_16x9);
                    } else {
                        ImageLoadUtils.loadImage(this, ivBookspecialCover, bookSpecialDetailBean.getData().getExplain_detail().getStory_cover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                    }
                }

                break;
            // The status layout shows the no-data view in place of the content.
            case 1://暂无数据
                showEmpty();
                break;
            // Any code other than 0 or 1 counts as a failure; the retry view calls
            // reqBookSpecialDetailMsg() again.
            default:
                showRetry();
                ToastUtil.showToast(bookSpecialDetailBean.getMsg());
                break;
        }
    }


    /**
     * The title clicks switch the cover and the chosen type, the cover click opens the video list
     * for that type, and the back icon closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_bookspecial_special, R.id.tv_bookspecial_story, R.id.iv_bookspecial_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bookspecial_special:
                currentType = TYPE_BOOK_SPECIAL;
                tvBookspecialStory.setSelected(false);
                tvBookspecialSpecial.setSelected(true);
                // A cover string equal to "" loads the local placeholder; any other value is
                // loaded as an image with loading and error placeholders.
                if ("".equals(bookSpecialDetailBean.getData().getExplain_detail().getExplain_cover())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivBookspecialCover,R.mipmap.icon_loading_none_16x9);
                } else {
                    ImageLoadUtils.loadImage(this, ivBookspecialCover, bookSpecialDetailBean.getData().getExplain_detail().getExplain_cover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                }
                break;
            case R.id.tv_bookspecial_story:
                currentType = TYPE_BOOK_STORY;
                tvBookspecialStory.setSelected(true);
                tvBookspecialSpecial.setSelected(false);
                if ("".equals(bookSpecialDetailBean.getData().getExplain_detail().getStory_cover())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivBookspecialCover, R.mipmap.icon_loading_none_16x9);
                } else {
                    ImageLoadUtils.loadImage(this, ivBookspecialCover, bookSpecialDetailBean.getData().getExplain_detail().getStory_cover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                }
                break;
            case R.id.iv_bookspecial_cover:
                // Guards against a tap on the cover before any successful response.
                if (bookSpecialDetailBean == null) {
                    ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                    return;
                } else {
                    // 0 means the response had no video list of either type.
                    if (currentType == 0) {
                        ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                        return;
                    } else if (currentType == TYPE_BOOK_SPECIAL) {
                        // Each video is copied into a PotryRhymeParserBean with id, name, ccid,
                        // both covers and views, plus the fixed values 0 and -1. The list order
                        // follows the response.
                        List<PotryRhymeParserBean> list = new ArrayList<>();
                        for (BookSpecialDetailBean.DataBean.ExplainDetailBean.ExplainVideoResourceBean item : bookSpecialDetailBean.getData().getExplain_detail().getExplain_video_resource()) {
                            PotryRhymeParserBean potryRhymeParserBean = new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1);
                            list.add(potryRhymeParserBean);
                        }
                        Intent intent = new Intent(getActivity(), PotryRhymeContentActivity.class);
                        intent.putExtra("poemsBeans", (Serializable) list);
                        // The receiving activity reads the list under "poemsBeans"; both video
                        // types send the same "from" value.
                        intent.putExtra("from", "1");//绘本正片/故事
                        startActivity(intent);

                    } else if (currentType == TYPE_BOOK_STORY) {
                        List<PotryRhymeParserBean> list = new ArrayList<>();
                        for (BookSpecialDetailBean.DataBean.ExplainDetailBean.StoryVideoResourceBean item : bookSpecialDetailBean.getData().getExplain_detail().getStory_video_resource()) {
                            PotryRhymeParserBean potryRhymeParserBean = new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1);
                            list.add(potryRhymeParserBean);
                        }
                        Intent intent = new Intent(getActivity(), PotryRhymeContentActivity.class);
                        intent.putExtra("poemsBeans", (Serializable) list);
                        intent.putExtra("from", "1");//绘本正片/故事
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the stored status-bar font mode again on return, because another screen may have
     * changed it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    /**
     * The retry view has no collapsing header behind it, so dark status-bar text is stored for the
     * next onResume; the status bar itself is not changed here.
     */
    @Override
    public void showRetry() {
        statusLayout.showRetry();
        isDark = true;
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        isDark = true;
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state tied to this activity before the activity itself is torn
        // down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * 更改透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps only the alpha of color, scaled by fraction and truncated, and always returns
        // white RGB. For example, alpha 255 and fraction 0.5 give alpha 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    /**
     * The same alpha scaling as changeAlpha, but always returns black RGB; it is used for the
     * title text while the bar fades in.
     */
    public int changeAlpha2(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 0, 0, 0);
    }
}
