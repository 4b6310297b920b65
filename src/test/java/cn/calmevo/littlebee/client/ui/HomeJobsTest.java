/*
 * Robolectric tests that drive the home tab, the message list and detail, the upgrade check, the
 * about screen, the in-app browser, the exit dialog, the FAQ page and the Mine tab against a local
 * stub API server. Each test runs inside the two rules: StubServerRule.login and
 * StubServerRule.dev seed server-side state before a screen is launched. The Ui helpers tap views,
 * idle the main looper until a condition holds and fetch the next started activity. The private
 * helpers at the bottom switch tabs, read TextViews, stop the stub server through reflection to
 * cut off answers, and post notices for the message tests. The device location set through
 * LocationClient is static state, so it is reset after every test.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.presenter.WeatherInfoPresenter;
import cn.calmevo.littlebee.client.ui.adapter.MessageListAdapter;
import cn.calmevo.littlebee.client.ui.fragments.MyAccountFragment;
import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;

import com.baidu.location.LocationClient;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import littlebee.stubserver.ApiServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Issue 13: the home tab's weather and banners, messages, upgrade, about, the in-app browser, exit, FAQ, Mine. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * One account serves both as the login and as the recipient in notice(), so the posted notices
     * land in the list of the user the tests are logged in as.
     */
    private static final String PHONE = "13900001313";

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    /**
     * Kept as a field so stopServer can reach the ApiServer held privately inside this rule
     * instance.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The Robolectric application, used to build presenters, call the API helper and create the
     * browser intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetDevice() {
        // The location set by one test would otherwise stay for the next; weatherFailsWithoutACity
        // depends on there being no city at all.
        LocationClient.resetDeviceLocation();
    }

    @Test
    public void homeShowsTheCitysWeatherAndDateAndKeepsItForTheNextStart() throws Exception {
        // Set before the launch so the weather request on the home tab has a city to ask for.
        LocationClient.setDeviceLocation(31.23, 121.47, "上海市", "上海市黄浦区");
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        // Weather arrives asynchronously from the stub server, so the test idles until the text
        // changes rather than asserting right after the launch.
        Ui.idleUntil("the city's weather", () -> "多云".equals(text(main, R.id.tv_home_weather_weather_info_v2)));
        assertEquals("16℃", text(main, R.id.tv_home_weather_temperature_v2));
        assertEquals("洗车指数：适宜洗车", text(main, R.id.tv_home_weather_index_info_v2));
        // The expected date is built at run time with the same unpadded pattern, so the assertion
        // holds on any day.
        assertEquals(new java.text.SimpleDateFormat("yyyy年M月d日").format(new java.util.Date()) + " 更新",
                text(main, R.id.tv_home_weather_air_info_v2));

        // With the server stopped, a second launch can only show the same weather if the first
        // start kept it somewhere local.
        stopServer();
        MainTabBarActivity next = home(MainTabBarActivityTest.launch());
        // A plain idle is enough here, since no network answer can arrive.
        Ui.idle();
        assertEquals("多云", text(next, R.id.tv_home_weather_weather_info_v2));
        assertEquals("16℃", text(next, R.id.tv_home_weather_temperature_v2));
    }

    @Test
    public void weatherFailsWithoutACity() {
        List<String> shown = new ArrayList<>();
        // No location was set and @After cleared any earlier one, so the presenter has no city to
        // ask about.
        new WeatherInfoPresenter(context, (city, weather, temperature, index, icon) ->
                shown.add(weather + "|" + temperature + "|" + index)).loadWeather();
        // The assertion follows loadWeather with no idling, so the failure callback runs before
        // loadWeather returns; the empty temperature and index leave two bare separators.
        assertEquals(List.of("获取天气信息失败||"), shown);
    }

    @Test
    public void withoutAServerAnswerHomeAndMessagesShowTheirFailures() throws Exception {
        // Logging in first makes the message icon open the list instead of the login prompt.
        StubServerRule.login(context, PHONE);
        // The location is stored directly so the weather request is actually tried and fails on
        // the network, unlike the no-city case.
        DataCenterManager.getInstance().updateLocation(
                new cn.calmevo.littlebee.client.model.LittleLocation(39.915, 116.404, "北京市东城区", "北京市"));
        stopServer();
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        // Both the weather and the banner requests fail on their own schedule, so the wait covers
        // both texts.
        Ui.idleUntil("the weather's and the banners' failures", () -> !text(main, R.id.tv_home_weather_weather_info_v2)
                .isEmpty() && !text(main, R.id.tv_home_recommend_load_text).isEmpty());
        assertEquals("获取天气信息失败", text(main, R.id.tv_home_weather_weather_info_v2));
        assertEquals("暂无数据", text(main, R.id.tv_home_weather_temperature_v2));
        assertEquals("暂无数据", text(main, R.id.tv_home_weather_index_info_v2));
        assertEquals("加载推荐内容失败", text(main, R.id.tv_home_recommend_load_text));
        // No dialog of any kind is expected when the answers fail.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Ui.tap(main.findViewById(R.id.iv_home_user_message_icon));
        MyMessageListActivity list = Ui.next(main, MyMessageListActivity.class);
        // The list reports its failure only as a toast; the adapter staying null shows that no
        // rows were ever bound.
        Ui.idleUntil("the list's failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(list.mMyMessageListView.mRecyclerView.getAdapter());
    }

    @Test
    public void bannersSlideAndATapOpensItsPage() {
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        AutoScrollViewPager pager = main.findViewById(R.id.vp_home_top_slider_gallery);
        // The adapter is set only once the banner answer arrives; the stub returns two banners.
        Ui.idleUntil("the banners", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // The load-status text is hidden after a successful load.
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_recommend_load_text).getVisibility());
        // Advancing the main looper by 3000 ms lets the auto-scroll move the pager one page, from
        // 0 to 1.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        com.viewpagerindicator.CirclePageIndicator indicator = main.findViewById(R.id.cpi_home_recommend_page_indicator);
        // The indicator drives the pager directly, so setting it to 0 moves the pager back without
        // any looper time passing.
        indicator.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

        // Each banner page carries its link URL as its view tag; the page whose tag matches is
        // tapped.
        String page = URLConfig.SERVER_URL + "/pages/promotion.html";
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (page.equals(pager.getChildAt(i).getTag())) {
                Ui.tap(pager.getChildAt(i));
            }
        }
        InnerBrowerActivity browser = Ui.next(main, InnerBrowerActivity.class);
        // The browser is expected to load exactly the banner's URL.
        assertEquals(page, shadowOf(webView(browser)).getLastLoadedUrl());
    }

    @Test
    public void messagesListPagesRefreshesAndOpensOne() throws Exception {
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        ImageView icon = main.findViewById(R.id.iv_home_user_message_icon);
        // Checks that the icon is on screen with a real drawable, not just present in the layout.
        assertTrue(icon.isShown() && icon.getDrawable().getIntrinsicWidth() > 0);
        Ui.tap(icon);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录", shadowOf(ask).getMessage().toString());
        // In this prompt the negative button is the one that leads to the login screen.
        Ui.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(LoginAndSignInActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StubServerRule.login(context, PHONE);
        // 16 notices make more than one page.
        for (int i = 1; i <= 16; i++) {
            notice("消息" + i);
        }
        Ui.tap(main.findViewById(R.id.iv_home_user_message_icon));
        MyMessageListActivity list = Ui.next(main, MyMessageListActivity.class);
        RecyclerView rows = list.mMyMessageListView.mRecyclerView;
        // The first page holds 15 rows, newest first, so the last notice posted is at the top.
        Ui.idleUntil("the first page", () -> count(rows) == 15);
        assertEquals("消息16", rowText(rows, 0, R.id.tv_message_list_item_title));
        // Scrolling to the end of the loaded rows is what triggers loading the next page.
        scrollTo(rows, 15);
        // The totals here and in the header test both run two above the number of notices posted,
        // so 16 notices give 18.
        Ui.idleUntil("the second page", () -> count(rows) == 18);
        scrollTo(rows, 18);
        // A request past the last page adds nothing and reports it with a toast.
        Ui.idleUntil("no more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        notice("消息17");
        // Refresh restarts from page one, so the count drops back to 15 and the new notice is on
        // top.
        list.onRefresh();
        Ui.idleUntil("the first page again", () -> count(rows) == 15 && "消息17".equals(rowText(rows, 0, R.id.tv_message_list_item_title)));
        // rowText reads by child index, which only matches the adapter position while the list is
        // scrolled to the top.
        scrollTo(rows, 0);
        String time = rowText(rows, 0, R.id.tv_message_list_item_time);
        assertFalse(time.isEmpty());
        Ui.tapRow(rows, 0, false);
        MessageDetailActivity detail = Ui.next(list, MessageDetailActivity.class);
        assertEquals("消息17", text(detail, R.id.tv_message_detail_title));
        // The detail screen must show the same time string as the row it was opened from.
        assertEquals(time, text(detail, R.id.tv_message_detail_time));
        assertEquals("内容 消息17", text(detail, R.id.tv_message_detail_content));
    }

    @Test
    public void messagesListWithAHeaderShowsEachMessageInItsRow() throws Exception {
        StubServerRule.login(context, PHONE);
        notice("消息1");
        notice("消息2");
        // Built directly rather than from the home tab, since only the list itself is under test.
        MyMessageListActivity list = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        RecyclerView rows = list.mMyMessageListView.mRecyclerView;
        Ui.idleUntil("the messages", () -> count(rows) == 4);
        // The header is added after the rows are loaded; the forced rebind then lays them out
        // again with the header as child 0.
        list.mMyMessageListView.setParallaxHeader(new View(list));
        rows.getAdapter().notifyDataSetChanged();
        Ui.idle();
        // With the header first, the newest message moves to child 1 and the older one to child 2.
        assertEquals("消息2", rowText(rows, 1, R.id.tv_message_list_item_title));
        assertEquals("消息1", rowText(rows, 2, R.id.tv_message_list_item_title));
    }

    @Test
    public void upgradeDialogOnlyForANewerVersionAndItOpensTheVersionsPage() throws Exception {
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        // Waiting for both the weather and the banners means the home tab's requests have been
        // answered.
        Ui.idleUntil("the home tab's answers", () -> "晴".equals(text(main, R.id.tv_home_weather_weather_info_v2))
                && ((AutoScrollViewPager) main.findViewById(R.id.vp_home_top_slider_gallery)).getAdapter() != null);
        // The stub server answers on another thread, so real time has to pass before idling the
        // looper can deliver an upgrade answer, if one comes.
        Thread.sleep(300);
        Ui.idle();
        // With the default stub answer no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The dev call makes the next upgrade answer carry a newer version code without forcing
        // it; the dialog below names version 1.0.8, while the about screen shows the installed
        // 1.0.7.
        StubServerRule.dev("/dev/upgrade?androidCode=9&force=0");
        // A new launch runs the upgrade check again, now against the changed answer.
        MainTabBarActivity next = MainTabBarActivityTest.launch();
        AlertDialog offer = upgradeDialog();
        assertEquals("发现新版本 1.0.8", shadowOf(offer).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        assertEquals("暂不更新", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Without a url parameter, the positive button opens the versions page outside the app
        // through ACTION_VIEW.
        Ui.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent open = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(URLConfig.SERVER_URL + "/pages/download.html", open.getDataString());
    }

    @Test
    public void anUpgradeAnswerWithoutItsVersionOffersNothing() throws Exception {
        // The upgrade answer here carries no androidCode.
        StubServerRule.dev("/dev/upgrade?none=1");
        MainTabBarActivity main = home(MainTabBarActivityTest.launch());
        Ui.idleUntil("the home tab's answers", () -> "晴".equals(text(main, R.id.tv_home_weather_weather_info_v2)));
        Thread.sleep(300);
        Ui.idle();
        // After the same wait as the default case, no dialog appears, so an answer with no version
        // is treated like no upgrade.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aForcedUpgradeHasNoLaterAndDownloadsTheApk() throws Exception {
        String apk = URLConfig.SERVER_URL + "/uploads/LittleBeeClient.apk";
        // The apk URL is encoded because it is passed as a query value inside the dev URL.
        StubServerRule.dev("/dev/upgrade?androidCode=9&force=1&url=" + URLEncoder.encode(apk, "UTF-8"));
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        AlertDialog offer = upgradeDialog();
        // A forced upgrade hides the later button, so the dialog can only be accepted.
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        Ui.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting a forced upgrade enqueues exactly one DownloadManager request instead of
        // opening a page.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(apk, request.getUri().toString());
        // The destination file name carries the offered version, not the installed one.
        assertTrue(request.getDestination().toString().endsWith("/LittleBeeClient-1.0.8.apk"));
        // No activity is started on this path.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersionDialsServiceAndOpensTheAgreements() {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        // mine() switches to the Mine tab, where the about row lives.
        Ui.tap(mine(main).getView().findViewById(R.id.tv_my_account_about_bee));
        AboutActivity about = Ui.next(main, AboutActivity.class);
        assertEquals("版本 1.0.7", text(about, R.id.tv_about_logo_and_version));
        // The phone row starts an ACTION_VIEW with a tel: URI, not ACTION_DIAL.
        Ui.tap(about.findViewById(R.id.tv_about_customer_serveice_phone_number));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        Ui.tap(about.findViewById(R.id.tv_about_privacy_terms));
        // Each agreement row opens a new browser activity; Ui.next takes the latest one started
        // from the about screen.
        assertEquals(URLConfig.PRIVACY_PAGE_URL, shadowOf(webView(Ui.next(about, InnerBrowerActivity.class))).getLastLoadedUrl());
        Ui.tap(about.findViewById(R.id.tv_about_service_agreement));
        assertEquals(URLConfig.FUWU_AGREEMENT_PAGE_URL,
                shadowOf(webView(Ui.next(about, InnerBrowerActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void innerBrowserShowsAUrlOrHtmlTextAndClosesWithNeither() {
        String page = URLConfig.SERVER_URL + "/pages/agree.html";
        // An extra that is a URL is loaded as that URL.
        assertEquals(page, shadowOf(webView(browser(page))).getLastLoadedUrl());
        // Text that is not a URL is loaded as data with a base URL, so no URL is recorded as
        // loaded.
        ShadowWebView html = shadowOf(webView(browser("<p>洗车须知</p>")));
        assertNull(html.getLastLoadedUrl());
        assertEquals("<p>洗车须知</p>", html.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", html.getLastLoadDataWithBaseURL().mimeType);
        // With no extra at all, the browser finishes during setup.
        assertTrue(browser(null).isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingNoStaysYesGoesHomeAndEndsTheProcess() {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        // The back key does not leave at once; it first shows a confirm dialog.
        back(main);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(ask).getTitle().toString());
        assertEquals("确定要退出小蜜蜂洗车吗？", shadowOf(ask).getMessage().toString());
        // The negative button only closes the dialog: the activity keeps running and nothing new
        // is started.
        Ui.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        back(main);
        // A one-element array so the anonymous security manager can record the exit status for the
        // assertion below.
        int[] exitStatus = {-1};
        // The manager turns System.exit into an exception so the test JVM keeps running; the empty
        // checkPermission lets every other check pass, including removing this manager in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before the throw so the test can check which code was
                // passed to exit.
                exitStatus[0] = status;
                throw new SecurityException("the test's JVM stays");
            }
        });
        try {
            Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        } catch (SecurityException | IllegalStateException stopped) {
            // System.exit(0) was refused, as the security manager above says
        } finally {
            // The manager is removed whatever the tap throws, so later tests run without it.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // Because the exit call throws, the home intent can only be recorded if it was started
        // before exit was called.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void faqShowsItsPage() {
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class,
                new Intent(context, CommonProblemActivity.class)).setup().get();
        // Ui.texts gathers the texts under the decor view; the page yields 11, with the title
        // first.
        List<String> texts = Ui.texts(faq.getWindow().getDecorView());
        assertEquals(11, texts.size());
        assertEquals("常见问题", texts.get(0));
        // Indices 3 and 4 hold the first question and its answer.
        assertEquals(List.of("订单怎么支付？", "可以用余额支付、积分支付（10积分抵1元）或支付宝支付。"), texts.subList(3, 5));
    }

    @Test
    public void mineTabLoggedOutAsksToLogInForTheUsersRows() {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        View mine = mine(main).getView();
        // Logged out, the header shows an empty nickname, zero counts and no level badge.
        assertEquals("", text(mine, R.id.tv_my_account_nickname));
        assertEquals("0辆", text(mine, R.id.tv_my_accout_my_car_count));
        assertEquals("0个", text(mine, R.id.tv_my_accout_my_address_count));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_my_account_level).getVisibility());
        AlertDialog ask = null;
        for (int row : new int[] {R.id.v_my_account_avatar_bg, R.id.tv_my_account_my_message, R.id.tv_my_account_my_car,
                R.id.tv_my_accout_my_car_count, R.id.tv_my_account_my_address, R.id.tv_my_accout_my_address_count}) {
            // From the second row on, the previous prompt is dismissed first; in this prompt the
            // positive button only closes it.
            if (ask != null) {
                Ui.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
                assertFalse(ask.isShowing());
            }
            Ui.tap(mine.findViewById(row));
            // A reference check, proving that every row opens a fresh prompt rather than reusing
            // the last one.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() != ask);
            ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您还没有登录，请先登录", shadowOf(ask).getMessage().toString());
            // None of these rows starts a screen while logged out.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The negative button of the last prompt leads to the login screen.
        Ui.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        Ui.next(main, LoginAndSignInActivity.class);
        // Recommending a friend needs no login.
        Ui.tap(mine.findViewById(R.id.tv_my_account_recommend_friend));
        Ui.next(main, RecommendedPrizeActivity.class);
    }

    @Test
    public void mineTabLoggedInShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        StubServerRule.login(context, PHONE);
        // The car and the address are added through the real API helper so the server holds them
        // before the tab loads.
        HashMap<String, String> car = new HashMap<>();
        car.put("carId", "101");
        car.put("carBrand", "奥迪");
        car.put("carModel", "奥迪A4L");
        car.put("carColor", "黑色");
        car.put("carNumber", "京A13131");
        car.put("default", "1");
        // Each Reply collects one asynchronous answer, and waitFor blocks until it arrives; a
        // fresh Reply is needed for the second call.
        Reply<Result> added = new Reply<>(Result.class);
        LittleBeeApiServiceHelper.getInstance().submitFormParams(context, car, added);
        StubServerRule.waitFor(added);
        added = new Reply<>(Result.class);
        LittleBeeApiServiceHelper.getInstance().addAddress(context, "家", "39.9", "116.4", "东城区", added);
        StubServerRule.waitFor(added);
        // Logging in again after seeding lets the counts the tab reads include the new car and
        // address.
        StubServerRule.login(context, PHONE);

        MainTabBarActivity main = MainTabBarActivityTest.launch();
        View mine = mine(main).getView();
        assertEquals(PHONE, text(mine, R.id.tv_my_account_nickname));
        assertEquals("1辆", text(mine, R.id.tv_my_accout_my_car_count));
        assertEquals("1个", text(mine, R.id.tv_my_accout_my_address_count));
        TextView level = mine.findViewById(R.id.tv_my_account_level);
        assertEquals(View.VISIBLE, level.getVisibility());
        // Index 2 of the compound drawables is the right-hand one, where the level icon sits.
        assertEquals(R.drawable.ic_my_account_level_v1, shadowOf(level.getCompoundDrawables()[2]).getCreatedFromResId());

        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i, so both arrays must change together.
        int[] rows = {R.id.v_my_account_avatar_bg, R.id.tv_my_account_my_car, R.id.tv_my_accout_my_car_count,
                R.id.tv_my_account_my_address, R.id.tv_my_accout_my_address_count, R.id.tv_my_account_my_message,
                R.id.tv_my_account_recommend_friend, R.id.tv_my_accout_recommend_friend_integral, R.id.tv_my_account_about_bee};
        Class<?>[] screens = {SettingActivity.class, MyCarListActivity.class, MyCarListActivity.class,
                MyAddressListActivity.class, MyAddressListActivity.class, MyMessageListActivity.class,
                RecommendedPrizeActivity.class, RecommendedPrizeActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(mine.findViewById(rows[i]));
            Activity screen = Ui.next(main, screens[i].asSubclass(Activity.class));
            if (screen instanceof MyCarListActivity) {
                // The car list opened from Mine is started with isShowArrow set to true.
                assertTrue(screen.getIntent().getBooleanExtra("isShowArrow", false));
            }
        }
    }

    // ---- helpers ----

    private static MainTabBarActivity home(MainTabBarActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        // Selecting tab 0 and then idling lets the home fragment attach and start its requests
        // before the caller looks at it.
        Ui.idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        // Looks the view up from the decor view, so it works for any activity layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if it is missing.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static MyAccountFragment mine(MainTabBarActivity main) {
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // Tab 3 holds the MyAccountFragment; the idle lets the fragment transaction commit before
        // the lookup by tab tag.
        tabHost.setCurrentTab(3);
        Ui.idle();
        return (MyAccountFragment) main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
    }

    private static void back(Activity activity) {
        // Only the down event is sent; that is enough for the activity to show its exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Ui.idle();
    }

    private static AlertDialog upgradeDialog() {
        // The upgrade answer comes back asynchronously, so the test waits for any dialog to
        // appear.
        Ui.idleUntil("the upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private InnerBrowerActivity browser(String extra) {
        // Uses the same intent builder as the app, so the tests exercise the real extra handling.
        return Robolectric.buildActivity(InnerBrowerActivity.class, InnerBrowerUtils.getBrowserIntent(context, extra))
                .setup().get();
    }

    private static WebView webView(InnerBrowerActivity browser) {
        // Reads the activity's webView field directly.
        return browser.webView;
    }

    private void stopServer() throws Exception {
        // The server field is private in StubServerRule, so reflection is needed to stop it
        // mid-test.
        Field field = StubServerRule.class.getDeclaredField("server");
        field.setAccessible(true);
        ((ApiServer) field.get(server)).stop();
    }

    private static void notice(String title) throws Exception {
        // Title and content are URL-encoded because they are non-ASCII; the content is "内容 " plus
        // the title, which the detail assertion relies on.
        StubServerRule.dev("/dev/notice?phone=" + PHONE + "&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode("内容 " + title, "UTF-8"));
    }

    private static int count(RecyclerView rows) {
        // Returns -1 while no adapter is set, so the waits can tell an unbound list from an empty
        // one.
        return rows.getAdapter() == null ? -1 : ((MessageListAdapter) rows.getAdapter()).getAdapterItemCount();
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // position is a child index among the laid-out rows, not an adapter position.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** A swipe down the list to the row; the next frame lays it out and tells the scroll listeners. */
    private static void scrollTo(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        // scrollToPosition only requests the scroll; advancing the looper 100 ms lets the layout
        // run and the scroll listeners fire, which is what starts a page load.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
