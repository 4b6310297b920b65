/*
 * Creates a store order from ids chosen on earlier screens and reports the outcome to the view. A
 * response counts as success only when it is non-null and carries a non-empty order id; that
 * response is then kept and served by getCreateResult and getOrderId. Failures show the Volley
 * error message or a fixed fallback, then pass the error to the base class's token handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.CreateStoreOrderResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.ICreateStoreOrderView;

import com.android.volley.VolleyError;

public class CreateStoreOrderPresenter extends HandleTokenInvalidPresenter {

    /**
     * Null until a create succeeds; a later failed attempt leaves an earlier result in place.
     */
    CreateStoreOrderResult createResult;
    ICreateStoreOrderView storeOrderView;

    public CreateStoreOrderPresenter(Context context, ICreateStoreOrderView storeOrderView) {
        super(context, storeOrderView);
        this.storeOrderView = storeOrderView;
    }

    public void createOrder(String storeId, String carTypeId, String itemId, String carId, String price) {
        storeOrderView.showLoading();
        LittleBeeApiServiceHelper
                .getInstance()
                .createStoreOrder(context, storeId, carTypeId, itemId, carId, price, new LittleBeeResponseListener<CreateStoreOrderResult>(CreateStoreOrderResult.class) {
                    @Override
                    public void onSuccess(CreateStoreOrderResult result) {
                        storeOrderView.hideLoading();
                        // An empty order id is handled like a null response and shows the generic
                        // failure text, even though the request itself returned.
                        if (result != null && !TextUtils.isEmpty(result.getOrderId())) {
                            createResult = result;
                            storeOrderView.showCreateSuccess(result.getResultMssage());
                        } else {
                            storeOrderView.showCreateError(createErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        storeOrderView.hideLoading();
                        storeOrderView.showCreateError(createErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    /**
     * Package-visible and final; returns the fallback for a null error or one with an empty
     * message.
     */
    final String createErrorMessage(VolleyError error) {
        String result = context.getString(R.string.msg_create_order_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            result = error.getMessage();
        }

        return result;
    }

    public CreateStoreOrderResult getCreateResult() {
        return createResult;
    }

    public String getOrderId() {
        // Returns null before any successful create instead of dereferencing the field.
        return createResult != null ? createResult.getOrderId() : null;
    }
}
