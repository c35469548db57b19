/*
 * Checks that the money screens refuse bad input before or at the backend: the login gate on my
 * account, a wrong card password, an empty top-up amount, a missing or wrong pay code, and a pay
 * password confirmed differently. Each test opens its screen directly with Robolectric or through
 * Money. It then reads the expected toast with Money.toast, which waits and then asserts the text.
 */
package com.belriza.chongdong.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.parent.activity.CardTopupActivity;
import com.belriza.chongdong.view.parent.activity.IdentifySetPayPwdActivity;
import com.belriza.chongdong.view.parent.activity.SetPayPwdActivity;
import com.belriza.chongdong.view.parent.activity.TopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The rules the money jobs rest on: the checks on typed input, the backend's refusals and the login gate. */
@RunWith(AppRunner.class)
public class MoneyRulesTest {

    @Test
    public void aLoggedOutUserTappingMyAccountIsSentToLogin() {
        // With the saved login flag off, tapping my account starts the login screen and not the
        // account screen.
        SPUtils.put(Global.mContext, "IS_LOGIN", false);
        assertTrue(Money.open(Money.parentCentre(), R.id.layout_myAccount) instanceof LoginActivity);
    }

    @Test
    public void aCardTheBackendDoesNotHoldIsRefused() throws Exception {
        Session.login(null);
        // The card exists but the typed password differs from its "112233", so the backend
        // refuses.
        Session.state().addCard("CD2026002", "112233", 10);
        Activity card = Robolectric.buildActivity(CardTopupActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.et_card_number)).setText("CD2026002");
        ((EditText) card.findViewById(R.id.et_card_pwd)).setText("000000");
        Session.tap(card.findViewById(R.id.tv_ok));
        assertTrue(Money.toast("卡号或密码错误"));
        // The refused card stays unused, so it can still be topped up.
        assertTrue(!Session.state().cards.get("CD2026002").used);
    }

    @Test
    public void aTopUpNeedsAnAmount() throws Exception {
        Session.login(null);
        Activity top = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        // With no amount typed, the screen asks for one before any order is made.
        Session.tap(top.findViewById(R.id.tv_topup));
        assertTrue(Money.toast("请填写金额数大于1"));
    }

    @Test
    public void thePayCodeMustBeTypedAndRight() throws Exception {
        Session.login(null);
        Activity identify = Robolectric.buildActivity(IdentifySetPayPwdActivity.class).setup().get();
        // With no code typed, the screen refuses before checking anything.
        Session.tap(identify.findViewById(R.id.tv_next));
        assertTrue(Money.toast("请输入验证码!"));
        // A code is asked for first, then a value the test expects the check to refuse is typed.
        Session.tap(identify.findViewById(R.id.btn_get_verify_code));
        ((EditText) identify.findViewById(R.id.et_smscode)).setText("000000x");
        Session.tap(identify.findViewById(R.id.tv_next));
        assertTrue(Money.toast("验证码错误"));
    }

    @Test
    public void twoDifferentPayPasswordsStartOver() throws Exception {
        Session.login(null);
        Activity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        // Twelve keys: the first six set the password and the next six confirm it; they differ, so
        // the screen starts over.
        Money.keys(set.findViewById(R.id.pwd_view), "111111222222");
        assertTrue(Money.toast("两次密码输入不一致"));
    }
}
