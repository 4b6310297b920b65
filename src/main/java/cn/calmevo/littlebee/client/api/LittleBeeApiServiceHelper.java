/*
 * Builds and sends the app's HTTP calls to the service: each public method opens a GET or POST
 * RequestBuilder through the inherited getRequest or postRequest for one URLConfig endpoint. It
 * then adds that endpoint's form fields and hands the caller's listener to execute, which later
 * receives the typed result. Calls that act on the user's account first ask DataCenterManager
 * whether someone is logged in. If not, no builder is made and the listener gets a TOKEN_INVALID
 * error straight away. Logged-in calls append userId and accessToken through addAuthParams, read
 * from DataCenterManager on every call, so each request carries the session as it stands at call
 * time, and everything goes through the one instance from getInstance.
 */
package cn.calmevo.littlebee.client.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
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
import cn.calmevo.littlebee.client.model.OrderType;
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

import com.obvaren.appcore.error.ErrorCode;
import com.obvaren.appcore.error.ErrorFactory;
import com.obvaren.appcore.net.AsyncRestHttp.AsyncRestHttpClientHelper;
import com.obvaren.appcore.net.AsyncRestHttp.UploadImageResponseHandler;
import com.obvaren.appcore.net.GenericResponseListener;
import com.obvaren.appcore.net.Projectile.RequestBuilder;
import com.obvaren.appcore.utils.GsonUtils;
import com.obvaren.appcore.utils.MD5Utils;
import com.obvaren.appcore.utils.PushUtils;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: LittleBeeApiServiceHelper
 * @Description: 具体调用 API 的实现
 */
public class LittleBeeApiServiceHelper extends BaseApiHelper implements LittleBeeApiService {

	/**
	 * Shared helper; this class declares no other fields, so each request's data lives only in its
	 * own RequestBuilder and calls do not affect one another.
	 */
	private static LittleBeeApiServiceHelper instance;

	/**
	 * Creates the instance on first use; the second null check inside the lock stops two threads
	 * that both saw null from each building one, and later calls return without taking the lock.
	 */
	public static LittleBeeApiServiceHelper getInstance() {
		if (instance == null) {
			synchronized (LittleBeeApiServiceHelper.class) {
				if (instance == null) {
					instance = new LittleBeeApiServiceHelper();
				}
			}
		}
		return instance;
	}

	@Override
	public void obtainCaptcha(@NonNull Context context, @NonNull String phone, @NonNull GenericResponseListener<ObtainCaptchaResult> listener) {
		// Needs no session, so there is no login check and no auth values; only the phone number
		// is sent.
		RequestBuilder builder = postRequest(context, URLConfig.URL_OBTAIN_CAPTCHA);
		builder.addParam("phone", phone);
		builder.execute(listener);
	}

	@Override
	public void registerUser(@NonNull Context context, @NonNull String phone, @NonNull String password, @NonNull String code, @NonNull GenericResponseListener<Result> listener) {
		RequestBuilder builder = postRequest(context, URLConfig.URL_REGISTER_USER);
		builder.addParam("phone", phone);
		// Registration, login and change of password all pass passwords through the same
		// MD5Utils.md5 call, so the form stored at registration matches what later logins and
		// changes send.
		builder.addParam("password", MD5Utils.md5(password));
		builder.addParam("code", code);
		builder.execute(listener);
	}

	@Override
	public void loginWithAccount(@NonNull Context context, @NonNull String phone, @NonNull String password,
								 @Nullable String phoneModel, @Nullable String phoneBrand, @NonNull GenericResponseListener<LoginResult> listener) {
		RequestBuilder builder = postRequest(context, URLConfig.URL_LOGIN_WITH_ACCOUNT);
		builder.addParam("phone", phone);
		builder.addParam("password", MD5Utils.md5(password));
		// phoneModel and phoneBrand are @Nullable and handed to addParam as given; what happens to
		// a null value is up to RequestBuilder.
		builder.addParam("phoneModel", phoneModel);
		builder.addParam("phoneBrand", phoneBrand);
		// The push id is read through PushUtils here, while refreshUserInfo reads it through
		// DataCenterManager.getBaiduUserId; both send it under the same baiduUserId key.
		builder.addParam("baiduUserId", PushUtils.getBaiduUserId(context));
		builder.execute(listener);
	}

	@Override
	public void changePassword(@NonNull Context context, @NonNull String password, @NonNull String newPassword, @NonNull GenericResponseListener<Result> listener) {
		// Pattern used by every account call below: the login check runs before any builder
		// exists, so a logged-out caller never reaches the network and its listener's onError runs
		// synchronously on the calling thread.
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_CHANGE_PASSWORD);
			// Both the current and the new password are hashed with the same function used at
			// registration and login, so the two values can be compared with what was stored.
			builder.addParam("password", MD5Utils.md5(password));
			builder.addParam("newPassword", MD5Utils.md5(newPassword));
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void deleteOrder(@NonNull Context context, @NonNull String orderId, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_DELETE_ORDER);
			// orderId is added through addOrderId, which writes the same orderId key that
			// getOrderDetail and cancelOrder write directly.
			addOrderId(requestBuilder, orderId);
			addAuthParams(requestBuilder);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	public void logout(@NonNull Context context, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_LOGOUT);
			addAuthParams(requestBuilder);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getCarBrandList(@NonNull Context context, @NonNull GenericResponseListener<CarBrandListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_CAR_BRAND_LIST);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getCarModelList(@NonNull Context context, @NonNull String brandId, @NonNull GenericResponseListener<CarModelListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_CAR_MODEL_LIST);
			// The brand id travels under the generic key id; getCarColorList sends a model id
			// under the same key, so only the endpoint tells the two apart.
			builder.addParam("id", brandId);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getCarColorList(@NonNull Context context, @NonNull String modelId, @NonNull GenericResponseListener<CarColorResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_CAR_COLOR_LIST);
			builder.addParam("id", modelId);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void submitFormParams(@NonNull Context context, @NonNull Map<String, String> params, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_SUBMIT_FORM_PARAMS);
			addAuthParams(builder);
			// The caller's map is added after userId and accessToken, each entry becoming one form
			// field.
			builder.addParams(params);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getOrderInfo(@NonNull Context context, @NonNull GenericResponseListener<OrderInfoResult> listener) {
		if (isLoggedIn()) {
			// Uses getRequest, as getCarList, getSystemNoticeList and getCurrentUser do;
			// parameters are added with the same addParam calls as the POST requests and the
			// builder decides how a GET carries them.
			RequestBuilder builder = getRequest(context, URLConfig.URL_ORDER_INFO);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getRecommendInfo(@NonNull Context context, @NonNull GenericResponseListener<RecommendInfoResult> listener) {
		// Needs no session: no login check and no auth values, just the bare endpoint.
		getRequest(context, URLConfig.URL_RECOMMEND_INFO).execute(listener);
	}

	@Override
	public void getCarList(@NonNull Context context, @NonNull GenericResponseListener<CarListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = getRequest(context, URLConfig.URL_CAR_LIST);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getAddressList(@NonNull Context context, @NonNull GenericResponseListener<AddressListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_ADDRESS_LIST);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	/**
	 * First page at the fixed page size of 15; page 0 and count 15 go out as the strings "0" and
	 * "15".
	 */
	public void getOrderList(@NonNull Context context, @NonNull GenericResponseListener<OrderListResult> listener) {
		getOrderList(context, 0, 15, listener);
	}

	/**
	 * Keeps the page size at 15, matching the no-page overload, so pages requested here line up
	 * with the first one; pages count from 0, as that overload sends 0.
	 */
	public void getOrderListPage(@NonNull Context context, int page, @NonNull GenericResponseListener<OrderListResult> listener) {
		getOrderList(context, page, 15, listener);
	}

	@Override
	public void getOrderList(@NonNull Context context, int page, int count, @NonNull GenericResponseListener<OrderListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_ORDER_LIST);
			addPageParams(page, count, builder);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void modifyCar(@NonNull Context context, @NonNull Map<String, String> paramsMap, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_MODIFY_CAR);
			addAuthParams(builder);
			// Copies the caller's map so removing memberCarId leaves the original unchanged.
			// memberCarId is sent as its own field and every other entry is serialised into one
			// JSON field upArray; e.g. {memberCarId=7, color=red} becomes memberCarId=7 and
			// upArray={"color":"red"}. If the map has no memberCarId key, remove returns null and
			// that null is what addParam receives.
			Map<String, String> upArray = new HashMap<String, String>(paramsMap);
			builder.addParam("memberCarId", upArray.remove("memberCarId"));
			builder.addParam("upArray", GsonUtils.toJson(upArray));
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void createOrder(@NonNull Context context, @NonNull Map<String, String> params, @NonNull GenericResponseListener<CreateOrderResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_CREATE_ORDER);
			// The caller's parameters go in before the auth values, unlike submitFormParams which
			// adds auth first.
			builder.addParams(params);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void modifyAddress(@NonNull Context context, @NonNull String memberAddressId, @NonNull String title, @NonNull String latitude, @NonNull String longitude, @NonNull String address, GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_MODIFY_ADDRESS);
			builder.addParam("memberAddressId", memberAddressId);
			// Changed fields travel as one JSON object in upArray while memberAddressId is a plain
			// field, the same split modifyCar uses. default is always sent as "0", whatever the
			// caller passes, so every edit through this method carries that value.
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", title);
			map.put("latitude", latitude);
			map.put("longitude", longitude);
			map.put("address", address);
			map.put("default", "0");
			builder.addParam("upArray", GsonUtils.toJson(map));
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void addAddress(@NonNull Context context, @NonNull String title, @NonNull String latitude, @NonNull String longitude, @NonNull String address, GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_ADD_ADDRESS);
			builder.addParam("title", title);
			// Unlike modifyAddress, the fields are sent as plain form fields, with latitude and
			// longitude through addLocationParams, and no default value is sent.
			addLocationParams(latitude, longitude, builder);
			builder.addParam("address", address);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getOrderDetail(@NonNull Context context, @NonNull String orderId, @NonNull GenericResponseListener<OrderDetailResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_ORDER_DETAIL);
			builder.addParam("orderId", orderId);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	public void getExpendDetails(@NonNull Context context, String type, GenericResponseListener<ExpendDetailListResult> listener) {
		// type has no nullness annotation and is forwarded unchanged; the first page of 15 is
		// requested.
		getExpendDetailList(context, 0, 15, type, listener);
	}

	public void getExpendDetailsPage(@NonNull Context context, int page, String type, GenericResponseListener<ExpendDetailListResult> listener) {
		// Same page size of 15 as getExpendDetails, so paging continues from its first page.
		getExpendDetailList(context, page, 15, type, listener);
	}

	@Override
	public void getExpendDetailList(@NonNull Context context, int page, int count, String type, GenericResponseListener<ExpendDetailListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_EXPEND_DETAIL_LIST);
			addPageParams(page, count, builder);
			// Page fields go first, then type, then auth values; each is a separate form field.
			builder.addParam("type", type);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void modifyNickname(@NonNull Context context, @NonNull String nickName, GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_MODIFY_NICKNAME);
			// Only the new nickname and the auth pair are sent; no local user info is updated
			// here.
			builder.addParam("nickName", nickName);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void bindPhone(@NonNull Context context, @NonNull String newPhone, @NonNull String verifyCode, GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_BIND_PHONE);
			// The new phone and its verification code are sent together; the code presumably comes
			// from a captcha request made before this call.
			builder.addParam("newPhone", newPhone);
			builder.addParam("verifyCode", verifyCode);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getFriendOpenInfoList(@NonNull Context context, GenericResponseListener<FriendOpenInfoListResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_FRIEND_OPEN_INFO_LIST);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void cancelOrder(@NonNull Context context, int orderType, @NonNull String orderId, @NonNull String reason, GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			// orderType picks the endpoint: only OrderType.STORE_ORDER goes to the store URL, and
			// any other int, including unknown values, goes to the general cancel URL. comment,
			// complain, both pay calls and confirm payment use the same switch.
			RequestBuilder requestBuilder = postRequest(context, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_CANCEL_ORDER : URLConfig.URL_CANCEL_ORDER);
			addAuthParams(requestBuilder);
			requestBuilder.addParam("orderId", orderId);
			requestBuilder.addParam("reason", reason);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void uploadImage(@NonNull Context context, UploadImageTask task, UploadImageResponseHandler handler) {
		if (isLoggedIn()) {
			// Bypasses RequestBuilder: the task builds its own loopj RequestParams and the post
			// goes straight through AsyncRestHttpClientHelper, so context is not used and results
			// and errors reach the handler rather than a GenericResponseListener.
			RequestParams params = task.buildUploadRequestParams();
			// userId comes from DataCenterManager.getUserId and the token from
			// getUserInfo().getAccessToken(), while addAuthParams reads getUserInfo().getUserId()
			// and getAccessToken(); both paths send them under the same userId and accessToken
			// keys.
			params.put("userId", DataCenterManager.getInstance().getUserId());
			params.put("accessToken", DataCenterManager.getInstance().getUserInfo().getAccessToken());
			AsyncRestHttpClientHelper.post(URLConfig.URL_UPLOAD_IMAGE, params, handler);
		} else {
			notifyUploadNotLoggedIn(handler);
		}
	}

	@Override
	public void commentOrder(@NonNull Context context, int orderType, @NonNull Map<String,String> params, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			// Same endpoint switch on orderType as cancelOrder; the whole comment body comes from
			// the caller's map, added after the auth values.
			RequestBuilder requestBuilder = postRequest(context, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_COMMENT_ORDER : URLConfig.URL_COMMENT_ORDER);
			addAuthParams(requestBuilder);
			requestBuilder.addParams(params);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void complainOrder(@NonNull Context context, int orderType, @NonNull String orderId, @NonNull String reason, String imgUrl, @NonNull String staffId, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_COMPLAIN_ORDER : URLConfig.URL_COMPLAIN_ORDER);
			addAuthParams(requestBuilder);
			requestBuilder.addParam("orderId", orderId);
			requestBuilder.addParam("reason", reason);
			// imgUrl carries no @NonNull, unlike the other complaint fields, and is passed to
			// addParam as given.
			requestBuilder.addParam("imgUrl", imgUrl);
			requestBuilder.addParam("staffId", staffId);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void payOrderWithBalance(@NonNull Context context, int orderType, @NonNull String orderId, @NonNull GenericResponseListener<Result> listener) {
		// Both pay calls share sendOrderRequest and differ only in the URL chosen from orderType.
		sendOrderRequest(context, orderId, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_PAY_ORDER_WITH_BALANCE : URLConfig.URL_PAY_ORDER_WITH_BALANCE, listener);
	}

	@Override
	public void payOrderWithScore(@NonNull Context context, int orderType, @NonNull String orderId, @NonNull GenericResponseListener<Result> listener) {
		sendOrderRequest(context, orderId, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_PAY_ORDER_WITH_SCORE : URLConfig.URL_PAY_ORDER_WITH_SCORE, listener);
	}

	/**
	 * Takes a ready URL so each caller only decides the endpoint; the body is orderId plus the
	 * auth pair, and the login check happens here rather than in the callers.
	 */
	private void sendOrderRequest(@NonNull Context context, @NonNull String orderId, String urlPath, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, urlPath);
			addOrderId(requestBuilder, orderId);
			addAuthParams(requestBuilder);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void confirmOrderPayment(@NonNull Context context, int orderType, @NonNull Map<String,String> params, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, orderType == OrderType.STORE_ORDER ? URLConfig.URL_STORE_CONFIRM_ORDER_PAYMENT : URLConfig.URL_CONFIRM_ORDER_PAYMENT);
			// Uses setParams for the caller's map where other methods use addParams; the auth
			// values are added after it.
			requestBuilder.setParams(params);
			addAuthParams(requestBuilder);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void submitFormData(@NonNull Context context, @NonNull HashMap<String, String> formData, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_SUBMIT_FORM_DATA);
			addAuthParams(builder);
			// Same order as submitFormParams: auth pair first, then every entry of the caller's
			// map as a form field.
			builder.addParams(formData);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void rechargeCard(@NonNull Context context, @NonNull String cardId, @NonNull String cardPassword, GenericResponseListener<CardRechargeResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_RECHARGE_CARD);
			// The card password is sent as given; unlike account passwords it does not go through
			// MD5Utils.md5.
			requestBuilder.addParam("cardId", cardId);
			requestBuilder.addParam("cardPassword", cardPassword);
			addAuthParams(requestBuilder);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	public void getSystemNotices(@NonNull Context context, @NonNull GenericResponseListener<SystemNoticeListResult> listener) {
		// Not part of the interface; first page of notices, page 0, at the fixed size of 15.
		getSystemNoticeList(context, 0, 15, listener);
	}

	public void getSystemNoticesPage(@NonNull Context context, int page, @NonNull GenericResponseListener<SystemNoticeListResult> listener) {
		// Keeps the size at 15 so later pages follow on from getSystemNotices.
		getSystemNoticeList(context, page, 15, listener);
	}

	@Override
	public void getSystemNoticeList(@NonNull Context context, int page, int count, @NonNull GenericResponseListener<SystemNoticeListResult> listener) {
		if (isLoggedIn()) {
			// A GET that adds the auth pair before the page fields, the reverse of the POST list
			// calls.
			RequestBuilder builder = getRequest(context, URLConfig.URL_SYSTEM_NOTICE_LIST);
			addAuthParams(builder);
			addPageParams(page, count, builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getCurrentUser(@NonNull Context context, @NonNull GenericResponseListener<LoginResult> listener) {
		if (isLoggedIn()) {
			// Reads the user record with the current session; the result type is the same
			// LoginResult that the login calls return.
			RequestBuilder builder = getRequest(context, URLConfig.URL_CURRENT_USER);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getNearbyBeeInfo(@NonNull Context context, @NonNull String latitude, @NonNull String longitude, GenericResponseListener<NearbyBeeInfoResult> listener) {
		// Public call: no login check, only the two coordinates are sent.
		RequestBuilder builder = getRequest(context, URLConfig.URL_NEARBY_BEE_INFO);
		addLocationParams(latitude, longitude, builder);
		builder.execute(listener);
	}

	@Override
	public void getWeather(@NonNull Context context, @NonNull String city, @NonNull GenericResponseListener<Weather> listener) {
		// Public call: the city name is the only field.
		RequestBuilder builder = getRequest(context, URLConfig.URL_WEATHER);
		builder.addParam("city", city);
		builder.execute(listener);
	}

	@Override
	public void forgetPassword(@NonNull Context context, @NonNull String phone, @NonNull GenericResponseListener<Result> listener) {
		// Needs no session: only the phone number is sent.
		RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_FORGET_PASSWORD);
		requestBuilder.addParam("phone", phone);
		requestBuilder.execute(listener);
	}

	@Override
	public void deleteCar(@NonNull Context context, @NonNull String memberCarId, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_DELETE_CAR);
			addAuthParams(requestBuilder);
			requestBuilder.addParam("memberCarId", memberCarId);
			requestBuilder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void deleteAddress(@NonNull Context context, @NonNull String memberAddressId, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_DELETE_ADDRESS);
			addAuthParams(builder);
			builder.addParam("memberAddressId", memberAddressId);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void checkUpgrade(@NonNull Context context, GenericResponseListener<UpgradeInfoResult> listener) {
		// Public call with no fields; the same request is made whether or not a user is logged in.
		getRequest(context, URLConfig.URL_CHECK_UPGRADE).execute(listener);
	}

	@Override
	public void rateOrder(@NonNull Context context, @NonNull String orderId, @NonNull GenericResponseListener<Result> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_RATE_ORDER);
			addAuthParams(builder);
			builder.addParam("orderId", orderId);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void sendLoginCaptcha(@NonNull Context context, @NonNull String phone, @NonNull GenericResponseListener<Result> listener) {
		// A different endpoint from obtainCaptcha and it returns a plain Result rather than
		// ObtainCaptchaResult; only the phone is sent.
		RequestBuilder builder = postRequest(context, URLConfig.URL_SEND_LOGIN_CAPTCHA);
		builder.addParam("phone", phone);
		builder.execute(listener);
	}

	@Override
	public void loginWithCode(@NonNull Context context, @NonNull String phone, @NonNull String code, @NonNull GenericResponseListener<LoginResult> listener) {
		// Code login sends neither a password nor device fields nor the push id, unlike
		// loginWithAccount.
		RequestBuilder requestBuilder = postRequest(context, URLConfig.URL_LOGIN_WITH_CODE);
		requestBuilder.addParam("phone", phone);
		requestBuilder.addParam("code", code);
		requestBuilder.execute(listener);
	}

	@Override
	public void reportUserLocation(@NonNull Context context, String userId, @NonNull String latitude, @NonNull String longitude, @NonNull GenericResponseListener<Result> listener) {
		// userId comes from the caller, not from DataCenterManager, and no access token is added,
		// so this call runs without a login check.
		RequestBuilder builder = postRequest(context, URLConfig.URL_REPORT_USER_LOCATION);
		builder.addParam("userId", userId);
		addLocationParams(latitude, longitude, builder);
		builder.execute(listener);
	}

	@Override
	public void refreshUserInfo(@NonNull Context context, @Nullable String phoneModel, @Nullable String phoneBrand, @NonNull GenericResponseListener<LoginResult> listener) {
		// Adds the auth pair without the isLoggedIn check the other account calls make, so it
		// sends whatever DataCenterManager holds at that moment, together with the device fields
		// and the push id.
		RequestBuilder builder = postRequest(context, URLConfig.URL_REFRESH_USER_INFO);
		addAuthParams(builder);
		builder.addParam("phoneModel", phoneModel);
		builder.addParam("phoneBrand", phoneBrand);
		addBaiduUserId(context, builder);
		builder.execute(listener);
	}

	/**
	 * 获取洗车店
	 */
	public void getWashCarStores(Context context,@NonNull String latitude, @NonNull String longitude, LittleBeeResponseListener<WashCarStoreList> listener) {
		// First page of 15 stores around the given position; needs no login.
		getWashCarStoreList(context, 0, 15, latitude, longitude, listener);
	}

	/**
	 * 分页获取洗车店
	 */
	public void getWashCarStoresPage(Context context, int page, @NonNull String latitude, @NonNull String longitude, LittleBeeResponseListener<WashCarStoreList> listener) {
		// Keeps the size at 15 so pages follow on from getWashCarStores.
		getWashCarStoreList(context, page, 15, latitude, longitude, listener);
	}


	@Override
	public void getWashCarStoreList(@NonNull Context context, int page, int count, @NonNull String latitude, @NonNull String longitude, @NonNull GenericResponseListener<WashCarStoreList> listener) {
		// Page fields go before location fields; no auth values are added, so the list is public.
		RequestBuilder builder = getRequest(context, URLConfig.URL_WASH_CAR_STORE_LIST);
		addPageParams(page, count, builder);
		addLocationParams(latitude,longitude,builder);
		builder.execute(listener);
	}

	/**
	 * 获取洗车店详情
	 */
	@Override
	public void getStoreDetail (@NonNull Context context, @NonNull String storeId, @NonNull GenericResponseListener<StoreDetailResult> listener){
		// Public call: only storeId is sent.
		RequestBuilder builder = getRequest(context, URLConfig.URL_STORE_DETAIL);
		builder.addParam("storeId", storeId);
		builder.execute(listener);
	}

	@Override
	public void getStoreWashCartPrice (@NonNull Context context, @NonNull String storeId, @NonNull String carTypeId, @NonNull String itemId, @NonNull GenericResponseListener<StoreWashCartPrice> listener){
		// The price is looked up per store, car type and item; createStoreOrder later sends the
		// same three ids plus carId and a price.
		RequestBuilder builder = getRequest(context, URLConfig.URL_STORE_WASH_CART_PRICE);
		builder.addParam("storeId", storeId);
		builder.addParam("carTypeId", carTypeId);
		builder.addParam("itemId", itemId);
		builder.execute(listener);
	}

	// 创建订单
	@Override
	public void createStoreOrder (@NonNull Context context, @NonNull String storeId, @NonNull String carTypeId, @NonNull String itemId, @NonNull String carId, String price, @NonNull GenericResponseListener<CreateStoreOrderResult> listener){
		RequestBuilder builder = postRequest(context, URLConfig.URL_CREATE_STORE_ORDER);
		// No isLoggedIn check runs before the auth pair is added. price has no nullness annotation
		// and is sent as the caller passes it.
		addAuthParams(builder);
		builder.addParam("storeId", storeId);
		builder.addParam("carTypeId", carTypeId);
		builder.addParam("itemId", itemId);
		builder.addParam("carId", carId);
		builder.addParam("price", price);
		builder.execute(listener);
	}

	// 获取商圈订单列表
	public void getStoreOrderList(@NonNull Context context, @NonNull GenericResponseListener<StoreOrderListResult> listener) {
		// First page of store orders, page 0, at the fixed size of 15.
		getStoreOrderList(context, 0, 15, listener);
	}

	// 分页获取商圈订单列表
	public void getStoreOrderListPage(@NonNull Context context, int page, @NonNull GenericResponseListener<StoreOrderListResult> listener) {
		// Keeps the size at 15 so pages follow on from the first.
		getStoreOrderList(context, page, 15, listener);
	}

	@Override
	public void getStoreOrderList(@NonNull Context context, int page, int count, @NonNull GenericResponseListener<StoreOrderListResult > listener) {
		if (isLoggedIn()) {
			// Same shape as getOrderList, only against the store order endpoint.
			RequestBuilder builder = postRequest(context, URLConfig.URL_STORE_ORDER_LIST);
			addPageParams(page, count, builder);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	@Override
	public void getStoreOrderDetail (Context context, String orderId, LittleBeeResponseListener<StoreOrderDetailResult> listener) {
		if (isLoggedIn()) {
			RequestBuilder builder = postRequest(context, URLConfig.URL_STORE_ORDER_DETAIL);
			// It takes a LittleBeeResponseListener, which is also passed to notifyNotLoggedIn
			// where a GenericResponseListener is expected, so both paths report through the same
			// listener type.
			addOrderId(builder, orderId);
			addAuthParams(builder);
			builder.execute(listener);
		} else {
			notifyNotLoggedIn(listener);
		}
	}

	private boolean isLoggedIn() {
		// Asks DataCenterManager on every call rather than caching the answer, so a login or
		// logout between two calls is seen by the second.
		return DataCenterManager.getInstance().isLogin();
	}

	// 未登录时以错误码 604 回调
	private void notifyNotLoggedIn(GenericResponseListener<?> listener) {
		// The error comes from ErrorFactory for TOKEN_INVALID, the same code the upload path
		// reports, so callers handle a missing session with one error code.
		listener.onError(ErrorFactory.getError(ErrorCode.TOKEN_INVALID));
	}

	private void notifyUploadNotLoggedIn(UploadImageResponseHandler handler) {
		// Upload counterpart: the error goes to the handler's handleError because uploads have no
		// GenericResponseListener.
		handler.handleError(ErrorFactory.getError(ErrorCode.TOKEN_INVALID));
	}

	private void addBaiduUserId(Context context, RequestBuilder builder) {
		// Reads the push id through DataCenterManager, unlike loginWithAccount which reads it
		// through PushUtils.
		builder.addParam("baiduUserId", DataCenterManager.getInstance().getBaiduUserId(context));
	}

	private void addOrderId(RequestBuilder builder, String orderId) {
		builder.addParam("orderId", orderId);
	}

	private void addAuthParams(RequestBuilder builder) {
		// userId first, then accessToken; every authenticated request sends this pair, read at
		// call time.
		addUserId(builder);
		addAccessToken(builder);
	}

	private void addAccessToken(RequestBuilder builder) {
		builder.addParam("accessToken", DataCenterManager.getInstance().getAccessToken());
	}

	private void addUserId(RequestBuilder builder) {
		// Reads the id through the stored user info object; uploadImage reads it through
		// getUserId() instead.
		builder.addParam("userId", DataCenterManager.getInstance().getUserInfo().getUserId());
	}

	private void addExtraParams(Context context, RequestBuilder builder) {
	}

	private void addPageParams(int page, int count, RequestBuilder builder) {
		// Turns the ints into decimal strings, e.g. page 1 and count 15 become page="1" and
		// count="15". No range check is made, so zero or negative values are sent as given.
		builder.addParam("page", String.valueOf(page));
		builder.addParam("count", String.valueOf(count));
	}

	private void addLocationParams(@NonNull String latitude, @NonNull String longitude, RequestBuilder builder) {
		// Coordinates stay strings exactly as the caller formatted them, so their precision is
		// whatever the caller chose.
		builder.addParam("latitude", latitude);
		builder.addParam("longitude", longitude);
	}
}
