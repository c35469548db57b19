/*
 * Lists the user's scenes in a horizontal row, shows the chosen scene's items in a second list,
 * and scrolls a background image in step with the foreground scroll view. initData reads the "id"
 * extra and asks the presenter for the scene list. The presenter answers through
 * reqMyScenes(MySceneBean), which selects the scene with that id, swaps the background and
 * requests its details. reqMySceneDetail(MySceneDetailBean) then fills the detail list and, half a
 * second later, measures both scroll ranges and animates the foreground back to its start. A tap
 * on another scene, or an event of type 190, repeats the detail request for the selected scene;
 * the private reqMyScenes and reqMySceneDetail overloads send requests, while the public ones of
 * the same names receive the results.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.MySceneBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;
import com.belriza.chongdong.view.landplan.adapter.MySceneAdapter;
import com.belriza.chongdong.view.landplan.adapter.MySceneDetailAdapter;
import com.belriza.chongdong.view.landplan.impl.IMySceneView;
import com.belriza.chongdong.view.landplan.presenter.MyScenePresenter;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.LandNetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySceneActivity extends BaseDataActivity<IMySceneView,MyScenePresenter> implements IMySceneView{

    @BindView(R.id.rv_myscene)
    RecyclerView rvMyScene;
    /**
     * Background scroller: setScrollviewStatus swallows its touches, so it moves only when the
     * foreground scroll listener calls scrollTo on it.
     */
    @Nullable
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @Nullable
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_scene_detail)
    RecyclerView rvSceneDetail;
    @Nullable
    @BindView(R.id.iv_srollviewBg)
    ImageView ivSrollviewBg;
    /**
     * The same presenter that initPresenter returns; the private request methods call it directly.
     */
    private MyScenePresenter myScenePresenter;
    /**
     * Backing list of the category adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list object.
     */
    private List<MySceneBean.DetailBean> myScenes;
    private MySceneAdapter mySceneAdapter;
    @BindView(R.id.layout_scrollview_child)
    LinearLayout layoutScrollviewChild;
    /**
     * Backing list of the detail adapter, also refilled in place rather than replaced.
     */
    private List<MySceneDetailBean.ListBean> listBeans;
    private MySceneDetailAdapter mySceneDetailAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Position of the selected scene in myScenes. It starts at 0; isInitData stays true until a
     * scene is selected, so the first item can still be tapped before any selection is made.
     */
    private int curIndex;
    /**
     * Main-looper handler for the delayed measurement in reqMySceneDetail; onDestroy removes its
     * pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * How far the background image can scroll: its width minus the screen width, set by
     * getScrollAttr.
     */
    private int bgSrollviewWidth;

    /**
     * How far the foreground scroll view can scroll; it stays 0 until first measured, and the
     * scroll listener skips mapping while it is 0, so it never divides by zero.
     */
    private int srollviewWidth;
    /**
     * True until a scene is selected, either by a tap or by matching the "id" extra.
     */
    private boolean isInitData = true;
    @BindView(R.id.layout_cover_age)
    RelativeLayout layoutCoverAge;
    /**
     * Scene id from the launching intent, compared as text against the id of each scene.
     */
    private String id;
    private StatusLayout statusLayout;
    private LandNetResultStatusView statusView;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @Override
    public MyScenePresenter initPresenter() {
        myScenePresenter = new MyScenePresenter(this);
        return myScenePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myscene;
    }

    @Override
    public void initView() {
        // The status view shows a no-data text with retry and back actions. Retry first returns to
        // content, then either reports that there is no network and goes back to the retry state,
        // or reloads the scene list.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    startLoading();
                    reqMyScenes();
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // layoutRoot becomes the content that StatusLayout swaps with the status view.
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // The scroll listeners and both adapters are set up before the first request, because the
        // reply writes into myScenes and the adapters.
        setScrollviewStatus();
        //初始化场景类型
        initMySceneCategory();
        //初始化场景细节
        initMySceneDetail();
        showContent();
        reqMyScenes();
    }

    /**
     * 我的场景
     */
    private void reqMyScenes() {
        // The scene list request carries no parameters.
        Map<String, String> map = new HashMap<>();
        myScenePresenter.reqMyScenes(map);
    }

    /**
     * 场景详情
     */
    private void reqMySceneDetail(String id) {
        // The detail request sends the scene id under the key "id".
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        myScenePresenter.reqMySceneDetail(map);
    }

    /**
     * 初始化场景类型
     */
    private void initMySceneCategory() {
        myScenes = new ArrayList<>();
        // Horizontal category row with vertical scrolling turned off; onMeasure only defers to the
        // default.
        layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyScene.setLayoutManager(layoutManager);
        mySceneAdapter = new MySceneAdapter(getActivity(), R.layout.item_myscene_category, myScenes);
        rvMyScene.setAdapter(mySceneAdapter);
        mySceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeat tap on the scene already selected is ignored, so its details are not
            // fetched again.
            if (!isInitData && curIndex == position) {
                return;
            }
            curIndex = position;
            isInitData = false;
            // The loop runs its body only when i equals the tapped position, so a position outside
            // myScenes selects nothing but still refreshes the row.
            for (int i = 0; i < myScenes.size(); i++) {
                if (i != position) {
                    continue;
                }
                // The cover layout gets AnimUtils.alphaChange with 400; then the highlight, the
                // background and the detail request follow for the new scene.
                AnimUtils.alphaChange(layoutCoverAge, 400);
                mySceneAdapter.setCurIndex(curIndex);
                sceneSelect("" + myScenes.get(curIndex).getId());
                startLoading();
                reqMySceneDetail("" + myScenes.get(curIndex).getId());
                break;
            }
            // Redraws every row, so the old highlight is cleared and the new one is shown.
            mySceneAdapter.notifyDataSetChanged();
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent e) {
        // Type 190 reloads the details of the scene at curIndex; all other types are ignored.
        switch (e.getType()) {
            case 190:
                reqMySceneDetail("" + myScenes.get(curIndex).getId());
                break;

            default:
                break;
        }
    }

    /**
     * 场景详情
     */
    private void initMySceneDetail() {
        listBeans = new ArrayList<>();
        // The detail list is laid out horizontally, but the RecyclerView itself refuses horizontal
        // scrolling.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止左右滑动
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSceneDetail.setLayoutManager(layoutManager1);
        mySceneDetailAdapter = new MySceneDetailAdapter(getActivity(), R.layout.item_myscene_detail, listBeans);
        rvSceneDetail.setAdapter(mySceneDetailAdapter);
    }


    private void getScrollAttr() {
        // Example: a background 1800 px wide on a 1080 px screen gives bgSrollviewWidth 720.
        bgSrollviewWidth = ivSrollviewBg.getWidth() - ScreenUtils.getScreenWidth();
        // Child width minus the scroll view's own width (right minus left); a 3000 px child in a
        // view spanning 0 to 1080 gives 1920.
        srollviewWidth = layoutScrollviewChild.getWidth() + scrollview.getLeft() - scrollview.getRight();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 我的场景
     *
     * @param bean
     */
    @Override
    public void reqMyScenes(MySceneBean bean) {
        // The list is refilled in place; an empty response leaves nothing selected and requests no
        // details.
        myScenes.clear();
        myScenes.addAll(bean.getDetail());
        mySceneAdapter.notifyDataSetChanged();
        if (myScenes.size() > 0) {
            for (int i = 0; i < myScenes.size(); i++) {
                // Ids are compared as strings, so the extra must match the id text exactly; with
                // no match, no scene is selected and no details are requested.
                if (!id.equals("" + myScenes.get(i).getId())) {
                    continue;
                }
                curIndex = i;
                isInitData = false;
                mySceneAdapter.setCurIndex(curIndex);
                mySceneAdapter.notifyDataSetChanged();
                sceneSelect(id);
                startLoading();
                // The detail request uses the id of the matched scene, taken from the response.
                reqMySceneDetail("" + bean.getDetail().get(curIndex).getId());
                break;
            }
        }
    }

    private void sceneSelect(String id) {
        // Ids 1 to 5 each pick a room background; any other number leaves the current image
        // unchanged.
        switch (Integer.parseInt(id)) {
            case 1:
                ivSrollviewBg.setImageResource(R.mipmap.iv_bg_scene_mybedroom);
                break;
            case 2:
                ivSrollviewBg.setImageResource(R.mipmap.iv_bg_scene_mydinnerroom);
                break;
            case 3:
                ivSrollviewBg.setImageResource(R.mipmap.iv_bg_scene_mystudyroom);
                break;
            case 4:
                ivSrollviewBg.setImageResource(R.mipmap.iv_bg_scene_myguestroom);
                break;
            case 5:
                ivSrollviewBg.setImageResource(R.mipmap.iv_bg_scene_myoutdoorroom);
                break;
            default:
                break;
        }
    }

    /**
     * 场景详情
     *
     * @param bean
     */
    @Override
    public void reqMySceneDetail(MySceneDetailBean bean) {
        listBeans.clear();
        listBeans.addAll(bean.getList());
        mySceneDetailAdapter.notifyDataSetChanged();
        // The 500 ms delay gives the new items time to lay out before getScrollAttr reads widths;
        // scrolling back to 0 then resets the background through the scroll listener.
        handler.postDelayed(() -> {
            getScrollAttr();
            scrollToPosition(0, 0);
        }, 500);
    }

    /**
     * 滑动联动
     */
    private void setScrollviewStatus() {
        // Returning true consumes every touch, so the background cannot be dragged on its own.
        bgSrollview.setOnTouchListener((view, event) -> true);
        // Both branches do the same mapping: scrollX times bgSrollviewWidth, divided by
        // srollviewWidth through AppTools.divideCeil. With bgSrollviewWidth 720 and srollviewWidth
        // 1920, a scrollX of 960 passes 691200 and 1920, and the result becomes the background's
        // scrollX.
        scrollview.setScrollViewListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollX > oldScrollX) {
                if (srollviewWidth != 0) {
                    int result = AppTools.divideCeil(scrollX * bgSrollviewWidth, srollviewWidth);
                    bgSrollview.scrollTo(result, 0);
                }
            } else {
                if (srollviewWidth != 0) {
                    int result = AppTools.divideCeil(scrollX * bgSrollviewWidth, srollviewWidth);
                    bgSrollview.scrollTo(result, 0);
                }
            }
        });
    }

    /**
     * Animates the scroll view's scrollX and scrollY together over 700 ms through their property
     * setters; each step fires the scroll listener, so the background follows.
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(scrollview, "scrollX", x);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(scrollview, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(xTranslate, yTranslate);
        animatorSet.start();
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        // Each state switch first stops the loading indicator, so the indicator does not remain
        // over the new status.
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
        stopLoading();
        statusLayout.showLoading();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The immersive flags are applied again on every focus change, whether focus is gained or
        // lost.
        super.onWindowFocusChanged(hasFocus);
        //此方法设置三方定制系统,隐藏虚拟按键
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to the base class's setStateBarHideOrShow on every resume.
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any loading indicator once the activity is no longer visible.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        // All pending runnables are removed before destruction, so the delayed measurement does
        // not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the views it looks up must already be in the window
        // by then.
        ButterKnife.bind(this);
    }
}
