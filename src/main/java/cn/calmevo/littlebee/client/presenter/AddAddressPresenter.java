/*
 * Links the add-address page to the server. When created, it shows the location already held by
 * DataCenterManager; addAddress sends the entered address and shows loading until the response
 * arrives. Errors go to the view first, then to handleTokenError from the base presenter.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IAddAddressPageView;

import com.android.volley.VolleyError;

public class AddAddressPresenter extends HandleTokenInvalidPresenter {

    IAddAddressPageView addressView;

    public AddAddressPresenter(Context context, IAddAddressPageView addressView) {
        super(context, addressView);
        this.addressView = addressView;
        // The view must already accept calls when the presenter is constructed, because the cached
        // address and coordinates are pushed to it here.
        addressView.showLocation(getAddress(), DataCenterManager.getInstance().getLatitude(),
                DataCenterManager.getInstance().getLongitude());
    }

    public void addAddress(String locationName, String address, String latitude, String longitude) {
        addressView.showLoading();
        // The helper takes latitude and longitude before the address text, which is the reverse of
        // this method's own parameter order.
        LittleBeeApiServiceHelper.getInstance().addAddress(context, locationName, latitude, longitude,
                address, new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result result) {
                        addressView.showAddSuccess(result.getResultMssage());
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        addressView.hideLoading();
                        String errorMessage = volleyError.getMessage();
                        errorMessage = TextUtils.isEmpty(volleyError.getMessage()) ? errorMessage : volleyError.getMessage();
                        addressView.showAddressError(errorMessage);
                        // Runs for every error response, after the page has already been told
                        // about the error.
                        handleTokenError(volleyError);
                    }
                });
    }

    public String getAddress() {
        return DataCenterManager.getInstance().getAddress();
    }
}
