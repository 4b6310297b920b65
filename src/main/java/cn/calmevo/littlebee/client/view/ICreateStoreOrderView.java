/*
 * Store-order creation callbacks: load or create error messages, a success message, and loading
 * toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface ICreateStoreOrderView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showCreateError(String message);

    void showLoading();

    void hideLoading();

    void showCreateSuccess(String message);

}
