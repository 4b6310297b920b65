/*
 * Declares the remote operations the client can ask for: sign-in and account, addresses, cars,
 * visit and store orders, payment, stores, notices, weather and upgrades. Each method pairs its
 * input fields with a callback typed to the result model it expects. uploadImage uses an upload
 * handler and getStoreOrderDetail uses a LittleBeeResponseListener; all other methods take a
 * GenericResponseListener. The @NonNull and @Nullable marks tell a caller which arguments may be
 * null. Coordinates are always passed as Strings.
 */
package cn.calmevo.littlebee.client.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.calmevo.littlebee.client.model.AddressListResult;
import cn.calmevo.littlebee.client.model.CarBrandListResult;
import cn.calmevo.littlebee.client.model.CarColorResult;
import cn.calmevo.littlebee.client.model.CarListResult;
import cn.calmevo.littlebee.client.model.CarModelListResult;
import cn.calmevo.littlebee.client.model.CardRechargeResult;
import cn.calmevo.littlebee.client.model.CreateOrderResult;
import cn.calmevo.littlebee.client.model.CreateStoreOrderResult;
import cn.calmevo.littlebee.client.model.ExpendDetailListResult;
import cn.calmevo.littlebee.client.model.FriendOpenInfoListResult;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.NearbyBeeInfoResult;
import cn.calmevo.littlebee.client.model.ObtainCaptchaResult;
import cn.calmevo.littlebee.client.model.OrderDetailResult;
import cn.calmevo.littlebee.client.model.OrderInfoResult;
import cn.calmevo.littlebee.client.model.OrderListResult;
import cn.calmevo.littlebee.client.model.RecommendInfoResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.model.StoreDetailResult;
import cn.calmevo.littlebee.client.model.StoreOrderDetailResult;
import cn.calmevo.littlebee.client.model.StoreOrderListResult;
import cn.calmevo.littlebee.client.model.StoreWashCartPrice;
import cn.calmevo.littlebee.client.model.SystemNoticeListResult;
import cn.calmevo.littlebee.client.model.UpgradeInfoResult;
import cn.calmevo.littlebee.client.model.UploadImageTask;
import cn.calmevo.littlebee.client.model.WashCarStoreList;
import cn.calmevo.littlebee.client.model.Weather;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;

import com.obvaren.appcore.net.AsyncRestHttp.UploadImageResponseHandler;
import com.obvaren.appcore.net.GenericResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Every call returns void, and results arrive only through the listener or handler passed in.
 * Order ids are Strings. Calls that serve visit and store orders alike take the order type
 * (OrderType) first and go to the store route for a store order.
 */
public interface LittleBeeApiService {

    /**
     * Every address field is required; the listener is the one argument left unannotated, and it
     * gets a plain Result.
     */
    void modifyAddress(@NonNull Context context, @NonNull String memberAddressId, @NonNull String title, @NonNull String latitude, @NonNull String longitude, @NonNull String address, GenericResponseListener<Result> dataListener);

    /**
     * Takes the current and the new password in the same call; both must be non-null.
     */
    void changePassword(@NonNull Context context, @NonNull String password, @NonNull String newPassword, @NonNull GenericResponseListener<Result> dataListener);

    /**
     * Takes no device model or brand, unlike loginWithAccount and refreshUserInfo.
     */
    void loginWithCode(@NonNull Context context, @NonNull String phone, @NonNull String code, @NonNull GenericResponseListener<LoginResult> listener);

    /**
     * phoneModel and phoneBrand may be null.
     */
    void loginWithAccount(@NonNull Context context, @NonNull String phone, @NonNull String password, @Nullable String phoneModel, @Nullable String phoneBrand, @NonNull GenericResponseListener<LoginResult> listener);

    /**
     * Needs no phone or password, only the optional device fields, and answers with the same
     * LoginResult type as the two login calls.
     */
    void refreshUserInfo(@NonNull Context context, @Nullable String phoneModel, @Nullable String phoneBrand, @NonNull GenericResponseListener<LoginResult> listener);

    /**
     * Neither the task nor the handler is annotated, and the outcome comes through
     * UploadImageResponseHandler rather than a typed result listener.
     */
    void uploadImage(@NonNull Context context, UploadImageTask task, UploadImageResponseHandler handler);

    /**
     * Takes only the context and shares the LoginResult type with the login calls.
     */
    void getCurrentUser(@NonNull Context context, @NonNull GenericResponseListener<LoginResult> listener);

    /**
     * Phone, password and code are all required, and the answer is a plain Result rather than a
     * LoginResult.
     */
    void registerUser(@NonNull Context context, @NonNull String phone, @NonNull String password, @NonNull String code, @NonNull GenericResponseListener<Result> listener);

    void getAddressList(@NonNull Context context, @NonNull GenericResponseListener<AddressListResult> listener);

    void getFriendOpenInfoList(@NonNull Context context, GenericResponseListener<FriendOpenInfoListResult> resultListener);

    void modifyNickname(@NonNull Context context, @NonNull String nickName, GenericResponseListener<Result> listener);

    void getNearbyBeeInfo(@NonNull Context context, @NonNull String latitude, @NonNull String longitude, GenericResponseListener<NearbyBeeInfoResult> listener);

    /**
     * Keyed by a modelId, whereas getCarModelList below is keyed by a brandId.
     */
    void getCarColorList(@NonNull Context context, @NonNull String modelId, @NonNull GenericResponseListener<CarColorResult> listener);

    void getCarBrandList(@NonNull Context context, @NonNull GenericResponseListener<CarBrandListResult> listener);

    void getCarList(@NonNull Context context, @NonNull GenericResponseListener<CarListResult> listener);

    void getCarModelList(@NonNull Context context, @NonNull String brandId, @NonNull GenericResponseListener<CarModelListResult> listener);

    /**
     * Needs the new phone number together with its verification code; the listener is not
     * annotated.
     */
    void bindPhone(@NonNull Context context,@NonNull String newPhone, @NonNull String verifyCode,GenericResponseListener<Result> listener);

    /**
     * The card id and its password go together, and the result type is CardRechargeResult rather
     * than a plain Result.
     */
    void rechargeCard(@NonNull Context context,@NonNull String cardId, @NonNull String password, GenericResponseListener<CardRechargeResult> resultListener);

    /**
     * orderType is a plain int placed before orderId; payOrderWithScore, cancelOrder and
     * complainOrder take the same order.
     */
    void payOrderWithBalance(@NonNull Context context,int orderType, @NonNull String orderId, GenericResponseListener<Result> listener);

    void cancelOrder(@NonNull Context context,int orderType, @NonNull String orderId, @NonNull String reason, GenericResponseListener<Result> listener);

    /**
     * imgUrl is the only unannotated input here, while reason and staffId are required.
     */
    void complainOrder(@NonNull Context context,int orderType, @NonNull String orderId, @NonNull String reason, String imgUrl, @NonNull String staffId, @NonNull GenericResponseListener<Result> listener);

    /**
     * Takes only a phone, like sendLoginCaptcha, but answers with ObtainCaptchaResult instead of a
     * plain Result.
     */
    void obtainCaptcha(@NonNull Context context, @NonNull String phone, @NonNull GenericResponseListener<ObtainCaptchaResult> listener);

    /**
     * Takes an orderId without an orderType, as do rateOrder and deleteOrder.
     */
    void getOrderDetail(@NonNull Context context,@NonNull String orderId, @NonNull GenericResponseListener<OrderDetailResult> listener);

    /**
     * Takes no argument besides the context.
     */
    void getOrderInfo(@NonNull Context context, @NonNull GenericResponseListener<OrderInfoResult> listener);

    /**
     * userId has no annotation here: it is empty while nobody is signed in.
     */
    void reportUserLocation(@NonNull Context context,String userId, @NonNull String latitude, @NonNull String longitude, @NonNull GenericResponseListener<Result> listener);

    /**
     * The field names live only in the map keys, so this interface fixes neither which keys are
     * sent nor which are required.
     */
    void modifyCar(@NonNull Context context, @NonNull Map<String,String>params, @NonNull GenericResponseListener<Result>listener);

    /**
     * params is not annotated here, while submitFormData requires a non-null HashMap.
     */
    void submitFormParams(@NonNull Context context, Map<String,String>params, @NonNull GenericResponseListener<Result>listener);

    void addAddress(@NonNull Context context, @NonNull String title, @NonNull String latitude, @NonNull String longitude, @NonNull String address, GenericResponseListener<Result> listener);

    /**
     * The listener is not annotated.
     */
    void checkUpgrade(@NonNull Context context,GenericResponseListener<UpgradeInfoResult> resultListener);

    /**
     * Looks weather up by city name, not by coordinates.
     */
    void getWeather(@NonNull Context context, @NonNull String cityName, @NonNull GenericResponseListener<Weather> listener);

    void forgetPassword(@NonNull Context context, @NonNull String phone, @NonNull GenericResponseListener<Result> listener);

    void submitFormData(@NonNull Context context, @NonNull HashMap<String,String> formData, @NonNull GenericResponseListener<Result> dataListener);

    void rateOrder(@NonNull Context context,@NonNull String orderId, @NonNull GenericResponseListener<Result> listener);

    /**
     * Keyed by memberCarId, just as deleteAddress is keyed by memberAddressId.
     */
    void deleteCar(@NonNull Context context,@NonNull String memberCarId, @NonNull GenericResponseListener<Result> listener);

    void deleteAddress(@NonNull Context context,@NonNull String memberAddressId, @NonNull GenericResponseListener<Result> listener);

    void sendLoginCaptcha(@NonNull Context context,@NonNull String phone, @NonNull GenericResponseListener<Result> listener);

    void getStoreDetail(@NonNull Context context,@NonNull String storeId, @NonNull GenericResponseListener<StoreDetailResult> listener);

    void payOrderWithScore(@NonNull Context context,int orderType, @NonNull String orderId, GenericResponseListener<Result> dataListener);

    /**
     * Combines the orderType with an open map of parameters, so the field names are set by the
     * caller.
     */
    void confirmOrderPayment(@NonNull Context context,int orderType,@NonNull Map<String, String> params, GenericResponseListener<Result>listener);

    /**
     * Paged lists take a page index (from 0) and a page size. The store-order, expense, notice and
     * store-list calls take the same pair.
     */
    void getOrderList(@NonNull Context context,int page, int count, @NonNull GenericResponseListener<OrderListResult> listener);

    void deleteOrder(@NonNull Context context, @NonNull String orderId, @NonNull GenericResponseListener<Result> listener);

    /**
     * Order fields arrive as a map, whereas createStoreOrder takes each field as a separate
     * argument.
     */
    void createOrder(@NonNull Context context, @NonNull Map<String,String> formData, @NonNull GenericResponseListener<CreateOrderResult> listener);

    /**
     * Takes the same storeId, carTypeId and itemId as createStoreOrder, which also needs a carId
     * and a price String.
     */
    void getStoreWashCartPrice(@NonNull Context context, @NonNull String storeId, @NonNull String carTypeId, @NonNull String itemId, @NonNull GenericResponseListener<StoreWashCartPrice> listener);

    void getRecommendInfo(@NonNull Context context, @NonNull GenericResponseListener<RecommendInfoResult> resultListener);

    void getStoreOrderList(@NonNull Context context,int page, int count, @NonNull GenericResponseListener<StoreOrderListResult> listener);

    void createStoreOrder(@NonNull Context context,@NonNull String storeId, @NonNull String carTypeId, @NonNull String itemId, @NonNull String carId, @NonNull String price, @NonNull GenericResponseListener<CreateStoreOrderResult> listener);

    /**
     * No argument is annotated, and the callback is a LittleBeeResponseListener rather than a
     * GenericResponseListener.
     */
    void getStoreOrderDetail(Context context, String orderId, LittleBeeResponseListener<StoreOrderDetailResult> listener);

    /**
     * type is not annotated, unlike the paging indices before it.
     */
    void getExpendDetailList(@NonNull Context context,int page, int count, String type, GenericResponseListener<ExpendDetailListResult> listener);

    void getSystemNoticeList(@NonNull Context context,int page, int count, @NonNull GenericResponseListener<SystemNoticeListResult> listener);

    /**
     * Combines the page pair with a required coordinate pair.
     */
    void getWashCarStoreList(@NonNull Context context,int page, int count, @NonNull String latitude, @NonNull String longitude, @NonNull GenericResponseListener<WashCarStoreList> listener);

    /**
     * Takes an orderType and a parameter map, while rateOrder takes only an orderId.
     */
    void commentOrder(@NonNull Context context,int orderType, @NonNull Map<String,String> params, @NonNull GenericResponseListener<Result> listener);
}
