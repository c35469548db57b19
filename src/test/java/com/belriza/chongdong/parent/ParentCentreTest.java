/*
 * Walks each parent-centre job end to end against the test backend, starting from a home screen's
 * parent-centre tab and going through the screens it opens. Parents sets up the starting point: a
 * signed-up parent with one child on the portrait home, or the landscape home and its centre
 * screen. Session.tap and Host.next drive and await each screen, and Session.user or Session.me
 * gives the backend record to compare with. Robolectric does not run the activities an app starts
 * for a result, so photo picks, crops, scans and address picks are answered by hand through its
 * shadows. Screens that nothing in the app opens are built directly with the extras they read.
 */
package com.belriza.chongdong.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.child.activity.ChildManagerListActivity;
import com.belriza.chongdong.view.child.activity.CreateChildArchivesActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.storage.Area;
import com.belriza.chongdong.storage.Kinsfolk;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.ParentCenterActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.AboutUsActivity;
import com.belriza.chongdong.view.parent.activity.AddressManageActivity;
import com.belriza.chongdong.view.parent.activity.InviteDetailActivity;
import com.belriza.chongdong.view.parent.activity.InviteUserActivity;
import com.belriza.chongdong.view.parent.activity.KinsfolkActivity;
import com.belriza.chongdong.view.parent.activity.MyAddressActivity;
import com.belriza.chongdong.view.parent.activity.MyChildrenInfoActivity;
import com.belriza.chongdong.view.parent.activity.MyOrganizationActivity;
import com.belriza.chongdong.view.parent.activity.MyScanCodeActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.parent.activity.ScanQrActivity;
import com.belriza.chongdong.view.parent.activity.SettingsActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.weight.ProgressWebView;
import com.belriza.chongdong.view.parent.activity.ParentInfoActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The parent centre's jobs (D1-D16), driven from the portrait home's parent-centre tab, D3 and D4 from the landscape home's. */
@RunWith(AppRunner.class)
public class ParentCentreTest {

    /** D1: the dashboard shows the parent, the current child and the unread-message count. */
    @Test
    public void dashboardShowsParentChildAndUnreadCount() throws Exception {
        String mobile = Session.mobile();
        // parentCentre signs up this mobile with one child of the given name and returns the
        // portrait home showing the parent centre.
        MainActivity home = Parents.parentCentre(mobile, "小米");
        TextView name = home.findViewById(R.id.tv_user_name);
        // The stick view holds the current child's name, not the parent's.
        TextView child = home.findViewById(R.id.tv_user_name_stick_view);
        TextView badge = home.findViewById(R.id.tv_notice_num);
        // A new parent's name is 用户 followed by the mobile from index 7 on. For an 11-digit number
        // such as 13800001234 that gives 用户1234.
        assertEquals("用户" + mobile.substring(7), name.getText().toString());
        assertEquals("小米", child.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.go_login_tv).getVisibility());
        // The unread count is the size of the user's message list in the backend. It must be
        // nonzero, or the badge check below would prove nothing.
        int unread = Session.user(mobile).messages.size();
        assertTrue(unread > 0);
        // The badge is filled in after a backend call, so its visibility is polled for before its
        // text is compared.
        assertTrue(Host.runUntil(() -> badge.getVisibility() == View.VISIBLE, 30000));
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    /** D2: the parent-centre banner shows the backend's ad for position 14 and a tap opens its goods page. */
    @Test
    public void bannerOpensItsAdvertisedPage() throws Exception {
        MainActivity home = Parents.parentCentre(Session.mobile(), "小米");
        Session.tap(home.findViewById(R.id.activity_banner));
        Activity next = Host.next(30000);
        // The advertised target for this position is a plan goods page.
        assertTrue(next instanceof PlanGoodsDetailActivity);
    }

    /**
     * D3: the parent edits the nickname in its popup and the avatar from the gallery; the backend and the screen show
     * them, and the 家长中心's header the name once back; WeChat is not bound.
     */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void parentEditsNicknameAndAvatar() throws Exception {
        // The @Config qualifiers run this test on a 1024x600 landscape screen. landHome builds the
        // landscape home, and centre opens its 家长中心 screen.
        ParentCenterActivity centre = Parents.centre(Parents.landHome("小米"));
        String mobile = Session.me().mobile;
        Session.tap(centre.findViewById(R.id.layout_userInfo));
        Activity info = Host.next(30000);
        assertTrue(info instanceof ParentInfoActivity);
        assertEquals("未绑定", ((TextView) info.findViewById(R.id.tv_bind_result)).getText().toString());
        Session.tap(info.findViewById(R.id.layout_parentName));
        View popup = Session.popup();
        ((EditText) popup.findViewById(R.id.et_name)).setText(" 豆豆妈妈 ");
        Session.tap(popup.findViewById(R.id.tv_ok));
        TextView name = info.findViewById(R.id.tv_parentName);
        // The success toast marks the end of the rename call, so the backend and label checks
        // after it need no wait.
        assertTrue(Host.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertEquals("豆豆妈妈", Session.user(mobile).nickname);
        assertEquals("豆豆妈妈", name.getText().toString());

        // the avatar: picked in the gallery, cropped by the crop app, stored, and sent to the backend
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage
        Session.tap(info.findViewById(R.id.layout_parentPhoto));
        // select_photo starts the gallery pick, which Robolectric records but does not run.
        Session.tap(Session.popup().findViewById(R.id.select_photo));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The gallery pick is a plain ACTION_PICK intent. Its answer is built below as a file URI
        // in the mounted external storage.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "face.jpg");
        // The picked file is written first, so that the URI handed back points at a real file.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Accepting the pick makes the screen start the crop app for a result, and the crop intent
        // names the output file under EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop app never runs, so the test creates the output's folder, writes the cropped
        // bytes where the intent asked, and reports success.
        Files.createDirectories(new File(output.getPath()).getParentFile().toPath());
        Files.write(new File(output.getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        backend.State.User u = Session.user(mobile);
        // The upload ends with a non-empty userface in the backend. The same value must be kept in
        // preferences under the key PARENT_PHOT0, spelled as here.
        assertTrue(Host.runUntil(() -> !u.userface.isEmpty(), 30000));
        assertEquals(u.userface, SPUtils.get(Global.mContext, "PARENT_PHOT0", ""));
        // Once back on the centre screen, its header must have picked up the new name.
        Parents.backToCentre();
        assertEquals("豆豆妈妈", ((TextView) centre.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** D3: the parent's info screen, recreated by Android (a rotation), shows the parent again. */
    @Test
    public void parentInfoShownAgainWhenRecreated() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        Session.tap(home.findViewById(R.id.layout_userInfo));
        // Session.started returns the intent the tap started. A controller is built from it so
        // that the activity can be recreated the way a rotation does.
        ActivityController<ParentInfoActivity> info =
                Robolectric.buildActivity(ParentInfoActivity.class, Session.started(30000)).setup();
        // recreate destroys the activity and builds a new one, so any views found before it are
        // gone; the name view is looked up afterwards.
        info.recreate();
        TextView name = info.get().findViewById(R.id.tv_parentName);
        assertNotNull("the layout is set again", name);
        assertEquals("用户" + mobile.substring(7), name.getText().toString());
    }

    /**
     * D4: the parent adds a child from the children list (the current one tagged, without 设为当前), makes it current (the
     * landscape home and the 家长中心 show it) and deletes the other one.
     */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void childrenListAddSwitchDelete() throws Exception {
        LandMainActivity land = Parents.landHome("小米");
        ParentCenterActivity centre = Parents.centre(land);
        Session.tap(centre.findViewById(R.id.tv_change_child));
        // The change-child button on the centre screen opens the children list.
        Activity manager = Host.next(30000);
        assertTrue(manager instanceof ChildManagerListActivity);
        RecyclerView list = manager.findViewById(R.id.rv_list);
        // The list loads from the backend, and one item means only the child made at sign-up is
        // there.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 30000));
        assertNotNull(Session.text(Session.row(list, 1, 0), "当前"));
        assertNull(Session.text(Session.row(list, 1, 0), "设为当前"));

        Session.tap(manager.findViewById(R.id.btn_create_child));
        Activity create = Host.next(30000);
        assertTrue(create instanceof CreateChildArchivesActivity);
        Session.tap(create.findViewById(R.id.layout_child_name));
        View popup = Session.popup();
        ((EditText) popup.findViewById(R.id.et_name)).setText("小豆");
        Session.tap(popup.findViewById(R.id.tv_ok));
        // The gender and birthday dialogs are both confirmed on their first choice, which gives
        // gender 1 in the backend.
        Session.tap(create.findViewById(R.id.layout_sex));
        Parents.tapInDialog("确定");
        Session.tap(create.findViewById(R.id.layout_birth));
        Parents.tapInDialog("确定");
        Thread.sleep(1000); // the save button ignores taps within a second of the last one
        Session.tap(create.findViewById(R.id.btn_save));
        // Both waits are needed: the list must reload to two children, and the create screen must
        // finish on its own after the save.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 2, 30000));
        assertTrue(Host.runUntil(create::isFinishing, 30000));
        backend.State.User u = Session.me();
        // The new child is appended after the sign-up child, so it sits at index 1 in the
        // backend's list.
        assertEquals("小豆", u.children.get(1).nickname);
        assertEquals(1, u.children.get(1).gender);

        Session.tap(Session.text(Session.row(list, 2, 1), "设为当前"));
        // currentChild holds a child id, so switching is complete when it equals the new child's
        // id.
        assertTrue(Host.runUntil(() -> u.currentChild == u.children.get(1).id, 30000));
        assertTrue(Host.runUntil(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast())
                && list.getAdapter().getItemCount() == 2, 30000)); // the list is read again
        TextView home = land.findViewById(R.id.tv_child_name);
        // The landscape home is still alive underneath, and its child name must change to the new
        // current child.
        assertTrue(Host.runUntil(() -> "小豆".contentEquals(home.getText()), 30000));

        // After the switch, row 0 is the sign-up child, no longer current, so it is the one
        // deleted. The row is looked up again after the long press.
        View first = Session.row(list, 1, 0);
        first.findViewById(R.id.item_layout).performLongClick();
        Session.tap(Session.row(list, 1, 0).findViewById(R.id.iv_item_delete));
        Session.tap(Session.popup().findViewById(R.id.tv_delete));
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 30000));
        // Only the new child remains, now at index 0 of the backend's list.
        assertEquals(1, u.children.size());
        assertEquals("小豆", u.children.get(0).nickname);
        Parents.backToCentre();
        // The centre's stick view shows the current child's name once the centre is back in front.
        assertEquals("小豆", ((TextView) centre.findViewById(R.id.tv_user_name_stick_view)).getText().toString());
    }

    /** D5: from the landscape home's child photo, the parent renames the current child and sets its gender and birthday. */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void currentChildInfoEdited() throws Exception {
        String mobile = Session.mobile();
        Parents.parentCentre(mobile, "小米");
        // The landscape home is built only after parentCentre has signed this parent up, so it
        // opens for that logged-in parent and its sign-up child.
        Activity land = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        Thread.sleep(250); // the landscape home ignores taps within 200 ms of the last one
        Session.tap(land.findViewById(R.id.iv_child_photo));
        Activity info = Host.next(30000);
        assertTrue(info instanceof MyChildrenInfoActivity);
        TextView name = info.findViewById(R.id.tv_childName);
        TextView sex = info.findViewById(R.id.tv_childSex);
        assertEquals("小米", name.getText().toString());
        // The sign-up child's stored gender shows as 女 before any edit.
        assertEquals("女", sex.getText().toString());

        Session.tap(info.findViewById(R.id.layout_childName));
        View popup = Session.popup();
        ((EditText) popup.findViewById(R.id.et_name)).setText("米粒");
        Session.tap(popup.findViewById(R.id.tv_ok));
        // The backend child is fetched once and kept, so the later checks read the same object as
        // each save changes it.
        backend.State.Child child = Session.user(mobile).children.get(0);
        assertTrue(Host.runUntil(() -> "米粒".equals(name.getText().toString()), 30000));
        assertEquals("米粒", child.nickname);

        Session.tap(info.findViewById(R.id.layout_childSex));
        Parents.tapInDialog("确定"); // the first choice, 男
        // The gender save is awaited through the GENDER preference becoming 1, the value that 男 is
        // stored as.
        assertTrue(Host.runUntil(() -> (int) SPUtils.get(Global.mContext, "GENDER", 0) == 1, 30000));
        assertEquals(1, child.gender);
        assertEquals("男", sex.getText().toString());

        // Earlier toasts are cleared, so the wait below cannot match a toast left over from a
        // previous edit.
        ShadowToast.reset();
        Session.tap(info.findViewById(R.id.layout_childBirth));
        Parents.tapInDialog("确定"); // the stored birthday, 2021-03-01
        assertTrue(Host.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertEquals("2021-03-01", child.birthday);
        // The rename is also kept in the NICKNAME preference.
        assertEquals("米粒", SPUtils.get(Global.mContext, "NICKNAME", ""));
    }

    /**
     * D6: the parent's info screen fills the kinship table from the backend. Nothing in the app starts KinsfolkActivity
     * (an orphan), so this starts it with the extra it reads, the child's saved kinship: it lists the near kin, and
     * choosing one starts the parent's info with the chosen kin.
     */
    @Test
    public void kinshipPickedFromTheNearKin() throws Exception {
        Session.fresh();
        LiteOrmDBUtil.deleteAll(Kinsfolk.class); // as after a logout: no kinship cached in this JVM
        Parents.parentInfo(Session.mobile());
        // Opening the parent's info refills the kinship table from the backend, and 9 rows are
        // expected in it.
        assertTrue(Host.runUntil(() -> LiteOrmDBUtil.getQueryAll(Kinsfolk.class).size() == 9, 30000));
        // The KINDSFOLK_ID preference, or "" when it is unset, is passed as the kindsfolk_id extra
        // the screen reads.
        Activity kin = Robolectric.buildActivity(KinsfolkActivity.class, new Intent(Global.mContext, KinsfolkActivity.class)
                .putExtra("kindsfolk_id", (String) SPUtils.get(Global.mContext, "KINDSFOLK_ID", ""))).setup().get();
        RecyclerView list = kin.findViewById(R.id.rv_kinsfolk_near);
        String[] near = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他"};
        assertEquals(near.length, list.getAdapter().getItemCount());
        // Each row is scrolled into view before it is read, because a RecyclerView only binds the
        // rows it shows.
        for (int i = 0; i < near.length; i++) {
            list.scrollToPosition(i);
            assertNotNull(Session.text(Session.row(list, i + 1, i), near[i]));
        }
        list.scrollToPosition(1);
        // Row index 1 holds 妈妈, and picking it passes id 2, so for this row the id is one more
        // than its index.
        Session.tap(Session.row(list, 2, 1));
        Intent picked = Session.started(30000);
        // Picking a kin starts ParentInfoActivity anew rather than returning a result, so
        // Session.started gives that intent.
        assertEquals(ParentInfoActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("2", picked.getStringExtra("kindsfold_id"));
        assertEquals("妈妈", picked.getStringExtra("kinsfolk_name"));
    }

    /** D7: from the parent's info, the parent binds an organization code and sees the unit and its members. */
    @Test
    public void organizationCodeBoundAndColleaguesShown() throws Exception {
        String mobile = Session.mobile();
        Activity info = Parents.parentInfo(mobile);
        Session.tap(info.findViewById(R.id.layout_affiliated_unit));
        Activity org = Host.next(30000);
        assertTrue(org instanceof MyOrganizationActivity);
        // An unbound parent sees the bind form.
        assertEquals(View.VISIBLE, org.findViewById(R.id.layout_bindOrganization).getVisibility());
        ((EditText) org.findViewById(R.id.et_organization_inviteCode)).setText("680001");
        // The backend maps 680001 to organization 1. Binding it replaces the form with the unit's
        // name and member list.
        Session.tap(org.findViewById(R.id.tv_organization_complete));
        TextView unit = org.findViewById(R.id.tv_organizationName);
        ListView members = org.findViewById(R.id.lv_organizationNum);
        // The wait ends when the member list has an adapter with rows. The unit name and the
        // hidden form are checked after that.
        assertTrue(Host.runUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() > 0, 30000));
        assertEquals("阳光幼儿园", unit.getText().toString());
        assertEquals(View.GONE, org.findViewById(R.id.layout_bindOrganization).getVisibility());
        assertEquals(1, Session.user(mobile).organizationId);
    }

    /** D8: the parent adds a delivery address from the parent's info, then picks it at checkout. */
    @Test
    public void addressAddedThenPickedAtCheckout() throws Exception {
        String mobile = Session.mobile();
        Activity info = Parents.parentInfo(mobile);
        Session.tap(info.findViewById(R.id.layout_address));
        Activity addresses = Host.next(30000);
        assertTrue(addresses instanceof MyAddressActivity);
        Session.tap(addresses.findViewById(R.id.tv_myaddress_add));
        Activity form = Host.next(30000);
        assertTrue(form instanceof AddressManageActivity);
        ((EditText) form.findViewById(R.id.et_addressmanage_recivier)).setText("王芳");
        EditText phone = form.findViewById(R.id.et_addressmanage_phone);
        phone.requestFocus();
        phone.setText("13912345678");
        ((EditText) form.findViewById(R.id.et_addressmanage_addressDetail)).setText("幸福路1号");
        assertTrue(Host.runUntil(() -> !LiteOrmDBUtil.getQueryAll(Area.class).isEmpty(), 30000)); // the areas are stored
        Session.tap(form.findViewById(R.id.tv_addressmanage_address));
        Parents.tapInDialog("确定"); // the first province, city and district
        Session.tap(form.findViewById(R.id.tv_addressmanage_save));
        // The form finishes on a successful save. 110101 is the district the first choice in each
        // region wheel leads to.
        assertTrue(Host.runUntil(form::isFinishing, 30000));
        backend.State.Address saved = Session.user(mobile).addresses.get(0);
        assertEquals("王芳", saved.name);
        assertEquals(110101, saved.districtId);
        // MyAddressActivity started the form for a result. Handing the form's result back makes
        // the list reload, and it then holds the one address.
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView list = addresses.findViewById(R.id.rv_myaddress);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 30000));

        // The checkout is built directly for goods 103 and sku 1031, with from set to pay.
        Activity pay = Robolectric.buildActivity(PayActivity.class, new Intent(Global.mContext, PayActivity.class)
                .putExtra("goods_id", "103").putExtra("goods_sku_id", "1031").putExtra("from", "pay")).setup().get();
        // The condition never holds, so this waits a full second for the checkout to load before
        // its address row is tapped.
        Host.runUntil(() -> false, 1000);
        Session.tap(pay.findViewById(R.id.layout_receiverInfo));
        // The checkout's address row opens the same address list as a picker, started for a
        // result.
        Activity picker = Host.next(30000);
        assertTrue(picker instanceof MyAddressActivity);
        RecyclerView rows = picker.findViewById(R.id.rv_myaddress);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 1, 30000));
        // Tapping a row's layout_item in picking mode finishes the list at once, and its result is
        // then fed back to the checkout.
        Session.tap(Session.row(rows, 1, 0).findViewById(R.id.layout_item));
        assertTrue(picker.isFinishing());
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("王芳", ((TextView) pay.findViewById(R.id.tv_orderdetail_name)).getText().toString());
    }

    /** D9: the parent lists the system messages and opens one; it is read, and the dashboard's count drops. */
    @Test
    public void systemMessageListedOpenedAndRead() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        backend.State.User u = Session.user(mobile);
        // The test relies on every message of a new parent being unread, so the list size is the
        // expected unread count.
        int unread = u.messages.size();
        Session.tap(home.findViewById(R.id.layout_sysMsg));
        Activity messages = Host.next(30000);
        assertTrue(messages instanceof SysMsgActivity);
        ListView list = messages.findViewById(R.id.lv_sysmsg);
        assertTrue(Host.runUntil(() -> list.getAdapter().getCount() == unread, 30000));
        // The adapter builds the view for position 0 so its title can be read, and that same view
        // is passed to performItemClick.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(u.messages.get(0).name, ((TextView) first.findViewById(R.id.tv_sysmsg_title)).getText().toString());

        list.performItemClick(first, 0, 0);
        Activity detail = Host.next(30000);
        assertTrue(detail instanceof X5WebviewActivity);
        // The detail page gets the message's umsg_id as an extra and puts it in the web view's
        // URL.
        assertEquals(String.valueOf(u.messages.get(0).umsgId), detail.getIntent().getStringExtra("umsg_id"));
        String url = ((ProgressWebView) detail.findViewById(R.id.webview)).getUrl();
        // The URL is used as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.contains("message/detail?umsg_id=" + u.messages.get(0).umsgId));
        // Opening the detail marks the message read in the backend.
        assertTrue(Host.runUntil(() -> u.messages.get(0).read, 30000));

        Parents.backToHome(); // the dashboard asks for the unread count again
        TextView badge = home.findViewById(R.id.tv_notice_num);
        // The badge must now read one less than before; for example, 3 becomes 2.
        assertTrue(Host.runUntil(() -> String.valueOf(unread - 1).equals(badge.getText().toString()), 30000));
    }

    /** D10: with the plan bought (its order paid by the test), "my head teacher" opens the head teacher's page. */
    @Test
    public void headTeacherPageOpensWhenBought() throws Exception {
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        // A plan order for sku 1031 is made and marked paid in the backend, so the parent owns the
        // plan without going through a checkout.
        String order = Session.post("api/order/make", Session.token(), "goods_sku_id", "1031", "pay_type", "1")
                .getAsJsonObject("data").get("orderno").getAsString();
        assertTrue(Session.state().markPaid(order));
        Session.tap(home.findViewById(R.id.layout_myHeadmaster));
        Activity page = Host.next(30000);
        assertTrue(page instanceof X5WebviewActivity);
        // The head-teacher page is a web page whose id 40 and title come as extras, and whose URL
        // ends with special?id=40.
        assertEquals("40", page.getIntent().getStringExtra("id"));
        assertEquals("我的班主任", page.getIntent().getStringExtra("name"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/special?id=40"));
    }

    /** D11: the smaller entries open their pages (course exchange, FAQ, wormhole star) and the phone's dialer. */
    @Test
    public void smallerEntriesOpenTheirPages() throws Exception {
        MainActivity home = Parents.parentCentre(Session.mobile(), "小米");
        Session.tap(home.findViewById(R.id.layout_course_exchange));
        Activity exchange = Host.next(30000);
        assertEquals("H5_TitleBar", exchange.getIntent().getStringExtra("id"));
        // The course exchange page is marked with the id H5_TitleBar and loads the
        // app-course-exchange page.
        assertTrue(((ProgressWebView) exchange.findViewById(R.id.webview)).getUrl().contains("courseExchangeCode/app-course-exchange"));
        Session.tap(home.findViewById(R.id.layout_question));
        Activity faq = Host.next(30000);
        // The FAQ page's URL carries the session token as a query parameter.
        assertTrue(((ProgressWebView) faq.findViewById(R.id.webview)).getUrl().contains("help/list?token="));
        Session.tap(home.findViewById(R.id.layout_wormhole_star));
        Activity star = Host.next(30000);
        assertTrue(((ProgressWebView) star.findViewById(R.id.webview)).getUrl().contains("star/detail"));
        Session.tap(home.findViewById(R.id.layout_tel_consultation));
        // The dialer is not one of the app's screens, so its intent is read from the application's
        // started activities rather than awaited with Host.next.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // tel:01012345678 is the number the consultation entry dials.
        assertEquals("tel:01012345678", dial.getDataString());
    }

    /** D12: the integral shop signs in to the shop with the parent's account and opens it with its token. */
    @Test
    public void integralShopOpensWithTheShopsToken() throws Exception {
        MainActivity home = Parents.parentCentre(Session.mobile(), "小米");
        Session.tap(home.findViewById(R.id.layout_integral_shop));
        Activity shop = Host.next(30000);
        // The latest toast is put in the failure message, so a failed shop sign-in shows its
        // reason.
        assertTrue(shop + " " + ShadowToast.getTextOfLatestToast(), shop instanceof WormholeShopActivity);
        String token = shop.getIntent().getStringExtra("token");
        assertTrue(token != null && !token.isEmpty());
        // The shop's web view must load a URL ending with the token the intent carries.
        assertTrue(((ProgressWebView) shop.findViewById(R.id.webview)).getUrl().endsWith("?token=" + token));
    }

    /** D13: settings show the version and the cache size; clearing the cache empties it; the version is the newest; "about us" opens. */
    @Test
    public void settingsClearCacheAndAboutUs() throws Exception {
        MainActivity home = Parents.parentCentre(Session.mobile(), "小米");
        // A 4096-byte file in the cache directory makes the cache size nonzero, so clearing it
        // must change the shown size.
        File cached = new File(home.getCacheDir(), "images.tmp");
        // The stream is closed by the try block, so the bytes are on disk before settings measure
        // the cache.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Session.tap(home.findViewById(R.id.layout_settings));
        Activity settings = Host.next(30000);
        assertTrue(settings instanceof SettingsActivity);
        // Settings show the app's version name with a leading v.
        String version = "v" + Global.mContext.getGetVersionName();
        assertEquals(version, ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        TextView cache = settings.findViewById(R.id.tv_cache);
        String before = cache.getText().toString();
        Session.tap(settings.findViewById(R.id.layout_clearCache));
        Session.tap(Session.popup().findViewById(R.id.tv_ok));
        // Clearing is confirmed in a popup. After that the file must be gone and the size text
        // must differ from before.
        assertFalse(cached.exists());
        assertNotEquals(before, cache.getText().toString());
        Host.runUntil(() -> false, 3000); // a "finish after reqMe" would show here
        assertFalse(settings.isFinishing());

        Session.tap(settings.findViewById(R.id.layout_updataVersion));
        assertTrue(Host.runUntil(() -> "当前最新版".equals(ShadowToast.getTextOfLatestToast()), 30000)); // 2.4.6 is the newest

        Session.tap(settings.findViewById(R.id.layout_aboutus));
        Activity about = Host.next(30000);
        assertTrue(about instanceof AboutUsActivity);
        // About us must end its version text with the same v-prefixed version name.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith(version));
    }

    /** D14: in settings the parent scans an inviter's QR code; the inviter is bound and shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviterBoundByScanningTheirCode() throws Exception {
        String inviterMobile = Session.mobile();
        // The inviter is signed up on a separate number first, so it has a user id and an invite
        // code that can be bound.
        Session.signUp(inviterMobile);
        backend.State.User inviter = Session.user(inviterMobile);
        String mobile = Session.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Session.tap(home.findViewById(R.id.layout_settings));
        Activity settings = Host.next(30000);

        // The system property hands the scan screen an image of "wormhole" plus the inviter's
        // code, and the finally block clears it even if the scan fails.
        System.setProperty("chongdong.qr.image", Session.qrImage("wormhole" + inviter.inviteCode).getPath());
        try {
            Session.tap(settings.findViewById(R.id.iv_scanQr));
            Activity scan = Host.next(30000);
            assertTrue(scan instanceof ScanQrActivity);
            assertTrue(Host.runUntil(scan::isFinishing, 30000));
            // Settings started the scan for a result. Feeding the scan's result back is what makes
            // settings send the bind.
            shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                    shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        } finally {
            System.clearProperty("chongdong.qr.image");
        }
        backend.State.User me = Session.user(mobile);
        // The bind finishes after the result is delivered, so fromUid is polled until it equals
        // the inviter's id.
        assertTrue(Host.runUntil(() -> me.fromUid == inviter.id, 30000));
        // Settings show the bound inviter as its nickname, " | ", and then its invite code.
        assertEquals(inviter.nickname + " | " + inviter.inviteCode,
                ((TextView) settings.findViewById(R.id.tv_inviteCode)).getText().toString());
    }

    /**
     * D15: invite friends. Nothing in the app starts InviteUserActivity (an orphan), so this starts it as an intent
     * would: it shows the parent's code and invitee count, and the invite details list the invitee.
     */
    @Test
    public void inviteFriendsShowsCodeCountAndInvitees() throws Exception {
        String mobile = Session.mobile();
        Parents.parentCentre(mobile, "小米");
        backend.State.User me = Session.user(mobile);
        String invitee = Session.mobile();
        // The invitee signs up through the sms and login endpoints, passing the parent's code as
        // from_code, which makes the parent its inviter.
        Session.post("api/auth/sms", null, "mobile", invitee);
        Session.post("api/auth/login", null, "mobile", invitee, "code", Session.code(invitee),
                "from_code", me.inviteCode);
        Activity invite = Robolectric.buildActivity(InviteUserActivity.class).setup().get();
        TextView count = invite.findViewById(R.id.tv_inviteNum);
        // The screen is built with no extras, and its count is polled until the one invitee shows.
        assertTrue(Host.runUntil(() -> "1".equals(count.getText().toString()), 30000));
        assertEquals(me.inviteCode, ((TextView) invite.findViewById(R.id.tv_orderdetail_code)).getText().toString());

        Session.tap(invite.findViewById(R.id.layout_inviteDetail));
        Activity detail = Host.next(30000);
        assertTrue(detail instanceof InviteDetailActivity);
        ListView rows = detail.findViewById(R.id.lv_inviteDetail);
        assertTrue(Host.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 30000));
        View row = rows.getAdapter().getView(0, null, rows);
        // The invitee's default name follows the same rule as the parent's: 用户 followed by its
        // mobile from index 7 on.
        assertEquals("用户" + invitee.substring(7), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * D16: my invitation QR code. Nothing in the app starts MyScanCodeActivity (an orphan), so this starts it with the
     * extra it reads: it shows the parent's name and a QR code that reads "wormhole" + the invite code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myInvitationQrCodeShown() throws Exception {
        // The NATIVE graphics mode above makes the bitmap hold real pixels, which the QR decode
        // below needs.
        String mobile = Session.mobile();
        Parents.parentCentre(mobile, "小米");
        backend.State.User me = Session.user(mobile);
        // The invite code is passed under ScanQrActivity's result key, the extra this screen
        // reads.
        Activity mine = Robolectric.buildActivity(MyScanCodeActivity.class, new Intent(Global.mContext, MyScanCodeActivity.class)
                .putExtra(ScanQrActivity.KEY_SCAN_CODE_RESULT, me.inviteCode)).setup().get();
        assertEquals(me.nickname, ((TextView) mine.findViewById(R.id.tv_userName)).getText().toString());
        ImageView qr = mine.findViewById(R.id.iv_qr);
        // The QR drawable is set some time after the screen starts, so it is polled for.
        assertTrue(Host.runUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 30000));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // All pixels are copied out as ARGB ints, width times height of them, for ZXing's
        // luminance source. PURE_BARCODE tells the reader that the image holds nothing but the
        // code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // the image is the code itself, edge to edge, with the parent's photo over its middle
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("wormhole" + me.inviteCode, text);
    }
}
