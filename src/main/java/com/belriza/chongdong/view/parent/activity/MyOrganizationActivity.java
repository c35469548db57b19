/*
 * Shows either a form for entering an organization invite code or, once the user belongs to an
 * organization, its name and a list of its members with their invite counts. freshUI picks the
 * form or the list from the locally stored ORGANIZATION_CODE value, where "0" means not yet
 * joined. Requests go through MyOrganizationPresenter, which answers through
 * reqBindOrganizationCode and reqOrganizationColleagues. A successful bind stores the entered code
 * and calls freshUI again, which switches to the member list. statusLayout, built in initView,
 * switches layoutContainer between content, loading, empty and retry views, so initView must run
 * before initData reaches freshUI.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.OrganizationColleagueBean;
import com.belriza.chongdong.view.parent.impl.IMyOrganizationView;
import com.belriza.chongdong.view.parent.presenter.MyOrganizationPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyOrganizationActivity extends BaseDataActivity<IMyOrganizationView, MyOrganizationPresenter> implements IMyOrganizationView {

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.et_organization_inviteCode)
    EditText etInviteCode;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_organization_complete)
    TextView tvOrganizationComplete;
    @BindView(R.id.layout_bindOrganization)
    LinearLayout layoutBindOrganization;
    @BindView(R.id.tv_organizationName)
    TextView tvOrganizationName;
    @BindView(R.id.lv_organizationNum)
    ListView lvOrganizationNum;
    @BindView(R.id.layout_organization)
    LinearLayout layoutOrganization;

    /**
     * The empty and retry views that statusLayout shows. Its retry button reloads the member list.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * Rebuilt on each freshUI call that takes the bound branch. Every adapter instance reads the
     * same list field.
     */
    private CommonAdapter<OrganizationColleagueBean.DataBean.ListBean> commonAdapter;
    private MyOrganizationPresenter myOrganizationPresenter;
    /**
     * Backing data for the adapter. Responses append to this list, and it is never cleared.
     */
    private List<OrganizationColleagueBean.DataBean.ListBean> list = new ArrayList<OrganizationColleagueBean.DataBean.ListBean>();

    @Override
    public MyOrganizationPresenter initPresenter() {
        // The presenter is also kept in a field so the request helpers can call it directly.
        myOrganizationPresenter = new MyOrganizationPresenter(this);
        return myOrganizationPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Requests dark status bar icons so they stay readable on the white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        // Retry puts statusLayout into its loading view first, and the member
                        // response then decides the next state.
                        showLoading();
                        reqOrganizationColleagues();
                    }
                });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.text_myOrganization);

        freshUI();
    }

    private void freshUI() {
        // SPUtils.get returns the default "0" when no code was ever saved, so a fresh install
        // lands in the unbound branch.
        if ("0".equals((String) SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0"))) {//未绑定组织
            showContent();

            layoutBindOrganization.setVisibility(View.VISIBLE);
            layoutOrganization.setVisibility(View.GONE);

            etInviteCode.clearFocus();
            // A touch that reaches the root, such as one on blank space, moves focus off
            // etInviteCode and hides the keyboard. Returning false leaves the event unconsumed.
            layoutRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The root must be focusable in touch mode, or requestFocus would not take
                    // focus away from the EditText.
                    layoutRoot.setFocusable(true);
                    layoutRoot.setFocusableInTouchMode(true);
                    layoutRoot.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etInviteCode.getWindowToken(), 0);
                    return false;
                }
            });
        } else {//绑定了组织
            layoutBindOrganization.setVisibility(View.GONE);
            layoutOrganization.setVisibility(View.VISIBLE);

            // Each row shows a member's photo, nickname and invite count. For a member whose
            // number is 3, the second line reads 已成功邀请3人.
            commonAdapter = new CommonAdapter<OrganizationColleagueBean.DataBean.ListBean>(this, list, R.layout.item_organization) {
                @Override
                protected void convertView(View convertView, OrganizationColleagueBean.DataBean.ListBean bean, int position) {
                    ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_organizationNum_photo);
                    TextView tvName = (TextView) convertView.findViewById(R.id.tv_organizationNum_name);
                    TextView tvInviteNum = (TextView) convertView.findViewById(R.id.tv_organizationNum_inviteNum);
                    tvName.setText(bean.getNickname());
                    tvInviteNum.setText("已成功邀请" + bean.getNumber() + "人");

                    ImageLoadUtils.loadImage(Global.mContext, ivPhoto, list.get(position).getUserface(),
                            R.mipmap.icon_loading_1x1, R.mipmap.iv_parent_photo_default, false);
                }
            };
            lvOrganizationNum.setAdapter(commonAdapter);
            // Adds an over-scroll bounce effect to the member list.
            OverScrollDecoratorHelper.setUpOverScroll(lvOrganizationNum);

            // Member data arrives later in reqOrganizationColleagues, and every branch there
            // replaces this loading view.
            showLoading();
            reqOrganizationColleagues();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_organization_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_organization_complete://组织代码输入完成
                // Input made only of whitespace counts as empty, so only the toast is shown and no
                // request is sent.
                if ("".equals(etInviteCode.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.text_organizationCode) + "不能为空!");
                    return;
                }
                // startLoading leaves statusLayout on the form, unlike showLoading. Both paths of
                // reqBindOrganizationCode call stopLoading.
                startLoading();
                reqBindOrganizationCode();
                break;
        }
    }

    private void reqBindOrganizationCode() {
        Map<String, String> parameter = new HashMap<>();
        // Sends the trimmed code under the key code. The same trimmed text is the value saved on
        // success.
        parameter.put("code",etInviteCode.getText().toString().trim());
        myOrganizationPresenter.reqBindOrganizationCode(parameter);
    }

    private void reqOrganizationColleagues() {
        HashMap<String, String> params = new HashMap<>();
        myOrganizationPresenter.reqOrganizationColleagues(params);
    }

    @Override
    public void reqBindOrganizationCode(BaseBean baseBean) {
        // A nonzero code means the bind failed. The server message is shown, and the stored
        // ORGANIZATION_CODE is left as it was, so the form stays on screen.
        if(baseBean.getCode() != 0){
            stopLoading();
            ToastUtil.showToast(baseBean.getMsg());
        }else {
            stopLoading();
            //绑定成功后修改sp的ORGANIZATION_CODE值
            SPUtils.put(Global.mContext, "ORGANIZATION_CODE", etInviteCode.getText().toString().trim());
            // freshUI now reads the saved code. Any value other than "0" switches to the member
            // list and starts its request, but a saved "0" would leave the form shown.
            freshUI();
            ToastUtil.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void reqOrganizationColleagues(OrganizationColleagueBean organizationColleagueBean) {
        switch (organizationColleagueBean.getCode()) {
            // Code 0 shows the content: it sets the organization name and adds the returned
            // members.
            case 0:
                showContent();
                tvOrganizationName.setText(organizationColleagueBean.getData().getUnitname());
                // The members are appended rather than replacing what is there, so items already
                // in list stay. notifyDataSetChanged then redraws the rows.
                list.addAll(organizationColleagueBean.getData().getList());
                commonAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Code 1 shows the empty view from statusView.
                showEmpty();
                break;
            case 2:
                showContent();
                // Code 2 shows the bind form again but leaves the stored ORGANIZATION_CODE
                // unchanged.
                layoutBindOrganization.setVisibility(View.VISIBLE);
                layoutOrganization.setVisibility(View.GONE);
                break;
            default:
                // Any other code shows the retry view, whose button (set up in initView) requests
                // the list again.
                showRetry();
                ToastUtil.showToast(organizationColleagueBean.getMsg());
                break;
        }
    }


    /**
     * startLoading and stopLoading only pass the call on to the base class.
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Each show method first calls stopLoading, so the indicator from startLoading never stays on
     * top of the new state.
     */
    @Override
    public void showContent() {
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
        // Stops the base loading indicator and uses statusLayout's loading view instead.
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorganization;
    }
}
