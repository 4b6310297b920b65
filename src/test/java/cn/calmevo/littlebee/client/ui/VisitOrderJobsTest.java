/*
 * Robolectric tests drive the door-to-door order screens end to end against StubServerRule. Each
 * test logs in, seeds cars, addresses and orders through LittleBeeApiServiceHelper requests that
 * are each awaited with waitFor. It then opens the screens through the launcher and tabs, and
 * checks both what they show and what the server now holds. The private helpers split into screen
 * navigation (openCreateOrder, pick, openOrders, opened, tap) and server seeding (loginWithCar,
 * addCar, newOrder, call, serverOrders). carId is shared state: addCar sets it and newOrder reads
 * it, so a car must be added before any order is made. mainController is also shared: only
 * openOrders sets it, so it must run before any test pauses, resumes or destroys the main screen.
 */
package cn.calmevo.littlebee.client.ui;

import static cn.calmevo.littlebee.client.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.CreateOrderResult;
import cn.calmevo.littlebee.client.model.NearbyBeeInfoResult;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderListResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter;
import cn.calmevo.littlebee.client.ui.fragments.VisitOrderListFragment;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.obvaren.appcore.utils.PushUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Door-to-door orders: create, list, open by status, service flow, cancel, delete, push refresh, the bee map. */
@RunWith(RobolectricTestRunner.class)
public class VisitOrderJobsTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * One address string shared by addAddress, the orders newOrder creates and the detail
     * assertions, so a picked place, a seeded order and a shown address can all be compared for
     * equality.
     */
    private static final String PLACE = "北京市东城区公司路1号";

    private final Context context = RuntimeEnvironment.getApplication();
    private final LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();
    /**
     * Id of the last entry in the server's car list after the latest addCar. newOrder sends it as
     * memberCarId, and Map.of rejects a null value, so creating an order before any addCar throws
     * at once.
     */
    private String carId;
    /**
     * Only openOrders assigns this, keeping the main screen's controller so tests can pause,
     * resume or destroy the screen that holds the order list.
     */
    private ActivityController<MainTabBarActivity> mainController;

    @After
    public void resetDevice() {
        // Tests may fix a device location with setDeviceLocation, and this puts it back after each
        // test so the next one starts from the reset state.
        LocationClient.resetDeviceLocation();
    }

    @Test
    public void createOrderPicksCarAndPlaceThenOpensPaymentForTheNewOrder() throws Exception {
        // A default car and a second car with a different model are seeded so the test can check
        // that switching cars changes the price from 25 to 35.
        StubServerRule.login(context, "13900008001");
        addCar("101", "京A10001", true);
        addCar("202", "京B20002", false);
        addAddress("公司", "39.916", "116.405", PLACE);

        CreateOrderActivity create = openCreateOrder();
        Ui.idleUntil("the default car", () -> "京A10001".equals(create.mCarNumberView.getText().toString()));
        assertEquals("服务价格：25元", create.mServicePriceView.getText().toString());
        BaiduMap map = map(create.beeMapFragment);
        // The wait counts markers: five are expected once the nearby bees and the user's place are
        // drawn.
        Ui.idleUntil("the nearby bees and the user's place", () -> map.getMarkers().size() == 5);

        // Row 1 of the car picker is the second car added, the non-default one, so the shown plate
        // and the price both change.
        pickCar(create, 1);
        assertEquals("京B20002", create.mCarNumberView.getText().toString());
        assertEquals("服务价格：35元", create.mServicePriceView.getText().toString());
        pickPlace(create, 0);
        assertEquals(PLACE, create.mAdressView.getText().toString());

        Ui.tap(create.findViewById(R.id.btn_create_order_ok));
        // A successful create ends with the create screen finishing; the activity it started next
        // must be the payment screen.
        Ui.idleUntil("the new order", create::isFinishing);
        OrderPaymentActivityV1 pay = Ui.next(create, OrderPaymentActivityV1.class);
        List<Order> orders = serverOrders();
        assertEquals(1, orders.size());
        // The server holds exactly one order, and the payment intent must carry its id and the
        // price of the picked car, not the default one.
        assertEquals(orders.get(0).getId(), pay.getIntent().getStringExtra("orderId"));
        assertEquals(PLACE, orders.get(0).getAddress());
        assertEquals("京B20002", orders.get(0).getCar().getCarNumber());
        assertEquals("35", pay.getIntent().getStringExtra("price"));
    }

    @Test
    public void createOrderRefusesWithoutCarPlaceOrNearbyBeeAndShowsAFailedRequest() throws Exception {
        // The location is fixed near the seeded place so the map can find bees before any place is
        // picked.
        LocationClient.setDeviceLocation(39.915, 116.404, "北京市", "");
        StubServerRule.login(context, "13900008002");
        addAddress("上海", "31.230", "121.470", "上海市黄浦区人民路1号");
        addAddress("公司", "39.916", "116.405", PLACE);

        CreateOrderActivity create = openCreateOrder();
        BaiduMap map = map(create.beeMapFragment);
        Ui.idleUntil("the nearby bees", () -> map.getMarkers().size() == 5);
        View ok = create.findViewById(R.id.btn_create_order_ok);
        // The submit is tried with one precondition missing at a time: first no car, then no
        // place, then a place with no bee nearby, then a car deleted on the server.
        Ui.tap(ok);
        waitToast("请选择车型");

        // The car is added only after the screen opened; pick builds the picker fresh from its
        // intent, so the new car appears as row 0.
        addCar("101", "京A10001", false);
        pickCar(create, 0);
        Ui.tap(ok);
        waitToast("请选择洗车地址");

        pickPlace(create, 0);
        // Address row 0 is the far one added first; only the place marker remains there, and
        // submitting with it must be refused by range.
        Ui.idleUntil("no bee near Shanghai", () -> map.getMarkers().size() == 1);
        waitToast("附近暂无小蜜蜂");
        Ui.tap(ok);
        waitToast("该地址超出服务范围");

        pickPlace(create, 1);
        Ui.idleUntil("the bees near the place", () -> map.getMarkers().size() == 5);
        // The picked car is deleted behind the screen, so the submit reaches the server and fails
        // with its error toast. The screen stays open and no order exists.
        call(r -> api.deleteCar(context, carId, r));
        Ui.tap(ok);
        waitToast("记录不存在");
        assertFalse(create.isFinishing());
        assertTrue(serverOrders().isEmpty());
    }

    @Test
    public void ordersTabListsTheServersOrdersRefreshesAndLoadsTheNextPage() throws Exception {
        loginWithCar("13900008003");
        String newest = null;
        // Sixteen orders fill one page of 15 plus one more. newest keeps the last id made; the
        // list shows newest first, so that order sits at index 0.
        for (int i = 0; i < 16; i++) {
            newest = newOrder();
        }
        VisitOrderListFragment visit = openOrders();
        OrderListUltimateViewAdapter adapter = adapter(visit);
        assertEquals(15, adapter.getAdapterItemCount());
        assertEquals("未分配", status(visit, 0));

        // The newest order advances only on the server; its shown status changes only after
        // onRefresh, and the refresh must still hold 15 rows.
        newOrder(newest, "pay", "accept");
        visit.onRefresh();
        Ui.idleUntil("the refreshed first order", () -> "待接单".equals(status(visit, 0)));
        assertEquals(15, adapter.getAdapterItemCount());

        visit.loadMore(15, 15);
        // Asking for the page after 15 rows brings the 16th order; a further request past 16 finds
        // nothing and toasts instead.
        Ui.idleUntil("the next page", () -> adapter.getAdapterItemCount() == 16);
        visit.loadMore(16, 16);
        waitToast("没有更多数据了");
    }

    @Test
    public void theLastPageStopsLoadingMoreWhenTheListIsShownAgain() throws Exception {
        // After the last page is loaded, showing the list again must neither leave the load-more
        // spinner visible nor start another load when scrolled to the end.
        loginWithCar("13900008011");
        for (int i = 0; i < 16; i++) {
            newOrder();
        }
        VisitOrderListFragment visit = openOrders();
        visit.loadMore(15, 15);
        Ui.idleUntil("the last page", () -> adapter(visit).getAdapterItemCount() == 16);
        mainController.pause().resume();
        // Idling 300 ms lets work the fragment posts on resume run before the spinner is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(spins(adapter(visit)));
        // Cleared so that any toast seen after the scroll can only come from a new load attempt.
        ShadowToast.reset();
        // The large offset scrolls well past the last row, to where a load-more would trigger.
        rows(visit).scrollBy(0, 100000);
        Ui.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnOrderOpensTheScreenOfItsStatus() throws Exception {
        loginWithCar("13900008004");
        // Orders are created oldest first and the list shows them newest first. Row 0 is therefore
        // the unpaid order, then rows 1 to 5 are accepted, finished, commented, complained and
        // refunded. Each status must open its own screen.
        newOrder(null, "pay", "cancel", "refund");
        newOrder(null, "pay", "accept", "start", "finish", "complain");
        newOrder(null, "pay", "accept", "start", "finish", "comment");
        newOrder(null, "pay", "accept", "start", "finish");
        newOrder(null, "pay", "accept");
        String unpaid = newOrder();
        VisitOrderListFragment visit = openOrders();
        RecyclerView rows = rows(visit);

        // An unpaid order goes straight to payment, so only the started intent is checked and no
        // activity is built.
        tap(rows, 0, false);
        Intent payment = shadowOf(visit.getActivity()).getNextStartedActivity();
        assertEquals(OrderPaymentActivityV1.class.getName(), payment.getComponent().getClassName());
        assertEquals(unpaid, payment.getStringExtra("orderId"));

        tap(rows, 1, false);
        // opened waits on a view that fills only after the detail has loaded, which is why each
        // screen below names a different view.
        OrderBasicDetailActivity basic = opened(visit, OrderBasicDetailActivity.class, R.id.tv_order_detail_order_address);
        assertEquals(PLACE, text(basic, R.id.tv_order_detail_order_address));
        assertEquals("服务价格：25元", text(basic, R.id.tv_order_detail_order_service_price));
        assertTrue(text(basic, R.id.tv_order_detail_order_status).endsWith("待接单"));
        assertTrue(basic.findViewById(R.id.btn_order_detail_order_detail_cancel).isShown());

        tap(rows, 2, false);
        OrderAllDeatilActivity finished = opened(visit, OrderAllDeatilActivity.class, R.id.tv_order_detail_order_finish_time);
        assertTrue(text(finished, R.id.tv_order_detail_order_start_time).startsWith("开始时间："));
        // A finished order shows both service photos and offers the two answer buttons.
        assertTrue(finished.serviceBeforeFrontImageView.isShown() && finished.serviceAfterRightImageView.isShown());
        assertEquals("评价", text(finished, R.id.btn_positive));
        assertEquals("投诉", text(finished, R.id.btn_negative));

        tap(rows, 3, false);
        OrderAllDeatilActivity commented = opened(visit, OrderAllDeatilActivity.class, R.id.tv_order_detail_service_speed);
        assertEquals("我的评价", text(commented, R.id.tv_order_detail_my_comment));
        assertEquals("洗得很干净", text(commented, R.id.tv_order_my_comment_content));
        assertEquals("服务态度：3分", text(commented, R.id.tv_order_detail_service_attitude));
        // Once commented, the answer buttons are gone, so the order can be rated only once.
        assertFalse(commented.findViewById(R.id.ll_positive_and_negative_button).isShown());

        tap(rows, 4, false);
        OrderAllDeatilActivity complained = opened(visit, OrderAllDeatilActivity.class, R.id.tv_order_my_comment_content);
        assertEquals("我的投诉", text(complained, R.id.tv_order_detail_my_comment));
        assertEquals("漏洗了车顶", text(complained, R.id.tv_order_my_comment_content));
        assertFalse(complained.findViewById(R.id.ll_positive_and_negative_button).isShown());

        tap(rows, 5, false);
        BackedOrderDetailActivity backed = opened(visit, BackedOrderDetailActivity.class,
                R.id.tv_order_detail_back_order_case_content);
        assertEquals("不想洗了", text(backed, R.id.tv_order_detail_back_order_case_content));
    }

    @Test
    public void serviceFlowHighlightsTheStepOfTheOrdersStatus() throws Exception {
        loginWithCar("13900008005");
        // Paid and accepted is the state whose flow step, allocatedView, must be drawn with the
        // selected background.
        newOrder(null, "pay", "accept");
        VisitOrderListFragment visit = openOrders();
        tap(rows(visit), 0, false);
        OrderBasicDetailActivity basic = opened(visit, OrderBasicDetailActivity.class, R.id.tv_order_detail_order_address);

        // Tapping the status text opens the service flow, and the check reads the drawable
        // resource the background was created from.
        Ui.tap(basic.findViewById(R.id.tv_order_detail_order_status));
        ServiceFlowActivity flow = Ui.next(basic, ServiceFlowActivity.class);
        assertEquals(R.drawable.ic_shape_layer_service_flow_item_select_bg, shadowOf(flow.allocatedView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void cancelOrderAsksAReasonCancelsOnTheServerAndTheListAndDetailShowIt() throws Exception {
        loginWithCar("13900008006");
        // A paid order still shows as unassigned, and its detail screen offers cancel.
        newOrder(null, "pay");
        VisitOrderListFragment visit = openOrders();
        assertEquals("未分配", status(visit, 0));
        tap(rows(visit), 0, false);
        OrderBasicDetailActivity basic = opened(visit, OrderBasicDetailActivity.class, R.id.tv_order_detail_order_address);

        CancelOrderAcitvity cancel = openCancel(basic);
        assertEquals("取消订单将退还25元或250.0积分", text(cancel, R.id.tv_cancel_order_refund_amount));
        Ui.tap(cancel.findViewById(R.id.btn_positive));
        // The empty reason is refused locally; only after a reason is typed does the cancel reach
        // the server.
        waitToast("请输入取消订单的原因");
        ((EditText) cancel.findViewById(R.id.ed_cancel_order_case_content)).setText("临时有事");
        Ui.tap(cancel.findViewById(R.id.btn_positive));
        Ui.idleUntil("the cancel", cancel::isFinishing);
        waitToast("退款申请已提交");
        Order cancelled = serverOrders().get(0);
        // The status and back-order codes the server holds after the cancel are asserted as
        // numbers.
        assertEquals(6, cancelled.getStatus());
        assertEquals(8, cancelled.getBackOrderStatus());

        // The list is not refreshed by hand here; pausing and resuming the main screen must bring
        // the cancelled status into row 0.
        mainController.pause().resume();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Ui.idleUntil("the cancelled order in the list", () -> "已作废".equals(status(visit, 0)));
        tap(rows(visit), 0, false);
        OrderBasicDetailActivity detail = opened(visit, OrderBasicDetailActivity.class, R.id.tv_order_detail_order_address);
        assertTrue(text(detail, R.id.tv_order_detail_order_status).endsWith("已作废"));
        assertEquals("临时有事", text(detail, R.id.tv_order_detail_cancel_case_content));
        assertFalse(detail.findViewById(R.id.btn_order_detail_order_detail_cancel).isShown());

        // The cancel is opened again from the first detail screen, which still shows the order as
        // cancellable, so the second request reaches the server and is refused there. The screen
        // stays open.
        CancelOrderAcitvity again = openCancel(basic);
        ((EditText) again.findViewById(R.id.ed_cancel_order_case_content)).setText("再取消一次");
        Ui.tap(again.findViewById(R.id.btn_positive));
        waitToast("余额或积分不足，或订单当前状态不允许此操作");
        assertFalse(again.isFinishing());
    }

    @Test
    public void deleteOrderByLongPressOnlyWhenTheCodeLetsItGo() throws Exception {
        loginWithCar("13900008007");
        // Created in the order gone, paid, deletable, the list shows deletable at row 0, paid at
        // row 1 and gone at row 2.
        String gone = newOrder();
        newOrder(null, "pay");
        String deletable = newOrder();
        VisitOrderListFragment visit = openOrders();
        RecyclerView rows = rows(visit);

        // Long-pressing the paid order offers delete, but it is refused with the toast for
        // unfinished orders.
        tap(rows, 1, true);
        chooseDelete();
        waitToast("未完成的订单不能删除");

        tap(rows, 0, true);
        chooseDelete();
        waitToast("订单已删除");
        // After row 0 goes, two rows remain: the paid order now at row 0 and gone at row 1,
        // matching the two left on the server.
        assertEquals(2, adapter(visit).getAdapterItemCount());
        assertTrue(serverOrders().stream().noneMatch(o -> o.getId().equals(deletable)));
        assertEquals(2, serverOrders().size());

        // gone is deleted on the server behind the list, so deleting its row fails with the
        // server's error. The row stays and the progress dialog must close.
        call(r -> api.deleteOrder(context, gone, r));
        tap(rows, 1, true);
        chooseDelete();
        waitToast("记录不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the deleting progress ends
        assertEquals(2, adapter(visit).getAdapterItemCount());
    }

    @Test
    public void deletingRowsAfterARefreshAndTheNextPageDeletesTheRowsShown() throws Exception {
        loginWithCar("13900008010");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            // Inserting each id at the front makes shown newest first, the same order the server
            // list and the adapter use.
            shown.add(0, newOrder());
        }
        VisitOrderListFragment visit = openOrders();
        // The newest order changes before the refresh so the wait can tell that the refreshed page
        // has arrived.
        newOrder(shown.get(0), "pay", "accept");
        visit.onRefresh();
        Ui.idleUntil("the refreshed list", () -> "待接单".equals(status(visit, 0)));
        visit.loadMore(15, 15);
        Ui.idleUntil("the next page", () -> adapter(visit).getAdapterItemCount() == 17);

        // Rows are deleted in descending order, 16 then 1, so removing 16 first leaves index 1
        // pointing at the same order in both shown and the list.
        for (int row : new int[]{16, 1}) {
            tap(rows(visit), row, true);
            chooseDelete();
            waitToast("订单已删除");
            // Reset because the next delete toasts the same text; without it waitToast would pass
            // at once on the old toast.
            ShadowToast.reset();
            // row is an int, so this is List.remove(int), removing by index and not by value.
            shown.remove(row);
        }
        // Both the server and the adapter must hold exactly the remaining ids, in the same order.
        assertEquals(shown, serverOrders().stream().map(Order::getId).collect(Collectors.toList()));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter(visit).getAdapterItemCount(); i++) {
            rows.add(adapter(visit).getItem(i).getId());
        }
        assertEquals(shown, rows);
    }

    @Test
    public void aPushedOrderChangeRefreshesTheList() throws Exception {
        loginWithCar("13900008008");
        String id = newOrder(null, "pay");
        VisitOrderListFragment visit = openOrders();
        assertEquals("未分配", status(visit, 0));

        // The order advances only on the server; the pushed message is what must make the list
        // reload and show the new status.
        newOrder(id, "accept");
        PushManager.deliverMessage(context, "{\"title\":\"订单\",\"content\":\"小蜜蜂已接单\"}");
        Ui.idleUntil("the pushed change", () -> "待接单".equals(status(visit, 0)));
        assertTrue(PushUtils.hasPushMessage(context));

        // Closed, the list no longer listens for pushes.
        mainController.pause().stop().destroy();
        // The private pushObservers list is read by reflection; after the main screen is destroyed
        // it must equal an empty list, which List.of() matches by List equality.
        Field observers = DataCenterManager.class.getDeclaredField("pushObservers");
        observers.setAccessible(true);
        assertEquals(List.of(), observers.get(DataCenterManager.getInstance()));
    }

    @Test
    public void beeMapShowsTheUsersPlaceAndTheNearbyBees() throws Exception {
        MainTabBarActivityTest.launch();
        Reply<NearbyBeeInfoResult> nearby = new Reply<>(NearbyBeeInfoResult.class);
        // Nearby bees are fetched for a fixed point and stored in DataCenterManager before the map
        // screen is built.
        api.getNearbyBeeInfo(context, "39.915", "116.404", nearby);
        waitFor(nearby);
        DataCenterManager.getInstance().setNearbyBeeInfo(nearby.data);

        Intent intent = new Intent(context, BeeMapActivity.class).putExtra("lat", 39.9).putExtra("lng", 116.39);
        BeeMapActivity beeMap = Robolectric.buildActivity(BeeMapActivity.class, intent).setup().get();
        BaiduMap map = map(beeMap.mapFragment);
        // Four markers are expected, and the map centres on the stored bee point rather than the
        // lat and lng extras in the intent.
        assertEquals(4, map.getMarkers().size());
        assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.404, map.getMapStatus().target.longitude, 1e-9);
        // Clicking the first marker must open an info window whose view is a TextView naming that
        // bee.
        map.performMarkerClick(map.getMarkers().get(0));
        assertEquals("21号小蜜蜂", ((TextView) map.getInfoWindow().getView()).getText().toString());
    }

    @Test
    public void beeMapKeepsOneMapAfterARotation() throws Exception {
        MainTabBarActivityTest.launch();
        Intent intent = new Intent(context, BeeMapActivity.class).putExtra("lat", 39.9).putExtra("lng", 116.39);
        ActivityController<BeeMapActivity> shown = Robolectric.buildActivity(BeeMapActivity.class, intent).setup();
        // recreate runs a full destroy and rebuild like a rotation; afterwards only one fragment
        // may exist, and it must be the one the activity holds in mapFragment.
        shown.recreate();
        List<Fragment> maps = shown.get().getSupportFragmentManager().getFragments();
        assertEquals(1, maps.size());
        assertEquals(maps.get(0), shown.get().mapFragment);
        assertEquals(39.915, map(maps.get(0)).getMapStatus().target.latitude, 1e-9);
    }

    // ---- screens ----

    /** Home tab → "visit wash". */
    private CreateOrderActivity openCreateOrder() {
        // The home fragment is found by the current tab's tag after switching to tab 0 and idling,
        // so its view exists before the tap.
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(0);
        Ui.idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        Ui.tap(home.getView().findViewById(R.id.tv_home_visit_wash_car));
        return Ui.next(main, CreateOrderActivity.class);
    }

    private static void pickCar(CreateOrderActivity create, int row) {
        pick(create, create.mCarNumberView, MyCarListActivity.class, row);
    }

    private static void pickPlace(CreateOrderActivity create, int row) {
        pick(create, create.mAdressView, SelectWashCarAddressActivity.class, row);
    }

    /** The field's picker screen, its row tapped, its result handed back. */
    private static void pick(CreateOrderActivity create, View field, Class<? extends Activity> screen, int row) {
        Ui.tap(field);
        Intent pick = shadowOf(create).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(screen, pick).setup().get();
        RecyclerView rows = ((UltimateRecyclerView) picker.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        // Waits until the row to tap is among the laid-out children, since the picker loads its
        // list asynchronously.
        Ui.idleUntil("the list to pick from", () -> rows.getChildCount() > row);
        tap(rows, row, false);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Launcher → main screen (kept to pause and resume it) → Orders tab → its door-to-door page, loaded. */
    private VisitOrderListFragment openOrders() {
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // 1600 ms of main-looper time lets the launcher start the main screen, whose intent is
        // read next.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        mainController = Robolectric.buildActivity(MainTabBarActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        MainTabBarActivity main = mainController.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Ui.idle();
        ViewPager pages = main.findViewById(R.id.vp_order_list_viewpager);
        // Page 0 of the orders view pager is the door-to-door list, taken from the pager's
        // adapter.
        VisitOrderListFragment visit = (VisitOrderListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // More than one child means at least one order row is laid out besides the header.
        Ui.idleUntil("the order list", () -> adapter(visit) != null && rows(visit).getChildCount() > 1);
        return visit;
    }

    private static CancelOrderAcitvity openCancel(OrderBasicDetailActivity detail) {
        Ui.tap(detail.findViewById(R.id.btn_order_detail_order_detail_cancel));
        return Ui.next(detail, CancelOrderAcitvity.class);
    }

    /** The detail screen the list started, once its order has loaded. */
    private static <T extends Activity> T opened(VisitOrderListFragment list, Class<T> expected, int loadedView) {
        T detail = Ui.next(list.getActivity(), expected);
        // Polls until the given TextView has text, a sign the order detail has loaded from the
        // server.
        Ui.idleUntil("the order detail", () -> ((TextView) detail.findViewById(loadedView)).getText().length() > 0);
        return detail;
    }

    private static void chooseDelete() {
        // Item 0 of the latest alert dialog, the menu a long press opens, is the delete choice in
        // these tests.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.idle();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text satisfies this
        // at once unless ShadowToast is reset.
        Ui.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView rows(VisitOrderListFragment list) {
        return ((UltimateRecyclerView) list.getView().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
    }

    private static OrderListUltimateViewAdapter adapter(VisitOrderListFragment list) {
        return (OrderListUltimateViewAdapter) rows(list).getAdapter();
    }

    /** The status shown on the list's order at that index (the list's first row is its header), once laid out. */
    private static String status(VisitOrderListFragment list, int order) {
        // 20 ms of idling lets pending layout run. Position order + 1 skips the header, so order 0
        // is position 1.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View row = rows(list).getLayoutManager().findViewByPosition(order + 1);
        // null means the row is not laid out yet, so idleUntil callers keep polling instead of
        // failing.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_order_list_item_status)).getText().toString();
    }

    /** Whether the list ends in a shown loading spinner, its load-more row. */
    private static boolean spins(OrderListUltimateViewAdapter adapter) {
        View row = adapter.getCustomLoadMoreView();
        // Counts as spinning only when the load-more view is a visible ViewGroup with at least one
        // child.
        return row instanceof ViewGroup && row.getVisibility() == View.VISIBLE && ((ViewGroup) row).getChildCount() > 0;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BaiduMap map(Fragment mapFragment) {
        // The MapView is taken to be the fragment view's first child.
        return ((MapView) ((ViewGroup) mapFragment.getView()).getChildAt(0)).getMap();
    }

    /** A finger's tap (or press held past the long-press time) on a row; on the order list, row 0 is the first order. */
    private static void tap(RecyclerView rv, int row, boolean hold) {
        // Only the order list has a header row, so its index is shifted by one; picker lists are
        // tapped at the raw index.
        Ui.tapRow(rv, rv.getAdapter() instanceof OrderListUltimateViewAdapter ? row + 1 : row, hold);
    }

    // ---- server state that isn't the job under test ----

    private void loginWithCar(String phone) throws Exception {
        StubServerRule.login(context, phone);
        // Every such test gets one default car, so carId is set before newOrder runs.
        addCar("101", "京A10001", true);
    }

    private void addCar(String modelId, String plate, boolean isDefault) throws Exception {
        // The form fields are wrapped in a HashMap copy of Map.of, which would be immutable on its
        // own.
        call(r -> api.submitFormParams(context, new HashMap<>(Map.of("carId", modelId, "carBrand", "奥迪",
                "carModel", "奥迪A4L", "carColor", "黑色", "carNumber", plate, "default", isDefault ? "1" : "0")), r));
        Reply<CarListResult> cars = new Reply<>(CarListResult.class);
        api.getCarList(context, cars);
        waitFor(cars);
        // The new car is taken to be the last entry of the car list; with an empty list, get(-1)
        // throws IndexOutOfBoundsException.
        carId = cars.data.getMemberCar().get(cars.data.getMemberCar().size() - 1).getId();
    }

    private void addAddress(String title, String lat, String lng, String address) throws Exception {
        call(r -> api.addAddress(context, title, lat, lng, address, r));
    }

    /** A new order (or the given one), taken through the steps: the user's pay, cancel, comment, complain, or a washer's step. */
    private String newOrder(String id, String... steps) throws Exception {
        if (id == null) {
            Reply<CreateOrderResult> created = new Reply<>(CreateOrderResult.class);
            api.createOrder(context, new HashMap<>(Map.of("memberCarId", carId, "address", PLACE, "latitude", "39.916",
                    "longitude", "116.405")), created);
            waitFor(created);
            id = created.data.getOrderId();
        }
        final String orderId = id;
        for (String step : steps) {
            HashMap<String, String> p = new HashMap<>();
            p.put("orderId", orderId);
            if ("pay".equals(step)) {
                // The payment reference is the order id with a T prefix.
                p.put("orderNumber", "T" + orderId);
                call(r -> api.confirmOrderPayment(context, 1, p, r));
            } else if ("cancel".equals(step)) {
                call(r -> api.cancelOrder(context, 1, orderId, "不想洗了", r));
            } else if ("comment".equals(step)) {
                p.putAll(Map.of("speedScore", "4.0", "qualityScore", "5.0", "attitudeScore", "3.0", "comment", "洗得很干净"));
                call(r -> api.commentOrder(context, 1, p, r));
            } else if ("complain".equals(step)) {
                call(r -> api.complainOrder(context, 1, orderId, "漏洗了车顶", "", "21", r));
            } else {
                // Any step not handled above is a washer step posted to the stub's dev endpoint,
                // and it must answer with resultCode 200 or the test fails.
                assertEquals(200, StubServerRule.dev("/dev/order?type=1&orderId=" + orderId + "&step=" + step)
                        .get("resultCode").getAsInt());
            }
        }
        return orderId;
    }

    private String newOrder() throws Exception {
        return newOrder(null);
    }

    private void call(Consumer<Reply<Result>> request) throws Exception {
        // Sends one request, blocks until it answers, and fails the test if the reply carries any
        // error.
        Reply<Result> reply = new Reply<>(Result.class);
        request.accept(reply);
        waitFor(reply);
        assertNull(reply.error);
    }

    private List<Order> serverOrders() throws Exception {
        // The server's current order list, in the order it returns them, used as the reference
        // against what the screens show.
        Reply<OrderListResult> orders = new Reply<>(OrderListResult.class);
        api.getOrderList(context, orders);
        waitFor(orders);
        return orders.data.getOrderArray();
    }
}
