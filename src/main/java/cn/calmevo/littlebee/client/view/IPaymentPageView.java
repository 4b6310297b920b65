/*
 * Payment page callbacks: success or error text and loading toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface IPaymentPageView extends IHandleTokenInvalidView {

    void showPaySuccess(String message);

    void showPayError(String error);

    void showLoading();

    void hideLoading();

}
