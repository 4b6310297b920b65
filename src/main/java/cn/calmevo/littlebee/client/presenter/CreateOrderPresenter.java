/*
 * Drives the visit order form: loadOrderInfo fetches the order notice and the member's car,
 * handing the car to a SelectCarPresenter that owns the car view, and createOrder posts the form.
 * The address comes from a picker result via setAddressFromIntent, or from resetAddress, which
 * rebuilds it from the location held in DataCenterManager. createOrder expects the address field
 * to be set and the shared user to be present, because it reads both directly. getOrderId expects
 * a prior successful create.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Address;
import cn.calmevo.littlebee.client.model.CreateOrderResult;
import cn.calmevo.littlebee.client.model.OrderInfoResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.ICreateOrderView;
import cn.calmevo.littlebee.client.view.ISelectCarInfoView;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class CreateOrderPresenter extends HandleTokenInvalidPresenter {

    /**
     * One map for the presenter's lifetime; each createOrder overwrites the same seven keys, so no
     * value from an earlier attempt survives.
     */
    HashMap<String, String> params;
    ICreateOrderView createOrderView;
    SelectCarPresenter carPresenter;
    private Address address;

    /**
     * Set only by a non-null create response and read by getOrderId, so getOrderId belongs after
     * showCreateSuccess.
     */
    CreateOrderResult createResult;

    public CreateOrderPresenter(Context context, ICreateOrderView createOrderView, ISelectCarInfoView carInfoView) {
        super(context, createOrderView);
        this.context = context;
        this.params = new HashMap<>();
        this.createOrderView = createOrderView;

        // Car selection, price and car id are delegated to this presenter, which drives the
        // separate car view.
        carPresenter = new SelectCarPresenter(carInfoView);
    }

    public void loadOrderInfo() {
        createOrderView.showLoading(R.string.msg_loading_order_info);
        LittleBeeApiServiceHelper
                .getInstance()
                .getOrderInfo(context, new LittleBeeResponseListener<OrderInfoResult>(OrderInfoResult.class) {
                    @Override
                    public void onSuccess(OrderInfoResult orderInfoResult) {
                        createOrderView.hideLoading();
                        if (orderInfoResult != null) {
                            createOrderView.showOrderMessage(orderInfoResult.getOrderMessage());
                            carPresenter.setCar(orderInfoResult.getMemberCarInfo());
                            // The pending-refresh flag is set when order info loads, not when an
                            // order is created.
                            DataCenterManager.getInstance().setPendingRefresh(true);
                        } else {
                            createOrderView.showLoadError(loadErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        createOrderView.hideLoading();
                        createOrderView.showLoadError(loadErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    private String loadErrorMessage(VolleyError error) {
        // Returns the load failure string unless the error carries a non-empty message.
        String message = context.getString(R.string.msg_load_order_info_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }

        return message;
    }

    public void createOrder(String orderRemark) {
        createOrderView.showLoading(R.string.msg_creating_order);
        params.put("phone", DataCenterManager.getInstance().getUser().getPhone());
        params.put("orderRemark", orderRemark);

        // Reads the address field, which only setAddressFromIntent or resetAddress assign; the
        // fallback in getAddress does not store anything here.
        params.put("address", address.getAddress());
        params.put("latitude", address.getLatitude());
        params.put("longitude", address.getLongitude());
        // Price and car id reflect whichever car was last set through loadOrderInfo or
        // bindCarIntent.
        params.put("orderPrice", carPresenter.getPrice());
        params.put("memberCarId", carPresenter.getCarId());
        LittleBeeApiServiceHelper
                .getInstance()
                .createOrder(context, params, new LittleBeeResponseListener<CreateOrderResult>(CreateOrderResult.class) {
                    @Override
                    public void onSuccess(CreateOrderResult result) {
                        createOrderView.hideLoading();
                        if (result != null) {
                            // Kept for getOrderId; a null response leaves any previous result in
                            // place.
                            createResult = result;
                            createOrderView.showCreateSuccess(result.getResultMssage());
                        } else {
                            createOrderView.showCreateError(createErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        createOrderView.hideLoading();
                        createOrderView.showCreateError(createErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    final String createErrorMessage(VolleyError error) {
        String message = context.getString(R.string.msg_create_order_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }

        return message;
    }

    /**
     * Returns 0 when DataCenterManager has no nearby data, otherwise the wait count from its
     * nearby bee info.
     */
    public int getWaitNum() {
        int result = 0;
        if (DataCenterManager.getInstance().hasNearbyData()) {
            result = DataCenterManager.getInstance().getNearbyBeeInfo().getBeeWaitNum();
        }

        return result;
    }

    public void bindCarIntent(Intent data) {
        carPresenter.loadCarFromIntent(data);
    }

    public void setAddressFromIntent(Intent data) {
        // A result without the address extra sets the field to null and leaves the shown address
        // unchanged.
        address = data.getParcelableExtra("address");
        if (address != null) {
            createOrderView.showAddress(address.getAddress());
        }
    }

    public String getCarPrice() {
        return carPresenter.getPrice();
    }

    public String getOrderId() {
        return createResult.getOrderId();
    }

    public Address getAddress() {
        // With no address set, returns a new Address built from the current latitude and longitude
        // strings, without storing it or setting its text.
        return address != null ? address : new Address(DataCenterManager.getInstance().getLatitudeString(), DataCenterManager.getInstance().getLongitudeString());
    }

    public String resetAddress() {
        // Replaces any picked address with the current location and its address text from
        // DataCenterManager, and returns that text for display.
        address = new Address(DataCenterManager.getInstance().getLatitudeString(), DataCenterManager.getInstance().getLongitudeString());
        address.setAddress(DataCenterManager.getInstance().getAddress());
        return address.getAddress();
    }
}
