/*
 * Robolectric tests that drive the store list, the store map, ordering from a store's detail, the
 * store page of the orders tab, and the order detail and cancel screens against the stub server.
 * Server state such as cars, orders, payments and finished orders is seeded through
 * LittleBeeApiServiceHelper calls wrapped by done(), which waits for the Reply and throws if the
 * server refused, and through StubServerRule.dev routes. Lists are read through the
 * SuperUltimateRecyclerView's mRecyclerView and its BaseArrayUltimateRecyclerViewAdapter.
 * scrollToEnd drives the paging and Ui.idleUntil waits for it, with pages of 15 as the tests
 * expect. Pickers started for a result are mostly not run; pick() hands the detail screen the
 * result intent directly.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.CreateStoreOrderResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.model.StoreDetailResult;
import cn.calmevo.littlebee.client.model.StoreOrder;
import cn.calmevo.littlebee.client.model.StoreOrderDetailResult;
import cn.calmevo.littlebee.client.model.WashCarStore;
import cn.calmevo.littlebee.client.ui.adapter.BaseArrayUltimateRecyclerViewAdapter;
import cn.calmevo.littlebee.client.ui.fragments.OrderCenterFragment;
import cn.calmevo.littlebee.client.ui.fragments.StoreListMapFragment;
import cn.calmevo.littlebee.client.ui.fragments.StoreOrderListFragment;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import littlebee.stubserver.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Store jobs: browse stores, see them on a map, order at a store, see, open and cancel store orders. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same API singleton the app uses, called directly here to seed the server before a screen
     * opens.
     */
    private final LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();

    @Test
    public void homeStoreWashListsNearbyStoresByDistanceWithRefreshAndTheNextPage() {
        WashCarStoreListActivity list = openStoreList(MainTabBarActivityTest.launch());
        RecyclerView rows = rows(list, R.id.rv_super_recyclerview_washcar_store_list);
        BaseArrayUltimateRecyclerViewAdapter<WashCarStore> stores = adapter(rows);
        // The first page holds 15 stores, and the nearest one is first.
        assertEquals(15, stores.getAdapterItemCount());
        assertEquals("小蜜蜂王府井店", stores.getItem(0).getName());

        scrollToEnd(rows);
        // The server has one more store, so the second page brings the count to 16.
        Ui.idleUntil("the next page of stores", () -> stores.getAdapterItemCount() == 16);
        LatLng here = new LatLng(DataCenterManager.getInstance().getLatitude(), DataCenterManager.getInstance().getLongitude());
        // Every neighbouring pair, including the pair across the page boundary at 14 and 15, must
        // be in non-decreasing distance from the current location.
        for (int i = 1; i < 16; i++) {
            assertTrue(distance(here, stores.getItem(i - 1)) <= distance(here, stores.getItem(i)));
        }
        scrollToEnd(rows);
        // A third scroll finds nothing more and shows the no-more-data toast instead of adding
        // rows.
        Ui.idleUntil("no more stores", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // A refresh replaces the list with the first page only, so the count drops back from 16 to
        // 15.
        list.onRefresh();
        Ui.idleUntil("the first page again", () -> stores.getAdapterItemCount() == 15);
        assertEquals("小蜜蜂王府井店", stores.getItem(0).getName());
    }

    @Test
    public void aRowThatShowedAStoresImageShowsTheDefaultForAStoreWithoutOne() {
        RecyclerView rows = rows(openStoreList(MainTabBarActivityTest.launch()), R.id.rv_super_recyclerview_washcar_store_list);
        BaseArrayUltimateRecyclerViewAdapter<WashCarStore> stores = adapter(rows);
        // The holder for position 0 is later bound to position 1, the way a recycled row is
        // reused.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        android.widget.ImageView icon = row.itemView.findViewById(R.id.iv_washcar_store_service_icon);
        // Picasso hands its loads to the screen in batches, after a delay on the clock.
        Ui.idleUntil("the store's image", () -> {
            // Each poll advances the clock by 100 ms so Picasso's delayed batch can be delivered.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_banner;
        });
        // An empty image string must bring back the default banner, not leave the previous store's
        // image on the reused row.
        stores.getItem(1).setStoreImg("");
        stores.onBindViewHolder(row, 1);
        Ui.idle();
        assertEquals(R.drawable.ic_default_banner, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theMapShowsAMarkerPerStoreWhoseInfoWindowOpensTheStore() {
        WashCarStoreListActivity list = openStoreList(MainTabBarActivityTest.launch());
        Ui.tap(list.findViewById(R.id.tv_toolbar_right_action));
        WashCarStoreListMapActivity map = Ui.next(list, WashCarStoreListMapActivity.class);
        Fragment fragment = map.getSupportFragmentManager().findFragmentById(R.id.fl_map_store_list_container);
        assertTrue(fragment instanceof StoreListMapFragment);
        // The MapView is the first child of the fragment's root view.
        BaiduMap baiduMap = ((MapView) ((ViewGroup) fragment.getView()).getChildAt(0)).getMap();
        // There is one marker for each store on the first page.
        assertEquals(15, baiduMap.getMarkers().size());

        // Clicking the marker at index 1 must show the second store's info window, which the tap
        // then opens as a detail screen.
        baiduMap.performMarkerClick(baiduMap.getMarkers().get(1));
        View window = baiduMap.getInfoWindow().getView();
        assertTrue(Ui.texts(window).contains("小蜜蜂西单店"));
        Ui.tap(window);
        WashCarStoreDetailActivity detail = Ui.next(map, WashCarStoreDetailActivity.class);
        assertEquals("小蜜蜂西单店", text(detail, R.id.tv_washcar_store_service_class_name));
    }

    @Test
    public void theStoreMapKeepsOneMapAfterARotation() {
        WashCarStoreListActivity list = openStoreList(MainTabBarActivityTest.launch());
        Ui.tap(list.findViewById(R.id.tv_toolbar_right_action));
        // Built from the intent the list started, so the map screen gets the same extras as in
        // real use.
        ActivityController<WashCarStoreListMapActivity> map = Robolectric.buildActivity(WashCarStoreListMapActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        // recreate() goes through a configuration change; the restored fragment must not be joined
        // by a second, newly added map.
        map.recreate();
        List<Fragment> maps = map.get().getSupportFragmentManager().getFragments();
        assertEquals(1, maps.size());
        assertEquals(15, ((MapView) ((ViewGroup) maps.get(0).getView()).getChildAt(0)).getMap().getMarkers().size());
    }

    @Test
    public void aStoresDetailPricesThePickedItemForThePickedCar() throws Exception {
        StubServerRule.login(app, "13900000091");
        addCar("101", "京A12345");
        WashCarStoreListActivity list = openStoreList(MainTabBarActivityTest.launch());
        // Opens the nearest store, which the first test expects to be the first row.
        Ui.tapRow(rows(list, R.id.rv_super_recyclerview_washcar_store_list), 0, false);
        WashCarStoreDetailActivity detail = Ui.next(list, WashCarStoreDetailActivity.class);
        Ui.idleUntil("the store's detail", () -> "小蜜蜂王府井店".equals(text(detail, R.id.tv_washcar_store_service_class_name)));

        Ui.tap(detail.findViewById(R.id.tv_store_detail_car_info));
        ShadowActivity.IntentForResult pickCar = shadowOf(detail).getNextStartedActivityForResult();
        // The car picker is run for real from the intent the detail screen started, and its result
        // intent is then handed back by hand.
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class, pickCar.intent).setup().get();
        RecyclerView carRows = rows(cars, R.id.ultimate_recycler_view);
        Ui.idleUntil("the user's cars", () -> carRows.getAdapter() != null && carRows.getAdapter().getItemCount() > 0);
        Ui.tapRow(carRows, 0, false);
        shadowOf(detail).receiveResult(pickCar.intent, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        assertEquals("京A12345", text(detail, R.id.tv_store_detail_car_number));

        Ui.tap(detail.findViewById(R.id.tv_store_detail_select_service_item));
        ShadowActivity.IntentForResult pickItem = shadowOf(detail).getNextStartedActivityForResult();
        StoreServiceItemListActivity items = Robolectric.buildActivity(StoreServiceItemListActivity.class, pickItem.intent).setup().get();
        RecyclerView itemRows = rows(items, R.id.rv_store_service_item_list);
        Ui.idle();
        // The item row is found by its label rather than by a fixed position.
        Ui.tapRow(itemRows, Ui.texts(itemRows).indexOf("精洗"), false);
        shadowOf(detail).receiveResult(pickItem.intent, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        assertEquals("精洗", text(detail, R.id.tv_store_detail_select_service_item));
        // For car model 101 this item is priced at 50, and once a car and an item are picked,
        // ordering is enabled.
        assertEquals("服务价格：50元", text(detail, R.id.tv_store_detail_service_price));
        assertTrue(detail.findViewById(R.id.btn_store_detail_create_order).isEnabled());
    }

    @Test
    public void creatingAStoreOrderOpensItsPaymentAsAStoreOrder() throws Exception {
        StubServerRule.login(app, "13900000092");
        Car car = addCar("101", "京A23456");
        WashCarStoreDetailActivity detail = openStore(storeOnServer("11"));
        // The detail screen reads the picked car from the "car" extra and the item from
        // "service_item_name", as pick() hands them over.
        pick(detail, R.id.tv_store_detail_car_info, new Intent().putExtra("car", car));
        pick(detail, R.id.tv_store_detail_select_service_item, new Intent().putExtra("service_item_name", "普通洗车"));

        Ui.tap(detail.findViewById(R.id.btn_store_detail_create_order));
        // Creating the order finishes the detail screen, which is what the wait watches for.
        Ui.idleUntil("the order's payment", detail::isFinishing);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPaymentActivityV1.class.getName(), pay.getComponent().getClassName());
        // order_type 2 marks a store order; assertOpened checks the same value on the other
        // screens.
        assertEquals(2, pay.getIntExtra("order_type", 0));
        // For this car model, the plain wash item is priced at "20".
        assertEquals("20", pay.getStringExtra("price"));
        StoreOrderDetailResult order = orderOnServer(pay.getStringExtra("orderId"));
        assertEquals("普通洗车", order.getOrderServiceName());
        assertEquals("未付款", order.getOrderStatusName());
        // The payment screen must set up from this intent without throwing.
        Robolectric.buildActivity(OrderPaymentActivityV1.class, pay).setup();
    }

    @Test
    public void aStoreOrderNeedsAnItemThenACarThenAnItemForTheCarsType() throws Exception {
        StubServerRule.login(app, "13900000093");
        Car mpv = addCar("302", "京A34567");
        WashCarStoreDetailActivity detail = openStore(storeOnServer("13"));
        View create = detail.findViewById(R.id.btn_store_detail_create_order);
        // Validation goes in order: item first, then car, then whether the item fits the car's
        // type.
        Ui.tap(create);
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());

        pick(detail, R.id.tv_store_detail_select_service_item, new Intent().putExtra("service_item_name", "打蜡"));
        Ui.tap(create);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        pick(detail, R.id.tv_store_detail_car_info, new Intent().putExtra("car", mpv));
        // Car model 302 does not take this item; the toast appears as soon as the car is picked,
        // and ordering stays disabled.
        assertEquals("该服务项目不支持您的车型", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isEnabled());
    }

    @Test
    public void theOrdersTabsStorePageListsStoreOrdersRefreshesAndLoadsTheNextPage() throws Exception {
        StubServerRule.login(app, "13900000094");
        Car car = addCar("101", "京A45678");
        // 31 orders give pages of 15, 15 and 1, hence the counts 15, 30 and 31 below.
        for (int i = 0; i < 31; i++) {
            createOrder(car);
        }
        StoreOrderListFragment page = openStoreOrders(MainTabBarActivityTest.launch());
        RecyclerView rows = rows(page.getView(), R.id.ultimate_recycler_view);
        Ui.idleUntil("the store orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        BaseArrayUltimateRecyclerViewAdapter<?> orders = adapter(rows);
        assertEquals(15, orders.getAdapterItemCount());

        scrollToEnd(rows);
        Ui.idleUntil("the second page of orders", () -> orders.getAdapterItemCount() == 30);
        scrollToEnd(rows);
        Ui.idleUntil("the third page of orders", () -> orders.getAdapterItemCount() == 31);

        String newest = createOrder(car);
        page.onRefresh();
        Ui.idleUntil("the refreshed orders", () -> orders.getAdapterItemCount() == 15);
        // After a refresh the list holds only the first page again, led by the newest order.
        assertEquals(newest, ((StoreOrder) orders.getItem(0)).getId());
    }

    @Test
    public void theStoreOrdersLastPageStopsLoadingMoreUntilARefreshBringsAnother() throws Exception {
        StubServerRule.login(app, "13900000098");
        Car car = addCar("101", "京A89012");
        for (int i = 0; i < 16; i++) {
            createOrder(car);
        }
        // The launcher advances to the main screen after its delay on the clock; 1600 ms is enough
        // here. Main is then built from the launcher's intent and kept as a controller so it can
        // be paused and resumed.
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        ActivityController<MainTabBarActivity> main = Robolectric.buildActivity(MainTabBarActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        StoreOrderListFragment page = openStoreOrders(main.get());
        RecyclerView rows = rows(page.getView(), R.id.ultimate_recycler_view);
        Ui.idleUntil("the store orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        BaseArrayUltimateRecyclerViewAdapter<?> orders = adapter(rows);
        scrollToEnd(rows);
        // 16 orders make the second page a last page with a single order.
        Ui.idleUntil("the last page of orders", () -> orders.getAdapterItemCount() == 16);

        // Pause and resume must not turn loading-more back on after the last page.
        main.pause().resume();
        Ui.idle();
        assertFalse(spins(orders));
        ShadowToast.reset();
        scrollToEnd(rows);
        // No toast at all means the scroll sent no request for another page.
        assertNull(ShadowToast.getTextOfLatestToast());

        // One more order makes 17, so after the refresh the spinner must show again and the next
        // page must bring 2 more.
        createOrder(car);
        page.onRefresh();
        Ui.idleUntil("the refreshed orders", () -> orders.getAdapterItemCount() == 15);
        assertTrue(spins(orders));
        scrollToEnd(rows);
        Ui.idleUntil("the new last page", () -> orders.getAdapterItemCount() == 17);
    }

    @Test
    public void aPaidStoreOrderOpensItsDetailAndAnUnpaidOneItsPayment() throws Exception {
        StubServerRule.login(app, "13900000095");
        Car car = addCar("101", "京A56789");
        // The paid order is created first, so with newest first it sits in row 1 and the unpaid
        // order in row 0.
        String paid = createOrder(car);
        pay(paid);
        String unpaid = createOrder(car);
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        RecyclerView rows = rows(openStoreOrders(main).getView(), R.id.ultimate_recycler_view);
        Ui.idleUntil("the store orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        Ui.tapRow(rows, 0, false);
        // An unpaid row opens payment instead of the order's detail.
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderPaymentActivityV1.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        assertEquals(2, pay.getIntExtra("order_type", 0));

        Ui.tapRow(rows, 1, false);
        StoreOrderDeatilActivity detail = Ui.next(main, StoreOrderDeatilActivity.class);
        Ui.idleUntil("the order's detail", () -> paid.equals(text(detail, R.id.tv_store_order_detail_order_number)));
        // A paid but unused order shows the unused status, keeps its cancel button and hides
        // comment and complaint.
        assertEquals("未使用", text(detail, R.id.tv_store_order_status));
        Ui.tap(detail.findViewById(R.id.tv_store_order_detail_call_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // Calling the store goes through ACTION_VIEW with a tel: URI of the store's phone.
        assertEquals("tel:010-65000001", dial.getDataString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_store_order_detail_comment_and_complaint).getVisibility());
        Ui.tap(detail.findViewById(R.id.btn_store_detail_cancel_order));
        assertOpened(detail, CancelOrderAcitvity.class, paid);

        // The dev route marks the order finished on the server; a fresh detail screen then shows
        // the finished state.
        StubServerRule.dev("/dev/order?type=2&step=finish&orderId=" + paid);
        StoreOrderDeatilActivity used = openStoreOrder(paid).get();
        // A finished order can't be cancelled, and its two buttons open comment and complaint
        // instead.
        assertEquals(View.GONE, used.findViewById(R.id.btn_store_detail_cancel_order).getVisibility());
        Ui.tap(used.findViewById(R.id.btn_positive));
        // The comment screen also gets the store's name in "store_name".
        assertEquals("小蜜蜂王府井店", assertOpened(used, CommentActivity.class, paid).getStringExtra("store_name"));
        Ui.tap(used.findViewById(R.id.btn_negative));
        assertOpened(used, ComplaintActivity.class, paid);
    }

    @Test
    public void aStoreOrderIsCancelledWithAReason() throws Exception {
        StubServerRule.login(app, "13900000096");
        String orderId = createOrder(addCar("101", "京A67890"));
        pay(orderId);
        ActivityController<StoreOrderDeatilActivity> shown = openStoreOrder(orderId);
        Ui.tap(shown.get().findViewById(R.id.btn_store_detail_cancel_order));
        CancelOrderAcitvity cancel = Ui.next(shown.get(), CancelOrderAcitvity.class);
        // A paid order of 50 offers a refund of 50 or 500.0 points, which is 10 points per unit of
        // price.
        assertEquals("取消订单将退还50元或500.0积分", text(cancel, R.id.tv_cancel_order_refund_amount));

        Ui.tap(cancel.findViewById(R.id.btn_positive));
        // An empty reason is refused with a toast, and the screen stays open.
        assertEquals("请输入取消订单的原因", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());

        ((TextView) cancel.findViewById(R.id.ed_cancel_order_case_content)).setText("临时有事");
        Ui.tap(cancel.findViewById(R.id.btn_positive));
        Ui.idleUntil("the cancel", cancel::isFinishing);
        StoreOrderDetailResult order = orderOnServer(orderId);
        assertEquals("退单中", order.getOrderStatusName());
        // The reason given reaches the server with the order.
        assertEquals("临时有事", order.getOrder().getCacelCaseContent());
        // Pausing and resuming makes the detail screen load the order again and show the refunding
        // status.
        shown.pause().resume();
        Ui.idleUntil("the detail shows the cancel", () -> "退单中".equals(text(shown.get(), R.id.tv_store_order_status)));
    }

    @Test
    public void failedRequestsAreToldAndKeepTheScreen() throws Exception {
        StubServerRule.login(app, "13900000097");
        Car car = addCar("101", "京A78901");
        String orderId = createOrder(car);
        WashCarStore store = storeOnServer("11");
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        StoreOrderListFragment page = openStoreOrders(main);
        RecyclerView rows = rows(page.getView(), R.id.ultimate_recycler_view);
        Ui.idleUntil("the store orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Stops the StubServerRule's private server through reflection, so every request from here
        // on fails.
        Field running = StubServerRule.class.getDeclaredField("server");
        running.setAccessible(true);
        ((ApiServer) running.get(server)).stop();

        page.onRefresh();
        assertToldOfTheFailure();
        // The failed refresh shows a toast and keeps the row that was already loaded.
        assertEquals(1, rows.getAdapter().getItemCount());

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        Ui.idle();
        Ui.tap(main.findViewById(R.id.tv_home_store_wash_car));
        WashCarStoreListActivity list = Ui.next(main, WashCarStoreListActivity.class);
        assertToldOfTheFailure();
        // A store list whose first load fails never gets an adapter.
        assertNull(rows(list, R.id.rv_super_recyclerview_washcar_store_list).getAdapter());

        WashCarStoreDetailActivity detail = openStore(store);
        assertToldOfTheFailure();
        // Picks are local results and still work with the server down; only the order request
        // fails.
        pick(detail, R.id.tv_store_detail_car_info, new Intent().putExtra("car", car));
        pick(detail, R.id.tv_store_detail_select_service_item, new Intent().putExtra("service_item_name", "精洗"));
        Ui.tap(detail.findViewById(R.id.btn_store_detail_create_order));
        assertToldOfTheFailure();
        // A failed create keeps the detail screen open instead of finishing it.
        assertFalse(detail.isFinishing());

        // Built directly with the extras the detail screen would pass, since no screen that opens
        // it is loaded here.
        CancelOrderAcitvity cancel = Robolectric.buildActivity(CancelOrderAcitvity.class, new Intent(app, CancelOrderAcitvity.class)
                .putExtra("orderId", orderId).putExtra("price", "50").putExtra("order_type", 2)).setup().get();
        ((TextView) cancel.findViewById(R.id.ed_cancel_order_case_content)).setText("临时有事");
        Ui.tap(cancel.findViewById(R.id.btn_positive));
        assertToldOfTheFailure();
        assertFalse(cancel.isFinishing());
    }

    private static WashCarStoreListActivity openStoreList(MainTabBarActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        // The list is opened only after DataCenterManager has a location, which the distance
        // checks read.
        Ui.idleUntil("the location", () -> DataCenterManager.getInstance().hasLocation());
        Ui.tap(main.findViewById(R.id.tv_home_store_wash_car));
        WashCarStoreListActivity list = Ui.next(main, WashCarStoreListActivity.class);
        RecyclerView rows = rows(list, R.id.rv_super_recyclerview_washcar_store_list);
        Ui.idleUntil("the stores", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    private static StoreOrderListFragment openStoreOrders(MainTabBarActivity main) {
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(1);
        Ui.idle();
        // The order center fragment is found by the current tab's tag, and its inner tab 1 is the
        // store order page.
        Fragment center = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        ((TabLayout) center.getView().findViewById(R.id.tl_order_list_tabs)).getTabAt(1).select();
        Ui.idle();
        // The selected page is one of the child fragments; if none of them is the store page, the
        // loop ends in an AssertionError.
        for (Fragment page : ((OrderCenterFragment) center).getChildFragmentManager().getFragments()) {
            if (page instanceof StoreOrderListFragment) {
                return (StoreOrderListFragment) page;
            }
        }
        throw new AssertionError("no store page");
    }

    private WashCarStoreDetailActivity openStore(WashCarStore store) {
        return Robolectric.buildActivity(WashCarStoreDetailActivity.class,
                new Intent(app, WashCarStoreDetailActivity.class).putExtra("washcar_store", store)).setup().get();
    }

    private ActivityController<StoreOrderDeatilActivity> openStoreOrder(String orderId) {
        // Returns the controller rather than the activity so callers can pause and resume it.
        ActivityController<StoreOrderDeatilActivity> shown = Robolectric.buildActivity(StoreOrderDeatilActivity.class,
                new Intent(app, StoreOrderDeatilActivity.class).putExtra("orderId", orderId)).setup();
        Ui.idleUntil("the order's detail", () -> orderId.equals(text(shown.get(), R.id.tv_store_order_detail_order_number)));
        return shown;
    }

    /** Taps the view, then hands the screen the pick its picker would return. */
    private static void pick(Activity screen, int viewId, Intent picked) {
        Ui.tap(screen.findViewById(viewId));
        // The tap must start an activity for a result; otherwise the lookup returns null and
        // reading .intent throws.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    private static Intent assertOpened(Activity from, Class<?> screen, String orderId) {
        // Reads the next started intent and checks its screen, orderId and store order_type 2; the
        // intent is returned so callers can check more extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getStringExtra("orderId"));
        assertEquals(2, intent.getIntExtra("order_type", 0));
        return intent;
    }

    private static void assertToldOfTheFailure() {
        // Waits for at least one toast, then resets the count so the next call waits for a new
        // one.
        Ui.idleUntil("a failure toast", () -> ShadowToast.shownToastCount() > 0);
        ShadowToast.reset();
    }

    private static RecyclerView rows(Activity screen, int id) {
        return rows(screen.getWindow().getDecorView(), id);
    }

    private static RecyclerView rows(View root, int id) {
        // The list wrapper keeps its inner RecyclerView in mRecyclerView, which the tests scroll
        // and read.
        return ((SuperUltimateRecyclerView) root.findViewById(id)).mRecyclerView;
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseArrayUltimateRecyclerViewAdapter<T> adapter(RecyclerView rows) {
        // Unchecked cast; a wrong element type only fails where an item is used.
        return (BaseArrayUltimateRecyclerViewAdapter<T>) rows.getAdapter();
    }

    /** Whether the list ends in a shown loading spinner, its load-more row. */
    private static boolean spins(BaseArrayUltimateRecyclerViewAdapter<?> adapter) {
        View row = adapter.getCustomLoadMoreView();
        // The spinner counts as shown only if the load-more view is a visible ViewGroup with at
        // least one child.
        return row instanceof ViewGroup && row.getVisibility() == View.VISIBLE && ((ViewGroup) row).getChildCount() > 0;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static double distance(LatLng here, WashCarStore store) {
        // Uses the Baidu map library's distance between the current location and the store's
        // coordinates.
        return DistanceUtil.getDistance(here, new LatLng(store.getLatitudeDouble(), store.getLongitudeDouble()));
    }

    /** A user's swipe to the list's end. */
    private static void scrollToEnd(RecyclerView rows) {
        // Idling first lets layout finish, and idling afterwards lets the load-more request and
        // its reply be delivered.
        Ui.idle();
        // 100000 px is far more than any list here, so the scroll always reaches the end.
        rows.scrollBy(0, 100000);
        Ui.idle();
    }

    private Car addCar(String modelId, String plate) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("carId", modelId);
        form.put("carNumber", plate);
        done(r -> api.submitFormParams(app, form, r), new Reply<>(Result.class));
        Reply<CarListResult> cars = done(r -> api.getCarList(app, r), new Reply<>(CarListResult.class));
        // The car just added is taken to be the last one in the server's list.
        return cars.data.getMemberCar().get(cars.data.getMemberCar().size() - 1);
    }

    private String createOrder(Car car) throws Exception {
        // Always orders at store "11" with item "1104" and price "50", for the given car's type
        // and id.
        return done(r -> api.createStoreOrder(app, "11", car.getCarTypeId(), "1104", car.getId(), "50", r),
                new Reply<>(CreateStoreOrderResult.class)).data.getOrderId();
    }

    /** Pays the order as the payment screen does after Alipay: it reports the payment. */
    private void pay(String orderId) throws Exception {
        Map<String, String> report = new HashMap<>();
        report.put("orderId", orderId);
        // The payment report carries an order number made from the id; for orderId "42" it is
        // "T42". The type argument 2 marks a store order.
        report.put("orderNumber", "T" + orderId);
        done(r -> api.confirmOrderPayment(app, 2, report, r), new Reply<>(Result.class));
    }

    private WashCarStore storeOnServer(String storeId) throws Exception {
        return done(r -> api.getStoreDetail(app, storeId, r), new Reply<>(StoreDetailResult.class)).data.getWashCarStore();
    }

    private StoreOrderDetailResult orderOnServer(String orderId) throws Exception {
        return done(r -> api.getStoreOrderDetail(app, orderId, r), new Reply<>(StoreOrderDetailResult.class)).data;
    }

    private interface Call<T> {
        /**
         * Each call is a lambda that issues one API request, reporting to the given reply.
         */
        void send(Reply<T> reply);
    }

    private static <T> Reply<T> done(Call<T> call, Reply<T> reply) throws Exception {
        call.send(reply);
        // Blocks until the reply arrives, so the seeded state exists before the screen under test
        // loads.
        StubServerRule.waitFor(reply);
        if (reply.error != null) {
            // A server refusal fails the test at once with the server's message, rather than later
            // at the screen.
            throw new AssertionError("the server refused: " + reply.error.getMessage());
        }
        return reply;
    }
}
