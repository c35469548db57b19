/*
 * Shows the cover of one picture book and opens ReadBookContentActivity in one of two modes.
 * initData shows the name and picture from the "content" extra right away and requests the book by
 * its id. The response, once it passes its checks, replaces the title and cover and becomes the
 * bean handed to the reading screen. onNewIntent reruns initData only for an intent that carries a
 * book, and the loading indicator follows the show callbacks.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;
import com.belriza.chongdong.view.enlightenment.impl.IReadBooksCoverView;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.enlightenment.presenter.ReadBooksCoverPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个绘本封面: the cover of the picture book in the "content" extra (a Content), loaded by id,
 * with its two ways in to ReadBookContentActivity: read along (PLAY_MODE 209) and follow-read
 * (210). "bundle" (plan progress), "is_plan" and "from" are handed on. It runs as a single task:
 * the complete page's close and back come back to it without extras, and it keeps its book.
 */
public class ReadBookCoverActivity extends BaseDataActivity<IReadBooksCoverView, ReadBooksCoverPresenter> implements IReadBooksCoverView {

    private View viewStatus;
    private TextView tvTitle;
    private ImageView ivReadBookCover;

    private ReadBooksCoverPresenter readBooksCoverPresenter;
    private Content content;
    /**
     * Null from the start of each initData until a valid response arrives, so neither mode can
     * open with the previous book while a new one loads.
     */
    private SingleReadBookBean singleReadBookBean;
    private Bundle bundle;
    /**
     * Passed on as a string; an empty or absent extra becomes "0".
     */
    private String isPlan;
    private int from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_readbook_cover;
    }

    @Override
    public ReadBooksCoverPresenter initPresenter() {
        readBooksCoverPresenter = new ReadBooksCoverPresenter(this);
        return readBooksCoverPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewStatus = findViewById(R.id.view_status);
        tvTitle = (TextView) findViewById(R.id.tv_global_title);
        ivReadBookCover = (ImageView) findViewById(R.id.iv_readBook_cover);
        // One listener sends the back, read and follow-read clicks to onViewClicked, which tells
        // them apart by id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_readBook).setOnClickListener(clickListener);
        findViewById(R.id.tv_fellowRead).setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        content = (Content) getIntent().getSerializableExtra("content");
        bundle = getIntent().getBundleExtra("bundle");
        isPlan = getIntent().getStringExtra("is_plan");
        if (TextUtils.isEmpty(isPlan)) {
            isPlan = "0";
        }
        // from defaults to 0 and is handed on unchanged.
        from = getIntent().getIntExtra("from", 0);
        singleReadBookBean = null;
        if (content == null) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        tvTitle.setText(content.getName());
        // The picture from the extra shows until the response, and stays if the response has no
        // cover.
        ImageLoadUtils.loadImage(Global.mContext, ivReadBookCover, content.getPictureUrl(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
        // The loader started here is stopped through showContent, showEmpty or showRetry when the
        // presenter calls them.
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", content.getId() + "");
        readBooksCoverPresenter.reqSingleReadBook(map);
    }

    /**
     * Another book opened while this one is in the task replaces it; an intent without a book
     * (the complete page's close or back) just brings this cover back.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getSerializableExtra("content") != null) {
            // setIntent must come first: initData reads everything through getIntent, which would
            // otherwise return the old extras.
            setIntent(intent);
            initData();
        }
    }

    @Override
    public void reqSingleReadBook(SingleReadBookBean bean) {
        // Any missing or empty level down to the first resource's image list leaves the bean null,
        // so both buttons keep showing the toast.
        if (bean == null || bean.getData() == null || bean.getData().getDetail() == null
                || bean.getData().getDetail().getResource() == null || bean.getData().getDetail().getResource().isEmpty()
                || bean.getData().getDetail().getResource().get(0).getImg_list() == null
                || bean.getData().getDetail().getResource().get(0).getImg_list().isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        singleReadBookBean = bean;
        SingleReadBookBean.DataBean.DetailBean.ResourceBean resource = bean.getData().getDetail().getResource().get(0);
        // The response's name replaces the title from the extra even when it is empty.
        tvTitle.setText(resource.getName());
        if (!TextUtils.isEmpty(resource.getCover())) {
            ImageLoadUtils.loadImage(Global.mContext, ivReadBookCover, resource.getCover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_readBook:
                startReadBookContent(209);//绘本阅读
                break;
            case R.id.tv_fellowRead:
                startReadBookContent(210);//跟读训练
                break;
            default:
                break;
        }
    }

    private void startReadBookContent(int playMode) {
        // A false from AppTools.isFastClick(1000) ends the click here, before anything is checked
        // or started.
        if (!AppTools.isFastClick(1000)) {
            return;
        }
        if (singleReadBookBean == null) {
            ToastUtil.showToast(getString(R.string.text_noCourseResurce));
            return;
        }
        Intent intent = new Intent(getActivity(), ReadBookContentActivity.class);
        intent.putExtra("PLAY_MODE", playMode);
        intent.putExtra("content", singleReadBookBean);
        intent.putExtra("is_plan", isPlan);
        intent.putExtra("from", from);
        // The bundle is added only if the cover was given one, so the reading screen sees no
        // bundle extra for a book opened outside a plan.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // The share of the complete page: the plan lesson if there is one, else the book.
        String lessonId = bundle == null ? null : bundle.getString("lesson_id");
        // For example, a bundle with lesson_id "88" sends "88", while no bundle and a book id of
        // 15 send "15".
        intent.putExtra("id", TextUtils.isEmpty(lessonId) ? content.getId() + "" : lessonId);
        intent.putExtra("coverShare", content.getPictureUrl());
        // The title extra is always empty.
        intent.putExtra("titleName", "");
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        startLoading();
    }

    @Override
    public void showContent() {
        stopLoading();
    }

    @Override
    public void showEmpty() {
        stopLoading();
    }

    @Override
    public void showRetry() {
        stopLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, after the base class has resumed.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
