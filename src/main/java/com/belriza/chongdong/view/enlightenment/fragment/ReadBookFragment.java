/*
 * Shows the picture books of one level id as a three-column grid, grouped under header rows.
 * initView reads the id and wraps layoutContainer in a StatusLayout. initData then sets up the
 * adapter and pull-to-refresh, shows the loading state and sends the first request through the
 * presenter. The presenter answers through reqReadBookMsg(bean); on code 0 that flattens the
 * groups into mDataList, the one list that both the adapter and the span lookup read.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.ReadBookBean;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.impl.IReadBookView;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Foot;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Head;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.NestedAdapter;
import com.belriza.chongdong.view.enlightenment.presenter.ReadBookPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadBookFragment extends BaseFragment<IReadBookView, ReadBookPresenter> implements IReadBookView {
    @BindView(R.id.rv_readBook)
    RecyclerView rvReadBook;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * Level id taken from the "id" argument and sent as "level_id"; it stays null when the
     * fragment has no arguments.
     */
    private String id;
    private NestedAdapter mNestedAdapter;
    /**
     * Flat rows of Head, Content and Foot objects in display order. The adapter and span lookup
     * hold this same instance, so it is changed in place rather than replaced, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Object> mDataList = new ArrayList<>();   //数据源
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * The instance returned by initPresenter, kept so that reqReadBookMsg() can call the presenter
     * directly.
     */
    private ReadBookPresenter readBookPresenter;

    /**
     * Stores the id under "id", the key initView reads back.
     */
    public static ReadBookFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ReadBookFragment readBookFragment = new ReadBookFragment();
        readBookFragment.setArguments(bundle);
        return readBookFragment;
    }

    @Override
    public ReadBookPresenter initPresenter() {
        readBookPresenter = new ReadBookPresenter(this);
        return readBookPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_readbook;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // Retry empties the rows and notifies the adapter before autoRefresh, which triggers the
        // refresh listener and so a fresh request; mNestedAdapter is only set in initData, which
        // runs before any retry tap.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                mDataList.clear();
                mNestedAdapter.notifyDataSetChanged();
                smartlayout.autoRefresh();
            }
        });
        // Lets statusView swap in for layoutContainer in the loading, empty and retry states; it
        // must be built before initData calls showLoading.
        statusLayout=new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    protected void initData() {
        initAdapter();
        // Only pull-to-refresh is used; each refresh reloads the whole list rather than paging.
        smartlayout.setEnableLoadMore(false);//加载更多

        smartlayout.setEnableOverScrollDrag(true);//启用越界拖动（仿苹果效果）
        smartlayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reqReadBookMsg();
            }
        });
        // The first load shows the loading view itself; the result arrives later through the
        // reqReadBookMsg(bean) callback.
        showLoading();
        reqReadBookMsg();
    }
    //请求绘本数据
    private void reqReadBookMsg() {
        // The request carries only level_id, so a null id is sent as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("level_id", id);
        readBookPresenter.reqReadBookMsg(map);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mNestedAdapter = new NestedAdapter(getActivity(), mDataList);

        // Head and Foot rows take all three spans and Content takes one, so each group starts on a
        // new row; a group of 4 items gives a header row, a row of 3, a row of 1, then a footer
        // row.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDataList.get(position) instanceof Head) {  //判断是否是Head，是的话就占满一行
                    return manager.getSpanCount();
                } else if (mDataList.get(position) instanceof Content) {  //判断是否是Content，是的话占一格
                    return 1;
                } else if (mDataList.get(position) instanceof Foot) {   //判断是否是Foot，是的话就占满一行
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        rvReadBook.setLayoutManager(manager);
        rvReadBook.setAdapter(mNestedAdapter);
        //设置内部文件的点击事件
        mNestedAdapter.setOnItemClickListener(new NestedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转进入单个绘本
                Content content = (Content) mDataList.get(position);
                Intent intent = new Intent(getActivity(), ReadBookCoverActivity.class);
                // Passing Content as an extra means it implements Serializable or Parcelable.
                intent.putExtra("content", content);
                getActivity().startActivity(intent);
            }
        });
    }

    //加载数据
    private void initdata(ReadBookBean bean) {
        // One Head is built per list group, and each resource becomes a Content holding its id,
        // name and cover_mobile, with null as the first argument. The rows are appended, so the
        // caller clears mDataList first.
        List<Head> nestedListTemp = new ArrayList<>();
        for (ReadBookBean.DataBean.ListBean listBean : bean.getData().getList()) {
            Head head = new Head();
            List<Content> mListTemp = new ArrayList<>();
            for (ReadBookBean.DataBean.ListBean.ResourceListBean resourceListBean : listBean.getResource_list()) {
                mListTemp.add(new Content(null, resourceListBean.getId(), resourceListBean.getName(), resourceListBean.getCover_mobile()));
            }
            head.setHeadName(listBean.getName());
            head.setContentList(mListTemp);
            nestedListTemp.add(head);
        }
        mDataList.addAll(getDataReload(nestedListTemp));
    }

    /**
     * 把分组数据展开成一个列表：每组依次为Head、该组的Content、Foot
     */
    public static List<Object> getDataReload(List<Head> nestedList) {
        // Each group gives Head, its Contents, then a Foot; groups with 2 and 0 items give [H1, C,
        // C, F1, H2, F2], so the size is the total item count plus twice the group count, and an
        // empty input gives an empty list.
        List<Object> dataList = new ArrayList<>();
        for (int i = 0; i < nestedList.size(); i++) {
            dataList.add(nestedList.get(i));   //添加单个Head
            //添加单个组里的每一项
            for (int j = 0; j < nestedList.get(i).getContentList().size(); j++) {
                dataList.add(nestedList.get(i).getContentList().get(j));   //添加Head下的Content

            }
            dataList.add(new Foot());   //添加单个Foot
        }
        return dataList;
    }


    @Override
    public void reqReadBookMsg(ReadBookBean bean) {
        // Stops the refresh spinner first, whatever code comes back.
        smartlayout.finishRefresh();
        // Code 0 replaces the rows, code 1 shows the empty view, and code 2 and every other code
        // only toast the message, leaving the current rows on screen.
        switch (bean.getCode()) {
            case 0:
                showContent();
                // Cleared here because initdata appends; without it each refresh would repeat
                // every group.
                mDataList.clear();
                initdata(bean);
                mNestedAdapter.notifyDataSetChanged();
                statusLayout.showContent();
                break;
            case 1:
                showEmpty();
                break;
            case 2:
                ToastUtil.showToast(bean.getMsg());
                break;
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    /**
     * Both loading hooks are empty; loading is shown through showLoading and the refresh header
     * instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        // Ends the pull spinner so it does not keep running behind the retry view.
        smartlayout.finishRefresh();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }
}
