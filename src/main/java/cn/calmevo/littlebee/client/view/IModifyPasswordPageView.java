/*
 * Password-change callbacks. The success callback takes no message, unlike the error callback.
 */
package cn.calmevo.littlebee.client.view;

public interface IModifyPasswordPageView extends IHandleTokenInvalidView {

    void showPasswordError(String message);

    void showLoading();

    void hideLoading();

    void showModifySuccess();

}
