package cn.calmevo.littlebee.client.view;

public interface IStoreOrderDetailView extends IHandleTokenInvalidView {

    void showOrderStatus(String status);

    /**
     * The visibility of the cancel and pay buttons is driven by a boolean each.
     */
    void showCancelButton(boolean isShow);

    void showPayButton(boolean isShow);

    void showLoading();

    void hideLoading();

    void showResetSuccess();

    void clearOrder();

}
