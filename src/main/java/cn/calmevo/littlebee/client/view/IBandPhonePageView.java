/*
 * Phone-binding page callbacks that report bind and captcha-sending outcomes as messages, plus
 * loading toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface IBandPhonePageView extends IHandleTokenInvalidView {

    void showBindSuccess(String message);

    void showBindError(String message);

    void showCaptchaSent(String message);

    void showCaptchaError(String message);

    void showLoading();

    void hideLoading();

}
