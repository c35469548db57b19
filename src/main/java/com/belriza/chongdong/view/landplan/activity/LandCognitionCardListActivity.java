/*
 * Views and clicks are bound by ButterKnife (@BindView, @OnClick) rather than by findViewById.
 * initView hooks the scroll listener, initData reads the extras and builds the grid, reqData asks
 * for the cards by discipline_id and goods_course_id, and both presenter callbacks refill the list
 * through reqLandCognitionCardList. The goods fields for locked cards and for the detail button
 * come from the extras, so every locked card opens the same goods. The back-to-start button
 * follows the horizontal offset of scrollview.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.landplan.adapter.LandCognitionCardListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandCognitionCardListView;
import com.belriza.chongdong.view.landplan.presenter.LandCognitionCardListPresenter;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认知卡片列表 (HandlePageJumpTypeHelper jump_type 7). Extras: name, goods_id and goods_course_id
 * (Strings), discipline_id, is_pack and pack_goods_id (ints). A card opens its word card; a locked
 * one asks the parent check first and then opens the goods to buy.
 */
public class LandCognitionCardListActivity extends BaseLandDataActivity<ILandCognitionCardListView, LandCognitionCardListPresenter> implements ILandCognitionCardListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_cognitive_card_list)
    RecyclerView rvCognitiveCardList;
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    /**
     * Hidden in initData and shown only by the scroll listener.
     */
    @BindView(R.id.iv_backTop)
    ImageView ivBackTop;
    @BindView(R.id.tv_title)
    TextView tvTitleName;
    @BindView(R.id.layout_detail)
    RelativeLayout layoutDetail;

    private LandCognitionCardListPresenter landCognitionCardListPresenter;
    private LandCognitionCardListAdapter landCognitionCardListAdapter;
    /**
     * The adapter keeps this list instance, so responses refill it in place.
     */
    private List<LandCognitionCardListBean.ListBean> listBeans;
    private String name;
    private String goodsId;
    private String goodsSkuId;
    private int disciplineId;
    private int isPack;
    private int packGoodsId;

    @Override
    public LandCognitionCardListPresenter initPresenter() {
        landCognitionCardListPresenter = new LandCognitionCardListPresenter(this);
        return landCognitionCardListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_cognition_card_list;
    }

    @Override
    public void initView() {
        initStatusLayout(layoutRoot);
        // The back-to-start button shows once the list has moved past one and a half screens.
        scrollview.setScrollViewListener((view, x, y, oldx, oldy) -> {
            // Example: with a screen width of 1920 px the button shows once x passes 2880 and
            // hides again at 2880 or less.
            if (x > 1.5 * ScreenUtils.getScreenWidth()) {
                ivBackTop.setVisibility(View.VISIBLE);
            } else {
                ivBackTop.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        goodsId = getIntent().getStringExtra("goods_id");
        goodsSkuId = getIntent().getStringExtra("goods_course_id");
        disciplineId = getIntent().getIntExtra("discipline_id", 0);
        isPack = getIntent().getIntExtra("is_pack", 0);
        packGoodsId = getIntent().getIntExtra("pack_goods_id", 0);
        tvTitleName.setText(name);
        // Starts hidden, since the list opens at offset 0.
        ivBackTop.setVisibility(View.GONE);

        listBeans = new ArrayList<>();
        rvCognitiveCardList.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        landCognitionCardListAdapter = new LandCognitionCardListAdapter(getActivity(), R.layout.item_land_cognition_card_list, listBeans);
        rvCognitiveCardList.setAdapter(landCognitionCardListAdapter);
        // Listens to clicks on child views of an item rather than on the whole item.
        landCognitionCardListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<LandCognitionCardListBean.ListBean.LessonsBean> lessons = listBeans.get(position).getLessons();
            // A card with no lessons has nothing to open, so only a toast is shown.
            if (lessons == null || lessons.size() == 0) {
                ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                return;
            }
            // Only the first lesson decides: its lock gates the card and its id is opened.
            // Example: lessons [A lock 0, B lock 1] opens A.
            if (lessons.get(0).getLock() == 1) {
                openLockedGoods(isPack, packGoodsId, goodsId, name, goodsSkuId);
                return;
            }
            Intent intent = new Intent(getActivity(), LearnWordsCoverActivity.class);
            // The lesson id goes as a String.
            intent.putExtra("id", "" + lessons.get(0).getId());
            startActivity(intent);
        });

        reqDataIfOnline();
    }

    @Override
    protected void reqData() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("discipline_id", disciplineId + "");
        // Sends goods_course_id even when the extra is missing, as a null value in the map.
        map.put("goods_course_id", goodsSkuId);
        landCognitionCardListPresenter.reqLandCognitionCardList(map);
    }

    @Override
    public void reqLandCognitionCardList(LandCognitionCardListBean cognitionCardListBean) {
        // Cleared before the null checks, so a failed response empties the grid.
        listBeans.clear();
        if (cognitionCardListBean != null && cognitionCardListBean.getList() != null) {
            listBeans.addAll(cognitionCardListBean.getList());
        }
        landCognitionCardListAdapter.notifyDataSetChanged();
        // A null or empty list shows the empty view.
        if (listBeans.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void reqFreeCognitionCard(LandCognitionCardListBean cognitionCardListBean) {
        // A free-card response takes the same refill path as the paid one.
        reqLandCognitionCardList(cognitionCardListBean);
    }

    @OnClick({R.id.iv_back, R.id.iv_backTop, R.id.layout_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_backTop:
                // Scrolls back to 0,0; the scroll listener then hides the button again once x
                // drops to the threshold.
                animateScrollTo(scrollview, 0, 0);
                break;
            case R.id.layout_detail:
                // Opens the goods detail whatever the lock state of the cards.
                openGoodsDetail(isPack, packGoodsId, goodsId, name, goodsSkuId);
                break;
            default:
                break;
        }
    }
}
