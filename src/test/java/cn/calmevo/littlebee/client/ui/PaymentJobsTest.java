/*
 * Pays orders through the two payment screens against the stub server. Static helpers set up a
 * car, orders, card recharges and score through the api helper and dev routes. Each test opens a
 * payment screen with the order's id, price and type extras, taps a method and the pay button, and
 * then checks the order on the server and the user's balance or score both on the server and in
 * DataCenterManager. Alipay payments succeed only after PayTask.approveNextPaymentForTest. The
 * helpers are package-visible static methods that need a signed-in app.
 */
package cn.calmevo.littlebee.client.ui;

import static cn.calmevo.littlebee.client.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.CardRechargeResult;
import cn.calmevo.littlebee.client.model.CreateOrderResult;
import cn.calmevo.littlebee.client.model.CreateStoreOrderResult;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderDetailResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.model.StoreOrderDetailResult;
import cn.calmevo.littlebee.client.presenter.PaymentPresenterManager;

import com.alipay.sdk.app.PayTask;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order by balance, score or Alipay on OrderPaymentActivityV1, and on the older OrderPaymentActivity. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    static final String PHONE = "13900007001";
    /**
     * This is the toast the app shows when the server refuses a payment for too little balance or
     * score.
     */
    static final String TOO_LOW = "余额或积分不足，或订单当前状态不允许此操作";

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The payment manager is process-wide: start each test from a new process's one, as FreshAppRule does. */
    @Before
    public void freshPaymentManager() throws Exception {
        Field instance = PaymentPresenterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the private static instance means a payment started in an earlier test does not
        // reach this one's screens.
        instance.set(null, null);
    }

    /** A pay() call is the stand-in's only reset of an approval a failed test left. */
    @After
    public void resetAlipay() {
        new PayTask(null).pay("");
    }

    @Test
    public void paysAVisitOrderByBalanceOnceTheBalanceIsEnough() throws Exception {
        StubServerRule.login(context, PHONE);
        String orderId = createVisitOrder(addCar());

        OrderPaymentActivityV1 pay = openV1(orderId, "25", 1);
        tap(pay, R.id.btn_order_payment_positive_v1);
        // Before any recharge the balance is empty, so the server refuses, the toast appears and
        // the screen stays open.
        Ui.idleUntil("the balance error", () -> TOO_LOW.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        rechargeCard("100001", "123456");
        // The screen is reopened so it reads the balance refreshUser saved, 100.0 after card
        // 100001.
        pay = openV1(orderId, "25", 1);
        assertEquals("账户余额：100.0元", subtitle(pay.mBalancePaymentView));
        tap(pay, R.id.btn_order_payment_positive_v1);
        paid(pay);
        assertEquals(1, visitOrder(orderId).getPayStatus());
        // 100 − 25 = 75, both on the server and in the local data, so the app updates its stored
        // wealth after paying.
        assertEquals(75.0, current().getUser().getWealth(), 0);
        assertEquals(75.0, DataCenterManager.getInstance().getWealthValue(), 0);
    }

    @Test
    public void paysAStoreOrderByScoreOnceTheScoreIsEnough() throws Exception {
        StubServerRule.login(context, PHONE);
        String orderId = createStoreOrder(addCar());

        OrderPaymentActivityV1 pay = openV1(orderId, "20", 2);
        tap(pay, R.id.pmv_order_payment_integral_payment_v1);
        // Choosing score checks it and unchecks balance: only one method is selected at a time.
        assertTrue(pay.mIntegralPaymentView.isChecked() && !pay.mBalancePaymentView.isChecked());
        tap(pay, R.id.btn_order_payment_positive_v1);
        Ui.idleUntil("the score error", () -> TOO_LOW.equals(ShadowToast.getTextOfLatestToast()));

        // The dev route sets the score to 250, and refreshUser stores it locally so the reopened
        // screen shows it.
        StubServerRule.dev("/dev/score?phone=" + PHONE + "&score=250");
        refreshUser();
        pay = openV1(orderId, "20", 2);
        assertEquals("可用积分：250.0", subtitle(pay.mIntegralPaymentView));
        // A price of 20 is shown as 20 yuan or 200 points; paying by score leaves 250 − 200 = 50.
        assertEquals("本单需支付：20元或200积分", pay.mPaymentAmountInfoView.getText().toString());
        tap(pay, R.id.pmv_order_payment_integral_payment_v1);
        tap(pay, R.id.btn_order_payment_positive_v1);
        paid(pay);
        assertTrue(storeOrderPaid(orderId));
        assertEquals(50.0, current().getUser().getScore(), 0);
        assertEquals(50.0, DataCenterManager.getInstance().getScoreValue(), 0);
    }

    @Test
    public void paysByAlipayOnlyWhenAlipaySaysPaidAndReportsItForTheOrderType() throws Exception {
        StubServerRule.login(context, PHONE);
        String car = addCar();
        String orderId = createVisitOrder(car);

        OrderPaymentActivityV1 pay = openV1(orderId, "25", 1);
        tap(pay, R.id.pmv_order_payment_alipay_payment_v1);
        tap(pay, R.id.btn_order_payment_positive_v1);
        // Without an approval PayTask answers as unpaid, so the toast appears, the screen stays
        // open and the server's payStatus stays 0.
        Ui.idleUntil("the unpaid message", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, visitOrder(orderId).getPayStatus());

        PayTask.approveNextPaymentForTest();
        tap(pay, R.id.btn_order_payment_positive_v1);
        paid(pay);
        // The order string carries the price 25 and the visit order's notify URL. The server marks
        // the order paid afterwards, hence the wait.
        assertTrue(PayTask.getLastOrderInfo().contains("&total_fee=\"25\"&notify_url=\"" + URLConfig.ORDER_ALIPAY_NOTIFY_URL + "\""));
        Ui.idleUntil("the reported payment", () -> visitOrder(orderId).getPayStatus() == 1);

        String storeOrderId = createStoreOrder(car);
        pay = openV1(storeOrderId, "20", 2);
        tap(pay, R.id.pmv_order_payment_alipay_payment_v1);
        PayTask.approveNextPaymentForTest();
        tap(pay, R.id.btn_order_payment_positive_v1);
        paid(pay);
        // A store order uses the store notify URL. The balance is still 0 because this test never
        // recharged and Alipay does not draw on it.
        assertTrue(PayTask.getLastOrderInfo().contains("&notify_url=\"" + URLConfig.STORE_ALIPAY_NOTIFY_URL + "\""));
        Ui.idleUntil("the reported store payment", () -> storeOrderPaid(storeOrderId));
        assertEquals(0.0, current().getUser().getWealth(), 0);
    }

    @Test
    public void theAlipayOrderStringQuotesEachValueForTheCashierToParse() {
        cn.calmevo.littlebee.client.pay.Order order = new cn.calmevo.littlebee.client.pay.Order();
        order.setSubject("洗车");
        order.setTotalFee("25");
        // Every key=value pair of the built string must carry its value in double quotes, with no
        // quote inside.
        for (String pair : order.buildOrderString().split("&")) {
            assertTrue(pair, pair.matches("\\w+=\"[^\"]*\""));
        }
    }

    @Test
    public void olderPaymentScreenPaysTheOrderOfItsIntent() throws Exception {
        StubServerRule.login(context, PHONE);
        rechargeCard("100002", "234567");
        String orderId = createVisitOrder(addCar());
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class,
                new Intent(context, OrderPaymentActivity.class).putExtra("orderId", orderId).putExtra("price", "25")).setup().get();
        // The older screen puts the balance in its button: 200.0 after card 100002.
        assertEquals("余额支付（账户余额：200.0元）", pay.mBalancePaymentButton.getText().toString());

        tap(pay, R.id.btn_positive);
        // With no method chosen, the pay button only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pay.mBalancePaymentButton.performClick();
        Ui.idle();
        tap(pay, R.id.btn_positive);
        Ui.idleUntil("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, visitOrder(orderId).getPayStatus());
        // 200 − 25 = 175 left after the balance payment.
        assertEquals(175.0, current().getUser().getWealth(), 0);
    }

    private OrderPaymentActivityV1 openV1(String orderId, String price, int orderType) {
        Intent intent = new Intent(context, OrderPaymentActivityV1.class)
                .putExtra("price", price).putExtra("orderId", orderId).putExtra("order_type", orderType);
        return Robolectric.buildActivity(OrderPaymentActivityV1.class, intent).setup().get();
    }

    /** The payment screen closed on success and opened the share screen. */
    private static void paid(OrderPaymentActivityV1 pay) {
        Ui.idleUntil("the payment", pay::isFinishing);
        // On success the share screen is open and not finishing.
        Activity share = Ui.next(pay, OrderPaymentShareActivity.class);
        assertFalse(share.isFinishing());
    }

    /** A tap on the screen's view; the next tap is taken after the main looper ran (butterknife's debounce). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Ui.idle();
    }

    private static String subtitle(android.view.View method) {
        // The second text inside a method view carries the amount, for example "账户余额：100.0元".
        return Ui.texts(method).get(1);
    }

    /** Set-up: a car of type 轿车 (wash price 25), as the add screen sends it; returns its id. */
    static String addCar() {
        HashMap<String, String> p = new HashMap<>();
        p.put("carId", "101");
        p.put("carBrand", "奥迪");
        p.put("carModel", "奥迪A4L");
        p.put("carColor", "黑色");
        p.put("carNumber", "京A12345");
        p.put("isNew", "0");
        p.put("default", "1");
        call(Result.class, r -> api().submitFormParams(app(), p, r));
        // The id returned is the first car in the server's list.
        return call(CarListResult.class, r -> api().getCarList(app(), r)).getMemberCar().get(0).getId();
    }

    static String createVisitOrder(String carId) {
        HashMap<String, String> p = new HashMap<>();
        p.put("phone", PHONE);
        p.put("orderRemark", "");
        p.put("address", "北京市东城区");
        p.put("latitude", "39.915");
        p.put("longitude", "116.404");
        p.put("orderPrice", "25");
        p.put("memberCarId", carId);
        return call(CreateOrderResult.class, r -> api().createOrder(app(), p, r)).getOrderId();
    }

    static String createStoreOrder(String carId) {
        return call(CreateStoreOrderResult.class, r -> api().createStoreOrder(app(), "11", "1", "1101", carId, "20", r)).getOrderId();
    }

    /** Set-up: a wash card's recharge on the server, then the user read back as the wallet tab does. */
    static void rechargeCard(String card, String password) {
        call(CardRechargeResult.class, r -> api().rechargeCard(app(), card, password, r));
        // Reading the user back stores the new balance locally, where the payment screens read it.
        refreshUser();
    }

    static void refreshUser() {
        // Saving the current user as a login result updates the locally held wealth and score.
        DataCenterManager.getInstance().saveLoginResult(current());
    }

    static LoginResult current() {
        return call(LoginResult.class, r -> api().getCurrentUser(app(), r));
    }

    static Order visitOrder(String orderId) {
        return call(OrderDetailResult.class, r -> api().getOrderDetail(app(), orderId, r)).getOrderDetail();
    }

    static boolean storeOrderPaid(String orderId) {
        return call(StoreOrderDetailResult.class, r -> api().getStoreOrderDetail(app(), orderId, r)).getOrder().isPaymented();
    }

    static LittleBeeApiServiceHelper api() {
        return LittleBeeApiServiceHelper.getInstance();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    interface Request<T> {
        /**
         * One helper call, with the Reply as its callback.
         */
        void send(Reply<T> reply);
    }

    /** Calls the api helper and returns the server's answer, failing on an error. */
    static <T> T call(Class<T> type, Request<T> request) {
        Reply<T> reply = new Reply<>(type);
        request.send(reply);
        try {
            waitFor(reply);
        } catch (InterruptedException e) {
            // An interrupt or a server error becomes an AssertionError, so callers need no throws
            // clause and a failure carries the server's message.
            throw new AssertionError(e);
        }
        if (reply.error != null) {
            throw new AssertionError(reply.error.getMessage());
        }
        return reply.data;
    }
}
