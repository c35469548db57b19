/*
 * Robolectric tests of the account flows B1 to B13. Each test drives the real screens from where a
 * user would start the flow. It then checks both the app's stored preferences, through sp and
 * isLogin, and the account the backend holds, through user and post. Accounts are prepared
 * beforehand over the backend's own endpoints with LoginHelper.seedAccount or seedEmail. next()
 * waits for a started screen of a wanted type and builds it; type and click act on views by id;
 * popupShown and submitPicker reach popups and dialogs. The social sign-in identity is set through
 * system properties, which are cleared after each test.
 */
package com.belriza.chongdong.login;

import static com.belriza.chongdong.Session.code;
import static com.belriza.chongdong.Session.post;
import static com.belriza.chongdong.Session.user;
import static com.belriza.chongdong.login.LoginHelper.isLogin;
import static com.belriza.chongdong.login.LoginHelper.seedAccount;
import static com.belriza.chongdong.login.LoginHelper.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.SPUtils;
import com.tencent.smtt.sdk.WebView;
import com.belriza.chongdong.view.child.activity.ChildManagerListActivity;
import com.belriza.chongdong.view.parent.activity.MyAccountActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.BabyInterestTagActivity;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.LoginPhoneActivity;
import com.belriza.chongdong.view.login.activity.PwdLoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.login.activity.en.EmailForgetPasswordActivity;
import com.belriza.chongdong.view.login.activity.en.EmailRegisterActivity;
import com.belriza.chongdong.view.login.activity.en.EmailSetPasswordActivity;
import com.belriza.chongdong.view.login.activity.en.EmailVerificationCodeActivity;
import com.belriza.chongdong.view.login.activity.en.OverseasLoginActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.SettingsActivity;
import com.belriza.chongdong.view.parent.activity.UpdataPassWordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account and login jobs (B1-B13), each from where the user starts it, with the backend stand-in. */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /**
     * Runs after each test, so a social identity set by B3 cannot carry over into a later test.
     */
    @After
    public void forgetTheWeChatIdentity() throws Exception {
        System.clearProperty("chongdong.social.uid");
        System.clearProperty("chongdong.social.access_token");
    }

    /** The next started activity of this type, skipping others the app starts on the way; created as Android would. */
    static <T extends Activity> T next(Class<T> type, long appMillis) {
        // A one-element array lets the polling lambda hand the matching intent out.
        Intent[] found = new Intent[1];
        // Each poll drains the queue of started intents. Intents for other screens are dropped on
        // the way, so a later next() will not see them.
        Host.runUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An intent without a component is skipped instead of failing on getComponent().
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, appMillis);
        assertNotNull("started " + type.getSimpleName(), found[0]);
        // Robolectric does not create the started screen by itself, so it is built from the found
        // intent and taken through its start-up lifecycle here.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        Session.tap(a.findViewById(id));
    }

    /** Opens the settings from the portrait home's parent centre (tab 5). */
    static Activity openSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        // The condition is never true, so this only lets the parent-centre tab settle for 300 ms
        // before the click.
        Host.runUntil(() -> false, 300);
        click(main, R.id.layout_settings);
        return next(SettingsActivity.class, 2000);
    }

    static boolean passwordWorks(String field, String account, String password) throws Exception {
        // This logs in directly against the backend without going through any screen; a code of 0
        // means the account and password pair was accepted.
        return post("api/auth/login", null, field, account, "password", password).get("code").getAsInt() == 0;
    }

    @Test
    public void b1_phoneAndSmsCodeLogsInAndKeepsTheChild() throws Exception {
        // The account has a social id, no password and a named child; after login that child
        // should become the stored nickname.
        seedAccount("13900000001", "wx-b1", null, "小一");
        Activity phone = LoginHelper.openPhoneLogin();
        LoginHelper.enterCode(phone, "13900000001");
        // The login runs through network calls, so the test polls for up to 20000 ms.
        assertTrue(Host.runUntil(LoginHelper::isLogin, 20000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小一", sp("NICKNAME"));
        // The stored ID must equal the id the backend holds for that mobile.
        assertEquals(user("13900000001").id, SPUtils.get(RuntimeEnvironment.getApplication(), "ID", 0));
        // The phone screen closes itself after a successful login.
        assertTrue(Host.runUntil(phone::isFinishing, 2000));
    }

    @Test
    public void b2_phoneAndPasswordLogsIn() throws Exception {
        seedAccount("13900000002", "wx-b2", "secret22", "小二");
        Activity phone = LoginHelper.openPhoneLogin();
        // This switches from the code login to the password login screen.
        click(phone, R.id.tv_pwdLogin);
        PwdLoginActivity pwd = next(PwdLoginActivity.class, 2000);
        type(pwd, R.id.et_login_account, "13900000002");
        type(pwd, R.id.et_login_pwd, "secret22");
        click(pwd, R.id.btn_login);
        assertTrue(Host.runUntil(LoginHelper::isLogin, 20000));
        assertEquals("13900000002", sp("MOBILE"));
        assertEquals("小二", sp("NICKNAME"));
        assertTrue(pwd.isFinishing());
    }

    static PopupWindow popupShown() {
        // The popup is caught from inside the polling lambda. It counts only once it is actually
        // showing, not merely created.
        PopupWindow[] popup = new PopupWindow[1];
        assertTrue("a popup shows", Host.runUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow()) != null && popup[0].isShowing(), 20000));
        return popup[0];
    }

    @Test
    public void b3_weChatIsBoundToThePhoneAccountAndLogsItIn() throws Exception {
        // Phone first: the account has no WeChat yet; the WeChat signed in is bound to another account, which it leaves.
        seedAccount("13900000033", "wx-b3", null, null);
        // The app reads the social sign-in identity from these properties.
        System.setProperty("chongdong.social.uid", "wx-b3");
        System.setProperty("chongdong.social.access_token", "wx-token-b3");
        // The login uses mobile ...03, which has no social id, while ...33 already holds wx-b3.
        LoginHelper.enterCode(LoginHelper.openPhoneLogin(), "13900000003");
        // The first popup offers to bind. The second confirms replacing the existing binding,
        // because wx-b3 is already on the other account.
        popupShown().getContentView().findViewById(R.id.btn_bind_wx).performClick();
        popupShown().getContentView().findViewById(R.id.btn_sure_replace).performClick();
        next(ExpandChildInfoActivity.class, 20000);
        // The binding moved: the new mobile now has the id and the old account's openid is empty.
        assertEquals("wx-b3", user("13900000003").openid);
        assertEquals("", user("13900000033").openid);

        // WeChat first: a WeChat no account has is asked for a phone number, then bound to it and logged in.
        System.setProperty("chongdong.social.uid", "wx-b3-new");
        Activity login = LoginHelper.openLogin();
        // The agreement tip is tapped before the social button, the same order enterCode uses
        // before it logs in.
        click(login, R.id.rl_tips_click);
        click(login, R.id.btn_wx_login);
        LoginPhoneActivity bind = next(LoginPhoneActivity.class, 20000);
        // The phone screen is reused for binding and shows a different title.
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.login_title_tv)).getText().toString());
        LoginHelper.enterCode(bind, "13900000303");
        next(ExpandChildInfoActivity.class, 20000);
        assertEquals("wx-b3-new", user("13900000303").openid);
        assertEquals("13900000303", sp("MOBILE"));
    }

    @Test
    public void b4_loginIsHandedToAndFromTheSisterApps() throws Exception {
        Activity phone = LoginHelper.openPhoneLogin();
        click(phone, R.id.iv_ikind_parent);
        // With no sister app installed, the button only shows a toast.
        assertEquals("请下载爱幼儿园家长端App", ShadowToast.getTextOfLatestToast());

        PackageInfo sister = new PackageInfo();
        sister.packageName = "com.amfakids.ikindergarten";
        // A package of that name is registered with the shadow package manager, so the app finds
        // it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sister);
        click(phone, R.id.iv_ikind_parent);
        // The outgoing intent names an activity in the other package directly; its flags and type
        // extra are checked exactly.
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.amfakids.ikindergarten.view.login.activity.WormholeAppLoginActivity", out.getComponent().getClassName());
        assertEquals(241, out.getFlags());
        assertEquals("1", out.getStringExtra("type"));
        // The phone login closes after handing the login off.
        assertTrue(phone.isFinishing());

        // In: a sister app opens the phone login with its login answer.
        String token = seedAccount("13900000004", "wx-b4", null, "小四");
        // The JSON answer of api/auth/me for the seeded session is passed in the data extra, as a
        // sister app would pass it.
        String answer = post("api/auth/me", null, "token", token).toString();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).setFlags(241).putExtra("data", answer);
        // The screen is built straight from that intent with the same flags. Login happens during
        // setup, so no polling follows.
        Robolectric.buildActivity(LoginPhoneActivity.class, in).setup();
        assertTrue(isLogin());
        assertEquals("小四", sp("NICKNAME"));
    }

    /** Makes an e-mail account with a password and a child (an e-mail code login elsewhere). */
    static void seedEmail(String email, String password) throws Exception {
        // These are the same steps as seedAccount, but with account_type 2 and an email field. The
        // code sent to the email is read back with code().
        post("api/auth/sms", null, "email", email, "account_type", "2");
        String token = post("api/auth/login", null, "email", email, "code", code(email), "from_code", "",
                "account_type", "2").getAsJsonObject("data").get("access_token").getAsString();
        // The password is set with the same fixed reset parameters that seedAccount uses.
        post("api/auth/reset", null, "token", token, "newpassword", password, "code", "10086", "pass_code", "1");
        post("api/bindbaby", null, "token", token, "nickname", "Mia", "gender", "2", "birthday", "2020-05-06");
    }

    static OverseasLoginActivity openOverseas() {
        // The overseas entry is reached from the ordinary login entry.
        click(LoginHelper.openLogin(), R.id.tv_overseas_login);
        return next(OverseasLoginActivity.class, 2000);
    }

    @Test
    public void b5_overseasEmailAndPasswordLogsIn() throws Exception {
        seedEmail("b5@example.com", "secret55");
        OverseasLoginActivity overseas = openOverseas();
        type(overseas, R.id.et_login_account, "b5@example.com");
        type(overseas, R.id.et_login_pwd, "secret55");
        click(overseas, R.id.btn_login);
        assertTrue(Host.runUntil(LoginHelper::isLogin, 20000));
        // The overseas login stores EMAIL, and the child made by seedEmail becomes the nickname.
        assertEquals("b5@example.com", sp("EMAIL"));
        assertEquals("Mia", sp("NICKNAME"));
    }

    /** On the code screen: types the code the backend sent; then sets the password on the next screen. */
    static Activity codeThenPassword(String email, String password) throws Exception {
        EmailVerificationCodeActivity verify = next(EmailVerificationCodeActivity.class, 2000);
        // The code is sent asynchronously, so the test polls until the backend holds one for this
        // email.
        assertTrue(Host.runUntil(() -> code(email) != null, 20000));
        type(verify, R.id.et_sms_code, code(email));
        click(verify, R.id.btn_login);
        EmailSetPasswordActivity set = next(EmailSetPasswordActivity.class, 20000);
        type(set, R.id.et_login_pwd, password);
        click(set, R.id.btn_login);
        return set;
    }

    @Test
    public void b6_registerWithEmail() throws Exception {
        // Registration starts from the sign-in text on the overseas screen.
        click(openOverseas(), R.id.tv_sign_in);
        EmailRegisterActivity register = next(EmailRegisterActivity.class, 2000);
        type(register, R.id.et_login_account, "b6@example.com");
        click(register, R.id.btn_login);
        codeThenPassword("b6@example.com", "secret66");
        // A new account has no child, so registration leads to the child profile screen.
        next(ExpandChildInfoActivity.class, 20000);
        assertEquals("b6@example.com", sp("EMAIL"));
        // The password chosen during registration is checked against the backend directly.
        assertTrue(passwordWorks("email", "b6@example.com", "secret66"));
    }

    @Test
    public void b7_resetAForgottenEmailPassword() throws Exception {
        seedEmail("b7@example.com", "oldpass77");
        click(openOverseas(), R.id.tv_forgotten_password);
        EmailForgetPasswordActivity forget = next(EmailForgetPasswordActivity.class, 2000);
        type(forget, R.id.et_login_account, "b7@example.com");
        click(forget, R.id.btn_login);
        codeThenPassword("b7@example.com", "newpass77");
        // After the reset the app counts the user as logged in, and only the new password still
        // works.
        assertTrue(Host.runUntil(LoginHelper::isLogin, 20000));
        assertTrue(passwordWorks("email", "b7@example.com", "newpass77"));
        assertFalse(passwordWorks("email", "b7@example.com", "oldpass77"));
    }

    @Test
    public void b8_theAgreementOpensFromTheLoginEntry() {
        TextView tips = LoginHelper.openLogin().findViewById(R.id.tv_tips);
        Spanned text = (Spanned) tips.getText();
        // The tip's text carries clickable spans. The first opens the document with id 3, titled
        // as the service agreement; the second opens the one titled as the privacy agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(tips);
        X5WebviewActivity web = next(X5WebviewActivity.class, 2000);
        assertEquals("3", web.getIntent().getStringExtra("id"));
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.title_topbar)).getText().toString());
        assertEquals(UrlConfig.getHost() + "special?id=3", ((WebView) web.findViewById(R.id.webview)).getUrl());
        links[1].onClick(tips);
        // next() dropped the intents it passed over, so this second lookup finds only the screen
        // this click opened.
        web = next(X5WebviewActivity.class, 2000);
        assertEquals("用户隐私协议", ((TextView) web.findViewById(R.id.title_topbar)).getText().toString());
    }

    /** Presses the submit text of the picker dialog the screen just showed. */
    static void submitPicker() {
        // Only the latest dialog is searched, so this must follow the click that opened the
        // picker.
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker's default choice is accepted without scrolling. B9 relies on this when it
        // expects gender 1.
        View submit = findText(d.getWindow().getDecorView(), "确定");
        assertNotNull(submit);
        submit.performClick();
    }

    /**
     * A depth-first search of the view tree for the first TextView whose text equals text exactly.
     * It returns null when nothing matches.
     */
    static View findText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void b9_firstLoginCompletesTheChildProfile() throws Exception {
        // No child is given, so the first login goes to the child profile screen.
        seedAccount("13900000009", "wx-b9", null, null);
        LoginHelper.enterCode(LoginHelper.openPhoneLogin(), "13900000009");
        ExpandChildInfoActivity expand = next(ExpandChildInfoActivity.class, 20000);
        type(expand, R.id.et_name, "豆豆");
        click(expand, R.id.tv_childSex);
        submitPicker();
        click(expand, R.id.tv_childBirth);
        submitPicker();
        click(expand, R.id.btn_save);
        assertTrue(Host.runUntil(LoginHelper::isLogin, 20000));
        assertEquals("豆豆", sp("NICKNAME"));
        assertEquals("豆豆", user("13900000009").children.get(0).nickname);
        // The gender was never typed; it comes from the sex picker's default choice.
        assertEquals(1, user("13900000009").children.get(0).gender);
    }

    @Test
    public void b10_theHomeAsksForInterestTagsAndBindsThem() throws Exception {
        seedAccount("13900000010", "wx-b10", null, "小十");
        // logIn goes through the real screens, so the app's state is that of a phone-code login.
        LoginHelper.logIn("13900000010");
        // On the portrait home, the parent centre's child list: making the child the current one reloads the home's child.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        Host.runUntil(() -> false, 300);
        click(main, R.id.tv_change_child);
        Activity children = next(ChildManagerListActivity.class, 2000);
        RecyclerView rows = children.findViewById(R.id.rv_list);
        // The rows load from the backend, so the test waits until at least one is laid out.
        assertTrue(Host.runUntil(() -> rows.getChildCount() > 0, 20000));
        // Making the first child the current one is what leads the app to the interest tag screen.
        rows.getChildAt(0).findViewById(R.id.btn_set_current_default).performClick();
        BabyInterestTagActivity tags = next(BabyInterestTagActivity.class, 20000);
        RecyclerView list = tags.findViewById(R.id.rv_baby_interest_tag_list);
        // Both the item count and the laid-out child count must exceed 2, because the test taps
        // child views 0 and 2 directly.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 2 && list.getChildCount() > 2, 20000));
        list.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        list.getChildAt(2).findViewById(R.id.tv_tag).performClick();
        // Two taps select two tags, and the button text shows that count.
        assertEquals("（已选2个）我选好了", ((TextView) tags.findViewById(R.id.tv_select_ok)).getText().toString());
        click(tags, R.id.tv_select_ok);
        // After the tags are bound, the app continues to the landscape home.
        next(LandMainActivity.class, 20000);
        // The backend keeps the tags as one comma-separated value; two entries are expected.
        assertEquals(2, String.valueOf(user("13900000010").get("interest_tags")).split(",").length);
    }

    /** B10 with no server answering: the tag list ends in the retry view, whose retry loads it; a failed bind ends its loading. */
    @Test
    public void b10_failedInterestTagRequestsEndTheirLoading() throws Exception {
        // The configured backend address is saved first, so the finally block can restore it even
        // if an assertion fails.
        String backend = System.getProperty("chongdong.backend");
        UrlConfig.getHost(); // the class's constants keep the stand-in's host
        System.setProperty("chongdong.backend", "http://127.0.0.1:1"); // nothing listens there
        try {
            // The screen is built while the address points nowhere, so its first tag request
            // fails.
            BabyInterestTagActivity tags = Robolectric.buildActivity(BabyInterestTagActivity.class).setup().get();
            assertTrue("the retry view shows", Host.runUntil(() -> tags.findViewById(R.id.iv_land_retry) != null
                    && tags.findViewById(R.id.iv_land_retry).isShown(), 20000));
            // The failed load must not leave the loading dialog showing.
            assertFalse(tags.isDialogShowing());

            // The address is restored before the retry, so the reload succeeds.
            System.setProperty("chongdong.backend", backend);
            click(tags, R.id.iv_land_retry);
            RecyclerView list = tags.findViewById(R.id.rv_baby_interest_tag_list);
            assertTrue(Host.runUntil(() -> list.getChildCount() > 0, 20000));
            list.getChildAt(0).findViewById(R.id.tv_tag).performClick();
            // The address is broken again, so that only the bind request fails.
            System.setProperty("chongdong.backend", "http://127.0.0.1:1");
            click(tags, R.id.tv_select_ok);
            // A failed bind must close its dialog, show the connection toast and keep the screen
            // open.
            assertTrue("the loading ends", Host.runUntil(() -> !tags.isDialogShowing(), 20000));
            assertEquals("连接失败,请检查网络", ShadowToast.getTextOfLatestToast());
            assertFalse(tags.isFinishing());
        } finally {
            System.setProperty("chongdong.backend", backend);
        }
    }

    @Test
    public void b11_changeTheLoginPasswordFromSettings() throws Exception {
        seedAccount("13900000011", "wx-b11", "oldpass11", "小十一");
        LoginHelper.logIn("13900000011");
        click(openSettings(), R.id.layout_updataPwd);
        UpdataPassWordActivity change = next(UpdataPassWordActivity.class, 2000);
        // The code for the password change goes to the logged-in mobile and is read back from the
        // backend.
        click(change, R.id.btn_get_verify_code);
        assertTrue(Host.runUntil(() -> code("13900000011") != null, 20000));
        type(change, R.id.et_smscode, code("13900000011"));
        type(change, R.id.et_login_pwd, "newpass11");
        click(change, R.id.tv_updata);
        assertTrue(Host.runUntil(change::isFinishing, 20000));
        // Both checks go straight to the backend: the new password logs in and the old one no
        // longer does.
        assertTrue(passwordWorks("mobile", "13900000011", "newpass11"));
        assertFalse(passwordWorks("mobile", "13900000011", "oldpass11"));
    }

    @Test
    public void b12_logOutFromSettings() throws Exception {
        seedAccount("13900000012", "wx-b12", null, "小十二");
        LoginHelper.logIn("13900000012");
        Activity settings = openSettings();
        // The log-out button is waited for until it is visible, so it is clicked only once it
        // shows.
        assertTrue(Host.runUntil(() -> settings.findViewById(R.id.tv_loginOut).getVisibility() == View.VISIBLE, 20000));
        click(settings, R.id.tv_loginOut);
        // The confirm popup is read at once, without polling.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The token is read before confirming, because log-out empties it. It is then used to ask
        // the backend whether that session still exists.
        String token = sp("ACCESS_TOKEN");
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        assertTrue(Host.runUntil(settings::isFinishing, 20000));
        assertFalse(isLogin());
        assertEquals("", sp("ACCESS_TOKEN"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Session.state().user(token)); // the backend ended the session too
    }

    @Test
    public void b13_aLoginElsewhereSendsThisUserToLogin() throws Exception {
        seedAccount("13900000013", "wx-b13", null, "小十三");
        LoginHelper.logIn("13900000013");
        // No screen is touched here, so the app keeps its stored token and login flag as they
        // were.
        seedAccount("13900000013", null, null, null); // the same account logs in on another phone
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        Host.runUntil(() -> false, 300);
        // Opening the account screen is the step after which the test expects LoginActivity to
        // start and the stored login to be cleared.
        click(main, R.id.layout_myAccount);
        next(MyAccountActivity.class, 2000);
        next(LoginActivity.class, 20000);
        assertFalse(isLogin());
        assertEquals("", sp("ACCESS_TOKEN"));
    }
}
