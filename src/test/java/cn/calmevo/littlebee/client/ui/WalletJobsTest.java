package cn.calmevo.littlebee.client.ui;

import static cn.calmevo.littlebee.client.ui.PaymentJobsTest.PHONE;
import static cn.calmevo.littlebee.client.ui.PaymentJobsTest.current;
import static cn.calmevo.littlebee.client.ui.PaymentJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.model.CardRechargeResult;
import cn.calmevo.littlebee.client.ui.fragments.MyWalletFragment;

import com.alipay.sdk.app.PayTask;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance and score, wash-card recharge, the histories, Alipay top-up, the privilege page. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The application context, used for logging in and calling the API outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A pay() call is the stand-in's only reset of an approval a failed test left. */
    @After
    public void resetAlipay() {
        new PayTask(null).pay("");
    }

    @Test
    public void walletTabShowsTheServersBalanceAndScoreAndItsPrivilegePageOrAsksToLogIn() throws Exception {
        // The first launch is logged out, so opening the wallet tab raises the login dialog. The
        // assertion below shows that its negative button opens LoginAndSignInActivity.
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        walletTab(main);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        assertEquals(LoginAndSignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StubServerRule.login(context, PHONE);
        // Seeding before the second launch: the card 100001/123456 adds 100 to the balance, and
        // the dev score call adds 30, hence "100.0" and "30.0" below.
        PaymentJobsTest.call(CardRechargeResult.class, r -> PaymentJobsTest.api().rechargeCard(context, "100001", "123456", r));
        StubServerRule.dev("/dev/score?phone=" + PHONE + "&score=30");
        // A new main activity is needed because the first one was created while logged out.
        main = MainTabBarActivityTest.launch();
        MyWalletFragment wallet = walletTab(main);
        // The balance arrives asynchronously, so the wait is on its text; the score is read only
        // once the balance has shown.
        Ui.idleUntil("the wallet", () -> "100.0".equals(text(wallet, R.id.tv_my_wallet_balance)));
        assertEquals("30.0", text(wallet, R.id.tv_my_wallet_integral));

        // The privilege hint opens the in-app browser on the server's activity page.
        wallet.getView().findViewById(R.id.tv_my_wallet_recharge_privilege_hint_text).performClick();
        InnerBrowerActivity page = Ui.next(main, InnerBrowerActivity.class);
        assertEquals(URLConfig.SERVER_URL + "/pages/activity.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void walletThatFailsToLoadShowsSoAndAsksToLogInAgain() throws Exception {
        StubServerRule.login(context, PHONE);
        // the same phone logs in on another device: this one's token is superseded
        StubServerRule.dev("/index.php/app/send_login_captcha?phone=" + PHONE);
        // The dev captcha endpoint answers JSON whose "code" completes the second login.
        String code = StubServerRule.dev("/dev/captcha?phone=" + PHONE).get("code").getAsString();
        StubServerRule.dev("/index.php/app/login_with_code?phone=" + PHONE + "&code=" + code);

        // Setting up the detail activity loads the wallet with the superseded token. The load
        // fails, the app drops its login and starts the login screen.
        MyWalletDetailActivity host = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        Ui.idleUntil("the load error", () -> "加载钱包信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataCenterManager.getInstance().isLogin());
        assertEquals(LoginAndSignInActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void washCardRechargeFromTheWalletDetailAddsTheCardsValue() throws Exception {
        StubServerRule.login(context, PHONE);
        // The controller is kept so that pause().resume() can make the wallet reload after the
        // recharge.
        ActivityController<MyWalletDetailActivity> controller = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity host = controller.get();
        MyWalletFragment wallet = (MyWalletFragment) host.getSupportFragmentManager().findFragmentById(R.id.rl_my_wallet_detail_container);
        // A fresh account's balance shows as "0", not "0.0".
        Ui.idleUntil("the wallet", () -> "0".equals(text(wallet, R.id.tv_my_wallet_balance)));

        wallet.getView().findViewById(R.id.tv_my_wallet_member_card).performClick();
        WashCarCardRechargeActivity card = Ui.next(host, WashCarCardRechargeActivity.class);
        // Both errors appear after one tap, so the check covers both fields before it stops.
        tap(card, R.id.btn_wash_car_card_recharge);
        assertEquals("请输入卡号", card.cardNumberEditText.getError().toString());
        assertEquals("请输入卡密码", card.cardPasswordEditText.getError().toString());

        // The stub server rejects this number/password pair, and the app shows "卡号或密码错误" while
        // staying on the page.
        card.cardNumberEditText.setText("100002");
        card.cardPasswordEditText.setText("000000");
        tap(card, R.id.btn_wash_car_card_recharge);
        Ui.idleUntil("the card error", () -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The same card with its right password succeeds: the balance goes from 0 to 200.0 and the
        // activity finishes.
        card.cardPasswordEditText.setText("234567");
        tap(card, R.id.btn_wash_car_card_recharge);
        Ui.idleUntil("the recharge", card::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200.0, current().getUser().getWealth(), 0);
        card.presenter.addWealth("5"); // the payment presenters' shared top-up adds to the held balance
        // The 205.0 is the 200.0 from the card plus the "5". The wallet, reloaded on resume, still
        // shows 200.0, so this addition stays out of what it displays.
        assertEquals(205.0, DataCenterManager.getInstance().getWealthValue(), 0);

        // Pausing and resuming the detail activity is what makes the wallet fetch the new balance.
        controller.pause().resume();
        Ui.idleUntil("the new balance", () -> "200.0".equals(text(wallet, R.id.tv_my_wallet_balance)));
    }

    @Test
    public void walletDetailShowsOneWalletAfterARotation() throws Exception {
        StubServerRule.login(context, PHONE);
        ActivityController<MyWalletDetailActivity> controller = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        // recreate stands for a rotation; exactly one fragment afterwards means the restored
        // activity does not add a second wallet on top of the restored one.
        controller.recreate();
        List<Fragment> wallets = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, wallets.size());
        Ui.idleUntil("the wallet", () -> "0".equals(text(wallets.get(0), R.id.tv_my_wallet_balance)));
    }

    @Test
    public void balanceAndScoreHistoriesListTheServersRecordsPageByPage() throws Exception {
        StubServerRule.login(context, PHONE);
        // This card adds 50, which shows as "50.0元". The loop then adds 16 score records of 1
        // each, totalling "16.0".
        PaymentJobsTest.rechargeCard("100003", "345678");
        for (int i = 0; i < 16; i++) {
            StubServerRule.dev("/dev/score?phone=" + PHONE + "&score=1");
        }
        PaymentJobsTest.refreshUser();
        MyWalletDetailActivity host = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        MyWalletFragment wallet = (MyWalletFragment) host.getSupportFragmentManager().findFragmentById(R.id.rl_my_wallet_detail_container);

        wallet.getView().findViewById(R.id.tv_my_wallet_balance).performClick();
        MyBalanceActivity balance = Ui.next(host, MyBalanceActivity.class);
        List<String> rows = records(balance, 1);
        assertEquals("50.0元", balance.mBalanceView.getText().toString());
        // rows holds each shown text in order; the first and third are the record's title and
        // signed amount.
        assertEquals(List.of("洗车卡充值", "+50"), List.of(rows.get(0), rows.get(2)));
        Ui.idle();

        wallet.getView().findViewById(R.id.tv_my_wallet_integral).performClick();
        MyIntegralActivity score = Ui.next(host, MyIntegralActivity.class);
        // Only 15 of the 16 score records come on the first page.
        List<String> scores = records(score, 15);
        assertEquals(List.of("积分奖励", "+1"), List.of(scores.get(0), scores.get(2)));
        assertEquals("16.0", score.mBalanceView.getText().toString());
        scrollToEnd(score);
        // The scroll to the last row loads the second page, bringing the one remaining record (15
        // + 1 = 16).
        Ui.idleUntil("the second page", () -> score.presenter.getAdapter().getAdapterItemCount() == 16);
        scrollToEnd(score);
        // A scroll at the end of the last page loads nothing and shows the no-more-data toast.
        Ui.idleUntil("the end of the list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHistoryWithAHeaderShowsEachRecordInItsRow() throws Exception {
        StubServerRule.login(context, PHONE);
        // Three score records, of 1, 2 and 3.
        for (int score = 1; score <= 3; score++) {
            StubServerRule.dev("/dev/score?phone=" + PHONE + "&score=" + score);
        }
        MyIntegralActivity history = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        List<String> rows = records(history, 3);
        // After a header is added and the adapter rebinds, the texts must equal those read without
        // it, so each record still shows in its own row.
        history.mExpenseListView.setParallaxHeader(new android.view.View(history));
        history.presenter.getAdapter().notifyDataSetChanged();
        Ui.idle();
        assertEquals(rows, Ui.texts(history.mExpenseListView));
    }

    @Test
    public void alipayTopUpFromMyBalanceAddsTheAmountOnlyWhenPaid() throws Exception {
        StubServerRule.login(context, PHONE);
        ActivityController<MyBalanceActivity> controller = Robolectric.buildActivity(MyBalanceActivity.class).setup();
        MyBalanceActivity balance = controller.get();
        // Waits for the empty history to finish loading before its recharge action is tapped.
        records(balance, 0);

        tap(balance, R.id.tv_my_expense_detail_balance_action_text);
        BalanceRechargeActivity recharge = Ui.next(balance, BalanceRechargeActivity.class);
        tap(recharge, R.id.btn_balance_recharge);
        assertEquals("请输入充值金额", recharge.amountEditText.getError().toString());

        recharge.amountEditText.setText("30");
        tap(recharge, R.id.btn_balance_recharge);
        Ui.idleUntil("the unpaid message", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0.0, current().getUser().getWealth(), 0);

        // The approved payment echoes the order info, whose total_fee and notify_url are checked
        // below.
        PayTask.approveNextPaymentForTest();
        tap(recharge, R.id.btn_balance_recharge);
        Ui.idleUntil("the top-up", recharge::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PayTask.getLastOrderInfo().contains("&total_fee=\"30\"&notify_url=\"" + URLConfig.CARD_ALIPAY_NOTIFY_URL + "\""));
        // The balance update arrives after the recharge activity has finished, so it has its own
        // wait.
        Ui.idleUntil("the reported top-up", () -> PaymentJobsTest.current().getUser().getWealth() == 30.0);

        // Resuming reloads the history, now one Alipay row of +30.
        controller.pause().resume();
        List<String> rows = records(balance, 1);
        assertEquals(List.of("支付宝充值", "+30"), List.of(rows.get(0), rows.get(2)));
        assertEquals("30.0元", balance.mBalanceView.getText().toString());
    }

    /**
     * Tab index 2 must hold the wallet fragment, or the cast below fails. The idle lets the tab
     * switch attach its fragment before the lookup by the current tab's tag.
     */
    private static MyWalletFragment walletTab(MainTabBarActivity main) {
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(2);
        Ui.idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        return (MyWalletFragment) shown;
    }

    private static String text(Fragment fragment, int id) {
        // Needs the fragment's view to be created already; getView gives null before that.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The user scrolls the history to its last row, where it loads the next page. */
    private static void scrollToEnd(BaseExpenseDetailActivity history) {
        android.support.v7.widget.RecyclerView list = history.mExpenseListView.mRecyclerView;
        // Uses the recycler's own item count, so the very last position is reached and the next
        // page is requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.idle();
    }

    /** Waits for the history's list to hold that many records and returns the texts of its rows. */
    private static List<String> records(BaseExpenseDetailActivity history, int count) {
        // The adapter is null until the presenter has made one, hence the check before counting.
        // The count must match exactly, so a wrong page size never satisfies the wait.
        Ui.idleUntil("the records", () -> history.presenter.getAdapter() != null
                && history.presenter.getAdapter().getAdapterItemCount() == count);
        return Ui.texts(history.mExpenseListView);
    }
}
