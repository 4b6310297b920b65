/*
 * Drives the car screens under Robolectric against a stub server. Tests sign in with distinct
 * numbers, seed cars through the api helper's form submit, then walk the mine tab, car list,
 * add/edit screen and the brand, model and colour pickers. They check rows, toasts and what the
 * server stores. Activities are chained by taking the intent the previous one started and building
 * the next from it; next falls back to the application's started intents. The colour picker
 * returns to the add screen with a CLEAR_TOP intent, which pickModel feeds back through newIntent
 * so the same add controller keeps its state.
 */
package cn.calmevo.littlebee.client.ui;

import static cn.calmevo.littlebee.client.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.ui.widget.ProvinceShortNameSelectDialog;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * These initialisers run for each test instance, after Robolectric has set up the application;
     * the api helper is shared by seeding and reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();

    @Test
    public void mineTabCountsMyCarsAndListsTheServersCarsWithArrows() throws Exception {
        StubServerRule.login(context, "13900006001");
        // Cars are seeded in this order, and the list must show them in the same order.
        addCar("101", "京A12345", false);
        addCar("202", "沪B54321", true);

        // The count string is the server's car count followed by the suffix that openMyCars also
        // appends when it compares.
        MyCarListActivity list = openMyCars("2辆").get();
        assertEquals(Arrays.asList("京A12345", "沪B54321"), Ui.texts(rows(list)));
        TextView row = (TextView) rows(list).getChildAt(0).findViewById(R.id.tv_simple_list_item_text);
        // Index 2 of getCompoundDrawables is the right-hand drawable, the arrow shown because the
        // list was opened with isShowArrow.
        assertNotNull(row.getCompoundDrawables()[2]);
    }

    @Test
    public void addsACarThroughBrandModelColourAndThePlatePrefixDialog() throws Exception {
        StubServerRule.login(context, "13900006002");
        // A fresh user has no cars, so the mine tab must show a count of zero.
        ActivityController<MyCarListActivity> list = openMyCars("0辆");
        Ui.tap(list.get().findViewById(R.id.btn_my_car_list_add_car_info));
        ActivityController<AddCarInfoActivity> add = next(list.get(), AddCarInfoActivity.class);

        // The arguments are row indexes into the brand, model and colour lists. Brand row 1 is the
        // first brand after the "A" header at row 0; model row 1 and colour row 1 give the model
        // and colour checked below.
        CarBrandListActivity brands = pickModel(add, 1, 1, 1);
        assertEquals(Arrays.asList("A", "奥迪", "B", "宝马", "本田", "D", "大众", "F", "丰田"), Ui.texts(brands.mListView));
        // The brand indexes are the positions of the letter headers in the flat list: A at 0, B at
        // 2, D at 5 and F at 7.
        assertEquals(Arrays.asList(0, 2, 5, 7), brands.presenter.getBrandIndexes());
        AddCarInfoActivity screen = add.get();
        assertEquals("奥迪 奥迪A4L 白色", screen.carModelView.getText().toString());
        // The price line follows from the chosen model and is shown before anything is saved.
        assertEquals("该车型洗车价格为25元或250积分", screen.washCarPriceInfoView.getText().toString());

        Ui.tap(screen.carPlateNumberPrifixVIew);
        ProvinceShortNameSelectDialog dialog = (ProvinceShortNameSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView prefixes = ((UltimateRecyclerView) dialog.findViewById(R.id.rv_province_short_name_list)).mRecyclerView;
        // The wait is for more than two rows, since row 2 is tapped next.
        Ui.idleUntil("the prefixes", () -> prefixes.getChildCount() > 2);
        // Tapping row 2 must close the dialog and write its prefix into the prefix view.
        Ui.tapRow(prefixes, 2, false);
        assertFalse(dialog.isShowing());
        assertEquals("沪", screen.carPlateNumberPrifixVIew.getText().toString());
        // Lower-case letters are typed, yet the server record below holds the upper-case plate
        // joined to the prefix.
        screen.carNumberView.setText("b54321");
        screen.defaultCar.setChecked(true);
        Ui.tap(screen.findViewById(R.id.btn_add_car_info_add));
        Ui.idleUntil("the car saved", screen::isFinishing);
        assertEquals("车辆已添加", ShadowToast.getTextOfLatestToast());

        Car car = serverCars().get(0);
        // One string joins the plate, model text, type, price and default flag, so a single
        // assertion covers every stored field.
        assertEquals("沪B54321 奥迪 奥迪A4L 白色 轿车 25 true", car.getCarNumber() + " "
                + car.getCarBrandModelAndColor() + " " + car.getCarType() + " " + car.getPrice() + " " + car.isDefault());
        // Pausing and resuming the list makes it reload; the shared user's car count must follow
        // the server as well.
        list.pause().resume();
        Ui.idleUntil("the new car listed", () -> rows(list.get()).getChildCount() == 1);
        assertEquals(Arrays.asList("沪B54321"), Ui.texts(rows(list.get())));
        assertEquals(1, DataCenterManager.getInstance().getUser().getMemberCarNum());
    }

    @Test
    public void thePlatePrefixDialogShowsTheFirstPrefixCheckedOncePicked() {
        // No sign-in is needed here, because the prefix dialog makes no request.
        AddCarInfoActivity screen = Robolectric.buildActivity(AddCarInfoActivity.class).setup().get();
        Ui.tap(screen.carPlateNumberPrifixVIew);
        ProvinceShortNameSelectDialog dialog = (ProvinceShortNameSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView prefixes = ((UltimateRecyclerView) dialog.findViewById(R.id.rv_province_short_name_list)).mRecyclerView;
        Ui.idleUntil("the prefixes", () -> prefixes.getChildCount() > 2);
        Ui.tapRow(prefixes, 0, false);
        // Reopening the dialog after picking row 0 must show that first prefix checked; the
        // RecyclerView found before is reused.
        Ui.tap(screen.carPlateNumberPrifixVIew);
        assertEquals("京", ((android.widget.CheckedTextView) prefixes.getChildAt(0)).getText().toString());
        assertTrue(((android.widget.CheckedTextView) prefixes.getChildAt(0)).isChecked());
    }

    @Test
    public void editsATappedCarAndSavesItOnTheServer() throws Exception {
        StubServerRule.login(context, "13900006003");
        addCar("101", "京A12345", false);
        ActivityController<MyCarListActivity> list = openMyCars("1辆");
        // A short tap on a row in edit mode opens the add screen for that car.
        Ui.tapRow(rows(list.get()), 0, false);
        ActivityController<AddCarInfoActivity> edit = next(list.get(), AddCarInfoActivity.class);
        AddCarInfoActivity screen = edit.get();
        // Given a car, the screen switches to its edit title and splits the stored plate into
        // prefix and number.
        assertEquals("修改车辆信息", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("奥迪 奥迪A4L 黑色", screen.carModelView.getText().toString());
        assertEquals("京", screen.carPlateNumberPrifixVIew.getText().toString());
        assertEquals("A12345", screen.carNumberView.getText().toString());
        assertFalse(screen.defaultCar.isChecked());

        // Brand row 3, model row 2 and colour row 0 give a different model, whose type and price
        // the server record must reflect after saving.
        pickModel(edit, 3, 2, 0);
        assertEquals("宝马 宝马X5 黑色", screen.carModelView.getText().toString());
        screen.carNumberView.setText("C77777");
        screen.defaultCar.setChecked(true);
        Ui.tap(screen.findViewById(R.id.btn_add_car_info_add));
        Ui.idleUntil("the car saved", screen::isFinishing);
        assertEquals("车辆已修改", ShadowToast.getTextOfLatestToast());
        Car car = serverCars().get(0);
        assertEquals("京C77777 宝马 宝马X5 黑色 SUV 35 true", car.getCarNumber() + " "
                + car.getCarBrandModelAndColor() + " " + car.getCarType() + " " + car.getPrice() + " " + car.isDefault());
    }

    @Test
    public void deletesALongPressedCarFromTheServerAndTheList() throws Exception {
        StubServerRule.login(context, "13900006004");
        addCar("101", "京A12345", false);
        addCar("202", "沪B54321", false);
        MyCarListActivity list = openMyCars("2辆").get();
        // A long press opens the item dialog, where item 0 confirms the delete.
        Ui.tapRow(rows(list), 0, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        Ui.idleUntil("the car deleted", () -> "车辆已删除".equals(ShadowToast.getTextOfLatestToast()));
        // One more idle lets the list drop the row after the toast has appeared.
        Ui.idle();
        assertEquals(Arrays.asList("沪B54321"), Ui.texts(rows(list)));
        List<Car> left = serverCars();
        assertEquals(1, left.size());
        assertEquals("沪B54321", left.get(0).getCarNumber());
        // The shared user's car count drops along with the list.
        assertEquals(1, DataCenterManager.getInstance().getUser().getMemberCarNum());
    }

    @Test
    public void createOrderPicksTheTappedCar() throws Exception {
        StubServerRule.login(context, "13900006005");
        addCar("101", "京A12345", true);
        addCar("202", "沪B54321", false);
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        // The order screen loads the default car on its own, so the test waits for it before
        // tapping.
        Ui.idleUntil("the default car", () -> "京A12345".equals(order.mCarNumberView.getText().toString()));
        Ui.tap(order.mCarNumberView);
        IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        MyCarListActivity list = Robolectric.buildActivity(MyCarListActivity.class, pick.intent).setup().get();
        Ui.idleUntil("the cars", () -> rows(list).getChildCount() == 2);
        // In pick mode a short tap finishes the list with the tapped car as its result, instead of
        // opening an edit.
        Ui.tapRow(rows(list), 1, false);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("沪B54321", order.mCarNumberView.getText().toString());
        assertEquals("奥迪 奥迪A4L 黑色", order.mCarInfoView.getText().toString());
    }

    @Test
    public void addRefusesNoModelAndABadPlateAndSavesAnEmptyPlateAsNoNumber() throws Exception {
        StubServerRule.login(context, "13900006006");
        ActivityController<AddCarInfoActivity> add = Robolectric.buildActivity(AddCarInfoActivity.class).setup();
        AddCarInfoActivity screen = add.get();
        screen.carNumberView.setText("A12345");
        Ui.tap(screen.findViewById(R.id.btn_add_car_info_add));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        // A model is picked now, but a two-character plate fails the format check.
        pickModel(add, 1, 1, 0);
        screen.carNumberView.setText("12");
        Ui.tap(screen.findViewById(R.id.btn_add_car_info_add));
        assertEquals("车牌号格式不正确", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request, so the server has no car.
        assertTrue(serverCars().isEmpty());

        // An empty plate passes validation and is saved as an empty number; the list shows it with
        // placeholder text.
        screen.carNumberView.setText("");
        Ui.tap(screen.findViewById(R.id.btn_add_car_info_add));
        Ui.idleUntil("the car saved", screen::isFinishing);
        assertEquals("", serverCars().get(0).getCarNumber());
        MyCarListActivity list = openMyCars("1辆").get();
        assertEquals(Arrays.asList("未填写车牌号"), Ui.texts(rows(list)));
    }

    @Test
    public void failedRequestsShowTheServersMessageKeepTheScreenAndCanBeRetried() throws Exception {
        StubServerRule.login(context, "13900006007");
        addCar("101", "京A12345", false);
        addCar("202", "沪B54321", false);
        ActivityController<MyCarListActivity> list = openMyCars("2辆");
        Ui.tap(list.get().findViewById(R.id.btn_my_car_list_add_car_info));
        ActivityController<AddCarInfoActivity> adding = next(list.get(), AddCarInfoActivity.class);
        pickModel(adding, 1, 1, 1);
        AddCarInfoActivity add = adding.get();
        // Both the add and the edit screen are opened while signed in. The add screen is kept back
        // so it can be tried after the edit has been refused.
        Ui.tapRow(rows(list.get()), 0, false);
        AddCarInfoActivity edit = next(list.get(), AddCarInfoActivity.class).get();

        // Signed in on another device: the edit is refused with the server's message, the screen stays, login opens.
        StubServerRule.dev("/index.php/app/send_login_captcha?phone=13900006007");
        String code = StubServerRule.dev("/dev/captcha?phone=13900006007").get("code").getAsString();
        StubServerRule.dev("/index.php/app/login_with_code?phone=13900006007&code=" + code);
        assertRefused(edit, R.id.btn_add_car_info_add, "账号已在其他设备登录，请重新登录");
        // Signed out here now: adding and loading fail with the app's own messages.
        assertRefused(add, R.id.btn_add_car_info_add, "添加车辆失败");
        // Resuming reloads the list; that load fails, and the two rows already shown stay.
        list.pause().resume();
        Ui.idleUntil("the load refused", () -> "加载车辆列表失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list.get()).getChildCount());

        // Signed in again: the same edit goes through.
        StubServerRule.login(context, "13900006007");
        // The edit screen stayed open after the refusal, so a second tap retries the same edit
        // with the new session.
        Ui.tap(edit.findViewById(R.id.btn_add_car_info_add));
        Ui.idleUntil("the car saved", edit::isFinishing);
        assertEquals("车辆已修改", ShadowToast.getTextOfLatestToast());

        // The other car goes on the other device: deleting it here is refused and it stays listed.
        Reply<Result> gone = new Reply<>(Result.class);
        // The car at index 1 is deleted directly through the api, so its row stays on screen while
        // the server no longer has it.
        api.deleteCar(context, serverCars().get(1).getId(), gone);
        waitFor(gone);
        Ui.tapRow(rows(list.get()), 1, true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.idleUntil("the delete refused", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list.get()).getChildCount());
    }

    private static void assertRefused(AddCarInfoActivity screen, int button, String message) {
        // Toasts are reset so an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        Ui.tap(screen.findViewById(button));
        Ui.idleUntil("the save refused", () -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A refusal must also start the login screen.
        assertEquals(LoginAndSignInActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Mine tab: checks the car count, then taps "my cars" (edit mode) and waits for the list. */
    private ActivityController<MyCarListActivity> openMyCars(String count) {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        // the user refresh that the main screen starts brings the server's car count
        Ui.idleUntil("the user refresh", () -> count.equals(DataCenterManager.getInstance().getUser().getMemberCarNumString() + "辆"));
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // The tab at index 3 is the one holding the car count and the my-cars entry.
        tabHost.setCurrentTab(3);
        Ui.idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()).getView();
        assertEquals(count, ((TextView) mine.findViewById(R.id.tv_my_accout_my_car_count)).getText().toString());
        Ui.tap(mine.findViewById(R.id.tv_my_account_my_car));
        ActivityController<MyCarListActivity> list = next(main, MyCarListActivity.class);
        // Opened from the mine tab, the list must be in arrow mode.
        assertTrue(list.get().getIntent().getBooleanExtra("isShowArrow", false));
        // The wait is for the presenter's adapter to exist, then one more idle lets the rows lay
        // out.
        Ui.idleUntil("the car list", () -> list.get().presenter.getAdapter() != null);
        Ui.idle();
        return list;
    }

    /** Add/edit screen → brand → model → colour, by row; the colour screen returns to the screen (singleTop). */
    private CarBrandListActivity pickModel(ActivityController<AddCarInfoActivity> add, int brand, int model, int colour) {
        Ui.tap(add.get().carModelView);
        CarBrandListActivity brands = Ui.next(add.get(), CarBrandListActivity.class);
        clickRow(brands.mListView, brand);
        CarModelListActivity models = Ui.next(brands, CarModelListActivity.class);
        clickRow(models.mListView, model);
        CarColorListActivity colours = Ui.next(models, CarColorListActivity.class);
        clickRow(colours.mCarColorListView, colour);
        Intent back = shadowOf(colours).getNextStartedActivity();
        assertEquals(AddCarInfoActivity.class.getName(), back.getComponent().getClassName());
        // The return intent must carry CLEAR_TOP, so the existing add screen is brought back
        // rather than a new one stacked.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // newIntent delivers the colour result to the existing add controller, so the fields set
        // before the pick are kept.
        add.newIntent(back);
        // The brand screen is returned so callers can check its list and header indexes.
        return brands;
    }

    private static void clickRow(ListView list, int position) {
        // The wait is until the row exists; it is then clicked as a ListView item click with its
        // own id.
        Ui.idleUntil("the list's rows", () -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When the activity recorded no started intent, the intent started from the application
        // context is used instead.
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    private static RecyclerView rows(MyCarListActivity list) {
        return list.mMyCarListView.mRecyclerView;
    }

    /** Sets up a car through the api helper, as the add screen sends it. */
    private void addCar(String modelId, String plate, boolean isDefault) throws Exception {
        // The fields mirror the add screen's form. Brand, model and colour text are fixed, so
        // every seeded car reads the same model text, and only the model id, plate and default
        // flag vary.
        HashMap<String, String> p = new HashMap<>();
        p.put("carId", modelId);
        p.put("carBrand", "奥迪");
        p.put("carModel", "奥迪A4L");
        p.put("carColor", "黑色");
        p.put("carTypeId", "");
        p.put("carNumber", plate);
        p.put("isNew", "0");
        p.put("default", isDefault ? "1" : "0");
        Reply<Result> added = new Reply<>(Result.class);
        api.submitFormParams(context, p, added);
        waitFor(added);
        // A null error means the seed succeeded; later assertions on counts and rows depend on it.
        assertNull(added.error);
    }

    private List<Car> serverCars() throws Exception {
        Reply<CarListResult> cars = new Reply<>(CarListResult.class);
        api.getCarList(context, cars);
        waitFor(cars);
        // A null car list from the server means no cars, and it is returned as an empty list so
        // callers can check isEmpty.
        return cars.data.getMemberCar() == null ? new ArrayList<Car>() : cars.data.getMemberCar();
    }
}
