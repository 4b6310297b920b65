/*
 * Login page contract that pushes results to the page and reads the phone number and captcha input
 * back through getters. It has no token-invalid handling.
 */
package cn.calmevo.littlebee.client.view;

public interface ILoginAndSignInView {

    void showPhoneNumber(String phoneNumber);

    void showLoginSuccess(String message);

    void showCodeError(String error);

    void showLoginError(String error);

    void showCaptchaSent(String msg);

    void showCaptchaError(String msg);

    void showToast(String msg);

    String getPhoneNumber();

    String getCaptcha();

    void showLoading();

    void hideLoading();

}
