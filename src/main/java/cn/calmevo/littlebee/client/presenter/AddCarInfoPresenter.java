/*
 * Gathers a car's details into one request map and submits it. initFromIntent fills the car fields
 * from a chosen car, records the price and returns a display label; submitCarInfo then adds the
 * plate number and flags and posts the whole map. The map is a field, so values persist between
 * calls and later puts overwrite the same keys. initFromIntent must run before submitCarInfo for
 * the car fields to be sent.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IAddCarInfoView;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class AddCarInfoPresenter extends HandleTokenInvalidPresenter {

    /**
     * Shared by initFromIntent and submitCarInfo, and kept for the life of the presenter.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    IAddCarInfoView carInfoView;
    String price;

    public AddCarInfoPresenter(Context context, IAddCarInfoView carInfoView) {
        super(context, carInfoView);
        this.carInfoView = carInfoView;
    }

    public void submitCarInfo(String carNum, boolean isDefaultCar) {
        carInfoView.showLoading();
        params.put("carNumber", carNum);
        // isNew is "1" when no number is given; for example, an empty carNum sends carNumber ""
        // and isNew "1".
        boolean isNew = TextUtils.isEmpty(carNum);
        params.put("isNew", isNew ? "1" : "0");
        params.put("default", isDefaultCar ? "1" : "0");
        LittleBeeApiServiceHelper.getInstance().submitFormParams(context, params,
                new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result result) {
                        carInfoView.hideLoading();
                        // The member's car count goes up only for a non-null result; a null result
                        // shows the default failure message instead.
                        if (result != null) {
                            DataCenterManager.getInstance().incrementMemberCarNum();
                            carInfoView.showAddSuccess(result.getResultMssage());
                        } else {
                            carInfoView.showAddError(getErrorMessage(null));
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        carInfoView.hideLoading();
                        carInfoView.showAddError(getErrorMessage(volleyError));
                        handleTokenError(volleyError);
                    }
                });
    }

    /**
     * Uses the network error's message when it has one, otherwise the localized add-car failure
     * text; a null error always gives the fallback.
     */
    final String getErrorMessage(VolleyError volleyError) {
        String errorMsg = context.getString(R.string.msg_add_car_info_fail);
        errorMsg = volleyError == null || TextUtils.isEmpty(volleyError.getMessage()) ? errorMsg : volleyError.getMessage();
        return errorMsg;
    }

    /**
     * A Car parcelable under "car" takes priority; otherwise each field is read from a separate
     * string extra. price is reset to "0" first, so an intent without extras leaves getWashPrice
     * returning "0".
     */
    public String initFromIntent(Intent data) {
        String brandName = "", modelName = "", color = "", modelId = "", carType = "", carTypeId = "";
        price = "0";
        if (data != null && data.getExtras() != null) {
            Car car = data.getParcelableExtra("car");
            if (car != null) {
                brandName = car.getCarBrand();
                modelName = car.getCarModel();
                color = car.getCarColor();
                modelId = car.getId();
                carType = car.getCarType();
                price = car.getPrice();
                carTypeId = car.getCarTypeId();
            } else {
                Bundle extras = data.getExtras();
                brandName = extras.getString("brandName");
                modelName = extras.getString("modelName");
                color = extras.getString("color");
                modelId = extras.getString("modelId");
                carType = extras.getString("type");
                // Bundle.getString returns null for a missing key, so a missing "price" extra
                // leaves price null.
                price = extras.getString("price");
                carTypeId = extras.getString("typeId");

            }
        }
        params.put("carId", modelId);
        params.put("carBrand", brandName);
        params.put("carModel", modelName);
        params.put("carColor", color);
        params.put("carType", carType);
        params.put("carTypeId", carTypeId);
        // Example: brand "A", model "B" and color "red" give "A B red"; if any of the three is
        // null or empty, the label is "".
        return TextUtils.isEmpty(brandName) || TextUtils.isEmpty(modelName) || TextUtils.isEmpty(color) ? "" : String.format("%s %s %s", brandName, modelName, color);
    }

    public String getWashPrice() {
        return price;
    }
}
