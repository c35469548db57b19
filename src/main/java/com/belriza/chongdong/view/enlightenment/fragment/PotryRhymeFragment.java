/*
 * Shows a grid of poem or rhyme entries for one level id. newInstance stores the id in the
 * arguments, initView reads it back and wraps layoutContainer in a StatusLayout, and initData sets
 * up the adapter, footer, item clicks and pull-to-refresh before sending the first request. Each
 * request goes through the presenter with the id under "levelid". A result passed to
 * reqPotryRhymeMsg(PotryRhymeBean) refills the shared potryRhymes list and switches the status
 * layout according to the result code. Tapping a cell sends the whole list and the tapped position
 * to PotryRhymeContentActivity.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.activity.PotryRhymeContentActivity;
import com.belriza.chongdong.view.enlightenment.impl.IPotryRhymeView;
import com.belriza.chongdong.view.enlightenment.presenter.PotryRhymePresenter;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PotryRhymeFragment extends BaseFragment<IPotryRhymeView,PotryRhymePresenter> implements IPotryRhymeView{

    @BindView(R.id.gv_potryRhymes)
    GridViewWithHeaderAndFooter gvPotryRhymes;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * This is the adapter's backing list. It is cleared and refilled in place on success, and the
     * click handler reads it to build the extras.
     */
    private List<PotryRhymeBean.DataBean> potryRhymes = new ArrayList<>();
    private CommonAdapter<PotryRhymeBean.DataBean> potryRhymeAdapter;
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    /**
     * Read from the arguments in initView. It stays null if the fragment was created without
     * arguments, and in that case a null value is sent as levelid, since HashMap accepts null
     * values.
     */
    private String id;
    private PotryRhymePresenter potryRhymePresenter;

    public static PotryRhymeFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PotryRhymeFragment fragment = new PotryRhymeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the presenter in a field so the private reqPotryRhymeMsg() can reach it. The presenter
     * is given this fragment as its view.
     */
    @Override
    public PotryRhymePresenter initPresenter() {
        potryRhymePresenter = new PotryRhymePresenter(this);
        return potryRhymePresenter;
    }

    @Override
    protected void initView() {
        if (getArguments() != null){
            id = getArguments().getString("id");
            LogUtils.e("potryRhyme","initView  id:"+id);
        }

        // Retry calls autoRefresh, which runs the refresh listener set in initData and so re-sends
        // the same request.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                smartlayout.autoRefresh();
            }
        });
        // statusLayout is created here, so initData's showLoading call and every status switch
        // require initView to have run first.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

    }

    @Override
    protected void initData() {
        // Load-more is disabled, so a single request is expected to return the full list.
        smartlayout.setEnableLoadMore(false);
        smartlayout.setEnableOverScrollDrag(true);
        smartlayout.setEnableOverScrollBounce(true);
        potryRhymeAdapter = new CommonAdapter<PotryRhymeBean.DataBean>(getActivity(),potryRhymes,R.layout.item_potryrhymes) {
            @Override
            protected void convertView(View itemView, PotryRhymeBean.DataBean item, int position) {


                CustomRoundImageView ivPotryRhymes = (CustomRoundImageView) CommonViewHolder.get(itemView, R.id.iv_potryRhymes);
                TextView tv_potryRhymes_name = (TextView) CommonViewHolder.get(itemView, R.id.tv_potryRhymes_name);

                tv_potryRhymes_name.setText(item.getName());
                // An empty cover_mobile shows the no-image 16x9 placeholder. Any other value is
                // loaded as a URL, with separate loading and error images.
                if ("".equals(item.getCover_mobile())){
                    ImageLoadUtils.loadImage(Global.mContext,ivPotryRhymes,R.mipmap.icon_loading_none_16x9);
                }
                else {
                    ImageLoadUtils.loadImage(Global.mContext,ivPotryRhymes,item.getCover_mobile(),
                            R.mipmap.icon_loading_16x9,R.mipmap.icon_loading_error_16x9,false);
                }



            }
        };

        View viewFooter = LayoutInflater.from(getActivity()).inflate(R.layout.view_potryrhymes_footer, null);
        gvPotryRhymes.addFooterView(viewFooter);

        gvPotryRhymes.setAdapter(potryRhymeAdapter);
        gvPotryRhymes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The last argument is -1 for every item. Inside this method, id is the long
                // parameter, not the level id field.
                List<PotryRhymeParserBean> poemsBeans = new ArrayList<>();
                // Every entry is converted, not just the tapped one. The activity receives the
                // full list, and the tapped position is an index into it.
                for (PotryRhymeBean.DataBean dataBean : potryRhymes) {
                    PotryRhymeParserBean parserBean = new PotryRhymeParserBean(dataBean.getId(),dataBean.getName(),
                            dataBean.getCcid(),dataBean.getCover_pad(),dataBean.getCover_mobile(),
                            dataBean.getViews(),dataBean.getStatus(),-1);

                    poemsBeans.add(parserBean);
                }
                Intent intent = new Intent(getActivity(), PotryRhymeContentActivity.class);
                // The cast selects the Serializable overload of putExtra. That works only if
                // PotryRhymeParserBean is serializable, since ArrayList is.
                intent.putExtra("poemsBeans",(Serializable) poemsBeans);
                intent.putExtra("from","1");
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });


        // A pull-down refresh re-sends the request with the same id and replaces the list.
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reqPotryRhymeMsg();
            }
        });

        //请求数据
        showLoading();
        reqPotryRhymeMsg();
    }

    /**
     * The private overload only builds the request. The overload that takes a bean handles the
     * result.
     */
    private void reqPotryRhymeMsg() {
        Map<String,String> potryRhymeParams = new HashMap<>();
        potryRhymeParams.put("levelid", id);
        potryRhymePresenter.reqPotryRhymeMsg(potryRhymeParams);
    }

    @Override
    public void reqPotryRhymeMsg(PotryRhymeBean bean) {
        // The refresh indicator is stopped first, so it stops for every result code, including
        // ones the switch ignores.
        smartlayout.finishRefresh();
        switch (bean.getCode()){
            case 0://成功
                potryRhymes.clear();
                potryRhymes.addAll(bean.getData());
                potryRhymeAdapter.notifyDataSetChanged();

                statusLayout.showContent();
                break;
            // Code 2 only shows the message, so the status layout stays as it was. After the first
            // request, for example, it is still showing loading.
            case 2://失败
                ToastUtil.showToast(bean.getMsg());
                break;
            // Code 1 shows the empty state and leaves potryRhymes untouched.
            case 1:
                statusLayout.showEmpty();
                break;
            default:
        }
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    /**
     * Unlike the other show methods, this one also stops the refresh indicator, so a failed
     * pull-down does not keep spinning.
     */
    @Override
    public void showRetry() {
        statusLayout.showRetry();
        smartlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    /**
     * Both methods do nothing. Loading is shown through statusLayout instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_potrythyme;
    }

}
