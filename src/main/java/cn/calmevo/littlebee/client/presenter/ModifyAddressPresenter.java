/*
 * Edits one saved address. loadAddress takes the Address passed under the address key and shows
 * its title, text and coordinates. modifyAddress writes the new values into that same object and
 * sends them to the server with its id. Success shows the server's message. Failure shows the
 * error's message or a default text and passes the error to the token check.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Address;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IModifyAddressPageView;

import com.android.volley.VolleyError;

public class ModifyAddressPresenter extends HandleTokenInvalidPresenter {

    IModifyAddressPageView pageView;

    Address address;

    public ModifyAddressPresenter(Context context, IModifyAddressPageView view) {
        super(context, view);
        this.pageView = view;
    }

    public void loadAddress(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            address = intent.getParcelableExtra("address");
            if (address != null) {
                pageView.showAddressLocation(address.getTitle(), address.getAddress(), address.getLatitudeWithDouble(), address.getLongitudeWithDouble());
            }
        }
    }

    public void modifyAddress(String addressName, String detailAddress, String lat, String lon) {
        // Nothing is sent unless loadAddress found an address first.
        if (address != null) {
            // The held object is updated before the request is sent, so getAddress returns the
            // edited values whatever the server answers.
            address.setAddress(detailAddress);
            address.setTitle(addressName);
            address.setLatitude(lat);
            address.setLongitude(lon);
            pageView.showLoading();
            LittleBeeApiServiceHelper.getInstance().modifyAddress(context, address.getId(), address.getTitle(),
                    address.getLatitude(), address.getLongitude(), address.getAddress(),
                    new LittleBeeResponseListener<Result>(Result.class) {
                        @Override
                        public void onSuccess(Result response) {
                            // hideLoading runs on both outcomes, before the message is shown.
                            pageView.hideLoading();
                            pageView.showModifySuccess(response.getResultMssage());
                        }

                        @Override
                        public void onFailure(VolleyError error) {
                            pageView.hideLoading();
                            String defaultMsg = getString(R.string.msg_modify_address_fail);
                            // The default text covers both a null error and an error whose message
                            // is empty.
                            String message = error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : defaultMsg;
                            pageView.showModifyError(message);
                            handleTokenError(error);
                        }
                    });
        }
    }

    public Address getAddress() {
        return address;
    }
}
