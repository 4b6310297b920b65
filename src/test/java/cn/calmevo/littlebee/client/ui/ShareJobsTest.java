/*
 * Robolectric tests that drive the after-payment and after-comment share screens, the
 * recommend-the-app screens and the invited-friends status list against the stub server that
 * StubServerRule runs, on the fresh app FreshAppRule provides. Social shares are checked against
 * the list that UMServiceFactory.getShares() records: each entry's media, title, content, target
 * URL and image. SMS shares are checked from the ACTION_SEND intent the screen starts. To force
 * the failure path, a test switches on Robolectric's activity check so an intent with no handler
 * cannot start, and the @After hook switches it off again. Invited friends are seeded by post()
 * and captcha(), which call the server over HTTP directly.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TabHost;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.ShareToSocializeDialog;
import cn.calmevo.littlebee.client.wxapi.WXEntryActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing after paying or commenting, recommending the app and the invited friends' status. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * The signed-in inviter, whose own phone number is also sent as the invite code when the first
     * friend signs on.
     */
    private static final String PHONE = "13911112012";
    /**
     * Every share and SMS must carry this URL; the SMS text is the recommend message with this
     * link appended directly, with no separator between them.
     */
    private static final String LINK = "http://share.example/static/intro.html";

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetStandIns() {
        // Clears the recorded shares so counts asserted later, such as 5 and 1, start from zero in
        // every test.
        UMServiceFactory.reset();
        // Undoes checkActivities(true) from the tests that force an SMS failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void sharesAPaidOrderToEachTargetAndAFailedSmsShareSaysSo() {
        OrderPaymentShareActivity share = Robolectric.buildActivity(OrderPaymentShareActivity.class).setup().get();
        // Here the activity is both the place to look up views and the one whose started intents
        // are read; the helper keeps these apart so it could serve other holders.
        sharesToTheSixTargets(share, share::findViewById);

        // With the check on, the SMS intent has no handler and cannot start, so the screen must
        // fall back to its failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.tap(share.findViewById(R.id.tv_share_to_shore_message));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Cancel finishes this screen, unlike the comment screen, which also starts the main
        // screen.
        Ui.tap(share.findViewById(R.id.btn_share_socialize_cancel));
        assertTrue(share.isFinishing());
    }

    @Test
    public void sharesACommentThenBackOrCancelReturnsToTheMainScreen() {
        CommentResultShareActivity share = Robolectric.buildActivity(CommentResultShareActivity.class).setup().get();
        sharesToTheSixTargets(share, share::findViewById);
        // Back press must start the main tab screen with FLAG_ACTIVITY_CLEAR_TOP and finish
        // itself.
        share.onBackPressed();
        Intent main = shadowOf(share).getNextStartedActivity();
        assertEquals(MainTabBarActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // A second, fresh instance, because the first one is already finishing; cancel must take
        // the same way back as back press.
        share = Robolectric.buildActivity(CommentResultShareActivity.class).setup().get();
        Ui.tap(share.findViewById(R.id.btn_share_socialize_cancel));
        Ui.next(share, MainTabBarActivity.class);
        assertTrue(share.isFinishing());
    }

    @Test
    public void recommendsTheAppFromMineThroughTheShareDialogAndWeiboSignsOnThroughItsApp() {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // Tab index 3 holds the recommend-friend entry that is tapped next.
        tabHost.setCurrentTab(3);
        Ui.idle();
        Ui.tap(main.findViewById(R.id.tv_my_account_recommend_friend));
        RecommendedPrizeActivity prize = Ui.next(main, RecommendedPrizeActivity.class);

        Dialog dialog = openShareDialog(prize);
        Ui.tap(dialog.findViewById(R.id.tv_share_to_qzone));
        // Share screens and this dialog use the ad image, while the recommend screen uses the
        // launcher icon.
        assertShared(SHARE_MEDIA.QZONE, R.drawable.ic_share_to_socialize_ad_image);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The device has the weibo app: signing on goes through it, and its answer comes back as an activity result.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.sina.weibo", "com.sina.weibo.SSOActivity"));
        // The dialog closes after each successful share, so it is opened again for the next
        // target.
        dialog = openShareDialog(prize);
        Ui.tap(dialog.findViewById(R.id.tv_share_to_siane_weibo));
        // With the weibo app present, the tap starts its sign-on screen for a result instead of
        // sharing at once.
        Intent signOn = shadowOf(prize).getNextStartedActivityForResult().intent;
        assertEquals("com.sina.weibo", signOn.getComponent().getPackageName());
        // A cancelled sign-on shows the authorisation-cancelled toast and records no share, so the
        // count stays at the single QZone entry.
        shadowOf(prize).receiveResult(signOn, Activity.RESULT_CANCELED, null);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UMServiceFactory.getShares().size());

        // The same dialog is still showing after the cancel, so tapping again retries the sign-on.
        Ui.tap(dialog.findViewById(R.id.tv_share_to_siane_weibo));
        signOn = shadowOf(prize).getNextStartedActivityForResult().intent;
        // An OK result, even with an empty intent, lets the share go through and closes the
        // dialog.
        shadowOf(prize).receiveResult(signOn, Activity.RESULT_OK, new Intent());
        assertShared(SHARE_MEDIA.SINA, R.drawable.ic_share_to_socialize_ad_image);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = openShareDialog(prize);
        Ui.tap(dialog.findViewById(R.id.tv_share_to_shore_message));
        // The dialog starts the SMS intent through the prize activity, and unlike the social
        // targets it leaves the dialog open, which the taps that follow rely on.
        assertSmsSent(shadowOf(prize).getNextStartedActivity(), message() + LINK, message() + LINK);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.tap(dialog.findViewById(R.id.tv_share_to_shore_message));
        // Once the check is on, the second SMS tap fails and shows the toast; the dialog stays
        // until cancel is tapped.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        Ui.tap(dialog.findViewById(R.id.btn_share_socialize_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listsTheFriendsThisUserInvitedWithTheirStatus() throws Exception {
        // Logs in the inviter first; the register call below reads its user id from
        // DataCenterManager.
        StubServerRule.login(context, PHONE);
        // friend signs on with an invite, notSignedIn only registers with a password, and other
        // signs on with no invite and must not be listed.
        String friend = "13911112013", notSignedIn = "13911112014", other = "13911112015";
        JsonObject signedIn = post("login_with_code", "phone", friend, "code", captcha(friend), "inviteCode", PHONE);
        // Sets the friend's nickname with the userId and accessToken from the sign-on answer, so
        // the friend's row starts with the nickname.
        post("modify_nickname", "nickName", "小王", "userId", signedIn.getAsJsonObject("user").get("userId").getAsString(),
                "accessToken", signedIn.get("accessToken").getAsString());
        // This invite code is the inviter's user id, while the friend's invite code is the phone
        // number; the list is expected to show both.
        post("register_user", "phone", notSignedIn, "password", "e14fcd72fc01736928c70c08a0328de5",
                "code", captcha(notSignedIn), "inviteCode", DataCenterManager.getInstance().getUserId());
        post("login_with_code", "phone", other, "code", captcha(other));

        RecommendedPrizeActivity prize = Robolectric.buildActivity(RecommendedPrizeActivity.class).setup().get();
        Ui.tap(prize.findViewById(R.id.btn_recommend_prize_friend_open_staus));
        FriendOpenStatusActivity status = Ui.next(prize, FriendOpenStatusActivity.class);
        View list = status.findViewById(R.id.rv_super_recyclerview_list);
        // The list loads asynchronously, so the wait lasts until an adapter exists and the last
        // friend's phone is shown.
        Ui.idleUntil("the friends' list", () -> status.friendOpenStatusPresenter.getAdapter() != null
                && Ui.texts(list).contains(notSignedIn));
        List<String> texts = Ui.texts(list);
        // Rows are found by text position: a row with a nickname has four texts (nickname, phone
        // and two statuses), and a row without one has three.
        int row = texts.indexOf("小王"), unregistered = texts.indexOf(notSignedIn);
        assertEquals("[小王, " + friend + ", 已注册, 未消费]", texts.subList(row, row + 4).toString());
        assertEquals("[" + notSignedIn + ", 未注册, 未消费]", texts.subList(unregistered, unregistered + 3).toString());
        assertFalse(texts.contains(other));
        // The recommend button finishes the status screen and returns to the screen below it.
        Ui.tap(status.findViewById(R.id.btn_friend_open_status_recommend_friend));
        assertTrue(status.isFinishing());
    }

    @Test
    public void friendsStatusAsksASignedOutUserToSignInAndASupersededOneToSignInAgain() throws Exception {
        RecommendedPrizeActivity prize = Robolectric.buildActivity(RecommendedPrizeActivity.class).setup().get();
        Ui.tap(prize.findViewById(R.id.btn_recommend_prize_friend_open_staus));
        // Tapping the friends status while signed out shows an alert with msg_no_login instead of
        // opening the list.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.msg_no_login), shadowOf(ask).getMessage().toString());
        // The positive button only dismisses the alert; nothing is started.
        Ui.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ask.isShowing());
        assertNull(shadowOf(prize).getNextStartedActivity());
        Ui.tap(prize.findViewById(R.id.btn_recommend_prize_friend_open_staus));
        // The negative button is the one that leads to the login screen.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        Ui.next(prize, LoginAndSignInActivity.class);

        StubServerRule.login(context, PHONE);
        FriendOpenStatusActivity empty = Robolectric.buildActivity(FriendOpenStatusActivity.class).setup().get();
        // A signed-in user with no invited friends gets the no-data placeholder row.
        Ui.idleUntil("the empty list", () -> empty.friendOpenStatusPresenter.getAdapter() != null);
        assertTrue(Ui.texts(empty.findViewById(R.id.rv_super_recyclerview_list)).contains("暂无数据"));

        // Signing the same phone on again directly on the server makes the app's token stale, so
        // the next list request is refused with the signed-in-elsewhere toast and sends the user
        // to the login screen.
        post("login_with_code", "phone", PHONE, "code", captcha(PHONE));
        FriendOpenStatusActivity status = Robolectric.buildActivity(FriendOpenStatusActivity.class).setup().get();
        Ui.idleUntil("the refusal", () -> "账号已在其他设备登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Ui.next(status, LoginAndSignInActivity.class);
    }

    @Test
    public void recommendsToAFriendBySmsWechatOrMomentsAndOpensTheFriendsStatus() {
        RecommendToFriendActivity recommend = Robolectric.buildActivity(RecommendToFriendActivity.class,
                new Intent(context, RecommendToFriendActivity.class)).setup().get();
        String text = message() + LINK;
        // SMS is the preselected channel, so the first submit sends an SMS without any radio
        // button being tapped.
        Ui.tap(recommend.findViewById(R.id.btn_recommend_friend_submit));
        assertSmsSent(shadowOf(recommend).getNextStartedActivity(), text, text);

        Ui.tap(recommend.findViewById(R.id.rbtn_recommend_friend_share_to_wechat));
        Ui.tap(recommend.findViewById(R.id.btn_recommend_friend_submit));
        // WeChat shares from this screen use the launcher icon and the message plus link as both
        // title and content.
        assertShared(SHARE_MEDIA.WEIXIN, R.mipmap.ic_launcher, text);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Ui.tap(recommend.findViewById(R.id.rbtn_recommend_friend_share_to_wechat_timeline));
        Ui.tap(recommend.findViewById(R.id.btn_recommend_friend_submit));
        assertShared(SHARE_MEDIA.WEIXIN_CIRCLE, R.mipmap.ic_launcher, text);

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.tap(recommend.findViewById(R.id.rbtn_recommend_friend_share_to_sms));
        Ui.tap(recommend.findViewById(R.id.btn_recommend_friend_submit));
        // This screen's failure toast reads differently from the share screens' toast.
        assertEquals("发送短信失败", ShadowToast.getTextOfLatestToast());

        // The toolbar's right action opens the friends status list.
        Ui.tap(recommend.findViewById(R.id.tv_toolbar_right_action));
        Ui.next(recommend, FriendOpenStatusActivity.class);
    }

    @Test
    public void theWechatCallbackScreenIsDeclaredWhereWechatLooksAndStarts() throws Exception {
        // The WeChat SDK looks for its callback activity under the app package plus
        // ".wxapi.WXEntryActivity", so the manifest entry must be at exactly that name.
        ActivityInfo info = context.getPackageManager().getActivityInfo(
                new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"), 0);
        assertEquals(WXEntryActivity.class.getName(), info.name);
        // It must be exported so the WeChat app can start it, and it finishes as soon as it is set
        // up.
        assertTrue(info.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    // ---- helpers ----

    /** Taps each of the six targets of a share screen or dialog; five go through Umeng, the SMS one by intent. */
    private void sharesToTheSixTargets(Activity screen, IntFunction<View> views) {
        // ids[i] pairs with media[i], so both arrays must keep the same order and length.
        int[] ids = {R.id.tv_share_to_qzone, R.id.tv_share_to_qq, R.id.tv_share_to_wechat,
                R.id.tv_share_to_wechat_timeline, R.id.tv_share_to_siane_weibo};
        SHARE_MEDIA[] media = {SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA};
        for (int i = 0; i < ids.length; i++) {
            Ui.tap(views.apply(ids[i]));
            // Only the last recorded share is compared, so a tap that records nothing fails on the
            // previous entry's media.
            assertShared(media[i], R.drawable.ic_share_to_socialize_ad_image);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        Ui.tap(views.apply(R.id.tv_share_to_shore_message));
        assertSmsSent(shadowOf(screen).getNextStartedActivity(), message() + LINK, message() + LINK);
        // One record for each of the five social targets; the SMS share is never recorded there.
        assertEquals(5, UMServiceFactory.getShares().size());
    }

    private void assertShared(SHARE_MEDIA media, int image) {
        // Share screens use the plain recommend message as both title and content.
        assertShared(media, image, message());
    }

    private static void assertShared(SHARE_MEDIA media, int image, String text) {
        List<UMServiceFactory.Share> shares = UMServiceFactory.getShares();
        // With no share recorded, shares.get(-1) throws, which fails the test.
        UMServiceFactory.Share last = shares.get(shares.size() - 1);
        assertEquals(media, last.media);
        assertEquals(text, last.title);
        assertEquals(text, last.content);
        assertEquals(LINK, last.targetUrl);
        assertEquals(image, last.imageResId);
    }

    /**
     * Checks both the generic send text and the sms_body extra, since the code under test sets
     * both.
     */
    private static void assertSmsSent(Intent sms, String text, String body) {
        assertEquals(Intent.ACTION_SEND, sms.getAction());
        assertEquals(text, sms.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    private static Dialog openShareDialog(RecommendedPrizeActivity prize) {
        Ui.tap(prize.findViewById(R.id.btn_recommend_prize_share_to_socialize));
        // The dialog is taken as the latest one shown and must be a showing
        // ShareToSocializeDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareToSocializeDialog && dialog.isShowing());
        return dialog;
    }

    private String message() {
        return context.getString(R.string.str_recommend_message);
    }

    /** Sends a login code to the phone, as another user's device would ask, and reads it from the SMS gateway. */
    private static String captcha(String phone) throws Exception {
        // The code must be requested first; the dev route then returns the code the server
        // generated for that phone.
        post("send_login_captcha", "phone", phone);
        return StubServerRule.dev("/dev/captcha?phone=" + phone).get("code").getAsString();
    }

    /** A request of another user's device straight to the server (the app never sends an invite code). */
    private static JsonObject post(String route, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments alternate key then value; for ("phone", "139…", "code", "1234") the form is
        // "phone=139…&code=1234". Only values are URL-encoded, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // For route "login_with_code" the URL is SERVER_URL + "/index.php/app/login_with_code".
        HttpURLConnection c = (HttpURLConnection) new URL(URLConfig.SERVER_URL + "/index.php/app/" + route).openConnection();
        // Enabling output makes HttpURLConnection send the form as a POST body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // A non-2xx HTTP status makes getInputStream throw, so only a readable answer reaches the
        // JSON check.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
            // The app-level resultCode in the JSON must be 200; the failure message carries the
            // whole answer.
            assertEquals(answer.toString(), 200, answer.get("resultCode").getAsInt());
            return answer;
        }
    }
}
