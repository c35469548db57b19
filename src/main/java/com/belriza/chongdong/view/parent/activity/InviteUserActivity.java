/*
 * Shows the user's invite screen: the invite code, the invite count, the bonus total, the
 * commission percentage and a ranked list of colleagues, with ways to share an invite link or a
 * poster. initPresenter creates the presenter. initView wraps layoutContainer in a StatusLayout.
 * initData fills the code from SPUtils under the key INVITE_CODE, wires pressed-state touch
 * feedback, attaches the ranking adapter and sends the first request. The result comes back
 * through reqInvite, which either switches to the retry view or fills the counters, stores the
 * share title, description, icon, link and poster link, and appends the ranking rows. The share
 * popup and the poster screen read those stored share fields later, and isDark carries the chosen
 * status-bar font mode into onResume.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.InviteBean;
import com.belriza.chongdong.view.parent.impl.IInviteUesrView;
import com.belriza.chongdong.view.parent.presenter.InviteUserPresenter;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IInviteUesrView, so reqInvite, closePopup and the show methods are the callbacks that
 * interface declares; reqInvite is the only place response data enters the screen.
 */
public class InviteUserActivity extends BaseDataActivity<IInviteUesrView,InviteUserPresenter> implements IInviteUesrView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_helper)
    ImageView ivHelper;
    @BindView(R.id.tv_orderdetail_code)
    TextView tvOrderdetailCode;
    @BindView(R.id.layout_orderdetail_copyCode)
    RelativeLayout layoutOrderdetailCopyCode;
    @BindView(R.id.iv_scanCode)
    ImageView ivScanCode;
    @BindView(R.id.iv_goInvite)
    ImageView ivGoInvite;
    @BindView(R.id.tv_inviteNum)
    TextView tvInviteNum;
    @BindView(R.id.tv_inviteBonus)
    TextView tvInviteBonus;
    @BindView(R.id.lv_inviteRank)
    CustomListView lvInviteRank;
    @BindView(R.id.layout_inviteScan)
    RelativeLayout layoutInviteScan;
    @BindView(R.id.layout_bonusDetail)
    RelativeLayout layoutBonusDetail;
    @BindView(R.id.layout_inviteDetail)
    RelativeLayout layoutInviteDetail;
    @BindView(R.id.tv_bonusPercent)
    TextView tvBonusPercent;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * 网络结果状态视图
     */
    NetResultStatusView statusView;

    /**
     * Switches layoutContainer between content, loading, retry and empty states; it is built in
     * initView, so showLoading, showContent, showRetry and showEmpty depend on initView having run
     * first.
     */
    StatusLayout statusLayout;

    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * The same object initPresenter returns, kept in a field because initData and the retry
     * handler call reqInvite on it directly.
     */
    private InviteUserPresenter inviteUserPresenter;
    //邀请数据列表
    private List<InviteBean.DataBean.ColleaguesBean> rankList;
    /**
     * rankList is the backing list shared with this adapter; reqInvite appends into it and then
     * notifies the adapter, so the list object itself must not be replaced.
     */
    private CommonAdapter<InviteBean.DataBean.ColleaguesBean> commonAdapter;

    /**
     * Created on the first showPopup call and reused after that; dismissed and set to null in
     * onDestroy.
     */
    PopupWindow mPopupWindow;

    /**
     * Share data copied from the last successful reqInvite; each starts as an empty string, so
     * sharing or opening the poster before a response passes empty values.
     */
    private String title="", description="", icon="", url="", urlPost="";
    /**
     * False after initData and true after showRetry; onResume reapplies it, so the status-bar font
     * mode survives leaving and returning to the screen.
     */
    private boolean isDark;

    @Override
    public InviteUserPresenter initPresenter() {
        inviteUserPresenter=new InviteUserPresenter(this);
        return inviteUserPresenter;
    }
    @Override
    public void initView() {
        //设置状态栏透明
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        lvInviteRank.setFocusable(false);

        //获取StatusLayout布局管理类
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry resends the same request initData sends, an empty parameter map, with the
                // loading view shown first.
                showLoading();
                HashMap<String,String> map=new HashMap<>();
                inviteUserPresenter.reqInvite(map);
            }
        });
        // Wraps layoutContainer so the status views replace it in place; statusView supplies the
        // no-data text and the retry callback above.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }
    @Override
    public void initData() {

        //设置状态栏字体颜色
        isDark=false;
        // Applied here for the normal screen and again in onResume, using the same isDark value.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),isDark);
        //初始化邀请码
        String inviteCode = (String) SPUtils.get(Global.mContext, "INVITE_CODE", "");
        // Shows the stored invite code, or an empty string if none is stored, until reqInvite
        // replaces it with the value from the response.
        tvOrderdetailCode.setText(inviteCode);
        //去邀请按钮点击
        ivGoInvite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        ivGoInvite.setImageResource(R.mipmap.icon_invite_now_presss);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivGoInvite.setImageResource(R.mipmap.icon_invite_now_unpress);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener bound to this
                // view still gets the click and opens the share popup.
                return false;
            }
        });
        //复制邀请码点击
        layoutOrderdetailCopyCode.setOnTouchListener(new View.OnTouchListener() {
            // Same pressed and unpressed pattern using the left background; the click itself
            // copies the code in onViewClicked.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        layoutOrderdetailCopyCode.setBackgroundResource(R.mipmap.iv_bg_invite_yellow_left_press);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        layoutOrderdetailCopyCode.setBackgroundResource(R.mipmap.iv_bg_invite_yellow_left_unpress);
                        break;
                }
                return false;
            }
        });
        //扫一扫点击
        layoutInviteScan.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern with the right background; the click opens the poster screen in
            // onViewClicked.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        layoutInviteScan.setBackgroundResource(R.mipmap.iv_bg_invite_yellow_right_press);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        layoutInviteScan.setBackgroundResource(R.mipmap.iv_bg_invite_yellow_right_unpress);
                        break;
                }
                return false;
            }
        });

        //适配器的数据源
        rankList = new ArrayList<>();
        //实例化适配器，传入数据
        commonAdapter = new CommonAdapter<InviteBean.DataBean.ColleaguesBean>(this, rankList,R.layout.item_invite_rank){
            @Override
            protected void convertView(View item, InviteBean.DataBean.ColleaguesBean getObj, int po) {
                ImageView ivRanking = (ImageView) item.findViewById(R.id.iv_rank);
                // Positions 0 through 9 get the matching rank badge; for po 10 or above no case
                // matches and this method sets no badge image.
                switch (po){
                    case 0:
                        ivRanking.setImageResource(R.mipmap.icon_no1);
                        break;
                    case 1:
                        ivRanking.setImageResource(R.mipmap.icon_no2);
                        break;
                    case 2:
                        ivRanking.setImageResource(R.mipmap.icon_no3);
                        break;
                    case 3:
                        ivRanking.setImageResource(R.mipmap.icon_no4);
                        break;
                    case 4:
                        ivRanking.setImageResource(R.mipmap.icon_no5);
                        break;
                    case 5:
                        ivRanking.setImageResource(R.mipmap.icon_no6);
                        break;
                    case 6:
                        ivRanking.setImageResource(R.mipmap.icon_no7);
                        break;
                    case 7:
                        ivRanking.setImageResource(R.mipmap.icon_no8);
                        break;
                    case 8:
                        ivRanking.setImageResource(R.mipmap.icon_no9);
                        break;
                    case 9:
                        ivRanking.setImageResource(R.mipmap.icon_no10);
                        break;
                }
                ImageView ivUserPhoto = (ImageView) item.findViewById(R.id.iv_nunPhoto);
                TextView tvUserName = (TextView) item.findViewById(R.id.tv_userName);
                TextView tvUserPhone=(TextView)item.findViewById(R.id.tv_userPhone);
                TextView tvOtherBonus = (TextView) item.findViewById(R.id.tv_otherBonus);
                //设置排行榜文本
                tvUserName.setText(getObj.getNickname().equals("")?"未知":getObj.getNickname());
                // The row shows "未知" when the nickname is empty, and the phone number is passed
                // through AppTools.midleReplaceStar before display.
                tvUserPhone.setText(AppTools.midleReplaceStar(getObj.getMobile()));
                // The total gets a yen prefix through string concatenation, so a total of 12.5
                // displays as " ¥ 12.5".
                tvOtherBonus.setText(" ¥ "+getObj.getTotal()+"");
                // Takes the photo URL from rankList at po, which is the same entry that was passed
                // in as getObj.
                ImageLoadUtils.loadImage(Global.mContext,
                        ivUserPhoto,
                        rankList.get(po).getUserface(),
                        R.mipmap.icon_loading_1x1,
                        R.mipmap.iv_parent_photo_default,
                        false);
            }

        };
        lvInviteRank.setAdapter(commonAdapter);
        //加载数据
        showLoading();
        HashMap<String,String> map=new HashMap<>();
        inviteUserPresenter.reqInvite(map);
    }

    @OnClick({R.id.iv_back, R.id.iv_helper, R.id.layout_orderdetail_copyCode, R.id.iv_goInvite, R.id.layout_inviteScan, R.id.layout_bonusDetail, R.id.layout_inviteDetail})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //帮助
            case R.id.iv_helper:
                intent=new Intent(this, X5WebviewActivity.class);
                intent.putExtra("id","5");
                startActivity(intent);
                break;
            //跳转到邀请奖励明细
            case R.id.layout_inviteDetail:
                // Both detail entries open the same screen with the counter texts exactly as
                // currently displayed; they differ only in type, 1 from layout_inviteDetail and 2
                // from layout_bonusDetail.
                intent=new Intent(this, InviteDetailActivity.class);
                intent.putExtra("inviteNum", tvInviteNum.getText().toString());
                intent.putExtra("inviteBonus", tvInviteBonus.getText().toString());
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            //跳转到邀请奖励明细
            case R.id.layout_bonusDetail:
                intent=new Intent(this, InviteDetailActivity.class);
                intent.putExtra("inviteNum", tvInviteNum.getText().toString());
                intent.putExtra("inviteBonus", tvInviteBonus.getText().toString());
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            //复制邀请码
            case R.id.layout_orderdetail_copyCode:
                //获取剪贴板管理器
                ClipboardManager cm= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //给剪贴板设置要复制的文本
                cm.setText(tvOrderdetailCode.getText().toString().trim());
                ToastUtil.showToast("邀请码已复制");
                break;
            //跳转到分享海报
            case R.id.layout_inviteScan:
                intent=new Intent(this, SharePosterActivity.class);
                // urlPost is the poster link from the last successful response, or an empty string
                // before one arrives; fromType is fixed to "learn_report" for this entry.
                intent.putExtra("url",urlPost);
                intent.putExtra("fromType","learn_report");
                startActivity(intent);
                break;
            //点击显示分享弹窗
            case R.id.iv_goInvite:
                showPopup();
                break;
        }
    }
    /**
     * 请求接口结果返回
     * @param inviteBean
     */
    @Override
    public void reqInvite(InviteBean inviteBean){
        // Any non-zero code counts as failure: the retry view is shown and the message is toasted,
        // while earlier values and rows stay in place.
        if (inviteBean.getCode() != 0) {
            showRetry();
            ToastUtil.showToast(inviteBean.getMsg());
        } else {
            // On success the content view is shown before the fields are filled; numbers become
            // text by concatenating with "", and the percentage gets a suffix, so a commission of
            // 20 reads "20%".
            showContent();
            //邀请码
            tvOrderdetailCode.setText(inviteBean.getData().getInvite_code()+"");
            //邀请人数
            tvInviteNum.setText(inviteBean.getData().getInvite_num()+"");
            //奖励金额
            tvInviteBonus.setText(inviteBean.getData().getTotalmoney()+"");
            //百分比
            tvBonusPercent.setText(inviteBean.getData().getCommission_percent()+"%");
            //分享图文消息
            title=inviteBean.getData().getShare().getTitle();
            description=inviteBean.getData().getShare().getDescription();
            icon=inviteBean.getData().getShare().getIcon();
            url=inviteBean.getData().getShare().getUrl();
            urlPost=inviteBean.getData().getShare().getUrl_poster();
            List<InviteBean.DataBean.ColleaguesBean> colleagues=inviteBean.getData().getColleagues();
            // The new rows are appended to rankList without clearing it, and the adapter is then
            // told to redraw from that list.
            rankList.addAll(colleagues);
            commonAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 弹出分享窗
     */
    private void showPopup() {
        // Dims the activity window to 0.7 alpha on every call, including when an existing popup is
        // reused; the dismiss listener below restores it to 1.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        if (mPopupWindow != null) {// 已创建过，直接再次显示
            // 设置显示的位置
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            View contentView = getLayoutInflater().inflate(R.layout.pop_share, null);// 获取pop布局文件
            // Full screen width and two fifths of the height, with the division done first: a
            // 1920-pixel-high screen gives 1920 / 5 = 384, times 2 = 768.
            mPopupWindow = new PopupWindow(contentView,
                    ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenHeight() / 5) * 2);

            final TextView shareWechat = (TextView) contentView.findViewById(R.id.share_wechat);
            final TextView shareWechatCircle = (TextView) contentView.findViewById(R.id.share_wechatCircle);
            ImageView ivCancle = (ImageView) contentView
                    .findViewById(R.id.iv_cancle);

            // 设置显示动画
            mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            // 设置外部可点击及可以获取焦点
            mPopupWindow.setOutsideTouchable(true);
            // With outside touches enabled and focus allowed, a tap outside or the back key
            // dismisses the popup, which also fires the dismiss listener and restores the alpha.
            mPopupWindow.setFocusable(true);

            shareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both share buttons check connectivity first and keep the popup open with a
                    // toast when offline; otherwise they close the popup and share the stored url,
                    // title, description and icon, differing only in WEIXIN versus WEIXIN_CIRCLE.
                    if (!NetworkUtil.isNetworkAvailable(Global.mContext)){
                        ToastUtil.showToast("无网络不可分享");
                        return;
                    }
                    closePopup();
                    ShareUtils.shareWeb(InviteUserActivity.this, url, title,description,icon,R.mipmap.logo,
                            SHARE_MEDIA.WEIXIN);
                }
            });
            shareWechatCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable(Global.mContext)){
                        ToastUtil.showToast("无网络不可分享");
                        return;
                    }
                    closePopup();
                    ShareUtils.shareWeb(InviteUserActivity.this, url, title,description,icon,R.mipmap.logo,
                            SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                }
            });

            // Runs on every dismissal, whether from closePopup, an outside tap or the back key, so
            // the dimming is always undone.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1f);
                }
            });
            // 设置显示的位置
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * 隐藏pop窗口
     */
    @Override
    public void closePopup() {
        // Guards both a popup that was never created and one already hidden, so it can be called
        // at any time.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    @Override
    protected void onResume() {
        // After the base onResume, this sets the status bar placeholder again and reapplies the
        // font mode from isDark, which showRetry may have changed.
        super.onResume();
        //设置状态栏占位视图
        setStatusBar(viewStatus, R.color.transparent);
        //设置状态栏字体颜色
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),isDark);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup still on screen before the activity is destroyed, so its window does
        // not outlive the activity, and drops the reference.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Releases the ImmersionBar state set up in initView.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }
    /**
     * 显示内容视图
     */
    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    /**
     * 显示重试视图
     */
    @Override
    public void showRetry() {
        //设置状态栏字体颜色
        isDark=true;
        // isDark is set before the switch, so onResume later restores this same font mode instead
        // of the one from initData.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),isDark);
        statusLayout.showRetry();
    }

    /**
     * 显示空数据视图
     */
    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    /**
     * 显示加载视图
     */
    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }
    @Override
    public  int getLayoutId(){
        return R.layout.activity_inviteuser;
    }
}
