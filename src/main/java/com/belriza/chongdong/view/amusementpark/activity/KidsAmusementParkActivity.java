/*
 * Loads the park in two steps into two horizontal lists that share one StatusLayout. initData
 * wires both adapters and asks for the categories. The categories reply sets categoryId to the
 * first category and chains into the games request, and a tap on a category cover reloads only the
 * games. A game tap stores its id in playingGameId before the game opens, so a later stars event
 * can be posted for that game. The server's reply to the stars post triggers another games
 * request.
 */
package com.belriza.chongdong.view.amusementpark.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.amusementpark.adapter.KidsAmusementParkAdapter;
import com.belriza.chongdong.view.amusementpark.adapter.KidsParkGameListAdapter;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.amusementpark.impl.IKidsAmusementParkView;
import com.belriza.chongdong.view.amusementpark.presenter.KidsAmusementParkPresenter;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 儿童游乐园: the park's categories on top and the games of the chosen one below, each with the
 * stars the child has won. A game opens in WormholeGameH5Activity; the stars it reports (event
 * 74) are sent to the server for that game and the list is reloaded to show them.
 */
public class KidsAmusementParkActivity extends BaseDataActivity<IKidsAmusementParkView, KidsAmusementParkPresenter> implements IKidsAmusementParkView {

    /**
     * initView fills these by id, and initData uses rvCategory and rvGameList, so it relies on
     * initView having run first.
     */
    RecyclerView rvCategory;
    RecyclerView rvGameList;
    LinearLayout layoutContainer;
    NetResultStatusView statusView;
    StatusLayout statusLayout;

    private KidsAmusementParkPresenter presenter;
    private KidsAmusementParkAdapter categoryAdapter;
    private KidsParkGameListAdapter gameListAdapter;
    /**
     * The adapters are built over these two list objects. The lists are only cleared and refilled
     * in place, with notifyDataSetChanged after each refill, and are never replaced.
     */
    private List<KidsAmusementParkBean.InfoBean> categories = new ArrayList<>();
    private List<KidsParkGameListBean.InfoBean> games = new ArrayList<>();
    /**
     * The category whose games are requested, sent as category_id. It is set to the first category
     * when categories arrive and to the tapped category on each cover tap.
     */
    private int categoryId;
    /**
     * The game last opened here; the stars event is for it.
     */
    private int playingGameId;

    public static void startKidsAmusementParkActivity(Activity activity) {
        activity.startActivity(new Intent(activity, KidsAmusementParkActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kids_amusement_park;
    }

    @Override
    public KidsAmusementParkPresenter initPresenter() {
        presenter = new KidsAmusementParkPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        // The status bar is transparent and the bars are hidden while this screen shows; onDestroy
        // releases this ImmersionBar.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        rvCategory = (RecyclerView) findViewById(R.id.rv_category);
        rvGameList = (RecyclerView) findViewById(R.id.rv_game_list);
        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry restarts the whole chain from the categories while none have loaded. Once some are
        // held, it asks again only for the current category's games.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), () -> {
            showLoading();
            if (categories.isEmpty()) {
                reqKidsAmusementPark();
            } else {
                reqKidsParkGameList();
            }
        });
        // The StatusLayout swaps layoutContainer for statusView when showEmpty or showRetry is
        // called, and back on showContent.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new KidsAmusementParkAdapter(getActivity(), R.layout.item_kids_amusement_park, categories);
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the cover view count, and only when AppTools.isFastClick(500) returns
            // true.
            if (view.getId() == R.id.iv_cover && AppTools.isFastClick(500)) {
                categoryId = categories.get(position).getId();
                reqKidsParkGameList();
            }
        });

        rvGameList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gameListAdapter = new KidsParkGameListAdapter(getActivity(), R.layout.item_kids_park_game, games);
        rvGameList.setAdapter(gameListAdapter);
        gameListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_click && AppTools.isFastClick(1000)) {
                KidsParkGameListBean.InfoBean game = games.get(position);
                // A game with no URL can't be opened. The toast shows, and playingGameId keeps
                // whatever it held before.
                if (TextUtils.isEmpty(game.getUrl())) {
                    ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                    return;
                }
                // The id is stored before the game starts so the stars event that comes back
                // belongs to it. Its initial value of 0 means no game was opened, and
                // onMsgReceiver then ignores the event.
                playingGameId = game.getId();
                WormholeGameH5Activity.startWormholeGameH5Activity(getActivity(), game.getUrl());
            }
        });

        // First load: categories, then the first category's games.
        showLoading();
        reqKidsAmusementPark();
    }

    private void reqKidsAmusementPark() {
        // The categories request carries no parameters.
        presenter.reqKidsAmusementPark(new HashMap<String, String>());
    }

    private void reqKidsParkGameList() {
        Map<String, String> map = new HashMap<>();
        // For example, categoryId 12 is sent as "12".
        map.put("category_id", categoryId + "");
        presenter.reqKidsParkGameList(map);
    }

    @Override
    public void reqKidsAmusementPark(KidsAmusementParkBean bean) {
        // A null reply or null info leaves the list empty. That shows the empty state and stops
        // there, so no games request is sent.
        categories.clear();
        if (bean != null && bean.getInfo() != null) {
            categories.addAll(bean.getInfo());
        }
        categoryAdapter.notifyDataSetChanged();
        if (categories.isEmpty()) {
            showEmpty();
            return;
        }
        // The first category's games show first.
        categoryId = categories.get(0).getId();
        reqKidsParkGameList();
    }

    @Override
    public void reqKidsParkGameList(KidsParkGameListBean bean) {
        // A null or empty games reply just empties the games row. Unlike the categories, it shows
        // no empty state.
        games.clear();
        if (bean != null && bean.getInfo() != null) {
            games.addAll(bean.getInfo());
        }
        gameListAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqRefreshGameStars(RefreshStarsBean bean) {
        // The reply's contents are not read. The games of the current categoryId are fetched again
        // so the new star counts appear.
        reqKidsParkGameList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // The base class handles the event first.
        super.onMsgReceiver(event);
        // 74: the stars a park game reports when it ends.
        if (event.getType() == BaseEvent.Type.POST_REFRESH_GAME_STUDY_WORMHOLE_STARS && playingGameId != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("game_id", playingGameId + "");
            map.put("star", event.getT() + "");
            presenter.reqRefreshGameStars(map);
        }
    }

    @Override
    public void showContent() {
        // Each state change first stops the base class's loading indicator.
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
        // Loading goes through the base class's startLoading rather than the StatusLayout, unlike
        // SelectChildListActivity.
        super.startLoading();
    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar set up in initView is released before the activity itself is destroyed.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
