/*
 * Lets the user redeem a top-up card by entering a card number and password. Two text watchers set
 * the confirm button's selected look from both fields, and a tap on it sends the trimmed values
 * through CardTopupPresenter. The presenter answers through reqCardTopup(BaseBean), which ends the
 * loading state and either shows the server message or posts an EventBus event and opens a
 * full-screen success popup. Closing that popup by any route finishes the activity.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.impl.ICardTopupView;
import com.belriza.chongdong.view.parent.presenter.CardTopupPresenter;
import com.belriza.chongdong.weight.ClearEditText;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值卡充值
 */
public class CardTopupActivity extends BaseDataActivity<ICardTopupView, CardTopupPresenter> implements ICardTopupView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.et_card_number)
    ClearEditText etCardNumber;
    @BindView(R.id.et_card_pwd)
    ClearEditText etCardPwd;
    @BindView(R.id.tv_ok)
    ImageView tvOk;

    /**
     * Created in initPresenter and used by the private reqCardTopup; the request path needs this
     * reference to be set first.
     */
    private CardTopupPresenter cardTopupPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardtopup;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).
                transparentStatusBar() //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public CardTopupPresenter initPresenter() {
        cardTopupPresenter = new CardTopupPresenter(this);
        return cardTopupPresenter;
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_card_topup);
        etCardNumber.addTextChangedListener(new TextWatcher() {
            //编辑框的内容发送改变之前的回调方法
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            //编辑框的内容正在发生改变时的回调方法
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //编辑框的内容改变以后,用这个方法去改变模拟按钮的状态信息
            public void afterTextChanged(Editable s) {
                // The button is selected only when both trimmed fields are non-empty. For example,
                // number "123" with password "   " trims the password to "", so the button stays
                // unselected.
                if ("".equals(etCardNumber.getText().toString().trim()) || "".equals(etCardPwd.getText().toString().trim())) {
                    tvOk.setSelected(false);
                } else {
                    tvOk.setSelected(true);
                }
            }
        });
        etCardPwd.addTextChangedListener(new TextWatcher() {
            //编辑框的内容发送改变之前的回调方法
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            //编辑框的内容正在发生改变时的回调方法
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //编辑框的内容改变以后,用这个方法去改变模拟按钮的状态信息
            public void afterTextChanged(Editable s) {
                // Both fields are checked here as well, so typing only the password can select the
                // button once a card number is already present.
                if ("".equals(etCardNumber.getText().toString().trim()) || "".equals(etCardPwd.getText().toString().trim())) {
                    tvOk.setSelected(false);
                } else {
                    tvOk.setSelected(true);
                }
            }
        });
    }

    /**
     * Packs the two values under the keys card_account and card_password and hands the map to the
     * presenter. The reply comes back through the BaseBean overload below.
     */
    private void reqCardTopup(String card_account, String card_password) {
        Map<String, String> map = new HashMap<>();
        map.put("card_account", card_account);
        map.put("card_password", card_password);
        cardTopupPresenter.reqCardTopup(map);
    }

    @Override
    public void reqCardTopup(BaseBean bean) {
        // Loading started in onViewClicked ends here, before the result is inspected, so both
        // outcomes clear it.
        stopLoading();
        // Any non-zero code counts as failure. The server message is shown and the screen stays
        // open so the user can try again.
        if (bean.getCode() != 0) {
            ToastUtil.showToast(bean.getMsg());
        } else {
            // Posts a BaseEvent with code 189 and a null payload on the default bus before the
            // popup opens, so subscribers hear of the top-up whatever the user does next.
            EventBus.getDefault().post(new BaseEvent<String>(189, null));
            showTopupComplete();
        }
    }


    /**
     * These view-state hooks are empty. Loading feedback on this screen comes only from
     * startLoading and stopLoading.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry() {

    }

    @OnClick({R.id.iv_back, R.id.iv_question,R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                //充值操作
                startLoading();
                // Sends the trimmed input. The startLoading call just above is paired with
                // stopLoading in the reqCardTopup callback.
                reqCardTopup(etCardNumber.getText().toString().trim(), etCardPwd.getText().toString().trim());
                break;
            case R.id.iv_question:
                Intent intent = new Intent(CardTopupActivity.this, X5WebviewActivity.class);
                // Opens X5WebviewActivity with the fixed "id" extra "39".
                intent.putExtra("id", "39");
                startActivity(intent);
                break;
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

    /**
     * 显示充值成功弹窗
     */
    private void showTopupComplete() {
        // The popup fills the window, takes focus and closes on an outside touch.
        final CustomPopupWindow completePop = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.popup_topup_complete)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFouse(true)//设置是否获取焦点
                .setOutSideCancel(true)//点击周围是否消失
                .setAnimationStyle(R.style.anim_menu_bottombar)//设置动画
                .builder();

        // The popup's own OK view dismisses it and then finishes the activity.
        completePop.getItemView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completePop != null) {
                    completePop.dismiss();
                }
                finish();

            }
        });
        // Any dismissal, including an outside touch, restores full window alpha and finishes the
        // activity. So the success popup is the last thing this screen shows.
        completePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupwindow消失时，恢复透明度
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                finish();
            }
        });
        //  设置显示的位置
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        // The window is dimmed to 0.7 alpha just before showing. The popup is anchored at the top
        // of the decor view with zero offsets, which together with MATCH_PARENT covers the screen.
        completePop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the white status-bar placeholder every time the activity returns to the
        // foreground.
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state before the base class tears the activity down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

}
