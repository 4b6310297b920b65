package cn.calmevo.littlebee.client.view;

public interface IOrderDetailView extends IHandleTokenInvalidView {

    /**
     * Order fields arrive as separate strings, and the car info comes through its own call.
     */
    void showOrderDetail(String orderId, String statusName, String price, String address, String remark);

    void showCarInfo(String carInfo);

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

}
