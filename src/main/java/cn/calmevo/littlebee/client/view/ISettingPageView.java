package cn.calmevo.littlebee.client.view;

/**
 * It extends IHandleTokenInvalidView, so onTokenInvalid is needed alongside the logout callbacks.
 */
public interface ISettingPageView extends IHandleTokenInvalidView {

    void showLogoutSuccess(String message);

    void showLogoutError(String message);

    void showLoading();

    void hideLoading();

}
