/*
 * Loads one book's detail and plays its videos. initData reads the three extras and asks the
 * presenter; the reply comes back through reqBookSpecialDetailMsg(bean). On code 0 it fills the
 * title, builds the two tab pages and copies the explanation and story resources into two video
 * lists. On code 1 it shows the empty view; otherwise it shows retry and the reply's msg. Choosing
 * a list hands it to the inherited player as curVideos and plays from its first video. A retry tap
 * repeats the same request, and back leaves full screen before closing the page.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.fragment.BookSpecialDetailFragment;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialDetailView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘本讲解详情(横屏): the landscape twin of BookSpecialDetailActivity. The explanation (专题) or
 * story video of the book plays in the page; the tabs beside it show the book's introduction and
 * its Chinese/English text. Extras: explain_id, explain_video_ids, story_video_ids.
 */
public class LandscapeBookSpecialDetailActivity extends BaseVideoActivity<IBookSpecialDetailView, BookSpecialDetailPresenter>
        implements IBookSpecialDetailView {

    /**
     * These views, and those below, are not assigned in this class; they must be set before
     * initView runs and before the reply arrives.
     */
    RelativeLayout layout_top;
    TextView tv_videoName;
    LinearLayout layout_invite;
    TabLayout tlayoutBook;
    ViewPager vpPlan;
    RelativeLayout layoutContainer;
    ImageView ivFullscreen;
    LinearLayout ll_story_special;
    TextView tv_special;
    TextView tv_story;

    /**
     * The two values only pick the list and the selected button in selectType.
     */
    private static final int TYPE_BOOK_SPECIAL = 241;
    private static final int TYPE_BOOK_STORY = 242;

    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private BookSpecialDetailPresenter bookSpecialDetailPresenter;
    private String explainId;
    private String explainVideoIds;
    private String storyVideoIds;
    /**
     * These lists are cleared and refilled in place on each reply; after selectType, curVideos is
     * one of these same objects, so it sees the new items.
     */
    private List<PotryRhymeParserBean> specialVideos = new ArrayList<>();
    private List<PotryRhymeParserBean> storyVideos = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private boolean isFullScreen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_landscape_bookspecial_detail;
    }

    @Override
    public BookSpecialDetailPresenter initPresenter() {
        bookSpecialDetailPresenter = new BookSpecialDetailPresenter(this);
        return bookSpecialDetailPresenter;
    }

    @Override
    public void initView() {
        // super.initView runs first, so the player exists and its listeners are set before any
        // reply can call playVideo.
        super.initView();
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqBookSpecialDetailMsg();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

        // A tap on the picture shows or hides the controls.
        rlPlay.setOnClickListener(v -> playerBottomLayout.setVisibility(
                playerBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public void initData() {
        explainId = getIntent().getStringExtra("explain_id");
        explainVideoIds = getIntent().getStringExtra("explain_video_ids");
        storyVideoIds = getIntent().getStringExtra("story_video_ids");
        showLoading();
        reqBookSpecialDetailMsg();
    }

    private void reqBookSpecialDetailMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("explain_id", explainId);
        // Missing video id extras are sent as empty strings; explain_id is sent as read, even when
        // null.
        map.put("explain_video_ids", (explainVideoIds == null ? "" : explainVideoIds));
        map.put("story_video_ids", (storyVideoIds == null ? "" : storyVideoIds));
        bookSpecialDetailPresenter.reqBookSpecialDetailMsg(map);
    }

    @Override
    public void reqBookSpecialDetailMsg(BookSpecialDetailBean bean) {
        switch (bean.getCode()) {
            case 0://成功
                showContent();
                BookSpecialDetailBean.DataBean.ExplainDetailBean detail = bean.getData().getExplain_detail();
                tv_videoName.setText(detail.getEn_name() + " " + detail.getZh_name());
                initViewPager(bean);
                specialVideos.clear();
                for (BookSpecialDetailBean.DataBean.ExplainDetailBean.ExplainVideoResourceBean item : detail.getExplain_video_resource()) {
                    // Each resource is copied into a PotryRhymeParserBean, the type the inherited
                    // player reads ccid from.
                    specialVideos.add(new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1));
                }
                storyVideos.clear();
                for (BookSpecialDetailBean.DataBean.ExplainDetailBean.StoryVideoResourceBean item : detail.getStory_video_resource()) {
                    storyVideos.add(new PotryRhymeParserBean(item.getId(), item.getName(), item.getCcid(), item.getCover_pad(), item.getCover_mobile(), item.getViews(), 0, -1));
                }
                // A button shows only when its list has videos; with both lists empty neither
                // shows, no type is selected and nothing plays.
                tv_special.setVisibility(specialVideos.isEmpty() ? View.GONE : View.VISIBLE);
                tv_story.setVisibility(storyVideos.isEmpty() ? View.GONE : View.VISIBLE);
                // As in the portrait page, the story is chosen first when the book has one.
                if (!storyVideos.isEmpty()) {
                    selectType(TYPE_BOOK_STORY);
                } else if (!specialVideos.isEmpty()) {
                    selectType(TYPE_BOOK_SPECIAL);
                }
                break;
            case 1://暂无数据
                // Code 1 leaves the video lists and pager as they were.
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    private void initViewPager(BookSpecialDetailBean bean) {
        fragments.clear();
        // Page order matches tab order: page 0 pairs with the book introduction tab, and page 1
        // with the Chinese-English text tab.
        fragments.add(BookSpecialDetailFragment.newInstance(1, bean));
        fragments.add(BookSpecialDetailFragment.newInstance(2, bean));
        vpPlan.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, 2, so both pages stay alive when switching tabs.
        vpPlan.setOffscreenPageLimit(fragments.size());
        // The tabs are rebuilt from scratch, so a second reply does not add duplicates.
        tlayoutBook.removeAllTabs();
        tlayoutBook.addTab(tlayoutBook.newTab().setText("绘本介绍"));
        tlayoutBook.addTab(tlayoutBook.newTab().setText("中英文内容"));
        // The two listeners keep the pager and the tabs in step both ways.
        vpPlan.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlayoutBook));
        tlayoutBook.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpPlan));
    }

    private void selectType(int type) {
        tv_special.setSelected(type == TYPE_BOOK_SPECIAL);
        tv_story.setSelected(type == TYPE_BOOK_STORY);
        // curVideos points at the chosen list itself, not a copy, and curPosition goes back to 0,
        // so tapping the current type restarts its first video.
        curVideos = type == TYPE_BOOK_SPECIAL ? specialVideos : storyVideos;
        curPosition = 0;
        playVideo();
    }

    @OnClick({R.id.cc_play, R.id.iv_center_play, R.id.iv_fullscreen, R.id.tv_special, R.id.tv_story, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button finishes directly, even in full screen, unlike the back key.
            case R.id.iv_back:
                finish();
                break;
            case R.id.cc_play:
            // Both play buttons go through changePlayStatus, which starts, pauses or replays
            // depending on player state.
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.iv_fullscreen:
                setFullScreenOrNo();
                break;
            case R.id.tv_special:
                selectType(TYPE_BOOK_SPECIAL);
                break;
            case R.id.tv_story:
                selectType(TYPE_BOOK_STORY);
                break;
            default:
                break;
        }
    }

    /**
     * Full screen hides the title bar and the tabs beside the player, so the player takes the
     * whole screen; the same button brings them back.
     */
    private void setFullScreenOrNo() {
        isFullScreen = !isFullScreen;
        int visible = isFullScreen ? View.GONE : View.VISIBLE;
        layout_top.setVisibility(visible);
        ((View) tlayoutBook.getParent()).setVisibility(visible);
        ivFullscreen.setSelected(isFullScreen);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen; a second back closes the page.
        if (isFullScreen) {
            setFullScreenOrNo();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showContent() {
        // Each status method stops the loading indicator before switching the status layout.
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        // Loading only starts the base indicator; the status layout keeps its current view.
        super.startLoading();
    }
}
