/*
 * Wash-card recharge callbacks: success or error text and loading toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface IWashCarCardRechargeView extends IHandleTokenInvalidView {

    /**
     * onTokenInvalid is also inherited.
     */
    void showRechargeSuccess(String message);

    void showRechargeError(String error);

    void showLoading();

    void hideLoading();
}
