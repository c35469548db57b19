/*
 * Checks the parent centre's guards and error paths through the app's real screens and the test
 * backend. It covers login gating, a session ended by another login, and the checks on the
 * organization code, address and child forms. It also covers refusing one's own invite code and
 * the head-teacher entry without the plan. Most tests take a fresh mobile number from Session,
 * which Parents signs up and opens on a parent-centre screen. Taps go through Session.tap, and
 * each new screen is awaited with Host.next. Where possible a refusal is checked twice: by the
 * latest toast, and by the backend's user record staying as it was.
 */
package com.belriza.chongdong.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.child.activity.ChildManagerListActivity;
import com.belriza.chongdong.view.child.activity.CreateChildArchivesActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.AddressManageActivity;
import com.belriza.chongdong.view.parent.activity.MyOrganizationActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the parent centre's jobs rest on. */
@RunWith(AppRunner.class)
public class ParentCentreRulesTest {

    /** Logged out, the parent centre offers the login, and its tiles open the login screen. */
    @Test
    public void loggedOutTilesOpenLogin() {
        // The home is built with the flag extra 5 and nobody logged in.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Global.mContext, MainActivity.class).putExtra("flag", "5")).setup().get();
        // The condition is never true, so this only lets the app's pending work run for a full
        // second before the login prompt is checked.
        Host.runUntil(() -> false, 1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.go_login_tv).getVisibility());
        Session.tap(home.findViewById(R.id.layout_sysMsg));
        // Up to 30 s is allowed for the next activity to start.
        assertTrue(Host.next(30000) instanceof LoginActivity);
    }

    /** A session the backend ended (the account signed in elsewhere) sends the parent to log in again. */
    @Test
    public void endedSessionSendsToLogin() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        Session.signUp(mobile); // a new login ends the app's token
        Session.tap(home.findViewById(R.id.tv_change_child));
        // The child list opens first. Only its backend call meets the ended token, and that is
        // what moves the app on to the login screen.
        assertTrue(Host.next(30000) instanceof ChildManagerListActivity);
        assertTrue(Host.next(30000) instanceof LoginActivity);
        // The default true makes this fail if the key were simply missing, so IS_LOGIN must be
        // present and set to false.
        assertFalse((boolean) SPUtils.get(Global.mContext, "IS_LOGIN", true));
    }

    /** The organization code may not be empty; an unknown code is refused and nothing is bound. */
    @Test
    public void organizationCodeChecked() throws Exception {
        String mobile = Session.mobile();
        Activity info = Parents.parentInfo(mobile);
        Session.tap(info.findViewById(R.id.layout_affiliated_unit));
        Activity org = Host.next(30000);
        assertTrue(org instanceof MyOrganizationActivity);
        // The empty code is refused without a backend call, so its toast is checked at once with
        // no wait.
        Session.tap(org.findViewById(R.id.tv_organization_complete));
        assertEquals("机构邀请码不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) org.findViewById(R.id.et_organization_inviteCode)).setText("999999");
        Session.tap(org.findViewById(R.id.tv_organization_complete));
        assertTrue(Host.runUntil(() -> "机构码不存在".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // The bind form stays visible and the user's organizationId stays 0, so nothing was bound.
        assertEquals(View.VISIBLE, org.findViewById(R.id.layout_bindOrganization).getVisibility());
        assertEquals(0, Session.user(mobile).organizationId);
    }

    /** The address form needs a name and a region before it sends anything. */
    @Test
    public void addressFormChecked() throws Exception {
        String mobile = Session.mobile();
        Activity info = Parents.parentInfo(mobile);
        Session.tap(info.findViewById(R.id.layout_address));
        Activity addresses = Host.next(30000);
        Session.tap(addresses.findViewById(R.id.tv_myaddress_add));
        Activity form = Host.next(30000);
        assertTrue(form instanceof AddressManageActivity);
        // With every field empty, the save stops at the name check first.
        Session.tap(form.findViewById(R.id.tv_addressmanage_save));
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_addressmanage_recivier)).setText("王芳");
        EditText phone = form.findViewById(R.id.et_addressmanage_phone);
        phone.requestFocus();
        phone.setText("13912345678");
        // With a name and phone but no region picked, the next check refuses the save, and the
        // backend holds no address for the user.
        Session.tap(form.findViewById(R.id.tv_addressmanage_save));
        assertEquals("请填写所在省市区!", ShadowToast.getTextOfLatestToast());
        assertTrue(Session.user(mobile).addresses.isEmpty());
    }

    /** A new child needs a name, then a gender, before it is created. */
    @Test
    public void childFormChecked() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        Session.tap(home.findViewById(R.id.tv_change_child));
        Activity manager = Host.next(30000);
        Thread.sleep(1000); // the create button ignores taps within a second of the last one
        Session.tap(manager.findViewById(R.id.btn_create_child));
        Activity create = Host.next(30000);
        assertTrue(create instanceof CreateChildArchivesActivity);
        // The name check comes before the gender check, so saving the empty form asks for the
        // name.
        Session.tap(create.findViewById(R.id.btn_save));
        assertEquals("请设置宝宝姓名", ShadowToast.getTextOfLatestToast());
        Session.tap(create.findViewById(R.id.layout_child_name));
        ((EditText) Session.popup().findViewById(R.id.et_name)).setText("小豆");
        Session.tap(Session.popup().findViewById(R.id.tv_ok));
        Session.tap(create.findViewById(R.id.btn_save));
        assertEquals("请设置宝宝性别", ShadowToast.getTextOfLatestToast());
        // Only the child made at sign-up exists, so the refused save created nothing in the
        // backend.
        assertEquals(1, Session.user(mobile).children.size());
    }

    /** Scanning one's own invitation code is refused; no inviter is bound. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownInviteCodeRefused() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        backend.State.User me = Session.user(mobile);
        // The camera permission is granted on the application so that the scan screen can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Session.tap(home.findViewById(R.id.layout_settings));
        Activity settings = Host.next(30000);
        // The system property hands the scan screen an image file of the QR text "wormhole" plus
        // the user's own code. The finally block clears it so later tests do not pick it up.
        System.setProperty("chongdong.qr.image", Session.qrImage("wormhole" + me.inviteCode).getPath());
        try {
            Session.tap(settings.findViewById(R.id.iv_scanQr));
            Activity scan = Host.next(30000);
            assertTrue(Host.runUntil(scan::isFinishing, 30000));
            // Settings started the scan for a result. Robolectric does not deliver it, so the
            // scan's result code and intent are passed back by hand.
            shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                    shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        } finally {
            System.clearProperty("chongdong.qr.image");
        }
        assertTrue(Host.runUntil(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // fromUid stays 0, so no inviter was bound.
        assertEquals(0, me.fromUid);
    }

    /** The head teacher needs the plan: without it, "my head teacher" offers the plan, whose button opens its goods page. */
    @Test
    public void headTeacherOffersThePlanWhenNotBought() throws Exception {
        MainActivity home = Parents.parentCentre(Session.mobile(), "小米");
        Session.tap(home.findViewById(R.id.layout_myHeadmaster));
        // Without the plan, the tap shows a popup window instead of a new screen, so the test
        // waits for the application's latest popup.
        assertTrue(Host.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 30000));
        Session.tap(Session.popup().findViewById(R.id.btn_click));
        assertTrue(Host.next(30000) instanceof PlanGoodsDetailActivity);
    }
}
