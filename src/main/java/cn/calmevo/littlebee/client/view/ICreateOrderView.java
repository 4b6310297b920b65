package cn.calmevo.littlebee.client.view;

public interface ICreateOrderView extends IHandleTokenInvalidView{

    /**
     * The count is an int, while prices and totals arrive as strings.
     */
    void showServiceCount(int count);

    void showStoreName(String storeName);

    void showServiceName(String serviceName);

    void showPrice(String price);

    void showCoupon(String couponPrice);

    void showTotal(String total);

    void showResetSuccess();

}
