package cn.calmevo.littlebee.client.view;

/**
 * It extends IHandleTokenInvalidView, so onTokenInvalid must also be implemented.
 */
public interface ICreateStoreOrderView extends IHandleTokenInvalidView {

    void showStoreName(String storeName);

    void showDate(String date);

    void showLoading();

    void hideLoading();

    void showCreateSuccess(String message);

}
