/*
 * Runs the comment and complaint flows end to end. Each test builds an order on the stub server
 * through the app's api helper and the server's dev routes, then opens the order's detail screen.
 * It drives the comment or complaint screen, picking photos through a faked camera or gallery
 * answer. It then reads the order back from the server directly and reopens the detail to check
 * what it shows. signedInWithACar must run before any order is created, and serverOrder and upload
 * rely on the signed-in user's id and token. The failure tests replace the server or supersede the
 * token to reach the error paths.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.model.CardRechargeResult;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.CreateOrderResult;
import cn.calmevo.littlebee.client.model.CreateStoreOrderResult;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.Result;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

import littlebee.stubserver.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Commenting on and complaining about an order, with photos, from the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentJobsTest {

    /**
     * One phone serves both the first sign-in and signInElsewhere; because it is the same phone,
     * the second sign-in supersedes the app's token.
     */
    private static final String PHONE = "13911110011";

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void commentsOnAFinishedVisitOrderWithPhotosAndTheDetailShowsIt() throws Exception {
        // The steps run on the server in this order and leave the order finished, so the comment
        // sent below is accepted.
        String orderId = visitOrder("accept", "start", "finish");
        OrderAllDeatilActivity detail = openDetail(orderId);
        Ui.tap(detail.findViewById(R.id.btn_positive));
        CommentActivity comment = Ui.next(detail, CommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_order_service_speed_rating)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_order_service_quality_rating)).setRating(3);
        ((RatingBar) comment.findViewById(R.id.rb_order_service_attitude_rating)).setRating(5);
        ((EditText) comment.findViewById(R.id.ed_comment_content)).setText("洗得很干净");
        // The camera fills the front slot and the gallery fills the back one. Their different
        // pixel colours make the two JPEG files differ in bytes, so each stored upload can be
        // matched to its source below.
        File camera = pickPhoto(comment, R.id.iv_upload_front_image, 0, 0xff0000);
        File gallery = pickPhoto(comment, R.id.iv_upload_back_image, 1, 0x0000ff);
        assertEquals(View.VISIBLE, comment.findViewById(R.id.iv_upload_back_image_delete).getVisibility());
        assertFalse(showsPlaceholder(comment.findViewById(R.id.iv_upload_back_image)));

        Ui.tap(comment.findViewById(R.id.btn_positive));
        // Sending uploads the photos and then posts the comment in background work; waiting for
        // the screen to finish covers both.
        Ui.idleUntil("the comment to be sent", comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The comment is read back from the server rather than from the app, so the checks cover
        // what was actually stored.
        JsonObject sent = serverOrder(false, orderId).getAsJsonObject("commentInfo");
        assertEquals("洗得很干净", sent.get("comment").getAsString());
        assertEquals("4 3 5", sent.get("speedScore").getAsString() + " " + sent.get("qualityScore").getAsString() + " "
                + sent.get("attitudeScore").getAsString());
        // The server keeps all photo paths in one imgUrl string joined by "<", so two picked
        // photos must give exactly two paths.
        String[] paths = sent.get("imgUrl").getAsString().split("<");
        assertEquals(2, paths.length);
        byte[] a = upload(paths[0]), b = upload(paths[1]);
        byte[] cam = Files.readAllBytes(camera.toPath()), gal = Files.readAllBytes(gallery.toPath());
        // The uploads may be stored in either order, so both pairings are accepted as long as both
        // files match byte for byte.
        assertTrue(Arrays.equals(a, cam) && Arrays.equals(b, gal) || Arrays.equals(a, gal) && Arrays.equals(b, cam));

        // After commenting the app opens the share screen; cancelling it goes to the main tab
        // screen and closes the share screen.
        CommentResultShareActivity share = Ui.next(comment, CommentResultShareActivity.class);
        Ui.tap(share.findViewById(R.id.btn_share_socialize_cancel));
        Ui.next(share, MainTabBarActivity.class);
        assertTrue(share.isFinishing());

        detail = openDetail(orderId);
        List<String> texts = Ui.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("洗得很干净"));
        assertTrue(texts.contains("服务速度：4分") && texts.contains("服务质量：3分") && texts.contains("服务态度：5分"));
        // Once commented, the row with the comment and complaint buttons is hidden. The front
        // photo view is tagged with the full URL of the first stored path, and the left view stays
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_positive_and_negative_button).getVisibility());
        assertEquals(View.VISIBLE, detail.commentPhotoLayout.getVisibility());
        assertEquals(URLConfig.IMAGE_BASE_URL + paths[0], detail.commentFrontImageView.getTag());
        assertEquals(View.GONE, detail.commentLeftImageView.getVisibility());
    }

    @Test
    public void commentsOnAFinishedStoreOrderWithItsOneScore() throws Exception {
        String orderId = storeOrder();
        StoreOrderDeatilActivity detail = openStoreDetail(orderId);
        Ui.tap(detail.findViewById(R.id.btn_positive));
        CommentActivity comment = Ui.next(detail, CommentActivity.class);
        // The store comment screen names the store and hides the speed bar; the attitude bar is
        // relabelled as the single score.
        assertEquals("评价门店：小蜜蜂王府井店", comment.orderInfoView.getText().toString());
        assertEquals(View.GONE, comment.findViewById(R.id.rb_order_service_speed_rating).getVisibility());
        assertEquals("评分", ((TextView) comment.findViewById(R.id.tv_order_service_attitude_text)).getText().toString());
        ((RatingBar) comment.findViewById(R.id.rb_order_service_attitude_rating)).setRating(4);
        Ui.tap(comment.findViewById(R.id.btn_positive));
        Ui.idleUntil("the comment to be sent", comment::isFinishing);
        Ui.next(comment, CommentResultShareActivity.class);
        JsonObject sent = serverOrder(true, orderId);
        // After a comment the server gives the store order status 3 and stores the attitude bar's
        // 4 as its one score.
        assertEquals(3, sent.get("orderStatus").getAsInt());
        assertEquals("4", sent.getAsJsonObject("commentInfo").get("score").getAsString());

        detail = openStoreDetail(orderId);
        // The reopened store detail reads the order as commented and hides its comment and
        // complaint row.
        assertEquals("已评价", detail.mOrderStatus.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_store_order_detail_comment_and_complaint).getVisibility());
    }

    @Test
    public void complainsAboutAVisitOrderAndTheDetailShowsTheComplaint() throws Exception {
        String orderId = visitOrder("accept", "start", "finish");
        OrderAllDeatilActivity detail = openDetail(orderId);
        Ui.tap(detail.findViewById(R.id.btn_negative));
        ComplaintActivity complaint = Ui.next(detail, ComplaintActivity.class);
        ((EditText) complaint.findViewById(R.id.ed_complaint_content)).setText("车没洗干净");
        // One photo goes in the left slot. Its stored path must later be the tag of the detail's
        // front photo view, because it is the only photo.
        pickPhoto(complaint, R.id.iv_upload_left_image, 0, 0x00ff00);
        Ui.tap(complaint.findViewById(R.id.btn_positive));
        Ui.idleUntil("the complaint to be sent", complaint::isFinishing);
        Ui.next(complaint, MainTabBarActivity.class);
        JsonObject sent = serverOrder(false, orderId);
        // After the complaint the server gives the visit order complaint status 12.
        assertEquals(12, sent.get("complaintStatus").getAsInt());
        String path = sent.getAsJsonObject("complaintInfo").get("imgUrl").getAsString();

        detail = openDetail(orderId);
        List<String> texts = Ui.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的投诉") && texts.contains("车没洗干净"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_positive_and_negative_button).getVisibility());
        assertEquals(URLConfig.IMAGE_BASE_URL + path, detail.commentFrontImageView.getTag());
    }

    @Test
    public void removesAChosenPhotoBeforeComplainingAboutAStoreOrder() throws Exception {
        String orderId = storeOrder();
        StoreOrderDeatilActivity detail = openStoreDetail(orderId);
        Ui.tap(detail.findViewById(R.id.btn_negative));
        ComplaintActivity complaint = Ui.next(detail, ComplaintActivity.class);
        // Two photos are picked and then the front one is removed. Its delete button turns
        // INVISIBLE, which keeps its space, and the slot shows the add-photo placeholder again.
        pickPhoto(complaint, R.id.iv_upload_front_image, 0, 0xff0000);
        File kept = pickPhoto(complaint, R.id.iv_upload_right_image, 1, 0x0000ff);
        View delete = complaint.findViewById(R.id.iv_upload_front_image_delete);
        Ui.tap(delete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        assertTrue(showsPlaceholder(complaint.findViewById(R.id.iv_upload_front_image)));
        ((EditText) complaint.findViewById(R.id.ed_complaint_content)).setText("排队太久");
        Ui.tap(complaint.findViewById(R.id.btn_positive));
        Ui.idleUntil("the complaint to be sent", complaint::isFinishing);
        JsonObject sent = serverOrder(true, orderId);
        // Only the kept photo is uploaded, so imgUrl is a single path whose bytes equal the right
        // slot's file. The store order's status becomes 6, and the text is stored as
        // complainReason.
        assertEquals(6, sent.get("orderStatus").getAsInt());
        assertEquals("排队太久", sent.get("complainReason").getAsString());
        String imgUrl = sent.getAsJsonObject("complaintInfo").get("imgUrl").getAsString();
        assertArrayEquals(Files.readAllBytes(kept.toPath()), upload(imgUrl));
    }

    @Test
    public void tappingAnAfterWashPhotoPreviewsItAndATapClosesIt() throws Exception {
        OrderAllDeatilActivity detail = openDetail(visitOrder("accept", "start", "finish"));
        // The detail passes the full URL of images/banner2.png in the "image_path" extra. The
        // preview loads it from the stub server, and the wait ends once a 64-pixel-wide bitmap is
        // shown.
        Ui.tap(detail.serviceAfterLeftImageView);
        PhotoPreviewActivity preview = Ui.next(detail, PhotoPreviewActivity.class);
        assertEquals(URLConfig.IMAGE_BASE_URL + "images/banner2.png", preview.getIntent().getStringExtra("image_path"));
        ImageView photo = preview.findViewById(R.id.iv_photo_preview);
        Ui.idleUntil("the photo from the server", () -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 64);
        Ui.tap(photo);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aFailedPhotoUploadOrCommentRequestKeepsTheForm() throws Exception {
        // The order is only accepted and started, not finished, so the server later refuses the
        // comment with the TOO_LOW-style message.
        String orderId = visitOrder("accept", "start");
        OrderAllDeatilActivity detail = openDetail(orderId);
        Ui.tap(detail.findViewById(R.id.btn_positive));
        CommentActivity comment = Ui.next(detail, CommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_order_service_speed_rating)).setRating(5);
        // Deleting the picked file leaves the slot filled but gives the upload nothing to read.
        // Sending then fails at the upload step with the photo-upload toast, the progress dialog
        // taken right after the tap is dismissed, and no comment reaches the server.
        assertTrue(pickPhoto(comment, R.id.iv_upload_front_image, 0, 0xff0000).delete());
        Ui.tap(comment.findViewById(R.id.btn_positive));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Ui.idleUntil("the upload to fail", () -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertNull(serverOrder(false, orderId).get("commentInfo"));

        // With the photo removed, sending skips the upload and goes straight to the comment
        // request. The server refuses it for the unfinished order, and the screen stays open with
        // its form.
        Ui.tap(comment.findViewById(R.id.iv_upload_front_image_delete));
        Ui.tap(comment.findViewById(R.id.btn_positive));
        Ui.idleUntil("the comment to be refused", () -> "余额或积分不足，或订单当前状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aPhotoUploadAnsweredWithAnEmptyBodySaysItFailed() throws Exception {
        OrderAllDeatilActivity detail = openDetail(visitOrder("accept", "start"));
        Ui.tap(detail.findViewById(R.id.btn_positive));
        CommentActivity comment = Ui.next(detail, CommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_order_service_speed_rating)).setRating(5);
        pickPhoto(comment, R.id.iv_upload_front_image, 0, 0xff0000);
        // Something in front of the server answers every request with 200 and no body.
        Field stub = StubServerRule.class.getDeclaredField("server");
        stub.setAccessible(true);
        ((ApiServer) stub.get(server)).stop();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(URLConfig.SERVER_URL).getPort()), 0);
        empty.createContext("/", ex -> {
            // A length of -1 sends the 200 status with no response body at all.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            Ui.tap(comment.findViewById(R.id.btn_positive));
            Ui.idleUntil("the upload to fail", () -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The replacement stops with no delay even if the wait fails, which releases the port.
            empty.stop(0);
        }
    }

    @Test
    public void aComplaintNeedsTextAndAFailedRequestAsksToSignInAgain() throws Exception {
        OrderAllDeatilActivity detail = openDetail(visitOrder("accept", "start", "finish"));
        Ui.tap(detail.findViewById(R.id.btn_negative));
        ComplaintActivity complaint = Ui.next(detail, ComplaintActivity.class);
        // With no complaint text the screen refuses with a toast before any request, so no dialog
        // may be showing.
        Ui.tap(complaint.findViewById(R.id.btn_positive));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Signing the same phone in again replaces the token the app holds, so the next request is
        // rejected as signed in on another device.
        signInElsewhere();
        ((EditText) complaint.findViewById(R.id.ed_complaint_content)).setText("车没洗干净");
        Ui.idle();
        Ui.tap(complaint.findViewById(R.id.btn_positive));
        Ui.idleUntil("the complaint to be refused", () -> "账号已在其他设备登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(complaint.isFinishing());
        // The refused complaint leaves the form open and starts the sign-in screen.
        assertEquals(LoginAndSignInActivity.class.getName(),
                shadowOf(complaint).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- set-up through the api helper and the server's route for tests ----

    private <T> T call(Class<T> type, BiConsumer<LittleBeeApiServiceHelper, Reply<T>> request) throws Exception {
        // The Reply collects the helper callback's data or error, and waitFor blocks until it
        // arrives. Any error fails the test before the data is returned.
        Reply<T> reply = new Reply<>(type);
        request.accept(LittleBeeApiServiceHelper.getInstance(), reply);
        StubServerRule.waitFor(reply);
        assertNull(reply.error);
        return reply.data;
    }

    /** Signs in, adds a car and tops up the balance by a wash card; returns the car's id. */
    private String signedInWithACar() throws Exception {
        // The car map mirrors the add-car form and marks the car as the default. The card recharge
        // gives a balance so the orders below can be paid by balance, and the id returned is the
        // first car in the server's list.
        StubServerRule.login(context, PHONE);
        Map<String, String> car = new HashMap<>();
        car.put("carId", "101");
        car.put("carBrand", "奥迪");
        car.put("carModel", "奥迪A4L");
        car.put("carColor", "黑色");
        car.put("carNumber", "京A12345");
        car.put("default", "1");
        call(Result.class, (api, r) -> api.submitFormParams(context, car, r));
        call(CardRechargeResult.class, (api, r) -> api.rechargeCard(context, "100001", "123456", r));
        return call(CarListResult.class, (api, r) -> api.getCarList(context, r)).getMemberCar().get(0).getId();
    }

    /** A door-to-door order paid by balance and taken by the washer through the given steps. */
    private String visitOrder(String... steps) throws Exception {
        Map<String, String> order = new HashMap<>();
        order.put("memberCarId", signedInWithACar());
        order.put("latitude", "39.915");
        order.put("longitude", "116.404");
        order.put("address", "北京市东城区王府井大街1号");
        String orderId = call(CreateOrderResult.class, (api, r) -> api.createOrder(context, order, r)).getOrderId();
        // The pay type is 1 for this door-to-door order and 2 for the store order below, the same
        // type numbers the dev route is given.
        call(Result.class, (api, r) -> api.payOrderWithBalance(context, 1, orderId, r));
        for (String step : steps) {
            // The server's dev route applies each step in the order given, so callers list the
            // steps as the washer takes them.
            StubServerRule.dev("/dev/order?type=1&step=" + step + "&orderId=" + orderId);
        }
        return orderId;
    }

    /** A store order paid by balance and used at the store. */
    private String storeOrder() throws Exception {
        String carId = signedInWithACar();
        String orderId = call(CreateStoreOrderResult.class,
                (api, r) -> api.createStoreOrder(context, "11", "1", "1101", carId, "20", r)).getOrderId();
        call(Result.class, (api, r) -> api.payOrderWithBalance(context, 2, orderId, r));
        StubServerRule.dev("/dev/order?type=2&step=finish&orderId=" + orderId);
        return orderId;
    }

    /** The same phone signs in on another device: the app's token is superseded. */
    private void signInElsewhere() throws Exception {
        call(Result.class, (a, r) -> a.sendLoginCaptcha(context, PHONE, r));
        // The dev captcha route returns the code the server sent to the phone, which completes the
        // second sign-in.
        String code = StubServerRule.dev("/dev/captcha?phone=" + PHONE).get("code").getAsString();
        call(LoginResult.class, (a, r) -> a.loginWithCode(context, PHONE, code, r));
    }

    private static OrderAllDeatilActivity openDetail(String orderId) {
        OrderAllDeatilActivity detail = Robolectric.buildActivity(OrderAllDeatilActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // setup() only starts the screen and the order loads afterwards, so the wait lasts until
        // the presenter holds it.
        Ui.idleUntil("the order's detail", () -> detail.presenter.getOrder() != null);
        return detail;
    }

    private static StoreOrderDeatilActivity openStoreDetail(String orderId) {
        StoreOrderDeatilActivity detail = Robolectric.buildActivity(StoreOrderDeatilActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // The store detail counts as loaded once its order number view shows the requested id.
        Ui.idleUntil("the store order's detail", () -> orderId.equals(detail.mOrderNumber.getText().toString()));
        return detail;
    }

    /**
     * Taps a photo slot and picks the camera (0) or the gallery (1); the camera or gallery app writes a small image to
     * the screen's output Uri and answers, as the system does.
     */
    private static File pickPhoto(AbsUploadPhotoActivity screen, int slot, int source, int color) throws Exception {
        Ui.tap(screen.findViewById(slot));
        // Tapping a slot opens a chooser dialog whose item 0 is the camera and item 1 the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(source == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, request.getAction());
        // Both kinds of request carry the screen's EXTRA_OUTPUT Uri, whose path is a local file. A
        // 16×12 JPEG with its top-left pixel in the given colour is written there.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, color);
        ImageIO.write(image, "jpg", file);
        // The camera answers with no data intent because the photo is already in the output file;
        // the gallery answers with that Uri as data. Ui.idle lets the screen take the result and
        // show the photo.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, source == 0 ? null : new Intent().setData(output));
        Ui.idle();
        return file;
    }

    private static boolean showsPlaceholder(View photoSlot) {
        // Robolectric's drawable shadow records the resource a drawable was made from, so a slot
        // is empty when its background came from the add-image drawable.
        return shadowOf(photoSlot.getBackground()).getCreatedFromResId() == R.drawable.ic_add_image_btn_bg;
    }

    /** The order as the server keeps it. */
    private static JsonObject serverOrder(boolean store, String orderId) throws Exception {
        // Setting doOutput makes this a POST to the detail route. It carries the order id and the
        // app's current user id and token, and the order object under orderDetail or
        // storeOrderOneInfo is returned.
        HttpURLConnection c = (HttpURLConnection) new URL(URLConfig.SERVER_URL + "/index.php/app/"
                + (store ? "store_order_detail" : "order_detail")).openConnection();
        c.setDoOutput(true);
        DataCenterManager data = DataCenterManager.getInstance();
        c.getOutputStream().write(("orderId=" + orderId + "&userId=" + data.getUserId() + "&accessToken="
                + data.getAccessToken()).getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject(store ? "storeOrderOneInfo" : "orderDetail");
        }
    }

    private static byte[] upload(String path) throws Exception {
        // The stored photo's bytes are fetched from the image base URL plus the path the server
        // kept.
        try (InputStream in = new URL(URLConfig.IMAGE_BASE_URL + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
