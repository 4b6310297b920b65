/*
 * Password-reset page callbacks. It does not extend IHandleTokenInvalidView.
 */
package cn.calmevo.littlebee.client.view;

public interface IForgetPasswordPageView {

    void showResetError(String message);

    void showLoading();

    void hideLoading();

    void showResetSuccess();

}
