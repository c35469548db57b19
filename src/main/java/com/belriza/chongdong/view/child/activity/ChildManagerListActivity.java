/*
 * Screen listing the user's child profiles. initView builds a StatusLayout that switches between
 * layoutContainer and a status view whose retry action requests again. initData sets up the
 * RecyclerView, adapter and row click handlers, then makes the first request. The list field is
 * the adapter's backing data: reqChildList clears it and the presenter callback refills it. Every
 * reload therefore replaces rows, whether it follows a default switch, a deletion, or an event of
 * type 62. Row actions open the editor, set the default child, or delete a child after
 * confirmation in a popup.
 */
package com.belriza.chongdong.view.child.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.adapter.ChildManagerListAdapter;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;
import com.belriza.chongdong.view.child.impl.IChildListView;
import com.belriza.chongdong.view.child.presenter.ChildListPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildManagerListActivity extends BaseDataActivity<IChildListView, ChildListPresenter> implements IChildListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    @BindView(R.id.btn_create_child)
    Button btnCreateChild;

    /**
     * The same presenter instance returned by initPresenter; every request on this screen goes
     * through it.
     */
    private ChildListPresenter presenter;
    private boolean isDark;

    private ChildManagerListAdapter childListAdapter;
    /**
     * Passed to the adapter's constructor in initData, so the adapter reads this list. Changes
     * made here are shown only after notifyDataSetChanged.
     */
    List<ChildListBean.ListBean> list;
    LinearLayoutManager layoutManager;

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;


    @Override
    public ChildListPresenter initPresenter() {
        presenter = new ChildListPresenter(this);
        return presenter;
    }


    public static void startChildManagerListActivity(Context mContext){
        Intent intent = new Intent(mContext, ChildManagerListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.text_manager_child_list));
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // The retry action sends a new list request first, then puts the status layout into its
        // loading state.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), () -> {
            reqChildList();
            showLoading();
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Starts the base-class loading indicator; it is stopped in the reqChildList callback, on
        // both the filled and the empty path.
        startLoading();
        list = new ArrayList<>();
        childListAdapter = new ChildManagerListAdapter(getActivity(), R.layout.item_child_manager_list, list);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HashMap<String, Integer> spaceValue = new HashMap<>();
        // The 15dp dimension is converted to pixels for the current screen density before the
        // spacing decoration receives it under the "top_decoration" key.
        spaceValue.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_15dp));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceValue));

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(childListAdapter);


        // A long press on a registered child view puts that row into delete-check mode through
        // setLongClickDeleteCheck; returning true reports the long press as handled.
        childListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            childListAdapter.setLongClickDeleteCheck(true, position);
            return true;
        });

        childListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The edit icon and the whole row (item_layout below) open the same editor in edit
                // mode with the same fields. The numeric id is turned into a string by
                // concatenating it with "".
                case R.id.iv_edit_info:
                    int gender = list.get(position).getGender();
                    int is_current = list.get(position).getIs_current();
                    String userface = list.get(position).getUserface();
                    String nickname = list.get(position).getNickname();
                    String baby_birthday = list.get(position).getBaby_birthday();
                    CreateChildArchivesActivity.startCreateChildArchivesActivity(getActivity()
                            , CreateChildArchivesActivity.FROM_EDIT_TYPE
                            , "" + list.get(position).getId(), nickname, userface, baby_birthday, gender, is_current);
                    break;

                case R.id.btn_set_current_default:
                    // The list is reloaded only in reqSetCurrentDefaultChild, after the server
                    // accepts the switch.
                    setCurrentDefaultChild(list.get(position).getId());
                    break;

                case R.id.item_cover_delete:
                    // Tapping the delete overlay hides it again, leaving delete mode without
                    // removing anything, and then redraws the rows.
                    RelativeLayout rlCoverDelete = (RelativeLayout) adapter.getViewByPosition(rvList, position, R.id.item_cover_delete);
                    rlCoverDelete.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.iv_item_delete:
                    // The overlay is hidden before the confirmation popup opens; nothing is
                    // deleted unless the popup's delete button is pressed.
                    RelativeLayout rlCoverDeleteTwo = (RelativeLayout) adapter.getViewByPosition(rvList, position, R.id.item_cover_delete);
                    rlCoverDeleteTwo.setVisibility(View.GONE);
                    showDeletePop(list.get(position).getId());
                    break;

                case R.id.item_layout:
                    int gender0 = list.get(position).getGender();
                    int is_current0 = list.get(position).getIs_current();
                    String userface0 = list.get(position).getUserface();
                    String nickname0 = list.get(position).getNickname();
                    String baby_birthday0 = list.get(position).getBaby_birthday();
                    CreateChildArchivesActivity.startCreateChildArchivesActivity(getActivity()
                            , CreateChildArchivesActivity.FROM_EDIT_TYPE
                            , "" + list.get(position).getId(), nickname0, userface0, baby_birthday0, gender0, is_current0);
                    break;
                default:
                    break;
            }
        });

        reqChildList();
    }


    /**
     * 删除幼儿信息弹窗
     * @param baby_id
     */
    private void showDeletePop(int baby_id) {
        // Full-width popup that takes focus and closes when touched outside. The dismiss listener
        // resets the screen alpha to 1.0, so the dimming is undone whether the popup closes by
        // delete, by cancel or by an outside tap.
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_delete_child_info)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        popupWindow.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1.0f));

        TextView btnDelete = (TextView) popupWindow.getItemView(R.id.tv_delete);
        TextView btnCancel = (TextView) popupWindow.getItemView(R.id.tv_cancel);
        TextView tvInfo = (TextView) popupWindow.getItemView(R.id.tv_info);
        TextView tv_title = (TextView) popupWindow.getItemView(R.id.tv_title);

        tv_title.setText("确定要删除该幼儿吗？");
        tvInfo.setText("学习数据也会被删除，而且无法恢复哦！");

        // doDelete only sends the request; the list is refreshed later, in reqDeleteChildArchives,
        // if the server reports code 0.
        btnDelete.setOnClickListener(v -> {
            doDelete(baby_id);
            popupWindow.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The screen is dimmed to 0.5 and the popup shown only while the activity is not
        // finishing, so no popup window is attached to an activity that is being closed.
        if (!isFinishing()) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
            popupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 根据baby_id删除用户
     * @param baby_id
     */
    private void doDelete(int baby_id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string under the key "id"; for example, baby_id 12 gives
        // {"id": "12"}.
        params.put("id", baby_id + "");
        presenter.reqDeleteChildArchives(params);
    }


    /**
     * 切换当前默认儿童
     * @param id
     */
    private void setCurrentDefaultChild(int id) {
        Map<String, String> params = new HashMap<>();
        // Same parameter shape as the delete request: {"id": "<child id>"}.
        params.put("id", id + "");
        presenter.reqSetCurrentDefaultChild(params);
    }

    /**
     * Clears the shared list before the request, so the response replaces rows instead of
     * appending to them. The adapter is notified of the cleared list right away.
     */
    public void reqChildList() {
        list.clear();
        childListAdapter.notifyDataSetChanged();
        Map<String, String> params2 = new HashMap<>();
        // The list request carries no parameters of its own.
        presenter.reqChildList(params2);
    }


    @Override
    public void reqChildList(ChildListBean bean) {
        stopLoading();
        btnCreateChild.setVisibility(View.VISIBLE);
        if (bean != null && bean.getList().size() > 0) {
            list.addAll(bean.getList());
            childListAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }


    @Override
    public void reqSetCurrentDefaultChild(ChildListBean bean) {
        reqChildList();
        ToastUtil.showToast("切换成功");
        EventBus.getDefault().post(new BaseEvent<String>(63));
    }

    @Override
    public void reqDeleteChildArchives(BaseBean bean) {
        // Only code 0 counts as success. The server's message is preferred over the fixed text,
        // and the list is reloaded. A null bean or any other code does nothing.
        if (bean != null && bean.getCode() == 0) {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtil.showToast(bean.getMsg());
            } else {
                ToastUtil.showToast("删除成功");
            }
            reqChildList();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_create_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_create_child:
                // The click goes on only when AppTools.isFastClick(1000) returns true, and then
                // only when optBefore passes.
                if (AppTools.isFastClick(1000)){
                    if (!optBefore()) return;
                    CreateChildArchivesActivity.startCreateChildArchivesActivity(getActivity());
                }
                break;
        }

    }

    /**
     * Checks the network before the login state. Without a network it shows a toast and returns
     * false. If the user is not logged in it opens LoginActivity and returns false. Only when both
     * checks pass does it return true.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(),LoginActivity.class));
            return false;
        }
        return true;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only events of type 62 reload the list; other types are ignored. The MAIN thread mode
        // lets the handler touch the adapter directly.
        if (event.getType() == 62) {
            reqChildList();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this screen, the rows are redrawn from the list already held, without a new
        // request; the null check covers a restart before initData created the adapter.
        if (childListAdapter != null) {
            childListAdapter.notifyDataSetChanged();
        }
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
        // The four status methods switch the StatusLayout built in initView, so they must not run
        // before initView.
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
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


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down the ImmersionBar state set up in initView before the base activity is
        // destroyed.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_children_manager_list;
    }
}
