/*
 * Drives the account flows through the app's activities against the API server. It covers SMS
 * login from the mine tab, registration, password login, password reset and change, nickname and
 * phone changes, logout, expired sessions, and the refusals of bad input. Server-side setup goes
 * through LittleBeeApiServiceHelper and StubServerRule.login, screens are driven with Ui, and SMS
 * codes are read back from the server's dev route. The private helpers build the main screen
 * through the launcher, open the mine tab, wait for toasts and call the API directly.
 */
package cn.calmevo.littlebee.client.ui;

import static cn.calmevo.littlebee.client.StubServerRule.dev;
import static cn.calmevo.littlebee.client.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.db.LittleBeeUserDBManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.ObtainCaptchaResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.ui.fragments.MyAccountFragment;

import com.baidu.android.pushservice.PushManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obvaren.appcore.error.TokenInvalidError;
import com.obvaren.appcore.utils.MD5Utils;
import com.obvaren.appcore.utils.PushUtils;
import com.obvaren.appcore.view.ObtainCaptchaView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account jobs (issue 5), run through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Every test uses this one phone; each test gets a new server, so the account never carries
     * over from another test.
     */
    private static final String PHONE = "13900001111";

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();

    @Test
    public void logsInWithAnSmsCodeFromTheMineTab() throws Exception {
        // The account is created and given one address over the API, then the app is signed out
        // locally. The login screen is thus reached with an account that already holds data to
        // show.
        StubServerRule.login(context, PHONE);
        Reply<Result> address = new Reply<>(Result.class);
        api.addAddress(context, "家", "39.9", "116.4", "东城区", address);
        waitFor(address);
        DataCenterManager.getInstance().clearUser();

        ActivityController<MainTabBarActivity> main = mainScreen();
        MyAccountFragment mine = mineTab(main.get());
        Ui.tap(mine.getView().findViewById(R.id.v_my_account_avatar_bg));
        // Signed out, the avatar opens a dialog, and its negative button is the one that leads to
        // the SMS login screen.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        LoginAndSignInActivity login = Ui.next(main.get(), LoginAndSignInActivity.class);
        type(login, R.id.ed_login_and_sign_in_phone_number, PHONE);
        ObtainCaptchaView take = login.findViewById(R.id.tv_login_and_sign_in_take_captcha);
        Ui.tap(take);
        assertTrue(take.isCountingDown());
        awaitToast("验证码已发送");
        // After the send is answered, two seconds of looper time pass, so the label should read 57
        // or 58 seconds depending on where the ticks fall.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(take.getText().toString().matches(".*5[78].*"));
        type(login, R.id.ed_login_and_sign_in_captcha, code(PHONE));
        Ui.tap(login.findViewById(R.id.btn_login_and_registe_login));
        Ui.idleUntil("the login", login::isFinishing);

        assertTrue(DataCenterManager.getInstance().isLogin());
        assertEquals(PHONE, DataCenterManager.getInstance().getUser().getPhone());
        // Pausing and resuming lets the tab show the new session. A new account's nickname is its
        // phone, and the counts reflect no car and the one address added above.
        main.pause().resume();
        assertEquals(PHONE, text(mine, R.id.tv_my_account_nickname));
        assertEquals("0辆", text(mine, R.id.tv_my_accout_my_car_count));
        assertEquals("1个", text(mine, R.id.tv_my_accout_my_address_count));
    }

    @Test
    public void registersWithAPasswordThatThenLogsIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The agreement link opens the in-app browser with the agreement page's address in the
        // inner_url extra.
        Ui.tap(signIn.findViewById(R.id.tv_sign_in_service_agreement_hint_text));
        InnerBrowerActivity agreement = Ui.next(signIn, InnerBrowerActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("inner_url").endsWith("/pages/agree.html"));

        type(signIn, R.id.ed_sign_in_phone_number, PHONE);
        Ui.tap(signIn.findViewById(R.id.tv_sign_in_captcha));
        awaitToast("验证码已发送");
        type(signIn, R.id.ed_sign_in_password, "secret1");
        type(signIn, R.id.ed_sign_in_again_password, "secret1");
        // The code is read after the send toast, so it is the one this screen's request produced.
        type(signIn, R.id.ed_sign_in_captcha, code(PHONE));
        Ui.tap(signIn.findViewById(R.id.btn_sign_in_ok));
        Ui.idleUntil("the registration", signIn::isFinishing);
        // The toast is read only once the screen has finished, so it is the last one the
        // registration showed.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(loginWithPassword(PHONE, "secret1"));
    }

    @Test
    public void aChinesePasswordLogsInAndOneDifferingInACharacterDoesNot() throws Exception {
        // The two passwords differ only in their first character, so the refusal shows that
        // non-ASCII characters take part in the check.
        register(PHONE, "密码123456");
        assertTrue(loginWithPassword(PHONE, "密码123456"));
        assertFalse(loginWithPassword(PHONE, "仆码123456"));
        // The password's digest is the standard MD5 of its UTF-8 bytes; an ASCII one is as it always was.
        assertEquals("05a18736d7ab7fe51ec668530c64a80c", MD5Utils.md5("密码123456"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5("123456"));
    }

    @Test
    public void logsInWithPhoneAndPasswordSendingThePushUserIdThatTheFirstStartBound() throws Exception {
        int pushStarts = PushManager.getStartWorkCalls();
        mainScreen();
        mainScreen();
        // Two launches must raise the push start counter by exactly one, and the binding's user id
        // is then stored and not empty.
        assertEquals(pushStarts + 1, PushManager.getStartWorkCalls());
        assertTrue(PushUtils.isBound(context));
        String pushUserId = PushUtils.getBaiduUserId(context);
        assertFalse(pushUserId.isEmpty());

        register(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_sign_in_phone_number, PHONE);
        type(login, R.id.ed_sign_in_password, "secret1");
        Ui.tap(login.findViewById(R.id.btn_sign_in_ok));
        Ui.idleUntil("the login", login::isFinishing);
        assertTrue(DataCenterManager.getInstance().isLogin());
        assertEquals(PHONE, DataCenterManager.getInstance().getNickName());
        // The server's copy of the user holds the push user id that the login screen sent.
        assertEquals(pushUserId, currentUser().data.getUser().getBaiduUserId());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        register(PHONE, "secret1");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.ed_forget_password_phone_number, PHONE);
        Ui.tap(forget.findViewById(R.id.btn_forget_password_ok));
        // ProgressDialog is itself an AlertDialog, so the wait skips it and ends only at the
        // result dialog that follows.
        Ui.idleUntil("the reset dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(forget.getString(R.string.msg_reset_password_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(forget.isFinishing());

        // The reset SMS carries the new password after its first space; with no space, indexOf
        // would give -1 and the whole message would be used.
        String sms = dev("/dev/captcha?phone=" + PHONE).get("resultMessage").getAsString();
        assertFalse(loginWithPassword(PHONE, "secret1"));
        assertTrue(loginWithPassword(PHONE, sms.substring(sms.indexOf(' ') + 1)));
    }

    @Test
    public void changesThePassword() throws Exception {
        register(PHONE, "secret1");
        StubServerRule.login(context, PHONE);
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // typePasswords also taps submit, so the change request is already sent when the wait
        // starts.
        typePasswords(modify, "secret1", "secret2", "secret2");
        Ui.idleUntil("the change", modify::isFinishing);
        assertEquals(modify.getString(R.string.msg_modify_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(loginWithPassword(PHONE, "secret2"));
        assertFalse(loginWithPassword(PHONE, "secret1"));
    }

    @Test
    public void changesTheNicknameFromTheMineTab() throws Exception {
        StubServerRule.login(context, PHONE);
        ActivityController<MainTabBarActivity> main = mainScreen();
        MyAccountFragment mine = mineTab(main.get());
        SettingActivity setting = openSetting(main.get(), mine);
        Ui.tap(setting.findViewById(R.id.tv_setting_nickname));
        ModifyNicknameActivity modify = Ui.next(setting, ModifyNicknameActivity.class);
        type(modify, R.id.ed_modify_nickname_name, "小蜜蜂ab");
        Ui.tap(modify.findViewById(R.id.btn_modify_nickname_submit));
        Ui.idleUntil("the new nickname", modify::isFinishing);

        // The nickname is checked both on the resumed tab and on the server's copy of the user.
        main.pause().resume();
        assertEquals("小蜜蜂ab", text(mine, R.id.tv_my_account_nickname));
        assertEquals("小蜜蜂ab", currentUser().data.getUser().getNickName());
    }

    @Test
    public void bindsANewPhoneWithAnSmsCode() throws Exception {
        StubServerRule.login(context, PHONE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.tap(setting.findViewById(R.id.tv_setting_bandphone));
        BandPhoneActivity band = Ui.next(setting, BandPhoneActivity.class);
        type(band, R.id.ed_band_phone_phone_number, "13900002222");
        Ui.tap(band.findViewById(R.id.tv_band_phone_take_captcha));
        awaitToast("验证码已发送");
        type(band, R.id.ed_band_phone_captcha, code("13900002222"));
        Ui.tap(band.findViewById(R.id.btn_band_phone_submit));
        Ui.idleUntil("the binding", band::isFinishing);

        // The new phone must show both in the app's session and in the server's copy of the user.
        assertEquals("13900002222", DataCenterManager.getInstance().getUser().getPhone());
        assertEquals("13900002222", currentUser().data.getUser().getPhone());
    }

    @Test
    public void logsOutFromTheSettings() throws Exception {
        LoginResult session = StubServerRule.login(context, PHONE);
        ActivityController<MainTabBarActivity> main = mainScreen();
        MyAccountFragment mine = mineTab(main.get());
        SettingActivity setting = openSetting(main.get(), mine);
        Ui.tap(setting.findViewById(R.id.btn_setting_logout));
        Ui.idleUntil("the logout", setting::isFinishing);

        assertFalse(DataCenterManager.getInstance().isLogin());
        main.pause().resume();
        // With no session the nickname field is empty, and the avatar shows the not-logged-in
        // message instead of opening the settings.
        assertEquals("", text(mine, R.id.tv_my_account_nickname));
        Ui.tap(mine.getView().findViewById(R.id.v_my_account_avatar_bg));
        assertEquals(main.get().getString(R.string.msg_no_login),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Putting the old session back shows the server no longer takes its token: the call fails
        // with TokenInvalidError.
        DataCenterManager.getInstance().saveLoginResult(session);
        assertTrue(currentUser().error instanceof TokenInvalidError);
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogIn() throws Exception {
        StubServerRule.login(context, PHONE);
        Reply<Result> serverLogout = new Reply<>(Result.class);
        // The server-side logout ends the token while the app still holds it and still counts
        // itself signed in.
        api.logout(context, serverLogout);
        waitFor(serverLogout);

        StoreOrderDeatilActivity detail = Robolectric.buildActivity(StoreOrderDeatilActivity.class,
                new Intent(context, StoreOrderDeatilActivity.class).putExtra("orderId", "1")).setup().get();
        // Opening an order's detail makes a request with the dead token. The app is expected to
        // drop the session and start the login screen, which Ui.next looks for in both the
        // activity's and the application's queue.
        Ui.idleUntil("the expired login", () -> !DataCenterManager.getInstance().isLogin());
        Ui.next(detail, LoginAndSignInActivity.class);
    }

    @Test
    public void anExpiredLoginIsToldInTheServersWordsAfterASignedOutRefusalOfTheSameCode() throws Exception {
        // Before any login the current-user call is refused with an empty message. After the
        // server ends a session, the same call's error carries the server's own text.
        assertEquals("", currentUser().error.getMessage());
        StubServerRule.login(context, PHONE);
        Reply<Result> serverLogout = new Reply<>(Result.class);
        api.logout(context, serverLogout);
        waitFor(serverLogout);
        assertEquals("登录已失效，请重新登录", currentUser().error.getMessage());
    }

    @Test
    public void theLoginSurvivesARestart() throws Exception {
        StubServerRule.login(context, PHONE);
        // The wait shows the user reaches the database some time after login returns, so the
        // restart below must not come earlier.
        Ui.idleUntil("the saved user", () -> new LittleBeeUserDBManager(context).getUser() != null);

        // Repeats FreshAppRule's reset of the helper and the manager while leaving the stored
        // data, as a new start of the app would.
        OpenHelperManager.setHelper(null);
        Field instance = DataCenterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DataCenterManager.getInstance().init(context);

        MyAccountFragment mine = mineTab(mainScreen().get());
        assertEquals(PHONE, text(mine, R.id.tv_my_account_nickname));
        // No error means the restored token is still accepted by the server.
        assertNull(currentUser().error);
    }

    @Test
    public void wrongOrEmptyCaptchasAreRefused() throws Exception {
        LoginAndSignInActivity login = Robolectric.buildActivity(LoginAndSignInActivity.class).setup().get();
        type(login, R.id.ed_login_and_sign_in_phone_number, PHONE);
        Ui.tap(login.findViewById(R.id.btn_login_and_registe_login));
        // An empty code is refused at once as an error on the field itself, so no toast is awaited
        // here.
        assertEquals(login.getString(R.string.error_please_input_captcha), error(login, R.id.ed_login_and_sign_in_captcha));
        Ui.tap(login.findViewById(R.id.tv_login_and_sign_in_take_captcha));
        awaitToast("验证码已发送");
        type(login, R.id.ed_login_and_sign_in_captcha, wrong(code(PHONE)));
        Ui.tap(login.findViewById(R.id.btn_login_and_registe_login));
        awaitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(DataCenterManager.getInstance().isLogin());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.ed_sign_in_phone_number, PHONE);
        type(signIn, R.id.ed_sign_in_password, "secret1");
        type(signIn, R.id.ed_sign_in_again_password, "secret1");
        Ui.tap(signIn.findViewById(R.id.btn_sign_in_ok));
        assertEquals(signIn.getString(R.string.error_please_input_captcha), error(signIn, R.id.ed_sign_in_captcha));
        type(signIn, R.id.ed_sign_in_captcha, "000000");
        Ui.tap(signIn.findViewById(R.id.btn_sign_in_ok));
        awaitToast("验证码错误");
        assertFalse(signIn.isFinishing());
        // The refused registration leaves no password account, so a login with that password fails
        // too.
        assertFalse(loginWithPassword(PHONE, "secret1"));

        StubServerRule.login(context, PHONE);
        BandPhoneActivity band = Robolectric.buildActivity(BandPhoneActivity.class).setup().get();
        type(band, R.id.ed_band_phone_phone_number, "13900002222");
        Ui.tap(band.findViewById(R.id.btn_band_phone_submit));
        assertEquals(band.getString(R.string.error_please_input_captcha), error(band, R.id.ed_band_phone_captcha));
        Ui.tap(band.findViewById(R.id.tv_band_phone_take_captcha));
        awaitToast("验证码已发送");
        type(band, R.id.ed_band_phone_captcha, wrong(code("13900002222")));
        Ui.tap(band.findViewById(R.id.btn_band_phone_submit));
        // On the bind screen a wrong code shows as a field error, not as a toast as on the other
        // two screens.
        assertEquals(band.getString(R.string.error_invalid_captcha), error(band, R.id.ed_band_phone_captcha));
    }

    @Test
    public void wrongShortOrDifferingPasswordsAreRefused() throws Exception {
        register(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_sign_in_phone_number, PHONE);
        // secret9 differs from the registered secret1, so the server refuses it and the screen
        // stays open.
        type(login, R.id.ed_sign_in_password, "secret9");
        Ui.tap(login.findViewById(R.id.btn_sign_in_ok));
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(DataCenterManager.getInstance().isLogin());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.ed_sign_in_phone_number, "13900002222");
        // Five characters are refused on the field as invalid, while the seven of secret1 are
        // taken below.
        type(signIn, R.id.ed_sign_in_password, "short");
        Ui.tap(signIn.findViewById(R.id.btn_sign_in_ok));
        assertEquals(signIn.getString(R.string.error_invalid_password), error(signIn, R.id.ed_sign_in_password));
        type(signIn, R.id.ed_sign_in_password, "secret1");
        type(signIn, R.id.ed_sign_in_again_password, "secret2");
        Ui.tap(signIn.findViewById(R.id.btn_sign_in_ok));
        assertEquals(signIn.getString(R.string.error_password_no_equals), error(signIn, R.id.ed_sign_in_again_password));

        StubServerRule.login(context, PHONE);
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        typePasswords(modify, "secret1", "short", "short");
        assertEquals(modify.getString(R.string.error_invalid_password), error(modify, R.id.ed_modify_password_new_password));
        typePasswords(modify, "secret1", "secret2", "secret3");
        assertEquals(modify.getString(R.string.error_password_no_equals),
                error(modify, R.id.ed_modify_password_affirm_new_password));
        // A wrong old password reaches the server and is refused with the same message as a bad
        // login, and the account keeps its old password.
        typePasswords(modify, "secret9", "secret2", "secret2");
        awaitToast("手机号或密码错误");
        assertFalse(modify.isFinishing());
        assertTrue(loginWithPassword(PHONE, "secret1"));
    }

    @Test
    public void nicknamesAgainstThePatternAreRefused() throws Exception {
        StubServerRule.login(context, PHONE);
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        // The pattern check refuses this name, and the server still holds the phone as the
        // nickname.
        type(modify, R.id.ed_modify_nickname_name, "1abcd");
        Ui.tap(modify.findViewById(R.id.btn_modify_nickname_submit));
        assertEquals(modify.getString(R.string.error_invalid_nickname), error(modify, R.id.ed_modify_nickname_name));
        assertEquals(PHONE, currentUser().data.getUser().getNickName());
    }

    // ---- helpers ----

    private static ActivityController<MainTabBarActivity> mainScreen() {
        // The launcher starts the main screen only after looper time passes, so 1600 ms are run
        // before its started intent is read and used to build the main screen.
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainTabBarActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    private static MyAccountFragment mineTab(MainTabBarActivity main) {
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // The mine tab is at index 3; after idling, its fragment is found under the current tab's
        // tag.
        tabHost.setCurrentTab(3);
        Ui.idle();
        return (MyAccountFragment) main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
    }

    private static SettingActivity openSetting(MainTabBarActivity main, MyAccountFragment mine) {
        Ui.tap(mine.getView().findViewById(R.id.v_my_account_avatar_bg));
        return Ui.next(main, SettingActivity.class);
    }

    /** Waits for the toast and takes it off, so that a later wait for the same text waits for a new one. */
    private static void awaitToast(String text) {
        Ui.idleUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read their
     * fields on submit.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void typePasswords(ModifyPasswordActivity modify, String old, String next, String repeat) {
        type(modify, R.id.ed_modify_password_old_password, old);
        type(modify, R.id.ed_modify_password_new_password, next);
        type(modify, R.id.ed_modify_password_affirm_new_password, repeat);
        Ui.tap(modify.findViewById(R.id.btn_modify_password_submit));
    }

    private static String text(MyAccountFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Null when the field shows no error, so comparing it with an expected message fails
        // instead of throwing.
        return error == null ? null : error.toString();
    }

    /** The last SMS code the server sent to the phone. */
    private static String code(String phone) throws Exception {
        // Reads the latest code the server recorded for the phone, so it has to be called after
        // the matching send has been answered.
        return dev("/dev/captcha?phone=" + phone).get("code").getAsString();
    }

    private static String wrong(String code) {
        // Always differs from code: 111111 when the code is 000000, else 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    private void register(String phone, String password) throws Exception {
        Reply<ObtainCaptchaResult> sent = new Reply<>(ObtainCaptchaResult.class);
        api.obtainCaptcha(context, phone, sent);
        waitFor(sent);
        Reply<Result> register = new Reply<>(Result.class);
        // The code is taken from the obtain-code answer itself rather than from the dev route.
        api.registerUser(context, phone, password, sent.data.getCode(), register);
        waitFor(register);
        assertNull(register.error);
    }

    /** Whether the server takes the phone and password (the app's session is left as it is). */
    private boolean loginWithPassword(String phone, String password) throws Exception {
        Reply<LoginResult> login = new Reply<>(LoginResult.class);
        // Null model and brand are passed, and the session is not saved, so only the result tells
        // whether the server took the password.
        api.loginWithAccount(context, phone, password, null, null, login);
        waitFor(login);
        return login.data != null;
    }

    private Reply<LoginResult> currentUser() throws Exception {
        Reply<LoginResult> current = new Reply<>(LoginResult.class);
        api.getCurrentUser(context, current);
        waitFor(current);
        // Returned whether it succeeded or failed, so tests can check either data or error.
        return current;
    }
}
