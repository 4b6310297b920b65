/*
 * Nickname-edit callbacks: success message, nickname error text, loading toggles, and inherited
 * token-invalid handling.
 */
package cn.calmevo.littlebee.client.view;

public interface IModifyNickNamePageView extends IHandleTokenInvalidView {

    void showModifySuccess(String message);

    void showNickNameError(String error);

    void showLoading();

    void hideLoading();

}
