/*
 * Drives the app's address screens under Robolectric against a stub server. Each test starts
 * signed in, seeds addresses through the api helper, and opens activities directly or from the
 * intents that earlier screens started. It then checks rows, toasts and the server's stored list.
 * Results between screens are passed by hand: the test takes the intent a screen started for
 * result, builds the target activity from it, and delivers the target's result intent back with
 * receiveResult. Map picks are simulated with performMapClick on the BaiduMap. The selectRequest
 * field links openSelect to returnResult, so openSelect must run before each returnResult.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Address;
import cn.calmevo.littlebee.client.model.AddressListResult;
import cn.calmevo.littlebee.client.model.LittleLocation;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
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

/** Address and location jobs: list, add, edit, delete, choose where to wash, the app's location. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private Context context;
    /**
     * Holds the intent the order screen last started for a pick. openSelect sets it, and
     * returnResult reuses it as the request whose result is delivered, so it is only meaningful
     * after openSelect has run in the same test.
     */
    private Intent selectRequest;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Every test starts signed in; the tests that later put a stale token on the shared user
        // depend on this session existing first.
        StubServerRule.login(context, "13900000007");
    }

    @After
    public void resetDevice() {
        // LocationClient keeps device location state in static calls, so the location and failed
        // fix set by one test are cleared here before the next.
        LocationClient.resetDeviceLocation();
    }

    @Test
    public void mineOpensTheAddressList() throws Exception {
        // Two addresses are seeded before any screen opens, so the list's first load already has
        // them, in this order.
        addOnServer("家", "39.9", "116.3", "北京市 家");
        addOnServer("公司", "39.8", "116.5", "北京市 公司");
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // The tab at index 3 is the one holding the my-address entry; idling after the switch lets
        // its fragment be created before its view is looked up by tag.
        tabHost.setCurrentTab(3);
        Ui.idle();
        main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()).getView()
                .findViewById(R.id.tv_my_account_my_address).performClick();
        MyAddressListActivity list = Ui.next(main, MyAddressListActivity.class);
        assertRows(list.mMyAddressListView, "家", "公司");

        // A list that fails to load says why; a lost session goes to the login screen.
        DataCenterManager.getInstance().getUser().setAccessToken("stale");
        // The stale token is on the shared user before this new list is built, so its very first
        // load is the request that fails.
        list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        Ui.idleUntil("the failure shown", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the list must have started the login screen, which Ui.next checks by
        // class.
        Ui.next(list, LoginAndSignInActivity.class);
    }

    @Test
    public void addAddressByTappingTheMapShowsInBothLists() throws Exception {
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        list.findViewById(R.id.btn_my_address_list_add_address_info).performClick();
        // Add is started for result, so this one intent is both the extras for AddAddressActivity
        // and the request that receiveResult answers below.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        tapMap(add.mAddressMapView.getMap(), 31.2, 121.4);
        // Nothing is typed into the detail field: the map tap alone fills it, and the expected
        // text carries the tapped coordinates.
        assertEquals("北京市 (31.2, 121.4)", add.mAddressDetailView.getText().toString());
        add.mAddressNameView.setText("新家");
        add.findViewById(R.id.btn_add_address_ok).performClick();
        // Saving is asynchronous; the screen finishing is the sign that the server accepted the
        // address and the result was set.
        Ui.idleUntil("the address saved", add::isFinishing);
        // The saved fields are read back from the server through the api helper, independent of
        // what the screens show; latitude and longitude come back as strings.
        Address saved = serverAddresses().get(0);
        assertEquals(Arrays.asList("新家", "北京市 (31.2, 121.4)", "31.2", "121.4"),
                Arrays.asList(saved.getTitle(), saved.getAddress(), saved.getLatitude(), saved.getLongitude()));
        // The add screen's result is handed to the list by hand, and the list must then refresh to
        // show the new row.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertRows(list.mMyAddressListView, "新家");

        // The same add flow now runs from the wash-place picker, whose list already holds the
        // first address, so the new one must appear after it.
        SelectWashCarAddressActivity select = Robolectric.buildActivity(SelectWashCarAddressActivity.class).setup().get();
        select.findViewById(R.id.btn_select_wash_caraddress_add_car_info).performClick();
        started = shadowOf(select).getNextStartedActivityForResult().intent;
        add = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        tapMap(add.mAddressMapView.getMap(), 30.5, 114.3);
        add.mAddressNameView.setText("公司");
        add.findViewById(R.id.btn_add_address_ok).performClick();
        Ui.idleUntil("the address saved", add::isFinishing);
        shadowOf(select).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertRows(select.mAddressListView, "新家", "公司");
    }

    @Test
    public void addAddressNeedsAPointAndANameAndReportsAFailedRequest() throws Exception {
        // Built with no intent, the screen is in add mode; each click below fails on one missing
        // piece at a time.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.mAddressNameView.setText("家");
        add.findViewById(R.id.btn_add_address_ok).performClick();
        // A name is set but no map point has been picked, so the point check refuses first.
        assertEquals("请点击地图选择地址", ShadowToast.getTextOfLatestToast());
        tapMap(add.mAddressMapView.getMap(), 31.2, 121.4);
        // With a point picked, the emptied name is now the only missing piece.
        add.mAddressNameView.setText("");
        Ui.idle();
        add.findViewById(R.id.btn_add_address_ok).performClick();
        assertEquals("请输入地址名称", ShadowToast.getTextOfLatestToast());
        add.mAddressNameView.setText("家");
        // Both fields are valid now, so only the stale token makes the request fail. The screen
        // must stay open and send the user to login.
        DataCenterManager.getInstance().getUser().setAccessToken("stale");
        Ui.idle();
        add.findViewById(R.id.btn_add_address_ok).performClick();
        Ui.idleUntil("the failure shown", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        Ui.next(add, LoginAndSignInActivity.class);
    }

    @Test
    public void editAddressChangesItOnTheServer() throws Exception {
        addOnServer("家", "39.9", "116.3", "北京市 家");
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        assertRows(list.mMyAddressListView, "家");
        // A short tap (false) opens the row for editing, whereas a long press (true) is used for
        // deleting.
        Ui.tapRow(list.mMyAddressListView.mRecyclerView, 0, false);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        // The edit screen is filled from the row that started it.
        assertEquals("家", edit.mAddressNameView.getText().toString());
        assertEquals("北京市 家", edit.mAddressDetailView.getText().toString());
        tapMap(edit.mAddressMapView.getMap(), 31.2, 121.4);
        edit.mAddressNameView.setText("老家");
        edit.findViewById(R.id.btn_add_address_ok).performClick();
        Ui.idleUntil("the address changed", edit::isFinishing);
        Address changed = serverAddresses().get(0);
        assertEquals(Arrays.asList("老家", "北京市 (31.2, 121.4)", "31.2", "121.4"),
                Arrays.asList(changed.getTitle(), changed.getAddress(), changed.getLatitude(), changed.getLongitude()));
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertRows(list.mMyAddressListView, "老家");

        // The address is gone from the server meanwhile: the edit fails with the server's message.
        deleteOnServer(changed.getId());
        // The address was deleted on the server, but the list still shows it, so this tap opens an
        // edit for an id that no longer exists.
        Ui.tapRow(list.mMyAddressListView.mRecyclerView, 0, false);
        edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // Clicking OK with the loaded fields unchanged still sends the update, which the server
        // refuses with its own message.
        edit.findViewById(R.id.btn_add_address_ok).performClick();
        Ui.idleUntil("the failure shown", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused edit keeps the screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editAddressKeepsThePickedPointAfterLeavingTheScreenAndReleasesTheMapAtTheEnd() throws Exception {
        addOnServer("家", "39.9", "116.3", "北京市 家");
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        assertRows(list.mMyAddressListView, "家");
        Ui.tapRow(list.mMyAddressListView.mRecyclerView, 0, false);
        ActivityController<AddAddressActivity> shown = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        AddAddressActivity edit = shown.get();
        tapMap(edit.mAddressMapView.getMap(), 31.2, 121.4);
        // Pausing and resuming mimics leaving the screen and coming back; the detail text must
        // still hold the point tapped before.
        shown.pause().resume();
        assertEquals("北京市 (31.2, 121.4)", edit.mAddressDetailView.getText().toString());
        edit.findViewById(R.id.btn_add_address_ok).performClick();
        Ui.idleUntil("the address changed", edit::isFinishing);
        // Each serverAddresses call is a separate request to the server.
        assertEquals(Arrays.asList("31.2", "121.4"), Arrays.asList(serverAddresses().get(0).getLatitude(), serverAddresses().get(0).getLongitude()));
        // Tearing the activity down must clear the map's markers, as the empty-markers check
        // confirms.
        shown.pause().stop().destroy();
        assertTrue(edit.mAddressMapView.getMap().getMarkers().isEmpty());
    }

    @Test
    public void deleteAddressAfterConfirming() throws Exception {
        addOnServer("家", "39.9", "116.3", "北京市 家");
        addOnServer("公司", "39.8", "116.5", "北京市 公司");
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        assertRows(list.mMyAddressListView, "家", "公司");
        // A long press opens the item dialog, and item 0 is the delete choice.
        Ui.tapRow(list.mMyAddressListView.mRecyclerView, 0, true);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Ui.idleUntil("the address deleted", () -> "地址已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The duration tells the screen's own long success toast apart from the short error toast
        // checked in the second half.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration()); // the screen's success toast
        assertRows(list.mMyAddressListView, "公司");
        assertEquals(1, serverAddresses().size());
        assertEquals("公司", serverAddresses().get(0).getTitle());

        // Deleted elsewhere first: the server's message shows and the row stays.
        deleteOnServer(serverAddresses().get(0).getId());
        // The remaining row's id was deleted on the server first, so the in-app delete fails and
        // the row must stay.
        Ui.tapRow(list.mMyAddressListView.mRecyclerView, 0, true);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Ui.idleUntil("the failure shown", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration()); // its error toast
        assertRows(list.mMyAddressListView, "公司");
    }

    @Test
    public void chooseWhereToWashReturnsThePlaceToTheOrder() throws Exception {
        // The data center is seeded with a current location so the picker's current-location row
        // has text when it opens.
        DataCenterManager.getInstance().updateLocation(new LittleLocation(
                39.915, 116.404, "北京市东城区", "北京市"));
        addOnServer("家", "39.9", "116.3", "北京市 家");
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        TextView orderAddress = order.findViewById(R.id.tv_create_order_select_wash_car_address);

        SelectWashCarAddressActivity select = openSelect(order);
        assertEquals("北京市东城区", select.mCurrentLocationView.getText().toString());
        assertRows(select.mAddressListView, "家");
        // Tapping a saved row makes the picker return that address, and returnResult copies its
        // detail text into the order.
        Ui.tapRow(select.mAddressListView.mRecyclerView, 0, false);
        returnResult(order, select);
        assertEquals("北京市 家", orderAddress.getText().toString());

        select = openSelect(order);
        // Tapping the current-location row returns the data center's address instead.
        select.mCurrentLocationView.performClick();
        returnResult(order, select);
        assertEquals("北京市东城区", orderAddress.getText().toString());

        select = openSelect(order);
        select.findViewById(R.id.tv_select_wash_car_address_modify).performClick();
        // The modify screen opens showing the current address. With the address cleared and no map
        // tap, OK refuses with the map prompt.
        ModifyLocationActivity modify = Ui.next(select, ModifyLocationActivity.class);
        assertEquals("北京市东城区", modify.mAddressView.getText().toString());
        modify.mAddressView.setText("");
        modify.findViewById(R.id.btn_modify_location_ok).performClick();
        assertEquals("请点击地图选择位置", ShadowToast.getTextOfLatestToast());
        tapMap(modify.mMapView.getMap(), 31.2, 121.4);
        modify.mAddressView.setText("上海市 人民广场");
        Ui.idle();
        // The modify screen finishes with the result itself, and returnResult sends it to the
        // order through selectRequest rather than through the picker. The data center's location
        // is updated too.
        modify.findViewById(R.id.btn_modify_location_ok).performClick();
        assertTrue(modify.isFinishing());
        returnResult(order, modify);
        assertEquals("上海市 人民广场", orderAddress.getText().toString());
        assertEquals(31.2, DataCenterManager.getInstance().getLatitude(), 0);
        assertEquals("上海市 人民广场", DataCenterManager.getInstance().getAddress());
    }

    @Test
    public void modifyLocationReleasesItsMapAtTheEnd() {
        // Modify is built with no intent, straight from its controller.
        ActivityController<ModifyLocationActivity> shown = Robolectric.buildActivity(ModifyLocationActivity.class).setup();
        tapMap(shown.get().mMapView.getMap(), 31.2, 121.4);
        // One tap leaves exactly one marker, which destroy must then clear.
        assertEquals(1, shown.get().mMapView.getMap().getMarkers().size());
        shown.pause().stop().destroy();
        assertTrue(shown.get().mMapView.getMap().getMarkers().isEmpty());
    }

    @Test
    public void appLocationUpdatesTheDataCenterAndIsLoggedAskingAgainAfterAFailedFix() throws Exception {
        LocationClient.setDeviceLocation(31.23, 121.47, "上海市", "上海市黄浦区");
        // The first fix fails, so the data center only gets a location if the app asks again.
        LocationClient.failNextFix();
        // System.out is swapped for a UTF-8 buffer to catch the location log line, and it is
        // restored in finally even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            MainTabBarActivityTest.launch();
            DataCenterManager data = DataCenterManager.getInstance();
            Ui.idleUntil("a location", data::hasLocation);
            assertEquals(Arrays.asList("上海市", "上海市黄浦区", 31.23, 121.47),
                    Arrays.asList(data.getCity(), data.getAddress(), data.getLatitude(), data.getLongitude()));
            // The expected log line joins the user id to the coordinates with a comma and no
            // space.
            String logged = "location of user " + data.getUserId() + ": 31.23,121.47";
            Ui.idleUntil("the location log", () -> new String(log.toByteArray()).contains(logged));
        } finally {
            System.setOut(out);
        }
    }

    private SelectWashCarAddressActivity openSelect(CreateOrderActivity order) {
        // Idling first lets the order screen settle before the address row is tapped.
        Ui.idle();
        order.findViewById(R.id.tv_create_order_select_wash_car_address).performClick();
        // This request is stored for returnResult, which must answer the same intent.
        selectRequest = shadowOf(order).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectWashCarAddressActivity.class, selectRequest).setup().get();
    }

    /** The picked place goes back to the order screen, as the result that the pick screen (or the one it forwards to) sets. */
    private void returnResult(CreateOrderActivity order, Activity picker) {
        // The picker (or the modify screen) must have set RESULT_OK before its result intent is
        // delivered.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(order).receiveResult(selectRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Ui.idle();
    }

    private static void tapMap(BaiduMap map, double lat, double lng) {
        map.performMapClick(new LatLng(lat, lng));
        // Idling lets the map click handling, such as filling the detail text, run before the
        // caller checks it.
        Ui.idle();
    }

    /** Waits until the list shows these rows (it loads from the server and lays out). */
    private static void assertRows(SuperUltimateRecyclerView list, String... titles) {
        List<String> expected = Arrays.asList(titles);
        Ui.idleUntil("rows " + expected, () -> {
            // Each poll also advances the main looper by 20 ms so that delayed posts from loading
            // and layout can run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The match is exact and ordered: extra, missing or reordered rows keep the wait
            // going.
            return expected.equals(Ui.texts(list.mRecyclerView));
        });
    }

    /**
     * Seeds an address with the same strings the screens send, and waits for the reply before the
     * test goes on.
     */
    private void addOnServer(String title, String lat, String lng, String address) throws Exception {
        Reply<Result> reply = new Reply<>(Result.class);
        LittleBeeApiServiceHelper.getInstance().addAddress(context, title, lat, lng, address, reply);
        StubServerRule.waitFor(reply);
    }

    /**
     * Deletes by id directly on the server, leaving any screen that lists the address unchanged.
     */
    private void deleteOnServer(String id) throws Exception {
        Reply<Result> reply = new Reply<>(Result.class);
        LittleBeeApiServiceHelper.getInstance().deleteAddress(context, id, reply);
        StubServerRule.waitFor(reply);
    }

    /**
     * Returns the server's list in its own order, which the tests index from 0.
     */
    private List<Address> serverAddresses() throws Exception {
        Reply<AddressListResult> reply = new Reply<>(AddressListResult.class);
        LittleBeeApiServiceHelper.getInstance().getAddressList(context, reply);
        StubServerRule.waitFor(reply);
        return reply.data.getAddressArray();
    }
}
