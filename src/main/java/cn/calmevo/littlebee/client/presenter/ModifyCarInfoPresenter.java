/*
 * Presenter for editing one car. initFromIntent reads the car's details from the launching Intent,
 * stores brand, model, color, type and member car id in the shared requestParams map, and shows
 * them through the view. submitCarInfo later adds the plate number and flags to that same map and
 * sends it to the modify-car API. Because both methods write into one map, initFromIntent should
 * run before submitCarInfo so the request carries the car's identifying fields. Outcomes go back
 * to the view, and failures are also passed to the base class's token-error handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IModifyCarInfoView;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class ModifyCarInfoPresenter extends HandleTokenInvalidPresenter {
	String carNumber;
	boolean isDefault;
	/**
	 * Shared request parameters, filled partly by initFromIntent and partly by submitCarInfo; keys
	 * persist between calls, so a later submit reuses any values already stored.
	 */
	HashMap<String, String> requestParams = new HashMap<String, String>();
	IModifyCarInfoView view;

	public ModifyCarInfoPresenter(Context context, IModifyCarInfoView view) {
		super(context, view);
		this.view = view;
	}

	/**
	 * Shows loading, then adds carNumber, isNew and default on top of what initFromIntent stored,
	 * and posts the whole map. isNew is "1" only when the plate is null or empty, so "ABC123"
	 * gives "0". The isDefault parameter shadows the field of the same name, so the field is not
	 * changed here.
	 */
	public void submitCarInfo(String carPlate, boolean isDefault) {
		view.showLoading();

		requestParams.put("carNumber", carPlate);
		requestParams.put("isNew",
				TextUtils.isEmpty(carPlate) ? "1" : "0");
		requestParams.put("default",
				isDefault ? "1" : "0");

		LittleBeeApiServiceHelper.getInstance().modifyCar(context,
				requestParams,
				new LittleBeeResponseListener<Result>(Result.class) {
					@Override
					public void onSuccess(Result result) {
						view.hideLoading();
						// A null result is treated as a failure and gets the fallback message.
						if (result != null) {
							view.showModifySuccess(result.getResultMssage());
						} else {
							view.showModifyError(getErrorMessage(null));
						}
					}

					@Override
					public void onError(VolleyError error) {
						view.hideLoading();
						view.showModifyError(getErrorMessage(error));
						// Token handling runs after the error is shown, so the message reaches the
						// view before the base class acts on an invalid token.
						handleTokenError(error);
					}
				});
	}

	/**
	 * Prefers the Volley error's own message; a null error or an empty message falls back to the
	 * generic modify-failed string. Passing null is how the success path reports a null result.
	 */
	final String getErrorMessage(VolleyError error) {
		final String errMsg = getString(R.string.msg_modify_car_info_fail);
		if (error != null && !TextUtils.isEmpty(error.getMessage())) {
			return error.getMessage();
		}
		return errMsg;
	}

	public String initFromIntent(Intent intent) {
		String brand = "";
		String carModel = "";
		String color = "";
		String memberCarId = "";
		// Price defaults to "0" rather than empty, so the view gets "0" when there is no Intent or
		// no extras.
		String price = "0";
		String type = "";

		if (null != intent) {
			Bundle ext = intent.getExtras();
			if (null != ext) {
				// A "car" parcelable takes priority over the separate extras. carNumber, isDefault
				// and the member car id are only filled from the parcelable, so on the other path
				// they keep earlier values.
				Car car = intent.getParcelableExtra("car");
				if (null != car) {
					brand = car.getCarBrand();
					carModel = car.getCarModel();
					color = car.getCarColor();
					memberCarId = car.getId();
					type = car.getCarType();
					carNumber = car.getCarNumber();
					this.isDefault = car.isDefault();
					price = car.getPrice();
				} else {
					brand = ext.getString("brandName");
					carModel = ext.getString("modelName");
					color = ext.getString("color");
					memberCarId = requestParams.get("memberCarId");
					type = ext.getString("type");
					price = ext.getString("price");
				}
			}
		}
		// These keys are written on every call, so with no Intent they are reset to empty strings,
		// and a missing extra stores null.
		requestParams.put("memberCarId", memberCarId);
		requestParams.put("carBrand", brand);
		requestParams.put("carModel", carModel);
		requestParams.put("carColor", color);
		requestParams.put("carType", type);

		String carModelValue = "";
		// The label needs all three parts: brand "A", model "B" and color "white" give "A B
		// white", but any empty or null part leaves the label empty.
		if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(carModel)
				&& !TextUtils.isEmpty(color)) {
			carModelValue = String.format("%s %s %s", brand, carModel, color);
		}
		view.showCarInfo(carModelValue, carNumber, isDefault, price);
		return carModelValue;
	}
}
