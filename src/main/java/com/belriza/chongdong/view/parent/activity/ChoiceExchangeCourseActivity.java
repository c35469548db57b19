/*
 * Shows a list of exchange-purchase courses handed in through the launching Intent and lets the
 * user pick one. initView reads the list, the preselected index and the price text, then wires the
 * RecyclerView and its adapter. initData uses the list and adapter that initView set up, so it
 * depends on initView having run first. Tapping a cover opens the course detail screen. Tapping
 * the selection area highlights that row and posts the chosen index on EventBus, so other screens
 * can react without a result Intent.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.parent.OrderPreviewBean;
import com.belriza.chongdong.view.parent.SelectedExchangeGoodsBean;
import com.belriza.chongdong.view.parent.adapter.ChoiceExchangeCourseAdapter;
import com.belriza.chongdong.view.parent.presenter.NewPersonPageCouponPresenter;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceExchangeCourseActivity extends BaseCommenActivity {

    /**
     * Intent extra keys read in initView: the serialized course list, the index that starts out
     * selected, and the price string shown under the list.
     */
    public static String KEY_EXCHANGE_COURSE = "KEY_EXCHANGE_COURSE";
    public static String KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION";
    public static String key_activityMoney = "key_activityMoney";

    /**
     * Index supplied by the caller, 0 by default. initData highlights it only when the course at
     * this index also has the goods id held by the shared SelectedExchangeGoodsBean instance.
     */
    int selectedPosition = 0;
    private List<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean> activityGoodsBeans;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvList;

    @BindView(R.id.exchange_purchase_price)
    TextView tvExchangePurchasePrice;

    @BindView(R.id.tv_global_title)
    TextView tvTitle;

    private NewPersonPageCouponPresenter presenter;
    private ChoiceExchangeCourseAdapter goodsAdapter;
    private LinearLayoutManager mLayoutManager;

    private String activityMoney = "";

    @Override
    public void initView() {
        tvTitle.setText("选择换购课程");
        // This is an unchecked cast of the serializable extra. The list is also handed to the
        // adapter, and initData calls size() on it, so the caller has to put this extra.
        activityGoodsBeans = (List<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean>) getIntent().getSerializableExtra(KEY_EXCHANGE_COURSE);
        selectedPosition = getIntent().getIntExtra(KEY_SELECTED_POSITION,0);

        activityMoney = getIntent().getStringExtra(key_activityMoney);


        StatusBarUtils.setWindowStatusBarColor(ChoiceExchangeCourseActivity.this, R.color.white);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mLayoutManager = new LinearLayoutManager(getActivity());

        goodsAdapter = new ChoiceExchangeCourseAdapter(getActivity(), R.layout.item_choice_exchange_course, activityGoodsBeans);


        HashMap<String, Integer> spaceMap = new HashMap<>();
        // Passes one spacing value, the global_360sw_10dp dimension in pixels, to the item
        // decoration under the key top_decoration.
        spaceMap.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        mRvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));

        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        // Row child clicks are sorted by view id, and any other id is ignored. The goods id is
        // turned into a String by concatenating it with an empty string before it goes to the
        // detail screen; the final true is passed through as given.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_cover:

                        CourseDetailActivity.startCourseDetailActivity(getActivity(), activityGoodsBeans.get(position).getGoods_id() + "", activityGoodsBeans.get(position).getDiscipline_name(), true);
                        break;
                    case R.id.rl_goods_selected:
                        goodsAdapter.selectPosition(position);
                        // Event code 61 carries the tapped list index, not the goods id. A
                        // receiver has to resolve it against the same list order this screen was
                        // given. The screen stays open after selection.
                        EventBus.getDefault().post(new BaseEvent<>(61, position));

                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_exchange_course;
    }


    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initData() {

        // An empty list leaves the price label and the selection untouched. For index 2, the row
        // is highlighted and scrolled to only if i == 2 and item 2's goods id equals the
        // singleton's. A mismatch at that index means no row is preselected.
        if (activityGoodsBeans.size() > 0) {
            tvExchangePurchasePrice.setText("￥" + activityMoney);
            for (int i = 0; i < activityGoodsBeans.size(); i++) {
                if(activityGoodsBeans.get(i).getGoods_id()==SelectedExchangeGoodsBean.getInstant().getGoods_id()&&selectedPosition==i){
                    goodsAdapter.selectedPosition(i);
                    mRvList.scrollToPosition(selectedPosition);
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
