/*
 * Reads every extra once in initData, then reqData picks the free or the bought book request from
 * jumpType, and both presenter callbacks go through showBooks to refill the grid. The goods fields
 * used by a locked tap come from the extras, not from the tapped book, so every locked book in one
 * list leads to the same goods.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.landplan.LandBookBean;
import com.belriza.chongdong.view.landplan.adapter.LandBookListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandBookListView;
import com.belriza.chongdong.view.landplan.presenter.LandBookListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘本列表 (HandlePageJumpTypeHelper jump_type 4: free books, 8: the books of a bought goods).
 * Extras: name, jump_type, discipline_id, is_pack, pack_goods_id, from (ints apart from name),
 * goods_id, goods_course_id and is_plan (Strings). A book opens its reader; a locked one asks the
 * parent check first and then opens the goods to buy.
 */
public class LandBookListActivity extends BaseLandDataActivity<ILandBookListView, LandBookListPresenter> implements ILandBookListView {

    RelativeLayout layoutRoot;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvBookList;

    private LandBookListPresenter landBookListPresenter;
    private LandBookListAdapter landBookListAdapter;
    /**
     * The adapter keeps this list instance, so responses refill it in place.
     */
    private List<LandBookBean.PictureNewBean> listBeans;
    private String name;
    /**
     * 8 selects the bought-books request; anything else, including the default 4, selects the free
     * one.
     */
    private int jumpType;
    /**
     * Defaults to 0 and is then sent as "0".
     */
    private int disciplineId;
    private String goodsId;
    private String goodsSkuId;
    private String isPlan;
    private int isPack;
    private int packGoodsId;
    private int from;

    @Override
    public LandBookListPresenter initPresenter() {
        landBookListPresenter = new LandBookListPresenter(this);
        return landBookListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_book_list;
    }

    @Override
    public void initView() {
        layoutRoot = findViewById(R.id.layout_root);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rvBookList = findViewById(R.id.rv_book_list);
        ivBack.setOnClickListener(view -> finish());
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        // A missing jump_type falls back to 4, the free list.
        jumpType = getIntent().getIntExtra("jump_type", 4);
        disciplineId = getIntent().getIntExtra("discipline_id", 0);
        goodsId = getIntent().getStringExtra("goods_id");
        goodsSkuId = getIntent().getStringExtra("goods_course_id");
        isPlan = getIntent().getStringExtra("is_plan");
        isPack = getIntent().getIntExtra("is_pack", 0);
        packGoodsId = getIntent().getIntExtra("pack_goods_id", 0);
        from = getIntent().getIntExtra("from", 0);
        tvTitle.setText(name);

        listBeans = new ArrayList<>();
        rvBookList.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        landBookListAdapter = new LandBookListAdapter(getActivity(), R.layout.item_land_book_list, listBeans);
        rvBookList.setAdapter(landBookListAdapter);
        landBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap goes on only when AppTools.isFastClick(300) returns true.
            if (!AppTools.isFastClick(300)) {
                return;
            }
            LandBookBean.PictureNewBean item = listBeans.get(position);
            // Only a lock of exactly 1 counts as locked; any other value opens the reader.
            if (item.getLock() == 1) {
                openLockedGoods(isPack, packGoodsId, goodsId, name, goodsSkuId);
                return;
            }
            Intent intent = new Intent(getActivity(), ReadBookCoverActivity.class);
            // The first Content argument is passed as null.
            intent.putExtra("content", new Content(null, item.getId(), item.getName(), item.getCover()));
            intent.putExtra("is_plan", isPlan);
            intent.putExtra("from", from);
            startActivity(intent);
        });

        reqDataIfOnline();
    }

    /**
     * jump_type 8 asks for the books of the bought goods, any other the free books.
     */
    @Override
    protected void reqData() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("discipline_id", disciplineId + "");
        // Example: jump_type 8 sends discipline_id, goods_id and goods_course_id to
        // reqBookListBuy; jump_type 4 or a missing one sends only discipline_id to
        // reqBookListFree.
        if (jumpType == 8) {
            map.put("goods_id", goodsId);
            map.put("goods_course_id", goodsSkuId);
            landBookListPresenter.reqBookListBuy(map);
        } else {
            landBookListPresenter.reqBookListFree(map);
        }
    }

    @Override
    public void reqBookListFree(LandBookBean bookBean) {
        showBooks(bookBean);
    }

    @Override
    public void reqBookListBuy(LandBookBean bookBean) {
        showBooks(bookBean);
    }

    private void showBooks(LandBookBean bookBean) {
        // Cleared before the null checks, so a null response empties the grid instead of keeping
        // the old books.
        listBeans.clear();
        if (bookBean != null && bookBean.getPicture_new() != null) {
            listBeans.addAll(bookBean.getPicture_new());
        }
        landBookListAdapter.notifyDataSetChanged();
        // A null response, a null list or an empty list all end in the empty view.
        if (listBeans.size() == 0) {
            showEmpty();
        }
    }
}
