package cn.calmevo.littlebee.client.view;

public interface IOrderDetailView extends IHandleTokenInvalidView {

    /**
     * Order fields arrive as separate strings, and price and status come through other calls.
     */
    void showOrderDetail(String code, String storeName, String serName, String orderTime, String carPlate);

    void showOrderStatus(String status);

    void showOrderPrice(String payMoney);

    void showLoading();

    void hideLoading();

}
